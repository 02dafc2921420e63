/*
 * Sets up the base library when the app starts: it stores the application context, initializes the
 * network layer and starts the router, all in the early phase.
 */
package com.nornevex.base.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevex.base.global.HappyApplicationContext;
import com.nornevex.base.rpc.RpcServerInit;
import com.nornevex.framework.IModuleInit;

//基础库：全局 Context、网络请求、路由
public class ShortPlayBaseModuleInit implements IModuleInit {

    /**
     * The context comes first: HappyGlobals, which RpcServerInit reads, needs it in its static
     * initializers.
     */
    @Override
    public boolean onInitAhead(Application application) {
        HappyApplicationContext.setContext(application);
        RpcServerInit.init(application);
        ARouter.init(application);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        // No work is deferred to the late phase.
        return false;
    }
}
