/*
 * Handles a failed finished-orders request. It toasts the message ErrorMessages derives from the
 * Volley error, then dismisses the progress dialog. The list, pageNumber and pageSize are
 * unchanged, so the next FinishedOrdersRequest asks for the same page.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.VolleyError;

class FinishedOrdersErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final FinishedFragment finishedFragment;
  
  private final ProgressDialog progressDialog;

  FinishedOrdersErrorListener(FinishedFragment fragment, ProgressDialog progress)
  {
	  finishedFragment = fragment;
	  progressDialog = progress;
  }

  public void onErrorResponse(VolleyError error)
  {
	  String errorString = ErrorMessages.getErrorMessage(error, finishedFragment.getActivity());
      Toast toast = ToastUtil.makeToast(finishedFragment.getActivity(), errorString, Toast.LENGTH_SHORT);
      toast.show();
	  progressDialog.dismiss();
  }
}
