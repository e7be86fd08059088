/*
 * Shows a caller-owned list of Product records in order_product_item rows. getView builds a
 * ProductViewHolder on first inflation and keeps it in the row's tag. It then writes the name, the
 * unit as the spec, a price line that adds points only when they are non-zero and the quantity
 * after a multiplication sign. Last, it starts a Volley image load from a fixed host plus getPic.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Product;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

/**
 * The goods of an order, one row per Product: picture, name, spec, price (with points when it
 * costs any) and quantity.
 */
public class ProductAdapter extends BaseAdapter{

	/**
	 * Keeps the caller's list, not a copy; every element must be a Product.
	 */
	public ProductAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		if (convertView == null) {
			holder = new ProductViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_product_item, null);
			holder.iconView = (ImageView)convertView.findViewById(R.id.image);
			holder.nameView = (TextView)convertView.findViewById(R.id.title);
			holder.specView = (TextView)convertView.findViewById(R.id.spec);
			holder.priceView = (TextView)convertView.findViewById(R.id.price);
			holder.countView = (TextView)convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		Product product = (Product) items.get(position);
		holder.nameView.setText(product.getName());
		holder.specView.setText(product.getUnit());
		// e.g. price 12.5 and points 100 give "￥12.5 + 100积分"
		if (product.getPoints() != 0) {
			holder.priceView.setText("￥" + product.getPrice() + " + " + product.getPoints() + "积分");
		} else {
			// With zero points only the money is shown, e.g. price 12.5 gives "￥12.5".
			holder.priceView.setText("￥" + product.getPrice());
		}
		// E.g. quantity 3 shows as "×3".
		holder.countView.setText("×" + product.getQuantity());
		// default_grey_pic stands in while the picture loads and stays if the request fails.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.iconView, R.drawable.default_grey_pic, R.drawable.default_grey_pic);
		NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example" + product.getPic(), listener);
		return convertView;
	}

	private ArrayList items;
	private Context context;
}
