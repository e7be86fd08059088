/*
 * Flips the select-all checkbox in LetterActivity and copies its new checked state onto every
 * letter's selected flag, then refreshes the adapter; DeleteSelectedRequest later reads these
 * flags to build its id list.
 */
package cn.valdetix.liaoning;

import android.view.View;

class SelectAllOnClickListener implements View.OnClickListener {

    SelectAllOnClickListener(LetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectAllView.toggle();
        if (activity.selectAllView.isChecked()) {
            for (int i = 0; i < activity.letters.size(); i++) {
                activity.letters.get(i).setSelected(true);
            }
        } else {
            for (int i = 0; i < activity.letters.size(); i++) {
                activity.letters.get(i).setSelected(false);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    final LetterActivity activity;
}
