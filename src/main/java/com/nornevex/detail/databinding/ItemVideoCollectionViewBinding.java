/*
 * Gives typed access to the item_video_collection_view layout: a ConstraintLayout root with a
 * required ImageView videoLocked and TextView videoTitle. Each inflate overload funnels into bind.
 * bind finds both children by ID and fails with a NullPointerException naming the first one
 * absent.
 */
package com.nornevex.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.detail.R;

public final class ItemVideoCollectionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoLocked;

  @NonNull
  public final TextView videoTitle;

  public ItemVideoCollectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoLocked, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoLocked = videoLocked;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attachment, if asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_collection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCollectionViewBinding bind(@NonNull View rootView) {
    int id;
    // videoLocked is checked before videoTitle, so if both IDs are gone the message names
    // videoLocked.
    missingId: {
      id = R.id.videoLocked;
      // A view of another class under this ID fails with ClassCastException at this assignment
      // rather than the NullPointerException below.
      ImageView videoLocked = ViewBindings.findChildViewById(rootView, id);
      if (videoLocked == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ItemVideoCollectionViewBinding((ConstraintLayout) rootView, videoLocked,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
