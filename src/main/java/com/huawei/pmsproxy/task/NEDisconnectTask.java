/*
 * Handles a disconnect request for a list of NE IDs. Each ID found among the logged-in NEs in
 * ProxyCache has its connection closed through ProxyCache.close and goes to a success list, and
 * each ID not found goes to a failed list. Both lists and a summary error code of 0, -1 or -2 are
 * then set on the response.
 */
package com.huawei.pmsproxy.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.pmsproxy.asn.AsnDevDisconnectReq;
import com.huawei.pmsproxy.asn.AsnDevDisconnectRsp;
import com.huawei.pmsproxy.asn.AsnErrorResponse;
import com.huawei.pmsproxy.asn.AsnPMSIntList;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.model.TENE;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 断网逻辑
 */
public class NEDisconnectTask extends AbstractProxyTask<AsnDevDisconnectReq, AsnDevDisconnectRsp> {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(NEDisconnectTask.class);
    
    @Override
    public void executeTask(AsnDevDisconnectReq req, AsnDevDisconnectRsp rsp, Task task) {
        LOGGER.info("Enter NEDisconnectTask");
        
        if (null == req || null == req.getIDeviceIDList()) {
            LOGGER.error("The request is invalid!");
            // An invalid request leaves the response untouched, with no error response set.
            return;
        }
        
        AsnPMSIntList devIdList = req.getIDeviceIDList();
        int devIdListSize = devIdList.size();
        LOGGER.info("The request size is " + devIdListSize);
        
        int errorCnt = 0;
        AsnPMSIntList failedList = new AsnPMSIntList();
        AsnPMSIntList successList = new AsnPMSIntList();
        
        for (int i = 0; i < devIdListSize; i++) {
            BigInteger devLogicId = devIdList.get(i);
            if (null == devLogicId) {
                // Null entries are skipped without being counted as errors, but they still count
                // in devIdListSize below.
                continue;
            }
            // 代理缓存中找到TENE则释放连接，未找到则记入失败列表
            TENE teNE = ProxyCache.getLoginNe(devLogicId.intValue());
            if (null == teNE) {
                failedList.add(devLogicId);
                errorCnt++;
            }
            else {
                ProxyCache.close(teNE);
                // Records the ID read from the cached TENE, not the requested value.
                successList.add(BigInteger.valueOf(teNE.getDevLogicID()));
            }
        }
        
        // Each list is set only when it is non-empty, so an absent list means no IDs of that kind.
        if (0 < failedList.size()) {
            rsp.setFailedDevIDList(failedList);
            LOGGER.error("The NEs are not in proxy cache for the devId in {}", failedList);
        }
        
        if (0 < successList.size()) {
            rsp.setSuccessDevIDList(successList);
            LOGGER.info("Disconnected NEs {} for request come. ", successList);
        }
        
        AsnErrorResponse errorResponse = new AsnErrorResponse();
        if (0 < errorCnt) {
            // -1 when every requested ID failed, -2 when only some did. Example: 3 IDs, 1 null and
            // 2 not cached, gives errorCnt 2 against size 3, so -2. An empty list gives 0.
            if (devIdListSize == errorCnt) {
                errorResponse.setErrorCode(BigInteger.valueOf(-1));
            }
            else {
                errorResponse.setErrorCode(BigInteger.valueOf(-2));
            }
        }
        else {
            errorResponse.setErrorCode(BigInteger.valueOf(0));
        }
        rsp.setErrorResponse(errorResponse);
        
        LOGGER.info("Exit NEDisconnectTask");
    }
}
