/*
 * Builds a frame that asks the user for a target file, creates a background save task for history
 * query results and runs it under a progress bar dialog. The settings-panel constructor copies the
 * display settings into the SaveHistoryProfileSettings singleton and then takes the multi-file or
 * single-file path. The session-based constructor reads the save style from ProfileSettings
 * instead. Both constructors must assign task before the progress dialog is built from it, then
 * execute the task and pop the dialog. If the user cancels the file choice, the constructor
 * returns early, leaving task and dialogVar null.
 */
package com.huawei.pms.historydata.view.saveall;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.model.SaveHistoryProfileSettings;
import com.huawei.pms.monitorconfiguration.view.SaveHistoryDialog;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;
import com.huawei.u2000.component.progressbar.ProgreesBarFactory;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The frame is the parent of the progress dialog and is passed to each task it creates.
 */
public class HistoryDataSaveAllProgessDlg extends JFrame
{

    private static final long serialVersionUID = -3775834606251194924L;

    private ISaveHistoryDisplaySettingPanel displaySettingPanel;

    private ISaveHistoryDispalySettings displaySettings;

    /**
     * Holds either the multi-file task or its single-file subtype; being transient, it is null
     * after deserialization.
     */
    protected transient HistoryDataSaveAllTask task;

    /**
     * Stays null if the constructor returns before building it, which is why closeDialog checks
     * it.
     */
    protected IProgressBarDlg dialogVar;

    protected BasicTable sVTable;

    private int iResTypeId;

    /**
     * Only createSaveTask assigns this, with a new empty session; the session-based constructor
     * hands its parameter straight to the task instead.
     */
    private transient HistoryQuerySession session;

    protected SaveHistoryDialog saveHistoryDialog;

    private LockOperationInfo releaseLockInfo;

    public HistoryDataSaveAllProgessDlg(ISaveHistoryDisplaySettingPanel displaySettingPanel,
            ISaveHistoryDispalySettings displaySettings, int iResTypeId, BasicTable sVTable,
            SaveHistoryDialog dialog, LockOperationInfo releaseLockInfo)
    {
        this.displaySettingPanel = displaySettingPanel;
        this.displaySettings = displaySettings;
        this.iResTypeId = iResTypeId;
        this.sVTable = sVTable;
        this.saveHistoryDialog = dialog;
        this.setTitle(PerfResourceMgr.getInstance().getResString("NEWDQ.SaveAll"));
        this.setPreferredSize(new Dimension(400, 150));
        this.releaseLockInfo = releaseLockInfo;

        SaveHistoryProfileSettings profileSettings = SaveHistoryProfileSettings.getInstance();
        int saveStyle = displaySettings.getSaveStyle();
        // 0 maps to a single file and 1 to multiple files; any other value leaves the profile's
        // previous style in place, and that style then decides the branch below.
        if(saveStyle == 0)
        {
            profileSettings.setSaveStyle(HistoryDataConstants.SAVESTYLE.SINGLE_FILE);
        }
        else if(saveStyle == 1)
        {
            profileSettings.setSaveStyle(HistoryDataConstants.SAVESTYLE.MULTI_FILE);
        }
        profileSettings.setResultMode(displaySettings.getResultMode());
        profileSettings.setMergeSameLine(displaySettings.isMergeSameTemplate());
        profileSettings.setShowMaxMinAvg(displaySettings.isShowMaxMinAvg());

        // The name is the query constant, an underscore and a 14-digit yyyyMMddHHmmss local time
        // stamp.
        String fileName = PerfConstants.DATA_QUERY_SAVE_FILE_NAME + "_" + getCurrentTimeStamp();
        HistoryDataFileInfo file;
        if(profileSettings.getSaveStyle() == HistoryDataConstants.SAVESTYLE.MULTI_FILE)
        {
            DebugTracer.trace(1, this.getClass().getName(), "HistoryDataSaveAllProgessDlg", "saving in multiple file");
            file = HistoryDataFileUtil.getFileToSave(profileSettings.getResultMode(), fileName, true);
            // A null file means no file was chosen, so no task or progress dialog is created.
            if(file == null)
            {
                DebugTracer.trace(1, this.getClass().getName(), "HistoryDataSaveAllProgessDlg", "The file is null, and do not to save file");
                return;
            }
            createSaveTask(file);
        }
        else
        {
            // Returns false only when the user cancels the file chooser; overwrite refusals
            // re-prompt inside the loop.
            boolean isSuccess = isSaveSingleFileSuccess(fileName);
            if(!isSuccess)
            {
                return;
            }
        }

        // The bar's upper bound is set to 100 before the task starts reporting.
        dialogVar = ProgreesBarFactory.createProgressBarDlg(task, this, 2, 0, new boolean[] { true });
        dialogVar.setMaxProgress(100);
        try
        {
            task.execute();
            DebugTracer.trace(1, this.getClass().getName(), "HistoryDataSaveAllProgessDlg", "exiting save all");
            dialogVar.pop();
        }
        catch(Exception e)
        {
            // A failure while starting the task closes both the save dialog and the progress
            // dialog so no window stays open.
            DebugTracer.trace(1, this.getClass().getName(), "HistoryDataSaveAllProgessDlg", "Exception happens: " + e.getMessage());
            DebugTracer.trace(e);
            closeDialog();
        }
    }

    /**
     * Creates the dialog that saves all data of the given query session
     * 
     * @param session
     */
    public HistoryDataSaveAllProgessDlg(HistoryQuerySession session, LockOperationInfo releaseLockInfo)
    {
        setTitle(PerfResourceMgr.getInstance().getResString("NEWDQ.SaveAll"));
        this.setPreferredSize(new Dimension(400, 150));

        String fileName = PerfConstants.DATA_QUERY_SAVE_FILE_NAME + "_" + getCurrentTimeStamp();

        // Requires at least one resource session; an empty list throws here, and the resource type
        // is taken from this first session only.
        IDataQuerySession firstSession = session.getResourceSessionList().get(0);

        iResTypeId = getResTypeIdFromRes(firstSession.getResourceInfo());

        HistoryDataFileInfo file;
        // This path reads ProfileSettings, not the SaveHistoryProfileSettings singleton used by
        // the other constructor.
        if(ProfileSettings.getInstance().getSaveStyle() == HistoryDataConstants.SAVESTYLE.MULTI_FILE)
        {
            DebugTracer.trace(1, this.getClass().getName(), "saveall", "saving in multiple file");
            file = HistoryDataFileUtil.getFileToSave(firstSession.getResultMode(), fileName, false);
            if(file == null)
            {
                DebugTracer.trace(1, this.getClass().getName(), "saveall", "The file is null, and do not to save file");
                return;
            }
            // No display settings, settings panel or table exist here, so those task arguments are
            // null.
            task = new HistoryDataSaveAllTask(session, file, this, null, null, iResTypeId, null, releaseLockInfo);
        }
        else
        {
            DebugTracer.trace(1, this.getClass().getName(), "saveall", "saving in single file");
            file = null;
            int result = 0;
            // Re-prompts until a usable file is chosen. Choosing cancel returns with no task. A
            // name that already carries the extension has its extra extension removed and skips
            // the overwrite question. For any other existing path, answering no sets result to -1
            // and the chooser opens again.
            do
            {
                file = HistoryDataFileUtil.getFileToSave(firstSession.getResultMode(), fileName, false);
                if(null == file)
                {
                    return;
                }
                result = 0;

                boolean isDisDlg = HistoryDataFileUtil.isFileWithExtension(file);

                if(isDisDlg)
                {
                    file = HistoryDataFileUtil.removeExtraExtension(file);
                }
                if(new File(file.getSelectedFilePath()).exists())
                {
                    if(!isDisDlg)
                    {
                        int retVal = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance()
                                .getResString("FILE_ALREADY_EXISTS"));
                        if(retVal == JOptionPane.YES_OPTION)
                        {
                            result = 0;
                        }
                        else
                        {
                            result = -1;
                        }
                    }
                }
                if(0 == result)
                {
                    task = new HistoryDataSaveToSingleFileTask(session, file, this, null, null, iResTypeId, null, releaseLockInfo);
                }
            }
            while(result != 0);
        }

        dialogVar = ProgreesBarFactory.createProgressBarDlg(task, this, 2, 0, new boolean[] { true });
        dialogVar.setMaxProgress(100);

        try
        {
            task.execute();
            DebugTracer.trace(1, this.getClass().getName(), "saveall", "exiting save alll");
            dialogVar.pop();
        }
        catch(Exception e)
        {

            DebugTracer.trace("DoInBackground " + e.getMessage());
            DebugTracer.trace(e);
            closeDialog();
        }

    }

    /**
     * A null resource gives 0. A positive main type is preferred over the resource's own type; for
     * example, main type 0 and own type 42 yields 42.
     */
    public static int getResTypeIdFromRes(DataQueryResourceInfo dataQueryResourceInfo)
    {
        if(null == dataQueryResourceInfo)
        {
            return 0;
        }
        else
        {
            if(0 < dataQueryResourceInfo.getMainResTypeID())
                return dataQueryResourceInfo.getMainResTypeID();
            else
                return dataQueryResourceInfo.getResTypeID();
        }
    }

    /**
     * Same prompt loop as the session-based constructor, but the result mode comes from
     * SaveHistoryProfileSettings and the task is built through createSaveTask. Returns true only
     * after a task has been created.
     */
    private boolean isSaveSingleFileSuccess(String fileName)
    {
        DebugTracer.trace(1, getClass().getName(), "isSaveSingleFileSuccess", "saving in single file");
        HistoryDataFileInfo file = null;
        int result = 0;
        do
        {
            file = HistoryDataFileUtil.getFileToSave(SaveHistoryProfileSettings.getInstance().getResultMode(),
                    fileName, true);
            if(null == file)
            {
                DebugTracer.trace(1, getClass().getName(), "isSaveSingleFileSuccess", "the file is null, and do not to save file");
                return false;
            }
            result = 0;

            boolean isDisDlg = HistoryDataFileUtil.isFileWithExtension(file);

            if(isDisDlg)
            {
                file = HistoryDataFileUtil.removeExtraExtension(file);
            }
            if(new File(file.getSelectedFilePath()).exists())
            {
                if(!isDisDlg)
                {
                    int retVal = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance()
                            .getResString("FILE_ALREADY_EXISTS"));
                    if(retVal == JOptionPane.YES_OPTION)
                    {
                        result = 0;
                    }
                    else
                    {
                        result = -1;
                    }
                }
            }
            if(0 == result)
            {
                createSaveTask(file);
            }
        }
        while(result != 0);
        return true;
    }

    /**
     * Picks the task class from the profile style, which the constructor has already set. Both
     * tasks receive the panel, settings, table and lock info held in fields.
     */
    private void createSaveTask(HistoryDataFileInfo file)
    {
        session = new HistoryQuerySession();
        if(SaveHistoryProfileSettings.getInstance().getSaveStyle() == HistoryDataConstants.SAVESTYLE.MULTI_FILE)
        {
            task = new HistoryDataSaveAllTask(session, file, this, displaySettings, displaySettingPanel, iResTypeId,
                    sVTable, releaseLockInfo);
        }
        else
        {
            task = new HistoryDataSaveToSingleFileTask(session, file, this, displaySettings, displaySettingPanel,
                    iResTypeId, sVTable, releaseLockInfo);
        }
    }

    private String getCurrentTimeStamp()
    {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Closes the save dialog and the progress dialog
     */
    public final void closeDialog()
    {
        if(saveHistoryDialog != null)
        {
            saveHistoryDialog.closeWindow();
        }
        if(null != dialogVar)
        {
            dialogVar.close();
        }

    }

    /**
     * Default serialization skips the transient task and session, so both are null after
     * readObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
