/*
 * Renders a product detail page and sends the user's actions on that product to the server.
 * onCreate reads the launch bundle, sizes every view from the screen metrics and the application's
 * scaling helpers, and wires listeners. It then queues the detail request only when a network is
 * present. The page is two stacked screens: a pull-to-refresh scroll view on top and a
 * pull-to-refresh web view below. Clicks go through one onClick switch; follow, unfollow, cart and
 * quantity changes each show a progress dialog and queue a request whose listener objects hold
 * this activity. Fields such as followId, buyerId and the report URLs are read when a click
 * arrives.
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
import android.widget.Toast;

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

/**
 * One onClick method serves the ten views registered with this; it dispatches on view id, and
 * views with no matching case fall through to the empty default.
 */
public class LeadupContentActivity extends Activity  implements View.OnClickListener{

	/**
	 * Shared by loadData, follow and addToCart, so each of those calls replaces the reference held
	 * from the previous one; updateQuantity and cancelFollow use their own local dialogs instead.
	 */
	ProgressDialog loadingDialog;
	boolean loading = false;
	private DisplayMetrics displayMetrics;
	TextView soldText;
	String pageName;
	private StarsView ratingView;
	TextView titleText;

	/**
	 * Passed as the type argument to the detail, follow, cart and unfollow requests;
	 * updateQuantity passes the same value 1 as a literal.
	 */
	private final int requestType = 1;
	
	ViewPager viewPager;
	ImagePagerAdapter2 bannerAdapter;
	
	
	/**
	 * Receives a copy of imageMatrix in fitImage just before that matrix is scaled, so it holds
	 * the pre-fit state.
	 */
	Matrix savedMatrix = new Matrix();
	Matrix baseMatrix = new Matrix();
	Matrix imageMatrix = new Matrix();
	float scaleFactor = 0;
	PointF lastPoint = new PointF();
	
	int goodsId;
	String goodsAttrId, promotionsId;
	
	RelativeLayout bannerLayout, touchLayout;
	AutoScrollViewPager bannerPager;
	RelativeLayout buyerLayout;
	CirclePageIndicator pageIndicator;
	/**
	 * Banner size in pixels after fitImage scales the bitmap to the screen width; both stay 0
	 * until fitImage runs.
	 */
	float scaledHeight, scaledWidth;
	private RelativeLayout commentLayout;
	TextView followButton, stockText, brandText, buyerNameText;
	TextView badgeText;
	ImageView coverImage, coverBanner;
	private ImageView iconImage;
	WebView webView;
	PullToRefreshScrollView pullScrollView;
	NumView quantityView;
	
	LinearLayout contentLayout;
	private TextView cartButton;
	private TextView buyButton;
	private TextView collectButton;
	
	PullToRefreshWebView pullWebView;
	String followId;
	private ScrollView scrollView;
	int position = 0;
	MyPagerAdapter pagerAdapter;
	ArrayList imageList;
	int type = 0;
	boolean scrollToTop = false;
	
	ArrayList items;
	
	String buyerId, buyerLogo;
	String healthNutritionUrl, traceabilityUrl, safetyReportUrl, detailUrl, flashSaleRulesUrl;
	TimeTextView2 countdownView;
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The launching intent must carry a Bundle under "bd"; without it getBundleExtra returns
		// null and the first getString call throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity_detail2);
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Bundle bundle = getIntent().getBundleExtra("bd");
		goodsAttrId = bundle.getString("goods_attr_id");
		type = bundle.getInt("type");
		promotionsId = bundle.getString("promotions_id");
		showButton = bundle.getBoolean("showbtn");
		imageList = new ArrayList();
		// Quantity defaults to 1 for a normal product view; only the cart-edit path, where showbtn
		// is false, replaces it with the passed goodsnum.
		int number = 1;
		if (!showButton) {
			number = bundle.getInt("goodsnum");
			cartPosition = bundle.getInt("position");
			// A position of -1 means no cart entry, so cart_id is read only when a real row index
			// was passed.
			if (cartPosition > -1) {
				cartId = bundle.getString("cart_id");
			}
			
		}
		
		TextView textView = (TextView) findViewById(R.id.hint_txt);
		textView.setText("购买该产品的用户也购买了");
		textView.setTextSize(17);
		
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		
		if(!showButton){
			// Twice one visible screen: the scroll section and the web view below it are each
			// given one screen of height. Example: screen 1920, status bar 75, scaleHeight(86)
			// returning 129 gives (1920-75-129)*2 = 3432.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(this)-NWApplication.getInstance().scaleHeight(86))*2);
			contentLayout.setLayoutParams(lp);
		}else {
			// With buttons shown, 176 scaled units are removed instead of 86; the extra 90 equals
			// the height given to the collect button, which sits in the bottom bar.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(this)-NWApplication.getInstance().scaleHeight(176))*2);
			contentLayout.setLayoutParams(lp);
		}
		
		
		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		LinearLayout.LayoutParams layoutParams = NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 86);
		layoutParams.gravity = Gravity.TOP;
		titleLayout.setLayoutParams(layoutParams);
		// setBackgroundDrawable is the deprecated call covered by the method's SuppressWarnings
		// annotation.
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		ImageView backButton = (ImageView) findViewById(R.id.back_button);
		FrameLayout.LayoutParams layoutParams2 = NWApplication.getInstance().createFrameLayoutParams(34, 34);
		layoutParams2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		layoutParams2.leftMargin = NWApplication.getInstance().scaleHeight(20);
		backButton.setLayoutParams(layoutParams2);
		backButton.setOnClickListener(new FinishOnClickListener2(this));
		
		
		countdownView = (TimeTextView2) findViewById(R.id.countdown);
		
		
		
		pagerAdapter = new MyPagerAdapter(this, imageList);
		viewPager = (ViewPager) findViewById(R.id.vpager);
		touchLayout = (RelativeLayout) findViewById(R.id.touch_layout);
		viewPager.setAdapter(pagerAdapter);
		// The off-screen limit is taken from imageList's size here, while the list is still the
		// empty one created above.
		viewPager.setOffscreenPageLimit(imageList.size());
		viewPager.setPageMargin(20);
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		touchLayout.setOnTouchListener(new TouchForwardListener3(this));
		
		bannerLayout = (RelativeLayout) findViewById(R.id.banner_layout);
		LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		blp.width = displayMetrics.widthPixels;
		// Multiplying before dividing keeps integer precision: a width of 1000 gives 1000*5/6 =
		// 833, whereas 1000/6*5 would give 830.
		blp.height = displayMetrics.widthPixels*5/6;
		bannerLayout.setLayoutParams(blp);
		
		bannerPager = (AutoScrollViewPager) findViewById(R.id.banner_pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		
		
		buyerLayout = (RelativeLayout) findViewById(R.id.buyer_layout);
		buyerLayout.setPadding(NWApplication.getInstance().scaleWidth(20), 0, 0, NWApplication.getInstance().scaleWidth(20));
		buyerLayout.setOnClickListener(this);
		
		
		
		items = new ArrayList();
		
		pullScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
	
		pullScrollView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_textview));
		pullScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading_text));
		pullScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_down_text));
		// Only the bottom (pull-up) proxy is configured for the scroll view; the web view below
		// configures only its top (pull-down) proxy, matching the two directions used to move
		// between the stacked screens.
		pullScrollView.getLoadingLayoutProxy(false, true).setLoadingDrawable(null);
		scrollView = pullScrollView.getRefreshableView();
		
		pullWebView = (PullToRefreshWebView) findViewById(R.id.web_view);
		pullWebView.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.pull_down_detail_text));
		pullWebView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.loading_web_text));
		pullWebView.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.pull_up_detail_text));
		webView = pullWebView.getRefreshableView();
		webView.getSettings().setJavaScriptEnabled(true);
		// Script calls from the page reach the JsBridge3 object through the name myObj; JavaScript
		// must be enabled on the line above for that interface to be reachable.
		webView.addJavascriptInterface(new JsBridge3(this, getApplicationContext()), "myObj");
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		coverBanner = (ImageView) findViewById(R.id.cover_banner);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.detail_pull_scroll_content);		
		if(!showButton){
			// Each section is exactly one visible screen tall, half of contentLayout's height set
			// earlier, using the same 86 or 176 deduction.
			layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(this)-NWApplication.getInstance().scaleHeight(86)));
		}else {
			layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(this)-NWApplication.getInstance().scaleHeight(176)));
		}
		
		if(!showButton){
			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(this)-NWApplication.getInstance().scaleHeight(86));
			pullWebView.setLayoutParams(layoutParams3);
			// In cart-edit mode the detail refresh area is hidden, and the web view uses the
			// taller 86-unit height.
			findViewById(R.id.detail_refresh_layout).setVisibility(View.GONE);
		}else {
			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NWApplication.getInstance().getScreenHeight() - NetworkUtil.getStatusBarHeight(this)-NWApplication.getInstance().scaleHeight(176));
			pullWebView.setLayoutParams(layoutParams3);
		
		}
		
		
		
		// Touches on the scroll view go to ImageZoomTouchListener4, which receives this activity.
		scrollView.setOnTouchListener(new ImageZoomTouchListener4(this));
		
		pullScrollView.setOnRefreshListener(new PullUpRefreshListener3(this));
		pullWebView.setOnRefreshListener(new PullDownRefreshListener3(this));
		
		coverImage = (ImageView) findViewById(R.id.cover_image);
		RelativeLayout.LayoutParams layoutParams3 =  NWApplication.getInstance().createRelativeLayoutParams(120, 120);
		coverImage.setLayoutParams(layoutParams3);
		
		buyerNameText = (TextView) findViewById(R.id.buyer_name_text);
		RelativeLayout.LayoutParams layoutParams4 =  NWApplication.getInstance().createRelativeLayoutParams(120, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams4.addRule(RelativeLayout.BELOW, R.id.cover_image);
		buyerNameText.setLayoutParams(layoutParams4);
		
		iconImage = (ImageView) findViewById(R.id.icon_image);
		RelativeLayout.LayoutParams layoutParams5 =  NWApplication.getInstance().createRelativeLayoutParams(70, 60);
		layoutParams5.addRule(RelativeLayout.ALIGN_LEFT, R.id.cover_image);
		iconImage.setLayoutParams(layoutParams5);
		
		
		quantityView = (NumView) findViewById(R.id.quantity_view);
		// The plus and minus listeners are attached only when editing an existing cart row, which
		// needs both showbtn false and a position of 0 or more; otherwise the number is shown but
		// those buttons get no listener here.
		quantityView.setNumber(number);
		if(!showButton && cartPosition > -1){
			quantityView.getPlus().setOnClickListener(new QuantityIncreaseListener2(this));		
			quantityView.getMinus().setOnClickListener(new QuantityDecreaseListener2(this));
		
		}
	
		
		
		
		
		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		commentLayout.setOnClickListener(this);
		
		ratingView = (StarsView) findViewById(R.id.rating_view);
		// Starts the rating at 5.
		ratingView.setNumber(5);
		soldText = (TextView) findViewById(R.id.sold_text);
		stockText = (TextView) findViewById(R.id.stock_text);
		brandText = (TextView) findViewById(R.id.brand_name_text);
		titleText = (TextView) findViewById(R.id.product_title);
		
		collectButton = (TextView)findViewById(R.id.collect_button);
		followButton = (TextView)findViewById(R.id.follow_button);
		cartButton = (TextView)findViewById(R.id.cart_button);
		buyButton = (TextView)findViewById(R.id.buy_button);
		badgeText = (TextView)findViewById(R.id.red_badge);
		FrameLayout.LayoutParams badgeParams = NWApplication.getInstance().createFrameLayoutParams(30, 30);
		badgeParams.gravity = Gravity.RIGHT;
		// Badge margins use scaleWidth while its size comes from createFrameLayoutParams(30, 30),
		// placing it at the top right of its frame.
		badgeParams.topMargin = NWApplication.getInstance().scaleWidth(3);
		badgeParams.rightMargin = NWApplication.getInstance().scaleWidth(20);
		badgeText.setLayoutParams(badgeParams);
		
		LinearLayout.LayoutParams parms = NWApplication.getInstance().createLinearLayoutParams(128, 90);
		collectButton.setLayoutParams(parms);
		
		Drawable drawable = getResources().getDrawable(R.drawable.host);
		
		// setCompoundDrawables draws nothing unless bounds are set first, so each icon gets
		// explicit bounds from scaled values rather than its intrinsic size.
		drawable.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),NWApplication.getInstance().scaleHeight(50) );
		collectButton.setCompoundDrawables(null, drawable, null, null);
		
		Drawable drawable2 = getResources().getDrawable(R.drawable.collect);
		
		drawable2.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),NWApplication.getInstance().scaleHeight(50) );
		followButton.setCompoundDrawables(null, drawable2, null, null);
		
		Drawable drawable3 = getResources().getDrawable(R.drawable.cart2);
		
		drawable3.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),NWApplication.getInstance().scaleHeight(50) );
		cartButton.setCompoundDrawables(null, drawable3, null, null);
		
		collectButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		
		ImageView imageView = (ImageView)findViewById(R.id.safety_report);
		// The three report buttons share the 182 by 70 size; outer margins of 27 and inner margins
		// of 20 around the middle one spread them across the row.
		LinearLayout.LayoutParams lparams = NWApplication.getInstance().createLinearLayoutParams(182,70);
		lparams.leftMargin = NWApplication.getInstance().scaleWidth(27);
		imageView.setLayoutParams(lparams);
		
		ImageView imageView2 = (ImageView)findViewById(R.id.health_nutrition);
		LinearLayout.LayoutParams lparams2 = NWApplication.getInstance().createLinearLayoutParams(182,70);
		lparams2.leftMargin = NWApplication.getInstance().scaleWidth(20);
		lparams2.rightMargin = NWApplication.getInstance().scaleWidth(20);
		imageView2.setLayoutParams(lparams2);
		
		ImageView imageView3 = (ImageView)findViewById(R.id.traceability);
		LinearLayout.LayoutParams lparams3 = NWApplication.getInstance().createLinearLayoutParams(182,70);
		lparams3.rightMargin = NWApplication.getInstance().scaleWidth(27);
		imageView3.setLayoutParams(lparams3);
		
		findViewById(R.id.safety_report).setOnClickListener(this);
		findViewById(R.id.health_nutrition).setOnClickListener(this);
		findViewById(R.id.traceability).setOnClickListener(this);
		findViewById(R.id.flash_sale_rules).setOnClickListener(this);
		
		
		
		// A network type of 0 is treated as no connection: the user gets a toast and no detail
		// request is queued, so the views keep their initial contents.
		if (NetworkUtil.getNetworkType(getApplicationContext())!=0) {
			loadData();

		}else{
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	/**
	 * Builds a colon-joined key of attribute id, promotion id and the constant 3. Example: "12"
	 * and "7" give "12:7:3"; a null id is concatenated as the text "null".
	 */
	final String getShareKey(){
		return goodsAttrId+":"+promotionsId+":"+3;
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_button:
			Intent intent = new Intent(this, CustomServerActivity.class);
			startActivity(intent);
			break;
		// Follow acts as a toggle: a non-null followId means the product is already followed, so
		// the tap unfollows it. A missing uid sends the user to login first.
		case R.id.follow_button:
			if (NWApplication.getInstance().getPrefs().getUid()!=null) {
				if (NetworkUtil.getNetworkType(getApplicationContext())!=0) {
					if (followId!=null) {
						cancelFollow();
						
					}else{
						follow();
					}
				}else{
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
				}
			} else {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.cart_button:
			// The flag is set on the existing main activity before the intent is sent. With
			// CLEAR_TOP, an existing MainActivity in the task is brought forward, and the
			// activities above it, this one included, are finished.
			NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
			intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.buy_button:
			if (NWApplication.getInstance().getPrefs().getUid()!=null) {
				if (NetworkUtil.getNetworkType(getApplicationContext())!=0) {
					// Buying only adds the item to the cart; the same login and network checks as
					// follow come first.
					addToCart();
				}else{
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
				}		
			} else {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.buyer_layout:
			intent = new Intent(this, BuyerInfoActivity.class);
			Bundle bundle = new Bundle();
			// The buyer id and logo are passed inside a nested bundle under "buyer", not as
			// top-level extras.
			bundle.putString("buy_hander_id", buyerId);
			bundle.putString("buyer_logo", buyerLogo);
			intent.putExtra("buyer", bundle);
			startActivity(intent);
			break;
		case R.id.comment_layout:
			intent = new Intent(this, CommodityEvaluationActivity2.class);
			intent.putExtra("goods_id", goodsId);
			startActivity(intent);
			break;
		case R.id.safety_report:
			// The three report buttons start the web activity only for a non-empty URL, so a tap
			// before the detail data sets the URL does nothing.
			if(safetyReportUrl != null && safetyReportUrl.length()>0){
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", safetyReportUrl);
				intent.putExtra("title", "安心报告");
				startActivity(intent);
			}
			break;
		case R.id.health_nutrition:
			if(healthNutritionUrl != null && healthNutritionUrl.length()>0){
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", healthNutritionUrl);
				intent.putExtra("title", "健康营养");
				startActivity(intent);
			}
			break;
		case R.id.traceability:
			if(traceabilityUrl != null && traceabilityUrl.length()>0){
				intent = new Intent(this, CommodityWebActivity.class);
				intent.putExtra("url", traceabilityUrl);
				intent.putExtra("title", "全球溯源");
				startActivity(intent);
			}
			break;
		case R.id.flash_sale_rules:
			// Flash sale rules open with no URL check, passing flashSaleRulesUrl as it stands.
			intent = new Intent(this, CommodityWebActivity.class);
			intent.putExtra("url", flashSaleRulesUrl);
			intent.putExtra("title", "抢鲜说明");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Auto-scrolling stops while the page is hidden and restarts in onResume, so the banner
		// advances only while visible.
		bannerPager.stopAutoScroll();
		StatService.onPageEnd(getApplicationContext(), pageName);
	}
	
	/**
	 * Queues a cart-quantity change for curBuyNum. The local dialog is handed to both the success
	 * and error listeners so either path can close it; curBuyNum also goes to the success
	 * listener.
	 */
	void updateQuantity(int goodsNum, int curBuyNum) {
		final ProgressDialog loadingDialog = ProgressDialog.show(this, null, "修改数量...");
		ChangeCartNumRequest localRequest = new ChangeCartNumRequest(this, 1, "https://api.m.store.example/dataAuth.api.php",
				new CartNumResponseListener(this, curBuyNum, loadingDialog),
				new ProgressErrorListener2(this, loadingDialog), curBuyNum);
		
		NWApplication.getInstance().addRequest(localRequest);
		
	}


	/** Scales the banner image to the screen width and resizes its containers to match. */
	final void fitImage(Bitmap bitmap){
		// The scale maps the bitmap width onto the screen width. Example: a 540 by 400 bitmap on a
		// 1080-wide screen gives s = 2.0, scaledWidth 1080 and scaledHeight 800, pivoting at (540,
		// 400).
		float s = displayMetrics.widthPixels/(float)bitmap.getWidth();
		savedMatrix.set(imageMatrix);
		scaledHeight = bitmap.getHeight()*s;
		scaledWidth = bitmap.getWidth()*s;
		// postScale multiplies onto the current imageMatrix, so each further call scales on top of
		// the previous result.
		imageMatrix.postScale(s, s, scaledWidth/2, scaledHeight/2);
		coverBanner.setImageMatrix(imageMatrix);

		// The outer layout and the pager are both resized to the scaled bitmap, replacing the
		// width*5/6 height set in onCreate with the image's own aspect ratio.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)scaledWidth, (int)scaledHeight);
		bannerLayout.setLayoutParams(lp);


		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int)scaledWidth, (int)scaledHeight);

		bannerPager.setLayoutParams(rl);

	}
	
	void setTopOffset(View view, int margin) {
		
		// The new top margin is the given offset, and the bottom margin is the view's height plus
		// that offset. Example: height 200 and margin 30 give top 30 and bottom 230.
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
		params.setMargins(params.leftMargin, margin, params.rightMargin, params.height+margin);
		
		// The result is wrapped as FrameLayout parameters before being applied.
		ViewGroup.LayoutParams lParams = new FrameLayout.LayoutParams(params);
		view.setLayoutParams(lParams);
	}

	private void loadData() {
		
		// The dialog is kept in the field so the detail listeners, which get this activity, can
		// reach it.
		loadingDialog = ProgressDialog.show(this, null, "加载数据中...");
		DetailRequest detailRequest = new DetailRequest(LeadupContentActivity.this,
				requestType, "http://api.m.store.example/data.api.php",
				new DetailResponseListener(this), new DetailErrorListener(this));
		
		NWApplication.getInstance().addRequest(detailRequest);

	}
	
	
	private void follow() {
		// Unlike cancelFollow, the follow dialog goes into the shared field rather than to the
		// listeners, so it is reached through the activity.
		loadingDialog = ProgressDialog.show(this, null, "关注...");
		AddFavoriteRequest followRequest = new AddFavoriteRequest(this,
				requestType, "https://api.m.store.example/dataAuth.api.php",
				new FavoriteResponseListener2(this), new ErrorToastListener2(this));
		NWApplication.getInstance().addRequest(followRequest);
	}
	
	private void addToCart() {
		loadingDialog = ProgressDialog.show(this, null, "加入购物车...");
		AddToCartRequest3 addToCartRequest = new AddToCartRequest3(this,
				requestType, "https://api.m.store.example/dataAuth.api.php",
				new CartResponseListener2(this), new ServiceErrorToastListener(this));
		NWApplication.getInstance().addRequest(addToCartRequest);
	}

	private void cancelFollow() {
		// The dialog is passed to both listeners so either one can dismiss it whether removal
		// succeeds or fails.
		final ProgressDialog loadingDialog = ProgressDialog.show(this, null,
				"取消关注...");
		CancelFavoriteRequest2 cancelFavoriteRequest = new CancelFavoriteRequest2(
				LeadupContentActivity.this, requestType,
				"https://api.m.store.example/dataAuth.api.php",
				new DeleteFavoriteResponseListener(this, loadingDialog),
				new DeleteFavoriteErrorListener(this, loadingDialog));

		NWApplication.getInstance().addRequest(cancelFavoriteRequest);
	}

	
	/**
	 * True by default, meaning the normal product view with its action buttons; onCreate
	 * overwrites it from the bundle's showbtn before any layout choice reads it.
	 */
	boolean showButton = true;
	/**
	 * Row index of the cart entry being edited, with -1 as no entry; it decides both whether
	 * cart_id is read and whether quantity listeners are attached.
	 */
	int cartPosition = -1;
	String cartId;

	/**
	 * Both handlers are built during field initialization with this activity, before onCreate
	 * runs.
	 */
	Handler cartHandler = new RouteHandler(this);
	Handler dataHandler = new ExpandAnimHandler(this);
	

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with stopAutoScroll in onPause, so every return to the page resumes the banner.
		bannerPager.startAutoScroll();
	}
	
}
