/*
 * A TextView that centers its left compound drawable together with the text. It shifts the canvas
 * right before TextView draws. The width of text plus drawable plus padding decides the shift, and
 * for multi-line text only the part before the first newline is measured.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

	public DrawableCenterTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		if (drawables != null) {
			Drawable drawableLeft = drawables[0];
			if (drawableLeft != null) {
				float textWidth ;
				
				// With a newline, only the first line's width counts, so the block is centered on
				// that line.
				if (getText().toString().contains("\n")) {
					int index = getText().toString().indexOf("\n");
					textWidth = getPaint().measureText(getText().toString().substring(0, index));
				}else {
					textWidth = getPaint().measureText(getText().toString());					
				}

				int drawablePadding = getCompoundDrawablePadding();
				int drawableWidth = drawableLeft.getIntrinsicWidth();
				float bodyWidth = textWidth + drawableWidth + drawablePadding;
				// The shift moves everything TextView draws, icon included. For example, width
				// 400, text 150, drawable 40 and padding 10 give a body of 200, so the canvas
				// moves right by 100.
				canvas.translate((getWidth() - bodyWidth) / 2, 0);				
			}
		}
		super.onDraw(canvas);
	}

}
