/*
 * Parses a string into a JSONObject and returns it as a ConfigNode tree rooted in a
 * JsonObjectWrapper.
 */
package com.fentedex.foundation.android.json;

import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.config.ConfigNode;
import com.fentedex.foundation.config.NodeResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser implements NodeResolver {

    @Override
    public ConfigNode resolve(String string) throws ConfigException {
        try {
            JSONObject json = new JSONObject(string);
            return new JsonObjectWrapper(this, json);
        }
        catch (JSONException jsone) {
            throw new ConfigException("Failed to parse JSON object.", jsone);
        }
        catch (Exception other) {
            throw new ConfigException("Failed to parse JSON object. Error reason: " +
                   other.getClass().getSimpleName(), other);
        }
    }
}
