/*
 * Opens the list activity's headerText in CommodityWebActivity5, passed as url with from set to 4;
 * when headerText is null the tap does nothing.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class OpenDetailClickListener implements View.OnClickListener {

    final LeadupGoodsAdapter adapter;

    OpenDetailClickListener(LeadupGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.headerText != null) {
            Intent intent = new Intent(adapter.activity,
                    CommodityWebActivity5.class);
            intent.putExtra("from", 4);
            intent.putExtra("url", adapter.activity.headerText);

            adapter.activity.startActivity(intent);
        }
    }

}
