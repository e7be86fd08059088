package cn.valdetix.liaoning;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Shows a readable message for a failed gift card request. This listener holds no progress dialog,
 * so none is dismissed here.
 */
class GiftCardErrorListener implements ErrorListener{
	
	final GiftCardActivity activity;

	GiftCardErrorListener(GiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, 
        		activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
		
	}
}
