/*
 * Shows a buyer's profile with the buyer's logo and a grid of products. onCreate reads the buyer
 * id and logo path from the "buyer" bundle that BuyNowContentActivity builds, then sizes the
 * header views with NWApplication scaling. It binds the initially empty buyerList to the grid
 * through ProductGridAdapter and loads the logo through the shared Volley ImageLoader. When a
 * network is present, it calls loadBuyerData, whose listeners receive this activity and the
 * progress dialog.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.ProductGridAdapter;
import cn.valdetix.liaoning.customview.MyGridView;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.ArrayList;

public class BuyerInfoActivity extends StatActivity {
	ScrollView scrollView;
	LinearLayout container;
	private MyGridView buyerGrid;

	FrameLayout emptyLayout;
	TextView nameText;
	TextView sellerText;
	private ImageView logoImage;
	ArrayList buyerList;

	/**
	 * The adapter is built with the same buyerList instance, so entries placed in buyerList are
	 * the ones the grid draws.
	 */
	ProductGridAdapter buyerAdapter;

	String buyerId;
	private ImageView backButton;

	ArrayList goodsList;

	String buyerHandId;
	private String buyerLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supermarket);

		// The caller must supply the "buyer" bundle. A null bundle throws on the next line.
		Bundle bundle = getIntent().getBundleExtra("buyer");
		buyerHandId = bundle.getString("buy_hander_id");
		buyerLogo = bundle.getString("buyer_logo");

		goodsList = new ArrayList();

		FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout_1);
		titleLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		titleLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapA()));
		
		backButton = (ImageView) findViewById(R.id.close_button);
		backButton.setOnClickListener(new BuyerInfoCloseListener(this));

		container = (LinearLayout) findViewById(R.id.buyer_info_container);

		emptyLayout = (FrameLayout) findViewById(R.id.buyer_info_empty_container);

		RelativeLayout infoLayout = (RelativeLayout) findViewById(R.id.buyer_info_layout);
		// The same scaled padding is applied on all four sides of the header.
		int logoLayoutPadding = NWApplication.getInstance().scaleHeight(40);
		infoLayout.setPadding(logoLayoutPadding, logoLayoutPadding, logoLayoutPadding, logoLayoutPadding);

		logoImage = (ImageView) findViewById(R.id.product_image);
		RelativeLayout.LayoutParams logoParams = NWApplication.getInstance().createRelativeLayoutParams(100, 100);
		logoParams.rightMargin = NWApplication.getInstance().scaleHeight(40);

		logoImage.setLayoutParams(logoParams);

		nameText = (TextView) findViewById(R.id.buyer_name);

		sellerText = (TextView) findViewById(R.id.goods_title);

		buyerList = new ArrayList();
		buyerAdapter = new ProductGridAdapter(getApplicationContext(), buyerList);
		buyerGrid = (MyGridView) findViewById(R.id.buyer_grid);
		buyerGrid.setAdapter(buyerAdapter);
		buyerGrid.setOnItemClickListener(new BuyerInfoItemClickListener(this));
		// A transparent selector removes the default press highlight from grid cells.
		buyerGrid.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		buyerGrid.setPadding(NWApplication.getInstance().scaleHeight(20), 0, NWApplication.getInstance().scaleHeight(20), 0);
		
		((TextView) findViewById(R.id.pulldown_reach)).setOnClickListener(new BuyerInfoArticleListListener(this));

		scrollView = (ScrollView) findViewById(R.id.buyer_info_scroller);

		// The same placeholder drawable serves both while loading and on error. The logo URL is a
		// fixed host plus buyerLogo, so a null logo produces a URL ending in "null".
		ImageListener listener = ImageLoader.getImageListener(logoImage, R.drawable.lodding,
				R.drawable.lodding);
		NWApplication.getInstance().getImageLoader().get("http://data.m.appserver.example" + buyerLogo, listener);
		
		// A network type of 0 means no connection. The grid then stays empty, and only a toast is
		// shown.
		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0) {
			loadBuyerData();
		} else {
			ToastHelper.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * The dialog goes to both listeners, so it can be closed whether the request succeeds or
	 * fails.
	 */
	private void loadBuyerData() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "获取数据中...");
		BuyerInfoRequest request = new BuyerInfoRequest(this, Request.Method.POST, "http://api.m.appserver.example/data.api.php",
				new BuyerInfoResponseListener(this, dialog),
				new BuyerInfoErrorListener(this, dialog));
		NWApplication.getInstance().addRequest(request);
	}
	
	
}
