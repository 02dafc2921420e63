/*
 * Shows VipBean plans as a single-choice list on the same item layout as the recharge list, with
 * mChooseIndex holding the chosen position and starting at the first row. setChoose rebinds the
 * old and new rows, and onBindViewHolder marks the chosen row through imageView selection and its
 * own background.
 */
package com.nornevex.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.base.billing.VipBean
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ItemRechargeBinding

class VipOpenAdapter() :
    BaseQuickAdapter<VipBean, VipOpenAdapter.RechargeVH>() {

    var mChooseIndex = 0

    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RechargeVH, position: Int, item: VipBean?) {
        // Only row 0 gets the tvHot badge with a fixed label; every other row hides it so a
        // recycled view does not keep it.
        holder.binding.tvHot.visibility = if(position == 0) View.VISIBLE  else View.GONE
        if(position == 0){
            holder.binding.tvHot.text = "最多人選擇"
        }
        holder.binding.textView.text = item?.title
        holder.binding.textView2.text = item?.des
        holder.binding.tvPrice.text = item?.price

        // Both branches set the selection state and the background, because holders are reused
        // across positions and would otherwise keep the last row's look.
        if (mChooseIndex == position) {
            holder.binding.imageView.isSelected = true
            holder.binding.clParent.setBackgroundResource(R.drawable.bg_vipopen_ture)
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
