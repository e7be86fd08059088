/*
 * Shows a tab-style label whose top compound drawable and text color follow a checked flag, so
 * callers can treat it as a Checkable. setIconResources stores the two drawable ids and reapplies
 * the current state; setChecked and toggle then swap the icon and color.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;

public class BottomTitleTextView extends TextView implements Checkable {
    private boolean checked = false;
    private int normalResId;
    private int checkedResId;

    public BottomTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTitleTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setIconResources(int normalResId, int checkedResId) {
        this.normalResId = normalResId;
        this.checkedResId = checkedResId;
        // Reapplies the current state so the new icon shows at once; setChecked needs these ids
        // set first, since both fields start at 0.
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            Drawable drawable = getResources().getDrawable(checkedResId);
            // Bounds must be set here because setCompoundDrawables draws with the bounds it is
            // given rather than the intrinsic size; both sides use scaleWidth(40), so the icon is
            // square.
            drawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40),
                    NWApplication.getInstance().scaleWidth(40));
            super.setCompoundDrawables(null, drawable, null, null);
            setTextColor(0xff8fc320);
        } else {
            Drawable drawable = getResources().getDrawable(normalResId);
            drawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40),
                    NWApplication.getInstance().scaleWidth(40));
            setTextColor(0xff666666);
            super.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
