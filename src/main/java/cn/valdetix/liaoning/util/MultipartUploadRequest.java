/*
 * Builds a Volley POST whose body is assembled in memory from the form fields, then one file part,
 * then the closing boundary. The boundary is fixed at construction and shared by
 * getBodyContentType and getBody. The reply body is decoded as text and handed to the listener.
 */
package cn.valdetix.liaoning.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.Map;

/**
 * 以multipart/form-data方式POST上传一个文件（放在fileField字段下）和params中的表单字段，返回服务器的文本
 */
public class MultipartUploadRequest extends Request<String> {

	private static final String LINE_END = "\r\n";

	private final Listener<? super String> listener;
	private final String fileField;
	private final File file;
	private final Map<String, String> params;
	/**
	 * Computed once per request, so every call to getBody uses the same delimiter that the
	 * Content-Type header announces.
	 */
	private final String boundary = "----UploadBoundary" + System.currentTimeMillis();

	public MultipartUploadRequest(String url, ErrorListener errorListener,
			Listener<? super String> listener, String fileField, File file,
			Map<String, String> params) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
		this.fileField = fileField;
		this.file = file;
		this.params = params;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// When params is null, the body holds only the file part.
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					write(out, "--" + boundary + LINE_END
							+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
							+ LINE_END + entry.getValue() + LINE_END);
				}
			}
			// The type is guessed from the file name's extension, and an unknown type is sent as
			// application/octet-stream; a null file makes file.getName() throw
			// NullPointerException here.
			String type = URLConnection.guessContentTypeFromName(file.getName());
			write(out, "--" + boundary + LINE_END
					+ "Content-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
					+ file.getName() + "\"" + LINE_END
					+ "Content-Type: " + (type != null ? type : "application/octet-stream") + LINE_END
					+ LINE_END);
			try {
				// The whole file is copied into the byte array, so the body takes as much memory
				// as the file plus its headers.
				InputStream in = new FileInputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
			} catch (IOException e) {
				// 文件读不到时只发送空的文件字段
				e.printStackTrace();
			}
			// The leading line end closes the file content, and the trailing "--" after the
			// boundary marks the last part.
			write(out, LINE_END + "--" + boundary + "--" + LINE_END);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String text;
		try {
			// Decoded as UTF-8 whatever charset the response headers name; the cache entry is
			// still built from those headers.
			text = new String(response.data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			text = new String(response.data);
		}
		return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		// Volley calls this with the text that parseNetworkResponse produced.
		listener.onResponse(response);
	}
}
