/*
 * Turns the activity_vipopen layout into one object that holds its root and seven child views.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by id in a
 * fixed order and calls the constructor only when all of them are found. The first id that is not
 * found ends the lookup and is reported by resource name in a NullPointerException, so a binding
 * that exists always has every field set.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

/**
 * Binding for activity_vipopen. includeTitle is the included title bar, held as a plain View;
 * tvVip is the view with id tv_Vip.
 */
public final class ActivityVipopenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View includeTitle;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVip;

  /**
   * Does no checks of its own; bind is the path that makes sure each argument was found.
   */
  public ActivityVipopenBinding(@NonNull LinearLayout rootView, @NonNull View includeTitle,
      @NonNull RecyclerView rvPayType, @NonNull RecyclerView rvRecharge,
      @NonNull TextView tvAgreement, @NonNull TextView tvPay, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvPayType = rvPayType;
    this.rvRecharge = rvRecharge;
    this.tvAgreement = tvAgreement;
    this.tvPay = tvPay;
    this.tvPrivacy = tvPrivacy;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's root rather than the
    // parent; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_vipopen, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipopenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing; if
    // rvRecharge is absent, the message ends with the resource name of R.id.rvRecharge.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_Vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's LinearLayout root, and it runs only after all
      // seven lookups have succeeded.
      return new ActivityVipopenBinding((LinearLayout) rootView, includeTitle, rvPayType,
          rvRecharge, tvAgreement, tvPay, tvPrivacy, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
