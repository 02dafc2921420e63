/*
 * Lists the episodes of a collection and marks the one that is playing. Each row shows the item's
 * name and gets a pink border with an orange title when its id equals
 * ShortPlayVideoPlayingProvider.playMID, or a gray border with a white title otherwise. A lock
 * icon shows when pays is 1. Because the highlight reads shared provider state, a change there
 * needs a rebind to appear.
 */
package com.nornevex.detail.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.detail.R
import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.databinding.ItemVideoCollectionViewBinding

class ShortPlayVideoCollectionAdapter: BaseQuickAdapter<MediaDetailEntry, ShortPlayVideoCollectionAdapter.VH>() {
    inner class VH(
        var parent: ViewGroup,
        var binding: ItemVideoCollectionViewBinding = ItemVideoCollectionViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: MediaDetailEntry?) {
        holder.binding.videoTitle.text = item?.name
        // A null item has a null id, which never equals the Int playMID, so it takes the gray
        // branch. Both branches set the background and the color because recycled views keep the
        // previous row's look.
        if (item?.id == ShortPlayVideoPlayingProvider.playMID){
            holder.binding.root.setBackgroundResource(R.drawable.border_radius_4_pink)
            holder.binding.videoTitle.setTextColor(holder.itemView.context.resources.getColor(com.nornevex.base.R.color.orange_ED0564))
        }else{
            holder.binding.root.setBackgroundResource(R.drawable.border_radius_4_gray)
            holder.binding.videoTitle.setTextColor(holder.itemView.context.resources.getColor(com.nornevex.base.R.color.white))
        }
        // Any pays value other than 1, and any null item, hides the lock.
        holder.binding.videoLocked.visibility = if (item?.pays == 1) View.VISIBLE else View.GONE
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
    /**
     * notifyDataSetChanged rebinds every row, but the highlight follows playMID, which this method
     * does not change.
     */
    fun setPlayingItem(position: Int){
        ShortPlayVideoPlayingProvider.playIndex = position
        notifyDataSetChanged()
    }
}
