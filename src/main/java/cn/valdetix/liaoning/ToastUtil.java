/*
 * Wraps Toast.makeText and moves the toast to the screen center with no offset, so every caller
 * gets the same position.
 */
package cn.valdetix.liaoning;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Builds a toast centered on the screen; the caller still has to call show().
	 */
	public static Toast makeToast(Context context,
			CharSequence text, int Duration) {
		Toast toast = Toast.makeText(context, text, Duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}

}
