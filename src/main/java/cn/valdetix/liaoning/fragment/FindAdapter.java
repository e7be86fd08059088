/*
 * Binds the discover list. Each row shows an article's title, content, a "new" badge and an image
 * fetched through the app's shared Volley ImageLoader. Rows are recycled through a FindViewHolder
 * kept in the view's tag. Each bind attaches a FindItemClickListener that opens the article's
 * link.
 */
package cn.valdetix.liaoning.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class FindAdapter extends BaseAdapter
{
  final FindFragment findFragment;

  FindAdapter(FindFragment findFragment1)
  {
	  findFragment = findFragment1;
  }

  public int getCount()
  {
    return findFragment.items.size();
  }

  /**
   * Items are not looked up through the adapter; the click listener reads findFragment.items
   * directly.
   */
  public Object getItem(int position)
  {
    return null;
  }

  public long getItemId(int position)
  {
    return 0;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FindViewHolder holder = null;
    // A fresh row is inflated and its views cached once; a recycled row reuses the cached holder
    // and is simply rebound below.
    if(convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      holder = new FindViewHolder(this);
      convertView = inflater.inflate(R.layout.find_view_item, null);
      holder.container = (RelativeLayout)convertView.findViewById(R.id.find_container);
      holder.titleView = (TextView)convertView.findViewById(R.id.find_view_item_title);
      holder.contentView = (TextView)convertView.findViewById(R.id.find_view_item_content);
      holder.badgeView = (TextView)convertView.findViewById(R.id.find_view_item_badge);
      holder.imageView = (ImageView)convertView.findViewById(R.id.find_view_item_image);
      convertView.setTag(holder);
    } else {
      holder = (FindViewHolder)convertView.getTag();
    }
    // Set again on every bind, because a recycled row would otherwise keep the listener for the
    // position it showed before.
    holder.container.setOnClickListener(new FindItemClickListener(this, position));
    holder.titleView.setText(findFragment.items.get(position).getTitle());
    holder.contentView.setText(findFragment.items.get(position).getContent());
    if(findFragment.items.get(position).isNew()) {
      holder.badgeView.setVisibility(View.VISIBLE);
    } else {
      holder.badgeView.setVisibility(View.GONE);
    }
    // The backup drawable shows while the image loads and stays if the load fails.
    ImageListener listener = ImageLoader.getImageListener(holder.imageView, R.drawable.find_view_image_backup, R.drawable.find_view_image_backup);
    // The item's image path is appended to a fixed host prefix to form the full URL.
    NWApplication.getInstance().getImageLoader().get("http://data.m.example" + findFragment.items.get(position).getImageUrl(), listener);
    return convertView;
  }
}
