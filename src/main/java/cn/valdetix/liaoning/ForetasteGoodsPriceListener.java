/*
 * Success callback for the goods price request on the comment screen. On status 1 it formats the
 * price from data into nameView, adding the point cost when attr_point is not 0; otherwise it
 * toasts the server message. The progress dialog closes on every path.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class ForetasteGoodsPriceListener implements Listener<Object> {
	
	final ForetasteCommondActivity activity;
	
	private final ProgressDialog dialog;
	
	ForetasteGoodsPriceListener(ForetasteCommondActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object response) {
		String responseStr = (String) response;
		handlePriceResponse(responseStr);
	}
	
	public void handlePriceResponse(String response){
		try {
			JSONObject json = new JSONObject(response);
			int status = json.getInt("status");
			if(status == 1) {
				JSONObject dataJson = json.getJSONObject("data");
				
				if(dataJson.getInt("attr_point") == 0) {
					String formatPrice = "￥" + dataJson.getString("attr_price");
					SpannableStringBuilder ssb = new SpannableStringBuilder(formatPrice);
					// Span 0 to 1 covers only the leading currency sign, drawn at 0.8 of the text
					// size.
					ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.nameView.setText(ssb);
					
				} else {
					// For example attr_price 12.50 and attr_point 30 give the text ￥12.50 + 30积分,
					// the last two characters meaning points.
					String formatPrice = "￥" + dataJson.getString("attr_price") + " + " + dataJson.getInt("attr_point") + "积分";
					SpannableStringBuilder ssb = new SpannableStringBuilder(formatPrice);
					ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.nameView.setText(ssb);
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
