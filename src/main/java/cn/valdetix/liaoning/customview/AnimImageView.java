/*
 * An ImageView that carries two independent boolean flags, top and bottom, through plain getters
 * and setters. It never reads them itself and draws exactly like ImageView, so their meaning lies
 * with the code that sets and checks them.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimImageView extends ImageView {
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean topFlag = false;
    private boolean bottomFlag = false;

    public AnimImageView(Context context) {
        super(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isBottomFlag() {
        return bottomFlag;
    }

    public void setBottomFlag(boolean bottomFlag) {
        this.bottomFlag = bottomFlag;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        this.topFlag = topFlag;
    }
}
