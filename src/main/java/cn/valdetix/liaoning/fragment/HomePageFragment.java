/*
 * Builds the shop home page: a title bar with province and search buttons, a banner pager sized to
 * the screen width, and a container for list sections. Home data is requested on creation when
 * online, or again from the reload button. Choosing a new province clears every cached list,
 * resets paging and reloads. Page statistics start and end with visibility and pause/resume, and
 * the banner's auto-scroll stops and starts in the same steps. Floor images flash as they scroll
 * into view, tracked by top and bottom flags on each AnimImageView. Sign-in, points dialogs and
 * push-driven navigation messages are also started from here.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.SearchActivity;
import cn.valdetix.liaoning.SelectProvinceActivity2;
import cn.valdetix.liaoning.ToastUtil;
import cn.valdetix.liaoning.adapter.ImagePagerAdapter3;
import cn.valdetix.liaoning.customview.AnimImageView;
import cn.valdetix.liaoning.customview.HomePageScrollView;
import cn.valdetix.liaoning.model.ItemGroup;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.baidu.mobstat.StatService;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class HomePageFragment extends Fragment implements View.OnClickListener {
	/**
	 * The cached data lists are cleared together when the province changes.
	 */
	ArrayList shelfItems;

	ArrayList couponItems;

	ArrayList hotItems;

	ArrayList<ArrayList> tags;

	HomePageScrollView scrollView;

	int loadCount = 0;

	int errorCount = 0;

	int dataVersion = 0;

	// 是否正在执行任务
	boolean running = false;

	// 是否活动状态
	boolean resumed = true;

	// 上次更新时间
	long lastUpdate = 0;

	int page = 1;

	ArrayList pendingItems;

	ItemGroup featuredGroup;

	// 实例
	private static HomePageFragment instance = null;

	/**
	 * Creates one shared instance on the first call and returns it afterwards; the public
	 * constructor can still make others.
	 */
	public static HomePageFragment getInstance() {
		if (instance == null) {
			instance = new HomePageFragment();
		}
		return instance;
	}

	/**
	 * The collections are allocated here so they are non-null before any view exists, for example
	 * when onActivityResult clears them.
	 */
	public HomePageFragment() {
		shelfItems = new ArrayList();
		couponItems = new ArrayList();
		hotItems = new ArrayList();
		pendingItems = new ArrayList();
		featuredGroup = new ItemGroup();
		tags = new ArrayList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_home_page, null);
		// The metrics must be filled before the banner sizing below and before fitBitmapToWidth,
		// since both divide or multiply by widthPixels.
		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		LinearLayout titleLayout = (LinearLayout) view
				.findViewById(R.id.layout_title);
		// Sizes are given in the app's own units and converted by the NWApplication helpers.
		titleLayout.setLayoutParams(NWApplication.getInstance()
				.createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86));
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		loadingLayout = (FrameLayout) view.findViewById(R.id.layout_loading);
		reloadText = (TextView) view.findViewById(R.id.text_reload);
		locationText = (TextView) view.findViewById(R.id.button_location);
		LinearLayout.LayoutParams locationParams = NWApplication.getInstance()
				.createLinearLayoutParams(120, 68);
		locationParams.gravity = Gravity.CENTER_VERTICAL;
		locationText.setLayoutParams(locationParams);
		locationText.setText(NWApplication.getInstance().getPrefs().getProvince());
		Drawable provinceDrawable = getResources().getDrawable(
				R.drawable.province);
		// Bounds are required because setCompoundDrawables draws using the drawable's current
		// bounds, not its intrinsic size.
		provinceDrawable.setBounds(0, 0, NWApplication.getInstance()
				.scaleWidth(32), NWApplication.getInstance().scaleHeight(35));
		locationText.setCompoundDrawables(null, provinceDrawable, null, null);

		provinceButton = (ImageView) view.findViewById(R.id.button_province);
		LinearLayout.LayoutParams layoutParams = NWApplication.getInstance()
				.createLinearLayoutParams(210, 40);
		layoutParams.leftMargin = NWApplication.getInstance().scaleWidth(100);
		layoutParams.rightMargin = NWApplication.getInstance().scaleWidth(100);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		provinceButton.setLayoutParams(layoutParams);
		provinceButton.setOnClickListener(this);

		LinearLayout.LayoutParams searchParams = NWApplication.getInstance()
				.createLinearLayoutParams(120, 70);
		searchParams.gravity = Gravity.CENTER_VERTICAL;
		TextView searchText = (TextView) view.findViewById(R.id.button_search);
		searchText.setLayoutParams(searchParams);
		Drawable searchDrawable = getResources().getDrawable(R.drawable.search);
		searchDrawable.setBounds(0, 0, NWApplication.getInstance()
				.scaleWidth(35), NWApplication.getInstance().scaleHeight(35));
		searchText.setCompoundDrawables(null, searchDrawable, null, null);
		searchText.setOnClickListener(this);

		// 广告横幅设置
		bannerLayout = (RelativeLayout) view.findViewById(R.id.layout_banner);
		LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bannerParams.width = displayMetrics.widthPixels;
		// The banner keeps a 32:15 aspect ratio with integer division: a 1080 px wide screen gives
		// 1080*15/32 = 506 px.
		bannerParams.height = displayMetrics.widthPixels * 15 / 32;
		bannerLayout.setLayoutParams(bannerParams);
		bannerPager = (AutoScrollViewPager) view
				.findViewById(R.id.pager_banner);
		pageIndicator = (CirclePageIndicator) view
				.findViewById(R.id.indicator_banner);

		gridItems = new ArrayList();

		scrollView = (HomePageScrollView) view
				.findViewById(R.id.scroll_banner);
		scrollView.setOnBorderListener(new BannerCallbackListener(this));
		bannerImage = (ImageView) view.findViewById(R.id.img_banner);
		scrollView.setOnTouchListener(new NoOpTouchListener(this));

		listContainer = (LinearLayout) view
				.findViewById(R.id.layout_home_page_list_container);

		view.findViewById(R.id.button_location).setOnClickListener(this);
		reloadText.setOnClickListener(this);

		// When offline, the reload text is shown in place of the loading area, so the user can
		// retry through onClick.
		if (NetworkUtil.getNetworkType(getActivity()) != 0) {
			loadHomeData();
		} else {
			reloadText.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			ToastUtil.makeToast(getActivity(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_location:
			// Request code 33 is the one onActivityResult checks before refreshing the province.
			startActivityForResult(new Intent(getActivity(),
					SelectProvinceActivity2.class), 33);
			break;
		case R.id.text_reload:
			loadHomeData();
			break;
		case R.id.button_search:
			startActivity(new Intent(getActivity(), SearchActivity.class));
			break;
		default:
			break;
		}
	}

	// 标记为非活动状态
	@Override
	public void onDestroy() {
		resumed = false;
		super.onDestroy();
	}

	// 根据显示状态开始或结束页面统计
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Statistics follow visibility: a page start when shown, a page end when hidden.
			StatService.onPageStart(getActivity(), "HomepageFragment");
		} else {
			StatService.onPageEnd(getActivity(), "HomepageFragment");
		}
	}

	// 结束页面统计并停止Banner轮播
	@Override
	public void onPause() {
		// The page end is only recorded when the main activity reports this fragment as current,
		// so pausing while another tab is shown does not close a page.
		if (NWApplication.getInstance().getMainActivity().currentFragmentName == "HomepageFragment") {
			StatService.onPageEnd(getActivity(), "HomepageFragment");
		}
		// Auto-scroll stops here and restarts in onResume, so the pager does not advance while off
		// screen.
		bannerPager.stopAutoScroll();
		super.onPause();
	}

	// 开始页面统计并启动Banner轮播
	@Override
	public void onResume() {
		super.onResume();
		if (NWApplication.getInstance().getMainActivity().currentFragmentName == "HomepageFragment") {
			StatService.onPageStart(getActivity(), "HomepageFragment");
		}
		bannerPager.startAutoScroll();
	}

	/**
	 * Scales the bitmap to the screen width: scale = screen width / bitmap width, so a 720x300
	 * image on a 1080 px screen gives 1.5 and becomes 1080x450. The old matrix is saved first, and
	 * both the banner layout and the pager are resized to the scaled size.
	 */
	void fitBitmapToWidth(Bitmap image) {
		float scale = (float) displayMetrics.widthPixels / image.getWidth();
		prevMatrix.set(imageMatrix);
		scaledHeight = image.getHeight() * scale;
		scaledWidth = image.getWidth() * scale;
		imageMatrix.setScale(scale, scale);
		bannerImage.setImageMatrix(imageMatrix);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) scaledWidth, (int) scaledHeight);
		bannerLayout.setLayoutParams(params);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(int) scaledWidth, (int) scaledHeight);
		bannerPager.setLayoutParams(params2);
	}

	boolean hidden = false;

	int offset = 0;

	ImagePagerAdapter3 pagerAdapter;

	private final int mode = 1;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 33:
			// All cached lists are cleared and page is reset to 1 before reloading, so the new
			// province's data is not mixed with the old. The adapter is notified so the pager
			// drops its stale pages.
			if (resultCode == Activity.RESULT_OK) {
				// 设置值
				locationText.setText(NWApplication.getInstance().getPrefs()
						.getProvince());
				bannerPager.stopAutoScroll();// 停止Banner轮播
				// 清空数据缓存
				listContainer.removeAllViews();
				pendingItems.clear();
				hotItems.clear();
				shelfItems.clear();
				couponItems.clear();
				tags.clear();
				gridItems.clear();
				page = 1;
				needRefresh = true;
				if (pagerAdapter != null) {
					pagerAdapter.notifyDataSetChanged();
				}
				loadHomeData();
			}
			break;
		default:
			break;
		}
	}

	private DisplayMetrics displayMetrics;

	// 广告Banner区域布局
	RelativeLayout bannerLayout;

	// 首页列表容器
	LinearLayout listContainer;

	// 广告列表区域（首次加载广告时创建）
	LinearLayout contentLayout;

	// Layout加载区域
	FrameLayout loadingLayout;

	// 定位地址
	private TextView locationText;

	// 重新加载按钮
	TextView reloadText;

	// 选择省份
	private ImageView provinceButton;

	// 顶部Banner轮播图
	ImageView bannerImage;

	AutoScrollViewPager bannerPager;

	CirclePageIndicator pageIndicator;

	ArrayList gridItems;

	float scaledWidth;

	float scaledHeight;

	/**
	 * Holds a copy of imageMatrix from before the most recent fitBitmapToWidth call.
	 */
	Matrix prevMatrix = new Matrix();

	Matrix matrix = new Matrix();

	Matrix imageMatrix = new Matrix();

	float scale = 0f;

	PointF lastPoint = new PointF();

	PromotionPagerAdapter helper;

	/**
	 * Starts true and is set true again on a province change.
	 */
	boolean needRefresh = true;

	Handler bannerHandler = new AnimationHandler(this);

	Handler searchHandler = new TimerHandler(this);

	// 加载首页数据
	private void loadHomeData() {
		// Called at creation, from the reload button and after a province change; the response is
		// handled by HomeDataListener.
		HomePageRequest request = new HomePageRequest(
				this,
				com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new HomeDataListener(this),
				new HomePageErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	// 首页Banner资源
	void loadData(final boolean scroll) {
		// Requests the banner ads; results go to HomePageResponseListener.
		PageAdRequest request = new PageAdRequest(
				this,
				com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new HomePageResponseListener(
						this),
				new HomeErrorListener(
						this));
		NWApplication.getInstance().addRequest(request);
	}

	// 获取数据
	final void fetchData() {
		// The progress dialog is handed to both listeners; this method does not dismiss it.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null,
				"获取数据中...");
		PageAdRequest2 request = new PageAdRequest2(this,
				com.android.volley.Request.Method.POST,
				"http://api.m.shop.example/data.api.php",
				new HomeAdLoadListener(this, dialog),
				new HomeLoadErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	// 接收页面跳转类型消息的处理器
	private Handler menuHandler = new AdActionHandler(this);

	/**
	 * Reads the stored push type, link and link type and passes the last two under the keys "id"
	 * and "attrtype". Types 1 to 10 are sent with what equal to the type, so type 3 sends what =
	 * 3. Any other type sends nothing.
	 */
	final void sendCategoryMessage() {
		int pageType = NWApplication.getInstance().getPrefs().getPushType();
		int value = NWApplication.getInstance().getPrefs().getPushLink();
		int value2 = NWApplication.getInstance().getPrefs().getPushLinkType();
		Message msg = menuHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt("id", value);
		bundle.putInt("attrtype", value2);
		msg.setData(bundle);
		switch (pageType) {
		case 1:
			msg.what = 1;
			menuHandler.sendMessage(msg);
			break;
		case 2:
			msg.what = 2;
			menuHandler.sendMessage(msg);
			break;
		case 3:
			msg.what = 3;
			menuHandler.sendMessage(msg);
			break;
		case 4:
			msg.what = 4;
			menuHandler.sendMessage(msg);
			break;
		case 5:
			msg.what = 5;
			menuHandler.sendMessage(msg);
			break;
		case 6:
			msg.what = 6;
			menuHandler.sendMessage(msg);
			break;
		case 7:
			msg.what = 7;
			menuHandler.sendMessage(msg);
			break;
		case 8:
			msg.what = 8;
			menuHandler.sendMessage(msg);
			break;
		case 9:
			msg.what = 9;
			menuHandler.sendMessage(msg);
			break;
		case 10:
			msg.what = 10;
			menuHandler.sendMessage(msg);
			break;
		}
	}

	AnimImageView floorImage1;

	AnimImageView floorImage2;

	AnimImageView floorImage3;

	AnimImageView floorImage4;

	AnimImageView floorImage5;

	AnimImageView floorImage6;

	AnimImageView floorImage7;

	AnimImageView floorImage8;

	AnimImageView floorImage9;

	AnimImageView floorImage10;

	LinearLayout footerLayout;

	/**
	 * Sets the flags from the current position without animating. The visible band runs from 0 to
	 * screen height minus scaleWidth(100). A top inside the band clears both flags, and a top
	 * below it marks the image as waiting below. A top at or above 0 leaves the flags unchanged.
	 */
	void updateFlags(AnimImageView imageView) {
		int[] location = new int[2];
		imageView.getLocationInWindow(location);
		int x = location[0];
		int y = location[1];
		int maxHeight = NWApplication.getInstance().getScreenHeight()
				- NWApplication.getInstance().scaleWidth(100);
		// 顶部位于可见区域内时清除标记
		if (y > 0 && y < maxHeight) {
			imageView.setTopFlag(false);
			imageView.setBottomFlag(false);
		} else if (y >= maxHeight) {
			imageView.setTopFlag(false);
			imageView.setBottomFlag(true);
		}
	}

	// 根据位置播放动画并更新标记
	void animateImage(AnimImageView imageView) {
		int[] location = new int[2];
		imageView.getLocationInWindow(location);
		int x = location[0];
		int y = location[1];
		int maxHeight = NWApplication.getInstance().getScreenHeight()
				- NWApplication.getInstance().scaleWidth(100);
		// 顶部进入可见区域
		if (y > 0 && y < maxHeight && imageView.isBottomFlag()) {
			imageView.setBottomFlag(false);
			imageView.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.flash));
		} else if (y >= maxHeight) {
			imageView.setBottomFlag(true);
		}
		int bottom = y + imageView.getHeight();
		// 底部进入可见区域
		if (bottom > 0 && bottom < maxHeight && imageView.isTopFlag()) {
			imageView.setTopFlag(false);
			imageView.startAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.flash));
		} else if (bottom < 0) {
			imageView.setTopFlag(true);
		}
	}

	// 签到
	final void signIn() {
		// The progress dialog is passed to both listeners, which receive the sign-in result or
		// error.
		ProgressDialog dialog = ProgressDialog.show(getActivity(), null,
				"签到...");
		SignInRequest request = new SignInRequest(this,
				com.android.volley.Request.Method.POST,
				"https://api.m.shop.example/dataAuth.api.php", new SignInResultListener(this,
						dialog), new SignInErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	Dialog signDialog;

	/**
	 * Builds a full-screen transparent dialog showing the point total, for example "您共有120积分" for
	 * 120 points. Tapping the background or the confirm button goes to listeners that receive the
	 * dialog. The dialog is returned without being shown, so the caller must show it.
	 */
	Dialog showPointsDialog(final int points) {
		final Dialog dialog = new Dialog(getActivity(),
				R.style.MyTransparentAlertDialog);
		dialog.setContentView(R.layout.dialog_points);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// 左右填充
		params.width = NWApplication.getInstance().getScreenWidth();
		// 上下填充
		params.height = NWApplication.getInstance().getScreenHeight();

		window.setAttributes(params);
		LinearLayout scrollView = (LinearLayout) dialog
				.findViewById(R.id.layout_banner);
		scrollView.setOnClickListener(new DismissDialogClickListener(this,
				dialog));

		FrameLayout wrapperLayout = (FrameLayout) dialog
				.findViewById(R.id.layout_point_layout_wrapper);
		LinearLayout.LayoutParams wrapperParams = NWApplication.getInstance()
				.createLinearLayoutParams(640, 606);
		wrapperLayout.setLayoutParams(wrapperParams);

		TextView pointsText = (TextView) dialog
				.findViewById(R.id.text_points_title);
		pointsText.setPadding(0,
				NWApplication.getInstance().scaleHeight(520), 0, 0);

		TextView confirmText = (TextView) dialog
				.findViewById(R.id.text_confirm);
		LinearLayout.LayoutParams confirmParams = NWApplication.getInstance()
				.createLinearLayoutParams(336, 121);
		confirmParams.gravity = Gravity.CENTER_HORIZONTAL;
		confirmParams.topMargin = NWApplication.getInstance().scaleHeight(40);
		confirmText.setLayoutParams(confirmParams);
		confirmText
				.setOnClickListener(new PointDialogClickListener(this, dialog,
						points));

		TextView pointsText2 = (TextView) dialog
				.findViewById(R.id.text_points_num);
		pointsText2.setText("您共有" + points + "积分");

		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		dialog.setOnDismissListener(new DialogDismissFlagListener(this));
		return dialog;
	}

	// 是否正在显示数据
	public boolean getRunning() {
		return running;
	}

	public void dismissSignDialog() {
		// Guards against a dialog that was never created or is already hidden.
		if (signDialog != null && signDialog.isShowing()) {
			signDialog.dismiss();
		}
	}

	// dp转px
	int dpToPx(int dp) {
		// Converts using the screen density; at density 2.0, 10 dp becomes 20 px, and fractions
		// are truncated by the int cast.
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, displayMetrics);
		return px;
	}

}
