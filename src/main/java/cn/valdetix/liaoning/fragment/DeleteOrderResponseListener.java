/*
 * Parses the reply to a delete-order request. Status 1 drops the order at the stored position from
 * the fragment's list and refreshes the adapter; 911 shows the login-expired dialog; any other
 * status toasts the server's "msg". The progress dialog is dismissed after each of these outcomes
 * and after a JSON parse failure.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteOrderResponseListener
  implements com.android.volley.Response.Listener
{
  final FinishedFragment finishedFragment;
  
  /**
   * Index into finishedFragment.orders, captured when the delete was started; the removal uses it
   * unchanged.
   */
  private final int position;
  
  private final ProgressDialog progressDialog;

  DeleteOrderResponseListener(FinishedFragment fragment, int pos, ProgressDialog progress)
  {
	  finishedFragment = fragment;
	  position = pos;
	  progressDialog = progress;
  }

  public void onResponse(Object obj)
  {
    parseDeleteOrder((String)obj);
  }

  public void parseDeleteOrder(String s)
  {
    JSONObject jsobj;
    try
    {
      jsobj = new JSONObject(s);
      int status = jsobj.getInt("status");
      if(status == 1) {
    	finishedFragment.orders.remove(position);
    	finishedFragment.adapter.notifyDataSetChanged();
      } else if(status == 911) {
          Dialog dialog = NWApplication.getInstance().createLoginExpiredDialog(finishedFragment.getActivity());
          dialog.show();
      } else {
    	  String errMsg = jsobj.getString("msg");
    	  Toast toast = ToastUtil.makeToast(finishedFragment.getActivity(), errMsg, Toast.LENGTH_SHORT);
    	  toast.show();
      }
    }
    catch(JSONException exception)
    {
      exception.printStackTrace();
    }
	progressDialog.dismiss();
  }
}
