/*
 * Concrete binding for fragment_home: the constructor walks the view tree once with mapBindings,
 * fills an array of 8 slots by the numbers in sViewsWithIds, and hands the slots to the base
 * fields. The layout holds no expressions and no observed fields, so executeBindings only clears
 * the dirty flags, setViewModel only stores the value and onFieldChange always returns false. The
 * dirty flags, guarded by synchronized(this), are what hasPendingBindings reports.
 */
package com.nornevex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevex.home.BR;
import com.nornevex.home.R;

/**
 * Connects the inflated fragment_home views to the base fields. There are no binding expressions
 * to evaluate.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No include tags, so no included bindings are mapped.
    sIncludes = null;
    // Slot 0 is the root, so id slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_swipe_view, 1);
    sViewsWithIds.put(R.id.bannerContainer, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.home_comp_hot, 4);
    sViewsWithIds.put(R.id.home_comp_rank, 5);
    sViewsWithIds.put(R.id.home_comp_rec, 6);
    sViewsWithIds.put(R.id.home_error_container, 7);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count: the root plus the seven ids above; a view id added to the layout needs
    // both a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers here must match sViewsWithIds, e.g. slot 3 is banner and slot 1 the swipe view;
    // a mismatch would cast the wrong view.
    super(bindingComponent, root, 0
      , (com.youth.banner.Banner) bindings[3]
      , (android.widget.FrameLayout) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[6]
      , (android.widget.FrameLayout) bindings[7]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The mapper has matched the layout tag; it is cleared, and setRootTag links this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until executeBindings zeroes it.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; other ids return false so the caller can tell the variable is
    // not part of this layout. A value of the wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.nornevex.home.ui.main.ShortPlayHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nornevex.home.ui.main.ShortPlayHomeViewModel ViewModel) {
    // No notifyPropertyChanged or requestRebind follows, and nothing in executeBindings reads the
    // stored value.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones and is then replaced by invalidateAll in the constructor; either way the
   * binding is pending until executeBindings zeroes it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
