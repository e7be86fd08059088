/*
 * Reuses FinishedOrderFragment and only sets orderType to "3" in its constructor.
 */
package cn.valdetix.liaoning.fragment;

/**
 * 已取消订单: the order list of FinishedOrderFragment for my_order type 3.
 */
public class CancelOrderFragment extends FinishedOrderFragment {

	public CancelOrderFragment() {
		orderType = "3";
	}
}
