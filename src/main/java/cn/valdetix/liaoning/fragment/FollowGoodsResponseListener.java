/*
 * Handles an add_fav reply for one cart entry. Status 1 shows a success toast and stores the
 * reply's data string as that entry's description. Status 911 shows the login-expired dialog, and
 * any other status shows a failure toast. The progress dialog is closed after whichever branch
 * runs.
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

class FollowGoodsResponseListener implements Response.Listener {

    private final int position;


    FollowGoodsResponseListener(ShoppingCartFragment fragment, int position, ProgressDialog dialog) {

        this.fragment = fragment;
        this.position = position;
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

                Toast toast = ToastUtil.makeToast(fragment.getActivity(), "关注成功", Toast.LENGTH_SHORT);
                toast.show();
                // If data is missing, getString throws, the description stays as it was, and only
                // the stack trace is printed.
                fragment.cartItems.getGoods(position).setDescription(json.getString("data"));
            } else if (status == 911) {
                // 登入过期
                Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(fragment.getActivity());
                dialog.show();
            } else {

                Toast toast = ToastUtil.makeToast(fragment.getActivity(), "关注失败", Toast.LENGTH_SHORT);
                toast.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }
}
