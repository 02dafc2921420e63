/*
 * Lists pay type names as single-choice rows, where mChooseIndex marks the chosen position and
 * starts at the first row. setChoose moves that mark and asks for both affected rows to rebind,
 * and onBindViewHolder then sets each row's imageView selected state by comparing its position
 * with mChooseIndex.
 */
package com.nornevex.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ItemPaytypeBinding

class ShortPlayPayTypeAdapter() :
    BaseQuickAdapter<String, ShortPlayPayTypeAdapter.PayTypeVH>() {

    var mChooseIndex = 0

    fun setChoose(position: Int) {
        // The old row is notified before the index changes so that it rebinds unselected; choosing
        // the row already chosen notifies that row twice.
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: PayTypeVH, position: Int, item: String?) {
        holder.binding.tvPayType.text = item
        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
        holder.binding.imageView.isSelected = mChooseIndex == position
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PayTypeVH {
        return PayTypeVH(parent)
    }

    inner class PayTypeVH(var parent: ViewGroup, var binding: ItemPaytypeBinding =
        ItemPaytypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)
}
