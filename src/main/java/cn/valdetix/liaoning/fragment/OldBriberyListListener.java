/*
 * Parses the reply to the red packet history request. Status 1 maps each data entry into an
 * OrderInfo and appends it to fragment.items. It then stores page_count as lastPage, refreshes the
 * adapter and advances page. Status 911 opens the login-expired dialog, and other statuses show
 * msg in a toast.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.OrderInfo;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one page of used or expired red packets to fragment.items and advances fragment.page.
 */
class OldBriberyListListener implements
        Response.Listener<String> {

    final OldBriberyMoneyFragment fragment;
    /**
     * Must not be null, since onResponse dismisses it on every path.
     */
    private final ProgressDialog dialog;
    OldBriberyListListener(OldBriberyMoneyFragment oldBriberyMoneyFragment, ProgressDialog progress) {
        fragment = oldBriberyMoneyFragment;
        dialog = progress;
    }

    @Override
    public void onResponse(String response) {
		try {
			JSONObject jobject = new JSONObject(response);
			
			int status = jobject.getInt("status");
			if(status==1){
				JSONArray list = jobject.getJSONArray("data");
	            for(int i=0;i<list.length();i++){
					JSONObject oneObject = list.getJSONObject(i);
					
					OrderInfo item = new OrderInfo();
					// Example of the mapping: a packet with price 10 and limit_price 100 becomes
					// minPrice 10.0 and maxPrice 100.0.
					item.setCode(oneObject.getString("id"));
					item.setTitle(oneObject.getString("name"));
					item.setQuantity(oneObject.getInt("status"));
					item.setStartTime(oneObject.getString("start_time"));
					item.setEndTime(oneObject.getString("expire_time"));
					item.setMinPrice(oneObject.getDouble("price"));
					item.setMaxPrice(oneObject.getDouble("limit_price"));
					
					fragment.items.add(item);
				}

				JSONObject filterObject = jobject.getJSONObject("filter");
				// A missing key in data or filter throws JSONException and jumps to the catch
				// below, which skips page++.
				fragment.lastPage = filterObject.getInt("page_count");
				
				fragment.adapter.notifyDataSetChanged();
				// page is incremented after notifyDataSetChanged, so a reply that fails leaves
				// page where it was.
				fragment.page++;
			} else if (status == 911){
		    	 NWApplication.getInstance().createLoginExpiredDialog(
		    			 fragment.getActivity()).show();
		     } else {
				String msg = jobject.getString("msg");
				ToastUtil.makeToast(fragment.getActivity(), msg,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// Only logged, so a malformed reply shows the user no message.
			e.printStackTrace();
		}
		// Dismissed on every status and after a parse failure.
		dialog.dismiss();
	}
}
