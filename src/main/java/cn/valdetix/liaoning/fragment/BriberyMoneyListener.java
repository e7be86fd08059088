/*
 * Parses the JSON reply to the paged my-money request and feeds MyBriberyMoneyFragment. On status
 * 1 it appends one OrderInfo per data entry to fragment.items, stores page_count and will_expired,
 * shows a coloured notice when that count is positive, refreshes the adapter and advances
 * fragment.page, which BriberyMoneyRequest reads for the next call. Status 911 opens the
 * login-expired dialog and any other status toasts msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.OrderInfo;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BriberyMoneyListener implements
        Response.Listener<String> {

    final MyBriberyMoneyFragment fragment;
    private final ProgressDialog dialog;
    BriberyMoneyListener(MyBriberyMoneyFragment briberyMoneyFragment, ProgressDialog progress) {
        fragment = briberyMoneyFragment;
        dialog = progress;
    }

    @Override
    public void onResponse(String response) {
		parseBriberyMoney(response);
	}
	
	public void parseBriberyMoney(String result){
		try {
			JSONObject jobject = new JSONObject(result);
			
			int status = jobject.getInt("status");
			if(status==1){
				JSONArray articlesList = jobject.getJSONArray("data");
	            for(int i=0;i<articlesList.length();i++){
					JSONObject oneObject = articlesList.getJSONObject(i);
					
					OrderInfo item = new OrderInfo();
					item.setTitle(oneObject.getString("name"));
					// The entry's status field is stored in the quantity slot, and price and
					// limit_price go into the min and max price.
					item.setQuantity(oneObject.getInt("status"));
					item.setStartTime(oneObject.getString("start_time"));
					item.setEndTime(oneObject.getString("expire_time"));
					item.setMinPrice(oneObject.getDouble("price"));
					item.setMaxPrice(oneObject.getDouble("limit_price"));
					
					// Entries are appended, not replaced, so successive pages accumulate in the
					// shared list.
					fragment.items.add(item);
				}

				JSONObject filterObject = jobject.getJSONObject("filter");
				fragment.lastPage = filterObject.getInt("page_count");
				fragment.totalCount = filterObject.getInt("will_expired");
				if(fragment.totalCount>0){
					fragment.emptyView.setVisibility(View.VISIBLE);
					SpannableStringBuilder ssb = new SpannableStringBuilder("您有"+fragment.totalCount+"个红包即将到期");
					ForegroundColorSpan fcs = new ForegroundColorSpan(fragment.getResources().getColor(R.color.price_off_color));
					// The span starts after the two-character prefix and covers the count's
					// digits: for totalCount 12 it runs from index 2 to 4.
					ssb.setSpan(fcs, 2, (""+fragment.totalCount).length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					fragment.emptyView.setText(ssb);
				}
				
				fragment.adapter.notifyDataSetChanged();
				
				// Incremented only on status 1, so a rejected or unparsable reply leaves the same
				// page to be requested again.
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
			// A JSONException aborts parsing part-way; items already added stay in the list, but
			// the adapter is not notified and page is not advanced.
			e.printStackTrace();
		}
				
		// Placed after the try so the dialog closes on every path, including malformed JSON.
		dialog.dismiss();
	}
}
