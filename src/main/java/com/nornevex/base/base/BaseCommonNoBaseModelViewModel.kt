/*
 * View model base whose nullable model defaults to null, letting subclasses omit it.
 */
package com.nornevex.base.base

import android.app.Application
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

open class BaseCommonNoBaseModelViewModel(application: Application,model:BaseModel?=null) :
    BaseViewModel<BaseModel?>(application,model)
