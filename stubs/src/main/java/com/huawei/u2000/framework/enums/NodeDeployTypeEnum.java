/*
 * Stand-in for the host class com.huawei.u2000.framework.enums.NodeDeployTypeEnum (client framework, not available here): how the server is deployed.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.framework.enums;

public enum NodeDeployTypeEnum {
    STAND_ALONE
}
