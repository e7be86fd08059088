/*
 * Click handler that opens the activity's confirm dialog only when the followed list has at least
 * one item; with an empty list it toasts that nothing is followed instead.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;

class ShowCancelAllDialogListener implements View.OnClickListener {
    final MyInterestActivity activity;

    ShowCancelAllDialogListener(MyInterestActivity myInterestActivity) {
        this.activity = myInterestActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.items.size() > 0) {
            activity.createConfirmDialog(activity).show();
        } else {
            ToastHelper.makeToast(activity.getApplicationContext(), "您没有任何关注！", Toast.LENGTH_SHORT).show();
        }
    }
}
