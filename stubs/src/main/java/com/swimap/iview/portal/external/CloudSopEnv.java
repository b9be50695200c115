/*
 * Stand-in for the host class com.swimap.iview.portal.external.CloudSopEnv (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.portal.external;

public class CloudSopEnv {
}
