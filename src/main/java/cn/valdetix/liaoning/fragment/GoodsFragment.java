/*
 * Builds the grid in code each time onCreateView runs, with no layout file. Each cell shows a
 * Property name, and taps go to GoodsItemClickListener.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Property;
import cn.valdetix.liaoning.model.Section;

import java.util.ArrayList;

/**
 * Grid of the sub-categories of one category section (position in the application's category
 * list, set by the fragment that shows it); a tap opens that sub-category's goods list.
 */
public class GoodsFragment extends Fragment {

	// 分类在列表中的位置
	int position;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ArrayList names = new ArrayList();
		// position must be set before onCreateView, since it is used directly as the index into
		// getOrderList().
		ArrayList items = ((Section) NWApplication.getInstance().getOrderList()
				.get(position)).getItems();
		for (int i = 0; i < items.size(); i++) {
			// Names keep the order of the section's items, so grid cell i stands for items.get(i).
			names.add(((Property) items.get(i)).getName());
		}
		GridView gridView = new GridView(getActivity());
		gridView.setNumColumns(3);
		gridView.setAdapter(new ArrayAdapter(getActivity(),
				android.R.layout.simple_list_item_1, names));
		gridView.setOnItemClickListener(new GoodsItemClickListener(this));
		return gridView;
	}
}
