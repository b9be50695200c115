/*
 * Polls whether the PM server is running on a background Timer and turns each change of that state
 * into an action on the Swing event thread. When the server starts, it refreshes the active
 * window; when it stops, it informs the user and closes the current-operation dialog, each only
 * while an operation is running. startTolisten arms the polling, and removeProcessListener clears
 * a shared flag that makes the next poll cancel its Timer. A stop is reported only after two more
 * checks confirm it.
 */
package com.huawei.pms.common.communicate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述 重启客户端，查看PMManage进程是否为启动状态
 */
public class PerfProcessListener
{
    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfProcessListener.class);
    
    /**
     * 至少10分钟去查一次进程状态
     */
    private static final long REQUSET_INTERVAL = 600000L;
    
    /**
     * 失败时，sleep时间
     */
    private static final long SLEEP_TIME = 10L;
    
    /**
     * 失败时，连接次数
     */
    private static final int REPEAT_TIMES = 2;
    
    /**
     * 服务停止的标志
     */
    private static final String STOP = "STOP";
    
    /**
     * 服务开始的标志
     */
    private static final String START = "START";
    
    /**
     * 继续监听的标志:停止监听时置为false
     */
    private boolean toStopProcess = true;
    
    /**
     * Dispatches only the exact STOP and START strings; null or any other value is logged and
     * otherwise ignored.
     */
    private void serviceStatusChanged(String statusInfo)
    {
        LOGGER.warn("Entering serviceStatusChanged");
        if (null != statusInfo)
        {
            if (STOP.equals(statusInfo))
            {
                doServiceStoppedAction();
            }
            else if (START.equals(statusInfo))
            {
                doServiceStartedAction();
            }
        }
        LOGGER.warn("Exiting serviceStatusChanged");
    }
    
    /**
     * Called from the Timer thread, so the dialog work is handed to the Swing event thread rather
     * than done here.
     */
    private void doServiceStoppedAction()
    {
        LOGGER.debug("Entering doServiceStoppedAction");
        SwingUtilities.invokeLater(new ServiceStoppedActionRun());
        LOGGER.debug("Exiting doServiceStoppedAction");
    }
    
    /**
     * Does nothing unless an operation is in progress; otherwise it first shows the server-stopped
     * message and then closes the modal operation dialog.
     */
    static class ServiceStoppedActionRun implements Runnable
    {
        @Override
        public void run()
        {
            LOGGER.warn("PMS Thread --> PMSDm process stopped in ServiceStoppedActionRun");
            
            if (PMSFrameworkUtil.isOperationRunning())
            {
                CommonUtility.showMessage(null,
                        PerfResourceMgr.getInstance().getResString("PMS_SERVER_STOP"),
                        JOptionPane.INFORMATION_MESSAGE);
                PMSCurrentOperationDlg.getInstance().setModalDialgClose();
            }
        }
    }
    
    private void doServiceStartedAction()
    {
        LOGGER.warn("Entering doServiceStartedAction");
        SwingUtilities.invokeLater(new ServiceStartedActionRun());
        LOGGER.warn("Exiting doServiceStartedAction");
    }
    
    /**
     * 服务启动后，刷新当前活动窗口
     *
     */
    static class ServiceStartedActionRun implements Runnable
    {
        /**
         * Refreshes only while an operation is running, so a server start seen while idle has no
         * visible effect.
         */
        @Override
        public void run()
        {
            if (PMSFrameworkUtil.isOperationRunning())
            {
                PerfResourceTypeTreePanel.refreshPMSActiveWindow();
            }
        }
    }
    
    /**
     * 开始监听
     */
    public void startTolisten()
    {
        LOGGER.warn("Entering startTolisten");
        // Each call creates its own Timer, but all of them read the one toStopProcess flag, so a
        // single removeProcessListener stops every poll at its next run, and a call made after
        // that flag is cleared cancels on its first run.
        Timer timer = new Timer();
        // schedule with a delay and a period runs at fixed delay: the first poll comes 600000 ms
        // (10 minutes) after this call, and each later poll comes 10 minutes after the previous
        // run ends, so retry sleeps push later polls back.
        timer.schedule(new TimerTask()
        {
            /**
             * 进程的状态：初始为STOP
             */
            String processStatus = "STOP";

            public void run()
            {
                // cancel() prevents later runs, and this run ends here without the check below.
                if (!toStopProcess)
                {
                    processStatus = STOP;
                    timer.cancel();
                    return;
                }
                // processStatus starts as STOP, so the first poll that finds the server running
                // always reports START, even if the server was never seen down.
                if (PerfHandShakeManager.getInstance().isPMServerRunning())
                {
                    if (STOP.equals(processStatus))
                    {
                        PerfProcessListener.this.serviceStatusChanged(START);
                        processStatus = START;
                    }
                    
                }
                else
                {
                    // A failed poll is acted on only after a START; further failed polls while
                    // already STOP reach the return below and notify nothing.
                    if (START.equals(processStatus))
                    {
                        // Confirms the stop with REPEAT_TIMES retries, each after a 10 s sleep;
                        // with 2 retries, STOP is reported about 20 s after the failed poll, and
                        // only if both retries also fail.
                        for (int i = 0; i < REPEAT_TIMES; i++)
                        {
                            try
                            {
                                // An interrupted sleep is only logged, and the retry check runs at
                                // once.
                                TimeUnit.SECONDS.sleep(SLEEP_TIME);
                            }
                            catch (InterruptedException e)
                            {
                                LOGGER.error("Loading thread Interrupted in startTolisten");
                            }
                            LOGGER.warn("PMSDm was stopped, repeat to request again!");
                            
                            // A recovered server ends this run with processStatus still START, so
                            // no notification is sent.
                            if (PerfHandShakeManager.getInstance().isPMServerRunning())
                            {
                                LOGGER.warn("by repeating to request, find PMSDM is running in startTolisten");
                                return;
                            }
                            else
                            {
                                // i == 1 is the last pass only because REPEAT_TIMES is 2; a
                                // different REPEAT_TIMES needs this index changed with it.
                                if (i == 1)
                                {
                                    PerfProcessListener.this.serviceStatusChanged(STOP);
                                    processStatus = STOP;
                                }
                            }
                        }
                    }
                    else
                    {
                        return;
                    }
                }
            }
        }, REQUSET_INTERVAL, REQUSET_INTERVAL);
        LOGGER.warn("Exiting startTolisten");
    }
    
    /**
     * 停止监听
     */
    public void removeProcessListener()
    {
        LOGGER.warn("Entering removeProcessListener");
        // Only sets the flag; the Timer keeps running until its next scheduled poll sees false and
        // cancels, which can be up to 10 minutes later.
        this.toStopProcess = false;
        LOGGER.warn("Exiting removeProcessListener");
    }
}
