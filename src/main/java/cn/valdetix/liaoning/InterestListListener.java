/*
 * Parses the fav_list reply into Product objects appended to MyInterestActivity's list. Status 1
 * hides the empty view and fills the list, 911 shows the login-expired dialog, and any other
 * status shows the empty view. The progress dialog is dismissed after every outcome, including a
 * parse error.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;

class InterestListListener implements Response.Listener<String> {
    final MyInterestActivity activity;
    private final ProgressDialog dialog;

    InterestListListener(MyInterestActivity myInterestActivity, ProgressDialog dialog) {
        this.activity = myInterestActivity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {

        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            int status = jo.getInt("status");
            if (status == 1) {
                // Hidden before the loop, so a status-1 reply whose data array is empty still
                // leaves the empty view hidden.
                activity.emptyView.setVisibility(View.GONE);
                JSONArray array = jo.getJSONArray("data");
                // Rows are added to whatever the list already holds; a missing key throws, keeping
                // the rows added so far but skipping notifyDataSetChanged.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Product product = new Product();
                    product.setName(obj.getString("goods_name"));
                    product.setUnit(obj.getString("attr_name"));
                    product.setPrice(obj.getDouble("pro_price"));
                    product.setMarketPrice(obj.getDouble("attr_price"));
                    // fav_id is kept as the description; the click, cancel and add-to-cart code
                    // reads it from there.
                    product.setPic(obj.getString("pic"));
                    product.setPromotionType(obj.getInt("type"));
                    product.setDescription(obj.getString("fav_id"));
                    // act_id becomes the promotions id that InterestItemClickListener and
                    // AddCartRequest9 pass on.
                    product.setPromotionsId(obj.getString("act_id"));
                    product.setGoodsAttrId(obj.getString("goods_attr_id"));
                    product.setPoints(obj.getInt("attr_point"));
                    activity.items.add(product);
                }
                activity.adapter.notifyDataSetChanged();
            } else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
