/*
 * Drives ShortPlaySearchActivity as a user would. The screen is recreated first, then text is
 * typed into the search field and the test waits until the result adapter holds the expected drama
 * ids from the server. The close button must clear both the field and the list, and the cancel
 * button must finish the activity.
 */
package com.nornevex.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.search.ui.main.ShortPlaySearchInputFragment
import com.nornevex.search.ui.main.ShortPlaySearchResultAdaptor
import com.nornevex.testing.AppTest
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search screen (/search/MainActivity hosting the routed /search/input) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : AppTest() {

    @Test
    fun typingFindsDramasInEitherChineseFormAndCancelCloses() {
        val first = screens.launch<ShortPlaySearchActivity>(Intent(RuntimeEnvironment.getApplication(), ShortPlaySearchActivity::class.java))
        // Recreated, as on rotation, the screen keeps its one restored input page.
        val screen = screens.recreate(first)
        // A second input fragment added on top of the restored one would make this count 2.
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<ShortPlaySearchInputFragment>().size)
        val field = screen.findViewById<EditText>(R.id.search_src_text)
        val list = screen.findViewById<RecyclerView>(R.id.search_list)
        val noResult = screen.findViewById<View>(R.id.search_not_result)
        // Drama ids in the adapter's current result; a missing result counts as none.
        fun shown() = (list.adapter as ShortPlaySearchResultAdaptor).searchData?.rows.orEmpty().map { it.id }

        field.setText("龍王")
        // childCount also checks that the one result was laid out, not just stored in the adapter.
        waitFor("results for 龍王") { shown() == listOf(3) && list.childCount == 1 }
        field.setText("总裁") // simplified; the drama is written traditional
        waitFor("results for 总裁") { shown() == listOf(1) }

        screen.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals("", field.text.toString())
        // After clearing, the list holds no results and the no-result view stays hidden.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, noResult.visibility)

        field.setText("xyz")
        // A word with no match shows the no-result view and hides the list.
        waitFor("the no-result view") { noResult.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        screen.findViewById<View>(R.id.search_cancel).performClick()
        assertTrue(screen.isFinishing)
    }
}
