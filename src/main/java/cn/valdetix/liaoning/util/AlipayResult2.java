/*
 * Splits an Alipay SDK result string into name={value} fields with one regex and keeps only
 * resultStatus and result, parsed once by the constructor so the getters are ready right after
 * construction.
 */
package cn.valdetix.liaoning.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝SDK返回的结果串：resultStatus={9000};memo={...};result={...}
 * resultStatus为"9000"表示成功，"8000"表示结果确认中，其他为失败
 */
public class AlipayResult2 {

	/**
	 * The lazy value ends only at a brace followed by ";name={" or the end of input, so
	 * "result={a{b}c}" yields "a{b}c".
	 */
	private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

	private String rawResult;
	private String resultStatus;
	private String result;

	public AlipayResult2(String rawResult) {
		this.rawResult = rawResult;
		parse();
	}

	public void parse() {
		// A null input leaves both fields null, and so does a key that is absent from the string.
		if (rawResult == null) {
			return;
		}
		Matcher matcher = FIELD.matcher(rawResult);
		while (matcher.find()) {
			String key = matcher.group(1);
			if ("resultStatus".equals(key)) {
				resultStatus = matcher.group(2);
			} else if ("result".equals(key)) {
				result = matcher.group(2);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
