/*
 * Watches touches on the hot city area and hides the activity's linearLayout once the finger drags
 * upward past a threshold.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class HotCityTouchListener
  implements View.OnTouchListener
{
  final SelectProvinceActivity2 activity;

  HotCityTouchListener(SelectProvinceActivity2 paramSelectProvinceActivity2)
  {
    this.activity = paramSelectProvinceActivity2;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
      // On ACTION_DOWN, the starting Y is kept in screenScale so later moves can be compared
      // against it.
      this.activity.screenScale = paramMotionEvent.getY();
      break;
    case 2:
    {
      float f = paramMotionEvent.getY();
      // hide the layout once the finger has moved up more than 10 pixels
      if ((int)(this.activity.screenScale - f) > 10)
        this.activity.linearLayout.setVisibility(View.GONE);
      break;
    }
    default:
      break;
    }
    // Returning false leaves the event to the view, so scrolling and item clicks still work.
    return false;
  }
}
