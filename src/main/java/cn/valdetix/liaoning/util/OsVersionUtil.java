/*
 * Compares the running SDK level with Froyo (API 8) and Gingerbread (API 9).
 */
package cn.valdetix.liaoning.util;

import android.os.Build;

public class OsVersionUtil {

    public static boolean isAtLeastFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean isAtLeastGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
