/*
 * Concrete binding for activity_main: it maps the hierarchy into a bindings array and keeps the
 * root ConstraintLayout, the ViewPager2 and the TabLayout. Pending work is tracked in mDirtyFlags,
 * always read and written under the object's monitor. The constructor ends with invalidateAll,
 * which sets a flag and asks for a rebind. executeBindings clears the flags and writes nothing to
 * the views. setVariable accepts only BR.viewModel.
 */
package com.nornevex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevex.main.BR;
import com.nornevex.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: viewPager to 1 and tabLayout to 2, while slot
    // 0 holds the root container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // pending binding flags; non-zero means a rebind is outstanding
  public long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an array of 3 slots, the root plus the two id'd views; a
    // null sIncludes means there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched; the slot indexes here must
    // match sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so later lookups from that view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value such as 0x2 makes hasPendingBindings true until executeBindings resets
      // it to 0.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change can trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // For BR.viewModel the object is cast and stored and true is returned; any other id returns
    // false; a non-BaseViewModel object throws ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
    // Only stores the reference; it neither marks flags dirty nor requests a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
