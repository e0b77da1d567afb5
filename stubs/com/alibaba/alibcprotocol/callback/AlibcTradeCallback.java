package com.alibaba.alibcprotocol.callback;

/**
 * Stand-in for Alibaba Baichuan's AlibcTradeCallback (com.alibaba.alibcprotocol), which no registry serves here:
 * the answer to opening a trade page.
 */
public interface AlibcTradeCallback {

    void onSuccess(int code, Object result);

    void onFailure(int code, String msg);
}
