/*
 * Closes SelectProvinceActivity when clicked, with no region saved and no other screen started.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SelectProvinceBackListener implements View.OnClickListener {
    final SelectProvinceActivity activity;

    SelectProvinceBackListener(SelectProvinceActivity selectprovinceactivity) {
        activity = selectprovinceactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
