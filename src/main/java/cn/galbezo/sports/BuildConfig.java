package cn.galbezo.sports;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.galbezo.sports";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "c360";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "";
  public static final boolean LOG_DEBUG = false;
}
