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
 * 旧版分类页面右侧：第position个分类的二级分类，点击进入商品列表。
 */
public class GoodsFragment extends Fragment {

	// 分类在分类列表中的位置
	int position;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView gridView = new GridView(getActivity());
		gridView.setNumColumns(3);
		ArrayList<String> names = new ArrayList<String>();
		for (Object item : ((Section) NWApplication.getInstance().getOrderList().get(position)).getItems()) {
			names.add(((Property) item).getName());
		}
		gridView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		gridView.setOnItemClickListener(new GoodsItemClickListener(this));
		return gridView;
	}
}
