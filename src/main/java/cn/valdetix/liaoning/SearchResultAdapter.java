/*
 * Binds SearchResultActivity's categoryItems, read as Products, into result rows: name, unit, a
 * price with a shrunk first character, an optional points line, a promotion badge and an image
 * fetched through the shared ImageLoader. Each bind attaches a cart listener and a detail listener
 * for that index. The adapter reads the activity's list on every call instead of keeping its own
 * copy, so items the activity appends or clears appear after notifyDataSetChanged. Binding the
 * last row can also trigger the next page load.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;

import cn.valdetix.liaoning.model.Product;
import android.text.Spanned;

class SearchResultAdapter extends BaseAdapter {

    Activity context;
    final SearchResultActivity activity;

    public SearchResultAdapter(SearchResultActivity searchresultactivity, Activity activity1) {
        activity = searchresultactivity;
        context = activity1;
    }

    @Override
    public int getCount() {
        return activity.categoryItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = View.inflate(context, R.layout.search_result_item, null);
            // SearchResultViewHolder sets itself as the row's tag, which the next line relies on.
            new SearchResultViewHolder(this, rowView);
        }
        SearchResultViewHolder holder = (SearchResultViewHolder) rowView.getTag();
        holder.titleView.setText(((Product)activity.categoryItems.get(position)).getName());
        holder.subtitleView.setText(((Product)activity.categoryItems.get(position)).getUnit());
        String s = (new StringBuilder("\uFFE5")).append(((Product)activity.categoryItems.get(position)).getPrice()).toString();
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(s);
        // Only the span from index 0 to 1, the single leading character, is drawn at 60 percent
        // size.
        spannablestringbuilder.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceView.setText(spannablestringbuilder);
        if (((Product)activity.categoryItems.get(position)).getPoints() != 0) {
            String s1 = (new StringBuilder(" + ")).append(((Product)activity.categoryItems.get(position)).getPoints()).append("\u79EF\u5206").toString();
            // This string only measures the digit count of the points, which sets where the color
            // span ends.
            String s4 = (new StringBuilder(String.valueOf(((Product)activity.categoryItems.get(position)).getPoints()))).toString();
            SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(s1);
            // Example: 150 points give " + 150" followed by the suffix; the digits start at index
            // 3, after the three-character prefix, so the fixed color covers indices 3 to 6.
            spannablestringbuilder1.setSpan(new ForegroundColorSpan(0xffff9226), 3, 3 + s4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.pointsView.setText(spannablestringbuilder1);
        } else {
            // The text is cleared explicitly because a recycled row may still show another
            // product's points.
            holder.pointsView.setText("");
        }
        holder.buyButton.setOnClickListener(new SearchResultCartClickListener(this, position));
        // The subtitle is hidden whenever the promotion type is non-zero.
        if (((Product)activity.categoryItems.get(position)).getPromotionType() != 0)
            holder.subtitleView.setVisibility(View.GONE);
        else
            holder.subtitleView.setVisibility(View.VISIBLE);
        // Types 1 to 5, 7 and 8 have badge drawables; 0, 6 and any other value get a fully
        // transparent background, which also removes a badge left on a recycled row.
        switch (((Product)activity.categoryItems.get(position)).getPromotionType()) {
            case 0:
                holder.badgeView.setBackgroundColor(Color.parseColor("#00ffffff"));
                break;
            case 1:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_1);
                break;
            case 2:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_2);
                break;
            case 3:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_3);
                break;
            case 4:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_4);
                break;
            case 5:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_5);
                break;
            case 7:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_7);
                break;
            case 8:
                holder.badgeView.setBackgroundResource(R.drawable.badge_sales_8);
                break;
            default:
                holder.badgeView.setBackgroundColor(Color.parseColor("#00ffffff"));
                break;
        }
        holder.layout.setOnClickListener(new SearchResultDetailClickListener(this, position));
        // The same placeholder drawable is shown while the image loads and when the load fails.
        ImageLoader.ImageListener imagelistener = ImageLoader.getImageListener(holder.imageView, R.drawable.image_placeholder, R.drawable.image_placeholder);
        ImageLoader imageloader = NWApplication.getInstance().getImageLoader();
        // The image URL is a fixed host prefix followed by the product's pic path.
        String s3 = new StringBuilder("http://data.m.example").append(((Product)activity.categoryItems.get(position)).getPic()).toString();
        imageloader.get(s3, imagelistener);
        // load the next page once the last row is shown
        if (position == -1 + activity.categoryItems.size() && activity.pageIndex <= activity.pageCount)
            activity.loadData();
        return rowView;
    }
}
