/*
 * Forwards attribute, child, parent and tag-name lookups to a wrapped XmlNode while keeping its
 * own depth and an optional tag that only toString uses. Subclasses must supply moveToNextChild,
 * getLine and getColumn.
 */
package com.fentedex.foundation.xml;

public abstract class DelegatingXmlNode extends AbstractXmlNode
{
	/**
	 * EMPTY is a NullXmlNode, which answers every lookup with null, false or zero.
	 */
	public final static XmlNode EMPTY = new NullXmlNode();

	private String tag;
	private XmlNode delegate;
	private final int depth;

	public DelegatingXmlNode(XmlNode delegate, int depth)
	{
		this.delegate = delegate;
		this.depth = depth;
	}

	@Override
	public String getAttribute(String uiNodeName)
	{
		return delegate.getAttribute(uiNodeName);
	}

	@Override
	public XmlNode getChild(String tagName) throws XmlParseException
	{
		return delegate.getChild(tagName);
	}

	@Override
	public XmlNode getParent()
	{
		// Returns the delegate's parent unwrapped, so this wrapper's depth and tag do not carry
		// over to it.
		return delegate.getParent();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTagName()
	{
		return delegate.getTagName();
	}

	@Override
	protected int getDepth()
	{
		return depth;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	@Override
	public String toString()
	{
		// A tag that was never set prints as "(null)".
		return "Children of '" + (tag == null ? "(null)" : tag) + "' - " + super.toString();
	}
}
