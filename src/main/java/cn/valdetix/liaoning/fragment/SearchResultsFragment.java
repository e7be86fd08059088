/*
 * Shows the search results page by inflating its layout with no root view; it sets no listeners
 * and holds no data.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdetix.liaoning.R;

/*
 * 搜索结果页面
 */
public class SearchResultsFragment extends Fragment {
	
	private static SearchResultsFragment instance = null;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_search_results, null);
		
		return v;
	}

}
