/*
 * Click handler for a dialog button on the location screen. It closes the dialog and, when a
 * network is present, starts location lookup again; with network type 0 it only shows a no-network
 * toast.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class SelectProvinceReloadListener
  implements View.OnClickListener
{
  final SelectProvinceActivity activity;
  private final Dialog dialog;

  SelectProvinceReloadListener(SelectProvinceActivity paramSelectProvinceActivity, Dialog paramDialog)
  {
    this.activity = paramSelectProvinceActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.cancel();
    if (NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0)
    {
      this.activity.startLocation();
      // The client has to be started again because LocationReceiveListener stops it after each
      // fix.
      this.activity.locationClient.start();
    }
    else
    {
      ToastUtil.makeToast(this.activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
    }
  }
}
