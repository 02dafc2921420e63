/*
 * A fragment base that fixes the order of setup: the subclass supplies the root view, then
 * initView runs, then initData, both after the view exists. It also owns one dialog, built on
 * first use, which is dismissed and dropped together with the view.
 */
package com.nornevex.base.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.nornevex.base.R

/**
 * ================================================
 * 基础的父类
 *
 * ================================================
 */
abstract class BaseFragment : Fragment() {

    private var loadingDialog: Dialog? = null

    /**
     * 第一步，返回要显示的根视图
     */
    abstract fun initViewBinding(container: ViewGroup?): View

    /**
     * 第二步，初始化视图
     */
    abstract fun initView()

    /**
     * 第三步，初始化数据：视图已创建
     */
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is not used, so the subclass inflates its own root against container and
        // must not attach it, because the fragment adds the returned view itself.
        return initViewBinding(container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first, so views are set up before any data is put into them;
        // savedInstanceState is passed on for restoring state.
        initData(savedInstanceState)
    }

    /**
     * Shows the common_loading dialog; repeated calls show the same dialog.
     */
    open fun showLoading() {
        val dialog = loadingDialog ?: Dialog(requireContext()).apply {
            setContentView(R.layout.common_loading)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.also { loadingDialog = it }
        dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        dismissLoading()
        // Nulled after dismissing, so a showLoading call in a recreated view builds a new dialog
        // and doesn't reuse one kept across the view's destruction.
        loadingDialog = null
        super.onDestroyView()
    }
}
