// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no Maven registry serves. There is no
// Alipay here: pay() answers as Alipay does when the payer backs out (resultStatus 6001), unless a
// test has called setPaid(true); then it answers paid (9000), echoing the order as Alipay does, and
// first sends the merchant's notify_url the notice Alipay's server sends on a paid trade
// (out_trade_no, total_fee, trade_status=TRADE_SUCCESS).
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
			// The notice is posted from the caller's thread before pay() returns, so the merchant
			// already has it when the paid answer is read; Alipay's server sends its notice on its
			// own.
			notifyMerchant(orderInfo);
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}

	/** The order string's field: name="value". */
	private static String field(String orderInfo, String name) {
		Matcher m = Pattern.compile("(?:^|&)" + name + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(1) : "";
	}

	private static void notifyMerchant(String orderInfo) {
		try {
			String form = "out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")
					+ "&total_fee=" + URLEncoder.encode(field(orderInfo, "total_fee"), "UTF-8")
					+ "&trade_status=TRADE_SUCCESS";
			HttpURLConnection c = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			c.getInputStream().close();
		} catch (IOException e) {
			// Alipay retries a notice that does not get through; the payer's answer stays paid.
		}
	}
}
