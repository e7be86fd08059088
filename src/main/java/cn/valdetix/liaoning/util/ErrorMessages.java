/*
 * Turns a Volley error into a string for the user. The checks run in a fixed order and the first
 * match wins: timeout, then server or auth errors, then network or no-connection errors, then
 * anything else. Server errors go to getServerErrorMessage, which tries to read an "error" field
 * from a JSON body. The parameter is an Object, so a non-Volley value falls through to the generic
 * text.
 */
package cn.valdetix.liaoning.util;

import android.content.Context;
import android.content.res.Resources;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import cn.valdetix.liaoning.R;

public class ErrorMessages {
// Get error message for the relative error code
public static String getErrorMessage(Object error, Context context) {
	Resources resources = context.getResources();
	String errorMessage;

	// 1. Timeout Error
	if (error instanceof TimeoutError) {
		errorMessage = resources.getString(R.string.error_timeout);
	}

	// 2. Server Error
	else if (isServerError(error)) {
		errorMessage = getServerErrorMessage(error, context);
	}

	// 3. Network Error
	else if (isNetworkError(error)) {
		errorMessage = resources.getString(R.string.error_network);
	}

	// 4. Other Error
	else {
		errorMessage = resources.getString(R.string.error_other);
	}
	return errorMessage;
}

private static boolean isNetworkError(Object error) {
	return (error instanceof NetworkError || error instanceof NoConnectionError);
}

private static boolean isServerError(Object error) {
	return (error instanceof ServerError ||error instanceof AuthFailureError);
}

private static String getServerErrorMessage(Object error, Context context) {
	// The cast holds because only ServerError or AuthFailureError reach this method, and both
	// extend VolleyError.
	VolleyError volleyError = ((VolleyError) error);
	NetworkResponse networkResponse = volleyError.networkResponse;
	Resources resources = context.getResources();
	String errorMessage;

	if (networkResponse != null) {
		// Only 404, 422 and 401 bodies are parsed. Any other status, or a missing response, yields
		// the timeout text.
		switch (networkResponse.statusCode) {
	
			case 404:
			case 422:
			case 401:
				try {
					// The body is decoded with the platform default charset and parsed as a flat
					// string-to-string map. For example, {"error":"bad token"} yields "bad token".
					// A body that is not such a map makes Gson throw, which is caught below.
					HashMap<String, String> result = new Gson().fromJson(
    						new String(networkResponse.data),
    						new MapTypeToken().getType());
					
					if (result != null && result.containsKey("error"))
	                	errorMessage = result.get("error");
					else
						errorMessage = volleyError.getMessage();
				}catch (Exception e){
					e.printStackTrace();
					// getMessage can be null, in which case the caller receives null.
					errorMessage = volleyError.getMessage();
				}

                break;
			default:
				errorMessage = resources.getString(R.string.error_timeout);
				break;
		}
	} else {
		errorMessage = resources.getString(R.string.error_timeout);
	}
	

	return errorMessage;
}
}
