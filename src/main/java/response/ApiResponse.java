package response;

/**
 * The envelope of every server answer: respCode "200" is success, any other code carries the
 * server's message in respMsg.
 */
public class ApiResponse<T> {
    private String respCode;
    private String respMsg;
    private T data;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return "200".equals(respCode);
    }
}
