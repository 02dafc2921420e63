/*
 * Gives the base view model the network call it runs: a new home config request, built from the
 * shared Retrofit client on each call.
 */
package com.nornevex.home.ui.main

import android.app.Application
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.home.ui.main.dto.HomeConfigData
import retrofit2.Call

class ShortPlayHomeViewModel(application: Application) : ShortPlayBaseHappyViewModel<HomeConfigData>(application) {

    override fun getNetworkCall(): Call<HomeConfigData>? {
        return RpcServerInit.getClient().create(ShortPlayHomeApiService::class.java).getHomeConfigData()
    }
}
