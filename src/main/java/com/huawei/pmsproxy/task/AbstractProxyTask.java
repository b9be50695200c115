/*
 * Brings a network element (NE) to a connected, logged-in state and provides the shared request
 * helpers that concrete proxy tasks extend. ensureNeLogin reads the NE from ProxyCache and asks
 * the NE operation service whether the session is still alive. If there is no live session, it
 * queries the NE record over the message proxy, converts it with transferAsnToTENE, and connects
 * and logs in. A gateway-address-plus-port key in ProxyCache keeps two threads from working the
 * same connection at once. All state lives in the static ProxyCache and the NEOperationServiceImpl
 * singleton, so tasks running on different threads share it.
 */
package com.huawei.pmsproxy.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDeviceProperties;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLst;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnGetCommunicationsParaReq;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnGetCommunicationsParaRsp;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.framework.message.U2AMessageProxyService;
import com.huawei.pmsproxy.model.TENE;
import com.huawei.pmsproxy.model.TENEResult;
import com.huawei.pmsproxy.service.INEOperationService;
import com.huawei.pmsproxy.service.impl.NEOperationServiceImpl;
import com.huawei.pmsproxy.util.CommonUtil;
import com.huawei.pmsproxy.util.EncryptUtil;
import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.util.ArrayList;
import java.util.List;

import net.commustru.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses implement executeTask for one request and response ASN type pair and reuse the
 * helpers, which keep no state in the task object itself.
 */
public abstract class AbstractProxyTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractProxyTask.class);
    
    public abstract void executeTask(ReqAsnType req, RspAsnType rspAsn, Task task);
    
    /**
     * The elapsed time is logged in the finally block, so it is logged even when executeTask
     * throws; the exception still propagates to the caller.
     */
    public void executeTaskWithTime(ReqAsnType req, RspAsnType rspAsn, Task task)
    {
        long beginTime = System.currentTimeMillis();
        
        try {

            executeTask(req, rspAsn, task);
        }
        finally{
        if (LOGGER.isInfoEnabled()) {
            
            LOGGER.info("Cost time is {} million seconds",(System.currentTimeMillis()-beginTime));
        }
        
        }
        
    }
    /**
     * ensure the ne is connected and login
     * 
     * @param devLogicId
     * @return
     */
    public TENEResult ensureNeLogin(int devLogicId){
        
        // A cached NE with login status 0 is only re-checked with isLogin. A missing NE, or one
        // with any other status, goes straight to a fresh query and login.
        TENEResult result = new TENEResult();
        TENE teNE = ProxyCache.getLoginNe(devLogicId);
        boolean needLogin = false;
        NEOperationServiceImpl neOperation = NEOperationServiceImpl.getInstance();
        //在缓存中获取的被采设备，如果存在，且 登陆状态为0,需要 判断采集通道是否失效，从而重连登录。
        if (null != teNE && 0 == teNE.getLoginStatus())
        {
        	// The busy key is the gateway address with the port appended as plain text, so "host"
        	// and 8080 give "host8080". tryConnect builds the same key.
        	String connInfoStr = teNE.getDevGneAddress() + teNE.getDevPort();
        	if (ProxyCache.isConnectInUse(connInfoStr))
        	{
        		LOGGER.error("Other threads useing the connection.");
                // The same 100000 code is returned when the connection is busy and when the NE
                // lookup fails, so callers cannot tell the two apart.
                result.setErrorCode(100000);
                return result;
        	}
        	
        	// removeConn runs in the finally block for the same key whether isLogin returns or
        	// throws.
        	try {
        		needLogin = !neOperation.isLogin(teNE);// 是否需要重新登陆
			} finally {
				ProxyCache.removeConn(connInfoStr);
			}
        }else {
            needLogin = true;
            LOGGER.info("The NE {} in cache is NOT or abnormal, so need a login", devLogicId);
        }
        
        LOGGER.info("The needLogin after isLogin check for NE {} is {}", devLogicId, needLogin);
        if (needLogin) {
            // Status 1 is written to the cache before the query and connect. A concurrent reader
            // of this NE therefore sees status 1 and will not accept the stale entry.
            ProxyCache.setNeLoginStatus(devLogicId, 1);
            List<TENE> resultTENEList = new ArrayList<TENE>();
            // Only the first converted record is used. An empty list, which happens for device ID
            // 0, a send failure or a null error field, ends the call with 100000.
            queryTENEListByNeID(devLogicId, resultTENEList);
            if (resultTENEList.isEmpty() || null == resultTENEList.get(0)) {
                LOGGER.error("Fail to get the NE info for device {}", devLogicId);
                // ne not exist or get NE info failed
                result.setErrorCode(100000);
                return result;
            }
            
            teNE = resultTENEList.get(0);
            
            // 1. Check to see whether someone is connecting
            tryConnect(devLogicId, teNE, result);
            // tryConnect writes its error into the shared result instead of returning a new
            // object, so the check reads result.
            if(result.getErrorCode() != 0)
            {
            	return result;
            }
        }else{
            LOGGER.info("The NE {} is already logined.", devLogicId);
        }
        // On success the result holds error code 0 and either the still-logged-in cached NE or the
        // freshly queried one.
        result.setErrorCode(0);
        result.setTeNE(teNE);
        return result;
    }
    
	/**
	 * It returns busy (100000) when another thread holds the address-plus-port key. Otherwise it
	 * passes the connectAndLogin code into result, leaving the error code untouched when that code
	 * is 0. The key is removed in finally after every connect attempt.
	 */
	private TENEResult tryConnect(int devLogicId, TENE teNE,TENEResult result) {
		
		LOGGER.info("Try connect NE {}", devLogicId);
		String connInfoStr = teNE.getDevGneAddress() + teNE.getDevPort();
		if (!ProxyCache.isConnectInUse(connInfoStr)){
			try {
				int resultCode = connectAndLogin(teNE);
				if (0 == resultCode)
	            {
	                // connect and login success
	                return result;
	            }else {
	            	LOGGER.error("Fail to connect to NE {} and the error code is {}", devLogicId,
	                        resultCode);
	                result.setErrorCode(resultCode);
	                return result;
				}
			} finally {
				ProxyCache.removeConn(connInfoStr);
			}
		}else {
			// other threads are connecting, so just return busy.
			LOGGER.error("Other threads useing the connection.");
            result.setErrorCode(100000);
            return result;
		}
	}
	   /**
     * connect to the NE and login
     * 
     * @param teNE 需要连接的设备信息
     * @return Integer 调用结果
     */
	public int connectAndLogin(TENE teNE) {
		int resultCode = 0; // success
		INEOperationService neOperation = NEOperationServiceImpl.getInstance();
		// A non-zero code from createConect is returned as-is. A login failure returns the login
		// code instead, and 0 means both steps succeeded.
		int conResult = neOperation.createConect(teNE);
		if (0 != conResult) {
			resultCode = conResult;
			// Only a failed connect marks the NE with status 1, both on the object and in the
			// cache. A failed login leaves the status as the login call set it.
			teNE.setLoginStatus(1);
			ProxyCache.setNeLoginStatus(teNE.getDevLogicID(),
					1);
			LOGGER.info("Create connect failed: {}", conResult);
			return resultCode;
		}else { // success
		
			// 等待1秒钟，等待连接被确定下来。
			this.waitUntilPortOpen(teNE, 1);
			// 网元连接成功后登录
			int loginResult = neOperation.loginNe(teNE);
			// The login attempt runs after the port wait below, which pauses at most one second
			// when the port is not yet in APPLYEND state.
			if (0 != loginResult) {
				
				LOGGER.info("Login NE failed with error code {}. TENE is {}", loginResult,
				        teNE.getNELoginInfo());
				resultCode = loginResult;
			}
		}

		return resultCode;
    }
	
	/**
	 * timeOut is in seconds. The method returns at once when the NE has no communication info or
	 * its port is already APPLYEND, and otherwise sleeps the full period without re-checking.
	 */
	private void waitUntilPortOpen(TENE teNE, int timeOut)
	{
		long waitTime = 1000L;
		TENEInfo teNeInfo = TEQxCommuMgr.instance().getNECommuInfo(teNE.getDevLogicID());
		if(teNeInfo == null)
		{
			return;
		}
		
		TEQxCommuMgr.PORT_STATUS portStatus = TEQxCommuMgr.instance().getNeCommPortStatus(teNeInfo);
		if(portStatus == TEQxCommuMgr.PORT_STATUS.APPLYEND)
		{
			return;
		}
		
		try {
			Thread.sleep(timeOut * 1000L);
		} catch (InterruptedException e) {
			LOGGER.error("AbstractProxyTask InterruptedException:",e);
			// Restoring the interrupt flag lets code further up the stack still see the
			// interruption after the sleep is cut short.
			Thread.currentThread().interrupt();
		}
	}
    
    /**
     * get TENE info from pubfloor
     * 如果devLogicId==0，则不查询，结果列表不变
     * @param devLogicId
     * @param resultList
     */
    private void queryTENEListByNeID(Integer devLogicId, List<TENE> resultList){
        // The method only appends to resultList and never clears it. A device ID of 0 sends
        // nothing, and the list keeps whatever it held.
        if (devLogicId.intValue() == 0)
        {
            LOGGER.error("The input is invalid and return null");
            return;
        }
        QAsnGetCommunicationsParaReq req = new QAsnGetCommunicationsParaReq();
        QAsnGetCommunicationsParaRsp resp = new QAsnGetCommunicationsParaRsp();
        // 手动构造一个只含有一个元素的list
        req.nelist.add(devLogicId);
        // 查询数据 使用该方式处理，
        IProxyService proxy = U2AMessageProxyService.getMdpproxy();
        int result = -1;
        // Sends a request with a single-element NE list to the message proxy, and any non-zero
        // send result stops the method.
        result = proxy.sendMessage(11538335, devLogicId, req, resp, 10);

        if (0 != result)
        {
            LOGGER.error("Failed to get the NE info for device, for the comunication failed with errorcode {}", result);
            return;
        }
        
        QAsnErrInfoReturn errResult = resp.errResult;
        if (errResult == null)
        {
            LOGGER.error("Failed to get the NE info for device for the resp.errResult is null");
            return;
        }
        // The error code from the response is logged but does not stop the method; any device list
        // in the response is still converted.
        int errorCode = errResult.result ;
        LOGGER.info("The error code for the result from nemgr is {}", errorCode);
        List<TENE> qryResultList = new ArrayList<TENE>();
        QAsnDevicePropertiesLst rspDeviceList = resp.devCommList;
        if (null == rspDeviceList || rspDeviceList.isEmpty())
        {
            return ;
        }
        for (int j = 0; j < rspDeviceList.size(); j++)
        {
            TENE teNE = new TENE();
            QAsnDeviceProperties rspDevice = (QAsnDeviceProperties) rspDeviceList.get(j);
            // Null entries in the response are skipped, so the output can be shorter than the
            // response list.
            if (rspDevice != null)
            {
                this.transferAsnToTENE(teNE, rspDevice);
                qryResultList.add(teNE);
            }
        }
        resultList.addAll(qryResultList);
        
    }
    
    /**
     * Copies the ASN device fields onto teNE, converting numeric fields through
     * CommonUtil.intValue and text through globalString. The password is stored only in encrypted
     * form.
     */
    public void transferAsnToTENE(TENE teNE,QAsnDeviceProperties rspDevice){
        
        teNE.setDevName(CommonUtil.globalString(rspDevice.strNeName));
        teNE.setDevLogicID(CommonUtil.intValue(rspDevice.iDevID));
        teNE.setDevPhyID(CommonUtil.intValue(rspDevice.iNeID));
        teNE.setDevProtocol(CommonUtil.intValue(rspDevice.iDevProtocol));
        teNE.setGateWay(rspDevice.bIsGateway);
        teNE.setDevPort(CommonUtil.intValue(rspDevice.iIPPort));
        teNE.setDevSSLDir(CommonUtil.globalString(rspDevice.strSSLPath)); 
        // The connection mode is derived from the gateway flag, IP port and protocol together, so
        // all three must be read from the same record.
        teNE.setConnectionMode(CommonUtil.transConnType(rspDevice.bIsGateway, rspDevice.iIPPort, rspDevice.iDevProtocol));
        teNE.setDevNEUser(CommonUtil.globalString(rspDevice.strUserName));
        // get encrypted password
        teNE.setDevEncryptPassword(EncryptUtil.getEncryptFromAsnByte(rspDevice.strPassword));
        teNE.setDevGneAddress(CommonUtil.globalString(rspDevice.strGatewayIP));
        teNE.setDevGneLogicID(CommonUtil.intValue(rspDevice.iGatewayDevID));
        int gnePhyId = CommonUtil.intValue(rspDevice.iGNEPhyID);
        // A gateway physical ID of 0 or less counts as missing. It is then looked up again, which
        // may send another message and block.
        if (gnePhyId > 0)
        {
            teNE.setDevGnePhyID(gnePhyId);
        } else {
            LOGGER.warn("Cannot get gnePhyId from QAsnDeviceProperties and query again!");
            processGNEPhyId(teNE);
        }
    }
    
    /**
     * add the gnephyid for tene
     * 
     * @param teNE
     */
    private void processGNEPhyId(TENE teNE)
    {
        // Only non-gateway NEs get a gateway physical ID here; for a gateway NE the field is left
        // as it was.
        if (!teNE.isGateWay())
        {
            int gneDevID = teNE.getDevGneLogicID();
            
            TENE cacheGneTE = ProxyCache.getLoginNe(gneDevID);
            
            // if the gne is logined already
            if (null != cacheGneTE && 0 < cacheGneTE.getDevPhyID())
            {
                // The cached gateway entry is used only when its physical ID is positive;
                // otherwise the gateway record is queried by its logic ID.
                teNE.setDevGnePhyID(cacheGneTE.getDevPhyID());
            }
            else 
            {
                LOGGER.info("Query the gateway phy id for device[{}] begin", teNE.getDevLogicID());
                
                List<TENE> teGatewayNEList = new ArrayList<TENE>();
                
                // Querying the gateway converts its record through transferAsnToTENE, so this can
                // recurse one level. When nothing comes back, the gateway physical ID stays unset.
                this.queryTENEListByNeID(gneDevID, teGatewayNEList);
                
                if (!teGatewayNEList.isEmpty() && null != teGatewayNEList.get(0))
                {
                    teNE.setDevGnePhyID(teGatewayNEList.get(0).getDevPhyID());
                }
                
                LOGGER.info("Query the gateway phy id for device[{}] end", teNE.getDevLogicID());
                
            }
            
        }
    }
    
    /**
     * 构造MsgHead
     * 
     * @param receiverProcID
     * @param receiverProcHandle
     * @param receiverModule
     * @param cmdCode
     * @return
     */
    public MSGHead getMSGHead(int receiverProcID, int receiverProcHandle, int receiverModule, int cmdCode)
    {
        MSGHead msgHead = new MSGHead();
        // The values are narrowed by casts: the char fields keep the low 16 bits and
        // receiverModule keeps the low 8 bits, so 300 becomes 44 and 70000 becomes 4464.
        msgHead.receiverProcID = (char)receiverProcID;
        msgHead.receiverProcHandle = (char)receiverProcHandle;
        msgHead.receiverModule = (byte)receiverModule;
        msgHead.msgType = 6;
        msgHead.cmdCode = cmdCode;
        return msgHead;
    }
    
}
