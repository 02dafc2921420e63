/*
 * Shows a list of RechargeDetailBean records with one row per record, each row inflated from
 * ItemMoneydetailBinding. onCreateViewHolder builds a holder that inflates its own binding, and
 * onBindViewHolder copies the record's fields into that row's text views.
 */
package com.nornevex.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.profile.databinding.ItemMoneydetailBinding
import com.nornevex.profile.recharge.bean.RechargeDetailBean

class ShortPlayMoneyDetailAdapter() :
    BaseQuickAdapter<RechargeDetailBean, ShortPlayMoneyDetailAdapter.MoneyDetailVH>() {

    override fun onBindViewHolder(holder: MoneyDetailVH, position: Int, item: RechargeDetailBean?) {
        holder.binding.tvPayType.text = item?.memo
        holder.binding.tvDate.text = item?.createtime
        // Joins jzt and money with no separator between them; a null item or null field is printed
        // by the string template as the text null.
        holder.binding.tvDes.text = "${item?.jzt}${item?.money}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MoneyDetailVH {
        return MoneyDetailVH(parent)
    }

    inner class MoneyDetailVH(var parent: ViewGroup, var binding: ItemMoneydetailBinding =
        ItemMoneydetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)
}
