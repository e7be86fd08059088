/*
 * Confirm button of a dialog: it closes the dialog, then either calls cancelFollow(0) in all mode
 * or, when getNetworkType returns 0, toasts that the network is not connected.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class ConfirmNetworkClickListener implements View.OnClickListener {
    final MyInterestActivity activity;
    private final Dialog dialog;

    ConfirmNetworkClickListener(MyInterestActivity myInterestActivity, Dialog dialog) {
        this.activity = myInterestActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
            // Set before the call because CancelFavRequest4 sends this value as all, and
            // DeleteFavListener clears the whole list rather than one row when it is not 0.
            activity.selectedPosition = 1;
            activity.cancelFollow(0);
            return;
        }
        ToastHelper.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
    }
}
