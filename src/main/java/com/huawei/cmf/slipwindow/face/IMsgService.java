/*
 * Defines the messaging calls the slip window relies on: sending a request message, and adding or
 * removing listeners by message id, with removal overloaded for two receiver types.
 */
package com.huawei.cmf.slipwindow.face;

import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.swimap.iview.communicate.MSGListener;
import com.swimap.iview.communicate.MSGSyncReceiver;

import net.commustru.fstru.FStruct;

/**
 * This Class is the a slipwindow's message interface class.
 * 
 */
public interface IMsgService {

    /**
     * Sends msgData for a task and message id, with a sync receiver and a timeout; the meaning of
     * the returned int is left to the implementation.
     */
    public int sendMessage(int nTaskID, int msgID, FStruct msgData, MSGSyncReceiver receiver, int nTimeout);

    public void addMessageListener(int msgID, ILiteReceiver receiver);

    public void removeMessageListener(int msgID, MSGListener receiver);

    public void removeMessageListener(int msgID, ILiteReceiver receiver);

}
