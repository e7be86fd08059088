/*
 * An ImageView that shows one of two caller-supplied bitmaps depending on its checked state.
 * setBitmaps stores both bitmaps and re-applies the current state at once. setChecked and toggle
 * then swap the displayed bitmap.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class BottomTitleImageView extends ImageView implements Checkable {
    private boolean checked = false;
    /**
     * Null until setBitmaps runs, so calling setChecked earlier passes null to setImageBitmap.
     */
    private Bitmap uncheckedBitmap;
    private Bitmap checkedBitmap;

    public BottomTitleImageView(Context context) {
        super(context);
    }

    public BottomTitleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }


    public void setBitmaps(Bitmap uncheckedBitmap, Bitmap checkedBitmap) {
        this.uncheckedBitmap = uncheckedBitmap;
        this.checkedBitmap = checkedBitmap;
        // Re-applying the stored flag shows the matching new bitmap immediately instead of waiting
        // for the next state change.
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            setImageBitmap(checkedBitmap);
        } else {
            setImageBitmap(uncheckedBitmap);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
