/*
 * Shows an invoice form for the order passed in the "oid" extra and lets the user attach an
 * invoice picture. Tapping any of the five option rows records its index in selectedIndex and
 * opens a full-screen popup whose buttons all go to sharedClickListener. Picker results return
 * through onActivityResult. Request codes 0 and 1 lead to startCrop, and request code 2 leads to
 * handleCropResult, which saves the cropped image as a PNG and uploads it as a multipart request.
 * imageUri is the state shared across this chain and survives activity recreation through the
 * saved instance state. submitAuth sends a separate request behind its own progress dialog.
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

import cn.valdetix.liaoning.customview.PaperTextView;
import cn.valdetix.liaoning.util.MultipartUploadRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class InvoiceActivity extends StatActivity implements View.OnClickListener {
	
	/**
	 * Read from the "oid" intent extra in onCreate; stays null if the extra is absent.
	 */
	String orderId;

	PaperTextView titleView, typeView, dateView, amountView, ownerView;
	
	String titleText, bankAccount, taxNumber, address, phone;

	TextView optionOne, optionTwo, optionThree, optionFour, optionFive;
	
	/**
	 * Set to 0–4 by onClick, in the order of the five option rows, to record which row opened the
	 * popup.
	 */
	int selectedIndex = 0;

	/**
	 * One listener instance serves the popup's background view and its three buttons.
	 */
	View.OnClickListener sharedClickListener = new InvoiceOptionClickListener(this);
	
	EditText noteInput;
	
	PopupWindow popupWindow;
	
	private TextView submitButton;

	int counter = 0;

	private ImageView backButton;

	LinearLayout pictureLayout;
						
	TextView albumButton;
	
	TextView cameraButton;
	
	/**
	 * Set in startCrop, kept in the saved instance state and read back in handleCropResult, so it
	 * stays null until a crop has been started.
	 */
	private Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restore the crop target so a result arriving after the activity was recreated still
		// finds the file to read.
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		
		setContentView(R.layout.activity_invoice);
				
		orderId = getIntent().getStringExtra("oid");

		FrameLayout header = (FrameLayout) findViewById(R.id.header);
		header.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
		header.setBackgroundDrawable(new BitmapDrawable(this.getResources(), NWApplication.getInstance().getCachedBitmapA()));

		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new InvoiceCloseClickListener(this));
								
		albumButton = (TextView) findViewById(R.id.personal_type_button);
		cameraButton = (TextView) findViewById(R.id.company_type_button);
		
		submitButton = (TextView) findViewById(R.id.submit);
		pictureLayout = (LinearLayout) findViewById(R.id.picture_layout);
		
		albumButton.setOnClickListener(new InvoicePersonalTypeClickListener(this));
		cameraButton.setOnClickListener(new InvoiceCompanyTypeClickListener(this));
		
		noteInput = (EditText) findViewById(R.id.invoice_note);
		titleView = (PaperTextView) findViewById(R.id.invoice_title);
		ownerView = (PaperTextView) findViewById(R.id.invoice_owner);
		amountView = (PaperTextView) findViewById(R.id.invoice_amount);

		dateView = (PaperTextView) findViewById(R.id.invoice_date);
		typeView = (PaperTextView) findViewById(R.id.invoice_type);
		
		// The five PaperTextView fields are made non-clickable, so they only display values.
		titleView.setClickable(false);
		ownerView.setClickable(false);
		amountView.setClickable(false);
		dateView.setClickable(false);
		typeView.setClickable(false);

		optionOne = (TextView) findViewById(R.id.invoice_option_1);
		optionTwo = (TextView) findViewById(R.id.invoice_option_2);
		optionThree = (TextView) findViewById(R.id.invoice_option_3);
		optionFour = (TextView) findViewById(R.id.invoice_other);
		optionFive = (TextView) findViewById(R.id.invoice_detail_list);

		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		optionFour.setOnClickListener(this);
		optionFive.setOnClickListener(this);

		// Must run before any option row can be tapped, because onClick calls showAtLocation on
		// popupWindow without a null check.
		initPopup();
		
		submitButton.setOnClickListener(new InvoiceSubmitClickListener(InvoiceActivity.this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	/**
	 * The cropped image is read back from imageUri, where startCrop told the crop activity to
	 * write it, not from the returned intent. If the file is missing, the error is logged, nothing
	 * is saved or uploaded, and the popup is still dismissed.
	 */
	private void handleCropResult(Intent picdata) {
		//将stream流写成bitmap的形式
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
			if(bitmap!=null){
				saveBitmap(bitmap);//保存到sd卡里面
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		if(popupWindow!=null)
			popupWindow.dismiss();
	}
	
	/** 裁剪图片
	 * 裁剪图片
	 */
	public void startCrop(Uri uri) {
		
		// Asks for a square crop (aspect 1:1) scaled to 320×320, written as JPEG to imageUri, with
		// request code 2 so onActivityResult routes the result to handleCropResult.
		Intent intent=new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");//选择类型
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX",1);//宽度比
		intent.putExtra("aspectY",1);
		intent.putExtra("outputX", 320);//输出长度
		intent.putExtra("outputY", 320);
		// imageUri is set before the crop starts so that onSaveInstanceState and handleCropResult
		// both see the same target file.
		imageUri=Uri.parse("file:///"+Environment.getExternalStorageDirectory().getPath()+"/head.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//保存路径
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 2);
	}
	
	/** 判断是否插入sd卡
	 * 判断是否插入sd卡
	 * @return "mounted"插入
	 */
	final boolean isSdCardMounted(){ 
		// Only the MEDIA_MOUNTED state counts; read-only or other states return false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); 
	}
	
	private void initPopup() {

		View popwin = LayoutInflater.from(this).inflate(R.layout.progress_cameradialog, null);
		
		// The inflated root also gets the shared listener, so taps outside the three buttons reach
		// the same handler.
		popwin.setOnClickListener(sharedClickListener);
		Button albumPopupButton = (Button) popwin.findViewById(R.id.albumButton);
		Button cameraPopupButton = (Button) popwin.findViewById(R.id.cameraButton);
		Button cancelButton = (Button) popwin.findViewById(R.id.cancelButton);
		
		albumPopupButton.setOnClickListener(sharedClickListener);
		cameraPopupButton.setOnClickListener(sharedClickListener);
		cancelButton.setOnClickListener(sharedClickListener);
				
		// Full width and height with focus enabled, so the popup covers the screen and its content
		// view can receive key events for DismissOnBackKeyListener.
		popupWindow = new PopupWindow(popwin, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		popwin.setFocusable(true);
		popwin.setFocusableInTouchMode(true);
		popupWindow.setFocusable(true);

		popwin.setOnKeyListener(new DismissOnBackKeyListener(this));
	}

	final void submitAuth() {		
		
		// The same dialog is handed to both the response listener and the error listener.
		final ProgressDialog dialog = ProgressDialog.show(this, null, "上传数据中...");
		
		InvoiceSubmitRequest auditRequest1 = new InvoiceSubmitRequest(this, 1, "https://api.shop.example/userAuth.api.php", new InvoiceSubmitResponseListener(this, dialog), new InvoiceErrorListener(this, dialog));

		NWApplication.getInstance().addRequest(auditRequest1);

	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		

		switch (v.getId()) {

			case R.id.invoice_option_1:
				selectedIndex = 0;
				popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				break;
	
			case R.id.invoice_option_2:
				selectedIndex = 1;
				popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				break;
	
			case R.id.invoice_option_3:
				selectedIndex = 2;
				popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				break;
	
			case R.id.invoice_other:
				selectedIndex = 3;
				popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				break;
	
			case R.id.invoice_detail_list:
				selectedIndex = 4;
				popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
				break;

			default:
				break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results skip all handling, but super.onActivityResult is called in every case.
		if (resultCode != RESULT_CANCELED) {
			
			//如果是直接从相册获取
			switch(requestCode) {
				
			    case 0:
			    	// Crops whatever URI the returned intent carries.
			    	startCrop(data.getData());
			    	break;
					
			    case 1:
			    	// Without mounted storage only a toast is shown and no crop starts; otherwise
			    	// a fixed paper.png in the storage root is cropped.
			    	if(!isSdCardMounted()){ 
						ToastUtil.makeToast(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
					} else {
						startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory()+File.separator+"paper.png")));						
					}
			    	break;
				
			    case 2:
			    	// A crop result with no intent is ignored, even though handleCropResult itself
			    	// reads only imageUri.
			    	if (data != null) {        
			    		handleCropResult(data);        
			    	}
	    			break;
			}
			
			
			
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void saveBitmap(Bitmap bm) {		
		// mkdir creates only the last directory level. The PNG is overwritten on every call, and
		// the quality value 100 has no effect for PNG, which is lossless.
		String imgPath = Environment.getExternalStorageDirectory().getPath()+File.separator+"shopdata";
		File f = new File(imgPath);
		if(!f.exists()){
			f.mkdir();
		}
		File imageFile = new File(f, "paper.png");
		try {
			imageFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(imageFile);
			bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even if writing the file failed, because the exception is only logged.
		uploadInvoicePic();
		
	}
	
	private void uploadInvoicePic() {
		// Rebuilds the same storage path that saveBitmap writes, so saveBitmap must run first.
		final ProgressDialog dialog = ProgressDialog.show(this, null, "上传数据中...");
		
		Map<String, String> headerMap = new HashMap<String, String>();
		// act selects the server action, and uid comes from the app's stored preferences.
		headerMap.put("act", "upload_invoice_pic");
		
		headerMap.put("uid", NWApplication.getInstance().getPrefs().getUid());
		
		String urlString = new StringBuilder(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("shopdata").append(File.separator).append("paper.png").toString();
		
		File fileToUpload = new File(urlString);

		// The file goes in the form field invoice_pic, with act and uid sent as form fields.
		MultipartUploadRequest request = new MultipartUploadRequest("http://api.shop.example/data.api.php", new InvoiceRequestErrorListener(this, dialog), new InvoiceUploadResponseListener(this, dialog), "invoice_pic", fileToUpload, headerMap);
		
		NWApplication.getInstance().addRequest(request);
		
	}

}
