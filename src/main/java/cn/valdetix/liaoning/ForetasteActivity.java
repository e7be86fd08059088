/*
 * Shows a list of tasting items. onCreate sets up the header, the back button and a ListView
 * backed by ForetasteAdapter. It then fetches the list from the server only when a network is
 * present; otherwise it shows a toast and leaves the list unloaded. The request's success and
 * error listeners receive this activity and the progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;

import java.util.ArrayList;

import cn.valdetix.liaoning.util.NetworkUtil;

public class ForetasteActivity extends StatActivity {

	private ListView listView;
	private ImageView backImage;
	ForetasteAdapter adapter;
	ArrayList<cn.valdetix.liaoning.model.Profile> items;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foodlist);
		android.widget.FrameLayout topFrame=(android.widget.FrameLayout)findViewById(R.id.topFrame);
		topFrame.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT,86));
		topFrame.setBackgroundDrawable(new BitmapDrawable(this.getResources(), NWApplication.getInstance().getCachedBitmapA()));
		backImage=(ImageView)findViewById(R.id.backview);
		backImage.setOnClickListener(new ForetasteBackClickListener(this));
		items=new ArrayList();
		listView=(ListView)findViewById(R.id.main_list);
		adapter=new ForetasteAdapter(this);
		listView.setAdapter(adapter);
		// A fully transparent selector hides the default highlight when a row is pressed.
		listView.setSelector(new ColorDrawable(0x00000000));
		listView.setOnItemClickListener(new ForetasteItemClickListener(this));
		// A network type of 0 is taken to mean no connection; any other value triggers the load.
		if(NetworkUtil.getNetworkType(getApplicationContext())!=0)
		{
			loadFoodList();
		}
		else
		{
			ToastUtil.makeToast(this.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void loadFoodList()
	{
		// The dialog is shown before the request is queued so the same instance reaches both
		// listeners.
		final ProgressDialog loading = ProgressDialog.show(ForetasteActivity.this,"","加载数据中...");		
		ForetasteRequest foodRequest = new ForetasteRequest(ForetasteActivity.this,   
                Request.Method.POST,
                "http://api.m.service.example/data.api.php",
                new ForetasteListListener(ForetasteActivity.this,loading),
                new ForetasteErrorListener(ForetasteActivity.this,loading)); 
		NWApplication.getInstance().addRequest(foodRequest);		
	}
}
