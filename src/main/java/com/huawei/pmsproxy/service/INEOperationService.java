package com.huawei.pmsproxy.service;

import com.huawei.pmsproxy.model.TENE;

import org.snmp4j.PDU;

/**
 * 网元相关的操作服务接口<br>
 */
public interface INEOperationService {

    /**
     * 创建网元连接<br>
     * 
     * @param ne 网元实体
     * @return 错误码
     */
    int createConect(TENE ne);

    /**
     * 关闭网元连接<br>
     * 
     * @param ne 网元实体
     * @return 错误码
     */
    int closeConnect(TENE ne);

    /**
     * 保持网元链接<br>
     *
     * @param ne 网元实例
     * @return 错误码
     */
    int refreshConnect(TENE ne);

    /**
     * 登录网元<br>
     * 
     * @param ne 网元实体
     * @return 错误码
     */
    int loginNe(TENE ne);

    /**
     * 退出网元<br>
     * 
     * @param neId 网元ID
     * @return 错误码
     */
    int logoutNe(int neId);

    /**
     * 检查网元是否登录<br>
     * 
     * @param ne 网元实体
     * @return 是否登录
     */
    boolean isLogin(TENE ne);

    /**
     * 发送SNMP指令<br>
     *
     * @param networkElementAddr 网元连接的IP地址
     * @param pdu PDU
     * @param netElementPort 网元侦听端口
     * @param community Community
     * @return SNMP PDU
     */
    PDU sendSnmpCmd(int networkElementAddr, PDU pdu, int netElementPort, String community);

}
