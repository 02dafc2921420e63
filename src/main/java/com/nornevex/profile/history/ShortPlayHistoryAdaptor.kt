/*
 * Shows video rows in a list and supports a selection mode. In that mode each row shows a tick
 * reflecting whether its item is in mChooseList. The toggle, select-all and cancel methods change
 * mChooseList and then refresh the rows so the ticks match. changeChooseItem and cleanChoose
 * change the selection without refreshing the rows.
 */
package com.nornevex.profile.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.profile.databinding.ViewHistoryListItemBinding

class ShortPlayHistoryAdaptor: BaseQuickAdapter<BaseVideoInfo,ShortPlayHistoryAdaptor.HistoryVH>(){
    var mChooseIndex = 0
    var mChooseModel = false
    /**
     * Holds item references, and contains and remove use the items' equals, so two equal items
     * count as one selection.
     */
    var mChooseList: MutableList<BaseVideoInfo> = mutableListOf<BaseVideoInfo>()
    /**
     * Flips the item at index in or out of the selection and redraws only that row. Nothing
     * happens if getItem yields null.
     */
    fun addChooseItem(index: Int) {

        val item = getItem(index)
        if (item != null) {
            if (!mChooseList.contains(item)) {
                mChooseList.add(item)
            } else {
                mChooseList.remove(item)
            }
            notifyItemChanged(index)
        }
    }

    fun cancelAllChoose() {
        mChooseList.clear()
        notifyDataSetChanged()
    }
    fun chooseAll() {
        mChooseList.clear()
        // The selection becomes a copy of every current item, so items added later are not chosen.
        mChooseList.addAll(items)
        notifyDataSetChanged()
    }

    fun setChooseModel(chooseModel: Boolean) {
        this.mChooseModel = chooseModel
        // Leaving selection mode drops the selection, so re-entering it starts with nothing
        // chosen.
        if(!chooseModel) mChooseList.clear()
        notifyDataSetChanged()
    }

    inner class HistoryVH(var parent: ViewGroup,var binding: ViewHistoryListItemBinding = ViewHistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(
        binding.root
    )
    override fun onBindViewHolder(holder: HistoryVH, position: Int, item: BaseVideoInfo?) {
        holder.binding.historyItemText.text = item?.vname
        holder.binding.historyLabelUpdate.text = item?.mname
        holder.binding.historyLabelWatched.text = item?.dqname
        Glide.with(context).load(item?.img).into(holder.binding.historyItemImage)
        if(mChooseModel) {
            holder.binding.ivChoose.visibility = View.VISIBLE
            // A null item is never in the list, so its tick shows unselected.
            holder.binding.ivChoose.isSelected = mChooseList.contains(item)
        } else {
            holder.binding.ivChoose.visibility = View.GONE
            holder.binding.ivChoose.isSelected = false
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): HistoryVH {
        return HistoryVH(parent)
    }
    // Drops chosen entries that are no longer among the adapter's items
    fun changeChooseItem() {
        // Call this after the items change to prune stale selections. For example, chosen [A, B]
        // with items [B, C] leaves [B].
        mChooseList.removeAll {
            if(items.contains(it)) {
                return@removeAll false
            }else
                return@removeAll true
        }
    }

    /**
     * Does not notify the adapter, so visible ticks stay until the rows are bound again.
     */
    fun cleanChoose() {
        mChooseList.clear()
    }

    fun getChooseModel(): Boolean {
        return mChooseModel
    }

}
