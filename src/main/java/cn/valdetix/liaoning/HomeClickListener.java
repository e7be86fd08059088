/*
 * Goes back to the main screen from search results. It sets pendingCategoryOpen on the running
 * main activity before starting MainActivity, so the flag is already set when that screen comes
 * forward. CLEAR_TOP removes activities stacked above an existing MainActivity in the task.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    HomeClickListener(SearchResultActivity searchresultactivity1) {
        activity = searchresultactivity1;
    }

    @Override
    public void onClick(View view) {
        NWApplication.getInstance().getMainActivity()
                .pendingCategoryOpen = true;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
