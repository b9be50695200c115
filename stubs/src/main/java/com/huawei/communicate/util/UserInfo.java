/*
 * Stand-in for the host's signed-in user record; not part of the product.
 */
package com.huawei.communicate.util;

public class UserInfo {
    private final int userID;

    public UserInfo(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }
}
