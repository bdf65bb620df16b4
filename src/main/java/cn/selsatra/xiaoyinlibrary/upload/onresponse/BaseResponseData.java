package cn.selsatra.xiaoyinlibrary.upload.onresponse;

/**
 * The gateway's answer around its data.
 */
public class BaseResponseData<T> {
    private T data;

    public T getData() {
        return data;
    }
}
