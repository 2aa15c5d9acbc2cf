/*
 * Checks the JSON helpers of JsonRemoteConfigSource against an in-memory map of keys to raw
 * strings. A JSON array becomes a list of PromotedApp and a single object becomes one PromotedApp.
 * Truncated JSON, an empty string or an absent key give an empty list or null rather than an
 * exception.
 */
package com.fentedex.foundation.android.h;

import com.fentedex.foundation.android.crosspromotion.PromotedApp;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class RemoteConfigParsingTest {
    /**
     * Backs the source's accessors with a HashMap, so the inherited parsing helpers see only the
     * values the test puts in.
     */
    static class MapSource extends JsonRemoteConfigSource {
        final Map<String, String> values = new HashMap<>();
        public String getString(String key) { return values.get(key); }
        /**
         * A missing key passes null to Long.parseLong, which throws NumberFormatException; the
         * test never calls this method.
         */
        public long getLong(String key) { return Long.parseLong(values.get(key)); }
        public boolean hasKey(String key) { return values.containsKey(key); }
    }

    @Test
    public void jsonValuesParseToObjectsAndListsAndBadOrEmptyValuesGiveNothing() {
        MapSource source = new MapSource();
        source.values.put("apps", "[{\"packageName\":\"com.example.torch\",\"title\":\"Torch\",\"iconUrl\":\"https://example.com/t.png\",\"rating\":\"4.5\"}]");
        source.values.put("app", "{\"packageName\":\"com.example.level\"}");
        source.values.put("broken", "[{\"packageName\":");
        source.values.put("empty", "");

        List<PromotedApp> apps = source.getList("apps", PromotedApp.class);
        assertEquals(1, apps.size());
        assertEquals("com.example.torch", apps.get(0).getPackageName());
        assertEquals("Torch", apps.get(0).getTitle());
        assertEquals("https://example.com/t.png", apps.get(0).getIconUrl());
        // The rating stays the string "4.5" and is not turned into a number.
        assertEquals("4.5", apps.get(0).getRating());
        // Keys absent from the JSON object, such as title here, do not stop getObject from
        // returning an app.
        assertEquals("com.example.level", source.getObject("app", PromotedApp.class).getPackageName());

        // Broken, empty and missing values all give an empty list from getList but null from
        // getObject, so callers must handle each helper's own form of "nothing".
        assertTrue(source.getList("broken", PromotedApp.class).isEmpty());
        assertTrue(source.getList("empty", PromotedApp.class).isEmpty());
        assertTrue(source.getList("missing", PromotedApp.class).isEmpty());
        assertNull(source.getObject("broken", PromotedApp.class));
        assertNull(source.getObject("missing", PromotedApp.class));
    }
}
