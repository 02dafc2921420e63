/*
 * Base for tests that use StandInServer. A static @BeforeClass starts the server once per test
 * class, and after each test the screens are destroyed and recorded purchases cleared. An override
 * of closeScreens must call super for this cleanup to run.
 */
package com.nornevex.testing

import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.BeforeClass

/**
 * A test class of the app against the stand-in server: each class begins with a fresh server, and
 * the screens that a test launches through [screens] are destroyed after it, and the purchases that
 * it recorded on the billing stand-in are forgotten.
 */
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StandInServer.start()
        }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Screens.
     */
    protected val screens = Screens()

    @After
    open fun closeScreens() {
        screens.closeAll()
        BillingClient.clearTestPurchases()
    }
}
