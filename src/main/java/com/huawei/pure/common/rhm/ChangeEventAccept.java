/*
 * Contract for fetching a batch of change events and acknowledging handled messages.
 */
package com.huawei.pure.common.rhm;

import java.util.List;
import java.util.Map;

public interface ChangeEventAccept {
    List<ChangeEvent> accept();

    void ackNotification(List<Map<String, String>> ackMsgList);
}
