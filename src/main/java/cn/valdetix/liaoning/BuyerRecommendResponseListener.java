/*
 * Appends one page of recommended goods to BuyerRecommendActivity. On status 1 each data entry
 * becomes a Product in items, and pageSize takes the server's page_count. The adapter is then
 * refreshed and page moves to the next number; otherwise the server msg is toasted. The
 * pull-to-refresh is ended after success, a server error or a JSON failure.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;

class BuyerRecommendResponseListener implements Response.Listener<String> {

    final BuyerRecommendActivity activity;

    BuyerRecommendResponseListener(BuyerRecommendActivity paramBuyerRecommendActivity)
    {
        this.activity = paramBuyerRecommendActivity;
    }

    public void onResponse(String paramString)
    {
        handleListResponse(paramString);
    }

    public void handleListResponse(String paramString)
    {
        try
        {
            JSONObject localJSONObject1 = new JSONObject(paramString);
            // Products are appended rather than replacing items; the pull-down handler clears the
            // list before a fresh load.
            if (localJSONObject1.getInt("status") == 1)
            {
                JSONArray localJSONArray = localJSONObject1.getJSONArray("data");
                for (int j = 0; j < localJSONArray.length(); j++)
                {
                    JSONObject localJSONObject2 = localJSONArray.getJSONObject(j);
                    Product localProduct = new Product();
                    localProduct.setName(localJSONObject2.getString("goods_name"));
                    localProduct.setPrice(localJSONObject2.getDouble("attr_price"));
                    localProduct.setGoodsAttrId(localJSONObject2.getString("goods_attr_id"));
                    localProduct.setPic(localJSONObject2.getString("pic"));
                    localProduct.setPromotionType(localJSONObject2.getInt("type"));
                    // The act_id is kept as the promotions id and type as the promotion type; the
                    // add-cart request and adapter read them from there.
                    localProduct.setPromotionsId(localJSONObject2.getString("act_id"));
                    localProduct.setUnit(localJSONObject2.getString("attr_name"));
                    this.activity.items.add(localProduct);
                }
                // page_count becomes the upper bound that the refresh listener compares page
                // against before loading more.
                this.activity.pageSize = localJSONObject1.getInt("page_count");
                this.activity.adapter.notifyDataSetChanged();
                // Incremented only after the whole page parsed, so a JSON failure leaves page
                // unchanged and the next pull-up requests the same page. Products parsed before
                // the failure stay in items.
                this.activity.page = (1 + this.activity.page);
            }
            else
            {
                String str = localJSONObject1.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT)
                    .show();
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        // Runs after success, server error and parse failure alike, so the refresh indicator stops
        // once a reply arrives.
        this.activity.refreshListView.onRefreshComplete();
    }
}
