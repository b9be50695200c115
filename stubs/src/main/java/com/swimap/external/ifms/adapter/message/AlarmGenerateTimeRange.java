/*
 * Stand-in for the host class com.swimap.external.ifms.adapter.message.AlarmGenerateTimeRange (client framework, not available here): the time range of an alarm query.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.ifms.adapter.message;

public class AlarmGenerateTimeRange {
}
