/*
 * Checks SearchListViewModel's query rules by reading the parameters of the call it prepares, and
 * checks the empty-state rule on both the search tab and the search screen. getNetworkCall gives
 * the call built by the last search method, so each step makes one change and then reads keyword,
 * skeyword, tkeyword or offset from its URL. The empty-state part sets the views directly through
 * updateEmptyState and showSearchResults.
 */
package com.nornevex.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.search.dto.SearchResponseData
import com.nornevex.search.ui.main.SearchListViewModel
import com.nornevex.search.ui.main.ShortPlaySearchFragment
import com.nornevex.search.ui.main.ShortPlaySearchInputFragment
import com.nornevex.testing.AppTest
import com.nornevex.testing.selectTab
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchRulesTest : AppTest() {

    @Test
    fun keywordIsSentAsTypedWithItsSimplifiedAndTraditionalForms() {
        val vm = SearchListViewModel(RuntimeEnvironment.getApplication())
        // Runs one search and returns the three keyword parameters in a fixed order: as typed,
        // simplified, traditional.
        fun sent(input: String?): List<String?> {
            vm.search(input)
            val url = vm.getNetworkCall()!!.request().url
            return listOf("keyword", "skeyword", "tkeyword").map { url.queryParameter(it) }
        }
        // All-Chinese input: keyword keeps the spaces, while the other two are trimmed and
        // converted, so " 总裁 " gives "总裁" and "總裁".
        assertEquals(listOf(" 总裁 ", "总裁", "總裁"), sent(" 总裁 "))
        assertEquals(listOf("龍王", "龙王", "龍王"), sent("龍王"))
        // not all Chinese: untrimmed, no traditional form
        assertEquals(listOf(" ab ", " ab ", ""), sent(" ab "))
        // Mixed input counts as not all Chinese: skeyword repeats it unchanged and tkeyword is
        // empty.
        assertEquals(listOf("总裁ab", "总裁ab", ""), sent("总裁ab"))
        // no keyword: the last one is searched again
        assertEquals(listOf("总裁ab", "总裁ab", ""), sent(null))
    }

    @Test
    fun aNewCategoryRankOrKeywordSearchesFromTheFirstPage() {
        val vm = SearchListViewModel(RuntimeEnvironment.getApplication())
        // pageCut moves the model past the first page before each change, so an offset of "0"
        // afterwards shows that the change restarted paging.
        fun offsetAfter(change: () -> Unit): String? {
            vm.pageCut()
            change()
            return vm.getNetworkCall()!!.request().url.queryParameter("offset")
        }
        assertEquals("0", offsetAfter { vm.refine(2) })
        assertEquals("0", offsetAfter { vm.mostRank(0) })
        // "ab" differs from the keyword before it, so it counts as new; repeating it with null
        // then keeps the 100 that one pageCut reached.
        assertEquals("0", offsetAfter { vm.search("ab") })
        // the same keyword again goes on from the page reached
        assertEquals("100", offsetAfter { vm.search(null) })
    }

    @Test
    fun emptyStateShowsOnlyForAnEmptyList() {
        // A one-item result used to show a list and then check whether later results replace it.
        val one = arrayListOf(BaseVideoInfo().apply { id = 7; text = "x" })

        val tab = screens.startApp().selectTab<ShortPlaySearchFragment>(1)
        // The tab's own first result must have arrived before the views are set directly here.
        waitFor("the tab's first load") { tab.searchListView!!.adapter!!.itemCount > 0 }
        val tabEmpty = tab.requireView().findViewById<View>(R.id.search_not_result)
        // An empty list shows the no-result view and hides the list, while null shows the list and
        // hides the no-result view.
        tab.updateEmptyState(arrayListOf())
        assertEquals(View.VISIBLE, tabEmpty.visibility)
        assertEquals(View.GONE, tab.searchListView!!.visibility)
        tab.updateEmptyState(null)
        assertEquals(View.GONE, tabEmpty.visibility)
        assertEquals(View.VISIBLE, tab.searchListView!!.visibility)

        // fragment() below waits until the input page has a view before it is used.
        val screen = screens.launch<ShortPlaySearchActivity>(Intent(RuntimeEnvironment.getApplication(), ShortPlaySearchActivity::class.java))
        val input = screen.fragment<ShortPlaySearchInputFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.search_list)
        val empty = screen.findViewById<View>(R.id.search_not_result)
        input.showSearchResults(SearchResponseData().apply { rows = one })
        input.showSearchResults(SearchResponseData()) // null rows: no result yet, the list stays
        assertEquals(View.GONE, empty.visibility)
        assertEquals(1, list.adapter!!.itemCount)
        // An empty rows list, unlike null rows, is a result with nothing in it.
        input.showSearchResults(SearchResponseData().apply { this.rows = arrayListOf() })
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)
        input.showSearchResults(SearchResponseData().apply { rows = one })
        assertEquals(View.GONE, empty.visibility)
        // blank input shows the empty state at once
        screen.findViewById<EditText>(R.id.search_src_text).setText("   ")
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
