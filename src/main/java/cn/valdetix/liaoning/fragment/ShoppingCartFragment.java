/*
 * Runs the shopping cart page: a swipe-menu cart list, two select-all toggles, a total bar and a
 * recommendation pager, filled from a network request when a connection exists. Two item flags
 * drive it: the removed flag marks items to delete or upload, and the selected flag marks items
 * for checkout. Each server call shows a ProgressDialog, hands it to the listeners of a request
 * bound to this fragment, and queues the request through NWApplication.addRequest. Checkout copies
 * the selected products into the application's shared item list, keeps type 2 and type 3 items
 * alone, and opens FirmOrderActivity with request code 20.
 */
package cn.valdetix.liaoning.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.FirmOrderActivity;
import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.adapter.MyPagerAdapter;
import cn.valdetix.liaoning.customview.AllSelectTextView;
import cn.valdetix.liaoning.customview.BtnTextView;
import cn.valdetix.liaoning.model.Cart2;
import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import android.graphics.Color;

/*
 * 购物车页面
 */
public class ShoppingCartFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Shared instance that getInstance hands out; it is public, so other code can reach the
	 * fragment through it.
	 */
	public static ShoppingCartFragment instance = null;
	FrameLayout contentFrame;
	/**
	 * Sent to FirmOrderActivity as "order_type": 1 normal, 2 for promotion type 2, 3 for promotion
	 * type 3.
	 */
	int orderType = 0;
	private TextView totalPriceText;
	SwipeMenuListView cartListView;
	BtnTextView editToggle;
	/**
	 * True while the edit bar is shown; onHiddenChanged resets it to false whenever the page
	 * reappears.
	 */
	boolean editMode = false;
    LinearLayout normalBar, editBar;
    LinearLayout contentView, emptyView;
    RelativeLayout bottomBar;
    private TextView footerView;
    TextView checkoutText, reloadText;
    AllSelectTextView leftSelectAll;
    AllSelectTextView rightSelectAll;
    /**
     * Local copy of the cart; the list, the totals and every selection loop read products from it
     * by index.
     */
    Cart2 cartItems;
    ShoppingCartAdapter cartAdapter;
    /**
     * Recommendation pages shown by recommendPager; the list starts empty when the view is
     * created.
     */
    ArrayList pageItems;
    MyPagerAdapter pagerAdapter;
    ViewPager recommendPager;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ShoppingCartFragment getInstance(){
		if(instance == null){
			instance = new ShoppingCartFragment();
		}
		return instance;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		
		super.onHiddenChanged(hidden);
		
		/*
		 * 重新显示时，退出编辑状态并刷新总价和列表
		 */
		if(!hidden){
			
			StatService.onPageStart(super.getActivity(), "ShoppingCartFragment");
			
			editToggle.setChecked(false);
			editBar.setVisibility(View.GONE);
			normalBar.setVisibility(View.VISIBLE);
			updateTotal();
			editMode = false;
			cartAdapter.notifyDataSetChanged();
			
		}else{
			
			StatService.onPageEnd(super.getActivity(), "ShoppingCartFragment");
			
		}
		
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
		
		// Page time is reported only when the main activity names this fragment as current;
		// otherwise pausing under another tab would end a page that onHiddenChanged already
		// closed.
		if(NWApplication.getInstance().getMainActivity().currentFragmentName == "ShoppingCartFragment"){
			
			StatService.onPageEnd(super.getActivity(), "ShoppingCartFragment");
		
		}
		
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		if(NWApplication.getInstance().getMainActivity().currentFragmentName == "ShoppingCartFragment"){
			
			StatService.onPageStart(super.getActivity(), "ShoppingCartFragment");
		
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
		
		// Inflated with a null root, so the sizes of the XML root are not applied; each child's
		// size is set in code below.
		View v = inflater.inflate(R.layout.fragment_shopping_cart, null);
		
		FrameLayout backLayout = (FrameLayout)v.findViewById(R.id.title_layout);
		backLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(-1, 86));
		backLayout.setBackgroundDrawable(new BitmapDrawable(super.getResources(), NWApplication.getInstance().getCachedBitmapA()));
	
		contentFrame = (FrameLayout)v.findViewById(R.id.shopping_cart_frame);
		// A fresh empty cart is created on each view creation; loadCartData is what fills it.
		cartItems = new Cart2();
		
		leftSelectAll = (AllSelectTextView)v.findViewById(R.id.left_select_all);
		rightSelectAll = (AllSelectTextView)v.findViewById(R.id.right_select_all);
		rightSelectAll.setChecked(false);
		
		cartListView = (SwipeMenuListView)v.findViewById(R.id.cart_item_listview);
		
		totalPriceText = (TextView)v.findViewById(R.id.total_price_cart);
		
		checkoutText = (TextView)v.findViewById(R.id.checkout_tip);
		FrameLayout.LayoutParams checkoutParams = NWApplication.getInstance().createFrameLayoutParams(588, 54);
		checkoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// Through dpToPx the 45 dp bottom margin becomes pixels on this screen, for example 67 px
		// at density 1.5.
		checkoutParams.bottomMargin = dpToPx(45);
		checkoutText.setLayoutParams(checkoutParams);
		checkoutText.setPadding(NWApplication.getInstance().scaleWidth(100), 2, 0, 0);
		
		// This empty 40 dp footer, together with the 40 dp bottom padding that updateTotal sets,
		// leaves the last cart row reachable above the checkout tip.
		footerView = new TextView(super.getActivity());
		AbsListView.LayoutParams footerParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dpToPx(40));
		footerView.setLayoutParams(footerParams);
		cartListView.addFooterView(footerView);
		
		editToggle = (BtnTextView)v.findViewById(R.id.edit_toggle);
		
		normalBar = (LinearLayout)v.findViewById(R.id.normal_bar);
		
		editBar = (LinearLayout)v.findViewById(R.id.edit_bar);
		
		emptyView = (LinearLayout)v.findViewById(R.id.empty_view_cart);
		
		contentView = (LinearLayout)v.findViewById(R.id.layout_cart);
		
		// The edit toggle and the list's item taps, swipe-menu taps, pager changes and bottom bar
		// touches go to separate listener classes, each holding this fragment; the buttons below
		// use this class's onClick.
		editToggle.setOnClickListener(new ShoppingCartEditClickListener(this));
		
		cartAdapter = new ShoppingCartAdapter(this);
		
		cartListView.setAdapter(cartAdapter);
		cartListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		CartSwipeMenuCreator cartSwipeMenuCreator = new CartSwipeMenuCreator(this);
		//将创建器放到list中即可
		cartListView.setMenuCreator(cartSwipeMenuCreator);
		// 侧滑菜单项点击
		cartListView.setOnMenuItemClickListener(new SwipeMenuClickListener(this));
		
		cartListView.setOnItemClickListener(new ShoppingCartItemClickListener(this));
		
		cartListView.setCloseInterpolator(new BounceInterpolator());
		
		pageItems = new ArrayList();
		recommendPager = (ViewPager)v.findViewById(R.id.recommend_pager);
		bottomBar = (RelativeLayout)v.findViewById(R.id.bottom_bar);
		
		pagerAdapter = new MyPagerAdapter(super.getActivity(), pageItems);
		recommendPager.setAdapter(pagerAdapter);
		recommendPager.setOffscreenPageLimit(pageItems.size());
		recommendPager.setPageMargin(20);
		recommendPager.setOnPageChangeListener(new ShoppingCartPageChangeListener(this));
		
		bottomBar.setOnTouchListener(new ShoppingCartTouchListener(this));
		
		ImageView scrollImage = (ImageView)v.findViewById(R.id.scroll_image);
		RelativeLayout.LayoutParams scrollLayoutParams = NWApplication.getInstance().createRelativeLayoutParams(140, 116);
		scrollLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		scrollLayoutParams.topMargin = NWApplication.getInstance().scaleHeight(130);
		scrollLayoutParams.bottomMargin = NWApplication.getInstance().scaleHeight(50);
		scrollImage.setLayoutParams(scrollLayoutParams);
		
		leftSelectAll.setChecked(false);
		
		reloadText = (TextView)v.findViewById(R.id.reload);
		reloadText.setOnClickListener(new ShoppingCartClickListener(this));
		
		rightSelectAll.setOnClickListener(this);
		
		v.findViewById(R.id.checkout).setOnClickListener(this);
		v.findViewById(R.id.login_register_button).setOnClickListener(this);
		// left_select_all is the same view as leftSelectAll above; registering it here routes its
		// taps to the first case of onClick.
		v.findViewById(R.id.left_select_all).setOnClickListener(this);
		v.findViewById(R.id.upload).setOnClickListener(this);
		v.findViewById(R.id.delete_all).setOnClickListener(this);
		
		// A network type of 0 is treated as no connection: the cart frame is hidden and only the
		// reload text shows, whose ShoppingCartClickListener offers a retry.
		if (NetworkUtil.getNetworkType(super.getActivity()) != 0) {
        
           loadCartData();
               
		} else {
		
			contentFrame.setVisibility(View.GONE);
			reloadText.setVisibility(View.VISIBLE);
			ToastUtil.makeToast(super.getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
			
		}
		
		return v;
	}
	
	//dp to px
	int dpToPx(int dp) {
	    
		// applyDimension returns a float that the cast truncates, for example 45 dp at density 1.5
		// gives 67.5 and then 67.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, super.getResources().getDisplayMetrics());
	    
	}
	
	/**
	 * 刷新当前页面状态
	 */
	final void refreshView() {
		
        // Both views exist only after onCreateView, so an earlier call skips the visibility and
        // list work and only reaches updateTotal, which has its own null check.
        if (emptyView != null && contentView != null) {
            // 分别处理购物车为空/非空情况
            if (cartItems.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                
                // 购物车为空时重新加载
                if (NetworkUtil.getNetworkType(super.getActivity()) != 0) {
                    
                	// An empty cart asks the server again, so a refresh right after the last item
                	// is deleted fetches the current contents.
                	loadCartData();
                
                } else {
                
                	ToastUtil.makeToast(super.getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
                
                }
                
            } else {
                
            	emptyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                
            }
            // 刷新列表
            cartAdapter.notifyDataSetChanged();
            
        }
        
        updateTotal();
        
    }
	
	/**
	 * 清空购物车后重新加载
	 */
	public void clearAndReload() {
		
        // The same guard as refreshView keeps this a no-op before the view exists.
        if (emptyView != null && contentView != null) {
            cartItems.clear();
            if (NetworkUtil.getNetworkType(super.getActivity()) != 0) {
                loadCartData();
            } else {
                ToastUtil.makeToast(super.getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
            }
            // Called right after clearing, so the price text shows the emptied cart without
            // waiting for the reload.
            updateTotal();
        }
    }
	
	private Dialog buildClearDialog(Activity activity){
		
		// Reuses the exit dialog layout and swaps in the delete texts; the confirm and cancel
		// listeners both get the dialog so they can act on it.
		final Dialog clearDialog = new Dialog(activity, R.style.dialog);
		clearDialog.setContentView(R.layout.dialog_exit);
		
		Window window = clearDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		params.width = NWApplication.getInstance().scaleWidth(550);
		params.height = NWApplication.getInstance().scaleHeight(280);
		window.setAttributes(params);
		
		TextView clearDialogTitle = (TextView) clearDialog.findViewById(R.id.exit_title);
		clearDialogTitle.setText("提示");
		clearDialogTitle.getPaint().setFakeBoldText(true); 
		
		TextView clearDialogContent = (TextView)clearDialog.findViewById(R.id.exit_description);
		clearDialogContent.setText("您是否要清除当前购物车中所选中的商品?");
		
		// The later setCanceledOnTouchOutside(false) wins, so touches outside do not close the
		// dialog, while setCancelable(true) still lets the back key cancel it.
		clearDialog.setCanceledOnTouchOutside(true);
		clearDialog.setCancelable(true);
		
		TextView buttonCancel = (TextView)clearDialog.findViewById(R.id.exit_cancel);
		buttonCancel.setText("取消");
		buttonCancel.setOnClickListener(new CancelDialogClickListener(this, clearDialog));
		
		TextView buttonConfirm = (TextView)clearDialog.findViewById(R.id.exit_confirm);
		buttonConfirm.setText("删除");
		buttonConfirm.setOnClickListener(new ConfirmDialogClickListener(this, clearDialog));
		
		clearDialog.setCanceledOnTouchOutside(false);
		
		return clearDialog;
		
	}
	
	// 购物车点击事件
      @Override
      public void onClick(View v) {
        int id = v.getId();
        switch (id) {
                // Left select-all works on the removed flag, which delete_all and upload read, not
                // on the selected flag used at checkout.
                case R.id.left_select_all: // 全选按钮
                    leftSelectAll.toggle();
                    
                    if (leftSelectAll.isChecked()) {
                    	// 标记全部商品
                    	for(int i = 0; i < cartItems.getItemCount(); i++){
   	                        
                    		cartItems.getRawProductAt(i).setRemoved(true);
                    	
   	                    }
                    	
    	            } else {
    	            	// 取消全部标记
    	            	for(int i = 0; i < cartItems.getItemCount(); i++){
    		                    
    	            		cartItems.getRawProductAt(i).setRemoved(false);
    	            	
    	            	}
    	            
    	            }
                    
                    cartAdapter.notifyDataSetChanged();
                    
                    // The total is refreshed through the cart fragment that the application holds,
                    // not through this object directly.
                    NWApplication.getInstance().getCartFragment().updateTotal();
                    
                    break;
                    
                case R.id.upload:
                	
                	if (NetworkUtil.getNetworkType(super.getActivity()) != 0) {
                    	
                        // Upload needs a connection and at least one item carrying the removed
                        // flag; each missing condition gets its own toast.
                        if (hasSelectedItem()) {
                            
                        	uploadSelected();
                            
                        } else {
                            
                        	ToastUtil.makeToast(super.getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                        
                        }
                    
                	} else {

                      ToastUtil.makeToast(super.getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
                    
                	}
                    
                   break;
                   
                case R.id.right_select_all:
                	
                	// The shared item list is refilled with the currently selected items so that
                	// the next check sees what is already chosen.
                	collectSelected();
             
                	// If the first selected item is a group-buy (type 2) or presale (type 3)
                	// product, the method returns before toggling, so select-all cannot add other
                	// items to it.
                	if(NWApplication.getInstance().getItemList().size() > 0){
	             
                		switch (((Product) NWApplication.getInstance().getItemList().get(0)).getPromotionType()) {
	                
	                		case 2:
	                		
	                			ToastUtil.makeToast(super.getActivity(), "团购商品只能单独结算", Toast.LENGTH_SHORT).show();
	                			
	                			return;
	                            
	                		case 3:
	                        
	                			ToastUtil.makeToast(super.getActivity(), "预售商品只能单独结算", Toast.LENGTH_SHORT).show();
		                        
	                			return;
		                        
	                		default:
	                		
	                			break;
		                   
	                	}
                		
                	}
                	
                	rightSelectAll.toggle();
                	
                	// Only a checked state selects items; unchecking clears the selected flag on
                	// every item, promotion items included.
                	if (rightSelectAll.isChecked()) {
    	            	
                		// 全选时跳过团购和预售商品
    	            	for(int i = 0; i < cartItems.getItemCount(); i++){
    	                    // Select-all never picks promotion type 2 or 3, since those must be
    	                    // checked out alone.
    	                    if (cartItems.getRawProductAt(i).getPromotionType() != 2 && cartItems.getRawProductAt(i).getPromotionType() != 3) {
    	                   	    
    	                    	cartItems.getRawProductAt(i).setSelected(true);
    	                    
    	                    }
    	                }
    	            	
                	}else{

    	            	// 全不选，取消标记
    	            	for(int i = 0; i < cartItems.getItemCount(); i++){
    	   	                cartItems.getRawProductAt(i).setSelected(false);
    	            	}
    	                
    	            }
                	
                	updateTotal();
    	            cartAdapter.notifyDataSetChanged();
                    break;
                    
                case R.id.delete_all: // 删除按钮
                	
                	// The dialog opens only when at least one item carries the removed flag;
                	// otherwise empty turns true and a toast asks for a selection.
                	boolean empty = false;
                	
                	if (hasSelectedItem()) {
                		
                		Dialog clearDialog = buildClearDialog(super.getActivity());
                		clearDialog.show();
                        
                        empty = false;
                        
                    } else {
                        
                    	empty = true;
                    
                    }
                    // 没有删除对象，提示
                    if (empty) {
                        
                    	ToastUtil.makeToast(super.getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                    
                    }
                    
                    break;
                    
                case R.id.checkout: // 结算
                    
                	// 收集选中的商品
                    boolean readyForCheckout = collectSelectedItems();
                    
                    if (readyForCheckout && NWApplication.getInstance().getItemList().size() != 0) {
                        
                        // Only the first item's promotion type sets the order type;
                        // collectSelectedItems has already made sure that a type 2 or 3 item
                        // travels alone, for example a single presale item gives orderType 3.
                        switch (((Product) NWApplication.getInstance().getItemList().get(0)).getPromotionType()) {
                        
	                        case 2:
	                            orderType = 2;
	                            break;
	                        case 3:
	                            orderType = 3;
	                            break;
	                        default:
	                            orderType = 1;
	                            break;
                        }
                        Intent intent = new Intent(super.getActivity(), FirmOrderActivity.class);
                        intent.putExtra("order_type", orderType);
                        // Request code 20 is the one onActivityResult waits for to reload the cart
                        // after the order.
                        startActivityForResult(intent, 20);
                        
                    } else if (readyForCheckout) {
                        
                    	ToastUtil.makeToast(super.getActivity(), "请选择要结算的商品", Toast.LENGTH_SHORT).show();
                    
                    }
                    break;
                    
                case R.id.login_register_button:
                	NWApplication.getInstance().getMainActivity().showLoginPage();
                	break;

            default:
                break;
        }
    }
	
	/**
	 * Despite its name, this tests the removed flag: it is true as soon as one item is marked for
	 * deletion or upload, and false for an empty cart.
	 */
	private boolean hasSelectedItem(){
		
		boolean hasSelectedItem = false;
		
		for(int i = 0; i < cartItems.getItemCount(); i++){
			
			if(cartItems.getRawProductAt(i).isRemoved()) {
			
                hasSelectedItem = true;
                break;
            
			}
			
		}
		
		return hasSelectedItem;
		
	}
	
	/**
     * 更新显示在页面上的总金额。
     */
    public void updateTotal() {
    	
        if (totalPriceText != null) {
        	
            // computeTotal and getGiftCount are both read from the local cart; Java's
            // double-to-string gives text such as 12.5 or 10.0.
            final double total = cartItems.computeTotal();
            final int giftCount = cartItems.getGiftCount();
            
            if (giftCount != 0) {
                
            	// Example: a total of 12.5 with 3 gift points reads "商品总价:￥12.5 + 3积分"; with 0
            	// gift points the points part is dropped.
            	final String text = "商品总价:￥" + total + " + " + giftCount + "积分";
                totalPriceText.setText(text);
            
            } else {
            
            	final String text = "商品总价:￥" + total;
                totalPriceText.setText(text);
            
            }
            
            // A nonzero total sends a recommendation request on every call and shows the checkout
            // tip; a zero total hides the tip and removes the 40 dp list padding.
            if(cartItems.computeTotal() != 0){
            	
	        	loadRecommend();
	        	checkoutText.setVisibility(View.VISIBLE);
		        
		        cartListView.setPadding(0, 0, 0, dpToPx(40));
		    
            } else {
            	
            	checkoutText.setVisibility(View.GONE);
            	
            	cartListView.setPadding(0, 0, 0, 0);

            }
        	
            
        }
        
    }
    
    /**
     * 从接口获取购物车列表内容，并显示在页面上
     */
	public void loadCartData() {
		
        // 调用接口
    	rightSelectAll.setChecked(false);
        leftSelectAll.setChecked(false);
         
        // The progress dialog is passed to both the response and the error listener, whichever one
        // the request ends with.
        ProgressDialog progressDialogShoppingCart = ProgressDialog.show(super.getActivity(), null, "获取数据中...");
        
        CartListRequest cartListRequest = new CartListRequest(this, 1,
        		"https://api.shop.example/dataAuth.api.php",
        		new ShoppingCartResponseListener(this, progressDialogShoppingCart),
        		new CartListErrorListener(this, progressDialogShoppingCart));
			
            
		 NWApplication.getInstance().addRequest(cartListRequest);
        
    }
    
    /**
     * Removes the item at this list position on the server; the position goes to both the request
     * and its response listener.
     */
    void deleteItem(int position){
    	
    	// 调用接口
    	ProgressDialog progressDialogShoppingCart = ProgressDialog.show(super.getActivity(), null, "删除数据中...");
        
        RemoveCartRequest removeCartRequest = new RemoveCartRequest(this, 1,
        		"https://api.shop.example/dataAuth.api.php",
        		new CartListResponseListener(this, progressDialogShoppingCart, position),
        		new CartListErrorListener(this, progressDialogShoppingCart),
        		position);
			
            
		NWApplication.getInstance().addRequest(removeCartRequest);
    	
    }

    /**
     * Removes the server items picked by this fragment's current marks; the request receives the
     * fragment, and getSelectedIds and getSelectedSpecs are the helpers that build those lists
     * here.
     */
    final void deleteSelected(){
    	
    	// 调用接口
    	ProgressDialog progressDialogShoppingCart = ProgressDialog.show(super.getActivity(), null, "删除数据中...");
        
    	RemoveCurrentCartRequest removeCurrentCartRequest = new RemoveCurrentCartRequest(this, 1,
        		"https://api.shop.example/dataAuth.api.php",
        		new RemoveCartResponseListener(this, progressDialogShoppingCart),
        		new AddToCartErrorListener2(this, progressDialogShoppingCart));
			
            
		NWApplication.getInstance().addRequest(removeCurrentCartRequest);
    	
    }
    
    /**
     * Joins the tags of items with the removed flag, for example tags 11 and 12 give "11,12"; it
     * returns null, not an empty string, when nothing is marked.
     */
    final String getSelectedIds() {
        
    	String ids = null;
        
    	for (int i = 0; i < cartItems.getItemCount(); i++) {
            
    		if (cartItems.getRawProductAt(i).isRemoved()) {
                
    			if(ids == null){
    				
    				ids = cartItems.getRawProductAt(i).getTag();
    			
    			}else{
    				
    				ids += "," + cartItems.getRawProductAt(i).getTag();
    			
    			}
    			
            }
        
    	}
    	
        return ids;
        
    }
    
    /*
	 * 上传所有勾选的
	 */
	private void uploadSelected(){
		
		// The request is bound to this fragment, so the marked items are read from the current
		// cart state.
		ProgressDialog progressDialogShoppingCart = ProgressDialog.show(super.getActivity(), null, "上传数据中...");
        
    	FollowGoodsRequest followGoodsRequest = new FollowGoodsRequest(this, 1,
        		"https://api.shop.example/dataAuth.api.php",
        		new FollowResponseListener(this, progressDialogShoppingCart),
        		new FollowErrorListener(this, progressDialogShoppingCart));
			
            
		NWApplication.getInstance().addRequest(followGoodsRequest);
		
	}
    
	/*
	 * 拼接勾选商品的 goods_attr_id:promotions_id:type 字符串，以逗号分隔
	 */
    final String getSelectedSpecs() {
        
    	// Unlike getSelectedIds this starts from an empty string, so it returns "" when no item
    	// carries the removed flag.
    	String specs = "";
        
    	for (int i = 0; i < cartItems.getItemCount(); i++) {
            
    		if (cartItems.getRawProductAt(i).isRemoved()) {
                
    			if(specs.length() == 0){
    				
    				// Example: goods_attr_id "7", promotions_id 5, type 1 give "7:5:1"; later items add ",…".
    				specs += cartItems.getRawProductAt(i).getGoodsAttrId() + ":" + cartItems.getRawProductAt(i).getPromotionsId() + ":" + cartItems.getRawProductAt(i).getPromotionType();
    			
    			}else{
    				
    				specs += "," + cartItems.getRawProductAt(i).getGoodsAttrId() + ":" + cartItems.getRawProductAt(i).getPromotionsId() + ":" + cartItems.getRawProductAt(i).getPromotionType();
    			
    			}
    			
            }
        
    	}
    	
        return specs;
        
    }
    
    /**
     * Follows the product at one list position; the position goes to both the request and the
     * response listener.
     */
    void followItem(int position){
    	
    	ProgressDialog progressDialogShoppingCart = ProgressDialog.show(super.getActivity(), null, "上传数据中...");
        
    	FollowSpecRequest followSpecRequest = new FollowSpecRequest(this, 1,
        		"https://api.shop.example/dataAuth.api.php",
        		new FollowGoodsResponseListener(this, position, progressDialogShoppingCart),
        		new FollowGoodsErrorListener(this, progressDialogShoppingCart),
        		position);
			
            
		NWApplication.getInstance().addRequest(followSpecRequest);
    	
    }
	
	/**
     * 在跳入结算页面前，收集从购物车中选择(selected)的商品
     */
	boolean collectSelectedItems() {
		
        boolean readyForCheckout = false;
        // The shared list is emptied first so that items from an earlier checkout attempt never
        // carry over.
        NWApplication.getInstance().getItemList().clear();
        
        for (int i = 0; i < cartItems.getItemCount(); i++) {
            
        	if (cartItems.getRawProductAt(i).isSelected()) {
                
        		NWApplication.getInstance().getItemList().add(cartItems.getRawProductAt(i));
            
        	}
        
        }
        
        // Zero or one selected item is always ready, so a single group-buy or presale item can
        // check out; mixing is checked only from two items upward.
        if(NWApplication.getInstance().getItemList().size() > 1){
        	
        	// Example: [presale, normal] stops at case 3, while [normal, group-buy] passes the
        	// first check and fails in the loop below; both paths clear the list and return false.
        	switch (((Product) NWApplication.getInstance().getItemList().get(0)).getPromotionType()) {
            
        		case 2:
        		
        			ToastUtil.makeToast(super.getActivity(), "团购商品只能单独结算", Toast.LENGTH_SHORT).show();
        			
        			NWApplication.getInstance().getItemList().clear();
                    
        			break;
                    
        		case 3:
                
        			ToastUtil.makeToast(super.getActivity(), "预售商品只能单独结算", Toast.LENGTH_SHORT).show();
                    
        			NWApplication.getInstance().getItemList().clear();
                    
        			break;
                    
        		default:
                    
        			int isGroupProduct = 0;
                    
        			// The loop starts at index 1 because the switch above has already checked the
        			// first item.
        			for(int i = 1; i < NWApplication.getInstance().getItemList().size(); i++){
                    
        				if(((Product) NWApplication.getInstance().getItemList().get(i)).getPromotionType() == 2 || ((Product) NWApplication.getInstance().getItemList().get(i)).getPromotionType() == 3){
                    	
        					isGroupProduct++;
                    
        				}
                    
        			}
                    
        			if(isGroupProduct != 0){
                    
        				ToastUtil.makeToast(super.getActivity(), "团购商品和预售商品只能单独结算", Toast.LENGTH_SHORT).show();
                    
        				NWApplication.getInstance().getItemList().clear();
                    
        			}else{    
        		        
    		        	readyForCheckout = true;
    		        
    		        }
        			
        			break;
            
        	}
        	
        }else{
        	
        	readyForCheckout = true;
        
        }
		
        return readyForCheckout;
        
    }
	
	/**
	 * Fills the shared item list with the selected items, like collectSelectedItems, but with no
	 * promotion checks and no ready result.
	 */
	final void collectSelected() {
		
		NWApplication.getInstance().getItemList().clear();
        
        for (int i = 0; i < cartItems.getItemCount(); i++) {
            
        	if (cartItems.getRawProductAt(i).isSelected()) {
                
        		NWApplication.getInstance().getItemList().add(cartItems.getRawProductAt(i));
            
        	}
        
        }
		
    }
	
	/**
	 * Matches items by goods_attr_id; every item with an equal goods_attr_id gets the quantity.
	 */
	public void setItemQuantity(String goodsAttrId, int quantity) {
        
		for (int i = 0; i < cartItems.getItemCount(); i++) {
            
        	// equals is called on each item's id, so every item in the cart needs a non-null
        	// goods_attr_id.
        	if (cartItems.getRawProductAt(i).getGoodsAttrId().equals(goodsAttrId)) {
                
        		cartItems.getRawProductAt(i).setQuantity(quantity);
            
        	}
        
        }
        
		// After the local change the list and the total are redrawn at once, with no server call
		// from this method.
		cartAdapter.notifyDataSetChanged();
        updateTotal();
    
	}
	
	/**
	 * Changes the quantity of the item at position on the server; axis and position go to the
	 * request and to the response listener.
	 */
	public void updateItem(int position, int axis) {
		
		ProgressDialog progressDialogShoppingCart = ProgressDialog.show(super.getActivity(), null, "修改数据中...");
        
    	ChangeCartNumRequest changeCartNumRequest = new ChangeCartNumRequest(this, 1,
        		"https://api.shop.example/dataAuth.api.php",
        		new ChangeCartNumResponseListener(this, position, axis, progressDialogShoppingCart),
        		new ChangeCartNumErrorListener(this, progressDialogShoppingCart),
        		axis, position);
			
            
		NWApplication.getInstance().addRequest(changeCartNumRequest);
            
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){

			case 20:
				
				if (resultCode == Activity.RESULT_OK) {
                    
					// After a successful order the local cart is emptied and fetched again, and
					// the total is redrawn at once so it shows the empty cart until the data
					// arrives.
					if (NetworkUtil.getNetworkType(super.getActivity()) != 0) {
                        
					    cartItems.clear();
                        loadCartData();
                        updateTotal();
                    
					} else {
                        
					    ToastUtil.makeToast(super.getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show();
                    
					}
                    
                }
				
				break;
		
		
		}
		
	}
	
	/**
	 * Queues a discount and recommendation request whose listeners get this fragment; updateTotal
	 * calls it for every nonzero total.
	 */
	private void loadRecommend(){
	
        OrderDiscountRequest categoryDiscountRequest = new OrderDiscountRequest(this, 1,
    	        "https://api.shop.example/dataAuth.api.php",
        		new OrderDiscountResponseListener(this),
        		new OrderDiscountErrorListener(this));
		
            
		NWApplication.getInstance().addRequest(categoryDiscountRequest);
		
	}
	
}
