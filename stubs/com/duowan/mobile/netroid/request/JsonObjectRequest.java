// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.request;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/** GETs a JSON object; the request body is not sent. */
public class JsonObjectRequest extends Request<JSONObject> {

    public JsonObjectRequest(String url, JSONObject jsonRequest, Listener<JSONObject> listener) {
        super(url, listener);
    }

    @Override
    public JSONObject parseResponse(byte[] data, String charset)
            throws JSONException, UnsupportedEncodingException {
        return new JSONObject(new String(data, charset));
    }
}
