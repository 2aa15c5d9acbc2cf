/*
 * Downloads a URL with an HTTP GET and returns its body as text. openResponse builds the URL, sets
 * timeouts and an optional If-Modified-Since header, and wraps the connection and its stream in a
 * DownloadResponse. resolve then reads that response whole through readStream and closes it
 * afterwards. A null result means not modified, and URL, connection and configuration failures
 * become FoundationException.
 */
package com.fentedex.foundation.android.downloader;

import com.fentedex.foundation.core.FoundationException;
import com.fentedex.foundation.core.Resolver;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Scanner;

public class HttpDownloader implements Resolver
{
    @Override
    public String resolve(final String source, final int timeout, final long lastModified) throws FoundationException
    {
        final DownloadResponse response = this.openResponse(source, timeout, lastModified);

        // Null comes only from a not-modified answer, which callers see as null rather than "".
        if (response == null)
        {
            return null;
        }

        try
        {
            // The response itself is read as the InputStream.
            return readStream(
                    response,
                    "UTF-8"
            );

        }
        finally
        {
            try
            {
                // Close failures are only printed, so a body already read is still returned.
                response.close();
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    private DownloadResponse openResponse(
            final String source,
            final int timeout,
            final long lastModified
    ) throws FoundationException
    {
        final URL url = this.toUrl(source);
        HttpURLConnection httpConnection;

        try
        {
            httpConnection = (HttpURLConnection) url.openConnection();
        }
        catch (final IOException e)
        {
            throw new FoundationException("Error opening connection to '" + source + "'", e);
        }

        try
        {
            httpConnection.setRequestMethod("GET");

            // Sent only for a positive timestamp; 0 requests the body unconditionally.
            if (lastModified > 0)
            {
                httpConnection.setIfModifiedSince(lastModified);
            }

            httpConnection.setRequestProperty("Connection", "close");
            // One value, in milliseconds, bounds both connecting and reading; 0 means no limit.
            httpConnection.setConnectTimeout(timeout);
            httpConnection.setReadTimeout(timeout);
        }
        catch (final ProtocolException e)
        {
            throw new FoundationException("Error configuring connection to '" + source + "'", e);
        }

        try
        {
            final InputStream inputStream = httpConnection.getInputStream();

            // a "not modified" answer means there is nothing new to read
            if (lastModified > 0 && httpConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED)
            {
                // Reached only with a positive lastModified and a 304 code; the connection is
                // dropped before returning null.
                httpConnection.disconnect();
                return null;
            }
            else
            {
                return new DownloadResponse(this, httpConnection, inputStream);
            }
        }
        catch (final IOException e)
        {
            httpConnection.disconnect();
            throw new FoundationException("Failed to get output stream on connection to '" + source + "'", e);
        }

    }

    private URL toUrl(final String source) throws FoundationException
    {
        try
        {
            return new URL(source);
        }
        catch (final MalformedURLException e)
        {
            throw new FoundationException("Error downloading from URL '" + source + "'", e);
        }
    }

    static String readStream(
            final InputStream stream,
            final String utf8
    )
    {
        // The \A delimiter matches only at the start of input, so next() yields the whole stream
        // as one token; an empty stream yields "".
        final Scanner s = new Scanner(stream, utf8).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

}
