package com.ixnoria.fitket;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixnoria.fitket";
  public static final String BUILD_TYPE = "prod";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "1.0.38";
  public static final String BASE_URL = "https://api.sample-host.example/";
  public static final String BASE_URL_ROANUZ = "https://rest.cricketapi.com/rest/";
  public static final String CLOUDINARY_API_KEY = "YOUR_CLOUDINARY_API_KEY";
  public static final String CLOUDINARY_API_SECRET = "YOUR_CLOUDINARY_API_SECRET";
  public static final String CLOUDINARY_NAME = "YOUR_CLOUDINARY_CLOUD_NAME";
  public static final String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
}
