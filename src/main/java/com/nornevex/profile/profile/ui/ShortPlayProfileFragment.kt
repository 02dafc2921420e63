/*
 * Shows the user's profile screen: an ID, a coin balance, a VIP card and a column of menu rows
 * built from profileActions, where one row toggles the auto-buy-next-episode preference. initData
 * registers the observers and loads the user detail, and initView inflates the cards and rows. On
 * the billing side, a purchase event starts a server order, the order result triggers a notify
 * call, and notify success reloads the user detail so the balance refreshes. notifyPurchase
 * carries the purchase from the purchase event to the order result. onResume and onHiddenChanged
 * reload the detail; onResume also checks VIP state and pending purchases again after a short
 * delay.
 */
package com.nornevex.profile.profile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.example.firebase.eventPoint.EventPointUtil
import com.google.gson.Gson
import com.nornevex.base.base.GPayResult
import com.nornevex.base.base.ShortPlayBaseViewBindingFragment
import com.nornevex.base.base.UserData
import com.nornevex.base.billing.BillingClientLifecycle
import com.nornevex.base.billing.VipViewModel
import com.nornevex.base.config.AppConfig
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.utils.HappyCacheDataUtils
import com.nornevex.base.utils.HappyShareUtils
import com.nornevex.base.utils.TimeformatUtils
import com.nornevex.base.utils.dp2px
import com.nornevex.base.utils.setClick
import com.nornevex.profile.ProfileItemAction
import com.nornevex.profile.R
import com.nornevex.profile.databinding.FragmentProfileBinding
import com.nornevex.profile.databinding.ItemPrileActionViewBinding
import com.nornevex.profile.model.ProfileViewModel
import com.nornevex.profile.model.RechargeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.utils.ToastUtils

/**
 * Registers this fragment with ARouter under this path so other screens can navigate to it.
 */
@Route(path = "/user/me")
class ShortPlayProfileFragment :
    ShortPlayBaseViewBindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    /**
     * Holds the auto-buy row's switch so onResume can resync it with the stored preference; stays
     * null until initView finds that row.
     */
    private var autoBuySwitch: Switch? = null

    /**
     * The rows are built when the fragment is constructed, so titles come from the application
     * context rather than the fragment's. The action lambdas capture the fragment and only run
     * later on a row click, when context and lifecycleScope are available.
     */
    private var profileActions = arrayListOf<ProfileItemAction>(
        ProfileItemAction().apply {
            resId = R.drawable.ic_menu_track
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_track)
            action = {
                HappyRouter.toFollow()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.ic_my_menu_history
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_history)
            action = {
                HappyRouter.toHistory()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.ic_menu_auto_buy_next
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_auto_buy_video)
            line = true
            // This row has no action; a click on it flips its switch instead, as handled in
            // initView.
            switchButton = true
        },
        ProfileItemAction().apply {
            resId = R.drawable.ic_menu_share
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_share_friend)
            action = {
                context?.let {
                    HappyShareUtils.shareTxt(
                        it,
                        "https://play.google.com/store/apps/details?id=${it.packageName}"
                    )
                }
                EventPointUtil.clickShareFriend()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.ic_menu_feedback
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_feedback)
            action = {
                HappyRouter.toFeedback()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.ic_menu_clean_cache
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_clean_cache)
            action = {
                lifecycleScope.launch(Dispatchers.IO) {
                    HappyCacheDataUtils.clearAllCache(context)
                }
                ToastUtils.showShort(R.string.clean_success)
                EventPointUtil.clickClearCache()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.ic_menu_about
            title = HappyApplicationContext.getContext()
                .getString(R.string.title_menu_about)
            action = {
                HappyRouter.toAbout()
            }
        }
    )

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val vipViewModel: VipViewModel by lazy {
        ViewModelProvider(this).get(VipViewModel::class.java)
    }

    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * Written by the purchase observer and read when the order result arrives.
     */
    var notifyPurchase: Purchase? = null

    /**
     * Assigned in setupObservers, which initData calls. onResume reads it, so initData must run
     * first or access throws UninitializedPropertyAccessException.
     */
    private lateinit var billingLifecycle: BillingClientLifecycle

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)

        // The observers go in before the first load, so the purchase, order and notify chain is
        // ready before any result arrives.
        setupObservers()

        viewModel.loadUserDetail()
        // Success passes userinfo, which may be null at any level, to updateUserInfo; Error and
        // Loading are only logged.
        viewModel.profileRsLD.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    updateUserInfo(it.data?.data?.userinfo)
                }

                is ResultState.Error -> {
                    Log.e("ProfileFragment", it.error.toString())
                }

                is ResultState.Loading -> {
                    Log.e("ProfileFragment", "Loading")
                }

            }
        }
    }


    override fun initView() {
        binding.goldCoinView.apply {
            root.setBackgroundResource(R.drawable.bg_vip)
            name.text = getString(R.string.gold_coin_content)
            icon.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.icon_gold)
            // The coin card shows "0" until updateUserInfo fills in the real balance.
            des.text = getString(R.string.gold_coin_des, "0")
        }
        binding.vipView.apply {
            root.setBackgroundResource(R.drawable.bg_goldcoin)
            name.text = getString(R.string.vip_content)
            des.text = getString(R.string.vip_des)
        }

        binding.goldCoinView.apply {
            name.setTextColor(resources.getColor(com.nornevex.base.R.color.red_ED0564))
            des.setTextColor(resources.getColor(com.nornevex.base.R.color.color_ED72A4))
        }
        binding.vipView.apply {
            name.setTextColor(resources.getColor(com.nornevex.base.R.color.color_B940FF))
            des.setTextColor(resources.getColor(com.nornevex.base.R.color.color_E0ABFF))
        }

        binding.goldCoinView.root.setClick {
            HappyRouter.toRecharge()
            EventPointUtil.clickRecharge()
        }
        binding.vipView.root.setClick {
            HappyRouter.toOpenVip()
            EventPointUtil.clickSubscribe()
        }
        // Clearing the container first keeps rows from piling up if initView runs again for a new
        // view.
        binding.itemActionContainer.removeAllViews()
        profileActions.forEach { action ->
            action.profileBinding = ItemPrileActionViewBinding.inflate(layoutInflater, null, false)
            action.profileBinding?.icon?.setImageResource(action.resId)
            if (action.switchButton) {
                // The auto-buy switch is picked out by comparing the row title with the same
                // string resource.
                if (action.title == getString(R.string.title_menu_auto_buy_video)) {
                    autoBuySwitch = action.profileBinding?.switchBtn
                }
                action.profileBinding?.switchBtn?.visibility = View.VISIBLE
                action.profileBinding?.switchBtn?.isChecked = HappyUserPreferences.autoBuyNextEpisode
            }
            action.profileBinding?.leftTx?.text = action.title
            action.profileBinding?.root?.setClick {
                if (action.switchButton) {
                    action.profileBinding?.switchBtn?.let {
                        // A checked switch gives openSwitch true and is set to false; an unchecked
                        // one becomes true. The preference is then written from the new state, and
                        // the change listener writes the same value as well.
                        val openSwitch =
                            action.profileBinding != null && it.isChecked
                        it.isChecked = !openSwitch
                    }
                    HappyUserPreferences.autoBuyNextEpisode =
                        action.profileBinding?.switchBtn?.isChecked ?: false
                } else {
                    action.action.invoke()
                }
            }
            // The listener is attached after the initial isChecked is set above, so filling in
            // the stored value does not write the preference back.
            action.profileBinding?.switchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
                onAutoBuyChanged(buttonView, isChecked)
            }
            action.profileBinding?.root?.let { root ->
                binding.itemActionContainer.addView(root)
            }
            // Sets the row to 52 dp in pixels. This works only after addView; before it
            // layoutParams is null and the safe call would skip the assignment.
            action.profileBinding?.root?.layoutParams?.height = 52.dp2px()

        }

    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        billingLifecycle = vipViewModel.billingClientLifecycle
        // As a lifecycle observer, BillingClientLifecycle receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(vipViewModel.billingClientLifecycle)
        // After a short delay, query VIP state and pending purchases on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits 300 ms off the main thread, then runs the VIP query and the pending-purchase
            // check on the main thread.
            delay(300)
            withContext(Dispatchers.Main) {
                vipViewModel.query()
                billingLifecycle.checkPurchases()
            }
        }

        // Each purchase in the batch overwrites notifyPurchase, so a later order success is paired
        // with the last purchase in the batch. Only purchases whose productId matches a pid in
        // RechargeUtils.getRechargeList() start a payGoogle order. Other purchases leave nothing to
        // confirm.
        billingLifecycle.purchaseUpdateEvent.observe(this) { purchaseResultList ->
            purchaseResultList.forEach {
                notifyPurchase = it
                val rechargeList = RechargeUtils.getRechargeList()
                // Gson maps the purchase's originalJson to GPayResult to read its productId.
                val payResult =
                    Gson().fromJson(it.originalJson, GPayResult::class.java)
                rechargeList.forEach { recharge ->
                    if (payResult.productId == recharge.pid) {
                        // Sends the total of the matching recharge entry; if several entries share
                        // a pid, each one starts an order.
                        viewModel.payGoogle(recharge.total)
                    }
                }
            }

        }
        viewModel.order.observe(
            this
        ) {
            when (it) {
                is ResultState.Success -> {
                    // If out_trade_no is null, toString yields the text "null", and that text is
                    // what gets sent on.
                    val outTradeNo = it.data?.data?.out_trade_no.toString()
                    // A success with no stored purchase does nothing; Error and Loading are
                    // ignored here and in the notify observer.
                    notifyPurchase?.let { purchase ->
                        val payResult = Gson().fromJson(
                            purchase.originalJson,
                            GPayResult::class.java
                        )
                        viewModel.getNotifyGoogle(
                            outTradeNo,
                            purchase.signature, purchase.originalJson,
                            payResult
                        )
                    }

                }

                is ResultState.Error -> {

                }

                is ResultState.Loading -> {

                }
            }
        }
        viewModel.notifyGoogle.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // Reloads once the server has been notified, so the coin balance reflects the
                    // purchase.
                    viewModel.loadUserDetail()
                }

                is ResultState.Error -> {

                }

                is ResultState.Loading -> {

                }

            }
        }
        vipViewModel.isVip.observe(this) {
            if (it) {
                binding.icVip.visibility = View.VISIBLE
                binding.vipView.name.text = getString(R.string.is_vip_content)
                // The expiry text uses the stored AppConfig.purchase's productId and purchaseTime
                // against the VIP list; with no stored purchase, the description keeps its
                // previous text.
                AppConfig.purchase?.let { purchase ->
                    val payResult =
                        Gson().fromJson(purchase.originalJson, GPayResult::class.java)
                    binding.vipView.des.text =
                        getString(R.string.vip_time) + TimeformatUtils.getVipDate(
                            payResult.productId,
                            RechargeUtils.getVIPList(),
                            payResult.purchaseTime
                        )
                }
            } else {
                // Without VIP, the card goes back to the default texts set in initView.
                binding.icVip.visibility = View.GONE
                binding.vipView.name.text = getString(R.string.vip_content)
                binding.vipView.des.text = getString(R.string.vip_des)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment that is hidden and shown again does not get onResume, so the detail is
        // reloaded here when it becomes visible.
        if (!hidden) {
            viewModel.loadUserDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadUserDetail()
        // The preference may have changed on another screen. Setting isChecked here fires the
        // change listener, which writes the same value back.
        autoBuySwitch?.isChecked = HappyUserPreferences.autoBuyNextEpisode
        lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main) {
                vipViewModel.query()
                billingLifecycle.checkPurchases()
            }
        }
    }

    /**
     * A null userInfo leaves every view unchanged.
     */
    fun updateUserInfo(userInfo: UserData?) {
        userInfo?.let {
            binding.goldCoinView.des.text = getString(
                R.string.gold_coin_des, "0"
            )
            // Shows the user ID after an "ID:" prefix.
            binding.userName.text = String.format("ID:%s", it.id)
            binding.goldCoinView.des.text =
                getString(
                    R.string.gold_coin_des,
                    it.money.toDouble().toInt().toString()
                )
        }

    }

    private fun onAutoBuyChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        HappyUserPreferences.autoBuyNextEpisode = isChecked
    }

}
