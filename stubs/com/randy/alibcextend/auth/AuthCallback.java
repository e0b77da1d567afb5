package com.randy.alibcextend.auth;

/**
 * Stand-in for the alibcextend AuthCallback (com.randy.alibcextend), which no registry serves here: the answer to
 * a Taobao (TOP) authorization.
 */
public interface AuthCallback {

    void onSuccess(String authCode, String resultCode);

    void onError(String errorCode, String errorMessage);
}
