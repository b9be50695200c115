/*
 * Runs HFTP transfers on a shared fixed thread pool while the caller waits, then records each
 * outcome per calling thread. execute wraps the HFTP object and file list in a worker, submits it
 * and blocks until it finishes. It then copies the worker's code into a ThreadLocal that the same
 * thread reads back through getErrorCode. A worker whose transfer returns 0 renames each
 * "name.tmp" to "name". The pool size is read once from configuration when the class is loaded.
 */
package com.huawei.pmsproxy.service;

import com.huawei.pmsproxy.framework.common.U2AConstants;
import com.huawei.pmsproxy.framework.util.PropertiesUtils;
import com.huawei.pmsproxy.framework.util.StrUtil;
import com.huawei.trans.hftp.HFTP;
import com.huawei.trans.hftp.error.HFTPException;

import java.io.File;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HFTPService {
    private static final Logger LOGGER = LoggerFactory.getLogger(HFTPService.class);
    
    /**
     * Used when the configured value is missing or not an integer.
     */
    private static final int DEFAULT_HFTP_THREAD_POOL_SIZE = 300;

    // 实例化线程池
    private static final ExecutorService THREADPOOL;
    
    // 单例对象
    private static HFTPService instance = new HFTPService();
    
    // 每个调用线程最近一次execute的结果
    private final ThreadLocal<Integer> errorCode = ThreadLocal.withInitial(() -> 0);
    /**
     * 构造方法
     * 
     */
    private HFTPService() {
    }
    
    /**
     * The instance is created eagerly when the class loads, so no locking is needed here.
     */
    public static HFTPService getInstance(){
        return instance;
    }
    static {
        // 获取配置文件中配置的线程池大小，如果没有配置或者配置不正确，默认用300
        int poolSize = DEFAULT_HFTP_THREAD_POOL_SIZE;
        // The key must match the properties entry exactly as spelled here.
        String threadConfigSize = PropertiesUtils.getValueFromCfg(
                U2AConstants.U2ACFG_PROPERTIES_PATH, "HftpTheradpoolSize");
        
        if(!StrUtil.isEmpty(threadConfigSize)){
            try {
                // Any int passes this parse; a value of 0 or below then makes newFixedThreadPool
                // throw IllegalArgumentException during class initialization.
                poolSize = Integer.valueOf(threadConfigSize);
            } catch (NumberFormatException e) {
                poolSize = DEFAULT_HFTP_THREAD_POOL_SIZE;
                LOGGER.error("Cannot parse the HftpTheradpoolSize value to int and use the default one!", e);
            }
        }
        else{
            LOGGER.warn("Cannot get the HftpTheradpoolSize value from u2acfg.properties, and use the default value");
        }
        // 创建线程池
        THREADPOOL = Executors.newFixedThreadPool(poolSize);
    }

    /**
     * Hftp工作线程调度<br>
     * 
     *<li>新建一个线程用于HFTP的执行
     * @param hftp HFTP命令执行对象
     * @param fileNameList 文件路径列表
     * @param seqNo 应用维度序列号
     */
    public void execute(HFTP hftp, List<String> fileNameList, BigInteger seqNo) {
        // Returns once the worker has finished; its outcome is then the calling thread's errorCode.
        HFTPWorker worker = new HFTPWorker(hftp, fileNameList, seqNo);
        try {
            LOGGER.info("Enter HFTPService.execute for sequence " + seqNo);
            // 将工作对象放入线程池中执行，并等待其结束
            THREADPOOL.submit(worker).get();
            LOGGER.info("Exit HFTPService.execute for sequence " + seqNo);
        } catch (Exception e) {
            LOGGER.error("invoke ActionWorker thread error", e);
        }
        // Stored per thread, so concurrent callers on different threads each read back only their
        // own result with getErrorCode.
        setErrorCode(worker.errorCode);
    }

    /**
     * 线程类定义<br>
     */
    private class  HFTPWorker implements Runnable {
        /**
         * 业务维度序列号
         */
        private BigInteger seqNo;

        /**
         * hftp对象
         */
        private HFTP hftp;
        
        /**
         * Final file paths without the ".tmp" suffix; null skips the rename step.
         */
        private List<String> fileNameList;

        /**
         * 本次传输的结果，未执行完成时为-1
         */
        private int errorCode = -1;

        /**
         * 业务维度序列号与命令执行对象</br>
         * @param hftp 命令执行对象
         * @param seqNo 应用维度序列号-流水号
         * @param fileNameList 文件路径列表
         */
        public HFTPWorker(HFTP hftp, List<String> fileNameList, BigInteger seqNo) {
            this.hftp = hftp;
            this.seqNo = seqNo;
            this.fileNameList = fileNameList;
        }

        @Override
        public void run() {
            try {
                long beginTime = System.currentTimeMillis();
                LOGGER.info("HFTPWorker begin execute for sequence " + seqNo);
                int result = hftp.execute();
                LOGGER.info("HFTPWorker execute result for sequence " + seqNo + " is " + result);
                // Files are renamed only after the transfer returned 0, and a rename failure
                // replaces that 0 with its own code.
                if(0 == result && null != fileNameList) {
                    LOGGER.info("HFTPWorker execute success and now change file name for sequence " + seqNo
                            + ", and the need process size is " + fileNameList.size());
                    int renameResult = renameFile();
                    if(renameResult != 0) {
                        result = renameResult;
                    }
                }
                errorCode = result;
                long endTime = System.currentTimeMillis();
                LOGGER.info("HFTPWorker end execute for sequence " + seqNo + ", and the return result errorcode is "
                        + result + ", and cost time is " + (endTime - beginTime) + " millisconds.");
            } catch (HFTPException e) {
                LOGGER.error("HFTPWorker.execute() error for sequence " + seqNo, e);
                // HFTP failures report the exception's own code; any other exception reports -1.
                errorCode = e.getErrorCode();
            } catch(Exception e) {
                LOGGER.error("HFTPWorker.execute() error for sequence " + seqNo, e);
                errorCode = -1;
            }
        }

        /**
         * 把文件重命名，去除".tmp"后缀
         * @return 修改名称的执行结果，成功返回0，失败返回956301348
         */
        private int renameFile() {
            int result = 0;
            // Stops at the first failed rename, e.g. with [a, b, c] and b failing, a is already
            // renamed while b and c keep ".tmp", and 956301348 is returned.
            for(String fileName : fileNameList) {
                File newFile = new File(fileName);
                File oldFile = new File(fileName + ".tmp");
                
                // File.renameTo reports failure by returning false instead of throwing, so the
                // result must be checked here.
                if (!oldFile.renameTo(newFile)) {
                    result = 956301348;
                    LOGGER.error("Rename file failed " + fileName);
                    break;
                }
            }     
            return result;
        }

    }

    /**
     * Reads the value for the current thread only; it is 0 if this thread has not yet called
     * execute.
     */
    public int getErrorCode() {
        return errorCode.get();
    }

    public void setErrorCode(int errorCode) {
        this.errorCode.set(errorCode);
    }

}
