/*
 * Android implementation of FileSystem whose only member is a static logger named
 * AndroidFileSystem.
 */
package com.fentedex.foundation.android.filesystem;

import com.fentedex.foundation.files.FileSystem;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class AndroidFileSystem implements FileSystem {

    private static final Logger logger = LoggerFactory.getLogger("AndroidFileSystem");
}
