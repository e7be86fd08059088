/*
 * Hides the activity's linearLayout when a touch drags upward, using screenScale to hold the Y of
 * action 0.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

class SelectProvinceTouchListener implements View.OnTouchListener {
    final SelectProvinceActivity activity;

    SelectProvinceTouchListener(SelectProvinceActivity selectprovinceactivity) {
        activity = selectprovinceactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case 0: {
                activity.screenScale = motionevent.getY();
                break;
            }
            case 2: {
                // hide the layout once the finger has moved up more than 10 px
                float f = motionevent.getY();
                // Example: action 0 at Y 300 and then action 2 at Y 285 give 15, which is above
                // 10, so the layout hides; nothing here shows it again.
                if ((int) (activity.screenScale - f) > 10)
                    activity.linearLayout.setVisibility(View.GONE);
                break;
            }
        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
