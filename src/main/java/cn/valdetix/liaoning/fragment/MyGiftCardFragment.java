/*
 * Shows a paged list through GiftCardAdapter in the main_my_gift_card_fragment layout. The first
 * load of each view shows a progress dialog, while refresh clears the list and loads page 1 again
 * with no dialog. The dialog is kept in the loadingDialog field, not handed to the listeners. The
 * success listener gets the isFirstEntry flag, and the error listener gets only this fragment.
 * Each request goes to the application's request queue.
 */
package cn.valdetix.liaoning.fragment;

import android.annotation.SuppressLint;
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

/**
 * Reached as one shared instance through getInstance.
 */
@SuppressLint("ValidFragment")
public class MyGiftCardFragment extends Fragment {

	GiftCardAdapter adapter ;
	ArrayList items ;
      
    private static MyGiftCardFragment instance = null;
    /**
     * Set only on a first-entry load, so it still holds the most recent first-entry dialog after a
     * refresh.
     */
    ProgressDialog loadingDialog ;
    TextView emptyView ;
    private ListView listView;
    
    int page = 1;
    int pageSize = 1;
    int totalCount = 0 ;
    
    /**
     * Lazy check-then-create with no locking, so it expects calls from a single thread.
     */
    public static MyGiftCardFragment getInstance() {
    	if (instance == null) {
    		instance = new MyGiftCardFragment();
		}
        return instance;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_my_gift_card_fragment, null);
		// A fresh list for each created view, and paging starts over at 1.
		items = new ArrayList();
		page = 1;
	        
        emptyView = (TextView) view.findViewById(R.id.my_coupon_fragment_empty_textView) ;

        listView = (ListView) view.findViewById(R.id.my_coupon_fragment_list_view);
        
        adapter = new GiftCardAdapter(MyGiftCardFragment.this);
        listView.setAdapter(adapter);
        
        // A transparent selector, so tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        if (NetworkUtil.getNetworkType((Context) getActivity()) != 0) {
        	// Passing true marks this as the first entry, so a dialog is shown.
        	loadData(true);
		}else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
		}

		return view;
	}
	
	//响应刷新的消息
    public void refresh()
    {
        // Calls items.clear() directly, so onCreateView must already have run; otherwise items is
        // still null.
        if (NetworkUtil.getNetworkType((Context) getActivity()) != 0)  {
        	items.clear();
        	page = 1;
        	loadData(false);
        }else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
		}
    }
    
    private void loadData(boolean isFirstEntry){	
    	// Only the first entry shows a dialog; a refresh loads silently.
    	if (isFirstEntry) {
    		loadingDialog = ProgressDialog.show(getActivity(), null, "获取数据中...");	
		}
    	
    	// The success listener receives the same flag, so it can tell a first load from a refresh.
    	GiftCardRequest giftCardRequest = new GiftCardRequest(MyGiftCardFragment.this,
				1, // POST
				"https://api.app.example/userAuth.api.php", 
				new GiftCardListListener(this,isFirstEntry), 
				new GiftCardErrorListener(this)
				);
    	NWApplication.getInstance().addRequest(giftCardRequest);
    }
    
}
