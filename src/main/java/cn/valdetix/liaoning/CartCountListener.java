/*
 * Handles a JSON reply carrying status and cart_num, then closes the progress dialog it was given.
 * Status 1 reloads the cart fragment, updates its total and pushes cart_num to both the main
 * activity and this screen's badge. Status 911 shows the login-expired dialog. Any other status
 * shows the server's msg as a short toast.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


class CartCountListener implements Response.Listener {
    final BuyNowContentActivity activity;
    private final ProgressDialog dialog;

    CartCountListener(BuyNowContentActivity buynowcontentactivity, ProgressDialog progressdialog) {
        activity = buynowcontentactivity;
        dialog = progressdialog;
    }

    /**
     * A JSONException, such as a missing status or cart_num, is only printed. The dialog is still
     * dismissed after the try block, so it closes on malformed replies as well.
     */
    public void handleResponse(String data){
        try {
            JSONObject jsonObject = new JSONObject(data);

            int status = jsonObject.getInt("status");

            switch (status){
                case 1:
                    NWApplication.getInstance().getCartFragment().clearAndReload();
                    NWApplication.getInstance().getCartFragment().updateTotal();

                    NWApplication.getInstance().getMainActivity().setCartCount(jsonObject.getInt("cart_num"));

                    // A count of 0 hides the badge instead of showing 0; cart_num 3 shows the text
                    // 3.
                    if (jsonObject.getInt("cart_num")==0) {
                        activity.cartBadge.setVisibility(View.GONE);
                    }else {
                        activity.cartBadge.setText(""+jsonObject.getInt("cart_num"));
                        activity.cartBadge.setVisibility(View.VISIBLE);
                    }

                    break;
                case 911:
                    NWApplication.getInstance().createLoginExpiredDialog(activity).show();
                    break;
                default:
                    String msg = jsonObject.getString("msg");
                    ToastUtil.makeToast(activity.getApplicationContext(),msg,Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }

    /**
     * The raw listener receives an Object, and the cast expects the String body a StringRequest
     * delivers.
     */
    public void onResponse(Object obj){
        handleResponse((String) obj);
    }
}
