/*
 * Reads the status bar height from the system resources and pushes a view down by it, tagging the
 * view so this happens only once.
 */
package com.nornevex.base.utils

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object HappyBarUtils {

    /**
     * Tag key that marks a view as already moved.
     */
    private const val KEY_OFFSET = -123

    /**
     * Moves the view down by the status bar's height, once: a view already moved is left as it is.
     */
    fun addMarginTopEqualStatusBarHeight(view: View) {
        if (view.getTag(KEY_OFFSET) != null) {
            return
        }
        // A view whose layout params hold no margins is left unchanged and unmarked, so a later
        // call can try again.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        view.setTag(KEY_OFFSET, true)
        params.topMargin += getStatusBarHeight()
        view.layoutParams = params
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Gives 0 when the system has no such dimension, which leaves the margin unchanged.
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
}
