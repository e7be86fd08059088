/*
 * Builds the encrypted del_charge_else command for charge records. A single delete sends the order
 * number at position; clear-all mode sends every record's order number, joined by commas.
 * historyItems is read when Volley builds the body.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DeleteChargeRequest extends StringRequest {
	final DepositHistoryActivity activity;
	private final int position;
	DeleteChargeRequest(DepositHistoryActivity activity,int method, String url,
			Listener<String> listener, ErrorListener errorListener, int position) {
		super(method, url, listener, errorListener);
		this.activity=activity;
		this.position = position;
	}

	@Override
	protected Map<String, String> getParams() {
		// The first id always comes from position; with pendingPosition 0 the loop is skipped, so
		// deleting row 3 sends only that row's id.
		String ids = activity.historyItems.get(position).getOrderNo();
		// Clearing all (pendingPosition 1, position 0) names every record, comma-joined.
		for (int i = 1; activity.pendingPosition != 0 && i < activity.historyItems.size(); i++) {
			// Example: three records with ids 7, 8 and 9 in clear-all mode give "7,8,9", because
			// position is 0 and the loop adds indexes 1 and 2.
			ids += "," + activity.historyItems.get(i).getOrderNo();
		}
		String params = "{\"act\":\"del_charge_else\",\"uid\":\"" + NWApplication.getInstance()
	.getPrefs().getUid() + "\",\"ids\":\""
				+ ids + "\"}";
		String encryptedToken =  RequestEncryptor.encrypt(
				NWApplication.getInstance().getPrefs().getUserKey(), params);
		Map<String, String> reqmap = new HashMap<String, String>();
		reqmap.put("SID", NWApplication.getInstance().getPrefs().getSid());
		reqmap.put("SN", NWApplication.getInstance().getPrefs().getSn());
		reqmap.put("DATA", encryptedToken);
		return reqmap;
	}

}
