/*
 * Stand-in for MVVMHabit's BaseApplication (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). MainApplication extends it, and getInstance() gives the running
 * application (ProfileViewModel reads its package name, ToastUtils shows its toasts with it).
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        // Null before onCreate here, where MVVMHabit's getInstance throws.
        return sInstance;
    }
}
