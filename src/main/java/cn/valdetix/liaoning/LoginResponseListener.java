/*
 * Handles the login reply. It stores the session SID and device key, then starts the update check,
 * the start data request and the ad request. A reply without those keys is read again for a msg
 * field, which is shown as a toast.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener
{
	final StartActivity activity;

	LoginResponseListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void onResponse(Object response)
	{
		handleLoginResponse((String) response);
	}

	public void handleLoginResponse(String response)
	{
		try
		{
			JSONObject sidObj = new JSONObject(response);
			String sid = sidObj.getString("SID");
			// These are saved before the requests below, since those read the SID and device key
			// from prefs when building their bodies.
			NWApplication.getInstance().getPrefs().setSid(sid);
			String deviceKey = sidObj.getString("deviceKEY");
			NWApplication.getInstance().getPrefs().setDeviceKey(deviceKey);
			activity.fetchUpdateInfo();
			activity.fetchStartData(true);
			activity.startupChecked = false;
			activity.fetchAdInfo();
		}
		catch (JSONException e)
		{
			try
			{
				JSONObject errorObj = new JSONObject(response);
				ToastUtil.makeToast(activity.getApplicationContext(),
						errorObj.getString("msg"),
						Toast.LENGTH_SHORT).show();
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}

		}
	}
}
