/*
 * Gives typed access to one inflated player page: the root frame, the inner frame that receives
 * the player, and the cover image. Both inflate overloads inflate R.layout.video_play_detail_view
 * and pass the root to bind, and bind can also be given a root inflated elsewhere. bind looks the
 * children up by id in a fixed order and throws on the first missing one, so a binding is only
 * built with all three views in place.
 */
package com.nornevex.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.detail.R;

/**
 * Binding for video_play_detail_view, one page of the player: the cover and the frame that the
 * player is attached to.
 */
public final class VideoPlayDetailViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final ImageView ivCover;

  public VideoPlayDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameVideo, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while the add
    // below stays under this method's control; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.video_play_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view that was
    // not found, so one error path serves every lookup.
    missingId: {
      id = R.id.frameVideo;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new VideoPlayDetailViewBinding((FrameLayout) rootView, frameVideo, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
