/*
 * Turns a phone shake into a request for a product. The accelerometer listener is registered in
 * onResume and removed in onPause, so shakes count only while the screen is in the foreground. A
 * strong reading on any axis clears shakeEnabled, plays a sound or vibrates, and sends a goods
 * request through NWApplication's queue. With no network a toast is shown and shaking is
 * re-enabled at once. createPopup builds the result popup from shakeItem and wires its close,
 * detail, Back key and dismiss events to listener objects that receive this activity and the
 * popup.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.valdetix.liaoning.model.Product;
import cn.valdetix.liaoning.util.NetworkUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;

import java.io.IOException;

public class ShakeActivity extends StatActivity implements SensorEventListener {

    TextView titleView = null;
    SensorManager sensorManager = null;
    Vibrator vibrator = null;
    /**
     * Debounce flag: onSensorChanged sets it to false on the first strong reading so later
     * readings are ignored; within this class it is set back to true only when there is no
     * network.
     */
    boolean shakeEnabled = true;
    private MediaPlayer shakePlayer;

    private AudioManager audioManager;

    /**
     * Read by createPopup for the picture path; createPopup must not run while it is still null.
     */
    Product shakeItem ;

    FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);

        titleView = (TextView)findViewById(R.id.nav_title);
        // The title is 401 by 73 design units, at the bottom centre, 70 units above the bottom
        // edge.
        FrameLayout.LayoutParams params = NWApplication.getInstance().createFrameLayoutParams(401,73);
        params.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = NWApplication.getInstance().scaleHeight(70);
        titleView.setLayoutParams(params);

        container  = (FrameLayout)this.findViewById(R.id.container);

        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator)this.getSystemService(Service.VIBRATOR_SERVICE);

        // MediaPlayer.create returns a player that is already prepared; it can return null, which
        // onSensorChanged checks before calling stop.
        shakePlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.shake_sound);
    }


    private void loadShakeData(){
        final ProgressDialog dialog = ProgressDialog.show(this,null,"获取数据中...");
        ShakeGoodsRequest request = new ShakeGoodsRequest(this, Request.Method.POST,
                "http://api.m.greenmarket.example/data.api.php",
                new ShakeGoodsResponseListener(this,dialog), new ShakeGoodsErrorListener(this,dialog));
        NWApplication.getInstance().addRequest(request);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops sensor callbacks, and the battery use they cause, while the
        // activity is paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_NORMAL is the standard rate, which is enough to notice a shake.
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are acted on; any other sensor type falls through with no
        // effect.
        int sensorType = event.sensor.getType();
        float[] values = event.values;

        // For example, readings (2.1, 16.3, 9.8) pass because the absolute value of 16.3 is above
        // 15, while a phone lying flat reads about 9.8 on one axis because of gravity and stays
        // below the limit.
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // 任一轴加速度超过15即视为一次摇动
            if ((Math.abs(values[0]) > 15 || Math.abs(values[1]) > 15 || Math
                    .abs(values[2]) > 15)&&shakeEnabled) {
                // Cleared before anything else, so further events during this shake are ignored.
                shakeEnabled = false;
                int networkType = NetworkUtil.getNetworkType(getApplicationContext());
                // A network type of 0 is treated as no connection.
                if(networkType!=0){
                    // Sound plays only when both the system and the music stream volume are above
                    // zero; otherwise the phone vibrates for 500 ms.
                    if(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)>0&&audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>0){
                        if(shakePlayer!=null){
                            // stop() puts the player into its stopped state, and prepare() is
                            // required before start() can play the sound again from the beginning.
                            shakePlayer.stop();

                        }
                        try {
                            shakePlayer.prepare();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        shakePlayer.start();
                    }else{
                        vibrator.vibrate(500);
                    }
                }else {
                    ToastUtil.makeToast(this.getApplicationContext(),"网络未连接！",Toast.LENGTH_SHORT).show();
                    // Re-enabled at once and returned early, so no request is sent and the user
                    // can shake again.
                    shakeEnabled = true;
                    return;
                }

                // Runs only after sound or vibration, and only when a network was found.
                loadShakeData();

            }
        }
    }

    /**
     * Builds the result popup. shakeItem must already be set, because its picture path is added to
     * the image URL.
     */
    final PopupWindow createPopup(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(R.layout.popup_shake_result, null);

        ImageView bg = (ImageView)popupView.findViewById(R.id.popup_bg);
        ImageView closeButton= (ImageView)popupView.findViewById(R.id.close_button);
        ImageView detail = (ImageView)popupView.findViewById(R.id.detail);
        ImageView pic = (ImageView)popupView.findViewById(R.id.pic);


        // Popup sizes and offsets are in design units: background 640 by 685, close button 70 by
        // 70 at top 235 and left 494 (both scaled with scaleHeight), detail button 284 by 102 at
        // top 725, picture 320 by 320 at top 320.
        bg.setLayoutParams(NWApplication.getInstance().createFrameLayoutParams(640,685));
        FrameLayout.LayoutParams params = NWApplication.getInstance().createFrameLayoutParams(70,70);
        params.gravity = Gravity.LEFT| Gravity.TOP;
        params.topMargin = NWApplication.getInstance().scaleHeight(235);
        params.leftMargin = NWApplication.getInstance().scaleHeight(494);

        closeButton.setLayoutParams(params);

        params = NWApplication.getInstance().createFrameLayoutParams(284,102);
        params.gravity = Gravity.CENTER_HORIZONTAL| Gravity.TOP;
        params.topMargin = NWApplication.getInstance().scaleHeight(725);

        detail.setLayoutParams(params);

        params = NWApplication.getInstance().createFrameLayoutParams(320,320);
        params.gravity = Gravity.CENTER_HORIZONTAL| Gravity.TOP;
        params.topMargin = NWApplication.getInstance().scaleHeight(320);
        pic.setLayoutParams(params);

        // The same placeholder is shown while loading and on error.
        ImageLoader.ImageListener imgListener1 = ImageLoader.getImageListener(pic,R.drawable.image_placeholder,R.drawable.image_placeholder);
        // The picture path from shakeItem is added to a fixed host prefix, so a null shakeItem
        // throws here.
        NWApplication.getInstance().getImageLoader().get("http://data.m.greenmarket.example"+shakeItem.getPic(),imgListener1);
        // Created as not focusable and then made focusable below, so the popup takes key events
        // and its view's key listener can react to Back.
        final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,false);


        // The content view must be focusable in touch mode, or its OnKeyListener would not receive
        // key presses on a touch screen.
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popup.setFocusable(true);

        popupView.setOnKeyListener(new PopupBackKeyListener(this,popup));
        // The dismiss listener gets this activity, so whatever ends the popup is handled in one
        // place.
        popup.setOnDismissListener(new ShakePopupDismissListener(this));





        closeButton.setOnClickListener(new PopupCloseClickListener(this,popup));

        // The detail image is wired to ShakeBuyClickListener together with the popup it belongs
        // to.
        detail.setOnClickListener(new ShakeBuyClickListener(this,popup));



        return popup;


    }
}
