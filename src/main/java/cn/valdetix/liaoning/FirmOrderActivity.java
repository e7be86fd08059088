/*
 * Lets the user confirm and place an order: it shows the cart goods from the shared NWApplication
 * instance, switches between home delivery and store pickup, and applies coupons, red packets and
 * gift cards before submitting. Picking a store or address, or editing a product's quantity, goes
 * through another activity and comes back in onActivityResult. Each such change clears the
 * discount selections, refills the contact fields and calls checkOrder with the chosen store or
 * address id. checkOrder, submitOrder and requestDiscount build request objects and add them to
 * the application's request queue, handing the results to listener classes. refreshTotal derives
 * the payable amount from the base price and the selected discounts, then reports it through
 * requestDiscount.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.adapter.CouponAdapter;
import cn.valdetix.liaoning.adapter.CouponAdapter2;
import cn.valdetix.liaoning.adapter.ProductAdapter;
import cn.valdetix.liaoning.customview.MyListView;
import cn.valdetix.liaoning.model.Cart3;
import cn.valdetix.liaoning.model.UserProfile;
import cn.valdetix.liaoning.model.GiftCard;
import cn.valdetix.liaoning.model.OrderInfo;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.AmountCalculator;
import cn.valdetix.liaoning.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FirmOrderActivity extends Activity implements View.OnClickListener {

	/**
	 * 1 means home delivery to an address (secondary page) and 0 means store pickup (primary
	 * page); onClick and onActivityResult branch on these two values.
	 */
	int deliveryMode = 1;
	/**
	 * The three request codes route results in onActivityResult: store list, address list and
	 * product quantity editing.
	 */
	private final int storeRequestCode = 11;
	private final int addressRequestCode = 12;
	private final int productRequestCode = 13;
	/**
	 * Checked only on submit; when false, a toast is shown for each product whose getType() value
	 * is below its quantity, and no order is sent.
	 */
	boolean stockOk = true;
	boolean skipCoupon = false;

	private MyListView productList;
	ProductAdapter productAdapter;
	private TextView addressTab, storeTab;
	private TextView contactNameText, contactAddressText, contactZoneText,
			contactPhoneText;
	LinearLayout contentLayout;
	ScrollView scrollView;
	TextView timeText, dateText, firstLabel, secondLabel,
			thirdLabel, fourthLabel, fifthLabel, noteText;
	TextView totalText;
	DatePickerDialog datePickerDialog;
	DatePickerDialog.OnDateSetListener dateListener;
	RelativeLayout moneyLayout, couponLayout, cardLayout;
	TextView submitButton;
	boolean skipMoney = false;
	boolean skipCard = false;
	/**
	 * On submit, pointsOwned must be at least pointsCost, except for order type 5; a nonzero
	 * pointsCost is also appended to the total text.
	 */
	int pointsOwned = 0;
	int pointsCost = 0;
	/**
	 * Read from the "order_type" extra: 4 loads rpId from the first cart item, and 5 starts with
	 * an empty product list and skips the points, stock and gift checks on submit.
	 */
	int orderType = 1;
	double deliveryFee = 0;
	int rpId;
	String tryEatId;

	TextView couponLabel, redPacketLabel, giftLabel;

	/**
	 * Each index points into the list below it, and -1 means nothing is selected; clearSelections
	 * resets all three together with their lists so refreshTotal never indexes into an emptied
	 * list.
	 */
	int couponIndex = -1;
	ArrayList<OrderInfo> couponList = new ArrayList<OrderInfo>();
	int moneyIndex = -1;
	ArrayList<OrderInfo> moneyList = new ArrayList<OrderInfo>();
	int cardIndex = -1;
	ArrayList<GiftCard> cardList = new ArrayList<GiftCard>();

	/**
	 * Raw list of Product objects, cast at each use; it is the application's item list, or a new
	 * empty list for order type 5.
	 */
	ArrayList goodsList;
	/**
	 * Raw list of Cart3 gift groups, checked by validateGroups and encoded by getChosenGift; it
	 * starts empty, so validateGroups passes until groups are added.
	 */
	ArrayList productGroups;

	/**
	 * Base amount before discounts; refreshTotal reads it as this.totalPrice because a local
	 * variable of the same name holds the result.
	 */
	double totalPrice;
	/**
	 * Subtracted after the delivery fee in refreshTotal.
	 */
	double reductionPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firm_order_layout);

		// Clears both the store selection (primary page) and the address selection (secondary
		// page) before this screen reads them.
		NWApplication.getInstance().setSecondaryPage((UserProfile) null);
		NWApplication.getInstance().setPrimaryPage((UserProfile) null);

		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.titlebar);
		// -1 is MATCH_PARENT, so the title bar spans the full width.
		frameLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(-1, 86));
		frameLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),
				NWApplication.getInstance().getCachedBitmapA()));

		orderType = getIntent().getIntExtra("order_type", 1);

		// Order type 4 needs a non-empty item list, because it reads the first item without a size
		// check.
		if (orderType == 4) {
			rpId = ((Product) NWApplication.getInstance().getItemList().get(0)).getLimit();
		} else if (orderType == 5) {
			tryEatId = getIntent().getStringExtra("try_eat_id");
		}

		ImageView imageView = (ImageView) findViewById(R.id.back_btn);
		imageView.setOnClickListener(new FirmOrderBackClickListener(this));

		if (orderType == 5) {
			goodsList = new ArrayList();
		} else {
			goodsList = NWApplication.getInstance().getItemList();
		}

		productGroups = new ArrayList();

		submitButton = (TextView) findViewById(R.id.order_bar);
		FrameLayout.LayoutParams billBtnParams = NWApplication.getInstance().createFrameLayoutParams(588, 54);
		billBtnParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		billBtnParams.topMargin = NWApplication.getInstance().scaleWidth(20);
		submitButton.setLayoutParams(billBtnParams);
		submitButton.setPadding(120, 2, 0, 0);

		productList = (MyListView) findViewById(R.id.product_listView);
		productAdapter = new ProductAdapter(getApplicationContext(), goodsList);
		productList.setAdapter(productAdapter);
		productList.setListViewHeightBasedOnChildren(productList);
		// A fully transparent selector shows no highlight when a row is pressed.
		productList.setSelector(new ColorDrawable(0x00000000));
		productList.setOnItemClickListener(new ItemClickListener2(this));

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);

		addressTab = (TextView) findViewById(R.id.tv_address);
		storeTab = (TextView) findViewById(R.id.tv_store);
		contactNameText = (TextView) findViewById(R.id.name_text);
		contactAddressText = (TextView) findViewById(R.id.address_text);
		contactPhoneText = (TextView) findViewById(R.id.phone_text);
		contactZoneText = (TextView) findViewById(R.id.zone_text);
		noteText = (TextView) findViewById(R.id.sub_note);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		timeText = (TextView) findViewById(R.id.time_text);
		dateText = (TextView) findViewById(R.id.date_text);

		totalText = (TextView) findViewById(R.id.total_text);
		LinearLayout.LayoutParams lineParams = NWApplication.getInstance().createLinearLayoutParams(420, 100);
		totalText.setLayoutParams(lineParams);

		fifthLabel = (TextView) findViewById(R.id.fifth_label);
		firstLabel = (TextView) findViewById(R.id.first_label);
		secondLabel = (TextView) findViewById(R.id.second_label);
		thirdLabel = (TextView) findViewById(R.id.third_label);
		fourthLabel = (TextView) findViewById(R.id.fourth_label);

		// DateSetListener receives the picked date; the picker opens on today, with
		// Calendar.MONTH's zero-based month as DatePickerDialog expects.
		dateListener = new DateSetListener(this);
		long timeStamp = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		datePickerDialog = new DatePickerDialog(FirmOrderActivity.this,
				dateListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		// A minimum date of today's start stops past days from being picked (now itself lies after
		// the picker's date, today at 00:00, which the calendar view refuses).
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

		couponLabel = (TextView) findViewById(R.id.coupon_label);
		redPacketLabel = (TextView) findViewById(R.id.red_packet_label);
		giftLabel = (TextView) findViewById(R.id.gift_label);

		moneyLayout = (RelativeLayout) findViewById(R.id.red_packet_row);
		couponLayout = (RelativeLayout) findViewById(R.id.coupon_row);
		cardLayout = (RelativeLayout) findViewById(R.id.gift_row);

		// Every row and button below is handled by the single onClick switch.
		findViewById(R.id.tv_store).setOnClickListener(this);
		findViewById(R.id.tv_address).setOnClickListener(this);
		findViewById(R.id.btn_modify).setOnClickListener(this);
		findViewById(R.id.red_packet_row).setOnClickListener(this);
		findViewById(R.id.coupon_row).setOnClickListener(this);
		findViewById(R.id.gift_row).setOnClickListener(this);
		findViewById(R.id.btn_order).setOnClickListener(this);
		findViewById(R.id.date_row).setOnClickListener(this);

		// The network check happens only when an address is already selected; the else branch
		// sends checkOrder with an empty id without checking.
		if (NWApplication.getInstance().getSecondaryPage() != null) {
			fillContact(deliveryMode);
			if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
				checkOrder(NWApplication.getInstance().getSecondaryPage().getAddressId());
			} else {
				ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// Any type other than 0 or 1 empties the contact fields.
			fillContact(-1);
			checkOrder("");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 送货
		case R.id.tv_address:
			// Runs only on a real switch, so tapping the tab that is already active does nothing.
			if (deliveryMode != 1) {
				addressTab.setBackgroundResource(R.drawable.tab_selected);
				storeTab.setBackgroundResource(R.drawable.tab_unselected);
				storeTab.setTextColor(0xFF8FC320);
				addressTab.setTextColor(0xFFFFFFFF);
				deliveryMode = 1;
				// Discounts, date, time and total are cleared before the new check, so no
				// selection from the other mode carries over.
				clearSelections();
				if (NWApplication.getInstance().getSecondaryPage() != null) {
					fillContact(deliveryMode);
					if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
						checkOrder(NWApplication.getInstance().getSecondaryPage().getAddressId());
					} else {
						ToastUtil.makeToast(getApplicationContext(),
								"网络未连接！", Toast.LENGTH_SHORT).show();
					}
				} else {
					// Clears the contact fields, then shows a hint telling the user to choose an
					// address.
					fillContact(2);
					contactNameText.setHint("点击选择地址");
					checkOrder("");
				}
			}

			break;
		// 自提
		case R.id.tv_store:
			if (deliveryMode != 0) {
				deliveryMode = 0;
				addressTab.setBackgroundResource(R.drawable.tab_unselected);
				storeTab.setBackgroundResource(R.drawable.tab_selected);
				addressTab.setTextColor(0xFF8FC320);
				storeTab.setTextColor(0xFFFFFFFF);
				clearSelections();
				if (NWApplication.getInstance().getPrimaryPage() != null) {
					fillContact(deliveryMode);
					if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
						checkOrder(NWApplication.getInstance().getPrimaryPage().getAddressId());
					} else {
						ToastUtil.makeToast(getApplicationContext(),
								"网络未连接！", Toast.LENGTH_SHORT).show();
					}
				} else {
					fillContact(2);
					contactNameText.setHint("点击选择门店");
					checkOrder("");
				}
			}

			break;
		// 修改地址-调到地址列表
		case R.id.btn_modify:

			// The picker activity stores the choice in the shared application state, and
			// onActivityResult reads it back from there.
			if (deliveryMode == 0) {
				startActivityForResult(new Intent(this, StoreListActivity.class), storeRequestCode);
			} else {
				startActivityForResult(new Intent(this, ReceivingAdrActivity.class), addressRequestCode);
			}
			break;

		case R.id.red_packet_row:

			// A new popup is built on each tap from the current list, so it always shows the
			// latest checkOrder results; modes other than 0 and 1 show nothing.
			if (deliveryMode == 0) {
				createRedPacketPopup(this).showAtLocation(view, Gravity.CENTER,
						0, 0);
			} else if (deliveryMode == 1) {
				createRedPacketPopup(this).showAtLocation(view, Gravity.CENTER,
						0, 0);
			}
			break;
		case R.id.coupon_row:
			if (deliveryMode == 0) {
				createCouponPopup(this).showAtLocation(view, Gravity.CENTER, 0,
						0);
			} else if (deliveryMode == 1) {
				createCouponPopup(this).showAtLocation(view, Gravity.CENTER, 0,
						0);
			}
			break;
		case R.id.gift_row:
			if (deliveryMode == 0) {
				createGiftPopup(this).showAtLocation(view, Gravity.CENTER, 0, 0);
			} else if (deliveryMode == 1) {
				createGiftPopup(this).showAtLocation(view, Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.date_row:
			datePickerDialog.show();
			break;
		case R.id.btn_order:
			// Order type 5 needs only a chosen store or address; other types check points first,
			// then stock, then the address, then the gift groups.
			if (orderType == 5) {
				if ((deliveryMode == 0) && (NWApplication.getInstance().getPrimaryPage() != null)) {
					submitOrder(NWApplication.getInstance().getPrimaryPage().getAddressId());
				} else if ((deliveryMode == 1)
						&& (NWApplication.getInstance().getSecondaryPage() != null)) {
					submitOrder(NWApplication.getInstance().getSecondaryPage().getAddressId());
				} else {
					ToastUtil.makeToast(this.getApplicationContext(),
							"请选择地址", Toast.LENGTH_SHORT).show();
				}
			} else if (pointsOwned >= pointsCost) {
				if (stockOk) {
					if ((deliveryMode == 0) && (NWApplication.getInstance().getPrimaryPage() != null)) {
						if (this.validateGroups()) {
							submitOrder(NWApplication.getInstance().getPrimaryPage().getAddressId());
						} else {
							ToastUtil.makeToast(this.getApplicationContext(),
									"请选择赠品并确认数量", Toast.LENGTH_SHORT).show();
						}
					} else if ((deliveryMode == 1)
							&& (NWApplication.getInstance().getSecondaryPage() != null)) {
						if (this.validateGroups()) {
							submitOrder(NWApplication.getInstance().getSecondaryPage().getAddressId());
						} else {
							ToastUtil.makeToast(this.getApplicationContext(),
									"请选择赠品并确认数量", Toast.LENGTH_SHORT).show();
						}
					} else {
						ToastUtil.makeToast(this.getApplicationContext(),
								"请选择地址", Toast.LENGTH_SHORT).show();
					}
				} else {
					// Shows one toast for each product whose getType() value is below its
					// quantity, so several may appear at once.
					for (int i = 0; i < goodsList.size(); i++) {
						if (((Product) goodsList.get(i)).getType() < ((Product) goodsList
								.get(i)).getQuantity()) {
							ToastUtil
									.makeToast(
											this.getApplicationContext(),
											((Product) goodsList.get(i)).getName()
													+ "库存不够，请重新生成订单",
											Toast.LENGTH_SHORT).show();
						}
					}

				}

			} else {
				// Reached when pointsOwned is below pointsCost.
				ToastUtil.makeToast(this.getApplicationContext(), "您的积分不够，请重新生成订单",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Fails on the first group of type 0 whose selected quantity differs from getMostGive(); for
	 * example, with mostGive 2, selected quantities 1 and 1 pass but 1 and 2 fail; groups of other
	 * types are not checked.
	 */
	private boolean validateGroups() {
		boolean pass = false;
		for (int i = 0; i < productGroups.size(); i++) {
			if ((((Cart3) productGroups.get(i)).getType() == 0)
					&& (this.sumSelectedQuantity((Cart3) productGroups.get(i)) != ((Cart3) productGroups
							.get(i)).getMostGive())) {
				return pass;
			}
		}

		pass = true;
		return pass;
	}

	/**
	 * Adds up the quantities of the selected products only, and returns 0 for a group with no
	 * products or none selected.
	 */
	private int sumSelectedQuantity(Cart3 group) {
		int quantity = 0;
		for (int i = 0; i < group.getGoodsList().size(); i++) {
			if (((Product) group.getGoodsList().get(i)).isSelected()) {
				quantity += ((Product) group.getGoodsList().get(i)).getQuantity();
			}
		}
		return quantity;
	}

	/**
	 * Labels go back to the "not used" text and indexes to -1, matching the emptied lists.
	 */
	private void clearSelections() {
		couponList.clear();
		couponLabel.setText("未使用");
		couponIndex = -1;
		moneyList.clear();
		redPacketLabel.setText("未使用");
		moneyIndex = -1;
		cardList.clear();
		giftLabel.setText("未使用");
		cardIndex = -1;

		// The date and time entered earlier are dropped as well, and the total is blanked until it
		// is recomputed.
		timeText.setText("");
		dateText.setText("");
		totalText.setText("");
	}

	/**
	 * mId is the chosen store or address id, or "" when nothing is chosen.
	 */
	void checkOrder(String mId) {

		// The progress dialog is passed to both the response listener and the error listener.
		ProgressDialog dialog = ProgressDialog.show(FirmOrderActivity.this,
				null, "获取数据中...");

		CheckOrderRequest request = new CheckOrderRequest(this, 1,
				"https://api.m.shop.example/dataAuth.api.php",
				new OrderResponseListener(this, dialog),
				new CheckOrderErrorListener(this, dialog), mId);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Both branches show the same text, for example 12.5 as "￥12.5元" and 0 as "￥0.0元"; only the
	 * color changes, using rust_red for zero.
	 */
	void setPriceText(TextView label, double price) {
		if (price == 0) {
			label.setText("￥" + price + "元");
			label.setTextColor(getResources().getColor(R.color.rust_red));
		} else {
			label.setText("￥" + price + "元");
			label.setTextColor(getResources().getColor(
					R.color.swisscoffesub_text));
		}
	}

	/**
	 * Index of the product whose quantity is being edited, or -1 when no edit is pending; the
	 * product result writes a quantity only when it is above -1.
	 */
	int editingProductIndex = -1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stays "" for a product result with no store or address chosen, and checkOrder is still
		// sent with it.
		String mId = "";
		switch (requestCode) {
		case storeRequestCode:
			// A store that is not selected or has a null id leaves the screen unchanged.
			if ((resultCode == Activity.RESULT_OK)
					&& NWApplication.getInstance().getPrimaryPage() != null) {
				mId = NWApplication.getInstance().getPrimaryPage().getAddressId();
				if (mId != null) {
					fillContact(deliveryMode);
					if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
						checkOrder(mId);
					} else {
						ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		case addressRequestCode:
			// Same rule as the store case, applied to the address held in the secondary page.
			if ((resultCode == Activity.RESULT_OK)
					&& NWApplication.getInstance().getSecondaryPage() != null) {
				mId = NWApplication.getInstance().getSecondaryPage().getAddressId();
				if (mId != null) {
					fillContact(deliveryMode);
					if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
						checkOrder(mId);
					} else {
						ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		case productRequestCode:
			if (resultCode == Activity.RESULT_OK) {
				// The result URI's text must be a plain integer: a URI of "3" sets the quantity to
				// 3, and any other text makes parseInt throw NumberFormatException.
				if(editingProductIndex>-1){
					Uri uri = data.getData();
					int quantity = Integer.parseInt(uri.toString());
					((Product)goodsList.get(editingProductIndex)).setQuantity(quantity);
				}
				productAdapter.notifyDataSetChanged();
				// After the quantity change, selections are cleared and the order is rechecked for
				// the current mode, or the contact fields are emptied with a hint when no store or
				// address is chosen.
				mId = "";
				clearSelections();
				if (deliveryMode == 0) {
					if (NWApplication.getInstance().getPrimaryPage() != null) {
						fillContact(deliveryMode);
						mId = NWApplication.getInstance().getPrimaryPage().getAddressId();
					} else {
						fillContact(-1);
						contactNameText.setHint("点击选择门店");
					}
				} else {
					if (NWApplication.getInstance().getSecondaryPage() != null) {
						fillContact(deliveryMode);
						mId = NWApplication.getInstance().getSecondaryPage().getAddressId();
					} else {
						fillContact(-1);
						contactNameText.setHint("点击选择地址");
					}
				}

				// Unlike the store and address results, this recheck runs even when mId is "".
				if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
					checkOrder(mId);
				} else {
					ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	// Joins the products as comma separated cart:quantity:spec:goods entries.
	final String getCartIds() {
		// For example, products with tag 7, quantity 2, spec 15, goods 3 and tag 8, quantity 1,
		// spec 0, goods 4 give "7:2:15:3,8:1:0:4"; an empty list gives "".
		String strProducts = "";
		Product item;
		for (int i = 0; i < goodsList.size(); i++) {
			item = (Product) goodsList.get(i);
			if (i == 0) {
				strProducts += (item.getTag() + ":" + item.getQuantity() + ":"
						+ (item.getGoodsAttrId()) + ":" + (item.getGoodsId()));
			} else {
				strProducts += ("," + item.getTag() + ":" + item.getQuantity() + ":"
						+ (item.getGoodsAttrId()) + ":" + (item.getGoodsId()));
			}
		}

		return strProducts;
	}

	/**
	 * Joins only the goods ids with commas, for example "3,4"; an empty list gives "".
	 */
	final String getTagStr() {
		String strProducts = "";
		Product item;
		for (int i = 0; i < goodsList.size(); i++) {
			item = (Product) goodsList.get(i);
			if (i == 0) {
				strProducts += (item.getGoodsId() + "");
			} else {
				strProducts += ("," + item.getGoodsId() + "");
			}
		}

		return strProducts;
	}

	// Joins the groups as "group:spec,quantity;..." entries separated by "|",
	// listing only the checked products of each group.
	final String getChosenGift() {
		// For example, group 5 with spec 21 quantity 1 and spec 22 quantity 2 selected, followed
		// by group 6 with nothing selected, gives "5:21,1;22,2;|6:"; a group with no selection
		// still appears with an empty list.
		String strGroups = "";
		Cart3 item;
		for (int i = 0; i < productGroups.size(); i++) {
			if (i == 0) {
				item = (Cart3) productGroups.get(i);
				strGroups += (item.getGroupId() + ":");
				for (int j = 0; j < ((Cart3) productGroups.get(i)).getGoodsList()
						.size(); j++) {
					if (((Product) ((Cart3) productGroups.get(i)).getGoodsList()
							.get(j)).isSelected()) {
						strGroups += (((Product) ((Cart3) productGroups.get(i))
								.getGoodsList().get(j)).getGoodsAttrId())
								+ ","
								+ (((Product) ((Cart3) productGroups.get(i))
										.getGoodsList().get(j)).getQuantity()) + ";";
					}
				}

			} else {
				item = (Cart3) productGroups.get(i);
				strGroups += ("|" + item.getGroupId() + ":");
				for (int j = 0; j < ((Cart3) productGroups.get(i)).getGoodsList()
						.size(); j++) {
					if (((Product) ((Cart3) productGroups.get(i)).getGoodsList()
							.get(j)).isSelected()) {
						strGroups += (((Product) ((Cart3) productGroups.get(i))
								.getGoodsList().get(j)).getGoodsAttrId())
								+ ","
								+ (((Product) ((Cart3) productGroups.get(i))
										.getGoodsList().get(j)).getQuantity()) + ";";
					}
				}
			}
		}

		return strGroups;
	}

	/**
	 * Type 0 fills the fields from the store and type 1 from the address; if that selection is
	 * null, the fields keep their old text.
	 */
	void fillContact(int type) {
		if (type == 0) {
			if (NWApplication.getInstance().getPrimaryPage() != null) {
				contactNameText.setText(NWApplication.getInstance().getPrimaryPage().getName());
				contactPhoneText.setText(NWApplication.getInstance().getPrimaryPage().getPhone());
				contactAddressText.setText(NWApplication.getInstance().getPrimaryPage().getAddress());
				contactZoneText.setText(NWApplication.getInstance().getPrimaryPage().getZone());
			}
		} else if (type == 1) {
			if (NWApplication.getInstance().getSecondaryPage() != null) {
				contactNameText.setText(NWApplication.getInstance().getSecondaryPage().getName());
				contactPhoneText.setText(NWApplication.getInstance().getSecondaryPage().getPhone());
				contactAddressText.setText(NWApplication.getInstance().getSecondaryPage().getAddress());
				contactZoneText.setText(NWApplication.getInstance().getSecondaryPage().getZone());
			}
		} else {
			// Any other type empties all four fields.
			contactNameText.setText("");
			contactPhoneText.setText("");
			contactAddressText.setText("");
			contactZoneText.setText("");
		}
	}

	/**
	 * Greys the first three characters of suffix, so suffix must be at least three characters long
	 * or setSpan throws; "￥35.0" with " + 20积分" greys " + ".
	 */
	SpannableStringBuilder buildColoredText(String prefix, String suffix) {
		SpannableStringBuilder text = new SpannableStringBuilder(prefix + suffix);

		// Apply the color span
		text.setSpan(new ForegroundColorSpan(0xFF999999), prefix.length(),
				prefix.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * mId is the id of the chosen store or address, which onClick checks is present before calling
	 * this.
	 */
	private void submitOrder(String mId) {

		// The progress dialog is passed to both listeners of the create request.
		ProgressDialog dialog = ProgressDialog.show(FirmOrderActivity.this,
				null, "提交订单...");

		CreateOrderRequest request = new CreateOrderRequest(this, 1,
				"https://api.m.shop.example/dataAuth.api.php",
				new CheckOrderListener(this, dialog),
				new DialogErrorListener(this, dialog), mId);
		NWApplication.getInstance().addRequest(request);
	}

	/**
	 * Lists couponList; the item click listener gets the popup so it can dismiss it after a pick.
	 */
	private PopupWindow createCouponPopup(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View popupView = layoutInflater.inflate(R.layout.pop_mask_layout, null);

		FrameLayout maskFrame = (FrameLayout) popupView
				.findViewById(R.id.titlebar);
		maskFrame.setLayoutParams(NWApplication.getInstance()
				.createLinearLayoutParams(-1, 86));
		maskFrame.setBackgroundDrawable(new BitmapDrawable(
				getResources(), NWApplication.getInstance()
						.getCachedBitmapA()));
		ImageView closePopup = (ImageView) popupView
				.findViewById(R.id.back_btn);
		ListView listView = (ListView) popupView
				.findViewById(R.id.product_listView);
		listView.setAdapter(new CouponAdapter(getApplicationContext(), couponList));
		listView.setSelector(new ColorDrawable(0x00000000));
		// The width is the screen width and the height is -1 (MATCH_PARENT), so the popup covers
		// the whole screen.
		PopupWindow mPopupWindow = new PopupWindow(popupView, NWApplication
				.getInstance().getScreenWidth(), -1, false);
		// Making the view focusable, including in touch mode, and the window focusable lets the
		// key listener on the view receive key presses.
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		mPopupWindow.setFocusable(true);
		popupView.setOnKeyListener(new FirstPopupKeyListener(this, mPopupWindow));

		closePopup.setOnClickListener(new FirstPopupDismissClickListener(this, mPopupWindow));

		listView.setOnItemClickListener(new FirstPopupItemClickListener(this, mPopupWindow));
		return mPopupWindow;
	}

	/**
	 * Same construction as the coupon popup, but it lists moneyList and sets its own title text.
	 */
	private PopupWindow createRedPacketPopup(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View popupView = layoutInflater.inflate(R.layout.pop_mask_layout, null);

		FrameLayout maskFrame = (FrameLayout) popupView
				.findViewById(R.id.titlebar);
		maskFrame.setLayoutParams(NWApplication.getInstance()
				.createLinearLayoutParams(-1, 86));
		maskFrame.setBackgroundDrawable(new BitmapDrawable(
				getResources(), NWApplication.getInstance()
						.getCachedBitmapA()));
		TextView title = (TextView) popupView.findViewById(R.id.titletext);
		title.setText("使用优惠券");
		ImageView closePopup = (ImageView) popupView
				.findViewById(R.id.back_btn);
		ListView listView = (ListView) popupView
				.findViewById(R.id.product_listView);
		listView.setAdapter(new CouponAdapter(getApplicationContext(),
				moneyList));
		listView.setSelector(new ColorDrawable(0x00000000));
		PopupWindow mPopupWindow = new PopupWindow(popupView, NWApplication
				.getInstance().getScreenWidth(), -1, false);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		mPopupWindow.setFocusable(true);
		popupView.setOnKeyListener(new SecondPopupKeyListener(this, mPopupWindow));

		closePopup.setOnClickListener(new SecondPopupDismissClickListener(this, mPopupWindow));

		listView.setOnItemClickListener(new SecondPopupItemClickListener(this, mPopupWindow));
		return mPopupWindow;
	}

	/**
	 * Uses a different layout and CouponAdapter2, because cardList holds GiftCard items rather
	 * than OrderInfo.
	 */
	private PopupWindow createGiftPopup(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View popupView = layoutInflater.inflate(R.layout.pop_mask_layout2,
				null);

		FrameLayout maskFrame = (FrameLayout) popupView
				.findViewById(R.id.titlebar);
		maskFrame.setLayoutParams(NWApplication.getInstance()
				.createLinearLayoutParams(-1, 86));
		maskFrame.setBackgroundDrawable(new BitmapDrawable(
				getResources(), NWApplication.getInstance()
						.getCachedBitmapA()));
		ImageView closePopup = (ImageView) popupView
				.findViewById(R.id.back_btn);
		ListView listView = (ListView) popupView
				.findViewById(R.id.product_listView);
		listView.setAdapter(new CouponAdapter2(getApplicationContext(), cardList));
		listView.setSelector(new ColorDrawable(0x00000000));
		PopupWindow mPopupWindow = new PopupWindow(popupView, NWApplication
				.getInstance().getScreenWidth(), -1, false);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		mPopupWindow.setFocusable(true);
		popupView.setOnKeyListener(new ThirdPopupKeyListener(this, mPopupWindow));

		closePopup.setOnClickListener(new ThirdPopupDismissClickListener(this, mPopupWindow));

		listView.setOnItemClickListener(new ThirdPopupItemClickListener(this, mPopupWindow));
		return mPopupWindow;
	}

	/**
	 * The total is base minus discount, plus deliveryFee, minus reductionPrice, and is never below 0.
	 * With base 50, coupon 10, red packet 5, deliveryFee 0 and reductionPrice 0, the result is 35.
	 */
	final void refreshTotal() {
		// Starts at 0 when nothing is selected, so the total is then just base plus delivery fee
		// minus reduction.
		double discount = 0.0;
		if (couponIndex != -1) {
			discount = ((OrderInfo) couponList.get(couponIndex)).getMinPrice();
		}
		if (moneyIndex != -1) {
			discount = AmountCalculator.add(discount,
					((OrderInfo) moneyList.get(moneyIndex)).getMinPrice());
		}
		if (cardIndex != -1) {
			discount = AmountCalculator.add(discount,
					((GiftCard) cardList.get(cardIndex)).getAmount());
		}
		// Evaluated as ((base - discount) + deliveryFee) - reductionPrice, with each step done by
		// AmountCalculator.
		double totalPrice = AmountCalculator.subtract(AmountCalculator.add(
				AmountCalculator.subtract(this.totalPrice, discount), this.deliveryFee),
				reductionPrice);
		// The clamp is applied to the final result, so a discount larger than the total gives 0.0
		// rather than a negative amount.
		if (totalPrice < 0) {
			totalPrice = 0.0;
		}
		// With pointsCost 20, the text reads "￥35.0 + 20积分", with " + " greyed by
		// buildColoredText.
		if (pointsCost != 0) {
			totalText.setText(buildColoredText("￥" + totalPrice, " + "
					+ pointsCost + "积分"));
		} else {
			totalText.setText("￥" + totalPrice);
		}

		// Sends the amount after the clamp, so the server never receives a negative total.
		requestDiscount(totalPrice);
	}

	/**
	 * Unlike checkOrder and submitOrder, no progress dialog is shown for this request.
	 */
	private void requestDiscount(double total) {
		DiscountRequest request = new DiscountRequest(this, 1,
				"https://api.m.shop.example/dataAuth.api.php",
				new RechargeInfoResponseListener(this), new OrderErrorListener(this), total);
		NWApplication.getInstance().addRequest(request);
	}
}
