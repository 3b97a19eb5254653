/*
 * Gson fills code, msg and data by field name; T is each endpoint's payload type.
 */
package cn.com.melbemex.Model;

/**
 * The server's reply envelope: code 200 carries data, any other code carries a message for the user.
 */
public class BaseResponse<T> {
    /**
     * JsonResult compares code with this to choose onSuccess.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
