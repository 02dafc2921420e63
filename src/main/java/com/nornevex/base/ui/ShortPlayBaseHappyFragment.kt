/*
 * Base fragment that drives one network load through its view model and renders each state posted
 * to dataResponseLiveData. initData starts the request, and the observer set in initViewObservable
 * reacts to each state. Loading shows a transparent loading dialog. Success passes the data to the
 * subclass's handleDataSuccess and removes any error fragment. Error either places an error
 * fragment in the container from getErrorContainerId or opens the error page by route when that id
 * is 0. The loading dialog and the error fragment are kept in fields so later states can close or
 * remove them.
 */
package com.nornevex.base.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.databinding.ViewDataBinding

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevex.base.R
import com.nornevex.base.frag.HappyNetErrorFragment
import com.nornevex.base.router.HappyRouterFragmentPath
import com.nornevex.base.rpc.ResultState
import com.nornevex.framework.log.HappyLog

import me.goldze.mvvmhabit.base.BaseFragment
import me.goldze.mvvmhabit.base.BaseModel

abstract class ShortPlayBaseHappyFragment<T, VM, M: BaseModel>
    : BaseFragment<ViewDataBinding, ShortPlayBaseHappyViewModel<M>>() {


    /**
     * Keeps the last error fragment placed by showError; the Success branch matches it against the
     * current child fragments to remove it.
     */
    var errorFragment: HappyNetErrorFragment? = null
    /**
     * Pops the top child back stack entry, then asks the shared view model to request again, which
     * posts fresh states to the observer.
     */
    private fun retry(view: View) {
        HappyLog.d("ErrorFragment", "retry")
        childFragmentManager.let {
            it.popBackStack()
        }
        viewModel.loadData()
    }

    /**
     * Only the dialog from the latest showDialog call is kept here, and dismissDialog closes only
     * that one.
     */
    var loadingDialog: MaterialDialog? = null


    /**
     * Exceptions from building, committing or routing are printed and swallowed, so a failed error
     * display does not break the observer.
     */
    private fun showError() {
        try {
            // 如果提供了容器ID，就显示在指定容器中
            if (getErrorContainerId() != 0) {
                // The new error fragment is handed this fragment's view model; if newInstance
                // gives null, nothing is placed in the container.
                errorFragment = HappyNetErrorFragment.newInstance()?.apply {
                    viewModel = this@ShortPlayBaseHappyFragment.viewModel as ShortPlayBaseHappyViewModel<BaseModel>
                }

                errorFragment?.let { innerErrorFragment ->
                    childFragmentManager.beginTransaction()
                        .replace(getErrorContainerId(), innerErrorFragment)
                        .commitAllowingStateLoss()
                }
            } else {
                // 否则跳转到错误页面
                ARouter.getInstance().build(HappyRouterFragmentPath.Base.PAGER_ERROR).navigation(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Called on Success with the posted data, which may be null, for example when the response had
     * an empty body.
     */
    abstract fun handleDataSuccess(data: M?)


    override fun initData() {
        super.initData()
        // Runs after the base setup in super.initData, so the first request starts as soon as data
        // setup begins.
        viewModel.loadData()
    }

    /**
     * 关闭dialog
     */
    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Each branch first closes the current dialog, so repeated Loading states replace the
        // dialog instead of stacking new ones.
        viewModel.dataResponseLiveData?.observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    dismissDialog()
                    handleDataSuccess(result.data)
                    // contains(null) is false, so the non-null assertion below is reached only
                    // when a placed error fragment is still attached.
                    if (childFragmentManager.fragments.contains(errorFragment)) {
                        childFragmentManager.beginTransaction().remove(errorFragment!!).commitAllowingStateLoss()
                    }

                }
                is ResultState.Error -> {
                    dismissDialog()
                    showError()
                }

                is ResultState.Loading -> {
                    dismissDialog()
                    showDialog("")
                }
            }

            HappyLog.e("dataResponseLiveData", result.toString())
        }
    }

    /**
     * The title argument is not used. Both the dialog colour and its window background are
     * transparent, so only the common_loading layout shows, and a touch outside cancels it.
     */
    override fun showDialog(title: String?) {
        loadingDialog = MaterialDialog.Builder(requireContext())
            .canceledOnTouchOutside(true)
            .contentGravity(GravityEnum.CENTER)
            .backgroundColor(Color.TRANSPARENT)
            .customView(R.layout.common_loading, false)
            .build()
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.show()
    }

    /**
     * 获取错误容器ID，子类可重写此方法提供容器ID
     * A root view without an id gives 0, so the error page is opened by its route instead.
     */
    open fun getErrorContainerId(): Int = view?.id?.takeIf { it != View.NO_ID } ?: 0


}
