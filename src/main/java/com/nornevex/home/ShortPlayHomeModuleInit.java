/*
 * Module hooks for the home screen that do nothing: both return false without touching the
 * Application.
 */
package com.nornevex.home;

import android.app.Application;

import com.nornevex.framework.IModuleInit;

//首页：没有需要提前启动的部分
public class ShortPlayHomeModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
