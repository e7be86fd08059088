/*
 * Shows a clear icon at the right end of an EditText while it holds text and removes it when the
 * text is empty; the constructor sets the starting state and afterTextChanged re-checks after
 * every edit.
 */
package cn.valdetix.liaoning.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

/**
 * 输入框有内容时在右侧显示清除图标，内容为空时隐藏（点击清除由ClearTextTouchListener处理）
 */
public class InputClearWatcher implements TextWatcher {

	private EditText editText;
	private Drawable clearIcon;

	public InputClearWatcher(Context context, EditText editText) {
		this.editText = editText;
		// Index 2 of the compound drawables is the right-hand one, so an icon set in the layout is
		// reused as it is.
		clearIcon = editText.getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = context.getResources().getDrawable(R.drawable.search_input_edit_delete);
			int size = NWApplication.getInstance().scaleWidth(30);
			// setCompoundDrawables draws with the bounds a drawable already has, so without these
			// bounds the fallback icon would not show; it is a square of 30 units scaled by
			// NWApplication.
			clearIcon.setBounds(0, 0, size, size);
		}
		setClearIconVisible(editText.getText().length() > 0);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = editText.getCompoundDrawables();
		// Keeps the left, top and bottom drawables and swaps only the right one.
		editText.setCompoundDrawables(drawables[0], drawables[1],
				visible ? clearIcon : null, drawables[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		setClearIconVisible(s.length() > 0);
	}
}
