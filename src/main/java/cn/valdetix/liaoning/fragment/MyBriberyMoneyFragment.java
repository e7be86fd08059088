/*
 * Shows a paged list through BriberyMoneyAdapter. Each new view starts from an empty list and page
 * 1. When a network is present, loadData shows a progress dialog and queues one request on the
 * application's request queue. The request and both of its listeners receive this fragment. The
 * list, adapter, empty-view and paging fields are package-private, so other classes in this
 * package can reach them.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class MyBriberyMoneyFragment extends Fragment {
	
	BriberyMoneyAdapter adapter ;
	ArrayList items ;
	private ListView listView;
	
    /**
     * Shared singleton; each new view starts again from an empty list and page 1.
     */
    private static MyBriberyMoneyFragment instance = null;

    TextView emptyView ;
    
    int page = 1;
    int lastPage = 1;
    int totalCount = 0 ;
    
    /**
     * Lazy check-then-create with no locking, so it expects calls from a single thread.
     */
    public static MyBriberyMoneyFragment getInstance() {
    	if (instance == null) {
    		instance = new MyBriberyMoneyFragment();
		}
        return instance;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the main_my_coupon_fragment layout and its view ids.
		View view = inflater.inflate(R.layout.main_my_coupon_fragment, null);
		// A fresh list for each created view, so rows gathered for an earlier view are dropped.
		items = new ArrayList();
		page = 1;
	        
        emptyView = (TextView) view.findViewById(R.id.my_coupon_fragment_empty_textView) ;

        listView = (ListView) view.findViewById(R.id.my_coupon_fragment_list_view);
        
        adapter = new BriberyMoneyAdapter(MyBriberyMoneyFragment.this);
        listView.setAdapter(adapter);
        
        // A transparent selector, so tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        // Offline, only a toast is shown, and nothing in this class tries again later.
        if (NetworkUtil.getNetworkType((Context) getActivity()) != 0) {
        	loadData();
		}else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
		}

		return view;
	}
	
	final void loadData(){
		// The dialog is shown before the request is queued and is passed to both listeners; this
		// method does not dismiss it.
		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		BriberyMoneyRequest briberyMoneyRequest = new BriberyMoneyRequest(MyBriberyMoneyFragment.this, 
				1, // POST
				"https://api.app.example/userAuth.api.php",
				new BriberyMoneyListener(this,progressDialog), 
				new BriberyMoneyErrorListener(this,progressDialog)
				);
		NWApplication.getInstance().addRequest(briberyMoneyRequest);
	}
}
