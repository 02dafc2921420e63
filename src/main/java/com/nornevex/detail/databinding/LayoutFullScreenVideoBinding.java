/*
 * Gives typed access to the layout_full_screen_video layout: a ConstraintLayout root and sixteen
 * required children of fixed classes. They are four ConstraintLayouts, four TextViews, three
 * ImageViews, and one each of ProgressBar, SeekBar, LinearLayout, RelativeLayout and FrameLayout.
 * inflate creates the tree detached and passes it to bind, which checks every child by ID in turn
 * and builds the binding only after all sixteen are found. The first absent child ends the checks
 * with a NullPointerException naming it.
 */
package com.nornevex.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.detail.R;

public final class LayoutFullScreenVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the resource ID controller_bottom. layout_bottom, layout_top and surface_container
   * are likewise mapped to camelCase fields, while the other IDs match their field names.
   */
  @NonNull
  public final ConstraintLayout controllerBottom;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView iconFollow;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Mind the types: loading is the ProgressBar, while the field named progress is a SeekBar.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout lvFollow;

  @NonNull
  public final ConstraintLayout mediaInfoCL;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final RelativeLayout myThumb;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final TextView total;

  /**
   * After rootView, parameters come in alphabetical order of field name, the same order bind uses.
   * Several share a class, so swapped arguments would still compile.
   */
  public LayoutFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controllerBottom, @NonNull TextView current,
      @NonNull TextView follow, @NonNull ImageView iconFollow,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull LinearLayout lvFollow,
      @NonNull ConstraintLayout mediaInfoCL, @NonNull TextView mediaTitle,
      @NonNull RelativeLayout myThumb, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView titleArrow,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.controllerBottom = controllerBottom;
    this.current = current;
    this.follow = follow;
    this.iconFollow = iconFollow;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lvFollow = lvFollow;
    this.mediaInfoCL = mediaInfoCL;
    this.mediaTitle = mediaTitle;
    this.myThumb = myThumb;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.titleArrow = titleArrow;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind receives the layout's own root rather than parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the ID that failed. Example: if
    // the layout lacks follow, controller_bottom and current pass, and the break leaves id as
    // R.id.follow. The exception then reads Missing required view with ID: followed by the
    // package-qualified name ending in id/follow.
    missingId: {
      id = R.id.controller_bottom;
      ConstraintLayout controllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (controllerBottom == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.iconFollow;
      ImageView iconFollow = ViewBindings.findChildViewById(rootView, id);
      if (iconFollow == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lvFollow;
      LinearLayout lvFollow = ViewBindings.findChildViewById(rootView, id);
      if (lvFollow == null) {
        break missingId;
      }

      id = R.id.mediaInfoCL;
      ConstraintLayout mediaInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoCL == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.myThumb;
      RelativeLayout myThumb = ViewBindings.findChildViewById(rootView, id);
      if (myThumb == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // surface_container is the only FrameLayout child. As with every lookup here, a view of the
      // wrong class under the ID throws ClassCastException at the assignment.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.titleArrow;
      ImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed, and the cast assumes the root is a
      // ConstraintLayout.
      return new LayoutFullScreenVideoBinding((ConstraintLayout) rootView, controllerBottom,
          current, follow, iconFollow, layoutBottom, layoutTop, loading, lvFollow, mediaInfoCL,
          mediaTitle, myThumb, progress, start, surfaceContainer, titleArrow, total);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
