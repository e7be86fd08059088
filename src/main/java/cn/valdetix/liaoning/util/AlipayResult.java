/*
 * Splits the parent's result string on '&' and keeps result_code and user_id. One pair of
 * surrounding quotes is stripped from each value.
 */
package cn.valdetix.liaoning.util;

/**
 * 支付宝授权的结果串：在AlipayResult2的基础上解析result中的
 * success="true"&result_code="200"&user_id="..."（result_code为"200"表示授权成功）
 */
public class AlipayResult extends AlipayResult2 {

	private String resultCode;
	private String userId;

	public AlipayResult(String rawResult) {
		super(rawResult);
		// With no result string, both fields stay null.
		if (getResult() == null) {
			return;
		}
		for (String pair : getResult().split("&")) {
			int eq = pair.indexOf('=');
			// Pairs without '=' are skipped and other keys are ignored. A repeated key keeps its
			// last value.
			if (eq < 0) {
				continue;
			}
			String value = pair.substring(eq + 1);
			// Example: result_code="200" yields 200, while a value that is a lone quote is kept as
			// is.
			if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
				value = value.substring(1, value.length() - 1);
			}
			String key = pair.substring(0, eq);
			if ("result_code".equals(key)) {
				resultCode = value;
			} else if ("user_id".equals(key)) {
				userId = value;
			}
		}
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getUserId() {
		return userId;
	}
}
