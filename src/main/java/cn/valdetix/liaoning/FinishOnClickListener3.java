/*
 * Click listener that closes LetterActivity by calling finish when its view is tapped.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FinishOnClickListener3 implements View.OnClickListener {

    FinishOnClickListener3(LetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final LetterActivity activity;
}
