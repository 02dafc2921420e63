package com.nornevex.search.service

import com.nornevex.search.dto.SearchResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit creates the implementation. Each call returns an unstarted Call, so nothing is sent
 * until execute or enqueue, and offset with limit selects the page of results.
 */
interface SearchServerApi {

    /**
     * keyWord is what was typed; sKeyWord and tKeyWord are its simplified and traditional forms.
     * A null typeId or lx is left out of the query.
     */
    @GET("api/video/search")
    fun getSearchPageData(
        @Query("limit") limit: Int,
        @Query("keyword") keyWord: String,
        @Query("skeyword") sKeyWord: String,
        @Query("tkeyword") tKeyWord: String,
        @Query("offset") offset: Int,
        @Query("typeid") typeId: Int?,
        @Query("lx") lx: Int?
    ): Call<SearchResponseData>
}
