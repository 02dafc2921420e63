/*
 * Declares Retrofit GET calls that fetch two paged lists as HistoryModel, each sized by limit, and
 * that clear history or delete records by ids.
 */
package com.nornevex.profile.net

import com.nornevex.base.net.NetResponse
import com.nornevex.profile.history.HistoryModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HistoryApiService {
    /**
     * Without a leading slash, this path resolves under the base URL's path. A null uid leaves the
     * uid parameter out of the query.
     */
    @GET("api/video/videolog")
    fun getHistory(@Query("limit") limit: Int, @Query("uid") uid: Int? = null): Call<HistoryModel>?


    @GET("api/video/clearvideolog")
    fun doDeleteAll(@Query("uid") uid: Int? = null): Call<NetResponse<Any>>?

    @GET("api/user/delrecords")
    fun doDeleteFollow(
        @Query("token") token: String = "",
        @Query("uid") uid: Int? = null,
        @Query("ids", encoded = true) vid: String = ""
    ): Call<NetResponse<Any>>?

    @GET("api/video/recordlist")
    fun getShowFollow(@Query("limit") limit: Int, @Query("uid") uid: Int? = null): Call<HistoryModel>?

}
