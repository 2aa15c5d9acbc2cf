package com.fentedex.foundation.files;

/**
 * The platform's file system, registered in the foundation container.
 */
public interface FileSystem {
}
