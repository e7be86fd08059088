package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

/**
 * Opens the article at this row in the web screen, passing its url and title.
 */
class CommodityClickListener implements View.OnClickListener {
	final ArticleListAdapter adapter;

	private final int position;

	CommodityClickListener(ArticleListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(adapter.activity,
				CommodityWebActivity.class);
		// The position is fixed at creation, so the list must not shrink before the click.
		intent.putExtra("url", this.adapter.activity.items.get(position)
				.getUrl());
		intent.putExtra("title", this.adapter.activity.items.get(position)
				.getTitle());
		this.adapter.activity.startActivity(intent);
	}
}
