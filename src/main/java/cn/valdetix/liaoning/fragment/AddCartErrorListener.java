/*
 * Handles a failed add-to-cart call from the finished-orders screen. It closes the progress dialog
 * the caller opened, then shows a short toast whose text ErrorMessages derives from the Volley
 * error.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.VolleyError;

class AddCartErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final FinishedFragment finishedFragment;
  private final ProgressDialog progressDialog;

  AddCartErrorListener(FinishedFragment fragment, ProgressDialog progress)
  {
	  finishedFragment = fragment;
	  progressDialog = progress;
  }

  public void onErrorResponse(VolleyError error)
  {
	  // Dismissed before the toast so the spinner never stays up after the request has failed.
	  progressDialog.dismiss();
	  String errorString = ErrorMessages.getErrorMessage(error, finishedFragment.getActivity());
      Toast toast = ToastUtil.makeToast(finishedFragment.getActivity(), errorString, Toast.LENGTH_SHORT);
      toast.show();
  }
}
