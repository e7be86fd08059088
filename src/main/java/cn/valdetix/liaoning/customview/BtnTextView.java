/*
 * A two-state text button: checked shows "完成", unchecked shows "编辑", and toggle flips between them
 * through setChecked.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

public class BtnTextView extends TextView implements Checkable {
    /**
     * Starts false, but the label is not replaced until setChecked is first called, so until then
     * the text from the layout shows.
     */
    private boolean checked = false;

    public BtnTextView(Context context) {
        super(context);
    }

    public BtnTextView(Context context, AttributeSet attrs) {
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
            setText("完成");
        } else {
            setText("编辑");
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
