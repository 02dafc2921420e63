/*
 * Runs the app as a command under Robolectric rather than as a test. The class-level setup starts
 * StandInServer only when the start property is set. The single method launches the app through to
 * the screen after the splash, lets time pass, prints the texts that are visible and saves a PNG
 * of the decor view. The qualifiers fix the window size, and native graphics mode makes draw
 * produce real pixels.
 */
package com.evvelix.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nornevex.testing.Screens
import com.nornevex.testing.StandInServer
import com.nornevex.testing.looper
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command, not a test: surefire's default includes leave this class out, and it does
 * nothing unless the system property start is set.
 *
 *     mvn -q test -Dtest=StartApp -Dstart=true -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.png=FILE]
 *
 * Starts the stand-in server, lets Robolectric create MainApplication and launch the manifest's
 * launcher activity, passes the splash, then prints the texts that the next screen shows and saves
 * a PNG of it (default app/target/main-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // A failed assumption in a BeforeClass method skips the whole class, so a normal run
            // neither starts the server nor runs start.
            assumeTrue(System.getProperty("start") != null)
            println("stand-in server: " + StandInServer.start())
        }
    }

    /**
     * Walks the view tree depth-first in child order. A hidden view prunes its whole subtree. A
     * TextView counts only when its text is not blank and some part of it has a visible rectangle,
     * so labels that are scrolled or clipped away are left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        val screen = Screens().startApp()
        // Time for the server's answers and the images to arrive.
        repeat(60) {
            // Sixty rounds of 50 ms give about three seconds of both looper time and real time.
            // Looper time lets posted UI work and delays run, and the real sleep lets network and
            // image threads deliver their results.
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        val root = screen.window.decorView
        println("${screen.javaClass.simpleName} shows:")
        texts(root).forEach { println("  $it") }
        // The bitmap takes the root's size, which follows from the qualifiers: 360dp by 760dp at
        // xhdpi (2x) gives 720 by 1520 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.png") ?: "target/main-screen.png").absoluteFile
        // Creating the parent directories keeps the write from failing when the target folder does
        // not exist yet.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: $out")
    }
}
