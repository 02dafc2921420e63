/*
 * Binds activity_feedback: an included title bar, two RelativeLayout rows for email and telegram,
 * and tvEmail, under a LinearLayout root. Every path to an instance runs through bind, which
 * checks the children in field order and stops at the first one that is absent. A caller therefore
 * gets either all four views or a NullPointerException naming the missing id, never a half-built
 * binding.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

/**
 * Binding for activity_feedback. include2 is the included title bar, held as a plain View.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include2;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlTelegram;

  @NonNull
  public final TextView tvEmail;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View include2,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlTelegram,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.include2 = include2;
    this.rlEmail = rlEmail;
    this.rlTelegram = rlTelegram;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; adding happens below, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order include2, rlEmail, rlTelegram, tvEmail; if two are missing, the
    // message names only the first one in that order.
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlTelegram;
      RelativeLayout rlTelegram = ViewBindings.findChildViewById(rootView, id);
      if (rlTelegram == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than a LinearLayout throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, include2, rlEmail, rlTelegram,
          tvEmail);
    }
    // The message comes from getResourceName, so it names the id in package:id/name form rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
