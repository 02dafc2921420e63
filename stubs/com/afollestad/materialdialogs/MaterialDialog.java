/*
 * Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs): the served 0.9.6.0 is
 * built on the pre-AndroidX support library, whose resources clash with AndroidX's under aapt (see
 * the README's stand-ins table). A real android.app.Dialog that holds the Builder's custom view, placed
 * by its content gravity on the background colour; show, dismiss and getWindow are the Dialog's own.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

public class MaterialDialog extends Dialog {

    private MaterialDialog(Builder builder) {
        super(builder.context);
        FrameLayout root = new FrameLayout(builder.context);
        // An unset colour stays 0, which is transparent, whereas the library falls back to the
        // theme's dialog background colour.
        root.setBackgroundColor(builder.backgroundColor);
        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.customViewRes, root, false);
            root.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, builder.contentGravity.gravity));
        }
        setContentView(root);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {
        private final Context context;
        private boolean canceledOnTouchOutside = true;
        private GravityEnum contentGravity = GravityEnum.CENTER;
        private int backgroundColor;
        private int customViewRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder backgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        /** The app's loading dialogs never wrap their view in a scroll view. */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            // wrapInScrollView is ignored here, while the library puts the custom view inside a
            // ScrollView when it is true.
            this.customViewRes = layoutRes;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
