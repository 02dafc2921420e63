/*
 * Shows either the user's coin recharge history or a single VIP-purchase entry in one list, chosen
 * by the detailType intent extra. For type 0 it asks DetailViewModel to load the history and fills
 * the adapter from the LiveData observer set up in initView. For any other type it builds one row
 * locally from the Google Play purchase kept in AppConfig. The adapter's empty view is kept off
 * until there is an outcome to show, so the placeholder only appears after data arrives.
 */
package com.nornevex.profile.recharge

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.base.base.GPayResult
import com.nornevex.base.config.AppConfig
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.utils.TimeformatUtils
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ActivityMoneydetailBinding
import com.nornevex.profile.recharge.adapter.ShortPlayMoneyDetailAdapter
import com.nornevex.profile.recharge.bean.RechargeDetailBean

@Route(path = "/user/rechargeDetail")
class ShortPlayMoneyDetailActivity :
    BaseViewBindingActivity<ActivityMoneydetailBinding>(ActivityMoneydetailBinding::inflate){
    var detailType = 0;
    var adapter: ShortPlayMoneyDetailAdapter? = null

    /**
     * Lazily obtained through ViewModelProvider with this activity as owner, so repeated calls
     * return the same DetailViewModel.
     */
    private val viewModel: DetailViewModel by lazy { ViewModelProvider(this).get(DetailViewModel::class.java)

    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapter = ShortPlayMoneyDetailAdapter()
        binding.rvMoneyDetail.layoutManager = LinearLayoutManager(this)
        binding.rvMoneyDetail.adapter = adapter
        adapter?.setEmptyViewLayout(this, R.layout.empty_view)
        adapter?.emptyView?.findViewById<TextView>(R.id.empty_tv)?.setText(this.getString(R.string.str_no_detail,))
        adapter?.emptyView?.findViewById<ImageView>(R.id.empty_iv)?.setImageResource(R.drawable.ic_menu_history)
        // Disabled so the "no detail" placeholder does not show while the first load is still
        // pending.
        adapter?.isEmptyViewEnable = false
        viewModel.rechargeRsLD.observe(this@ShortPlayMoneyDetailActivity){
            when(it){
                is ResultState.Success ->{
                    // The outer data is the NetResponse; a null body leaves the list unchanged and
                    // the empty view off.
                    it.data?.let {
                        adapter?.submitList(it.data)
                        // Enabled only after the list is submitted, so an empty server list now
                        // shows the placeholder.
                        adapter?.isEmptyViewEnable = true
                    }
                }
                is ResultState.Error ->{
                    // Errors are only logged; the list and empty view stay as they were.
                    Log.e("rechargeRsLD",it.error.toString())
                }
                is ResultState.Loading ->{
                    Log.e("rechargeRsLD","Loading")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).apply {
            transparentBar()
            hideBar(BarHide.FLAG_SHOW_BAR)
            init()
        }

        // A missing extra defaults to 0, the recharge history.
        detailType = intent.getIntExtra("detailType",0)
        binding.include.findViewById<TextView>(com.nornevex.base.R.id.tvTitle).setText(
            when (detailType) {
                0 -> {getString(R.string.title_money_detail)}
                1 -> {getString(R.string.title_vip_detail)}
                else -> getString(R.string.title_money_detail)
            }
        )

        binding.include.findViewById<View>(com.nornevex.base.R.id.ivBack).setOnClickListener {
            finish()
        }

        // Only type 0 goes to the network; any other value, such as 2, takes the local VIP branch
        // even though its title says money detail.
        if(detailType==0){
            viewModel.loadRechargeDetail()
        }else{
            // Enabled up front so the placeholder appears when no purchase is stored and nothing
            // is submitted.
            adapter?.isEmptyViewEnable = true
            val purchase: Purchase? = AppConfig.purchase
            if (purchase != null) {
                // The purchase's raw JSON is parsed only to read purchaseTime for the row's date.
                val gPayResult: GPayResult = Gson().fromJson<GPayResult>(
                    purchase.originalJson,
                    GPayResult::class.java
                )

                // A single entry with blank fields except the "VIP opened" label in the sixth slot
                // and the formatted purchase time in the seventh.
                adapter?.submitList(arrayListOf(RechargeDetailBean("","","","","",getString(R.string.title_vip_open), TimeformatUtils.stampToDate(gPayResult.purchaseTime),"","","","")))
            }
        }



    }


    override fun onDestroy() {
        super.onDestroy()

    }
}
