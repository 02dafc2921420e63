/*
 * Stand-in for material-dialogs' GravityEnum (com.afollestad.materialdialogs): the served 0.9.6.0 is
 * built on the pre-AndroidX support library, whose resources clash with AndroidX's under aapt (see
 * the README's stand-ins table). The app asks for CENTER only.
 */
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    /**
     * Only CENTER exists here; the library's GravityEnum also has START and END.
     */
    CENTER(Gravity.CENTER);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
