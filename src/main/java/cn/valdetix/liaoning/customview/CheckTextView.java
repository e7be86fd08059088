/*
 * A TextView that draws a checked or unchecked image as its left compound drawable. The icon is
 * sized in density-independent pixels (20dp through dpToPx), while the padding comes from the
 * application's scaleHeight(20). toggle flips the state through setChecked, and no icon shows
 * until setChecked first runs.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

public class CheckTextView extends TextView implements Checkable {
    private boolean checked = false;

    public CheckTextView(Context context) {
        super(context);
    }

    public CheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            Drawable img = getResources().getDrawable(R.drawable.depted_checked);
            // setCompoundDrawables draws with these bounds, so they must be set first. The icon is
            // a 20dp square on every screen.
            img.setBounds(0, 0, dpToPx(20), dpToPx(20));//规定图片大小
            super.setCompoundDrawables(img, null, null, null);//画上去
            super.setCompoundDrawablePadding(NWApplication.getInstance().scaleHeight(20));
        } else {
            Drawable img = getResources().getDrawable(R.drawable.depted_uncheck);
            img.setBounds(0, 0, dpToPx(20), dpToPx(20));//规定图片大小
            super.setCompoundDrawables(img, null, null, null);//画上去
            super.setCompoundDrawablePadding(NWApplication.getInstance().scaleHeight(20));
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 20dp
     * is 60px at density 3.0 and 30px at 1.5, and 20 × 1.33 = 26.6 becomes 26.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }
}
