package prisavel.net.mapsv3_java;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.prisavel.san_sebastian_spain.offline.navigation";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 316;
  public static final String VERSION_NAME = "3.1.6";

  public static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

  public static final String ADMOB_NATIVE_AD_UNIT_ID_1 = "ca-app-pub-0000000000000000/1111111111";

  public static final String ADMOB_NATIVE_AD_UNIT_ID_2 = "ca-app-pub-0000000000000000/2222222222";

  public static final String APP_NAME_FIELD = "San-sebastian Offline Map";
}
