/*
 * Activity base that inflates a view binding through the function passed to its constructor and
 * returns the binding root as the content view, wrapped by a subclass title bar when one is
 * supplied.
 */
package com.nornevex.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * ================================================
 * 基础的父类
 *
 * ================================================
 */
abstract class BaseViewBindingActivity<B : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B):ShortPlayBaseActivity() {

    /**
     * Created once on first access, without locking or a parent view.
     */
    val binding: B by lazy(LazyThreadSafetyMode.NONE) {
        inflate(this.layoutInflater, null, false)
    }

    override fun initViewBinding(): View {
        return addTitleBar(binding.root) ?: binding.root
    }

    /**
     * Returning null keeps the bare binding root as the view.
     */
    open fun addTitleBar(root: View): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
