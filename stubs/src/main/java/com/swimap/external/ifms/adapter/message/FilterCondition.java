/*
 * Stand-in for the host class com.swimap.external.ifms.adapter.message.FilterCondition (client framework, not available here): one extra condition of an alarm query.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.ifms.adapter.message;

public class FilterCondition {
}
