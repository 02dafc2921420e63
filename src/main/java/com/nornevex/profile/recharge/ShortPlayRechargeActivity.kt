/*
 * Runs a coin recharge screen on Google Play Billing. It lists recharge packages from
 * RechargeUtils, lets the user pick one and pay, then credits the coins locally once the server
 * confirms. A pay tap asks RechargeViewModel for a server order. When that order succeeds, its
 * out_trade_no is held in pendingOutTradeNo, and buy(pid) yields BillingFlowParams that open the
 * Play purchase sheet. Purchase updates from BillingClientLifecycle go back to the server with
 * that order number through getNotifyGoogle. A successful notify updates the stored balance, the
 * wallet text and the user profile.
 */
package com.nornevex.profile.recharge

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.base.base.GPayResult
import com.nornevex.base.billing.BillingClientLifecycle
import com.nornevex.base.billing.RechargeBean
import com.nornevex.base.event.EventPost
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.utils.AppToast
import com.nornevex.base.utils.HappyClickUtils
import com.nornevex.base.utils.NetWorkUtils
import com.nornevex.base.utils.setClick
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ActivityRechargeBinding
import com.nornevex.profile.model.ProfileViewModel
import com.nornevex.profile.model.RechargeUtils
import com.nornevex.profile.model.RechargeViewModel
import com.nornevex.profile.recharge.adapter.ShortPlayPayTypeAdapter
import com.nornevex.profile.recharge.adapter.ShortPlayRechargeAdapter

@Route(path = "/user/recharge")
class ShortPlayRechargeActivity : BaseViewBindingActivity<ActivityRechargeBinding>(ActivityRechargeBinding::inflate) {

    var rechargeAdapter: ShortPlayRechargeAdapter? = null
    /**
     * Index into RechargeUtils.getRechargeList(), kept in step with the adapter's chosen row in
     * onRechargeItemClick.
     */
    private var selectedPosition: Int = 0
    var payTypeAdapter: ShortPlayPayTypeAdapter? = null
    private lateinit var billingClientLifecycle: BillingClientLifecycle

    private val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    private val rechargeViewModel: RechargeViewModel by lazy {
        ViewModelProvider(this)[RechargeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBar = ImmersionBar.with(this, false)
        statusBar.transparentBar()
        statusBar.hideBar(BarHide.FLAG_SHOW_BAR)
        statusBar.init()

        // 初始化 billingClientLifecycle
        billingClientLifecycle = rechargeViewModel.billingClientLifecycle
        // 注册生命周期监听
        lifecycle.addObserver(rechargeViewModel.billingClientLifecycle)
        // Must follow the assignment above, because every observer set up in initData reads
        // billingClientLifecycle, and the lateinit field would throw if it were still unset.
        initData()

        binding.includeTitle.findViewById<View>(com.nornevex.base.R.id.ivBack).setClick {
            finish()
        }
        val title = binding.includeTitle.findViewById<TextView>(com.nornevex.base.R.id.tvTitle)
        val right = binding.includeTitle.findViewById<ImageView>(com.nornevex.base.R.id.ivTitleRight)
        right.setImageResource(R.drawable.ic_belowmenu_settings)
        title.text = getString(R.string.title_recharge)
        right.visibility = View.VISIBLE
        right.setClick {
            HappyRouter.toMoneyDetail(0)
        }
        // Shows the stored balance cut to whole coins, so money "120.9" displays as 120. The same
        // formatting is repeated after a notify and after the profile reload.
        binding.tvMoney.text = String.format(
            getString(R.string.str_mywallet_gold),
            HappyUserPreferences.userInfo?.userinfo?.money?.toDouble()?.toInt().toString()
        )

        binding.rvRecharge.layoutManager = LinearLayoutManager(this)
        rechargeAdapter = ShortPlayRechargeAdapter()

        binding.rvRecharge.adapter = rechargeAdapter
        val rechargeList = RechargeUtils.getRechargeList()

        // SKU details are requested 300 ms later for every package pid. The result reaches
        // skusWithSkuDetails, whose observer in initData does nothing with it.
        binding.tvPay.postDelayed({
            loadSkuDetails(rechargeList)
        }, 300)

        rechargeAdapter?.submitList(rechargeList)
        rechargeAdapter?.setOnItemClickListener { adapter, view, position ->
            onRechargeItemClick(rechargeList, adapter, view, position)
        }

        binding.rvPayType.layoutManager = LinearLayoutManager(this)
        payTypeAdapter = ShortPlayPayTypeAdapter()
        binding.rvPayType.adapter = payTypeAdapter
        val payTypeList = arrayListOf<String>()
        // A single pay type row is listed, but the pay button does not read it and always calls
        // payGoogle.
        payTypeList.add("Pay")
        payTypeAdapter?.submitList(payTypeList)

        // Needs a non-empty rechargeList. The label starts on the first package, which matches the
        // initial selectedPosition of 0.
        binding.tvPay.text = String.format(getString(R.string.btn_pay_type), rechargeList[0].price)
        binding.tvPay.setOnClickListener(object : HappyClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                // Sends the selected package's total, not its pid, to create the server order. The
                // pid is used later, in the order observer.
                rechargeViewModel.payGoogle(rechargeList[selectedPosition].total)
            }

        })

    }

    /**
     * Only the first purchase in an update is reported, and only while an order number is pending.
     * Its JSON is parsed into GPayResult and sent with the raw JSON and signature under that
     * number. Clearing the number afterwards makes later updates be ignored until a new order
     * succeeds.
     */
    private fun onPurchaseUpdated(purchases: List<Purchase>) {
        if (purchases.isNotEmpty() && pendingOutTradeNo.isNotEmpty()) {
            val googleResult = Gson().fromJson(purchases.first().originalJson, GPayResult::class.java)
            rechargeViewModel.getNotifyGoogle(
                pendingOutTradeNo,
                purchases.first().signature,
                purchases.first().originalJson,
                googleResult,
            )
            pendingOutTradeNo = "" // 重置
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    private fun onRechargeItemClick(
        rechargeList: List<RechargeBean>,
        adapter: BaseQuickAdapter<RechargeBean, *>,
        view: View,
        position: Int
    ) {
        // Highlight and selectedPosition move together, so the pay button, the order observer and
        // the notify handler all use the same package.
        rechargeAdapter?.setChoose(position)
        selectedPosition = position
        // 更新 UI
        binding.tvPay.text = String.format(getString(R.string.btn_pay_type), rechargeList[position].price)
    }

    /**
     * Collects each package's pid in list order and passes them to querySkuDetails in one call.
     */
    private fun loadSkuDetails(rechargeList: List<RechargeBean>) {
        val productIds =
            arrayListOf<String>()
        for (item in rechargeList) {
            productIds.add(item.pid)
        }
        billingClientLifecycle.querySkuDetails(productIds)
    }

    /**
     * Order number from the latest successful order; an empty string means no purchase is waiting
     * to be reported.
     */
    private var pendingOutTradeNo: String = ""
    private fun initData() {
        billingClientLifecycle.skusWithSkuDetails.observe(this) { skusWithSkuDetails ->
        }

        // 观察购买更新事件,并提交购买信息
        billingClientLifecycle.purchaseUpdateEvent.observe(this) { purchases ->
            onPurchaseUpdated(purchases)
        }

        // Any emission shows the Google error toast; the emitted value is not examined.
        rechargeViewModel.isGoogeServer.observe(this) {
            AppToast.show(this, this.getString(R.string.google_error))
        }
        // 拉起谷歌支付
        rechargeViewModel.buyEvent.observe(this) {
            launchBillingFlow(it)
        }
        rechargeViewModel.order.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Stores the order number, then asks for billing params for the selected
                    // package's pid, which come back through buyEvent and launch the purchase
                    // sheet.
                    pendingOutTradeNo = it.data?.data?.out_trade_no.toString()

                    rechargeAdapter?.getItem(selectedPosition)?.let { rechargeBean ->
                        rechargeViewModel.buy(rechargeBean.pid)
                    }
                }
                is ResultState.Error -> {
                    // Errors are shown only when the device is offline; other order failures pass
                    // without a message.
                    if (!NetWorkUtils.isNetworkConnected(this)) {
                        AppToast.show(this, this.getString(R.string.network_error))
                    }
                }
                is ResultState.Loading -> {

                }
            }
        }
        rechargeViewModel.notifyGoogle.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    AppToast.show(this, this.getString(R.string.cois_success))
                    val userInfo = HappyUserPreferences.userInfo
                    val rechargeBean = rechargeAdapter?.getItem(selectedPosition)
                    // Coins are the selected package's total, so money "100.0" plus a total of 50
                    // is saved back as "150.0". Without an adapter item, 0 is added.
                    val coins = if(rechargeAdapter != null && rechargeBean != null) rechargeBean.total.toInt() else 0
                    userInfo?.userinfo?.let { it.money = ((userInfo?.userinfo?.money?: "0").toDouble() + coins).toString() }
                    HappyUserPreferences.updateUserInfo(userInfo)
                    binding.tvMoney.text = String.format(
                        getString(R.string.str_mywallet_gold),
                        HappyUserPreferences.userInfo?.userinfo?.money?.toDouble()?.toInt().toString()
                    )
                    EventPost.subjectGood(0)

                    // 刷新用户详情
                    profileViewModel.loadUserDetail()
                }

                is ResultState.Error -> {
                    AppToast.show(this, this.getString(R.string.cois_error))
                }

                is ResultState.Loading -> {

                }
            }
        }

        // 加载用户详情结果
        profileViewModel.profileRsLD.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Redraws the balance from preferences once the profile reload succeeds;
                    // loading and error states change nothing.
                    binding.tvMoney.text = String.format(
                        getString(R.string.str_mywallet_gold),
                        HappyUserPreferences.userInfo?.userinfo?.money?.toDouble()?.toInt().toString()
                    )
                }

                is ResultState.Loading -> {
                }

                is ResultState.Error -> {
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Null params from buyEvent are dropped without launching anything or telling the user.
     */
    private fun launchBillingFlow(params: BillingFlowParams?) {
        if (params != null) {
            billingClientLifecycle.launchBillingFlow(this, params)
        }
    }

}
