package com.sybetra.music.training;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sybetra.music.manager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "peixueManager";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean isStudent = false;
  public static final String WX_ID = "YOUR_WX_APP_ID";
  public static final String WX_Secret = "YOUR_WX_APP_SECRET";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String UMENG_ID = "YOUR_UMENG_APP_KEY";
}
