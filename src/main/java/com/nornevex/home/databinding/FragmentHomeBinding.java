/*
 * Abstract base for the fragment_home data binding: it holds the views found by id and the
 * bindable mViewModel, while FragmentHomeBindingImpl supplies setViewModel and the binding steps.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_home, and
 * both bind overloads go through ViewDataBinding.bind; either way the lookup goes through the data
 * binding mappers, where this module's DataBinderMapperImpl checks the root tag and creates
 * FragmentHomeBindingImpl. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.nornevex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornevex.home.R;
import com.nornevex.home.ui.main.ShortPlayHomeViewModel;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.fragment_home: the views that have ids, and the view model variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The three home_comp views are typed as plain View, so callers get no widget-specific methods
   * from them.
   */
  @NonNull
  public final View homeCompHot;

  @NonNull
  public final View homeCompRank;

  @NonNull
  public final View homeCompRec;

  @NonNull
  public final FrameLayout homeErrorContainer;

  @NonNull
  public final SwipeRefreshLayout homeSwipeView;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected ShortPlayHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * FragmentHomeBindingImpl passes 0.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout bannerContainer, View homeCompHot, View homeCompRank,
      View homeCompRec, FrameLayout homeErrorContainer, SwipeRefreshLayout homeSwipeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.homeCompHot = homeCompHot;
    this.homeCompRank = homeCompRank;
    this.homeCompRec = homeCompRec;
    this.homeErrorContainer = homeErrorContainer;
    this.homeSwipeView = homeSwipeView;
  }

  /**
   * FragmentHomeBindingImpl implements this by only storing the value.
   */
  public abstract void setViewModel(@Nullable ShortPlayHomeViewModel viewModel);

  @Nullable
  public ShortPlayHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object rather than DataBindingComponent; the non-deprecated
    // overloads reach this with the default component.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a parent until it is added
    // somewhere.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding; a view whose tag does not
    // match makes the mapper throw before the cast is reached.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
