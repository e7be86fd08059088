/*
 * Opens an in-app web page for one article. It builds the page address from the article id of the
 * item at this position and passes it, together with the article title, to CommodityWebActivity.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.model.ArticleItem;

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
		// Each element of articles is cast to ArticleItem, and its id is appended as the last
		// query parameter of the address.
		intent.putExtra("url", "https://api.m.shop.example/webView.api.php?act=article_info&article_id="
				+ ((ArticleItem) this.adapter.activity.articles.get(position)).getArticleId());
		intent.putExtra("title", ((ArticleItem) this.adapter.activity.articles.get(position))
				.getTitle());
		this.adapter.activity.startActivity(intent);
	}
}
