/*
 * Countdown that locks the activity's codeButton while it runs, showing the seconds left, and
 * unlocks it when it ends. The total time and tick interval, both in milliseconds, come from the
 * constructor.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.os.CountDownTimer;

class SendCodeCountDownTimer extends CountDownTimer {
    final oauthSetPhoneActivity activity;

    public SendCodeCountDownTimer(oauthSetPhoneActivity oauthsetphoneactivity, long l, long l1) {
        super(l, l1);
        activity = oauthsetphoneactivity;
    }

    @Override
    public void onFinish() {
        // onFinish is also called directly after a cancel, so it has to leave the button fully
        // usable on its own.
        activity.codeButton.setText("重新验证");
        activity.codeButton.setBackgroundColor(activity.getResources().getColor(R.color.nw_blue_3));
        activity.codeButton.setTextColor(Color.WHITE);
        activity.codeButton.setClickable(true);
    }

    @Override
    public void onTick(long l) {
        activity.codeButton.setClickable(false);
        activity.codeButton.setBackgroundColor(Color.WHITE);
        activity.codeButton.setTextColor(activity.getResources().getColor(R.color.nw_blue_1));
        // l is the time left in milliseconds, so 59500 shows 59 because the division drops the
        // fraction.
        activity.codeButton.setText((new StringBuilder("重新发送(")).append(l / 1000L).append(")").toString());
    }
}
