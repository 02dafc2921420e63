/*
 * Empty base fragment that ties mvvmhabit's BaseFragment to a data-binding type V and a view model
 * VM.
 */
package com.nornevex.base.base

import androidx.databinding.ViewDataBinding
import me.goldze.mvvmhabit.base.BaseFragment
import me.goldze.mvvmhabit.base.BaseViewModel

abstract class ShortPlayBaseCommonFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : BaseFragment<V, VM>()
