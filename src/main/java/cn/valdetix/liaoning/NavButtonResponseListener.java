/*
 * When a nav image request fails, asks the start activity to load the same URL for the same image
 * kind again. Both values are kept from when the request was made.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NavButtonResponseListener implements Response.ErrorListener
{
	final StartActivity activity;
    private final String url1;
    private final int kind;

    NavButtonResponseListener(StartActivity startActivity,
			String url, int imageKind)
	{
		activity = startActivity;
        url1 = url;
		kind = imageKind;
	}

	public void onErrorResponse(VolleyError error)
	{
		this.activity.loadCategoryImage(url1, kind);
	}
}
