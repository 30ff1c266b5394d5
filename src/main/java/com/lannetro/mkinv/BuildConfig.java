package com.lannetro.mkinv;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lannetro.mkinv";
    public static final String BUILD_TYPE = "release";
    public static final String CONTENT_PROVIDER_AUTHORITY = "com.lannetro.mkinv.provider";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "2.0";
}
