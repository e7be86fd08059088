/*
 * Three no-argument callbacks; HomePageScrollView calls onReset before onOpen or onClose in the
 * same scroll step.
 */
package cn.valdetix.liaoning.customview;

/**
 * Border listener of a HomePageScrollView: onOpen when it is scrolled to its top, onClose when it
 * is scrolled to its bottom, onReset on every scroll change.
 */
public interface OnControlListener {
    void onOpen();

    void onClose();

    void onReset();
}
