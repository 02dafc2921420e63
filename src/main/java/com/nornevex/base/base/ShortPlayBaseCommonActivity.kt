/*
 * Empty base activity that ties mvvmhabit's BaseActivity to a data-binding type V and a view model
 * VM.
 */
package com.nornevex.base.base

import androidx.databinding.ViewDataBinding
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel

abstract class ShortPlayBaseCommonActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : BaseActivity<V, VM>()
