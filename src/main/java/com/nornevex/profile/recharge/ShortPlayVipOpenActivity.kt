/*
 * Runs the VIP subscription screen: it lists the plans from RechargeUtils.getVIPList(), shows one
 * pay-type row and the agreement links, and starts a Google Play Billing flow from the pay button.
 * onCreate registers RechargeViewModel's BillingClientLifecycle as a lifecycle observer, then
 * initData binds the VIP status text and initView builds the lists. After a 300 ms pause,
 * querySubscribe loads product details for three subscription IDs. It writes each ProductDetails
 * and offer token onto the matching plan bean, and startPurchase needs both before it can launch a
 * purchase. selectedIndex is written by plan clicks and read by startPurchase; vipPurchased is
 * written by the status observer and read in onDestroy.
 */
package com.nornevex.profile.recharge

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.base.base.GPayResult
import com.nornevex.base.billing.BillingClientLifecycle
import com.nornevex.base.billing.VipBean
import com.nornevex.base.billing.VipViewModel
import com.nornevex.base.config.AppConfig
import com.nornevex.base.event.EventPost
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.utils.AppToast
import com.nornevex.base.utils.HappyClickUtils
import com.nornevex.base.utils.TimeformatUtils
import com.nornevex.base.utils.setClick
import com.nornevex.profile.R
import com.nornevex.base.R as BaseR
import com.nornevex.profile.databinding.ActivityVipopenBinding
import com.nornevex.profile.model.RechargeUtils
import com.nornevex.profile.model.RechargeViewModel
import com.nornevex.profile.recharge.adapter.ShortPlayPayTypeAdapter
import com.nornevex.profile.recharge.adapter.VipOpenAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/user/vipOpen")
class ShortPlayVipOpenActivity :
    BaseViewBindingActivity<ActivityVipopenBinding>(ActivityVipopenBinding::inflate) {

    /**
     * Scoped to this activity; onCreate takes its billingClientLifecycle both to store it and to
     * add it as a lifecycle observer.
     */
    private val rechargeViewModel: RechargeViewModel by lazy {  // 充值model
        ViewModelProvider(this)[RechargeViewModel::class.java]
    }
    /**
     * Its isVip value drives the status text and picks the upgrade branch in startPurchase;
     * query() runs on every onResume and once after the startup pause.
     */
    private val vipViewModel: VipViewModel by lazy {
        ViewModelProvider(this)[VipViewModel::class.java]
    }


    var vipOpenAdapter: VipOpenAdapter? = null
    /**
     * Position in the plan list that the pay button buys. It starts at 0 to match the first plan's
     * price shown at startup and changes only when a plan is clicked.
     */
    var selectedIndex = 0
    /**
     * Set when a VIP state with a stored purchase is observed; onDestroy then posts
     * EventPost.subjectGood(1).
     */
    var vipPurchased = false
    /**
     * Assigned in onCreate before initView runs, so it is set before querySubscribe or
     * startPurchase can touch billingClient.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false ).transparentBar().hideBar(BarHide.FLAG_SHOW_BAR).init()
        billingClientLifecycle = rechargeViewModel.billingClientLifecycle
        // Must come before initView, whose delayed querySubscribe and whose pay button both use
        // this billing client.
        lifecycle.addObserver(rechargeViewModel.billingClientLifecycle)
        initData()
        initView()
    }

    override fun onDestroy() {
        if (vipPurchased)
            EventPost.subjectGood(1)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries each time the screen comes back to the foreground, so the status text is
        // refreshed when the billing UI closes.
        vipViewModel.query()
    }
    @SuppressLint("SetTextI18n")
    fun initData() {
        // If isVip is true but AppConfig.purchase is null, the text is left as it was and
        // vipPurchased stays false.
        vipViewModel.isVip.observe(this) {vip->
            if (vip) {
                var purchase = AppConfig.purchase
                if(purchase != null){
                    // Parses the purchase's original JSON into GPayResult only to read its
                    // productId.
                    val reaultData =  Gson().fromJson(purchase!!.originalJson, GPayResult::class.java)
                    var oldvipStatus = vipOpenAdapter?.items?.toMutableList()
                    val productId = reaultData.productId
                    // The end date comes from TimeformatUtils.getVipDate, given the purchased
                    // product ID, the plan list and the purchase time.
                    binding.tvVip.text = getString(R.string.vip_time) +TimeformatUtils.getVipDate(productId, RechargeUtils.getVIPList(),purchase.purchaseTime)
                    vipPurchased = true
                    AppConfig.vipState = true
                }
            }else{
                binding.tvVip.text = getString(R.string.str_vip_not_open)
            }
        }
    }

    var payTypeAdapter: ShortPlayPayTypeAdapter? = null
    private fun initView() {
        binding.includeTitle.findViewById<View>(BaseR.id.ivBack).setClick {
            finish()
        }
        val tvTitle = binding.includeTitle.findViewById<TextView>(BaseR.id.tvTitle)
        val ivTitleRight = binding.includeTitle.findViewById<ImageView>(BaseR.id.ivTitleRight)
        ivTitleRight.setImageResource(R.drawable.ic_belowmenu_settings)
        tvTitle.text = this.getString(R.string.title_vip_open)
        ivTitleRight.visibility = View.VISIBLE
        ivTitleRight.setClick {
            HappyRouter.toMoneyDetail(1)
        }
        // OR-ing in the underline flag keeps any paint flags the views already have.
        binding.tvAgreement.paintFlags = binding.tvAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paintFlags = binding.tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAgreement.setClick {
            HappyRouter.toWebView(this.getString(R.string.str_user_agreement), "https://terms.example/agreement")
        }
        binding.tvPrivacy.setClick {
            HappyRouter.toWebView(this.getString(R.string.str_privacy_policy), "https://terms.example/privacy")
        }

        val rvRecharge = binding.rvRecharge
        rvRecharge.layoutManager = LinearLayoutManager(this)
        vipOpenAdapter = VipOpenAdapter()
        rvRecharge.adapter = vipOpenAdapter
        val vipList = RechargeUtils.getVIPList()
        vipOpenAdapter?.submitList(vipList)
        // The clicked position indexes the same vipList that was submitted, so the pay text shows
        // the price of the plan that will be bought.
        vipOpenAdapter?.setOnItemClickListener { _, _, position ->
            vipOpenAdapter?.setChoose(position)
            selectedIndex = position
            binding.tvPay.text = String.format(
                getString(R.string.btn_pay_type),
                vipList[position].price
            )
        }


        // The 300 ms pause runs on the IO dispatcher. Both calls then run on the main thread,
        // after the plan list has been submitted above.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main) {
               querySubscribe()
                vipViewModel.query()   // 主动请求查询订阅信息
            }
        }

        val rvPayType = binding.rvPayType
        rvPayType.layoutManager = LinearLayoutManager(this)
        payTypeAdapter = ShortPlayPayTypeAdapter()
        rvPayType.adapter = payTypeAdapter
        // A single "Pay" entry, so exactly one pay-type row is shown.
        val listData = ArrayList<String>()
        listData.add("Pay")
        payTypeAdapter?.submitList(listData)

        // Requires getVIPList() to have at least one entry.
        binding.tvPay.text = String.format(getString(R.string.btn_pay_type), vipList[0].price)
        // Each click that HappyClickUtils' debouncing listener lets through calls startPurchase.
        binding.tvPay.setOnClickListener(object : HappyClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                startPurchase()
            }
        })
    }
    //发起购买
    fun startPurchase() {
        // If the bean or its productDetails is missing, for example before querySubscribe has
        // returned, no flow launches, success stays false and the google_error toast is shown.
        val vipBean = vipOpenAdapter?.getItem(selectedIndex)
        var success = false
        vipBean?.let {vipBean->
            vipBean.productDetails?.let { productDetails->
                //如果用户是vip了,更换订阅项目的订阅信息
                if (AppConfig.purchase != null && vipViewModel.isVip.value != false) {
                    AppConfig.purchase?.let {currentPurchase->
                        if(currentPurchase.products.size==1){
                            if(currentPurchase.products[0] == vipBean.total){
                                AppToast.show(this, getString(R.string.already_purchase))
                            }else{
                                val productDetailsParamsList = listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(vipBean.offerToken)
                                        .build()
                                )
                                // The old purchase token with IMMEDIATE_AND_CHARGE_FULL_PRICE
                                // replaces the current subscription with the chosen one and
                                // charges its full price at once.
                                val billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .setSubscriptionUpdateParams(
                                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                            .setOldSkuPurchaseToken(currentPurchase.purchaseToken)
                                            .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE)
                                            .build()
                                    )
                                    .build()
                                 var billingResult =  billingClientLifecycle.billingClient.launchBillingFlow(this, billingFlowParams)
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    vipOpenAdapter?.setChoose(selectedIndex)
                                }
                            }
                        }
                        // Any stored purchase marks this branch as handled, so the error toast
                        // below never follows it.
                        success = true
                    }
                }else{
                    // New subscription: the chosen plan's product details and offer token are
                    // launched with no update parameters.
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                            // for a list of offers that are available to the user
                            .setOfferToken(vipBean.offerToken)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // Launch the billing flow
                    val billingResult =
                        billingClientLifecycle.billingClient.launchBillingFlow(this, billingFlowParams)
                    // A non-OK launch result also sets success, so in practice google_error is
                    // shown only when the plan bean or its product details are missing.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        vipOpenAdapter?.let {
                            it.setChoose(selectedIndex)
                            success = true
                        }
                    }else
                        success = true
                }
            }
        }
        if(!success)
            AppToast.show(this, getString(R.string.google_error))
    }
    //查询订阅类型的信息
    private fun querySubscribe() {

        // These IDs are matched against each VipBean's total field in the callback below; a plan
        // whose total matches none of them never gets productDetails.
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("subscription_12_months")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("subscription_6_months")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("subscription_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        // The result is handled in a coroutine on the main dispatcher, so the adapter is only
        // changed on the main thread.
        billingClientLifecycle.billingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            lifecycleScope.launch(Dispatchers.Main) {
                vipOpenAdapter?.let {
                    // The copy holds the same bean objects, so the fields set below change the
                    // beans the adapter already shows.
                    val lists = it.items.toMutableList()
                    val iterator = productDetailsList.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        // Every returned product is checked against every plan. With three
                        // products and three plans that makes nine comparisons, and a product with
                        // no matching total is ignored.
                        lists.forEach {vipBean->
                            val vip = vipBean as VipBean
                            if (value.productId == vip.total) {
                                vip.productDetails = value
                                val offerDetails = value.subscriptionOfferDetails
                                offerDetails?.let { mList ->
                                    val token = mList[0].offerToken
                                    vip.offerToken = token
                                }
                            }
                        }
                    }
                    // Resubmits the list after all matches are applied, so the adapter gets the
                    // beans with their details filled in.
                    it.submitList(lists)
                }
            }
        }
    }
}
