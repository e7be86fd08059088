/*
 * Handles the page-ad response. On status 1, each entry of data.content becomes a BannerItem in
 * fragment.hotItems and an AnimImageView in the fragment's content layout. Each view starts
 * loading its image and gets an AdItemClickListener. A non-empty page advances fragment.page and
 * needRefresh is set for BannerCallbackListener. Any other status shows the server's msg. The
 * progress dialog is dismissed after both paths, and also after a JSONException.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastHelper;
import cn.valdetix.liaoning.customview.AnimImageView;
import cn.valdetix.liaoning.model.BannerItem;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class HomeAdLoadListener implements Response.Listener<String> {
	private final ProgressDialog progressDialog;

	final HomePageFragment fragment;

	HomeAdLoadListener(HomePageFragment paramHomePageFragment,
			ProgressDialog paramProgressDialog) {
		this.fragment = paramHomePageFragment;
		this.progressDialog = paramProgressDialog;
	}

	@Override
	public void onResponse(String paramString) {
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			// A missing status makes getInt throw JSONException, which skips straight to
			// dismissing the dialog.
			int i = localJSONObject.getInt("status");
			if (i == 1) {
				JSONArray localJSONArray = localJSONObject.getJSONObject("data")
						.getJSONArray("content");
				// The title section is added only once, before the first ad
				if ((this.fragment.hotItems.size() == 0)
						&& (localJSONArray.length() > 0)) {
					View localView = this.fragment.getActivity()
							.getLayoutInflater()
							.inflate(R.layout.item_home_title, null);
					this.fragment.contentLayout = ((LinearLayout) localView
							.findViewById(R.id.home_v_layout));
					this.fragment.listContainer.addView(localView);
				}
				for (int i1 = 0; i1 < localJSONArray.length(); i1++) {
					// Read before the add, so it is the index the new item receives. Example: with
					// 3 items loaded, a page of 2 gets indexes 3 and 4.
					int i2 = this.fragment.hotItems.size();
					JSONObject localJSONObject2 = localJSONArray
							.getJSONObject(i1);
					BannerItem localBannerItem = new BannerItem();
					localBannerItem
							.setContent(localJSONObject2.getString("content"));
					localBannerItem.setTag(localJSONObject2.getString("tag"));
					localBannerItem
							.setValue(localJSONObject2.getString("value"));
					this.fragment.hotItems.add(localBannerItem);
					AnimImageView localAnimImageView = new AnimImageView(
							this.fragment.getActivity());
					LinearLayout.LayoutParams localLayoutParams = NWApplication
							.getInstance().createLinearLayoutParams(-1, 245);
					localLayoutParams.topMargin = this.fragment.dpToPx(5);
					localAnimImageView.setLayoutParams(localLayoutParams);
					localAnimImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					this.fragment.contentLayout.addView(localAnimImageView);
					// This lets BannerCallbackListener.onReset replay the animation on ad images
					// as well as floor images.
					this.fragment.pendingItems.add(localAnimImageView);
					this.fragment.updateFlags(localAnimImageView);
					// default_image is shown while the image loads and also if the load fails.
					ImageLoader.ImageListener localImageListener = ImageLoader
							.getImageListener(localAnimImageView,
									R.drawable.default_image,
									R.drawable.default_image);
					NWApplication.getInstance().getImageLoader()
							.get(localBannerItem.getImageUrl(), localImageListener);
					localAnimImageView
							.setOnClickListener(new AdItemClickListener(this,
									i2));
				}
				// An empty page leaves page unchanged, so the next request asks for the same page
				// again.
				if (localJSONArray.length() > 0)
					this.fragment.page = 1 + this.fragment.page;
				// Set even when the page was empty.
				this.fragment.needRefresh = true;
			} else {
				String str = localJSONObject.getString("msg");
				ToastHelper.makeToast(this.fragment.getActivity(), str, Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException localJSONException) {
			// Items and views added before a failing entry stay in place.
			localJSONException.printStackTrace();
		}
		this.progressDialog.dismiss();
	}
}
