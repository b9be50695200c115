/*
 * Applies changed device properties to NEs that the proxy already has cached and connected. For
 * each record it compares the new properties with the cached NE and takes one action. It either
 * closes the connection, refreshes it for a new gateway address or port, reconnects and logs in
 * through a new gateway, or leaves it alone. Records with no cached NE are skipped. The connect
 * and conversion helpers come from AbstractProxyTask, and the connections are closed through
 * ProxyCache.
 */
package com.huawei.pmsproxy.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDeviceProperties;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLst;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.common.consts.Constants;
import com.huawei.pmsproxy.model.TENE;
import com.huawei.pmsproxy.service.impl.NEOperationServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewaySwitchInfoTask extends
        AbstractProxyTask<QAsnDevicePropertiesLst, QAsnErrInfoReturn>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(GatewaySwitchInfoTask.class);
    
    @Override
    public void executeTask(QAsnDevicePropertiesLst req, QAsnErrInfoReturn rsp, Task task)
    {
        // get all device and reset those informations
        int reqSize = req.size();
        LOGGER.info("Enter GatewaySwitchInfoTask with size " + reqSize);

        NEOperationServiceImpl neOperationService = NEOperationServiceImpl.getInstance();
        
        for (int i = 0; i < reqSize; i++)
        {
            // Null entries in the request list are skipped silently. Each remaining entry is
            // handled on its own, so one NE's outcome does not affect the next.
            QAsnDeviceProperties deviceProp = (QAsnDeviceProperties) req.get(i);
            
            // get the old TeNE to check the connection Info
            if (null != deviceProp)
            {
                int devLogicId = deviceProp.iDevID.intValue();
                TENE oldTENE = ProxyCache.getLoginNe(devLogicId);
                
                // Only NEs the proxy already has in its cache are updated. An NE that is not
                // cached is not connected here.
                if (null == oldTENE)
                {
                    LOGGER.error("The NE is not in proxy cache for devId " + devLogicId
                                + ", jump and process the next one");
                    continue;
                }
                
                // The boolean returned by handleNETask is true only when nothing changed.
                handleNETask(devLogicId, oldTENE, deviceProp, neOperationService);
                
            }
            
        }
        LOGGER.info("Exit GatewaySwitchInfoTask");
    }
    
    /**
     * Checks are ordered so the first matching case wins. These are: no longer collected, then
     * changed credentials, then a missing gateway ID, then a changed gateway address or port, then
     * a changed gateway. The ID case pairs are compared before the address fields.
     */
    private boolean handleNETask(int devLogicId, TENE oldTENE, QAsnDeviceProperties deviceProp, NEOperationServiceImpl neOperationService)
    {
        boolean needContinue = false;
        
        // 1. new devProp is not available for collection, disconnect the old one
        if (!isNeedCollect(deviceProp))
        {
            LOGGER.info("Begin to disconnect NE " + devLogicId
                        + " for now not need to collect by proxy.");
            
            ProxyCache.close(oldTENE);
            
            LOGGER.info("End to disconnect NE " + devLogicId
                    + " for now not need to collect by proxy.");
        }
        else
        {
            // transferAsnToTENE may query the gateway's physical ID when the record carries none,
            // so building newTENE can block on messaging.
            TENE newTENE = new TENE();
            
            // 2. transfer ASN to tene to get user name and password
            transferAsnToTENE(newTENE, deviceProp);
            
            // The old and new gateway logic and physical IDs are captured together because the
            // later branches need both pairs.
            int oldGneLogicID = oldTENE.getDevGneLogicID();
            int oldGnePhyID = oldTENE.getDevGnePhyID();
            
            int newGneLogicID = newTENE.getDevGneLogicID();
            int newGnePhyID = newTENE.getDevGnePhyID();
            
            // 3. the username or password change, disconnect the old one
            if (!oldTENE.getDevNEUser().equals(newTENE.getDevNEUser())
                    || !oldTENE.getDevEncryptPassword().equals(
                            newTENE.getDevEncryptPassword()))
            {
                LOGGER.info("Begin to disconnect NE " + devLogicId
                        + " for username or p**d change.");
                
                ProxyCache.close(oldTENE);
                
                LOGGER.info("End to disconnect NE " + devLogicId
                        + " for username or p**d change.");
            }
            // 4.the gne ip or port changed or gne or gnephy change
            else
            {   
                // 5. the gne connection info is not there, just close the connection
                if (0 >= newGneLogicID || 0 >= newGnePhyID)
                {
                    // A gateway logic or physical ID of 0 or less means the new record names no
                    // usable gateway, so the connection is only closed.
                    LOGGER.info("Begin to disconnect NE " + devLogicId
                            + " for GNE ID is not there.");
                    
                    ProxyCache.close(oldTENE);
                    
                    LOGGER.info("End to disconnect NE " + devLogicId
                            + " for GNE ID is not there.");
                }
                else 
                {
                    // 6. the gneId not changed
                    if (oldGneLogicID == newGneLogicID && oldGnePhyID == newGnePhyID)
                    {
                        // 7. the GNE IP or port changed, need to refresh connect
                        if (!oldTENE.getDevGneAddress().equals(newTENE.getDevGneAddress()) 
                            || oldTENE.getDevPort() != newTENE.getDevPort())
                        {
                            // Same gateway IDs but a different address or port: the connection is
                            // refreshed in place from newTENE. Only a non-zero refresh result
                            // closes the old NE.
                            LOGGER.info("Begin to refresh connect for NE " + devLogicId
                                        + " for gateway NE IP or port change.");
                            
                            int result = neOperationService.refreshConnect(newTENE);
                            if (0 != result)
                            {
                                LOGGER.error("End to refresh connect for NE " + devLogicId
                                        + ", the refresh failed and close the NE");
                                ProxyCache.close(oldTENE);
                                
                            }
                            
                            LOGGER.info("End to refresh connect for NE " + devLogicId
                                    + " for gateway NE IP or port change.");
                        }
                        else 
                        {
                            LOGGER.info("Not need to process and continue");
                            // Matching credentials, gateway IDs, address and port leave the
                            // connection untouched.
                            needContinue = true;
                        }
                    }
                    // the devId or phyId changed and need reconnect to relogin and reconnect
                    else 
                    {
                        LOGGER.info("Begin to reconnect NE " + devLogicId
                                + " for the gateway change from " + oldGneLogicID + " to "
                                + newGneLogicID);
                        
                        // A different gateway logic or physical ID needs a full rebuild. The old
                        // NE is closed first, then connectAndLogin runs with the new record.
                        ProxyCache.close(oldTENE);
                        
                        connectAndLogin(newTENE);
                        
                        LOGGER.info("End to reconnect NE " + devLogicId);
                    }
                }
                
            }
            
        }
        return needContinue;
    }

    
    /**
     * Returns false only for a record that is a gateway and whose protocol equals the IP-mode
     * constant; every other record is still collected.
     */
    private boolean isNeedCollect(QAsnDeviceProperties deviceProp)
    {
        if (deviceProp.bIsGateway 
                && Constants.DEV_PROTOCOL_IP_MODE.equals(deviceProp.iDevProtocol))
        {
            return false;
        }
        return true;
    }
    
    
    
    
}
