package com.valdanix.pushlibrary.model;

import java.io.Serializable;

/**
 * What a push target reports to the app: a title, a content and the target it came from
 * (0 = JPush). Sent as the "receiverInfo" extra of the library's broadcasts.
 */
public class ReceiverInfo implements Serializable {

    private String title;
    private String content;
    private int pushTarget;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPushTarget() {
        return pushTarget;
    }

    public void setPushTarget(int pushTarget) {
        this.pushTarget = pushTarget;
    }
}
