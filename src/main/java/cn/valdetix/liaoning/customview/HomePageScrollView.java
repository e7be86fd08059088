/*
 * Hooks onScrollChanged, which the framework calls on each scroll step; with no listener set it
 * adds nothing to ScrollView.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its border listener about every scroll (onReset) and when its top
 * (onOpen) or bottom (onClose) is reached, e.g. to load the next page.
 */
public class HomePageScrollView extends ScrollView {
    private OnControlListener borderListener;

    public HomePageScrollView(Context context) {
        super(context);
    }

    public HomePageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBorderListener(OnControlListener borderListener) {
        this.borderListener = borderListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (borderListener == null) {
            return;
        }
        borderListener.onReset();
        // The top is checked first, so it wins over the bottom. The bottom counts as reached once
        // the offset plus the visible height reaches the first child's measured height, e.g. t
        // 1400 plus height 600 against a content height of 2000.
        if (t == 0) {
            borderListener.onOpen();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            borderListener.onClose();
        }
    }
}
