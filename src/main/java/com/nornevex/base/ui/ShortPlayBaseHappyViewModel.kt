/*
 * Runs one Retrofit call, supplied by the subclass, and publishes its outcome as ResultState
 * values on dataResponseLiveData. Fragments observe that LiveData. loadData posts Loading when
 * enabled, enqueues the call, and posts either the success body or an exception.
 */
package com.nornevex.base.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.nornevex.base.rpc.CoreApiException
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.rpc.loadSuccess
import com.nornevex.base.rpc.loading
import com.nornevex.base.rpc.parseException

import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ShortPlayBaseHappyViewModel<M : BaseModel> constructor(application: Application?) :
    BaseViewModel<M>(application!!) {

    /**
     * 可供 Activity、Fragment 订阅的数据实体
     */
    var dataResponseLiveData: MutableLiveData<ResultState<M?>> = MutableLiveData()

    /**
     * 执行 getNetworkCall() 返回的请求，并把结果发布到 dataResponseLiveData
     */
    fun loadData() {

        // isShowLoading is read at each call; when false, observers get no Loading state and no
        // dialog appears.
        if (isShowLoading) {
            dataResponseLiveData.loading()
        }
        // A null call enqueues nothing and posts no further state, so a Loading value already
        // posted stays the latest.
        val call = getNetworkCall()
        call?.enqueue(object : Callback<M> {
            override fun onFailure(call: Call<M>, t: Throwable) {
                dataResponseLiveData.parseException(t)
                KLog.e("request failure: " + t.message)
            }

            override fun onResponse(call: Call<M>, response: Response<M>) {
                // isSuccessful covers codes 200 to 299, and the posted body may be null, as with a
                // 204 reply.
                if (response.isSuccessful) {
                    dataResponseLiveData.loadSuccess(response.body())
                } else {
                    // Non-2xx replies carry their status as text, so a 404 becomes code "404" with
                    // message "server error".
                    val apiException = CoreApiException(
                        response.code().toString(), "server error"
                    )
                    dataResponseLiveData.parseException(apiException)
                    KLog.e("request error" + response.code())
                }
            }
        })
    }

    open abstract fun getNetworkCall(): Call<M>?


    /**
     * 请求时是否显示Loading
     */
    var isShowLoading: Boolean = true
}
