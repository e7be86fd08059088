/*
 * Shows one goods item. onCreate reads the "commodity" bundle from the intent, sizes the header,
 * image pager, banner, detail area and web view from the screen height, routes every button to
 * onClick, and calls loadData when a connection is reported. loadData, addToCart, followSeller,
 * cancelFollow and updateQuantity each show a ProgressDialog and queue a request on
 * NWApplication's shared queue, handing the dialog to that request's listeners. The details are a
 * pull-down scroll view stacked above a pull-up web view. showButton picks between cart-edit mode,
 * where the bottom bar is hidden, and the normal mode with the bottom bar. Fields read by onClick,
 * such as the URLs, followId, buyerId and goodsId, are not assigned in this file.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.customview.NumView;
import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so a single switch in onClick handles the seller row,
 * the comment row, the three badge images and the four bottom buttons.
 */
public class CommodityDetailsActivity extends Activity implements
		View.OnClickListener {

	ImageView bannerImage;
	AutoScrollViewPager bannerPager;
	RelativeLayout bannerContainer;
	RelativeLayout sellerContainer;
	
	boolean hasLoaded=false;

	int currentPage=0;
	private final int modeDrag = 1;
	/**
	 * scaleBanner copies matrix into savedMatrix before giving matrix a new scale, so savedMatrix
	 * keeps the previous transform.
	 */
	Matrix savedMatrix = new Matrix();
	Matrix startMatrix = new Matrix();
	float imageHeight;
	float imageWidth;
	Matrix matrix = new Matrix();
	float lastScale = 0;
	PointF lastPoint = new PointF();

	ArrayList items;
	PullToRefreshScrollView pullDownScrollView;
	private ScrollView scrollView;
	PullToRefreshWebView pullUpWebView;

	/**
	 * Filled at the start of onCreate, before any size calculation. scaleBanner and the banner
	 * height depend on its widthPixels.
	 */
	private DisplayMetrics metrics;

	ImagePagerAdapter2 imagePagerAdapter;
	CirclePageIndicator pageIndicator;

	ViewPager viewPager;
	ArrayList pagerList;
	MyPagerAdapter pagerAdapter; // 商品图片轮播Adapter

	/* 横向滚动铺货栏 */
	RelativeLayout pagerContainer;

	private RelativeLayout commentLayout;

	LinearLayout detailLayout;

	/**
	 * Taken from the bundle. It is also the first part of the key returned by buildPageKey.
	 */
	String goodsAttrId;
	/**
	 * Bundle.getInt returns 0 when "type" is missing, so an absent type reads as 0.
	 */
	int type = 0;

	NumView numView;
	TextView marketPriceText;
	TextView goodsNameText;
	TextView commentCountText;

	TextView cartText;
	TextView priceText;
	TextView brandText;
	TextView specificationText;
	ImageView goodsImage;

	private ImageView favoriteImage;
	private StarsView starsView;

	boolean isFavorite = false;
	String safeUrl;
	String healthUrl;
	String originUrl;
	String extraUrl;

	WebView webView;

	String promotionsId;
	String pageName;
	String buyerId;
	String buyerLogo;

	int goodsId;

	String followId;

	boolean showButton = true; // 是否显示底栏
	/**
	 * Stays -1 unless showButton is false and the bundle supplies a position. Bundle.getInt yields
	 * 0 for a missing key, so a missing position still passes the "> -1" test and cart_id is read.
	 */
	int cartPosition = -1;

	String cartId;

	/**
	 * Only ever -1 or 2. The value 2 adds a prefix to the page name recorded in onDestroy.
	 */
	int fromType = -1;

	/* 底部按钮 */
	private TextView customServiceButton;
	TextView followButton;
	private TextView cartButton;
	private TextView addCartButton;
	TextView cartCountView;

	/**
	 * Both handlers are built when the activity object is constructed, before onCreate runs, and
	 * each holds a reference to this activity.
	 */
	Handler detailsHandler = new AnimationHandler(this);
	Handler refreshHandler = new DetailMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commodity_details);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		Intent intent = getIntent();
		// getBundleExtra returns null when the intent has no "commodity" extra, and the next line
		// would then throw, so every caller must supply it.
		Bundle bundle = intent.getBundleExtra("commodity");
		goodsAttrId = bundle.getString("goods_attr_id");
		type = bundle.getInt("type");
		promotionsId = bundle.getString("promotions_id");
		// getBoolean defaults to false, so an intent without "showbtn" opens the screen in
		// cart-edit mode.
		showButton = bundle.getBoolean("showbtn");

		// The quantity shown is 1 in normal mode. Only cart-edit mode reads it from the bundle.
		int goodsnum = 1;
		pagerList = new ArrayList();

		if (!showButton) {
			goodsnum = bundle.getInt("goodsnum");
			cartPosition = bundle.getInt("position");
			if (cartPosition > -1) {
				cartId = bundle.getString("cart_id");
			}
		}

		// "from" is read from the intent itself, not from the "commodity" bundle.
		if (getIntent().getIntExtra("from", -1) == 2) {
			fromType = 2;
		}

		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("限时特价");

		TextView moreView = (TextView) findViewById(R.id.goods_more);
		moreView.setText("购买该产品的用户也购买了");
		moreView.setTextSize(17);

		detailLayout = (LinearLayout) findViewById(R.id.main_layout);

		// detailLayout is twice the visible content height, which is the screen height minus the
		// status bar minus the scaled bars. The bars take 86 for the header alone, or 176 when the
		// bottom bar shows as well. For example, a 1920 screen, a 75 status bar and a
		// scaleHeight(86) of 86 give (1920 - 75 - 86) * 2 = 3518, so the scroll part and the web
		// part each get one content height.
		if (!showButton) {
			FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(86)) * 2);
			detailLayout.setLayoutParams(mainParams);
		} else {
			FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(176)) * 2);
			detailLayout.setLayoutParams(mainParams);
		}

		FrameLayout top = (FrameLayout) findViewById(R.id.top_layout);
		LinearLayout.LayoutParams topFrameParams = NWApplication.getInstance()
				.createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86);
		// Keeps the header at the top of its parent LinearLayout.
		topFrameParams.gravity = Gravity.TOP;
		top.setLayoutParams(topFrameParams);
		top.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		/* 返回按钮 */
		ImageView backButton = (ImageView) findViewById(R.id.close);
		FrameLayout.LayoutParams bf = NWApplication.getInstance()
				.createFrameLayoutParams(34, 34);
		// CENTER_VERTICAL and LEFT share no bits, so adding them gives the same value as combining
		// them with OR.
		bf.gravity = Gravity.CENTER_VERTICAL + Gravity.LEFT;
		bf.leftMargin = NWApplication.getInstance().scaleHeight(20);
		backButton.setLayoutParams(bf);
		backButton.setOnClickListener(new CommodityDetailsFinishListener(this));

		FrameLayout backFrame = (FrameLayout) findViewById(R.id.fl);
		backFrame.setPadding(NWApplication.getInstance().scaleHeight(20), 0, 0,
				0);

		/* 商品图片滚动 */
		pagerAdapter = new MyPagerAdapter(this, pagerList);

		viewPager = (ViewPager) findViewById(R.id.pager);

		pagerContainer = (RelativeLayout) findViewById(R.id.goods_pager_layout);

		viewPager.setAdapter(pagerAdapter);

		// pagerList.size() is 0 at this point, and ViewPager raises any limit below 1 to 1.
		viewPager.setOffscreenPageLimit(pagerList.size());

		viewPager.setPageMargin(20);

		viewPager.setOnPageChangeListener(new PageChangeListener3(this));

		// Touches on the whole pager container, not only on the pager, go to
		// ActivityTouchListener.
		pagerContainer.setOnTouchListener(new ActivityTouchListener(this));

		bannerContainer = (RelativeLayout) findViewById(R.id.auto_scroll_layout);

		LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bannerLayoutParams.width = metrics.widthPixels;
		// Default banner size before any image is scaled: full width and five sixths of it in
		// height, using integer division. For example, 1080 wide gives 900 high. scaleBanner later
		// replaces these params.
		bannerLayoutParams.height = (metrics.widthPixels * 5) / 6;
		bannerContainer.setLayoutParams(bannerLayoutParams);

		bannerPager = (AutoScrollViewPager) findViewById(R.id.auto_scroll_pagers);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.circle_pager_indicator);

		sellerContainer = (RelativeLayout) findViewById(R.id.buyer_layout);
		// Left and bottom padding are both scaled by width.
		sellerContainer.setPadding(NWApplication.getInstance().scaleWidth(20), 0, 0,
				NWApplication.getInstance().scaleWidth(20));
		// Clicks here reach the buyer_layout case in onClick.
		sellerContainer.setOnClickListener(this);

		items = new ArrayList();

		pullDownScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_down_to_refresh);

		// Labels go on the end loading layout only, using the "2" strings, and that layout's
		// loading drawable is removed.
		pullDownScrollView.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_refresh_pull_label2));
		pullDownScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_to_refresh_refreshing_label2));
		pullDownScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_to_refresh_release_label2));
		pullDownScrollView.getLoadingLayoutProxy(false, true).setLoadingDrawable(null);

		scrollView = (ScrollView) pullDownScrollView.getRefreshableView();

		pullUpWebView = (PullToRefreshWebView) findViewById(R.id.pull_up_to_refresh);

		// For the web view the start loading layout is used instead, with the "1" strings, so its
		// labels show when pulling at the top of the web content.
		pullUpWebView.getLoadingLayoutProxy(true, false).setPullLabel(
				getString(R.string.pull_to_refresh_pull_label1));
		pullUpWebView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				getString(R.string.pull_to_refresh_refreshing_label1));
		pullUpWebView.getLoadingLayoutProxy(true, false).setReleaseLabel(
				getString(R.string.pull_to_refresh_release_label1));

		webView = pullUpWebView.getRefreshableView();
		// JavaScript is enabled, and pages in this WebView reach the JsBridge object under the
		// global name myObj.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsBridge(this, getApplicationContext()),
				"myObj");
		// SINGLE_COLUMN asks the WebView to fit content to the view width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		bannerImage = (ImageView) findViewById(R.id.image);

		LinearLayout webLayout = (LinearLayout) findViewById(R.id.web_layout);
		// The web container is one content height tall, using the same 86 or 176 deduction as
		// detailLayout, so it fills exactly the second half of detailLayout.
		if (!showButton) {
			webLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(86))));
		} else {
			webLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(176))));
		}

		// In cart-edit mode the bottom bar is hidden, so only the 86 header is deducted from the
		// height.
		if (!showButton) {

			LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(86)));

			pullUpWebView.setLayoutParams(webLayoutParams);

			findViewById(R.id.bottom).setVisibility(View.GONE);

		} else {

			LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(176)));

			pullUpWebView.setLayoutParams(webLayoutParams);

		}

		// ImagePagerTouchListener receives every touch on the inner scroll view.
		scrollView.setOnTouchListener(new ImagePagerTouchListener(this));

		// One listener handles the pull at the bottom of the scroll view and another handles the
		// pull at the top of the web view, and both get this activity.
		pullDownScrollView.setOnRefreshListener(new PullDownListener(this));
		pullUpWebView.setOnRefreshListener(new PullUpListener(this));

		goodsImage = (ImageView) findViewById(R.id.goods_image);
		// 120 by 120 in the design units used by createRelativeLayoutParams. The name below shares
		// the same 120 width.
		RelativeLayout.LayoutParams imageParams = NWApplication.getInstance()
				.createRelativeLayoutParams(120, 120);
		goodsImage.setLayoutParams(imageParams);

		goodsNameText = (TextView) findViewById(R.id.goods_name);
		RelativeLayout.LayoutParams nameParams = NWApplication.getInstance()
				.createRelativeLayoutParams(120, LayoutParams.WRAP_CONTENT);
		nameParams.addRule(RelativeLayout.BELOW, R.id.goods_image);
		goodsNameText.setLayoutParams(nameParams);

		favoriteImage = (ImageView) findViewById(R.id.favorite);
		RelativeLayout.LayoutParams favParams = NWApplication.getInstance()
				.createRelativeLayoutParams(70, 60);
		// The favorite icon is aligned to the left edge of the goods image.
		favParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.goods_image);
		favoriteImage.setLayoutParams(favParams);

		numView = (NumView) findViewById(R.id.goods_quantity);
		// Starts at goodsnum, which is 1 in normal mode, or the bundle value in cart-edit mode (0
		// if that key is missing).
		numView.setNumber(goodsnum);

		// The plus and minus buttons get these listeners only when an existing cart row is being
		// edited, meaning showButton is false and a position was given.
		if (!showButton && cartPosition > -1) {
			numView.getPlus().setOnClickListener(new IncreaseQuantityClickListener(this));
			numView.getMinus().setOnClickListener(new DecreaseQuantityClickListener(this));
		}

		commentLayout = (RelativeLayout) findViewById(R.id.goods_comment_layout);
		commentLayout.setOnClickListener(this);

		starsView = (StarsView) findViewById(R.id.stars_view);
		// Five stars are shown before any rating is loaded.
		starsView.setNumber(5);

		commentCountText = (TextView) findViewById(R.id.goods_comment_count);
		cartText = (TextView) findViewById(R.id.cart_text);
		priceText = (TextView) findViewById(R.id.goods_price);
		marketPriceText = (TextView) findViewById(R.id.goods_market_price);
		brandText = (TextView) findViewById(R.id.goods_brand);
		specificationText = (TextView) findViewById(R.id.goods_specification);

		customServiceButton = (TextView) findViewById(R.id.btn_custom);
		followButton = (TextView) findViewById(R.id.btn_favorite);
		cartButton = (TextView) findViewById(R.id.btn_cart);
		addCartButton = (TextView) findViewById(R.id.btn_add_to_cart);

		cartCountView = (TextView) findViewById(R.id.cart_count);
		// The cart count badge is 30 by 30 and pinned to the top right, 3 from the top and 20 from
		// the right, all scaled by width.
		FrameLayout.LayoutParams cafp = NWApplication.getInstance()
				.createFrameLayoutParams(30, 30);
		cafp.gravity = Gravity.RIGHT;
		cafp.topMargin = NWApplication.getInstance().scaleWidth(3);
		cafp.rightMargin = NWApplication.getInstance().scaleWidth(20);
		cartCountView.setLayoutParams(cafp);

		LinearLayout.LayoutParams btnLayoutParams = NWApplication
				.getInstance().createLinearLayoutParams(128, 90);
		customServiceButton.setLayoutParams(btnLayoutParams);

		// setCompoundDrawables uses the drawable's bounds as given, so each icon gets explicit
		// bounds first. They run from 0 to scaleWidth(40) horizontally and from scaleWidth(10) to
		// scaleHeight(50) vertically.
		Drawable drawable = getResources().getDrawable(
				R.drawable.customer_service);
		drawable.setBounds(0,
				NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),
				NWApplication.getInstance().scaleHeight(50));
		customServiceButton.setCompoundDrawables(null, drawable, null, null);

		// The same variable is reused, but each getDrawable call here yields its own Drawable, so
		// each button keeps its own bounds.
		drawable = getResources().getDrawable(R.drawable.follow);
		drawable.setBounds(0,
							NWApplication.getInstance().scaleWidth(10),
							NWApplication.getInstance().scaleWidth(40),
							NWApplication.getInstance().scaleHeight(50));
		followButton.setCompoundDrawables(null, drawable, null, null);

		drawable = getResources().getDrawable(R.drawable.cart);
		drawable.setBounds(0,
							NWApplication.getInstance().scaleWidth(10),
							NWApplication.getInstance().scaleWidth(40),
							NWApplication.getInstance().scaleHeight(50));
		cartButton.setCompoundDrawables(null, drawable, null, null);

		customServiceButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		addCartButton.setOnClickListener(this);

		// Three 182-wide badges with outer margins of 27 and 20 between them span 27 + 182 + 20 +
		// 182 + 20 + 182 + 27 = 640 design units.
		ImageView s1 = (ImageView) findViewById(R.id.safe);
		LinearLayout.LayoutParams s1Params = NWApplication.getInstance()
				.createLinearLayoutParams(182, 70);
		s1Params.leftMargin = NWApplication.getInstance().scaleWidth(27);
		s1.setLayoutParams(s1Params);

		ImageView s2 = (ImageView) findViewById(R.id.health);
		LinearLayout.LayoutParams s2Params = NWApplication.getInstance()
				.createLinearLayoutParams(182, 70);
		s2Params.leftMargin = NWApplication.getInstance().scaleWidth(20);
		s2Params.rightMargin = NWApplication.getInstance().scaleWidth(20);
		s2.setLayoutParams(s2Params);

		ImageView s3 = (ImageView) findViewById(R.id.from);
		LinearLayout.LayoutParams s3Params = NWApplication.getInstance()
				.createLinearLayoutParams(182, 70);
		s3Params.rightMargin = NWApplication.getInstance().scaleWidth(27);
		s3.setLayoutParams(s3Params);

		// The three badges open their pages in onClick only when the matching URL is non-empty.
		findViewById(R.id.safe).setOnClickListener(this);
		findViewById(R.id.health).setOnClickListener(this);
		findViewById(R.id.from).setOnClickListener(this);

		// Without a connection nothing is loaded and every field stays at its initial value.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Queues a CartNumberRequest while a dialog is shown. c goes both to the request and to the
	 * response listener, and the dialog goes to both listeners.
	 */
	void updateQuantity(int position, int c) {
		ProgressDialog dialog = ProgressDialog.show(this, null, "修改数量...");

		CartNumberRequest cartReq = new CartNumberRequest(this, 1,
				"https://api.shop.example/dataAuth.api.php", new CartNumberResponseListener(
						this, c, dialog), new CartNumberErrorListener(
						this, dialog), c);

		NWApplication.getInstance().addRequest(cartReq);

	}

	/**
	 * Copies v's current params into MarginLayoutParams, sets the top margin to margin and the
	 * bottom margin to the stored height plus margin, then applies the result as FrameLayout
	 * params, so v must sit in a FrameLayout. For a height of 300 and a margin of 40 the margins
	 * become top 40 and bottom 340. With WRAP_CONTENT (-2) the bottom margin would be 38.
	 */
	void setTopMargin(View v, int margin) {
		ViewGroup.MarginLayoutParams delMarParams = new ViewGroup.MarginLayoutParams(
				v.getLayoutParams());
		delMarParams.setMargins(delMarParams.leftMargin, margin,
				delMarParams.rightMargin, delMarParams.height + margin);
		v.setLayoutParams(new FrameLayout.LayoutParams(delMarParams));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		/* 查看店铺 */
		case R.id.buyer_layout:
			// buyerId and buyerLogo are passed as they are in a "buyer" bundle, which includes
			// null when they were never assigned.
			intent = new Intent(this, BuyerInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("buy_hander_id", buyerId);
			bundle.putString("buyer_logo", buyerLogo);
			intent.putExtra("buyer", bundle);
			startActivity(intent);
			break;

		case R.id.goods_comment_layout:
			intent = new Intent(this, CommodityEvaluationActivity2.class);
			// goodsId is an int, so it is 0 until something assigns it.
			intent.putExtra("goods_id", goodsId);
			startActivity(intent);
			break;

		/* 跳转安全报告页面 */
		case R.id.safe:

			// A null or empty URL makes the click do nothing. The same rule applies to the health
			// and origin badges.
			if (safeUrl != null && safeUrl.length() > 0) {
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", safeUrl);
				intent.putExtra("title", "安心报告");
				startActivity(intent);
			}

			break;

		/* 跳转健康营养页面 */
		case R.id.health:

			if (healthUrl != null && healthUrl.length() > 0) {

				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", healthUrl);
				intent.putExtra("title", "健康营养");
				startActivity(intent);

			}

			break;

		/* 跳转全球溯源页面 */
		case R.id.from:

			if (originUrl != null && originUrl.length() > 0) {

				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", originUrl);
				intent.putExtra("title", "全球溯源");
				startActivity(intent);

			}

			break;

		/* 加入购物车 */
		case R.id.btn_add_to_cart:
			// A null uid sends the user to the login screen. Otherwise the network check decides
			// between adding to the cart and showing a toast.
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {

					addToCart();

				} else {
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;

		/* 跳转购物车 */
		case R.id.btn_cart:
			// The flag is set on the instance returned by getMainActivity before the intent is
			// sent. CLEAR_TOP then removes the activities above MainActivity in its task, this
			// screen included.
			NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
			intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		case R.id.btn_custom:
			intent = new Intent(this, CustomServerActivity.class);
			startActivity(intent);
			break;

		/* 收藏店铺 */
		case R.id.btn_favorite:
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {

					// A non-null followId counts as already followed, so the same button cancels
					// the follow. When followId is null it follows instead.
					if (followId != null) {
						cancelFollow();
					} else {

						followSeller();
					}

				} else {
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto-scroll is stopped while the screen is paused and started again in onResume.
		bannerPager.stopAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerPager.startAutoScroll();
	}

	@Override
	protected void onDestroy() {
		/* 百度统计 */
		if (fromType == 2) {
			StatService.onPageEnd(this, "首页" + "/" + pageName);
		} else {
			StatService.onPageEnd(this, pageName);
		}

		super.onDestroy();
	}

	/**
	 * Fits the bitmap to the screen width. scale = widthPixels / bitmap width, and both dimensions
	 * are multiplied by it. A 720 by 480 bitmap on a 1080-wide screen gives scale 1.5 and a 1080
	 * by 720 banner, which replaces the five-sixths size from onCreate.
	 */
	final void scaleBanner(Bitmap bitmap) {

		float scale = (float) metrics.widthPixels / (float) bitmap.getWidth();

		savedMatrix.set(matrix);

		imageHeight = (float) bitmap.getHeight() * scale;

		imageWidth = (float) bitmap.getWidth() * scale;

		// setScale replaces any earlier transform in matrix rather than adding to it.
		matrix.setScale(scale, scale);

		bannerImage.setImageMatrix(matrix);

		LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
				(int) imageWidth, (int) imageHeight);
		// The container gets LinearLayout params because it sits in a LinearLayout, while the
		// pager inside it gets RelativeLayout params. The sizes are truncated to int.
		bannerContainer.setLayoutParams(imageLayoutParams);

		RelativeLayout.LayoutParams autoScrollLayoutParams = new RelativeLayout.LayoutParams(
				(int) imageWidth, (int) imageHeight);
		bannerPager.setLayoutParams(autoScrollLayoutParams);

	}

	/**
	 * Loads the goods details while a dialog is shown. The response and error listeners get both
	 * this activity and the dialog.
	 */
	private void loadData() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "加载数据中...");

		GoodsDetailRequest goodsDetailRequest = new GoodsDetailRequest(this,
				1, "http://api.shop.example/data.api.php", new GoodsDetailResponseListener2(
						this, dialog), new GoodsDetailErrorListener2(this,
						dialog));

		NWApplication.getInstance().addRequest(goodsDetailRequest);

	}

	/**
	 * Follow and cancelFollow each queue their own request type. onClick chooses between them from
	 * followId.
	 */
	private void followSeller() {

		ProgressDialog dialog = ProgressDialog.show(this, null, "关注...");

		FollowRequest fr = new FollowRequest(this, 1,
				"https://api.shop.example/dataAuth.api.php", new FollowResponseListener(this,
						dialog), new FollowErrorListener(this, dialog));

		NWApplication.getInstance().addRequest(fr);

	}

	private void addToCart() {

		// Like the other helpers, this queues the request and returns without waiting, and the
		// listeners receive the dialog.
		ProgressDialog dialog = ProgressDialog.show(this, null, "加入购物车...");

		AddCartRequest4 cartRequest = new AddCartRequest4(this, 1,
				"https://api.shop.example/dataAuth.api.php", new CartResponseListener(this,
						dialog), new CommodityErrorListener(this, dialog));

		NWApplication.getInstance().addRequest(cartRequest);

	}

	/**
	 * Joins goodsAttrId, promotionsId and type with colons. Both String.valueOf and append write a
	 * null as "null", so id "12" with no promotion and type 0 gives "12:null:0".
	 */
	final String buildPageKey() {

		StringBuilder builder = new StringBuilder(String.valueOf(goodsAttrId)).append(":")
				.append(promotionsId).append(":").append(type);

		return builder.toString();

	}

	private void cancelFollow() {

		// Shown until the listeners close it, because nothing in this method dismisses it.
		ProgressDialog dialog = ProgressDialog.show(this, null, "取消关注...");

		CancelFavRequest2 cancelFavRequest = new CancelFavRequest2(this,
				1, "https://api.shop.example/dataAuth.api.php", new DeleteFavResponseListener(
						this, dialog), new CancelFavErrorListener(this, dialog));

		NWApplication.getInstance().addRequest(cancelFavRequest);

	}

}
