/*
 * Cancels the dialog, sets pendingCartOpen on the application's main activity, and then brings
 * MainActivity forward.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DialogPointsListener implements View.OnClickListener{
    final NWApplication application;
    private final Dialog dialog;
    private final Activity activity;

    DialogPointsListener(NWApplication application, Dialog dialog, Activity activity){
        this.application = application;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // The flag is set before the launch, so it is already true when the intent is delivered.
        application.mainActivity.pendingCartOpen = true;
        Intent cartIntent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity instead of stacking a new
        // copy. NEW_TASK is required because the start goes through the application context, not
        // an activity.
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        application.startActivity(cartIntent);
    }
}
