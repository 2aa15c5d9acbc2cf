// Stand-in for the Syrodex (Rubicon) SDK's AdResponse (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/** One ad of an ad server response. */
public class AdResponse {
    private AdResponse(JSONObject json) {
    }

    /**
     * Parses a response: a JSON array of ads, an object with an "ads" array, or a single ad object.
     * Null or blank input gives null.
     */
    public static List<AdResponse> parse(String response) throws JSONException {
        if (response == null || response.trim().length() == 0) {
            return null;
        }
        Object value = new JSONTokener(response).nextValue();
        JSONArray ads;
        if (value instanceof JSONArray) {
            ads = (JSONArray) value;
        } else if (value instanceof JSONObject && ((JSONObject) value).has("ads")) {
            ads = ((JSONObject) value).getJSONArray("ads");
        } else if (value instanceof JSONObject) {
            ads = new JSONArray().put(value);
        } else {
            throw new JSONException("Not an ad response: " + response);
        }
        List<AdResponse> result = new ArrayList<AdResponse>();
        for (int i = 0; i < ads.length(); i++) {
            result.add(new AdResponse(ads.getJSONObject(i)));
        }
        return result;
    }
}
