/*
 * Runs a gold-coin video purchase and reports its progress through one LiveData. toBuy first sets
 * Loading, then on the IO dispatcher creates the VideoPlayApi client and enqueues the pay request.
 * The Retrofit callback then reports either the returned data or an error. The LiveData is the
 * only state shared between the caller and the callback.
 */
package com.nornevex.detail.pay

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.rpc.loadSuccess
import com.nornevex.base.rpc.parseException
import com.nornevex.detail.bean.PaySuccessEntity
import com.nornevex.detail.net.VideoPlayApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every purchase writes to this one LiveData, so overlapping calls share a single stream and
     * observers see only the latest state.
     */
    var chargeResLD = MutableLiveData<ResultState<PaySuccessEntity>>()

    fun toBuy(
        lx: String?,
        pid: String?,
        uid: String?,
        pricebuy: String?,
        namet: String?,
        img: String?,
        priceq: String?,
        vippriceq: String?,
        sum: String?,
        smid: String?,
        buytype: String?,
        token: String = HappyUserPreferences.userInfo?.userinfo?.token ?: "",
    ) {

        // setValue must run on the main thread, so toBuy must be called there; observers see
        // Loading before any result.
        chargeResLD.value = ResultState.Loading("loading")
        Log.e("payVideoByGold",
            "load:  $lx  $pid  $uid   $pricebuy   $namet   $img   $priceq   $vippriceq   $sum   $smid   $buytype  ")
        // enqueue is already asynchronous, so this coroutine only moves client creation off the
        // caller's thread. The callback is delivered by Retrofit's callback executor (the main
        // thread by default on Android), not inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val videoPlayApi = RpcServerInit.getClient().create(VideoPlayApi::class.java)
            videoPlayApi.getPayVideoByGold(lx,
                pid,
                uid,
                pricebuy,
                namet,
                img,
                priceq,
                vippriceq,
                sum,
                smid,
                buytype,
                token).enqueue(
                object : Callback<NetResponse<PaySuccessEntity>> {

                    override fun onResponse(
                        call: Call<NetResponse<PaySuccessEntity>>,
                        response: Response<NetResponse<PaySuccessEntity>>,
                    ) {
                        // A non-2xx status is reported as an error with no throwable. A 2xx reply
                        // with a null body still reaches loadSuccess, with null data.
                        if (response.isSuccessful) {
                            val response = response.body()
                            Log.e("payVideoByGold", "onResponse: ${Gson().toJson(response)}")
                            chargeResLD.loadSuccess(response?.data)
                        } else {
                            Log.e("payVideoByGold", "onResponse: null")
                            chargeResLD.parseException(null)
                        }
                    }

                    override fun onFailure(call: Call<NetResponse<PaySuccessEntity>>, t: Throwable) {
                        Log.e("payVideoByGold", "onFailure: ")
                        // Network and body-conversion errors arrive here, and the throwable is
                        // passed on as the error cause.
                        chargeResLD.parseException(t)
                    }
                })
        }
    }
}
