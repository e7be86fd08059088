/*
 * Error handler for MineFragment requests made without a progress dialog: it only toasts the
 * message ErrorMessages derives from the Volley error and leaves every view, including the retry
 * view, unchanged.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineErrorListener implements
        Response.ErrorListener {

    final MineFragment fragment;
    MineErrorListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }
				
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(fragment.getActivity(),
				ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT)
				.show();
	}
}
