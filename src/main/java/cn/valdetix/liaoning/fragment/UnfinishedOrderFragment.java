/*
 * Shows a paged list of orders. onCreateView sets up the list and adapter and, when a network is
 * available, calls loadOrders. loadOrders shows a progress dialog and queues an OrderListRequest2
 * whose response and error listeners both receive that dialog. Returning from request 25 or 26
 * with RESULT_OK resets paging and reloads. OrderRefreshHandler message 0 is cancelled on every
 * reload and on destroy.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Request;

import java.util.ArrayList;
import android.widget.Toast;

public class UnfinishedOrderFragment extends Fragment {
	
	/**
	 * Created in onCreateView, so it is null until the view exists.
	 */
	ArrayList orders;
	private ListView listView;
	OrderListAdapter2 adapter;
    /**
     * Reset to 1 before each reload triggered by an activity result.
     */
    int currentPage = 1; // current display page
    int pageCount = 1; // total page number
    
    Handler handler = new OrderRefreshHandler(this);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list, null);
		orders = new ArrayList();

		listView = (ListView) view.findViewById(R.id.listView1);
        adapter = new OrderListAdapter2(this);
        listView.setAdapter(adapter);
        // A transparent selector hides the default press highlight on rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        // a network type of 0 means no connection
        if (NetworkUtil.getNetworkType(getActivity()) == 0) {
  		  // With no connection no request is made, and the list stays empty until a later reload.
  		  ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
  		} else {
  			loadOrders();
  		}
		
		return view;
	}

    final void loadOrders() {
        // display progress dialog
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "获取数据中...");

        // load list
        final OrderListRequest2 request = new OrderListRequest2(this, Request.Method.POST, "https://api.m.shopapp.example/userAuth.api.php", new OrderListResponseListener2(this, dialog), new OrderListErrorListener2(this, dialog));
        // Queued on the application's shared request queue. Both listeners were handed the dialog
        // created above.
        NWApplication.getInstance().addRequest(request);
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			  case 25:
				  // Codes 25 and 26 are handled identically. The list is emptied and redrawn
				  // empty, paging restarts at 1, and pending handler message 0 is removed before a
				  // fresh load.
				  if (resultCode == getActivity().RESULT_OK) {
					  orders.clear();
					  currentPage = 1;
					  adapter.notifyDataSetChanged();
					  // Removing message 0 first keeps a message queued before the reload from
					  // being handled while it runs.
					  handler.removeMessages(0);
					  loadOrders();
				  }
			  	break;
			  case 26:
				  if (resultCode == getActivity().RESULT_OK) {
					  orders.clear();
					  currentPage = 1;
					  adapter.notifyDataSetChanged();
					  handler.removeMessages(0);
					  loadOrders();
				  }
			  	break;
		  }
	  }
	
	@Override
	public void onDestroy() {
		// Pending message 0 is removed so the handler does not act on the fragment after it is
		// destroyed.
		handler.removeMessages(0);
		super.onDestroy();
	}

}
