/*
 * Builds the shopping cart list's rows from fragment.cartItems, which decides both the row count
 * and each row's view type. There are three row layouts: type 2 inflates a row with a cancel
 * listener, type 1 a header showing promotion and tier text, and type 0 a goods row bound through
 * a CartItemViewHolder. On every bind, each goods row gets new plus, minus and check listeners
 * tied to its current position, so a recycled view never acts on the position it showed before.
 * Both getItem and getItemId simply return the position.
 */
package cn.valdetix.liaoning.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

import com.android.volley.toolbox.ImageLoader;

class ShoppingCartAdapter extends BaseAdapter {
	final ShoppingCartFragment fragment;

	ShoppingCartAdapter(ShoppingCartFragment shoppingCartFragment) {
		fragment = shoppingCartFragment;
	}

	@Override
	public int getCount() {
		return fragment.cartItems.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		// Callers get the position back, not a goods object; row data is always read from
		// cartItems by position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return fragment.cartItems.getViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// ListView recycling needs getItemViewType to return values from 0 up to one less than
		// this count, here 0, 1 and 2.
		return 3;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case 2:
			// A recycled view already has the right layout, since the ListView only recycles
			// within the same view type; listeners are still reattached on every bind.
			if (convertView == null) 
				convertView = View.inflate(fragment.getActivity(), R.layout.shopping_cart_cancel, null);
			convertView.findViewById(R.id.cancelLayout).setOnClickListener(new CancelClickListener(this));
		    break;
		case 1:
			if (convertView == null) {
				convertView = View.inflate(fragment.getActivity(), R.layout.shopping_cart_my_cart, null);
			}
			convertView.findViewById(R.id.ownerLayout).setOnClickListener(new OwnerClickListener(this));
			TextView title = (TextView) convertView.findViewById(R.id.myTitle);
			TextView price = (TextView) convertView.findViewById(R.id.myPrice);
			// The title depends on the row position, while the tier text from buildTierText does
			// not take a position.
			title.setText(fragment.cartItems.buildPromoText(position));
			price.setText(fragment.cartItems.buildTierText());
			break;
		case 0:
			if (convertView == null) {
				convertView = View.inflate(fragment.getActivity(), R.layout.shopping_cart_item_bg, null);
				// The holder attaches itself to the view as its tag
				new CartItemViewHolder(this, convertView);
			}
			// New and recycled goods rows both reach their holder through the view tag.
			CartItemViewHolder holder = (CartItemViewHolder) convertView.getTag();
			// The tag background follows the promotion type; an unknown type clears it to transparent
			// so a recycled row shows no old tag.
			switch (fragment.cartItems.getGoods(position).getPromotionType()){
			case 1:
				holder.subtotalText.setBackgroundResource(R.drawable.shoppingcart_ordinary_tag);
				break;
			case 2:
				holder.subtotalText.setBackgroundResource(R.drawable.shoppingcart_groupon_tag);
				break;
			case 3:
				holder.subtotalText.setBackgroundResource(R.drawable.shoppingcart_preselling_tag);
				break;
			case 4: 
				holder.subtotalText.setBackgroundResource(R.drawable.commodity_depositorcash_tag);
	            break;
			case 5:
				holder.subtotalText.setBackgroundResource(R.drawable.shoppingcart_earnest_tag);
				break;
			case 7:
				holder.subtotalText.setBackgroundResource(R.drawable.data_gift_tag);
				break;
			case 8:
				holder.subtotalText.setBackgroundResource(R.drawable.shoppingcart_exchange_tag);
				break;
			default:
				holder.subtotalText.setBackgroundColor(Color.parseColor("#00ffffff"));
			}
			holder.titleText.setText(fragment.cartItems.getGoods(position).getName());
			// The quantity is reset on each bind so a recycled row shows this item's count, not
			// the last one.
			holder.numberView.setNumber(fragment.cartItems.getGoods(position).getQuantity());
			holder.numberView.getPlus().setOnClickListener(new QuantityPlusClickListener(this, holder, position));
			holder.numberView.getMinus().setOnClickListener(new QuantityMinusClickListener(this, holder, position));
			// The check box shows the removal mark while editing and the checkout selection
			// otherwise, so a redraw after switching modes changes what the boxes mean.
			if (fragment.editMode) {
				holder.checkBox.setChecked(fragment.cartItems.getGoods(position).isRemoved());
			} else {
				holder.checkBox.setChecked(fragment.cartItems.getGoods(position).isSelected());
			}
			holder.itemLayout.setOnClickListener(new ShoppingCartCheckClickListener(this, holder, position));
			// The span shrinks only the first character, the currency sign, to 60% size; a price
			// of 12.5 shows as '￥12.5' with a small '￥'.
			String priceLabel = "￥" + fragment.cartItems.getGoods(position).getPrice();
			SpannableStringBuilder ssbPrice = new SpannableStringBuilder(priceLabel);
			ssbPrice.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.priceText.setText(ssbPrice);
			// Points are added only when they are nonzero; the gray span covers the three
			// characters ' + ', so 200 points shows ' + 200分' with only the separator grayed.
			if (fragment.cartItems.getGoods(position).getPoints() != 0) {
				String points = " + " + fragment.cartItems.getGoods(position).getPoints() + "分";
				SpannableStringBuilder ssbPoints = new SpannableStringBuilder(points);
				ForegroundColorSpan graySpan = new ForegroundColorSpan(0xff878787);
				ssbPoints.setSpan(graySpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.noteText.setText(ssbPoints);
			} else {
				// Cleared on purpose so a recycled row does not keep another item's points.
				holder.noteText.setText("");
			}
			if (fragment.cartItems.isGroupHeader(position)) {
				// The last goods row of each group and the last row of the list are not indented;
				// other goods rows are indented 40dp.
				holder.badgeImage.setPadding(0, 0, 0, 0);
			} else {
				holder.badgeImage.setPadding(fragment.dpToPx(40), 0, 0, 0);
			}
			// The empty-photo drawable stands in both while loading and on error; the image path
			// is appended to a fixed host prefix and fetched through the application's shared
			// Volley ImageLoader.
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.thumbImage, R.drawable.empty_photo, R.drawable.empty_photo);
			NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example" + fragment.cartItems.getGoods(position).getPic(), listener);
			break;
		}
		return convertView;
	}
}
