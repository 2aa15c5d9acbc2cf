/*
 * Builds getRequiredAttribute and getAttributeInt on the subclass's getAttribute, and formats the
 * node's position from the abstract depth, line and column.
 */
package com.fentedex.foundation.xml;

public abstract class AbstractXmlNode implements XmlNode
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRequiredAttribute(String uiNodeName) throws XmlParseException
	{
		String value = getAttribute(uiNodeName);
		// Only a null result counts as missing and throws; any other string is returned unchanged.
		if (value == null)
			throw new XmlParseException("Required attribute '" + uiNodeName + "' is missing.");
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getAttributeInt(String uiNodeName, int defaultValue)
	{
		String value = getAttribute(uiNodeName);
		// Text that cannot be parsed throws NumberFormatException instead of yielding the default.
		return value == null ? defaultValue : parseInt(value);
	}

	@Override
	public String toString()
	{
		return "(depth: " + getDepth() + ", line: " + getLine() + ", column: " + getColumn() + ")";
	}

	//
	// Protected
	//

	protected abstract int getColumn();
	protected abstract int getLine();
	protected abstract int getDepth();

	//
	// Private
	//

	static private int parseInt(String value)
	{
		// Only a lowercase 0x prefix selects hex: "0x1F" gives 31, while "0X1F" reaches
		// Integer.parseInt and throws.
		if (value.startsWith("0x")) // Hexadecimal literal
			return Integer.parseInt(value.substring(2), 16);
		else
			return Integer.parseInt(value);
	}
}
