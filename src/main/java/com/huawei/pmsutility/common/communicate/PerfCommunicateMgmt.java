/*
 * Wraps the network-element proxy service in a singleton that builds message headers, sends
 * synchronous, asynchronous and handshake requests, registers listeners and decodes ASN.1 replies.
 * initializeComm must run first: it stores the proxy service in commService, and most send and
 * listener methods throw PerfException code 1 while that field is null. Each send turns the
 * MSGHead into an MSGInfo, passes its timeout in a one-element array, and maps the proxy's integer
 * return code to a PerfException carrying a resource string. The timeouts come from resource
 * strings read when the instance is built. As an IMsgService, sendMessage routes through the
 * synchronous send path.
 */
package com.huawei.pmsutility.common.communicate;

import com.huawei.cmf.slipwindow.face.IMsgService;
import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.huawei.dfw.proxy.ProxyFactory;
import com.huawei.dfw.proxy.iface.INEProxyService;
import com.huawei.dfw.proxy.iface.MSGInfo;
import com.huawei.pms.asndecoder.FStruDecoderFixUTC;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.ProcessInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.communicate.MSGListener;
import com.swimap.iview.communicate.MSGSyncReceiver;
import com.swimap.iview.util.DebugTracer;

import net.commustru.fstru.FStruct;

/**
 * <Communication Manager class>
 * Class for communication between Client and Server.
 * Interacts with the communication component
 */

public class PerfCommunicateMgmt implements IPerfCommunicateMagmt, IMsgService
{

    /** Communication enablers service. */
    private INEProxyService commService =  null;

    /** Instance variable. */
    private static volatile PerfCommunicateMgmt instance = null;
    
    /** DEFAULT_ERROR_CODE. */
    public static final int DEFAULT_ERROR_CODE = 8;
  
    /**
     * private constructor to restrict instatiation.
     */
    private PerfCommunicateMgmt()
    {
        // Instance field initializers run before this body, so TIMEOUTPERIOD and HANDSHAKETIMEOUT
        // already hold their resource strings here even though they are declared further down the
        // class.
        try
        {
            intTIMES = Integer.parseInt(TIMEOUTPERIOD);
            intHANDTIME = Integer.parseInt(HANDSHAKETIMEOUT);
        }
        catch (NumberFormatException nfe)
        {
            // If either parse fails, both values are reset. A valid TimeOutPeriod with a bad
            // HandShakeTimeOut therefore still ends with intTIMES 300000 and intHANDTIME 25000.
            DebugTracer.trace(nfe);
            intHANDTIME = 25000;
            intTIMES = 300000;
        }
        
    }

    /**
     * Instance getter method.
     * @return PerfCommunicateMgmt instance
     */
    public static PerfCommunicateMgmt getInstance()
    {
        // The instance is built on the first call and reused after that.
        if (instance == null)
        {
            instance = new PerfCommunicateMgmt();
        }

        return instance;
    }

    /**
     * {@inheritDoc}
     */
    public void initializeComm() throws PerfException
    {
            try
            {
                // If the lookup throws, commService keeps its previous value (null on first use)
                // and the failure reaches the caller as code 2, with only the trace keeping the
                // cause.
                commService = ProxyFactory.getInstance().getNEProxy();
            }
            catch (Exception exception)
            {
                DebugTracer.trace(exception);
                throw new PerfException(2, PerfResourceMgr.getInstance()
                        .getResString("NotGettingCommService"));
            }

    }


    /**
     * {@inheritDoc}
     */
    public MSGHead getMSGHead(char cmdCode, char serverProcessId,
            byte serverModuleId)
    {
        // Sets only the command code, receiver module, receiver proc id and message type 6; the
        // proc handle and sender fields are not set here.
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        head.receiverModule = serverModuleId;
        head.receiverProcID = serverProcessId;
        head.msgType = 6;
        return head;
    }
    
    /**
     * Same as the char overload, but takes the command code as an int, which is the form
     * sendMessage passes.
     */
    public MSGHead getMSGHead(int cmdCode, char serverProcessId, byte serverModuleId)
    {
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        head.receiverModule = serverModuleId;
        head.receiverProcID = serverProcessId;
        head.msgType = 6;
        return head;
    }
    
    public MSGHead getMSGHead(int cmdCode, ProcessInfo oProcess)
    {
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        head.receiverModule = oProcess.getModuleId();
        // Both casts to char keep only the low 16 bits, e.g. a proc id of 70000 becomes 4464. This
        // is the only overload that also sets receiverProcHandle.
        head.receiverProcID = (char)oProcess.getProcId();
        head.receiverProcHandle = (char)oProcess.getProcHandle();
        head.msgType = 6;
        return head;
    }
    
    public MSGInfo getMsgInfoFromMshgead(MSGHead head)
    {
        // Copies the command code, receiver module, receiver proc id, message type and proc
        // handle. No other MSGHead field reaches the proxy call.
        MSGInfo msginfo = new MSGInfo();
        msginfo.cmdCode      = head.cmdCode;
        msginfo.receiverModule   = head.receiverModule;
        msginfo.receiverProcID   = head.receiverProcID;
        msginfo.msgType      = head.msgType;
        msginfo.receiverProcHandle  = head.receiverProcHandle;
        
        return msginfo;
    }
    
    /**
     * {@inheritDoc}
     */
    public void addMessageListener(char cmdID, ILiteReceiver listener)
            throws PerfException
    {
        // Guards against use before initializeComm; a missing service is code 1, and any
        // registration failure becomes code 4 with the original exception dropped.
        if(commService == null)
        {
            throw new PerfException(
                    1,
                    PerfResourceMgr.getInstance().getResString(
                            "CommMgrServiceNotUp"));
        }
            try
            {
                commService.addMessageListener(cmdID, listener);
            }
            catch (Exception exception)
            {
                throw new PerfException(4, PerfResourceMgr.getInstance()
                        .getResString("NotAddMsgList"));
            }
    }

    /**
     * The method is used to send message asynchronously to server with
     * explicit time out value provided by the called API.
     * 
     * @param head
     *            MSGHead
     * @param data
     *            FStruct
     * @param listener
     *            MSGListener
     * @param times
     *            int
     * @throws PerfException
     *             the PerfException
     */
    public void sendAsyncMsgToDm(MSGHead head, FStruct data,
            MSGListener listener, int times) throws PerfException
    {
        // Same code 1 guard as the other senders. The call returns without waiting for a reply,
        // which goes to the listener instead.
        if(commService == null)
        {
            throw new PerfException(
                    1,
                    PerfResourceMgr.getInstance().getResString(
                            "CommMgrServiceNotUp"));
        }
            try
            {
                MSGInfo msginfo      = getMsgInfoFromMshgead(head);
                // The caller's timeout is wrapped in a one-element array; any exception from the
                // conversion or the send is rethrown as code 5.
                commService.sendAsyncMessage(msginfo, data, listener,new int[] { times} );
            }
            catch(Exception ex)
            {
                throw new PerfException(5,PerfResourceMgr.getInstance().getResString("UnableSendAsyncMsg"));
            }
    }

    
    /**
     * sendSynMsgToDmWoWaitCursor.
     * @param head msgHead
     * @param sendData FStruct
     * @param recvData FStruct
     * @throws PerfException PerfException
     */
    public void sendSynMsgToDmWoWaitCursor(MSGHead head, FStruct sendData,
            FStruct recvData) throws PerfException
    {
        // Uses the default timeout intTIMES and never shows the wait cursor, because it calls the
        // NoWaitCursor variant.
        sendSynMsgToDmNoWaitCursor(head, sendData, recvData, intTIMES);
    }
    
    

    /**
     * {@inheritDoc}
     */
    public void sendSynMsgToDm(MSGHead head, FStruct sendData, FStruct recvData)
            throws PerfException
    {
        // Delegates with the default timeout intTIMES, so the wait for the reply is bounded by the
        // TimeOutPeriod value, or 300000 if it did not parse.
        sendSynMsgToDm(head,sendData,recvData,intTIMES);
    }
    
    /**
     * {@inheritDoc}
     */
    public void sendSynMsgToDm(MSGHead head, FStruct sendData, FStruct recvData,int time)
        throws PerfException
    {
        if (commService == null)
        {
            throw new PerfException(
                    1,
                    PerfResourceMgr.getInstance().getResString(
                            "CommMgrServiceNotUp"));
        }
            try
            {
                // The trace and timestamp bracket only the send, so the cost logged on success is
                // the round trip in milliseconds.
                DebugTracer.trace(1, "UMSPerfCommunicateMgmt", "Sending cmdCode="
                                          , head.cmdCode + "");
                long currentTime = System.currentTimeMillis();
                // The wait cursor stays up for the blocking call. The finally block restores the
                // default cursor on every exit, including success, so the extra resets in the
                // catch blocks change nothing.
                PMSFrameworkUtil.setWaitCursor();
                sendSynMsg(head, sendData, recvData,time);
                
                DebugTracer.trace(1, "UMSPerfCommunicateMgmt", "Receiving cmdCode="
                        , head.cmdCode + ", Cost time is " + (System.currentTimeMillis() - currentTime)
                        + " millisconds.");
            }
            catch (PerfException ex)
            {
                // A PerfException from sendSynMsg passes through with its own code; any other
                // exception is traced and becomes code 9 with its message.
                PMSFrameworkUtil.setDefaultCursor();
                throw ex;
            }
            catch (Exception e)
            {
                PMSFrameworkUtil.setDefaultCursor();
                DebugTracer.trace(e);
                throw new PerfException(9, e.getMessage());
            }
            finally
            {
                PMSFrameworkUtil.setDefaultCursor();
            }
    }
    

    
    /**
     * Same null guard, send and error mapping as sendSynMsgToDm, but the wait cursor is never set,
     * although the default cursor is still set on exit. The receive trace sits after the try, so
     * it is logged only when the send succeeds.
     */
    public void sendSynMsgToDmNoWaitCursor(MSGHead head, FStruct sendData, FStruct recvData,int time)
        throws PerfException
    {
        if (commService == null)
        {
            throw new PerfException(
                    1,
                    PerfResourceMgr.getInstance().getResString(
                            "CommMgrServiceNotUp"));
        }
        DebugTracer.trace(1, "UMSPerfCommunicateMgmt", "Sending cmdCode="
                                  , head.cmdCode + "");
        long currentTime = System.currentTimeMillis();
        try
        {
            sendSynMsg(head, sendData, recvData,time);
        }
        catch (PerfException ex)
        {
            PMSFrameworkUtil.setDefaultCursor();
            throw ex;
        }
        catch (Exception e)
        {
            PMSFrameworkUtil.setDefaultCursor();
            DebugTracer.trace(e);
            throw new PerfException(9, e.getMessage());
        }
        finally
        {
            PMSFrameworkUtil.setDefaultCursor();
        }

        DebugTracer.trace(1, "UMSPerfCommunicateMgmt", "Receiving cmdCode="
                , head.cmdCode + ", Cost time is " + (System.currentTimeMillis() - currentTime)
                + " millisconds.");

    }
    
    /**
     * Has no commService null check of its own; both public synchronous senders check before
     * calling it.
     */
    private void sendSynMsg(MSGHead head, FStruct sendData, FStruct recvData,
            int time) throws PerfException
    {
            MSGInfo msginfo      = getMsgInfoFromMshgead(head);
            
            int ret = commService.sendMessage(msginfo, sendData, recvData,
                    new int[] { time });

            // 0 means success. -1, -2, 1, -3, 2 and DEFAULT_VALUE each throw code 8 with a
            // specific message, DEFAULT_VALUE sharing the ASN encode text of -2. Any other value
            // throws code 1074200600 with the connection-failure text. For example, ret -3 throws
            // code 8 with the RequestServercouldnotbecontacted string.
            if (ret != 0)
            {
                if (ret == -1)
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance().getResString(
                            "RequestTimedOut"));
                }
                else  if (ret == -2)
                    
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestAsnEncodeFail"));
                }
                else  if (ret == 1)
                    
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestProblemininitialising"));
                }
                else  if (ret == -3)
                    
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                       .getResString("RequestServercouldnotbecontacted"));
                }
                else  if (ret == 2)
                    
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestCurrentThreadInterrupted"));
                }
                else  if (ret == DEFAULT_VALUE)
                    
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestAsnEncodeFail"));
                }
                else  
                {
                    throw new PerfException(
                            1074200600,
                            PerfResourceMgr.getInstance().getResString(
                                    "Failedtoconnecttotheserver"));
                }
            }
         
    }
    
    /**
     * {@inheritDoc}
     */
    public void sendHandShakeMsgToDm(MSGHead head, FStruct sendData, FStruct recvData)
        throws PerfException
    {
        // Same code 1 guard as the other senders; here the resulting exception is thrown before
        // the try, so it keeps code 1.
        if (commService == null)
        {
            throw new PerfException(
                    1,
                    PerfResourceMgr.getInstance().getResString(
                            "CommMgrServiceNotUp"));
        }
        try
        {
            MSGInfo msginfo      = getMsgInfoFromMshgead(head);
            
            // Uses the handshake timeout intHANDTIME instead of intTIMES, so a dead server is
            // noticed after about 25000 by default rather than the longer data timeout.
            int ret = commService.sendMessage(msginfo, sendData, recvData,
                    new int[] { intHANDTIME });

            if (ret != 0)
            {
                // Same mapping as sendSynMsg except DEFAULT_VALUE has no case and falls to the
                // generic branch.
                if (ret == -1)
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance().getResString(
                            "RequestTimedOut"));
                }
                else if (ret == -2)
                
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestAsnEncodeFail"));
                }
                else if (ret == 1)
                
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestProblemininitialising"));
                }
                else if (ret == -3)
                
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestServercouldnotbecontacted"));
                }
                else if (ret == 2)
                
                {
                    throw new PerfException(DEFAULT_ERROR_CODE, PerfResourceMgr.getInstance()
                            .getResString("RequestCurrentThreadInterrupted"));
                }
                else
                {
                    throw new PerfException(
                            1074200600,
                            PerfResourceMgr.getInstance().getResString(
                                    "Failedtoconnecttotheserver"));
                }
            }
        }
        catch (Exception exception)
        {
            // This catch also catches the PerfExceptions thrown above, so every non-zero return
            // reaches the caller as code 9 carrying the mapped message rather than code 8.
            throw new PerfException(9,
                    exception.getMessage());
        }
        
    }
    

    /**
     * ASN.1 decoder.
     * @param destData FStruct
     * @param srcData byte[]
     * @throws PerfException PerfException
     */
    public void decodeAsn1Data(FStruct destData, byte[] srcData)
            throws PerfException
    {
        try
        {
            // The code 10 thrown here reaches the caller unchanged.
            if ((null == srcData) || (0 == srcData.length))
            {
                throw new PerfException(10,
                        PerfResourceMgr.getInstance().getResString(
                                "SrcDataIncorrect"));
            }
            // destData is filled in place from the decoder; nothing is returned.
            FStruDecoderFixUTC dec = new FStruDecoderFixUTC(srcData);
            try
            {
                destData.deserialize(dec);
            }
            catch (Exception e)
            {
                // Deserialization failures become code 12 with the decode-fail resource text; the
                // inner exception is dropped.
                throw new PerfException(12, PerfResourceMgr.getInstance()
                        .getResString("IPMS_ASN_DECODE_FAIL"));
            }
            return;
        }
        catch (PerfException pe)
        {
            // Rethrows codes 10 and 12 unchanged so the generic catch below does not rewrap them.
            throw pe;
        }
        catch (Exception e)
        {
            // Other failures, such as the decoder constructor throwing, also get code 12 but carry
            // the exception's own message.
            throw new PerfException(12, e.getMessage());
        }
    }
    
    /**communication service private attribute timeout period.**/
    private final String TIMEOUTPERIOD = PerfResourceMgr.getInstance().
                    getResString("TimeOutPeriod");
    
    /**communication service private attribute HANDSHAKE timeout period.**/
    private final String HANDSHAKETIMEOUT = PerfResourceMgr.getInstance().
        getResString("HandShakeTimeOut");
    
    /**default HANDSHAKE TIMEOUT TIME.**/
    private int intHANDTIME = 25000;
    
    /**default value for communication service private behavior.**/
    private int intTIMES = 300;
    
    /**
     * Proxy return code that sendSynMsg reports with the same ASN encode failure text as -2.
     */
    private static final int DEFAULT_VALUE = 1090605058;

    /**
     * Unlike the char overload, this skips registration silently when initializeComm has not set
     * the service, and lets exceptions from the proxy propagate.
     */
    public void addMessageListener(int cmdCode, ILiteReceiver msglistener)
    {
        if (null != commService)
        {
            commService.addMessageListener(cmdCode, msglistener);
        }
    }

    public void removeMessageListener(int cmdCode, MSGListener msglistener)
    {
        // No-op: MSGListener based listeners are not registered here.
    }
    
    /**
     * Returns 0 when the message was sent, else the error code of the failure, which is traced. The
     * send goes through sendSynMsgToDm, so it uses the default timeout, shows the wait cursor and
     * passes no reply struct. moduleId is cut to its low 8 bits, e.g. 260 becomes 4.
     */
    @Override
    public int sendMessage(int moduleId, int cmdCode, FStruct sendData, 
            MSGSyncReceiver receiver, int timeout)
    {
        try {
            sendSynMsgToDm(getMSGHead(cmdCode, '\u0bc2', (byte)moduleId), sendData, null);
        }
        catch (PerfException exp)
        {
            DebugTracer.trace(exp);
            // The exception's code becomes the return value, e.g. 1 when initializeComm has not
            // run or 9 for a wrapped unexpected error.
            return exp.getErrorCode();
        }
        
        return 0;
    }

    /**
     * Any failure, including a service not yet initialized, is traced and swallowed, so the caller
     * gets no sign that removal failed.
     */
    public void removeMessageListener(int cmdCode, ILiteReceiver msglistener)
    {
        DebugTracer.trace("removeMessageListener,Command code=" + cmdCode);
        
            try 
            {
                if(commService == null)
                {
                  throw new PerfException(
                        1,
                        PerfResourceMgr.getInstance().getResString(
                                "CommMgrServiceNotUp"));
                }
                commService.removeMessageListener(cmdCode, msglistener);
            }
            catch (Exception exception)
            {
                DebugTracer.trace(exception);
                DebugTracer.trace(1, "PerfCommunicateMgmt",
                                  "removeMessageListener()",
                                  "Exiting removeMessageListener");
            }
        }
    
}
