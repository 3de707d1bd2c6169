package com.mellefen;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 268;
  // Field from product flavor: the backend the build talks to.
  public static final String TYPE = "stage";
}
