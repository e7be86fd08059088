/*
 * When a BuyNowPrepareFragment request fails, ends the list's refresh state and shows a short
 * toast. ErrorMessages derives the toast text from the Volley error.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

 class BuyNowPrepareErrorListener implements Response.ErrorListener {
	final BuyNowPrepareFragment fragment;

	BuyNowPrepareErrorListener(BuyNowPrepareFragment paramBuyNowPrepareFragment) {
		this.fragment = paramBuyNowPrepareFragment;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		// The refresh is completed first, so the list leaves its loading state whatever the error
		// was.
		this.fragment.listView.onRefreshComplete();
		ToastUtil.makeToast(
				this.fragment.getActivity(),
				ErrorMessages.getErrorMessage(paramVolleyError,
						this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
	}
}
