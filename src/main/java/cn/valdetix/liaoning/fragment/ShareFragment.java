/*
 * Builds the share page: a title bar with the application's cached bitmap as its background, a
 * back image whose taps go to a ShareClickListener, and a content block with a centred description
 * image. All sizes come from the NWApplication layout helpers.
 */
package cn.valdetix.liaoning.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

public class ShareFragment extends Fragment {
	
	private LinearLayout contentLayout;
	private static ShareFragment instance = null;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_share, null);
		
		FrameLayout backLayout = (FrameLayout)v.findViewById(R.id.title_layout);
		backLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(-1, 86));
		// The same cached bitmap is the title background on the shopping cart page, so both title
		// bars look alike.
		backLayout.setBackgroundDrawable(new BitmapDrawable(super.getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		ImageView backImage = (ImageView)v.findViewById(R.id.back_image);
		backImage.setOnClickListener(new ShareClickListener(this));
		
		contentLayout = (LinearLayout)v.findViewById(R.id.content_share);
		// Replaces any size from the XML with the value the application helper derives from 640 by
		// 779.
		LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(640, 779);
		contentLayout.setLayoutParams(params);
		
		ImageView descriptionText = (ImageView)v.findViewById(R.id.about_us_description_image);
		params = NWApplication.getInstance().createLinearLayoutParams(524, 54);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// The vertical gap is scaled with scaleWidth, not scaleHeight, so it follows screen width.
		params.topMargin = NWApplication.getInstance().scaleWidth(180);
		descriptionText.setLayoutParams(params);
		
		return v;
	}
}
