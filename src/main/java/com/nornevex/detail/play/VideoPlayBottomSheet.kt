/*
 * Shows the episodes of the media held by ShortPlayVideoPlayingProvider in a three-column grid
 * inside a bottom sheet, with a button that flips the list order. The dialog, its binding and the
 * click handlers are built only on the first initDialog call and reused after that. Every later
 * call shows the sheet again, resets the order to ascending and reloads the data from the
 * provider. Tapping an episode that is not already playing passes its id to the listener through
 * toPlayMid and closes the sheet.
 */
package com.nornevex.detail.play

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.base.utils.dp2px
import com.nornevex.base.utils.isActivityAlive
import com.nornevex.base.utils.screenHeight
import com.nornevex.base.utils.setClick
import com.nornevex.base.widget.HappyGridItemDecoration
import com.nornevex.detail.R
import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.databinding.VideoListBottomSheetBinding

class VideoPlayBottomSheet(val activity: Activity, var listener: OnVideoPlayListener? = null) {
    var dialog: BottomSheetDialog? = null
    var adapter = ShortPlayVideoCollectionAdapter()
    var binding: VideoListBottomSheetBinding? = null
    /**
     * When false the grid shows the provider's order, and when true it shows a reversed copy. Each
     * initDialog call sets it back to false.
     */
    var sortReversed = false
    var displayList = ArrayList<MediaDetailEntry>()

    fun refreshPlayingData() {
        // Copies the provider's data into a new list so that reversing or changing displayList
        // never reorders the provider's own data. A null mediaPlaying gives an empty grid.
        displayList = ArrayList<MediaDetailEntry>()
        displayList.addAll(ShortPlayVideoPlayingProvider.mediaPlaying?.data ?: ArrayList())
        adapter.submitList(displayList)
        binding?.title?.text = ShortPlayVideoPlayingProvider.mediaPlaying?.videodata?.name
    }

    /**
     * Swaps in the given entry at every position whose id matches, so those cells redraw with its
     * current state. A null entry changes nothing.
     */
    fun notifyIndexData(mediaPlayingItem: MediaDetailEntry?) {
        adapter.items.forEachIndexed { index, shortPlayVideoItem ->
            if (mediaPlayingItem != null && shortPlayVideoItem.id == mediaPlayingItem.id) {
                adapter.set(index, mediaPlayingItem)
            }
        }
    }

    fun showVideoList() {
        initDialog()
        dialog?.show()
    }

    /**
     * Always rebuilds the list from the provider instead of reversing the one on screen. For
     * example, with data [A, B, C] and sortReversed true the grid shows C, B, A, and toggling back
     * shows A, B, C rather than reversing twice.
     */
    fun applySortOrder() {
        if (sortReversed) {
            displayList = ArrayList<MediaDetailEntry>()
            displayList.addAll(ShortPlayVideoPlayingProvider.mediaPlaying?.data ?: ArrayList())
            displayList.reverse()
            adapter.submitList(displayList)
        } else {
            displayList = ArrayList<MediaDetailEntry>()
            displayList.addAll(ShortPlayVideoPlayingProvider.mediaPlaying?.data ?: ArrayList())
            adapter.submitList(displayList)
        }
        binding?.sort?.setImageResource(if (sortReversed) R.drawable.ic_pop_sort_down else R.drawable.ic_pop_sort_up)
    }


    fun initDialog() {
        if (dialog == null) {
            binding = VideoListBottomSheetBinding.inflate(LayoutInflater.from(activity))
            binding?.root?.let { rootView ->
                dialog = BottomSheetDialog(activity, com.nornevex.base.R.style.no_shadow_theme_dialog_black).also {
                    it.setContentView(rootView)
                    it.setCancelable(true)
                    it.setCanceledOnTouchOutside(true)
                    it.behavior.skipCollapsed = true
                    it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Fixes the sheet height at 60% of the screen, so a 2400 px screen gives a
                    // 1440 px sheet.
                    val maxH = (HappyApplicationContext.getContext().screenHeight() * 0.6).toInt()
                    val lp = rootView.layoutParams
                    lp.height = maxH
                    rootView.layoutParams = lp
                    it.setOnDismissListener { dialog ->
                        onDismiss(dialog)
                    }
                }
            }

            binding?.recyclerView?.layoutManager = GridLayoutManager(activity, 3)

            applySortOrder()

            val space = 10.dp2px()
            val large = 16.dp2px()
            binding?.recyclerView?.addItemDecoration(
                HappyGridItemDecoration(
                    large, large,
                    space, space,
                    space, space
                )
            )

            binding?.recyclerView?.adapter = adapter

            binding?.sort.setClick {
                sortReversed = !sortReversed
                applySortOrder()
            }

            binding?.closeV?.setClick {
                dialog?.dismiss()
            }
            binding?.close?.setClick {
                dialog?.dismiss()
            }

            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        if (activity.isActivityAlive()) {
            dialog?.show()
        }
        // Every opening starts in ascending order whatever the user chose last time, and
        // refreshPlayingData reloads the unreversed data to match the up-arrow icon.
        sortReversed = false
        binding?.sort?.setImageResource(R.drawable.ic_pop_sort_up)
        refreshPlayingData()
    }


    /**
     * An id of -1 stands in when the tapped position has no item. selIndex finds where the
     * currently playing id sits in the grid: it takes the last match, or stays 0 if there is none.
     * After the listener is told to play the new id, both the old and the new cells are redrawn.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
        try {
            val mediaDetailEntry = this.adapter.getItem(position)
            // 已在播放，不处理
            if (ShortPlayVideoPlayingProvider.isPlayingItemByMid(mediaDetailEntry?.id ?: -1)) return
            var selIndex = 0
            this.adapter.items.forEachIndexed { index, shortPlayVideoItem ->
                if (shortPlayVideoItem.id == ShortPlayVideoPlayingProvider.playMID) {
                    selIndex = index
                }
            }
            listener?.toPlayMid(mediaDetailEntry?.id ?: -1)
            this.adapter.notifyItemChanged(position)
            this.adapter.notifyItemChanged(selIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tapping the episode that is already playing returns before this line, so in that case
        // the sheet stays open. Any other tap closes it, even if an exception was caught.
        dialog?.dismiss()
    }

    private fun onDismiss(dialog: DialogInterface?) {
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    interface OnVideoPlayListener {
        fun toPlayIndex(index: Int, forcePlay: Boolean = false)
        fun toPlayMid(mid: Int, forcePlay: Boolean = false)
    }
}
