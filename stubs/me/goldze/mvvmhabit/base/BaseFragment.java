/*
 * Stand-in for MVVMHabit's BaseFragment (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). Written from the app's subclasses (ShortPlayBaseHappyFragment and the
 * screens on it): the view is inflated through DataBindingUtil from initContentView; the view model,
 * initViewModel() (each of the app's screens gives its own), is set as variable initVariableId
 * with the fragment's view as lifecycle owner, then initData and initViewObservable run. Java, as the
 * library is, so the subclasses may declare the parameters of initContentView nullable or not.
 */
package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends Fragment {
    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    /** The view model to bind: the subclass makes it. */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /** Subclasses that show a loading dialog (ShortPlayBaseHappyFragment) override this and dismissDialog. */
    public void showDialog(String title) {
    }

    public void dismissDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null from initViewModel stays null here, and the view model is not added as a
        // lifecycle observer; MVVMHabit's creates one for VM's class and observes it.
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
        initViewObservable();
    }
}
