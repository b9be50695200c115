package com.huawei.pmsproxy.model;

import lombok.Getter;
import lombok.Setter;

/**
 * An NE that the proxy connects to and logs in to: its ids, the gateway it is reached through, the
 * account, and the login, use and idle state kept in the proxy cache.
 */
@Getter
@Setter
public class TENE implements Cloneable {
    private int devLogicID;

    private int devPhyID;

    private String devName;

    private int devProtocol;

    private boolean gateWay;

    private int devGneLogicID;

    private int devGnePhyID;

    private String devGneAddress;

    private int devPort;

    private int connectionMode;

    private String devSSLDir;

    private String devNEUser;

    private String devEncryptPassword;

    private long neVersion;

    /** 0: logged in */
    private volatile int loginStatus = 1;

    /** 0: in use by a task */
    private volatile int useStatus;

    @Setter(lombok.AccessLevel.NONE)
    private int unuseTimes;

    /**
     * One more idle pass of the clean-up timer.
     *
     * @return the idle passes in a row
     */
    public synchronized int increaseUnuseTimes() {
        return ++unuseTimes;
    }

    public synchronized void cleanUnuseTimes() {
        unuseTimes = 0;
    }

    public synchronized int getUnuseTimes() {
        return unuseTimes;
    }

    /**
     * A copy with the same values, which setters change without touching this one.
     */
    public TENE copy() {
        try {
            return (TENE) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The NE as logged, without its password.
     */
    public String getNELoginInfo() {
        return devName + "[" + devLogicID + "] via " + devGneAddress + ":" + devPort + " as " + devNEUser;
    }

    @Override
    public String toString() {
        return "TENE[" + devLogicID + "/" + devPhyID + " " + devName + ", gateway " + gateWay + ", gne "
            + devGneLogicID + "/" + devGnePhyID + " " + devGneAddress + ":" + devPort + ", mode " + connectionMode
            + ", login " + loginStatus + ", use " + useStatus + ", idle " + unuseTimes + "]";
    }
}
