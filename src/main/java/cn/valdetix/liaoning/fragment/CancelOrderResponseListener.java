/*
 * Applies the server's answer to a cancel-order request. Status 1 marks the order at the stored
 * position as level 2 and redraws the list. Status 911 opens the login-expired dialog, and other
 * statuses toast msg. The progress dialog is dismissed after the try block, so parse errors close
 * it too.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class CancelOrderResponseListener implements Response.Listener<String> {

	final FinishedOrderFragment fragment;
	private final int position;
	private final ProgressDialog dialog;

	CancelOrderResponseListener(FinishedOrderFragment finishedOrderFragment,
			int position, ProgressDialog progressDialog) {
		super();
		this.fragment = finishedOrderFragment;
		this.position = position;
		this.dialog = progressDialog;
	}

	@Override
	public void onResponse(String response) {
		parseCancelResult(response);
	}

	/**
	 * 解析结果JSON
	 */
	public void parseCancelResult(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");

			if (status == 1) {
				// Level holds the order_status value. The order list adapter shows level 2 as a
				// 已取消 label with a no-op listener, so the change appears after
				// notifyDataSetChanged.
				fragment.orders.get(position).setLevel(2); // 改为“已取消”状态
				fragment.adapter.notifyDataSetChanged();
			} else {
				if (status == 911) {
					Dialog loginExpiredDialog = NWApplication.getInstance()
							.createLoginExpiredDialog(fragment.getActivity());
					loginExpiredDialog.show();
				} else {
					String message = jsonObject.getString("msg");
					ToastUtil.makeToast(fragment.getActivity(), message,
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		dialog.dismiss();
	}

}
