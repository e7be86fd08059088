/*
 * Parses the hot-search response into the fragment's two lists. Each entry of data becomes a
 * KeyValue of category name to category id in gridItems, and each entry of goods becomes a Product
 * in pagerItems. Each adapter is notified after its own list is filled. The progress dialog is
 * dismissed first, and a status other than 1 shows the server's msg instead.
 */
package cn.valdetix.liaoning.fragment;

import com.android.volley.Response;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

//热搜
class HotSearchResponseListener implements Response.Listener {
    private final android.app.ProgressDialog dialog;
    final HotSearchFragment fragment;
    HotSearchResponseListener(HotSearchFragment hotSearchFragment, android.app.ProgressDialog progressDialog) {
        super();
        fragment = hotSearchFragment;
        dialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        this.parseHotSearch(((String) response));
        return;
    }

    public void parseHotSearch(String response) {
        // Dismissing before parsing means the dialog still closes when a JSON error occurs, since
        // that error is only printed.
        this.dialog.dismiss();
        try {
            org.json.JSONObject json = new org.json.JSONObject(response);
            if (json.getInt("status") == 1) {
                int categoryIndex = 0;
                org.json.JSONArray categories = json.getJSONArray("data");
                while (categoryIndex < categories.length()) {
                    org.json.JSONObject categoryJson = categories.getJSONObject(categoryIndex);
                    cn.valdetix.liaoning.model.KeyValue category = new cn.valdetix.liaoning.model.KeyValue();
                    category.setKey(categoryJson.getString("cat_name"));
                    category.setValue(categoryJson.getString("cat_id"));
                    // Items are appended and never cleared, so a second response adds to the grid
                    // instead of replacing it.
                    this.fragment.gridItems.add(category);
                    categoryIndex++;
                }

                // The grid is refreshed before goods is read, so the categories still show if
                // goods is missing or malformed.
                this.fragment.gridAdapter.notifyDataSetChanged();
                int goodsIndex = 0;
                org.json.JSONArray goods = json.getJSONArray("goods");
                while (goodsIndex < goods.length()) {
                    org.json.JSONObject goodsJson = goods.getJSONObject(goodsIndex);
                    cn.valdetix.liaoning.model.Product product = new cn.valdetix.liaoning.model.Product();
                    product.setName(goodsJson.getString("goods_name"));
                    // getDouble throws if attr_price is missing or not numeric, and that stops the
                    // rest of the goods from loading.
                    product.setPrice(goodsJson.getDouble("attr_price"));
                    // The picture URL is read back by the pager's image loader.
                    product.setPic(goodsJson.getString("pic"));
                    product.setUnit(goodsJson.getString("attr_name"));
                    // The promotion click sends this goods_attr_id.
                    product.setGoodsAttrId(goodsJson.getString("goods_attr_id"));
                    this.fragment.pagerItems.add(product);
                    goodsIndex++;
                }

                this.fragment.pagerAdapter.notifyDataSetChanged();
                return;
            } else {
                String message = json.getString("msg");
                ToastUtil.makeToast(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
