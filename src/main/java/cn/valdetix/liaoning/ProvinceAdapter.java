/*
 * A list adapter that shows the activity's provinceList, one row per ContactInfo, with the name on
 * the top left and an image on the top right. Rows are inflated once and reused through a
 * ProvinceViewHolder stored in the view tag. Layout params are rebuilt on every bind, with sizes
 * passed through the application's scaler.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.model.ContactInfo;

class ProvinceAdapter extends BaseAdapter
{
  final SelectProvinceActivity activity;

  ProvinceAdapter(SelectProvinceActivity paramSelectProvinceActivity)
  {
    this.activity = paramSelectProvinceActivity;
  }

  @Override
  public int getCount()
  {
    return this.activity.provinceList.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Returns the position itself, not the entry; getView reads provinceList directly instead.
    return Integer.valueOf(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ProvinceViewHolder localProvinceViewHolder;
    if (paramView == null)
    {
      localProvinceViewHolder = new ProvinceViewHolder(this.activity);
      // The layout is inflated without a parent; the child views then get their layout params set
      // in code below.
      paramView = this.activity.layoutInflater.inflate(R.layout.province_item, null);
      localProvinceViewHolder.image = ((ImageView)paramView.findViewById(R.id.provice_item_img));
      localProvinceViewHolder.title = ((TextView)paramView.findViewById(R.id.provice_item_text));
      localProvinceViewHolder.container = ((FrameLayout)paramView.findViewById(R.id.province_item_frame));
      paramView.setTag(localProvinceViewHolder);
    }
    else
    {
      localProvinceViewHolder = (ProvinceViewHolder)paramView.getTag();
    }
    // -2 is WRAP_CONTENT for both width and height, and gravity 51 is TOP|LEFT.
    FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams(-2, -2);
    localLayoutParams1.gravity = 51;
    // All three margins, vertical ones included, are scaled with scaleWidth from design units.
    localLayoutParams1.leftMargin = NWApplication.getInstance().getScaler().scaleWidth(35);
    localLayoutParams1.bottomMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    localLayoutParams1.topMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    localProvinceViewHolder.title.setLayoutParams(localLayoutParams1);
    localProvinceViewHolder.title.setText(((ContactInfo)this.activity.provinceList.get(paramInt)).getName());
    // The image is sized with createFrameLayoutParams(26, 26), and gravity 53 places it at
    // TOP|RIGHT.
    FrameLayout.LayoutParams localLayoutParams2 = NWApplication.getInstance().createFrameLayoutParams(26, 26);
    localLayoutParams2.gravity = 53;
    localLayoutParams2.rightMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    localLayoutParams2.topMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    localLayoutParams2.bottomMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
    localProvinceViewHolder.image.setLayoutParams(localLayoutParams2);
    // Type 1 rows hide the image and all other types show it. Both branches are needed because a
    // reused row keeps the visibility from its last bind.
    if (((ContactInfo)this.activity.provinceList.get(paramInt)).getType() == 1)
      localProvinceViewHolder.image.setVisibility(View.GONE);
    else
      localProvinceViewHolder.image.setVisibility(View.VISIBLE);
    return paramView;
  }
}
