/*
 * Shows the phone-binding screen: phone and code inputs, a send-code button backed by a 60-second
 * countdown, and a bind button with a success message. onCreate does all of the setup; clicks go
 * to SetPhoneCancelListener and ResendCodeClickListener, which receive this activity. nextButton,
 * sendCodeButton and countDownTimer are package-private so those listeners can reach them. The
 * success text and its icon are prepared here in full, and nothing in this class decides when they
 * are shown.
 */
package cn.valdetix.liaoning;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SetPhoneActivity extends StatActivity {

    private ImageView backButton;
    TextView nextButton;
    TextView sendCodeButton;
    private EditText phoneInput;
    private EditText codeInput;

    private TextView bindButton;
    private TextView successMessage;

    VerifyCountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_phone);


        FrameLayout headerLayout = (FrameLayout) this.findViewById(R.id.nav_layout);
        // Header is 100 design units high and held at the top of its FrameLayout parent.
        FrameLayout.LayoutParams params = NWApplication.getInstance().createFrameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,100);
        params.gravity = Gravity.TOP;
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),NWApplication.getInstance().getCachedBitmapA()));

        backButton = (ImageView)this.findViewById(R.id.nav_back);
        backButton.setOnClickListener(new SetPhoneCancelListener(this));


        sendCodeButton = (TextView)this.findViewById(R.id.get_code);
        nextButton = (TextView)this.findViewById(R.id.next_button);

        // 60000 ms in total with a tick every 1000 ms, which gives about 60 ticks before the timer
        // finishes.
        countDownTimer = new VerifyCountDownTimer(this,60000L,1000L);
        // The timer is created before the click listener is set, so it exists by the time the
        // send-code button can be pressed.
        sendCodeButton.setOnClickListener(new ResendCodeClickListener(this));


        bindButton = (TextView)this.findViewById(R.id.bind_button);
        // The bind button is 220 by 64 design units, centred in its RelativeLayout parent.
        RelativeLayout.LayoutParams bindParams = NWApplication.getInstance().createRelativeLayoutParams(220,64);
        bindParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bindButton.setLayoutParams(bindParams);

        successMessage = (TextView)this.findViewById(R.id.success_message);
        successMessage.setPadding(0,0,0,NWApplication.getInstance().scaleHeight(50));
        Drawable bindDrawable =
                getResources().getDrawable(R.drawable.icon_bind_success);
        // The icon bounds are 136 units wide (scaled by width) and 220 units tall (scaled by
        // height); the top offset is scaleWidth(0).
        bindDrawable.setBounds(0, NWApplication.getInstance().scaleWidth(0),NWApplication.getInstance().scaleWidth(136), NWApplication.getInstance().scaleHeight(220));

        successMessage.setCompoundDrawables(bindDrawable,null, null, null);
        String text="恭喜您！\n绑定手机成功！";
        SpannableStringBuilder style=new SpannableStringBuilder(text);
        // The span covers characters 0 to 4, which is the first line "恭喜您！" before the line break,
        // so only that line is bold.
        style.setSpan(new StyleSpan(Typeface.BOLD),0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        successMessage.setText(style);

        codeInput = (EditText)this.findViewById(R.id.code);

        // Focus is requested on the code field even though the phone field is declared below it.
        codeInput.requestFocus();

        phoneInput = (EditText)this.findViewById(R.id.phone);

    }








    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


}
