/*
 * Builds a horizontal layout with a grey label and a small green triangle made from a Path. The
 * arrow's visibility is switched by show and hide, and toggleArrow flips a flag and rotates the
 * arrow view. Other code reads isDownArrow to learn the current sort order.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sort tab: a label with a small arrow beside it. The arrow shows only on the active tab (show /
 * hide) and points down or up for the sort order (toggleArrow); it starts pointing down.
 */
public class TextViewArrow extends LinearLayout {
    private final TextView textView;
    private final ImageView arrowView;
    private boolean downArrow = true;

    public TextViewArrow(Context context) {
        this(context, null);
    }

    public TextViewArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 2dp in pixels, the base unit for the arrow size and its gap.
        int unit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textView = new TextView(context);
        textView.setTextColor(0xff666666);
        addView(textView);
        // The triangle is drawn in a 10 by 6 box with its point at the bottom (5, 6), so with no
        // rotation it points down.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.lineTo(5, 6);
        path.close();
        // PathShape scales the 10 by 6 path to whatever bounds the drawable gets, so the path
        // numbers are not pixels.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 10, 6));
        arrow.getPaint().setColor(0xff8fc320);
        // The arrow is 10dp by 6dp, the same 5 to 3 ratio as the path, so the triangle is not
        // stretched.
        arrow.setIntrinsicWidth(unit * 5);
        arrow.setIntrinsicHeight(unit * 3);
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrow);
        // A 4dp gap on the left separates the arrow from the label.
        arrowView.setPadding(unit * 2, 0, 0, 0);
        // INVISIBLE rather than GONE keeps the arrow's space, so the label does not move when the
        // tab becomes active.
        arrowView.setVisibility(View.INVISIBLE);
        addView(arrowView);
    }

    public TextView getTextView() {
        return textView;
    }

    public void show() {
        arrowView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        arrowView.setVisibility(View.INVISIBLE);
    }

    public boolean isDownArrow() {
        return downArrow;
    }

    public void toggleArrow() {
        downArrow = !downArrow;
        // Turning the arrow 180 degrees makes the down-pointing triangle point up; 0 brings it
        // back.
        arrowView.setRotation(downArrow ? 0 : 180);
    }
}
