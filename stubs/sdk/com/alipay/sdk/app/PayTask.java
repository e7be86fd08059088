// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no Maven registry serves. There is no
// Alipay here: pay() answers as Alipay does when the payer backs out (resultStatus 6001), unless a
// test has called setPaid(true); then it answers paid (9000), echoing the order as Alipay does, and,
// as Alipay's server does after a payment, posts the trade's notice (out_trade_no, total_fee,
// trade_status TRADE_SUCCESS) to the order's notify_url.
// The answer has Alipay's form: resultStatus={...};memo={...};result={...}.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
			notifyMerchant(orderInfo);
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}

	private static void notifyMerchant(String orderInfo) {
		String notifyUrl = field(orderInfo, "notify_url");
		if (notifyUrl == null) {
			return;
		}
		String notice = "out_trade_no=" + URLEncoder.encode(String.valueOf(field(orderInfo, "out_trade_no")), StandardCharsets.UTF_8)
				+ "&total_fee=" + URLEncoder.encode(String.valueOf(field(orderInfo, "total_fee")), StandardCharsets.UTF_8)
				+ "&trade_status=TRADE_SUCCESS";
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(notice.getBytes(StandardCharsets.UTF_8));
			}
			c.getInputStream().close();
		} catch (IOException e) {
			// Alipay would notify again later; here the payment stays unnoticed.
		}
	}

	/** The value of key="value" in the order string, or null. */
	private static String field(String orderInfo, String key) {
		Matcher m = Pattern.compile("(?:^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : null;
	}
}
