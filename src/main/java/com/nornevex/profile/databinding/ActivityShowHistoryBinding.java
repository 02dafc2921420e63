/*
 * Binds activity_show_history, whose only view with an id is the FrameLayout root. bind does no
 * child lookup: it null-checks the root and uses it for both fields. The inflate overloads reach
 * bind the same way as in the other view bindings, inflating detached and adding to the parent
 * only on request.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornevex.profile.R;

/**
 * Binding for activity_show_history. The root itself is history_container, the frame that the
 * follow and history activities put their fragment in.
 */
public final class ActivityShowHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout historyContainer;

  public ActivityShowHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout historyContainer) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHistoryBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only place a null root is caught,
    // and the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields end up as the same object; a root other than a FrameLayout throws
    // ClassCastException here.
    FrameLayout historyContainer = (FrameLayout) rootView;
    return new ActivityShowHistoryBinding((FrameLayout) rootView, historyContainer);
  }
}
