/*
 * Click handler for a retry dialog. It closes the dialog and reloads provinces through the
 * activity when a network is present; otherwise it shows a no-network toast.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class RegionListRetryListener
  implements View.OnClickListener
{
  final SelectProvinceActivity2 activity;
  private final Dialog dialog;

  RegionListRetryListener(SelectProvinceActivity2 paramSelectProvinceActivity2, Dialog paramDialog)
  {
    this.activity = paramSelectProvinceActivity2;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.cancel();
    // Network type 0 is treated as no connection, so no request is attempted.
    if (NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0)
      this.activity.loadProvinces();
    else
      ToastUtil.makeToast(this.activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
  }
}
