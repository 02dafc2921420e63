/*
 * Keeps three LiveData holders, one each for the user profile request, order creation and Google
 * purchase reporting, and fills them from asynchronous Retrofit calls to ProfileApi. Each public
 * method builds a HashMap of request parameters, launches a coroutine on Dispatchers.IO, creates
 * the service from RpcServerInit's client and enqueues the call. The callbacks then publish to
 * that method's LiveData through loadSuccess or parseException. payGoogle reads its token from
 * HappyUserPreferences.userInfo, the same preferences object that loadUserDetail writes through
 * updateUserInfo. If no user info is stored yet, payGoogle sends an empty token.
 */
package com.nornevex.profile.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornevex.base.base.GPayResult
import com.nornevex.base.base.OrderEntity
import com.nornevex.base.base.UserInfoEntity
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.rpc.loadSuccess
import com.nornevex.base.rpc.parseException
import com.nornevex.base.utils.HappyDeviceUtils
import com.nornevex.base.utils.MD5Util
import com.nornevex.profile.net.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observers get loadSuccess with the raw body, which may be null, so they must check the
     * response and its data themselves.
     */
    var profileRsLD = MutableLiveData<ResultState<NetResponse<UserInfoEntity>>>()
    var notifyGoogle = MutableLiveData<ResultState<NetResponse<String>>>()
    var order = MutableLiveData<ResultState<NetResponse<OrderEntity>>>()
    fun loadUserDetail() {
        val map: HashMap<String, Any> = HashMap()
        // The uuid is the MD5 of the Android ID concatenated with the package name, so the same
        // device and app always send the same key, while another package on the same device gets a
        // different one.
        val uuid = MD5Util.encode(HappyDeviceUtils.getAndroidID(getApplication<Application>()) + BaseApplication.getInstance().packageName)
        map["uuid"] = uuid
        Log.e("loadVideoDetail", HappyDeviceUtils.getAndroidID(getApplication<Application>()))
        // The coroutine only creates the service and enqueues the call; enqueue returns at once
        // and the callbacks run later, so the coroutine ends before any response arrives.
        viewModelScope.launch(Dispatchers.IO) {
            val apiService =
                RpcServerInit.getClient().create(ProfileApi::class.java)
            apiService.doLogin(map).enqueue(object : Callback<NetResponse<UserInfoEntity>> {
                override fun onFailure(call: Call<NetResponse<UserInfoEntity>>, t: Throwable) {
                    profileRsLD.parseException(t)
                }

                override fun onResponse(call: Call<NetResponse<UserInfoEntity>>, netResponse: Response<NetResponse<UserInfoEntity>>) {
                    // isSuccessful is true only for HTTP 2xx; any other status has no Throwable,
                    // so parseException gets null.
                    if (netResponse.isSuccessful) {
                        val baseResponse: NetResponse<UserInfoEntity>? = netResponse.body()
                        val data = baseResponse?.data
                        // User info is stored only when the body carries data, but profileRsLD is
                        // still marked as a success when data is null.
                        if (data != null) {
                            HappyUserPreferences.updateUserInfo(data)
                        }
                        profileRsLD.loadSuccess(baseResponse)
                    } else {
                        profileRsLD.parseException(null)
                    }
                }
            })
        }
    }

    fun payGoogle(total:String){
        var userInfoEntity = HappyUserPreferences.userInfo
        // Falls back to an empty string when there is no stored user info, no nested userinfo, or
        // no token, so the request is still sent.
        var token = userInfoEntity?.userinfo?.token?:""

        val map: HashMap<String, Any> = HashMap()
        map["total"] = total
        map["token"] = token
        map["tdnum"] = "googleplay"
        viewModelScope.launch(Dispatchers.IO) {
            val apiService =
                RpcServerInit.getClient().create(ProfileApi::class.java)
            apiService.payGoogle(map).enqueue(object : Callback<NetResponse<OrderEntity>> {
                override fun onFailure(call: Call<NetResponse<OrderEntity>>, t: Throwable) {
                    order.parseException(t)
                }

                override fun onResponse(call: Call<NetResponse<OrderEntity>>, netResponse: Response<NetResponse<OrderEntity>>) {
                    if (netResponse.isSuccessful) {
                        val baseResponse: NetResponse<OrderEntity>? = netResponse.body()
                        // Like the profile call, this reports success with whatever body came
                        // back, null included, and leaves checking it to observers.
                        order.loadSuccess(baseResponse)
                    } else {
                        order.parseException(null)
                    }
                }
            })
        }
    }

    /**
     * productId, signature and purchaseData are passed in separately, while purchaseToken and the
     * orderId value are read from the GPayResult.
     */
    fun getNotifyGoogle(productId:String,signature:String,purchaseData:String,data: GPayResult){
        Log.e("netrespon","00")

        val map: HashMap<String, Any> = HashMap()
        map["orderId"] = data.productId
        map["purchaseToken"] = data.purchaseToken
        map["productId"] = productId
        map["purchaseData"] = purchaseData
        map["signature"] = signature
        viewModelScope.launch(Dispatchers.IO) {
            val apiService =
                RpcServerInit.getClient().create(ProfileApi::class.java)
            apiService.notifyGoogle(map).enqueue(object : Callback<NetResponse<String>> {
                override fun onFailure(call: Call<NetResponse<String>>, t: Throwable) {
                    notifyGoogle.parseException(t)
                    Log.e("netrespon","3")
                }

                override fun onResponse(call: Call<NetResponse<String>>, netResponse: Response<NetResponse<String>>) {
                    if (netResponse.isSuccessful) {

                        val baseResponse: NetResponse<String>? = netResponse.body()
                        Log.e("netrespon","1")
                        // The body is a NetResponse of String, so observers see the server's reply
                        // for this purchase as a plain string payload.
                        notifyGoogle.loadSuccess(baseResponse)
                    } else {
                        Log.e("netrespon","2")
                        notifyGoogle.parseException(null)
                    }
                }
            })
        }
    }
}
