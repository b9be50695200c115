/*
 * Stand-in for the host's key kinds of its cipher service; not part of the product.
 */
package com.huawei.bsp.encrypt.cbb;

public enum KeyType {
    SHARE
}
