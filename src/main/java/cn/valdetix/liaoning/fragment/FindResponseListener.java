/*
 * Parses the discover_list reply for FindFragment. On status 1 it replaces the fragment's items
 * with ArticleItems from data.list. If the header is empty, it builds one clickable kind button
 * per data.kind entry. It then records page_count and advances pageNumber. Any other status toasts
 * the server's msg. In every case, including a parse failure, it ends the pull-to-refresh
 * animation.
 */
package cn.valdetix.liaoning.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.ArticleItem;
import cn.valdetix.liaoning.model.CategoryItem;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class FindResponseListener implements Response.Listener<String> {

    final FindFragment fragment;

    FindResponseListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        this.parseResponse(response);
    }

    /**
     * Parses the article list; status 1 means success.
     *
     * @param response Http Response
     */
    public void parseResponse(String response) {
        JSONObject responseObject;
        try {
            responseObject = new JSONObject(response);
            int status = responseObject.getInt("status");
			if(status == 1) {
				// Cleared before filling, so the adapter shows only the articles from this reply.
				fragment.items.clear();
				JSONObject data = responseObject.getJSONObject("data");
        		JSONArray itemArray = data.getJSONArray("list");

        		for (int i = 0; i < itemArray.length(); i++) {
        			JSONObject jsonObject = itemArray.getJSONObject(i);
        			ArticleItem item = new ArticleItem();
        			item.setTitle(jsonObject.getString("title"));
        			item.setContent(jsonObject.getString("content"));
        			item.setPic(jsonObject.getString("pic"));
        			item.setArticleId(jsonObject.getString("article_id"));
        			item.setLinkInfo(jsonObject.getString("linkinfo"));
        			this.fragment.items.add(item);
        		}
        		
         		fragment.adapter.notifyDataSetChanged();
         		
         		// the kind buttons are only built once
         		if (fragment.headerContainer.getChildCount() == 0) {
				 	// A missing or malformed kind array hides the header, while the articles
				 	// already parsed stay shown.
				 	try {
						JSONArray kindArray = data.getJSONArray("kind");
    		
    		for (int i = 0; i < kindArray.length(); i++) {
    			JSONObject jsonObject = kindArray.getJSONObject(i);
    			CategoryItem item = new CategoryItem();
    			item.setName(jsonObject.getString("cate_name"));
    			// The kind's cate_id is kept in the count field, which FindKindClickListener reads
    			// back as the filter.
    			item.setCount(jsonObject.getInt("cate_id"));
    			TextView textView = new TextView(fragment.getActivity());
    			textView.setText(item.getName());
    			textView.setTextColor(fragment.getResources().getColor(R.color.text_orange));
    			textView.setTextSize(16.0f);
    			textView.setGravity(Gravity.CENTER);
    			textView.setBackgroundResource(R.drawable.bg_color_green_border);
    			// Horizontal padding comes from 30 and vertical padding from 10, both passed
    			// through scaleHeight.
    			int hpadding = NWApplication.getInstance().scaleHeight(30);
    			int vpadding = NWApplication.getInstance().scaleHeight(10);
    			textView.setPadding(hpadding, vpadding, hpadding, vpadding);
    			fragment.headerContainer.addView(textView);
    			// Every button except the last gets a 10 dp right margin, so with three kinds only
    			// the first two are spaced from their right neighbour.
    			if (i!=kindArray.length()-1) {
    				LinearLayout.LayoutParams lp = NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    				lp.rightMargin = fragment.dpToPx(10);
    				textView.setLayoutParams(lp);
    			}
    			
    			// The click listener keeps this response listener and reaches the fragment through
    			// it.
    			textView.setOnClickListener(new FindKindClickListener(this, item));
    		}
				 	}catch (JSONException e) {
						e.printStackTrace();
						fragment.headerContainer.setVisibility(View.GONE);
					}
         		}
         		// page_count is read after the kind block, so a kind failure does not stop
         		// pageCount and pageNumber from updating. A missing page_count throws to the outer
         		// catch, which leaves pageNumber unchanged.
         		fragment.pageCount = data.getInt("page_count");
    			fragment.adapter.notifyDataSetChanged();
    			// Advanced only after a successful parse, so the next pull-up requests the
    			// following page.
    			fragment.pageNumber++;
    		}
			else {
                String msg = responseObject.getString("msg");
                ToastUtil.makeToast(this.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the refresh indicator stops even when the reply is malformed.
        fragment.listView.onRefreshComplete();
    }
    
}
