/*
 * Adapts a java.net URLConnection to HttpConnection so the downloader can use the platform HTTP
 * stack. The constructor opens the connection object without contacting the server; execute or
 * getInputStream makes the network call. Operations that exist only on HttpURLConnection check the
 * runtime type first, and ConnectionFactory creates one wrapper per URL.
 */
package net.jalvovia;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionWrapper implements HttpConnection {

    public URLConnection connection;

    public static class ConnectionConfig {

    }

    public HttpUrlConnectionWrapper(String url, ConnectionConfig config) throws IOException {
        // A malformed URL string raises MalformedURLException, which is an IOException, before any
        // connection is opened.
        this(new URL(url), config);
    }

    public HttpUrlConnectionWrapper(URL url, ConnectionConfig config) throws IOException {
        connection = url.openConnection();
    }

    @Override
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    /**
     * Resume offsets are not handled here; false is returned for every name and value.
     */
    @Override
    public boolean dispatchAddResumeOffset(String name, long value) {
        return false;
    }

    @Override
    public String getResponseHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        return connection.getRequestProperties();
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }

        return false;
    }

    @Override
    public int getResponseCode() throws IOException {
        // Non-HTTP connections, such as file URLs, have no status line and report 0.
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }

        return 0;
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void ending() {
        try {
            // getInputStream connects first if needed; an IOException during close is caught so it
            // does not escape teardown.
            connection.getInputStream().close();
        } catch (IOException e) {
            //do nothing
        }
    }

    @Override
    public void execute() throws IOException {
        // connect does nothing further if the connection is already established.
        connection.connect();
    }


    public static class ConnectionFactory implements FileDownloadHelper.ConnectionCreator {

        public ConnectionConfig config;

        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(ConnectionConfig config) {
        }

        @Override
        public HttpConnection create(String url) throws IOException {
            return new HttpUrlConnectionWrapper(url, config);
        }
    }
}
