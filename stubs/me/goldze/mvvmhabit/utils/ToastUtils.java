/*
 * Stand-in for MVVMHabit's ToastUtils (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). showShort shows a real short Toast of a text or a string resource, with
 * the running application (BaseApplication) as context.
 */
package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // Runs on the caller's thread; MVVMHabit's posts to main, cancelling earlier toasts.
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(@StringRes int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
