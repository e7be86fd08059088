/*
 * Turns the reply to the old gift card request into list rows. Status 1 maps each data entry into
 * a GiftCard and appends it to fragment.items. It then stores page_count as lastPage, refreshes
 * the adapter and moves page on. Status 911 opens the login-expired dialog, and any other status
 * shows msg in a toast.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.GiftCard;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one page of used-up or expired gift cards to fragment.items and advances fragment.page.
 */
class GiftCardResponseListener implements
        Response.Listener<String> {

    final OldGiftCardFragment fragment;
    /**
     * Decides whether this reply closes fragment.loadingDialog. Later pages are loaded with false.
     */
    private final boolean isFirstEntry;
    GiftCardResponseListener(OldGiftCardFragment oldGiftCardFragment, boolean firstEntry) {
        fragment = oldGiftCardFragment;
        isFirstEntry = firstEntry;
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
					
					GiftCard item = new GiftCard();
					item.setId(oneObject.getString("id"));
					item.setCardNo(oneObject.getString("giftcards_no"));
					item.setName(oneObject.getString("giftcards_name"));
					item.setPrice(oneObject.getDouble("giftcards_price"));
					item.setEndTime(oneObject.getString("giftcards_endtime"));
					item.setStatus(oneObject.getInt("status"));
					item.setProductName(oneObject.getString("product_name"));
					
					fragment.items.add(item);
				}

				JSONObject filterObject = jobject.getJSONObject("filter");
				// The page_count from the newest reply replaces the one stored before.
				fragment.lastPage = filterObject.getInt("page_count");
				
				fragment.adapter.notifyDataSetChanged();
				// page moves on only after the items are added and the adapter is notified. After
				// a failed or non-1 reply, the next GiftCardRequest2 sends the same page again.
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
			// Parse errors are only logged and show the user nothing. The check below still runs,
			// so the first-load dialog closes.
			e.printStackTrace();
		}
		// Only the first load showed a dialog.
		if (isFirstEntry && fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
	}
}
