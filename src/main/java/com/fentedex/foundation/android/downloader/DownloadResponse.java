/*
 * Wraps a connection's input stream. Both read forms forward straight to that stream, so bulk
 * reads skip InputStream's default byte-by-byte loop.
 */
package com.fentedex.foundation.android.downloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The body of a download; closing it closes the stream and disconnects.
 */
class DownloadResponse extends InputStream
{
    private final HttpDownloader owner;
    private final HttpURLConnection connection;
    private final InputStream stream;

    DownloadResponse(HttpDownloader owner, HttpURLConnection connection, InputStream stream)
    {
        this.owner = owner;
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public int read() throws IOException
    {
        return stream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException
    {
        return stream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException
    {
        // The disconnect sits in finally, so the connection is released even when closing the
        // stream throws. That exception still reaches the caller.
        try
        {
            stream.close();
        }
        finally
        {
            connection.disconnect();
        }
    }
}
