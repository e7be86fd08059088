package cn.valdetix.liaoning.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.valdetix.liaoning.NWApplication;

/**
 * Touch listener that empties the attached EditText when the touch lands in a strip at its right
 * edge.
 */
public class ClearTextTouchListener implements View.OnTouchListener{

	private EditText et;
	
	public ClearTextTouchListener(EditText et){
		this.et = et;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 触摸点落在输入框右侧的清除区域内时清空文本
		int margin = NWApplication.getInstance().scaleWidth(50);
		// The strip spans from getWidth() minus the scaled 50 units up to getWidth(); touches
		// outside it leave the text unchanged.
		if (et.getWidth() - margin <= event.getX()
				&& event.getX() <= et.getWidth()) {
			et.setText(null);
		}
		// Returning false leaves the event unconsumed, so the EditText still handles focus and
		// cursor placement.
		return false;
	}
	
}
