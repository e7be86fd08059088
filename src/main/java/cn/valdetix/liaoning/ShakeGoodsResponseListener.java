/*
 * Handles the shake_goods reply. On status 1 it fills a new Product into activity.shakeItem and
 * shows the activity's popup centred on its container; otherwise it toasts msg. The progress
 * dialog is closed in every outcome. shakeEnabled is reset to true on failure and left unchanged
 * while the popup is shown.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.Product;

class ShakeGoodsResponseListener implements Response.Listener {
  final ShakeActivity activity;
  private final ProgressDialog dialog;

  ShakeGoodsResponseListener(ShakeActivity shakeActivity, ProgressDialog progressDialog) {
    this.activity = shakeActivity;
    dialog = progressDialog;
  }

  @Override
  public void onResponse(Object response) {
    String result = (String) response;
    handleResponse(result);
  }

  public void handleResponse(String result) {
    JSONObject json;
    try {
      json = new JSONObject(result);
      int status = json.getInt("status");
      // The dialog is dismissed once status parses; if status is missing or the JSON is
      // malformed, the catch below dismisses it.
      dialog.dismiss();
      if (status == 1) {
        // Five fields are copied: goods_name, attr_price as a double, pic, attr_name as the unit,
        // and goods_attr_id. A missing key throws into the catch, which re-enables shaking with no
        // popup and no toast.
        JSONObject data = json.getJSONObject("data");
        activity.shakeItem = new Product();
        activity.shakeItem.setName(data.getString("goods_name"));
        activity.shakeItem.setPrice(data.getDouble("attr_price"));
        activity.shakeItem.setPic(data.getString("pic"));
        activity.shakeItem.setUnit(data.getString("attr_name"));
        activity.shakeItem.setGoodsAttrId(data.getString("goods_attr_id"));
        // createPopup is handed the activity itself, and the window is shown centred over
        // container with a zero offset.
        PopupWindow popupWindow = activity.createPopup(activity);
        popupWindow.showAtLocation(activity.container, Gravity.CENTER, 0, 0);
      } else {
        // The flag is reset before msg is read, so a reply missing msg still leaves shaking
        // enabled.
        activity.shakeEnabled = true;
        String msg = json.getString("msg");
        ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      dialog.dismiss();
      activity.shakeEnabled = true;
    }
  }
}
