/*
 * Holds the fully qualified names of four module initializer classes as strings, exposed through
 * one public array in a fixed order: base, main, home, video.
 */
package com.nornevex.base.config;

public class ModuleHappyLifecycleReflexs {

    private static final String BaseInit = "com.nornevex.base.base.ShortPlayBaseModuleInit";

    private static final String MainInit = "com.nornevex.main.ShortPlayMainModuleInit";

    private static final String HomeInit = "com.nornevex.home.ShortPlayHomeModuleInit";

    private static final String VideoInit = "com.nornevex.detail.config.ShortPlayVideoModuleInit";

    public static String[] initModuleNames = {
            BaseInit,
            MainInit,
            HomeInit,
            VideoInit
    };
}
