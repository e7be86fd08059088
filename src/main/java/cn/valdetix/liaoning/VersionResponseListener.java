/*
 * Compares the server's Android version with the installed versionCode. A newer server version
 * shows the update dialog and stops there. Otherwise, once the start check has passed, the splash
 * is asked to leave after one second.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class VersionResponseListener implements Response.Listener
{
	final StartActivity activity;

	VersionResponseListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void onResponse(Object response)
	{
		handleVersionResponse((String) response);
	}

	public void handleVersionResponse(String response)
	{
		try
		{
			JSONObject root = new JSONObject(response);
			int newestVersion = root.getJSONObject("Android").getInt("version");
            String downloadUrl = root.getJSONObject("Android").getString("link");
            PackageManager packageManager = activity.getPackageManager();
			try
			{
				PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
				// For example, installed 12 against server 13 opens the dialog, while 13 against
				// 13 falls through to the delayed message 0.
				if (packageInfo.versionCode < newestVersion)
				{
					Dialog updateDialog = activity.createUpdateDialog(activity, downloadUrl);
					updateDialog.show();
					return;
				}
				if (activity.startupChecked)
					activity.handler.sendEmptyMessageDelayed(0, 1000L);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		catch (JSONException e)
		{
			// A reply without the Android block is parsed again, and its msg is shown as a toast.
			try
			{
				JSONObject errorObject = new JSONObject(response);
				ToastUtil.makeToast(activity.getApplicationContext(), errorObject.getString("msg"),
						Toast.LENGTH_SHORT).show();
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}

		}
	}
}
