package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Stand-in for MobPush's MobPushCustomMessage (com.mob.pushsdk), which no registry serves here: a pass-through
 * message for the app (no notification).
 */
public class MobPushCustomMessage implements Serializable {

    private String messageId;
    private String content;
    private long timestamp;
    private HashMap<String, String> extrasMap = new HashMap<>();

    public MobPushCustomMessage() {
    }

    public MobPushCustomMessage(String messageId, String content, HashMap<String, String> extrasMap) {
        this.messageId = messageId;
        this.content = content;
        this.timestamp = System.currentTimeMillis();
        if (extrasMap != null) {
            this.extrasMap = extrasMap;
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }
}
