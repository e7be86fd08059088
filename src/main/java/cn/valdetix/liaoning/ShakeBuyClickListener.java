/*
 * Handles the buy click on the shake result popup. It dismisses the popup, then opens
 * BuyerActivity with a "goods" bundle holding the current shakeItem's attribute id, picture,
 * promotion type, and showbtn set to true.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

class ShakeBuyClickListener implements View.OnClickListener {
  final ShakeActivity activity;
  private final PopupWindow popupWindow;

  ShakeBuyClickListener(ShakeActivity shakeActivity, PopupWindow popupWindow) {
    this.activity = shakeActivity;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View v) {
    popupWindow.dismiss();
    // The bundle is read from activity.shakeItem when the click happens, so it reflects the
    // product from the most recent successful shake response.
    Intent buyIntent = new Intent(activity, BuyerActivity.class);
    Bundle buyData = new Bundle();
    // The response listener sets goods_attr_id and pic, but it never sets the promotion type.
    buyData.putString("goods_attr_id", activity.shakeItem.getGoodsAttrId());
    buyData.putString("good_logo", activity.shakeItem.getPic());
    buyData.putInt("type", activity.shakeItem.getPromotionType());
    buyData.putBoolean("showbtn", true);
    buyIntent.putExtra("goods", buyData);
    activity.startActivity(buyIntent);
  }
}
