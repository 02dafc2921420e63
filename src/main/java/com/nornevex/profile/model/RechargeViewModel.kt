/*
 * Runs the recharge screen's in-app purchase and its two backend calls, publishing every outcome
 * through LiveData for the UI to observe. buy looks up cached SkuDetails in the shared billing
 * lifecycle and posts billing flow params for the screen to launch, or posts false to
 * isGoogeServer when the sku is unknown. payGoogle asks the server for an order and fills order,
 * and getNotifyGoogle reports a completed purchase and fills notifyGoogle. Both calls start on the
 * IO dispatcher but use Retrofit's enqueue, so their results arrive later in callbacks.
 */
package com.nornevex.profile.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.nornevex.base.base.GPayResult
import com.nornevex.base.base.OrderEntity
import com.nornevex.base.billing.BillingClientLifecycle
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.rpc.loadSuccess
import com.nornevex.base.rpc.parseException
import com.nornevex.profile.BuildConfig
import com.nornevex.profile.net.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import retrofit2.Call
import retrofit2.Response

class RechargeViewModel constructor(application: Application) : AndroidViewModel(application) {

    var order = MutableLiveData<ResultState<NetResponse<OrderEntity>>>()

    var notifyGoogle = MutableLiveData<ResultState<NetResponse<String>>>()

    var isGoogeServer = MutableLiveData<Boolean>()

    private var purchases = MutableLiveData<MutableList<Purchase>>()
    private var skusWithSkuDetails = MutableLiveData<MutableMap<String, SkuDetails>?>()

    /**
     * The getter calls getInstance on every access instead of keeping a reference in this view
     * model.
     */
    val billingClientLifecycle: BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance(getApplication<Application>())

    /**
     * 订单生成后支付进行消费
     */
    val buyEvent = SingleLiveEvent<BillingFlowParams>()

    // 点击购买后，发起购买
    fun buy(sku: String) {
        // Points the private fields at the lifecycle's own LiveData on each buy, replacing
        // whatever they held before.
        purchases = billingClientLifecycle.purchases
        skusWithSkuDetails = billingClientLifecycle.skusWithSkuDetails

        // Look up the SkuDetails for the requested sku
        val skuDetails = skusWithSkuDetails.value?.get(sku)

        // A null lookup means the sku is absent from the loaded map, or the map has not been
        // loaded yet; both cases take the failure branch.
        if (skuDetails != null) {

            val skuDetailsParamsBuilder = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)

            val buildParams = skuDetailsParamsBuilder.build()

            // Post the action event for the billing flow.
            buyEvent.postValue(buildParams)

        } else {
            // No SkuDetails for this sku: report failure.
            isGoogeServer.postValue(false)
            Log.e("Billing", "Could not find SkuDetails to make purchase.")
        }
    }

    /**
     * 内购提供的服务端交互
     */
    fun payGoogle(total : String) {
        // If no user info or token is stored, the request is still sent, with an empty token.
        val token = HappyUserPreferences.userInfo?.userinfo?.token ?: ""
        val map = HashMap<String, Any>()
        map["total"] = total
        map["token"] = token
        map["tdnum"] = "googleplay"
        viewModelScope.launch(Dispatchers.IO) {
            val client = RpcServerInit.getClient().create(ProfileApi::class.java)
            // enqueue returns at once, so the coroutine finishes here and the callback runs later,
            // outside viewModelScope's cancellation.
            client.payGoogle(map).enqueue(object : retrofit2.Callback<NetResponse<OrderEntity>>{

                override fun onFailure(
                    call: Call<NetResponse<OrderEntity>>,
                    t: Throwable
                ) {
                    order.parseException(t)
                }

                override fun onResponse(
                    call: Call<NetResponse<OrderEntity>>,
                    netResponse: Response<NetResponse<OrderEntity>>
                ) {
                    // isSuccessful only checks for an HTTP 2xx status; the body can still be null
                    // and is passed to loadSuccess unchanged.
                    if (netResponse.isSuccessful){
                        val response = netResponse.body()
                        order.loadSuccess(response)
                    }else{
                        // A non-2xx reply has no throwable, so parseException receives null here,
                        // unlike the network-failure path.
                        order.parseException(null)

                    }
                }

            })
        }
    }

    /**
     * 内购提供的服务端交互
     */
    fun getNotifyGoogle(productId: String,
                                 signature: String,
                                 purchaseData: String, data : GPayResult) {
        val map = HashMap<String, Any>()
        map["orderId"] = data.productId
        map["purchaseToken"] = data.purchaseToken
        map["productId"] = productId
        map["purchaseData"] = purchaseData
        map["signature"] = signature
        viewModelScope.launch(Dispatchers.IO) {
            val client = RpcServerInit.getClient().create(ProfileApi::class.java)
            // The ONLINE build flag picks the release notify endpoint; any other build uses
            // notifyGoogle.
            val clientCall = if(BuildConfig.ONLINE){
                client.notifyGoogleRelease(map)
            }else{
                client.notifyGoogle(map)
            }
            clientCall.enqueue(object : retrofit2.Callback<NetResponse<String>>{
                override fun onFailure(call: Call<NetResponse<String>>, t: Throwable) {
                    notifyGoogle.parseException(t)
                }

                override fun onResponse(call: Call<NetResponse<String>>, netResponse: Response<NetResponse<String>>) {
                    // As in payGoogle, a 2xx status publishes the body, which may be null, and any
                    // other status reports an exception with no cause.
                    if (netResponse.isSuccessful){
                        val response = netResponse.body()
                        notifyGoogle.loadSuccess(response)
                    }else{
                        notifyGoogle.parseException(null)
                    }
                }

            })
        }
    }
}
