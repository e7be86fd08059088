/*
 * Looks up the views of one search result row, sizes the badge and stores itself as the row's tag,
 * so SearchResultAdapter can reuse it on recycled rows.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchResultViewHolder {
    RelativeLayout layout;
    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView pointsView;
    ImageView imageView;
    ImageView buyButton;
    TextView badgeView;
    final SearchResultAdapter adapter;

    public SearchResultViewHolder(SearchResultAdapter searchresultadapter, View view) {
        adapter = searchresultadapter;
        layout = (RelativeLayout)view.findViewById(R.id.root);
        titleView = (TextView)view.findViewById(R.id.name);
        subtitleView = (TextView)view.findViewById(R.id.content);
        priceView = (TextView)view.findViewById(R.id.price);
        pointsView = (TextView)view.findViewById(R.id.point);
        imageView = (ImageView)view.findViewById(R.id.pic);
        buyButton = (ImageView)view.findViewById(R.id.btn_add);
        badgeView = (TextView)view.findViewById(R.id.tip);
        // The badge gets a 100 by 36 size from the application's helper and sits to the right of
        // the content view, the same view the adapter hides for promotion items.
        RelativeLayout.LayoutParams relativelayout = NWApplication.getInstance().createRelativeLayoutParams(100, 36);
        relativelayout.addRule(RelativeLayout.RIGHT_OF, R.id.content);
        badgeView.setLayoutParams(relativelayout);
        view.setTag(this);
    }
}
