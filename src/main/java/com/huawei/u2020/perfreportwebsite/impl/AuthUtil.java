/*
 * Finds the devices a caller manages by reading the user's iteID from the request context and then
 * querying the managed devices for that ID.
 */
package com.huawei.u2020.perfreportwebsite.impl;

import com.huawei.u2020.future.IwebHttpContext;

import java.util.List;

public final class AuthUtil {
    private AuthUtil() {
    }

    /**
     * 获取LNK域下用户管理设备SONEIDs<br/>
     */
    public static List<String> filterAuthDeviceForLnk(IwebHttpContext context) {
        int iteID = CommonUtil.getUserIteID(context);
        return CommonUtil.getUserManagerDevice(context, iteID);
    }
}
