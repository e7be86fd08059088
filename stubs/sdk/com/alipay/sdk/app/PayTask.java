// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no Maven registry serves. There is no
// Alipay here: pay() answers as Alipay does when the payer backs out (resultStatus 6001), unless a
// test has called setPaid(true); then it answers paid (9000), echoing the order as Alipay does.
// The answer has Alipay's form: resultStatus={...};memo={...};result={...}.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile boolean paid;

	/** For tests: whether later payments go through. */
	public static void setPaid(boolean paid) {
		PayTask.paid = paid;
	}

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean isShowPayLoading) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
