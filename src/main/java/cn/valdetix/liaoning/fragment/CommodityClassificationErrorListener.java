/*
 * Handles a failed category request for CommodityClassificationFragment. It hides the goods
 * container, shows the title view and toasts the message that ErrorMessages builds from the
 * VolleyError. It then dismisses the progress dialog, mirroring the failure branch of the response
 * listener.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class CommodityClassificationErrorListener implements Response.ErrorListener {

    final CommodityClassificationFragment fragment;
    private final ProgressDialog dialog;

    CommodityClassificationErrorListener(CommodityClassificationFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    	fragment.goodsContainer.setVisibility(View.GONE);
        this.fragment.titleView.setVisibility(View.VISIBLE);
        ToastUtil.makeToast(this.fragment.getActivity(), ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT).show();
        // The dialog is the same instance that the response listener holds, and Volley invokes
        // only one of the two listeners for a request.
        dialog.dismiss();
    }
}
