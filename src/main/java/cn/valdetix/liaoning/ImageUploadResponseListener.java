/*
 * Handles the reply to an image upload from the order-comment screen. On status 1, the newest
 * picture slot (the last entry of picItems) loads the image from the fixed host plus the returned
 * path. That slot is then marked non-null and records the relative url, and a fresh slot is
 * appended through addPicSlot. Any other status toasts the server's msg. The progress dialog is
 * dismissed after either branch or a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.customview.UrlImageView;

class ImageUploadResponseListener implements com.android.volley.Response.Listener {
    private final ProgressDialog progressDialog;
    final OrderCommondActivity activity;

    ImageUploadResponseListener(OrderCommondActivity orderCommondActivity, ProgressDialog progressDialog1) {
        activity = orderCommondActivity;
        progressDialog = progressDialog1;
    }

    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 1) {
                String s = jsonObject.getString("url");
                if (s != null) {
                    // The placeholder drawable is shown while the image loads and again if loading
                    // fails. The listener is bound to whatever view is last in picItems at this
                    // moment.
                    ImageLoader.ImageListener imagelistener = ImageLoader.getImageListener((ImageView) activity.picItems.get(activity.picItems.size() - 1), R.drawable.image_placeholder, R.drawable.image_placeholder);
                    // The returned url is a path appended to the fixed host; only the relative
                    // path is stored in the slot below.
                    NWApplication.getInstance().getImageLoader().get((new StringBuilder(String.valueOf("http://data.m.shop.example"))).append(s).toString(), imagelistener);
                    ((UrlImageView) activity.picItems.get(activity.picItems.size() - 1)).setNull(false);
                    ((UrlImageView) activity.picItems.get(activity.picItems.size() - 1)).setUrl(s);
                    // Called only after the last slot is filled, so the new slot becomes the last
                    // entry that the next upload targets.
                    activity.addPicSlot();
                }
            } else {
                String s1 = jsonObject.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        progressDialog.dismiss();
    }
}
