/*
 * Starts the Facebook SDK wrapper in the early pass, so it runs before any module's onInitLow; the
 * low pass does nothing and both hooks return false.
 */
package com.nornevex.main;

import android.app.Application;

import com.nornevex.base.facebook.HappyFaceBookSDKInit;
import com.nornevex.framework.IModuleInit;

//主页面：MainActivity 读取的 Facebook App Links
public class ShortPlayMainModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        HappyFaceBookSDKInit.init(application);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
