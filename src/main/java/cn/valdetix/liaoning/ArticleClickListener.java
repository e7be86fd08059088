/*
 * Opens one of the buyer's articles in CommodityWebActivity, passing the article page address
 * built from its id and its title as extras.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

import cn.valdetix.liaoning.model.ArticleItem;

final class ArticleClickListener implements View.OnClickListener {
	
	/**
	 * Index of the article in activity.goodsList, set to the loop counter when the response
	 * listener adds the article's row.
	 */
	private final int position;
	final BuyerInfoResponseListener parent;

	ArticleClickListener(BuyerInfoResponseListener parent, int indexposition) {
		this.parent = parent;
		this.position = indexposition;
	}

	public void onClick(View paramView) {
		Intent localIntent = 
				new Intent(this.parent.activity, CommodityWebActivity.class);
		localIntent.putExtra("url", "https://api.m.shop.example/webView.api.php?act=article_info&article_id="
                    +((ArticleItem) this.parent.activity.goodsList.get(this.position)).getArticleId());
		localIntent.putExtra("title", ((ArticleItem) parent.activity.goodsList.get(this.position)).getTitle());
		this.parent.activity.startActivity(localIntent);
	}
}
