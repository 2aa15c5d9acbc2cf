package com.fentedex.foundation.android.xml;

import com.fentedex.foundation.xml.AbstractXmlNode;
import com.fentedex.foundation.xml.XmlNode;
import com.fentedex.foundation.xml.XmlParseException;
import com.fentedex.foundation.xml.XmlSource;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Wrapper around an XmlPullParser so it can be treated as an XmlSource.
 */
public class XmlReader extends AbstractXmlNode implements XmlSource {

    /**
     * The parser that makes up this wrapper.
     */
    final XmlPullParser parser;
    /**
     * One child reader per parser depth, indexed by depth and reused on later calls.
     */
    private XmlChildReader[] childCache;

    /**
     * Create a wrapper around a new parser.
     *
     * @throws XmlParseException if the parser could not be created
     */
    public XmlReader() throws XmlParseException {
        XmlPullParserFactory factory = XmlReaderFactory.getParserFactory();

        try {
            parser = factory.newPullParser();
        }
        catch (XmlPullParserException e) {
            throw new XmlParseException("Failed to create XmlPullParser.", e);
        }

        // Room for 10 levels at first; getParent grows it as needed.
        childCache = new XmlChildReader[10];
    }

    /**
     * The returned source sits at the start of the document, so open() must be called before
     * reading nodes.
     */
    public static XmlSource fromText(String input) throws XmlParseException {
        XmlReader reader = new XmlReader();
        reader.setInput(input);

        return reader;
    }

    @Override
    public XmlNode open() throws XmlParseException {
        // Only works once on fresh input. After the first call the parser has moved past
        // START_DOCUMENT, so a second call throws.
        requireEventType(XmlPullParser.START_DOCUMENT);
        advanceToStartTag();
        // we are now at the root of the document: the first tag
        requireEventType(XmlPullParser.START_TAG);
        return this;
    }


    @Override
    public String getAttribute(String name){
        // Linear scan over the current tag's attributes. Returns null when the name is absent.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attrName = parser.getAttributeName(i);
            if (attrName.equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    @Override
    public XmlNode getChild(String name) throws XmlParseException {
        requireEventType(XmlPullParser.START_TAG);

        // Only the tag at the current position is checked and no siblings are searched. A mismatch
        // gives the shared EMPTY node.
        return !getTagName().equals(name)
                ? XmlChildReader.EMPTY
                : getParent();
    }

    @Override
    public XmlNode getParent() {
        int depth = parser.getDepth();

        // grow the cache when the document is deeper than the space allocated so far
        if (depth >= childCache.length) {
            // Grows to exactly depth + 1, e.g. depth 12 with length 10 gives length 13.
            childCache = Arrays.copyOf(childCache, depth + 1);
        }
        // The same instance is handed out for a depth, so a node returned earlier now reflects the
        // current tag.
        XmlChildReader child = childCache[depth];
        if (child == null) {
            child = new XmlChildReader(this, depth);
            childCache[depth] = child;
        }
        // we expect the current name to be where this child is rooted
        child.setTag(getTagName());
        return child;
    }

    @Override
    public String getTagName() {
        return parser.getName();
    }

    @Override
    public boolean moveToNextChild() {
        // The reader itself never moves to a child.
        return false;
    }

    /**
     * Move the parser to the next start tag.
     *
     * @return whether the parser is now at a start tag
     * @throws XmlParseException if an error occurs while the parser is reading the input
     */
    private boolean advanceToStartTag() throws XmlParseException {
        try {
            // Returns false when nextTag stops on an end tag.
            return parser.nextTag() == XmlPullParser.START_TAG;
        }
        catch (XmlPullParserException e) {
            throw new XmlParseException("Failed to move to next tag.", e);
        }
        catch (IOException e) {
            throw new XmlParseException("Failed to move to next tag.", e);
        }
    }

    /**
     * Get the event type at the current parser position.
     *
     * @return the current event type
     * @throws XmlParseException if a parser error occurred while getting the event
     */
    private int currentEventType() throws XmlParseException {
        try {
            return parser.getEventType();
        } catch (XmlPullParserException e) {
            throw new XmlParseException("Error getting current parser event type.", e);
        }
    }

    /**
     * Asserts that the current event type is as expected.
     *
     * @param expectedType the event type the parser must be in to work properly
     * @throws XmlParseException if the parser is in a different state
     */
    private void requireEventType(int expectedType) throws XmlParseException {
        int eventType = currentEventType();
        if (eventType != expectedType) {
            // The message holds the numeric XmlPullParser event constants.
            throw new XmlParseException("Parser was not in required state '" + expectedType + "' (was '" + eventType + "')");
        }
    }


    private void setInput(String input) throws XmlParseException {
        try {
            parser.setInput(new StringReader(input));
        }
        catch (XmlPullParserException e) {
            throw new XmlParseException("Failded to init with text.", e);
        }
    }

    @Override
    protected int getDepth() {
        return parser.getDepth();
    }

    @Override
    protected int getLine() {
        return parser.getLineNumber();
    }

    @Override
    protected int getColumn() {
        return parser.getColumnNumber();
    }
}
