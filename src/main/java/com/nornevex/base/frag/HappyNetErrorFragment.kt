/*
 * Shows a network error screen, registered under a router path, whose retry button hands control
 * back to a view model. The host sets viewModel after creation. Tapping retry pops this fragment's
 * child back stack, turns on the view model's loading flag and asks it to reload. If viewModel is
 * still null, the tap only logs and pops.
 */
package com.nornevex.base.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevex.base.R
import com.nornevex.base.router.HappyRouterFragmentPath
import com.nornevex.base.ui.ShortPlayBaseHappyViewModel
import com.nornevex.framework.log.HappyLog

import me.goldze.mvvmhabit.base.BaseModel

@Route(path = HappyRouterFragmentPath.Base.PAGER_ERROR)
class HappyNetErrorFragment : Fragment() {
    private fun retry(view: View) {
        HappyLog.d("ErrorFragment", "retry")
        // This pops only fragments nested inside this one, not this fragment itself.
        childFragmentManager.popBackStack()
        viewModel?.isShowLoading = true
        viewModel?.loadData()
    }

    /**
     * Stays null unless the host assigns it, because neither newInstance nor onCreate sets it.
     */
    var viewModel:ShortPlayBaseHappyViewModel<BaseModel>?=null

    companion object {
        @JvmStatic
        fun newInstance() =
            HappyNetErrorFragment().apply {
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_net_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the retry button in fragment_net_error to retry; this throws if the layout lacks
        // common_btn_retry.
        view.findViewById<View>(R.id.common_btn_retry).setOnClickListener { retry(it) }
    }

}
