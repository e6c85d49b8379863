/*
 * Names the shared-preferences file and key that record the app version the map was last prepared
 * for.
 */
package prisavel.net.mapsv3_java;

public class Constants {

    public static final String MAIN_SHARED_PREF = "net.prisavel.san_sebastian_spain.offline.navigation_KEY";
    public static final String LAST_MAP_UPDATED_APP_VERSION = "LAST_MAP_UPDATED_APP_VERSION";
}
