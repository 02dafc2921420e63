/*
 * Declares the views of fragment_showfollow and the viewModel variable, and leaves setViewModel to
 * a concrete subclass. Every static inflate and bind overload ends in ViewDataBinding, which
 * inflates or walks the layout and builds the binding class registered for
 * R.layout.fragment_showfollow. The overloads without a component pass DataBindingUtil's default
 * one. Callers hold this abstract type and reach the view model through setViewModel and
 * getViewModel.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevex.profile.R;
import com.nornevex.profile.follow.ShortPlayShowFollowModel;

/**
 * Binding for R.layout.fragment_showfollow: the title bar, the list and the edit bar, and the view
 * model variable.
 */
public abstract class FragmentShowfollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivAllChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ShortPlayShowFollowModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 0.
   */
  public FragmentShowfollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyList, ImageView ivAllChoose, ImageView ivBack, ImageView ivDelete,
      LinearLayout llEdit, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.ivAllChoose = ivAllChoose;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llEdit = llEdit;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ShortPlayShowFollowModel viewModel);

  @Nullable
  public ShortPlayShowFollowModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the data binding mapper creates; the generic
    // argument only fixes the return type.
    return ViewDataBinding.<FragmentShowfollowBinding>inflateInternal(inflater, R.layout.fragment_showfollow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowfollowBinding>inflateInternal(inflater, R.layout.fragment_showfollow, null, false, component);
  }

  /**
   * view must be the root of a fragment_showfollow tree.
   */
  public static FragmentShowfollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so it is cast to this layout's type.
    return (FragmentShowfollowBinding)bind(component, view, R.layout.fragment_showfollow);
  }
}
