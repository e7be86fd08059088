/*
 * Handles the buy button of one followed-item row. If a uid is stored, it asks the activity to add
 * that position to the cart; otherwise it opens LoginActivity instead.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class MyInterestBuyClickListener implements View.OnClickListener {
    final MyInterestAdapter adapter;
    private final int position;

    MyInterestBuyClickListener(MyInterestAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
	@Override
	public void onClick(View v) {
        if (NWApplication.getInstance().getPrefs().getUid() != null){
            adapter.activity.addToCart(position);
        } else {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(intent);
        }

	}
}
