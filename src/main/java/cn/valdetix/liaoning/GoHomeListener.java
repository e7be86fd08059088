/*
 * Returns to MainActivity: it sets the main activity's returnHome flag first, then starts
 * MainActivity with NEW_TASK and CLEAR_TOP so activities above an existing MainActivity are
 * closed.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class GoHomeListener implements View.OnClickListener {
    final MyInterestActivity activity;

    GoHomeListener(MyInterestActivity myInterestActivity) {
        this.activity = myInterestActivity;
    }

    @Override
    public void onClick(View v) {
        NWApplication.getInstance().getMainActivity().returnHome = true;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
