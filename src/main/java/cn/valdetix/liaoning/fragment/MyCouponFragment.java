/*
 * Shows a paged list through CouponAdapter in the main_my_coupon_fragment layout. Each new view
 * resets items and page, then loads when a network is present. refresh clears the list and loads
 * page 1 again. Each load shows a progress dialog and queues one request on the application's
 * request queue, with listeners that receive both this fragment and the dialog. Fields are
 * package-private, so other classes in this package can reach them.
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

public class MyCouponFragment extends Fragment {

	CouponAdapter adapter ;
	ArrayList items ;
	private ListView listView;
	
    private static MyCouponFragment instance = null;

    TextView emptyView ;
    
    int page = 1;
    int lastPage = 1;
    int totalCount = 0 ;
    
    /**
     * Lazy check-then-create with no locking, so it expects calls from a single thread.
     */
    public static MyCouponFragment getInstance() {
    	if (instance == null) {
    		instance = new MyCouponFragment();
		}
        return instance;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_my_coupon_fragment, null);
		// A fresh list for each created view, and paging starts over at 1.
		items = new ArrayList();
		page = 1;
	        
        emptyView = (TextView) view.findViewById(R.id.my_coupon_fragment_empty_textView) ;

        listView = (ListView) view.findViewById(R.id.my_coupon_fragment_list_view);
        
        adapter = new CouponAdapter(MyCouponFragment.this);
        listView.setAdapter(adapter);
        
        // A transparent selector, so tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        // Offline, only a toast is shown; refresh is the way to load later.
        if (NetworkUtil.getNetworkType((Context) getActivity()) != 0) {
        	loadData();
		}else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
		}

		return view;
	}
	
	public void refresh()
	{
	    // Reloads only after onCreateView has set items and adapter. Before that, with a network
	    // present, the call does nothing and shows no toast.
	    if (NetworkUtil.getNetworkType(getActivity()) != 0)
	    {
	      if ((items != null) && (adapter != null))
	      {
	        this.items.clear();
	        this.page = 1;
	        // Notifying before the reload makes the list show empty while the new request runs.
	        this.adapter.notifyDataSetChanged();
	        this.loadData();
	      }
	    }else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
	    }
	}
	
	final void loadData(){
		// Each call shows a new progress dialog and hands it to both listeners; this method does
		// not dismiss it.
		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		CouponRequest couponRequest = new CouponRequest(MyCouponFragment.this, 
				1, // POST
				"https://api.app.example/userAuth.api.php",
				new CouponListListener(this,progressDialog), 
				new CouponErrorListener(this,progressDialog)
				);
		NWApplication.getInstance().addRequest(couponRequest);

	}
}
