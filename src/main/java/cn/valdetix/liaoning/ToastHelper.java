package cn.valdetix.liaoning;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Builds toasts shown in the centre of the screen.
 */
public class ToastHelper {
	
	/**
	 * Returns the toast unshown so callers still call show(); the gravity makes it appear centred
	 * rather than at the default bottom position.
	 */
	public static Toast makeToast(Context context,CharSequence text,int duration){
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
		
	}

}
