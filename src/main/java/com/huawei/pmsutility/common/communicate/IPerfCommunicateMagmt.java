package com.huawei.pmsutility.common.communicate;

import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.huawei.pmsutility.common.PerfException;
import com.swimap.iview.communicate.MSGHead;

import net.commustru.fstru.FStruct;

/**
 * Interface class for communication between Manager and Server.
 * 
 * 
 */
public interface IPerfCommunicateMagmt
{
    /**Method to Initialize the communication manager.
     * @throws PerfException 
     */
    void initializeComm() throws PerfException;

    /**Method to get MSG Head object from cmdcode, receiver module & receiver Process ID.
     * @param cmdCode command code
     * @param serverProcID receivr process id
     * @param serverModuleID receiver module id
     * @return MSGHead object
     */
    MSGHead getMSGHead(char cmdCode, char serverProcID, byte serverModuleID);

    /**
     * Method to add message listener to the communication
     * manager for receiving the asynchronous messages.
     * @param cmdID The command code for which listener will be activated
     * @param listener The listener to add
     * @throws PerfException
     */
    void addMessageListener(char cmdID, ILiteReceiver listener)
            throws PerfException;

    /**
     * Method for sending data to the UM server using communication Manager.
     * 
     * @param head
     *            The MS Header information
     * @param sendData
     *            The data which has to be sent
     * @param recvData
     *            The data which has to be got back
     * @throws PerfException
     */
    void sendSynMsgToDm(MSGHead head, FStruct sendData, FStruct recvData)
            throws PerfException;

    /**
     * Method for sending data to the Perf Management server using communication Manager.
     * 
     * @param head
     *            The MS Header information
     * @param sendData
     *            The data which has to be sent
     * @param recvData
     *            The data which has to be got back
     * @param time
     *            Timeout period
     * @throws PerfException
     */
    void sendSynMsgToDm(MSGHead head, FStruct sendData, FStruct recvData, int time)
            throws PerfException;

    /**
     * Method for sending data to the Perf Management server using communication Manager.
     * 
     * @param head
     *            The MS Header information
     * @param sendData
     *            The data which has to be sent
     * @param recvData
     *            The data which has to be got back
     * @throws PerfException
     */
    void sendHandShakeMsgToDm(MSGHead head, FStruct sendData,
            FStruct recvData) throws PerfException;

    /**
     * This method is used to decode ASN1 data to fstruct PERF_ASN1_Data.
     * @param destData The fstruct in which data is to be stored
     * @param srcData The source ASN1 data 
     * @throws PerfException the PerfException
     */
    void decodeAsn1Data(FStruct destData, byte[] srcData) throws PerfException;

}
