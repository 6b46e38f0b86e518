package br.com.quanono.fcellplus;

public final class BuildConfig {
    public static final String APPLICATION_ID = "br.com.quanono.fcellplus";
    public static final String BASE_URL = "https://api.backend.example/api/v1/";
    public static final String BASE_URL_FEEDBACK = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "fcellProd";
    public static final String MAP_URL = "https://image.maps.ls.hereapi.com/mia/1.6/mapview?apiKey=YOUR_API_KEY";
    public static final String UUID_CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String UUID_GRANT_TYPE = "fcell_credentials";
    public static final String UUID_ID_PRODUTO = "34";
    public static final int VERSION_CODE = 200013;
    public static final String VERSION_NAME = "2.0.1";
}
