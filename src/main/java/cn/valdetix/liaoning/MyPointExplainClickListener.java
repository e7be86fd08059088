package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

/**
 * Opens CommodityWebActivity with the activity's title field as the url extra and a fixed page
 * title. That field holds point_url from the last successful points response.
 */
class MyPointExplainClickListener implements View.OnClickListener {
    final MyPointActivity activity;

    MyPointExplainClickListener(MyPointActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent webViewIntent = new Intent(activity, CommodityWebActivity.class);
        webViewIntent.putExtra("url", activity.title);
        webViewIntent.putExtra("title", "积分说明");
        activity.startActivity(webViewIntent);
    }
}
