/*
 * An EditText with a fixed left icon and a right clear icon; tapping inside the clear icon's strip
 * empties the text. onFinishInflate calls initDrawables, which takes the right drawable from the
 * layout (or falls back to a bundled one), sizes both icons and installs them with the clear icon
 * showing. onTextChanged shows the clear icon only for non-empty text, but only when
 * clearIconOnType is true. With the default false, the icon stays visible whatever the text.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

public class ClearEditText extends EditText implements TextWatcher {


    /**
     * This flag is set to true if the EditText clear icons should be visible when
     * text is present. Default is to have no dynamic behaviour.
     */
    private boolean clearIconOnType = false;
    /**
     * Set only by initDrawables. setClearIconVisible reinstalls it as the left drawable every
     * time, replacing any other left drawable.
     */
    private Drawable leftIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run before setClearIconVisible is used, because that method reads both clearIcon and
     * leftIcon. Index 2 of getCompoundDrawables is the right-hand drawable.
     */
    public void initDrawables() {
        clearIcon = getCompoundDrawables()[2]; // Grab the clear icon
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.search_input_edit_delete);
        }

        // The bounds shift the clear icon 10px left while keeping its width at scaleWidth(30). For
        // example, if scaleWidth(30) returns 30, the bounds run from -10 to 20.
        clearIcon.setBounds(-10, 0, NWApplication.getInstance().scaleWidth(30) - 10, NWApplication.getInstance().scaleWidth(30));
        leftIcon = getResources().getDrawable(R.drawable.ww);
        // Width uses scaleWidth and height uses scaleHeight, so unlike the clear icon this one
        // need not be square.
        leftIcon.setBounds(0, 0, NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(40));

        // A fixed 10 raw pixels, not scaled like the icon sizes.
        setCompoundDrawablePadding(10);
        setClearIconVisible(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initDrawables();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger-up, and only while a right drawable is installed, so a hidden clear
        // icon cannot be tapped.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the right drawable's width and its padding, so this
            // strip covers the icon. For example, with width 500, total right padding 60 and plain
            // right padding 10, an x between 440 and 490 clears the text.
            boolean tappedX = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (tappedX) {
                this.setText("");
            }
        }
        // The event always reaches super, so normal cursor and focus handling still runs after a
        // clear.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the top and bottom drawables are passed back unchanged.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(leftIcon, getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (clearIconOnType) {
            setClearIconVisible(s.length() > 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The clear drawable shown on the right.
     */
    private Drawable clearIcon;
}
