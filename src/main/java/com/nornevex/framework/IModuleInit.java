/*
 * Both hooks receive the Application and return a boolean; the module classes shown here return
 * false from both.
 */
package com.nornevex.framework;

import android.app.Application;

/**
 * One module's start work. ModuleHappyLifecycleConfig creates each module named in
 * ModuleHappyLifecycleReflexs and calls onInitAhead on all of them, then onInitLow on all.
 */
public interface IModuleInit {

    boolean onInitAhead(Application application);

    boolean onInitLow(Application application);
}
