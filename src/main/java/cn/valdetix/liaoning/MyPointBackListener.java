/*
 * Finishes MyPointActivity when the back control is clicked, which returns to the previous screen.
 */
package cn.valdetix.liaoning;

import android.view.View;

class MyPointBackListener implements View.OnClickListener {
    final MyPointActivity activity;

    MyPointBackListener(MyPointActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
