/*
 * Opens ArticleListActivity for the current buyer, passing buyerHandId and buyerId as extras.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class BuyerInfoArticleListListener implements View.OnClickListener {

    final BuyerInfoActivity activity;

    BuyerInfoArticleListListener(BuyerInfoActivity paramBuyerInfoActivity)
    {
        this.activity = paramBuyerInfoActivity;
    }

    public void onClick(View paramView)
    {
        Intent localIntent = 
        		new Intent(this.activity, ArticleListActivity.class);
        localIntent.putExtra("buy_hander_id", this.activity.buyerHandId);
        // The name extra carries buyerId, which the buyer-info response sets to the realname
        // field; a click before that reply passes the earlier value.
        localIntent.putExtra("name", this.activity.buyerId);
        this.activity.startActivity(localIntent);
    }
}
