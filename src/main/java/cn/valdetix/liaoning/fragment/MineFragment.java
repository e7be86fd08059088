/*
 * Shows the user's own page: avatar and name, four balance tiles, a two-row grid of eight
 * shortcuts, and share and retry buttons. onCreateView builds the views and, when a network is
 * present, loads the user data under a progress dialog. onResume, onHiddenChanged and refresh
 * fetch it again without a dialog. Both loads are queued on the application's request queue, with
 * listener objects that receive this fragment. The profile, count and badge fields are
 * package-private, so other classes in this package can reach them. Taps open other activities,
 * and the profile-editing result either fetches again or clears the profile.
 */
package cn.valdetix.liaoning.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.BriberyMoneyActivity;
import cn.valdetix.liaoning.MoneyActivity;
import cn.valdetix.liaoning.MyCouponActivity;
import cn.valdetix.liaoning.MyPointActivity;
import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.PersonalInfoActivity;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ShareWebActivity;
import cn.valdetix.liaoning.customview.CircleImageView;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.ToastUtil;

import com.baidu.mobstat.StatService;
import android.graphics.Color;

/**
 * Reached as one shared instance through getInstance, though the public constructor still allows
 * others to be made.
 */
@SuppressLint("InflateParams")
@SuppressWarnings({ "deprecation", "unchecked" })
public class MineFragment extends Fragment implements OnClickListener {

	// Request code sent when PersonalInfoActivity is started in onClick and matched in
	// onActivityResult; a result under REQUEST_LOGIN just calls refresh.
	private final int REQUEST_EDIT_INFO = 27 ;	//edit info
    private final int REQUEST_LOGIN = 28 ;	//login
        
    CircleImageView avatarView ;
    private TextView vipView ;
    TextView nameView ;
    TextView pointsView ;
    TextView balanceView ;
    TextView redPacketView ;
    TextView couponView ;
    // Badge views taken from grid positions 0, 1 and 3; they stay null until onCreateView has
    // built the grid.
    TextView unpaidOrderCountView ;
    TextView commentOrderCountView ;
    TextView letterCountView ;
    TextView shareButton ;
    TextView retryView ;
    
    // Profile values packed into the bundle for PersonalInfoActivity. After a RESULT_OK from that
    // screen, nickName, birthday and headImage become empty and sex becomes 3.
    String userId ;
    String sessionToken ;
    String nickName = "" ;
    int sex ;
    String birthday = "" ;
    String headImage = "" ;
    String unusedText ;
    String address ;
    String email ;
    String phoneNumber ;
    
    public static MineFragment instance = null;
    public MineFragment(){
    	
    }
    // Lazy check-then-create with no locking, so calls are expected from one thread, such as the
    // main thread.
    public static MineFragment getInstance(){
    	if (instance == null) {
    		instance = new MineFragment();	
		}
    	return instance;
    }
    
    //统计页面
	@Override
    public void onHiddenChanged(boolean paramBoolean) {
        // paramBoolean is true when the fragment becomes hidden. Showing it starts the statistics
        // page and fetches the user info again; hiding it ends the statistics page.
        super.onHiddenChanged(paramBoolean);
        if (!paramBoolean) {
            StatService.onPageStart(getActivity(), "MineFragment");
            // A network type of 0 takes the offline branch, here and in every other network check
            // in these fragments.
            if (NetworkUtil.getNetworkType((Context) getActivity()) != 0)
                fetchUserInfo();
            else {
                ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
            }
        } else {
            StatService.onPageEnd(getActivity(), "MineFragment");
        }
    }
    
    
	@Override
	public void onPause() {
		super.onPause();
		// currentFragmentName is compared by reference, so this only matches when the main activity stores
		// this same string literal.
		if (NWApplication.getInstance().getMainActivity().currentFragmentName == "MineFragment") {
			StatService.onPageEnd(getActivity(), "MineFragment");	
		}
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Unlike refresh, this fetch runs without a network check. onResume follows onCreateView,
		// so a first display queues both loadUserData's request and this one.
		if (NWApplication.getInstance().getMainActivity().currentFragmentName == "MineFragment") {
			 StatService.onPageStart(getActivity(), "MineFragment");	
		}
		 //刷新数据
        fetchUserInfo();
        
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout params are not applied and the
		// view is returned unattached.
		View view = inflater.inflate(R.layout.main_mine_fragment , null);
		//头像
		avatarView = (CircleImageView)view.findViewById(R.id.mine_head_image);
		avatarView.setOnClickListener(this);
		//vip头像
		vipView = (TextView)view.findViewById(R.id.mine_vip_imageView) ;
		// Badge of 52 by 52 pinned to the avatar's bottom-right corner by aligning its right and
		// bottom edges with mine_head_image.
		RelativeLayout.LayoutParams vipViewLp = NWApplication.getInstance().createRelativeLayoutParams(52,52);
		vipViewLp.addRule(RelativeLayout.ALIGN_RIGHT,R.id.mine_head_image);
		vipViewLp.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.mine_head_image);
		vipView.setLayoutParams(vipViewLp);
		//姓名标签
		nameView = (TextView) view.findViewById(R.id.mine_nick_name_textView) ;
		nameView.getPaint().setFakeBoldText(true);
		nameView.setOnClickListener(this);
		//积分余额
		pointsView = (TextView) view.findViewById(R.id.mine_points_textView) ;
		balanceView = (TextView) view.findViewById(R.id.mine_balance_textView) ;
		redPacketView = (TextView) view.findViewById(R.id.mine_red_packet_textView) ;
		couponView = (TextView) view.findViewById(R.id.mine_coupon_textView) ;
		
		// buildColoredLabel whitens only the caption before the newline. 积分/查看 is 5 characters, so
		// end index 5 leaves the count 0 in the default color. 优惠券/查看 has 6 characters, hence 6.
		pointsView.setText(buildColoredLabel("积分/查看\n0",5));
		balanceView.setText(buildColoredLabel("余额/充值\n0",5));
		redPacketView.setText(buildColoredLabel("红包/查看\n0",5));
		couponView.setText(buildColoredLabel("优惠券/查看\n0",6));
		
		pointsView.setOnClickListener(this);
		balanceView.setOnClickListener(this);
		redPacketView.setOnClickListener(this);
		couponView.setOnClickListener(this);
		
		// The label and icon arrays are both read by grid position 0 to 7, so they must keep the
		// same order and length.
		String textString [] = {
        		"我的订单","待评价","我的关注","站内信",
        		"我的试吃","我的礼品卡","我的砍价","在线客服"	
        		};
		int imageResourceArray [] = {
				R.drawable.mine_ico , R.drawable.mine_ico2 , R.drawable.mine_ico3 , R.drawable.mine_ico4 ,
				R.drawable.mine_ico5 , R.drawable.mine_ico6 , R.drawable.mine_ico7 , R.drawable.mine_ico8
				};
		//服务网格表
		LinearLayout serviceGridLayout = (LinearLayout) view.findViewById(R.id.mine_service_list_layout);
		//两行，每行四项
		for (int r = 0;r < 2;r++) {

			// One horizontal row per value of r, filled with four items and then added to the grid
			// layout.
			LinearLayout service_list_item_layout = new LinearLayout(getActivity());
			service_list_item_layout.setOrientation(LinearLayout.HORIZONTAL);
			
			for (int c = 0; c < 4;c++) {
				
				View service_list_item = getActivity().getLayoutInflater().inflate(R.layout.service_list_item, null);
				//items宽度
				RelativeLayout sli_layout = (RelativeLayout) service_list_item.findViewById(R.id.sli_layout);
				
				int sl_item_w = 160 ;
				// Item width comes from the application's scaleHeight of 160; the height wraps
				// content.
				ViewGroup.LayoutParams sl_layout_item_pra = new ViewGroup.LayoutParams(
						NWApplication.getInstance().scaleHeight(sl_item_w),
						ViewGroup.LayoutParams.WRAP_CONTENT);
				sli_layout.setLayoutParams(sl_layout_item_pra);
				
				//icon len
				ImageView icon = (ImageView) service_list_item.findViewById(R.id.sli_icon_image);
				int icon_Width = 80 ;
				int len = dpToPx(10);
				// The icon gets sizes of 80 plus 10dp converted to pixels, and 80, and is centered
				// horizontally with a 15dp top margin.
				RelativeLayout.LayoutParams icon_prama = NWApplication.getInstance().createRelativeLayoutParams(len+icon_Width, icon_Width);
				icon_prama.addRule(RelativeLayout.CENTER_HORIZONTAL);
				icon_prama.topMargin = dpToPx(15);
				icon.setLayoutParams(icon_prama);			
				
				TextView sli_textView = (TextView) service_list_item.findViewById(R.id.sli_textView);
				
				// Row-major position: r = 1, c = 2 gives 6, the bargain item. The switch relies on
				// this to pick the label, icon, click listener and badge.
				final int index = (r * 4) + c ;
				switch (index) {
				case 0://我的订单
					// Only positions 0, 1 and 3 store their badge TextView in a field.
					unpaidOrderCountView = (TextView) service_list_item.findViewById(R.id.sli_badge_tView);
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					// Each grid listener is built with this fragment.
					sli_layout.setOnClickListener(new MineMyOrderClickListener(this));
					break;
				case 1://评价标签
					commentOrderCountView = (TextView) service_list_item.findViewById(R.id.sli_badge_tView);
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineCommentClickListener(this));
					break;
				case 2://我的关注
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineInterestClickListener(this));
					break;
				case 3://站内信
					letterCountView = (TextView) service_list_item.findViewById(R.id.sli_badge_tView);
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineLetterClickListener(this));
					break;
				case 4://我的试吃
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineForetasteClickListener(this));
					break;
				case 5://我的礼品卡
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineGiftCardClickListener(this));
					break;
				case 6://我的砍价
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineBargainClickListener(this));
					break;
				case 7://在线客服
					icon.setImageResource(imageResourceArray[index]);
					sli_textView.setText(textString[index]);
					sli_layout.setOnClickListener(new MineCustomServerClickListener(this));
					break;
				default:
					break;
				}
				service_list_item_layout.addView(service_list_item);
			}
			serviceGridLayout.addView(service_list_item_layout);
		}
				
		//分享
		shareButton = (TextView) view.findViewById(R.id.mine_set_textView);
		shareButton.setOnClickListener(this);
		//重试
		retryView = (TextView) view.findViewById(R.id.mine_retry_textView);
		retryView.setOnClickListener(this);
		//名字头像点击
		view.findViewById(R.id.mine_login_textView).setOnClickListener(this);
		view.findViewById(R.id.mine_vip_imageView).setOnClickListener(this); 
		
		
		// Offline, the retry label is made visible so that onClick can run loadUserData later.
		if (NetworkUtil.getNetworkType((Context) getActivity()) != 0) {
			loadUserData();
		}else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
			retryView.setVisibility(View.VISIBLE) ;
		}
		
		return view ;
	}
	
	// Converts dp to pixels with the display density, and the cast truncates. For example, 15dp at
	// density 2.0 gives 30, and at density 1.5 gives 22.
	private int dpToPx(int dp) {
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	    return px;
	}
	
	@Override
	public void onClick(View v) {
		// The avatar, login label and name share one case. It opens profile editing with the
		// current profile packed into bundle bd2, and the result returns to onActivityResult under
		// REQUEST_EDIT_INFO.
		switch (v.getId()) {
		case R.id.mine_head_image://修改资料
		case R.id.mine_login_textView:
		case R.id.mine_nick_name_textView:
			Intent intent_info = new Intent(getActivity() , PersonalInfoActivity.class) ;
			Bundle bd2 = new Bundle();
			bd2.putString("nick_name", nickName);
			bd2.putInt("sex", sex);
			bd2.putString("birthday", birthday);
			bd2.putString("headimage", headImage);
			intent_info.putExtra("bd2",bd2);
			startActivityForResult(intent_info , REQUEST_EDIT_INFO);
			break;
		case R.id.mine_points_textView://积分
			Intent intent_points = new Intent(getActivity() , MyPointActivity.class);
			startActivity(intent_points);
			break;
		case R.id.mine_balance_textView://充值
			Intent intent_money = new Intent(getActivity() , MoneyActivity.class) ;
			intent_money.putExtra("isback", false);
			startActivity(intent_money);
			break;
		case R.id.mine_red_packet_textView://红包
			Intent intent_briberyMoney = new Intent(getActivity() , BriberyMoneyActivity.class) ;
			startActivity(intent_briberyMoney);
			break;
		case R.id.mine_coupon_textView://优惠券
			Intent intent_coupon = new Intent(getActivity() , MyCouponActivity.class) ;
			startActivity(intent_coupon);
			break;
		case R.id.mine_set_textView://分享

			startActivity(new Intent(getActivity() , ShareWebActivity.class));
			break;
		case R.id.mine_retry_textView://重试
			
			// Same network check and offline fallback as at the end of onCreateView.
			if (NetworkUtil.getNetworkType((Context) getActivity()) != 0) {
				loadUserData();
			}else{
				ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
				retryView.setVisibility(View.VISIBLE) ;
			}
			break;
		default:
			break;
		}
	}
	
	// Colors characters from index 0 up to, but not including, nColorEndIndex white. An end index
	// beyond the text length makes setSpan throw.
	SpannableStringBuilder buildColoredLabel(String text, int nColorEndIndex) {
        SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(text);
        localSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, nColorEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return localSpannableStringBuilder;
    }

	private void fetchUserInfo(){
		// Queues the user-info request with no progress dialog. Success goes to MineInfoListener
		// and failure to MineErrorListener, both built with this fragment.
		MineUserInfoRequest mineUserInfoRequest = new MineUserInfoRequest(MineFragment.this, 
    			1, // POST
    			"https://api.app.example/userAuth.api.php", 
    			new MineInfoListener(this), 
    			new MineErrorListener(this)
    			);
		NWApplication.getInstance().addRequest(mineUserInfoRequest);
	}
	
	//响应刷新的消息
    public void refresh()
    {
        // Unlike onResume, this checks the network first and only shows a toast when offline.
        if (NetworkUtil.getNetworkType((Context) getActivity()) != 0)  {
        	
        	fetchUserInfo();
        }else{
			ToastUtil.makeToast(getActivity(), "网络未连接！", Toast.LENGTH_SHORT).show() ;
		}
    }
    
    private void loadUserData(){	
    	// The dialog is shown before the request is queued and is handed to both listeners; this
    	// method never dismisses it.
    	final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "获取数据中...");
    	MineUserInfoRetryRequest mineUserInfoRetryRequest = new MineUserInfoRetryRequest(MineFragment.this,
				1, // POST
				"https://api.app.example/userAuth.api.php", 
				new MineInfoDialogListener(this,progressDialog), 
				new MineErrorDialogListener(this,progressDialog)
				);
    	NWApplication.getInstance().addRequest(mineUserInfoRetryRequest);
    }
    
    private boolean isLoading = false ;

    private final int MODE_NONE = 0 ;
    private final int MODE_FIRST = 1 ;
    private final int MODE_SECOND = 2 ;
    
    // Created with each instance and bound to this fragment.
    private Handler handler = new MineShareHandler(this);

	String shareTitle;
	String shareSubTitle;
	String shareContent;
	String shareSBold;
	String shareCBold;
	String shareWxTitle;
	String shareWxContent;
	String shareUrl;
    // These read shareTitle and shareSubTitle while those are still unset, so both start as
    // null.
    private String titleText = shareTitle;
    private String subtitleText = shareSubTitle;
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For profile editing, RESULT_CANCELED fetches the data again. RESULT_OK clears the
		// profile, blanks the four count lines and asks the main activity to refresh its page.
		switch (requestCode) {
		case REQUEST_EDIT_INFO://编辑个人信息
			if (resultCode == getActivity().RESULT_CANCELED) {
				//resultCode ==0 回退
				refresh();
				
			}else if (resultCode == getActivity().RESULT_OK) {
				//resultCode ==-1 注销
				nickName = "";
				sex = 3;
				birthday = "";
				headImage = "";
				// The views are null until onCreateView has run, so they are updated only when all
				// five exist; the fields are cleared either way.
				if (nameView != null && pointsView != null && balanceView != null && redPacketView != null && couponView != null) {
					nameView.setText(nickName);
					pointsView.setText(buildColoredLabel("积分/查看\n"+"",5));
					balanceView.setText(buildColoredLabel("余额/充值\n"+"",5));
					redPacketView.setText(buildColoredLabel("红包/查看\n"+"",5));
					couponView.setText(buildColoredLabel("优惠券/查看\n"+"",6));	
				}		
				NWApplication.getInstance().getMainActivity().refreshPage();
			}
			break;

		case REQUEST_LOGIN:	//登录
			    refresh();
			    break;
			default:
			    break;
		}
	}
    
}
