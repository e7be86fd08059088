/*
 * Routes a click on the second item of featuredGroup. A type "1" item with a non-empty target
 * opens BuyerActivity for that id, a type "2" item opens CommodityWebActivity2 at the target, and
 * all others do nothing.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;

class SecondSlotActionListener implements View.OnClickListener {
    final HomeDataListener outer;

    SecondSlotActionListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        if (this.outer.fragment.featuredGroup.getSecondItem().getType().equals("1") && !this.outer.fragment.featuredGroup.getSecondItem().getTarget().equals("")) {
            Intent intent = new Intent(this.outer.fragment.getActivity(), BuyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goods_attr_id", this.outer.fragment.featuredGroup.getSecondItem().getTarget());
            bundle.putInt("type", 0);
            bundle.putBoolean("showbtn", true);
            // "from" is put before the bundle here, unlike the sibling listeners. The intent ends
            // up with the same two extras either way.
            intent.putExtra("from", 2);
            intent.putExtra("goods", bundle);
            this.outer.fragment.startActivity(intent);
        } else if (this.outer.fragment.featuredGroup.getSecondItem().getType().equals("2") && !this.outer.fragment.featuredGroup.getSecondItem().getTarget().equals("")) {
            Intent intent2 = new Intent(this.outer.fragment.getActivity(), CommodityWebActivity2.class);
            intent2.putExtra("url", this.outer.fragment.featuredGroup.getSecondItem().getTarget());
            intent2.putExtra("from", 2);
            this.outer.fragment.startActivity(intent2);
        }
    }
}
