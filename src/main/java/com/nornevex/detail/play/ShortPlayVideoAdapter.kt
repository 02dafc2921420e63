/*
 * Binds MediaDetailEntry items to VideoPlayDetailViewBinding rows through BaseQuickAdapter.
 * onCreateViewHolder builds a holder that inflates the layout, and onBindViewHolder only loads the
 * item's image into the cover view.
 */
package com.nornevex.detail.play

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.base.glide.GlideImageUtils
import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.databinding.VideoPlayDetailViewBinding

class ShortPlayVideoAdapter :
    BaseQuickAdapter<MediaDetailEntry, ShortPlayVideoAdapter.VideoPlayVH>() {
    inner class VideoPlayVH(
        var parent: ViewGroup,
        var binding: VideoPlayDetailViewBinding = VideoPlayDetailViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onBindViewHolder(holder: VideoPlayVH, position: Int, item: MediaDetailEntry?) {
        // item is nullable in this override, so img may be passed on as null.
        GlideImageUtils.load(item?.img,holder.binding.ivCover)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoPlayVH {
        return VideoPlayVH(parent)
    }

}
