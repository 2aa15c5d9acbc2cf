package com.fentedex.foundation.xml;

/**
 * Maps a file reference to a source; parsing waits until XmlSource.open.
 */
public interface XmlDocument
{
	/**
	 * Resolves the source of a document.
	 *
	 * @param fileRef file reference
	 */
	XmlSource resolve( String fileRef ) throws XmlParseException;
}
