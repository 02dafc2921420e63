/*
 * Turns the fragment_profile layout into one object holding its scroll root, the user name, the
 * VIP icon, the action container and two included rows. inflate builds the tree and passes the
 * root to bind. bind finds each child by id, and for the two includes it wraps the found view in
 * its own ItemProfileKeyViewBinding before moving on. A missing view stops the lookup and throws
 * with that view's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

/**
 * Binding for fragment_profile. goldCoinView and vipView are included item_profile_key_view rows,
 * so each is bound as an ItemProfileKeyViewBinding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ItemProfileKeyViewBinding goldCoinView;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final LinearLayout itemActionContainer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ItemProfileKeyViewBinding vipView;

  public FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemProfileKeyViewBinding goldCoinView, @NonNull ImageView icVip,
      @NonNull LinearLayout itemActionContainer, @NonNull TextView userName,
      @NonNull ItemProfileKeyViewBinding vipView) {
    this.rootView = rootView;
    this.goldCoinView = goldCoinView;
    this.icVip = icVip;
    this.itemActionContainer = itemActionContainer;
    this.userName = userName;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a non-null parent only lends its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id takes each value as its lookup starts, so the exception below names exactly the first
    // view not found, for example vipView when only that include is absent.
    missingId: {
      id = R.id.goldCoinView;
      View goldCoinView = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinView == null) {
        break missingId;
      }
      // The nested bind runs as soon as goldCoinView is found, before icVip and the later views
      // are looked up.
      ItemProfileKeyViewBinding binding_goldCoinView = ItemProfileKeyViewBinding.bind(goldCoinView);

      id = R.id.icVip;
      ImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.itemActionContainer;
      LinearLayout itemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemActionContainer == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipView;
      View vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }
      ItemProfileKeyViewBinding binding_vipView = ItemProfileKeyViewBinding.bind(vipView);

      // rootView must be a NestedScrollView; the two row fields get the nested bindings, not the
      // raw include views.
      return new FragmentProfileBinding((NestedScrollView) rootView, binding_goldCoinView, icVip,
          itemActionContainer, userName, binding_vipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form of the id, which ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
