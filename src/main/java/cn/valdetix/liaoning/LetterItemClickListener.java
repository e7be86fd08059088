/*
 * Handles taps on a row of LetterActivity's list in two modes. While deleteBtn is checked, a tap
 * flips the letter's selected flag and refreshes the list. Otherwise the tap opens the letter: it
 * calls sendAuthRequest with the letter id and marks the letter read. It then either forwards the
 * target id and attrtype to the activity's handler, or, for type 10, opens MessageActivity for a
 * result.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class LetterItemClickListener implements AdapterView.OnItemClickListener {
	final LetterActivity activity;
	
	LetterItemClickListener(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(activity.deleteBtn.isChecked()) {
			// Deselecting a row also unchecks select-all, the same rule LetterCheckClickListener
			// keeps.
			if(activity.letters.get(position).isSelected() == true) {
				activity.letters.get(position).setSelected(false);
				activity.selectAllView.setChecked(false);
			}
			else {
				activity.letters.get(position).setSelected(true);
			}
			
			activity.adapter.notifyDataSetChanged();
		}
		else {
			activity.sendAuthRequest(activity.letters.get(position).getId());
			activity.letters.get(position).setRead(true);
			Message msg = activity.handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("id", activity.letters.get(position).getTargetId());
			bundle.putInt("attrtype", activity.letters.get(position).getAttrType());
			msg.setData(bundle);
			// Types 1 to 9 map one-to-one onto message codes, so a letter of type 3 sends what 3
			// with its bundle. Any other type except 10 sends nothing.
			switch(activity.letters.get(position).getType()) {
			case 1:
				msg.what = 1;
				activity.handler.sendMessage(msg);
				break;
			case 2:
				msg.what = 2;
				activity.handler.sendMessage(msg);
				break;
			case 3:
				msg.what = 3;
				activity.handler.sendMessage(msg);
				break;
			case 4:
				msg.what = 4;
				activity.handler.sendMessage(msg);
				break;
			case 5:
				msg.what = 5;
				activity.handler.sendMessage(msg);
				break;
			case 6:
				msg.what = 6;
				activity.handler.sendMessage(msg);
				break;
			case 7:
				msg.what = 7;
				activity.handler.sendMessage(msg);
				break;
			case 8:
				msg.what = 8;
				activity.handler.sendMessage(msg);
				break;
			case 9:
				msg.what = 9;
				activity.handler.sendMessage(msg);
				break;
			case 10: {
				activity.adapter.notifyDataSetChanged();
				Intent intent = new Intent(activity, MessageActivity.class);
				intent.putExtra("articleId", activity.letters.get(position).getId());
				intent.putExtra("title", activity.letters.get(position).getTitle());
				// The activity keeps the tapped position while MessageActivity, started with
				// request code 30, is open.
				activity.position = position;
				activity.startActivityForResult(intent, 30);
				break;
			}
			default:
				break;
			}
		}
	}
}
