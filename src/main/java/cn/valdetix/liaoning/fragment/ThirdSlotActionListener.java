/*
 * Routes a click on the third item of featuredGroup. Type "1" with a non-empty target opens
 * BuyerActivity for that goods id, type "2" opens CommodityWebActivity2 with the target as "url",
 * and any other item is ignored.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;

class ThirdSlotActionListener implements View.OnClickListener {
    final HomeDataListener outer;

    ThirdSlotActionListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        if (this.outer.fragment.featuredGroup.getThirdItem().getType().equals("1") && !this.outer.fragment.featuredGroup.getThirdItem().getTarget().equals("")) {
            Intent intent = new Intent(this.outer.fragment.getActivity(), BuyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goods_attr_id", this.outer.fragment.featuredGroup.getThirdItem().getTarget());
            bundle.putInt("type", 0);
            bundle.putBoolean("showbtn", true);
            // The bundle holding the id, type 0 and showbtn true rides under "goods", next to a
            // top-level "from" of 2 that the web branch also sets.
            intent.putExtra("goods", bundle);
            intent.putExtra("from", 2);
            this.outer.fragment.startActivity(intent);
        } else if (this.outer.fragment.featuredGroup.getThirdItem().getType().equals("2") && !this.outer.fragment.featuredGroup.getThirdItem().getTarget().equals("")) {
            Intent intent2 = new Intent(this.outer.fragment.getActivity(), CommodityWebActivity2.class);
            intent2.putExtra("url", this.outer.fragment.featuredGroup.getThirdItem().getTarget());
            intent2.putExtra("from", 2);
            this.outer.fragment.startActivity(intent2);
        }
    }
}
