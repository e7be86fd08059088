/*
 * Gets the zero-based list position after the spinner has already been updated.
 */
package cn.valdetix.liaoning.customview;

/**
 * Told which entry of a CustomSpinnerView's popup list the user picked.
 */
public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
