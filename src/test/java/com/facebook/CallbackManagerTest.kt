/*
 * Checks that CallbackManager.Factory.create returns a new manager on every call, and that a fresh
 * manager returns false for an activity result that no callback has registered for.
 */
package com.facebook

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test

class CallbackManagerTest {

    @Test
    fun factoryGivesEachCallerItsOwnManagerThatTakesNoUnregisteredResult() {
        val manager = CallbackManager.Factory.create()
        assertNotSame(manager, CallbackManager.Factory.create())
        assertFalse(manager.onActivityResult(64206, Activity.RESULT_OK, null))
    }
}
