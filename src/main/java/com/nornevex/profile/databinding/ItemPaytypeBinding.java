/*
 * Wraps one inflated item_paytype layout and holds typed references to its root ConstraintLayout
 * and four of its child views, so callers reach those views without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, which resolves each child by id and either
 * constructs the binding or throws naming the first id it could not find. An instance keeps no
 * state beyond these final references, fixed once at construction.
 */
package com.nornevex.profile.databinding;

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

import com.nornevex.profile.R;

public final class ItemPaytypeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and bind gets it by casting the view it is
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayType;

  /**
   * Stores the references without checking them; bind is the path that makes sure none of them is
   * null.
   */
  public ItemPaytypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView imageView,
      @NonNull ImageView ivPayIcon, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imageView = imageView;
    this.ivPayIcon = ivPayIcon;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the id that failed; for
    // example, if clParent and imageView are found but ivPayIcon is not, the message names
    // ivPayIcon and tvPayType is never looked up.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // The cast expects the given view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemPaytypeBinding((ConstraintLayout) rootView, clParent, imageView, ivPayIcon,
          tvPayType);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
