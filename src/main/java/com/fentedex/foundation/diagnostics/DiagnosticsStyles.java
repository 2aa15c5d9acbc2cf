/*
 * Declares two shared Background values built by create: a black colour whose fourth component is
 * 180 for the backdrop, and white for text.
 */
package com.fentedex.foundation.diagnostics;

import com.fentedex.foundation.layout.Background;
import com.fentedex.foundation.layout.Color2;

public class DiagnosticsStyles extends Background
{
	public static final Background background = create(
		"DiagnosticsBackground",
		new Color2(
			0,
			0,
			0,
			180 ));

	public static final Background text = create(
		"DiagnosticsText",
		Color2.WHITE );
}
