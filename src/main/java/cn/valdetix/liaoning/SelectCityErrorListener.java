/*
 * When the region list request fails, shows the message ErrorMessages derives from the error and
 * dismisses the activity's loading dialog.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import android.widget.Toast;

class SelectCityErrorListener implements Response.ErrorListener {
    final SelectCityActivity activity;

    SelectCityErrorListener(SelectCityActivity selectcityactivity) {
        activity = selectcityactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        ToastUtil.makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(volleyerror, activity.getApplicationContext()), Toast.LENGTH_SHORT).show();
        // The activity stays open, unlike the search screen's error handling, and keeps whatever
        // cities it already holds.
        activity.loadingDialog.dismiss();
    }
}
