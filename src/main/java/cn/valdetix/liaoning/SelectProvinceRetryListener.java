/*
 * Click handler for a retry dialog on the location screen. It closes the dialog and reloads
 * provinces when a network is present; otherwise it shows a no-network toast.
 */
package cn.valdetix.liaoning;

import android.app.Dialog;
import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class SelectProvinceRetryListener
  implements View.OnClickListener
{
  final SelectProvinceActivity activity;
  private final Dialog dialog;

  SelectProvinceRetryListener(SelectProvinceActivity paramSelectProvinceActivity, Dialog paramDialog)
  {
    this.activity = paramSelectProvinceActivity;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.cancel();
    // Network type 0 is treated as no connection, so no reload is attempted.
    if (NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0)
      this.activity.loadProvinces();
    else
      ToastUtil.makeToast(this.activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
  }
}
