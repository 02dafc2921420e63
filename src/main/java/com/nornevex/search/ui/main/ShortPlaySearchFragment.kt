/*
 * Hosts the search tab: a grid of video results under a collapsing header with two horizontal chip
 * rows, one for categories and one for ranks. initData starts the view model load and builds the
 * fixed rank list from a string array. initViewObservable wires the three RecyclerViews, the
 * search bar link and the toolbar toggle. Loaded data reaches handleDataSuccess, which refreshes
 * both chip adapters, the title line and the result grid. searchResultAdaptor is lateinit, so
 * results must not be pushed before initViewObservable has run.
 */
package com.nornevex.search.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.firebase.eventPoint.FireBaseUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.base.ui.ShortPlayBaseHappyFragment
import com.nornevex.search.BR
import com.nornevex.search.R
import com.nornevex.search.databinding.FragmentSearchTabBinding
import com.nornevex.search.dto.SearchCategoryInfo
import com.nornevex.search.dto.SearchResponseData
import kotlin.math.abs

@Route(path = "/search/main")
class ShortPlaySearchFragment : ShortPlayBaseHappyFragment<FragmentSearchTabBinding, com.nornevex.search.ui.main.SearchListViewModel, SearchResponseData>() {
    companion object {
        fun newInstance() = ShortPlaySearchFragment()
    }

    var categoryRecyclerView: RecyclerView? = null
    /**
     * Rank chips built once in initData and handed to rankAdaptor again on every data refresh.
     */
    var rankList:ArrayList<SearchCategoryInfo>?= null
    var mostTagRecyclerView: RecyclerView? = null
    var categoryAdaptor: com.nornevex.search.ui.main.SearchCategoryAdaptor? = null
    var rankAdaptor: SearchRankAdaptor? = null
    lateinit var searchResultAdaptor: ShortPlaySearchHomeAdaptor
    var searchListView: RecyclerView? = null
    /**
     * Span count of the result grid; ShortPlaySearchHomeAdaptor divides the width by 3 on its own,
     * so the two numbers must stay equal.
     */
    val columnCount = 3
    var titleView:TextView? = null

    override fun getErrorContainerId() = R.id.search

    fun updateSearchResults(rows: ArrayList<BaseVideoInfo>?) {
        updateEmptyState(rows)
        searchResultAdaptor.updateData(rows)
        searchResultAdaptor.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
        viewModel.loadData()
        val mostTagList: Array<String> = resources.getStringArray(R.array.search_cate_most)
        // Ids are paired with the string array entries by position: the first entry gets id 4 and
        // the second gets id 0. The loop reads idList at the same index, so the array may hold no
        // more than two entries.
        val idList: IntArray = intArrayOf(4,0)

        rankList = ArrayList()

        for ((index, element) in mostTagList.withIndex()) {
            println("Index: $index, Element: $element")
            val info = SearchCategoryInfo()
            info.id = idList[index]
            info.name = element
            rankList?.add(info)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 初始化作品列表
        searchListView = view?.findViewById(R.id.search_list)
        val layoutManager = GridLayoutManager(activity, columnCount)
        searchListView?.layoutManager = layoutManager
        layoutManager.isItemPrefetchEnabled = true
        // Assigning the lateinit adaptor here is what makes updateSearchResults usable; calling it
        // before this line throws.
        searchResultAdaptor = ShortPlaySearchHomeAdaptor(requireContext())
        searchListView?.adapter = searchResultAdaptor

        // 搜索按钮的点击事件
        view?.findViewById<LinearLayout>(R.id.search_bar_main)?.setOnClickListener{
                // Tapping the search bar opens the separate search screen by route instead of
                // searching in place.
                view: View ->
            ARouter.getInstance().build("/search/MainActivity")
                .navigation(this.context)
        }

        // 搜索分类
        categoryRecyclerView = requireView().findViewById(R.id.categoryRecyclerView)
        // A single span laid out horizontally, so the category chips scroll sideways in one row.
        val categoryLayoutManager = StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL)
        categoryRecyclerView?.layoutManager = categoryLayoutManager
        categoryAdaptor = context?.let { com.nornevex.search.ui.main.SearchCategoryAdaptor(it) }
        categoryRecyclerView?.adapter = categoryAdaptor

        // 榜单分类设置
        mostTagRecyclerView = requireView().findViewById(R.id.mostTagView)
        val rankLayoutManager = StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL)
        mostTagRecyclerView?.layoutManager = rankLayoutManager
        rankAdaptor = context?.let { SearchRankAdaptor(it) }
        mostTagRecyclerView?.adapter = rankAdaptor

        // Filled in updateCategoryViews with the current category and rank selections.
        titleView = requireView().findViewById(R.id.categoryTitleView)

        // 设置标签栏隐藏效果
        val collapsingToolbarLayout: CollapsingToolbarLayout = requireView().findViewById(R.id.collapseToolbar)
        collapsingToolbarLayout.setCollapsedTitleTextColor(resources.getColor(com.nornevex.base.R.color.white)) // 设置收缩时的字体颜色
        collapsingToolbarLayout.setExpandedTitleColor(resources.getColor(com.nornevex.base.R.color.transparent)) // 设置展开时的字体颜色
        val appBarLayout: AppBarLayout = requireView().findViewById(R.id.appBarLayout)
        val toolbar: Toolbar = requireView().findViewById(R.id.searchCatePinBar)
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Remembers the last state, so visibility changes only on a transition and not on
            // every offset callback.
            var toolbarCollapsed = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Offsets are zero or negative. With a scroll range of 300, an offset of -300
                // means fully collapsed and shows the pinned toolbar. A partial offset such as
                // -150 leaves the toolbar as it was.
                if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    // 当AppBarLayout完全收缩时，显示Toolbar
                    if (!toolbarCollapsed) {
                        toolbarCollapsed = true
                        toolbar.visibility = View.VISIBLE
                    }
                } else if (verticalOffset == 0 && toolbarCollapsed) {
                    // 当AppBarLayout完全打开时，隐藏Toolbar
                    toolbarCollapsed = false
                    toolbar.visibility = View.GONE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logs a click_search event each time the tab resumes, so returning from another screen
        // counts again.
        FireBaseUtils.instance.apply {
            this.fireBaseEvent("click_search",
                bundleOf("" to "",
                )
            )
        }
    }

    fun updateEmptyState(rows: ArrayList<BaseVideoInfo>?) {
        // 搜索结果为空没有内容的显示
        val showNotResult = rows?.size == 0
        val notHasResultView = view?.findViewById<View>(R.id.search_not_result)
        if (showNotResult) {
            notHasResultView?.visibility = View.VISIBLE
            searchListView?.visibility = View.GONE
        } else {
            notHasResultView?.visibility = View.GONE
            searchListView?.visibility = View.VISIBLE
        }
    }

    fun updateCategoryViews(types: MutableList<SearchCategoryInfo>?) {
        // Both chip adapters receive the view model along with their lists; the cast matches the
        // type that initViewModel creates.
        categoryAdaptor?.updateData(viewModel as SearchListViewModel,types)
        categoryAdaptor?.notifyDataSetChanged()
        rankAdaptor?.updateData(viewModel as SearchListViewModel,rankList)
        rankAdaptor?.notifyDataSetChanged()
        if(null != titleView){
            // Joins both current selections with a dot. A null from either adapter prints as the
            // text null, because toString and string concatenation both turn null into that text.
            titleView?.text=categoryAdaptor?.getCurrentSelectText().toString()+" · "+rankAdaptor?.getCurrentSelectText()
        }
    }

    fun showSearchData(data: SearchResponseData?) {
        // The grid is made visible first; updateSearchResults may hide it again when rows is an
        // empty list.
        searchListView?.visibility = View.VISIBLE
        // Null data yields a null type list.
        updateCategoryViews(data?.typedata?.type)
        updateSearchResults(data?.rows)
    }

    override fun handleDataSuccess(data: SearchResponseData?) {
        showSearchData(data);
    }

    override fun initVariableId() = BR.viewModel

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_search_tab

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes for
     * as long as the fragment lives.
     */
    override fun initViewModel(): com.nornevex.search.ui.main.SearchListViewModel {
        return ViewModelProviders.of(this).get(com.nornevex.search.ui.main.SearchListViewModel::class.java)

    }
}
