/*
 * Handles a failed city-set network request by showing a short toast whose text ErrorMessages
 * builds from the Volley error.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class CitySetErrorListener
  implements Response.ErrorListener
{
  /**
   * The activity only supplies the application context for the message lookup and the toast.
   */
  final SelectProvinceActivity2 activity;

  CitySetErrorListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    ToastUtil.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(paramVolleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
  }
}
