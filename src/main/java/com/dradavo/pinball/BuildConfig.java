package com.dradavo.pinball;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.rosemedia.drama";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23121520;
  public static final String VERSION_NAME = "2.0.1";
}
