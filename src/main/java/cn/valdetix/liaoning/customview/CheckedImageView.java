/*
 * An ImageView that shows its checked state by swapping its background resource between checked
 * and unchecked drawables. Any foreground image set on the view is left untouched.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import cn.valdetix.liaoning.R;

public class CheckedImageView extends ImageView implements Checkable {
    /**
     * Starts false, but the background stays as inflated until setChecked is first called.
     */
    private boolean checked = false;

    public CheckedImageView(Context context) {
        super(context);
    }

    public CheckedImageView(Context context, AttributeSet attrs) {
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
            setBackgroundResource(R.drawable.depted_checked);
        } else {
            setBackgroundResource(R.drawable.depted_uncheck);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
