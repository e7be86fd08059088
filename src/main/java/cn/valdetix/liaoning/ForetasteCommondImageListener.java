/*
 * Handles a photo upload reply for the comment screen. On status 1 it loads the returned image
 * into the last photo view, stores its relative url there and rebuilds the photo row; otherwise it
 * toasts the server message.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import cn.valdetix.liaoning.customview.UrlImageView;

import org.json.JSONException;
import org.json.JSONObject;

class ForetasteCommondImageListener implements Listener<Object> {
	
	final ForetasteCommondActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteCommondImageListener(ForetasteCommondActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object response) {
		String responseStr = (String) response;
		handleImageResponse(responseStr);
	}
	
	public void handleImageResponse(String response){
		try {
			JSONObject json = new JSONObject(response);
			int status = json.getInt("status");
			if(status == 1) {
				String url = json.getString("url");
				if(url != null) {
					// The last entry of photos is taken as the slot this upload fills, so photos
					// must hold at least one view; comment_add_icon is shown while loading and on
					// failure.
					ImageListener listener = 
							ImageLoader.getImageListener((ImageView) activity.photos.get(activity.photos.size() - 1), 
									R.drawable.comment_add_icon, R.drawable.comment_add_icon);
                    
					// The server returns a relative path; a fixed base address is prepended only
					// for loading, while setUrl below keeps the relative form.
					NWApplication.getInstance().getImageLoader().get("http://data.m.sample-site.example" + url, listener);
					
					//否存空标
					((UrlImageView) activity.photos.get(activity.photos.size() - 1)).setNull(false);
					((UrlImageView) activity.photos.get(activity.photos.size() - 1)).setUrl(url);
					
					//重构图片layout
					activity.refreshPhotoViews();
				}
			} else {
				String msg = json.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
