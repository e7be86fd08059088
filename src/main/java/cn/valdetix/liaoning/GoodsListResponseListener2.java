/*
 * Parses one page of the goods list and feeds it into CommodityListActivity. On success it turns
 * each entry of "data" into a Product appended to the activity's items, builds filter groups from
 * "tags" on the first page, stores the page count, refreshes the adapter and advances the page
 * counter. On any other status it shows the server's message. It works directly on activity fields
 * shared with the refresh and filter listeners (items, page, pageSize, hasMore, categories) and
 * ends the pull-to-refresh after either branch.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Category;
import cn.valdetix.liaoning.model.Option;
import cn.valdetix.liaoning.model.Product;

class GoodsListResponseListener2 implements Listener<String> {
    final CommodityListActivity activity;

    /**
     * True means this page replaces the list; false means it is appended.
     */
    private final boolean clearExisting;

    GoodsListResponseListener2(CommodityListActivity activity, boolean clear) {
        this.activity = activity;
        this.clearExisting = clear;
    }

    @Override
    public void onResponse(String response) {
        parseResponse(response);
    }

    public void parseResponse(String response) {
        try {

            JSONObject object = new JSONObject(response);
            int status = object.getInt("status");

            // Clearing happens before the status check, so a replacing load that gets a failure
            // status leaves the list empty.
            if (clearExisting) {
                activity.items.clear();
            }

            if (status == 1) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Every key is read with a get method, so one missing field ends the whole
                    // parse at the outer catch, and rows already added stay in the list.
                    JSONObject json = data.getJSONObject(i);
                    Product item = new Product();
                    item.setName(json.getString("goods_name"));
                    item.setPrice(json.getDouble("attr_price"));
                    item.setGoodsAttrId(json.getString("goods_attr_id"));
                    item.setPic(json.getString("pic"));
                    item.setPromotionType(json.getInt("type"));
                    item.setPromotionsId(json.getString("act_id"));
                    item.setUnit(json.getString("attr_name"));
                    item.setPoints(json.getInt("attr_point"));
                    activity.items.add(item);
                }

                // hasMore is a one-time gate: the first successful page that finds it set clears
                // it, and filter groups are built only if that page is page 1.
                if (activity.hasMore) {
                    activity.hasMore = false;
                    // set up filter list
                    if (activity.page == 1) {
                        try {
                            JSONArray tags = object.getJSONArray("tags");
                            for (int i = 0; i < tags.length(); i++) {
                                JSONObject tag = tags.getJSONObject(i);
                                Category category = new Category();
                                category.setName(tag.getString("tag_name"));
                                JSONArray options = tag.getJSONArray("item");
                                for (int j = 0; j < options.length(); j++) {
                                    JSONObject item = options.getJSONObject(j);
                                    Option option = new Option();
                                    option.setName(item.getString("tag_name"));
                                    option.setValue(item.getString("id"));
                                    category.getItems().add(option);
                                }
                                activity.categories.add(category);
                            }

                            if (activity.categories.size() > 0) {
                                activity.filterLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.filterLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A missing or malformed "tags" array hides the filter bar but lets
                            // the goods page load; groups parsed before the error stay in
                            // categories.
                            activity.filterLayout.setVisibility(View.GONE);
                        }
                        // Called even when tag parsing failed, so the views are built from
                        // whatever categories holds.
                        activity.buildCategoryViews();
                    }
                }
                // Stored for GoodsListRefreshListener, which compares page against it to decide
                // whether more pages exist.
                activity.pageSize = object.getInt("page_count");

                activity.adapter.notifyDataSetChanged();
                // Raised only after a successful page, so a failed request leaves the counter
                // where it was for the next pull.
                activity.page++;
            } else {
                // The adapter is refreshed here as well because a replacing load may have just
                // cleared the list.
                activity.adapter.notifyDataSetChanged();
                String msg = object.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(), msg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both branches and after a JSON error, so the refresh indicator stops in each
        // of those cases.
        activity.listView.onRefreshComplete();
    }
}
