/*
 * Hosts the red-packet screens: a top bar with a close button, two tab labels with left and right
 * indicators, and a fragment container that first gets MyBriberyMoneyFragment. Tab clicks go to
 * listener objects that receive this activity, and pause and resume are reported to Baidu
 * StatService.
 */
package cn.valdetix.liaoning;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdetix.liaoning.fragment.MyBriberyMoneyFragment;

import com.baidu.mobstat.StatService;

public class BriberyMoneyActivity extends FragmentActivity {
	TextView myBriberyTab;
	TextView sentBriberyTab;
	ImageView indicatorLeft;
	ImageView indicatorRight;
	
	@Override
	protected void onPause() {
		super.onPause();
		// The paired onPause and onResume calls let StatService measure time on this page.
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
	setContentView(R.layout.fragment_briberymoney);
	
	FrameLayout layout = (FrameLayout)findViewById(R.id.topbarlayout);
	layout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
	layout.setBackgroundDrawable(new BitmapDrawable(this.getResources(),NWApplication.getInstance().getCachedBitmapA()));
	
	ImageView close = (ImageView)findViewById(R.id.button_back);
	close.setOnClickListener(new BriberyMoneyCloseListener(this));
	
	myBriberyTab = (TextView)findViewById(R.id.text_tab1);
	sentBriberyTab = (TextView)findViewById(R.id.text_tab2);
	indicatorLeft = (ImageView)findViewById(R.id.iv_indicator_left);
	indicatorRight = (ImageView)findViewById(R.id.iv_indicator_right);
	
	myBriberyTab.setOnClickListener(new BriberyTabClickListener(this));
	sentBriberyTab.setOnClickListener(new OldBriberyTabClickListener(this));
	
	// On recreation the fragment manager restores the fragment itself, so adding it again would
	// put a second copy in the container.
	if (savedInstanceState == null) {
	MyBriberyMoneyFragment mbmf = MyBriberyMoneyFragment.getInstance();
	getSupportFragmentManager().beginTransaction()
	.add(R.id.fragment_contents, mbmf, "MyBriberyMoneyFragment")
	.addToBackStack("MyBriberyMoneyFragment")
	.commit();
	}
	
}
	@Override
	public void onBackPressed() {
		// The base class is skipped so Back closes the activity at once instead of first removing
		// the fragment.
		this.finish();
	}

}
