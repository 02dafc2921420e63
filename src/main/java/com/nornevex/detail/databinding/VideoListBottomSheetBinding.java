/*
 * Binds the episode sheet layout's views to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up each required child by id and throws with the resource name of the
 * first one missing. The root is cast to ConstraintLayout, so the layout's root must be one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.detail.R;

/**
 * Binding for video_list_bottom_sheet, the episode sheet: the drama's name, the sort button, two
 * close controls and the episode grid.
 */
public final class VideoListBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView title;

  public VideoListBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView closeV, @NonNull RecyclerView recyclerView, @NonNull ImageView sort,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.closeV = closeV;
    this.recyclerView = recyclerView;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the file's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, skipping the
    // constructor.
    missingId: {
      id = R.id.close;
      // Searches the root's descendants for the id and returns null when there is none.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeV;
      ImageView closeV = ViewBindings.findChildViewById(rootView, id);
      if (closeV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new VideoListBottomSheetBinding((ConstraintLayout) rootView, close, closeV,
          recyclerView, sort, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's resource name, such as its id entry for closeV, so
    // the layout that lacks it can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
