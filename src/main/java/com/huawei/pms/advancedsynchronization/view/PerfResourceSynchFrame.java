package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.List;

/**
 * This class represents the frame for Resource Synchronization.
 *
 */
public class PerfResourceSynchFrame extends PerfBaseFrame 
{
    /**
     *  serialVersionUID.
     */
    private static final long serialVersionUID = 4944058578633632859L;

    /**
     * Singleton instance of <code>PerfResourceSynchFrame</code> class.
     */
    private static PerfResourceSynchFrame mInstance = null;
    
    /**
     * Flag to indicate whether this frame is open.
     */
    private static boolean isFrameOpen = false;

    /**
     * Main panel where synch resource details are
     * added and shown.
     */
    private PerfResSynchTablePanel mResSynchTablePanel = null;
    
    /**
     *  Private constructor.
     *  As this class is singleton.
     */
    private PerfResourceSynchFrame()
    {
        setTitle(PerfResourceMgr.getInstance().getResString(
                "SYNCH_RES_FRAME_TITLE"));
        setLayout(new BorderLayout());
        setName("resourceSynchFrame");
        // The frame counts as open from the moment the singleton is built, not when it is shown.
        // isFrameOpen stays true until windowClosed reaches nullifySingleton.
        setTheFrameState(true);
     // To set the help keyword to this frame
        HelpManager.getInstance().enableHelpKey(this, 
        		PerfHelpFileResourceMgr.getInstance().getHelpResource(
        		"NE_LEVEL_SYNCH_FRAME"));
    }
    
    /**
     * This method sets frame open status
     * to true.
     * 
     * @param isOpen
     *            <code>boolean</code>.
     */
    private static void setTheFrameState(boolean isOpen)
    {
        isFrameOpen = isOpen;
    }
    
    /**
     * Return singleton instance of this class.
     * 
     * @return Perf<code>PerfResourceSynchFrame</code>.
     */
    public static PerfResourceSynchFrame getInstance()
    {
        // A new frame is built on the first call after nullifySingleton, so it gets its title and
        // help key again.
        if(null == mInstance)
        {
            mInstance = new PerfResourceSynchFrame();
        }
        
        return mInstance;
    }
    
    /**
     * This method sets singleton instance of
     * this class to NULL.
     * 
     */
    private static void nullifySingleton()
    {
        isFrameOpen = false;
        mInstance = null;
    }
    
    /**
     * This method checks whether this frame is open.
     * 
     * @return frame open status <code<boolean</code>
     */
    public static boolean isFrameOpen()
    {
        return isFrameOpen;
    }
    
    
    /**
     * Initialize the frame.
     *
     */
    public void initializeFrame()
    {
        DebugTracer.trace(1, this.getClass().getName(), 
                "initializeFrame", "Entering initializeFrame");
        // Every call adds a new panel. addResourceForSynch does nothing until this has run once.
        mResSynchTablePanel = new PerfResSynchTablePanel();
        add(mResSynchTablePanel, BorderLayout.CENTER);
        DebugTracer.trace(1, this.getClass().getName(), 
                "initializeFrame", "Exiting initializeFrame");
    }
    
    /**
     * This method adds the selected resource to 
     * the synchronization table.
     * 
     * It also takes care whether the resource shall
     * be added to the table or not depending on the 
     * maximum number of instance allowed for synchronization and number 
     * of instances currently running.
     * 
     * @param resStyleTypeID
     *            <code>int</code> Resource style type ID
     * 
     * @param synchResInfoList
     *            <code>List</code> of <code>PerfSynchResourceInfo</code>
     *
     * @param releaseLockInfo
     *            <code>LockOperationInfo</code>
     *            
     */
    public void addResourceForSynch(int resStyleTypeID,
            List<PerfSynchResourceInfo> synchResInfoList,
            final LockOperationInfo releaseLockInfo)
    {
        DebugTracer.trace(1, this.getClass().getName(), 
                "addResourceForSynch", "Entering addResourceForSynch");
        // Before initializeFrame runs there is no panel, so the request is dropped without any
        // message.
        if (null != mResSynchTablePanel)
        {
            int iNoRunningResCount = mResSynchTablePanel
                    .getTotalRunningSynchResCount();
            int maxResCount = PerfResSynchUtil
                    .getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");
            // The limit covers running and incoming resources together, and the whole list is
            // rejected or accepted as one. For example, with 3 running, 2 incoming and a maximum
            // of 4, the total of 5 shows the error and nothing is added. A total equal to the
            // maximum is allowed. synchResInfoList must not be null.
            int iTotalCount = iNoRunningResCount + synchResInfoList.size();
            if (maxResCount < iTotalCount)
            {
                CommonUtility.showErrorMsgDlg(MessageFormat.format(PerfResourceMgr.getInstance()
                        .getResString("INSTANCE_COUNT_EXCEEDED"), String
                        .valueOf(maxResCount)), -1);
            }
            else
            {
                    mResSynchTablePanel.synchronizeResources(synchResInfoList,
                            resStyleTypeID,releaseLockInfo);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), 
                "addResourceForSynch", "Exiting addResourceForSynch");
    }
    

    /**
     * Method overridden from super class.
     * To set all the required values to null
     * and other cleanup operations.
     */
    @Override
    public void windowClosed()
    {
        // The panel is released and the singleton cleared before the base class handles the close.
        setToNULL();
        super.windowClosed();
    }

    /**
     * Before closing the frame tasks are executed.
     * 
     * @return boolean indicating status of operation.
     */
    public boolean windowPreClose()
    {
        // Defaults to true so a frame that never built its panel can close. Otherwise the panel's
        // cancel result decides.
        boolean isClose = true;

        if (null != mResSynchTablePanel)
        {
            isClose = mResSynchTablePanel.cancelAllPendingResource();
        }

        return isClose;
    }
    
    /**
     * This method sets all the required value to NULL.
     */
    private void setToNULL()
    {
        if (null != mResSynchTablePanel)
        {
            // The panel is released before it is removed. The singleton is cleared last, so the
            // next getInstance builds a fresh frame.
            mResSynchTablePanel.setToNull();
            remove(mResSynchTablePanel);
        }
        
        cleanup();
        
        removeAll();
        
        nullifySingleton();
        
    }
}
