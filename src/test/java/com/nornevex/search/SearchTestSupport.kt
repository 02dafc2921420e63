/*
 * Finds chips by the laid-out TextView children of a horizontal list, and finds a fragment once it
 * has a view, for the search tests.
 */
package com.nornevex.search

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.testing.waitFor

/** The texts of the chips that a horizontal list shows. */
internal fun RecyclerView.chips(): List<String> =
    (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

/**
 * single throws when no laid-out chip, or more than one, carries the text.
 */
internal fun RecyclerView.chip(text: String) = (0 until childCount).map { getChildAt(it) as TextView }.single { it.text == text }

/** The activity's fragment of type [F], once it has been added. */
internal inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
    waitFor("a ${F::class.java.simpleName}") { supportFragmentManager.fragments.any { it is F && it.view != null } }
    // Reached only after some F has a view; single still fails if the manager holds more than one
    // F.
    return supportFragmentManager.fragments.filterIsInstance<F>().single()
}
