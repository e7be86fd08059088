/*
 * Click handler for a comment row's button. It reads the OrderItem at its captured position in
 * commentList and starts OrderCommondActivity for result with request code 23, passing
 * goods_attr_id, item_id, picurl and name as extras.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.model.OrderItem;

class CommentItemClickListener2 implements View.OnClickListener {
	final CommentAdapter adapter;
	/**
	 * Fixed when the row is bound, so commentList must still hold an item at this index when the
	 * click arrives.
	 */
	private final int position;

	CommentItemClickListener2(CommentAdapter commentadapter, int i) {
		adapter = commentadapter;
		position = i;
	}

	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				OrderCommondActivity.class);
		intent.putExtra("goods_attr_id",
				((OrderItem) adapter.activity.commentList.get(position))
						.getGoodsAttrId());
		intent.putExtra("item_id",
				((OrderItem) adapter.activity.commentList.get(position))
						.getItemId());
		intent.putExtra("picurl",
				((OrderItem) adapter.activity.commentList.get(position))
						.getPicUrl());
		intent.putExtra("name", ((OrderItem) adapter.activity.commentList
				.get(position)).getName());
		adapter.activity.startActivityForResult(intent, 23);
	}
}
