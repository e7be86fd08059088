/*
 * Parses the home-page config reply and spreads it over the start activity and the stored prefs.
 * Each ad setting under ad_home_page is read on its own, so a missing key leaves its default or
 * the activity's earlier value in place. The banner ad loads only when show is false; the footer,
 * header and eight nav images follow.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class HomeAdResponseListener implements Response.Listener
{
	final StartActivity activity;
    private final boolean show;

    HomeAdResponseListener(StartActivity startActivity, boolean show)
	{
		activity = startActivity;
        this.show = show;
	}
	public void onResponse(Object response)
	{
		parseHomeConfig((String)response);
	}

	public void parseHomeConfig(String response)
	{
		String posterLink = null;
        String splashLink = null;
		try
		{
			JSONObject root = new JSONObject(response);
			// Any status other than 1 ends parsing with nothing stored.
			if (root.getInt("status") != 1)
				return;
			JSONObject data = root.getJSONObject("data");
			int isAdShow = 0;
			try
			{
				isAdShow = data.getJSONObject("ad_home_page").getInt("show_status");
			}
			catch (JSONException ignored)
			{
			}
			String coverLink = null;
			try
			{
				coverLink = data.getJSONObject("ad_home_page").getString("home_image_1");
			}
			catch (JSONException ignored)
			{
			}
            splashLink = null;
			try
			{
				splashLink = data.getJSONObject("ad_home_page").getString("cover_image");
			}
			catch (JSONException ignored)
			{
			}
			try
			{
				activity.channel = data.getJSONObject("ad_home_page").getString("cover_link");
			}
			catch (JSONException ignored)
			{
			}
			try
			{
				activity.city = data.getJSONObject("ad_home_page").getString("home_link");
			}
			catch (JSONException ignored)
			{
			}
			// The ad settings are saved here, before the footer, header and nav lookups, so a
			// missing key there cannot keep them from being stored.
			NWApplication.getInstance().getPrefs().setAdImage(splashLink);
			NWApplication.getInstance().getPrefs().setAdShowStatus(isAdShow);
			NWApplication.getInstance().getPrefs().setAdImageLink(activity.channel);
			try
			{
				activity.retryCount = data.getJSONObject("ad_home_page").getInt("time_s");
			}
			catch (JSONException ignored)
			{
			}
			// Show status 1 or 2 marks the ad as shown; while adShown is true, StartHandler will
			// not leave the splash.
			if ((!show) && ((isAdShow == 1) || (isAdShow == 2)))
			{
				activity.adShown = true;
				activity.loadBannerImage(coverLink);
			}
			// From here on a missing key throws straight to the outer catch, which skips every
			// later image load.
			posterLink = data.getJSONObject("footer").getString("F640_98");
			activity.loadPosterImage(posterLink);
			splashLink = data.getJSONObject("header").getString("H640_128");
			activity.loadSplashImage(splashLink);
			// Kinds 1 to 4 take btn_1 to btn_4, and kinds 5 to 8 take their _ck variants.
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_1"), 1);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_2"), 2);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_3"), 3);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_4"), 4);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_1_ck"), 5);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_2_ck"), 6);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_3_ck"), 7);
			activity.loadCategoryImage(data.getJSONObject("nav").getString("btn_4_ck"), 8);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
