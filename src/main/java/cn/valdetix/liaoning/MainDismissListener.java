/*
 * When the dialog is dismissed, in whatever way, this sets pendingMineOpen on the main activity
 * and relaunches MainActivity, closing the activities above it.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class MainDismissListener implements DialogInterface.OnDismissListener{
    final NWApplication application;
    private final Activity activity;

    MainDismissListener(NWApplication application, Activity activity){
        this.application = application;
        this.activity = activity;
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The flag is set first so it is in place before the intent reaches MainActivity.
        NWApplication.getInstance().getMainActivity().pendingMineOpen = true;
        Intent loginIntent = new Intent(activity, MainActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        application.startActivity(loginIntent);
    }
}
