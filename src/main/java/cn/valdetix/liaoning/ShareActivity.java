/*
 * Lays out a share screen with a header, a content block with an image and two fixed texts, and
 * six share options (WeChat, Moments, QQ, Weibo, SMS and email), each shown as a label with an
 * icon above it. All sizes go through NWApplication's scaling helpers. Unlike the other screens it
 * extends Activity directly. The only click handler set here is on the back arrow, which goes to
 * ShareEmptyClickListener.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its own UI in onCreate only; the fields keep references to the views it set up.
 */
public class ShareActivity extends Activity {
    private TextView titleText;
    private TextView descriptionText;
    private LinearLayout contentLayout;


    private TextView wechatShare,momentsShare,qqShare,weiboShare,smsShare,emailShare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        FrameLayout headerLayout = (FrameLayout) this.findViewById(R.id.nav_layout);
        // Header height is 86 design units and it fills the parent's width.
        LinearLayout.LayoutParams params = NWApplication.getInstance().createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,86);
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundDrawable(new BitmapDrawable(getResources(),NWApplication.getInstance().getCachedBitmapA()));

        ImageView  backButton = (ImageView)this.findViewById(R.id.nav_back);
        backButton.setOnClickListener(new ShareEmptyClickListener(this));

        contentLayout = (LinearLayout)this.findViewById(R.id.content_layout);
        // The content block is 640 by 779 design units.
        LinearLayout.LayoutParams contentParams = NWApplication.getInstance().createLinearLayoutParams(640,779);
        contentLayout.setLayoutParams(contentParams);

        ImageView qcImg = (ImageView)this.findViewById(R.id.qc_image);

        // The image is 524 by 54 units, centred, with 200 units above and 10 below, both margins
        // scaled by width.
        LinearLayout.LayoutParams qcParams = NWApplication.getInstance().createLinearLayoutParams(524,54);
        qcParams.gravity= Gravity.CENTER_HORIZONTAL;
        qcParams.topMargin = NWApplication.getInstance().scaleWidth(200);
        qcParams.bottomMargin = NWApplication.getInstance().scaleWidth(10);
        qcImg.setLayoutParams(qcParams);

        titleText = (TextView)this.findViewById(R.id.title_text);
        descriptionText = (TextView)this.findViewById(R.id.description_text);

        // Title and description are fixed strings; the description has three lines because of the
        // two "\n" breaks.
        titleText.setText("分享健康 人人有礼享");
        descriptionText.setText("小伙伴注册并首购后，您即可获得\n80元天然有机健康食品券\n多邀多得");







        wechatShare = (TextView)this.findViewById(R.id.wechat);
        momentsShare = (TextView)this.findViewById(R.id.moments);
        qqShare = (TextView)this.findViewById(R.id.qq);
        weiboShare = (TextView)this.findViewById(R.id.weibo);
        smsShare = (TextView)this.findViewById(R.id.sms);
        emailShare = (TextView)this.findViewById(R.id.email);


        Drawable wechatDrawable =
                getResources().getDrawable(R.drawable.share_icon_wechat);
        // Bounds must be set before setCompoundDrawables, which draws at the drawable's current
        // bounds; each icon is 73 by 73 units scaled.
        wechatDrawable.setBounds(0, 0,NWApplication.getInstance().scaleWidth(73), NWApplication.getInstance().scaleHeight(73));
        // The second argument is the top slot, so the icon sits above the label text.
        wechatShare.setCompoundDrawables(null,wechatDrawable,null, null);

        Drawable momentsDrawable =
                getResources().getDrawable(R.drawable.share_icon_moments);
        // The same 73 by 73 bounds and top placement are repeated for each of the other five
        // options.
        momentsDrawable.setBounds(0, 0,NWApplication.getInstance().scaleWidth(73), NWApplication.getInstance().scaleHeight(73));
        momentsShare.setCompoundDrawables(null,momentsDrawable,null, null);

        Drawable qqDrawable =
                getResources().getDrawable(R.drawable.share_icon_qq);
        qqDrawable.setBounds(0, 0,NWApplication.getInstance().scaleWidth(73), NWApplication.getInstance().scaleHeight(73));
        qqShare.setCompoundDrawables(null,qqDrawable,null, null);

        Drawable weiboDrawable =
                getResources().getDrawable(R.drawable.share_icon_weibo);
        weiboDrawable.setBounds(0, 0,NWApplication.getInstance().scaleWidth(73), NWApplication.getInstance().scaleHeight(73));
        weiboShare.setCompoundDrawables(null,weiboDrawable,null, null);

        Drawable smsDrawable =
                getResources().getDrawable(R.drawable.share_icon_sms);
        smsDrawable.setBounds(0, 0,NWApplication.getInstance().scaleWidth(73), NWApplication.getInstance().scaleHeight(73));
        smsShare.setCompoundDrawables(null,smsDrawable,null, null);

        Drawable emailDrawable =
                getResources().getDrawable(R.drawable.share_icon_email);
        emailDrawable.setBounds(0, 0,NWApplication.getInstance().scaleWidth(73), NWApplication.getInstance().scaleHeight(73));
        emailShare.setCompoundDrawables(null,emailDrawable,null, null);


    }

}
