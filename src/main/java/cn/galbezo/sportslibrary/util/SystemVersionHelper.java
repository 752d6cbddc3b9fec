/*
 * Checks the running Android API level against a minimum, here Android 4.3 (JellyBean MR2).
 */
package cn.galbezo.sportslibrary.util;

import android.os.Build;

public class SystemVersionHelper {
    
    /**
     * 是否是4.3以上 JellyBean MR2
     */
    public static boolean checkSystemVersionWithJellyBeanMR2() {
        return checkSystem(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    private static boolean checkSystem(int versionCode) {
        // Inclusive: a device exactly at the given API level passes.
        if (Build.VERSION.SDK_INT >= versionCode) {
            return true;
        }
        return false;
    }
}
