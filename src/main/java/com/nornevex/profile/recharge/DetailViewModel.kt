/*
 * Fetches the recharge detail list for the current user through Retrofit and publishes the outcome
 * to a LiveData that the screen observes. A caller runs loadRechargeDetail, which builds a token
 * parameter and queues the request on the API made by RpcServerInit. The callback routes
 * successful HTTP responses to loadSuccess and both transport failures and non-2xx responses to
 * parseException.
 */
package com.nornevex.profile.recharge

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.rpc.loadSuccess
import com.nornevex.base.rpc.parseException
import com.nornevex.base.utils.HappyDeviceUtils
import com.nornevex.profile.net.ProfileApi
import com.nornevex.profile.recharge.bean.RechargeDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Observed by ShortPlayMoneyDetailActivity; it holds the latest state of the most recent load.
     */
    var rechargeRsLD = MutableLiveData<ResultState<NetResponse<MutableList<RechargeDetailBean>>>>()

    fun loadRechargeDetail(){
        val params: HashMap<String, Any> = HashMap()
        // Without stored user info, the token is sent as an empty string, so the request still
        // goes out.
        params["token"] = HappyUserPreferences.userInfo?.userinfo?.token?:""
        Log.e("loadVideoDetail", HappyDeviceUtils.getAndroidID(getApplication()))
        // enqueue is already asynchronous, so the IO coroutine only starts the call; the result
        // arrives later in the callback rather than in this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            RpcServerInit.getClient().create(ProfileApi::class.java).getRechargeDetail(params)
                .enqueue(
                    object : Callback<NetResponse<MutableList<RechargeDetailBean>>?> {
                        override fun onFailure(call: Call<NetResponse<MutableList<RechargeDetailBean>>?>, t: Throwable) {
                            rechargeRsLD.parseException(t)
                        }

                        override fun onResponse(
                            call: Call<NetResponse<MutableList<RechargeDetailBean>>?>,
                            netResponse: Response<NetResponse<MutableList<RechargeDetailBean>>?>
                        ) {
                                // isSuccessful covers HTTP 2xx only, and body() can still be null
                                // here.
                                if (netResponse.isSuccessful) {
                                    rechargeRsLD.loadSuccess(
                                        netResponse.body()
                                    )
                                } else {
                                    // Non-2xx responses pass null rather than an exception, so the
                                    // error state carries no HTTP status or body details.
                                    rechargeRsLD.parseException(null)
                                }
                        }
                    })
        }

    }
}
