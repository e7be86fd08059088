/*
 * Hosts the buy-now flow: a top bar with a back button and a container that first gets
 * BuyNowPrepareFragment. Pause and resume are reported to Baidu StatService, and the Back key
 * finishes the activity.
 */
package cn.valdetix.liaoning;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.valdetix.liaoning.fragment.BuyNowPrepareFragment;

import com.baidu.mobstat.StatService;

public class BuyNowActivity extends FragmentActivity {
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fragment_buy_now);
	FrameLayout layout = (FrameLayout)findViewById(R.id.titleflyout);
	layout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
	layout.setBackgroundDrawable(new BitmapDrawable(this.getResources(),NWApplication.getInstance().getCachedBitmapA()));
	
	ImageView btnBack = (ImageView)findViewById(R.id.button_back);
	btnBack.setOnClickListener(new BuyNowBackClickListener(this));
	
	// The fragment is added only on a fresh start; after recreation the fragment manager puts back
	// the one it saved.
	if (savedInstanceState == null) {
	BuyNowPrepareFragment bnpf = BuyNowPrepareFragment.getInstance();
	getSupportFragmentManager().beginTransaction()
	.add(R.id.fragment_contents, bnpf, "BuyNowPrepareFragment")
	.addToBackStack("BuyNowPrepareFragment")
	.commit();
	}
}
	@Override
	public void onBackPressed() {
		// Finishing here skips the back stack, so the fragment entry added in onCreate is never
		// popped by Back.
		this.finish();
	}

}
