/*
 * Sets a new password for a user whose phone, code and user key arrive in a "user" bundle on the
 * launching intent. onCreate stores those three values in package-private fields, lays out two
 * password inputs with a shared lock icon, and wires the submit text to
 * ChangePasswordClickListener. That listener can then call changePassword, which posts the change
 * to the HTTPS user-auth endpoint with a progress dialog that is handed to both result listeners.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;

public class SetNewPassWordActivity extends StatActivity {


    private ImageView backButton;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private TextView submitButton;

    String phone;
    String code;

    String userKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);

        Intent intent = getIntent();
        // The launching intent must carry a "user" bundle; getBundleExtra returns null when it is
        // missing, and the next line would then throw a NullPointerException.
        Bundle bundle = intent.getBundleExtra("user");

        phone = bundle.getString("phone");
        code = bundle.getString("code");
        userKey = bundle.getString("userKEY");

        FrameLayout headerLayout = (FrameLayout) this.findViewById(R.id.nav_layout);
        // Header height is 100 design units, pinned to the top of the parent RelativeLayout.
        RelativeLayout.LayoutParams params = NWApplication.getInstance().createRelativeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,100);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),NWApplication.getInstance().getCachedBitmapA()));

        backButton = (ImageView)this.findViewById(R.id.nav_back);
        backButton.setOnClickListener(new FinishClickListener(this));

        newPasswordInput = (EditText)this.findViewById(R.id.new_password);
        confirmPasswordInput = (EditText)this.findViewById(R.id.confirm_password);


        // One Drawable instance is placed in both inputs, so both icons share the same 40 by 40
        // scaled bounds.
        Drawable passwordOneDrawable=
                getResources().getDrawable(R.drawable.icon_password);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds must be set
        // first or the icon would have no size.
        passwordOneDrawable.setBounds(0,0,NWApplication.getInstance().scaleWidth(40),NWApplication.getInstance().scaleHeight(40));

        newPasswordInput.setCompoundDrawables(passwordOneDrawable,null, null, null);
        newPasswordInput.setCompoundDrawablePadding(10);

        confirmPasswordInput.setCompoundDrawables(passwordOneDrawable,null, null, null);
        confirmPasswordInput.setCompoundDrawablePadding(10);
        // Focus starts in the confirmation field, not in the first password field.
        confirmPasswordInput.requestFocus();

        submitButton = (TextView)this.findViewById(R.id.next_button);
        submitButton.setOnClickListener(new ChangePasswordClickListener(this));

    }


    final void changePassword(){
        // The dialog is created before the request and passed to both the success and error
        // listener.
        final ProgressDialog dialog = ProgressDialog.show(this,"设置新密码","正在修改密码,请稍候...");
        ChangePasswordRequest request = new ChangePasswordRequest(this, Request.Method.POST,
                "https://api.m.greenmarket.example/userAuth.api.php",
                new ChangePasswordResponseListener(this,dialog), new ChangePasswordErrorListener(this,dialog));
        NWApplication.getInstance().addRequest(request);
    }
}
