/*
 * Routes a click on the fourth item of featuredGroup. Type "1" with a non-empty target opens
 * BuyerActivity for that id, and type "2" opens CommodityWebActivity2 with the target as "url".
 * Other types, or an empty target, leave the click unhandled.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;

class FourthSlotActionListener implements View.OnClickListener {
    final HomeDataListener outer;

    FourthSlotActionListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        if (this.outer.fragment.featuredGroup.getFourthItem().getType().equals("1") && !this.outer.fragment.featuredGroup.getFourthItem().getTarget().equals("")) {
            Intent intent = new Intent(this.outer.fragment.getActivity(), BuyerActivity.class);
            Bundle bundle = new Bundle();
            // The bundle gets the same three keys as in the other slot listeners, only in another
            // order. A Bundle is keyed, so the order does not change what the receiver reads.
            bundle.putBoolean("showbtn", true);
            bundle.putString("goods_attr_id", this.outer.fragment.featuredGroup.getFourthItem().getTarget());
            bundle.putInt("type", 0);
            intent.putExtra("goods", bundle);
            intent.putExtra("from", 2);
            this.outer.fragment.startActivity(intent);
        } else if (this.outer.fragment.featuredGroup.getFourthItem().getType().equals("2") && !this.outer.fragment.featuredGroup.getFourthItem().getTarget().equals("")) {
            Intent intent2 = new Intent(this.outer.fragment.getActivity(), CommodityWebActivity2.class);
            // The web branch passes the raw target string as the URL, with no bundle.
            intent2.putExtra("url", this.outer.fragment.featuredGroup.getFourthItem().getTarget());
            intent2.putExtra("from", 2);
            this.outer.fragment.startActivity(intent2);
        }
    }
}
