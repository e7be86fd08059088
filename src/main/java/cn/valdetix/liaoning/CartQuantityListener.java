/*
 * Handles the reply to a cart quantity change: on success it moves the quantity view by delta,
 * copies the new count into the cart fragment under goodsAttrId, and returns it as the activity
 * result.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;


import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CartQuantityListener implements Response.Listener {
	final BuyerActivity activity;
    private final ProgressDialog progressDialog;
    private final int delta;
    
    CartQuantityListener(BuyerActivity activity, int delta, ProgressDialog progressDialog) {
    	this.activity = activity;
    	this.delta = delta;
    	this.progressDialog = progressDialog;
    }
    
	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
		
	}

	public void handleResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if (status==1) {
				// The view changes only after status 1, so a rejected change leaves the displayed
				// number as it was.
				activity.quantityView.setNumber(activity.quantityView.getNumber() + delta);
				NWApplication.getInstance().getCartFragment().setItemQuantity(activity.goodsAttrId,activity.quantityView.getNumber());
				// The new count travels as the result Intent's data URI, e.g. 4 becomes Uri "4".
				Uri notifyUri = Uri.parse(""+activity.quantityView.getNumber());
			    Intent resultIntent = new Intent(null, notifyUri);  
			    activity.setResult(Activity.RESULT_OK, resultIntent); 
			} else if (status==911) {
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			}else {
				ToastUtil.makeToast(activity.getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after every status and after a parse error, so the dialog closes in each of
		// those cases.
		progressDialog.dismiss();
	}
    
}
