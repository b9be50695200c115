/*
 * Accepts a file-transfer request from PMS, checks it, marks the NE busy in ProxyCache and makes
 * sure the NE is logged in. It then hands the transfer to a background thread and returns at once.
 * On that path the response carries error code 0, so the transfer outcome appears only in the
 * HftpResult that ExcuteHFTP stores in ProxyCache, first as RUNNNING and then as SUCCESS or
 * FAILED. The NE's use status is set to 0 before login and set back to 1 either here when login
 * fails or in the background thread's finally block.
 */
package com.huawei.pmsproxy.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.pmsproxy.asn.AsnErrorResponse;
import com.huawei.pmsproxy.asn.AsnFileTransferReq;
import com.huawei.pmsproxy.asn.AsnFileTransferRsp;
import com.huawei.pmsproxy.cache.ProxyCache;
import com.huawei.pmsproxy.model.HftpResult;
import com.huawei.pmsproxy.model.TENE;
import com.huawei.pmsproxy.model.TENEResult;
import com.huawei.pmsproxy.service.HFTPService;
import com.huawei.pmsproxy.util.CommonUtil;
import com.huawei.trans.hftp.FTU;
import com.huawei.trans.hftp.HFTP;
import com.huawei.trans.hftp.constants.HFTPTT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件传输任务
 */
public class HFTPTask extends AbstractProxyTask<AsnFileTransferReq, AsnFileTransferRsp> {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HFTPTask.class);
    
    @Override
    public void executeTask(AsnFileTransferReq req, AsnFileTransferRsp rsp, Task task) {
        LOGGER.info("Enter HFTPTask with AsnFileTransferReq " + req);
        // 设置sequence
        rsp.setISequence(req.getISequence());
        // errorRsp is taken from rsp and changed in place, so the response must already hold one;
        // it starts at 0 and is overwritten only on failure.
        AsnErrorResponse errorRsp = rsp.getErrorResponse();
        // 将成功与失败状态都存到errorResponse中
        errorRsp.setErrorCode(BigInteger.valueOf(0));
        
        // 1 检查请求
        if (!checkReqValid(req)) {
            // Returns before the use status is touched, so an invalid request leaves the NE's
            // status unchanged.
            errorRsp.setErrorCode(BigInteger.valueOf(100004));
            return;
        }
        
        int devLogicId = req.getIDeviceID().intValue();
        
        // 设置为不可用状态
        ProxyCache.setNeUseStatus(devLogicId, 0);
        
        // 如果TENE不在proxy缓存中或者获取TENE的telnet连接被关闭，重新通过NeLoginTask登录
        TENEResult checkResult = ensureNeLogin(devLogicId);
        int errorCode = checkResult.getErrorCode();
        if (0 != errorCode) {
            LOGGER.error("Failed to login the NE! Device Logic ID: " + devLogicId);
            // The login error code is passed to PMS unchanged.
            errorRsp.setErrorCode(BigInteger.valueOf(errorCode));
            // 设置为可用状态
            ProxyCache.setNeUseStatus(devLogicId, 1);
            // Status was set back to 1 just above because no background transfer will run to reset
            // it.
            return;
        }
        
        // 这里先回复给pms正在执行
        executeHFTPLater(checkResult.getTeNE(), req);
        // Reaching here only means the transfer was queued; the NE stays marked unavailable until
        // ExcuteHFTP finishes.
        LOGGER.info("Exit HFTPTask.");
    }
    
    private boolean checkReqValid(AsnFileTransferReq req) {
        if (null == req || null == req.getIDeviceID() || null == req.getStrSourceFile() || null == req.getStrTargetFile()) {
            LOGGER.error("The input request is invalid!");
            return false;
        }
        
        return true;
    }
    
    private void executeHFTPLater(TENE teNE, AsnFileTransferReq req) {
        LOGGER.info("HFTPTask executeHFTPLater for sequence " + req.getISequence());
        // Each request gets its own single-thread executor, so concurrent requests transfer on
        // separate threads.
        ExecutorService threadPool = Executors.newSingleThreadExecutor();
        // Calling shutdown right after submit still lets the queued job run; it only refuses new
        // jobs, so the thread ends once the transfer is done.
        threadPool.submit(new ExcuteHFTP(teNE, req));
        // 任务执行完成后释放线程
        threadPool.shutdown();
    }
    
    /**
     * Runnable that performs one transfer with the logged-in TENE and the request handed over by
     * executeTask.
     */
    private class ExcuteHFTP implements Runnable {
        private TENE teNE;
        
        private AsnFileTransferReq req;
        
        public ExcuteHFTP(TENE teNE, AsnFileTransferReq req) {
            this.teNE = teNE;
            this.req = req;
        }
        
        @Override
        public void run() {
            BigInteger seqNo = req.getISequence();
            LOGGER.info("Enter ExcuteHFTP.run for sequence " + seqNo);
            int devLogicID = teNE.getDevLogicID();
            HftpResult hftpResult = new HftpResult();
            hftpResult.setiDeviceID(devLogicID);
            hftpResult.setIndexNum(req.getISequence().intValue());
            hftpResult.setOperResult(HftpResult.OPER_RESULT_ENUM.RUNNNING);
            // Publishes RUNNNING before the transfer starts, so the cache holds a RUNNNING entry
            // for the whole upload.
            ProxyCache.putHftpOperResults(hftpResult, HftpResult.OPER_RESULT_ENUM.RUNNNING);
            
            String fileName = new String(req.getStrTargetFile());
            List<String> fileNameList = new ArrayList<String>();
            fileNameList.add(fileName);
            
            // 暂时只支持传输1个文件
            FTU ftu = new FTU();
            // 源文件放在设备端的绝对路径
            ftu.setSourceFile(new String(req.getStrSourceFile()));
            // The file is written under the target name plus ".tmp", while fileNameList keeps the
            // plain target name for HFTPService.execute.
            ftu.setSinkFile(fileName + ".tmp");
            ftu.setServiceType(CommonUtil.intValue(req.getIServiceType()));
            
            List<FTU> ftuList = new ArrayList<FTU>();
            ftuList.add(ftu);
            // 创建HFTP操作类
            HFTP hftp = new HFTP(devLogicID, ftuList, HFTPTT.UPLOAD);
            HFTPService hftpService = HFTPService.getInstance();
            try {
                hftpService.execute(hftp, fileNameList, seqNo);
            } catch (Exception e) {
                // Exceptions are only logged; the outcome below still comes from the service's
                // error code.
                LOGGER.error("HFTPTask execute HFTP ERROR for sequence " + seqNo, e);
            } finally {
                // 错误码保存到HftpResult中
                // 设置为可用状态
                ProxyCache.setNeUseStatus(devLogicID, 1);
                
                // HFTPService comes from getInstance, and the outcome is read from its
                // getErrorCode after execute: 0 maps to SUCCESS, any other value to FAILED.
                if (0 == hftpService.getErrorCode()) {
                    hftpResult.setOperResult(HftpResult.OPER_RESULT_ENUM.SUCCESS);
                }
                else {
                    hftpResult.setOperResult(HftpResult.OPER_RESULT_ENUM.FAILED);
                }
                
                // Overwrites the RUNNNING entry with the final state, after the NE has been made
                // available again.
                ProxyCache.putHftpOperResults(hftpResult, hftpResult.getOperResult());
            }
            LOGGER.info("Exit ExcuteHFTP.run for sequence " + seqNo);
        }
    }
}
