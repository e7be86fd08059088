/*
 * Parses the server's reply to an add-to-cart call made from the finished-orders screen and acts
 * on its status code. Status 1 refreshes the cart screen and the cart badge, then asks whether to
 * pay; 911 shows the login-expired dialog; any other status toasts the server's "msg". The
 * progress dialog passed in is closed after the parse in each of these cases.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResponseListener
  implements com.android.volley.Response.Listener
{
  final FinishedFragment finishedFragment;
  
  private final ProgressDialog progressDialog;

  AddCartResponseListener(FinishedFragment fragment, ProgressDialog progress)
  {
	  finishedFragment = fragment;
	  progressDialog = progress;
  }

  public void onResponse(Object obj)
  {
    // Volley hands over the raw response string here, so the cast relies on the request being a
    // StringRequest.
    parseAddCart((String)obj);
  }

  public void parseAddCart(String s)
  {
    JSONObject jsobj;
    try
    {
      jsobj = new JSONObject(s);
      int status = jsobj.getInt("status");
      if(status == 1) {
    	  // The cart is emptied and reloaded (a plain load would add its rows to the old ones) before
    	  // its total is updated. The badge count comes from "cart_num" in this same response.
    	  NWApplication.getInstance().getCartFragment().clearAndReload();
          NWApplication.getInstance().getCartFragment().updateTotal();
    	  NWApplication.getInstance().getMainActivity().setCartCount(jsobj.getInt("cart_num"));
          Dialog confirmDialog = NWApplication.getInstance().createPayConfirmDialog(finishedFragment.getActivity());
          confirmDialog.show();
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
      // A malformed body is only logged; the progress dialog is still dismissed below.
      exception.printStackTrace();
    }
	progressDialog.dismiss();
  }
}
