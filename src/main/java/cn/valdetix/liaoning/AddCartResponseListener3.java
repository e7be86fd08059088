package cn.valdetix.liaoning;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;
import android.view.View;
import android.widget.Toast;

/**
 * Response handler for the quick-add-to-cart request.
 * On success increments the item's quantity, refreshes the list, updates the cart
 * badge and refreshes the cart fragment; status 911 shows the login-expired dialog,
 * any other status shows the server message.
 */
class AddCartResponseListener3 implements Response.Listener {
    final CommodityListActivity2 activity;
    private final int position;
    private final ProgressDialog dialog;

    AddCartResponseListener3(CommodityListActivity2 activity, int position, ProgressDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Volley hands over an Object; the cast assumes this listener is attached to a StringRequest.
     */
    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }

    public void parseResponse(String responseStr) {
        try {
            JSONObject json = new JSONObject(responseStr);
            int statusCode = json.getInt("status");
            if (statusCode == 1) {
                // position must still index the same product as when the request was sent. A
                // reload in between would change which item is incremented.
                Product item = (Product) activity.items.get(position);
                // The quantity is changed locally by one to match buy_num "1" in AddCartRequest5,
                // with no re-fetch.
                item.setQuantity(item.getQuantity() + 1);
                activity.gridAdapter.notifyDataSetChanged();
                int count;
                // If cart_num is missing, the local badge is hidden here, but the getInt call
                // below then throws, which skips the main-activity badge update.
                try {
                    count = json.getInt("cart_num");
                    if (count > 0) {
                        activity.cartCountText.setText(new StringBuilder(String.valueOf(count)).toString());
                        // The badge is hidden below with INVISIBLE, not GONE, so it keeps its layout space.
                        activity.cartCountText.setVisibility(View.VISIBLE);
                    } else {
                        activity.cartCountText.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    activity.cartCountText.setVisibility(View.INVISIBLE);
                }
                NWApplication.getInstance().getCartFragment().clearAndReload();
                NWApplication.getInstance().getCartFragment().updateTotal();
                NWApplication.getInstance().getMainActivity().setCartCount(json.getInt("cart_num"));
            } else if (statusCode == 911) {
                // 911 is treated as an expired login.
                NWApplication.getInstance().createLoginExpiredDialog(activity).show();
            } else {
                String msg = json.getString("msg");
                ToastHelper.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed after every outcome, including a JSON parse failure.
        dialog.dismiss();
    }
}
