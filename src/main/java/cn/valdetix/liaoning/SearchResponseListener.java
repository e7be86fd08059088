/*
 * Fills the search screen from the top search reply. On status 1, the data array becomes hot
 * category entries in hotItems and the goods array becomes product pages in pageViews, each
 * followed by its adapter refresh. Any other status toasts the server msg, and parse errors are
 * only logged.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.KeyValue;
import cn.valdetix.liaoning.model.Product;

class SearchResponseListener implements Listener {
    final SearchActivity activity;
    private final android.app.ProgressDialog dialog;

    SearchResponseListener(SearchActivity searchactivity,
                           ProgressDialog progressdialog) {
        activity = searchactivity;
        dialog = progressdialog;
    }

    @Override
    public void onResponse(Object obj) {
        parseResponse((String) obj);
    }

    public void parseResponse(String response) {
        // Dismissed before parsing, so the spinner closes even if the reply is malformed.
        dialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(response);
            int statusCode = jsonObj.getInt("status");
            if (statusCode == 1) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // Entries are appended rather than replacing earlier ones, so a second reply would
                // add its categories after the first.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    KeyValue keyValue = new KeyValue();
                    String catName = jsonItem.getString("cat_name");
                    keyValue.setKey(catName);
                    activity.hotItems.add(keyValue);
                }
                // The grid is refreshed before goods is read, so if goods is missing the
                // categories are still shown and the exception is logged.
                activity.hotGridAdapter.notifyDataSetChanged();

                jsonArray = jsonObj.getJSONArray("goods");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    // Goods from this reply are given no type or act_id, so their promotion fields
                    // stay unset.
                    Product product = new Product();
                    product.setName(jsonItem.getString("goods_name"));
                    product.setPrice(jsonItem.getDouble("attr_price"));
                    // The pic field is stored via setPic, and goods_attr_id via setGoodsAttrId.
                    product.setPic(jsonItem.getString("pic"));
                    product.setUnit(jsonItem.getString("attr_name"));
                    product.setGoodsAttrId(jsonItem.getString("goods_attr_id"));
                    activity.pageViews.add(product);
                }
                activity.pagerAdapter.notifyDataSetChanged();
            } else {
                String errorMsg = jsonObj.getString("msg");
                ToastHelper.makeToast(
                        activity.getApplicationContext(), errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
