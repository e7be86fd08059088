/*
 * Plain holder of one list row's image, name, attribute, price and layout views, tied to an
 * ArticleListAdapter.
 */
package cn.valdetix.liaoning;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder2 {
    ImageView picture;
    TextView priceText;
    RelativeLayout layout;
    TextView attrText;
    TextView nameText;
    final ArticleListAdapter adapter;

    ItemViewHolder2(ArticleListAdapter articleListAdapter) {
        this.adapter = articleListAdapter;
    }
}
