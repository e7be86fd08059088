/*
 * A TextView that shows a checked or unchecked state as its left compound drawable. setChecked
 * stores the flag, then loads the matching image, sizes it through the application's scaling
 * helper, installs it and sets the drawable padding. toggle just flips the flag through
 * setChecked. The constructors only delegate to TextView, so no image appears until setChecked is
 * first called.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

public class AllSelectTextView extends TextView implements Checkable {
    /**
     * Starts false, but no drawable reflects it until setChecked runs.
     */
    private boolean checked = false;

    public AllSelectTextView(Context context) {
        super(context);
    }

    public AllSelectTextView(Context context, AttributeSet attrs) {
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
            // setCompoundDrawables draws with the drawable's bounds, so they must be set first.
            // Both sides use scaleWidth(40), so the image stays square whatever the height scale
            // is.
            img.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleWidth(40));//规定图片大小
            super.setCompoundDrawables(img, null, null, null);//画上去
            super.setCompoundDrawablePadding(NWApplication.getInstance().scaleHeight(10));
        } else {
            Drawable img = getResources().getDrawable(R.drawable.depted_uncheck);
            img.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleWidth(40));//规定图片大小
            super.setCompoundDrawables(img, null, null, null);//画上去
            super.setCompoundDrawablePadding(NWApplication.getInstance().scaleHeight(10));
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
