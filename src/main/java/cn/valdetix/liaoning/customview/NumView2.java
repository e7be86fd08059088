/*
 * Passes an EditText to NumView as the number field, limits it to three digits and watches it.
 * Every text change sets edited, including the one setNumber makes itself, and setNumber clears it
 * again afterwards.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * NumView whose number can also be typed in (shopping cart). isEdited tells whether the user typed
 * since the last setNumber; getNumber then gives the typed number, or -1 when the field is empty.
 */
public class NumView2 extends NumView implements TextWatcher {
    private boolean edited;

    public NumView2(Context context) {
        this(context, null);
    }

    public NumView2(Context context, AttributeSet attrs) {
        super(context, attrs, new EditText(context));
        numberText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Three digits let users type up to 999, past the buttons' limit of 99.
        numberText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        numberText.addTextChangedListener(this);
    }

    public boolean isEdited() {
        return edited;
    }

    @Override
    public int getNumber() {
        String text = numberText.getText().toString();
        // Empty text yields -1 rather than a parse error; e.g. "12" gives 12.
        return text.length() == 0 ? -1 : Integer.parseInt(text);
    }

    @Override
    public void setNumber(int number) {
        super.setNumber(number);
        // This must follow super.setNumber, whose setText fires afterTextChanged and sets edited;
        // in the other order, edited would stay true.
        edited = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        edited = true;
    }
}
