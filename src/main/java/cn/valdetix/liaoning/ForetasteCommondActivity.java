/*
 * Lets a user rate a tasted product, write a comment and attach up to three photos. On creation it
 * reads the goods ids, name and picture path from the launching intent and sizes views through the
 * application's layout helpers. It then loads the goods image and, if a network is present, posts
 * a data request. A photo passes through a crop activity into cropUri, then decodeCroppedImage,
 * then saveBitmapAndUpload (which writes appdata/img.png), then uploadPhoto. Listener objects
 * defined elsewhere are built with this activity as an argument, and the package-visible members
 * (photos, submitComment, refreshPhotoViews, joinPhotoUrls) are reachable from them.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.customview.UrlImageView;
import cn.valdetix.liaoning.util.MultipartUploadRequest;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ForetasteCommondActivity extends StatActivity {

	private ImageView backImage;
	StarsView ratingStars;
	TextView nameView;
	EditText commentEdit;
	private TextView submitView;
	LinearLayout photoContainer;
	/**
	 * Photo slots in the order they were added to photoContainer; refreshPhotoViews caps the list
	 * at three and joinPhotoUrls reads it in that order.
	 */
	ArrayList<UrlImageView> photos;
	UrlImageView photoItem;
	/**
	 * Full-screen picker built once in setupPhotoPicker and dismissed after a cropped image has
	 * been handled.
	 */
	PopupWindow pickerPopup;
	private ImageView goodsImage;
	private LinearLayout nameContainer;
	private TextView labelView;
	private ImageView arrowIcon;
	private TextView titleView;
	/**
	 * Both ids come from intent extras and stay null if the caller did not supply them.
	 */
	String goodsAttrId;
	String itemId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commond);
		this.goodsAttrId=this.getIntent().getStringExtra("goods_attr_id");
		this.itemId=this.getIntent().getStringExtra("item_id");
		String picUrlStr=this.getIntent().getStringExtra("picurl");
		String goodsNameStr=this.getIntent().getStringExtra("name");
		android.widget.FrameLayout topFrame=(android.widget.FrameLayout)findViewById(R.id.topFrame);
		topFrame.setLayoutParams(NWApplication.getInstance().createLinearLayoutParams(LayoutParams.MATCH_PARENT,86));
		topFrame.setBackgroundDrawable(new BitmapDrawable(this.getResources(), NWApplication.getInstance().getCachedBitmapA()));
		backImage=(ImageView)findViewById(R.id.backview);
		ratingStars=(StarsView)findViewById(R.id.ratingStars);
		ratingStars.setNumber(5);
		ratingStars.setClickListeners();

		//unit header goods
		photos=new ArrayList();
		goodsImage=(ImageView)findViewById(R.id.goods_img);
		LayoutParams goodsparams=NWApplication.getInstance().createLinearLayoutParams(120,120);
		goodsparams.gravity=Gravity.CENTER_VERTICAL;
		goodsparams.leftMargin=NWApplication.getInstance().scaleWidth(20);
		goodsImage.setLayoutParams(goodsparams);

		nameContainer=(LinearLayout)findViewById(R.id.goods_name);
		LayoutParams namesparams=NWApplication.getInstance().createLinearLayoutParams(300,LayoutParams.WRAP_CONTENT);
		namesparams.gravity=Gravity.CENTER_VERTICAL;
		namesparams.leftMargin=NWApplication.getInstance().scaleWidth(20);
		nameContainer.setLayoutParams(namesparams);

		labelView=(TextView)findViewById(R.id.label);
		LayoutParams labelParams=NWApplication.getInstance().createLinearLayoutParams(100,LayoutParams.WRAP_CONTENT);
		labelParams.gravity=Gravity.CENTER_VERTICAL;
		labelParams.leftMargin=NWApplication.getInstance().scaleWidth(20);
		labelView.setLayoutParams(labelParams);

		arrowIcon=(ImageView)findViewById(R.id.arrow_icon);
		LayoutParams iconParams=NWApplication.getInstance().createLinearLayoutParams(26,26);
		iconParams.gravity=Gravity.CENTER_VERTICAL;
		iconParams.leftMargin=NWApplication.getInstance().scaleWidth(20);
		arrowIcon.setLayoutParams(iconParams);

		commentEdit=(EditText)findViewById(R.id.commentEdit);
		LayoutParams edParams=NWApplication.getInstance().createLinearLayoutParams(600, 180);
		edParams.leftMargin=NWApplication.getInstance().scaleWidth(20);
		commentEdit.setLayoutParams(edParams);
		titleView=(TextView)findViewById(R.id.titleView);
		// The first five characters (four characters and an ideographic space) keep the default
		// style; from index 5 to the end, the parenthesised hint is drawn light gray at 0.8 size.
		SpannableStringBuilder builder=new SpannableStringBuilder("商品晒单　（请上传1-3张图片）");
		ForegroundColorSpan span=new ForegroundColorSpan(this.getResources().getColor(R.color.gray_light));
		builder.setSpan(span, 5, "商品晒单　（请上传1-3张图片）".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		RelativeSizeSpan sizespan=new RelativeSizeSpan(0.8f);
		builder.setSpan(sizespan, 5, "商品晒单　（请上传1-3张图片）".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		titleView.setText(builder);
		photoContainer=(LinearLayout)findViewById(R.id.photoContainer);
		// photos is empty here, so this call adds the first empty slot.
		refreshPhotoViews();

		this.submitView=(TextView)findViewById(R.id.submitView);
		LayoutParams subparams=NWApplication.getInstance().createLinearLayoutParams(560,94);
		subparams.leftMargin=NWApplication.getInstance().scaleWidth(40);
		subparams.topMargin=NWApplication.getInstance().scaleWidth(40);
		submitView.setLayoutParams(subparams);

		submitView.setOnClickListener(new ForetasteCommentClickListener(this));
		backImage.setOnClickListener(new ForetasteCommondBackListener(this));
		setupPhotoPicker();
		((TextView)findViewById(R.id.goods_name_text)).setText(goodsNameStr);
		nameView=(TextView)findViewById(R.id.goods_name_content);
		ImageLoader.ImageListener imglistener=ImageLoader.getImageListener(goodsImage, R.drawable.loading, R.drawable.loading);
		// The picture path is appended to a fixed host; a missing extra makes Java concatenate the
		// text "null".
		NWApplication.getInstance().getImageLoader().get("http://data.m.service.example"+picUrlStr, imglistener);
		// A network type of 0 is treated as offline, so no request is sent and only a toast is
		// shown.
		if(NetworkUtil.getNetworkType(getApplicationContext())!=0)
		{
			loadGoodsData();
		}else
		{
			ToastUtil.makeToast(this.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
		}
	}

	private void loadGoodsData()
	{
		// The same dialog instance is handed to both the success and error listeners.
		final ProgressDialog loading = ProgressDialog.show(ForetasteCommondActivity.this,null,"加载数据中...");		
		ForetasteGoodsPriceRequest priceRequest = new ForetasteGoodsPriceRequest(ForetasteCommondActivity.this,   
				Request.Method.POST,
				"http://api.m.service.example/data.api.php",
				new ForetasteGoodsPriceListener(ForetasteCommondActivity.this,loading),
				new ForetasteGoodsPriceErrorListener(ForetasteCommondActivity.this,loading)); 
		NWApplication.getInstance().addRequest(priceRequest);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED is processed; a cancelled pick or crop is ignored.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			// Code 0 expects an intent carrying the chosen image's URI, which is sent on to
			// cropping.
			case 0:
				Uri uri = data.getData();
				cropImage(uri);
				break;

			// Code 1 expects the picture at img.png in the external storage root, so it only
			// proceeds when storage is mounted.
			case 1:
				//是否有SD卡
				boolean sdCardExist = isExternalStorageMounted();
				if (sdCardExist) {
					File tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + "img.png");
					Uri imguri = Uri.fromFile(tempFile);
					cropImage(imguri);
				} else {
					ToastUtil.makeToast(this, "未找到存储卡，无法存储照片！",Toast.LENGTH_LONG).show();
				}

				break;

			// Code 2 is the crop result started by cropImage; the decoded image is read from
			// cropUri, not from data, but data must still be non-null.
			case 2:
				if (data != null) {
					decodeCroppedImage(data);
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Relies on cropUri having been set by an earlier cropImage call. The popup is dismissed
	 * whether or not the decode succeeded.
	 */
	private void decodeCroppedImage(Intent data)
	{
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(cropUri));
			if (bitmap != null) {
				saveBitmapAndUpload(bitmap);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if(pickerPopup!=null)
		{
			pickerPopup.dismiss();
		}
	}
	private Uri cropUri;

	/**
	 * Asks the system crop activity for a 1:1 crop scaled to 320 by 320, written as JPEG to
	 * head.jpg in the external storage root, and returns under request code 2.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);

		cropUri = Uri
				.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/head.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());

		startActivityForResult(intent, 2);
	}
	/**
	 * True only for the fully mounted state; any other state, such as read-only, returns false.
	 */
	final boolean isExternalStorageMounted()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * One listener instance is shared by the popup background and all three buttons.
	 */
	View.OnClickListener popupClickListener=new PickerClickListener(this);
	private void setupPhotoPicker()
	{
		LayoutInflater inflater=LayoutInflater.from(this);
		View contentView=inflater.inflate(R.layout.item_picker, null);
		contentView.setOnClickListener(popupClickListener);
		Button button=(Button)contentView.findViewById(R.id.photo);
		button.setOnClickListener(popupClickListener);
		button=(Button)contentView.findViewById(R.id.gallery);
		button.setOnClickListener(popupClickListener);
		button=(Button)contentView.findViewById(R.id.cancel);
		button.setOnClickListener(popupClickListener);

		// The window fills the screen and takes focus, so key events reach contentView's key
		// listener.
		pickerPopup=new PopupWindow(contentView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		pickerPopup.setFocusable(true);
		contentView.setOnKeyListener(new ForetasteCommondKeyListener(this));
	}

	/**
	 * The file path must match where saveBitmapAndUpload writes. The image goes out as the
	 * multipart part comment_pic, with act and uid as form fields.
	 */
	private void uploadPhoto()
	{
		final ProgressDialog loading=ProgressDialog.show(this, null, "上传图片中...");

		Map params=new HashMap();
		params.put("act", "upload_comment_pic");
		params.put("uid", NWApplication.getInstance().getPrefs().getUid());
		String path=Environment.getExternalStorageDirectory().getPath()+File.separator+"appdata"+File.separator+"img.png";
		File file=new File(path);

		MultipartUploadRequest request=new MultipartUploadRequest("http://api.m.service.example/data.api.php",
				new ForetasteCommondErrorListener(this,loading),
				new ForetasteCommondImageListener(this,loading),
				"comment_pic",
				file,params);
		NWApplication.getInstance().addRequest(request);
	}

	public void saveBitmapAndUpload(Bitmap bitmap)
	{
		// mkdir creates only the last directory level; if it fails, the write below throws and is
		// caught.
		String path = Environment.getExternalStorageDirectory().getPath()+File.separator+"appdata";
		File file = new File(path);
		if (!file.exists())
		{
			file.mkdir();
		}
		File imgFile = new File(file,"img.png"); 
		try
		{
			// createNewFile does nothing when the file exists; FileOutputStream then truncates it,
			// so each photo replaces the previous img.png.
			imgFile.createNewFile();
			FileOutputStream out = new FileOutputStream(imgFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

			out.flush();
			out.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The upload is attempted even if writing failed, using whatever img.png is on disk.
		if(NetworkUtil.getNetworkType(getApplicationContext())!=0)
		{
			uploadPhoto();
		}else
		{
			ToastUtil.makeToast(getApplicationContext(),"当前网络不可用，请重新连接", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Adds at most one empty slot per call and only while fewer than three exist. For example,
	 * with two slots one call makes three, and a further call adds nothing.
	 */
	final void refreshPhotoViews()
	{
		if(photos.size()<3)
		{
			// This local shadows the photoItem field, which is left untouched.
			UrlImageView photoItem=new UrlImageView(this.getApplicationContext());
			photoItem.setBackgroundResource(R.drawable.item_rect);
			LayoutParams imgparams=NWApplication.getInstance().createLinearLayoutParams(100,100);
			imgparams.rightMargin=NWApplication.getInstance().scaleHeight(20);
			photoItem.setLayoutParams(imgparams);
			photoContainer.addView(photoItem);	
			photos.add(photoItem);
			photoItem.setOnClickListener(new PopupShowClickListener(this,photoItem));
		}
	}

	/**
	 * Builds a separate full-screen popup from choice_dialog whose inner panel is 640 by 346
	 * scaled units and anchored to the bottom. Its two buttons are 628 by 101, with top margins of
	 * 50 and 45. The window is returned unshown, and the caller must display it.
	 */
	final PopupWindow createPickerPopup()
	{
		LayoutInflater inflater=LayoutInflater.from(this);
		View contentView=inflater.inflate(R.layout.choice_dialog, null);

		LinearLayout inner=(LinearLayout)contentView.findViewById(R.id.linearInner);		
		android.widget.FrameLayout.LayoutParams pms=new android.widget.FrameLayout.LayoutParams(NWApplication.getInstance().getScaler().scaleWidth(640), NWApplication.getInstance().getScaler().scaleHeight(346));
		pms.gravity=Gravity.BOTTOM;
		inner.setLayoutParams(pms);
		Button button=(Button)contentView.findViewById(R.id.photo);
		android.widget.LinearLayout.LayoutParams btnParams=NWApplication.getInstance().createLinearLayoutParams(628, 101);
		btnParams.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		btnParams.topMargin=NWApplication.getInstance().getScaler().scaleWidth(50);
		button.setLayoutParams(btnParams);
		Button cancelButton=(Button)contentView.findViewById(R.id.cancel);
		btnParams=NWApplication.getInstance().createLinearLayoutParams(628, 101);
		btnParams.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		btnParams.topMargin=NWApplication.getInstance().getScaler().scaleWidth(45);
		cancelButton.setLayoutParams(btnParams);

		PopupWindow pickerPopup=new PopupWindow(contentView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		pickerPopup.setFocusable(true);
		// Each listener receives this popup so it can act on the window it belongs to.
		button.setOnClickListener(new PopupRemoveClickListener(this,pickerPopup));
		cancelButton.setOnClickListener(new PopupDismissClickListener(this,pickerPopup));
		contentView.setOnKeyListener(new PopupKeyListener(this,pickerPopup));
		return pickerPopup;		
	}

	final void submitComment()
	{
		final ProgressDialog loading=ProgressDialog.show(this, null, "上传评论中...");

		// Unlike the other requests, this one posts to the userAuth endpoint over https.
		ForetasteCommentRequest commentRequest=new ForetasteCommentRequest(
				ForetasteCommondActivity.this,
				Request.Method.POST,
				"https://api.m.service.example/userAuth.api.php",
				new ForetasteCommentSubmitListener(this,loading),
				new ForetasteCommentErrorListener(this,loading));
		NWApplication.getInstance().addRequest(commentRequest);
	}

	/**
	 * Joins the URLs of slots whose isNullable is false, separated by commas. For example, slots
	 * [A, empty, C] give "A,C", and an empty list gives "".
	 */
	final String joinPhotoUrls()
	{
		String photoUrls=new String("");
		for(int i=0;i<photos.size();i++)
		{
			if(i==0)
			{
				if(!((UrlImageView)photos.get(i)).isNullable())
				{
					photoUrls=((UrlImageView)photos.get(i)).getUrl();
				}else
				{
					photoUrls="";
				}
			}else
			{
				if(!((UrlImageView)photos.get(i)).isNullable())
				{
					photoUrls+=(","+((UrlImageView)photos.get(i)).getUrl());
				}
			}
		}	
		return photoUrls;
	}
}
