/*
 * Exposes a wrapper's JSON keys as an Iterable; each iterator() call asks the JSONObject for a
 * fresh key iterator.
 */
package com.fentedex.foundation.android.json;

import java.util.Iterator;

class KeyIterable implements Iterable<String> {

    final JsonObjectWrapper wrapper;

    KeyIterable(JsonObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Iterator<String> iterator() {
        return wrapper.json.keys();
    }

}
