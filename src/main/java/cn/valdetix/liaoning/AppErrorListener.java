/*
 * Shows any Volley request failure as a short toast: ErrorMessages turns the error into readable
 * text, using the application context for both the lookup and the toast.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppErrorListener implements Response.ErrorListener {
    final NWApplication application;

    AppErrorListener(NWApplication application){
        this.application = application;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The application context is used here, so no activity reference is needed to report the
        // error.
        String errorMessage = ErrorMessages.getErrorMessage(error, application.getApplicationContext());
        ToastUtil.makeToast(application.getApplicationContext(), errorMessage,
                Toast.LENGTH_SHORT).show();
    }
}
