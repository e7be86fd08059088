/*
 * Shows a short toast for a failed charge-level request, using ErrorMessages to turn the Volley
 * error into text; no views change, so the option buttons stay as they were.
 */
package cn.valdetix.liaoning;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class ChargeLevelErrorListener
  implements Response.ErrorListener
{
  final DepositActivity_other activity;
  
  ChargeLevelErrorListener(DepositActivity_other activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    ToastUtil.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
  }
}
