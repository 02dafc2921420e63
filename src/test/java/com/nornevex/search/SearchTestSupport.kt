package com.nornevex.search

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run frames and posted results until [done] holds (network replies come from other threads). */
internal fun idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The texts of the chips that a horizontal list shows. */
internal fun RecyclerView.chips(): List<String> =
    (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

internal fun RecyclerView.chip(text: String) = (0 until childCount).map { getChildAt(it) as TextView }.single { it.text == text }

/** The activity's fragment of type [F], once it has been added. */
internal inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
    idleUntil("a ${F::class.java.simpleName}") { supportFragmentManager.fragments.any { it is F && it.view != null } }
    return supportFragmentManager.fragments.filterIsInstance<F>().single()
}

/** Hosts the fragment that the router gives for [path] in a plain activity (while the main screen can't be built). */
internal fun hostRouted(path: String): AppCompatActivity {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val fragment = ARouter.getInstance().build(path).navigation() as Fragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return host
}
