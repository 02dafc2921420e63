/*
 * Shows a bottom-sheet purchase dialog for one media item and decides whether it can be bought
 * from the stored wallet balance. In onViewCreated it reads the item's price and the cached
 * balance, then sets the pay button to buy or to go to recharge, and stores the
 * auto-buy-next-episode choice. Buying goes through PayViewModel.toBuy. The chargeResLD observer
 * shows a loading dialog while the request runs; on success it subtracts the price from the cached
 * user info, passes the video URL to VideoBuyListener and closes the sheet. The fragment is on
 * EventBus from onViewCreated until onDestroy, and the events it receives can refresh the wallet
 * or close the sheet. mediaDetailEntry must be set before the view is created, because the price
 * is read only there.
 */
package com.nornevex.detail.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nornevex.base.event.bean.SubjectGoodEvent
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.utils.HappyNumberUtils
import com.nornevex.base.utils.setClick
import com.nornevex.detail.R
import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.databinding.PayBottomViewBinding
import me.goldze.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout passed in must hold every view PayBottomViewBinding binds, since the binding is made
 * from whatever view this layout inflates.
 */
class ShortPlayPayBottomSheetFragment @JvmOverloads constructor(@LayoutRes private val contentLayoutId: Int =R.layout.pay_bottom_view) : BottomSheetDialogFragment() {
    var videoBuyListener: VideoBuyListener? = null
    /**
     * Whole-number price, parsed from mediaDetailEntry.price in onViewCreated; it stays 0 until
     * then.
     */
    var price = 0
    var payBottomViewBinding: PayBottomViewBinding? = null
    var mediaDetailEntry: MediaDetailEntry? = null
    var check = false
    /**
     * Whole-number wallet balance, set only by updateWallet and compared against price to choose
     * between buying and recharging.
     */
    private var money = 0
    /**
     * Created on first access, which is the chargeResLD observer in onViewCreated, and scoped to
     * this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[PayViewModel::class.java]
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(contentLayoutId, container, false)
        // Open the sheet fully expanded and keep it from being dragged, once the dialog has put the
        // view in its sheet container
        view?.post { view.parent?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it as View)
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } }
        return view
    }


    override fun getTheme() = com.nornevex.base.R.style.no_shadow_theme_dialog_black
    /**
     * The loading dialog is closed here too, so it does not stay on screen after the sheet goes
     * away.
     */
    override fun dismiss() {
        super.dismiss()
        dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroy; subjectGoodListener gets events only between
        // these two calls.
        EventBus.getDefault().register(this)
        payBottomViewBinding = PayBottomViewBinding.bind(view)
        payBottomViewBinding?.closeV.setClick {
            dismiss()
        }
        payBottomViewBinding?.close.setClick {
            dismiss()
        }
        payBottomViewBinding?.checkBox?.isChecked = check
        payBottomViewBinding?.checkBoxLayout.setClick {
            payBottomViewBinding?.checkBox?.isChecked = !(payBottomViewBinding?.checkBox?.isChecked?:false)
        }
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            check = isChecked
        }
        // price must be set before updateWallet below, which compares the balance against it.
        price = HappyNumberUtils.multiply(mediaDetailEntry?.price, "1").toInt()

        // The stored preference decides what the checkbox shows. The listener set next replaces
        // the earlier one, so from here on every toggle writes the preference.
        payBottomViewBinding?.checkBox?.isChecked = HappyUserPreferences.autoBuyNextEpisode
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            HappyUserPreferences.autoBuyNextEpisode = isChecked
        }
        // Flipping the box already fires the listener above, so the preference is written both by
        // that listener and by the line after the flip.
        payBottomViewBinding?.checkBoxLayout?.setClick {
            payBottomViewBinding?.checkBox?.isChecked = !(payBottomViewBinding?.checkBox?.isChecked?:false)
            HappyUserPreferences.autoBuyNextEpisode = payBottomViewBinding?.checkBox?.isChecked ?: false
        }

        updateWallet()
        payBottomViewBinding?.price?.text = "${price}"
        payBottomViewBinding?.subscription?.text = getString(R.string.subscription)
        payBottomViewBinding?.payOne.setClick {
            // An equal balance is enough. With money 30 and price 25 this buys, while with money
            // 20 it opens recharge.
            if (money >= price) {
                purchase()
            } else {
                HappyRouter.toRecharge()
            }
        }
        payBottomViewBinding?.subscription.setClick {
            HappyRouter.toOpenVip()
        }
        // Loading opens the loading dialog, while Success and Error both close it. Only Success
        // closes the sheet.
        viewModel.chargeResLD.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    //购买成功

                    var userInfo = HappyUserPreferences.userInfo
                    // A missing balance or price counts as 0.0. For a balance of "50" and a price
                    // of "12" the stored value becomes "38.0", because a Double is turned into
                    // text with its decimal part.
                    userInfo?.userinfo?.money =((userInfo?.userinfo?.money?.toDouble() ?: 0.0) - (mediaDetailEntry?.price?.toDouble() ?: 0.0)).toString()

                    HappyUserPreferences.updateUserInfo(userInfo)
                    dismissDialog()
                    ToastUtils.showShort(R.string.str_success_buy)
                    // The listener is called before dismiss, while the sheet is still attached.
                    videoBuyListener?.paySuccess(it.data?.videourl?:null)
                    dismiss()
                }

                is ResultState.Error -> {
                    ToastUtils.showShort(it.error.displayMessage.toString())
                    dismissDialog()
                }
                is ResultState.Loading -> {
                    showDialog()
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Spends wallet balance on this item. The item's price is sent as both pricebuy and priceq.
     */
    fun purchase() {
        // Ids are turned into text with toString, so a null pid, user id or entry id is sent as
        // the text "null".
        viewModel.toBuy(
            lx = "2",
            pid = mediaDetailEntry?.pid.toString(),
            uid = HappyUserPreferences.userInfo?.userinfo?.id.toString(),
            pricebuy = mediaDetailEntry?.price,
            namet = mediaDetailEntry?.name,
            img = "",
            priceq = mediaDetailEntry?.price,
            vippriceq = mediaDetailEntry?.vipprice,
            sum = "1",
            smid = mediaDetailEntry?.id.toString(),
            buytype = "余额"
        )
    }

    var loadingDialog: MaterialDialog? = null

    /**
     * Each Loading result builds a new dialog and replaces the reference to the old one. If the
     * fragment is detached, requireContext throws, and that error is only printed.
     */
    fun showDialog() {
        try {
            loadingDialog = MaterialDialog.Builder(requireContext())
                .canceledOnTouchOutside(true)
                .contentGravity(GravityEnum.CENTER)
                .backgroundColor(Color.TRANSPARENT)
                .customView(com.nornevex.base.R.layout.common_loading, false)
                .build()
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        // Type 0 rereads the balance after it changes elsewhere, and type 1 closes the sheet. Any
        // other type is ignored.
        if (subjectGoodEvent.type == 0) {
            updateWallet()
        } else if (subjectGoodEvent.type == 1) {
            dismiss()
        }
    }
    companion object {
        const val tag = "PayBottomSheetFragment"
    }

    fun updateWallet() {
        val money = HappyUserPreferences.userInfo?.userinfo?.money
        // The balance is parsed the same way as price, so both are compared as whole numbers.
        this.money = HappyNumberUtils.multiply(money, "1").toInt()
        payBottomViewBinding?.title?.text = getString(R.string.my_wallet, "${this.money.toString()}")
        Log.e("moneydetial","money:" + this.money + "___price:" +price);
        // The button is restyled on every call, so a refresh after a recharge can switch it from
        // the shortage look to the buy look. The arrow shows only in the shortage state.
        if (this.money >= price) {
            payBottomViewBinding?.payOne?.setBackgroundResource(R.drawable.bg_pay_one_background)
            payBottomViewBinding?.payOneText?.text = getString(R.string.to_buy_current)
            payBottomViewBinding?.payOneText?.setTextColor(
                ContextCompat.getColorStateList(
                    HappyApplicationContext.getContext(), com.nornevex.base.R.color.white
                )
            )
            payBottomViewBinding?.payOneArrow?.visibility = View.INVISIBLE
        } else {
            payBottomViewBinding?.payOne?.setBackgroundResource(R.drawable.bg_charge_border_radius22)
            payBottomViewBinding?.payOneText?.text = getString(R.string.gold_shortage)
            payBottomViewBinding?.payOneText?.setTextColor(
                ContextCompat.getColorStateList(
                    HappyApplicationContext.getContext(), com.nornevex.base.R.color.red_ED0564
                )
            )
            payBottomViewBinding?.payOneArrow?.visibility = View.VISIBLE
        }
    }
    interface VideoBuyListener{
        fun paySuccess(videoUrl: String?)
    }
}
