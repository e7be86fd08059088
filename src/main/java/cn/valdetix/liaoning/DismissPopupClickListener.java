/*
 * Click handler that dismisses the popup window passed to its constructor.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
    final CommodityListActivity activity;

    /**
     * Kept as its own reference, so the click closes this particular popup instance.
     */
    private final PopupWindow popup;

    DismissPopupClickListener(CommodityListActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
