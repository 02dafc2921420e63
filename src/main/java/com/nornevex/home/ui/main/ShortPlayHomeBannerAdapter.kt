/*
 * Shows BannerInfo items in a banner carousel. Each item is a full-size, center-cropped ImageView
 * filled by Glide. Binding reads a video id from the item's link and sets a click that opens the
 * video play route with that id.
 */
package com.nornevex.home.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.nornevex.base.R
import com.nornevex.home.ui.main.dto.BannerInfo
import com.youth.banner.adapter.BannerAdapter

class ShortPlayHomeBannerAdapter(bannerList: List<BannerInfo>) : BannerAdapter<BannerInfo, ShortPlayHomeBannerAdapter.BannerViewHolder>(bannerList) {
    
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }
    
    override fun onBindView(holder: BannerViewHolder?, data: BannerInfo?, position: Int, size: Int) {
        // 使用Glide加载图片
        holder?.imageView?.let { imageView ->
            Glide.with(imageView)
                .load(data?.src)
                .placeholder(R.drawable.placeholder_image)
                .into(imageView)
        }

        // videoCode  data.link Bannner:1 例子
        val videoCode = data?.link?.split(":")?.getOrNull(1)?.toIntOrNull() ?: 0
        // 设置点击事件 触发打开 视频播放
        holder?.imageView?.setOnClickListener {
            // The id is captured at bind time. Rebinding a recycled holder replaces this listener,
            // so clicks always use the latest item.
            startVideoDetail(videoCode, holder, it)
        }
    }

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
    
    companion object {
        private fun startVideoDetail(videoId: Int, holder: BannerViewHolder?, view: View) {
            // The id is passed as the extra "player_video_id".
            val postcard = ARouter.getInstance().build("/detail/video_play_activity").withInt("player_video_id", videoId)
            postcard.navigation(holder?.imageView?.context)
        }
    }
}
