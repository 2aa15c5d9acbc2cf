/*
 * Node with no content: lookups return null, moveToNextChild returns false, and positions are
 * zero. As a result, getAttributeInt always returns the default and getRequiredAttribute always
 * throws.
 */
package com.fentedex.foundation.xml;

class NullXmlNode extends AbstractXmlNode
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getAttribute(String uiNodeName)
	{
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public XmlNode getChild(String tagName)
	{
		return null;
	}
	
	@Override
	public XmlNode getParent()
	{
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTagName()
	{
		return null;
	}

	@Override
	public boolean moveToNextChild()
	{
		return false;
	}

	@Override
	protected int getColumn()
	{
		return 0;
	}

	@Override
	protected int getLine()
	{
		return 0;
	}

	@Override
	protected int getDepth()
	{
		return 0;
	}
}
