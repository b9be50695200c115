/*
 * Saves the results of a data query for every resource in a template to one or more files, and
 * shows a progress dialog while it runs. The constructor creates a SwingWorker and a progress
 * dialog, starts the worker and pops the dialog. The worker pauses auto refresh, picks a file
 * saver from the display mode, the file extension and the save style, then runs a query for each
 * non-composite resource. Depending on the merge settings, it writes each result at once, or it
 * collects the results and merges them into tables before writing. Progress goes to the dialog
 * through publish and process. When the worker finishes, done() closes the dialog, finalizes the
 * saver, releases the worker's data, disposes the frame and may open the target folder. The worker
 * thread and done() share the outer fields fileToSave, fileSaver, hasSaved and totalToBeSaved.
 */
package com.huawei.pms.dq.saveall.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveAllProgrssData;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.saveall.util.SaveGraphToFile;
import com.huawei.pms.dq.saveall.util.SaveGraphToMultipleFile;
import com.huawei.pms.dq.saveall.util.SaveTableToFile;
import com.huawei.pms.dq.saveall.util.SaveTableToMultipleFile;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.dq.saveall.view.graph.SaveAllDataResultPanelFactory;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.controller.IAutoRefreshController;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.u2000.component.progressbar.ProgreesBarFactory;
import com.huawei.u2000.component.progressbar.iface.IProcessor;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

/**
 * Class to Provide Progress dialog on single instance to show progress for each
 * resources currently saved.
 *
 */
public class SaveAllProgressDlg extends JFrame {
    
    /**
     * Default serial version id
     */
    private static final long serialVersionUID = -6215374601511963308L;
    /**
     * Target file. Its extension selects the saver and the output format, and done() sets it to
     * null last, so getFileType returns "" after that.
     */
    protected transient FileInfoModel fileToSave = null;
    protected int currentPage = -1;
    protected int totalPage = 0;
    /**
     * The running worker. Both done() and dispose() set it to null.
     */
    private transient SaveAllDataGentator operation;
    /**
     * Set only in done(): true when the worker's get() returned a non-null list.
     */
    private boolean isOprationSuccess  = false;
    /**
     * One-based count of the non-composite resources handled so far, across all groups. It is the
     * numerator of the progress percentage.
     */
    private int hasSaved = 0;
    /**
     * Number of non-composite resources in the template, fixed before saving starts so that the
     * percentage has a stable denominator.
     */
    private int totalToBeSaved = 0;
    /**
     * Progress dialog that is driven from process(). It is closed in done() and again through
     * dispose().
     */
    private IProgressBarDlg dialogVar;
    /**
     * Saver created once per run by getSaveObject. done() calls done() and clearSavedFiles() on
     * it, and doInBackground uses it for every write.
     */
    private transient SaveToFile fileSaver = null;

    /**
     * @param templateInfo
     *            DataQueryTemplate Info
     * @param mFile
     *            FileToSave Object
     * @param releaseLockInfo 
     * @param grpResInfoDataMap 
     * @param resNameMap 
     */
    public SaveAllProgressDlg(final IDataQueryTemplateInfo templateInfo, FileInfoModel mFile, LockOperationInfo releaseLockInfo, final Map<String, List<List<IResourceInfo>>> grpResInfoDataMap,
            final Map<String, String> resNameMap) {
        // Must be set before execute() below, because doInBackground reads the extension through
        // getFileType.
        fileToSave = mFile;
        
        // The worker gets the lock to release at the end, the grouped resources used by the merge
        // modes and the display names for each group key.
        operation = new SaveAllDataGentator(templateInfo, releaseLockInfo, grpResInfoDataMap, resNameMap);
        // style 2, operation type 0
        dialogVar = ProgreesBarFactory.createProgressBarDlg(operation, this, 2,
                0, new boolean[]{true});
        // The range 0 to 100 matches the integer percentages that saveHistory publishes.
        dialogVar.setMaxProgress(100);
        // The worker starts before the dialog is popped, and dialogVar is already assigned, so
        // process() can reach the dialog from the first publish on.
        operation.execute();
        dialogVar.pop();
    }

    /**
     * To dispose all data
     */
    @Override
    public void dispose() {
        // Cleared first. done() has already set operation to null by the time it calls dispose.
        operation = null;
         // closeProgressDailog repeats this null check, so the dialog is closed at most once per
         // reference before it is dropped.
         if(null != dialogVar) {
             /**
              * Close process if not closed.
              */
            closeProgressDailog();
        }
        dialogVar = null;
        super.dispose();
    }

    /**
     * Stays false until done() runs, and also when the worker returned null because of a
     * cancellation, an error or a failed save.
     */
    public boolean isOprationSuccess() {
        return isOprationSuccess;
    }


    /**
     * @param resList
     * @return
     */
    protected List<DataQueryBasePanel> getGraph(final List<IResourceInfo> resList,
            final IDataQueryDataModel oDataQueryDataModel, ResTypeInfo oResTypeInfo) throws PerfException {
        // Passes the target file's extension to the factory along with the resource list, the
        // model and the type.
        return SaveAllDataResultPanelFactory.getDataQueryGraph(resList, oDataQueryDataModel,
                oResTypeInfo, getFileType());
    }

    /**
     * @param displayMode
     * @return
     */
    protected SaveToFile getSaveObject(final int displayMode) {
        String fileType = getFileType();

        // A graph saver is used only for a line or bar chart mode written to pdf or html, in any
        // case. For example, a line chart saved as report.csv gets a table saver.
        boolean isGraphToFile = (HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE.ordinal() == displayMode
                 || HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE.ordinal() == displayMode)
                && ("pdf".equalsIgnoreCase(fileType) || "html".equalsIgnoreCase(fileType));

        // The profile save style chooses between one output file and several files, which gives
        // four saver classes in all.
        if (HistoryDataConstants.SAVESTYLE.SINGLE_FILE == ProfileSettings.getInstance().getSaveStyle()) {
            if (isGraphToFile) {
                fileSaver = new SaveGraphToFile(fileToSave);
            } else {
                fileSaver = new SaveTableToFile(fileToSave);
            }
        } else {
            if (isGraphToFile) {
                fileSaver = new SaveGraphToMultipleFile(fileToSave);
            } else {
                fileSaver = new SaveTableToMultipleFile(fileToSave);
            }
        }

        // The result is also kept in the fileSaver field, and doInBackground assigns it there
        // again.
        return fileSaver;
    }

    /**
     * @param tempalteInfo
     * @return
     */
    public DataQueryDataModel getDataModel(final IDataQueryTemplateInfo tempalteInfo) {
        // Builds a new model on each call. The worker constructor calls it once to get the model
        // it reuses for every resource.
        return new DataQueryDataModel(tempalteInfo);
    }

    private String getFileType() {
        // Stays empty when fileToSave is null, for example after done() has cleared it.
        String strFileType = "";
        if (null != fileToSave) {
            String strFileName = fileToSave.getFile().getName();
            // Takes the text after the last dot, so "report.final.pdf" gives "pdf". A name without
            // a dot gives lastIndexOf -1, plus one is 0, so the whole name is returned.
            strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
        }
        return strFileType;
    }

    /**
     *To close progress dailog
     */
    public void closeProgressDailog() {
        // Safe to call more than once. dispose() calls it, and so does the PerfException path in
        // the worker.
        if(null != dialogVar) {
            dialogVar.close();
        }
    }


    /**
     * Background worker that queries and saves the data of every resource.
     */
    public class SaveAllDataGentator extends SwingWorker<ArrayList<SaveResChartModel>, SaveAllProgrssData> implements IProcessor {

        /**
         * @param tempalteInfo
         * @param lockInfo
         * @param grpResInfoDataMap
         */
        public SaveAllDataGentator(IDataQueryTemplateInfo tempalteInfo, LockOperationInfo lockInfo,
                Map<String, List<List<IResourceInfo>>> grpResInfoDataMap, Map<String,String> resNameMap) {
            // The template is kept as given. The model is built from it once and reused for every
            // resource's query.
            oDataQueryTemplateInfo = tempalteInfo;
            releaseLockInfo = lockInfo;
            oDataQueryDataModel = getDataModel(oDataQueryTemplateInfo);
            this.grpResInfoDataMap = grpResInfoDataMap;
            this.resNameMap = resNameMap;
        }
        
        /** Perform action for dummy process. */
        @Override
        public void perform(IProgressBarDlg dlg) {
            /* Do nothing. */
        }
        
        /**
         * Maps a group key to the parent resource name that is used when only composite-line
         * merging is on.
         */
        Map<String,String> resNameMap;
        private IDataQueryTemplateInfo oDataQueryTemplateInfo;
        private DataQueryDataModel oDataQueryDataModel;
        private LockOperationInfo releaseLockInfo;
        /**
         * Buffer of result panels. saveHistory replaces it on each call, the save steps clear it,
         * and doInBackground returns it as the success marker. setToNull sets it to null.
         */
        private ArrayList<SaveResChartModel> oDataQueryGraphPanelList = new ArrayList<>(0);
        /**
         * Group key to lists of resources. Only the merge modes read it, and each inner list is
         * one unit of merging.
         */
        private Map<String, List<List<IResourceInfo>>> grpResInfoDataMap;
        @Override
        protected ArrayList<SaveResChartModel> doInBackground() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, IOException {
            // Offset of resources already handed to earlier groups, so that progress counts keep
            // rising across calls to saveHistory.
            int processedNo = 0;
            
            // stop auto refresh while saving
            Class<?> oClassObj = Class.forName("com.huawei.pms.historydata.controller.AutoRefreshController");
            Method oNewInstance = null;
            // A static getInstance is invoked with a null receiver. Reflection errors here come
            // before the try block, so they leave doInBackground, and done() sees them as an
            // ExecutionException and reports failure.
            oNewInstance = oClassObj.getMethod("getInstance");
            Object singleTon = oNewInstance.invoke(null);
            // Auto refresh is stopped only if the singleton has the interface. The finally block
            // below sends the matching session-change notice.
            if(singleTon instanceof IAutoRefreshController)
            {
                ((IAutoRefreshController)singleTon).stopAutoRefresh();
            }
            
            // Localized operation name, logged with the final result code.
            String strMsg = PerfResourceMgr.getInstance().getResString("DQ_SAVE_OPR");
            try {
                if (!(isDone())) {
                    // The saver is chosen once for the whole run, from the template's display
                    // mode.
                    fileSaver = getSaveObject(oDataQueryTemplateInfo.getCustomSettings().getDisplayMode());
                    // Counted before anything is saved. It uses the same composite-skipping rule
                    // as saveHistory, so the last resource gives exactly 100.
                    totalToBeSaved = getTotalResourceCount();
                    List<IResourceInfo> resInfoList = oDataQueryTemplateInfo.getResourceConfig().getAllResourceInfo();
                    List<List<IResourceInfo>> allResInfoList = new ArrayList<>();
                    // Stays 1 (failure) unless a saveHistory call completes. saveHistory returns 0
                    // when done and 1 when cancelled.
                    int result = 1;
                    // Min-max mode puts every resource in one list and writes once after all of
                    // them are queried.
                    if(ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
                        allResInfoList.add(resInfoList);
                        result = saveHistory(processedNo, allResInfoList, null, true, false, false);
                    }
                    else
                    {
                        // Comes from the first resource found in the grouped map, and the merge
                        // decision below depends on it.
                        int resTypeId = getResTypeid();
                        boolean isMergeSameLine4Composite = DataQueryUtil2.isMergeSameLine4Composite(resTypeId, getFileType(), null);
                        boolean isMergeSameTmpl = DataQueryUtil2.isMergeSameTmpl(getFileType(), 
                            HistoryDataConstants.SAVESTYLE.SINGLE_FILE == ProfileSettings.getInstance().getSaveStyle(), 
                            null);
                        // Either merge mode works group by group from the grouped map instead of
                        // the template's flat list.
                        if(isMergeSameLine4Composite || isMergeSameTmpl)
                        {
                            // Returning null makes done() treat the run as failed. The finally
                            // block still runs and releases the lock.
                            if(null == grpResInfoDataMap || null == resNameMap) {
                                DebugTracer.trace(1, this.getClass().getName(), "doInBackground", "mergeSameLineData and resNameMap should not be NULL!!!");
                                return null;
                            }
                            // Declared outside the loop. When both merge flags are set it stays
                            // null, and saveHistory then writes with an empty parent name.
                            String parentResName=null;
                            for(Map.Entry<String, List<List<IResourceInfo>>> entry : grpResInfoDataMap.entrySet()) {
                                String grpKey = entry.getKey();
                                allResInfoList = entry.getValue();
                                // For composite-line merging alone, the group's display name comes
                                // from resNameMap. For template merging alone, the group key
                                // itself is the name.
                                if(isMergeSameLine4Composite && !isMergeSameTmpl) {
                                    parentResName = resNameMap.get(grpKey);
                                } else if(!isMergeSameLine4Composite && isMergeSameTmpl) {
                                    parentResName = grpKey;
                                }
                                result = saveHistory(processedNo, allResInfoList, parentResName, false, isMergeSameLine4Composite, isMergeSameTmpl);
                                // Stops at the first group that was cancelled, so no further group
                                // is saved.
                                if(0 != result) {
                                    break;
                                }
                                // saveHistory advances only its own copy of the counter, so the
                                // offset moves here by the total size of all the group's inner
                                // lists.
                                processedNo += getComplexListSize(allResInfoList);
                            }
                        }
                        else
                        {
                            // Default path: one flat list, with each resource written as soon as
                            // its query finishes.
                            allResInfoList.add(resInfoList);
                            result = saveHistory(processedNo, allResInfoList, null, false, false, false);
                        }
                    }
                    PMSUtil.logTheOperation(1, strMsg, result);
                    // A non-zero result returns null, which done() reports as failure.
                    if(0 != result) {
                        return null;
                    }
                }
            } catch (PerfException e) {
                // On a query error the worker logs the failure, closes the dialog, cancels itself,
                // empties the buffer and returns null. Because of the cancel, get() in done()
                // throws CancellationException.
                DebugTracer.trace(e);
                PMSUtil.logTheOperation(1,
                strMsg + ", " + e.getLocalizedMessage(), 1);
                closeProgressDailog();
                cancel(true);
                if(null != oDataQueryGraphPanelList) {
                    oDataQueryGraphPanelList.clear();
                }
                return null;
            } finally {
                // Runs whenever the try block was entered, on success, on an early return or on an
                // error. It resumes auto refresh and releases the lock taken for the save.
                if(singleTon instanceof IAutoRefreshController)
                {
                    ((IAutoRefreshController)singleTon).notifySessionChange();
                }
                if (null != releaseLockInfo) {
                    LockOperationUtil.getOrReleaseLock(releaseLockInfo);
                }
            }
            // By now the save steps have usually left it empty. done() checks only that it is
            // non-null.
            return oDataQueryGraphPanelList;
        }
        
        /**
         * Sums the sizes of the inner lists. For example, [[a,b],[c]] gives 3, and a null or empty
         * outer list gives 0.
         */
        private int getComplexListSize(List<List<IResourceInfo>> resInfoList) {
            int totalSize = 0;
            if(null == resInfoList || resInfoList.isEmpty()) {
                return totalSize;
            }
            
            for(List<IResourceInfo> oneList: resInfoList) {
                totalSize += oneList.size();
            }
            return totalSize;
        }
        
        /**
         * Queries each non-composite resource in turn. It writes each result at once, or it
         * collects and merges per inner list, depending on the three flags. It returns 1 if
         * cancelled and 0 otherwise.
         */
        private int saveHistory(int processedNo, List<List<IResourceInfo>> allResInfoList, String parentResName, boolean isShowOnlyMinMaxData, boolean isMergeSameLine4Composite, boolean isMergeSameTmpl) throws PerfException {
            // Keeps the name of the resource that reached 100 percent, for the final publish after
            // the files are written.
            String lastResName="";
            // Each call starts with a new buffer, so panels from an earlier group cannot leak into
            // this one.
            oDataQueryGraphPanelList = new ArrayList<>(0);
            SaveResChartModel resModel;
            ResTypeInfo resTypeInfo = null;
            List<IResourceInfo> resList = null;
            // columnNameList is rebuilt for each inner list by getMergedData. finalColumnNameList
            // keeps the first non-empty header for the single merged file, and
            // mergedResultDataValues gathers the rows.
            List<String> columnNameList = new ArrayList<>();
            List<String> finalColumnNameList = new ArrayList<>();
            Vector<Vector<String>> mergedResultDataValues = new Vector<>();
            for(List<IResourceInfo> resInfoList: allResInfoList) {
                if(null == resInfoList) {
                    continue;
                }
                for (IResourceInfo resInfo : resInfoList) {
                    // Checked before each resource, so a cancel from the dialog stops the save
                    // between two resources.
                    if (isCancelled() || isDone()) {
                        DebugTracer.trace(1, this.getClass().getName(), "SaveAllDataGentator",
                                "doInBackground isCancelled:" + isCancelled() + " isDone:" + isDone());
                        return 1;
                    }
                    resTypeInfo = resInfo.getResTypeInfo();
                    // Composite resources are skipped and not counted, which matches
                    // getTotalResourceCount.
                    if (PMSUtil.isCompositeResTypeByResStyle(resTypeInfo.getResStyle())) {
                        continue;
                    }
                    // A one-element list, so the granularity and indicator update and the query
                    // each cover only this resource.
                    resList = new ArrayList<>();
                    resList.add(resInfo);
                    updateIndiInfoAndGranInfo(oDataQueryDataModel.getDataQueryTemplateInfo(), resList);
                    // A single resource can produce several result panels, and all of them are
                    // kept.
                    List<DataQueryBasePanel> qryResultlist = getGraph(resList, oDataQueryDataModel, resTypeInfo);
                    // In per-resource mode only this resource's panels are written. In the
                    // collecting modes, panels from the whole inner list pile up.
                    if(!isShowOnlyMinMaxData && !isMergeSameLine4Composite && !isMergeSameTmpl) {
                        oDataQueryGraphPanelList = new ArrayList<>(0); // clear for save each chart
                    }
                    for (DataQueryBasePanel panels : qryResultlist) {
                        resModel = new SaveResChartModel();
                        resModel.setPanel(panels);
                        resModel.setResInfo(panels.getCurrResInfo());
                        oDataQueryGraphPanelList.add(resModel);
                    }
                    
                    String resName = resInfo.getResourceName();
                    // The offset plus one gives a one-based count. For example, with processedNo 2
                    // the count is 3.
                    hasSaved = processedNo + 1;
                    // For example, 3 of 8 gives 0.375 * 100 = 37.5, which the cast truncates to
                    // 37. 8 of 8 gives 100.
                    int progress = (int) ((((double) hasSaved) / totalToBeSaved) * 100);
                    // The value 100 is not published here. It is held back until after the last
                    // write, at the end of this method.
                    if(100 == progress) {
                        lastResName=resName;
                    } else {
                        publish(new SaveAllProgrssData(progress, hasSaved, totalToBeSaved, resName));
                    }
                    DebugTracer.trace(1, this.getClass().getName(), "SaveAllDataGentator", "hasSaved: " + hasSaved + ", totalToBeSaved: " + totalToBeSaved + ", progress: " + progress);
                    
                    // Only the local copy is advanced, which is why doInBackground adds the group
                    // size itself.
                    processedNo++;
                    if(!isShowOnlyMinMaxData && !isMergeSameLine4Composite && !isMergeSameTmpl) {
                        //do save when each resource result collect completed.
                        fileSaver.addPanelList(oDataQueryGraphPanelList);
                        // The saver writes the panels, and clearData then releases their content
                        // before the next query, so only one resource's results stay in memory.
                        saveToGivenFormat(fileSaver);
                        clearData(); // save File and clear resource one by one
                    }
                }
                // Member resources are sorted with MemberResComparator before their rows are
                // merged.
                if(isMergeSameLine4Composite) {
                    // order the member resources
                    Collections.sort(oDataQueryGraphPanelList, new MemberResComparator());
                }
                // With both merge flags, each inner list's rows join a single shared table. Only
                // the first header is kept, and the file is written after the loop unless
                // getMergedData flushes it earlier.
                if(isMergeSameLine4Composite && isMergeSameTmpl) {
                    getMergedData(oDataQueryGraphPanelList, true, columnNameList, mergedResultDataValues);
                    if(finalColumnNameList.isEmpty() && !columnNameList.isEmpty()) {
                        finalColumnNameList.addAll(columnNameList);
                    }
                    oDataQueryGraphPanelList.clear();
                } else if (isShowOnlyMinMaxData || isMergeSameLine4Composite || isMergeSameTmpl) {
                    // The other collecting modes write once for each inner list.
                    saveTotalDataToFile(parentResName, isShowOnlyMinMaxData, isMergeSameLine4Composite, isMergeSameTmpl, columnNameList, mergedResultDataValues);
                }
                
            }
            // Writes the rows gathered across all lists under the header saved first, with an
            // empty parent name.
            if(isMergeSameLine4Composite && isMergeSameTmpl) {
                fileSaver.saveMergedDataToFile("", finalColumnNameList.toArray(new String[0]), mergedResultDataValues);
                clearData();
            }
            // Sends the final 100 only when every counted resource was handled.
            if(hasSaved == totalToBeSaved) {
                publish(new SaveAllProgrssData(100, hasSaved, totalToBeSaved, lastResName));
            }
            return 0;
        }

        /**
         * @param parentResName
         * @param isShowOnlyMinMaxData
         * @param isMergeSameLine4Composite
         * @param isMergeSameTmpl
         * @param columnNameList
         * @param mergedResultDataValues
         */
        private void saveTotalDataToFile(String parentResName, boolean isShowOnlyMinMaxData,
                boolean isMergeSameLine4Composite, boolean isMergeSameTmpl, List<String> columnNameList,
                Vector<Vector<String>> mergedResultDataValues) {
            // Min-max mode writes all collected panels in the normal format. Composite merging
            // builds one table, writes it under the parent name and clears the rows for the next
            // list. Template merging passes the panels to the saver's merged-template write.
            if(isShowOnlyMinMaxData) {
                //do save when all resource result collect completed.
                fileSaver.addPanelList(oDataQueryGraphPanelList);
                saveToGivenFormat(fileSaver);
            } else if(isMergeSameLine4Composite) {
                getMergedData(oDataQueryGraphPanelList, false, columnNameList, mergedResultDataValues);
                fileSaver.saveMergedDataToFile(parentResName, columnNameList.toArray(new String[0]), mergedResultDataValues);
                mergedResultDataValues.clear();
            } else if(isMergeSameTmpl) {
                fileSaver.addPanelList(oDataQueryGraphPanelList);
                fileSaver.saveMergedSameTmplDataToFile(parentResName);
            } else {
                // The callers invoke this only when one of the three flags is set.
                DebugTracer.trace(4, getClass().getName(), "saveTotalDataToFile", "Should not come here!!!");
            }
            // Always emptied, so the next inner list starts with no panels.
            oDataQueryGraphPanelList.clear();
        }

        /**
        * get Total Result Size, excluding composite resource types
        * @return totalResourceCount
        */
        private int getTotalResourceCount() {
            // Returns 0 for a null template. It must use the same composite test as saveHistory,
            // or the percentages would not end at 100.
            int totalResourceCount = 0;
            if(null != oDataQueryTemplateInfo) {
                for(IResourceInfo resType: oDataQueryTemplateInfo.getResourceConfig().getAllResourceInfo()) {
                    if(PMSUtil.isCompositeResTypeByResStyle(resType.getResTypeInfo().getResStyle())) {
                        continue;
                    }
                    ++totalResourceCount;
                }
            }
            return totalResourceCount;
        }

        //for clear memory
        /**
         * To Clear saved data from list
         */
        public void clearData() {
            // Releases each panel's content and the model's data, color and indicator maps. On any
            // error it logs the index of the file and still empties the buffer, so the next
            // resource starts clean.
            try {
                for (SaveResChartModel resModel : oDataQueryGraphPanelList) {
                    JPanel basePanel = resModel.getPanel();
                    if (basePanel instanceof DataQueryGraphPanel) {
                        ((DataQueryGraphPanel) basePanel).setToNull();
                    } else if (basePanel instanceof DataQueryTablePanel) {
                        ((DataQueryTablePanel) basePanel).setToNull();
                    }
                }
                oDataQueryGraphPanelList.clear();
                if (null != oDataQueryDataModel) {
                    oDataQueryDataModel.clearDataMap();
                    oDataQueryDataModel.clearColorMap();
                    oDataQueryDataModel.clearIndicatorMap();
                }
            } catch (Exception e) {
                DebugTracer.trace(1, "SaveAllProgressDailog", "",
                        "failed to save in file no: " + (hasSaved - 1));
                DebugTracer.trace(e);
                oDataQueryGraphPanelList.clear();
            }
        }

        @Override
        protected void process(List<SaveAllProgrssData> progList) {
            // Progress that arrives after a cancel is dropped, so the dialog does not change once
            // stopping has begun.
            if (isCancelled()) {
                return;
            }
            // SwingWorker may coalesce several publish calls into one list. Only the last, newest
            // entry of the batch is shown.
            if (progList.size() > 0) {
                // The newest entry sets the operation label, the bar value and a detail line
                // giving the current count against the total.
                SaveAllProgrssData firstProg = progList.get(progList.size() - 1);
                dialogVar.setCurOperName(PerfResourceMgr.getInstance().getResString("SAVING_RESOURCE_NOW")
                        + firstProg.getProgString());
                dialogVar.setProgress(firstProg.getProgress());
                dialogVar.addDetailInfo(firstProg.getCurrentFile() + " "
                        + PerfResourceMgr.getInstance().getResString("RESOURCES_SAVED") + " " + firstProg.getTotalFiles() + " " 
                        + PerfResourceMgr.getInstance().getResString("RESOURCES_LABEL"));
            }
        }

        @Override
        protected void done() {
            // Becomes true only when get() returns a list. An interruption, a cancellation or an
            // execution error leaves it false.
            boolean succeeded = false;
            try {
                succeeded = null != get();
            } catch (InterruptedException e1) {
                DebugTracer.trace("Save Alll " + e1.getMessage());
            } catch (CancellationException e2) {
                //it is canceled
                DebugTracer.trace("Save Alll Canceled the Task" + e2.getMessage());
            } catch (ExecutionException e3) {
                DebugTracer.trace("Save Alll " + e3.getMessage());
            } finally {
                // The cleanup runs whatever the outcome: it closes the dialog, records the result,
                // finalizes the saver and releases the worker's panels and maps.
                dialogVar.close();
                isOprationSuccess = succeeded;
                fileSaver.done();
                // operation is the outer reference to this worker, so this clears the worker's own
                // buffer before the reference is dropped.
                operation.clearData();
                operation = null;
                if(isOprationSuccess)
                {
                    // After a successful save, a file whose name contains "xml" anywhere, such as
                    // "xmlreport.csv", gets a one-second pause before the saved-file list is
                    // cleared.
                    if(fileToSave.getFile().getName().contains("xml"))
                    {
                        try
                        {
                            Thread.sleep(1000);
                        }
                        catch(InterruptedException e)
                        {
                            DebugTracer.trace(e);
                        }
                    }
                }
                // Runs on both success and failure, after the optional pause.
                fileSaver.clearSavedFiles();
                cancel(true);
                // Sets the buffer, the template and the model to null, so later calls on this
                // worker cannot reach them.
                setToNull();
                // Disposes the outer frame. It closes the dialog again through closeProgressDailog
                // while dialogVar is still set, then clears that reference.
                dispose();
                
                // The extension is read while fileToSave is still set. It becomes null at the end
                // of this block.
                String strFileName = fileToSave.getFile().getName();
                String strFileType;
                strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
                File fileContainedDir = fileToSave.getFile().getParentFile();
                // Do not show the folder when a graph was saved to a TXT or CSV file.
                if (!(fileSaver.getClass().getSimpleName().equals(SaveGraphToFile.class.getSimpleName())) || (fileSaver.getClass().getSimpleName().equals(SaveGraphToFile.class.getSimpleName())) && (!(strFileType.equalsIgnoreCase("TXT")) && !(strFileType.equalsIgnoreCase("CSV")))) {
                    // Runs for every saver except SaveGraphToFile, and for SaveGraphToFile unless
                    // the extension is TXT or CSV. Since getSaveObject chooses SaveGraphToFile
                    // only for pdf or html, the folder is shown in every case that code can
                    // produce.
                    CommonUtility.showFileContainedPath(fileContainedDir); 
                }
                // Cleared last, because the folder and extension lookups above still read it.
                fileToSave=null;
            }
        }

        /**
         * Sets the buffer, template and model to null. After this, calling saveHistory or
         * clearData on this worker would find nothing to work on.
         */
        public void setToNull() {
            if(null != oDataQueryGraphPanelList) {
                oDataQueryGraphPanelList.clear();
                oDataQueryGraphPanelList = null;
            }
            oDataQueryTemplateInfo = null;
            oDataQueryDataModel = null;
        }
        
        /**
         * @param fileSaver
         */
        private void saveToGivenFormat(final SaveToFile fileSaver) {
            // Sets the class-wide save-all flag on SaveToFile before each write.
            SaveToFile.setSaveAllPerformed(true);
            String strFileName = fileToSave.getFile().getName();
            String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1,
                    strFileName.length());
            
            // The extension chooses the writer, ignoring case: PDF, HTML, or the text/CSV writer
            // for every other extension, including xml or none.
            if (strFileType.equalsIgnoreCase("PDF")) {
                fileSaver.saveAsPDF();
            } else if (strFileType.equalsIgnoreCase("HTML")) {
                fileSaver.saveAsHtml();
            }
            else {
                fileSaver.saveAsTextCSV();
            }

        }

        /**
         * To Update Indicator information
         * 
         * @param dataQueryTemplateInfo
         * @param resList
         */
        private void updateIndiInfoAndGranInfo(final IDataQueryTemplateInfo dataQueryTemplateInfo,
                final List<IResourceInfo> resList) {
            // Get Granularity List for all selected resources
            Map<IResourceInfo, List<GranularityModel>> resGranMap = DataQueryUtil.populateResourceGranularities(resList,
                    PerfModule.getUserId());

            // set data into the Template data structure
            dataQueryTemplateInfo.getResourceConfig().setGranListByResourceInfo(resGranMap);

            // Updating Granularity info in customeSetting for each selected
            // resource
            boolean isPTN = false;
            // Declared outside the loops so that its final value shows whether the search below
            // broke early.
            int counter = 0;
            // resList holds one resource here, so this loop usually runs once for that resource's
            // granularity list.
            for (Map.Entry<IResourceInfo, List<GranularityModel>> entry : resGranMap.entrySet()) {
                IResourceInfo iResInfo  = entry.getKey();
                List<GranularityModel> oGranList = entry.getValue();
                
                // For a PTN or transmit resource with more than one granularity, the entry for the
                // cached template moves to the front. isPTN stays true for later entries.
                if (PMSUtil.isPTNOrTransmitTDT(iResInfo.getTdtName()) && oGranList.size() > 1) {
                    reArrangeGranList(oGranList);
                    isPTN = true;
                }

                // An empty default model is what gets registered when the resource has no
                // granularities.
                GranularityModel oGranularityModel = new GranularityModel();
                if (null != oGranList && !oGranList.isEmpty()) {
                    int iGranListSize = oGranList.size();
                    // The granularity already stored for this resource in the worker's template is
                    // the first choice.
                    GranularityModel oTempGran = oDataQueryTemplateInfo.getCustomSettings()
                            .getGranularity(iResInfo);
                    // The search stops at the first entry whose text equals the stored
                    // granularity, or, during a jump request, equals the first selected
                    // granularity when that contains "(".
                    for (counter = 0; counter < iGranListSize; counter++) {
                        oGranularityModel = oGranList.get(counter);
                        if (null != oTempGran && null != oGranularityModel && null != oTempGran.toString()
                                && oTempGran.toString().equals(oGranularityModel.toString())) {
                            break;
                        }
                        if(null != PerfModule.getInstance().getDqJumpRequest()) { 
                                ArrayList<GranularityModel> oSelectedGranlist = PerfModule.getInstance().getDqJumpRequest().getGranularityModelList();
                                if (null != oSelectedGranlist && !oSelectedGranlist.isEmpty()) {
                                    String strSelGran = oSelectedGranlist.get(0).getStrGran();
                                    if (strSelGran.contains("(") && null != oGranularityModel
                                            && strSelGran.equals(oGranularityModel.toString())) {
                                        //if granularity of jump from list(Resource) equals with the granularity hold by resource config
                                        break;
                                    }
                                }
                        }
                    }
                    // When nothing matched, the loop ran to the end and the first entry is used.
                    // For example, with the list [A, B] and a stored C, A is chosen.
                    if (counter == oGranList.size()) {
                        oGranularityModel = oGranList.get(0);
                    }

                    // For PTN, a mapped template granularity overrides the choice, but only when
                    // the name map is non-empty, there are at least two options and a stored
                    // granularity exists.
                    if (PMSUtil.getPTNTemplateNameMap().size() != 0 && iGranListSize > 1 && isPTN && null != oTempGran) {
                        oGranularityModel = getGranModelForPTN(oGranList, oTempGran);
                    }
                }
                // The chosen granularity is recorded for the resource, so the indicator lookup
                // below uses it.
                dataQueryTemplateInfo.getCustomSettings().addResGran(iResInfo, oGranularityModel,
                        false);
            }

            // Update Indicator Information in Template Info for each selected
            // resource
            IIndicatorConfig oIndicatorConfig = dataQueryTemplateInfo.getIndicatorConfig();

                // Collects the resources that have no indicator conditions for their chosen
                // granularity. Only these need indicators fetched.
                List<IResourceInfo> indiUnSelResList = new ArrayList<>();
                for (IResourceInfo lResInfo : resList) {
                    List<IndicatorConditionInfo> indiList = dataQueryTemplateInfo
                            .getIndicatorConfig().getIndicatorConditionInfo(
                                    lResInfo,
                                    dataQueryTemplateInfo.getCustomSettings()
                                            .getResGranMap().get(lResInfo));
                    if (indiList == null || indiList.isEmpty()) {
                        indiUnSelResList.add(lResInfo);
                    }
                }

                // Hashtable rejects null values, which the null check below also guards against.
                Map<IResourceInfo, List<GranularityModel>> unSelResIndiGranMap = new Hashtable<>();

                // A resource for which the server named no granularities has none to fetch indicators for.
                for (IResourceInfo lResInfo : indiUnSelResList) {
                    if (null != resGranMap.get(lResInfo)) {
                        unSelResIndiGranMap.put(lResInfo, resGranMap.get(lResInfo));
                    }
                }

                // The server lookup is made only when at least one resource lacks indicators.
                if (!unSelResIndiGranMap.isEmpty()) {
                    DataQueryUtil.getInstanceIndicatorsByGranualrity(unSelResIndiGranMap, oIndicatorConfig,
                            dataQueryTemplateInfo.getCustomSettings(), PerfModule.getUserId());
                } else {
                    DebugTracer.trace(1, this.getClass().getName(),
                            "updateIndiInfoAndGranInfo",
                            "unSelResIndiGranMap is empty and not need to call getInstanceIndicatorsByGranualrity()");
                }
            // Writes back the same config object read at the start of the indicator step.
            dataQueryTemplateInfo.setIndicatorConfig(oIndicatorConfig);
            
        }

        /**
         * Re Arrange the list
         * 
         * @param granList
         */
        private void reArrangeGranList(final List<GranularityModel> granList) {
            // Looks for the first granularity whose text ends with the cached template name plus
            // ")", and swaps it to index 0. For example, [a, b(T)] with cached T becomes [b(T),
            // a]. A match at index 0, or no match, leaves the list as it is.
            String toppGran = PerfModule.getInstance().getCachedTemplateName() + ")";
            int index = 0;
            for (int i = 0; i < granList.size(); i++) {
                if (granList.get(i).toString().endsWith(toppGran)) {
                    index = i;
                    break;
                }
            }
            if (index > 0) {
                GranularityModel granModel = granList.get(index);
                granList.set(index, granList.get(0));
                granList.set(0, granModel);
            }

        }

        /**
         * @param oGranList
         * @param oTempGran
         * @return
         */
        private GranularityModel getGranModelForPTN(final List<GranularityModel> oGranList,
                final GranularityModel oTempGran) {
            // Returns an empty model when the stored granularity has no mapped name or no entry
            // matches. On a match the mapping is removed, so it applies only once.
            GranularityModel granularityModel = new GranularityModel();
            String strName = PMSUtil.getPTNTemplateNameMap().get(oTempGran.toString());
            if(null != strName) {
                for (GranularityModel oGranModel : oGranList) {
                    if (strName.equals(oGranModel.toString())) {
                        granularityModel = oGranModel;
                        PMSUtil.getPTNTemplateNameMap().remove(oTempGran.toString());
                        break;
                    }
                }
            }
            return granularityModel;
        }
        
        /**
         * @return
         */
        private int getResTypeid() {
            // Only the first resource found is examined, because the innermost loop returns on its
            // first element. A positive main type id wins. The result is 0 when the map is null or
            // holds no resources.
            if(null !=  grpResInfoDataMap) {
                for (List<List<IResourceInfo>> valueList : grpResInfoDataMap.values()) {
                    if (null != valueList) {
                        for(List<IResourceInfo> resInfoLst :valueList) {
                            if (null != resInfoLst) {
                                for (IResourceInfo resInfo : resInfoLst) {
                                    ResTypeInfo resourceInfo = resInfo.getResTypeInfo();
                                    if (0 < resourceInfo.getMainResTypeID()) {
                                        return resourceInfo.getMainResTypeID();
                                    }
                                    return resourceInfo.getResourceTypeId();
                                }
                            }
                        }
                    }
                }
            }
            return 0;
        }
        
        /**
         * Builds one table in which the index attribute columns, time and granularity lead,
         * followed by each resource's name and indicator columns, with one row per distinct
         * collection time. The rows are appended to resultDataValues and columnNameList is
         * rebuilt.
         */
        private void getMergedData(ArrayList<SaveResChartModel> resDataList, boolean checkResultSize,
            List<String> columnNameList, Vector<Vector<String>> resultDataValues) {
            List<String> columnValueList = new ArrayList<>();
            boolean isFindAttrList = false;
            boolean isFindGranularity = false;
            String granularity = null;
            PerfQueryData perfQueryData;
            columnNameList.clear();
        
            for(SaveResChartModel resSession : resDataList) {
                JPanel jPanel = resSession.getPanel();
                // A non-table panel ends the merge at once, leaving the header empty and the rows
                // unchanged.
                if (jPanel instanceof DataQueryTablePanel == false) {
                    return;
                }
                DataQueryTablePanel panel = (DataQueryTablePanel)jPanel;
                // Only the first query result of each panel is used.
                perfQueryData = panel.getAllDataList().get(0);
                if(!isFindAttrList) {
                    List<FilterComboNameValue> attrList = perfQueryData.getAttributeList();
                    if (null != attrList) {
                        for(FilterComboNameValue attr :attrList) {
                            columnNameList.add(PerfResourceMgr.getInstance().getResString(attr.getName()));
                            columnValueList.add(attr.getValue());
                        }
                        isFindAttrList = true;
                    }
                }
                if(!isFindGranularity) {
                    granularity = panel.getStrGran();
                    isFindGranularity = true;
                }
                // Attributes come from the first panel that has them, and granularity from the
                // first panel. The scan stops once both are known.
                if(isFindAttrList && isFindGranularity) {
                    break;
                }
            }
            columnNameList.add(PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME"));
            columnNameList.add(PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN"));
        
            List<Integer> logicIdList = new ArrayList<>();
            Map<String, Vector<String>> timeIndiValuesMap = new HashMap<>();
            // A TreeSet keeps each collection time once, in ascending order, which becomes the row
            // order.
            Set<Long> timeSet = new TreeSet<Long>();
            addProcessedQryResult(resDataList, columnNameList, logicIdList, timeIndiValuesMap, timeSet);
            String timeIndiValuesMapKey = null;
            Vector<String> eachRowDataValues = null;
            Vector<Vector<String>> rowDataValues = new Vector<>();
            for(long collectionTime : timeSet) {
                eachRowDataValues = new Vector<>();
                eachRowDataValues.addAll(columnValueList); //add index value
                String strTime = CommonUtility.getStringTime(collectionTime);
                eachRowDataValues.add(strTime);
                eachRowDataValues.add(granularity);
                for(Integer eachLogicId: logicIdList) {
                    // Keys have the form "logicId+time", for example "12+5000". A resource with no
                    // data at that time falls back to its "12+0" placeholder row of dashes.
                    timeIndiValuesMapKey = eachLogicId + "+" + collectionTime;
                    Vector<String> indiValues = timeIndiValuesMap.get(timeIndiValuesMapKey);
                    if(null == indiValues) {
                        indiValues = timeIndiValuesMap.get(eachLogicId + "+" + 0);
                    }
                    // Each resource adds its name and then its indicator values, so the columns
                    // line up with the header that addProcessedQryResult built.
                    eachRowDataValues.addAll(indiValues);
                }
                rowDataValues.add(eachRowDataValues);
            }
            if (rowDataValues.isEmpty()) {
                // With no rows, the header is cleared as well. saveHistory then does not capture
                // it as the final header.
                columnNameList.clear();
            } else {
                /*write the collected data to its own file first when adding the new rows needs a separate file*/
                if (checkResultSize
                        && isNeedSeparateFile(resultDataValues.size(), rowDataValues.size(), resultDataValues.isEmpty())) {
                    // With checkResultSize set, if adding the new rows would exceed what one file
                    // may hold, the rows gathered so far are written first and the buffer is
                    // cleared.
                    fileSaver.saveMergedDataToFile("", columnNameList.toArray(new String[0]), resultDataValues);
                    resultDataValues.clear();
                }
                resultDataValues.addAll(rowDataValues);
            }
        }
        
        private boolean isNeedSeparateFile(int currentDataSize, int addedDataSize, boolean isFirst) {
            // The utility adjusts the new row count for the file type and for whether this is the
            // first write, and then judges the total against that type's limit.
            int addedSize = DataQueryUtil2.getAddedSizeForSave(addedDataSize, getFileType(), isFirst);
            return DataQueryUtil2.isNeedSeparateFile(getFileType(), currentDataSize + addedSize);
        }
        
        private void addProcessedQryResult(ArrayList<SaveResChartModel> resDataList, List<String> columnNameList,
            List<Integer> logicIdList, Map<String, Vector<String>> timeIndiValuesMap, Set<Long> timeSet) {
            Vector<String> rowIndiValues = null;
            PerfQueryData perfQueryData = null;
            IResourceInfo currResInfo = null;
            
            // Values are converted only when unit formatting is on, the profile's save-unit
            // setting supports it and the indicator's unit is in the unit map.
            final boolean isEnableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat() > 0;
            final HashMap<String, Integer> unitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
            boolean isUnitSaveSelected = PMSUtil
                    .isSaveUnitSupported(ProfileSettings.getInstance().getUnitConversion());
            
            String resName = null;
            int logicId = 0;
            
            for(SaveResChartModel resSession : resDataList) {
                JPanel jPanel = resSession.getPanel();
                // A non-table panel stops the scan. Panels processed before it keep their data in
                // the maps.
                if (jPanel instanceof DataQueryTablePanel == false) {
                    return;
                }
                DataQueryTablePanel panel = (DataQueryTablePanel)jPanel;
                perfQueryData = panel.getAllDataList().get(0);
                //for got resource info
                currResInfo = panel.getCurrResInfo();
                //for got column name
                columnNameList.add(PerfCommonUtil.getAliasName(currResInfo.getResTypeInfo().getResourceTypeId()));
                List<IndicatorConditionInfo> indicatorDataList = perfQueryData.getIndicatorList();
                for (IndicatorConditionInfo indiDataValue : indicatorDataList) {
                    columnNameList.add(indiDataValue.getIndicator().getIndiName()+ "("
                            + indiDataValue.getIndicator().getIndiUnit() + ")");
                }
                
                //for format assembly data
                resName = currResInfo.getResourceName();
                // The logical id keys this resource's rows in timeIndiValuesMap, and its place in
                // logicIdList fixes its column order.
                logicId = currResInfo.getLogicId();
                logicIdList.add(logicId);

                List<PerformanceData> perfDataList = perfQueryData.getPerfDataList();
                String indiValue = null;
                for (PerformanceData eachPerfData : perfDataList) {
                    // Dummy entries are skipped, so they add no collection time and no row.
                    if (eachPerfData.isDummyPerfDataInserted()) {
                        continue;
                    }
                    rowIndiValues = new Vector<>();
                    long collectiontime = eachPerfData.getCollectionTime().getTimeInMillis();
                    timeSet.add(collectiontime);
                    rowIndiValues.add(resName);
                    List<PerformanceValue> perfValueList = eachPerfData.getPerValueList();
                    // Bounded by the shorter of the value and indicator lists, so extra values or
                    // indicators are ignored.
                    for (int i = 0; i < perfValueList.size() && i < indicatorDataList.size(); i++) {
                        indiValue = perfValueList.get(i).getStrPerfValue();
                        if (indiValue != null) {
                            final String indicatorunit = indicatorDataList.get(i).getIndicator()
                                    .getIndiUnit();
                            if (isEnableUnitSwitch && isUnitSaveSelected && unitMap.get(indicatorunit) != null) {
                                rowIndiValues.add(PerfIndicatorUnitHandler.getInstance().getDisplay(indiValue,
                                        unitMap.get(indicatorunit)));
                            }
                            else {
                                rowIndiValues.add(indiValue);
                            }
                        }
                        else {
                            // A missing value is written as "--", the same mark the placeholder
                            // row uses.
                            rowIndiValues.add("--");
                        }
                    }
                    // If one resource has two entries with the same time, the later one replaces
                    // the earlier.
                    timeIndiValuesMap.put(logicId + "+" + collectiontime, rowIndiValues);
                }
                int indiDataSize = indicatorDataList.size();
                // The placeholder has the resource name plus one "--" for each indicator, so it
                // fills the same columns as a real row.
                rowIndiValues = new Vector<>(indiDataSize + 1);
                rowIndiValues.add(resName);
                
                for (int i = 0; i < indiDataSize; i++) {
                    rowIndiValues.add("--");
                }
                //add one placeholder row with timestamp 0, used for the times at which
                //this resource has no data
                timeIndiValuesMap.put(logicId + "+" + 0, rowIndiValues);
            }
        }
    }

    /** Write Serializable object. */
    @SuppressWarnings("squid:S2094")
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default serialization: the transient fields fileToSave, operation and fileSaver are not
        // written, and they are null after readObject.
        out.defaultWriteObject();
    }

    /** Read Serializable object. */
    @SuppressWarnings("squid:S2094")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
