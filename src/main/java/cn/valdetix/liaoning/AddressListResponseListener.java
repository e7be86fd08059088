/*
 * Parses the address-list reply and fills the activity's address list. Status 1 turns each entry
 * of data into a UserProfile, appends it to activity.addresses and refreshes the adapter once at
 * the end. Status 911 shows the login-expired dialog, and any other status shows a hint toast. The
 * progress dialog is dismissed in every case, including malformed JSON.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import cn.valdetix.liaoning.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddressListResponseListener implements Response.Listener{
	final ReceivingAdrActivity2 activity;
	
	private final ProgressDialog progressDialog;
	
	AddressListResponseListener(ReceivingAdrActivity2 activity, ProgressDialog progressDialog){
		this.activity = activity;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onResponse(Object response) {
		parseAddressList((String)response);
	}

	public void parseAddressList(String response){
		try {
			JSONObject resultObj = new JSONObject(response);
			int status = resultObj.getInt("status");
			if(status == 1){
				JSONArray addressJSONArray = resultObj.getJSONArray("data");
				for(int i = 0; i < addressJSONArray.length(); i++){
					JSONObject addressJSONObject = addressJSONArray.getJSONObject(i);
					UserProfile address = new UserProfile();
					address.setZone(addressJSONObject.getString("area"));
					address.setAddress(addressJSONObject.getString("address"));
					address.setAddressId(addressJSONObject.getString("id"));
					address.setName(addressJSONObject.getString("name"));
					address.setPhone(addressJSONObject.getString("tel"));
					// Only a value of 1 marks the entry as default; 0 or any other number leaves
					// the flag as UserProfile sets it.
					if(addressJSONObject.getInt("default") == 1){
						address.setDefault(true);
					}
					
					// Entries are appended to the list the activity already holds; nothing here
					// clears it first.
					activity.addresses.add(address);
				}
				
				activity.adapter.notifyDataSetChanged();
			}else if(status == 911){
				// session expired
				NWApplication.getInstance().createLoginExpiredDialog(activity).show();
			}else{
				ToastUtil.makeToast(activity.getApplicationContext(), "请先点击右上角添加收货地址", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		progressDialog.dismiss();
	}
}
