package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * Abstracts one request for the downloader. The boolean returns report whether the implementation
 * could apply the call.
 */
public interface HttpConnection {

    public void     addHeader           (String name, String value);

    public boolean  setLongHeader (String name, long value);

    public String   getHeaderField      (String key);

    public Map<String, List<String>> getRequestProperties   ();

    public boolean  setRequestMethod2   (String method) throws ProtocolException;

    public int      getResponseCode2    () throws IOException;

    public Map<String, List<String>>      getResponseHeaders  ();

    public InputStream                    getInputStream      () throws IOException;

    public void     closeStream         ();

    public void     execute             () throws IOException;
}
