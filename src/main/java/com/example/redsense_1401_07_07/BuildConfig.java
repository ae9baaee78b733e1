package com.example.redsense_1401_07_07;

public final class BuildConfig {
	public static final String APPLICATION_ID = "com.example.redsense_1401_07_07";
	public static final String BUILD_TYPE = "debug";
	public static final boolean DEBUG = Boolean.parseBoolean("true");
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "3.2.2";
}
