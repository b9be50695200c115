package com.huawei.pmsproxy.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReqList;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRsp;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRspList;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.model.TENE;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies the user name and password from each request to a copy of the cached NE and logs it in
 * with them. One response is added per request, in request order.
 */
public class DevSwitchAccountTask extends
        AbstractProxyTask<QAsnDevSwitchAccountReqList, QAsnDevSwitchAccountRspList>
{    
    private static final Logger LOGGER = LoggerFactory.getLogger(DevSwitchAccountTask.class);

    @Override
    public void executeTask(QAsnDevSwitchAccountReqList reqList, QAsnDevSwitchAccountRspList rspList,
            Task task)
    {
        LOGGER.info("Enter DevSwitchAccountTask");
        
        // A null list adds no responses, and rspList is left as given.
        if (null == reqList)
        {
            LOGGER.error("The request is invalid!");
            return;
        }
        
        int reqListSize = reqList.size();
        for (int i = 0; i < reqListSize; i++)
        {
            LOGGER.info("The request list size is " + reqListSize + ", and current process one is the " + (i + 1) + " one.");
            
            // get the request from input
            QAsnDevSwitchAccountReq req = (QAsnDevSwitchAccountReq) reqList.get(i);
            QAsnDevSwitchAccountRsp rsp = new QAsnDevSwitchAccountRsp();
            // A request missing the device id, NE id, password or user name gets code 100004, and
            // no login is attempted.
            if (null == req || null == req.iDevID || null == req.iNeID || null == req.strNePasswd || null == req.strUserName)
            {
                LOGGER.error("Cannot get the device ID from req and exist. ");
                rsp.iErrorCode = java.math.BigInteger.valueOf(100004L);
                rspList.add(rsp);
                continue;
            }
            
            // set the response
            rsp.iDevID = req.iDevID;
            rsp.iNeID = req.iNeID;
            rsp.strNeName = req.strNeName;
            // The response starts as success; only a nonzero connectAndLogin code changes it.
            rsp.bIsSwitchSucc = true;
            rsp.iErrorCode = BigInteger.valueOf(0);
            
            // 0. get the device info
            int devLogicId = req.iDevID.intValue();
            String neName = (null == req.strNeName) ? "" : new String(req.strNeName);
            TENE teNE = ProxyCache.getLoginNe(devLogicId);
            
            // 1. check if the NE is in proxy cache
            if (null == teNE)
            {
                LOGGER.error("The NE is not in proxy cache for device " + neName + "[" + devLogicId
                                + "], not need to process and exit DevSwitchAccountTask");
                rsp.iErrorCode = java.math.BigInteger.valueOf(100000L);
                rspList.add(rsp);
            }
            else
            {
                // 2. change the account info
                LOGGER.info("Need to relogin the device " + neName + "[" + devLogicId + "]");
                
                // A copy of the cached NE takes the new account, so that loginNe finds it changed
                // against the cached one and logs in with it; loginNe caches the copy.
                teNE = teNE.copy();
                teNE.setDevNEUser(new String(req.strUserName));
                // The request password is stored through the encrypted-password setter without
                // conversion.
                teNE.setDevEncryptPassword(new String(req.strNePasswd));
                teNE.setDevPhyID(req.iNeID.intValue());
                
                int errorCode = connectAndLogin(teNE);
                LOGGER.info("The error code of connectAndLogin for devId " + devLogicId + " is " + errorCode);
                
                if (0 != errorCode)
                {
                    rsp.bIsSwitchSucc = false;
                    rsp.iErrorCode = java.math.BigInteger.valueOf(errorCode);
                }
                rspList.add(rsp);
                
            }
        }
        LOGGER.info("Exit DevSwitchAccountTask with result " + rspList);
    }
}
