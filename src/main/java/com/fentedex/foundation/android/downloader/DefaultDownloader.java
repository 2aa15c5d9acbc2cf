/*
 * Implements Tag and declares no members, so it adds nothing beyond that interface.
 */
package com.fentedex.foundation.android.downloader;

import com.fentedex.foundation.core.Tag;

public class DefaultDownloader implements Tag
{
}
