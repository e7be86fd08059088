/*
 * Handles the order list reply. Status 1 turns each data entry into a GoodsDetail with its item
 * pictures and appends it to the fragment's orders; the listener then stores page_count, refreshes
 * the list and advances currentPage. Status 911 shows the login-expired dialog, and any other
 * status toasts the msg text. The progress dialog is closed after every outcome, including
 * unparsable JSON.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.GoodsDetail;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class OrderListResponseListener2 implements Response.Listener<String> {
    final UnfinishedOrderFragment fragment;
    private final ProgressDialog dialog;
    
    OrderListResponseListener2(final UnfinishedOrderFragment fragment, final ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public void onResponse(final String response) {
        this.parseResponse(response);
    }
    
    public void parseResponse(final String response) {
        try {
            final JSONObject obj = new JSONObject(response);
            final int status = obj.getInt("status");
            if (status == 1) {
                final JSONArray array = obj.getJSONArray("data");
                int maxRestSeconds = 0;
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject object = array.getJSONObject(i);
                    final GoodsDetail order = new GoodsDetail();
                    // Fields go into GoodsDetail members by position, not by name: goods_count to
                    // sold, oid to title, order_no to imageUrl, total_price to price, order_type
                    // to stock and rest_second to minAmount.
                    order.setSold(object.getInt("goods_count"));
                    order.setTitle(object.getString("oid"));
                    order.setImageUrl(object.getString("order_no"));
                    order.setPrice(object.getDouble("total_price"));
                    order.setStock(object.getInt("order_type"));
                    order.setMinAmount(object.getInt("rest_second"));
                    if (order.getStock() == 2) {
                        // gb_status is read only for type 2 orders, the only type whose display,
                        // click and pay handling checks maxAmount.
                        order.setMaxAmount(object.getInt("gb_status"));
                    }
                    if (maxRestSeconds < object.getInt("rest_second")) {
                        maxRestSeconds = object.getInt("rest_second");
                    }
                    final JSONArray itemsArray = object.getJSONArray("item");
                    // Each item picture path goes into a Product's picture field.
                    for (int j = 0; j < itemsArray.length(); ++j) {
                        final JSONObject item = itemsArray.getJSONObject(j);
                        final Product product = new Product();
                        product.setPic(item.getString("pic"));
                        order.getOptions().add(product);
                    }
                    this.fragment.orders.add(order);
                }
                if (this.fragment.currentPage == 1) {
                    // Each tick re-posts itself, so any pending tick is removed before a new one
                    // starts; a second chain would count down twice a second. Later pages reuse
                    // the running chain.
                    this.fragment.handler.removeMessages(0);
                    this.fragment.handler.sendEmptyMessageDelayed(0, 1000L);
                }
                final JSONObject filter = obj.getJSONObject("filter");
                this.fragment.pageCount = filter.getInt("page_count");
                this.fragment.adapter.notifyDataSetChanged();
                // The page advances only after a successful reply, so a failed page is requested
                // again with the same number.
                ++this.fragment.currentPage;
            }
            else if (status == 911) {
                NWApplication.getInstance().createLoginExpiredDialog(this.fragment.getActivity()).show();
            }
            else {
                final String message = obj.getString("msg");
                ToastUtil.makeToast(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the dialog also closes after a JSONException.
        this.dialog.dismiss();
    }
}
