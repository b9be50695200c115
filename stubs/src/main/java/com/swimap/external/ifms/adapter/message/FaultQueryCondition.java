/*
 * Stand-in for the host class com.swimap.external.ifms.adapter.message.FaultQueryCondition (client framework, not available here): the conditions of an alarm query.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.ifms.adapter.message;

public interface FaultQueryCondition {
    FilterCondition[] getExtensionCondtion();

    AlarmGenerateTimeRange getGenerateTimeRange();

    String[] getPara();

    void setPara(String[] para);

    String[] getFDNList();

    long getAlarmTimeLess();

    boolean[] getSeverity();
}
