/*
 * Wraps the activity_search layout, whose single view is the root FrameLayout; inflate creates it
 * and bind wraps it without any id lookup.
 */
package com.nornevex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornevex.search.R;

/**
 * Binding for activity_search, whose root is the container that holds the search input fragment.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so instances come only from bind.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The root itself is the container, so no lookup can fail; a root that is not a FrameLayout
    // throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivitySearchBinding((FrameLayout) rootView, container);
  }
}
