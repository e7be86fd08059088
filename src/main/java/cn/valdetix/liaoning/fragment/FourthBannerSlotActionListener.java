/*
 * Sends a click on the fourth slot of the selected shelf group to a product screen or a web page.
 * The group is shelfItems at loadCount, read fresh on each click, so it tracks the banner advance
 * listener's current choice. Type "1" with a non-empty target starts BuyerActivity with that
 * target as goods_attr_id. Type "2" with a non-empty target starts CommodityWebActivity2 at it.
 * Other items are ignored.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdetix.liaoning.BuyerActivity;
import cn.valdetix.liaoning.CommodityWebActivity2;
import cn.valdetix.liaoning.model.ItemGroup;

class FourthBannerSlotActionListener implements View.OnClickListener {
    final HomeDataListener outer;

    FourthBannerSlotActionListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        // An empty shelfItems list, or a loadCount past its end, makes this lookup throw.
        if (((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getType().equals("1") && !((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getTarget().equals("")) {
            Intent intent = new Intent(this.outer.fragment.getActivity(), BuyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goods_attr_id", ((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getTarget());
            bundle.putInt("type", 0);
            bundle.putBoolean("showbtn", true);
            // Both branches set "from" to 2, but only this one wraps the id, type 0 and showbtn
            // true in a "goods" bundle.
            intent.putExtra("goods", bundle);
            intent.putExtra("from", 2);
            this.outer.fragment.startActivity(intent);
        } else if (((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getType().equals("2") && !((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getTarget().equals("")) {
            Intent intent2 = new Intent(this.outer.fragment.getActivity(), CommodityWebActivity2.class);
            intent2.putExtra("url", ((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getTarget());
            intent2.putExtra("from", 2);
            this.outer.fragment.startActivity(intent2);
        }
    }
}
