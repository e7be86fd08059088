/*
 * Feeds a grid of category images for CommodityClassificationFragment2 from a list of Property
 * objects. getView inflates a cell once and caches its views in a CommodityGridViewHolder stored
 * as the view tag. It sizes the cell through scaleWidth(320) by scaleWidth(228) and pads the image
 * by column parity. It then attaches a click listener for the current position and asks the shared
 * Volley ImageLoader for the picture.
 */
package cn.valdetix.liaoning.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Property;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class CommodityGridAdapter extends BaseAdapter {
	
	final CommodityClassificationFragment2 fragment;
    /**
     * Entries are Property objects; getView and CommodityGridItemClickListener cast them to
     * Property.
     */
    ArrayList items;
    private Context context;
    
    public CommodityGridAdapter(CommodityClassificationFragment2 fragment, Context context, ArrayList items){
    	this.fragment = fragment;
        this.items = items;
        this.context = context;
    }

	@Override
	public int getCount() {
		return this.items.size();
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
		CommodityGridViewHolder holder;
		// A recycled cell already carries its holder in the tag, so inflation, view lookups and
		// sizing happen only for new cells.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			holder = new CommodityGridViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_community_classification_cell, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			holder.image = (ImageView) convertView.findViewById(R.id.source_image);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(NWApplication.getInstance().scaleWidth(320), NWApplication.getInstance().scaleWidth(228));
			holder.layout.setLayoutParams(params);
			convertView.setTag(holder);
		}
		else {
			holder = (CommodityGridViewHolder)convertView.getTag(); 
		}
		
		// Even positions get right padding and odd positions get left padding, so neighbouring
		// cells in a row are spaced apart. For example, position 4 is padded on the right and
		// position 5 on the left.
		if (position%2 == 0) {
			holder.image.setPadding(0, 0, NWApplication.getInstance().scaleHeight(6), 0);
		}
		else {
			holder.image.setPadding(NWApplication.getInstance().scaleHeight(6), 0, 0, 0);
		}
		
		// A new listener is set on every call because a recycled cell may now show a different
		// position.
		holder.layout.setOnClickListener(new CommodityGridItemClickListener(this, position));
		
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.image, R.drawable.bg_picture_placeholder, R.drawable.bg_picture_placeholder);
        // The label is appended to a fixed base address. The placeholder drawable is shown while
        // loading and also on error.
        NWApplication.getInstance().getImageLoader().get("http://data.m.shopapp.example"+((Property)items.get(position)).getLabel(), listener);
		
		return convertView;
	}

}
