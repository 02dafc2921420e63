/*
 * Runs each listed module's early and late init hooks with the application, using one list that is
 * built on first use and shared by both phases.
 */
package com.nornevex.base.config;

import android.app.Application;

import com.nornevex.framework.IModuleInit;
import com.nornevex.framework.log.HappyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the modules that ModuleHappyLifecycleReflexs names, in that order. Each module is created
 * by reflection once; a name whose class can't be created is logged and skipped.
 */
public class ModuleHappyLifecycleConfig {

    private static final String TAG = "ModuleLifecycle";

    private static final ModuleHappyLifecycleConfig INSTANCE = new ModuleHappyLifecycleConfig();

    /**
     * Null until getModules first runs; after that the same list serves both phases, so each
     * module object receives both calls.
     */
    private List<IModuleInit> modules;

    private ModuleHappyLifecycleConfig() {
    }

    public static ModuleHappyLifecycleConfig getInstance() {
        return INSTANCE;
    }

    public void initModuleAhead(Application application) {
        for (IModuleInit module : getModules()) {
            // The value each hook returns is ignored.
            module.onInitAhead(application);
        }
    }

    public void initModuleLow(Application application) {
        for (IModuleInit module : getModules()) {
            module.onInitLow(application);
        }
    }

    /**
     * Synchronized so that two threads running the phases at the same time build the list only
     * once.
     */
    private synchronized List<IModuleInit> getModules() {
        if (modules == null) {
            modules = new ArrayList<>();
            for (String name : ModuleHappyLifecycleReflexs.initModuleNames) {
                try {
                    // Each named class needs an accessible no-argument constructor; a failed
                    // lookup or creation is caught below, and the cast expects the class to
                    // implement IModuleInit.
                    modules.add((IModuleInit) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    HappyLog.e(TAG, "can't create module " + name + ": " + e);
                }
            }
        }
        return modules;
    }
}
