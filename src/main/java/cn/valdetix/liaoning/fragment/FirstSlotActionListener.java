/*
 * Routes a click on the first item of the fragment's featuredGroup. Type "1" with a non-empty
 * target opens BuyerActivity for that goods id, type "2" opens CommodityWebActivity2 at that
 * target, and anything else is ignored.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;

class FirstSlotActionListener implements View.OnClickListener {
    final HomeDataListener outer;

    FirstSlotActionListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        if (this.outer.fragment.featuredGroup.getFirstItem().getType().equals("1") && !this.outer.fragment.featuredGroup.getFirstItem().getTarget().equals("")) {
            Intent intent = new Intent(this.outer.fragment.getActivity(), BuyerActivity.class);
            // The id travels inside a "goods" bundle with type 0 and showbtn true. A top-level
            // "from" of 2 is set here and in the web branch below.
            Bundle bundle = new Bundle();
            bundle.putString("goods_attr_id", this.outer.fragment.featuredGroup.getFirstItem().getTarget());
            bundle.putInt("type", 0);
            bundle.putBoolean("showbtn", true);
            intent.putExtra("goods", bundle);
            intent.putExtra("from", 2);
            this.outer.fragment.startActivity(intent);
        } else if (this.outer.fragment.featuredGroup.getFirstItem().getType().equals("2") && !this.outer.fragment.featuredGroup.getFirstItem().getTarget().equals("")) {
            Intent intent2 = new Intent(this.outer.fragment.getActivity(), CommodityWebActivity2.class);
            intent2.putExtra("url", this.outer.fragment.featuredGroup.getFirstItem().getTarget());
            intent2.putExtra("from", 2);
            this.outer.fragment.startActivity(intent2);
        }
    }
}
