// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.request;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.Request;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;

/** GETs a JSON array. */
public class JsonArrayRequest extends Request<JSONArray> {

    public JsonArrayRequest(String url, Listener<JSONArray> listener) {
        super(url, listener);
    }

    @Override
    public JSONArray parseResponse(byte[] data, String charset)
            throws JSONException, UnsupportedEncodingException {
        return new JSONArray(new String(data, charset));
    }
}
