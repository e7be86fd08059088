/*
 * Drives the splash skip button. Each tick shows the whole seconds left before the skip label. On
 * finish it restores the plain label, clears adShown, hides the splash container and posts message
 * 0 to the activity's handler.
 */
package cn.valdetix.liaoning;

import android.os.CountDownTimer;
import android.view.View;

class StartActivityCountdownTimer extends CountDownTimer {

    final StartActivity activity;

    public StartActivityCountdownTimer(StartActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.skipView.setText("跳过");
        activity.adShown = false;
        activity.splashContainer.setVisibility(View.GONE);
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows as "2s".
        activity.skipView.setText(String.valueOf(millisUntilFinished / 1000) + "s 跳过");
    }
}
