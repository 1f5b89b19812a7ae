/*
 * Turns any throwable from a network call into a ResponseThrowable that carries a string error
 * code and a display message. handleException tests the throwable against a fixed chain of
 * instanceof checks, and the first match picks the code from ERROR. ServerException is the one
 * branch whose code and message come from the exception itself. ResponseThrowable keeps the
 * original throwable as its cause, and subscribers such as ProgressSubscriber read its public code
 * and message fields.
 */
package network;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandle {
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        // Every branch except ServerException sets the same fixed message, so a caller that needs
        // to tell failures apart must look at code, not message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            ex.message = "Server connection failed";
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The server's code is copied unchanged, so it can be any string and not only an ERROR
            // constant. An empty or null server message falls back to the fixed text.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = TextUtils.isEmpty(resultException.message) ? "Server connection failed" : resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "Server connection failed";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "Server connection failed";
            return ex;
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "Server connection failed";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "Server connection failed";
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "Server connection failed";
            return ex;
        } else {

            // Any throwable not matched above ends up here with code UNKNOWN.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = "Server connection failed";
            return ex;


        }
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final String UNKNOWN = "1000";
        /**
         * 解析错误
         */
        public static final String PARSE_ERROR = "1001";
        /**
         * 网络错误
         */
        public static final String NETWORK_ERROR = "1002";
        /**
         * 协议出错
         */
        public static final String HTTP_ERROR = "1003";


        /**
         * 证书出错
         */
        public static final String SSL_ERROR = "1005";

        /**
         * 连接超时
         */
        public static final String TIMEOUT_ERROR = "1006";
    }

    /**
     * The original throwable is kept as the cause. The public message field is separate from
     * getMessage(), which for this constructor returns the cause's toString().
     */
    public static class ResponseThrowable extends Exception {
        public String code;
        public String message;

        public ResponseThrowable(Throwable throwable, String code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * Code and message are stored only in public fields. No message is passed to the superclass,
     * so getMessage() returns null.
     */
    public static class ServerException extends RuntimeException {
        public String code;
        public String message;

        public ServerException(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
