/*
 * Shows and edits the signed-in user's profile (nickname, sex, birthday, avatar) and links on to
 * the address, interest and password screens. onCreate fills the views from the "bd2" bundle in
 * the launching intent and builds a date picker plus two bottom popups, one for sex and one for
 * photos. The avatar flows from a camera or gallery result through a system crop to a PNG under
 * external storage, and from there to a multipart upload; the profile save button instead queues a
 * POST request. Logging out clears the stored credentials and returns RESULT_OK, while Back
 * returns 0.
 */
package cn.valdetix.liaoning;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.util.MultipartUploadRequest;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends StatActivity implements
        OnClickListener {

    EditText nicknameEdit;

    TextView sexText, birthdayText;

    PopupWindow photoPopup, sexPopup;

    DatePickerDialog datePickerDialog;

    OnDateSetListener dateSetListener;

    /**
     * Set by startCrop and later read by applyCroppedImage, so a crop result can only be decoded
     * after startCrop has run in this instance.
     */
    private Uri cropOutputUri;

    /**
     * Stays at 3 unless the bundle supplies a value; anything other than 1 or 2 is shown as "保密".
     */
    int sex = 3;

    /**
     * 头象控件
     */
    ImageView avatarView;

    /**
     * 返回按键
     */
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The top bar is 86 units high, scaled by the application helper, and uses the shared
        // cached bitmap as its background.
        this.setContentView(R.layout.activity_personalinfo);

        FrameLayout topBar = (FrameLayout) this.findViewById(R.id.topnav);
        topBar.setLayoutParams(NWApplication.getInstance()
                .createLinearLayoutParams(LayoutParams.MATCH_PARENT, 86));
        BitmapDrawable b = new BitmapDrawable(this.getResources(),
                NWApplication.getInstance().getCachedBitmapA());
        topBar.setBackgroundDrawable(b);

        backButton = (ImageView) this.findViewById(R.id.back);
        backButton.setOnClickListener(new CancelResultClickListener(this));
        // The launching intent must carry a "bd2" bundle; without it, the bd2.getString calls
        // below fail.
        Bundle bd2 = this.getIntent().getBundleExtra("bd2");

        String nickName = bd2.getString("nick_name");
        String birthday = bd2.getString("birthday");
        String headImage = bd2.getString("headimage");
        sex = bd2.getInt("sex");

        avatarView = (ImageView) this.findViewById(R.id.avatar);
        RelativeLayout.LayoutParams layoutParams = NWApplication.getInstance()
                .createRelativeLayoutParams(120, 120);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rightview);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        avatarView.setLayoutParams(layoutParams);
        nicknameEdit = (EditText) this.findViewById(R.id.value_1);
        nicknameEdit.setText(nickName);
        sexText = (TextView) this.findViewById(R.id.value_2);

        // Sex codes: 1 is "男", 2 is "女", and every other value is "保密".
        if (sex == 1) {
            sexText.setText("男");
        } else if (sex == 2) {
            sexText.setText("女");
        } else {
            sexText.setText("保密");
        }

        birthdayText = (TextView) this.findViewById(R.id.value_3);
        if (birthday != null) {
            birthdayText.setText(birthday);
        } else {
            birthdayText.setText("");
        }

        dateSetListener = new BirthdayDateSetListener(this);
        // Only a 10-character value other than "0000-00-00" is split on its first and last dash.
        // For example, "1990-07-15" gives year 1990, month "07" and day 15, and the picker is
        // given month 6 because its months count from zero.
        if (birthday != null && !birthday.equals("0000-00-00") && birthday.length() == 10) {
            String year = birthday.substring(0, birthday.indexOf("-"));
            String month = birthday.substring(birthday.indexOf("-") + 1,
                    birthday.lastIndexOf("-"));
            String day = birthday.substring(birthday.lastIndexOf("-") + 1,
                    birthday.length());
            datePickerDialog = new DatePickerDialog(this, dateSetListener,
                    Integer.parseInt(year), Integer.parseInt(month) - 1,
                    Integer.parseInt(day));
        } else {
            // This clears the label again for a non-null value that failed the check, such as
            // "0000-00-00", which the earlier branch had already displayed.
            birthdayText.setText("");
            // With no usable birthday the picker opens at year 1985, month index 1, day 1.
            datePickerDialog = new DatePickerDialog(this, dateSetListener,
                    1985, 1, 1);
        }

        // 设置日期的最大系统时间，不允许选择以后的时间
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        findViewById(R.id.type_2layout).setOnClickListener(this);
        findViewById(R.id.type_4layout).setOnClickListener(this);
        findViewById(R.id.value_3layout).setOnClickListener(this);
        findViewById(R.id.type_6layout).setOnClickListener(this);
        findViewById(R.id.type_7layout).setOnClickListener(this);
        findViewById(R.id.type_8layout).setOnClickListener(this);
        findViewById(R.id.type_9layout).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        // The same drawable serves as both the loading placeholder and the error image, so a
        // failed load looks like a missing avatar.
        ImageListener listener = ImageLoader.getImageListener(avatarView,
                R.drawable.personal_than, R.drawable.personal_than);

        // The stored headimage value is a path appended to a fixed host, so it has to start with
        // its own slash.
        NWApplication
                .getInstance()
                .getImageLoader()
                .get("http://data.m.healthapp.example" + headImage,
                        listener);
        createPhotoPopup();
        createSexPopup();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.type_4layout:
            sexPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            break;
        case R.id.save:
            // A network type of 0 means no connection. Saving also requires a non-empty nickname,
            // and each failed check shows its own toast.
            if (NetworkUtil.getNetworkType(this.getApplicationContext()) != 0) {
                if (nicknameEdit.getText().toString().length() > 0) {
                    this.saveUserInfo();
                } else {
                    ToastUtil.makeToast(this.getApplicationContext(), "昵称不能为空！",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.makeToast(this.getApplicationContext(), "网络未连接！",
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.type_6layout:
            this.startActivity(new Intent(this, ReceivingAdrActivity2.class));
            break;
        case R.id.type_7layout:

            this.startActivity(new Intent(this, MyInterestActivity.class));
            break;
        case R.id.value_3layout:
            datePickerDialog.show();
            break;
        case R.id.type_2layout:
            photoPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            break;
        case R.id.type_8layout:
            this.startActivity(new Intent(this, ResetPasswordActivity.class));
            break;
        case R.id.type_9layout:
            // Logout clears every stored identity field and marks the prefs as logged out, then
            // finishes with RESULT_OK so the caller can react. Back finishes with 0 instead.
            NWApplication.getInstance().getPrefs().setNickName(null);
            NWApplication.getInstance().getPrefs().setHeadImage(null);
            NWApplication.getInstance().getPrefs().setLoggedOut(true);
            NWApplication.getInstance().getPrefs().setAccountName(null);
            NWApplication.getInstance().getPrefs().setPwd(null);
            NWApplication.getInstance().getPrefs().setUid(null);
            NWApplication.getInstance().getPrefs().setUserKey(null);
            this.setResult(Activity.RESULT_OK);
            this.finish();
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 (cancelled) skips every branch, so a cancelled pick or crop leaves
        // the avatar unchanged.
        if (resultCode != 0) {

            switch (requestCode) {
            // Request 1 expects the photo at headimg.png in the root of external storage. The
            // upload instead reads the copy under the healthapp folder.
            case 1:
                if (isSdCardMounted()) {
                    startCrop(Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory() + File.separator
                            + "headimg.png")));
                } else {
                    ToastUtil.makeToast(this, "未找到存储卡，无法存储照片！",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 0:
                // Request 0 crops the content URI returned in the result intent.
                startCrop(data.getData());
                break;
            case 2:
                // Request 2 is the code startCrop uses, so this branch handles the cropped output.
                applyCroppedImage();
                break;
            default:
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the file the crop wrote to cropOutputUri and, if the decode succeeds, saves and
     * uploads it. The photo popup is dismissed in all cases, including when the file is missing or
     * the decode returns null.
     */
    private void applyCroppedImage() {

        try {
            Bitmap b = BitmapFactory.decodeStream(this.getContentResolver()
                    .openInputStream(cropOutputUri));
            if (b != null) {
                saveHeadImage(b);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (photoPopup != null) {
            photoPopup.dismiss();
        }
    }

    /**
     * 启动裁剪功能
     */
    public void startCrop(Uri uri) {

        // Asks the system crop activity for a square 320×320 JPEG written to head.jpg in external
        // storage. The result comes back to onActivityResult with request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        cropOutputUri = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath()
                + "/head.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 2);
    }

    /**
     * Checks that external storage is mounted before the camera photo is read from it.
     */
    final boolean isSdCardMounted() {

        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Initialised with the instance, so it already exists when onCreate calls createPhotoPopup.
     * The popup background and all three buttons share it.
     */
    OnClickListener popupClickListener = new PersonalInfoPhotoClickListener(
            this);

    private void createPhotoPopup() {

        View popupView = LayoutInflater.from(this).inflate(
                R.layout.popup_photo, null);
        LinearLayout buttonContainer;
        popupView.setOnClickListener(popupClickListener);
        buttonContainer = (LinearLayout) popupView
                .findViewById(R.id.button_container);
        Button b1 = (Button) popupView.findViewById(R.id.avatar_phtbtn);
        LinearLayout.LayoutParams l1 = NWApplication.getInstance().createLinearLayoutParams(
                628, 101);
        l1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        l1.topMargin = NWApplication.getInstance().getScaler().scaleWidth(50);
        b1.setOnClickListener(popupClickListener);
        Button b2 = (Button) popupView.findViewById(R.id.avatar_localphtbtn);
        LinearLayout.LayoutParams l2 = NWApplication.getInstance().createLinearLayoutParams(
                628, 101);
        l2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        l2.topMargin = NWApplication.getInstance().getScaler().scaleWidth(45);
        b2.setOnClickListener(popupClickListener);
        Button b3 = (Button) popupView.findViewById(R.id.avatar_cancelbtn);
        LinearLayout.LayoutParams l3 = NWApplication.getInstance().createLinearLayoutParams(
                628, 101);
        l3.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        l3.topMargin = NWApplication.getInstance().getScaler().scaleWidth(45);
        b3.setOnClickListener(popupClickListener);

        // The popup fills the screen and takes focus, so its content view receives key events for
        // the key listener set below.
        photoPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        photoPopup.setFocusable(true);
        popupView.setOnKeyListener(new DismissDialogKeyListener2(this));
    }

    /**
     * Sends healthapp/headimg.png as the multipart file field "headimg", with act=uploadHeadImg
     * and the stored uid as form parameters. The progress dialog is handed to both the success and
     * error listeners.
     */
    private void uploadHeadImage() {

        final ProgressDialog progressDialog = ProgressDialog.show(this, null,
                "上传头像...");
        Map params = new HashMap();
        params.put("act", "uploadHeadImg");
        params.put("uid", NWApplication.getInstance().getPrefs().getUid());
        File file = new File(Environment.getExternalStorageDirectory()
                .getPath()
                + File.separator
                + "healthapp"
                + File.separator
                + "headimg.png");

        MultipartUploadRequest request = new MultipartUploadRequest(
                "https://api.m.healthapp.example/userAuth.api.php", new UpdateInfoErrorListener2(
                        this, progressDialog),
                new AvatarResponseListener(this, progressDialog), "headimg",
                file, params);
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * Writes the bitmap as a PNG at full quality to healthapp/headimg.png, creating the folder
     * with a single-level mkdir if it is missing.
     */
    private void saveHeadImage(Bitmap b) {

        String path = Environment.getExternalStorageDirectory().getPath()
                + File.separator + "healthapp";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, "headimg.png");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // 关闭流
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The upload runs even when writing the file threw, because the catch above only logs the
        // exception.
        uploadHeadImage();
    }

    @Override
    public void onBackPressed() {

        // Returns 0 (cancelled), so the caller can tell Back apart from logout, which returns
        // RESULT_OK.
        this.setResult(0);
        super.onBackPressed();
    }

    private void createSexPopup() {

        // Each of the three choices has its own listener. The empty area, the cancel button and
        // the key handler provide the ways to leave without choosing.
        View popupView = LayoutInflater.from(this.getApplicationContext())
                .inflate(R.layout.popup_sex_layout, null);
        FrameLayout emptyArea = (FrameLayout) popupView
                .findViewById(R.id.emptyarea);
        emptyArea.setOnClickListener(new PersonalInfoDismissListener(
                this));

        TextView v1 = (TextView) popupView.findViewById(R.id.sex_male_layout);
        TextView v2 = (TextView) popupView.findViewById(R.id.sex_female_layout);
        TextView v3 = (TextView) popupView.findViewById(R.id.sex_secret_layout);
        v1.setOnClickListener(new SexMaleClickListener(this));
        v2.setOnClickListener(new SexFemaleClickListener(
                this));
        v3.setOnClickListener(new SexSecretClickListener(this));
        Button cancelButton = (Button) popupView
                .findViewById(R.id.sex_cancel_layout);
        // The cancel button is sized at 640×102 units, scaled by the application helper.
        cancelButton.setLayoutParams(NWApplication.getInstance()
                .createLinearLayoutParams(640, 102));
        cancelButton.setOnClickListener(new DismissDialogClickListener2(
                this));
        sexPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        sexPopup.setFocusable(true);
        popupView.setOnKeyListener(new DismissDialogKeyListener(
                this));
    }

    /**
     * 保存个人信息
     */
    private void saveUserInfo() {

        // The dialog stays up until one of the two listeners receives it and handles the response.
        final ProgressDialog progressDialog = ProgressDialog.show(this, null,
                "保存信息中...");
        // The request is built with this activity and posted to the same endpoint as the avatar
        // upload.
        UpdateUserInfoRequest request = new UpdateUserInfoRequest(this,
                Request.Method.POST, "https://api.m.healthapp.example/userAuth.api.php",
                new UpdateInfoResponseListener(this,
                        progressDialog), new UpdateInfoErrorListener(
                        this, progressDialog));
        NWApplication.getInstance().addRequest(request);
    }
}
