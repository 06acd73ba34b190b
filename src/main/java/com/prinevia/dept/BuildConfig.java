package com.prinevia.dept;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jyfw.hlspre";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 20221031;
  public static final String VERSION_NAME = "1.1";
  public static final String APP_PLATFORM = "205";
}
