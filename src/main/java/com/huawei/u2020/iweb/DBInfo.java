/*
 * Holds one database's user, password, host and port; the password is kept as a char array and
 * copied on the way in and on the way out.
 */
package com.huawei.u2020.iweb;

import java.util.Arrays;

public class DBInfo {
    private String user;
    private char[] passwd;
    private String accessHost;
    private int accessPort;

    public String getUser() {
        return user;
    }

    /**
     * Returns a fresh copy, or an empty array when no password is set, so a caller can wipe the
     * result without touching the stored value.
     */
    public char[] getPasswd() {
        if (passwd == null) {
            return new char[0];
        }
        return Arrays.copyOf(passwd, passwd.length);
    }

    public int getAccessPort() {
        return accessPort;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Keeps a copy and then overwrites the caller's array with spaces, so that array no longer
     * holds the password after the call.
     */
    public void setPasswd(char[] passwd) {
        this.passwd = Arrays.copyOf(passwd, passwd.length);
        for (int i = 0; i < passwd.length; i++) {
            passwd[i] = ' ';
        }
    }

    public void setAccessPort(int accessPort) {
        this.accessPort = accessPort;
    }

    public String getAccessHost() {
        return accessHost;
    }

    public void setAccessHost(String accessHost) {
        this.accessHost = accessHost;
    }
}
