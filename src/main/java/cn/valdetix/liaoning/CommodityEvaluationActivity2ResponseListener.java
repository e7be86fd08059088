/*
 * Handles the reply to a comment page request for CommodityEvaluationActivity2. It fills the three
 * rating bars and labels, appends the page's comments to the activity's shared items list,
 * refreshes the adapter and moves the paging state forward. The progress dialog it was built with
 * is dismissed after a success, after an error status and after a JSONException.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.CommodityComment;
import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class CommodityEvaluationActivity2ResponseListener implements Listener<String> {
	private final ProgressDialog dialog;
	final CommodityEvaluationActivity2 activity;

	CommodityEvaluationActivity2ResponseListener(CommodityEvaluationActivity2 commodityEvaluationActivity2, ProgressDialog progressDialog) {
		this.activity = commodityEvaluationActivity2;
		this.dialog = progressDialog;
	}

	public void onResponse(String str) {
		try {
			NetworkUtil.log(str);
			JSONObject json = new JSONObject(str);
			if (json.getInt("status") == 1) {
				JSONObject data = json.getJSONObject("data");
				// Each share arrives as text such as "85.5%". The percent sign is stripped, 85.5
				// is parsed and truncated to 85 for the bar, while the label keeps the original
				// text.
				double parseDouble = Double.parseDouble(data.getString("excellent").replace("%", ""));
				this.activity.progressBar1.setProgress((int) parseDouble);
				this.activity.scoreLabel1.setText(data.getString("excellent"));
				parseDouble = Double.parseDouble(data.getString("justsoso").replace("%", ""));
				this.activity.progressBar2.setProgress((int) parseDouble);
				this.activity.scoreLabel2.setText(data.getString("justsoso"));
				parseDouble = Double.parseDouble(data.getString("sobad").replace("%", ""));
				this.activity.progressBar3.setProgress((int) parseDouble);
				this.activity.scoreLabel3.setText(data.getString("sobad"));
				JSONArray list = data.getJSONArray("list");
				// Comments are appended rather than replacing the list, so rows from earlier pages
				// stay in place.
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					CommodityComment commodityComment = new CommodityComment();
					commodityComment.setNickName(item.getString("nick_name"));
					commodityComment.setScore(item.getInt("score"));
					commodityComment.setComment(item.getString("comment"));
					commodityComment.setCommentTime(item.getString("comment_time"));
					// Picture paths are stored as received. The adapters and pager prepend the
					// image host when loading them.
					JSONArray pictures = item.getJSONArray("pic");
					for (int i2 = 0; i2 < pictures.length(); i2++) {
						commodityComment.getPictures().add(pictures.getString(i2));
					}
					this.activity.items.add(commodityComment);
				}
				this.activity.adapter.notifyDataSetChanged();
				data = data.getJSONObject("filter");
				// pageSize is overwritten on every successful reply, and page advances only here.
				// This is what makes the adapter's next-page check stop once the last page has
				// been loaded.
				this.activity.pageSize = data.getInt("page_count");
				this.activity.page++;
			} else {
				// A status other than 1 shows the server's msg and leaves items and the paging
				// fields unchanged.
				ToastHelper.makeToast(this.activity.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A parse failure is only logged. Comments already appended before the failure stay in
			// items, and page is not advanced.
			e.printStackTrace();
		}
		this.dialog.dismiss();
	}
}
