/*
 * Declares Retrofit GET calls for a paygoogle order, its test or release notify endpoints, a uuid
 * login and recharge detail records. Each call builds its query from a map.
 */
package com.nornevex.profile.net

import com.nornevex.base.base.OrderEntity
import com.nornevex.base.base.UserInfoEntity
import com.nornevex.base.net.NetResponse
import com.nornevex.profile.recharge.bean.RechargeDetailBean

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * This keeps Map<String, Any> as a Map of String to Object in bytecode, because Retrofit rejects
 * wildcard parameter types.
 */
@JvmSuppressWildcards
interface ProfileApi {
    /**
     * The leading slash resolves each path from the host root, which drops any path on the base
     * URL.
     */
    @GET("/api/paywx/paygoogle")
    fun payGoogle(@QueryMap map: Map<String, Any>): Call<NetResponse<OrderEntity>>

    @GET("/api/paywx/notifygoogletest01")
    fun notifyGoogle(@QueryMap map: Map<String, Any>): Call<NetResponse<String>>

    @GET("/api/paywx/notifygoogle")
    fun notifyGoogleRelease(@QueryMap map: Map<String, Any>): Call<NetResponse<String>>

    @GET("/api/user/loginuuid")
    fun doLogin(@QueryMap map: Map<String, Any>): Call<NetResponse<UserInfoEntity>>

    @GET("/api/user/usermoneyinfo")
    fun getRechargeDetail(@QueryMap map: Map<String, Any>): Call<NetResponse<MutableList<RechargeDetailBean>>>

}
