/*
 * Declares the connection operations the downloader drives for one request: set headers and
 * method, connect with execute, then read the response code, headers and body, and finish with
 * ending.
 */
package net.jalvovia;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection extends FileDownloadConnection {

    public void     addHeader           (String name, String value);

    /**
     * HttpUrlConnectionWrapper returns false here for every input.
     */
    public boolean  dispatchAddResumeOffset (String name, long value);

    public String   getResponseHeaderField      (String key);

    public Map<String, List<String>> getRequestHeaderFields   ();

    /**
     * Returns whether the method could be applied to the underlying connection.
     */
    public boolean  setRequestMethod   (String method) throws ProtocolException;

    public int      getResponseCode    () throws IOException;

    public Map<String, List<String>>      getResponseHeaderFields  ();

    public InputStream                    getInputStream      () throws IOException;

    public void     ending         ();

    public void     execute             () throws IOException;
}
