/*
 * Gives typed access to the pay_bottom_view layout: a ConstraintLayout root and thirteen required
 * children. They include an AppCompatCheckBox with its ConstraintLayout and text, two close
 * ImageViews, and a payOne ConstraintLayout with its arrow and text. The rest are price,
 * subscription, title, space and arrow TextViews. inflate creates the tree detached and hands it
 * to bind, which resolves the children by ID one at a time and builds the binding only when none
 * is missing.
 */
package com.nornevex.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.detail.R;

public final class PayBottomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * arrow and space are TextViews, unlike payOneArrow, which is an ImageView.
   */
  @NonNull
  public final TextView arrow;

  /**
   * The field is typed as AppCompatCheckBox, so the layout must use that class or a subclass for
   * this ID.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final ImageView close;

  /**
   * close and closeV are separate ImageViews with separate IDs, and both must be present.
   */
  @NonNull
  public final ImageView closeV;

  @NonNull
  public final ConstraintLayout payOne;

  @NonNull
  public final ImageView payOneArrow;

  @NonNull
  public final TextView payOneText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView title;

  /**
   * After rootView, arguments follow the alphabetical field order that bind also uses. Seven of
   * them are TextViews, so a swap still compiles; keep the order exact.
   */
  public PayBottomViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrow,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout checkBoxLayout,
      @NonNull TextView checkBoxText, @NonNull ImageView close, @NonNull ImageView closeV,
      @NonNull ConstraintLayout payOne, @NonNull ImageView payOneArrow,
      @NonNull TextView payOneText, @NonNull TextView price, @NonNull TextView space,
      @NonNull TextView subscription, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxText = checkBoxText;
    this.close = close;
    this.closeV = closeV;
    this.payOne = payOne;
    this.payOneArrow = payOneArrow;
    this.payOneText = payOneText;
    this.price = price;
    this.space = space;
    this.subscription = subscription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.pay_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from arrow to title in field order, and the first missing ID ends them. Example:
    // a layout without price passes arrow through payOneText, then fails naming price, leaving
    // subscription and title unchecked.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      ConstraintLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeV;
      ImageView closeV = ViewBindings.findChildViewById(rootView, id);
      if (closeV == null) {
        break missingId;
      }

      id = R.id.payOne;
      ConstraintLayout payOne = ViewBindings.findChildViewById(rootView, id);
      if (payOne == null) {
        break missingId;
      }

      id = R.id.payOneArrow;
      ImageView payOneArrow = ViewBindings.findChildViewById(rootView, id);
      if (payOneArrow == null) {
        break missingId;
      }

      id = R.id.payOneText;
      TextView payOneText = ViewBindings.findChildViewById(rootView, id);
      if (payOneText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed, and the cast needs a
      // ConstraintLayout root.
      return new PayBottomViewBinding((ConstraintLayout) rootView, arrow, checkBox, checkBoxLayout,
          checkBoxText, close, closeV, payOne, payOneArrow, payOneText, price, space, subscription,
          title);
    }
    // The message gives the resource name of whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
