/*
 * Applies one page of goods search results to the results screen. When status is 1 and the page
 * has goods, it appends them to categoryItems, records the keyword in history, rebuilds the filter
 * tags on a first page of a new search and advances paging. An empty page instead refills the
 * recommendation pager and, if nothing has been found yet, swaps the bottom result bar for the top
 * bar. Other statuses toast the server msg, and the progress dialog is dismissed at the end
 * whether parsing succeeded or not.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Category;
import cn.valdetix.liaoning.model.Option;
import cn.valdetix.liaoning.model.Product;

class GoodsListResponseListener implements Listener {
    final SearchResultActivity activity;
    private final android.app.ProgressDialog dialog;

    GoodsListResponseListener(SearchResultActivity searchresultactivity,
                              ProgressDialog progressdialog) {
        activity = searchresultactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        parseResponse((String) obj);
    }

    public void parseResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            int statusCode = jsonObj.getInt("status");
            if (statusCode == 1) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // No goods on this page, so pageViews is emptied and refreshed, then filled from
                // the recommend array instead.
                if (jsonArray.length() <= 0) {
                    activity.pageViews.clear();
                    activity.pagerAdapter.notifyDataSetChanged();
                    // Recommended items are given no type or act_id, so their promotion fields
                    // stay unset.
                    jsonArray = jsonObj.getJSONArray("recommend");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        Product product = new Product();
                        product.setName(jsonItem.getString("goods_name"));
                        product.setPrice(jsonItem.getDouble("attr_price"));
                        product.setPic(jsonItem.getString("pic"));
                        product.setUnit(jsonItem.getString("attr_name"));
                        product.setGoodsAttrId(jsonItem.getString("goods_attr_id"));
                        activity.pageViews.add(product);
                    }
                    activity.pagerAdapter.notifyDataSetChanged();
                    // The screen switches to the top bar only when no earlier page produced
                    // results; a later empty page leaves the loaded results and bars as they are.
                    if (activity.categoryItems.size() < 1) {
                        activity.topBar.setVisibility(View.VISIBLE);
                        activity.bottomBar.setVisibility(View.GONE);
                    }
                } else {
                    // The keyword is saved to history only when the search returned goods.
                    activity.saveHistory(activity.keyWord);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        Product product = new Product();
                        product.setName(jsonItem.getString("goods_name"));
                        product.setPrice(jsonItem.getDouble("attr_price"));
                        product.setGoodsAttrId(jsonItem.getString("goods_attr_id"));
                        product.setPic(jsonItem.getString("pic"));
                        product.setPromotionType(jsonItem.getInt("type"));
                        product.setUnit(jsonItem.getString("attr_name"));
                        product.setPromotionsId(jsonItem.getString("act_id"));
                        activity.categoryItems.add(product);
                    }
                    // hasMore acts as a one-shot flag. SearchButtonClickListener sets it for a new
                    // keyword and the first response clears it, so tags are rebuilt once per
                    // search. FilterConfirmClickListener resets pageIndex without setting hasMore,
                    // so applying filters keeps the current tag views.
                    if (activity.hasMore) {
                        activity.hasMore = false;
                        if (activity.pageIndex == 1) {
                            try {
                                // Old groups and views are cleared before parsing, so a malformed
                                // tags array leaves only the groups parsed before the error.
                                activity.filterGroups.clear();
                                activity.filterBar.removeAllViews();
                                activity.filterViews.clear();
                                // Each tag entry is a named group; its item array holds options,
                                // each with a display tag_name and an id used as the value.
                                jsonArray = jsonObj.getJSONArray("tags");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonItem = jsonArray
                                            .getJSONObject(i);
                                    Category category = new Category();
                                    category.setName(jsonItem
                                            .getString("tag_name"));
                                    JSONArray itemArray = jsonItem
                                            .getJSONArray("item");
                                    for (int j = 0; j < itemArray.length(); j++) {
                                        JSONObject subItem = itemArray
                                                .getJSONObject(j);
                                        Option option = new Option();
                                        option.setName(subItem
                                                .getString("tag_name"));
                                        option.setValue(subItem
                                                .getString("id"));
                                        category.getItems().add(option);
                                    }
                                    activity.filterGroups.add(category);
                                }
                                // The filter container is shown only when at least one group
                                // exists, and is hidden when tags is missing or malformed.
                                if (activity.filterGroups.size() > 0) {
                                    activity.listContainer
                                            .setVisibility(View.VISIBLE);
                                } else {
                                    activity.listContainer
                                            .setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                activity.listContainer.setVisibility(View.GONE);
                            }
                            // Runs after both a successful parse and a tags parse failure, so the
                            // filter views are always rebuilt from the current filterGroups.
                            activity.buildFilterViews();
                        }
                    }
                    activity.resultAdapter.notifyDataSetChanged();
                    activity.topBar.setVisibility(View.GONE);
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    // pageIndex advances only after a page with goods; for example, page 1 with
                    // page_count 3 leaves pageCount 3 and pageIndex 2 for the next load.
                    activity.pageCount = jsonObj.getInt("page_count");
                    activity.pageIndex++;
                }
            } else {
                String errorMsg = jsonObj.getString("msg");
                ToastHelper.makeToast(
                        activity.getApplicationContext(), errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Any other parse failure is only logged; items added before the failure stay in the
            // lists.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
