/*
 * Parses one JSON object into a ConfigNode tree and reads strings, an int, a nested child and a
 * list of child nodes from it. It then checks that a type mismatch, and a top-level array, are
 * both reported as ConfigException.
 */
package com.fentedex.foundation.android.json;

import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.config.ConfigNode;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(AppTestRunner.class)
public class JsonParserTest {
    @Test
    public void readsValuesChildrenAndListsAndReportsBadInputAsConfigException() throws Exception {
        ConfigNode root = new JsonParser().resolve("{\"version\":\"2\",\"timeout\":15,"
                + "\"banner\":{\"provider\":\"AdMob\"},\"units\":[{\"id\":\"a\"},{\"id\":\"b\"}]}");
        assertEquals("2", root.getString("version"));
        // The JSON number 15 is read back through getInt, while version is stored as the string
        // "2".
        assertEquals(15, root.getInt("timeout"));
        assertEquals("AdMob", root.getChild("banner").getString("provider"));
        List<ConfigNode> units = root.getChildren("units");
        assertEquals("b", units.get(1).getString("id"));
        assertTrue(root.hasKey("banner"));
        assertFalse(root.hasKey("interstitial"));
        // keys() is only iterated, so any Iterable of names satisfies the count.
        int keys = 0;
        for (String key : root.keys()) {
            keys++;
        }
        // Four top-level names are counted: version, timeout, banner and units; keys inside banner
        // or units are not included.
        assertEquals(4, keys);

        try {
            // Reading an object value as an int must throw ConfigException, so callers can catch
            // one exception type for bad config.
            root.getInt("banner");
            fail();
        } catch (ConfigException expected) {
        }
        try {
            // A top-level JSON array is rejected; the root must be an object.
            new JsonParser().resolve("[1, 2]");
            fail();
        } catch (ConfigException expected) {
        }
    }
}
