/*
 * Launch screen that prepares the session before the main app starts. onCreate sets analytics
 * options, stores a device serial and a SIM serial if they are missing, and logs a returning user
 * in again by password or by openid. If a session id and a city are already stored, it sends the
 * update, start-data and version requests at once. Otherwise it shows a five-page promotional
 * pager and asks the server to authorize the device. The load helpers download images into the
 * file cache and record each one in NWApplication, and isAppConfigReady reports whether all ten of
 * those images are present.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;

import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.baidu.mobstat.StatService;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StartActivity extends InstrumentedActivity {
    FrameLayout splashContainer;
    TextView skipView;
    List<View> pages;

    /**
     * startupChecked becomes true once the stored-session branch of onCreate has sent its
     * requests.
     */
    boolean adShown = false, startupChecked;
    int retryCount = 0;
    StartActivityCountdownTimer guideTask;
    String channel, city;

    Handler handler = new StartHandler(this);

    int launchCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // 设置会话超时
        StatService.setSessionTimeOut(10);
        // A delay of zero lets analytics logs be sent without waiting.
        StatService.setLogSenderDelayed(0);
        // 关闭debug模式
        StatService.setDebugOn(false);
        // initScreen runs before any of the view setup below.
        registerActivity();
        splashContainer = (FrameLayout) findViewById(R.id.splash_image_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        skipView.setOnClickListener(new SkipNowClickListener(this));
        // The SN is created only once and then kept in preferences, so later launches send the
        // same value as the SN request field.
        if (NWApplication.getInstance().getPrefs().getSn() == null) {
            NWApplication.getInstance().getPrefs().setSn(getDeviceIdentifier(getApplicationContext()));
        }
        if (NWApplication.getInstance().getPrefs().getSimSerialNumber() == null) {
            // The SIM serial is also stored only once; when the device reports none, a random
            // integer string is kept instead.
            NWApplication.getInstance().getPrefs().setSimSerialNumber(getSimSerialOrRandom());
        }
        // 已登录过则重新登录
        if (NWApplication.getInstance().getPrefs().getUid() != null) {
            // isLoginType selects the account-and-password login; otherwise the stored openid and
            // open type are used.
            if (NWApplication.getInstance().getPrefs().isLoginType())
                loginUser(NWApplication.getInstance().getPrefs().getAccountName(), NWApplication.getInstance().getPrefs().getPwd());
            else
                loginUserAlt(NWApplication.getInstance().getPrefs().getOpenid(), NWApplication.getInstance().getPrefs().getOpenType());
        }
        // A stored sid and city let the start requests go out at once. Without them the guide
        // pages are shown and the device is authorized first.
        if (NWApplication.getInstance().getPrefs().getSid() != null && NWApplication.getInstance().getPrefs().getCity() != null) {
            fetchUpdateInfo();
            // false is passed unchanged to HomeAdResponseListener as its isReady flag.
            fetchStartData(false);
            startupChecked = true;
            fetchAdInfo();
        } else {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.interstitial_section);
            layout.setVisibility(View.VISIBLE);
            pages = new ArrayList();
            ViewPager pager = (ViewPager) findViewById(R.id.pager);
            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.interstitial_indicator);
            View promoImage1, promoImage2, promoImage3, promoImage4, promoImage5;
            promoImage1 = getLayoutInflater().inflate(R.layout.view_image, null);
            ((ImageView) promoImage1).setImageResource(R.drawable.promotion_one);
            promoImage2 = getLayoutInflater().inflate(R.layout.view_image, null);
            ((ImageView) promoImage2).setImageResource(R.drawable.promotion_two);
            promoImage3 = getLayoutInflater().inflate(R.layout.view_image, null);
            ((ImageView) promoImage3).setImageResource(R.drawable.promotion_three);
            promoImage4 = getLayoutInflater().inflate(R.layout.view_image, null);
            ((ImageView) promoImage4).setImageResource(R.drawable.promotion_four);
            promoImage5 = getLayoutInflater().inflate(R.layout.view_image, null);
            ((ImageView) promoImage5).setImageResource(R.drawable.promotion_five);
            pages.add(promoImage1);
            pages.add(promoImage2);
            pages.add(promoImage3);
            pages.add(promoImage4);
            pages.add(promoImage5);
            // Only the fifth page gets a click handler.
            promoImage5.setOnClickListener(new StartActivityEnterClickListener(this));
            StartActivityImagePagerAdapter adapter = new StartActivityImagePagerAdapter(this);
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
            // A network type of 0 leads to the not-connected toast, so authorization is tried only
            // when a network is present.
            if (NetworkUtil.getNetworkType(getApplicationContext()) != 0)
                authorizeDevice();
            else
                ToastUtil.makeToast(getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when all ten image names from A to J are set and each file is cached; one
     * missing name or file makes it false. Each null check comes before its isFileCached call, so
     * that call never receives a null name.
     */
    final boolean isAppConfigReady() {
        return (NWApplication.getInstance().imageNameA != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameA)
                && NWApplication.getInstance().imageNameB != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameB)
                && NWApplication.getInstance().imageNameC != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameC)
                && NWApplication.getInstance().imageNameD != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameD)
                && NWApplication.getInstance().imageNameE != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameE)
                && NWApplication.getInstance().imageNameF != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameF)
                && NWApplication.getInstance().imageNameG != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameG)
                && NWApplication.getInstance().imageNameH != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameH)
                && NWApplication.getInstance().imageNameI != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameI)
                && NWApplication.getInstance().imageNameJ != null && NetworkUtil.isFileCached(NWApplication.getInstance().imageNameJ));
    }

    /**
     * Keeps the last slash. For /img/a/b.png, lastIndexOf gives 6 and the result is /b.png. For
     * /b.png the slash is at 0, which is not greater than 0, so the whole string is returned. A
     * string with no slash is also returned unchanged.
     */
    private String fileNameOf(String url) {
        return url.lastIndexOf("/") > 0 ? url.substring(url.lastIndexOf("/")) : url;
    }

    /**
     * Downloads the splash image unless its file is already cached.
     * StartActivityBitmapCacheListener receives the bitmap, and StartActivityRetryListener
     * receives src on failure. A cached file is passed to saveImageA with a null bitmap and just
     * its name.
     */
    final void loadSplashImage(String src) {
        String imageName = fileNameOf(src);
        if (!NetworkUtil.isFileCached(imageName)) {
            // src is appended directly to the host, so it must begin with a slash to form a valid
            // path.
            String imageUrl = "http://data.m.sample.example" + src;
            // Max sizes of 0 and 0 tell Volley not to downscale the bitmap; RGB_565 uses two bytes
            // per pixel.
            ImageRequest request = new ImageRequest(imageUrl,
                    new StartActivityBitmapCacheListener(this, imageName), 0, 0,
                    Bitmap.Config.RGB_565, new StartActivityRetryListener(this, src));
            NWApplication.getInstance().addRequest(request);
        } else {
            NWApplication.getInstance().saveImageA(null, imageName);
        }
    }

    /**
     * Follows the same flow as loadSplashImage for a second image. It uses a counting success
     * listener and StartActivityFailureListener, and records cached files through saveImageB.
     */
    final void loadPosterImage(String src) {
        String imageName = fileNameOf(src);
        if (!NetworkUtil.isFileCached(imageName)) {
            String imageUrl = "http://data.m.sample.example" + src;
            ImageRequest request = new ImageRequest(imageUrl,
                    new StartActivityCountedBitmapListener(this, imageName), 0, 0,
                    Bitmap.Config.RGB_565, new StartActivityFailureListener(this, src));
            NWApplication.getInstance().addRequest(request);
        } else {
            NWApplication.getInstance().saveImageB(null, imageName);
        }
    }

    /**
     * type picks the image slot. For a cached file, 1 maps to saveImageC and so on up to 8 for
     * saveImageJ; for example, type 3 goes to saveImageE. Any other type matches no case and
     * records nothing. On download, type is passed to both listeners.
     */
    void loadCategoryImage(String src, int type) {
        String imageName = fileNameOf(src);
        if (!NetworkUtil.isFileCached(imageName)) {
            String imageUrl = "http://data.m.sample.example" + src;
            ImageRequest request = new ImageRequest(imageUrl,
                    new StartActivityTypedBitmapListener(this, type, imageName),
                    0, 0, Bitmap.Config.RGB_565, new NavButtonResponseListener(this, src, type));
            NWApplication.getInstance().addRequest(request);
        } else {
            switch (type) {
                case 1:
                    NWApplication.getInstance().saveImageC(null, imageName);
                    break;
                case 2:
                    NWApplication.getInstance().saveImageD(null, imageName);
                    break;
                case 3:
                    NWApplication.getInstance().saveImageE(null, imageName);
                    break;
                case 4:
                    NWApplication.getInstance().saveImageF(null, imageName);
                    break;
                case 5:
                    NWApplication.getInstance().saveImageG(null, imageName);
                    break;
                case 6:
                    NWApplication.getInstance().saveImageH(null, imageName);
                    break;
                case 7:
                    NWApplication.getInstance().saveImageI(null, imageName);
                    break;
                case 8:
                    NWApplication.getInstance().saveImageJ(null, imageName);
                    break;
            }
        }
    }

    /**
     * Unlike the other loaders, this one has no cache check and always downloads.
     */
    final void loadBannerImage(String src) {
        String imageUrl = "http://data.m.sample.example" + src;
        ImageRequest request = new ImageRequest(imageUrl,
                new CoverImageListener(this), 0, 0, Bitmap.Config.RGB_565,
                new StartConfigErrorListener(this));
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * isReady is passed unchanged to HomeAdResponseListener; failures go to
     * StartErrorToastListener.
     */
    void fetchStartData(final boolean isReady) {
        HomePageRequest request = new HomePageRequest(this, Request.Method.POST, "http://api.m.sample.example/data.api.php", new HomeAdResponseListener(this, isReady), new StartErrorToastListener(this));
        NWApplication.getInstance().addRequest(request);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    private void registerActivity() {
        NWApplication.getInstance().initScreen(this);
    }

    /**
     * Replaces the whole content view with the hint layout. progressBar and progressText are bound
     * only here, so code that uses them must run after this call.
     */
    final void showLoadingView() {
        setContentView(R.layout.hint_view);
        progressBar = (ProgressBar) findViewById(R.id.hint_progress);
        progressText = (TextView) findViewById(R.id.hint_text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running download task is cancelled with interruption so that it does not keep running
        // after the activity is gone.
        if (updateTask != null && !updateTask.isCancelled()) {
            updateTask.cancel(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any child screen that returns cancelled closes this screen too; all other results are
        // ignored.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * Sends a VersionRequest. VersionResponseListener handles the reply and
     * VersionErrorToastListener handles failures.
     */
    final void fetchAdInfo() {
        VersionRequest request = new VersionRequest(this, Request.Method.POST, "http://api.m.sample.example/data.api.php",
                new VersionResponseListener(this), new VersionErrorToastListener(this));
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * Builds a centred update prompt, sized 550 by 280 through the application's scale helpers.
     * The cancel button dismisses it through DialogDismissListener, and the confirm button passes
     * url to ApkDownloadClickListener.
     */
    Dialog createUpdateDialog(Activity owner, String url) {
        final Dialog dialog = new Dialog(owner, R.style.update_dialog);
        dialog.setContentView(R.layout.dialog_view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = NWApplication.getInstance().scaleWidth(550);
        lp.height = NWApplication.getInstance().scaleHeight(280);
        dialogWindow.setAttributes(lp);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        title.setText("软件更新");
        title.getPaint().setFakeBoldText(true);
        TextView content = (TextView) dialog.findViewById(R.id.dialog_content);
        content.setText("示例应用有新的版本，您是否要立即进行更新?");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView dismiss = (TextView) dialog.findViewById(R.id.dialog_button_cancel);
        dismiss.setText("暂不更新");
        dismiss.setOnClickListener(new DialogDismissListener(this, dialog));
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_button_done);
        confirm.setText("立即更新");
        confirm.setOnClickListener(new ApkDownloadClickListener(this, dialog, url));
        // This replaces the earlier true setting: touches outside no longer close the dialog, but
        // setCancelable(true) still lets the back key close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    ProgressBar progressBar;
    TextView progressText;
    ApkDownloadTask updateTask;

    /**
     * Sends a SiteColorRequest, handled by UserDataResponseListener on success and
     * UserDataErrorListener on failure.
     */
    final void fetchUpdateInfo() {
        SiteColorRequest request = new SiteColorRequest(this, Request.Method.POST, "http://api.m.sample.example/data.api.php",
                new UserDataResponseListener(this), new UserDataErrorListener(this));
        NWApplication.getInstance().addRequest(request);
    }

    /**
     * Posts to the deviceAuth action; LoginResponseListener handles the reply.
     */
    private void authorizeDevice() {
        StartActivityDeviceRequest request = new StartActivityDeviceRequest(this, Request.Method.POST,
                "http://api.m.sample.example/auth.api.php?act=deviceAuth", new LoginResponseListener(this),
                new StartActivityErrorToast(this));
        NWApplication.getInstance().addRequest(request);
    }

    private String getSimSerialOrRandom() {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String simSerial = manager.getSimSerialNumber();
        if (simSerial == null) {
            // The seed is the current time, so the fallback is an arbitrary int, possibly
            // negative, stored as decimal text.
            Random rand = new Random(System.currentTimeMillis());
            simSerial = rand.nextInt() + "";
        }
        return simSerial;
    }

    /**
     * Tries the device id, then the SIM serial, then ANDROID_ID; a null value and the string 0
     * both count as missing. The context parameter is used only for its content resolver.
     */
    private String getDeviceIdentifier(Context activity) {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String deviceId = manager.getDeviceId();
        if (deviceId == null || "0".equals(deviceId)) {
            deviceId = manager.getSimSerialNumber();
            if (deviceId == null || "0".equals(deviceId))
                deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    private void loginUser(final String email, final String password) {
        StartActivityLoginRequest request = new StartActivityLoginRequest(this, Request.Method.POST, "https://api.m.sample.example/user.api.php", new StartActivityStatusListener(this), new StartActivityNetworkErrorToast(this), email, password);
        NWApplication.getInstance().addRequest(request);
    }

    private void loginUserAlt(final String id, final String type) {
        StartActivityOauthLoginRequest request = new StartActivityOauthLoginRequest(this, Request.Method.POST, "http://api.m.sample.example/user.api.php",
                new StartActivityStatusCheckListener(this), new StartActivityLoadErrorToast(this), id, type);
        NWApplication.getInstance().addRequest(request);
    }
}
