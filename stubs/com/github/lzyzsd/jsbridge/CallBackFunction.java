package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's callback, which no registry serves: takes the page's reply.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
