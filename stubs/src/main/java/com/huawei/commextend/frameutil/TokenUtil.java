/*
 * Stand-in for the host's session-token lookup; not part of the product. There is no sign-in service here:
 * a token names its user by its leading digits ("<userId>" or "<userId>-<anything>"); any other token is
 * unknown (null).
 */
package com.huawei.commextend.frameutil;

import com.huawei.communicate.util.UserInfo;

public final class TokenUtil {
    private TokenUtil() {
    }

    public static UserInfo getUserInfo(String token) {
        if (token == null) {
            return null;
        }
        int end = 0;
        while (end < token.length() && end < 9 && Character.isDigit(token.charAt(end))) {
            end++;
        }
        if (end == 0 || (end < token.length() && token.charAt(end) != '-')) {
            return null;
        }
        return new UserInfo(Integer.parseInt(token.substring(0, end)));
    }
}
