/*
 * Shows a contact list grouped by section, where each NoteBookItem's itemId is its section key and
 * a header appears on the first row of each run of equal keys. The constructor builds positions,
 * which maps each section label to the index of the first item whose itemId equals the label in
 * lower case. getPositions exposes this map for jumping to a section. Items must already be
 * ordered so that equal keys sit next to each other.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.NoteBookItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录列表adapter
 */
public class SectionedListAdapter extends BaseAdapter {
	private Context context;
	List items;
	Map positions;
	String[] sections;
	private SectionViewHolder holder;

	public SectionedListAdapter(Context context, List items, String[] sections) {
		this.context = context;
		this.items = items;
		this.sections = sections;
		positions = new HashMap();
		// Sections with no matching item get no entry. For sections A and B and itemIds a, a, b at
		// indexes 0 to 2, the map is A→0 and B→2.
		for (int i = 0; i < sections.length; ++i) {
			for (int j = 0; j < items.size(); ++j) {
				if (((NoteBookItem) items.get(j)).itemId
						.equals(sections[i].toLowerCase())) {
					positions.put(sections[i], j);
					break;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		try {
			if (convertView == null) {
				holder = new SectionViewHolder(this);
				view = LayoutInflater.from(context).inflate(
						R.layout.notebook_list_item, null);
				holder.titleText = (TextView) view
						.findViewById(R.id.title_text_view);
				holder.subtitleText = (TextView) view
						.findViewById(R.id.subtitle_text_view);
				holder.divider = view.findViewById(R.id.top_divider);
				holder.sectionText = (TextView) view
						.findViewById(R.id.header_text_view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (SectionViewHolder) view.getTag();
			}
			NoteBookItem item = (NoteBookItem) items.get(position);
			holder.titleText.setText(item.name);
			// The literal text "null" in number means there is no number, so the mobile is shown
			// instead.
			if (item.number.equals("null")) {
				holder.subtitleText.setText(item.mobile);
			} else {
				holder.subtitleText.setText(item.number);
			}
			String curSection = item.itemId;
			// A single space as the previous key forces a header on row 0, as long as no itemId
			// equals it.
			String prevSection = " ";
			if (position - 1 >= 0) {
				prevSection = ((NoteBookItem) this.items.get(position - 1)).itemId;
			}
			if (!prevSection.equals(curSection)) {
				holder.sectionText.setVisibility(View.VISIBLE);
				holder.sectionText.setText(curSection.toUpperCase());
			} else {
				holder.sectionText.setVisibility(View.GONE);
			}
			return view;
		} catch (OutOfMemoryError oomError) {
			Runtime.getRuntime().gc();
			return view;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	public Map getPositions() {
		return this.positions;
	}
}
