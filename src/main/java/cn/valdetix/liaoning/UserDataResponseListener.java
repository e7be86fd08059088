/*
 * Reads the data string from the site colour reply and saves it as bgcolor in the ValdeTixUser
 * prefs file.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.util.AppPrefs;

class UserDataResponseListener implements Response.Listener
{
	final StartActivity activity;

	UserDataResponseListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void onResponse(Object response)
	{
		saveUserData((String) response);
	}

	public void saveUserData(String response)
	{
		try
		{
			String bgcolor = new JSONObject(response).getString("data");
			AppPrefs appPrefs = new AppPrefs(activity.getApplicationContext(), "ValdeTixUser");
            appPrefs.setBgcolor(bgcolor);
		}
		catch (JSONException e)
		{
			// If data is missing, the reply is only parsed again. Nothing is shown, and a trace is
			// printed only for a reply that is not JSON at all.
			try
			{
				new JSONObject(response);
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}

		}
	}
}
