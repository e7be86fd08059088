/*
 * Builds the pages of a horizontal product strip. Each page inflates homepage_item, shows the
 * Product's name, unit and price, loads its picture, and makes the whole card open the buyer
 * screen through GoodsClickListener. The activity and items fields are package-visible because
 * GoodsClickListener reads them to start BuyerActivity and look up the tapped product. Pages are
 * added in instantiateItem and removed in destroyItem, with the view as its own key, and a page
 * width of 0.4 lets about two and a half cards share the viewport.
 */
package cn.valdetix.liaoning.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter{

	ArrayList items;
	Activity activity;
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view =  LayoutInflater.from(activity).inflate(R.layout.homepage_item,
				null);
		LinearLayout ll_container=(LinearLayout)view.findViewById(R.id.container);//最外层图层
		//监听每个最外层图层的点击事件
		ll_container.setOnClickListener(new GoodsClickListener(this, position));
		
		ImageView imageNewStoreItem = (ImageView) view
				.findViewById(R.id.commodity_image);
		// The image gets 202 by 202 layout params from NWApplication's helper and is centred
		// horizontally in its card.
		LinearLayout.LayoutParams params3 = NWApplication.getInstance()
				.createLinearLayoutParams(202, 202);
		params3.gravity = Gravity.CENTER_HORIZONTAL;
		imageNewStoreItem.setLayoutParams(params3);
		TextView name = (TextView) view.findViewById(R.id.commodity_title);
		TextView unit = (TextView) view.findViewById(R.id.commodity_unit);
		TextView price = (TextView) view.findViewById(R.id.commodity_price);
		name.setText(((Product) items.get(position)).getName());
		unit.setText(((Product) items.get(position)).getUnit());
		SpannableStringBuilder builder = new SpannableStringBuilder("￥"
				+ ((Product) items.get(position)).getPrice());
		// Only the first character, the currency sign, shrinks to half size. For example, a price
		// of 12.5 displays as ￥12.5 with just the ￥ smaller.
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
		builder.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		price.setText(builder);
		ImageLoader.ImageListener imagelistener = ImageLoader.getImageListener(
				imageNewStoreItem, R.drawable.load_failed, R.drawable.load_failed);
		// The full image URL is the fixed host followed by the product's getPic() value,
		// which is expected to start with a path.
		NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example"+((Product) items.get(position)).getPic(),
				imagelistener);
		// Logs the same composed image address under the tag 123.
		Log.i("123","http://data.m.shop.example"+((Product) items.get(position)).getPic());
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public MyPagerAdapter(Activity activity,ArrayList items) {
		this.activity=activity;
		this.items=items;
	}
	
	@Override
	public float getPageWidth(int position) {
	    return 0.4f;
	 }
	
}
