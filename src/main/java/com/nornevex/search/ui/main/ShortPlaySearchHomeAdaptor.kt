/*
 * Grid adapter for search results. The fragment hands it a list through updateData and then calls
 * notifyDataSetChanged itself. Each item shows the title text, a Glide-loaded cover and an update
 * count. Tapping an item routes to the video player with the item's id and cover.
 */
package com.nornevex.search.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.base.global.HappyGlobals
import com.nornevex.search.R

class ShortPlaySearchHomeAdaptor(val context: Context)
    : RecyclerView.Adapter<ShortPlaySearchHomeAdaptor.SearchItemViewHolder>() {

    /**
     * Holds the reference as given; changes to it do not appear until the caller notifies the
     * adapter.
     */
    var items: List<BaseVideoInfo>? = null

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(baseVideoInfo: BaseVideoInfo?) {

            // 设置搜索结果内容
            itemView.findViewById<TextView>(R.id.search_item_text).text = baseVideoInfo?.text
            val bgView = itemView.findViewById<ImageView>(R.id.search_item_image)
            Glide.with(itemView.context).load(baseVideoInfo?.img).into(bgView)

            // 点击列表项的操作
            itemView.setOnClickListener{v->
                openVideoPlayer(baseVideoInfo,bgView,v)
            }

            // 更新状态：显示更新集数
            val format: String = itemView.context.getString(com.nornevex.base.R.string.update_to_nummber)
            val textView:TextView = itemView.findViewById(R.id.label_update)
            // The sum fills the resource's format placeholder and shows the episode count the item
            // has been updated to.
            textView.text = String.format(format,baseVideoInfo?.sum)

        }

        // 跳转到播放页面
        private fun openVideoPlayer(videoInfo: BaseVideoInfo?, imageView: ImageView, view: View) {
            ARouter.getInstance().build("/detail/video_play_activity")
                .withInt("player_video_id", videoInfo?.id ?: 0)
                .withString("player_video_img", videoInfo?.img?:"")
                .navigation(imageView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_search_productlist_grid, parent, false)

        // Three columns share the parent width minus a margin of 8 dp. With a parent of 1080 px
        // and a density of 3, (1080 - 24) / 3 gives 352 px per item. The 3 must match the
        // fragment's column count.
        val targetWidth = (parent.width - HappyGlobals.Screen.getDP() * 8).toInt() / 3
        view.layoutParams.width = targetWidth

        return SearchItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // items is non-null whenever this runs, because getItemCount reports 0 for a null list.
        holder.bindItem(items?.get(position))
    }

    override fun getItemCount() = items?.size ?: 0

    fun updateData(data: List<BaseVideoInfo>?) {
        items = data
    }

}
