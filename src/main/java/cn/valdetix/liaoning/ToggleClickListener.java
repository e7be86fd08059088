/*
 * Handles a tap on one filter option. The option view flips its checked state first, so when
 * selectFilter runs with the option's position the view has already changed.
 */
package cn.valdetix.liaoning;

import android.view.View;

import cn.valdetix.liaoning.customview.CheckTextView;

class ToggleClickListener implements View.OnClickListener {
    final SearchResultActivity activity;
    private final CheckTextView toggleView;
    /**
     * Index of this option, fixed when the listener is made for it.
     */
    private final int position;

    ToggleClickListener(SearchResultActivity searchresultactivity1,
                        CheckTextView checkabletextview, int i) {
        activity = searchresultactivity1;
        toggleView = checkabletextview;
        position = i;
    }

    @Override
    public void onClick(View view) {
        toggleView.toggle();
        activity.selectFilter(position);
    }
}
