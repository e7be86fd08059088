/*
 * Groups small stateless helpers: connection type, status bar height, an image cache directory
 * under external storage, a phone number check, an activity liveness check and debug logging.
 */
package cn.valdetix.liaoning.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    /**
     * 当前网络类型：0 无网络，1 WiFi，2 移动网络及其他
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline (0), as does a
        // network that is present but not yet connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the height is then 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 启动图片的缓存目录
     */
    public static String getImageDir() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + "examplestore" + File.separator + "images";
    }

    public static boolean isFileCached(String imageName) {
        // Checks only that a file with that name exists in the directory, not that it holds a
        // valid image.
        return new File(getImageDir(), imageName).exists();
    }

    public static void saveBitmap(Bitmap bitmap, String imageName) {
        File dir = new File(getImageDir());
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(new File(dir, imageName));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // Failures are printed, not thrown, so a caller can't tell a failed save from a good
            // one.
            e.printStackTrace();
        }
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isValidPhone(String phone) {
        // The whole string must match a 1, then a digit from 3 to 9, then nine more digits, so
        // "13800000001" passes while "12800000001" and "+8613800000001" fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 主界面仍在运行（未结束）
     */
    public static boolean isMainActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }
}
