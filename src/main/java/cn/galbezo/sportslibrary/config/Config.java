/*
 * Holds the preferences file name that SharedPreferencesUtils opens when first created.
 */
package cn.galbezo.sportslibrary.config;

public class Config {

    public static String SHARED_PREFERENCES_NAME = "JOYBALLS";
}
