/*
 * View holder for one province grid cell. ProvinceAdapter2 fills its icon, title and container
 * once, when the cell is inflated, and stores the holder as the view's tag for reuse.
 */
package cn.valdetix.liaoning;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class GridItemHolder {

  final SelectProvinceActivity2 activity;
  public ImageView icon;
  public FrameLayout container;
  public TextView title;

  public GridItemHolder(SelectProvinceActivity2 selectProvinceActivity2) {
    this.activity = selectProvinceActivity2;
  }
}
