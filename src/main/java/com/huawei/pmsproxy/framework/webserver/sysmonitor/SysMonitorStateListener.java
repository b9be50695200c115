/*
 * Handles the start and stop commands sent by the system monitor. A start command is answered with
 * an empty response built from the request header, a stop command ends the JVM, and any other
 * command is logged as an error.
 */
package com.huawei.pmsproxy.framework.webserver.sysmonitor;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysMonitorStateListener implements ILiteReceiver {

    private static final Logger logger = LoggerFactory.getLogger(SysMonitorStateListener.class);

    @Override
    public boolean receiveMessage(MSGPacketExt msg) {
        int cmdCode = msg.getCmdCode();
        logger.info("receive message from sysmonitor,cmdCode = " + cmdCode);
            /* 启动命令：回复响应**/
        if (U2ACommunicator.START_PROCESS_CMD == cmdCode) {
            MsgProxy.getProxyService(U2ACommunicator.INSTANCE.getProcessInfo())
                .sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), null);
        } else if (U2ACommunicator.STOP_PROCESS_CMD == cmdCode) {
            /* 杀掉自己**/
            System.exit(0);
        } else {
            logger.error("The Cmd not found, cmdCode=" + cmdCode);
        }

        // The message counts as handled for every command code, known or not.
        return true;
    }

    @Override
    public void timeout(int cmdCode, Character cmdHandle) {

    }
}
