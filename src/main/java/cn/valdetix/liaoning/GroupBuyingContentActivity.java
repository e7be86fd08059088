/*
 * Shows a group-buying goods detail screen. onCreate reads the "group" bundle, sizes the banner,
 * scroll area, web view and bottom bar from the screen height, and wires each button either to
 * onClick or to a small listener class built around this activity. Network work follows one
 * pattern in loadData, followGoods, addToCart, cancelFollow and updateQuantity: show a
 * ProgressDialog, build a request with a success and an error listener, and queue it through
 * NWApplication. The upper scroll view and the lower web view are pull-to-refresh containers
 * stacked in a content layout two screens tall. onClick reads followId, buyerId and the three
 * report URLs, which this class never assigns itself.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.customview.NumView;
import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.customview.TimeTextView2;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import android.widget.Toast;

public class GroupBuyingContentActivity extends Activity implements View.OnClickListener {

	private ImageView badgeView;
	private ScrollView scrollView;
	private TextView serviceButton; // 客服
	private TextView homeButton; // 首页
	private TextView cartButton; // 加入购物车
	TextView followButton; // 关注
	TextView cartCountView;
	TextView countView;
	TextView priceView;
	TextView sellerView;
	TextView commentView;
	TextView titleView;
	TextView originalPriceView;
	TextView stockView;
	TextView salesView;
	AutoScrollViewPager bannerPager;
	ImageView posterImage;
	ImageView goodsImage;
	CirclePageIndicator pageIndicator;
	LinearLayout contentLayout;
	RelativeLayout bannerContainer;
	RelativeLayout buyerContainer;
	private RelativeLayout evaluationContainer;
	PullToRefreshScrollView pullScrollView;
	ArrayList commentList;
	WebView webView;
	PullToRefreshWebView pullWebView;
	ProgressDialog progressDialog;
	ImagePagerAdapter2 imageAdapter;
	private StarsView starsView;

	TimeTextView2 countdownView;
	ArrayList pagerItems;
	RelativeLayout pagerContainer;
	ViewPager viewPager;
	MyPagerAdapter pagerAdapter;

	String infoUrl;
	String healthUrl; // 健康营养
	String reportUrl; // 安心报告
	String traceUrl; // 全球溯源
	String buyerId;
	String buyerLogo;
	String followId;
	int goodsId;
	NumView numView;

	/**
	 * Set by scaleImageToScreen to the bitmap's size after scaling, and zero until that method
	 * runs.
	 */
	float scaledWidth;
	float scaledHeight;
	boolean initialized = false;
	int pageIndex = 0;
	int type;
	String promotionsId;
	String goodsAttrId;
	boolean attended = false;
	private DisplayMetrics displayMetrics;
	String cartId;
	/**
	 * True by default. It is false when the bundle's showbtn flag is false, the cart-entry path:
	 * the bottom bar is hidden, the quantity comes from goodsnum and the smaller 86 height reserve
	 * is used.
	 */
	boolean showButton = true;
	private final int kind = 1;
	/**
	 * -1 means no cart row was passed. Only a value above -1 reads cart_id and enables the
	 * quantity buttons.
	 */
	int cartPosition = -1;

	String pageName;

	/**
	 * savedMatrix receives a copy of imageMatrix before each rescale in scaleImageToScreen.
	 * imageMatrix is the one applied to posterImage.
	 */
	Matrix savedMatrix = new Matrix();
	Matrix tempMatrix = new Matrix();
	Matrix imageMatrix = new Matrix();
	float scale = 0;
	PointF midPoint = new PointF();

	/**
	 * Both handlers and every listener object created below are given this activity, so they can
	 * reach its fields and methods.
	 */
	Handler uiHandler = new ImageScaleHandler(this);
	Handler timerHandler = new JsMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupbuyingcontent);
		displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The intent must carry a bundle under "group". Without one, getBundleExtra returns null
		// and the next line throws.
		Bundle bundle = getIntent().getBundleExtra("group");
		goodsAttrId = bundle.getString("goods_attr_id");
		type = bundle.getInt("type");
		promotionsId = bundle.getString("promotions_id");
		showButton = bundle.getBoolean("showbtn");
		// The quantity defaults to 1 and is replaced from goodsnum only on the cart-entry path.
		int goodsNum = 1;
		pagerItems = new ArrayList();
		if (!showButton) {
			goodsNum = bundle.getInt("goodsnum");
			cartPosition = bundle.getInt("position");
			// cart_id is read only when a cart position was passed; otherwise cartId stays null.
			if (cartPosition > -1)
				cartId = bundle.getString("cart_id");
		}

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("购买该产品的用户也购买了");
		titleText.setTextSize(17);

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);

		// The content area is two screen-heights tall, minus the status bar and a scaled
		// bottom reserve. The reserve is 86 when the bottom bar is hidden and 176 when it is
		// shown. For a screen height of 1920, a status bar of 0 and scaleHeight(176) of 264,
		// the height is 2 * 1656 = 3312.
		if (!showButton) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 2 * (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(86)));
			contentLayout.setLayoutParams(layoutParams);
		} else {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 2 * (NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication
							.getInstance().scaleHeight(176)));
			contentLayout.setLayoutParams(layoutParams);
		}

		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		// The title bar gets the value 86, the same value subtracted as the bottom reserve when
		// the bottom bar is hidden.
		LinearLayout.LayoutParams layoutParamsA = NWApplication.getInstance()
				.createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 86);
		layoutParamsA.gravity = Gravity.TOP;
		titleLayout.setLayoutParams(layoutParamsA);
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		ImageView backView = (ImageView) findViewById(R.id.back_view);
		FrameLayout.LayoutParams layoutParamsB = NWApplication.getInstance()
				.createFrameLayoutParams(34, 34);
		layoutParamsB.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		layoutParamsB.leftMargin = NWApplication.getInstance().scaleHeight(20);
		backView.setLayoutParams(layoutParamsB);
		backView.setOnClickListener(new FinishClickListener3(this));

		countdownView = (TimeTextView2) findViewById(R.id.countdown_view);

		pagerAdapter = new MyPagerAdapter(this, pagerItems);
		viewPager = (ViewPager) findViewById(R.id.pager);
		pagerContainer = (RelativeLayout) findViewById(R.id.pager_container);
		viewPager.setAdapter(pagerAdapter);
		// pagerItems is still empty at this point, so the limit passed is 0, which ViewPager
		// raises to its minimum of 1.
		viewPager.setOffscreenPageLimit(pagerItems.size());
		viewPager.setPageMargin(20);
		viewPager.setOnPageChangeListener(new PageChangeListener4(this));
		pagerContainer.setOnTouchListener(new ForwardTouchListener2(this));

		bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
		LinearLayout.LayoutParams layoutParamsC = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The banner starts as a full-width box five-sixths as tall as it is wide: a width of 1080
		// gives a height of 900. scaleImageToScreen later resizes it to the poster's aspect ratio.
		layoutParamsC.width = displayMetrics.widthPixels;
		layoutParamsC.height = displayMetrics.widthPixels * 5 / 6;
		bannerContainer.setLayoutParams(layoutParamsC);

		bannerPager = (AutoScrollViewPager) findViewById(R.id.banner_pager);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
		buyerContainer = (RelativeLayout) findViewById(R.id.goods_buyer_container);
		buyerContainer.setPadding(
				NWApplication.getInstance().scaleWidth(20),
				0,
				0,
				NWApplication.getInstance().scaleWidth(20));
		buyerContainer.setOnClickListener(this);

		commentList = new ArrayList();

		pullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_scrollview);
		// getLoadingLayoutProxy(false, true) addresses only the end loading layout, so these
		// labels appear when pulling up past the bottom of the scroll view.
		pullScrollView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up));
		pullScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_label2));
		pullScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_release));
		pullScrollView.getLoadingLayoutProxy(false, true).setLoadingDrawable(null);
		scrollView = (ScrollView) pullScrollView.getRefreshableView();

		pullWebView = (PullToRefreshWebView) findViewById(R.id.pull_webview);
		// For the web view only the start loading layout is relabelled, so the two containers
		// respond to opposite pull directions.
		pullWebView.getLoadingLayoutProxy(true, false).setPullLabel(
				getString(R.string.pull_down));
		pullWebView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				getString(R.string.pull_label));
		pullWebView.getLoadingLayoutProxy(true, false).setReleaseLabel(
				getString(R.string.pull_release2));

		webView = (WebView) pullWebView.getRefreshableView();
		// JavaScript must be enabled for page scripts to reach the JsBridge2 object, which is
		// exposed to them under the name myObj.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JsBridge2(this,
				getApplicationContext()), "myObj");
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		posterImage = (ImageView) findViewById(R.id.banner_image);
		LinearLayout webViewLayout = (LinearLayout) findViewById(R.id.webview_layout);

		// The web view slot is one screen height minus the status bar and the same 86 or 176
		// reserve, which is half the content layout's height. With the numbers in the comment
		// above, it is 1656.
		if (!showButton) {
			webViewLayout
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, NWApplication
									.getInstance().getScreenHeight()
									- NetworkUtil.getStatusBarHeight(this)
									- NWApplication.getInstance()
											.scaleHeight(86)));
		} else {
			webViewLayout
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, NWApplication
									.getInstance().getScreenHeight()
									- NetworkUtil.getStatusBarHeight(this)
									- NWApplication.getInstance()
											.scaleHeight(176)));
		}

		// pullWebView gets the same height as its slot. On the cart-entry path the bottom bar
		// linear_bottom is also removed from the layout, which is why that path reserves only 86.
		if (!showButton) {
			LinearLayout.LayoutParams layoutParamsD = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this)
							- NWApplication.getInstance().scaleHeight(86));
			pullWebView.setLayoutParams(layoutParamsD);
			findViewById(R.id.linear_bottom).setVisibility(View.GONE);
		} else {
			LinearLayout.LayoutParams layoutParamsD = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, NWApplication.getInstance()
							.getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this)
							- NWApplication.getInstance().scaleHeight(176));
			pullWebView.setLayoutParams(layoutParamsD);
		}

		// Touches on the inner scroll view go to ImageZoomTouchListener3, while the two refresh
		// listeners handle the pulls configured above.
		scrollView.setOnTouchListener(new ImageZoomTouchListener3(this));
		pullScrollView.setOnRefreshListener(new PullDownRefreshListener2(this));

		pullWebView.setOnRefreshListener(new PullUpRefreshListener2(this));

		goodsImage = (ImageView) findViewById(R.id.goods_image);
		RelativeLayout.LayoutParams layoutParamsE = NWApplication
				.getInstance().createRelativeLayoutParams(120, 120);
		goodsImage.setLayoutParams(layoutParamsE);

		titleView = (TextView) findViewById(R.id.goods_title);
		RelativeLayout.LayoutParams layoutParamsF = NWApplication
				.getInstance().createRelativeLayoutParams(120,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsF.addRule(RelativeLayout.BELOW, R.id.goods_image);
		titleView.setLayoutParams(layoutParamsF);

		badgeView = (ImageView) findViewById(R.id.badge_view);
		RelativeLayout.LayoutParams layoutParamsG = NWApplication
				.getInstance().createRelativeLayoutParams(70, 60);
		layoutParamsG.addRule(RelativeLayout.ALIGN_LEFT, R.id.goods_image);
		badgeView.setLayoutParams(layoutParamsG);

		numView = (NumView) findViewById(R.id.num_view);
		numView.setNumber(goodsNum);
		// 从购物车进入时才能修改数量
		if (!showButton && cartPosition > -1) {
			// Only here does this class attach listeners to numView's plus and minus buttons.
			numView.getPlus().setOnClickListener(
					new IncreaseQuantityListener2(this));
			numView.getMinus().setOnClickListener(
					new DecreaseQuantityListener2(this));
		}

		evaluationContainer = (RelativeLayout) findViewById(R.id.evaluation_container);
		evaluationContainer.setOnClickListener(this);

		starsView = (StarsView) findViewById(R.id.stars_view);
		// The rating shown is always set to 5 here.
		starsView.setNumber(5);
		originalPriceView = (TextView) findViewById(R.id.original_price);
		commentView = (TextView) findViewById(R.id.comment_view);
		priceView = (TextView) findViewById(R.id.price_view);
		sellerView = (TextView) findViewById(R.id.seller_view);
		countView = (TextView) findViewById(R.id.count_view);
		stockView = (TextView) findViewById(R.id.stock_view);
		salesView = (TextView) findViewById(R.id.sales_view);
		serviceButton = (TextView) findViewById(R.id.service_button);
		followButton = (TextView) findViewById(R.id.follow_button);
		homeButton = (TextView) findViewById(R.id.home_button);
		cartButton = (TextView) findViewById(R.id.cart_button);
		cartCountView = (TextView) findViewById(R.id.cart_count_view);
		FrameLayout.LayoutParams layoutParamsH = NWApplication.getInstance()
				.createFrameLayoutParams(30, 30);
		layoutParamsH.gravity = Gravity.RIGHT;
		layoutParamsH.topMargin = NWApplication.getInstance().scaleWidth(3);
		layoutParamsH.rightMargin = NWApplication.getInstance().scaleWidth(20);
		cartCountView.setLayoutParams(layoutParamsH);
		LinearLayout.LayoutParams layoutParamsI = NWApplication.getInstance()
				.createLinearLayoutParams(128, 90);
		serviceButton.setLayoutParams(layoutParamsI);
		// setCompoundDrawables uses the drawable's existing bounds and draws nothing without them.
		// Each icon therefore gets explicit bounds: left 0, top scaleWidth(10), right
		// scaleWidth(40) and bottom scaleHeight(50), which mixes width and height scaling.
		Drawable d1 = getResources().getDrawable(R.drawable.button_custom);
		d1.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40), NWApplication
						.getInstance().scaleHeight(50));
		serviceButton.setCompoundDrawables(null, d1, null, null);
		Drawable d2 = getResources().getDrawable(R.drawable.button_follow);
		d2.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40), NWApplication
						.getInstance().scaleHeight(50));
		followButton.setCompoundDrawables(null, d2, null, null);
		Drawable d3 = getResources().getDrawable(R.drawable.button_home);
		d3.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40), NWApplication
						.getInstance().scaleHeight(50));
		homeButton.setCompoundDrawables(null, d3, null, null);
		serviceButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);

		ImageView reportView = (ImageView) findViewById(R.id.report_view);
		LinearLayout.LayoutParams layoutParamsJ = NWApplication.getInstance()
				.createLinearLayoutParams(182, 70);
		layoutParamsJ.leftMargin = NWApplication.getInstance().scaleWidth(27);
		reportView.setLayoutParams(layoutParamsJ);

		ImageView healthView = (ImageView) findViewById(R.id.health_view);
		LinearLayout.LayoutParams layoutParamsK = NWApplication.getInstance()
				.createLinearLayoutParams(182, 70);
		layoutParamsK.leftMargin = NWApplication.getInstance().scaleWidth(20);
		layoutParamsK.rightMargin = NWApplication.getInstance().scaleWidth(20);
		healthView.setLayoutParams(layoutParamsK);

		ImageView traceView = (ImageView) findViewById(R.id.trace_view);
		LinearLayout.LayoutParams layoutParamsL = NWApplication.getInstance()
				.createLinearLayoutParams(182, 70);
		layoutParamsL.rightMargin = NWApplication.getInstance()
				.scaleWidth(27);
		traceView.setLayoutParams(layoutParamsL);

		findViewById(R.id.report_view).setOnClickListener(this);
		findViewById(R.id.health_view).setOnClickListener(this);
		findViewById(R.id.trace_view).setOnClickListener(this);
		// A network type of 0 is treated as no connection. The data request is skipped and a
		// "network not connected" toast is shown, so the views keep their layout defaults.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0)
			loadData();
		else
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a blocking dialog and queues a CartNumChangeRequest that carries quantity. The dialog
	 * is handed to both listeners so either outcome can dismiss it, and the success listener also
	 * receives quantity.
	 */
	void updateQuantity(final int resId, int quantity) {
		ProgressDialog progressDialog = ProgressDialog.show(this, null, "修改数量...");
		CartNumChangeRequest request = new CartNumChangeRequest(this,
				1,
				"https://api.shop.example/dataAuth.api.php", new CartNumChangeListener(this,
						quantity, progressDialog),
				new CartNumChangeErrorListener(this, progressDialog), quantity);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * The copy is built from a value typed as ViewGroup.LayoutParams, so Java picks the overload
	 * that copies only width and height. leftMargin and rightMargin therefore read back as 0, and
	 * any earlier margins are dropped.
	 */
	void setViewTopMargin(View view, int topMargin) {
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
				view.getLayoutParams());
		// The bottom margin becomes the view's height plus topMargin: a height of 100 and a
		// topMargin of 30 give a bottom margin of 130.
		params.setMargins(params.leftMargin, topMargin, params.rightMargin,
				params.height + topMargin);
		// The result is wrapped in FrameLayout.LayoutParams, whose gravity starts unset, so any
		// gravity the view had before is not carried over.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				params);
		view.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id. Ids not listed reach no case and do nothing.
		switch (v.getId()) {
		// 买家
		case R.id.goods_buyer_container:
			// Passes buyerId and buyerLogo to BuyerInfoActivity inside a bundle named "buyer";
			// buyerId travels under the key buy_hander_id.
			Intent intent = new Intent(this, BuyerInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("buy_hander_id", buyerId);
			bundle.putString("buyer_logo", buyerLogo);
			intent.putExtra("buyer", bundle);
			startActivity(intent);
			break;

		// 评论
		case R.id.evaluation_container:
			Intent intentB = new Intent(this, CommodityEvaluationActivity2.class);
			intentB.putExtra("goods_id", goodsId);
			startActivity(intentB);
			break;

		// 安心报告
		case R.id.report_view:
			// Each report button opens CommodityWebActivity only when its URL is non-null and
			// non-empty. Otherwise the tap is ignored without feedback.
			if (reportUrl != null && reportUrl.length() > 0) {
				Intent reportIntent = new Intent(this, CommodityWebActivity.class);
				reportIntent.putExtra("url", reportUrl);
				reportIntent.putExtra("title", "安心报告");
				startActivity(reportIntent);
			}
			break;

		// 健康营养
		case R.id.health_view:
			if (healthUrl != null && healthUrl.length() > 0) {
				Intent healthIntent = new Intent(this, CommodityWebActivity.class);
				healthIntent.putExtra("url", healthUrl);
				healthIntent.putExtra("title", "健康营养");
				startActivity(healthIntent);
			}
			break;

		// 溯源
		case R.id.trace_view:
			if (traceUrl != null && traceUrl.length() > 0) {
				Intent traceIntent = new Intent(this, CommodityWebActivity.class);
				traceIntent.putExtra("url", traceUrl);
				traceIntent.putExtra("title", "全球溯源");
				startActivity(traceIntent);
			}
			break;

		// 客服
		case R.id.service_button:
			startActivity(new Intent(this, CustomServerActivity.class));
			break;

		// 关注
		case R.id.follow_button:
			// A null uid means no login, so LoginActivity starts instead, and the user must tap
			// again afterwards. With a uid and a network type other than 0, a non-null followId
			// sends the cancel request and a null one sends the follow request.
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
					if (followId != null)
						cancelFollow();
					else
						followGoods();
				} else
					ToastUtil.makeToast(getApplicationContext(),
							"网络未连接！", Toast.LENGTH_SHORT).show();
			} else {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}
			break;

		// 首页
		case R.id.home_button:
			// The flag is set on the MainActivity instance before starting it, so getMainActivity
			// must return non-null or this line throws. CLEAR_TOP removes activities above an
			// existing MainActivity in the task, including this one.
			NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
			Intent intentHome = new Intent(this, MainActivity.class);
			intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentHome);
			break;

		// 加入购物车
		case R.id.cart_button:
			// Uses the same login and network checks as the follow button before calling
			// addToCart.
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
					addToCart();
				} else
					ToastUtil.makeToast(getApplicationContext(),
							"网络未连接！", Toast.LENGTH_SHORT).show();
			} else {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
			}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerPager.stopAutoScroll();
		StatService.onPageEnd(this, pageName);
	}

	@Override
	public void onResume() {
		// onResume also runs right after onCreate, so the banner scrolls from its first display.
		super.onResume();
		bannerPager.startAutoScroll();
	}

	/**
	 * Scales the poster so its width fills the screen, keeping its aspect ratio. A 540x300 bitmap
	 * on a 1080 screen gives a scale of 2.0 and a size of 1080x600. The previous matrix is saved
	 * first, and the new scale replaces the existing one, anchored at the top-left corner.
	 */
	final void scaleImageToScreen(Bitmap bitmap) {
		// Because this is float division, a bitmap width of 0 gives an infinite scale rather than
		// an exception.
		float scale = (float) displayMetrics.widthPixels / bitmap.getWidth();
		savedMatrix.set(imageMatrix);

		scaledHeight = bitmap.getHeight() * scale;
		scaledWidth = bitmap.getWidth() * scale;
		imageMatrix.setScale(scale, scale);
		posterImage.setImageMatrix(imageMatrix);

		// bannerContainer and bannerPager both take the scaled size truncated to int, for example
		// 1080 by 600 for a 540 by 300 bitmap on a 1080-wide screen.
		LinearLayout.LayoutParams layoutParamsA = new LinearLayout.LayoutParams(
				(int) scaledWidth, (int) scaledHeight);
		bannerContainer.setLayoutParams(layoutParamsA);

		RelativeLayout.LayoutParams layoutParamsB = new RelativeLayout.LayoutParams(
				(int) scaledWidth, (int) scaledHeight);
		bannerPager.setLayoutParams(layoutParamsB);
	}

	private void loadData() {
		// The dialog is kept in the progressDialog field rather than handed to the listeners;
		// followGoods and addToCart use the same field. updateQuantity and cancelFollow pass
		// theirs directly instead.
		progressDialog = ProgressDialog.show(this, null, "加载数据中...");
		GoodsInfoRequest3 request = new GoodsInfoRequest3(
				this, 1, "http://api.shop.example/data.api.php",
				new GoodsDetailListener2(this),
				new GoodsDetailErrorListener3(this));
		NWApplication.getInstance().addRequest(request);
	}

	private void followGoods() {
		progressDialog = ProgressDialog.show(this, null, "关注中...");
		FavoriteAddRequest request = new FavoriteAddRequest(
				this, 1,
				"https://api.shop.example/dataAuth.api.php", new FavoriteResultListener(this),
				new FavoriteErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	private void addToCart() {
		progressDialog = ProgressDialog.show(this, null, "加入购物车...");
		AddCartRequest7 request = new AddCartRequest7(this,
				1, "https://api.shop.example/dataAuth.api.php",
				new CartCountListener2(this),
				new ActivityErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Joins goodsAttrId and promotionsId with colons and a fixed trailing 2, so "12" and "34" give
	 * "12:34:2". A null part appears as the text "null".
	 */
	final String getPromotionKey() {
		return goodsAttrId + ":" + promotionsId + ":2";
	}

	/**
	 * The dialog here is a local passed to both listeners, so the progressDialog field is left
	 * unchanged.
	 */
	private void cancelFollow() {
		ProgressDialog progressDialog = ProgressDialog.show(this, null, "取消关注...");
		CancelFavRequest3 request = new CancelFavRequest3(
				this, 1,
				"https://api.shop.example/dataAuth.api.php", new FavDeleteListener(this,
						progressDialog),
				new FavDeleteErrorListener(this, progressDialog));
		NWApplication.getInstance().addRequest(request);
	}

}
