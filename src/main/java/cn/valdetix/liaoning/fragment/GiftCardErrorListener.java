/*
 * Reports a failed usable gift-card request as a short toast, using ErrorMessages text. Then it
 * closes fragment.loadingDialog if one is set. The dialog is read from the fragment at failure
 * time, not passed in, so it closes whatever dialog the fragment holds then, whether or not this
 * request opened it.
 */
package cn.valdetix.liaoning.fragment;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the Volley error of the gift-card list and dismisses the first-load dialog if there is one.
 */
class GiftCardErrorListener implements
        Response.ErrorListener {

    final MyGiftCardFragment fragment;
    GiftCardErrorListener(MyGiftCardFragment myGiftCardFragment) {
        fragment = myGiftCardFragment;
    }
				
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.makeToast(fragment.getActivity(),
				ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT)
				.show();
		// Skipped when loadingDialog is null. Unlike the success listener, no first-entry check is
		// made.
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
	}
}
