package com.qualario.technicalpremiummobile;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.qualario.technicalpremiummobile";
    public static final int VERSION_CODE = 13;
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "0.6.0";
}
