/*
 * Gives typed access to the views of one inflated item_recharge layout: a ConstraintLayout root
 * plus seven children, among them an ImageView, four TextViews, a nested ConstraintLayout and a
 * LinearLayout. Either inflate overload inflates the layout and then calls bind, which finds each
 * child by id in a fixed order. The first child it cannot find stops the search and makes bind
 * throw with that id's resource name, so a binding exists only when all seven were present. The
 * fields are final and set once by the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPrice;

  /**
   * Held as a LinearLayout, so the element with this id must be one or the lookup in bind will not
   * match its type.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Takes all eight views already resolved; nothing here checks them, which is why bind is the
   * usual way in.
   */
  public ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvHot,
      @NonNull TextView tvPrice, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing parent here only shapes the layout params,
    // and the explicit addView below runs only when attachToParent is true, requiring a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing; for
    // example, with clParent, imageView, textView and textView2 present but tvHot absent, id is
    // R.id.tvHot and tvPrice and view are skipped.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view;
      // The local named view holds a LinearLayout child and shadows nothing; it is passed as the
      // last argument below.
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new ItemRechargeBinding((ConstraintLayout) rootView, clParent, imageView, textView,
          textView2, tvHot, tvPrice, view);
    }
    // The error reports the resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
