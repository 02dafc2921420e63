/*
 * Holds typed references to the views of one inflated view_history_list_item layout, whose root is
 * a LinearLayout rather than a ConstraintLayout. The inflate overloads build the tree and pass it
 * to bind, which finds two ImageViews and three TextViews by id and either builds the binding or
 * throws naming the first absent view. The resource ids use underscored names while the fields use
 * camel case, as in history_item_image mapped to historyItemImage; ivChoose keeps the same
 * spelling in both. All references are final and fixed at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

public final class ViewHistoryListItemBinding implements ViewBinding {
  /**
   * Declared as a LinearLayout, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView historyItemImage;

  @NonNull
  public final TextView historyItemText;

  @NonNull
  public final TextView historyLabelUpdate;

  @NonNull
  public final TextView historyLabelWatched;

  @NonNull
  public final ImageView ivChoose;

  public ViewHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyItemImage, @NonNull TextView historyItemText,
      @NonNull TextView historyLabelUpdate, @NonNull TextView historyLabelWatched,
      @NonNull ImageView ivChoose) {
    this.rootView = rootView;
    this.historyItemImage = historyItemImage;
    this.historyItemText = historyItemText;
    this.historyLabelUpdate = historyLabelUpdate;
    this.historyLabelWatched = historyLabelWatched;
    this.ivChoose = ivChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, addView does it below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id at the failing view; if the image
    // and text views are found but history_label_update is not, the message names
    // history_label_update and the last two lookups never run.
    missingId: {
      id = R.id.history_item_image;
      ImageView historyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (historyItemImage == null) {
        break missingId;
      }

      id = R.id.history_item_text;
      TextView historyItemText = ViewBindings.findChildViewById(rootView, id);
      if (historyItemText == null) {
        break missingId;
      }

      id = R.id.history_label_update;
      TextView historyLabelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelUpdate == null) {
        break missingId;
      }

      id = R.id.history_label_watched;
      TextView historyLabelWatched = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelWatched == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      // All five children were found; the root must be a LinearLayout here, or the cast throws a
      // ClassCastException.
      return new ViewHistoryListItemBinding((LinearLayout) rootView, historyItemImage,
          historyItemText, historyLabelUpdate, historyLabelWatched, ivChoose);
    }
    // Resolves the missing int id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
