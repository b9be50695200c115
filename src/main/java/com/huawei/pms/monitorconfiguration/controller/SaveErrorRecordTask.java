/*
 * Queries error records through SaveErrorRecordController for the given number of days and
 * resource type, then writes them as a table into the file described by a HistoryDataFileInfo, all
 * on a SwingWorker background thread. doInBackground moves the shared progress dialog to 50 before
 * the query, 90 before the write and 100 after it, and any failure closes the dialog and cancels
 * the task. done then runs on the event dispatch thread: it traces the outcome, closes the dialog,
 * shows the target folder and drops the file and dialog references, so each instance serves a
 * single run.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.pms.dq.saveall.models.SaveAllProgrssData;
import com.huawei.pms.monitorconfiguration.datamodel.HistoryDataFileInfo;
import com.huawei.pms.monitorconfiguration.view.SaveErrorToFileDlg;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.u2000.component.progressbar.iface.IProcessor;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CancellationException;

import javax.swing.SwingWorker;

/**
 * Background task that queries the auto-create error records and saves them to a file.
 */
public class SaveErrorRecordTask extends SwingWorker<ArrayList<String>, SaveAllProgrssData> implements IProcessor
{

    /**
     * Resource Manager
     */
    protected static final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * Output choices (path, format, encoding, target file), read by saveToFile and by done, and
     * set to null by releaseObjects.
     */
    protected HistoryDataFileInfo file;

    /**
     * Progress dialog updated from doInBackground and process and closed on every outcome;
     * releaseObjects also clears it.
     */
    protected SaveErrorToFileDlg saveErrorProgessDlg;

    private int saveDays;

    private int resTypeId;

    /**
     * Saved and total counts that process turns into a percentage and a detail line.
     */
    private int hasSaved = 0;

    private int totalToBeSaved = 0;

    /**
     * @param saveDays
     * @param resTypeId
     * @param saveFile
     * @param saveErrorProgressDlg
     */
    public SaveErrorRecordTask(final int saveDays, final int resTypeId, final HistoryDataFileInfo saveFile,
            final SaveErrorToFileDlg saveErrorProgressDlg)
    {
        this.saveDays = saveDays;
        this.resTypeId = resTypeId;
        this.file = saveFile;
        this.saveErrorProgessDlg = saveErrorProgressDlg;

    }

    /**
     * @param fileExporter
     * @param errorData
     * @return
     * @throws PerfException 
     */
    private static boolean saveToFile(final HistoryDataFileInfo fileExporter, final Vector<Vector<String>> errorData) throws PerfException

    {

        // Five header titles, one for each column expected in each row of errorData.
        String[] colString = new String[5];
        colString[0] = resMgr.getResString("ERRORRECORD.CRTTIME");
        colString[1] = resMgr.getResString("ERRORRECORD.RESNAME");
        colString[2] = resMgr.getResString("ERRORRECORD.INSTANCENAME");
        colString[3] = resMgr.getResString("ERRORRECORD.ERRORMSG");
        colString[4] = resMgr.getResString("ERRORRECORD.UNSUPINDINAME");
        // With no rows the header is cut to one column holding the no-data text, so the written
        // table carries that message instead of five column titles with nothing under them.
        if (errorData.isEmpty())
        {
            colString = new String[1];
            colString[0] = resMgr.getResString("NO_DATA");
        }

        try
        {
            // The same file type string picks both the table's output format and the save format;
            // a PerfException thrown here is not caught and reaches the caller.
            TablePrintable tablePrintable = DataQueryUtil2.getTablePrintable(
                    resMgr.getResString("ERRORRECORD.ERROR_DLG_TITTLE"), errorData, colString,
                    fileExporter.getFileSavebleType());
            tablePrintable.setOpenFileEnable(false);
            // The path from getSelectedFilePath already carries the extension, and the boolean
            // result of the save is handed straight back.
            return PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(), fileExporter.getSelectedFilePath(),
                    tablePrintable, fileExporter.getFileSavebleType(), fileExporter.getSelectedEncode());
        }
        catch (InvalidCsvException csvExp)
        {
            // An invalid CSV string is only traced and reported as false, not thrown; the caller
            // treats false as a failed write.
            DebugTracer.trace(1, SaveErrorRecordTask.class.getName(), "saveToFile",
                    "Export data contains invalid Csv string");
            return false;
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.SwingWorker#doInBackground()
     */
    @Override
    protected ArrayList<String> doInBackground() throws Exception
    {
        // A new controller is made for each run; nothing is kept between tasks.
        SaveErrorRecordController queryServer = new SaveErrorRecordController();
        saveErrorProgessDlg.getDialogVar().setProgress(50);
        Vector<Vector<String>> errorDatas;
        try
        {
            // A query failure shows the message and error code, closes the dialog and cancels the
            // task, so done then gets a CancellationException from get().
            errorDatas = queryServer.getAutoCreateErrorRecordList(saveDays, resTypeId);
        }
        catch (PerfException exp)
        {
            CommonUtility.showErrorMsgDlg(exp.getMessage(), exp.getErrorCode());
            saveErrorProgessDlg.closeDialog();
            cancel(true);
            return null;
        }
        saveErrorProgessDlg.getDialogVar().setProgress(90);
        try
        {
            // A false result and any thrown exception take the same exit: trace, close the dialog,
            // cancel and return null.
            if (!saveToFile(file, errorDatas))
            {
                DebugTracer.trace("DoInBackground save to file failed");
                saveErrorProgessDlg.closeDialog();
                cancel(true);
                return null;
            }
        }
        catch (Exception exp)
        {
            DebugTracer.trace("DoInBackground " + exp.getMessage());
            DebugTracer.trace(exp);
            saveErrorProgessDlg.closeDialog();
            cancel(true);
            return null;
        }
        saveErrorProgessDlg.getDialogVar().setProgress(100);
        // The operation is logged only when both the query and the write finished successfully.
        String strMsg = PerfResourceMgr.getInstance().getResString("DQ_SAVE_OPR");
        PMSUtil.logTheOperation(1, strMsg, 0);
        // The result is null on every path; success or failure shows only in whether the task was
        // cancelled.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.SwingWorker#done()
     */
    @Override
    protected void done()
    {

        // get() rethrows the outcome: a task cancelled in doInBackground raises
        // CancellationException, and an exception that escaped doInBackground arrives wrapped in
        // ExecutionException, which the last catch handles.
        try
        {
            get();
        }
        catch (InterruptedException interruptedE)
        {
            DebugTracer.trace("Save Error Record " + interruptedE.getMessage());
            DebugTracer.trace(interruptedE);
        }
        catch (CancellationException cancelE)
        {
            DebugTracer.trace("Save Error Record  the Task" + cancelE.getMessage());
        }
        catch (Exception execuE)
        {
            DebugTracer.trace("Save Error Record  " + execuE.getMessage());
            DebugTracer.trace(execuE);
        }
        finally
        {
            // The dialog is closed on every outcome; on the failure paths doInBackground has
            // already closed it once. Cancelling a task that has finished has no effect.
            saveErrorProgessDlg.closeDialog();

            cancel(true);
        }
        // Runs after success and failure alike, so file and its fileToSave must be set for every
        // run.
        CommonUtility.showFileContainedPath(file.getFileToSave().getParentFile());

        // Must stay last: it nulls file and the dialog, which the lines above still use.
        releaseObjects();

    }


    /**
     * Does nothing; the work is done in {@link #doInBackground()}.
     */
    public void perform(final IProgressBarDlg oProcessBarHandle)
    {

    }


    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.SwingWorker#process(java.util.List)
     */
    @Override
    protected void process(final List<SaveAllProgrssData> progList)
    {
        // Progress chunks that arrive after cancellation are dropped, so a closed dialog is not
        // updated.
        if (isCancelled())
        {
            return;
        }
        if (!progList.isEmpty())
        {
            // Only the first chunk of a batch is shown; later chunks in the same batch are
            // ignored.
            saveErrorProgessDlg.getDialogVar().setCurOperName(
                    PerfResourceMgr.getInstance().getResString("SAVING_RESOURCE_NOW") + progList.get(0).getProgString());
            // The division is done in double, so 3 of 12 saved gives 25; a total of zero gives
            // NaN, which the int cast turns into 0.
            saveErrorProgessDlg.getDialogVar().setProgress((int) (100.0 * hasSaved / totalToBeSaved));
            saveErrorProgessDlg.getDialogVar().addDetailInfo(
                    hasSaved + " " + PerfResourceMgr.getInstance().getResString("RESOURCES_SAVED") + " " + totalToBeSaved
                            + " " + PerfResourceMgr.getInstance().getResString("RESOURCES_LABEL"));
        }
    }

    /**
     * Releases the file info and dialog references.
     */
    public void releaseObjects()
    {
        file = null;
        saveErrorProgessDlg = null;
    }

    /**
     * @return the saveDays
     */
    public int getSaveDays()
    {
        return saveDays;
    }

    /**
     * @param saveDays the saveDays to set
     */
    public void setSaveDays(final int saveDays)
    {
        this.saveDays = saveDays;
    }

    /**
     * @return the resTypeId
     */
    public int getResTypeId()
    {
        return resTypeId;
    }

    /**
     * @param resTypeId the resTypeId to set
     */
    public void setResTypeId(final int resTypeId)
    {
        this.resTypeId = resTypeId;
    }

}
