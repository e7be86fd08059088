/*
 * Hosts the four bottom tabs, indexes 0, 1, 3 and 4 with no 2, and swaps their fragments in one
 * container. updateTabSelection and switchFragment are always called as a pair, so the icons match
 * the fragment shown. Other pages set the pending flags, and onResume acts on them. Login results
 * come back through request codes 8 and 9. It also registers itself with NWApplication, sets the
 * cart badge and can show a pop-up ad dialog.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.fragment.CommodityClassificationFragment2;
import cn.valdetix.liaoning.fragment.HomePageFragment;
import cn.valdetix.liaoning.fragment.MineFragment;

import com.android.volley.toolbox.ImageLoader;
import com.baidu.mobstat.StatService;

/**
 * 主界面：底部四个标签（0 首页，1 分类，3 购物车，4 我的），购物车与我的需要登录。
 */
public class MainActivity extends FragmentActivity {

	// 其他页面返回主界面时要打开的标签
	boolean pendingHomeOpen, pendingCategoryOpen, pendingCartOpen, pendingMineOpen, pendingHomeThenMine, returnHome;

	// 当前显示的Fragment名称
	public String currentFragmentName;

	ImageView homeButton, categoryButton, cartButton, mineButton;
	TextView cartCountView;

	Handler handler = new MainHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registered with NWApplication before the views are set up.
		NWApplication.getInstance().setMainActivity(this);

		LinearLayout bottomBar = (LinearLayout) findViewById(R.id.layout_bottom_bar);
		bottomBar.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(-1, 98));
		bottomBar.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication.getInstance().getCachedBitmapB()));
		homeButton = (ImageView) findViewById(R.id.btn_bottom1);
		categoryButton = (ImageView) findViewById(R.id.btn_bottom2);
		cartButton = (ImageView) findViewById(R.id.btn_bottom4);
		mineButton = (ImageView) findViewById(R.id.btn_bottom5);
		cartCountView = (TextView) findViewById(R.id.textview_cart_goods_num);
		homeButton.setOnClickListener(new HomepageClickListener(this));
		categoryButton.setOnClickListener(new CategoryClickListener(this));
		cartButton.setOnClickListener(new CartClickListener(this));
		mineButton.setOnClickListener(new MineClickListener(this));

		// Every launch opens on the home tab.
		updateTabSelection(0);
		switchFragment("HomepageFragment", 0);

		// 启动广告被点击时带来的链接
		if (NWApplication.getInstance().getLinkUrl() != null) {
			// Message 0 to MainHandler deals with the pending link.
			handler.sendEmptyMessage(0);
		}
		String popLink = NWApplication.getInstance().getPrefs().getPopLink();
		// The pop-up shows only when the stored link is non-empty and not the literal "poplink".
		if (popLink.length() > 0 && !popLink.equals("poplink")) {
			showPopupDialog();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// The flags are checked in this order and each one that is set switches again, so when
		// several are set the last one wins.
		if (pendingHomeOpen || returnHome) {
			pendingHomeOpen = false;
			returnHome = false;
			updateTabSelection(0);
			switchFragment("HomepageFragment", 0);
		}
		if (pendingCategoryOpen) {
			pendingCategoryOpen = false;
			updateTabSelection(1);
			switchFragment("CommodityClassificationFragment2", 1);
		}
		if (pendingCartOpen) {
			pendingCartOpen = false;
			// performClick goes through the same listener as a real tap.
			cartButton.performClick();
		}
		if (pendingMineOpen) {
			pendingMineOpen = false;
			mineButton.performClick();
		}
		// 登录过期：回到首页后再进入我的（未登录时进入登录页）
		if (pendingHomeThenMine) {
			pendingHomeThenMine = false;
			updateTabSelection(0);
			switchFragment("HomepageFragment", 0);
			// Switching home first means Mine opens from the home tab through the mine button's
			// own listener.
			mineButton.performClick();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// Code 8 opens Mine, and code 9, from showLoginPage, opens the cart.
		case 8:
			updateTabSelection(4);
			switchFragment("MineFragment", 4);
			break;
		case 9:
			updateTabSelection(3);
			switchFragment("ShoppingCartFragment", 3);
			break;
		default:
			break;
		}
	}

	// 标签图标：未选中为导航图C~F，选中为G~J
	void updateTabSelection(int index) {
		NWApplication app = NWApplication.getInstance();
		setTabImage(homeButton, index == 0 ? app.getCachedBitmapG() : app.getCachedBitmapC());
		setTabImage(categoryButton, index == 1 ? app.getCachedBitmapH() : app.getCachedBitmapD());
		setTabImage(cartButton, index == 3 ? app.getCachedBitmapI() : app.getCachedBitmapE());
		setTabImage(mineButton, index == 4 ? app.getCachedBitmapJ() : app.getCachedBitmapF());
	}

	private void setTabImage(ImageView button, Bitmap bitmap) {
		// A null bitmap keeps the icon already on the button.
		if (bitmap != null) {
			button.setImageBitmap(bitmap);
		}
	}

	// 显示对应标签的Fragment，其余隐藏
	void switchFragment(String name, int index) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// The current fragment is hidden, not removed, so its state stays when it is shown again.
		if (currentFragmentName != null) {
			Fragment current = manager.findFragmentByTag(currentFragmentName);
			if (current != null) {
				transaction.hide(current);
			}
		}
		// The tag is the given name, so each tab's fragment is added only once and reused after
		// that.
		Fragment fragment = manager.findFragmentByTag(name);
		if (fragment != null) {
			transaction.show(fragment);
		} else {
			switch (index) {
			case 0:
				fragment = HomePageFragment.getInstance();
				break;
			case 1:
				fragment = new CommodityClassificationFragment2();
				break;
			case 3:
				fragment = NWApplication.getInstance().getCartFragment();
				break;
			case 4:
				fragment = MineFragment.getInstance();
				break;
			default:
				// An unknown index returns before commit, so the queued hide never runs and
				// currentFragmentName stays the same.
				return;
			}
			transaction.add(R.id.centerfragment, fragment, name);
		}
		// This commit is allowed after onSaveInstanceState, but such a change can be lost if state
		// is restored.
		transaction.commitAllowingStateLoss();
		currentFragmentName = name;
	}

	// 购物车角标
	public void setCartCount(int count) {
		// A count of 150 shows "99+", 7 shows "7", and 0 or less hides the badge.
		if (count > 0) {
			cartCountView.setText(count > 99 ? "99+" : String.valueOf(count));
			cartCountView.setVisibility(View.VISIBLE);
		} else {
			cartCountView.setVisibility(View.GONE);
		}
	}

	// 收到推送消息后刷新我的页面（消息数）
	public void refreshMineFragment() {
		// Only acts when MineFragment's instance exists and is attached.
		if (MineFragment.instance != null && MineFragment.instance.isAdded()) {
			MineFragment.instance.refresh();
		}
	}

	// 首页菜单：切换到分类标签
	public void selectTab() {
		updateTabSelection(1);
		switchFragment("CommodityClassificationFragment2", 1);
	}

	// 注销后回到首页
	public void refreshPage() {
		setCartCount(0);
		updateTabSelection(0);
		switchFragment("HomepageFragment", 0);
	}

	// 购物车页的登录按钮：登录成功后回到购物车
	public void showLoginPage() {
		// Request code 9 brings the user back to the cart once login returns RESULT_OK.
		startActivityForResult(new Intent(this, LoginActivity.class), 9);
	}

	// 首页弹窗广告，点击图片打开链接
	private void showPopupDialog() {
		Dialog dialog = new Dialog(this, R.style.MyTransparentAlertDialog);
		dialog.setContentView(R.layout.dialog_popup_ad);
		ImageView image = (ImageView) dialog.findViewById(R.id.popup_image);
		image.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(500, 600));
		String adImage = NWApplication.getInstance().getPrefs().getAdImage();
		if (adImage != null) {
			// The stored path is added to the image host; with no stored image the view keeps its
			// layout default.
			NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example" + adImage,
					ImageLoader.getImageListener(image, R.drawable.default_image, R.drawable.default_image));
		}
		// Both listeners get the dialog, so either can close it.
		image.setOnClickListener(new PopupLinkClickListener(this, dialog));
		dialog.findViewById(R.id.popup_close).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}
}
