package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a search row's child views and stores itself as the row's tag, so each row is looked up
 * only once.
 */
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
        layout = (RelativeLayout)view.findViewById(0x7f0a0029);
        titleView = (TextView)view.findViewById(0x7f0a0058);
        subtitleView = (TextView)view.findViewById(0x7f0a0037);
        priceView = (TextView)view.findViewById(0x7f0a0034);
        pointsView = (TextView)view.findViewById(0x7f0a004c);
        imageView = (ImageView)view.findViewById(0x7f0a00b7);
        buyButton = (ImageView)view.findViewById(0x7f0a0200);
        badgeView = (TextView)view.findViewById(0x7f0a003f);
        // The badge gets a fixed 100 by 36 size from the application helper and is placed to the
        // right of the subtitle view (rule 1 is RIGHT_OF).
        RelativeLayout.LayoutParams relativelayout = NWApplication.getInstance().createRelativeLayoutParams(100, 36);
        relativelayout.addRule(1, 0x7f0a0037);
        badgeView.setLayoutParams(relativelayout);
        // SearchResultAdapter.getView reads this tag straight after constructing the holder.
        view.setTag(this);
    }
}
