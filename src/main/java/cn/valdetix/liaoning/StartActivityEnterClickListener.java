/*
 * Click handler for the enter button. Once isAppConfigReady reports true, it opens
 * SelectProvinceActivity and finishes the start screen, so Back does not return to it. Otherwise
 * it shows a short please-wait toast and stays on the screen.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class StartActivityEnterClickListener implements View.OnClickListener {

    final StartActivity activity;

    StartActivityEnterClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isAppConfigReady()) {
            Intent i = new Intent(activity, SelectProvinceActivity.class);
            activity.startActivity(i);
            activity.finish();
        } else {
            ToastUtil.makeToast(activity.getApplicationContext(), "正在加载数据，请稍等", Toast.LENGTH_SHORT).show();
        }
    }
}
