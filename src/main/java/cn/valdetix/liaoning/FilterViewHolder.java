/*
 * View holder for a filter option row: it finds the container, name and check views once and sizes
 * the check box with layout parameters from the application.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;

class FilterViewHolder {
    final FilterItemAdapter adapter;

    LinearLayout container;

    TextView nameView;

    CheckedImageView checkBox;

    public FilterViewHolder(FilterItemAdapter adapter, View view) {
        this.adapter = adapter;
        container = (LinearLayout) view.findViewById(R.id.item_root);
        nameView = (TextView) view.findViewById(R.id.item_filter_name);
        checkBox = (CheckedImageView) view.findViewById(R.id.item_filter_checkbox);

        // The check box is sized 40 by 40 through createLinearLayoutParams, and all four margins,
        // the horizontal ones included, go through scaleHeight.
        LinearLayout.LayoutParams params = NWApplication.getInstance()
                .createLinearLayoutParams(40, 40);
        params.leftMargin = NWApplication.getInstance().scaleHeight(20);
        params.topMargin = NWApplication.getInstance().scaleHeight(10);
        params.rightMargin = NWApplication.getInstance().scaleHeight(20);
        params.bottomMargin = NWApplication.getInstance().scaleHeight(10);
        checkBox.setLayoutParams(params);

        // Tagging the row with this holder lets FilterItemAdapter reuse it for recycled views
        // without finding the children again.
        view.setTag(this);
    }
}
