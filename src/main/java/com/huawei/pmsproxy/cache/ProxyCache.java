/*
 * Keeps process-wide static caches for network element sessions: a link count per communication
 * channel, logged-in NE objects keyed by logical id, HFTP operation results, and a set of
 * connection strings that marks connections as busy. Login code registers a channel with
 * registerTECommInfo and adjusts its count with changeTeCommInfoNum. Each run of
 * cleanUnuseConnectNe advances idle counters and passes NEs that reach the keep-alive threshold to
 * close. close logs the NE out, decrements the channel count and tears the channel down by NE
 * type. isConnectInUse and removeConn form an acquire/release pair so that only one thread holds a
 * connection string at a time.
 */
package com.huawei.pmsproxy.cache;

import com.huawei.pmsproxy.common.consts.Constants;
import com.huawei.pmsproxy.model.HftpResult;
import com.huawei.pmsproxy.model.TENE;
import com.huawei.pmsproxy.service.impl.NEOperationServiceImpl;
import com.huawei.pmsproxy.util.CommonUtil;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxyCache {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProxyCache.class);
    /**
     * Count per channel: registerTECommInfo is the only method here that creates an entry (value
     * 1), changeTeCommInfoNum only changes existing entries, and unRegisterTECommInfo and
     * closeConnWhenGateWayNotLogin remove them.
     */
    private static Map<TECommInfo, Integer> neCommLinkNum = new ConcurrentHashMap<>();
    /**
     * Keyed by the NE's logical id; cleanUnuseConnectNe removes idle entries from this map before
     * it closes them.
     */
    private static Map<Integer, TENE> mapLoginNe = new ConcurrentHashMap<>();

    /**
     * Only the keys are read in this class, by neUsedByHftp, to spot devices with an HFTP
     * operation still running.
     */
    private static Map<HftpResult, Integer> hftpOperResults = new ConcurrentHashMap<>();

    // 用于保证同一连接同时只有一个线程在使用
    private static Set<String> connList = new HashSet<>();
    // 获取标志有效连接连接时间
    private static final long GET_CONN_STATUS_TIME_OUT = 12000L;
    // 获取标志有效连接睡眠时间
    private static final long GET_CONN_STATUS_SLEEP_TIME = 50L;

    /**
     * computeIfPresent changes the count atomically and creates nothing for an unregistered
     * channel, so that case only logs a warning; no lower bound is applied to decrements.
     */
    public static void changeTeCommInfoNum(int neId, boolean isIncrease) {
        TECommInfo teCommInfo = TEQxCommuMgr.instance().getCommInfo(Long.valueOf(neId));
        if (null != teCommInfo) {
            Integer linkNum = neCommLinkNum.computeIfPresent(teCommInfo, (k, v) -> isIncrease ? v + 1 : v - 1);
            if (null != linkNum) {
                LOGGER.info("ChangeTeCommInfoNum of NE " + neId + " " + teCommInfo + ", and the neCommLinkNum now is "
                    + linkNum);
            } else {
                LOGGER.warn(
                    "ChangeTeCommInfoNum of NE " + neId + " " + teCommInfo + ", and the neCommLinkNum is null");
            }
        }
    }

    /**
     * 注册网关类型网元通道信息
     * 
     * @param teNE 逻辑网元
     */
    public static void registerTECommInfo(final TENE teNE) {
        TECommInfo teCommInfo = TEQxCommuMgr.instance().getCommInfo(Long.valueOf(teNE.getDevGneLogicID()));
        // putIfAbsent returns null only for the first registration, so a channel shared by several
        // NEs starts at 1, and later registrations neither reset the count nor raise it.
        if (null != teCommInfo && null == neCommLinkNum.putIfAbsent(teCommInfo, 1)) {
            LOGGER.info("registerTECommInfo NE " + teNE.getDevGneLogicID() + " with TECommInfo " + teCommInfo);
        }
    }

    /**
     * Drops every NE mapped to this channel from the login cache, closes and deletes each in the
     * comm manager, then removes the channel's count entry.
     */
    private static void unRegisterTECommInfo(TECommInfo teCommInfo) {
        LOGGER.info("unRegisterTECommInfo " + teCommInfo + " start colseConnect.");
        Map<TENEInfo, TECommInfo> neCommuInfoMap = TEQxCommuMgr.instance().getCommuInfo();
        // Matching NEs are collected first and closed in a second loop, so closeConnect and
        // deleteNEID do not run while the comm map is being iterated.
        List<TENEInfo> neInfoLst = new ArrayList<TENEInfo>();
        for (Map.Entry<TENEInfo, TECommInfo> entry : neCommuInfoMap.entrySet()) {
            TECommInfo commInfo = entry.getValue();
            if (commInfo.equals(teCommInfo)) {
                neInfoLst.add(entry.getKey());
            }
        }

        for (TENEInfo teNeInfo : neInfoLst) {
            // iNeId is a long; converting it through String gives the Integer key used by
            // mapLoginNe.
            mapLoginNe.remove(Integer.valueOf(String.valueOf(teNeInfo.iNeId)));
            TENECommMgr.getInstance()
                .closeConnect(teNeInfo.iNeId, teCommInfo.getPort(), teCommInfo.getAddress(),
                    teCommInfo.getCommType());
            TENECommMgr.getInstance().deleteNEID(teNeInfo.iNeId);
        }
        neCommLinkNum.remove(teCommInfo);
        LOGGER.info("unRegisterTECommInfo " + teCommInfo + " end colseConnect.");
    }

    /**
     * Returns 0 when the channel or its count is missing, so close treats an unregistered gateway
     * the same as one whose count has dropped to zero.
     */
    private static int getTECommInfoNum(int neId) {
        int num = 0;
        TECommInfo teCommInfo = TEQxCommuMgr.instance().getCommInfo(Long.valueOf(neId));
        if (null != neCommLinkNum && null != teCommInfo) {
            Integer linkNum = neCommLinkNum.get(teCommInfo);
            if (null != linkNum) {
                num = linkNum.intValue();
            }
        }
        return num;
    }

    /**
     * Returns true only if a cached NE has login status 0 and the same user and encrypted
     * password; on a mismatch it sets the cached status to 1 and returns false so the caller logs
     * in again.
     */
    public static boolean isLogining(TENE ne) {
        TENE neCache = mapLoginNe.get(ne.getDevLogicID());
        if (null != neCache) {
            if (neCache.getLoginStatus() == 0) {
                if (neCache.getDevNEUser().equals(ne.getDevNEUser())
                    && neCache.getDevEncryptPassword().equals(ne.getDevEncryptPassword())) {
                    return true;
                }
                LOGGER.error("The user or p**d are changed, so need a relogin!");
                neCache.setLoginStatus(1);
                return false;
            }
        }

        return false;
    }

    public static void putMapLoginNe(int neId, TENE ne) {
        mapLoginNe.put(neId, ne);
    }

    public static TENE getLoginNe(int neId) {
        return mapLoginNe.get(neId);
    }

    public static void setNeLoginStatus(int neId, int loginStatus) {
        TENE neCache = mapLoginNe.get(neId);
        if (null != neCache) {
            neCache.setLoginStatus(loginStatus);
        }
    }

    public static void removeMapLoginNe(int neId) {
        mapLoginNe.remove(neId);
    }

    /**
     * Setting UNUSEING also resets the idle counter, so cleanup counts idle runs from zero after
     * each use ends.
     */
    public static void setNeUseStatus(int neId, int useStatus) {
        TENE neCache = mapLoginNe.get(neId);
        if (null != neCache) {
            neCache.setUseStatus(useStatus);
            if (Constants.UNUSEING == useStatus) {
                neCache.cleanUnuseTimes();
            }
        }
    }

    public static void putHftpOperResults(HftpResult hftpOperResult, Integer result) {
        hftpOperResults.put(hftpOperResult, result);
    }

    /*
     * 判断指定的id是否在hftp等待断链的列表里
     */
    private static boolean neUsedByHftp(int neid) {
        // Linear scan: a device counts as busy only while one of its results is in the RUNNNING
        // state.
        Set<HftpResult> hftpResults = hftpOperResults.keySet();
        for (HftpResult hftpResult : hftpResults) {
            if (hftpResult.getiDeviceID().intValue() == neid
                && HftpResult.OPER_RESULT_ENUM.RUNNNING.equals(hftpResult.getOperResult())) {
                return true;
            }
        }
        return false;

    }

    public static void cleanUnuseConnectNe() {
        if (neCommLinkNum.isEmpty()) {
            LOGGER.info("neCommLinkNum is Empty");
        } else {
            LOGGER.info(" The neCommLinkNum Map size value is" + neCommLinkNum.size());
            neCommLinkNum.forEach((k, v) -> {
                LOGGER.info(k + " The neCommLinkNum is " + v);
            });
        }
        if (mapLoginNe.isEmpty()) {
            // 缓存没有TENE缓存就不检查了
            LOGGER.info("Not need to clean for nothing in cache");
            return;
        }
        List<TENE> toCloseDevicePools = new ArrayList<>();
        Iterator<Map.Entry<Integer, TENE>> it = mapLoginNe.entrySet().iterator();
        List<String> logInfos = new ArrayList<>(mapLoginNe.size());
        while (it.hasNext()) {
            Map.Entry<Integer, TENE> deviceSessionPoolEntry = it.next();
            TENE ne = deviceSessionPoolEntry.getValue();
            if (null == ne) {
                // 清理下无效缓存
                it.remove();
                continue;
            }
            int devLogicID = ne.getDevLogicID();
            int useStatus = ne.getUseStatus();
            boolean isUsedByHftp = neUsedByHftp(devLogicID);
            logInfos.add(String.format("%d + %d + %s + %s", devLogicID, useStatus, isUsedByHftp, ne.getUnuseTimes()));
            // Example: useStatus 1 with no running HFTP advances the counter, and the NE is closed
            // once the returned value reaches the keep-alive times; useStatus 0 or a running HFTP
            // operation resets the counter instead.
            if (useStatus != 0 && !isUsedByHftp) {
                int tmpUnuseTimes = ne.increaseUnuseTimes();
                if (tmpUnuseTimes >= CommonUtil.getKeepAliveTimes()) {
                    //加入待关闭列表，因为需要保持的是内存里加锁情况下的一致性，不能在遍历里面直接close
                    //这样会导致有代理命令进来后会没法关闭
                    it.remove();
                    toCloseDevicePools.add(ne);
                }
            } else {
                ne.cleanUnuseTimes();
            }
        }
        LOGGER.info(
            "The Checking result of cleanUnusedConnectNe is as follows (the format is DevLogicID + UseStatus + UsedByHftp + UnusedTimes): {}",
            logInfos);
        for (TENE teNe : toCloseDevicePools) {
            close(teNe);
        }
    }

    /* 清理各个缓存 */
    public static void close(TENE teNE) {
        // After logout and decrement, a gateway whose count is below 1 unregisters the whole
        // channel; a non-gateway closes its own connection, then closes the channel if only one NE
        // that is not logged in remains on it; a gateway that is still counted closes only its own
        // connection.
        LOGGER.info("ProxyCache " + teNE + ", begin to close NE.");
        int devLogicID = teNE.getDevLogicID();
        NEOperationServiceImpl.getInstance().logoutNe(devLogicID);

        changeTeCommInfoNum(devLogicID, false);
        int num = getTECommInfoNum(devLogicID);

        if (teNE.isGateWay() && num < 1) {
            TECommInfo teCommInfo = TEQxCommuMgr.instance().getCommInfo(Long.valueOf(devLogicID));
            if (null != teCommInfo) {
                unRegisterTECommInfo(teCommInfo);
            }
        } else if (!teNE.isGateWay()) {
            // The channel is looked up before closeConnect and passed on; a null here matches no
            // comm-map entry, because equals(null) is false.
            TECommInfo teCommInfo = TEQxCommuMgr.instance().getCommInfo(Long.valueOf(devLogicID));
            NEOperationServiceImpl.getInstance().closeConnect(teNE);
            closeConnWhenGateWayNotLogin(teCommInfo);
        } else {
            NEOperationServiceImpl.getInstance().closeConnect(teNE);
        }
        LOGGER.info("ProxyCache " + teNE + ", end close NE.");
    }

    /*
     * 此方法保证了同一个connect的状态，同一时刻只有一个线程能修改
     */
    public static void removeConn(final String connStr) {
        // Null and empty strings are ignored here and rejected by isConnectInUse, so they never
        // enter connList.
        if (null == connStr || connStr.isEmpty()) {
            return;
        }

        // Every access to connList synchronizes on the set itself, because HashSet is not
        // thread-safe.
        synchronized (connList) {
            if (connList.contains(connStr)) {
                LOGGER.info("Remove the connection {}", connStr);
                connList.remove(connStr);
            }
        }

    }

    /*
     * 一旦此方法获取到标志有效连接，这个标志有效连接将被其他线程忙等待到释放标志有效连接
     */
    public static boolean isConnectInUse(final String connStr) {
        // Polls every 50 ms for up to 12 s; it returns false once it has added connStr, after
        // which the caller holds the connection and must release it with removeConn, and it
        // returns true on timeout. Example: if another thread holds the string for 200 ms, about
        // four sleeps pass before this one acquires it.
        long beginTime = System.currentTimeMillis();

        boolean isUseingConn = true;

        if (null == connStr || connStr.isEmpty()) {
            return false;
        }

        /* 忙等待到超时时间 */
        while (System.currentTimeMillis() - beginTime < GET_CONN_STATUS_TIME_OUT) {
            // 获取标志有效连接
            synchronized (connList) {
                if (!connList.contains(connStr)) {
                    // 如果连接状态列不包含此连接，则表示此连接没被使用，否则繼續忙等待
                    connList.add(connStr);
                    isUseingConn = false;
                    break;
                }
            }

            // 注意没有执行notify，所以整个过程采用的是忙等待，尽可能快的获取链接状态
            try {
                TimeUnit.MILLISECONDS.sleep(GET_CONN_STATUS_SLEEP_TIME);
            } catch (InterruptedException e) {
                // An interrupt is only logged; polling continues until acquisition or timeout.
                LOGGER.error("InterruptedException", e);
            }
        }

        return isUseingConn;
    }

    /**
     * 
     * 描述：<br/>
     * 主动调用断连接认证NE、连通NE以及被动次数为0但是GateWay类型的NE时断连接认证NE
     * 
     */
    private static void closeConnWhenGateWayNotLogin(TECommInfo teCommInfo) {
        // Counts the NEs still mapped to this channel; only when exactly one remains and it is
        // absent from the login cache does it close that NE's connection, delete its id and drop
        // the channel count.
        LOGGER.info("Enter closeConnWhenGateWayNotLogin, The TECommInfo: " + teCommInfo);
        Map<TENEInfo, TECommInfo> neCommuInfoMap = TEQxCommuMgr.instance().getCommuInfo();
        List<TENEInfo> neInfoLst = new ArrayList<TENEInfo>();
        for (Map.Entry<TENEInfo, TECommInfo> entry : neCommuInfoMap.entrySet()) {
            TECommInfo commInfo = entry.getValue();
            if (commInfo.equals(teCommInfo)) {
                neInfoLst.add(entry.getKey());
            }
        }

        LOGGER.info("The neInfoLst size value is " + neInfoLst.size());
        /* 通道上只剩一个未登录的网元时关闭该通道 */
        if (1 == neInfoLst.size()
            && !mapLoginNe.containsKey(Integer.valueOf(String.valueOf(neInfoLst.get(0).iNeId)))) {
            TENEInfo lastNeInfo = neInfoLst.get(0);

            long iNeId = lastNeInfo.iNeId;

            LOGGER.info("start close TeCommInfo,the Ne :" + iNeId);
            TENECommMgr.getInstance()
                .closeConnect(iNeId, teCommInfo.getPort(), teCommInfo.getAddress(),
                    teCommInfo.getCommType());
            TENECommMgr.getInstance().deleteNEID(iNeId);
            // 清理nelinkNum缓存
            neCommLinkNum.remove(teCommInfo);
            LOGGER.info("end close teCommInfo");
        }
        LOGGER.info("End closeConnWhenGateWayNotLogin.");
    }

}
