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
        // Every credential is cleared before navigating, so the next screen sees a logged-out
        // state.
        NWApplication.getInstance().getPrefs().setUid(null);
        NWApplication.getInstance().getPrefs().setSid(null);
        NWApplication.getInstance().getPrefs().setLoggedOut(true);
        NWApplication.getInstance().getPrefs().setSn(null);
        NWApplication.getInstance().getPrefs().setUserKey(null);
        NWApplication.getInstance().getPrefs().setRegistrationId(null);
        NWApplication.getInstance().getPrefs().setAccountName(null);
        Intent loginIntent = new Intent(activity, MainActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(loginIntent);
    }
}
