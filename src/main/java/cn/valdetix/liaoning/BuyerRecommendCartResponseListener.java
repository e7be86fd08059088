/*
 * Handles the add-to-cart reply from the recommendation screen, then closes its progress dialog.
 * Status 1 reloads the app's cart fragment, recalculates its total and pushes the returned cart
 * count to the main activity. Status 911 shows the login-expired dialog, and other statuses toast
 * the server's msg.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BuyerRecommendCartResponseListener implements Response.Listener<String> {

    private final ProgressDialog dialog;
    final BuyerRecommendActivity activity;

    BuyerRecommendCartResponseListener(BuyerRecommendActivity paramBuyerRecommendActivity, ProgressDialog paramProgressDialog)
    {
        this.activity = paramBuyerRecommendActivity;
        this.dialog = paramProgressDialog;
    }

    public void onResponse(String paramString)
    {
        handleCartResponse(paramString);
    }

    public void handleCartResponse(String paramString)
    {
        try
        {
            JSONObject localJSONObject1 = new JSONObject(paramString);
            int i = localJSONObject1.getInt("status");
            if (i == 1)
            {
                // Reload and total run before cart_num is read, so a reply without cart_num still
                // refreshes the cart before the JSON error is caught.
                NWApplication.getInstance().getCartFragment().clearAndReload();
                NWApplication.getInstance().getCartFragment().updateTotal();
                int j = localJSONObject1.getInt("cart_num");
                NWApplication.getInstance().getMainActivity().setCartCount(j);
            }
            else if (i == 911)
            {
                NWApplication.getInstance().createLoginExpiredDialog(this.activity).show();
            }
            else
            {
                String str = localJSONObject1.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        // Closes the dialog on every path that reaches here, including a JSON parse failure.
        this.dialog.dismiss();
    }
}
