/*
 * Builds and runs a goods detail screen: a banner and detail image in a pull-up scroll pane
 * stacked over a pull-down web pane, with a bottom bar for service, follow, home and add-to-cart.
 * onCreate reads the "goods" bundle from the intent, sizes every section from the screen height
 * minus the status bar and a scaled bar height, and wires listeners. It then asks the server for
 * the goods info if a network is present. Each server call opens a ProgressDialog and passes it to
 * both its response and error listener. Most helpers are constructed with this activity, so the
 * package-private fields are reachable from them.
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
import cn.valdetix.liaoning.customview.TimeTextView2;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.android.volley.Request;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class BuyNowContentActivity extends Activity implements View.OnClickListener {
	AutoScrollViewPager bannerPager;
	RelativeLayout bannerLayout;
	ImageView detailImage;
	WebView webView;
	private RelativeLayout evaluationLayout;
	private StarsView ratingView;
	RelativeLayout buyerLayout;

	ImagePagerAdapter2 bannerAdapter;
	MyPagerAdapter pagerAdapter;
	boolean loaded = false;
	
	/**
	 * Read from the bundle's "type" key in onCreate.
	 */
	int goodsType = 0;
	ArrayList pagerItems;
	CirclePageIndicator pageIndicator;
	ViewPager viewPager;
	NumView quantityView;
	
	private ImageView badgeImage;
	ImageView productImage;
	private final int defaultQuantity = 1;
	
	LinearLayout contentLayout;
	
	String goodsAttrId;
	/**
	 * Sent as goods_id to the evaluation screen; onCreate does not assign it, so it holds 0 until
	 * something sets it.
	 */
	int goodsId;
	String promotionsId;

	/**
	 * Filled by scaleImage with the detail bitmap's size after scaling to screen width, and used
	 * as the banner's new size.
	 */
	float imageWidth;
	float imageHeight;
	private DisplayMetrics displayMetrics;
	
	private TextView addCartButton;
	private TextView homeButton;
	private TextView serviceButton;
	TextView followButton;
	int currentPage = 0;

	TextView cartBadge;
	
	ArrayList relatedItems;

	RelativeLayout touchLayout;
	private ScrollView scrollView;
	PullToRefreshScrollView scrollRefresh;
	PullToRefreshWebView webRefresh;
	
	TextView titleText;
	
	TextView priceText;
	TextView marketPriceText;
	TextView originText;
	TextView stockText;
	
	TimeTextView2 countdownView;
	String promotionName;

	/**
	 * Each scaleImage call copies the current imageMatrix into savedMatrix before rescaling, so
	 * savedMatrix holds the previous transform.
	 */
	Matrix savedMatrix = new Matrix();
	Matrix initialMatrix = new Matrix();
	Matrix imageMatrix = new Matrix();
	float minScale = 0;

	PointF lastPoint = new PointF();

	/**
	 * Stays -1 unless the screen is opened with showbtn false and the bundle gives a position; a
	 * value above -1 is what enables cart id loading and the quantity buttons.
	 */
	int cartPosition = -1;
	String cartId;
	
	boolean editable = false;
	
	/**
	 * Each of these is opened in CommodityWebActivity only when it is non-null and non-empty;
	 * otherwise its button does nothing.
	 */
	String safetyReportUrl;
	String healthNutritionUrl;
	String originTraceUrl;
	
	boolean showButton = true;
	
	/**
	 * Passed to StatService.onPageEnd each time the activity pauses.
	 */
	String statPageName;
	
	String buyerHandId;
	String buyerLogo;
	/**
	 * A non-null followId makes the follow button cancel the follow instead of adding one.
	 */
	String followId;
	
	Handler uiHandler = new ZoomAnimationHandler(this);
	Handler handler = new MessageJumpHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_now_content);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// The intent must carry a "goods" bundle; the getString call just below runs on it
		// directly.
		Bundle bundle = getIntent().getBundleExtra("goods");
		goodsAttrId = bundle.getString("goods_attr_id");
		goodsType = bundle.getInt("type");
		promotionsId = bundle.getString("promotions_id");
		// getBoolean returns false for a missing key, so a bundle without showbtn opens in the
		// cart-entry mode with the smaller height offset and no pull hint.
		showButton = bundle.getBoolean("showbtn");
		// Defaults to 1 for the normal mode; in cart-entry mode it is replaced by "goodsnum",
		// which reads as 0 when absent.
		int goodNum = 1;
		if (!showButton) {
			goodNum = bundle.getInt("goodsnum");
			cartPosition = bundle.getInt("position");
			if (cartPosition > -1)
				cartId = bundle.getString("cart_id");
		}

		// Still empty when handed to the pager adapter, so the offscreen limit set below gets 0,
		// which ViewPager raises to its minimum of 1.
		pagerItems = new ArrayList();


		TextView tipText = (TextView) findViewById(R.id.common_tip_text1);
		tipText.setText("购买该产品的用户也购买了");
		tipText.setTextSize(17);
		
		contentLayout = (LinearLayout) findViewById(R.id.buy_now_content);
		// The content holds two stacked panes, each one viewport tall, hence the doubled height.
		// Example with a 1920 px screen, a 75 px status bar and a scaled offset of 176: 1920 - 75
		// - 176 = 1669 per pane, 3338 in total. The offset is 86 in cart-entry mode and 176
		// otherwise.
		if (!showButton) {
			FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance().getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance().scaleHeight(86)) * 2);
			contentLayout.setLayoutParams(contentParams);
		} else {
			FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (NWApplication.getInstance().getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance().scaleHeight(176)) * 2);
			contentLayout.setLayoutParams(contentParams);
		}

		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout_1);
		LinearLayout.LayoutParams titleParams = NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86);
		titleParams.gravity = Gravity.TOP;
		titleLayout.setLayoutParams(titleParams);

		// Title bar background comes from a bitmap cached by the application object.
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		

		ImageView backButton = (ImageView) findViewById(R.id.close_button);
		FrameLayout.LayoutParams closeParams = NWApplication.getInstance().createFrameLayoutParams(34, 34);
		closeParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		closeParams.leftMargin = NWApplication.getInstance().scaleHeight(20);
		backButton.setLayoutParams(closeParams);
		backButton.setOnClickListener(new CloseClickListener(this));
		
		countdownView = (TimeTextView2) findViewById(R.id.countdown);

		pagerAdapter = new MyPagerAdapter(this, pagerItems);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		
		touchLayout = (RelativeLayout) findViewById(R.id.touch_layout);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(pagerItems.size());
		viewPager.setPageMargin(20);

		viewPager.setOnPageChangeListener(new PageChangeListener2(this));
		touchLayout.setOnTouchListener(new TouchForwardListener(this));
		
		bannerLayout = (RelativeLayout) findViewById(R.id.banner_layout);
		LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Initial banner height is five sixths of the screen width in integer math, e.g. 1080 * 5
		// / 6 = 900; scaleImage later replaces this with the detail image's scaled size.
		bannerParams.width = displayMetrics.widthPixels;

		bannerParams.height = displayMetrics.widthPixels * 5 / 6;
		bannerLayout.setLayoutParams(bannerParams);

		bannerPager = (AutoScrollViewPager) findViewById(R.id.view_pager1);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.watchpoint_layout);

		buyerLayout = (RelativeLayout) findViewById(R.id.buyer_layout);
		buyerLayout.setPadding(NWApplication.getInstance().scaleWidth(20), 0, 0, NWApplication.getInstance().scaleWidth(20));
		buyerLayout.setOnClickListener(this);
		
		relatedItems = new ArrayList();

		scrollRefresh = (PullToRefreshScrollView) findViewById(R.id.buy_now_content_scroller);
		// The (false, true) proxy targets only the footer of the scroll pane, so these labels show
		// when pulling up from its bottom.
		scrollRefresh.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pullup_reach));
		scrollRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.reaching));
		scrollRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_reach));
		scrollRefresh.getLoadingLayoutProxy(false, true).setLoadingDrawable(null);
		scrollView = (ScrollView) scrollRefresh.getRefreshableView();
		
		webRefresh = (PullToRefreshWebView) findViewById(R.id.buy_now_content_web_view);
		// The (true, false) proxy targets only the header of the web pane, so these labels show
		// when pulling down from its top.
		webRefresh.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.pulldown_reach));
		webRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.pulldown_reaching));
		webRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.pulldown_release_reach));
		webView = (WebView) webRefresh.getRefreshableView();
		webView.getSettings().setJavaScriptEnabled(true);
		// With JavaScript enabled, pages loaded in this web view can call the bridge object under
		// the name "myObj".
		webView.addJavascriptInterface(new BuyNowJsBridge(this, getApplicationContext()),
				"myObj");
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		detailImage = (ImageView) findViewById(R.id.goods_detail_image);
		LinearLayout listLayout = (LinearLayout) findViewById(R.id.pull_layout);
		if (!showButton) {
			// Each pane gets exactly half of the doubled content height computed above, using the
			// same offset for the current mode.
			listLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, NWApplication.getInstance().getScreenHeight()
					- NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance().scaleHeight(86)));
		} else {
			listLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, NWApplication.getInstance().getScreenHeight()
					- NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance().scaleHeight(176)));
		}
		if (!showButton) {
			LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, NWApplication.getInstance()
							.getScreenHeight() - NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance().scaleHeight(86));
			webRefresh.setLayoutParams(webParams);
			
			// In cart-entry mode the hint that invites pulling is hidden.
			findViewById(R.id.pull_hint).setVisibility(View.GONE);
			
		} else {
			LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, NWApplication.getInstance()
							.getScreenHeight() - NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance().scaleHeight(176));
			webRefresh.setLayoutParams(webParams);
		}

		scrollView.setOnTouchListener(new ImageZoomTouchListener(this));
		scrollRefresh.setOnRefreshListener(new TopRefreshListener(this));
		webRefresh.setOnRefreshListener(new BottomRefreshListener(this));

		productImage = (ImageView) findViewById(R.id.product_image);
		RelativeLayout.LayoutParams productImageParams = NWApplication.getInstance().createRelativeLayoutParams(120, 120);
		productImage.setLayoutParams(productImageParams);
		
		priceText = (TextView) findViewById(R.id.product_price);
		RelativeLayout.LayoutParams priceParams = NWApplication.getInstance().createRelativeLayoutParams(120, RelativeLayout.LayoutParams.WRAP_CONTENT);
		priceParams.addRule(RelativeLayout.BELOW, R.id.product_image);
		
		priceText.setLayoutParams(priceParams);

		badgeImage = (ImageView) findViewById(R.id.badge_image);
		RelativeLayout.LayoutParams badgeParams = NWApplication.getInstance().createRelativeLayoutParams(70, 60);
		badgeParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.product_image);

		badgeImage.setLayoutParams(badgeParams);

		quantityView = (NumView) findViewById(R.id.item_count);
		// Starts at the bundle's quantity in cart-entry mode, or 1 otherwise.
		quantityView.setNumber(goodNum);
		// Plus and minus are only given listeners when the screen belongs to a cart row; in other
		// cases the NumView keeps whatever default handling it has.
		if (!showButton && cartPosition > -1) {
			quantityView.getPlus().setOnClickListener(new IncreaseQuantityListener(this));
			quantityView.getMinus().setOnClickListener(new DecreaseQuantityListener(this));
		}

		evaluationLayout = (RelativeLayout) findViewById(R.id.evaluation_layout);
		evaluationLayout.setOnClickListener(this);

		ratingView = (StarsView) findViewById(R.id.user_rating);
		// Initial rating display of 5 until data arrives.
		ratingView.setNumber(5);

		marketPriceText = (TextView) findViewById(R.id.market_price);

		originText = (TextView) findViewById(R.id.product_origin);

		stockText = (TextView) findViewById(R.id.product_stock);

		titleText = (TextView) findViewById(R.id.goods_title);
		
		serviceButton = (TextView) findViewById(R.id.service);
		followButton = (TextView) findViewById(R.id.follow_button);
		homeButton = (TextView) findViewById(R.id.home);
		addCartButton = (TextView) findViewById(R.id.add_to_cart);
		
		
		cartBadge = (TextView) findViewById(R.id.cart_badge);
		FrameLayout.LayoutParams cartBadgeParams = NWApplication.getInstance().createFrameLayoutParams(30, 30);
		cartBadgeParams.gravity = Gravity.RIGHT;
		cartBadgeParams.topMargin = NWApplication.getInstance().scaleWidth(3);
		cartBadgeParams.rightMargin = NWApplication.getInstance().scaleWidth(20);
		cartBadge.setLayoutParams(cartBadgeParams);

		LinearLayout.LayoutParams serviceParams = NWApplication.getInstance().createLinearLayoutParams(128, 90);
		serviceButton.setLayoutParams(serviceParams);
		// setCompoundDrawables draws with the bounds already on the drawable, so bounds must be
		// set first. Left 0, top scaleWidth(10), right scaleWidth(40), bottom scaleHeight(50).
		Drawable serviceIcon = getResources().getDrawable(R.drawable.kefu2);
		serviceIcon.setBounds(0, NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
		serviceButton.setCompoundDrawables(null, serviceIcon, null, null);

		Drawable followIcon = getResources().getDrawable(R.drawable.cangj2);
		followIcon.setBounds(0, NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
		followButton.setCompoundDrawables(null, followIcon, null, null);

		Drawable homeIcon = getResources().getDrawable(R.drawable.home3);
		homeIcon.setBounds(0, NWApplication.getInstance().scaleWidth(10), NWApplication.getInstance().scaleWidth(40), NWApplication.getInstance().scaleHeight(50));
		homeButton.setCompoundDrawables(null, homeIcon, null, null);

		serviceButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);

		addCartButton.setOnClickListener(this);

		ImageView safetyReportButton = (ImageView) findViewById(R.id.safety_report);
		LinearLayout.LayoutParams safetyReportParams = NWApplication.getInstance().createLinearLayoutParams(182, 70);
		safetyReportParams.leftMargin = NWApplication.getInstance().scaleWidth(27);
		safetyReportButton.setLayoutParams(safetyReportParams);

		ImageView healthNutritionButton = (ImageView) findViewById(R.id.health_nutrition);
		LinearLayout.LayoutParams healthNutritionParams = NWApplication.getInstance().createLinearLayoutParams(182, 70);
		healthNutritionParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
		healthNutritionParams.rightMargin = NWApplication.getInstance().scaleWidth(20);
		healthNutritionButton.setLayoutParams(healthNutritionParams);

		ImageView originTraceButton = (ImageView) findViewById(R.id.origin_trace);
		LinearLayout.LayoutParams originTraceParams = NWApplication.getInstance().createLinearLayoutParams(182, 70);
		originTraceParams.rightMargin = NWApplication.getInstance().scaleWidth(27);
		originTraceButton.setLayoutParams(originTraceParams);

		findViewById(R.id.safety_report).setOnClickListener(this);
		findViewById(R.id.health_nutrition).setOnClickListener(this);
		findViewById(R.id.origin_trace).setOnClickListener(this);

		// A network type of 0 means no connection. In that case only a toast is shown and no data
		// request is made.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}

	}

	
	/**
	 * Shows a blocking dialog and posts the new quantity num to the authenticated endpoint. Both
	 * listeners get the dialog so either outcome can dismiss it, and the success listener also
	 * receives num.
	 */
	void updateQuantity(final int cartPosition, final int num) {
		final ProgressDialog dialog = ProgressDialog.show(this, null,
				"修改数量...");
		BuyNowCartRequest request = new BuyNowCartRequest(this, Request.Method.POST, "https://api.m.appserver.example/dataAuth.api.php",
				new BuyNowResponseListener(this, num, dialog), new BuyNowErrorListener(this, dialog), num);
		NWApplication.getInstance().addRequest(request);
	}
	
	/**
	 * Replaces the view's params with FrameLayout params carrying the given top margin, so the
	 * view must sit in a FrameLayout. The bottom margin is the top margin plus the view's height,
	 * e.g. top 10 and height 50 give bottom 60.
	 */
	void setViewTopMargin(View view, int topMargin) {
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
	    params.setMargins(params.leftMargin, topMargin, params.rightMargin, topMargin+params.height);
	    LayoutParams layoutParams = new FrameLayout.LayoutParams(params);
	    view.setLayoutParams(layoutParams);
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The evaluation screen receives goodsId as its "goods_id" extra.
		case R.id.evaluation_layout:
			Intent intent = new Intent(this, CommodityEvaluationActivity2.class);
			intent.putExtra("goods_id", goodsId);
			startActivity(intent);
			break;
		case R.id.safety_report:
			if (safetyReportUrl != null && safetyReportUrl.length() > 0) {
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", safetyReportUrl);
				intent.putExtra("title", "安心报告");
				startActivity(intent);
			}
			break;
		case R.id.health_nutrition:
			if (healthNutritionUrl != null && healthNutritionUrl.length() > 0) {
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", healthNutritionUrl);
				intent.putExtra("title", "健康营养");
				startActivity(intent);
			}
			break;
		case R.id.origin_trace:
			if (originTraceUrl != null && originTraceUrl.length() > 0) {
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", originTraceUrl);
				intent.putExtra("title", "全球溯源");
				startActivity(intent);
			}
			break;
		// The buyer screen gets a bundle under "buyer" holding the hand id and logo as they are at
		// tap time, which may still be null before data loads.
		case R.id.buyer_layout:
			intent = new Intent(this, BuyerInfoActivity.class);
			Bundle buyerInfoBundle = new Bundle();
			buyerInfoBundle.putString("buy_hander_id", buyerHandId);
			buyerInfoBundle.putString("buyer_logo", buyerLogo);
			intent.putExtra("buyer", buyerInfoBundle);
			startActivity(intent);
			break;
		case R.id.service:
			startActivity(new Intent(this, CustomServerActivity.class));
			break;
		// A null uid means no login. The login screen opens and the method returns before any
		// network check.
		case R.id.follow_button:
			if (NWApplication.getInstance().getPrefs().getUid() == null) {
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
			if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
				if (followId != null) {
					cancelFollow();
				} else {
					followSeller();
				}
			} else {
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.home:
			// Flags the main activity to open the cart, then brings it to the front. CLEAR_TOP
			// removes activities stacked above it, including this one.
			NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
			intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
			
		// Same login and network guards as follow, then a single add-to-cart request.
		case R.id.add_to_cart:
			if (NWApplication.getInstance().getPrefs().getUid() == null) {
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
			if (NetworkUtil.getNetworkType(getApplicationContext()) != 0)
				addToCart();
			else
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto-scroll stops while the screen is not visible and restarts in onResume.
		bannerPager.stopAutoScroll();
		StatService.onPageEnd(getApplicationContext(), statPageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerPager.startAutoScroll();
	}

	// Scales the detail image to the screen width and resizes the banner to match
	final void scaleImage(Bitmap bitmap) {
		// Fits the bitmap to screen width. Example: a 1080 px wide screen and a 540 x 720 bitmap
		// give scale 2.0, so the image becomes 1080 x 1440, and both the banner layout and its
		// pager are resized to 1080 x 1440.
		float scale = (float) displayMetrics.widthPixels / (float) bitmap.getWidth();

		// Copy taken before setScale so the old transform survives the reset.
		savedMatrix.set(imageMatrix);

		imageHeight = scale * bitmap.getHeight();
		imageWidth = scale * bitmap.getWidth();
		imageMatrix.setScale(scale, scale);
		detailImage.setImageMatrix(imageMatrix);

		// The banner layout gets LinearLayout params and the pager RelativeLayout params, matching
		// the parent types each view sits in.
		LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams((int) imageWidth,
				(int) imageHeight);
		bannerLayout.setLayoutParams(bannerLayoutParams);

		RelativeLayout.LayoutParams bannerPagerParams = new RelativeLayout.LayoutParams((int) imageWidth,
				(int) imageHeight);
		bannerPager.setLayoutParams(bannerPagerParams);
	}
	
	/**
	 * Posts the goods info request to the data endpoint. The dialog is passed to both listeners so
	 * success or failure can close it.
	 */
	private void loadData() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "加载数据中...");
		GoodsInfoRequest request = new GoodsInfoRequest(this, Request.Method.POST, "http://api.m.appserver.example/data.api.php",
				new GoodsDetailResponseListener(this, dialog),
				new BuyNowErrorListener2(this, dialog));
		NWApplication.getInstance().addRequest(request);

	}
	
	/**
	 * Used when followId is null. The shared DismissingErrorListener closes the dialog on failure.
	 */
	private void followSeller() {
		final ProgressDialog dialog = ProgressDialog.show(this, null, "关注...");
		AddFavRequest request = new AddFavRequest(this, Request.Method.POST, "https://api.m.appserver.example/dataAuth.api.php",
				new FavoriteResponseListener(this, dialog),
				new DismissingErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
	
	/**
	 * The success listener is given the dialog along with this activity.
	 */
	private void addToCart() {
		final ProgressDialog dialog = ProgressDialog.show(this, null, "加入购物车...");
		AddToCartRequest request = new AddToCartRequest(this, Request.Method.POST, "https://api.m.appserver.example/dataAuth.api.php",
				new CartCountListener(this, dialog), new DismissingErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
	
	// Cart key in the form attrId:promotionsId:1
	final String getGoodsKey() {
		// Example: attr id "12" and promotions id "34" give "12:34:1"; a null promotionsId is
		// concatenated as the text "null".
		return goodsAttrId + ":" + promotionsId + ":1";
	}
	
	/**
	 * Used when followId is non-null. Same dialog and error pattern as followSeller, with a delete
	 * listener for the result.
	 */
	private void cancelFollow() {
		final ProgressDialog dialog = ProgressDialog.show(this, null, "取消关注...");
		CancelFavRequest request = new CancelFavRequest(this, Request.Method.POST, "https://api.m.appserver.example/dataAuth.api.php",
				new DeleteFavoriteListener(this, dialog),
				new DismissingErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
	
	
}
