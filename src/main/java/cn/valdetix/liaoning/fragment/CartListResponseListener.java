/*
 * Applies the reply to a single-item removal. On status 1 it removes the entry at position from
 * cartItems, sends the new item count to the main activity and redraws the fragment. Status 911
 * shows the login-expired dialog, and any other status toasts the server's msg text.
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

class CartListResponseListener implements Response.Listener {

    /**
     * Index into fragment.cartItems of the row to drop; it must match the row the request was sent
     * for.
     */
    private final int position;


    CartListResponseListener(ShoppingCartFragment fragment, ProgressDialog dialog, int position) {

        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    final ShoppingCartFragment fragment;

    private final ProgressDialog dialog;

    @Override
    public void onResponse(Object response) {

        parseResponse((String) response);
    }

    public void parseResponse(String response) {

        // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON.
        dialog.dismiss();

        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");

            // 成功
            if (status == 1) {
                fragment.cartItems.removeAt(position);
                NWApplication.getInstance().getMainActivity().setCartCount(fragment.cartItems.getItemCount());

                fragment.refreshView();
            } else if (status == 911) {
                // 登入过期
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(fragment.getActivity());
                dialog.show();
            } else {

                String msg = json.getString("msg");

                Toast toast = ToastUtil.makeToast(fragment.getActivity(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
