/*
 * On a failed hot-search request, toasts a message built from the Volley error and dismisses the
 * progress dialog the caller passed in.
 */
package cn.valdetix.liaoning.fragment;

import com.android.volley.Response;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class HotSearchErrorListener implements Response.ErrorListener {
    private final android.app.ProgressDialog dialog;
    final HotSearchFragment fragment;
    HotSearchErrorListener(HotSearchFragment hotSearchFragment, android.app.ProgressDialog progressDialog) {
        super();
        fragment = hotSearchFragment;
        dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        ToastUtil.makeToast(this.fragment.getActivity(), cn.valdetix.liaoning.util.ErrorMessages.getErrorMessage(error, this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
        // Errors dismiss the dialog here, and the success listener dismisses the same dialog, so
        // either outcome closes it.
        this.dialog.dismiss();
    }
}
