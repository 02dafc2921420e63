/*
 * Shows videos as a horizontal row of cards, each sized to a third of the parent's width less a
 * margin. When isPageCut is true, updateData gives the whole list to a VideoListManager and shows
 * only its next chunk of six, and updateNext moves on to the following chunk. When it is false,
 * the whole list is shown. Tapping a card routes to the video play screen with that video's id and
 * image.
 */
package com.nornevex.home.ui.main.comp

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
import com.nornevex.home.R

class HomeCompVideoAdaptor(private val context: Context) :
    RecyclerView.Adapter<HomeCompVideoAdaptor.SearchItemViewHolder>() {
    private var items: List<BaseVideoInfo>? = null
    /**
     * Read on every updateData and updateNext call, so set it before passing data; when false,
     * updateNext only refreshes the list.
     */
    var isPageCut = true
    private var listManager = VideoListManager()


    fun updateData(data: List<BaseVideoInfo>?) {
        if (isPageCut) {
            listManager.videoList = data
            // With ten videos, the first chunk is items 0–5, and the next updateNext shows 6–9
            // then 0–1.
            items = listManager.getNextChunk()
        } else {
            items = data
        }
    }

    fun updateNext() {
        if (isPageCut) {
            items = listManager.getNextChunk()
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val videoInfo = items?.get(position)
        holder.bindItem(videoInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.home_view_productlist_horizontal, parent, false)
        // If the parent is 1000 px and getDP() times 8 is 24, each card is 976 / 3 = 325 px wide.
        val width =
            (parent.width.toFloat() - (HappyGlobals.Screen.getDP() * 8) ).toInt() / 3
        view.layoutParams.width = width
        return SearchItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(baseVideoInfo: BaseVideoInfo?) {
            val textTitle = itemView.findViewById<TextView>(R.id.search_item_text)
            textTitle.text = baseVideoInfo?.text

            val imageView = itemView.findViewById<ImageView>(R.id.search_item_image)
            Glide.with(itemView.context).load(baseVideoInfo?.img).into(imageView)

            // The listener is set anew on every bind, so a recycled card opens the video it now
            // shows; a null item sends id 0 and an empty image.
            itemView.setOnClickListener {
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withInt("player_video_id", baseVideoInfo?.id ?: 0 )
                    .withString("player_video_img", baseVideoInfo?.img ?: "")
                    .navigation(imageView.context)
            }

            val originalText = itemView.context.getString(com.nornevex.base.R.string.update_to_nummber)
            itemView.findViewById<TextView>(R.id.label_update).text = String.format(originalText, baseVideoInfo?.sum)
        }
    }

}
