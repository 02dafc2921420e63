/*
 * Runs the search input screen, which has a search bar, a one-column result list, a no-result view
 * and a cancel button that leaves the screen. Typing waits 300 ms before asking
 * SearchListViewModel to search, and each new change cancels the earlier pending search.
 * Submitting searches at once. Successful payloads arrive through handleDataSuccess, which
 * switches between the list and the no-result view and feeds the adaptor. initViewObservable
 * builds all views.
 */
package com.nornevex.search.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.base.ui.ShortPlayBaseHappyFragment
import com.nornevex.search.BR
import com.nornevex.search.R
import com.nornevex.search.databinding.FragmentSearchInputBinding
import com.nornevex.search.dto.SearchResponseData
import com.nornevex.search.view.CustomHappySearchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.utils.KLog

@Route(path = "/search/input")
class ShortPlaySearchInputFragment : ShortPlayBaseHappyFragment<FragmentSearchInputBinding, SearchListViewModel, SearchResponseData>() {

    companion object {
        fun newInstance() = ShortPlaySearchInputFragment()
    }

    private var searchBar: CustomHappySearchView? = null

    /**
     * Assigned in initSearchListView; reading it before that throws.
     */
    lateinit var searchResultAdaptor: ShortPlaySearchResultAdaptor

    private var searchListView: RecyclerView? = null

    /**
     * One span turns the staggered grid into a single vertical column.
     */
    private val spanCount = 1

    /**
     * The empty state is updated for every payload, but the adaptor is replaced only when rows is
     * non-empty. For null or zero rows it keeps the previous results, and those are hidden when
     * rows is an empty list.
     */
    fun showSearchResults(data: SearchResponseData?) {
        // 更新空状态显示
        updateEmptyState(data?.rows)

        // 更新 RecyclerView
        if ((data?.rows?.size ?: 0) > 0) {
            searchResultAdaptor.updateData(data)
            searchResultAdaptor.notifyDataSetChanged()
        }
    }

    /**
     * The list and its adaptor are built before the search bar, so the query listener, which
     * writes to the adaptor, never reaches it uninitialised.
     */
    fun initView() {
        setupStatusBar()
        initSearchListView()
        initSearchBar()
        view?.findViewById<TextView>(R.id.search_cancel)?.setOnClickListener { navigateBack() }
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentBar()
            hideBar(BarHide.FLAG_SHOW_BAR)
            init()
        }
    }

    private fun initSearchListView(){
        searchListView = view?.findViewById<RecyclerView>(R.id.search_list)
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        searchListView?.layoutManager = layoutManager
        layoutManager.isItemPrefetchEnabled = true
        searchResultAdaptor = ShortPlaySearchResultAdaptor(context)
        searchListView?.adapter = searchResultAdaptor
    }

    private fun initSearchBar() {


        searchBar = view?.findViewById<CustomHappySearchView>(R.id.searchBar)
        searchBar?.initViews()
        searchBar?.showFocus()
        searchBar?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Holds the pending delayed search so that the next text change can cancel it before
            // it fires.
            var searchJob: Job? = null

            // Submitting searches immediately with the untrimmed query, then hides the keyboard.
            override fun onQueryTextSubmit(query: String?): Boolean {
                KLog.i("Query text changed to: $query")
                (viewModel as SearchListViewModel).search(query.toString())
                hideKeyboard()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // When the text is cleared, this drops any pending search, hides the no-result
                // view and empties both the ViewModel data and the adaptor.
                if (TextUtils.isEmpty(newText)) {
                    searchJob?.cancel()
                    view?.findViewById<View?>(com.nornevex.search.R.id.search_not_result)?.visibility = View.GONE
                    (viewModel as SearchListViewModel).clearData()
                    searchResultAdaptor.updateData(null)
                    searchResultAdaptor.notifyDataSetChanged()
                } else {
                    searchJob?.cancel()
                    // Text made only of whitespace, such as three spaces, shows the no-result view
                    // without searching. Any other text waits 300 ms and is cancelled if the text
                    // changes again, so typing abc quickly sends only one search, for abc.
                    if (TextUtils.isEmpty(newText?.trim()?.toString())) {
                        view?.findViewById<View?>(com.nornevex.search.R.id.search_not_result)?.visibility =
                            View.VISIBLE
                    } else {
                        // Launched in the view lifecycle scope, so a pending search is also
                        // cancelled when the view is destroyed.
                        searchJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            delay(300)
                            (viewModel as SearchListViewModel).search(newText.toString())
                        }
                    }

                }
                return true
            }
        })
    }

    private fun hideKeyboard() {
        searchBar?.setImeVisibility(false)
    }

    private fun navigateBack() {
        requireActivity().supportFragmentManager.let {
            // Pops the fragment back stack when it has an entry; otherwise the whole activity
            // finishes.
            if (it.backStackEntryCount > 0) {
                it.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Updates the visibility of empty state and RecyclerView based on data
     * @param rows The list of video data rows
     */
    fun updateEmptyState(rows: ArrayList<BaseVideoInfo?>?) {
        // Only a non-null empty list counts as no results. Null rows hide the no-result view and
        // keep the list visible.
        val showEmptyState = rows != null && rows.size == 0

        if (showEmptyState) {
            view?.findViewById<View?>(com.nornevex.search.R.id.search_not_result)?.visibility = View.VISIBLE
            searchListView?.visibility = View.GONE
        } else {
            view?.findViewById<View?>(com.nornevex.search.R.id.search_not_result)?.visibility = View.GONE
            searchListView?.visibility = View.VISIBLE
        }
    }

    override fun initViewModel(): SearchListViewModel? {
        return ViewModelProviders.of(this).get(SearchListViewModel::class.java)

    }

    override fun getErrorContainerId(): Int {
        return R.id.search
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_search_input
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // 禁用 loading 状态
        viewModel.isShowLoading = false
    }

    /**
     * Routes each successful payload into the list and the empty-state views.
     */
    public override fun handleDataSuccess(data: SearchResponseData?) {
        showSearchResults(data)
    }

    public override fun initViewObservable() {
        super.initViewObservable()
        // View setup runs after the base class's own observable setup.
        initView()
    }
}
