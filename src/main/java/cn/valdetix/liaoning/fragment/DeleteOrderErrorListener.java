/*
 * Handles a failed delete-order call. The progress dialog opened for the delete is dismissed, and
 * a short toast shows the message ErrorMessages builds from the Volley error; the order list is
 * left untouched.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.VolleyError;

class DeleteOrderErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final FinishedFragment finishedFragment;
  
  private final ProgressDialog progressDialog;

  DeleteOrderErrorListener(FinishedFragment fragment, ProgressDialog progress)
  {
	  finishedFragment = fragment;
	  progressDialog = progress;
  }

  public void onErrorResponse(VolleyError error)
  {
	  // Closed before the toast so it never stays up after the request has failed.
	  progressDialog.dismiss();
	  String errorString = ErrorMessages.getErrorMessage(error, finishedFragment.getActivity());
      Toast toast = ToastUtil.makeToast(finishedFragment.getActivity(), errorString, Toast.LENGTH_SHORT);
      toast.show();
  }
}
