/*
 * Shows RechargeBean offers as a single-choice list, with mChooseIndex holding the chosen position
 * and starting at the first row. setChoose moves the choice and rebinds the old and new rows, and
 * onBindViewHolder draws each row from its item and from whether its position equals mChooseIndex,
 * switching both the check state and the background.
 */
package com.nornevex.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.base.billing.RechargeBean
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ItemRechargeBinding

class ShortPlayRechargeAdapter() :
    BaseQuickAdapter<RechargeBean, ShortPlayRechargeAdapter.RechargeVH>() {

    var mChooseIndex = 0

    /**
     * Notifies the previous row first, so that it redraws unselected; for example, choosing 2
     * while 0 is chosen rebinds rows 0 and 2.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RechargeVH, position: Int, item: RechargeBean?) {
        // Rows 0 and 3 show the tvHot badge with a fixed label chosen by position, whatever the
        // item holds. Every other row hides the badge, so a recycled view does not keep it.
        holder.binding.tvHot.visibility = if(position == 0||position == 3) View.VISIBLE  else View.GONE
        if(position == 0){
            holder.binding.tvHot.text = "熱門"
        }
        if(position == 3){
            holder.binding.tvHot.text = "首充優惠"
        }
        holder.binding.textView.text = item?.title
        holder.binding.textView2.apply {
            text = item?.des
            // Hides the description when it is null or empty.
            visibility = if ((item?.des?.length ?: 0) > 0) View.VISIBLE else View.GONE
        }
        holder.binding.textView2.text = item?.des
        holder.binding.tvPrice.text = item?.price

        if (mChooseIndex == position) {
            holder.binding.imageView.isSelected = true
            holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_ture)
        } else {
            holder.binding.imageView.isSelected = false
            holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RechargeVH {
        return RechargeVH(parent)
    }

    inner class RechargeVH(var parent: ViewGroup, var binding: ItemRechargeBinding =
        ItemRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)
}
