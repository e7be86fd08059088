/*
 * Delete button handler for LetterActivity. It calls clearLetters only when at least one letter is
 * selected, stopping the scan at the first one found; otherwise it shows a toast asking the user
 * to pick messages.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.Toast;


class LetterDeleteClickListener implements View.OnClickListener {
	final LetterActivity activity;
	
	LetterDeleteClickListener(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean letterFlag = false;
		
		for(int i = 0; i < activity.letters.size(); i++) {
			if(activity.letters.get(i).isSelected() == true) {
				letterFlag = true;
				break;
			}
		}
		
		if(letterFlag == true) {
			activity.clearLetters();
		}
		else {
			ToastUtil.makeToast(activity.getApplicationContext(), "请选择要删除的消息", Toast.LENGTH_SHORT).show();
		}
	}
}
