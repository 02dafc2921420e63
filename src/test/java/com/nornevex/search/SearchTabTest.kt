/*
 * Opens the app, selects the search tab with selectTab, and reads its category chips, rank chips
 * and result grid through the helpers in SearchTestSupport. Each chip click runs a new query, so
 * waitFor polls the grid adapter's ids until the expected ones arrive. The last taps are checked
 * through the intents that MainActivity started, without launching them.
 */
package com.nornevex.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.nornevex.search.ui.main.ShortPlaySearchFragment
import com.nornevex.search.ui.main.ShortPlaySearchHomeAdaptor
import com.nornevex.testing.AppTest
import com.nornevex.testing.selectTab
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search tab (the routed /search/main, the main screen's second tab) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest : AppTest() {

    @Test
    fun searchTabShowsCategoriesRanksAndResultsAndRefinesThem() {
        val main = screens.startApp()
        val tab = main.selectTab<ShortPlaySearchFragment>(1)
        val view = tab.requireView()
        val categories = view.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        val ranks = view.findViewById<RecyclerView>(R.id.mostTagView)
        val grid = view.findViewById<RecyclerView>(R.id.search_list)
        val title = view.findViewById<TextView>(R.id.categoryTitleView)
        // Ids of the grid adapter's items, empty while it has none.
        fun shown() = (grid.adapter as ShortPlaySearchHomeAdaptor).items.orEmpty().map { it.id }

        // all dramas, most watched first
        waitFor("the search page") { categories.chips().size == 5 && grid.childCount > 0 }
        assertEquals(listOf("全部", "愛情", "都市", "古裝", "逆襲"), categories.chips())
        assertEquals(listOf("最多觀看", "最新上架"), ranks.chips())
        // Defaults are the first category and first rank: all eight dramas, most watched first.
        assertEquals(listOf(3, 1, 5, 2, 7, 4, 6, 8), shown())
        assertEquals("一紙契約，假戲真做", grid.getChildAt(1).findViewById<TextView>(R.id.search_item_text).text)

        categories.chip("逆襲").performClick()
        // The category keeps the current rank, giving its three dramas in most-watched order; the
        // rank chip then reverses them to newest first.
        waitFor("the category's dramas") { shown() == listOf(3, 4, 8) }
        ranks.chip("最新上架").performClick()
        waitFor("the newest first") { shown() == listOf(8, 4, 3) }
        // The title joins the chosen category and rank with " · ".
        assertEquals("逆襲 · 最新上架", title.text.toString())

        val pinBar = view.findViewById<View>(R.id.searchCatePinBar)
        assertEquals(View.GONE, pinBar.visibility)
        // Collapsing the app bar without animation must make the pinned bar visible.
        view.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        waitFor("the pinned bar") { pinBar.visibility == View.VISIBLE }

        // After the rank change, the first grid item is drama 8, so the player intent must carry
        // player_video_id 8.
        grid.getChildAt(0).performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals("com.nornevex.detail.play.ShortPlayVideoPlayActivity", player.component?.className)
        assertEquals(8, player.getIntExtra("player_video_id", 0))

        view.findViewById<View>(R.id.search_bar_main).performClick()
        assertEquals(ShortPlaySearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
