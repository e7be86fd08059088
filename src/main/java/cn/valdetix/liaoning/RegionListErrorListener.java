/*
 * On a failed region list request, shows a toast with the message ErrorMessages builds from the
 * error, then dismisses the activity's progress dialog.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class RegionListErrorListener
  implements Response.ErrorListener
{
  final SelectProvinceActivity2 activity;

  RegionListErrorListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    ToastUtil.makeToast(this.activity.getApplicationContext(), ErrorMessages.getErrorMessage(paramVolleyError, this.activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
    // Dismissing here keeps the loading dialog from staying on screen after a failure.
    this.activity.progressDialog.dismiss();
  }
}
