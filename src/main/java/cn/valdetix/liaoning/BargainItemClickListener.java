package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Product;

/**
 * Opens the buyer screen for the tapped item and shows its button.
 */
class BargainItemClickListener implements AdapterView.OnItemClickListener {
    final MyBargainActivity activity;

    BargainItemClickListener(MyBargainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, BuyerActivity.class);
        Bundle bundle = new Bundle();
        // Product fields are reused under different keys: deposit becomes goods_attr_id, sales
        // becomes type, and category becomes good_logo.
        bundle.putString("goods_attr_id", ((Product) this.activity.items.get(position)).getDeposit());
        bundle.putInt("type", ((Product) this.activity.items.get(position)).getSales());
        bundle.putString("good_logo", ((Product) this.activity.items.get(position)).getCategory());
        bundle.putBoolean("showbtn", true);
        // The extras are nested in a Bundle under "goods".
        intent.putExtra("goods", bundle);
        this.activity.startActivity(intent);
    }
}
