/*
 * Handles a remove_cart reply. Status 1 drops entries from cartItems through removeInvalid,
 * redraws the fragment and sends the new item count to the main activity. Status 911 shows the
 * login-expired dialog, and any other status toasts the server's msg text.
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

class RemoveCartResponseListener implements Response.Listener {

    RemoveCartResponseListener(ShoppingCartFragment fragment, ProgressDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    final ShoppingCartFragment fragment;

    private final ProgressDialog dialog;

    @Override
    public void onResponse(Object response) {

        parseResponse((String) response);
    }

    public void parseResponse(String response) {

        // Closed first, so a malformed reply or a missing status still clears the dialog.
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");

            // 成功
            if (status == 1) {
                fragment.cartItems.removeInvalid();
                fragment.refreshView();

                NWApplication.getInstance().getMainActivity().setCartCount(fragment.cartItems.getItemCount());
            } else if (status == 911) {
                // 登入过期
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(fragment.getActivity());
                dialog.show();
            } else {

                // If msg is absent, getString throws and only the stack trace is printed; no toast
                // appears.
                String msg = json.getString("msg");
                Toast toast = ToastUtil.makeToast(fragment.getActivity(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
