/*
 * Shows a product detail screen. onCreate reads the "goods" bundle from the intent, sizes most
 * views from the screen size, and, when a network is present, queues a Volley goods request
 * through the application singleton. Clicks go through onClick, which either opens another
 * activity or queues a follow, unfollow, add-to-cart or share-data request; each request shows a
 * ProgressDialog and hands it to its response and error listeners. The bundle's showbtn flag picks
 * between a purchase layout, which has a bottom bar 90 scaled units tall, and a cart layout
 * without that bar, where quantity changes are sent to the server. The package-visible fields are
 * shared state for the separate listener and handler classes that are built with this activity.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.valdetix.liaoning.adapter.FilterTagAdapter;
import cn.valdetix.liaoning.adapter.ImagePagerAdapter2;
import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.customview.NumView;
import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import android.widget.Toast;

public class BuyerActivity extends Activity implements View.OnClickListener {

	/**
	 * Parent of the two stacked panes (product info and web details); onCreate makes it twice the
	 * usable screen height so both panes fit.
	 */
	LinearLayout contentLayout; // content container
	RelativeLayout buyerInfoLayout; // buyer information
	private RelativeLayout bottomLayout;
	RelativeLayout bannerContainer;

	/**
	 * Not read by any method in this class.
	 */
	private final int defaultMode = 1;

	// Main page views
	private ScrollView scrollView;
	PullToRefreshWebView webRefresher; // refresher for the product details
										// web view
	PullToRefreshScrollView scrollRefresher; // refresher for the main page

	// banner page indicator
	CirclePageIndicator pageIndicator;
	ViewPager viewPager;
	/**
	 * Backing list of pagerAdapter. It is still empty when the offscreen page limit is set from
	 * its size in onCreate.
	 */
	ArrayList pendingList;
	private StarsView ratingStars;
	boolean hasCollected = false;
	int selectedIndex = 0;

	/**
	 * Specification choices for the buy popup. showSpecPopup reads index 0, so the buy button
	 * opens the popup only when this list is non-empty.
	 */
	ArrayList<Product> specItems;
	FilterTagAdapter specAdapter;
	/**
	 * Goods attribute id of the chosen specification, passed to addToCart. It is null until
	 * showSpecPopup sets it to the first item's id.
	 */
	String specText = null;
	/**
	 * Middle part of the key built by getCacheKey.
	 */
	String variantKey = "0";

	AutoScrollViewPager bannerPager; // carousel for the main page

	private DisplayMetrics screenMetrics;

	PopupWindow specPopup;
	ImageView bannerImage;

	MyPagerAdapter pagerAdapter;
	ImagePagerAdapter2 imagePagerAdapter;
	ArrayList imageList;

	/**
	 * Sent as the goods_id extra when the comment area is tapped.
	 */
	int goodsId;
	private final int modeNone = 0;
	private final int modePrimary = 1;
	private final int modeSecondary = 2;
	int pageIndex = 0;

	String statPageName;
	String shareText;

	String logoPath;
	/**
	 * A non-null value means the seller is followed. A follow tap then sends an unfollow request,
	 * and otherwise a follow request.
	 */
	String followId = null;
	/**
	 * Read from the bundle only in cart mode when the cart position is above -1.
	 */
	String cartId;

	String listTitle = "";
	String detailText;
	Handler handler = new ZoomAnimHandler(this);
	Handler updateHandler = new ShareResultHandler(this);
	private ImageView badgeImage;
	String buyerHandlerId;
	String buyerLogo;
	RelativeLayout touchOverlay;

	Handler delayHandler = new PushMessageHandler(this);

	private TextView homeButton;
	boolean showButton = true;
	ImageView productImage;
	private TextView customServiceButton;
	TextView followButton;
	TextView salesView;
	TextView stockView;
	TextView priceView;
	TextView titleView;
	TextView sellerView;
	TextView shopView;
	TextView introView;
	private TextView buyButton;
	private TextView collectButton;
	TextView shareButton;
	WebView webView;
	/**
	 * Each of these three URLs is opened by its badge image in CommodityWebActivity, and only when
	 * it is non-null and non-empty.
	 */
	String traceUrl;
	String healthUrl;
	String safetyReportUrl;
	NumView quantityView;
	/**
	 * Holds 1, 2 or 3 from the "from" extra, and -1 for any other value. onDestroy uses it to
	 * choose the statistics page name prefix.
	 */
	int fromSource = -1;
    String goodsAttrId;
    String tagText;
    /**
     * A value of -1 means the product was not opened from a cart row. Quantity buttons are wired
     * for the server only when this is above -1 in cart mode.
     */
    int cartPosition = -1;
    /**
     * A type of 0 makes the buy button open the specification popup. A type of 5 gives a different
     * top and bottom button layout and shows the collect button.
     */
    int type = 0;
    boolean isLoaded = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyer);
		// 获得屏幕分辨率
		screenMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);

		Intent intent = getIntent(); // Incoming parameters
		// getBundleExtra returns null when the "goods" extra is absent, and the next line would
		// then throw, so callers must always supply this bundle.
		Bundle bundle = intent.getBundleExtra("goods");

        goodsAttrId= bundle.getString("goods_attr_id");
        // Bundle getters return 0 or false for missing keys. A missing type therefore means 0 (the
        // popup path), and a missing showbtn means cart mode.
        type = bundle.getInt("type");
        int quantity = 1;
        showButton = bundle.getBoolean("showbtn");
        // In cart mode the quantity and cart row come from the bundle. Otherwise the quantity
        // stays 1 and cartPosition stays -1. A missing "position" key reads as 0, which still
        // counts as a valid row.
        if (!showButton){
            quantity= bundle.getInt("goodsnum");
            cartPosition = bundle.getInt("position");
            if (cartPosition>-1){
                cartId = bundle.getString("cart_id");
            }
        }

		// Only the values 1, 2 and 3 are kept. For 3 the list title is also kept when present, and
		// otherwise it stays "" for the statistics name.
		if (getIntent().getIntExtra("from", -1) == 1) {
			fromSource = 1;
		} else if (getIntent().getIntExtra("from", -1) == 2) {
			fromSource = 2;
		} else if (getIntent().getIntExtra("from", -1) == 3) {
			fromSource = 3;
			if (getIntent().getStringExtra("listTitle") != null) {
				listTitle = getIntent().getStringExtra("listTitle");
			}
		}

		specItems = new ArrayList(); // specification (model) list

		TextView productLabel = (TextView) findViewById(R.id.buyer_view);
		productLabel.setText("购买该产品的用户也购买了");
		productLabel.setTextSize(17);

		customServiceButton = (TextView) findViewById(R.id.buyer_mess);
		followButton = (TextView) findViewById(R.id.buyer_fav);
		homeButton = (TextView) findViewById(R.id.buyer_home);
		collectButton = (TextView) findViewById(R.id.buyer_collect);
		buyButton = (TextView) findViewById(R.id.buyer_buy);
		shareButton = (TextView) findViewById(R.id.buyer_share);
		// For type 5 the share button sits 5 scaled units from the right, the collect button is
		// shown, and the service button is 91 wide. Other types use a 20-unit margin and a
		// 128-wide service button, and leave the collect button's visibility to the layout.
		if (type == 5) {
			FrameLayout.LayoutParams p = NWApplication.getInstance()
					.createFrameLayoutParams(30, 30);
			p.gravity = Gravity.RIGHT;
			p.topMargin = NWApplication.getInstance().scaleWidth(3);
			p.rightMargin = NWApplication.getInstance().scaleWidth(5);
			shareButton.setLayoutParams(p);
			collectButton.setVisibility(View.VISIBLE);
			android.widget.LinearLayout.LayoutParams params = NWApplication
					.getInstance().createLinearLayoutParams(91, 90);
			customServiceButton.setLayoutParams(params);
		} else {
			FrameLayout.LayoutParams p = NWApplication.getInstance()
					.createFrameLayoutParams(30, 30);
			p.gravity = Gravity.RIGHT;
			p.topMargin = NWApplication.getInstance().scaleWidth(3);
			p.rightMargin = NWApplication.getInstance().scaleWidth(20);
			shareButton.setLayoutParams(p);

			android.widget.LinearLayout.LayoutParams params = NWApplication
					.getInstance().createLinearLayoutParams(128, 90);
			customServiceButton.setLayoutParams(params);	
						
		}
		// 客服图标
		Drawable drawable = getResources().getDrawable(
				R.drawable.component_button_custom);
		// setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
		// set first. Here they run from a top of 10 scaled units down to 50 and are 40 scaled
		// units wide.
		drawable.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),
				NWApplication.getInstance().scaleHeight(50));
		customServiceButton.setCompoundDrawables(null, drawable, null, null);
		// 关注图标
		Drawable drawable2 = getResources().getDrawable(
				R.drawable.component_button_fav);
		drawable2.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),
				NWApplication.getInstance().scaleHeight(50));
		followButton.setCompoundDrawables(null, drawable2, null, null);
		// 首页图标
		Drawable drawable3 = getResources().getDrawable(
				R.drawable.component_button_home);
		drawable3.setBounds(0, NWApplication.getInstance().scaleWidth(10),
				NWApplication.getInstance().scaleWidth(40),
				NWApplication.getInstance().scaleHeight(50));
		homeButton.setCompoundDrawables(null, drawable3, null, null);

		customServiceButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		android.widget.FrameLayout.LayoutParams params2 = null;
		contentLayout = (LinearLayout) findViewById(R.id.buyer_content);
		// The height is twice the usable height: screen height minus status bar, minus the 90-unit
		// bottom bar when buttons are shown. For example, with a 1280 screen, a 50 status bar and
		// scaleHeight(90) giving 90, this is (1280-50-90)*2 = 2280. That equals the info pane plus
		// the web pane, each sized to one usable height below.
		if(!showButton){
			 params2 = new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
					(NWApplication.getInstance().getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this)) * 2);
		}else{
			params2 = new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
					(NWApplication.getInstance().getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance()
							.scaleHeight(90)) * 2);
		}
		contentLayout.setLayoutParams(params2);
		pendingList = new ArrayList();
		pagerAdapter = new MyPagerAdapter(this, pendingList);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		touchOverlay = (RelativeLayout) findViewById(R.id.overlay);
		viewPager.setAdapter(pagerAdapter);
		// At this point the list is empty, so this asks for a limit of 0. ViewPager raises values
		// below 1 to its default of 1.
		viewPager.setOffscreenPageLimit(pendingList.size());

		viewPager.setPageMargin(20);
		viewPager.setOnPageChangeListener(new BuyerPageChangeListener(this));
		touchOverlay.setOnTouchListener(new TouchForwardListener2(this));
		bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
		android.widget.LinearLayout.LayoutParams linearLayoutParamsBanner = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// This is a first guess at the banner size: full screen width and five sixths of it tall
		// (1080 wide gives 900). applyBannerBitmap later replaces it with the image's own aspect
		// ratio.
		linearLayoutParamsBanner.width = screenMetrics.widthPixels;
		linearLayoutParamsBanner.height = (screenMetrics.widthPixels * 5) / 6;
		bannerContainer.setLayoutParams(linearLayoutParamsBanner);
		bannerPager = (AutoScrollViewPager) findViewById(R.id.auto_scroll_view_pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		buyerInfoLayout = (RelativeLayout) findViewById(R.id.buyerInfo);
		buyerInfoLayout.setPadding(NWApplication.getInstance().scaleWidth(20),
				0, 0, NWApplication.getInstance().scaleWidth(20));
		buyerInfoLayout.setOnClickListener(this);
		imageList = new ArrayList();
		scrollRefresher = (PullToRefreshScrollView) findViewById(R.id.buyerScroll);

		// The (false, true) proxy changes only the end, pull-up loading layout of the main scroll
		// view. It sets that layout's three labels and removes its icon. The web refresher below
		// uses (true, false) to change its start, pull-down layout.
		scrollRefresher.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_to_load_up));
		scrollRefresher.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.loading_up));
		scrollRefresher.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.release_to_load_up));
		scrollRefresher.getLoadingLayoutProxy(false, true).setLoadingDrawable(null);
		scrollView = (ScrollView) scrollRefresher.getRefreshableView(); // main
																		// ScrollView
		bannerImage = (ImageView) findViewById(R.id.image);

        LinearLayout info = (LinearLayout)findViewById(R.id.buyer_bottom);
        // The info pane is exactly one usable height, which matches the web pane, so together they
        // fill contentLayout.
        if(!showButton){
            info.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    NWApplication.getInstance().getScreenHeight()
                            - NetworkUtil.getStatusBarHeight(this)));
        }else{
            info.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    NWApplication.getInstance().getScreenHeight()
                            - NetworkUtil.getStatusBarHeight(this) - NWApplication.getInstance()
                            .scaleHeight(90)));
        }

		// The back and list buttons are 68 scaled units square, and both their top and side
		// margins are scaled with scaleHeight.
		ImageView backBtn = (ImageView) findViewById(R.id.buyerback);
		RelativeLayout.LayoutParams layoutParams7 = NWApplication.getInstance()
				.createRelativeLayoutParams(68, 68);
		layoutParams7.topMargin = NWApplication.getInstance().scaleHeight(30);
		layoutParams7.leftMargin = NWApplication.getInstance().scaleHeight(20);
		backBtn.setLayoutParams(layoutParams7);
		backBtn.setOnClickListener(this);

		ImageView listBtn = (ImageView) findViewById(R.id.buyer_list);
		RelativeLayout.LayoutParams layoutParams = NWApplication.getInstance()
				.createRelativeLayoutParams(68, 68);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.topMargin = NWApplication.getInstance().scaleHeight(30);
		layoutParams.rightMargin = NWApplication.getInstance().scaleHeight(20);
		listBtn.setLayoutParams(layoutParams);
		listBtn.setOnClickListener(this);

		webRefresher = (PullToRefreshWebView) findViewById(R.id.html);
		webRefresher.getLoadingLayoutProxy(true, false).setPullLabel(
				getString(R.string.pull_to_load_down));
		webRefresher.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				getString(R.string.loading_down));
		webRefresher.getLoadingLayoutProxy(true, false).setReleaseLabel(
				getString(R.string.release_to_load_down));

		webView = (WebView) webRefresher.getRefreshableView();
		// JavaScript is enabled so that page scripts can reach the JavascriptBridge instance,
		// which is exposed to them under the name "myObj".
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JavascriptBridge(this,
				getApplicationContext()), "myObj");

		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		LinearLayout.LayoutParams linearLayoutParamsWeb = null;
		// In cart mode the web pane takes the full usable height and the buyer_dummy view is
		// removed from layout. With buttons shown, the 90-unit bottom bar is subtracted.
		if(!showButton){
			 linearLayoutParamsWeb = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, NWApplication
							.getInstance().getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this));
			webRefresher.setLayoutParams(linearLayoutParamsWeb);
			findViewById(R.id.buyer_dummy).setVisibility(View.GONE);
		}else{
			linearLayoutParamsWeb = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					NWApplication.getInstance().getScreenHeight()
							- NetworkUtil.getStatusBarHeight(this)
							- NWApplication.getInstance().scaleHeight(90));
			webRefresher.setLayoutParams(linearLayoutParamsWeb);
		}
		// Touches on the main scroll view, pull-up on the scroll refresher and pull-down on the
		// web refresher each go to their own listener object holding this activity.
		scrollView.setOnTouchListener(new ImageZoomTouchListener2(this));
		scrollRefresher.setOnRefreshListener(new PullUpRefreshListener(this));
		webRefresher.setOnRefreshListener(new PullDownRefreshListener(this));
		productImage = (ImageView) findViewById(R.id.buyer_image);// 產品圖片
		RelativeLayout.LayoutParams layoutParams2 = NWApplication.getInstance()
				.createRelativeLayoutParams(120, 120);
		productImage.setLayoutParams(layoutParams2);

		introView = (TextView) findViewById(R.id.buyer_detail); // 產品描述
		RelativeLayout.LayoutParams layoutParams3 = NWApplication.getInstance()
				.createRelativeLayoutParams(120,
						android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The description sits under the product image and has the same 120-unit width.
		layoutParams3.addRule(RelativeLayout.BELOW, R.id.buyer_image);
		
		introView.setLayoutParams(layoutParams3);

		badgeImage = (ImageView) findViewById(R.id.buyer_badge);
		RelativeLayout.LayoutParams layoutParams4 = NWApplication.getInstance()
				.createRelativeLayoutParams(70, 60);
		// The badge is aligned to the left edge of the product image so it overlays the image's
		// corner.
		layoutParams4.addRule(RelativeLayout.ALIGN_LEFT, R.id.buyer_image);
		badgeImage.setLayoutParams(layoutParams4);


        quantityView = (NumView)findViewById(R.id.buyer_quantity);
        // Shows 1 for a normal product page, or the cart quantity from the bundle in cart mode.
        quantityView.setNumber(quantity);

		// 购物车中的商品可直接修改数量
		if(!showButton&&cartPosition>-1){
			// These activity-bound plus and minus listeners are attached only for a real cart row.
			// On a normal product page the NumView keeps whatever handling it sets up itself.
			quantityView.getPlus().setOnClickListener(new QuantityIncreaseListener(this));
            quantityView.getMinus().setOnClickListener(new QuantityDecreaseListener(this));
		}

		bottomLayout = (RelativeLayout)findViewById(R.id.bottom);
		bottomLayout.setOnClickListener(this);


		ratingStars = (StarsView) findViewById(R.id.buyer_ratings);
		// The rating always shows five stars here.
		ratingStars.setNumber(5);

        priceView = (TextView)findViewById(R.id.buyer_price);

		sellerView = (TextView) findViewById(R.id.buyer_seller);

        salesView = (TextView) findViewById(R.id.buyer_sales);
        stockView = (TextView) findViewById(R.id.buyer_stock);

        titleView = (TextView) findViewById(R.id.buyer_name);

        shopView = (TextView)findViewById(R.id.buyer_store);
		ImageView inspectImage = (ImageView) findViewById(R.id.insurance_image);
		android.widget.LinearLayout.LayoutParams layoutParams12 = NWApplication
				.getInstance().createLinearLayoutParams(182, 70);
		// The three badge images are each 182 by 70. The outer ones get a 27-unit outer margin and
		// the middle one 20 on each side, which keeps the row symmetric.
		layoutParams12.leftMargin = NWApplication.getInstance().scaleWidth(27);
		inspectImage.setLayoutParams(layoutParams12);

		ImageView healthImage = (ImageView) findViewById(R.id.self_support_image);
		android.widget.LinearLayout.LayoutParams layoutParams13 = NWApplication
				.getInstance().createLinearLayoutParams(182, 70);
		layoutParams13.leftMargin = NWApplication.getInstance().scaleWidth(20);
		layoutParams13.rightMargin = NWApplication.getInstance().scaleWidth(20);
		healthImage.setLayoutParams(layoutParams13);

		ImageView superTrustyImage = (ImageView) findViewById(R.id.super_trusty_image);
		android.widget.LinearLayout.LayoutParams layoutParams14 = NWApplication
				.getInstance().createLinearLayoutParams(182, 70);
		layoutParams14.rightMargin = NWApplication.getInstance().scaleWidth(27);
		superTrustyImage.setLayoutParams(layoutParams14);

		findViewById(R.id.insurance_image).setOnClickListener(this);
		findViewById(R.id.self_support_image).setOnClickListener(this);
		findViewById(R.id.super_trusty_image).setOnClickListener(this);

		// A network type of 0 means no connection. In that case nothing loads and only a toast is
		// shown, so the views keep their layout defaults.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadData();
		} else {
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}
    /**
     * Shows a blocking progress dialog and queues a POST CartChangeRequest carrying the new
     * quantity. The quantity and dialog are also given to the success listener, and the dialog to
     * the error listener, so either one can close it when the request ends.
     */
    void updateQuantity(int position, int quantity) {
        ProgressDialog dialog = ProgressDialog.show(this, null, "修改数量...");
        CartChangeRequest request = new CartChangeRequest(this, Request.Method.POST,
                "https://api.m.shop.example/dataAuth.api.php",
                new CartQuantityListener(this,quantity,dialog),
                new ToastErrorListener2(this,dialog),quantity);
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * Keeps the width and height of v's current params, sets the top margin, and sets the bottom
     * margin to height + topMargin (a height of 200 with topMargin 50 gives a bottom margin of
     * 250). The result is always FrameLayout params, so v must be a FrameLayout child.
     */
    void setTopMargin(View v, int topMargin) {
		ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(
				v.getLayoutParams());
		margins.setMargins(margins.leftMargin, topMargin, margins.rightMargin,
				margins.height + topMargin);
		v.setLayoutParams(new FrameLayout.LayoutParams(margins));
	}

	@Override
	public void onClick(View v) {
		// Dispatches every view that was given this activity as its click listener. Unknown ids
		// fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.buyerInfo:// 商家信息
			Intent intent = new Intent(this, BuyerInfoActivity.class);
			Bundle bundle = new Bundle();
			// BuyerInfoActivity receives the seller id and logo inside a nested "buyer" bundle.
			// Both values are null until the goods data has set them.
			bundle.putString("buy_hander_id", buyerHandlerId);
			bundle.putString("buyer_logo", buyerLogo);
			intent.putExtra("buyer", bundle);
			startActivity(intent);
			break;
		case R.id.buyerback:// 返回
			finish();
			break;
		case R.id.buyer_list:// 分享
			// The dialog is built again on every tap.
			showRuleDialog(this).show();
			break;
		case R.id.insurance_image:
			if (safetyReportUrl != null && safetyReportUrl.length() > 0) {
				Intent intent2 = new Intent(this, CommodityWebActivity.class);
				intent2.putExtra("url", safetyReportUrl);
				intent2.putExtra("title", "安心报告");
				startActivity(intent2);
			}
			break;
		case R.id.self_support_image:
			if (healthUrl != null && healthUrl.length() > 0) {
				Intent intent3 = new Intent(this, CommodityWebActivity.class);
				intent3.putExtra("url", healthUrl);
				intent3.putExtra("title", "健康营养");
				startActivity(intent3);
			}
			break;
		case R.id.super_trusty_image:
			if (traceUrl != null && traceUrl.length() > 0) {
				Intent intent4 = new Intent(this, CommodityWebActivity.class);
				intent4.putExtra("url", traceUrl);
				intent4.putExtra("title", "全球溯源");
				startActivity(intent4);
			}
			break;
		case R.id.bottom:// 评论
			Intent intent5 = new Intent(this,
					CommodityEvaluationActivity2.class);
			intent5.putExtra("goods_id", goodsId);
			startActivity(intent5);
			break;
		case R.id.buyer_mess:// 客服
			startActivity(new Intent(this, CustomServerActivity.class));
			break;
		case R.id.buyer_fav:// 关注
			// Following needs a logged-in user id and a network. Without a user id the login
			// screen opens instead, and with no network only a toast is shown.
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
					if (followId != null) {
						unfollowSeller();
					} else {
						followSeller();
					}
				} else {
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				// 用户未登录,提示用户去登录
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.buyer_home:// 购物车
			// The flag is set on the existing main activity before it is brought forward.
			// CLEAR_TOP removes activities above it, including this one. getMainActivity must be
			// non-null here.
			NWApplication.getInstance().getMainActivity().pendingCartOpen = true;
			Intent intent6 = new Intent(this, MainActivity.class);
			intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent6);
			break;
		case R.id.buyer_collect:
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
					// Collect uses the same login and network checks as follow, then requests the
					// data that feeds the share flow.
					loadExtraData();
				} else {
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.buyer_buy:// 立即购买
			// For type 0 an empty specification list means the tap does nothing. Otherwise the
			// popup is rebuilt and shown at the bottom, and the purchase continues from its
			// checkout button.
			if (type == 0) {
				if (specItems.isEmpty()) {
					break;
				}
				showSpecPopup(this);
                specPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				break;
			}
			if (NWApplication.getInstance().getPrefs().getUid() != null) {
				if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
					// Other types add to the cart straight away with specText as it stands, which
					// is null unless a popup has already set it.
					addToCart(specText);
				} else {
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto scrolling stops while the screen is paused and restarts in onResume, so the
		// carousel does not keep timing in the background.
		bannerPager.stopAutoScroll();// 停止自动切换
	}

	@Override
	protected void onDestroy() {
		// The page name for the page-end event gets a prefix based on where the screen was opened
		// from. The category path also includes the list title.
		if (fromSource == 1) {
			StatService.onPageEnd(this, "首页轮播广告/" + statPageName);
		} else if (fromSource == 2) {
			StatService.onPageEnd(this, "首页/" + statPageName);
		} else if (fromSource == 3) {
			StatService.onPageEnd(this, "分类/" + listTitle + "/" + statPageName);
		} else {
			StatService.onPageEnd(this, statPageName);
		}
		super.onDestroy();
	}

	/**
	 * State for scaling the banner image: the last touch point, and the matrices and sizes
	 * applyBannerBitmap works out.
	 */
	PointF lastPoint = new PointF();
	Matrix baseMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	Matrix currentMatrix = new Matrix();
	float minScale = 0;
	float scaledHeight;
	float scaledWidth;

	@Override
	public void onResume() {
		super.onResume();
		bannerPager.startAutoScroll();// 启动自动切换

	}

	/**
	 * Scales the banner to the screen width. The factor is screen width / bitmap width, so a
	 * 540x300 bitmap on a 1080 screen gives a factor of 2 and a 1080x600 banner. The container and
	 * pager are then resized to that exact size.
	 */
	void applyBannerBitmap(Bitmap bitmap) {
		// 按屏幕宽度缩放横幅图片
		float multiple = (float) screenMetrics.widthPixels
				/ bitmap.getWidth();
		// baseMatrix keeps the matrix from before this call, because postScale below multiplies
		// onto whatever currentMatrix already holds.
		baseMatrix.set(currentMatrix);
		scaledHeight = bitmap.getHeight() * multiple;
		scaledWidth = bitmap.getWidth() * multiple;
		currentMatrix.postScale(multiple, multiple, scaledWidth / 2,
				scaledHeight / 2);
		bannerImage.setImageMatrix(currentMatrix);
		LinearLayout.LayoutParams bannerImageParsms = new LinearLayout.LayoutParams(
				(int) scaledWidth, (int) scaledHeight);
		bannerContainer.setLayoutParams(bannerImageParsms);
		RelativeLayout.LayoutParams bannerPagerParams = new RelativeLayout.LayoutParams(
				(int) scaledWidth, (int) scaledHeight);
		bannerPager.setLayoutParams(bannerPagerParams);
	}

	/**
	 * Queues the goods detail request. The same progress dialog goes to both listeners, which are
	 * responsible for closing it whether the request succeeds or fails.
	 */
	private void loadData() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "加载数据中...");
		GoodsInfoRequest2 goodsRequest = new GoodsInfoRequest2(this,
				Request.Method.POST, "http://api.m.shop.example/data.api.php",
				new GoodsDetailListener(this, dialog),
				new GoodsDetailErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(goodsRequest);
	}

	// 关注商家
	private void followSeller() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "正在关注...");
		AddFavRequest2 request = new AddFavRequest2(this, Request.Method.POST,
				"https://api.m.shop.example/dataAuth.api.php",
				new FavStatusListener(this, dialog),
				new FavErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * The parameter hides the field of the same name. Callers pass the specification id
	 * explicitly, and the request carries that value.
	 */
	void addToCart(String specText) {
        ProgressDialog dialog = ProgressDialog.show(BuyerActivity.this, null, "添加到购物车...");
		AddCartRequest2 request = new AddCartRequest2(this, Request.Method.POST,
				"https://api.m.shop.example/dataAuth.api.php",
				new CartRefreshListener(this, dialog),
				new BuyerErrorListener(this, dialog), specText);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Builds a new specification popup each time it is called, with a fresh adapter over
	 * specItems. specItems must hold at least one item because index 0 supplies the price and the
	 * default choice. The popup is returned through specPopup, not shown.
	 */
	private void showSpecPopup(Context context) {
		View popupContent = LayoutInflater.from(context).inflate(
				R.layout.popup_specification, null);
		TextView checkOutButton = (TextView) popupContent
				.findViewById(R.id.popup_pay);
		RelativeLayout.LayoutParams layoutParams1 = NWApplication
				.getInstance().
				createRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 94);
		layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		checkOutButton.setLayoutParams(layoutParams1);

		checkOutButton.setOnClickListener(new CheckoutClickListener(this));
		LinearLayout innerLayout = (LinearLayout) popupContent
				.findViewById(R.id.layout_spec);
		RelativeLayout.LayoutParams layoutParams = NWApplication
				.getInstance().createRelativeLayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 526);
		layoutParams.addRule(RelativeLayout.ABOVE, R.id.popup_pay);
		innerLayout.setLayoutParams(layoutParams);
		FrameLayout frameLayout = (FrameLayout)popupContent.findViewById(R.id.frameLayout1);
		frameLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 180));
		FrameLayout frameLayout2 = (FrameLayout)popupContent.findViewById(R.id.frameLayout2);
		FrameLayout.LayoutParams layoutParams2 = NWApplication.getInstance().createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150);
		layoutParams2.gravity = Gravity.BOTTOM;
		frameLayout2.setLayoutParams(layoutParams2);
		ImageView BuyerImage = (ImageView)popupContent.findViewById(R.id.popup_image);
		FrameLayout.LayoutParams params = NWApplication.getInstance().createFrameLayoutParams(160, 160);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.leftMargin = NWApplication.getInstance().scaleHeight(20);
		BuyerImage.setLayoutParams(params);
		ImageListener listener = ImageLoader.getImageListener(BuyerImage, R.drawable.img_default, R.drawable.img_default);
		// The image path is appended to a fixed host, and the default drawable appears while
		// loading and on error.
		NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example"+logoPath, listener);
        TextView priceView = (TextView)popupContent.findViewById(R.id.popup_price);
		FrameLayout.LayoutParams layoutParams3 = NWApplication.getInstance().createFrameLayoutParams(360, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams3.gravity=Gravity.LEFT|Gravity.TOP;
		layoutParams3.leftMargin = NWApplication.getInstance().scaleHeight(200);
		layoutParams3.topMargin = NWApplication.getInstance().scaleHeight(20);
		priceView.setLayoutParams(layoutParams3);
		// The text is a currency sign, the price, a line break and a seven-character prompt. The
		// first character is shrunk to 0.7. The last 7 characters, which are exactly the prompt,
		// are coloured opaque dark grey and shrunk to 0.8.
		String priceString = "￥" + ((Product) specItems.get(0)).getPrice()
				+ "\n" + "请选择产品规格";
		SpannableStringBuilder spannable = new SpannableStringBuilder(
				priceString);
		ForegroundColorSpan colorBlack = new ForegroundColorSpan(0xFF333333);
		spannable.setSpan(new RelativeSizeSpan(0.7F), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(colorBlack, priceString.length() - 7,
				priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new RelativeSizeSpan(0.8F),
				priceString.length() - 7, priceString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceView.setText(spannable);
		// 默认选中第一个规格
		specText = ((Product) specItems.get(0)).getGoodsAttrId();
		ImageView closeButton = (ImageView)popupContent.findViewById(R.id.popup_close);
		FrameLayout.LayoutParams layoutParams4 = NWApplication.getInstance().createFrameLayoutParams(40, 40);
		layoutParams4.gravity=Gravity.RIGHT | Gravity.TOP ;
		layoutParams4.rightMargin=NWApplication.getInstance().scaleHeight(20);
		layoutParams4.topMargin=NWApplication.getInstance().scaleHeight(20);
		closeButton.setLayoutParams(layoutParams4);
	 	closeButton.setOnClickListener(new DismissClickListener(this));
		ImageView optionLine = (ImageView) popupContent.findViewById(R.id.popup_line);
		optionLine.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		optionLine.setPadding(NWApplication.getInstance().scaleHeight(20),0,NWApplication.getInstance().scaleHeight(20),0);
		TextView optionTipsView = (TextView)popupContent.findViewById(R.id.popup_text_spec);
		optionTipsView.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60));
		optionTipsView.setPadding(NWApplication.getInstance().scaleHeight(20), 0, 0, 0);
		GridView optionView = (GridView) popupContent.findViewById(R.id.popup_spec);
		specAdapter = new FilterTagAdapter(getApplicationContext(), specItems);
		optionView.setAdapter(specAdapter);
		// A transparent selector removes the grid's default press highlight. The click listener
		// gets the price view so it can update the text when a choice is made.
		optionView.setSelector(new ColorDrawable(0x00000000));
		optionView.setPadding(NWApplication.getInstance().scaleHeight(20),0,NWApplication.getInstance().scaleHeight(20),0);
		optionView.setOnItemClickListener(new SpecItemClickListener(this,priceView));
		// 创建一个PopupWindow对象
		specPopup = new PopupWindow(popupContent,
				NWApplication.getInstance().getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT, false);
		popupContent.setFocusable(true);
		popupContent.setFocusableInTouchMode(true);
		specPopup.setFocusable(true);

		popupContent.setOnKeyListener(new BackKeyListener(this));
	}

	/**
	 * Joins goodsAttrId, variantKey and type with colons. For example "12", the default "0" and
	 * type 5 give "12:0:5", and a null goodsAttrId shows up as "null".
	 */
	final String getCacheKey() {
		return this.goodsAttrId + ":" + this.variantKey + ":" + String.valueOf(this.type);
	}

	// 分享规则说明对话框
	private Dialog showRuleDialog(Activity activity) {
		Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(R.layout.rules_dialog);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.width = NWApplication.getInstance().scaleWidth(546);
		lp.height = NWApplication.getInstance().scaleHeight(680);

		window.setAttributes(lp);

		ImageView closeButton = (ImageView) dialog.findViewById(R.id.dialog_ok);
		android.widget.LinearLayout.LayoutParams params = NWApplication
				.getInstance().createLinearLayoutParams(60, 60);
		params.gravity = Gravity.RIGHT;
		params.bottomMargin = NWApplication.getInstance().scaleHeight(10);
		closeButton.setLayoutParams(params);
		closeButton.setOnClickListener(new CancelClickListener(this, dialog));

		TextView titleName = (TextView) dialog
				.findViewById(R.id.dialog_share_title_name);
		titleName.getPaint().setFakeBoldText(true);
		FrameLayout.LayoutParams layoutParams5 = NWApplication.getInstance()
				.createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams5.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams5.topMargin = NWApplication.getInstance().scaleHeight(40);
		titleName.setLayoutParams(layoutParams5);

		TextView noticeTitleText = (TextView) dialog
				.findViewById(R.id.buyer_name);
		FrameLayout.LayoutParams layoutParams6 = NWApplication.getInstance()
				.createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams6.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams6.topMargin = NWApplication.getInstance().scaleHeight(100);
		layoutParams6.leftMargin = NWApplication.getInstance().scaleHeight(45);
		layoutParams6.rightMargin = NWApplication.getInstance()
				.scaleHeight(45);
		noticeTitleText.setLayoutParams(layoutParams6);

		TextView noticeContent = (TextView) dialog
				.findViewById(R.id.dialog_share_notice_content_2);
		FrameLayout.LayoutParams layoutParams7 = NWApplication.getInstance()
				.createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams7.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams7.topMargin = NWApplication.getInstance().scaleHeight(240);
		noticeContent.setLayoutParams(layoutParams7);

		LinearLayout shareTitleLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_spec);
		FrameLayout.LayoutParams layoutParams8 = NWApplication.getInstance()
				.createFrameLayoutParams(480, 125);
		layoutParams8.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		layoutParams8.topMargin = NWApplication.getInstance().scaleHeight(290);
		shareTitleLayout.setLayoutParams(layoutParams8);

		TextView wechatShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_wechat);
		Drawable drawable = getResources().getDrawable(R.drawable.weixin);
		// Each share icon is 80 by 82 scaled units. The bounds are needed because
		// setCompoundDrawables does not use intrinsic size.
		drawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		wechatShareButton.setCompoundDrawables(null, drawable, null, null);
		wechatShareButton.setOnClickListener(new WechatShareClickListener(this,
				dialog));

		TextView timelineShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_friends_circle);
		Drawable drawable1 = getResources().getDrawable(R.drawable.pyq);
		drawable1.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		timelineShareButton.setCompoundDrawables(null, drawable1, null, null);
		timelineShareButton
				.setOnClickListener(new WechatMomentsShareClickListener(this,
						dialog));

		TextView qqShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_qq);
		Drawable drawable2 = getResources().getDrawable(R.drawable.qq);
		drawable2.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		qqShareButton.setCompoundDrawables(null, drawable2, null, null);
		qqShareButton.setOnClickListener(new QqShareClickListener(this, dialog));

		TextView qzoneShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_qzone);
		Drawable drawable3 = getResources().getDrawable(R.drawable.kj);
		drawable3.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		qzoneShareButton.setCompoundDrawables(null, drawable3, null, null);
		qzoneShareButton.setOnClickListener(new QZoneShareClickListener(this,dialog));

		TextView noticeSloganText = (TextView) dialog
				.findViewById(R.id.dialog_share_receive_notice);
		FrameLayout.LayoutParams layoutParams = NWApplication.getInstance()
				.createFrameLayoutParams(450, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.topMargin = NWApplication.getInstance().scaleHeight(440);
		layoutParams.leftMargin = NWApplication.getInstance().scaleHeight(45);
		noticeSloganText.setLayoutParams(layoutParams);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Queues the share-data request behind a progress dialog. Both listeners get the dialog so
	 * they can close it.
	 */
	private void loadExtraData() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
		GoodsShareRequest request = new GoodsShareRequest(this,
				Request.Method.POST, "https://api.m.shop.example/dataAuth.api.php",
				new RedPacketResponseListener(this, dialog),
				new ProgressErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Uses the same layout positions as showRuleDialog but inflates share_dialog, and passes
	 * couponUrl to every share listener. The notice text depends on couponId: 0 shows only the
	 * per-cut amount; a positive value also shows the cap couponId * couponAmount (10 and 1.5 give
	 * 15.0); a negative value keeps the layout's own text.
	 */
	final Dialog showShareDialog(Activity activity, final int couponId,
			double couponAmount, final String couponUrl) {
		Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(R.layout.share_dialog);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.width = NWApplication.getInstance().scaleWidth(546);
		lp.height = NWApplication.getInstance().scaleHeight(680);
		window.setAttributes(lp);

		ImageView closeButton = (ImageView)dialog.findViewById(R.id.dialog_ok);
		android.widget.LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(60, 60);
		params.gravity=Gravity.RIGHT;
		params.bottomMargin = NWApplication.getInstance().scaleHeight(10);
		closeButton.setLayoutParams(params);
		closeButton.setOnClickListener(new DialogCancelListener(this, dialog));
		
		TextView titleName = (TextView) dialog
				.findViewById(R.id.dialog_share_title_name);
		titleName.getPaint().setFakeBoldText(true);
		FrameLayout.LayoutParams layoutParams5 = NWApplication.getInstance()
				.createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams5.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams5.topMargin = NWApplication.getInstance().scaleHeight(40);
		titleName.setLayoutParams(layoutParams5);

		TextView noticeTitleText = (TextView) dialog
				.findViewById(R.id.buyer_name);
		FrameLayout.LayoutParams layoutParams6 = NWApplication.getInstance()
				.createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams6.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams6.topMargin = NWApplication.getInstance().scaleHeight(100);
		layoutParams6.leftMargin = NWApplication.getInstance().scaleHeight(45);
		layoutParams6.rightMargin = NWApplication.getInstance().scaleHeight(45);
		noticeTitleText.setLayoutParams(layoutParams6);

		TextView noticeContent = (TextView) dialog
				.findViewById(R.id.dialog_share_notice_content_2);
		FrameLayout.LayoutParams layoutParams7 = NWApplication.getInstance()
				.createFrameLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams7.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams7.topMargin = NWApplication.getInstance().scaleHeight(240);
		noticeContent.setLayoutParams(layoutParams7);

		LinearLayout shareTitleLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_spec);
		FrameLayout.LayoutParams layoutParams8 = NWApplication.getInstance()
				.createFrameLayoutParams(480, 125);
		layoutParams8.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		layoutParams8.topMargin = NWApplication.getInstance().scaleHeight(290);
		shareTitleLayout.setLayoutParams(layoutParams8);

		TextView wechatShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_wechat);
		Drawable drawable = getResources().getDrawable(R.drawable.weixin);
		drawable.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		wechatShareButton.setCompoundDrawables(null, drawable, null, null);
		wechatShareButton.setOnClickListener(new WechatShareListener2(this,
				couponUrl, dialog));

		TextView timelineShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_friends_circle);
		Drawable drawable1 = getResources().getDrawable(R.drawable.pyq);
		drawable1.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		timelineShareButton.setCompoundDrawables(null, drawable1, null, null);
		timelineShareButton
				.setOnClickListener(new WechatMomentsShareListener2(this,
						couponUrl, dialog));

		TextView qqShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_qq);
		Drawable drawable2 = getResources().getDrawable(R.drawable.qq);
		drawable2.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		qqShareButton.setCompoundDrawables(null, drawable2, null, null);
		qqShareButton.setOnClickListener(new QqShareListener2(this, couponUrl,
				dialog));

		TextView qzoneShareButton = (TextView) dialog
				.findViewById(R.id.dialog_share_qzone);
		Drawable drawable3 = getResources().getDrawable(R.drawable.kj);
		drawable3.setBounds(0, 0, NWApplication.getInstance().scaleWidth(80),
				NWApplication.getInstance().scaleHeight(82));
		qzoneShareButton.setCompoundDrawables(null, drawable3, null, null);
		qzoneShareButton.setOnClickListener(new QZoneShareListener2(this,
				couponUrl, dialog));

		TextView noticeSloganText = (TextView) dialog
				.findViewById(R.id.dialog_share_receive_notice);
		FrameLayout.LayoutParams layoutParams = NWApplication.getInstance()
				.createFrameLayoutParams(450, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.topMargin = NWApplication.getInstance().scaleHeight(440);
		layoutParams.leftMargin = NWApplication.getInstance().scaleHeight(45);
		noticeSloganText.setLayoutParams(layoutParams);
		if (couponId == 0) {
			noticeSloganText
					.setText("活动说明：\n选择看家的商品分享后，您的朋友点击后将会为您砍价，每次砍价，该商品的价格会降低"
							+ couponAmount + "元钱");
		} else if (couponId > 0) {
			noticeSloganText
					.setText("活动说明：\n选择看家的商品分享后，您的朋友点击后将会为您砍价，每次砍价，该商品的价格会降低"
							+ couponAmount
							+ "元钱，该商品最高可砍价"
							+ couponId * couponAmount + "元");
		}
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Mirrors followSeller with a cancel request. The response listener is what updates the follow
	 * state.
	 */
	private void unfollowSeller() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "取消关注...");
		// Unfollow Request
		CancelFavoriteRequest request = new CancelFavoriteRequest(this,
				Request.Method.POST, "https://api.m.shop.example/dataAuth.api.php",
				new FavoriteCancelResponseListener(this, dialog),
				new ErrorResponseListener2(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}

	
}
