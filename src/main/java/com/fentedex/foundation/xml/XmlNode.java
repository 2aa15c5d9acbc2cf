/*
 * Node contract in which stepping to the next child, child lookup and required-attribute lookup
 * may throw XmlParseException.
 */
package com.fentedex.foundation.xml;

public interface XmlNode
{
	public int getAttributeInt(String uiNodeName, int defaultValue);
	public XmlNode getParent();
	public boolean moveToNextChild() throws XmlParseException;
	public String getAttribute(String uiNodeName);
	public XmlNode getChild(String tagName) throws XmlParseException;
	public String getTagName();
	public String getRequiredAttribute(String uiNodeName) throws XmlParseException;
	
}
