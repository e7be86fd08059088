/*
 * Binds each product of a Cart3 to an editable cartview row. getView inflates and sizes a row once
 * and caches its views in an EditableCartViewHolder tag. On every call it then fills the row and
 * attaches new CheckListener, PlusListener and MinusListener instances for that position. The
 * listeners change the Product objects in the cart directly and call notifyDataSetChanged, which
 * reruns getView for the visible rows. getSelectedCount is the shared total they check against the
 * cart's limit.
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
 * Editable cart list; the check box toggles the selection and plus and minus change the quantity,
 * all within the selected-quantity limit cart.getMostGive().
 */
public class EditableCartAdapter extends BaseAdapter{

	/**
	 * Stores the cart reference; the listeners edit its products in place.
	 */
	public EditableCartAdapter(Context context, Cart3 cart) {
		this.cart = cart;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count is the goods list size; an empty list shows no rows.
		return cart.getGoodsList().size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for every position; getView and the listeners reach products through cart
		// instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EditableCartViewHolder holder;
		// Views and layout parameters are set up only for a new row; a recycled row reuses the
		// holder cached in its tag.
		if (convertView == null) {
			LayoutInflater inflator = LayoutInflater.from(parent.getContext());
			holder = new EditableCartViewHolder(this);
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
			// plusButton and minusButton are the tap targets that receive listeners; plusIcon and
			// minusIcon are only sized.
			holder.plusButton = (LinearLayout)convertView.findViewById(R.id.plus_button);
			holder.minusButton = (LinearLayout)convertView.findViewById(R.id.minus_button);
			
			// Sizes come from NWApplication.createLinearLayoutParams and left margins from
			// scaleWidth, all centred vertically. They are set once per inflated row.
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
			
			// The else branch reads this tag back, so it must be set before the view is returned.
			convertView.setTag(holder);
		} else {
			holder = (EditableCartViewHolder) convertView.getTag();
		}
		// The check box shows the selection flag, which is separate from the quantity.
		if (((Product)cart.getGoodsList().get(position)).isSelected()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// Appending "" turns the number into text; TextView.setText(int) would treat a bare int as
		// a string resource id.
		holder.countView.setText(((Product)cart.getGoodsList().get(position)).getQuantity()+ "");
		holder.nameView.setText(((Product)cart.getGoodsList().get(position)).getName());
		if (((Product)cart.getGoodsList().get(position)).getPoints() != 0){
			SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + ((Product)cart.getGoodsList().get(position)).getPrice() + " + " + ((Product)cart.getGoodsList().get(position)).getPoints() + "积分");
			// Only index 0, the "￥" sign, is drawn at 80% size; the amount and any points text
			// stay at full size.
			ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.priceView.setText(ssb);
		} else {
			SpannableStringBuilder ssb = new SpannableStringBuilder("￥" + ((Product)cart.getGoodsList().get(position)).getPrice());
			ssb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.priceView.setText(ssb);
		}
		holder.multiplierView.setText("×" + ((Product)cart.getGoodsList().get(position)).getRank());
		// Volley shows default_grey_pic while the image loads and when loading fails.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.iconView, R.drawable.default_grey_pic, R.drawable.default_grey_pic);
		// The image address is the fixed host prefix followed by the product's pic path.
		NWApplication
		.getInstance()
		.getImageLoader()
		.get("http://static.example" + ((Product)cart.getGoodsList().get(position)).getPic(), listener);
		// New listeners are created on every bind and replace the previous ones. A recycled row's
		// controls therefore act on the position the row now shows, not the one it was created
		// for.
		holder.checkBox.setOnClickListener(new CheckListener(this, position));
		holder.plusButton.setOnClickListener(new PlusListener(this, position));
		holder.minusButton.setOnClickListener(new MinusListener(this, position));
		return convertView;
	}
	
	// total quantity over all selected products
	final int getSelectedCount() {
		// Sums quantities, not products. Two selected products of quantity 2 and 3 give 5; with
		// nothing selected or an empty list the result is 0.
		int selected_product_count=0;
		for(int i=0;i<cart.getGoodsList().size();i++)
		{
			if(((Product) cart.getGoodsList().get(i)).isSelected())
			{
				selected_product_count+=((Product) cart.getGoodsList().get(i)).getQuantity();
			}
		}
		return selected_product_count;
	}
	
	/**
	 * Package-visible so CheckListener and PlusListener can pass it to ToastUtil.
	 */
	Context context;
	/**
	 * Package-visible so all three listeners can read and change its products.
	 */
	Cart3 cart;
}
