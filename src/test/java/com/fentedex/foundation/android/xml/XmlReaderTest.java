/*
 * Parses an XML string into a cursor-style XmlNode and checks tag and attribute reads, including a
 * required attribute, an absent optional one and integer defaults. It then walks three levels with
 * moveToNextChild, collecting the results in document order. On each cursor, getParent yields a
 * cursor over that element's children, one level deeper, as the expected output shows.
 */
package com.fentedex.foundation.android.xml;

import com.fentedex.foundation.xml.XmlNode;
import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class XmlReaderTest {
    @Test
    public void readsAttributesAndWalksChildrenDepthByDepth() throws Exception {
        // defaultDisplay is written in hex, and 0x10 reads back as 16.
        XmlNode root = new XmlReaderFactory().resolve("<Segments version=\"3\">"
                + "<Segment name=\"default\" defaultDisplay=\"0x10\"><Providers>"
                + "<Provider name=\"AdMob\" timeoutSeconds=\"5\"/><Provider name=\"MoPub\"/></Providers></Segment>"
                + "<Segment name=\"second\"/></Segments>").open();
        assertEquals("Segments", root.getTagName());
        assertEquals("3", root.getRequiredAttribute("version"));
        // An absent optional attribute gives null rather than an exception.
        assertNull(root.getAttribute("primaryUrl"));

        List<String> seen = new ArrayList<>();
        // The cursor obtained here walks the Segment elements under the root.
        XmlNode segment = root.getChild("Segments");
        while (segment.moveToNextChild()) {
            // A Segment without defaultDisplay falls back to the default 0, as the second segment
            // shows.
            seen.add(segment.getAttribute("name") + ":" + segment.getAttributeInt("defaultDisplay", 0));
            XmlNode child = segment.getParent();
            while (child.moveToNextChild()) {
                XmlNode provider = child.getParent();
                while (provider.moveToNextChild()) {
                    // MoPub has no timeoutSeconds, so the default 15 is used, while AdMob's
                    // attribute gives 5.
                    seen.add(provider.getRequiredAttribute("name") + "/" + provider.getAttributeInt("timeoutSeconds", 15));
                }
            }
        }
        // Providers appear right after their own segment, and the empty second segment adds only
        // its own entry.
        assertEquals("[default:16, AdMob/5, MoPub/15, second:0]", seen.toString());
    }
}
