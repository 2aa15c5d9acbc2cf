package com.fentedex.foundation.android.xml;

import com.fentedex.foundation.xml.DelegatingXmlNode;
import com.fentedex.foundation.xml.XmlParseException;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Node wrapper around an XmlPullParser.  A couple of important usage notes:
 * <p>
 * * the same parser is shared for all nodes - so only the current node can be trusted
 * * mutating the parser will by extension mutate the node
 */
class XmlChildReader extends DelegatingXmlNode {
    /**
     * The reader that makes up this child.  It is assumed that if this node
     * is called upon to do anything it is at the top of the input stream
     * for this tree.
     */
    final XmlReader parent;

    /**
     * Create an XmlNode from a parser.  This will assume the cursor of the parser
     * is at this tag and interpret the stream accordingly.
     *
     * @param parent the reader that is the parent of this child
     * @param depth  the depth of this node in the tree
     */
    public XmlChildReader(XmlReader parent, int depth) {
        // The depth is fixed here. The parent reuses this instance for every node at that depth.
        super(parent, depth);
        this.parent = parent;
    }

    /**
     * Returns true once the shared parser reaches a start tag one level below this node. Returns
     * false at this node's end tag, a self-closing tag or the document end. It consumes parser
     * events, so every node sharing the parser sees the new position.
     */
    @Override
    public boolean moveToNextChild() throws XmlParseException {
        // we want the current depth
        int originalDepth = getDepth();

        try {
            // The shortcuts apply only while the parser still sits at this node's own depth.
            if (parent.parser.getDepth() == originalDepth) {
                // no empty elements
                if (parent.parser.getEventType() == XmlPullParser.END_TAG) {
                    return false;
                }
                if (parent.parser.getEventType() == XmlPullParser.START_TAG && parent.parser.isEmptyElementTag()) {
                    return false;
                }
            }

            while (true) {
                switch (parent.parser.nextTag()) {
                    case XmlPullParser.START_TAG:
                        if (parent.parser.getDepth() == originalDepth + 1) {
                            return true;
                        }
                        // Start tags deeper than one level are skipped.
                        break;

                    case XmlPullParser.END_TAG:
                        if (parent.parser.getDepth() == originalDepth) {
                            return false;
                        }
                        break;

                    case XmlPullParser.END_DOCUMENT:
                        return false;
                }
            }
        }
        catch (XmlPullParserException e) {
            throw new XmlParseException("Failed to get next sibling at depth " + originalDepth + ".", e);
        }
        catch (IOException e) {
            throw new XmlParseException("Failed to get next sibling at depth " + originalDepth + ".", e);
        }
    }

    @Override
    protected int getLine() {
        return parent.parser.getLineNumber();
    }

    @Override
    protected int getColumn() {
        return parent.parser.getColumnNumber();
    }
}
