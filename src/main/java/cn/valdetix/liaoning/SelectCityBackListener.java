/*
 * Closes SelectCityActivity on click; unlike a city choice, it sets no result itself.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SelectCityBackListener implements View.OnClickListener {
    final SelectCityActivity activity;

    SelectCityBackListener(SelectCityActivity selectcityactivity) {
        activity = selectcityactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
