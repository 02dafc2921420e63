/*
 * Shows a single-column list of video items with an edit mode for choosing several items and
 * deleting them. View references are looked up in initViewObservable, and the click handlers read
 * them through safe calls, so they do nothing until that lookup has run. Loaded data reaches the
 * list through handleDataSuccess and showData. The tvEdit and llEdit visibilities switch between
 * the normal state and the choose state. onEditClick enters the choose state, and onBackClick or a
 * delete tap leaves it. The adaptor's mChooseList and the selected flag on ivAllChoose together
 * hold the current selection.
 */
package com.nornevex.profile.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.base.ui.ShortPlayBaseHappyFragment
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.base.utils.setClick
import com.nornevex.profile.BR
import com.nornevex.profile.R
import com.nornevex.profile.databinding.FragmentShowfollowBinding
import com.nornevex.profile.history.HistoryModel
import com.nornevex.profile.history.ShortPlayHistoryAdaptor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.utils.ToastUtils

class ShortPlayShowFollowFragment: ShortPlayBaseHappyFragment<FragmentShowfollowBinding, ShortPlayShowFollowModel, HistoryModel>() {

    /**
     * A span count of 1 makes the staggered grid a plain vertical list.
     */
    private val spanCount = 1
    private var historyList : RecyclerView?  = null
    private var editView : TextView? = null
    private var adaptor: ShortPlayHistoryAdaptor? = null
    private var titleView : TextView? = null
    private var ivBack : ImageView? = null
    private var llEdit  : LinearLayout? = null
    private var ivAllChoose :ImageView? = null
    private var ivDelete: ImageView? = null
    /**
     * Holds a copy of the adaptor's choices taken when delete is tapped, so the success callback
     * removes exactly the items whose ids were sent.
     */
    private var mSelectedItems = mutableListOf<BaseVideoInfo>()

    companion object {
        fun newInstance(): ShortPlayShowFollowFragment = ShortPlayShowFollowFragment()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_showfollow
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The delete handler casts viewModel to ShortPlayShowFollowModel, so this must keep returning
     * that type.
     */
    override fun initViewModel(): ShortPlayBaseHappyViewModel<HistoryModel> {
        return ViewModelProvider(
            this
        )[ShortPlayShowFollowModel::class.java]
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // These lookups use the fragment's root view; if it is null, every field stays null and
        // the later safe calls do nothing.
        historyList = view?.findViewById(R.id.history_list)
        titleView = view?.findViewById(R.id.tvTitle)
        ivBack = view?.findViewById(R.id.ivBack)
        editView = view?.findViewById(R.id.tvEdit)
        llEdit = view?.findViewById(R.id.llEdit)
        ivAllChoose = view?.findViewById(R.id.ivAllChoose)
        ivDelete = view?.findViewById(R.id.ivDelete)

        // 创建布局管理器
        val gridLayoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // 设置布局管理器
        historyList?.layoutManager = gridLayoutManager
        // 预加载行项目以提高性能
        gridLayoutManager.isItemPrefetchEnabled = true
        // 创建适配器
        adaptor = ShortPlayHistoryAdaptor()
        // 设置适配器
        historyList?.adapter = adaptor
        // The empty view is set up only while a context is attached, and it shows the no-track
        // text and image when the list has no rows.
        context?.let {
            adaptor?.setEmptyViewLayout(it,R.layout.empty_view)
            adaptor?.emptyView?.findViewById<TextView>(R.id.empty_tv)?.text = getString(R.string.str_no_track)
            adaptor?.emptyView?.findViewById<ImageView>(R.id.empty_iv)?.setImageResource(R.drawable.ic_empty_sf_history)
            adaptor?.isEmptyViewEnable = true
        }

        titleView?.text = getString(R.string.str_track)
        ivBack?.setImageResource(R.drawable.ic_title_follow_back)
        ivBack?.setOnClickListener {
            onBackClick(it)
        }

        editView?.setOnClickListener {
            onEditClick(it)
        }

        // Toggles between choosing all items and choosing none; with 5 items, choosing all formats
        // the title with 5, and clearing formats it with 0.
        ivAllChoose.setClick{ it ->
            if (ivAllChoose?.isSelected == false) {
                ivAllChoose?.isSelected = true
                adaptor?.chooseAll()
                titleView?.text = String.format(getString(R.string.str_choose_item), adaptor?.items?.size)
            } else {
                ivAllChoose?.isSelected = false
                adaptor?.cancelAllChoose()
                titleView?.text = String.format(getString(R.string.str_choose_item), 0)
            }

        }

        ivDelete.setClick({
            mSelectedItems.clear()
            mSelectedItems.addAll(adaptor?.mChooseList ?: mutableListOf())
            // The ids are joined with a trailing comma, so ids 3 and 7 give "3,7,"; an empty
            // selection sends an empty string.
            var videoIds = ""
            mSelectedItems.forEach {
                videoIds += it.id.toString() + ","
            }

            (viewModel as ShortPlayShowFollowModel).doDeleteAll(videoIds){ suc ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (suc) {
                        mSelectedItems.forEach {
                            adaptor?.remove(it)
                        }
                        // If the deletion empties the list, the edit button is disabled.
                        updateEditState(adaptor?.items.isNullOrEmpty())
                        // The success toast appears only when at least one item was actually
                        // selected.
                        if (mSelectedItems.size > 0)
                            ToastUtils.showShort(R.string.str_delete_suc)
                    } else {
                        ToastUtils.showShort(R.string.str_delete_fail)
                    }
                }
            }

            // The normal state is restored right away, before the delete result arrives.
            titleView?.text = getString(R.string.str_track)
            editView?.visibility = View.VISIBLE
            llEdit?.visibility = View.GONE
            adaptor?.setChooseModel(false)
            ivBack?.setImageResource(R.drawable.ic_title_follow_back)
        })

        adaptor?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In choose mode a tap passes the position to addChooseItem; the all-choose icon lights
        // only when the chosen count equals the item count, for example 3 of 3.
        if (adaptor?.getChooseModel() == true) {
            adaptor?.addChooseItem(position)
            ivAllChoose?.let {
                it.isSelected = adaptor?.mChooseList?.size ==  adaptor?.items?.size
            }
            val count = adaptor?.mChooseList?.size
            titleView?.text = String.format(getString(R.string.str_choose_item), count)
        } else {
            // Outside choose mode, opens the play route with the tapped row's vid and viewsmid as
            // extras.
            adaptor?.apply {
                ARouter.getInstance()
                    .build("/detail/video_play_activity")
                    .withInt(
                        "player_video_id",
                        this.items[position].vid
                    )
                    .withInt(
                        "player_video_mid",
                        this.items[position].viewsmid
                    )
                    .navigation(view.context)
            }
        }
    }

    private fun onBackClick(view: View) {
        // A visible edit button means the normal state, so back finishes the activity; otherwise
        // back only leaves choose mode and restores the header.
        if (editView?.visibility == View.VISIBLE)
            activity?.finish()
        else {
            editView?.visibility = View.VISIBLE
            llEdit?.visibility = View.GONE
            adaptor?.setChooseModel(false)
            ivBack?.setImageResource(R.drawable.ic_title_follow_back)
            titleView?.text = getString(R.string.str_track)
        }
    }

    private fun onEditClick(view: View) {
        // Acts only from the normal state: it shows the action bar, turns on choose mode, clears
        // the all-choose icon and titles the screen with a count of 0.
        if (editView?.visibility == View.VISIBLE) {
            editView?.visibility = View.GONE
            llEdit?.visibility = View.VISIBLE
            adaptor?.setChooseModel(true)
            ivBack?.setImageResource(R.drawable.ic_follow_close)
            titleView?.text = String.format(getString(R.string.str_choose_item), 0)
            ivAllChoose?.isSelected = false
        }
    }

    fun showData(data: HistoryModel?) {
        // Null data or null rows count as empty and disable the edit button; submitting null rows
        // then clears the list.
        updateEditState((data?.rows.isNullOrEmpty()))

        adaptor?.isEmptyViewEnable = true
        adaptor?.submitList(data?.rows)
    }

    override fun handleDataSuccess(data: HistoryModel?) {
        showData(data)
    }

    fun updateEditState(isEmpty: Boolean) {
        if (isEmpty) {
            editView?.isEnabled = false
            // The muted color marks the disabled state, and white is restored once rows exist.
            editView?.setTextColor(resources.getColor(com.nornevex.base.R.color.color_494C4F))
        } else {
            editView?.isEnabled = true
            editView?.setTextColor(resources.getColor(com.nornevex.base.R.color.white))
        }
    }
}
