/*
 * Builds the encrypted form body for submitting an invoice for the activity's order. The counter
 * picks the payload shape: 0 sends the order, the category and the quoted note text, while any
 * other value also sends five values that the upload listener fills with uploaded file URLs. The
 * JSON is encrypted with the user key and posted with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class InvoiceSubmitRequest extends StringRequest {

    final InvoiceActivity activity;

    InvoiceSubmitRequest(InvoiceActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        String data;
        // quoted and escaped so the user's text cannot break the JSON
        String info = JSONObject.quote(activity.noteInput.getText().toString());
        // counter is 0 from the personal-type button and 1 from the company-type button, and is
        // also sent as invoice_cate.
        if (activity.counter == 0) {
            data = "{\"act\":\"submit_invoice\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"oid\":\"" + activity.orderId + "\",\"invoice_cate\":\"" + activity.counter + "\",\"invoice_info\":" + info + "}";
        } else {
            // Keys pair with fields by position: business carries titleText, tax taxNumber, open
            // bankAccount, code address and strip phone.
            data = "{\"act\":\"submit_invoice\",\"uid\":\"" + NWApplication.getInstance().getPrefs().getUid() + "\",\"oid\":\"" + activity.orderId + "\",\"invoice_cate\":\"" + activity.counter + "\",\"invoice_info\":" + info + ",\"business\":\"" + activity.titleText + "\",\"tax\":\"" + activity.taxNumber + "\",\"open\":\"" + activity.bankAccount + "\",\"code\":\"" + activity.address + "\",\"strip\":\"" + activity.phone + "\"}";
        }
        String encrypted = cn.valdetix.liaoning.util.RequestEncryptor.encrypt(NWApplication.getInstance()
                .getPrefs().getUserKey(), data);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", encrypted);
        return params;
    }
}
