/*
 * Fills BuyerInfoActivity from the buyer-info reply. On status 1 it sets the name and intro texts
 * and appends each goods entry to buyerList as a Product. It then appends each article to
 * goodsList and adds a clickable TextView for it to the container. Finally it refreshes the goods
 * adapter and schedules a scroll to the top; the progress dialog is closed afterwards on every
 * path that reaches the end. ArticleClickListener and ScrollToTopRunnable reach the activity
 * through this listener's activity field.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.ArticleItem;
import cn.valdetix.liaoning.model.Product;

class BuyerInfoResponseListener implements Response.Listener<String> {

    private final ProgressDialog dialog;
    final BuyerInfoActivity activity;

    BuyerInfoResponseListener(BuyerInfoActivity paramBuyerInfoActivity, ProgressDialog paramProgressDialog)
    {
        this.activity = paramBuyerInfoActivity;
        this.dialog = paramProgressDialog;
    }

    public void onResponse(String paramString)
    {
        handleBuyerInfo(paramString);
    }

    public void handleBuyerInfo(String paramString)
    {
        try
        {
            JSONObject localJSONObject1 = new JSONObject(paramString);
            int i = localJSONObject1.getInt("status");
            if (i == 1)
            {
                JSONObject localJSONObject2 = localJSONObject1.getJSONObject("data");
                // buyerId keeps the real name, which BuyerInfoArticleListListener later passes on
                // as the name extra.
                this.activity.buyerId = localJSONObject2.getString("realname");
                this.activity.nameText.setText(this.activity.buyerId);
                this.activity.sellerText.setText(localJSONObject2.getString("intro"));
                // goods is read from the top level of the reply, beside data rather than inside
                // it.
                JSONArray localJSONArray = localJSONObject1.getJSONArray("goods");
                for (int j = 0; j < localJSONArray.length(); j++)
                {
                    JSONObject localJSONObject3 = localJSONArray.getJSONObject(j);
                    // Only name, attribute id, price, picture and unit are set; the item click
                    // listener reads the attribute id and picture from these products.
                    Product localProduct = new Product();
                    localProduct.setName(localJSONObject3.getString("goods_name"));
                    localProduct.setGoodsAttrId(localJSONObject3.getString("goods_attr_id"));
                    localProduct.setPrice(localJSONObject3.getDouble("attr_price"));
                    localProduct.setPic(localJSONObject3.getString("pic"));
                    localProduct.setUnit(localJSONObject3.getString("attr_name"));
                    this.activity.buyerList.add(localProduct);
                }
                // Articles are parsed in their own try, so a missing or malformed articles array
                // does not discard the goods already added.
                try
                {
                	JSONArray jarray = localJSONObject1.getJSONArray("articles");
                	for (int k = 0; k < jarray.length(); k++)
                  {
                      JSONObject articleobj = jarray.getJSONObject(k);
                      ArticleItem item = new ArticleItem();
                      item.setTitle(articleobj.getString("title"));
                      item.setArticleId(articleobj.getString("article_id"));
                      this.activity.goodsList.add(item);
                      final TextView articletitle = new TextView(activity.getApplicationContext());
                      articletitle.setTextColor(0xff666666);
                      articletitle.setTextSize(16);
                      // Index k reads back the item just added only while goodsList held no
                      // entries before this loop.
                      articletitle.setText("　■　"+ ((ArticleItem) this.activity.goodsList.get(k)).getTitle());
                      articletitle.setPadding(0, 5, 0, 5);
                      // Passing this listener and k lets the click look up the article in
                      // goodsList by position.
                      articletitle.setOnClickListener(new ArticleClickListener(this, k));
                      this.activity.container.addView(articletitle);
                  }
                }
                catch (JSONException localJSONException)
                {
                	// Hides both the article container and the empty layout when the articles
                	// can't be read. Rows added before the failure stay in the container but are
                	// no longer visible.
                	this.activity.container.setVisibility(View.GONE);
                	this.activity.emptyLayout.setVisibility(View.GONE);
                }
                
                // Runs whether or not the articles parsed, so the goods list shows the new
                // products.
                this.activity.buyerAdapter.notifyDataSetChanged();
                // Posted to run 100 ms later on the UI thread, so the scroll happens after this
                // handler returns and the list has been notified of its rows.
                this.activity.scrollView.postDelayed(new ScrollToTopRunnable(this), 100L);
            }
            else
            {
                // Any status other than 1 shows the server's msg text; a reply without msg falls
                // through to the outer catch.
                String str = localJSONObject1.getString("msg");
                ToastUtil.makeToast(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        // Reached after success, a server error or a JSON failure, so the dialog closes once a
        // parseable or malformed response arrives.
        this.dialog.dismiss();
    }
}
