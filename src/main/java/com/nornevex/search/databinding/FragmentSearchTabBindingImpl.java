/*
 * Concrete binding for the search tab layout: maps the layout into a ten-slot array, hands nine
 * views to the parent and keeps the root LinearLayout itself. With no expressions to evaluate,
 * executeBindings just clears the dirty flags.
 */
package com.nornevex.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevex.search.BR;
import com.nornevex.search.R;

public class FragmentSearchTabBindingImpl extends FragmentSearchTabBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 are absent here: 0 is the root, and 1, the CoordinatorLayout, is located by
    // its binding tag rather than an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_not_result, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.collapseToolbar, 4);
    sViewsWithIds.put(R.id.categoryRecyclerView, 5);
    sViewsWithIds.put(R.id.mostTagView, 6);
    sViewsWithIds.put(R.id.searchCatePinBar, 7);
    sViewsWithIds.put(R.id.categoryTitleView, 8);
    sViewsWithIds.put(R.id.search_list, 9);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public FragmentSearchTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover indices 0 through 9 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentSearchTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
      , (com.nornevex.search.view.CustomHappyToolbar) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.view.View) bindings[2]
      );
    // The root has no field in the parent, so it is kept here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Both tagged views have their tags cleared after mapping; setRootTag then ties the root to
    // this binding.
    this.mboundView0.setTag(null);
    this.search.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks everything for rebind; requestRebind then schedules executeBindings.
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
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException if the object is not a SearchListViewModel; other ids
      // return false without touching anything.
      setViewModel((com.nornevex.search.ui.main.SearchListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nornevex.search.ui.main.SearchListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones and is overwritten with 0x2 by invalidateAll in the constructor.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
