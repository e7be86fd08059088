/*
 * Click listener that tells the titleListener first and then opens or closes the spinner's
 * popupWindow.
 */
package cn.valdetix.liaoning.customview;

import android.view.View;

/**
 * Opens the spinner's popup list below it, or closes it when it is showing. The title listener is
 * told first, so another spinner can close its own popup.
 */
class SpinnerToggleListener implements View.OnClickListener {
    final CustomSpinnerView spinner;

    SpinnerToggleListener(CustomSpinnerView spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
        if (spinner.titleListener != null) {
            spinner.titleListener.onAction();
        }
        // A tap while the popup is showing only closes it and returns without rebuilding it.
        if (spinner.popupWindow != null && spinner.popupWindow.isShowing()) {
            spinner.popupWindow.dismiss();
            return;
        }
        // Built anew each time so the list shows the items and selection of now.
        spinner.buildPopup();
        // This relies on buildPopup having set popupWindow; it is shown anchored under the spinner
        // view itself.
        spinner.popupWindow.showAsDropDown(spinner);
    }
}
