package cn.valdetix.liaoning;

import android.view.View;

/**
 * Forwards a click on a row's cancel button to the activity's cancelFollow, passing the row
 * position captured when the row was bound.
 */
class MyInterestCancelClickListener implements View.OnClickListener {
    final MyInterestAdapter adapter;
    private final int position;

    MyInterestCancelClickListener(MyInterestAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
	@Override
	public void onClick(View v) {
        adapter.activity.cancelFollow(position);
	}
}
