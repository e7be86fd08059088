/*
 * Handles the reply to an invoice document upload. On status 1 it stores the returned URL in one
 * of five activity fields chosen by selectedIndex, checks the matching view and relabels the
 * matching option in red as uploaded; those fields later feed the company-type submit request.
 * Other statuses toast the server's msg, and the progress dialog is dismissed in every case.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceUploadResponseListener implements Response.Listener<String> {

	private final ProgressDialog dialog;

	final InvoiceActivity activity;

	InvoiceUploadResponseListener(InvoiceActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		handleUploadResponse(response);
	}

	public void handleUploadResponse(String response) {

		try {
			JSONObject root = new JSONObject(response);
			int status = root.getInt("status");
			// 1 - success
			if (status == 1) {
				String url = root.getString("url");
				if (url != null) {
					// selectedIndex must be set before the upload starts; values outside 0 to 4
					// match no case, so the URL is dropped and nothing on screen changes. For
					// example, index 2 stores the URL in bankAccount, checks amountView and
					// relabels optionThree.
					switch (activity.selectedIndex) {
					case 0:
						activity.titleText = url;
						activity.titleView.setChecked(true);
						activity.optionOne.setText("已成功上传");
						activity.optionOne.setTextColor(activity.getResources()
								.getColor(R.color.red));
						break;
					case 1:
						activity.taxNumber = url;
						activity.ownerView.setChecked(true);
						activity.optionTwo.setText("已成功上传");
						activity.optionTwo.setTextColor(activity.getResources()
								.getColor(R.color.red));
						break;
					case 2:
						activity.bankAccount = url;
						activity.amountView.setChecked(true);
						activity.optionThree.setText("已成功上传");
						activity.optionThree.setTextColor(activity
								.getResources().getColor(R.color.red));
						break;
					case 3:
						activity.address = url;
						activity.dateView.setChecked(true);
						activity.optionFour.setText("已成功上传");
						activity.optionFour.setTextColor(activity.getResources()
								.getColor(R.color.red));
						break;
					case 4:
						activity.phone = url;
						activity.typeView.setChecked(true);
						activity.optionFive.setText("已成功上传");
						activity.optionFive.setTextColor(activity.getResources()
								.getColor(R.color.red));
						break;
					}

				}
			} else {
				// error
				String msg = root.getString("msg");
				Toast toast = ToastUtil.makeToast(
						activity.getApplicationContext(), msg,
						Toast.LENGTH_SHORT);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

}
