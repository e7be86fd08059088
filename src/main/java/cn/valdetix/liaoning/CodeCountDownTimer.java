/*
 * Drives the resend-code button on the second registration step. While ticking, the button is
 * unclickable and shows the whole seconds left. On finish it becomes clickable again with its
 * resend text.
 */
package cn.valdetix.liaoning;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer{
	final RegisterSecondActivity activity;

	public CodeCountDownTimer(RegisterSecondActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.resendButton.setText("重新验证");
		activity.resendButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.resendButton.setClickable(false);
		activity.resendButton.setText((millisUntilFinished / 1000) + "秒");
	}

}
