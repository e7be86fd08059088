/*
 * Click handler for a checkable text view: it flips the view's checked state and then passes its
 * position to the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

import cn.valdetix.liaoning.customview.CheckTextView;

class ToggleCheckedClickListener implements View.OnClickListener {
    final CommodityListActivity activity;

    private final CheckTextView checkable;

    private final int position;

    ToggleCheckedClickListener(CommodityListActivity activity,
            CheckTextView checkable, int position) {
        this.activity = activity;
        this.checkable = checkable;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Toggled first, so selectCategory runs with the view already showing its new state.
        checkable.toggle();
        activity.selectCategory(position);
    }
}
