/*
 * Closes the province selection screen when the attached view is clicked by finishing the
 * activity, without setting a result first.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CityCloseClickListener
  implements View.OnClickListener
{
  final SelectProvinceActivity2 activity;

  CityCloseClickListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
