/*
 * Runs the screen where a user reviews an ordered item: onCreate reads the item's ids, picture
 * path and name from the launching intent, sizes the views through NWApplication's scaling
 * helpers, and loads item data by POST when a network is present. Photos go through a fixed chain:
 * onActivityResult sends a gallery or camera result to cropImage, the crop result comes back with
 * request code 2, and handleCroppedImage decodes it from imageUri. saveBitmap then writes it to
 * shopdata/img.png, and uploadPic uploads that same file. The picture slots live in picItems, at
 * most three of them, and getPicUrls joins their URLs for the comment request sent by
 * submitComment.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.customview.UrlImageView;
import cn.valdetix.liaoning.util.MultipartUploadRequest;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderCommondActivity extends StatActivity {

	private ImageView backButton;
	StarsView ratingStars;
	String goodsAttrId;
	String itemId;
	String extraText;
	EditText commentInput;
	private TextView submitButton;
	TextView txtCount;
	private TextView txtHint;
	private ImageView goodsImage;
	private LinearLayout infoLayout;
	private TextView labelView;
	private ImageView cameraIcon;
	LinearLayout picContainer;
	/**
	 * Raw list of UrlImageView slots in the order they were added to picContainer. addPicSlot
	 * appends to it and getPicUrls reads it, so the order of the URLs matches the order on screen.
	 */
	ArrayList picItems;

	UrlImageView lastPicView;
	/**
	 * Built once by initPopupWindow and dismissed by handleCroppedImage after a cropped picture
	 * has been handled.
	 */
	PopupWindow pickerPopup;
	/**
	 * Created as a field initializer, so it already exists when initPopupWindow hands the same
	 * instance to the popup root and all three of its buttons.
	 */
	View.OnClickListener clickListener = new PhotoPickClickListener(this);

	/**
	 * Set by cropImage before the crop activity starts and read back by handleCroppedImage; the
	 * cropped picture is taken from this location, not from the returned intent.
	 */
	private Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_ordercommond_page);

		goodsAttrId = getIntent().getStringExtra("goods_attr_id");
		itemId = getIntent().getStringExtra("item_id");
		String picUrl = getIntent().getStringExtra("picurl");
		String goodsName = getIntent().getStringExtra("name");

		FrameLayout headerLayout = (FrameLayout) findViewById(R.id.head_layout);
		headerLayout.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(
				LayoutParams.MATCH_PARENT, 86));
		headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), NWApplication
				.getInstance().getCachedBitmapA()));

		backButton = (ImageView) findViewById(R.id.header_back);

		ratingStars = (StarsView)findViewById(R.id.stars);
		ratingStars.setNumber(5);
		ratingStars.setClickListeners();
		// Must be created before addPicSlot runs further down, because that method checks and
		// appends to this list.
		picItems = new ArrayList();

		goodsImage = (ImageView) findViewById(R.id.img_goods);
		LinearLayout.LayoutParams goodsParams = NWApplication.getInstance()
				.createLinearLayoutParams(120, 120);
		goodsParams.gravity = Gravity.CENTER_VERTICAL;
		goodsParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
		goodsImage.setLayoutParams(goodsParams);

		infoLayout = (LinearLayout) findViewById(R.id.infoLayout);
		LinearLayout.LayoutParams infoParams = NWApplication.getInstance()
				.createLinearLayoutParams(300, LayoutParams.WRAP_CONTENT);
		infoParams.gravity = Gravity.CENTER_VERTICAL;
		infoParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
		infoLayout.setLayoutParams(infoParams);

		labelView = (TextView) findViewById(R.id.txt_label);
		LinearLayout.LayoutParams labelParams = NWApplication.getInstance()
				.createLinearLayoutParams(100, LayoutParams.WRAP_CONTENT);
		labelParams.gravity = Gravity.CENTER_VERTICAL;
		labelParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
		labelView.setLayoutParams(labelParams);

		cameraIcon = (ImageView) findViewById(R.id.img_camera);
		LinearLayout.LayoutParams cameraParams = NWApplication.getInstance()
				.createLinearLayoutParams(26, 26);
		cameraParams.gravity = Gravity.CENTER_VERTICAL;
		cameraParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
		cameraIcon.setLayoutParams(cameraParams);

		commentInput = (EditText) findViewById(R.id.edit_txt);
		LinearLayout.LayoutParams inputParams = NWApplication.getInstance()
				.createLinearLayoutParams(600, 180);
		inputParams.leftMargin = NWApplication.getInstance().scaleWidth(20);
		commentInput.setLayoutParams(inputParams);

		txtHint = (TextView) findViewById(R.id.txt_hint);

		// The characters at indices 0 to 4 (four characters plus a full-width space) keep the
		// default style. Both spans run from index 5, the opening full-width parenthesis, to the
		// end, so only the 1 to 3 picture note is red and drawn at 0.8 size.
		String hintStr = "商品晒单　（请上传1-3张图片）";
		SpannableStringBuilder style = new SpannableStringBuilder(hintStr);
		style.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.red_txt_color)), 5,
				hintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new RelativeSizeSpan(0.8f), 5, hintStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtHint.setText(style);
		
		picContainer = (LinearLayout) findViewById(R.id.layout_pic);
		addPicSlot();
		submitButton = (TextView) findViewById(R.id.txt_submit);
		LinearLayout.LayoutParams submitParams = NWApplication.getInstance()
				.createLinearLayoutParams(560, 94);
		submitParams.leftMargin = NWApplication.getInstance().scaleWidth(40);
		submitParams.topMargin = NWApplication.getInstance().scaleWidth(40);
		submitButton.setLayoutParams(submitParams);
		submitButton.setOnClickListener(new SubmitCommentClickListener(this));

		backButton.setOnClickListener(new CloseActivityClickListener2(this));

		// Attaches clickListener, so it relies on that field's initializer having already run.
		initPopupWindow();

		TextView textView = (TextView) findViewById(R.id.txt_goodsname);
		textView.setText(goodsName);

		txtCount = (TextView) findViewById(R.id.txt_count);
		
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(
				goodsImage, R.drawable.defaultimg, R.drawable.defaultimg);
		// picUrl is appended directly to the fixed host. The defaultimg drawable is shown both
		// while loading and if loading fails.
		NWApplication.getInstance().getImageLoader()
				.get("http://data.m.shop.example" + picUrl, listener);

		// A network type of 0 is treated as no connection; in that case only a toast is shown and
		// nothing is requested.
		if(NetworkUtil.getNetworkType(getApplicationContext())!=0){
			loadData();
		}else{
			ToastUtil.makeToast(getApplicationContext(), "网络未连接！",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void loadData() {
		// The dialog is passed to both the success and the error listener rather than being
		// dismissed here.
		final ProgressDialog progressDialog = ProgressDialog.show(this, null,
				"加载数据中...");
		Response.Listener listener = new GoodsInfoResponseListener(this,
				progressDialog);
		ErrorListener errorListener = new GoodsInfoErrorListener(this,
				progressDialog);
		GoodsInfoRequest4 request = new GoodsInfoRequest4(this, Request.Method.POST,
				"http://api.m.shop.example/data.api.php", listener, errorListener);
		NWApplication.getInstance().addRequest(request);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled results are skipped for every request code, but super is still called
		// afterwards.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case 0: // 从相册选取
				// Request code 0 uses the Uri returned by the picker as the crop source.
				cropImage(data.getData());
				break;
			case 1: // 拍照
				// Request code 1 expects the photo at img.png in the external storage root, which
				// is a different file from the shopdata/img.png written by saveBitmap.
				if (isSdCardMounted()) {
					cropImage(Uri.fromFile(new File(Environment
							.getExternalStorageDirectory() + File.separator
							+ "img.png")));
				} else {
					ToastUtil.makeToast(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG)
							.show();
				}
				break;
			case 2: // 裁剪后返回
				if (data != null) {
					handleCroppedImage(data);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The intent argument is not read. If decodeStream cannot decode the file it returns null, and
	 * then nothing is saved or uploaded, but the popup is still dismissed.
	 */
	private void handleCroppedImage(Intent data) {
		try {
			Bitmap bitmap = BitmapFactory
					.decodeStream(getContentResolver()
							.openInputStream(imageUri));

			if (bitmap != null) {
				saveBitmap(bitmap);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (pickerPopup != null)
			pickerPopup.dismiss();
	}

	public void cropImage(Uri uri) {
		// Asks for a 1:1 crop scaled to 320 by 320 and written to head.jpg through EXTRA_OUTPUT.
		// Request code 2 routes the result back to handleCroppedImage.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);

		// 暂时存放
		String url = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/head.jpg";
		imageUri = Uri.parse(url);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 2); // 裁剪后返回

	}

	/**
	 * 判断sd卡是否被挂载
	 */
	final boolean isSdCardMounted() {
		// Returns true only for exactly MEDIA_MOUNTED, so storage mounted read-only reports a
		// different state and gives false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	private void initPopupWindow() {

		View view = LayoutInflater.from(this).inflate(R.layout.layout_photo,
				null);
		view.setOnClickListener(clickListener);
		Button btnTakePhoto = (Button) view.findViewById(R.id.enroll);
		btnTakePhoto.setOnClickListener(clickListener);

		Button btnChoosePic = (Button) view.findViewById(R.id.btn_choose);
		btnChoosePic.setOnClickListener(clickListener);

		Button btnCancel = (Button) view.findViewById(R.id.cancel);
		btnCancel.setOnClickListener(clickListener);
		// The two -1 sizes equal MATCH_PARENT, so the popup covers the window. Focusability is
		// enabled so the root view can receive the back key through its key listener.
		pickerPopup = new PopupWindow(view, -1, -1, true);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		pickerPopup.setFocusable(true);
		view.setOnKeyListener(new ActivityBackKeyListener(this));
	}

	private void uploadPic() {
		final ProgressDialog progressDialog = ProgressDialog.show(this, null,
				"上传图片中...");
		// Sent as form fields next to the file part, which is named comment_pic.
		Map params = new HashMap();
		params.put("act", "upload_comment_pic");
		params.put("uid", NWApplication.getInstance().getPrefs().getUid());
		
		// Must match the path that saveBitmap writes, because the upload reads the file from disk
		// and not the Bitmap.
		File photo = new File(Environment
				.getExternalStorageDirectory().getPath()
				+ File.separator
				+ "shopdata" + File.separator + "img.png");
		
		// This constructor takes the error listener before the response listener, the reverse of
		// the GoodsInfoRequest4 call.
		MultipartUploadRequest request = new MultipartUploadRequest("http://api.m.shop.example/data.api.php", new ImageUploadErrorListener(this, progressDialog),
				new ImageUploadResponseListener(this, progressDialog), "comment_pic", photo, params);
		NWApplication.getInstance().addRequest(request);
	}

	public void saveBitmap(Bitmap bm) {
		String path = Environment.getExternalStorageDirectory().getPath();
		
		String dirPath = path + File.separator + "shopdata";
		
		File file = new File(dirPath);
		if (!file.exists()) {
			// mkdir creates only the last directory level, and its boolean result is ignored.
			file.mkdir();
		}
		File fileName = new File(file, "img.png");// 打开（新建）指定img.png图像文件
		try {
			if (!fileName.exists()) {
				fileName.createNewFile(); // 没有img.png文件则新建
			}
			FileOutputStream out = new FileOutputStream(fileName);
			// PNG is lossless, and Bitmap.compress ignores the quality value for PNG, so the JPEG
			// crop output is re-encoded as a full PNG.
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);// 在硬盘压缩成png并写入
			out.flush();
			out.close();
		} catch (Exception e) {
			// 出错的话 打印栈追踪异常
			e.printStackTrace();
		}

		if (NetworkUtil.getNetworkType(getApplicationContext()) != 0)
			uploadPic();
		else {
			ToastUtil.makeToast(getApplicationContext(), "当前网络不可用，请重新连接",
					Toast.LENGTH_SHORT).show();
			return;
		}
	}
	final void addPicSlot(){
		// The slot count is capped at three, matching the 1 to 3 pictures named in the hint;
		// further calls add nothing.
		if(picItems.size()<3){
			UrlImageView img = new UrlImageView(getApplicationContext());
			img.setBackgroundResource(R.drawable.image_default);
			LinearLayout.LayoutParams picParams = NWApplication.getInstance().createLinearLayoutParams(100, 100);
			picParams.rightMargin = NWApplication.getInstance().scaleHeight(20);
			img.setLayoutParams(picParams);
			picContainer.addView(img);
			
			picItems.add(img);

			// Each slot gets its own listener instance bound to that slot's view.
			img.setOnClickListener(new ShowPopupClickListener(this, img));
		}
	}
	/**
	 * Builds a new delete-or-cancel popup on every call instead of reusing one. The inner panel is
	 * sized 640 by 346 through the scaler and pinned to the bottom of the full-screen frame.
	 */
	final PopupWindow createPickerPopup(){
		View view = LayoutInflater.from(this).inflate(R.layout.layout_del_photo,null);
		
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.layout_wrap_inner);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(NWApplication.getInstance().getScaler().scaleWidth(640),
				NWApplication.getInstance().getScaler().scaleHeight(346));
		layoutParams.gravity = Gravity.BOTTOM;
		layout.setLayoutParams(layoutParams);
		
		Button btnDelPhoto = (Button)view.findViewById(R.id.enroll);
		LinearLayout.LayoutParams btnDelParams = NWApplication.getInstance().createLinearLayoutParams(628, 101);
		btnDelParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		btnDelParams.topMargin = NWApplication.getInstance().getScaler().scaleWidth(50);
		btnDelPhoto.setLayoutParams(btnDelParams);
		
		Button btnCancel = (Button)view.findViewById(R.id.cancel);
		LinearLayout.LayoutParams btnCancelParams = NWApplication.getInstance().createLinearLayoutParams(628, 101);
		btnCancelParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		btnCancelParams.topMargin = NWApplication.getInstance().getScaler().scaleWidth(45);
		btnCancel.setLayoutParams(btnCancelParams);
		
		PopupWindow popupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		popupWindow.setFocusable(true);
		
		// Both listeners receive this particular popup instance, so each call's window is handled
		// by its own listeners.
		btnDelPhoto.setOnClickListener(new RemovePopupClickListener(this, popupWindow));
		btnCancel.setOnClickListener(new DismissPopupClickListener2(this, popupWindow));
		view.setOnKeyListener(new PopupBackKeyListener2(this, popupWindow));
		return popupWindow;
	}
	final void submitComment(){
		final ProgressDialog progressDialog = ProgressDialog.show(this, null, "上传评论中...");
		// The request is given the activity itself. Unlike the goods-info and upload calls, which
		// use http, this endpoint uses https.
		OrderCommentRequest request = new OrderCommentRequest(this, Request.Method.POST, 
				"https://api.m.shop.example/userAuth.api.php", new OrderCommentResponseListener(this, progressDialog), 
				new OrderCommentErrorListener(this, progressDialog));
		NWApplication.getInstance().addRequest(request);
	}
	/**
	 * Concatenates the URLs of slots whose isNullable is false, separated by commas. For example,
	 * slots [a, empty, c] give "a,c", slots [empty, b] give ",b", and an empty list gives "".
	 */
	final String getPicUrls(){
		String result="";
		for(int i=0;i<picItems.size();i++){
			if(i==0){
				if(!((UrlImageView)picItems.get(i)).isNullable())
				result += ((UrlImageView)picItems.get(i)).getUrl();
			}else{
				if(!((UrlImageView)picItems.get(i)).isNullable())
				result += "," + ((UrlImageView)picItems.get(i)).getUrl();
			}
		}
		return result;
	}
}
