package com.nornevex.base

import android.app.Application
import android.view.LayoutInflater
import android.widget.ProgressBar
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun firstCommitIdsFindTheViewsOfLinkedLayouts() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.common_loading, null)
        assertTrue(root.findViewById<android.view.View>(R.id.loading) is ProgressBar)
    }
}
