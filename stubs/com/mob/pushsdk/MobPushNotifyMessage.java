package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Stand-in for MobPush's MobPushNotifyMessage (com.mob.pushsdk), which no registry serves here: a message shown
 * as a notification; its extras travel with it to the app when the notification is opened.
 */
public class MobPushNotifyMessage implements Serializable {

    private String messageId;
    private String title;
    private String content;
    private long timestamp;
    private HashMap<String, String> extrasMap = new HashMap<>();

    public MobPushNotifyMessage(String messageId, String title, String content, HashMap<String, String> extrasMap) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.timestamp = System.currentTimeMillis();
        if (extrasMap != null) {
            this.extrasMap = extrasMap;
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
