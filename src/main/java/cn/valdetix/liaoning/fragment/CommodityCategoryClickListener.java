/*
 * Switches the selected category tab of CommodityClassificationFragment when the tab at a fixed
 * position is clicked.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.customview.ItemTitleTextView;

class CommodityCategoryClickListener implements View.OnClickListener {

    final CommodityClassificationFragment fragment;
    private final int position;

    CommodityCategoryClickListener(CommodityClassificationFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clicking the tab that is already selected does nothing, so switchTab is not called
        // again.
        if (this.fragment.selectedIndex != position) {
            ((ItemTitleTextView) this.fragment.tabViews.get(this.fragment.selectedIndex)).toggle();
            // The old tab is toggled before selectedIndex changes and the new one after it. For
            // example, moving from 0 to 2 toggles tab 0 and then tab 2.
            this.fragment.selectedIndex = position;
            ((ItemTitleTextView) this.fragment.tabViews.get(this.fragment.selectedIndex)).toggle();
            // The position is also passed as text, so 2 becomes "2".
            this.fragment.switchTab(position + "", position);
        }
    }
}
