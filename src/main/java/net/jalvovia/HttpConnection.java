package net.jalvovia;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * Abstracts the {@link java.net.HttpURLConnection} class and it's subclasses
 */
public interface HttpConnection extends FileDownloadConnection {

    /**
     * Gets the headers included in the HTTP response.
     *
     * @return A Map containing the response headers
     */
    Map<String, List<String>> getResponseHeaderFields();

    /**
     * Adds the specified key/value pair as a HTTP/1.x header to the request.
     *
     * @param field the header key
     * @param value the header value
     */
    void addHeader(String field, String value);

    /**
     * Passes a long value for the given field.
     *
     * @param field the header key
     * @param newValue the header value
     * @return {@code true} if the value was used, {@code false} otherwise.
     */
    boolean dispatchAddResumeOffset(String field, long newValue);

    /**
     * Obtains the HTTP status code for this response, such as 200.
     *
     * @return {@code 0} if the response code could not be retrieved.
     * @throws IOException if there is an error making the request or receiving a response.
     */
    int getResponseCode() throws IOException;

    /**
     * Returns the value of the response header field corresponding to the {@code fieldName}.
     *
     * @return the value of the field.
     */
    String getResponseHeaderField(String fieldName);

    /**
     * Closes the response input stream.
     */
    void ending();

    /**
     * Connects this connection instance.
     *
     * @throws IOException if there is an error making the request or receiving a response.
     */
    void execute() throws IOException;

    /**
     * Sets the request method.
     *
     * @param method the request method which must be a valid HTTP method.
     * @return {@code false} if the request method was not set, {@code true} otherwise.
     * @throws ProtocolException if the method cannot be set.
     */
    boolean setRequestMethod(String method) throws ProtocolException;

    /**
     * Returns a {@code Map} containing the request header fields and their properties.
     *
     * @return the mapping from headers to properties.
     */
    Map<String, List<String>> getRequestHeaderFields();

    /**
     * Retrieves the {@code InputStream} from which the response body may be read.
     *
     * @return the InputStream.
     * @throws IOException if there is an error making the request or receiving a response.
     */
    InputStream getInputStream() throws IOException;

}
