/*
 * Declares the binding for the search tab layout, which holds references to nine views, among them
 * an app bar with a collapsing toolbar, three RecyclerViews and a custom toolbar, plus a nullable
 * view model. The Impl subclass fills the references and implements setViewModel. Static inflate
 * and bind helpers create the binding for R.layout.fragment_search_tab or attach it to an existing
 * view.
 */
package com.nornevex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nornevex.search.R;
import com.nornevex.search.ui.main.SearchListViewModel;
import com.nornevex.search.view.CustomHappyToolbar;

public abstract class FragmentSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView categoryTitleView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final RecyclerView mostTagView;

  /**
   * search is the CoordinatorLayout; the layout's root is a LinearLayout that only the Impl keeps.
   */
  @NonNull
  public final CoordinatorLayout search;

  @NonNull
  public final CustomHappyToolbar searchCatePinBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final View searchNotResult;

  /**
   * Held for getViewModel; the Impl setter writes it.
   */
  @Bindable
  protected SearchListViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not view-tree order; the Impl maps each one from
   * its bindings slot.
   */
  public FragmentSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView categoryRecyclerView, TextView categoryTitleView,
      CollapsingToolbarLayout collapseToolbar, RecyclerView mostTagView,
      CoordinatorLayout search, CustomHappyToolbar searchCatePinBar, RecyclerView searchList,
      View searchNotResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryTitleView = categoryTitleView;
    this.collapseToolbar = collapseToolbar;
    this.mostTagView = mostTagView;
    this.search = search;
    this.searchCatePinBar = searchCatePinBar;
    this.searchList = searchList;
    this.searchNotResult = searchNotResult;
  }

  public abstract void setViewModel(@Nullable SearchListViewModel viewModel);

  @Nullable
  public SearchListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into the given parent; attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTabBinding>inflateInternal(inflater, R.layout.fragment_search_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated forms take the DataBindingComponent as a plain Object; the non-deprecated ones pass
   * DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view.
    return ViewDataBinding.<FragmentSearchTabBinding>inflateInternal(inflater, R.layout.fragment_search_tab, null, false, component);
  }

  public static FragmentSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose tag is layout/fragment_search_tab_0, since the mapper throws for
    // any other tag and the result is cast to this type.
    return (FragmentSearchTabBinding)bind(component, view, R.layout.fragment_search_tab);
  }
}
