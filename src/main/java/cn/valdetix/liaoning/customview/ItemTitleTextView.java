/*
 * Keeps one checked flag and repaints from it. Both constructors paint the unchecked look after
 * super, so gravity, background and text colour given in XML are overridden.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Category title in the side list of the category page; toggle switches it between selected
 * (white, green text) and not selected (grey). It starts not selected.
 */
public class ItemTitleTextView extends TextView {
    private boolean checked;

    public ItemTitleTextView(Context context) {
        super(context);
        showState();
    }

    public ItemTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public void toggle() {
        // Flips rather than sets, so two calls restore the old look; callers need their own record
        // of which title is checked.
        checked = !checked;
        showState();
    }

    private void showState() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(checked ? 0xffffffff : 0xfff0f0f0);
        setTextColor(checked ? 0xff8fc320 : 0xff666666);
    }
}
