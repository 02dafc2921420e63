package com.nornevex.home.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nornevex.base.frag.HappyNetErrorFragment
import com.nornevex.home.R
import com.nornevex.home.ui.main.dto.BannerInfo
import com.nornevex.testing.Screens
import com.nornevex.testing.StandInServer
import com.nornevex.testing.pull
import com.nornevex.testing.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.net.ServerSocket

/**
 * The home tab of the main screen against the stand-in server, which is down when the app starts
 * and is started on the same port before the error page's retry. Views are drawn and animated as on
 * a screen, since the pull to refresh reports only when its spinner's animation ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShortPlayHomeFragmentTest {

    companion object {
        private val port = ServerSocket(0).use { it.localPort }
        private var previousUrl: String? = null

        @JvmStatic
        @BeforeClass
        fun serverDown() {
            // setProperty returns the value it replaces; it is kept so stopServer can put it back,
            // or clear the property when there was none.
            previousUrl = System.setProperty("app.server.url", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StandInServer.stop()
            previousUrl?.let { System.setProperty("app.server.url", it) } ?: System.clearProperty("app.server.url")
        }
    }

    private val screens = Screens()

    @Before
    fun drawLikeAScreen() {
        // Both switches are turned off again after each test, so other test classes in the same
        // process keep the default shadow drawing.
        ShadowView.setUseRealDrawTraversals(true)
        ShadowView.setUseRealViewAnimations(true)
    }

    @After
    fun drawAsBefore() {
        screens.closeAll()
        ShadowView.setUseRealDrawTraversals(false)
        ShadowView.setUseRealViewAnimations(false)
    }

    /**
     * Reads the text of view id in each row that is attached to the list, not in the adapter's
     * whole data, so only rows that were laid out count.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun homeShowsTheServersBannersAndListsAndOpensThePlayer() {
        val main = screens.startApp()
        val home = main.supportFragmentManager.findFragmentByTag("f0") as ShortPlayHomeFragment
        // A lambda rather than a value, so each call sees the container's current child, which
        // becomes null once the error page is removed.
        val error = { home.childFragmentManager.findFragmentById(R.id.home_error_container) }
        waitFor("the error page") { (error() as? HappyNetErrorFragment)?.view != null }

        // The server must be up before the retry, since the click makes the fragment load again
        // from the same address.
        StandInServer.start(port)
        error()!!.requireView().findViewById<View>(com.nornevex.base.R.id.common_btn_retry).performClick()
        val root = home.requireView()
        val hot = root.findViewById<View>(R.id.home_comp_hot)
        val hotList = hot.findViewById<RecyclerView>(R.id.home_comp_list)
        // Both conditions are needed: rows in the hot list and the error page gone from its
        // container.
        waitFor("the lists") { hotList.childCount > 0 && error() == null }

        val answer = StandInServer.json("api/video/indexdata")
        // Banner rows sit under config.banner, while the three lists are top-level arrays of the
        // answer.
        fun column(key: String, field: String): List<String> {
            val rows = if (key == "banner") answer.getJSONObject("config").getJSONArray(key) else answer.getJSONArray(key)
            return (0 until rows.length()).map { rows.getJSONObject(it).getString(field) }
        }
        val lists = mapOf(R.id.home_comp_hot to "hotdata", R.id.home_comp_rank to "listnew", R.id.home_comp_rec to "givedata")
        val titles = mapOf(R.id.home_comp_hot to R.string.home_component_hot_title,
            R.id.home_comp_rank to R.string.home_component_rank_title, R.id.home_comp_rec to R.string.home_component_rec_title)
        for ((id, key) in lists) {
            val comp = root.findViewById<View>(id)
            val list = comp.findViewById<RecyclerView>(R.id.home_comp_list)
            assertEquals(main.getString(titles[id]!!), comp.findViewById<TextView>(R.id.home_comp_title).text)
            // The rec list shows all its rows, while hot and rank show only the first six, for
            // example rows 0 to 5 of a list of nine.
            assertEquals(column(key, "text").let { if (id == R.id.home_comp_rec) it else it.take(6) }, texts(list, R.id.search_item_text))
            // The update label is the update_to_nummber string filled with the first row's sum.
            val label = main.getString(com.nornevex.base.R.string.update_to_nummber, column(key, "sum")[0])
            assertEquals(label, texts(list, R.id.label_update)[0])
            // Only the hot and rank components show the update button.
            assertEquals(id != R.id.home_comp_rec, comp.findViewById<View>(R.id.home_cmp_btn_update).visibility == View.VISIBLE)
        }
        // Images arrive after the rows bind, so this waits for the first one before tapping
        // anything.
        waitFor("the first image") { hotList.getChildAt(0).findViewById<ImageView>(R.id.search_item_image).drawable != null }

        // The rows the update button should bring: a list of six or fewer stays as it is, and a
        // longer one goes to positions 6 to 11, wrapping, so a list of eight gives rows 6, 7, 0,
        // 1, 2, 3.
        fun nextSix(xs: List<String>) = if (xs.size <= 6) xs else (6 until 12).map { xs[it % xs.size] }
        hot.findViewById<View>(R.id.home_cmp_btn_update).performClick()
        waitFor("a frame") { true }
        assertEquals(nextSix(column("hotdata", "text")), texts(hotList, R.id.search_item_text))

        val banner = home.banner!!
        val adapter = banner.adapter as ShortPlayHomeBannerAdapter
        // The loop's pages are compared by realCount, so the check covers each server banner once
        // and in the server's order.
        assertEquals(column("banner", "link"), (0 until banner.realCount).map { adapter.getData(it).link })
        // The first child of a ViewPager2 is its inner RecyclerView, which holds the page views.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        // The expected id is the number after the first colon of the link, so a link of video:7
        // gives 7.
        val bannerId = adapter.getRealData(banner.currentItem).link!!.split(":")[1].toInt()
        assertEquals(bannerId, shadowOf(main).nextStartedActivity.getIntExtra("player_video_id", 0))
        // A link without a drama number binds, and opens the player with id 0.
        val holder = pages.findViewHolderForAdapterPosition(banner.currentItem) as ShortPlayHomeBannerAdapter.BannerViewHolder
        // Binds a made-up banner straight into the shown holder to cover a link that has no
        // number.
        adapter.onBindView(holder, BannerInfo(null, "video"), 0, 1)
        holder.imageView.performClick()
        // The default here is -1, so reading 0 proves the extra was put with 0 and not left out.
        assertEquals(0, shadowOf(main).nextStartedActivity.getIntExtra("player_video_id", -1))

        hotList.getChildAt(0).performClick()
        // After the update the first hot row is the first of the next six, so its id comes from
        // nextSix and not from row 0 of the answer.
        val cardId = nextSix(column("hotdata", "id"))[0].toInt()
        assertEquals(cardId, shadowOf(main).nextStartedActivity.getIntExtra("player_video_id", 0))

        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.home_swipe_view)
        // A pull reloads the lists with a new adapter, so the reload is detected by the adapter
        // reference changing.
        val before = hotList.adapter
        pull(swipe)
        waitFor("the reload") { hotList.adapter !== before }
        // The spinner must have stopped once the reload is in.
        assertFalse(swipe.isRefreshing)
    }
}
