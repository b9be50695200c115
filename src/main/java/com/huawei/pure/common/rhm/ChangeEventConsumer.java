/*
 * RhmMessageManager runs receive on a single-thread pool; handler takes message bodies along with
 * an acknowledgement list and may throw CommException.
 */
package com.huawei.pure.common.rhm;

import com.huawei.pure.common.rhm.msg.MessageBody;
import com.huawei.pure.sdk.exception.CommException;

import java.util.List;
import java.util.Map;

public interface ChangeEventConsumer {
    void receive();

    void handler(List<MessageBody> brokerMessage, List<Map<String, String>> ackMsgList) throws CommException;
}
