/*
 * Binds each entry of the owning ArticleListActivity's articles list to a row inflated from
 * article_list_item. Rows use the view-holder pattern: each inflated view keeps its child views in
 * an ItemViewHolder2 tag, so a recycled view only has its data rebound. Every bind reads the
 * article at the row position again, sets a click listener for that position, and starts a Volley
 * image load into the row's picture.
 */
package cn.valdetix.liaoning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import cn.valdetix.liaoning.model.ArticleItem;

class ArticleListAdapter extends BaseAdapter {
    final ArticleListActivity activity;

    ArticleListAdapter(ArticleListActivity activity) {
        this.activity = activity;
    }

    /**
     * The row count is read live from activity.articles, so notifyDataSetChanged must follow any
     * change to that list.
     */
    public int getCount() {
        return this.activity.articles.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    /**
     * A new row is inflated only when convertView is null; otherwise the holder stored in its tag
     * is reused.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder2 holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            holder = new ItemViewHolder2(this);
            convertView = inflater.inflate(R.layout.article_list_item, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_goods_list_product);
            holder.nameText = (TextView) convertView.findViewById(R.id.text_goods_list_product_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.text_goods_list_product_price);
            holder.attrText = (TextView) convertView.findViewById(R.id.text_article_list_item_attr);
            holder.picture = (ImageView) convertView.findViewById(R.id.image_goods_list_product_picture);
            // The picture size is set once per inflated row, so recycled rows keep it.
            RelativeLayout.LayoutParams params = NWApplication.getInstance().createRelativeLayoutParams(150, 150);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.picture.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder2) convertView.getTag();
        }

        // A new listener is set on every bind, so a recycled row never keeps the position it had
        // before.
        holder.layout.setOnClickListener(new CommodityClickListener(this, position));
        holder.nameText.setText(((ArticleItem) activity.articles.get(position)).getTitle());
        holder.priceText.setText(((ArticleItem) activity.articles.get(position)).getDate());
        // The attr label is shown only for top articles and is removed from the layout otherwise;
        // both branches are needed because recycled rows keep their last visibility.
        if (((ArticleItem) activity.articles.get(position)).isTop())
            holder.attrText.setVisibility(View.VISIBLE);
        else
            holder.attrText.setVisibility(View.GONE);
        // The same place_holder drawable serves as both the default image and the error image.
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(holder.picture, R.drawable.place_holder, R.drawable.place_holder);
        // getImageUrl is treated as a path and appended to the fixed host; for example "/a/1.jpg"
        // is loaded from the host plus "/a/1.jpg".
        NWApplication.getInstance().getImageLoader()
                .get("http://data.m.appserver.example" + ((ArticleItem) activity.articles.get(position)).getImageUrl(),
                imageListener);
        return convertView;
    }
}
