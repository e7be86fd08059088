/*
 * Parses the getUserInfo reply for MineFragment when no progress dialog is involved, filling share
 * strings, badge counts, profile fields, labels and the avatar. Status 911 opens the login-expired
 * dialog and other statuses toast msg. Unlike MineInfoDialogListener, it never touches the retry
 * view, and it treats all eight share keys as optional.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.Toast;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class MineInfoListener implements
        Response.Listener<String> {

    final MineFragment fragment;
    MineInfoListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onResponse(String response) {
		parseMineInfo(response);
	}
	
	public void parseMineInfo(String result){
		try {
			JSONObject jobject = new JSONObject(result);
			
			int status = jobject.getInt("status");
			if(status==1){
				// share args.
				try {
					// All eight share keys share one try: if a key is missing, the fields after it
					// keep their previous values and the share button is hidden, while the rest of
					// the parse continues.
					fragment.shareTitle = jobject.getString("share_title");
					fragment.shareSubTitle = jobject.getString("share_sub_title");
					fragment.shareContent = jobject.getString("share_content");
					fragment.shareSBold = jobject.getString("share_s_bold");
					fragment.shareCBold = jobject.getString("share_c_bold");
					fragment.shareWxTitle = jobject.getString("share_wx_title");
					fragment.shareWxContent = jobject.getString("share_wx_content");
					fragment.shareUrl = jobject.getString("share_url");
					// An empty share_url hides the button; only a non-empty URL shows it.
					if(fragment.shareUrl.length()<1) fragment.shareButton.setVisibility(View.GONE);
					else fragment.shareButton.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					fragment.shareButton.setVisibility(View.GONE);
				}
				
				// unread letter count
				int msgCount = jobject.getInt("msg_num");
             	// Counts above 99 are capped, so 250 shows "99"; zero or a negative count hides
             	// the badge. msg_num itself is required.
             	if(msgCount>0){
             		if(fragment.letterCountView!=null){
             			fragment.letterCountView.setVisibility(View.VISIBLE);
             			msgCount = msgCount > 99 ? 99 : msgCount;
             			fragment.letterCountView.setText(""+msgCount);
             		}
             	} else {
             		fragment.letterCountView.setVisibility(View.GONE);
             	}
				
				// userInfo
				JSONObject userInfo = jobject.getJSONObject("userInfo");
				fragment.nickName = userInfo.getString("nick_name");
				// The value is discarded; the call only requires member_id, since a missing key
				// throws and ends the parse.
				userInfo.getString("member_id");
				
				// Balance, points, coupon and red-packet counts are kept as strings and shown
				// unchanged.
				String yuer = userInfo.getString("fund");
        	    String jifen = userInfo.getString("point");
        	    fragment.sex = userInfo.getInt("sex");
        	    fragment.birthday = userInfo.getString("birthday");
        	    fragment.headImage = userInfo.getString("headimage");
        	    String youhuiquan = userInfo.getString("coupon_num");
        	    String hongbao = userInfo.getString("money_num");
                
				try {
					// unpay_order_num is optional: if it is missing, only this badge is hidden.
					int orderWait = userInfo.getInt("unpay_order_num");
					if(orderWait>0){
	             		if(fragment.unpaidOrderCountView!=null){
	             			fragment.unpaidOrderCountView.setVisibility(View.VISIBLE);
	             			orderWait = orderWait > 99 ? 99 : orderWait;
	             			fragment.unpaidOrderCountView.setText(""+orderWait);
	             		} 
	             	} else {
	             		fragment.unpaidOrderCountView.setVisibility(View.GONE);
	             	}
				} catch (JSONException e) {
					fragment.unpaidOrderCountView.setVisibility(View.GONE);
				}
				
				try {
					// comment_order_num is optional in the same way, with the same cap of 99.
					int commentWait = userInfo.getInt("comment_order_num");
					if(commentWait>0){
	             		if(fragment.commentOrderCountView!=null){
	             			fragment.commentOrderCountView.setVisibility(View.VISIBLE);
	             			commentWait = commentWait > 99 ? 99 : commentWait;
	             			fragment.commentOrderCountView.setText(""+commentWait);
	             		}
	             	} else {
	             		fragment.commentOrderCountView.setVisibility(View.GONE);
	             	}
				} catch (JSONException e) {
					fragment.commentOrderCountView.setVisibility(View.GONE);
				}
            	
				// The labels are updated only when all five views exist.
				if(fragment.nameView!=null && fragment.pointsView!=null && fragment.balanceView!=null && fragment.redPacketView!=null && fragment.couponView!=null){
					fragment.nameView.setText(fragment.nickName);
					// The second argument equals the caption's length before the newline: five
					// characters here and six for the coupon caption.
					fragment.pointsView.setText(fragment.buildColoredLabel("积分/查看\n"+jifen, 5));
					fragment.balanceView.setText(fragment.buildColoredLabel("余额/充值\n"+yuer, 5));
					fragment.redPacketView.setText(fragment.buildColoredLabel("红包/查看\n"+hongbao, 5));
					fragment.couponView.setText(fragment.buildColoredLabel("优惠券/查看\n"+youhuiquan, 6));
				}
				
				// An empty headimage skips loading. Otherwise the path is appended to a fixed host
				// prefix, with user_icon_off shown as the placeholder and as the error image.
				if(!"".equals(fragment.headImage)){
					ImageLoader.ImageListener listener = ImageLoader.getImageListener(fragment.avatarView, 
    	                    R.drawable.user_icon_off, R.drawable.user_icon_off);
					
					NWApplication.getInstance().getImageLoader().get("http://data.m.shop.example" + fragment.headImage, listener);
				}
			} else if (status==911){
		    	 
		    	 NWApplication.getInstance().createLoginExpiredDialog(
		    			 fragment.getActivity()).show();
		    	 
		     } else {
				String msg = jobject.getString("msg");
				ToastUtil.makeToast(fragment.getActivity(), msg,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A parse failure is only logged; values assigned earlier remain, and no retry view or
			// dialog changes.
			e.printStackTrace();
		}
	}
}
