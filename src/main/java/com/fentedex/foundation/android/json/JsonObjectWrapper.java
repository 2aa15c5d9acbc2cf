/*
 * Presents an org.json JSONObject as a ConfigNode, turning each typed lookup into a call on the
 * wrapped object. Any JSONException is converted into a ConfigException that names the key. Child
 * objects and arrays of objects are wrapped in new instances that share the same parser. Keys are
 * exposed through a KeyIterable that reads this wrapper's json field.
 */
package com.fentedex.foundation.android.json;

import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.config.ConfigNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonObjectWrapper implements ConfigNode {

    final JsonParser parser;
    final JSONObject json;

    public JsonObjectWrapper(JsonParser parser, JSONObject json) {
        this.parser = parser;
        this.json = json;
    }

    @Override
    public String getString(String key) throws ConfigException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new ConfigException("Failed to get string for '" + key + "'.", e);
        }
    }

    @Override
    public int getInt(String key) throws ConfigException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new ConfigException("Failed to get int for '" + key + "'.", e);
        }
    }

    @Override
    public ConfigNode getChild(String key) throws ConfigException {
        try {
            JSONObject child = json.getJSONObject(key);
            return new JsonObjectWrapper(parser, child);
        } catch (JSONException e) {
            throw new ConfigException("Failed to get JSON object for '" + key + "'.", e);
        }
    }

    @Override
    public List<ConfigNode> getChildren(String key) throws ConfigException {
        try {
            List<ConfigNode> nodes = new ArrayList<ConfigNode>();
            JSONArray array = json.getJSONArray(key);
            // Every element must be an object: a single non-object entry makes getJSONObject
            // throw, and the whole call fails with no partial list returned.
            for (int i = 0; i < array.length(); i++) {
                nodes.add(new JsonObjectWrapper(parser, array.getJSONObject(i)));
            }
            return nodes;
        } catch (JSONException e) {
            throw new ConfigException("Failed to get JSON array for '" + key + "'.", e);
        }
    }

    @Override
    public boolean hasKey(String key) {
        // hasKey does not throw, so it can be used to test for a key before calling the throwing
        // getters.
        return json.has(key);
    }

    @Override
    public Iterable<String> keys() {
        return new KeyIterable(this);
    }
}
