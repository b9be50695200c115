/*
 * Runs a background Swing worker that exports history performance data for many resources to files
 * and reports progress to a dialog. Non-null display settings select panel mode: the selected rows
 * of sVTable are turned into query sessions one chunk at a time, and data is fetched from the
 * server in batches of up to 40 sessions. Otherwise the sessions of the given session are queried
 * one by one. Each result is written to a file per resource, merged by same line for composite
 * types or by same template, or collected as min/max data for a single file; three of those
 * writers are empty hooks here. Progress flows through publish to process on the UI thread, and
 * done closes the dialog and shows the output folder; hasSaved, totalToBeSaved, queriedRowCount
 * and fileIndex are shared across all these steps.
 */
package com.huawei.pms.historydata.view.saveall;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveAllProgrssData;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.saveall.util.SaveGraphToFile;
import com.huawei.pms.dq.saveall.util.SaveGraphToMultipleFile;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.dq.saveall.view.graph.SaveAllDataResultPanelFactory;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.common.HistoryDataAdopter;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.controller.HistoryDataController;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.model.SaveHistoryProfileSettings;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.historydata.view.graph.HistoryDataGraphSaveUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.slipview.MonitorDataLinkConverter;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataRes;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.TypeConverterUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants.RESULTMODE;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants.SAVESTYLE;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;
import com.huawei.u2000.component.progressbar.iface.IProcessor;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for implementing the Save All Task.
 *
 */

public class HistoryDataSaveAllTask extends SwingWorker<ArrayList<String>, SaveAllProgrssData> implements IProcessor {
   /**
    * Starting capacity of the list that collects the row indices kept by getSelectRowIdList.
    */
   private static final int INITIAL_CAPACITY = 10;

   /**
    * Progress values published by getHistoryQuerySession while a chunk of rows is turned into a
    * session: 1 at the start, 10 after resources are resolved, 15 before the session is built and
    * 20 after it; panel-mode saving then reports from 20 to 100.
    */
   private static final int PROG = 10;

   private static final int PROG0 = 15;

   private static final int PROG1 = 20;

   private static final Logger LOGGER = LoggerFactory.getLogger(HistoryDataSaveAllTask.class);

   /**
    * Percentage scale used by getSaveProgress.
    */
   private static final int NUM_100 = 100;

   /**
    * Output target; its selected path and file-to-save are rewritten for every file written by
    * updateFileInforForEachResource and saveMergedSameLineDataToFile, so after a run it holds the
    * last name used.
    */
   protected HistoryDataFileInfo file;

   /**
    * Non-null means panel mode, where rows of sVTable are queried and saved chunk by chunk; null
    * means the given session is saved as it is.
    */
   protected ISaveHistoryDispalySettings displaySettings;

   /**
    * In panel mode it is replaced by each new chunk; a null value ends saveHistoryPanelData with
    * result 1.
    */
   protected HistoryQuerySession session;

   /**
    * Count of selected rows of sVTable already consumed; getSelectRowIdList skips this many rows,
    * and saveHistoryPanelData stops once it reaches the table's row count.
    */
   protected int queriedRowCount;

   /**
    * Non-composite resources saved by all earlier chunks, used to extend totalToBeSaved when the
    * last chunk is reached.
    */
   protected int savedResourceCount;

   /**
    * True until the first chunk is saved; while it is true, publishProgrss reports the query-phase
    * steps, and afterwards it stays silent.
    */
   protected boolean isFirstSaved = true;

   /**
    * Set once queriedRowCount covers every table row, which ends the chunk loop of
    * saveHistoryPanelData.
    */
   protected boolean isFinalSaved;

   /**
    * record the column name information
    */
   protected Map<Integer, List<ColumnNameInfo>> columnNameInfoMap = new HashMap<>();

   /**
    * Dialog that receives progress in process; it is closed on failure, on cancel and in done.
    */
   protected HistoryDataSaveAllProgessDlg historyDataSaveAllProgessDlg;

   /**
    * Number of the resource currently being saved, counted from 1 across batches and groups; it is
    * the numerator of both progress formulas.
    */
   private int hasSaved = 0;

   /**
    * Denominator of the progress formulas; when it is zero, getProgress yields 0 but
    * getSaveProgress throws.
    */
   private int totalToBeSaved = 0;

   private ISaveHistoryDisplaySettingPanel displaySettingPanel;

   /**
    * Resource type ID that drives the merge decisions, the batch server query and the resource
    * lookups for the selected rows.
    */
   private int iResTypeId;

   /**
    * Table whose selected rows supply the resources in panel mode.
    */
   private BasicTable sVTable;

   /**
    * Lock released in the finally block of doInBackground, whatever the outcome.
    */
   private LockOperationInfo releaseLockInfo;

   /**
    * Resources resolved for the current chunk by updateInstanceResConfig; addDqResultForGraph also
    * reads them to build resource infos.
    */
   private List<StResource> lstResToConfig;

   /**
    * Chart panels built by addDqResultForGraph for one batch; saveResourceSession writes and then
    * clears them.
    */
   private List<DataQueryBasePanel> panelList = new ArrayList<>();

   /**
    * Created by getSaveObject only for line-chart PDF export; clearData finishes it at the end of
    * a panel save.
    */
   private SaveToFile fileSaver = null;

   /**
    * Output file and encoding set in doInBackground; getFileType reads the extension from its
    * name.
    */
   private transient FileInfoModel fileToSave = new FileInfoModel();

   /**
    * Replaced with a one-element list for each panel in saveResourceSession, so clearData releases
    * the panel held at that moment.
    */
   private ArrayList<SaveResChartModel> oDataQueryGraphPanelList = new ArrayList<>(0);

   private String strFileName = null;

   /**
    * Extension cached in doInBackground; merge decisions, isNeedSeparateFile and
    * isSaveAsPDFWithLine all compare against it.
    */
   private String strFileType = null;

   private HistoryDataServerController historyServer = new HistoryDataServerController();

   /**
    * Numeric suffix for merged output files; doInBackground resets it to 1 and each merged file
    * written increments it.
    */
   private int fileIndex = 0;

   /**
    * Shared utility instance; the constructor registers this task with it.
    */
   private HistoryDataSaveALLUtility saveAllUtil = HistoryDataSaveALLUtility.getInstance();

   /**
    * Only stores the collaborators and registers with the shared utility; no query or file work
    * happens until the worker runs doInBackground.
    */
   public HistoryDataSaveAllTask(HistoryQuerySession session, HistoryDataFileInfo file, HistoryDataSaveAllProgessDlg historyDataSaveAllProgessDlg, ISaveHistoryDispalySettings displaySettings,
       ISaveHistoryDisplaySettingPanel displaySettingPanel, int iResTypeId, BasicTable sVTable, LockOperationInfo releaseLockInfo) {
      this.session = session;
      this.file = file;
      this.historyDataSaveAllProgessDlg = historyDataSaveAllProgessDlg;
      this.displaySettings = displaySettings;
      this.displaySettingPanel = displaySettingPanel;
      this.iResTypeId = iResTypeId;
      this.sVTable = sVTable;
      this.releaseLockInfo = releaseLockInfo;
      this.saveAllUtil.setSaveAllTask(this);
   }

   /**
    * Worker entry point. It picks panel mode or session mode, writes all files, records the
    * operation result (0 for success, 1 for failure) in the operation log, and releases the lock
    * even when saving throws; the list it returns is always null.
    */
   @Override
   protected ArrayList<String> doInBackground() throws Exception {
      DebugTracer.trace(1, getClass().getName(), "doInBackground", "Enter doInBackground");
      try {
         // Restarting the suffix means merged files of each run are numbered from _1.
         fileIndex = 1;
         if (null != this.displaySettings) {
            // In panel mode the task first waits for the slip panel, then builds the first chunk
            // of sessions from the selected table rows.
            waitOn();
            this.session = getHistoryQuerySession();
         }
         int resultFlag = 0;
         if (null != this.session) {
            // Composite resources are not counted, because every save loop skips them.
            this.totalToBeSaved = getTotalResourceCount(this.session.getResourceSessionList());
            this.fileToSave.setEncodeType(this.file.getSelectedEncode());
            File f = new File(this.file.getSelectedFilePath());
            this.fileToSave.setFile(f);
            // The extension must be cached before any merge decision or isSaveAsPDFWithLine reads
            // strFileType.
            this.strFileType = getFileType();
            // Every session is given the time range of the selected (or last selected) session, so
            // all files cover the same period.
            updateTimeRangeAllResourceSession(this.session.getFrame().getSelectedSession());

            if (null != this.displaySettings) {
               resultFlag = saveHistoryPanelData();
               // Resets the shared profile settings once the panel save has finished.
               SaveHistoryProfileSettings.getInstance().setToNULL();
            } else {
               resultFlag = saveHistoryDoInBackground();
            }
         } else {
            // Without a session nothing is saved, and failure is logged.
            resultFlag = 1;
         }
         String fileName = this.file.getFileToSave().getName();
         // The same result flag is logged twice: once for the batch data query and once for the
         // save-all operation with the file name.
         PMSUtil.logTheOperation(3, PerfResourceMgr.getInstance().getResString("BATCH_QUERY_DATA_OPR"), resultFlag);
         PMSUtil.logTheOperation(1, MessageFormat.format(PerfResourceMgr.getInstance().getResString("DQ_SAVE_ALL_OPR"), fileName), resultFlag);

      } finally {
         // Releasing in finally keeps the lock from staying held when saving throws.
         if (null != this.releaseLockInfo) {
            LockOperationUtil.getOrReleaseLock(this.releaseLockInfo);
         }
      }
      DebugTracer.trace(1, getClass().getName(), "doInBackground", "Exit doInBackground");
      return null;
   }

   /**
    * Only when the instance flag is set, polls the slip panel once a second for at most 300 tries,
    * about five minutes, until it reports a save-history state. An interrupt ends the wait with
    * only a trace, and saving then goes on.
    */
   private void waitOn() {
      if (!PerfCommonUtil.isShowInstanceFlag()) {
         return;
      }
      try {
         for (int i = 0; i < 300; i++) {
            if (SlipPanel.getInstance(1).isSaveHistory()) {
               break;
            }
            TimeUnit.MILLISECONDS.sleep(1000);
         }
      } catch (InterruptedException exception) {
         DebugTracer.trace(1, getClass().getName(), "waitOn", "Exception on wait method - " + exception.getMessage());
      }
   }

   /**
    * Saves chunk after chunk until every selected row is consumed. Each pass saves the current
    * session, adds its non-composite count to savedResourceCount and, if rows remain, builds the
    * next chunk with getHistoryQuerySession. The return value is the result of the last chunk
    * saved, or 1 if a chunk could not be built.
    */
   private int saveHistoryPanelData() throws PerfException {
      int resultFlag = 1;
      while (!isFinalSaved) {
         if (null == session) {
            return 1;
         }
         int resourceCount = getTotalResourceCount(session.getResourceSessionList());
         // When all rows are already consumed, this chunk is the last one, so the total is exact:
         // for example 80 saved plus 15 now gives 95. Otherwise the table's row count is an
         // estimate for the total.
         if (queriedRowCount == sVTable.getRowCount()) {
            totalToBeSaved = savedResourceCount + resourceCount;
         } else {
            totalToBeSaved = sVTable.getRowCount();
         }
         resultFlag = saveHistroyPanelData(this.session.getResourceSessionList(), this.session.getFrame());
         savedResourceCount += resourceCount;
         this.isFirstSaved = false;
         // Uses >= so a consumed count that overshoots the row count still ends the loop.
         this.isFinalSaved = queriedRowCount >= sVTable.getRowCount();
         if (!isFinalSaved) {
            session = getHistoryQuerySession();
         }
      }
      return resultFlag;
   }

   /**
    * Session-mode save. It returns 1 for an empty list or for any failed group, and 0 otherwise.
    * There are three routes: min/max table data for a single file goes in one pass, merge settings
    * split the sessions into groups that are saved one after another, and everything else is one
    * list saved resource by resource.
    */
   private int saveHistoryDoInBackground() {
      List<IDataQuerySession> resSessionList = session.getResourceSessionList();
      if (resSessionList.isEmpty()) {
         return 1;
      }
      int processedNo = 0;
      IDataQuerySession firstResource = resSessionList.get(0);
      List<List<IDataQuerySession>> allResSessionList = new ArrayList<>();
      // This route applies only when min/max is on, the first session is in table mode and this
      // task is the single-file subclass.
      if (ProfileSettings.getInstance().isShowOnlyMinMaxData() && RESULTMODE.NEWDQ_TABLEMODE == firstResource.getResultMode()
          && this instanceof HistoryDataSaveToSingleFileTask) {
         allResSessionList.add(resSessionList);
         return saveHistoryDoInBackground(processedNo, allResSessionList, null, true, false, false, false);
      }
      // Both decisions depend on the cached extension; passing null settings makes them use the
      // profile instead of panel settings.
      boolean isMergeSameLine4Composite = DataQueryUtil2.isMergeSameLine4Composite(iResTypeId, this.strFileType, null);
      boolean isMergeSameTmpl = DataQueryUtil2.isMergeSameTmpl(this.strFileType, this instanceof HistoryDataSaveToSingleFileTask, null);
      if (isMergeSameLine4Composite || isMergeSameTmpl) {
         Map<String, String> resNameMap = new HashMap<>();
         Map<String, List<List<IDataQuerySession>>> grpSessnMap = HistoryDataCommonUtil.processForSameLineAndTmplMerge(isMergeSameLine4Composite, isMergeSameTmpl, resSessionList,
             resNameMap);
         String parentResName = null;
         for (Map.Entry<String, List<List<IDataQuerySession>>> entry : grpSessnMap.entrySet()) {
            String grpKey = entry.getKey();
            List<List<IDataQuerySession>> sessionLst = entry.getValue();

            // With only line merge the file is named after the group's parent resource, and with
            // only template merge after the group key. With both, the name stays null and
            // everything is written once at the end.
            if ((isMergeSameLine4Composite && !isMergeSameTmpl)) {
               parentResName = resNameMap.get(grpKey);
            } else if (!isMergeSameLine4Composite && isMergeSameTmpl) {
               parentResName = grpKey;
            }
            int eachProcessResult = saveHistoryDoInBackground(processedNo, sessionLst, parentResName, false, isMergeSameLine4Composite, isMergeSameTmpl, false);
            if (0 == eachProcessResult) {
               // Advancing processedNo by the size of each finished group keeps hasSaved rising
               // across groups instead of restarting at each group.
               processedNo += saveAllUtil.getComplexListSize(sessionLst);
            } else {
               return 1;
            }
         }
      } else {
         allResSessionList.add(resSessionList);
         return saveHistoryDoInBackground(processedNo, allResSessionList, null, false, false, false, false);
      }
      return 0;
   }

   /**
    * Core save loop, used by both modes. For each session list it loads every non-composite
    * session's data, either one at a time or in server batches. It publishes progress, and writes
    * the data per resource or collects it for min/max or merged output, which postProcessResult
    * writes at the end of each list. It returns 1 on cancel or any failure, so callers stop, and 0
    * otherwise. processedNum is the count already saved before this call and offsets hasSaved.
    */
   private int saveHistoryDoInBackground(int processedNum, List<List<IDataQuerySession>> allResSessionList, String parentResName, boolean isShowOnlyMinMaxAndSingleFile,
       boolean isMergeSameLine4Composite, boolean isMergeSameTmpl, boolean isSaveHistroyPanel) {
      Vector<Vector<String>> allData = new Vector<>();
      List<String> columnNameList = new ArrayList<>();
      List<String> finalColumnNameList = new ArrayList<>();
      Vector<Vector<String>> mergedResultDataValues = new Vector<>();
      String lastResName = "";
      List<IDataQuerySession> queryList = new LinkedList<>();
      List<ColumnNameInfo> columnInfoList = null;
      int tempProcessedNum = processedNum;
      for (List<IDataQuerySession> resSessionList : allResSessionList) {
         if (null == resSessionList) {
            continue;
         }
         // Buffers are per list, except finalColumnNameList and mergedResultDataValues, which
         // collect across lists for the combined line-and-template merge.
         allData.clear();
         columnNameList.clear();
         int iTotalPages = resSessionList.size();
         for (int i = 0; i < iTotalPages; i++) {
            // Checked before each page, so a cancel from the dialog stops saving between
            // resources.
            if (isCancelled() || isDone()) {
               DebugTracer.trace(1, getClass().getName(), "saveHistoryDoInBackground", "doInBackground isCancelled:" + isCancelled() + " isDone:" + isDone());
               return 1;
            }

            DebugTracer.trace(1, "HistoryDataSaveAllTask", "saveHistoryDoInBackground", "for each page + " + String.valueOf(i));
            IDataQuerySession eachSession = resSessionList.get(i);

            // Composite resources are skipped, matching getTotalResourceCount, so hasSaved and
            // totalToBeSaved count the same items.
            if (PMSUtil.isCompositeResTypeByResStyle(eachSession.getResourceInfo().getResTypeInfo().getResStyle())) {
               continue;
            }
            DataQueryTemplateInfo dqTemplateInfo = eachSession.getDqTemplateInfo();
            int resourceTypeId = dqTemplateInfo.getResourceInfo().getResTypeInfo().getResourceTypeId();
            // Column info is fetched from the server once per resource type and then reused from
            // the cache.
            columnInfoList = columnNameInfoMap.computeIfAbsent(resourceTypeId, historyServer::getColumnInfo);
            setSessionAttr(eachSession, isSaveHistroyPanel, columnInfoList);
            boolean isGotFromServer = false;
            try {
               // In panel mode with min/max or a merge, sessions are gathered and fetched in one
               // server call. getDataFromServer attaches the results to the sessions it is given.
               if (isSaveHistroyPanel && (isShowOnlyMinMaxAndSingleFile || isMergeSameLine4Composite || isMergeSameTmpl)) {
                  queryList.add(eachSession);
                  // A batch is sent when 40 sessions are gathered or the last page is reached;
                  // with 95 pages that means calls at pages 40, 80 and 95. Deferred pages still
                  // advance the count so progress keeps moving.
                  if (40 > queryList.size() && i != (iTotalPages - 1)) {
                     tempProcessedNum += 1;
                     continue;
                  }
                  List<IDataQuerySession> newDataSession = saveAllUtil.getInidicatorsBasedonResource(queryList);
                  getDataFromServer(newDataSession);
                  queryList.clear();
                  isGotFromServer = true;
               } else {
                  // One session at a time: panel mode reuses or fetches its result, while session
                  // mode always queries the server.
                  isGotFromServer = queryHisData(isSaveHistroyPanel, columnInfoList, eachSession);
                  // A session without a result is counted as processed but writes nothing.
                  if (null == eachSession.getQueryResult()) {
                     tempProcessedNum += 1;
                     continue;
                  }
                  if (!isSaveHistroyPanel) {
                     if (ProfileSettings.getInstance().isShowThreshold()) {
                        eachSession.setThreashHoldInfoForData();
                     }
                  }
               }
            } catch (PerfException e) {
               CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
               historyDataSaveAllProgessDlg.closeDialog();
               this.cancel(true);
               return 1;
            }
            String resName = eachSession.getResourceInfo().getResName();
            // hasSaved counts from 1, so the first resource reports 1 of totalToBeSaved.
            this.hasSaved = tempProcessedNum + 1;
            int progress = 0;
            progress = getProgress(isSaveHistroyPanel);

            // A progress of 100 is not published here; it is sent once after the loop, with the
            // last resource name, if every resource was counted.
            if (100 == progress) {
               lastResName = resName;
            } else {
               this.publish(new SaveAllProgrssData(progress, hasSaved, totalToBeSaved, resName));
            }
            DebugTracer.trace(1, getClass().getSimpleName(), "saveHistoryDoInBackground",
                "doInBackground hasSaved: " + this.hasSaved + ", totalToBeSaved: " + this.totalToBeSaved + ", progress: " + progress);
            int result = 1;
            try {
               // Min/max data is collected into allData; otherwise processQueryResult writes a
               // per-resource file or collects template-merge data.
               if (isShowOnlyMinMaxAndSingleFile) {
                  result = processQryResu4OnlyMinMax(resSessionList, allData);
               } else {
                  result = processQueryResult(i, isMergeSameLine4Composite, isMergeSameTmpl, resSessionList, eachSession, allData, columnNameList);
               }
            } finally {
               // Results are dropped right after use, except for line merge, whose results are
               // still needed by postProcessResult. In that case the session only frees memory if
               // its limit is crossed.
               if (isGotFromServer && !isMergeSameLine4Composite) {
                  eachSession.setQueryResult(null);
                  if (null != this.displaySettings) {
                     eachSession.getDqTemplateInfo().clearData();
                  }
               } else {
                  session.clearMemoryIfLimitCrossed();
               }
            }
            if (0 != result) {
               return result;
            }
            tempProcessedNum += 1;
         }

         // Writes what this list collected (min/max, line merge or template merge) and clears its
         // results.
         postProcessResult(parentResName, isShowOnlyMinMaxAndSingleFile, isMergeSameLine4Composite, isMergeSameTmpl, resSessionList, allData, columnNameList, finalColumnNameList,
             mergedResultDataValues);
      }
      // For the combined merge, the rows gathered from every list are written once to a single
      // file with an empty name.
      if (isMergeSameLine4Composite && isMergeSameTmpl) {
         saveMergedSameLineDataToFile("", finalColumnNameList, mergedResultDataValues);
         mergedResultDataValues.clear();
      }
      // Completion is reported only when the counter reached the total exactly.
      if (this.hasSaved == totalToBeSaved) {
         this.publish(new SaveAllProgrssData(100, hasSaved, totalToBeSaved, lastResName));
      }

      return 0;
   }

   /**
    * Maps hasSaved/totalToBeSaved to a percentage, returning 0 when the total is zero. Panel mode
    * fills 20 to 100 because the query phase already used 0 to 20: 3 of 12 gives 3/12*80+20 = 40.
    * Session mode uses the full range, so the same counts give 25.
    */
   private int getProgress(boolean isSaveHistroyPanel) {
      int progress = 0;
      int num1 = 20;
      int num2 = 80;
      int num3 = 100;
      if (totalToBeSaved != 0) {
         if (isSaveHistroyPanel) {
            // for the save history panel data step, display the progress data from 20% -100%
            progress = (int) ((double) hasSaved / (double) totalToBeSaved * 80) + 20;
         } else {
            progress = (int) ((double) hasSaved / (double) totalToBeSaved * 100);
         }
      }
      return progress;
   }

   /**
    * Loads the result of one session and reports whether data was fetched. In panel mode an
    * existing result is kept, and a missing one is fetched through a one-session batch; the return
    * is true if any result exists. Session mode resolves indicators when needed, queries the KPI
    * columns from the server, stores the result on the session and always returns true.
    */
   private boolean queryHisData(boolean isSaveHistroyPanel, List<ColumnNameInfo> columnInfoList, IDataQuerySession eachSession) throws PerfException {
      Vector<IDataQueryResultModel> queryResult = null;
      boolean isGotFromServer = false;
      DataQueryTemplateInfo dqTemplateInfo = eachSession.getDqTemplateInfo();
      if (isSaveHistroyPanel) {
         queryResult = eachSession.getQueryResult();
         if (null == queryResult) {
            List<IDataQuerySession> queryList = new ArrayList<>();
            queryList.add(eachSession);
            List<IDataQuerySession> newDataSession = saveAllUtil.getInidicatorsBasedonResource(queryList);
            HistoryQuerySession dataSession = getDataFromServer(newDataSession);
            queryResult = dataSession.getFirstResource().getQueryResult();
         }
         if (null != queryResult) {
            isGotFromServer = true;
         }
      } else {
         getInidicatorsBasedonResource(eachSession);
         dqTemplateInfo.setProfileSettingIndicators(eachSession.getDqTemplateInfo().getProfileSettingIndicators());

         queryResult = historyServer.queryPerformanceData(dqTemplateInfo, HistoryDataCommonUtil.getKPIIndicators(columnInfoList), eachSession.getResultMode());
         eachSession.setQueryResult(queryResult);
         isGotFromServer = true;
      }
      return isGotFromServer;
   }

   /**
    * Sets the session's resource column heading: the alias from the type's column info, or the
    * localized "resource name" text when the list is null or empty or no alias is found.
    */
   private void setSessionAttr(IDataQuerySession eachSession, boolean isSaveHistroyPanel, List<ColumnNameInfo> columnInfoList) {
      String aliaseNameForRes = null;
      if (null != columnInfoList && !(columnInfoList.isEmpty())) {
         aliaseNameForRes = HistoryDataCommonUtil.getAliasName(columnInfoList);
      }
      if (null != aliaseNameForRes) {
         eachSession.setAliasName(aliaseNameForRes);
      } else {
         eachSession.setAliasName(PerfResourceMgr.getInstance().getResString("RESOURCE_NAME"));
      }
   }

   /**
    * Writes one resource's file when no merge is active, or hands the sessions to the
    * template-merge hook. For line merge it does nothing, because postProcessResult writes that
    * output. Any exception closes the dialog, cancels the worker and returns 1; a missing file is
    * only traced.
    */
   private int processQueryResult(int index, boolean isMergeSameLine4Composite, boolean isMergeSameTmpl, List<IDataQuerySession> resSessionList, IDataQuerySession eachSession,
       Vector<Vector<String>> allData, List<String> columnNameList) {
      try {
         if (!isMergeSameLine4Composite) {
            if (!isMergeSameTmpl) {
               saveToFile(eachSession, index);
            } else {
               getMergeSameTmplData(resSessionList, columnNameList, allData);
            }
         }
      } catch (Exception e) {
         if (e instanceof FileNotFoundException) {
            DebugTracer.trace("file not found");
         } else {
            DebugTracer.trace("DoInBackground " + e.getMessage());
            DebugTracer.trace(e);
         }
         this.historyDataSaveAllProgessDlg.closeDialog();
         this.cancel(true);
         return 1;
      }
      return 0;
   }

   /**
    * Converts each loaded session's first result into printable min/max rows and appends them to
    * allData, then drops the result. Called once per page, sessions already handled have null
    * results and are skipped, so no rows are added twice.
    */
   private int processQryResu4OnlyMinMax(List<IDataQuerySession> resSessionList, Vector<Vector<String>> allData) {
      for (IDataQuerySession eachSession : resSessionList) {
         if (null == eachSession.getQueryResult()) {
            continue;
         }
         Vector<Vector<String>> eachData = HistoryDataSaveToSingleFileTask.getMinMaxDatainPrintableFormat(eachSession.getQueryResult().get(0), eachSession.getResourceInfo().getResName(),
             eachSession.getDqTemplateInfo().getTimeRange().getGranularity());
         // If adding these rows would push the current buffer past the file-size rule for the file
         // type, the buffer is written out first and a new one started.
         if (isNeedSeparateFile(allData.size(), eachData.size(), true)) {
            saveAllMinMaxDataToFile(allData);
            allData.clear();
         }
         allData.addAll(eachData);
         eachData.clear();
         eachSession.setQueryResult(null);
      }
      return 0;
   }

   /**
    * Finishes one session list: it sorts members for line merge, then either adds to the combined
    * buffer or writes the list's min/max, line-merge or template-merge file. Finally it drops
    * every result and clears allData for the next list.
    */
   private void postProcessResult(String parentResName, boolean isShowOnlyMinMaxAndSingleFile, boolean isMergeSameLine4Composite, boolean isMergeSameTmpl, List<IDataQuerySession> resSessionList,
       Vector<Vector<String>> allData, List<String> columnNameList, List<String> finalColumnNameList, Vector<Vector<String>> mergedResultDataValues) {
      if (isMergeSameLine4Composite) {
         Collections.sort(resSessionList, new MemberResComparator());
      }
      if (isMergeSameLine4Composite && isMergeSameTmpl) {
         getMergedSameLineData(resSessionList, true, columnNameList, mergedResultDataValues);
         // Column names are taken from the first list that produced any, so the combined file has
         // one header.
         if (finalColumnNameList.isEmpty() && !columnNameList.isEmpty()) {
            finalColumnNameList.addAll(columnNameList);
         }
      } else if (isShowOnlyMinMaxAndSingleFile || isMergeSameLine4Composite || isMergeSameTmpl) {
         if (isShowOnlyMinMaxAndSingleFile) {
            saveAllMinMaxDataToFile(allData);
         } else if (isMergeSameLine4Composite) {
            saveMergedSameLineDataToFile(resSessionList, parentResName);
         } else if (isMergeSameTmpl) {
            saveMergedSameTmplDataToFile(parentResName, columnNameList, allData);
         }
      }
      for (IDataQuerySession eachSession : resSessionList) {
         eachSession.setQueryResult(null);
      }
      allData.clear();
   }

   /**
    * Template-merge collector that does nothing here; subclasses fill allData and columnNameList
    * from the sessions.
    */
   public void getMergeSameTmplData(List<IDataQuerySession> resSessionList, List<String> columnNameList,
       Vector<Vector<String>> allData) {
      // inherit by the SingleFile subclass
   }

   /**
    * Builds the merged rows of one group and writes them to a file named after parentResName. It
    * then drops the results and lets the session free memory over its limit.
    */
   private void saveMergedSameLineDataToFile(List<IDataQuerySession> resSessionList, String parentResName) {
      List<String> columnNameList = new ArrayList<>();
      Vector<Vector<String>> resultDataValues = new Vector<>();
      getMergedSameLineData(resSessionList, false, columnNameList, resultDataValues);
      saveMergedSameLineDataToFile(parentResName, columnNameList, resultDataValues);
      for (IDataQuerySession eachSession : resSessionList) {
         eachSession.setQueryResult(null);
      }
      session.clearMemoryIfLimitCrossed();
   }

   /**
    * Writes the chart panels of one PDF line-chart batch. Each panel becomes a model whose file
    * suffix is its hasSaved number, is handed to fileSaver and saved at once. It returns 1 on
    * cancel and 0 otherwise, and the finally block clears panelList so panels never carry over
    * into the next batch.
    */
   private int saveResourceSession(int printedPageNo) {
      int pageNum = printedPageNo;
      String lastResName = "";
      DataQueryBasePanel basePanel = null;
      try {
         for (int i = 0; i < panelList.size(); i++) {
            if (this.isCancelled() || this.isDone()) {
               DebugTracer.trace(1, getClass().getName(), "saveResourceSession", "isCancelled: " + isCancelled() + ", isDone: " + isDone());
               return 1;
            }

            basePanel = panelList.get(i);
            IResourceInfo resType = basePanel.getCurrResInfo();

            if (PMSUtil.isCompositeResTypeByResStyle(resType.getResTypeInfo().getResStyle())) {
               continue;
            }

            String resName = resType.getResourceName();
            // printedPageNo offsets the counter so numbering continues across batches of 40.
            this.hasSaved = pageNum + 1;
            int progress = getSaveProgress();
            if (100 == progress) {
               lastResName = resName;
            } else {
               this.publish(new SaveAllProgrssData(progress, hasSaved, totalToBeSaved, resName));
            }
            DebugTracer.trace(1, this.getClass().getName(), "saveResourceSession", "Saved: " + this.hasSaved + ", totalToBeSaved: " + this.totalToBeSaved + ", progress: "
                + progress);
            this.oDataQueryGraphPanelList = new ArrayList<>(0);
            SaveResChartModel resModel = new SaveResChartModel();
            resModel.setPanel(basePanel);
            resModel.setResInfo(resType);
            resModel.setFileSuffix(String.valueOf(hasSaved));
            this.oDataQueryGraphPanelList.add(resModel);
            fileSaver.addPanelList(this.oDataQueryGraphPanelList);
            saveToGivenFormat(fileSaver);
            pageNum++;
         }
         if (this.hasSaved == totalToBeSaved) {
            this.publish(new SaveAllProgrssData(100, hasSaved, totalToBeSaved, lastResName));
         }
      } finally {
         panelList.clear();
      }
      return 0;
   }

   /**
    * Percentage of resources saved, truncated: 7 of 9 gives 77. A zero total throws instead of
    * dividing.
    */
   private int getSaveProgress() {
      if (0 == totalToBeSaved) {
         throw new IllegalArgumentException("HistoryDataSaveAllTask.totalToBeSaved not be zero");
      }
      return (int) ((double) hasSaved / (double) totalToBeSaved * NUM_100);
   }

   /**
    * The static flag is set on every call, but a file is written only when the extension is pdf,
    * ignoring case.
    */
   private void saveToGivenFormat(SaveToFile fileSaver) {
      SaveToFile.setSaveAllPerformed(true);

      if (getFileType().equalsIgnoreCase("pdf")) {
         fileSaver.saveAsPDF();
      }
   }

   /**
    * Creates a saver only for line-chart mode with a pdf extension: a single-file saver or a
    * multi-file saver, chosen by the profile save style. In any other case the current field value
    * is returned unchanged, which can be null.
    */
   private SaveToFile getSaveObject(RESULTMODE resultmode) {

      if ((RESULTMODE.NEWDQ_LINE_CHART_MODE == resultmode) && (getFileType().equalsIgnoreCase("pdf"))) {

         if (SAVESTYLE.SINGLE_FILE == SaveHistoryProfileSettings.getInstance().getSaveStyle()) {
            fileSaver = new SaveGraphToFile(this.fileToSave);
         } else {
            fileSaver = new SaveGraphToMultipleFile(this.fileToSave);
         }
      } else {
         DebugTracer.trace(1, getClass().getName(), "getSaveObject", "Only for chart and PDF, others just return");
      }
      return fileSaver;
   }

   /**
    * Returns the text after the last dot of the output file name, so "report.csv" gives "csv". A
    * name without a dot is returned whole, since lastIndexOf gives -1. It also stores the name in
    * strFileName.
    */
   private String getFileType() {
      String strFileType = "";
      if (null != this.fileToSave) {
         strFileName = this.fileToSave.getFile().getName();
         strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
      }

      return strFileType;
   }

   /**
    * Adds the space the new rows need (which can include header space when isFirst is set) to the
    * current row count, and asks the file-type rule whether that total needs a new file.
    */
   private boolean isNeedSeparateFile(int currentDataSize, int addedDataSize, boolean isFirst) {
      int addedSize = DataQueryUtil2.getAddedSizeForSave(addedDataSize, this.strFileType, isFirst);
      return DataQueryUtil2.isNeedSeparateFile(this.strFileType, currentDataSize + addedSize);
   }

   /**
    * Copies the reference session's time range to every other session; the last selected session
    * is used when no session is selected. Nothing is copied if both are null. getASN is called on
    * sessions whose copied range has no granularity.
    */
   private void updateTimeRangeAllResourceSession(IDataQuerySession existSession) {
      IDataQuerySession tempSession = existSession;
      if (null == existSession) {
         tempSession = session.getFrame().getLastSelectedSession();
      }

      for (IDataQuerySession eachSession : session.getResourceSessionList()) {
         if (null != eachSession && (null != tempSession) && (eachSession != tempSession)) {
            eachSession.getDqTemplateInfo().setSelectedTimeRange(tempSession.getDqTemplateInfo().getTimeRange());
            if (null == eachSession.getDqTemplateInfo().getTimeRange().getGranularity()) {
               eachSession.getDqTemplateInfo().getASN();
            }
         }
      }
   }

   /**
    * Counts sessions that are not of a composite type; a null list counts as 0.
    */
   private int getTotalResourceCount(List<IDataQuerySession> sessionList) {
      int totalResourceCount = 0;
      if (null != sessionList) {
         for (IDataQuerySession eachSession : sessionList) {
            if (PMSUtil.isCompositeResTypeByResStyle(eachSession.getResourceInfo().getResTypeInfo().getResStyle())) {
               continue;
            }
            totalResourceCount++;
         }
      }

      return totalResourceCount;
   }

   /**
    * Saves the query result of the given session in the format of its result mode.
    * 
    * @throws Exception
    */
   protected void saveToFile(IDataQuerySession eachSession, int iFileIndex) throws Exception {
      // The target name is switched to this resource first, so each resource gets its own file.
      updateFileInforForEachResource(eachSession, iFileIndex);
      RESULTMODE resultMode = eachSession.getResultMode();
      // Only the first result model is written; callers ensure the result is non-null.
      IDataQueryResultModel firstQueryResult = eachSession.getQueryResult().get(0);
      // Chart modes save as graphs. Table mode writes min/max or all data, using the panel setting
      // in panel mode and the profile setting otherwise. Any other mode writes nothing.
      if ((resultMode == RESULTMODE.NEWDQ_LINE_CHART_MODE) || (resultMode == RESULTMODE.NEWDQ_BAR_CHART_MODE)) {
         HistoryDataGraphSaveUtil.saveToFile(file, firstQueryResult, eachSession);
      } else if (resultMode == RESULTMODE.NEWDQ_TABLEMODE) {
         if (null != this.displaySettings) {
            if (displaySettings.isShowMaxMinAvg()) {
               HistoryDataGraphSaveUtil.saveTableModeMinMaxData(file, firstQueryResult, eachSession);
            } else {
               HistoryDataGraphSaveUtil.saveTableModeAllResourceData(file, firstQueryResult, eachSession);
            }
         } else {
            if (ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
               HistoryDataGraphSaveUtil.saveTableModeMinMaxData(file, firstQueryResult, eachSession);
            } else {
               HistoryDataGraphSaveUtil.saveTableModeData(file, firstQueryResult, eachSession);
            }
         }
      }
   }

   /**
    * use the following format to name the file: resource name + "\_" + fileIndex
    */
   private void updateFileInforForEachResource(IDataQuerySession eachSession, int iFileIndex) {
      // For resource "nodeA" with index 3 the new target is the current parent folder plus the
      // default file name for "nodeA" followed by "_3".
      DebugTracer.trace(1, getClass().getName(), "HistoryDataSaveAllTask", "entering updateFileInforForEachResource ");
      String fileName = this.file.getFileToSave().getParent() + File.separator + HistoryDataFileUtil.getDefaultFileName(eachSession.getResourceInfo().getResName()) + "_" + iFileIndex;
      this.file.setSelectedFilePath(fileName);
      this.file.setFileToSave(new File(fileName));
      DebugTracer.trace(1, getClass().getName(), "HistoryDataSaveAllTask", "exiting updateFileInforForEachResource ");
   }

   /**
    * Runs on the UI thread after the worker ends. get() surfaces any exception from
    * doInBackground, which is only traced; the dialog is then closed. The folder holding the last
    * file is shown and the references are dropped.
    */
   @Override
   protected void done() {
      try {

         get();
      } catch (InterruptedException e) {
         DebugTracer.trace("Save Alll " + e.getMessage());
         DebugTracer.trace(e);
      }

      catch (CancellationException e) {
         DebugTracer.trace("Save Alll Canceled the Task" + e.getMessage());
      }

      catch (Exception e) {
         DebugTracer.trace("Save Alll " + e.getMessage());
         DebugTracer.trace(e);
      } finally {
         // The dialog is closed in finally, so it goes away whether saving succeeded, failed or
         // was cancelled.
         this.historyDataSaveAllProgessDlg.closeDialog();
         this.cancel(true);
      }
      CommonUtility.showFileContainedPath(file.getFileToSave().getParentFile());
      releaseObjects();
   }

   /**
    * Progress is driven by publish and process, so this progress-bar callback has nothing to do.
    */
   @Override
   public void perform(IProgressBarDlg dlg) {

   }

   /**
    * Only the first item of each delivered batch is shown, because publish can merge several
    * updates into one call.
    */
   @Override
   protected void process(List<SaveAllProgrssData> progList) {
      // process(List<SaveAllProgrssData>) runs on the UI thread (Swing Worker).
      if (this.isCancelled()) {
         return;
      }
      if (!progList.isEmpty()) {
         SaveAllProgrssData firstProg = progList.get(0);
         this.historyDataSaveAllProgessDlg.dialogVar.setProgress(firstProg.getProgress());
         // -1 marks a query-phase message from publishProgrss, whose text is a resource key to
         // localize. Other items show the resource name and the saved-of-total counts.
         if (firstProg.getCurrentFile() == -1) {
            String tip = PerfResourceMgr.getInstance().getResString(firstProg.getProgString());
            this.historyDataSaveAllProgessDlg.dialogVar.setCurOperName(tip);
            this.historyDataSaveAllProgessDlg.dialogVar.addDetailInfo(tip);
         } else {
            this.historyDataSaveAllProgessDlg.dialogVar.setCurOperName(PerfResourceMgr.getInstance().getResString("SAVING_RESOURCE_NOW") + firstProg.getProgString());
            this.historyDataSaveAllProgessDlg.dialogVar.addDetailInfo(firstProg.getCurrentFile() + " " + PerfResourceMgr.getInstance().getResString("RESOURCES_SAVED") + " "
                + firstProg.getTotalFiles() + " " + PerfResourceMgr.getInstance().getResString("RESOURCES_LABEL"));
         }
      }
   }

   /**
    * Fills the query indicators of a session only when it has none. It asks the server for this
    * resource's indicators per granularity, keeps those for the template's granularity, and sets
    * the profile indicators of the resource type.
    */
   private void getInidicatorsBasedonResource(IDataQuerySession oSession) throws PerfException {
      DebugTracer.trace(1, getClass().getName(), "getInidicatorsBasedonResource", "Enter getInidicatorsBasedonResource");
      DataQueryTemplateInfo oTemplate = oSession.getDqTemplateInfo();
      if (oTemplate.getInidicatorsForQuery().isEmpty()) {
         List<GranularityModel> oGranList = new ArrayList<>();
         oGranList.add(oTemplate.getGranularity());
         DataQueryResourceInfo resourceInfo = oSession.getResourceInfo();
         Map<DataQueryResourceInfo, List<GranularityModel>> oGranularityMap = new HashMap<>();
         oGranularityMap.put(resourceInfo, oGranList);

         Map<DataQueryResourceInfo, Map<GranularityModel, List<TemplateIndicatorInfo>>> oIndicatorMap = new HistoryDataServerController().getDataQueryInstanceIndiListByGranResId(oGranularityMap);
         Map<GranularityModel, List<TemplateIndicatorInfo>> oMapInidi = oIndicatorMap.get(resourceInfo);
         oTemplate.setInidicatorsForQuery(oMapInidi.get(oTemplate.getGranularity()));
         ProfileSettings oProfileSettings = new HistoryDataServerController().getProfileSettingesDetails(resourceInfo.getResTypeID());
         oTemplate.setProfileSettingIndicators(oProfileSettings.getIndicators());

         DebugTracer.trace("Getting indicatros for the resource" + resourceInfo + "End :" + new Date(System.currentTimeMillis()));
      }
      DebugTracer.trace(1, getClass().getName(), "getInidicatorsBasedonResource", "Exit getInidicatorsBasedonResource");
   }

   /**
    * Drops references after done, so the finished worker does not keep the session, file or dialog
    * alive.
    */
   private void releaseObjects() {
      session = null;
      file = null;
      historyDataSaveAllProgessDlg = null;
   }

   /**
    * Min/max writer that does nothing here; subclasses write the rows gathered in allData.
    */
   protected void saveAllMinMaxDataToFile(Vector<Vector<String>> allData) {
      // inherit by the SingleFile subclass
   }

   /**
    * Saves one chunk in panel mode and returns 0 or 1. In min/max and merge cases, stale results
    * are dropped so the core loop fetches them in batches. Otherwise sessions are fetched 40 at a
    * time and each batch is written as PDF chart panels or through the core loop. clearData runs
    * at the end on every path except the min/max return.
    */
   private int saveHistroyPanelData(List<IDataQuerySession> dqSession, HistoryDataBaseFrame frame) {
      fileSaver = getSaveObject(this.displaySettings.getResultMode());
      int errorCode = 0;
      List<IDataQuerySession> queryList = new LinkedList<>();
      List<List<IDataQuerySession>> sessionLst = new ArrayList<>();
      int processedNo = 0;
      // Min/max for a single file needs the single-file subclass, the min/max panel setting and
      // table mode.
      boolean isShowOnlyMinMaxAndSingleFile = this instanceof HistoryDataSaveToSingleFileTask && this.displaySettings.isShowMaxMinAvg()
          && RESULTMODE.NEWDQ_TABLEMODE == this.displaySettings.getResultMode();
      boolean isMergeSameLine4Composite = DataQueryUtil2.isMergeSameLine4Composite(iResTypeId, this.strFileType, this.displaySettings);
      boolean isMergeSameTmpl = DataQueryUtil2.isMergeSameTmpl(this.strFileType, this instanceof HistoryDataSaveToSingleFileTask, this.displaySettings);
      boolean isPdfWithLine = isSaveAsPDFWithLine();
      if (isShowOnlyMinMaxAndSingleFile || isMergeSameLine4Composite || isMergeSameTmpl) {
         for (IDataQuerySession miniSession : dqSession) {
            miniSession.setQueryResult(null);
         }
         if (isShowOnlyMinMaxAndSingleFile) {
            sessionLst.add(dqSession);
            return saveHistoryDoInBackground(processedNo, sessionLst, null, true, false, false, true);
         }
         String parentResName = null;
         Map<String, String> resNameMap = new HashMap<>();
         Map<String, List<List<IDataQuerySession>>> grpSessnMap = HistoryDataCommonUtil.processForSameLineAndTmplMerge(isMergeSameLine4Composite, isMergeSameTmpl, dqSession, resNameMap);
         for (Map.Entry<String, List<List<IDataQuerySession>>> entry : grpSessnMap.entrySet()) {
            String grpKey = entry.getKey();
            sessionLst = entry.getValue();
            if ((isMergeSameLine4Composite && !isMergeSameTmpl)) {
               parentResName = resNameMap.get(grpKey);
            } else if (!isMergeSameLine4Composite && isMergeSameTmpl) {
               parentResName = grpKey;
            }
            int eachProcessResult = saveHistoryDoInBackground(processedNo, sessionLst, parentResName, isShowOnlyMinMaxAndSingleFile, isMergeSameLine4Composite, isMergeSameTmpl, true);
            if (0 == eachProcessResult) {
               processedNo += saveAllUtil.getComplexListSize(sessionLst);
            } else {
               errorCode = 1;
               break;
            }
         }
      } else {
         // Plain route: each batch holds up to 40 sessions; with 95 sessions the server is called
         // after sessions 40, 80 and 95.
         int sessionSize = dqSession.size();
         for (int i = 0; i < sessionSize; i++) {
            queryList.add(dqSession.get(i));
            if ((40 == queryList.size()) || (i == sessionSize - 1)) {
               try {
                  List<IDataQuerySession> newDataSession = saveAllUtil.getInidicatorsBasedonResource(queryList);
                  HistoryQuerySession dataSession = getDataFromServer(newDataSession);
                  sessionLst.add(dataSession.getResourceSessionList());
               } catch (PerfException e) {
                  DebugTracer.trace(e);
                  errorCode = 1;
                  queryList.clear();
                  sessionLst.clear();
                  break;
               }

               if (isPdfWithLine) {
                  errorCode = saveResourceSession(processedNo);
               } else {
                  errorCode = saveHistoryDoInBackground(processedNo, sessionLst, null, false, false, false, true);
               }
               // Progress is advanced by the non-composite sessions of the batch, matching what
               // the save loops counted.
               processedNo += getTotalResourceCount(queryList);
               queryList.clear();
               sessionLst.clear();
               if (0 != errorCode) {
                  break;
               }
            }
         }
      }

      // Finishes the PDF saver and releases chart panels even after an error in the plain route.
      clearData();
      return errorCode;

   }

   /**
    * Queries the given sessions in one batch over the custom time range from the settings panel.
    * It passes the min/max and template-merge settings. With line-chart PDF output the data
    * becomes chart panels in panelList and the returned session stays empty. Otherwise the
    * returned session holds the sessions with their results attached. Without display settings,
    * nothing is queried and an empty session is returned.
    */
   private HistoryQuerySession getDataFromServer(List<IDataQuerySession> dqSession) throws PerfException {
      DebugTracer.trace(1, getClass().getName(), "getDataFromServer", "enter getDataFromServer");
      DataQueryTimeRage oComboTime = this.displaySettingPanel.getDataQueryTimeRageForCustom();
      HistoryQuerySession historyQuerySession = new HistoryQuerySession();
      if (null != this.displaySettings) {
         boolean isShowMaxMinAvg = this.displaySettings.isShowMaxMinAvg();
         boolean isMergeSameTmpl = this.displaySettings.isMergeSameTemplate();
         AsnGetPerformanceDataRes oAsnGetPerformanceDataRes = historyServer.getDataFromServerInBatch(dqSession, iResTypeId, oComboTime, isShowMaxMinAvg, isMergeSameTmpl);
         if (isSaveAsPDFWithLine()) {
            addDqResultForGraph(dqSession, iResTypeId, oComboTime, oAsnGetPerformanceDataRes);
         } else {
            addDqResultForTable(dqSession, historyServer, isShowMaxMinAvg, oAsnGetPerformanceDataRes, historyQuerySession);
         }
      }
      DebugTracer.trace(1, getClass().getName(), "getDataFromServer", "exit getDataFromServer");
      return historyQuerySession;
   }

   /**
    * Builds one chart panel per session from the batch answer. Sessions are paired with resource
    * infos and with the answer's query data by index i, so all three lists must keep the same
    * order.
    */
   private void addDqResultForGraph(List<IDataQuerySession> dqSession, int iResTypeId, DataQueryTimeRage oComboTime, AsnGetPerformanceDataRes oAsnGetPerformanceDataRes)
       throws PerfException {
      ArrayList<PerfQueryData> linePerfQueryData = DataQueryUtil.getQueryData(oAsnGetPerformanceDataRes.getQueryDataList(), oComboTime.getTimeBucket());
      List<IResourceInfo> resList = HistoryDataManager.getInstance().createGlobalInstanceDataModel(this.lstResToConfig, PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId));
      List<IDataQuerySession> tempSession = dqSession;

      int sessionCount = tempSession.size();
      List<IDataQuerySession> lineSession = new ArrayList<>();
      // If the resolved resources do not match the session count, both lists are rebuilt from the
      // sessions whose member list is non-null and empty, keeping them aligned.
      if (null != resList && resList.size() != sessionCount) {
         resList.clear();
         for (IDataQuerySession querySession : tempSession) {
            IResourceInfo info = new ResourceInfo();
            DataQueryResourceInfo dqResInfo = querySession.getResourceInfo();
            if (null != dqResInfo.getResDQMember() && dqResInfo.getResDQMember().size() == 0) {
               resList.add(saveAllUtil.transfer2IResInfo(info, dqResInfo));
               lineSession.add(querySession);
            }
         }
         tempSession = lineSession;
      }
      // One settings object holds the time window and bucket and is shared by every panel of the
      // batch; the granularity is set per resource.
      CustomSettings customSetting = new CustomSettings();
      customSetting.setStartTime(oComboTime.getStartTime());
      customSetting.setEndTime(oComboTime.getEndTime());
      customSetting.setTimeBucket(oComboTime.getTimeBucket());
      for (int i = 0; i < tempSession.size(); i++) {
         IDataQuerySession querySession = tempSession.get(i);
         if (null == querySession || null == resList) {
            continue;
         }

         IDataQueryTemplateInfo tempInfo = HistoryDataAdopter.getDqTempInfoFromSession(session, querySession);
         DataQueryDataModel dataQueryDataModel = new DataQueryDataModel(tempInfo);
         GranularityModel granularityModel = querySession.getDqTemplateInfo().getGranularity();
         IResourceInfo resoureInfo = resList.get(i);
         customSetting.setGranularity(resoureInfo, granularityModel);
         dataQueryDataModel.perfAddQueryData(customSetting, resoureInfo, linePerfQueryData, DataQueryUtil.getTimeStampGranularity(customSetting, resoureInfo), i);
         dataQueryDataModel.getDataQueryTemplateInfo().setCustomSettings(customSetting);
         List<IndicatorConditionInfo> indiLst = DataQueryUtil
             .getIndiCondInfoListForMinMaxData(oAsnGetPerformanceDataRes.getQueryDataList().get(i).getIndicatorList());
         dataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig().setIndicatorConditionInfo(resoureInfo.getResTypeInfo(), indiLst);
         DataQueryBasePanel oDataQueryGraphBasePanel = SaveAllDataResultPanelFactory.getLineBarPanel(0, resoureInfo, dataQueryDataModel, customSetting, false, false);
         this.panelList.add(oDataQueryGraphBasePanel);
      }
   }

   /**
    * Splits the batch answer into one result per session, sorted with KPI indicators per the
    * column info of the first session's type. Result i goes to session i with the profile's result
    * mode, and the session is added to historyQuerySession.
    */
   private void addDqResultForTable(List<IDataQuerySession> dqSession, HistoryDataServerController historyServer, boolean isShowMaxMinAvg,
       AsnGetPerformanceDataRes oAsnGetPerformanceDataRes, HistoryQuerySession historyQuerySession) {
      List<IDataQueryResultModel> l_perfQueryData = historyServer.fillPerformanceData(oAsnGetPerformanceDataRes, isShowMaxMinAvg);
      List<IDataQuerySession> tempSession = dqSession;
      List<ColumnNameInfo> columnInfoList = historyServer.getColumnInfo(tempSession.get(0).getDqTemplateInfo().getResourceInfo().getResTypeInfo().getResourceTypeId());
      Vector<IDataQueryResultModel> sortedIndiactors = historyServer.sortForKPIIndicators(l_perfQueryData, HistoryDataCommonUtil.getKPIIndicators(columnInfoList));
      // When the counts differ, only sessions with a non-null, empty member list are kept, so
      // indexes line up with the results.
      if (sortedIndiactors.size() != tempSession.size()) {
         List<IDataQuerySession> tableSession = new ArrayList<>();
         for (IDataQuerySession querySession : tempSession) {
            DataQueryResourceInfo dqResInfo = querySession.getResourceInfo();
            if (null != dqResInfo.getResDQMember() && dqResInfo.getResDQMember().size() == 0) {
               tableSession.add(querySession);
            }
         }
         tempSession = tableSession;
      }
      RESULTMODE resultMode = SaveHistoryProfileSettings.getInstance().getResultMode();
      Vector<IDataQueryResultModel> theOneSortedIndiactors = null;
      // Assumes the kept sessions are at least as many as the results; any further sessions get no
      // result.
      for (int i = 0; i < sortedIndiactors.size(); i++) {
         theOneSortedIndiactors = new Vector<>();
         theOneSortedIndiactors.add(sortedIndiactors.get(i));
         tempSession.get(i).setQueryResult(theOneSortedIndiactors);
         tempSession.get(i).setResultMode(resultMode);
         historyQuerySession.addResourceSession(tempSession.get(i));
      }
   }

   /**
    * Builds the session for the next chunk of selected rows. It selects all rows, takes those not
    * yet consumed and resolves their resources, reporting progress along the way. It returns null,
    * after closing the dialog, cancelling and showing an error, when no resources are found.
    */
   private HistoryQuerySession getHistoryQuerySession() throws PerfException {
      this.sVTable.selectAll();
      int[] mRow = getSelectRowIdList();

      publishProgrss(1);
      int iColIndex = this.sVTable.getColumnModel().getColumnIndex("IS_MEMBER");
      updateInstanceResConfig(mRow, iColIndex);
      publishProgrss(PROG);

      List<DataQueryResourceInfo> listofRes = null;
      // If more resources are resolved than rows were taken, listofRes stays null and
      // updateQuerySession returns null, which ends the panel save.
      if (lstResToConfig.size() > mRow.length) {
         LOGGER.info("lstResToConfig.size() > mRow.length");
      } else if (lstResToConfig.isEmpty()) {
         this.historyDataSaveAllProgessDlg.closeDialog();
         this.cancel(true);
         DebugTracer.trace(new PerfException("NoResourceFound"));
         CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_PMS_INSTACNE"), -1);
         return null;
      } else {
         listofRes = HistoryDataManager.getInstance().getDataQueryResourceInfoList(lstResToConfig);
      }
      publishProgrss(PROG0);
      HistoryQuerySession historyQuerySession = updateQuerySession(listofRes);
      publishProgrss(PROG1);
      return historyQuerySession;
   }

   /**
    * Takes the selected rows after the first queriedRowCount and drops those whose monitor type ID
    * is 1. The dropped rows are added to queriedRowCount here. Example: 10 selected with 4 already
    * consumed leaves 6; if 2 have type ID 1, 4 rows are returned and the counter becomes 6.
    */
   private int[] getSelectRowIdList() {
      int[] mRow = new int[this.sVTable.getSelectedRowCount() - queriedRowCount];
      System.arraycopy(this.sVTable.getSelectedRows(), queriedRowCount, mRow, 0, mRow.length);
      List<Integer> selRowList = new ArrayList<>(INITIAL_CAPACITY);
      for (int rowId : mRow) {
         int tmplTypeColIndex = sVTable.getColumnModel().getColumnIndex("TMPL_TYPE");
         String monitorType = sVTable.getValueAt(rowId, tmplTypeColIndex).toString();
         int iTmplType = MonitorTypeQuery.getMonitorTypeId(monitorType);
         if (1 != iTmplType) {
            selRowList.add(rowId);
         }
      }
      queriedRowCount += (mRow.length - selRowList.size());
      mRow = new int[selRowList.size()];
      for (int i = 0; i < selRowList.size(); i++) {
         mRow[i] = selRowList.get(i);
      }
      return mRow;
   }

   /**
    * Resolves the resources of the given rows into lstResToConfig. For a composite resource type,
    * the member column decides: the first table row whose converted value is a Boolean sets the
    * flag. If that flag is false, or no row gives a Boolean, composite-instance resources are
    * taken from the slider view; otherwise the simple-instance lookup is used, as for
    * non-composite types.
    */
   private void updateInstanceResConfig(int[] mRow, int iColIndex) throws PerfException {
      ResourceTypeInfo resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeId);
      if (PMSUtil.isCompositeResTypeByResStyle(resourceTypeInfo.getResStyleType())) {
         SvTableModel tableModel = (SvTableModel) sVTable.getModel();
         MonitorDataLinkConverter covert = (MonitorDataLinkConverter) tableModel.getDataConverter();
         List<Object> dataList = Collections.list(tableModel.getLocalData().elements());
         Object obj = null;
         boolean isMember = false;
         for (Object data : dataList) {
            AsnRowData rowData = (AsnRowData) data;
            obj = covert.convert(rowData, (BasicTableColumn) sVTable.getColumnModel().getColumn(iColIndex));
            if (obj instanceof Boolean) {
               isMember = (Boolean) obj;
               break;
            }
         }
         if (!isMember) {
            SliderViewStruct sviewStruct = PopupMenuOperation.getInstance(1).getViewStruct();
            this.lstResToConfig = saveAllUtil.getResourcesForCompositeInstance(sviewStruct, mRow, iResTypeId);
            return;
         }
         this.lstResToConfig = saveAllUtil.getResourcesForSimpleInstance(mRow, iResTypeId, 2);
      } else {
         this.lstResToConfig = saveAllUtil.getResourcesForSimpleInstance(mRow, iResTypeId, 2);
      }
   }

   /**
    * Reports a query-phase step only during the first chunk; -1 counts and a resource key tell
    * process to show it as a localized message.
    */
   private void publishProgrss(int progrssData) {
      if (this.isFirstSaved) {
         this.publish(new SaveAllProgrssData(progrssData, -1, -1, "QUERY_INSTANCE_NOW"));
      }
   }

   /**
    * Creates the query session and a frame for the resources. Each resource session then gets the
    * profile indicators of its type, a clone of the stored list, or an empty list when none is
    * stored. On error it shows a message and returns what was built, which may be null.
    */
   private HistoryQuerySession updateQuerySession(List<DataQueryResourceInfo> listofRes) {
      HistoryQuerySession historyQuerySession = null;
      try {
         if (listofRes != null) {
            historyQuerySession = new HistoryDataController().createHistoryDataSession(listofRes, true);
            if (null != historyQuerySession) {
               HistoryDataBaseFrame frame = new HistoryDataBaseFrame(historyQuerySession, 0, true);
               frame.setController(HistoryDataManager.getInstance());
               frame.windowClosed();
               historyQuerySession.setFrame(frame);
            }
            Map<Integer, List<TemplateIndicatorInfo>> profileSettingIndiMap = SaveHistoryProfileSettings.getInstance().getIndicatorstoSave();
            List<TemplateIndicatorInfo> profileSettingIndicators = null;
            if (historyQuerySession != null && null != historyQuerySession.getResourceSessionList()) {
               for (IDataQuerySession resSession : historyQuerySession.getResourceSessionList()) {
                  DataQueryTemplateInfo dqTemplateInfo = resSession.getDqTemplateInfo();
                  profileSettingIndicators = new ArrayList<>();
                  if (profileSettingIndiMap.containsKey(dqTemplateInfo.getResourceInfo().getResTypeID())) {
                     Object selectIndicatorsObj = CloneUtil.getClone(profileSettingIndiMap.get(dqTemplateInfo.getResourceInfo().getResTypeID()));
                     profileSettingIndicators = TypeConverterUtil.getList(selectIndicatorsObj, TemplateIndicatorInfo.class);
                  }
                  dqTemplateInfo.setProfileSettingIndicators(profileSettingIndicators);
                  // The same list object becomes both the profile and the query indicators, so
                  // getInidicatorsBasedonResource skips fetching when it is non-empty.
                  dqTemplateInfo.setInidicatorsForQuery(profileSettingIndicators);
               }
            }
         }
      } catch (PerfException e) {
         DebugTracer.trace(e);
         PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage());
      }
      return historyQuerySession;
   }

   /**
    * Releases the panels in the current chart list and finishes the PDF saver if one was created.
    */
   private void clearData() {
      if (null != this.oDataQueryGraphPanelList) {
         for (SaveResChartModel resModel : this.oDataQueryGraphPanelList) {
            JPanel basePanel = resModel.getPanel();
            if (basePanel instanceof DataQueryGraphPanel) {
               ((DataQueryGraphPanel) basePanel).setToNull();
            } else if (basePanel instanceof DataQueryTablePanel) {
               ((DataQueryTablePanel) basePanel).setToNull();
            }
         }
         oDataQueryGraphPanelList.clear();
      }
      if (null != fileSaver) {
         fileSaver.done();
      }
   }

   /**
    * Needs strFileType, which doInBackground sets before any caller runs.
    */
   public boolean isSaveAsPDFWithLine() {
      return SaveHistoryProfileSettings.getInstance().getResultMode() == RESULTMODE.NEWDQ_LINE_CHART_MODE && this.strFileType.equalsIgnoreCase("pdf");
   }

   /**
    * Template-merge writer that does nothing here; subclasses write the grouped rows under
    * templateName.
    */
   public void saveMergedSameTmplDataToFile(String templateName, List<String> columnNameList, Vector<Vector<String>> resultDataValues) {
      // inherit by the SingleFile subclass
   }

   /**
    * Builds one wide table for a group: each row holds the shared attribute values, a time, the
    * granularity, then the name and values of every member for that time. Times are sorted
    * ascending. Example: members with logic IDs 5 and 7 and times t1 and t2, where 7 has no value
    * at t2; the t2 row then uses the "7+0" placeholder of dashes. With checkResultSize set, rows
    * go into the combined buffer, which is written out first when it would grow past the file-size
    * rule.
    */
   private void getMergedSameLineData(List<IDataQuerySession> resSessionList, boolean checkResultSize, List<String> columnNameList, Vector<Vector<String>> resultDataValues) {
      List<String> columnValueList = new ArrayList<>();
      boolean isFindAttrList = false;
      boolean isFindGranularity = false;
      String granularity = null;
      List<Integer> logicIdList = new ArrayList<>();
      Map<String, Vector<String>> timeIndiValuesMap = new HashMap<>();
      Set<Long> timeSet = new TreeSet<>();
      columnNameList.clear();
      for (IDataQuerySession resSession : resSessionList) {
         if (null == resSession.getQueryResult()) {
            continue;
         }
         IndicatorDataValue firstIndicatorDataValue = resSession.getQueryResult().get(0).getIndicatorData().get(0);
         // Attributes and granularity are read from the first sessions that have them, before
         // addProcessedQryResult clears the results.
         if (!isFindAttrList) {
            List<FilterComboNameValue> attrList = firstIndicatorDataValue.getAttributeList();
            if (null != attrList) {
               for (FilterComboNameValue attr : attrList) {
                  columnNameList.add(PerfResourceMgr.getInstance().getResString(attr.getName()));
                  columnValueList.add(attr.getValue());
               }
               isFindAttrList = true;
            }
         }
         if (!isFindGranularity) {
            granularity = resSession.getDqTemplateInfo().getGranularity().toString();
            isFindGranularity = true;
         }
         if (isFindAttrList && isFindGranularity) {
            break;
         }
      }
      // Time and granularity headings follow the attribute headings; member headings are added by
      // addProcessedQryResult.
      columnNameList.add(PerfResourceMgr.getInstance().getResString("NEWDQ.COLTIME"));
      columnNameList.add(PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN"));

      addProcessedQryResult(resSessionList, columnNameList, logicIdList, timeIndiValuesMap, timeSet);
      String timeIndiValuesMapKey = null;
      Vector<String> eachRowDataValues = null;
      Vector<Vector<String>> rowDataValues = new Vector<>();
      for (long collectionTime : timeSet) {
         eachRowDataValues = new Vector<>();
         eachRowDataValues.addAll(columnValueList);
         String strTime = CommonUtility.getStringTime(collectionTime);
         eachRowDataValues.add(strTime);
         eachRowDataValues.add(granularity);
         for (int eachLogicId : logicIdList) {
            timeIndiValuesMapKey = String.valueOf(eachLogicId) + "+" + String.valueOf(collectionTime);
            Vector<String> indiValues = timeIndiValuesMap.get(timeIndiValuesMapKey);
            // A member without a value at this time falls back to its placeholder row, so every
            // row has the same number of columns.
            if (null == indiValues) {
               indiValues = timeIndiValuesMap.get(String.valueOf(eachLogicId) + "+" + 0);
            }
            eachRowDataValues.addAll(indiValues);
         }
         rowDataValues.add(eachRowDataValues);
      }
      // With no rows the headings are cleared, so callers can tell nothing was produced.
      if (rowDataValues.isEmpty()) {
         columnNameList.clear();
      } else {
         if (checkResultSize && isNeedSeparateFile(resultDataValues.size(), rowDataValues.size(), resultDataValues.isEmpty())) {
            saveMergedSameLineDataToFile("", columnNameList, resultDataValues);
            resultDataValues.clear();
         }
         resultDataValues.addAll(rowDataValues);
      }
   }

   /**
    * For each loaded session it adds the alias and indicator headings and records the logic ID. It
    * stores one value row per collection time under the key "logicId+time", plus a dash
    * placeholder under "logicId+0", then drops the session's result. Times come from the first
    * indicator, and each other indicator is read at the same index.
    */
   private void addProcessedQryResult(List<IDataQuerySession> resSessionList, List<String> columnNameList, List<Integer> logicIdList,
       Map<String, Vector<String>> timeIndiValuesMap, Set<Long> timeSet) {
      String resName = null;
      int logicId = 0;
      int perfValueSize = 0;
      Vector<String> rowIndiValues = null;
      for (IDataQuerySession resSession : resSessionList) {
         if (null == resSession.getQueryResult()) {
            continue;
         }
         Vector<IndicatorDataValue> indicatorData = resSession.getQueryResult().get(0).getIndicatorData();
         columnNameList.add(resSession.getAliasName());
         for (IndicatorDataValue indiDataValue : indicatorData) {
            columnNameList.add(indiDataValue.getIndicatorInfo().toString());
         }
         resName = resSession.getResourceInfo().getResName();
         logicId = resSession.getResourceInfo().getLogicId();
         logicIdList.add(logicId);
         List<PerformanceValue> firstPerfValue = indicatorData.get(0).getPerfValue();
         perfValueSize = firstPerfValue.size();
         PerformanceValue indiValue = null;
         long collectiontime;
         for (int i = 0; i < perfValueSize; i++) {
            rowIndiValues = new Vector<>();
            collectiontime = firstPerfValue.get(i).getCollectionTime().getTimeInMillis();
            timeSet.add(collectiontime);
            rowIndiValues.add(resName);
            for (IndicatorDataValue oIndi : indicatorData) {
               // Every indicator must have at least as many values as the first one; a null value
               // becomes "--".
               indiValue = oIndi.getPerfValue().get(i);
               if (null != indiValue) {
                  HistoryDataCommonUtil.getConvertedValue(indiValue, oIndi, rowIndiValues);
               } else {
                  rowIndiValues.add("--");
               }
            }
            timeIndiValuesMap.put(String.valueOf(logicId) + "+" + collectiontime, rowIndiValues);
         }
         int indiDataSize = indicatorData.size();
         rowIndiValues = new Vector<>(indiDataSize + 1);
         rowIndiValues.add(resName);
         for (int i = 0; i < indiDataSize; i++) {
            rowIndiValues.add("--");
         }
         timeIndiValuesMap.put(String.valueOf(logicId) + "+" + 0, rowIndiValues);
         resSession.setQueryResult(null);
      }
   }

   /** 使用标题的第一个资源名称+自增的编号来命名合并的文件 */
   public void saveMergedSameLineDataToFile(String parentResName, List<String> colNameList, Vector<Vector<String>> resultDataValues) {
      // fileIndex grows with every merged file, so groups written in one run get distinct names
      // such as _1, _2, _3.
      String fileName = file.getFileToSave().getParent() + File.separator + HistoryDataFileUtil.getDefaultFileName(parentResName) + "_" + fileIndex;
      this.file.setSelectedFilePath(fileName);
      this.file.setFileToSave(new File(fileName));
      fileIndex++;

      // An empty result still produces a file, whose only column states that there is no data for
      // the parent name.
      if (0 == resultDataValues.size()) {
         colNameList.clear();
         colNameList.add(PerfResourceMgr.getInstance().getResString("NO_DATA") + "\"" + parentResName + "\"");
      }
      TablePrintable tablePrintable = null;
      try {
         String[] columns = new String[colNameList.size()];
         colNameList.toArray(columns);
         tablePrintable = DataQueryUtil2.getTablePrintable(PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME"), resultDataValues, columns, file.getFileSavebleType());
         PrintSupportor.saveToFileNoCheck(null, file.getSelectedFilePath(), tablePrintable, file.getFileSavebleType(), file.getSelectedEncode());
      } catch (InvalidCsvException e) {
         // Data that is not valid CSV is only traced: no file is written and saving goes on.
         DebugTracer.trace(1, HistoryDataSaveAllTask.class.getName(), "saveMergedSameLineDataToFile", "Export data contains invalid Csv string");
      }
   }

   /**
    * Exposes the consumed-row counter to collaborators that hold this task.
    */
   public int getQueriedRowCount() {
      return queriedRowCount;
   }

   public void setQueriedRowCount(int queriedRowCount) {
      this.queriedRowCount = queriedRowCount;
   }

}
