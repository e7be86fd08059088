/*
 * Adds or removes a trailing compound drawable sized to the text.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.valdetix.liaoning.R;

/**
 * Name of a document to upload (invoice papers); setChecked(true) puts a tick after it once the
 * document is uploaded.
 */
public class PaperTextView extends TextView {

    public PaperTextView(Context context) {
        super(context);
    }

    public PaperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        Drawable tick = null;
        if (checked) {
            tick = getResources().getDrawable(R.drawable.depted_checked);
            int size = (int) getTextSize();
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set; the
            // square matches the text size, e.g. 42px text gives a 42px tick.
            tick.setBounds(0, 0, size, size);
        }
        // Null on false removes any tick; the padding of half the text size is set either way.
        setCompoundDrawables(null, null, tick, null);
        setCompoundDrawablePadding((int) getTextSize() / 2);
    }
}
