/*
 * Stand-in for MVVMHabit's BaseActivity (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). ShortPlayBaseCommonActivity passes its binding and view model types
 * through to it; no activity of the app extends that class or calls a member of this one, so it carries
 * only its type parameters.
 */
package me.goldze.mvvmhabit.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * Empty; MVVMHabit's own binds its layout and view model.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends AppCompatActivity {
}
