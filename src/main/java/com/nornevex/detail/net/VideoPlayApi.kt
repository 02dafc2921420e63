/*
 * Declares the Retrofit GET endpoints for the video backend: video info, play records,
 * like/favourite, and paying for a video with gold coins. Every argument is sent as a URL query
 * parameter, and Retrofit leaves out a query parameter whose value is null, so nullable arguments
 * defaulting to null are simply dropped from the URL. Each method returns a Call that does nothing
 * until the caller executes or enqueues it. getPayVideoByGold sends its vid argument under the
 * query name pid.
 */
package com.nornevex.detail.net

import com.nornevex.base.net.NetResponse
import com.nornevex.detail.bean.MediaEntry
import com.nornevex.detail.bean.PaySuccessEntity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * description：媒体后端api封装层
 */
interface VideoPlayApi {

    /**
     * All four parameters are non-null, so every request carries them. The body is parsed directly
     * as MediaEntry rather than wrapped in NetResponse like the other endpoints.
     */
    @GET("api/video/videoinfo")
    fun getVideoInfo(
        @Query("page")
        page: Int,
        @Query("vid")
        vid: String,
        @Query("token")
        token: String,
        @Query("uid")
        uid: String
    ): Call<MediaEntry>

    /**
     *
     *@param mid 媒体类型1电影 2图集 3自拍
     */
    @GET("api/video/bfjl")
    fun getPlayRecord(
        @Query("vid")
        vid: String? = null,
        @Query("mid")
        mid: String,
        @Query("uid")
        uid: String
    ): Call<NetResponse<Any>>

    /**
     * 点赞&添加收藏
     *@param vid 视频id
     *@param mid 媒体类型 1电影 2图集 3自拍
     */
    @GET("api/user/videorecord")
    fun getFollow(
        @Query("vid")
        vid: String? = null,
        @Query("mid")
        mid: String,
        @Query("uid")
        uid: String, @Query("token") token: String,
    ): Call<NetResponse<Any>>

    // 用金币支付视频
    @GET("api/pay/videopay")
    fun getPayVideoByGold(
        @Query("lx")
        lx: String? = null,
        @Query("pid")
        vid: String? = null,
        @Query("uid")
        uid: String? = null,
        @Query("pricebuy")
        pricebuy: String? = null,
        @Query("namet")
        namet: String? = null,
        @Query("img")
        img: String? = null,
        @Query("priceq")
        priceq: String? = null,
        @Query("vippriceq")
        vippriceq: String? = null,
        @Query("sum")
        sum: String? = null,
        @Query("smid")
        smid: String? = null,
        @Query("buytype")
        buytype: String? = null,
        @Query("token")
        token: String
    ): Call<NetResponse<PaySuccessEntity>>

}
