/*
 * Click handler for the close control on the ShakeActivity popup. It only dismisses the window,
 * which in turn fires any dismiss listener set on it.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class PopupCloseClickListener implements View.OnClickListener {
  final ShakeActivity activity;
  private final PopupWindow popupWindow;

  PopupCloseClickListener(ShakeActivity shakeActivity, PopupWindow popupWindow) {
    this.activity = shakeActivity;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View v) {
    popupWindow.dismiss();
  }
}
