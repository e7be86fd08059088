/*
 * List adapter over CommentActivity's commentList of OrderItem rows. Each row shows the item name,
 * an image loaded through the shared ImageLoader, and a button that opens the review screen for
 * that row. Binding the last row calls activity.loadComments, so further pages load as the user
 * scrolls. getItem returns null and getItemId returns 0, so callers cannot look rows up through
 * them.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;

import cn.valdetix.liaoning.model.OrderItem;

class CommentAdapter extends BaseAdapter {
	final CommentActivity activity;

	CommentAdapter(CommentActivity commentactivity) {
		activity = commentactivity;
	}

	public int getCount() {
		return activity.commentList.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			view = View.inflate(activity.getApplicationContext(),
					R.layout.comment_list_item, null);
			// The holder's constructor stores itself as the view's tag, which is why the new
			// object need not be kept here; getTag below relies on it.
			new CommentViewHolder(this, view);
		}
		CommentViewHolder commentviewholder = (CommentViewHolder) view
				.getTag();
		commentviewholder.titleView
				.setText(((OrderItem) activity.commentList.get(i))
						.getName());
		// A new listener is attached on every bind because a recycled row may now show a different
		// position.
		commentviewholder.commentView
				.setOnClickListener(new CommentItemClickListener2(this, i));
		com.android.volley.toolbox.ImageLoader.ImageListener imagelistener = com.android.volley.toolbox.ImageLoader
				.getImageListener(commentviewholder.imageView,
						R.drawable.image_placeholder, R.drawable.image_placeholder);
		ImageLoader imageloader = NWApplication.getInstance()
				.getImageLoader();
		StringBuilder stringbuilder = (new StringBuilder(
				"http://images.store.example"))
				.append(((OrderItem) activity.commentList.get(i))
						.getPicUrl());
		// The image host prefix is joined directly with the item's pic path. The same placeholder
		// covers both the loading state and the error state.
		imageloader.get(stringbuilder.toString(), imagelistener);
		// Reaching the last row loads the next page while pages remain
		if (i == -1 + activity.commentList.size()
				&& activity.page <= activity.pageSize)
			activity.loadComments();
		// With page raised after each successful load, a pageSize of 3 keeps loading while page is
		// 1, 2 or 3.
		return view;
	}
}
