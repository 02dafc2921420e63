/*
 * Holds the two children of an inflated activity_moneydetail, the included title bar and the
 * rvMoneyDetail list, plus the LinearLayout root. inflate produces the root and calls bind, and
 * bind can also be given a root made elsewhere. It resolves include and then rvMoneyDetail,
 * returning the object only when both are found.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

/**
 * Binding for activity_moneydetail. include is the included title bar, held as a plain View.
 */
public final class ActivityMoneydetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView rvMoneyDetail;

  public ActivityMoneydetailBinding(@NonNull LinearLayout rootView, @NonNull View include,
      @NonNull RecyclerView rvMoneyDetail) {
    this.rootView = rootView;
    this.include = include;
    this.rvMoneyDetail = rvMoneyDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the root joins parent below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moneydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneydetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id left on that child's id, which the error path turns into
    // a name.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.rvMoneyDetail;
      RecyclerView rvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneyDetail == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityMoneydetailBinding((LinearLayout) rootView, include, rvMoneyDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
