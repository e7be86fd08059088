/*
 * Parses one page of articles from a JSON response and appends each to the article activity's
 * list, then stores page_count in nextPage and advances page; a status other than 1 instead toasts
 * the server's msg.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleListResponseListener implements Response.Listener<String> {

	final ArticleListActivity activity;

	ArticleListResponseListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		parseArticles(response);
	}

	public void parseArticles(String response) {
		try {
			JSONObject root = new JSONObject(response);
			int status = root.getInt("status");
			if (status == 1) { // ok
				JSONObject result = root
						.getJSONObject("data");
				// articles
				JSONArray list = result.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject object = list.getJSONObject(i);
					cn.valdetix.liaoning.model.ArticleItem item = new cn.valdetix.liaoning.model.ArticleItem();
					item.setTitle(object.getString("title"));
					item.setContent(object.getString("content"));
					item.setPic(object.getString("pic"));
					item.setArticleId(object.getString("article_id"));
					item.setArticleInfo(object.getString("article_info"));
					activity.articles.add(item);
				}
				activity.articleAdapter.notifyDataSetChanged();

				// page moves forward only after every item and page_count were read, so a parse
				// failure leaves the next request on the same page even if some items were already
				// appended.
				activity.nextPage = result.getInt("page_count");
				activity.articleAdapter.notifyDataSetChanged();
				activity.page++;

			} else { // error
				String msg = root.getString("msg");
				Toast toast = ToastUtil.makeToast(
						activity.getApplicationContext(), msg,
						Toast.LENGTH_SHORT);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sits after the try so the refresh indicator stops on success, on an error status and on
		// malformed JSON alike.
		activity.listView.onRefreshComplete();
	}

}
