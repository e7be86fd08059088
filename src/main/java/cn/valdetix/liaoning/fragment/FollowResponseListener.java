/*
 * Handles an add_fav reply that needs no local update. Status 1 shows a success toast, 911 shows
 * the login-expired dialog, and any other status shows a failure toast. The progress dialog is
 * dismissed after the try block, so it also closes when the reply is not valid JSON.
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

class FollowResponseListener implements Response.Listener {


    FollowResponseListener(ShoppingCartFragment fragment, ProgressDialog dialog) {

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

        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");

            // 成功
            if (status == 1) {

                Toast toast = ToastUtil.makeToast(fragment.getActivity(), "关注成功", Toast.LENGTH_SHORT);
                toast.show();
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
