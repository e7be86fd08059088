/*
 * Single callback with no arguments; the listener learns only that the action happened.
 */
package cn.valdetix.liaoning.customview;

/**
 * Told when a view's action happens, e.g. the title of a CustomSpinnerView is tapped.
 */
public interface OnActionListener {
    void onAction();
}
