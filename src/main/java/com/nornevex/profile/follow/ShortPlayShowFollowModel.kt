/*
 * Loads the signed-in user's followed shows and deletes chosen follows through HistoryApiService.
 * getNetworkCall overrides the base view model's hook and supplies the list request. doDeleteAll
 * sends its own delete request and reports the outcome to the caller's callback.
 */
package com.nornevex.profile.follow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.profile.history.HistoryModel
import com.nornevex.profile.net.HistoryApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShortPlayShowFollowModel (application: Application) : ShortPlayBaseHappyViewModel<HistoryModel>(application){
    /**
     * Read once when the view model is built, so later list requests keep this id even if the
     * stored user changes. It is null when no user info is stored.
     */
    private var uid: Int? = HappyUserPreferences.userInfo?.userinfo?.id
    private var limitSize: Int = 50
    internal val followLiveData: MutableLiveData<HistoryModel> = MutableLiveData<HistoryModel>()

    /**
     * The ids string goes to doDeleteFollow unchanged, along with the stored token and id. These
     * fall back to an empty token and 0 when no user is stored. block gets true only for an HTTP
     * success status, because the NetResponse body is not checked.
     */
    fun doDeleteAll(ids: String, block: (success: Boolean) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            val apiService = RpcServerInit.getClient().create( HistoryApiService::class.java)
            apiService.doDeleteFollow(
                HappyUserPreferences.userInfo?.userinfo?.token ?:"",
                HappyUserPreferences.userInfo?.userinfo?.id ?: 0,
                ids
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
        // Asks for at most limitSize (50) followed shows for uid.
        return apiService.getShowFollow(limitSize,uid)
    }
}
