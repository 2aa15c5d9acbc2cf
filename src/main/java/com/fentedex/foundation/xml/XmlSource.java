/*
 * Contract that opens a source and returns an XmlNode, or throws XmlParseException.
 */
package com.fentedex.foundation.xml;

public interface XmlSource
{
	public XmlNode open() throws XmlParseException;
}
