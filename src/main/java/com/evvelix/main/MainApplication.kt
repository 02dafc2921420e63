/*
 * Application start-up: module initialization runs in two phases, ahead and then low, before MMKV
 * storage and the Firebase helper are set up, in that order.
 */
package com.evvelix.main

import com.example.firebase.eventPoint.FireBaseUtils
import com.nornevex.base.config.ModuleHappyLifecycleConfig
import com.tencent.mmkv.MMKV
import me.goldze.mvvmhabit.base.BaseApplication

class MainApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ModuleHappyLifecycleConfig.getInstance().initModuleAhead(this)
        ModuleHappyLifecycleConfig.getInstance().initModuleLow(this)
        MMKV.initialize(this)
        FireBaseUtils.instance.init(this)
    }


}
