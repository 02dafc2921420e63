/*
 * Small extensions for converting dp to pixels, reading the full screen size, attaching debounced
 * click listeners and checking whether an Activity can still be used.
 */
package com.nornevex.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.WindowManager

/**
 * Rounds half up for positive values: with density 2.75, 10 dp gives 10 × 2.75 + 0.5 = 28.0, so 28
 * px.
 */
fun Float.dp2px():Int =(this*Resources.getSystem().displayMetrics.density+0.5f).toInt()
fun Int.dp2px():Int =(this*Resources.getSystem().displayMetrics.density+0.5f).toInt()
/**
 * 获取屏幕高度（包含状态栏和导航栏）
 */
fun Context?.screenHeight(): Int {
    // A null context gives -1 rather than a size.
    if (this == null) {
        return -1
    }

    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    windowManager.defaultDisplay.getRealSize(point)

    return point.y
}

/**
 * 获取屏幕宽度
 */
fun Context?.screenWidth(): Int {
    if (this == null) {
        return -1
    }

    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    windowManager.defaultDisplay.getRealSize(point)

    return point.x
}

/**
 * Wraps block in a debouncing listener, so taps that come too close together do not run it; a null
 * view is ignored.
 */
fun View?.setClick(block: (v: View?) -> Unit) {
    this?.let {
        it.setOnClickListener(object : HappyClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                block(v)
            }
        })
    }
}


/**
 * Same as the overload above, but the debounce window is the given duration.
 */
fun View?.setClick(block: (v: View?) -> Unit, duration: Long) {
    this?.let {
        it.setOnClickListener(object : HappyClickUtils.OnDebouncingClickListener(duration = duration) {
            override fun onDebouncingClick(v: View?) {
                block(v)
            }
        })
    }
}

fun Activity?.isActivityAlive(): Boolean {
    // A null Activity counts as not alive, as does one that is finishing or already destroyed.
    return this != null && !isFinishing && !isDestroyed
}
