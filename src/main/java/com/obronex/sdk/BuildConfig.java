package com.obronex.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.obronex.sdk";
  public static final String BUILD_TYPE = "debug";
  // Field from default config.
  public static final int VERSION_CODE = 31;
  // Field from default config.
  public static final String VERSION_NAME = "2.31";
}
