/*
 * The two kinds of group node; GroupUtil encodes FOLDER as 0 and GROUP as 1.
 */
package com.huawei.pmsutility.group.model;

public enum GroupType {
    FOLDER,
    GROUP
}
