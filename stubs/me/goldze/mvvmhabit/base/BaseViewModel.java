/*
 * Stand-in for MVVMHabit's BaseViewModel (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). An AndroidViewModel that keeps the model handed to it; the app calls
 * the two constructors below. Written in Java, as the library is, so that Kotlin sees its type bound as
 * a platform type (BaseCommonNoBaseModelViewModel passes BaseModel?).
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds only the model; MVVMHabit's also carries UI-change events and lifecycle callbacks.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }
}
