package cn.valdetix.liaoning;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Logs out on dismiss: clears the stored session, then returns to the main activity.
 */
class LogoutDismissListener implements DialogInterface.OnDismissListener{
    final NWApplication application;
    private final Activity activity;

    LogoutDismissListener(NWApplication application, Activity activity){
        this.application = application;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The user's credentials are cleared before navigating, so the next screen sees a
        // logged-out state; the device's session (SID, SN) stays, so the user can log in again.
        NWApplication.getInstance().getPrefs().setUid(null);
        NWApplication.getInstance().getPrefs().setLoggedOut(true);
        NWApplication.getInstance().getPrefs().setUserKey(null);
        NWApplication.getInstance().getPrefs().setRegistrationId(null);
        NWApplication.getInstance().getPrefs().setAccountName(null);
        NWApplication.getInstance().getPrefs().setPwd(null);
        Intent loginIntent = new Intent(activity, MainActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(loginIntent);
    }
}
