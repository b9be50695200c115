package com.huawei.u2020.future;

import javax.servlet.http.Cookie;

/**
 * iWeb网站请求上下文
 */
public class IwebHttpContext {
    /**
     * UMG认证用参数
     */
    private String bspSession;

    /**
     * 访问用户id
     */
    private String userId;

    /**
     * 访问cookie信息
     */
    private Cookie [] cookies;

    private String iwebRequestKey;

    /**
     * 获得UMG认证会话id
     * @return UMG认证会话id
     */
    public String getBspSession() {
        return bspSession;
    }

    /**
     * 获得访问用户id
     * @return 访问用户id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获得用户的cookie信息
     * @return 用户的cookie信息
     */
    public Cookie[] getCookies() {
        return cookies;
    }

    public String getIwebRequestKey() {
        return iwebRequestKey;
    }

    /**
     * 设置UMG专用会话ID
     * @param bspSession 参数说明
     */
    public void setBspSession(String bspSession) {
        this.bspSession = bspSession;
    }

    /**
     * 设置用户id
     * @param userId 参数说明
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 设置cookie
     * @param cookies 参数说明
     */
    public void setCookies(Cookie[] cookies) {
        this.cookies = cookies;
    }

    public void setIwebRequestKey(String iwebRequestKey) {
        this.iwebRequestKey = iwebRequestKey;
    }
}
