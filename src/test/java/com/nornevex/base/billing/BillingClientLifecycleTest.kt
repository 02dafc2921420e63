package com.nornevex.base.billing

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingClientLifecycleTest {

    private val billing = BillingClientLifecycle.getInstance(RuntimeEnvironment.getApplication())
    private val reported = mutableListOf<List<Purchase>>()
    private val screens = mutableListOf<ActivityController<ComponentActivity>>()

    private fun screen() = Robolectric.buildActivity(ComponentActivity::class.java).also {
        screens.add(it)
        it.get().lifecycle.addObserver(billing)
        it.setup()
        billing.purchaseUpdateEvent.observe(it.get()) { purchases -> reported.add(purchases) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeScreens() {
        screens.filterNot { it.get().isDestroyed }.forEach { it.destroy() }
        BillingClient.clearTestPurchases()
    }

    @Test
    fun aBillingFlowEndsUnpaid() {
        val activity = screen().get()
        billing.querySkuDetails(listOf("1000_coins"))
        idle()
        val params = BillingFlowParams.newBuilder().setSkuDetails(billing.skusWithSkuDetails.value!!.getValue("1000_coins")).build()
        assertEquals(BillingClient.BillingResponseCode.OK, billing.launchBillingFlow(activity, params))
        billing.checkPurchases()
        idle()
        assertTrue(reported.isEmpty())
        assertEquals(emptyList<Purchase>(), billing.purchases.value)
    }

    @Test
    fun aPurchaseRecordedByTheTestIsReported() {
        screen()
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"tv.rosemedia.drama","productId":"1000_coins","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"t1","acknowledged":false}""",
            "sig",
        )
        BillingClient.recordTestPurchase(BillingClient.ProductType.INAPP, purchase)
        idle()
        assertEquals(listOf(listOf(purchase)), reported)
    }

    @Test
    fun theClientStaysConnectedWhileAnotherScreenLives() {
        val first = screen()
        screen()
        first.destroy()
        assertTrue(billing.billingClient.isReady)
    }
}
