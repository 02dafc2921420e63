/*
 * Shows search results as rows of video entries. The adaptor reads rows from the
 * SearchResponseData it was last given, and each view holder fills in the title text, cover image,
 * update label and tap action. updateData only swaps the stored reference, so callers must notify
 * the adaptor afterwards, as the search fragment does.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.example.firebase.eventPoint.FireBaseUtils
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.base.global.HappyGlobals
import com.nornevex.search.R
import com.nornevex.search.dto.SearchResponseData
import android.os.Bundle

class ShortPlaySearchResultAdaptor(val context: Context?) : RecyclerView.Adapter<ShortPlaySearchResultAdaptor.SearchItemViewHolder>() {

    /**
     * Null data, or data with null rows, gives zero items.
     */
    var searchData: SearchResponseData? = null
    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // The position always falls below getItemCount, so get stays within rows; a null entry
        // binds with every field missing.
        holder.bindItem(searchData?.rows?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_productlist_list, parent, false)

        return SearchItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchData?.rows?.size ?: 0
    }

    fun updateData(data: SearchResponseData?) {
        this.searchData = data
    }

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(baseVideoInfo: BaseVideoInfo?) {

            itemView.findViewById<TextView>(R.id.search_item_text).text = baseVideoInfo?.text
            val imageView =itemView.findViewById<ImageView>(R.id.search_item_image)

            // The width is a fifth of the screen after subtracting 16 × getDP(). With
            // getScreenWidth() 1080 and getDP() 3, that is (1080 − 48) / 5 = 206.4, which toInt
            // truncates to 206 pixels.
            val width = (HappyGlobals.Screen.getScreenWidth() - 8 * 2 * HappyGlobals.Screen.getDP())/5
            imageView.layoutParams.width = width.toInt()

            Glide.with(itemView.context)
                .load(baseVideoInfo?.img)
                .apply(RequestOptions.placeholderOf(com.nornevex.base.R.drawable.placeholder_image)) // 占位图
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)

            // A tap opens the video play route with the row's id (0 when missing) and image (empty
            // when missing). It then logs a search_jump Firebase event carrying the row's name
            // rather than its displayed text.
            itemView.setOnClickListener { view: View? ->
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withInt("player_video_id", baseVideoInfo?.id ?: 0)
                    .withString("player_video_img", baseVideoInfo?.img ?: "")
                    .navigation(itemView.context)

                // 发送 Firebase 搜索跳转事件
                FireBaseUtils.instance.fireBaseEvent("search_jump", Bundle().apply {
                    putString("search_jump_content", baseVideoInfo?.name)
                })
            }

            val updateText = itemView.context.getString(com.nornevex.base.R.string.update_to_nummber)

            // Inserts sum into the update_to_nummber string resource to fill the update label.
            itemView.findViewById<TextView>(R.id.label_update).text = String.format(updateText, baseVideoInfo?.sum)
        }


    }

}
