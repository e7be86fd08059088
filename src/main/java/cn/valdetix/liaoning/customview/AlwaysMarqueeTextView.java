/*
 * A TextView that always reports itself as focused. A layout that sets marquee ellipsizing on it
 * therefore keeps scrolling without real input focus.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView{
    /*** Constructor
* @see android.widget.TextView#TextView(android.content.Context)
*/
public AlwaysMarqueeTextView(Context context) {
super(context);
}
/*** Constructor
* @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet)
*/
public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
super(context, attrs);
}
/*** Constructor
* @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet, int)
*/
public AlwaysMarqueeTextView(Context context, AttributeSet attrs,
int defStyle) {
super(context, attrs, defStyle);
}
/**
 * Only code that asks isFocused sees this answer. Actual focus changes and key dispatch are still
 * handled by TextView as usual.
 */
@Override
public boolean isFocused() {
return true;
}
}
