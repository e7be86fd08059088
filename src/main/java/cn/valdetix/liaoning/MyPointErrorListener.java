package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.valdetix.liaoning.util.ErrorMessages;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed points request, this shows the error text as a short toast, dismisses the progress
 * dialog, and finishes MyPointActivity, so the points screen closes instead of staying empty.
 */
class MyPointErrorListener implements Response.ErrorListener {
    final MyPointActivity activity;
    private final ProgressDialog dialog;

    MyPointErrorListener(MyPointActivity activity, ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMessage = ErrorMessages.getErrorMessage(error, activity.getApplicationContext());
        ToastUtil.makeToast(activity.getApplicationContext(), errorMessage,
                Toast.LENGTH_SHORT).show();
        // The dialog is dismissed before finish, so it is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
