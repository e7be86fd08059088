/*
 * Shows products as productgridview cells with an image, name, unit and price. Each cell is
 * inflated, sized, padded and cached in a ProductGridViewHolder tag only once. Every getView call
 * then refills the texts and starts loading the product image into the cached ImageView. Items are
 * read from the constructor's list and cast to Product.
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class ProductGridAdapter extends BaseAdapter{
	
	/**
	 * Keeps the list reference, so changes to it appear after notifyDataSetChanged. Elements that
	 * are not Product objects fail the casts in getView.
	 */
	public ProductGridAdapter(Context context, ArrayList list) {
		this.items = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductGridViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(context);
			holder = new ProductGridViewHolder(this);
			convertView = inflator.inflate(R.layout.productgridview, null);
			holder.container = (LinearLayout)convertView.findViewById(R.id.item_container);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.price);
			holder.priceView = (TextView) convertView.findViewById(R.id.marketprice);
			// The container gets AbsListView.LayoutParams with a width from scaleHeight(290) and a
			// wrap-content height, plus equal padding of scaleHeight(22) on every side.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(NWApplication.getInstance().scaleHeight(290), AbsListView.LayoutParams.WRAP_CONTENT);
			holder.container.setLayoutParams(lp);
			int padding = NWApplication.getInstance().scaleHeight(22);
			holder.container.setPadding(padding, padding, padding, padding);

			// The image is a 246 by 246 square from createLinearLayoutParams, centred horizontally
			// in the cell.
			LinearLayout.LayoutParams imageParams = NWApplication.getInstance().createLinearLayoutParams(246, 246);
			imageParams.gravity = Gravity.CENTER_HORIZONTAL;
			holder.imageView.setLayoutParams(imageParams);
			convertView.setTag(holder);
		} else {
			holder = (ProductGridViewHolder) convertView.getTag();
		}
		holder.titleView.setText(((Product)items.get(position)).getName());
		// The unit goes into subtitleView, which holds the view with id price; the price itself
		// goes into the marketprice view.
		holder.subtitleView.setText(((Product)items.get(position)).getUnit());
		SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + ((Product)items.get(position)).getPrice());
		// Only the "￥" sign at index 0 is drawn at half size; in "￥30" the sign is at 50% and "30"
		// at full size.
		ssb.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.priceView.setText(ssb);
		// Volley shows default_grey_pic while the image loads and when loading fails.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.imageView, R.drawable.default_grey_pic, R.drawable.default_grey_pic);
		NWApplication
		.getInstance()
		.getImageLoader()
		.get("http://static.example" + ((Product)items.get(position)).getPic(), listener);
		return convertView;
	}

	private ArrayList items;
	private Context context;
}
