/*
 * Declares the binding for the search input layout: typed references to its views plus a nullable
 * view model. Static inflate overloads inflate R.layout.fragment_search_input through
 * ViewDataBinding, and bind overloads attach to an already inflated view. Both routes end in the
 * generated Impl subclass, which supplies setViewModel.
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

import com.nornevex.search.R;
import com.nornevex.search.ui.main.SearchListViewModel;
import com.nornevex.search.view.CustomHappySearchView;

public abstract class FragmentSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout search;

  @NonNull
  public final CustomHappySearchView searchBar;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final View searchNotResult;

  /**
   * Stored here and read by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected SearchListViewModel mViewModel;

  /**
   * The view arguments come from the Impl, which pulls them out of its mapped bindings array;
   * _localFieldCount is passed through as given.
   */
  public FragmentSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout search, CustomHappySearchView searchBar, TextView searchCancel,
      RecyclerView searchList, View searchNotResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.searchBar = searchBar;
    this.searchCancel = searchCancel;
    this.searchList = searchList;
    this.searchNotResult = searchNotResult;
  }

  public abstract void setViewModel(@Nullable SearchListViewModel viewModel);

  @Nullable
  public SearchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component pass it on as the DataBindingComponent; the others use
   * DataBindingUtil's default one.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchInputBinding>inflateInternal(inflater, R.layout.fragment_search_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view is inflated standalone and not added anywhere.
    return ViewDataBinding.<FragmentSearchInputBinding>inflateInternal(inflater, R.layout.fragment_search_input, null, false, component);
  }

  public static FragmentSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper building a FragmentSearchInputBindingImpl, which it does only
    // when the view's tag is layout/fragment_search_input_0; any other tag throws.
    return (FragmentSearchInputBinding)bind(component, view, R.layout.fragment_search_input);
  }
}
