/*
 * Drives the signed-in app from its profile tab into the recharge, coin-record and VIP screens.
 * Each test records purchases on BillingClient, then reads the results back from both the views
 * and StandInServer's JSON. Every test begins with screens.startSignedIn, so
 * HappyUserPreferences.userInfo is set before coins() and records() read it. Screens are reached
 * with screens.open, which taps a view and launches the activity the app asked for, and are left
 * with screens.back or screens.close. closeScreens resets AppConfig's VIP fields after the base
 * class has destroyed the screens and cleared recorded purchases.
 */
package com.nornevex.profile.recharge

import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.evvelix.main.ui.MainActivity
import com.nornevex.base.config.AppConfig
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.utils.TimeformatUtils
import com.nornevex.detail.pay.ShortPlayPayBottomSheetFragment
import com.nornevex.detail.play.ShortPlayVideoPlayActivity
import com.nornevex.detail.play.ShortPlayVideoPlayingProvider
import com.nornevex.detail.play.VideoPlayFragment
import com.nornevex.profile.R
import com.nornevex.profile.model.ProfileViewModel
import com.nornevex.profile.model.RechargeUtils
import com.nornevex.profile.profile.ui.ShortPlayProfileFragment
import com.nornevex.testing.AppTest
import com.nornevex.testing.StandInServer
import com.nornevex.testing.cancelledFlows
import com.nornevex.testing.looper
import com.nornevex.testing.payForPack
import com.nornevex.testing.purchase
import com.nornevex.testing.tap
import com.nornevex.testing.texts
import com.nornevex.testing.waitFor
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Coins and VIP from the launcher against the stand-in server: the profile tab's coin and VIP rows,
 * recharge, the coin records, the VIP plans, and purchases that the test records on the billing
 * stand-in. The user has its own device id, so its coins do not change other tests' user. Every
 * screen is destroyed after each test, as the billing client's screens must be.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class CoinsAndVipTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use gives the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun ownDevice() {
        // @Before runs ahead of the test body, so this id is already set when startSignedIn logs
        // the device's user in.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "coins-and-vip-test")
    }

    /** The VIP state lives across tests. */
    @After
    override fun closeScreens() {
        // The base class destroys every screen and forgets recorded purchases first, so the two
        // AppConfig fields are reset only once no screen is alive.
        super.closeScreens()
        AppConfig.vipState = false
        AppConfig.purchase = null
    }

    /**
     * The profile page is tab 2, found by the same "f" plus index tag that selectTab waits for, so
     * it exists only after startSignedIn has shown that tab.
     */
    private fun profile(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("f2") as ShortPlayProfileFragment

    private fun coins() = HappyUserPreferences.userInfo!!.userinfo!!.money.toDouble().toInt()

    /**
     * The server's coin records for the current token; the tests treat index 0 as the newest and
     * compare lengths to see whether one was added.
     */
    private fun records(): JSONArray =
        StandInServer.json("api/user/usermoneyinfo?token=${HappyUserPreferences.userInfo!!.userinfo!!.token}").getJSONArray("data")

    /**
     * One text list per laid-out child of the list, not per adapter item, so rows outside the
     * screen are missing.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /**
     * The pay button's expected label: btn_pay_type formatted with the given price.
     */
    private fun payText(activity: Activity, price: String?) = activity.getString(R.string.btn_pay_type, price)

    /** Opens recharge from the profile's coin row; pack 2 is chosen and paid for, unpaid. */
    private fun rechargeAndPayPack2(main: MainActivity): ShortPlayRechargeActivity {
        // Opening recharge from the coin row pauses and stops MainActivity underneath it.
        val recharge = screens.open<ShortPlayRechargeActivity>(main, profile(main).binding.goldCoinView.root)
        val packs = RechargeUtils.getRechargeList()
        val list = recharge.binding.rvRecharge
        // childCount counts only laid-out rows, so all five packs must fit on the tall screen that
        // @Config sets before the rows can be compared.
        waitFor("the packs") { list.childCount == 5 }
        // Each row is expected to show title, description and price in that order. An empty des
        // becomes null so that filterNotNull drops it, and the two label texts are removed from
        // the shown row before comparing.
        assertEquals(packs.map { listOf(it.title, it.des!!.ifEmpty { null }, it.price).filterNotNull() },
            rowTexts(list).map { row -> row.filterNot { it == "熱門" || it == "首充優惠" } })
        // Before any choice, the pay button carries the price of pack 0.
        assertEquals(payText(recharge, packs[0].price), recharge.binding.tvPay.text.toString())

        // payForPack selects pack 2, taps pay and waits for one more cancelled flow, so no
        // purchase exists yet and the wallet is untouched.
        recharge.payForPack(2)
        assertEquals(payText(recharge, packs[2].price), recharge.binding.tvPay.text.toString())
        return recharge
    }

    @Test
    fun rechargeCreditsACompletedCoinPurchaseOnceAndAPendingOneNot() {
        val main = screens.startSignedIn()
        val before = coins()
        val recharge = rechargeAndPayPack2(main)
        assertEquals(recharge.getString(R.string.str_mywallet_gold, "$before"), recharge.binding.tvMoney.text.toString())
        // The record count before any purchase, so the pending step can prove that nothing was
        // added.
        val known = records().length()
        val pack = RechargeUtils.getRechargeList()[2]
        // The expected balance after one credit: with 120 before and a pack total of 500, after is
        // 620.
        val after = before + pack.total.toInt()

        // Google Play reports the purchase as pending: nothing is credited.
        val token = "coins-${System.nanoTime()}"
        // nanoTime keeps this token apart from any earlier purchase on the same server, and the
        // completed report below reuses it, so both reports name one purchase.
        BillingClient.recordTestPurchase(BillingClient.ProductType.INAPP, purchase(pack.pid, token, state = 4))
        // A pending purchase gives nothing to wait for. The looper gets a second of clock,
        // background threads get half a second, and then the looper is drained before checking
        // that nothing changed.
        looper.idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        looper.idle()
        // No new server record means the pending purchase earned no coins.
        assertEquals(known, records().length())
        assertEquals(recharge.getString(R.string.str_mywallet_gold, "$before"), recharge.binding.tvMoney.text.toString())

        // Completed, the same purchase is reported again and credited.
        BillingClient.recordTestPurchase(BillingClient.ProductType.INAPP, purchase(pack.pid, token))
        val wallet = recharge.getString(R.string.str_mywallet_gold, "$after")
        // waitFor polls until the wallet shows after; the latest toast must then be the coin
        // success message.
        waitFor("the credited wallet") { recharge.binding.tvMoney.text.toString() == wallet }
        assertEquals(recharge.getString(R.string.cois_success), ShadowToast.getTextOfLatestToast())

        // Back on the profile the unconsumed purchase is reported again, under a new order; the
        // server credits it no second time.
        screens.back(recharge, main)
        // ViewModelProvider with the profile fragment as owner gives the instance that fragment
        // uses, so its notifyGoogle result is the one watched here.
        val reported = ViewModelProvider(profile(main))[ProfileViewModel::class.java].notifyGoogle
        waitFor("the report again") { reported.value is ResultState.Success }
        val shown = main.getString(R.string.gold_coin_des, "$after")
        // The coin row must show after, not a balance that counts the purchase twice.
        waitFor("the balance on the profile") { profile(main).binding.goldCoinView.des.text.toString() == shown }
        val records = records()
        // The newest record ends at after, and exactly one record rises above before. With before
        // 120 and a 500-coin pack, only the 620 record does, so the two reports produced a single
        // credit.
        assertEquals(after, records.getJSONObject(0).getInt("after"))
        assertEquals(1, (0 until records.length()).count { records.getJSONObject(it).getInt("after") > before })
    }

    @Test
    fun theSettingsIconOpensTheServersCoinRecords() {
        val main = screens.startSignedIn()
        // One record on the server: an order for the 1000-coin pack, paid.
        val token = HappyUserPreferences.userInfo!!.userinfo!!.token
        // Creates an order for total=1000 directly on StandInServer and takes its out_trade_no.
        // The next call reports that order paid as productId, which adds the record the list must
        // show first.
        val order = StandInServer.json("api/paywx/paygoogle?total=1000&token=$token").getJSONObject("data").getString("out_trade_no")
        StandInServer.json("api/paywx/notifygoogletest01?productId=$order&purchaseToken=records-${System.nanoTime()}")
        // The newest record, read back from the server so that its memo and time can be compared
        // with the first row.
        val latest = records().getJSONObject(0)

        val recharge = screens.open<ShortPlayRechargeActivity>(main, profile(main).binding.goldCoinView.root)
        // The title bar's right icon on the recharge screen opens the records screen.
        val settings = recharge.binding.includeTitle.findViewById<View>(com.nornevex.base.R.id.ivTitleRight)
        val detail = screens.open<ShortPlayMoneyDetailActivity>(recharge, settings)
        // The records screen's title bar must show only its title once empty texts are dropped.
        assertEquals(listOf(detail.getString(R.string.title_money_detail)),
            texts(detail.binding.include).filter { it.isNotEmpty() })
        val list = detail.binding.rvMoneyDetail
        // The list must lay out one row per server record, so its first row stands for the newest
        // record.
        waitFor("the records") { list.childCount == records().length() }
        // The first row shows memo, creation time and the amount with a plus sign: +1000 for the
        // 1000 total.
        assertEquals(listOf(latest.getString("memo"), latest.getString("createtime"), "+1000"), rowTexts(list)[0])
    }

    @Test
    fun theVipRowOpensThreePlansWhoseBuyStartsAnUnpaidBillingFlow() {
        val main = screens.startSignedIn()
        val vip = screens.open<ShortPlayVipOpenActivity>(main, profile(main).binding.vipView.root)
        val plans = RechargeUtils.getVIPList()
        val list = vip.binding.rvRecharge
        // Plans come from RechargeUtils, but their product details arrive later from the billing
        // client, so rows are compared only once every adapter item has them.
        waitFor("the plans' details") { vip.vipOpenAdapter!!.items.all { it.productDetails != null } }
        // Each plan row shows title, description and price; the one label text is removed before
        // comparing.
        assertEquals(plans.map { listOf(it.title, it.des, it.price) },
            rowTexts(list).map { row -> row.filterNot { it == "最多人選擇" } })
        // With no subscription, the VIP line shows the not-open text.
        assertEquals(vip.getString(R.string.str_vip_not_open), vip.binding.tvVip.text.toString())

        // Selecting row 1 moves the pay button's label to plan 1's price.
        list.getChildAt(1).tap()
        assertEquals(payText(vip, plans[1].price), vip.binding.tvPay.text.toString())
        vip.binding.tvPay.tap()
        // The flow started by tapping pay ends unpaid, which the billing client logs as cancelled.
        waitFor("the billing flow to end unpaid") { cancelledFlows() == 1 }
        // Pausing and resuming imitates the return from Google Play's sheet. With nothing
        // recorded, the state stays not open and vipState stays false.
        screens.controller(vip).pause().resume()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(vip.getString(R.string.str_vip_not_open), vip.binding.tvVip.text.toString())
        assertFalse(AppConfig.vipState)

        // The agreement link is checked through the started intent's class name and title extra,
        // without launching it.
        vip.binding.tvAgreement.tap()
        val terms = shadowOf(app).nextStartedActivity
        assertEquals("com.nornevex.profile.profile.CommentH5Activity", terms.component!!.className)
        assertEquals(vip.getString(R.string.str_user_agreement), terms.getStringExtra("title"))
    }

    @Test
    fun aRecordedSubscriptionShowsVipUntilItsEndAndOpensPaidEpisodes() {
        val main = screens.startSignedIn()
        val vip = screens.open<ShortPlayVipOpenActivity>(main, profile(main).binding.vipView.root)
        // bought is the purchase time and part of the token; the expected end text is derived from
        // it.
        val bought = System.currentTimeMillis()
        BillingClient.recordTestPurchase(BillingClient.ProductType.SUBS,
            purchase("subscription_6_months", "vip-$bought", bought))
        // Six months are added in the device's zone and formatted to the second, so the expected
        // text keeps the same clock time as the purchase, six months later.
        val until = "Expires: " + LocalDateTime.ofInstant(Instant.ofEpochMilli(bought),
            ZoneId.systemDefault()).plusMonths(6).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        // The screen comes back from Google Play's sheet and queries the subscription.
        screens.controller(vip).pause().resume()
        waitFor("the VIP state") { vip.binding.tvVip.text.toString() == until }
        // The subscription query also sets the global AppConfig.vipState, which closeScreens
        // resets.
        assertTrue(AppConfig.vipState)

        // The settings icon shows the VIP record.
        val settings = vip.binding.includeTitle.findViewById<View>(com.nornevex.base.R.id.ivTitleRight)
        // The VIP screen's settings icon opens the same records screen, holding one VIP record
        // here.
        val record = screens.open<ShortPlayMoneyDetailActivity>(vip, settings)
        waitFor("the VIP record") { record.binding.rvMoneyDetail.childCount == 1 }
        // Only the first two texts are compared: the VIP title and the purchase time as
        // TimeformatUtils.stampToDate formats it.
        assertEquals(listOf(main.getString(R.string.title_vip_open), TimeformatUtils.stampToDate(bought)),
            rowTexts(record.binding.rvMoneyDetail)[0].take(2))
        // The records screen is closed first so that back() can close the VIP screen and bring
        // MainActivity back.
        screens.close(record)
        screens.back(vip, main)
        // On the profile, the VIP row shows the same end text, the VIP name and the visible VIP
        // icon.
        waitFor("VIP on the profile") { profile(main).binding.vipView.des.text.toString() == until }
        assertEquals(main.getString(R.string.is_vip_content), profile(main).binding.vipView.name.text.toString())
        assertEquals(View.VISIBLE, profile(main).binding.icVip.visibility)

        // A paid episode (drama 1's fourth) plays without the pay sheet.
        ARouter.getInstance().build("/detail/video_play_activity")
            .withInt("player_video_id", 1).withInt("player_video_mid", 104).navigation(main)
        // ARouter asked for the player with drama 1 and episode 104; launchNext launches the
        // intent it produced.
        val player = screens.launchNext<ShortPlayVideoPlayActivity>()
        // The player's page is the fragment in videoPlayContainer; the wait below reads its
        // controller's video view.
        val playerPage = player.supportFragmentManager.findFragmentById(com.nornevex.detail.R.id.videoPlayContainer)
        // Play is proven by two facts together: the provider's current item is episode 104, and
        // the full-screen view's state is PLAYING.
        waitFor("the paid episode to play") {
            ShortPlayVideoPlayingProvider.mediaPlayingItem?.id == 104 &&
                (playerPage as VideoPlayFragment).controller?.fullScreenVideoView?.currentState == GSYVideoView.CURRENT_STATE_PLAYING
        }
        // pays is 1, so the episode is a paid one, yet no pay sheet fragment was added while it
        // played.
        assertEquals(1, ShortPlayVideoPlayingProvider.mediaPlayingItem!!.pays)
        assertNull(player.supportFragmentManager.fragments.filterIsInstance<ShortPlayPayBottomSheetFragment>().firstOrNull())
    }
}
