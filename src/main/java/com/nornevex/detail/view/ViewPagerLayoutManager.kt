/*
 * Makes a RecyclerView page one item at a time and reports page events to a
 * ShortPlayOnViewPagerListener. Each constructor creates a PagerSnapHelper, and onAttachedToWindow
 * attaches it along with a child attach listener. Every scroll step stores its signed delta in
 * deltaY. When a child leaves the window, the sign of that delta decides the direction passed to
 * onPageRelease. When scrolling stops, the snapped view's position goes to onPageSelected. A child
 * attaching while it is the only one present triggers onInitComplete.
 */
package com.nornevex.detail.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 仿ViewPager的布局管理器
 * 借助PagerSnapHelper实现RecyclerView按页滑动切换的效果
 */
class ViewPagerLayoutManager : LinearLayoutManager {

    // 用于实现页面单位滑动的辅助类
    var snapHelper: PagerSnapHelper? = null
    // 关联的RecyclerView实例
    var recyclerView: RecyclerView? = null
    // 翻页监听器，用于处理页面选择和释放事件
    var viewPagerListener: ShortPlayOnViewPagerListener? = null
    // 记录最近一次的滚动距离 (正数表示向后滚动，负数表示向前滚动)
    var deltaY = 0

    /**
     * A helper must exist before attach, because onAttachedToWindow only attaches an existing
     * snapHelper and never creates one.
     */
    constructor(context: Context?) : super(context) {
        initSnapHelper()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        initSnapHelper()
    }

    /**
     * Runs each time this manager is attached to a RecyclerView. It attaches the pager snapping
     * and registers the child attach and detach listener on that view, once.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // 将SnapHelper附加到RecyclerView，实现页面对齐
        snapHelper?.attachToRecyclerView(view)
        // 保存RecyclerView引用
        recyclerView = view

        // 添加子视图附加状态变化监听器，用于检测视图何时被附加到Window或从Window分离
        // Removed first, so attaching the same view again keeps a single registration.
        recyclerView?.removeOnChildAttachStateChangeListener(attachStateListener)
        recyclerView?.addOnChildAttachStateChangeListener(attachStateListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            // 滚动停止状态，表示滚动已完成，可以确定当前选中页面
            RecyclerView.SCROLL_STATE_IDLE -> {
                // findSnapView gives the child nearest the snap point, or null when there are no
                // children, so an empty list reports nothing.
                snapHelper?.findSnapView(this)?.let {
                    val position = getPosition(it)

                    // 仅剩一个子元素时触发页面选择回调
                    if (viewPagerListener != null && childCount == 1) {
                        // The second argument is true only for the last adapter position: with
                        // itemCount 10 it is true for position 9 only. The childCount check stops
                        // the callback while a neighbouring page is still partly laid out.
                        viewPagerListener?.onPageSelected(position, position == itemCount - 1)
                    }
                }
            }

            // 拖动状态，手指正在拖动列表
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                snapHelper?.findSnapView(this)?.let {
                    getPosition(it)
                }
            }

            // 惯性滚动状态，列表正在滑向最终位置
            RecyclerView.SCROLL_STATE_SETTLING -> {
                snapHelper?.findSnapView(this)?.let {
                    getPosition(it)
                }
            }
        }
    }

    /**
     * 水平滚动处理
     * 保存滚动方向，用于子视图分离时判断滚动方向
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Both axes write to this one field, so it holds the delta of whichever axis scrolled
        // last. The value persists until the next scroll step.
        deltaY = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * 垂直滚动处理
     * 保存滚动方向，用于子视图分离时判断滚动方向
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        deltaY = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * 初始化PagerSnapHelper
     * PagerSnapHelper使RecyclerView的item逐页对齐
     */
    fun initSnapHelper() {
        // Each call makes a new, unattached helper; it takes effect only when onAttachedToWindow
        // next runs.
        snapHelper = PagerSnapHelper()
    }

    /**
     * 子视图附加状态变化监听器
     * 监听子视图的附加和分离事件，处理页面切换逻辑
     */
    val attachStateListener: RecyclerView.OnChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        // 子视图被附加到Window时触发
        override fun onChildViewAttachedToWindow(view: View) {
            // 初始化完成回调
            if (viewPagerListener != null && childCount == 1) {
                // This fires only when the attached view is the sole child.
                viewPagerListener?.onInitComplete(getPosition(view))
            }
        }

        // 子视图从Window分离时触发
        override fun onChildViewDetachedFromWindow(view: View) {
            // 根据滚动方向调用不同的页面释放回调
            if (deltaY >= 0) {
                // A zero delta, such as a detach with no scroll since the manager was created,
                // counts as forward.
                viewPagerListener?.onPageRelease(true, getPosition(view)) // 向后滚动，当前页面被释放
            } else {
                viewPagerListener?.onPageRelease(false, getPosition(view)) // 向前滚动，当前页面被释放
            }
        }


    }

    /**
     * 设置翻页监听器
     *
     * @param listener 监听器实例
     */
    fun setOnViewPagerListener(listener: ShortPlayOnViewPagerListener?) {
        // This has the same effect as assigning viewPagerListener. Passing null silences every
        // callback, because each use is null-safe.
        viewPagerListener = listener
    }
}
