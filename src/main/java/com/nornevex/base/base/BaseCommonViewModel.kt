/*
 * Generic view model base that forwards both constructors to BaseViewModel with its model type.
 */
package com.nornevex.base.base

import android.app.Application
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

/**
 * ================================================
 * 基础的父类
 *
 * ================================================
 */
open class BaseCommonViewModel<M : BaseModel> : BaseViewModel<M> {
    constructor(application: Application, model: M) : super(application, model)
    /**
     * Omits the model, leaving what the parent holds to BaseViewModel.
     */
    constructor(application: Application) : super(application)
}
