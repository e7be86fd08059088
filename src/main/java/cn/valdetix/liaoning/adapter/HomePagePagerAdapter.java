/*
 * Builds the pages of the home page's horizontal product pager. Each page inflates home_page_item,
 * fills in the name and price from the Product at that position, shows either a countdown or a
 * status text, and starts loading the product's picture. instantiateItem adds each page to the
 * ViewPager and destroyItem removes it, with the view itself serving as the page's key object.
 * getPageWidth returns 0.4, so about two and a half pages show at once.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.customview.TimeTextView4;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class HomePagePagerAdapter extends PagerAdapter{

	/**
	 * Raw list; each element is cast to Product when a page is built, so any other type throws
	 * ClassCastException.
	 */
	ArrayList items;
	Context context;
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself, so comparing identity matches a page
		// to its key.
		return view==object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {  
        View view =  LayoutInflater.from(context).inflate(R.layout.home_page_item,
				null);
        FrameLayout ll=(FrameLayout)view.findViewById(R.id.container);
        ll.setOnClickListener(new CommodityClickListener(this, position));
        ImageView iv=(ImageView)view.findViewById(R.id.commodity_image);
        iv.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(220, 220));//设置图片参数
        TextView tv_title=(TextView)view.findViewById(R.id.commodity_title);
        TextView tv_price=(TextView)view.findViewById(R.id.commodity_price);
        TextView tv_show_activity=(TextView)view.findViewById(R.id.commodity_show_activity);
        tv_title.setText(((Product) items.get(position)).getName());
        tv_price.setText("￥"+((Product) items.get(position)).getPrice());
        TimeTextView4 ttv = (TimeTextView4) view.findViewById(R.id.commodity_activity);
        
        // When refreshTimes() returns false, the page hides the countdown and shows the
        // not-started text; when it returns true, isExpired() chooses between the ended text and a
        // running countdown.
        if(((Product) items.get(position)).refreshTimes()){
        	if(((Product) items.get(position)).isExpired()){//活动已经结束
        		ttv.setVisibility(View.GONE);
        		tv_show_activity.setVisibility(View.VISIBLE);
        		tv_show_activity.setText("活动已结束");
        	}else{//活动还未结束
        		// The countdown's hours are capped at 99. For example, 130 remaining hours show as
        		// 99, with the real minutes and seconds.
        		if(((Product) items.get(position)).getRestHours()>99){
        			ttv.setVisibility(View.VISIBLE);
        			tv_show_activity.setVisibility(View.GONE);
        			ttv.setTime(99,((Product) items.get(position)).getRestMinutes(),((Product) items.get(position)).getRestSeconds());
        		}else{
        			ttv.setVisibility(View.VISIBLE);
        			tv_show_activity.setVisibility(View.GONE);
        			ttv.setTime(((Product) items.get(position)).getRestHours(),((Product) items.get(position)).getRestMinutes(),((Product) items.get(position)).getRestSeconds());
        		}
        	}
        }else{
        	ttv.setVisibility(View.GONE);
        	tv_show_activity.setVisibility(View.VISIBLE);
        	tv_show_activity.setText("活动尚未开始");
        }
        
        ImageLoader.ImageListener imagelistener=ImageLoader.getImageListener(iv, R.drawable.load_failed, R.drawable.load_failed);
        // The value of getPic() is passed to the image loader as the image address; failure
        // and loading both show load_failed.
        NWApplication.getInstance().getImageLoader().get(((Product) items.get(position)).getPic(),imagelistener);
        
        ((ViewPager)container).addView(view);
        return view;  
    } 
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
	
	public HomePagePagerAdapter(ArrayList items,Context context){
		this.items=items;
		this.context=context;
	}
	
	@Override
	public float getPageWidth(int position) {
	    return 0.4f;
	 }
	
}
