/*
 * Shows the user's watch history as a one-column list, with a head panel that slides left to
 * reveal a "clear all" action. initViewObservable looks up the views, builds the adapter and wires
 * the click handlers. After that, each successful load reaches handleDataSuccess, which passes the
 * HistoryModel to refreshContent. The panel's open state is read from clearAllText's visibility.
 * showHeadPanel, hideHeadPanel and the delete callback change that visibility, and the hosting
 * activity calls checkTouchView to close the panel on outside touches.
 */
package com.nornevex.profile.history

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevex.base.ui.ShortPlayBaseHappyFragment
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.base.utils.setClick
import com.nornevex.profile.BR
import com.nornevex.profile.R
import com.nornevex.profile.databinding.FragmentStoryhistoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.utils.ToastUtils

@SuppressLint("ObjectAnimatorBinding")
class ShortPlayHistoryFragment :
    ShortPlayBaseHappyFragment<FragmentStoryhistoryBinding, HistoryViewModel, HistoryModel>() {

    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var historyAdapter: ShortPlayHistoryAdaptor? = null
    private var historyList: RecyclerView? = null
    private var headAnimLayout: ConstraintLayout? = null
    private var clearAllText: TextView? = null
    private var deleteButton: ImageView? = null
    /**
     * One span turns the staggered grid into a single vertical column.
     */
    private val spanCount = 1

    companion object {
        fun newInstance(): ShortPlayHistoryFragment {
            return ShortPlayHistoryFragment()
        }
    }

    /**
     * Null data and null or empty rows are handled the same way: the grey icon is shown and the
     * head panel is disabled, so tapping it neither opens the panel nor deletes.
     */
    private fun refreshContent(data: HistoryModel?) {
        if (data?.rows.isNullOrEmpty()) {
            deleteButton?.setImageResource(R.drawable.ic_file_undelete)
            headAnimLayout?.isEnabled = false
        } else {
            deleteButton?.setImageResource(R.drawable.ic_history_delete)
            headAnimLayout?.isEnabled = true
        }
        // The empty view is switched off at setup and turned on here. The no-history message
        // therefore appears only after a load has returned.
        historyAdapter?.isEmptyViewEnable = true
        historyAdapter?.submitList(data?.rows)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The views are looked up on the fragment's root view, so this runs only once that view
        // exists. Every later use goes through safe calls.
        historyList = view?.findViewById(R.id.history_list)
        headAnimLayout = view?.findViewById(R.id.clHeadAnim)
        clearAllText = view?.findViewById(R.id.tvClearAll)
        titleView = view?.findViewById(R.id.tvTitle)
        backButton = view?.findViewById(R.id.ivBack)
        deleteButton = view?.findViewById(R.id.ivDelete)
        val layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        historyList?.layoutManager = layoutManager
        layoutManager.isItemPrefetchEnabled = true
        historyAdapter = ShortPlayHistoryAdaptor()
        historyList?.adapter = historyAdapter
        context?.let {
            historyAdapter?.setEmptyViewLayout(it, R.layout.empty_view)
            historyAdapter?.emptyView?.findViewById<TextView>(R.id.empty_tv)?.text =
                getString(R.string.str_no_history)
            historyAdapter?.emptyView?.findViewById<ImageView>(R.id.empty_iv)
                ?.setImageResource(R.drawable.ic_empty_history)
            // The empty view is built now but kept hidden until refreshContent first runs.
            historyAdapter?.isEmptyViewEnable = false
        }
        titleView?.text = getString(R.string.title_menu_history)
        backButton?.setClick {
            activity?.finish()
        }
        // One tap handler plays two roles. If clearAllText is visible, the panel is open and the
        // tap deletes everything. Otherwise the tap opens the panel, but only when the adapter
        // holds at least one item.
        headAnimLayout?.setOnClickListener {
            if (clearAllText?.visibility == View.VISIBLE) {
                val vm = viewModel as HistoryViewModel
                vm.doDeleteAll {
                    // The result is handled on the main dispatcher before any view is touched. On
                    // success the list is emptied and the icon and panel are set as in
                    // refreshContent's empty case.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (it) {
                            historyAdapter?.submitList(mutableListOf())
                            ToastUtils.showShort(R.string.str_delete_suc)
                            deleteButton?.setImageResource(R.drawable.ic_file_undelete)
                            headAnimLayout?.isEnabled = false
                        } else {
                            ToastUtils.showShort(R.string.str_delete_fail)
                        }
                    }
                }
            } else {
                if (!historyAdapter?.items.isNullOrEmpty()) {
                    showHeadPanel()
                }
            }
        }
        // A row tap opens the player route, passing that row's vid and mid. The position indexes
        // adapter.items directly.
        historyAdapter?.setOnItemClickListener { adapter, view, position ->
            historyAdapter?.let {
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withInt(
                        "player_video_id",
                        it.items[position].vid,
                    ).withInt("player_video_mid", it.items[position].mid)
                    .navigation(view.context)
            }
        }
    }

    // A touch outside the head panel slides the "clear all" action back out of view.
    fun checkTouchView(v: View?, event: MotionEvent) {
        // A touch on the head panel itself is left to its own click listener, so the panel stays
        // open for the delete tap. The touch's point places it, since v is the focused view,
        // which the panel never is in touch mode.
        if (v?.id == R.id.clHeadAnim) return
        val panel = Rect()
        if (headAnimLayout?.getGlobalVisibleRect(panel) == true && panel.contains(event.x.toInt(), event.y.toInt())) return
        hideHeadPanel()
    }

    /**
     * If the text is already visible, this returns early, so a repeat tap does not restart the
     * slide. hideHeadPanel uses INVISIBLE rather than GONE, so the text keeps its measured width.
     * For example, with a width of 120 px the panel slides from 0 to -120 over 150 ms.
     */
    private fun showHeadPanel() {
        if (clearAllText?.visibility == View.VISIBLE) {
            return
        }
        clearAllText?.visibility = View.VISIBLE
        val translationX = ObjectAnimator.ofFloat(
            headAnimLayout,
            "translationX",
            0f,
            -(clearAllText?.width ?: 0).toFloat()
        )
        translationX.duration = 150
        translationX.start()
    }

    /**
     * This is the reverse slide, from -width back to 0. The text is made invisible only when the
     * animation ends, so it stays visible while the panel moves back.
     */
    private fun hideHeadPanel() {
        try {
            if (clearAllText?.visibility == View.INVISIBLE) {
                return
            }
            val translationX = ObjectAnimator.ofFloat(
                headAnimLayout,
                "translationX",
                -(clearAllText?.width ?: 0).toFloat(),
                0f
            )
            translationX.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                // Setting INVISIBLE here is what the visibility checks elsewhere read as "closed".
                override fun onAnimationEnd(p0: Animator) {
                    clearAllText?.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            translationX.duration = 150
            translationX.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Passes the id of the binding variable that the base class fills with the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_storyhistory
    }

    /**
     * ViewModelProvider(this) scopes HistoryViewModel to this fragment, so the same instance
     * survives configuration changes.
     */
    override fun initViewModel(): ShortPlayBaseHappyViewModel<HistoryModel> {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    /**
     * Each successful load from the view model lands here and is passed to refreshContent.
     */
    override fun handleDataSuccess(data: HistoryModel?) {
        refreshContent(data)
    }
}
