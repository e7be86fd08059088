/*
 * Shows a paged list through GiftCardAdapter2 in the fragment_old_gift_card layout. The first load
 * of each view shows a progress dialog, while refresh clears the list and loads page 1 again with
 * no dialog. The dialog is kept in the loadingDialog field rather than passed to the listeners.
 * The success listener gets the isFirstEntry flag, and the error listener gets only this fragment.
 * Each request is queued on the application's request queue.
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

public class OldGiftCardFragment extends Fragment {

	GiftCardAdapter2 adapter ;
	ArrayList items ;
	private ListView listView;
      
    private static OldGiftCardFragment instance = null;
    /**
     * Set only on a first-entry load, so it still holds the most recent first-entry dialog after a
     * refresh.
     */
    ProgressDialog loadingDialog ;
    
    int page = 1;
    int lastPage = 1;
    
    /**
     * Lazy check-then-create with no locking, so it expects calls from a single thread.
     */
    public static OldGiftCardFragment getInstance() {
    	if (instance == null) {
    		instance = new OldGiftCardFragment();
		}
        return instance;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_old_gift_card, null);
		// A fresh list for each created view, and paging starts over at 1.
		items = new ArrayList();
		page = 1;
	        
        listView = (ListView) view.findViewById(R.id.my_coupon_fragment_list_view);
        
        adapter = new GiftCardAdapter2(OldGiftCardFragment.this);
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
        if (NetworkUtil.getNetworkType((Context) getActivity()) != 0)  {
        	// Calls items.clear() directly, so onCreateView must already have run; otherwise items
        	// is still null.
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
    	GiftCardRequest2 giftCardRequest2 = new GiftCardRequest2(OldGiftCardFragment.this,
				1, // POST
				"https://api.app.example/userAuth.api.php", 
				new GiftCardResponseListener(this,isFirstEntry), 
				new GiftCardErrorListener2(this)
				);
    	NWApplication.getInstance().addRequest(giftCardRequest2);
    }
    
}
