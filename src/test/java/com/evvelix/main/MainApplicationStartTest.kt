/*
 * Checks that MainApplication's start wires up the shared modules under Robolectric. The global
 * context must hold the very application instance Robolectric created. The RPC client's base URL
 * must be StandInServer's, and a real call through its call factory must reach that server.
 * ARouter must also have its route table loaded, so that building the PAGER_ERROR path gives a
 * HappyNetErrorFragment.
 */
package com.evvelix.main

import com.alibaba.android.arouter.launcher.ARouter
import com.nornevex.base.frag.HappyNetErrorFragment
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.base.router.HappyRouterFragmentPath
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.testing.AppTest
import com.nornevex.testing.StandInServer
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationStartTest : AppTest() {

    @Test
    fun theAppStartsItsModules() {
        // The cast fails unless the manifest Robolectric loads names MainApplication as the
        // application class, so this line checks the manifest too.
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertSame(app, HappyApplicationContext.getContext())

        // The RPC client talks to the configured server.
        val retrofit = RpcServerInit.getClient()
        assertEquals(StandInServer.url, retrofit.baseUrl().toString())
        // The path resolves relative to the base URL, so the call goes to the same server the
        // client was built for. Finding "hotdata" in the body shows the index endpoint answered,
        // not just any 200.
        val request = Request.Builder().url(retrofit.baseUrl().resolve("api/video/indexdata")!!).build()
        retrofit.callFactory().newCall(request).execute().use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().contains("hotdata"))
        }

        // Routes resolve to the app's annotated classes.
        assertTrue(ARouter.getInstance().build(HappyRouterFragmentPath.Base.PAGER_ERROR).navigation() is HappyNetErrorFragment)
    }
}
