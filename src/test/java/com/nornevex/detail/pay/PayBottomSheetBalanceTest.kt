/*
 * Opens ShortPlayPayBottomSheetFragment over an empty FragmentActivity for a stored balance and an
 * episode price, then checks the button text, the arrow, the wallet title and the price. The
 * balance is stored through HappyUserPreferences as user JSON read by Gson. The sheet compares the
 * whole-coin part of that balance with the price: an equal balance is enough, a fraction short is
 * not, and no stored user counts as zero.
 */
package com.nornevex.detail.pay

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.nornevex.base.base.UserInfoEntity
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.detail.R
import com.nornevex.detail.bean.MediaDetailEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayBottomSheetBalanceTest {

    /** Opens the pay sheet for an episode of this price, for a user holding this balance. */
    private fun sheet(money: String?, price: String): ShortPlayPayBottomSheetFragment {
        // A null balance stores no user at all, which the sheet reads as zero coins.
        HappyUserPreferences.updateUserInfo(money?.let {
            Gson().fromJson("""{"userinfo":{"id":1,"money":"$it","token":"t"}}""", UserInfoEntity::class.java)
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ShortPlayPayBottomSheetFragment()
        // The price under test goes in as the eighth argument.
        sheet.mediaDetailEntry = MediaDetailEntry(104, "1", "E4", "Drama", "", "", 1, price, "40", 1)
        sheet.show(activity.supportFragmentManager, null)
        // Idling the main looper lets show's fragment transaction commit and the views bind before
        // the checks read them.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun ShortPlayPayBottomSheetFragment.button() = payBottomViewBinding!!.payOneText.text.toString()

    @Test
    fun theBalanceMustCoverThePriceCountedInWholeCoins() {
        val exact = sheet("60", "60")
        assertEquals(exact.getString(R.string.to_buy_current), exact.button())
        assertEquals(View.INVISIBLE, exact.payBottomViewBinding!!.payOneArrow.visibility)
        assertEquals(exact.getString(R.string.my_wallet, "60"), exact.payBottomViewBinding!!.title.text.toString())
        assertEquals("60", exact.payBottomViewBinding!!.price.text.toString())

        // 59.9 coins count as 59, one short of the price.
        val short = sheet("59.9", "60")
        assertEquals(short.getString(R.string.gold_shortage), short.button())
        assertEquals(View.VISIBLE, short.payBottomViewBinding!!.payOneArrow.visibility)

        // With no stored user the balance counts as 0.
        val unknown = sheet(null, "60")
        assertEquals(unknown.getString(R.string.gold_shortage), unknown.button())
    }
}
