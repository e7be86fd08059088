/*
 * Adds selection colouring to TextViewArrow's label and a call that lays the tab out and redraws
 * it again.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Step tab of a region picker (province, city, district): a TextViewArrow whose label turns green
 * while its step is the selected one.
 */
public class TextViewArrow2 extends TextViewArrow {

    public TextViewArrow2(Context context) {
        super(context);
    }

    public TextViewArrow2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The same green as the arrow fill.
     */
    public void select() {
        getTextView().setTextColor(0xff8fc320);
    }

    public void deselect() {
        // Back to the grey the label gets in the TextViewArrow constructor.
        getTextView().setTextColor(0xff666666);
    }

    /**
     * Lays the tab out again, e.g. after the regions behind it were reloaded.
     */
    public void refresh() {
        getTextView().requestLayout();
        invalidate();
    }
}
