/*
 * Grid adapter over SelectProvinceActivity2's provinceList. Each cell shows the province name at
 * top left and an icon at top right, with the icon hidden for entries whose type is 1. Cells are
 * inflated once and reused through GridItemHolder tags, and their layout params are rebuilt on
 * every bind.
 */
package cn.valdetix.liaoning;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class ProvinceAdapter2 extends BaseAdapter {

  final SelectProvinceActivity2 activity;

  ProvinceAdapter2(SelectProvinceActivity2 selectProvinceActivity2) {
    super();
    activity = selectProvinceActivity2;
  }

  /**
   * The count is read live from the activity's list, so the grid reflects changes to it after the
   * adapter is notified.
   */
  @Override
  public int getCount() {
    return activity.provinceList.size();
  }

  /**
   * Returns the boxed position rather than the province, so callers look the entry up in
   * provinceList themselves.
   */
  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Reused views carry their holder in the tag, so only newly inflated views pay for the
   * findViewById lookups.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    GridItemHolder holder;
    if (convertView == null) {
      holder = new GridItemHolder(activity);
      convertView = activity.layoutInflater.inflate(R.layout.grid_item_simple, null);
      holder.icon = (ImageView) convertView.findViewById(R.id.category_selector);
      holder.title = (TextView) convertView.findViewById(R.id.grid_item_name);
      holder.container = (FrameLayout) convertView.findViewById(R.id.grid_item_container);
      convertView.setTag(holder);
    } else {
      holder = (GridItemHolder) convertView.getTag();
    }

    // The raw margins 35 and 30 pass through the application's scaler before use. All three
    // margins use scaleWidth, the vertical ones included.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.LEFT | Gravity.TOP;
    params.leftMargin = NWApplication.getInstance().getScaler().scaleWidth(35);
    params.bottomMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    params.topMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    holder.title.setLayoutParams(params);
    holder.title.setText(activity.provinceList.get(position).getName());

    // The icon's 26 by 26 params come from the application's createFrameLayoutParams helper. Its
    // top margin of 30 matches the title's, so both sit at the same offset from the cell top.
    FrameLayout.LayoutParams params1 = NWApplication.getInstance().createFrameLayoutParams(26, 26);
    params1.gravity = Gravity.RIGHT | Gravity.TOP;
    params1.rightMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    params1.topMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    params1.bottomMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    holder.icon.setLayoutParams(params1);
    
	// Visibility is set in both branches because a recycled view may still carry GONE from a
	// province shown in it earlier.
	if (activity.provinceList.get(position).getType() == 1) {
		holder.icon.setVisibility(View.GONE);
	} else {
		holder.icon.setVisibility(View.VISIBLE);
	}

    return convertView;
  }

}
