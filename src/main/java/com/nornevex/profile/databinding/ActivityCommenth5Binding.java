/*
 * Binds activity_commenth5, whose LinearLayout root holds the included title bar and a WebView.
 * Both inflate overloads, and any caller holding an already inflated root, end in bind, which
 * finds include4 and then webView by id and builds the object only when both exist.
 */
package com.nornevex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornevex.profile.R;

/**
 * Binding for activity_commenth5. include4 is the included title bar, held as a plain View.
 */
public final class ActivityCommenth5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include4;

  @NonNull
  public final WebView webView;

  public ActivityCommenth5Binding(@NonNull LinearLayout rootView, @NonNull View include4,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.include4 = include4;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommenth5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommenth5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the add explicit; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_commenth5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommenth5Binding bind(@NonNull View rootView) {
    int id;
    // On a missing child, control leaves this block with id naming that child; e.g. with include4
    // present but no webView, the message reports webView.
    missingId: {
      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommenth5Binding((LinearLayout) rootView, include4, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
