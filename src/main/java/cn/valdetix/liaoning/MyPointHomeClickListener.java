package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

/**
 * Sets pendingCategoryOpen on the main activity, then starts MainActivity with NEW_TASK and
 * CLEAR_TOP, so any activities above an existing MainActivity are closed.
 */
class MyPointHomeClickListener implements View.OnClickListener {
    final MyPointActivity activity;

    MyPointHomeClickListener(MyPointActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        NWApplication.getInstance().getMainActivity().pendingCategoryOpen = true;
        Intent homeIntent = new Intent(activity, MainActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(homeIntent);
    }
}
