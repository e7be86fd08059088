/*
 * A RelativeLayout that inflates its own title and value views in onFinishInflate and shows the
 * name of a selected Property from an untyped item list. setItems sets the title and shows the
 * first item, setItemPosition shows any item, and reset returns to item 0. buildPopup creates a
 * PopupWindow holding a ListView backed by a CustomSpinnerAdapter built from this view. The two
 * listeners are only stored here, to be read by that adapter and by the click listeners. Only the
 * two-argument constructor exists, so the view must come from XML for its children to exist.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.Property;

import java.util.ArrayList;

public class CustomSpinnerView extends RelativeLayout {

    private TextView titleText;
    /**
     * Null until onFinishInflate runs. setItems and setItemPosition dereference it, so they must
     * not be called before inflation finishes.
     */
    TextView valueText;
    RelativeLayout container;
    PopupWindow popupWindow;

    OnActionListener titleListener;
    OnPositionSelectedListener itemListener;

    /**
     * Raw list whose elements are cast to Property when shown, so any other element type throws
     * ClassCastException. setItems keeps the caller's list reference rather than copying it.
     */
    ArrayList items = new ArrayList();
    /**
     * Changed only by setItemPosition. setItems shows item 0 without resetting this value.
     */
    int itemPosition;

    public CustomSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list leaves the previously shown value text in place.
     */
    public void setItems(String title, ArrayList items){
        titleText.setText(title);
        this.items = items;
        if (items.size() > 0) {
            valueText.setText(((Property) items.get(0)).getName());
        }
    }

    public void setItemPosition(int position){
        itemPosition = position;
        // position must lie within 0..size-1, or get throws IndexOutOfBoundsException.
        // itemListener is not called here.
        valueText.setText(((Property)items.get(position)).getName());
    }

    /**
     * Goes back to the first item without telling the item listener.
     */
    public void reset() {
        if (items.size() > 0) {
            setItemPosition(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflating with this as the root attaches the layout's views as children of this view,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_view, this);

        titleText = (TextView) findViewById(R.id.spinner_title_text);
        valueText = (TextView) findViewById(R.id.spinner_value_text);
        container = (RelativeLayout) findViewById(R.id.container);
        // The default click behaviour; bindClick replaces it, because a view keeps only one click
        // listener.
        container.setOnClickListener(new SpinnerToggleListener(this));
    }

    public void bindClick() {
        container.setOnClickListener(new SpinnerNoOpListener(this));
    }

    /**
     * Each call builds a fresh view, adapter and window and overwrites popupWindow. A window
     * already showing is not dismissed here.
     */
    final void buildPopup() {
        // 加载弹出菜单布局
        LayoutInflater factory = LayoutInflater.from(getContext());
        final View textEntryView = factory.inflate(
                R.layout.custom_spinner_popup_menu, null);

        ListView listView = (ListView) textEntryView.findViewById(R.id.listView);
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this);
        // 向listView添加页脚view
        ImageView imageView = new ImageView(getContext());
        // A 100-pixel footer (raw pixels, not scaled) that leaves blank space below the last row.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // The footer is added before setAdapter, which older Android releases require for footers
        // to appear.
        listView.addFooterView(imageView);
        listView.setAdapter(adapter);

        // The window spans the full screen width and full height and is created non-focusable.
        popupWindow = new PopupWindow(textEntryView, NWApplication.getInstance().getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT, false);
    }

    public PopupWindow getPopupWindow() {
        // Null until buildPopup has run.
        return popupWindow;
    }

    public void setOnPopItemListener(OnPositionSelectedListener onPopItemListener) {
        itemListener = onPopItemListener;
    }

    public void setOnTitleListener(OnActionListener titleListener) {
        this.titleListener = titleListener;
    }
}
