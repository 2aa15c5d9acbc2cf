package com.fentedex.foundation.android.xml;

import com.fentedex.foundation.xml.XmlDocument;
import com.fentedex.foundation.xml.XmlParseException;
import com.fentedex.foundation.xml.XmlSource;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XmlDocument that provides a way to use XmlPullParser to parse xml inputs.
 */
public class XmlReaderFactory implements XmlDocument {

    /**
     * Created on first use without locking and reused afterwards.
     */
    private static XmlPullParserFactory parserFactory;
    private static final XmlReaderFactory instance = new XmlReaderFactory();

    @Override
    public XmlSource resolve(String inputText) throws XmlParseException {
        // Each call builds a new reader with its own parser over the given text.
        return XmlReader.fromText(inputText);
    }

    /**
     * Get the XmlPullParserFactory.  The factory instance is cached and
     * reused.
     *
     * @return a factory used to create XmlPullParsers
     * @throws XmlParseException if the factory could not be created
     */
    public static XmlPullParserFactory getParserFactory() throws XmlParseException {
        if (parserFactory == null) {
            try {
                parserFactory = XmlPullParserFactory.newInstance();
            }
            catch (XmlPullParserException e) {
                throw new XmlParseException("Failed to create XmlPullParserFactory.", e);
            }
        }

        return parserFactory;
    }


}
