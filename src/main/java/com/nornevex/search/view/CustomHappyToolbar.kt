/*
 * A Toolbar that never intercepts touch events from its children, so each gesture stays with the
 * child it started on.
 */
package com.nornevex.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import kotlin.jvm.JvmOverloads

class CustomHappyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
