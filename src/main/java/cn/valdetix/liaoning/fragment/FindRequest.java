/*
 * Builds the encrypted POST parameters for FindFragment's discover_list request from the
 * fragment's current page and kind filter. The JSON command is encrypted with the device key and
 * sent as DATA, together with the stored SID and SN.
 */
package cn.valdetix.liaoning.fragment;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.util.RequestEncryptor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FindRequest extends StringRequest {

    final FindFragment fragment;

    FindRequest(FindFragment fragment, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.fragment = fragment;
    }

     /**
     * Returns a Map of parameters to be used for a POST request.
     */
    @Override
    protected Map<String, String> getParams() {
        // param string
        String params;
        // selectedIndex -1 means no kind filter, so kind_id is left out; any other value is sent
        // as kind_id. For example, page 2 with kind 7 gives page "2" and kind_id "7". Both values
        // are read when Volley builds the body, so changes made before sending apply.
        if (fragment.selectedIndex == -1) {
        	params = "{\"act\":\"discover_list\",\"page\":\"" + fragment.pageNumber + "\"}";
        }
        else {
        	params = "{\"act\":\"discover_list\",\"page\":\"" + fragment.pageNumber + "\",\"kind_id\":\"" + fragment.selectedIndex + "\"}";
        }
        // encrypt params
        String encryptedParams = RequestEncryptor.encrypt(NWApplication.getInstance().getPrefs().getDeviceKey(), params);

        // assemble params as a map and add it to request
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("SID", NWApplication.getInstance().getPrefs().getSid());
        paramMap.put("SN", NWApplication.getInstance().getPrefs().getSn());
        paramMap.put("DATA", encryptedParams);
        return paramMap;
    }
    
}
