/*
 * Retrofit interface with one GET call returning the home screen's HomeConfigData.
 */
package com.nornevex.home.ui.main

import com.nornevex.home.ui.main.dto.HomeConfigData
import retrofit2.Call
import retrofit2.http.GET

interface ShortPlayHomeApiService {

    @GET("api/video/indexdata")
    fun getHomeConfigData(): Call<HomeConfigData>?
}
