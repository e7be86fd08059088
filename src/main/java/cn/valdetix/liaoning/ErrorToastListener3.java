/*
 * Volley error listener for LetterActivity that only shows a short toast with the text
 * ErrorMessages derives from the error; unlike the dialog-closing error listeners, it has no
 * progress dialog to dismiss.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ErrorToastListener3 implements Response.ErrorListener {

    ErrorToastListener3(LetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(activity.getApplicationContext(),
                ErrorMessages.getErrorMessage(error, activity.getApplicationContext()), Toast.LENGTH_SHORT)
                .show();
    }

    final LetterActivity activity;
}
