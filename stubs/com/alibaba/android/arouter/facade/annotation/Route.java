/*
 * Stand-in for ARouter's @Route (com.alibaba.android.arouter): the served arouter-api finds its routes
 * in the APK's dex files or through a Gradle plugin, neither of which exists on this host (see
 * the README's stand-ins table). Kept at run time, so that ARouter.init reads the routes from the app's
 * classes.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    String group() default "";
}
