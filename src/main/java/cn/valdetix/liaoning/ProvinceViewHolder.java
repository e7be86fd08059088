/*
 * Holds the image, title and container views of one province row, so a reused row needs no
 * repeated findViewById lookups.
 */
package cn.valdetix.liaoning;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProvinceViewHolder
{
  public ImageView image;
  public TextView title;
  public FrameLayout container;
  final SelectProvinceActivity activity;

  public ProvinceViewHolder(SelectProvinceActivity paramSelectProvinceActivity)
  {
    this.activity = paramSelectProvinceActivity;
  }
}
