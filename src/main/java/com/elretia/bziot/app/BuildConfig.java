package com.elretia.bziot.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elretia.bziot.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 250913;
  public static final String VERSION_NAME = "2.0.3";
  public static final String UTSVersion = "42384532304645";
  public static final String OAK = "YOUR_OAK_PLACEHOLDER";
}
