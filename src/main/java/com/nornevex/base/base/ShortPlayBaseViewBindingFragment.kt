/*
 * Fragment base that creates its ViewBinding from the constructor's inflate function the first
 * time binding is read. initViewBinding returns that binding's root. Each onResume checks
 * connectivity and shows a network error toast when the device is offline.
 */
package com.nornevex.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.nornevex.base.R
import com.nornevex.base.utils.AppToast
import com.nornevex.base.utils.NetWorkUtils
import kotlin.LazyThreadSafetyMode

/**
 * ViewBinding的Fragment封装
 */
abstract class ShortPlayBaseViewBindingFragment<B : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B) : BaseFragment() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated without a parent, so the container passed to initViewBinding is ignored.
        inflate(layoutInflater, null, false)
    }

    override fun onResume() {
        super.onResume()
        if (!NetWorkUtils.isNetworkConnected(requireContext())) {
            AppToast.show(requireContext(), getString(R.string.network_error))
        }
    }

    /**
     * 第一步，获取ViewBinding对象
     */
    override fun initViewBinding(container: ViewGroup?): View {
        return binding.root
    }
}
