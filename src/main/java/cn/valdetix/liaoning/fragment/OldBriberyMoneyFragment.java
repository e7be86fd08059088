/*
 * Shows a paged list through BriberyMoneyAdapter2 in the fragment_old_coupon layout, with no
 * empty-state view. Each new view starts from an empty list and page 1, and loads when a network
 * is present. loadData shows a progress dialog, then queues one request on the application's
 * request queue whose two listeners receive this fragment and that dialog. Fields are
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
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import java.util.ArrayList;
import android.graphics.Color;

public class OldBriberyMoneyFragment extends Fragment {
	
	BriberyMoneyAdapter2 adapter ;
	ArrayList items ;
	private ListView listView;
	
    /**
     * Singleton; each new view starts again from page 1.
     */
    private static OldBriberyMoneyFragment instance = null;
         
    int page = 1;
    int lastPage = 1;
    
    /**
     * Lazy check-then-create with no locking, so it expects calls from a single thread.
     */
    public static OldBriberyMoneyFragment getInstance() {
    	if (instance == null) {
    		instance = new OldBriberyMoneyFragment();
		}
        return instance;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_old_coupon, null);
		// A fresh list for each created view, so rows gathered for an earlier view are dropped.
		items = new ArrayList();
		page = 1;
	        
        listView = (ListView) view.findViewById(R.id.my_coupon_fragment_list_view);
        
        adapter = new BriberyMoneyAdapter2(OldBriberyMoneyFragment.this);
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
		// The dialog is shown before the request is queued and is handed to both listeners; this
		// method does not dismiss it.
		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
		BriberyMoneyRequest2 briberyMoneyRequest2 = new BriberyMoneyRequest2(OldBriberyMoneyFragment.this,
				1, // POST
				"https://api.app.example/userAuth.api.php",
				new OldBriberyListListener(this,progressDialog), 
				new BriberyMoneyErrorListener2(this,progressDialog)
				);
		NWApplication.getInstance().addRequest(briberyMoneyRequest2);
	}
}
