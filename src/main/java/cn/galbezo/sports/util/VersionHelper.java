package cn.galbezo.sports.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionHelper {

    /**
     * The app's versionName from its manifest, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
