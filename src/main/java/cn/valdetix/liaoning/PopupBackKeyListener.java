/*
 * Key listener for the ShakeActivity popup. The back key dismisses the popup and is consumed by
 * returning true; any other key returns false so normal handling continues.
 */
package cn.valdetix.liaoning;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupBackKeyListener implements View.OnKeyListener {

  final ShakeActivity activity;
  private final PopupWindow popupWindow;

  PopupBackKeyListener(ShakeActivity shakeActivity, PopupWindow popupWindow) {
    this.activity = shakeActivity;
    this.popupWindow = popupWindow;
  }


  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      popupWindow.dismiss();
      return true;
    }
    return false;
  }
}
