/*
 * Turns a goods-list JSON reply into Product objects for the lead-up activity and drives its
 * paging and countdown state. A new list is built, the new items are added, and the activity's
 * reference is swapped at the end. Banner fields, page count and page number are updated after the
 * list, and refresh completion runs last whatever happened.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of lead-up goods, replacing the activity's items on the first page and appending
 * to them on later pages, and restarts the tick timer on
 * the first page.
 */
class LeadUpGoodsResponseListener implements Response.Listener<String> {

    /**
     * True for a pull-down reload; it stops the tick loop while the list is rebuilt, and the loop
     * is restarted below once page 1 is in place.
     */
    private final boolean refresh;

    final LeadUpActivity activity;

    LeadUpGoodsResponseListener(LeadUpActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response) {
        parseGoods(response);
    }

    public void parseGoods(String response) {
        try {
            JSONObject root = new JSONObject(response);
            int status = root.getInt("status");
            if (status == 1) { // ok
                JSONObject result = root.getJSONObject("data");
                // items
                try {
                    JSONArray list = result.getJSONArray("list");
                    if (refresh) {
                        // With active false, a pending tick in LeadUpHandler stops rescheduling
                        // itself.
                        activity.active = false;
                    }
                    ArrayList<cn.valdetix.liaoning.model.Product> items = new ArrayList<cn.valdetix.liaoning.model.Product>();
                    // pageNumber still holds the page just fetched, since it is incremented only
                    // at the end; page 1 starts from an empty list and, for example, page 3 starts
                    // with the items of pages 1 and 2.
                    if (activity.pageNumber > 1) {
                        items.addAll(activity.items);
                    }
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject object = list.getJSONObject(i);
                        cn.valdetix.liaoning.model.Product item = new cn.valdetix.liaoning.model.Product();
                        item.setName(object.getString("goods_name"));
                        item.setUnit(object.getString("attr_name"));
                        item.setMarketPrice(object.getDouble("market_price"));
                        item.setGoodsAttrId(object.getString("goods_attr_id"));
                        item.setPic(object.getString("pic"));
                        item.setPrice(object.getDouble("as_price"));
                        item.setStartTime(object.getLong("start_time"));
                        item.setEndTime(object.getLong("end_time"));
                        // Every item gets the same server time, read from data rather than from
                        // the item.
                        item.setServerTime(result.getLong("current_time"));
                        item.setPromotionsId(object.getString("promotions_id"));
                        item.setPromotionType(object.getInt("type"));
                        items.add(item);
                    }
                    // The old list object is not modified; only the activity's reference changes.
                    activity.items = items;
                } catch (JSONException e) {
                    // A missing list or any item lacking a field lands here: the toast says there
                    // are no goods, items keeps its previous value, and processing continues with
                    // the banners and page counters.
                    Toast toast = ToastUtil.makeToast(
                            activity.getApplicationContext(), "没有商品",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                activity.footerText = root.getString("pro_banner_pic");
                activity.headerText = root.getString("pro_banner_link");
                // update data
                activity.adapter.notifyDataSetChanged();
                if (activity.pageNumber == 1) {
                    activity.active = true;
                    // Removing pending tick messages before posting a new one keeps a single
                    // one-second loop after repeated first-page loads.
                    activity.handler.removeMessages(0);
                    activity.handler.sendEmptyMessageDelayed(0, 1000);
                }

                activity.pageSize = result.getInt("page_count");
                // pageNumber advances only after page_count was read, so a reply without it leaves
                // the same page to be fetched again.
                activity.pageNumber++;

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
        activity.listView.onRefreshComplete();
    }

}
