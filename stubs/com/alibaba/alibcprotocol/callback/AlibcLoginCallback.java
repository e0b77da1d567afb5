package com.alibaba.alibcprotocol.callback;

/**
 * Stand-in for Alibaba Baichuan's AlibcLoginCallback (com.alibaba.alibcprotocol), which no registry serves here:
 * the answer to a Taobao sign-in.
 */
public interface AlibcLoginCallback {

    void onSuccess(String userId, String userNick);

    void onFailure(int code, String msg);
}
