/*
 * Wraps one change notification as the body of a change message; the body stays null until it is
 * set.
 */
package com.huawei.pure.common.rhm.msg;

/**
 * 变更消息, 消息体为一条变更通知
 */
public class MessageBody {
    private Notification body;

    public Notification getBody() {
        return body;
    }

    public void setBody(Notification body) {
        this.body = body;
    }
}
