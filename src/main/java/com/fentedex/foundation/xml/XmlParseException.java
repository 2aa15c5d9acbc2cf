/*
 * Checked parse error; the two-argument form appends ". " and the cause's toString to the message.
 */
package com.fentedex.foundation.xml;

public class XmlParseException extends Exception
{
	public XmlParseException (String format)
	{
		super( format);
	}
	public XmlParseException (String format, Exception cause)
	{
		super (format + ". " + cause.toString(), cause);
	}
}
