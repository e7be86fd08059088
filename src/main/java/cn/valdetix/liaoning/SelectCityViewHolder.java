/*
 * A plain row holder whose views SelectCityAdapter assigns after inflating and then stores as the
 * row's tag.
 */
package cn.valdetix.liaoning;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SelectCityViewHolder {

    final SelectCityActivity activity;
    public LinearLayout layout;
    public TextView nameView;

    public SelectCityViewHolder(SelectCityActivity selectcityactivity) {
        activity = selectcityactivity;
    }
}
