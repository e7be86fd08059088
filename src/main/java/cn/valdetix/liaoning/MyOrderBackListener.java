package cn.valdetix.liaoning;

import android.view.View;

/**
 * Closes the order screen by finishing MyOrderActivity when the back control is clicked.
 */
class MyOrderBackListener implements View.OnClickListener{
    final MyOrderActivity activity;

    MyOrderBackListener(MyOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
