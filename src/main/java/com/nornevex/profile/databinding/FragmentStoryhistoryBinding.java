/*
 * Declares the views of fragment_storyhistory and its viewModel variable, with the setter left
 * abstract. Each static inflate or bind overload funnels into ViewDataBinding, which inflates or
 * scans the layout and creates the binding class registered for R.layout.fragment_storyhistory.
 * Overloads without a component use DataBindingUtil's default one. Code outside the package works
 * with this type and exchanges the HistoryViewModel through its getter and setter.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevex.profile.R;
import com.nornevex.profile.history.HistoryViewModel;

/**
 * Binding for R.layout.fragment_storyhistory: the title bar with its sliding clear panel, the
 * list, and the view model variable.
 */
public abstract class FragmentStoryhistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeadAnim;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * The base class sizes its observer tracking from _localFieldCount, and the subclass passes 0.
   */
  public FragmentStoryhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeadAnim, RecyclerView historyList, ImageView ivBack, ImageView ivDelete,
      TextView tvClearAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadAnim = clHeadAnim;
    this.historyList = historyList;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvClearAll = tvClearAll;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    // Returns null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, but the binding still describes
    // the layout's own root.
    return ViewDataBinding.<FragmentStoryhistoryBinding>inflateInternal(inflater, R.layout.fragment_storyhistory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryhistoryBinding>inflateInternal(inflater, R.layout.fragment_storyhistory, null, false, component);
  }

  /**
   * view must be a fragment_storyhistory root; the overload below casts the mapper's
   * ViewDataBinding to this type.
   */
  public static FragmentStoryhistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryhistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoryhistoryBinding)bind(component, view, R.layout.fragment_storyhistory);
  }
}
