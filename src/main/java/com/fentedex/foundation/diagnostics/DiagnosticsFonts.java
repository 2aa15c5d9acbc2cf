/*
 * Declares one shared layout key, DiagnosticsText, built by create from a TrueType font file name.
 */
package com.fentedex.foundation.diagnostics;

import com.fentedex.foundation.layout.LayoutKey;

public class DiagnosticsFonts extends LayoutKey
{
	public static final LayoutKey text = create( "DiagnosticsText", "OsloPlus-Light.ttf" );
}
