/*
 * Acts as the process-wide hub for the app. It initialises JPush on create and exposes itself
 * through a static instance. It owns a lazily created Volley request queue and image loader that
 * every screen submits through. initScreen must run before any scaling call, since it captures the
 * display size into the ScreenScaler and opens the shared preferences; the dialog builders and
 * layout-param helpers all size views through that scaler. It also keeps shared in-memory state,
 * such as cart and order lists, the main activity, the token and link URL, and ten named bitmaps
 * cached in memory and backed by files in the image directory.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.valdetix.liaoning.model.UserProfile;
import cn.valdetix.liaoning.util.AppPrefs;
import cn.valdetix.liaoning.util.BitmapCache;
import cn.valdetix.liaoning.util.NetworkUtil;
import cn.valdetix.liaoning.util.ScreenScaler;
import cn.valdetix.liaoning.fragment.ShoppingCartFragment;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.ArrayList;

public class NWApplication extends Application {
	
	/**
	 * Assigned in onCreate, so after the platform creates the Application, getInstance returns
	 * that live object.
	 */
	private static NWApplication instance = null;
    private ScreenScaler scaler;
    private AppPrefs prefs;
    
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    
    /**
     * These three fields are overwritten by each call to the matching create method. Every call
     * builds a new params object, so callers never share one instance.
     */
    private LinearLayout.LayoutParams linearParams;
    private FrameLayout.LayoutParams frameParams;
    private RelativeLayout.LayoutParams relativeParams;
    
    private int screenWidth;
	private int screenHeight;
	private int screenDensity;
	
	private UserProfile primaryPage;
	private UserProfile secondaryPage;
    
    MainActivity mainActivity;
    
    /**
     * itemList and orderList are created once and handed out by reference, so every caller reads
     * and changes the same lists.
     */
    private ArrayList itemList = new ArrayList();
    private ShoppingCartFragment cartFragment = ShoppingCartFragment.getInstance();
    private ArrayList orderList = new ArrayList();    
    
    private String token;
    private String linkUrl;
    public String imageNameA;
	public String imageNameB;
	public String imageNameC;
	public String imageNameD;
	public String imageNameE;
	public String imageNameF;
	public String imageNameG;
	public String imageNameH;
	public String imageNameI;
	public String imageNameJ;
	private Bitmap cachedBitmapA;
	private Bitmap cachedBitmapB;
	private Bitmap cachedBitmapC;
	private Bitmap cachedBitmapD;
	private Bitmap cachedBitmapE;
	private Bitmap cachedBitmapF;
	private Bitmap cachedBitmapG;
	private Bitmap cachedBitmapH;
	private Bitmap cachedBitmapI;
	private Bitmap cachedBitmapJ;
	
	@Override
	public void onCreate() {
		super.onCreate();		
		JPushInterface.setDebugMode(true);	
		JPushInterface.init(this);      	
		// The instance is set after JPush init, so getInstance only sees this object once onCreate
		// has run.
		instance = this;	
	}
	
	public void clearNotifications() {
		JPushInterface.clearAllNotifications(this);
	}
	
	/**
	 * Builds a centered single-button dialog of 400x280 design units, scaled to the screen. When
	 * it is dismissed, MainDismissListener runs with the caller's activity.
	 */
	public Dialog createPaymentSuccessDialog(final Activity activity){
		
		Dialog dialog = new Dialog(activity, R.style.my_dialog);
		dialog.setContentView(R.layout.dialog_confirm);	
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);  		     
		lp.width = NWApplication.getInstance().scaleWidth(400);
		lp.height = NWApplication.getInstance().scaleHeight(280);
		window.setAttributes(lp);
		
		TextView title = (TextView) dialog.findViewById(R.id.title);
	    title.setText("提示");
	    title.getPaint().setFakeBoldText(true);
	    TextView message = (TextView) dialog.findViewById(R.id.message);
	    message.setText("支付成功");			    
	    dialog.setCanceledOnTouchOutside(true);
	    dialog.setCancelable(true);
	    
	    TextView next = (TextView)dialog.findViewById(R.id.next);	
		next.setText("确定");
		// The OK button's listener gets the dialog so it can act on it. The later
		// setCanceledOnTouchOutside(false) replaces the earlier true, while back-press cancelling
		// stays enabled.
		next.setOnClickListener(new CancelDialogListener(this, dialog));
		
	    dialog.setCanceledOnTouchOutside(false); // Sets whether this dialog is canceled when touched outside the window's bounds. If setting to true, the dialog is set to be cancelable if not already set.		
	    dialog.setOnDismissListener(new MainDismissListener(this, activity));
	    return dialog;
	}
	
	/**
	 * Uses the same single-button layout as the payment dialog but 550 units wide for the longer
	 * message, and it sets no dismiss listener.
	 */
	public Dialog createLocationTipDialog(final Activity activity){
		Dialog dialog = new Dialog(activity, R.style.my_dialog);
		dialog.setContentView(R.layout.dialog_confirm);	
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);  		     
		lp.width = NWApplication.getInstance().scaleWidth(550);
		lp.height = NWApplication.getInstance().scaleHeight(280);
		window.setAttributes(lp);
		
		TextView title = (TextView) dialog.findViewById(R.id.title);
	    title.setText("提示");
	    title.getPaint().setFakeBoldText(true);
	    TextView message = (TextView) dialog.findViewById(R.id.message);
	    message.setText("为了更好服务，请在首页选择定位城市与配送城市一致");			    
	    dialog.setCanceledOnTouchOutside(true);
	    dialog.setCancelable(true);
	    
	    TextView next = (TextView)dialog.findViewById(R.id.next);	
		next.setText("确定");
		next.setOnClickListener(new CancelDialogButtonListener(this, dialog));
		
	    dialog.setCanceledOnTouchOutside(false); // Sets whether this dialog is canceled when touched outside the window's bounds. If setting to true, the dialog is set to be cancelable if not already set.		
	    return dialog;
	}
	
	/**
	 * Builds a two-button dialog whose buttons each get their own listener with the dialog.
	 * LogoutDismissListener runs on any dismissal, whichever button caused it.
	 */
	public Dialog createLoginExpiredDialog(final Activity activity){
		Dialog dialog = new Dialog(activity, R.style.my_dialog);
		dialog.setContentView(R.layout.dialog_choice);	
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);  		     
		lp.width = NWApplication.getInstance().scaleWidth(550);
		lp.height = NWApplication.getInstance().scaleHeight(280);
		window.setAttributes(lp);
		
		TextView title = (TextView) dialog.findViewById(R.id.title);
	    title.setText("提示");
	    title.getPaint().setFakeBoldText(true);
	    TextView message = (TextView) dialog.findViewById(R.id.message);
	    message.setText("您的登录信息已过期，请重新登录");			    
	    dialog.setCanceledOnTouchOutside(true);
	    dialog.setCancelable(true);
	    
	    TextView previous = (TextView)dialog.findViewById(R.id.previous);	
		previous.setText("返回首页");
		previous.setOnClickListener(new DialogTrueFlagListener(this, dialog));
		
		TextView next = (TextView)dialog.findViewById(R.id.next);	
		next.setText("重新登录");
		next.setOnClickListener(new DialogSFlagListener(this, dialog));
		
		dialog.setOnDismissListener(new LogoutDismissListener(this, activity));
	    dialog.setCanceledOnTouchOutside(false); // Sets whether this dialog is canceled when touched outside the window's bounds. If setting to true, the dialog is set to be cancelable if not already set.		
	    
	    return dialog;
	}
	
	/**
	 * Builds a two-button pay prompt. Only the confirm button's listener gets the calling
	 * activity, so only it can act on that screen.
	 */
	public Dialog createPayConfirmDialog(final Activity activity){
		Dialog dialog = new Dialog(activity, R.style.my_dialog);
		dialog.setContentView(R.layout.dialog_choice);	
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);  		     
		lp.width = NWApplication.getInstance().scaleWidth(550);
		lp.height = NWApplication.getInstance().scaleHeight(280);
		window.setAttributes(lp);
		
		TextView title = (TextView) dialog.findViewById(R.id.title);
	    title.setText("提示");
	    title.getPaint().setFakeBoldText(true);
	    TextView message = (TextView) dialog.findViewById(R.id.message);
	    message.setText("您是否要立即进行支付?");			    
	    dialog.setCanceledOnTouchOutside(true);
	    dialog.setCancelable(true);
	    
	    TextView previous = (TextView)dialog.findViewById(R.id.previous);	
		previous.setText("继续逛逛");
		previous.setOnClickListener(new CancelDialogActionListener(this, dialog));
		
		TextView next = (TextView)dialog.findViewById(R.id.next);	
		next.setText("去支付");
		next.setOnClickListener(new DialogPointsListener(this, dialog, activity));
		
	    dialog.setCanceledOnTouchOutside(false); // Sets whether this dialog is canceled when touched outside the window's bounds. If setting to true, the dialog is set to be cancelable if not already set.		
	    return dialog;
	}	
	
	/**
	 * Positive sizes are design units and are scaled by screen width; both dimensions use
	 * scaleWidth so proportions hold. Negative sizes such as MATCH_PARENT (-1) or WRAP_CONTENT
	 * (-2) pass through unchanged. Example: (MATCH_PARENT, 86) takes the third branch and gives
	 * (-1, scaleWidth(86)).
	 */
	public LinearLayout.LayoutParams createLinearLayoutParams(int width, int height){
		if(width > 0 && height > 0)
		{
			linearParams = new LinearLayout.LayoutParams(scaleWidth(width), scaleWidth(height));
		}else if(width > 0 && height < 0)
		{
			linearParams = new LinearLayout.LayoutParams(scaleWidth(width), height);
		}else if(width < 0 && height > 0)
		{
			linearParams = new LinearLayout.LayoutParams(width, scaleWidth(height));
		}else
		{
			linearParams = new LinearLayout.LayoutParams(width, height);
		}	
		return linearParams;		
	}
	
	/**
	 * Same sizing rules as createLinearLayoutParams, but it builds FrameLayout params.
	 */
	public FrameLayout.LayoutParams createFrameLayoutParams(int width, int height){
		if(width > 0 && height > 0)
		{
			frameParams = new FrameLayout.LayoutParams(scaleWidth(width), scaleWidth(height));
		}else if(width > 0 && height < 0)
		{
			frameParams = new FrameLayout.LayoutParams(scaleWidth(width), height);
		}else if(width < 0 && height > 0)
		{
			frameParams = new FrameLayout.LayoutParams(width, scaleWidth(height));
		}else
		{
			frameParams = new FrameLayout.LayoutParams(width, height);
		}	
		return frameParams;		
	}
	
	/**
	 * Same sizing rules again for RelativeLayout params. Callers add rules and margins to the
	 * returned object afterwards.
	 */
	public RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height){
		if(width > 0 && height > 0)
		{
			relativeParams = new RelativeLayout.LayoutParams(scaleWidth(width), scaleWidth(height));
		}else if(width > 0 && height < 0)
		{
			relativeParams = new RelativeLayout.LayoutParams(scaleWidth(width), height);
		}else if(width < 0 && height > 0)
		{
			relativeParams = new RelativeLayout.LayoutParams(width, scaleWidth(height));
		}else
		{
			relativeParams = new RelativeLayout.LayoutParams(width, height);
		}	
		return relativeParams;		
	}
	
	public ScreenScaler getScaler() {
        return scaler;
    }
	
	/**
	 * Delegates to the scaler, which is null until initScreen has run, so scaling calls depend on
	 * that order.
	 */
	public int scaleWidth(int viewWidth)
	{
		return scaler.scaleWidth(viewWidth);
	}
	
	public int scaleHeight(int viewHeight)
	{
		return scaler.scaleHeight(viewHeight);
	}
	
	/**
	 * A new NWApplication is created only when instance is still null, which happens only before
	 * onCreate has run.
	 */
	public static NWApplication getInstance() {	
    	if (instance == null){
        instance = new NWApplication();
    	}
    	return instance;
    }
	
	public RequestQueue getRequestQueue() {
        // The queue is created on first use with the application context, so it does not hold on
        // to any activity.
        if (requestQueue == null) {   
            requestQueue = Volley.newRequestQueue(getApplicationContext());        
        }
        return requestQueue;
    }
 
    public void addRequest(Request request) {
        // Every request carries the same tag, so all requests the app queues can be found or
        // cancelled by that one tag in Volley.
        request.setTag(MyApplication);
        getRequestQueue().add(request);
    }	
	
	private static final String MyApplication = "NWApplication";	
	
	/**
	 * Records the pixel width, height and density of the activity's default display. It replaces
	 * the scaler and preferences object on every call, so the latest activity's display sets all
	 * later scaling.
	 */
	public void initScreen(Activity activity){    	
    	DisplayMetrics tempDisplayMetrics = new DisplayMetrics();
    	activity.getWindowManager().getDefaultDisplay().getMetrics(tempDisplayMetrics);    	
    	screenWidth = tempDisplayMetrics.widthPixels;
        screenHeight = tempDisplayMetrics.heightPixels;
        screenDensity = tempDisplayMetrics.densityDpi;
    	scaler = new ScreenScaler(screenWidth,screenHeight);
    	// The preferences object is built here and nowhere else, so getPrefs returns null before
    	// the first initScreen.
    	prefs = new AppPrefs(activity, "ValdeTixUser");    	
    }
	
	public int getScreenWidth()
	{
		return screenWidth;
	}
	
	public int getScreenHeight()
	{
		return screenHeight;
	}
	
	/**
	 * The loader reuses the shared request queue and a single BitmapCache, which are made together
	 * on first call.
	 */
	public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            BitmapCache cache = new BitmapCache();
            imageLoader = new ImageLoader(getRequestQueue(), cache);
        }
        return imageLoader;
    }	
	
	public AppPrefs getPrefs(){
    	return prefs;
    }
	
	/**
	 * The field is filled when the application is constructed. This getter fetches it again only
	 * if it has become null.
	 */
	public ShoppingCartFragment getCartFragment() {
		
		if(cartFragment == null) 
		{		
			cartFragment = ShoppingCartFragment.getInstance();				
		}
		return cartFragment;
	}
	
	public ArrayList getOrderList()
	{				
		return orderList;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public ArrayList getItemList() {		
		return itemList;
	}
	
	public UserProfile getPrimaryPage() {
		return primaryPage;
	}

	public void setPrimaryPage(UserProfile primaryPage) {
		this.primaryPage = primaryPage;
	}

	public UserProfile getSecondaryPage() {
		return secondaryPage;
	}

	public void setSecondaryPage(UserProfile secondaryPage) {
		this.secondaryPage = secondaryPage;
	}	
	
	private void requestAuth(){
		// Sends a POST through the shared queue. The success and error listeners get the
		// application, not an activity.
		JpushRegisterRequest request = new JpushRegisterRequest(NWApplication.this, Method.POST, "https://api.shop.example/userAuth.api.php", new StatusResponseListener2(this), new AppErrorListener(this));
		NWApplication.getInstance().addRequest(request);
	}
	
	/**
	 * Saves the JPush registration ID only when none is stored yet, so an ID already in
	 * preferences is kept. Both branches then call requestAuth, so the auth request is sent on
	 * every call.
	 */
	public void checkRegistration(){		
		if(NWApplication.getInstance().getPrefs().getRegistrationId() == null){
			NWApplication.getInstance().getPrefs().setRegistrationId(JPushInterface.getRegistrationID(getApplicationContext()));
			requestAuth();	
		}
		else{
			requestAuth();			
		}
		
	}	
	
	/**
	 * Decodes the file from the image directory on first access and keeps the result. If decoding
	 * fails the field stays null and the next call tries again.
	 */
	public Bitmap getCachedBitmapA() {
		if(cachedBitmapA == null)
			cachedBitmapA = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameA);		
		return cachedBitmapA;
	}

	/**
	 * The image name is always updated. The bitmap is written to disk and cached only when it is
	 * non-null, so a null bitmap leaves any earlier cached bitmap in place.
	 */
	public void saveImageA(Bitmap cachedBitmapA, String imageName) {
		this.imageNameA = imageName;
		if(cachedBitmapA != null){
			NetworkUtil.saveBitmap(cachedBitmapA, imageNameA);
			this.cachedBitmapA = cachedBitmapA;
		}
	}
	
	/**
	 * Slots B through J follow the same lazy decode and save rules as slot A, each with its own
	 * name field and cached bitmap.
	 */
	public Bitmap getCachedBitmapB() {
		if(cachedBitmapB == null)
			cachedBitmapB = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameB);		
		return cachedBitmapB;
	}

	public void saveImageB(Bitmap cachedBitmapB, String imageName) {
		this.imageNameB = imageName;
		if(cachedBitmapB != null){
			NetworkUtil.saveBitmap(cachedBitmapB, imageNameB);
			this.cachedBitmapB = cachedBitmapB;
		}
	}
	
	public Bitmap getCachedBitmapC() {
		if(cachedBitmapC == null)
			cachedBitmapC = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameC);		
		return cachedBitmapC;
	}

	public void saveImageC(Bitmap cachedBitmapC, String imageName) {
		this.imageNameC = imageName;
		if(cachedBitmapC != null){
			NetworkUtil.saveBitmap(cachedBitmapC, imageNameC);
			this.cachedBitmapC = cachedBitmapC;
		}
	}
	
	public Bitmap getCachedBitmapD() {
		if(cachedBitmapD == null)
			cachedBitmapD = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameD);		
		return cachedBitmapD;
	}

	public void saveImageD(Bitmap cachedBitmapD, String imageName) {
		this.imageNameD = imageName;
		if(cachedBitmapD != null){
			NetworkUtil.saveBitmap(cachedBitmapD, imageNameD);
			this.cachedBitmapD = cachedBitmapD;
		}
	}
	
	public Bitmap getCachedBitmapE() {
		if(cachedBitmapE == null)
			cachedBitmapE = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameE);		
		return cachedBitmapE;
	}

	public void saveImageE(Bitmap cachedBitmapE, String imageName) {
		this.imageNameE = imageName;
		if(cachedBitmapE != null){
			NetworkUtil.saveBitmap(cachedBitmapE, imageNameE);
			this.cachedBitmapE = cachedBitmapE;
		}
	}
	
	public Bitmap getCachedBitmapF() {
		if(cachedBitmapF == null)
			cachedBitmapF = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameF);		
		return cachedBitmapF;
	}

	public void saveImageF(Bitmap cachedBitmapF, String imageName) {
		this.imageNameF = imageName;
		if(cachedBitmapF != null){
			NetworkUtil.saveBitmap(cachedBitmapF, imageNameF);
			this.cachedBitmapF = cachedBitmapF;
		}
	}
	
	public Bitmap getCachedBitmapG() {
		if(cachedBitmapG == null)
			cachedBitmapG = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameG);		
		return cachedBitmapG;
	}

	public void saveImageG(Bitmap cachedBitmapG, String imageName) {
		this.imageNameG = imageName;
		if(cachedBitmapG != null){
			NetworkUtil.saveBitmap(cachedBitmapG, imageNameG);
			this.cachedBitmapG = cachedBitmapG;	
		}
	}
	
	public Bitmap getCachedBitmapH() {
		if(cachedBitmapH == null)
			cachedBitmapH = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameH);		
		return cachedBitmapH;
	}

	public void saveImageH(Bitmap cachedBitmapH, String imageName) {
		this.imageNameH = imageName;
		if(cachedBitmapH != null){
			NetworkUtil.saveBitmap(cachedBitmapH, imageNameH);
			this.cachedBitmapH = cachedBitmapH;
		}
	}
	
	public Bitmap getCachedBitmapI() {
		if(cachedBitmapI == null)
			cachedBitmapI = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameI);		
		return cachedBitmapI;
	}

	public void saveImageI(Bitmap cachedBitmapI, String imageName) {
		this.imageNameI = imageName;
		if(cachedBitmapI != null){
			NetworkUtil.saveBitmap(cachedBitmapI, imageNameI);
			this.cachedBitmapI = cachedBitmapI;
		}
	}
	
	public Bitmap getCachedBitmapJ() {
		if(cachedBitmapJ == null)
			cachedBitmapJ = BitmapFactory.decodeFile(NetworkUtil.getImageDir() + File.separator + imageNameJ);		
		return cachedBitmapJ;
	}

	public void saveImageJ(Bitmap cachedBitmapJ, String imageName) {
		this.imageNameJ = imageName;
		if(cachedBitmapJ != null){
			NetworkUtil.saveBitmap(cachedBitmapJ, imageNameJ);
			this.cachedBitmapJ = cachedBitmapJ;
		}
	}
	
	/**
	 * Token and link URL are held only in memory and are lost when the process ends.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
