/*
 * Loads the user's watch history and clears it through HistoryApiService. getNetworkCall overrides
 * the base view model's hook to give the list request for up to 100 entries. doDeleteAll sends a
 * separate request and passes a success flag to the caller.
 */
package com.nornevex.profile.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.profile.net.HistoryApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryViewModel(application: Application) : ShortPlayBaseHappyViewModel<HistoryModel>(application) {
    /**
     * Captured when the view model is constructed, so a user change afterwards is not reflected in
     * getNetworkCall.
     */
    private var uid: Int? = HappyUserPreferences.userInfo?.userinfo?.id
    private var limitSize: Int = 100
    internal val historyLiveData: MutableLiveData<HistoryModel> = MutableLiveData<HistoryModel>()

    /**
     * Only the user id is sent, falling back to 0, so this clears the whole history rather than
     * selected entries. block receives true only when the HTTP status is successful, and false
     * when the request fails.
     */
    fun doDeleteAll(block: (success: Boolean) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            val apiService = RpcServerInit.getClient().create( HistoryApiService::class.java)
            apiService.doDeleteAll(
                HappyUserPreferences.userInfo?.userinfo?.id ?: 0
            )
                ?.enqueue(object : Callback<NetResponse<Any>> {
                    override fun onResponse(
                        call: Call<NetResponse<Any>>,
                        netResponse: Response<NetResponse<Any>>,
                    ) {
                        block(netResponse.isSuccessful)
                    }

                    override fun onFailure(call: Call<NetResponse<Any>>, t: Throwable) {
                        block(false)
                    }
                })

        }
    }

    override fun getNetworkCall(): Call<HistoryModel>? {
        val apiService = RpcServerInit.getClient().create( HistoryApiService::class.java)
        // Limit is 100 here, twice the follow list's 50.
        return apiService.getHistory(limitSize,uid)
    }
}
