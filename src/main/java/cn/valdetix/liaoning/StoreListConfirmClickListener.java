/*
 * Confirm button handler. With at least one store listed, it makes the entry at selectedPosition
 * the primary page and sets RESULT_OK. It then closes the list in every case, so an empty list
 * closes with the default cancelled result.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.view.View;

import cn.valdetix.liaoning.model.UserProfile;

class StoreListConfirmClickListener implements View.OnClickListener {

    final StoreListActivity activity;

    StoreListConfirmClickListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.storeItems.size() > 0) {
            NWApplication.getInstance().setPrimaryPage((UserProfile) this.activity.storeItems.get(this.activity.selectedPosition));
            this.activity.setResult(Activity.RESULT_OK);
        }
        this.activity.finish();
    }
}
