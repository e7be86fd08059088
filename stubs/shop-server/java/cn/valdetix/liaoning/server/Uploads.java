/*
 * Stand-in of the shop's server: the picture uploads, multipart/form-data posts (MultipartUploadRequest)
 * with plain fields (act, uid) and one file part, no SID or DATA. The act field picks the handler.
 */
package cn.valdetix.liaoning.server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class Uploads {

    /** One upload's work: the plain fields and the file's bytes (null when no file part came). */
    interface Upload {
        JsonObject answer(ShopState state, Map<String, String> fields, byte[] file);
    }

    private static final Map<String, Upload> UPLOADS = new HashMap<>();

    static {
        UPLOADS.put("upload_comment_pic", OrderActs::uploadCommentPicture);
        UPLOADS.put("uploadHeadImg", UserActs::uploadHeadImage);
        UPLOADS.put("upload_invoice_pic", CartActs::uploadInvoicePicture);
    }

    private Uploads() {
    }

    static boolean isUpload(ShopServer.HttpRequest r) {
        return String.valueOf(r.headers.get("content-type")).startsWith("multipart/form-data");
    }

    static String answer(ShopState state, ShopServer.HttpRequest r) {
        String type = r.headers.get("content-type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + "boundary=".length())).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        int at = indexOf(r.body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;   // past the boundary's CRLF
            int next = indexOf(r.body, boundary, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(r.body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(r.body, headersEnd + 4, next - 2);   // less the CRLF before the boundary
            int n = headers.indexOf("name=\"") + "name=\"".length();
            String name = headers.substring(n, headers.indexOf('"', n));
            if (headers.contains("filename=")) {
                file = content;
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        r.act = fields.get("act");
        synchronized (state) {
            try {
                Upload upload = UPLOADS.get(r.act);
                if (upload == null) {
                    throw Call.refuse("未知的请求：" + r.act);
                }
                return upload.answer(state, fields, file).toString();
            } catch (Call.Refused e) {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", e.status);
                reply.addProperty("msg", e.getMessage());
                return reply.toString();
            }
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
