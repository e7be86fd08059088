/*
 * Supplies the home-page promotion pages, each a product card with name, price, picture and a sale
 * countdown. Before a page's status is chosen, its product is stamped with the fragment's
 * lastUpdate time. The status is then not started, running with hours capped at 99, or ended.
 * Pages are inflated fresh on every instantiateItem and removed on destroyItem, and no views are
 * reused.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Context;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.customview.TimeTextView4;
import cn.valdetix.liaoning.R;
import android.view.View;

class PromotionPagerAdapter extends android.support.v4.view.PagerAdapter {
    final HomePageFragment fragment;
    Context context;
    /**
     * This is the same list object the caller passed in, so changes made through it appear after
     * the next notifyDataSetChanged.
     */
    java.util.ArrayList items;
    public PromotionPagerAdapter(HomePageFragment homePageFragment, Context pagerContext, java.util.ArrayList promotions) {
        super();
        fragment = homePageFragment;
        context = pagerContext;
        items = promotions;
        return;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        // Each page's key object is its own root view, because instantiateItem returns itemView.
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.4 of the pager width, so two and a half cards fit across the pager.
        return 0.4f;
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        android.view.View itemView = android.view.LayoutInflater.from(this.context).inflate(R.layout.promotion_pager_item, null);
        ((android.widget.FrameLayout) itemView.findViewById(R.id.root)).setOnClickListener(new PromotionItemClickListener(this, position));
        android.widget.ImageView imageView = ((android.widget.ImageView) itemView.findViewById(R.id.pic));
        // The 220 by 220 size goes through the app's layout-param helper and replaces whatever
        // params the inflated layout gave the image.
        imageView.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(220, 220));
        android.widget.TextView nameText = ((android.widget.TextView) itemView.findViewById(R.id.name));
        android.widget.TextView priceText = ((android.widget.TextView) itemView.findViewById(R.id.price));
        android.widget.TextView statusText = ((android.widget.TextView) itemView.findViewById(R.id.timeText));
        nameText.setText(((cn.valdetix.liaoning.model.Product) this.items.get(position)).getName());
        priceText.setText(("￥" + ((cn.valdetix.liaoning.model.Product) this.items.get(position)).getPrice()));
        TimeTextView4 countdown = ((TimeTextView4) itemView.findViewById(R.id.saletime));
        ((cn.valdetix.liaoning.model.Product) this.items.get(position)).setServerTime(this.fragment.lastUpdate);
        // A false result from refreshTimes is shown as not yet started. Expiry and remaining time
        // are checked only when it returns true.
        if (!((cn.valdetix.liaoning.model.Product) this.items.get(position)).refreshTimes()) {
            countdown.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("活动尚未开始");
        } else {
            if (!((cn.valdetix.liaoning.model.Product) this.items.get(position)).isExpired()) {
                // Hours above 99 are shown as 99 while minutes and seconds keep their real values.
                // For example, 130 h 5 m 9 s is set as 99 h 5 m 9 s.
                if (((cn.valdetix.liaoning.model.Product) this.items.get(position)).getRestHours() > 99) {
                    countdown.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    countdown.setTime(99, ((cn.valdetix.liaoning.model.Product) this.items.get(position)).getRestMinutes(), ((cn.valdetix.liaoning.model.Product) this.items.get(position)).getRestSeconds());
                } else {
                    countdown.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    countdown.setTime(((cn.valdetix.liaoning.model.Product) this.items.get(position)).getRestHours(), ((cn.valdetix.liaoning.model.Product) this.items.get(position)).getRestMinutes(), ((cn.valdetix.liaoning.model.Product) this.items.get(position)).getRestSeconds());
                }
            } else {
                // An expired promotion hides the countdown and shows the ended text in its place.
                countdown.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("活动已结束");
            }
        }

        // The same placeholder drawable is used both while the image loads and when loading fails.
        com.android.volley.toolbox.ImageLoader.ImageListener imageListener = com.android.volley.toolbox.ImageLoader.getImageListener(imageView, R.drawable.image_placeholder, R.drawable.image_placeholder);
        // The image URL is read from the picture field, which the hot-search parser fills from
        // "pic".
        NWApplication.getInstance().getImageLoader().get(((cn.valdetix.liaoning.model.Product) this.items.get(position)).getPic(), imageListener);
        ((android.support.v4.view.ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(android.view.ViewGroup container, int position, Object object) {
        ((android.support.v4.view.ViewPager) container).removeView(((android.view.View) object));
        return;
    }
}
