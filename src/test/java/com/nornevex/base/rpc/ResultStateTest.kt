/*
 * Checks the ResultState extensions on MutableLiveData. loading sets the value at once on the
 * calling thread. loadSuccess and parseException post theirs, so the test calls them on a worker
 * thread and then drains the main looper before reading. parseException keeps a CoreApiException
 * as it is and wraps any other failure, or none, as UNKNOWN.
 */
package com.nornevex.base.rpc

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultStateTest {

    private val liveData = MutableLiveData<ResultState<String>>()

    /**
     * join makes sure the posted update exists before idle runs the main looper, which is where
     * postValue's change lands.
     */
    private fun fromWorker(block: () -> Unit): ResultState<String>? {
        thread { block() }.join()
        shadowOf(Looper.getMainLooper()).idle()
        return liveData.value
    }

    @Test
    fun loadingIsSetAtOnceAndResultsArePostedFromAnyThread() {
        liveData.loading()
        assertEquals(ResultState.Loading("loading"), liveData.value)

        assertEquals(ResultState.Success("data"), fromWorker { liveData.loadSuccess("data") })
        // An empty body is still a success.
        assertEquals(ResultState.Success<String>(null), fromWorker { liveData.loadSuccess(null) })
    }

    @Test
    fun everyFailureBecomesAnErrorWithAMessageToShow() {
        val apiError = CoreApiException("404", "server error")
        assertSame(apiError, (fromWorker { liveData.parseException(apiError) } as ResultState.Error).error)

        val ioError = IOException("timeout")
        val wrapped = (fromWorker { liveData.parseException(ioError) } as ResultState.Error).error
        assertEquals(CoreApiException.UNKNOWN, wrapped.code)
        assertEquals("timeout", wrapped.displayMessage)
        // The wrapper keeps the original exception as its cause and its message as the text to
        // show.
        assertSame(ioError, wrapped.cause)

        val noCause = (fromWorker { liveData.parseException(null) } as ResultState.Error).error
        assertEquals(CoreApiException.UNKNOWN, noCause.code)
        // With no exception at all, the text to show is "server error".
        assertEquals("server error", noCause.displayMessage)
    }
}
