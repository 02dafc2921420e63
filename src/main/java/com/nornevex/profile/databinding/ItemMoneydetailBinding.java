/*
 * Turns one inflated item_moneydetail view into an object holding its ConstraintLayout root and
 * three text views. inflate creates the item and attaches it itself only when asked. bind finds
 * tvDate, tvDes and tvPayType by id in that order, and the first that is absent stops the lookup
 * and is named in a NullPointerException.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

/**
 * Binding for item_moneydetail: the record's memo, date and signed amount.
 */
public final class ItemMoneydetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPayType;

  public ItemMoneydetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDes, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the item root; a list parent passed here only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_moneydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneydetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a missing tvDes, for example, leaves id as R.id.tvDes
    // for the message.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must be the layout's
      // ConstraintLayout.
      return new ItemMoneydetailBinding((ConstraintLayout) rootView, tvDate, tvDes, tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
