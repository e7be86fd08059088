/*
 * Downloads an APK from the URL given to execute and saves it in an apk folder under the cache
 * directory that getApkFile picks, publishing percent progress to the StartActivity's progress bar
 * and text as it goes. After the copy, hasMatchingSignature compares the archive's package name
 * and signatures with the installed app. A mismatch deletes the file and yields null. A URL or I/O
 * failure is printed and also yields null. On the UI thread, onPostExecute hides the progress
 * views and, only for a non-null file, hands it to the system installer.
 */
package cn.valdetix.liaoning;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build.VERSION_CODES;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import cn.valdetix.liaoning.util.OsVersionUtil;

class ApkDownloadTask extends AsyncTask<String, Integer, File> {

    final StartActivity activity;

    ApkDownloadTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected File doInBackground(String... strings) {
        try {
            // Only the first argument is read, so execute must be called with at least one string.
            String urlString = strings[0];
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // The content length taken from the response is used only as the divisor for the
            // progress percentage.
            int length = connection.getContentLength();
            InputStream input = connection.getInputStream();
            File dir = getApkFile(activity, "apk");
            // The apk folder is created on the first download; later downloads reuse it.
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The file name is fixed, so each download overwrites the previous one.
            String path = dir.getPath() + "/AppUpdate.apk";
            File tmpFile = new File(path);
            FileOutputStream output = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024];
            int progress = 0;
            int count = 0;
            // read returns -1 at the end of the stream, which ends the loop; a 0 return also ends
            // it.
            while ((count = input.read(buffer)) > 0) {
                progress += count;
                // Cancellation is checked after a chunk is counted but before it is written, so
                // the last chunk read is dropped; the partial file still goes through the
                // signature check below.
                if (isCancelled()) {
                    break;
                }
                output.write(buffer, 0, count);
                // For example, with length 2048 the first 1024-byte read gives 1024 / 2048 * 100 =
                // 50.
                publishProgress((int) ((progress / (float) length) * 100));
            }
            output.close();
            input.close();
            // The check runs before returning, so a file from another package or signing key never
            // reaches onPostExecute and installApk.
            if (!hasMatchingSignature(tmpFile)) {
                tmpFile.delete();
                return null;
            }
            return tmpFile;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] is the percent computed in doInBackground; this runs on the UI thread, so
        // touching views here is allowed.
        activity.progressBar.setProgress(values[0]);
        activity.progressText.setText(String.valueOf(values[0]) + "%");
    }

    @Override
    protected void onPostExecute(File result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.progressText.setVisibility(View.GONE);
        if (result != null) {
            installApk(result);
        }
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature array equals the installed one element by element, in order.
     */
    private boolean hasMatchingSignature(File apkFile) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return activity.getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be looked up, the file is treated as a mismatch.
            return false;
        }
    }

    /**
     * Opens the file with the package-archive MIME type through a VIEW intent, so the system
     * installer handles it; request code 0 routes any result back to StartActivity.
     */
    private void installApk(File paramFile) {
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setDataAndType(Uri.parse("file://" + paramFile.toString()), "application/vnd.android.package-archive");
        activity.startActivityForResult(localIntent, 0);
    }

    private File getApkFile(Context context, String uniqueName) {
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        final String cachePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isStorageRemovable()
                ? getExternalCacheDirectory(context).getPath() : context.getCacheDir().getPath();
        // uniqueName becomes a subfolder of the chosen cache directory, for example <cache>/apk.
        return new File(cachePath + File.separator + uniqueName);
    }

    @TargetApi(VERSION_CODES.GINGERBREAD)
    public boolean isStorageRemovable() {
        // Before Gingerbread, removability cannot be queried, so storage is assumed removable and
        // the choice falls to the mounted check in getApkFile.
        if (OsVersionUtil.isAtLeastGingerbread()) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    @TargetApi(VERSION_CODES.FROYO)
    public File getExternalCacheDirectory(Context context) {
        File cacheDir = null;
        // Froyo and later ask the platform for the external cache directory; older builds build
        // the same Android/data/<package>/cache path by hand under the external storage root.
        if (OsVersionUtil.isAtLeastFroyo()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            String cacheDirectoryName = "/Android/data/" + context.getPackageName() + "/cache/";
            cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirectoryName);
        }
        return cacheDir;
    }
}
