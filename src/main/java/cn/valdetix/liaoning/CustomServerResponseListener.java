/*
 * Handles the reply to the CustomServerActivity request: the body is parsed as JSON, and on status
 * 1 the telephone goes into serverName and each data entry becomes a KeyValue row in serverList
 * before the adapter is notified. Any other status shows the server's msg as a toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.KeyValue;

class CustomServerResponseListener implements Response.Listener<Object> {
	final CustomServerActivity activity;
	private final ProgressDialog dialog;

	CustomServerResponseListener(CustomServerActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onResponse(Object obj) {
		parseResponse((String)obj);
	}
	
	/**
	 * Rows are appended without clearing serverList, so a second successful reply adds to the
	 * existing rows.
	 */
	public void parseResponse(String jsonstr) {
		try {
			JSONObject obj = new JSONObject(jsonstr);
			int status = obj.getInt("status");
			if(status == 1) {
				activity.serverName = obj.getString("telephone");
				JSONArray list = obj.getJSONArray("data");
				for (int i = 0; i < list.length(); i++) {
					JSONObject m = list.getJSONObject(i);
					
					KeyValue element = new KeyValue();
					element.setKey(m.getString("title"));
					element.setValue(m.getString("linkinfo"));
					activity.serverList.add(element);
				}

				activity.serverAdapter.notifyDataSetChanged();
			} else {
				String msg = obj.getString("msg");
				ToastUtil.makeToast(activity.getApplicationContext(),msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}		
		// Reached after success, error status and JSONException alike, so the dialog closes in
		// each case.
		dialog.dismiss();		
	}
}
