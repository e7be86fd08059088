/*
 * Applies a change_cart_num reply. On status 1 it writes quantity into the entry at position,
 * redraws the list through cartAdapter and recomputes the total. Status 911 shows the
 * login-expired dialog, and any other status shows a failure toast. The progress dialog is closed
 * after every branch, including a parse failure.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeCartNumResponseListener implements Response.Listener {

    private final int position;
    private final int quantity;


    ChangeCartNumResponseListener(ShoppingCartFragment fragment, int position, int quantity, ProgressDialog dialog) {

        this.fragment = fragment;
        this.position = position;
        this.quantity = quantity;
        this.dialog = dialog;
    }

    final ShoppingCartFragment fragment;
    private final ProgressDialog dialog;

    @Override
    public void onResponse(Object response) {

        parseResponse((String) response);
    }

    public void parseResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");

            // 成功
            if (status == 1) {


                // The local quantity changes only after the server accepts it, so a rejected
                // change leaves the old number on screen.
                fragment.cartItems.getGoods(position).setQuantity(quantity);

                fragment.cartAdapter.notifyDataSetChanged();
                fragment.updateTotal();
            } else if (status == 911) {
                // 登入过期
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(fragment.getActivity());
                dialog.show();
            } else {

                Toast toast = ToastUtil.makeToast(fragment.getActivity(), "修改失败", Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sits outside the try, so it also runs after a JSONException.
        dialog.dismiss();
    }
}
