/*
 * Looks up the views of a goods_listitem row and gives the badge a vertically centred
 * RelativeLayout position, with size and right margin from NWApplication's helpers. It then stores
 * itself as the row's tag.
 */
package cn.valdetix.liaoning.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

class GoodsViewHolder {
	
	final GoodsAdapter adapter;
	TextView nameView;
	TextView detailView;
	TextView priceView;
	TextView tagView;
	ImageView badgeView;
	
	public GoodsViewHolder(GoodsAdapter adapter, View convertView) {
		this.adapter = adapter;
		nameView = (TextView)convertView.findViewById(R.id.title);
		detailView = (TextView)convertView.findViewById(R.id.details);
		priceView = (TextView)convertView.findViewById(R.id.goods_price);
		tagView = (TextView)convertView.findViewById(R.id.tag);
		badgeView = (ImageView)convertView.findViewById(R.id.badge);
		
		RelativeLayout.LayoutParams badgeParams = NWApplication.getInstance().createRelativeLayoutParams(40, 40);
		badgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		badgeParams.rightMargin = NWApplication.getInstance().scaleHeight(20);
		badgeView.setLayoutParams(badgeParams);
		
		// GoodsAdapter discards the constructed instance and reads it back from the tag, so
		// without this line getView would get a null holder.
		convertView.setTag(this);

	}
}
