/*
 * Adds the chosen specification to the cart when the user is signed in and online; otherwise it
 * shows a toast or opens the login screen.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class CheckoutClickListener implements View.OnClickListener {
    final BuyerActivity activity;

    CheckoutClickListener(BuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null uid means no signed-in user, so the login check comes before any network check.
        if (NWApplication.getInstance().getPrefs().getUid() != null) {

            // A network type of 0 is the case reported to the user as not connected.
            if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
                activity.addToCart(activity.specText);
            } else {
                ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
            }

        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }
}
