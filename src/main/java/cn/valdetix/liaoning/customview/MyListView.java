/*
 * Measures the same way as MyGridView: the height spec becomes an AT_MOST bound too large to
 * reach, so ListView measures every row and reports their total height.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for use inside a ScrollView (which would otherwise
 * give it the height of one row).
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size inside the 30 bits a MeasureSpec leaves for it, since
        // Integer.MAX_VALUE would spill into the mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Makes the list's height follow its rows (see onMeasure), also when rows are added later; a
     * fixed height from the layout is dropped.
     */
    public void setListViewHeightBasedOnChildren(MyListView listView) {
        // Acts on the list passed in, which need not be this one; a list without layout params yet
        // is left as it is.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(params);
        }
    }
}
