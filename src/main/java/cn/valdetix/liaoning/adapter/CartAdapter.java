/*
 * Binds each product of a Cart3 to a row of the cartview layout for a list that only displays the
 * cart. getView inflates a row the first time it is needed, looks up its child views once into a
 * CartViewHolder stored as the view's tag, and sizes them. On every call it then fills the row
 * from the product at that position. Row data is read straight from cart.getGoodsList() each time,
 * so the list shows the cart's current contents whenever it redraws. No click listeners are
 * attached here.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.customview.CheckedImageView;
import cn.valdetix.liaoning.model.Cart3;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;

/**
 * Read-only cart list; rows come from cart.getGoodsList(), and each element is cast to Product.
 */
public class CartAdapter extends BaseAdapter{

	/**
	 * Stores the cart reference, so getCount and getView always read the cart's current goods
	 * list.
	 */
	public CartAdapter(Context context, Cart3 cart) {
		this.cart = cart;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count is the goods list size; an empty list gives a list with no rows.
		return cart.getGoodsList().size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for every position; getView reads rows by index from cart instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up and sized here. A recycled row reuses the holder from its tag and
		// keeps the parameters set when it was created.
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(parent.getContext());
			holder = new CartViewHolder(this);
			convertView = inflator.inflate(R.layout.cartview, null);
			holder.infoContainer = (LinearLayout)convertView.findViewById(R.id.info_container);
			holder.multiplierView = (TextView)convertView.findViewById(R.id.multiplier);
			holder.nameView = (TextView)convertView.findViewById(R.id.title);
			holder.priceView = (TextView)convertView.findViewById(R.id.marketprice);
			holder.iconView = (ImageView)convertView.findViewById(R.id.image);
			holder.checkBox = (CheckedImageView)convertView.findViewById(R.id.selectedtag);
			holder.minusIcon = (ImageView)convertView.findViewById(R.id.minus);
			holder.plusIcon = (ImageView)convertView.findViewById(R.id.plus);
			holder.countView = (TextView)convertView.findViewById(R.id.count);
			
			// Sizes come from NWApplication.createLinearLayoutParams and left margins from
			// scaleWidth, with every child centred vertically. They are applied only on inflation,
			// so every row shares the same geometry.
			LinearLayout.LayoutParams cbParams = NWApplication.getInstance().createLinearLayoutParams(30, 30);
			cbParams.gravity = Gravity.CENTER_VERTICAL;
			cbParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
			holder.checkBox.setLayoutParams(cbParams);
			
			LinearLayout.LayoutParams iconParams = NWApplication.getInstance().createLinearLayoutParams(100, 100);
			iconParams.gravity = Gravity.CENTER_VERTICAL;
			iconParams.leftMargin = NWApplication.getInstance().scaleWidth(10);
			holder.iconView.setLayoutParams(iconParams);
			
			LinearLayout.LayoutParams infoParams = NWApplication.getInstance().createLinearLayoutParams(255, ViewGroup.LayoutParams.WRAP_CONTENT);
			infoParams.gravity = Gravity.CENTER_VERTICAL;
			infoParams.leftMargin = NWApplication.getInstance().scaleWidth(10);
			holder.infoContainer.setLayoutParams(infoParams);
			
			LinearLayout.LayoutParams multiParams = NWApplication.getInstance().createLinearLayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT);
			multiParams.gravity = Gravity.CENTER_VERTICAL;
			multiParams.leftMargin = NWApplication.getInstance().scaleWidth(5);
			holder.multiplierView.setLayoutParams(multiParams);
			
			LinearLayout.LayoutParams plusParams = NWApplication.getInstance().createLinearLayoutParams(30, 30);
			plusParams.gravity = Gravity.CENTER_VERTICAL;
			plusParams.leftMargin = NWApplication.getInstance().scaleWidth(16);
			holder.plusIcon.setLayoutParams(plusParams);
			
			LinearLayout.LayoutParams countParams = NWApplication.getInstance().createLinearLayoutParams(60, 30);
			countParams.gravity = Gravity.CENTER_VERTICAL;
			holder.countView.setLayoutParams(countParams);
			
			LinearLayout.LayoutParams minusParams = NWApplication.getInstance().createLinearLayoutParams(30, 30);
			minusParams.gravity = Gravity.CENTER_VERTICAL;
			holder.minusIcon.setLayoutParams(minusParams);
			
			// The else branch reads the holder back from this tag, so the tag must be set before
			// the view is returned.
			convertView.setTag(holder);
		} else {
			holder = (CartViewHolder) convertView.getTag();
		}
		// Here the check mark means a quantity above zero, not the selection flag that
		// EditableCartAdapter uses.
		if (((Product)cart.getGoodsList().get(position)).getQuantity() > 0) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// Appending "" turns the number into text; TextView.setText(int) would treat a bare int as
		// a string resource id.
		holder.countView.setText(((Product)cart.getGoodsList().get(position)).getQuantity()+ "");
		holder.nameView.setText(((Product)cart.getGoodsList().get(position)).getName());
		// Non-zero points add " + N积分" after the price; e.g. price 12.5 and points 100 give
		// "￥12.5 + 100积分".
		if (((Product)cart.getGoodsList().get(position)).getPoints() != 0){
			SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + ((Product)cart.getGoodsList().get(position)).getPrice() + " + " + ((Product)cart.getGoodsList().get(position)).getPoints() + "积分");
			// The span covers only index 0, the "￥" sign, and draws it at 80% of the text size.
			// For "￥12.5" the sign is smaller and "12.5" stays at full size.
			ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.priceView.setText(ssb);
		} else {
			SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + ((Product)cart.getGoodsList().get(position)).getPrice());
			ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.priceView.setText(ssb);
		}
		// Shows "×" followed by the rank (choose_num), e.g. "×2".
		holder.multiplierView.setText("×" + ((Product)cart.getGoodsList().get(position)).getRank());
		// Volley's listener shows default_grey_pic while the image loads and also when loading
		// fails.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.iconView, R.drawable.default_grey_pic, R.drawable.default_grey_pic);
		// The image address is a fixed host prefix with the product's pic path appended, e.g. pic
		// "/img/1.jpg" gives the prefix followed by "/img/1.jpg".
		NWApplication
		.getInstance()
		.getImageLoader()
		.get("http://static.example" + ((Product)cart.getGoodsList().get(position)).getPic(), listener);
		return convertView;
	}
	
	private Context context;
	/**
	 * Backs every row. Each element is cast to Product in getView, so an element of any other type
	 * throws ClassCastException there.
	 */
	private Cart3 cart;
}
