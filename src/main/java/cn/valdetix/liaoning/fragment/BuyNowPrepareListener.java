/*
 * Handles the JSON reply to a buy-now preparation request from BuyNowPrepareFragment. On status 1
 * it has the app-wide cart fragment clear, reload and recompute its total, then passes the
 * server's cart_num to the main activity's cart count. Status 911 opens the login-expired dialog,
 * and any other status toasts msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BuyNowPrepareListener implements
        Response.Listener<String> {

    final BuyNowPrepareFragment fragment;
    private final ProgressDialog dialog;
    BuyNowPrepareListener(BuyNowPrepareFragment buyNowPrepareFragment, ProgressDialog progress) {
        fragment = buyNowPrepareFragment;
        dialog = progress;
    }

    @Override
    public void onResponse(String response) {
		parsePrepareResult(response);
	}
	
	public void parsePrepareResult(String result){
		try {
			JSONObject jobject = new JSONObject(result);
			
			int status = jobject.getInt("status");
			if(status==1){
				NWApplication.getInstance().getCartFragment().clearAndReload();
				NWApplication.getInstance().getCartFragment().updateTotal();
				
				int cartNum = 0;
				// If cart_num is missing, getInt throws and the count is not updated, although the
				// cart reload above has already run.
				cartNum = jobject.getInt("cart_num");
				NWApplication.getInstance().getMainActivity().setCartCount(cartNum);
			} else if (status==911){
		    	 
		    	 NWApplication.getInstance().createLoginExpiredDialog(
		    			 fragment.getActivity()).show();
		    	 
		     } else {
				String msg = jobject.getString("msg");
				ToastUtil.makeToast(fragment.getActivity(), msg,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
				
		// Dismissed after the try so it closes even when the reply is not valid JSON.
		dialog.dismiss();
	}
}
