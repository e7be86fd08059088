/*
 * Inflates the member information page, places the avatar against the parent's right edge, sizes
 * the arrow and lines it up with the avatar, and passes taps on the action text to a
 * PersonalInfoClickListener bound to this fragment.
 */
package cn.valdetix.liaoning.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

/*
 * 会员信息页面
 */
public class PersonalInfoFragment extends Fragment {
	private TextView actionText;
	private ImageView avatarView, arrowView;
	private static PersonalInfoFragment instance = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
		
		// With a null root the container is ignored, so layout attributes on the XML root are not
		// applied.
		View v = inflater.inflate(R.layout.fragment_personal_info, null);
		
		actionText = (TextView)v.findViewById(R.id.action_personal_info);
		avatarView = (ImageView)v.findViewById(R.id.avatar_personal_info);
		RelativeLayout.LayoutParams params = NWApplication.getInstance().createRelativeLayoutParams(20, 30);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		avatarView.setLayoutParams(params);
		
		arrowView = (ImageView)v.findViewById(R.id.arraw_personal_info);
		params = NWApplication.getInstance().createRelativeLayoutParams(20, 30);
		// ALIGN_LEFT to the avatar lines the arrow's left edge up with the avatar's, and the
		// avatar itself sits against the parent's right edge.
		params.addRule(RelativeLayout.ALIGN_LEFT, R.id.avatar_personal_info);
		arrowView.setLayoutParams(params);
		
		actionText.setOnClickListener(new PersonalInfoClickListener(this));
		
		return v;
	}

}
