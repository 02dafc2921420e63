/*
 * Caches runtime device information in static nested classes: Screen keeps the pixel size and a
 * screen-type code, and Package keeps the package name, version and debuggable flag. Both read
 * HappyApplicationContext in their static initializers, so setContext must run before either class
 * is first used. Otherwise class initialization fails on a null context. Screen size changes only
 * through refreshScreenSize, and the screen type only through setScreenType or setScreenTypeByStr.
 */
package com.nornevex.base.global;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

/**
 * 全局配置信息，通过Android API判断得出的一些运行时信息(非开发时确定的)
 */
public class HappyGlobals {

    public static final class Env {
    }

    /**
     * 屏幕的全局配置
     */
    public static final class Screen {
        /**
         * 手机屏幕类别
         */
        public static final String STR_SCREENTYPE_PHONE_LAND = "phone_land";
        public static final String STR_SCREENTYPE_PHONE_PORT = "phone_port";
        public static final String STR_SCREENTYPE_PAD_LAND = "tablet_land";
        public static final String STR_SCREENTYPE_PAD_PORT = "tablet_port";

        /**
         * 屏幕类型常量
         */
        public static final int SCREENTYPE_PHONE = 0;
        /**
         * Integer codes stored in sScreenType. The default is 0, so until a setter runs every
         * query reports a phone that is neither landscape nor portrait.
         */
        public static final int SCREENTYPE_PAD_LAND = 1;
        public static final int SCREENTYPE_PAD_PORT = 2;
        public static final int SCREENTYPE_PHONE_LAND = 3;
        public static final int SCREENTYPE_PHONE_PORT = 4;

        private static int sScreenType;
        private static int sScreenWidth;
        private static int sScreenHeight;

        static {
            // Width and height are read once, when Screen is first loaded, and stay cached until
            // refreshScreenSize is called.
            DisplayMetrics dm = HappyApplicationContext.getContext().getResources().getDisplayMetrics();
            sScreenWidth = dm.widthPixels;
            sScreenHeight = dm.heightPixels;
        }

        public static float getDP() {
            // Unlike width and height, the density is read fresh on each call.
            return HappyApplicationContext.getContext().getResources().getDisplayMetrics().density;
        }

        /**
         * 刷新屏幕尺寸
         */
        public static void refreshScreenSize(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            sScreenWidth = dm.widthPixels;
            sScreenHeight = dm.heightPixels;
        }

        /**
         * 设置屏幕类别
         *
         * @param mType 屏幕类别
         */
        public static void setScreenTypeByStr(String mType) {
            // Matches one of the four STR_ constants exactly. Null or any other string leaves the
            // current type unchanged, and no string maps to SCREENTYPE_PHONE.
            if (STR_SCREENTYPE_PAD_LAND.equals(mType)) {
                setScreenType(SCREENTYPE_PAD_LAND);
            } else if (STR_SCREENTYPE_PAD_PORT.equals(mType)) {
                setScreenType(SCREENTYPE_PAD_PORT);
            } else if (STR_SCREENTYPE_PHONE_LAND.equals(mType)) {
                setScreenType(SCREENTYPE_PHONE_LAND);
            } else if (STR_SCREENTYPE_PHONE_PORT.equals(mType)) {
                setScreenType(SCREENTYPE_PHONE_PORT);
            }
        }

        public static int getScreenHeight() {
            return sScreenHeight;
        }

        public static int getScreenType() {
            return sScreenType;
        }

        public static String getScreenTypeName() {
            switch (sScreenType) {
                case SCREENTYPE_PAD_LAND:
                    return "PAD_LAND";
                case SCREENTYPE_PAD_PORT:
                    return "PAD_PORT";
                case SCREENTYPE_PHONE_LAND:
                    return "PHONE_LAND";
                case SCREENTYPE_PHONE_PORT:
                    return "PHONE_PORT";
                case SCREENTYPE_PHONE:
                // Unknown codes set through setScreenType fall back to the phone name.
                default:
                    return "PHONE";
            }
        }

        public static int getScreenWidth() {
            return sScreenWidth;
        }

        /**
         * 是否是横屏(GUI)，含：手机横屏、Pad横屏
         *
         * @return true 横屏(GUI) false 竖屏（GUI）
         */
        public static boolean isLand() {
            return (sScreenType == SCREENTYPE_PAD_LAND || sScreenType == SCREENTYPE_PHONE_LAND);
        }

        /**
         * 当前是否是Pad
         */
        public static boolean isPad() {
            return (sScreenType == SCREENTYPE_PAD_LAND || sScreenType == SCREENTYPE_PAD_PORT);
        }

        public static boolean isPadLand() {
            return (sScreenType == SCREENTYPE_PAD_LAND);
        }

        public static boolean isPadPort() {
            return (sScreenType == SCREENTYPE_PAD_PORT);
        }

        /**
         * 当前是否是Phone
         * <p>
         * 手机横屏按照正常的 PHONE 的行为进行处理
         */
        public static boolean isPhone() {
            // Defined as "not a pad", so code 0 and any unknown code count as a phone, whereas
            // isPhoneLand and isPhonePort match only their own codes.
            return (!(sScreenType == SCREENTYPE_PAD_PORT || sScreenType == SCREENTYPE_PAD_LAND));
        }

        public static boolean isPhoneLand() {
            return (sScreenType == SCREENTYPE_PHONE_LAND);
        }

        public static boolean isPhonePort() {
            return (sScreenType == SCREENTYPE_PHONE_PORT);
        }

        /**
         * 当前是否是竖向(GUI)，含：手机竖屏，Pad竖屏
         */
        public static boolean isPort() {
            return (sScreenType == SCREENTYPE_PHONE_PORT || sScreenType == SCREENTYPE_PAD_PORT);
        }

        /**
         * No range check: any int is stored, and the query methods treat an unknown value as a
         * phone that is neither landscape nor portrait.
         */
        public static void setScreenType(int newScreenType) {
            sScreenType = newScreenType;
        }
    }

    public static final class Package {
        private static final String sPackageName;
        private static boolean isDebuggable;
        private static final int sVersionCode;
        private static final String sVersionName;

        static {
            // A failed lookup is swallowed: the version code then becomes 0, the version name
            // null, and isDebuggable stays false.
            PackageInfo packageInfo = null;
            try {
                packageInfo = HappyApplicationContext.getContext().getPackageManager()
                        .getPackageInfo(HappyApplicationContext.getContext().getPackageName(), 0);

                // A nonzero result of the bit test means the application is flagged debuggable.
                isDebuggable = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Throwable e) {
            }

            // This call is outside the try, so a null context still fails class initialization
            // here.
            sPackageName = HappyApplicationContext.getContext().getPackageName();
            sVersionCode = (packageInfo != null) ? (packageInfo.versionCode) : (0);
            sVersionName = (packageInfo != null) ? (packageInfo.versionName) : (null);
        }

        public static String getPackageName() {
            return sPackageName;
        }

        public static int getVersionCode() {
            return sVersionCode;
        }

        public static String getVersionName() {
            return sVersionName;
        }

        public static boolean isDebuggable() {
            return isDebuggable;
        }
    }
}
