/*
 * Base activity that builds its screen from a view supplied by the subclass: onCreate calls
 * initViewBinding, stores the result in root, sets it as the content view, then calls initIntent
 * followed by initView. onNewIntent repeats only initIntent. The other lifecycle and touch
 * overrides just delegate to the superclass.
 */
package com.nornevex.base.base

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

abstract class ShortPlayBaseActivity : AppCompatActivity() {

    lateinit var root: View
    var viewNotHideKeyboard: View? = null
    /**
     * ShortPlayBaseActivity::class names this base class, so every subclass logs under the same
     * tag unless it reassigns TAG.
     */
    var TAG = ShortPlayBaseActivity::class.java.simpleName
    var register = false

    init {
        // Sets a process-wide AppCompat flag, so each new instance sets it to the same value
        // again.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * 第一步，子类实现initViewBinding()方法，返回要显示的根视图
     */
    abstract fun initViewBinding(): View

    /**
     * 第二步，初始化要显示的内容
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initIntent() {}

    /****************setContentView*****************************************/
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = initViewBinding()
        setLocale()
        setContentView(root)
        // initIntent runs before initView, so intent data is already read when the views are
        // filled.
        initIntent()
        initView(savedInstanceState)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initIntent()
    }

    public override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    open fun getThis() = this

    // 设置语言
    private fun setLocale() {
    }

    public override fun onStop() {
        super.onStop()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
