/*
 * Gson wrapper of every gateway answer; only data is read, and it stays null when the answer lacks
 * it.
 */
package cn.selsatra.xiaoyinlibrary.upload.onresponse;

public class BaseResponseData<T> {
    private T data;

    public T getData() {
        return data;
    }
}
