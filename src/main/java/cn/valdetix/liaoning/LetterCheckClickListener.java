/*
 * Keeps a letter's selected flag in step with its row checkbox: each click toggles the box and
 * copies the new state into the letter at that position.
 */
package cn.valdetix.liaoning;

import android.view.View;

class LetterCheckClickListener implements View.OnClickListener {
	final LetterListAdapter adapter;
	private final int position;
	private final LetterViewHolder holder;
	
	LetterCheckClickListener(LetterListAdapter adapter, LetterViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.checkBox.toggle();
		if(holder.checkBox.isChecked()) {
			adapter.activity.letters.get(position).setSelected(true);
		}
		else {
			adapter.activity.letters.get(position).setSelected(false);
			// Once any letter is unselected, select-all cannot stay checked; checking a box never
			// sets select-all back on.
			adapter.activity.selectAllView.setChecked(false);
		}
	}
}
