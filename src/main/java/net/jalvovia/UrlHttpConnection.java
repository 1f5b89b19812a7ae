/*
 * Implements HttpConnection over java.net.URLConnection and supplies a factory that creates one
 * per URL. Each method forwards to the wrapped connection; calls that need HTTP check for
 * HttpURLConnection and return 0 or false for other connection types.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class UrlHttpConnection implements HttpConnection {

    public URLConnection connection;

    public UrlHttpConnection(String uriString, ConnectionConfig config) throws IOException {
        this(new URL(uriString), config);
    }

    /**
     * openConnection only creates the connection object; the network is used on execute or when a
     * response is read. The config argument is not read.
     */
    public UrlHttpConnection(URL url, ConnectionConfig config) throws IOException {
        connection = url.openConnection();
    }

    public Map<String, List<String>> getResponseHeaderFields() {
        return connection.getHeaderFields();
    }

    public void addHeader(String field, String value) {
        connection.addRequestProperty(field, value);
    }

    /**
     * Returning false tells the caller, by the interface's contract, that the offset was not used.
     */
    public boolean dispatchAddResumeOffset(String field, long newValue) {
        return false;
    }

    public int getResponseCode() throws IOException {
        // A connection that is not HTTP, such as one for a file URL, reports 0.
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 0;
    }

    public String getResponseHeaderField(String fieldName) {
        return connection.getHeaderField(fieldName);
    }

    /**
     * Getting the input stream connects first if needed; any IOException is swallowed so ending
     * never throws.
     */
    public void ending() {
        try {
            connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    public void execute() throws IOException {
        connection.connect();
    }

    public boolean setRequestMethod(String method) throws ProtocolException {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        } else {
            return false;
        }
    }

    public Map<String, List<String>> getRequestHeaderFields() {
        return connection.getRequestProperties();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    /**
     * Holds configuration for a HTTP connection.
     */
    public static class ConnectionConfig {

    }

    public static class UrlConnectionFactory implements FileDownloadHelper.ConnectionCreator {

        public UrlConnectionFactory() {
            this(null);
        }

        public UrlConnectionFactory(ConnectionConfig config) {
        }

        @Override
        public HttpConnection create(String url) throws IOException {
            // Both factory constructors discard their config, and every connection is built with a
            // null one.
            return new UrlHttpConnection(url, null);
        }
    }

}
