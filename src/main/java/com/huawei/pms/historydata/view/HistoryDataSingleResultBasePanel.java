/*
 * Shows query results as one tab per resource type inside a tabbed pane, and routes save, print
 * preview, display-mode changes and real-time starts to the selected tab. The constructor builds
 * the pane, then queues tab creation on the Swing event thread. updateSession and resourceAdded
 * rebuild the tabs the same way, and initResultPanel clears and unregisters the old tabs before
 * adding new ones. Each tab is registered as a listener on the shared event handler. stateChanged
 * answers tab switches by publishing data availability and the tab's resources through that
 * handler. clearObjects releases the tabs and the template and sets both fields to null.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.dq.datamodel.GraphDisplayMode;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.saveall.util.FileInfoGetter;
import com.huawei.pms.dq.saveall.util.SaveGraphToFile;
import com.huawei.pms.dq.saveall.util.SaveGraphToMultipleFile;
import com.huawei.pms.dq.saveall.util.SaveTableToFile;
import com.huawei.pms.dq.saveall.util.SaveTableToMultipleFile;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.common.DataQueryGraphBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleBITSPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.common.HistoryDataAdopter;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import sun.print.RasterPrinterJob;

public class HistoryDataSingleResultBasePanel extends IHistoryDataResultBasePanel implements ChangeListener{

	private static final long serialVersionUID = -6589689807951720959L;	
	/**
	 * Holds one DataQueryResultTabPanel per displayed resource type. It is null after
	 * clearObjects, and only some methods check for that.
	 */
	private JTabbedPane m_ResultPanel;
	/**
	 * Query template whose resources-by-type map decides which tabs exist and whose custom
	 * settings updateSession rewrites.
	 */
	private IDataQueryTemplateInfo oDQTemplateInfo;
	private IPMSEventHandler eventHandler;	
	/**
	 * Last session passed to updateSession, returned unchanged by both session getters; transient,
	 * so it is not serialized with the panel.
	 */
	private transient IDataQuerySession session ;
	
	/**
	 * The order matters: initComponents must create the tabbed pane before initResultPanel queues
	 * work against it and before this panel registers as its change listener.
	 */
	public HistoryDataSingleResultBasePanel(IDataQueryTemplateInfo idq,IPMSEventHandler eventHandler){
		super();
		oDQTemplateInfo=idq;
		this.eventHandler=eventHandler;
		initComponents();
		initResultPanel();
		m_ResultPanel.addChangeListener(this);
	}
	/**
	 * Copies the non-null entries in their original order using two passes, one to size the array
	 * exactly and one to fill it; for example [a, null, b] gives a two-element array [a, b].
	 */
	public static TablePrintable[] convertToArray(ArrayList<TablePrintable> textModePritables){
		int size=0;
		for(TablePrintable table:textModePritables){
			if(null!=table){
				size++;
			}
		}
		TablePrintable[] oPrintableList = new TablePrintable[size];	
		int i=0;
		for(TablePrintable table:textModePritables){
			if(null!=table){
				oPrintableList[i++]=table;
			}
		}
		return oPrintableList;
	}
	/**
	 * 
	 * @param resList the selected resources
	 * @return the StResource list
	 * @throws PerfException 
	 */
	public static List<StResource> getSelectedResList(final List<IResourceInfo> resList) throws PerfException{
        List<StResource> oResList=new ArrayList<StResource>();

        /**
         * Map that holds logic ids for each resource type
         */
        Map<Integer, List<Integer>> resListMap = new HashMap<Integer, List<Integer>>();

        for (IResourceInfo res : resList) {

             /**
              * Resources whose identifier starts with LOGIC are skipped
              */
             if(null !=res.getResourceIdentifier() && res.getResourceIdentifier().startsWith("LOGIC"))
             {
                 continue;
             }
             // Resources of the same type share one list, so each type needs a single lookup
             // later; for example two resources of type 7 with logic ids 3 and 9 become the entry
             // 7 -> [3, 9].
             int resTypeId=res.getResTypeInfo().getResourceTypeId();
             if (null == resListMap.get(resTypeId)) {
                List<Integer> iLogicIdList= new ArrayList<Integer>();
                iLogicIdList.add(res.getLogicId());
                resListMap.put(resTypeId, iLogicIdList);
            } else {
               List<Integer> iLogicIdList= resListMap.get(resTypeId);
               iLogicIdList.add(res.getLogicId());
               resListMap.put(resTypeId, iLogicIdList);
                
            }
        }
        
        /**
         * The above map resListMap will have Resource type and logic ids of resources
         *  and now these logic ids are converted to resource Identifier
         */

             Set<Map.Entry<Integer, List<Integer>>> entrySet = resListMap.entrySet();
             Iterator<Map.Entry<Integer, List<Integer>>> iterator = entrySet.iterator();
             while (iterator.hasNext()) 
             {
                Map.Entry<Integer, List<Integer>> entry = iterator.next();
                /**
                 * Logic id to resource id mapping for the logic ids of this resource type
                 */
                @SuppressWarnings("unchecked")
                Map<Integer,ResIdTypeIdInfo> logicIdresIdMap = 
                                         ResourceInfoController.getInstance().getResLogicIdMapByLogicIdList(entry.getValue());
                List<ResIdTypeIdInfo> resourceIds = new ArrayList<ResIdTypeIdInfo>();
                resourceIds.addAll(logicIdresIdMap.values());
                oResList.addAll(ResourceInfoController.getInstance().getStResourceListFromResourceIdList(resourceIds,entry.getKey()));
            }
	        
	        return oResList;
	}

	/**
	 * The jump flags are read on the calling thread when the call is made, while the tabs are
	 * built later on the event thread. Nothing happens if there is no template.
	 */
	private void initResultPanel(){
		boolean isJumpFromMonitorPanel=PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig();
		boolean isJumpFromMemberInstance=PerfModule.getInstance().getJumpToDataQueryFromMonitorConfigMemberPanel();
		if(oDQTemplateInfo!=null){
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					DebugTracer.trace(1,this.getClass().getName(),"initResultPanel", "PMS Thread -->Entering initialising the result panel thread");
					// Existing tabs are unregistered and cleared first, so a repeated call
					// replaces the tabs instead of adding duplicates.
					clearResultPanel();
					int iTabIndex=0;
					for(ResTypeInfo oResTypeInfo : oDQTemplateInfo.getResourcesByResType().keySet()){
						// Resource types whose style is 5 or 7 get no tab.
						if((oResTypeInfo.getResStyle()!=5) && (oResTypeInfo.getResStyle()!=7)){
							oDQTemplateInfo.setEventHandler(eventHandler);
							// iTabIndex is the position the new tab will occupy; it grows only
							// when the tab is actually added.
							DataQueryResultTabPanel oResPanel=new DataQueryResultTabPanel(oDQTemplateInfo,oResTypeInfo,eventHandler,m_ResultPanel,iTabIndex);
							
							String strTabName=getTabName(oResTypeInfo, isJumpFromMonitorPanel, isJumpFromMemberInstance);
							// If either the pane or the handler is missing, the panel built above
							// is discarded and the index stays put.
							if(null != m_ResultPanel && null != eventHandler ){
								m_ResultPanel.addTab(strTabName, oResPanel);
								eventHandler.addListener(oResPanel);
								iTabIndex++;
							}
						}
					}
					DebugTracer.trace(1,this.getClass().getName(),"initResultPanel", "PMS Thread -->Exiting initialising the result panel thread");
				}
			});
		}
	}
	
	/**
	 * Picks the tab title. The resource type info is taken from the tree's selected node after a
	 * jump from monitor configuration, and otherwise from the main or own type id. Composite types
	 * (style 5) use CommonUtility's subtype name; all other types go through the subtype search.
	 * If the lookup throws, the plain resource type name is returned.
	 */
	private String getTabName(ResTypeInfo oResTypeInfo, boolean isJumpFromMonitorPanel, boolean isJumpFromMemberInstance) {
		
		int iResTypeID = -1;
		String strTabName=oResTypeInfo.getResourceTypeName();
		ResourceTypeInfo oResourceTypeInfo=null;
		boolean isComposite =false;
		try {
			if(isJumpFromMonitorPanel || isJumpFromMemberInstance) {
				iResTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
				oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResTypeID);
			}
			else {
			
			// The main type id is used after an outside jump or when the type id is not -1; the
			// own id is looked up only when it is -1 and there was no outside jump.
			if (PerfModule.getInstance().isJumpToDataQueryFromOuside() || -1 != oResTypeInfo.getResourceTypeId())
			    oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResTypeInfo.getMainResTypeID());
			else
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResTypeInfo.getResourceTypeId());	
			
			}
		} catch (PerfException e1) {
			DebugTracer.trace(1,this.getClass().getName(),"getIndicatorPanel", e1.getMessage());
			return strTabName;
		}
		if(5==oResourceTypeInfo.getResStyleType()) {
			isComposite =true;
		}
		// This runs for composite types as well, but its result is replaced just below in that
		// case.
		strTabName=getResSubType(oResTypeInfo, oResourceTypeInfo);
		if(isComposite){
			strTabName=CommonUtility.getNameForResourceSubType(oResTypeInfo.getResourceTypeId(), oResTypeInfo.getResourceTypeName());			
		}
		return strTabName;
	}
	
	/**
	 * Scans the top-level subtypes in order and stops at the first hit. A direct id match uses
	 * that subtype's name. Otherwise a match anywhere in its subtree uses the name of the entry
	 * returned by checkSubTypeList. With no hit, the resource type name is kept.
	 */
	private String getResSubType(ResTypeInfo oResTypeInfo, ResourceTypeInfo oResourceTypeInfo) {
		//check for subType
		String strTabName=oResTypeInfo.getResourceTypeName();
		List<ResSubTypeInfo> oSubResTypeList=oResourceTypeInfo.getResSubTypeInfoList();
		ResSubTypeInfo oResSubTypeInfo=null;
		int iSize=oSubResTypeList.size();
		List<Object> oArrRetVals = null;
		for(int i=0;i<iSize;i++){
			oResSubTypeInfo = oSubResTypeList.get(i);
			if(oResSubTypeInfo.getSubTypeId()==oResTypeInfo.getResourceTypeId()){
				strTabName=oResSubTypeInfo.getSubTypeName();
				break;
			}else{
				oArrRetVals=checkSubTypeList(oResSubTypeInfo, oResTypeInfo.getResourceTypeId());
				if((boolean)oArrRetVals.get(0)){
					oResSubTypeInfo=(ResSubTypeInfo)oArrRetVals.get(1);
					strTabName=oResSubTypeInfo.getSubTypeName();
					break;
				}
			}
		}
		return strTabName;
	}
	
	/**
	 * Depth-first search of the nested subtype tree for resTypeTab. It returns a two-element list:
	 * [Boolean found, ResSubTypeInfo]. The second element is the child at this level where the
	 * scan stopped, not necessarily the deepest match. For example, with the tree S -> C1 -> D and
	 * D matching, the call on S returns [true, C1]. With no children it returns [false, S].
	 */
	private List<Object> checkSubTypeList(ResSubTypeInfo lResSubTypeInfo,int resTypeTab){
		boolean resFound = false;
		List<ResSubTypeInfo> l_subResourceTypeList = lResSubTypeInfo.getResSubTypeInfoList();
		if(l_subResourceTypeList!=null){
			int size=l_subResourceTypeList.size();
			for(int j=0;j<size;j++){
				lResSubTypeInfo= l_subResourceTypeList.get(j);
				if(lResSubTypeInfo.getSubTypeId()==resTypeTab){
					resFound=true;
					break;
				}else {
					// The nested result's node is ignored, so the node reported upward is this
					// level's child whose subtree holds the match.
					if((boolean)checkSubTypeList(lResSubTypeInfo,resTypeTab).get(0)){
						resFound=true;
						break;
					}
				}
			}
		}
		List<Object> alRetList = new ArrayList<Object>();
		alRetList.add(resFound);
		alRetList.add(lResSubTypeInfo);
		return alRetList; 
	}
	
	private void initComponents(){
		m_ResultPanel=new JTabbedPane();   
		this.setLayout(new BorderLayout());
		this.add(m_ResultPanel,BorderLayout.CENTER);
	}
	
	@Override
	public void clearObjects(){
		if(null != m_ResultPanel){
			clearResultPanel();
			m_ResultPanel.removeChangeListener(this);
			m_ResultPanel = null;
		}
		if(null != oDQTemplateInfo){
			oDQTemplateInfo.clearData();
			oDQTemplateInfo = null;
		}
		this.removeAll();
	}
	
	/**
	 * Each tab is removed from the event handler and told to release its state before the pane
	 * drops all components. This keeps the handler from notifying discarded tabs.
	 */
	private void clearResultPanel(){
		Component component;
		int tabCount = m_ResultPanel.getComponentCount();
		for(int i=0;i<tabCount;i++){
			 component = m_ResultPanel.getComponent(i);
			 if( component instanceof DataQueryResultTabPanel){
				 eventHandler.removeListener((DataQueryResultTabPanel) component);
				 ((DataQueryResultTabPanel) component).setToNull();
			 }
		}
		m_ResultPanel.removeAll();
	}

	 @Override
	 public void reSized(Dimension size) {
  	 }

	@Override
	public IDataQuerySession getSelectedSession() {
		return session;
	}

	@Override
	public void selectResourceInLeftPanel(IDataQuerySession resSession) {
		if(null!=m_ResultPanel){
			Component[] comps = m_ResultPanel.getComponents();
			Component comp = null;
			DataQueryResultTabPanel tabPanel = null;
			
			for(int i=0;i<comps.length;i++){
				comp = comps[i];
				if(comp instanceof DataQueryResultTabPanel){
					tabPanel = (DataQueryResultTabPanel)comp;
					if(tabPanel.getResTypeInfo().getResourceTypeId() == resSession.getResourceInfo().getResTypeInfo().getResourceTypeId()){
						Map<ResTypeInfo, List<IResourceInfo>> resMap = oDQTemplateInfo.getResourcesByResType();
						// The lookup uses the session's ResTypeInfo object as the map key, not the
						// tab's.
						List<IResourceInfo> listofRes = resMap.get(resSession.getResourceInfo().getResTypeInfo()) ;
						IResourceInfo selectedRes = null;
						
						for (IResourceInfo res : listofRes) {
							if(res.getLogicId() == resSession.getResourceInfo().getLogicId()){
								selectedRes = res;
								break;
							}
						}
						
						if(null != selectedRes){
							tabPanel.selectResourceInPanel(selectedRes);
						}
						
					}
				}
			}
		}
	}

	@Override
	public void updateSession(IDataQuerySession newSession) {
		session=newSession;
		if(null!=oDQTemplateInfo){
			if(null!=newSession ){
				oDQTemplateInfo.getCustomSettings().setDisplayMode(newSession.getResultMode().ordinal());
				oDQTemplateInfo.getCustomSettings().setStartTime(session.getDqTemplateInfo()
						.getTimeRange().getStartTime());
				oDQTemplateInfo.getCustomSettings().setEndTime(session.getDqTemplateInfo()
						.getTimeRange().getEndTime());
				oDQTemplateInfo.getCustomSettings().setTimeBucket(session.getDqTemplateInfo()
						.getTimeRange().getTimeBucket());
			}
			else{				
				oDQTemplateInfo.getCustomSettings().setDisplayMode(ProfileSettings.getInstance().getDqResultMode());
			}
		}		
		initResultPanel();			
	}
	/**
	 * Replaces the template's indicator configuration with one derived from the given session; the
	 * tabs are not rebuilt here.
	 */
	public void updateTempalte(HistoryQuerySession newSession){
		oDQTemplateInfo.setIndicatorConfig(HistoryDataAdopter.getIndicatorConfig(newSession));		
	}
	
	@Override
	public void saveActionPerformed(IDataQuerySession querySession) throws Exception{
		
		ArrayList<SaveResChartModel> dataQueryGraphPanelList = null;
		
		// The data is gathered from the selected tab before the file dialog opens.
		dataQueryGraphPanelList = getDataToSave(querySession.getResultMode());
		
		FileInfoModel fileToSave = null;
		SaveToFile fileSaver = null;
		
		FileInfoGetter fileGetter = new FileInfoGetter();

		int result = -1;
		boolean isBothChartAndTableFormat = true;
		
		do {
			// The literal true is passed as isBothChartAndTableFormat on every call.
			result = fileGetter.getFileInfo(isBothChartAndTableFormat, querySession.getResultMode().ordinal());
			
			//File exist and we want to overwrite it then set the
			//result to 0 i.e. continue ahead
			if (result == 1)
			{
				int retVal = CommonUtility.showConfirmMsgDlg(PerfResourceMgr.getInstance()
						.getResString("FILE_ALREADY_EXISTS"));

				// Declining the overwrite leaves result at 1, so the loop asks for a file again
				// rather than quitting.
				if (retVal != JOptionPane.OK_OPTION)
					continue;
				result = 0;
			}

			fileToSave = fileGetter.getSelectedFileInfo();
			
		} while (result == 1);
		
		//User has chosen the file
		if (null != fileToSave && null != fileToSave.getFile()) 
		{
			File saveFile = fileToSave.getFile();
			
			String strMsg = PerfResourceMgr.getInstance().getResString(
					"DQ_SAVE_OPR");
			
			// Only a result of 0 (a new file, or an accepted overwrite) leads to a save; any other
			// result with a chosen file saves nothing.
			if (result == 0)
			{
				fileSaver = getFileSaveBasedOnSettings(dataQueryGraphPanelList, fileToSave, querySession.getResultMode());

				String strFileName = saveFile.getName();

				// Text after the last dot; for "report.csv" this gives "csv", and a name with no
				// dot gives the whole name because lastIndexOf returns -1 and the substring starts
				// at 0.
				String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());

				boolean isSaved = saveToGivenFormat(fileSaver, strFileName);

				File fileContainedDir = saveFile.getParentFile();
				

				// On a successful save, since && binds tighter than ||, the folder is shown for every saver except one
				// whose simple class name matches SaveGraphToFile. That saver shows it only for
				// types other than TXT, CSV and XML. Subclasses have other simple names and fall
				// in the first group.
				if (isSaved && (!((Object) fileSaver).getClass().getSimpleName().equals(SaveGraphToFile.class
						.getSimpleName())	|| ((Object) fileSaver).getClass().getSimpleName().equals(SaveGraphToFile.class.getSimpleName())
						&& (!("TXT".equalsIgnoreCase(strFileType)) && (!("CSV".equalsIgnoreCase(strFileType))) && (!("XML".equalsIgnoreCase(strFileType))))))
						CommonUtility.showFileContainedPath(fileContainedDir);
				
				if (isSaved)
   					PMSUtil.logTheOperation(1,strMsg,0);
				// The saver's files are cleared and done is called after every attempt, whether or
				// not the save succeeded.
				fileSaver.clearSavedFiles();
				fileSaver.done();
			}
		}
	}

	/**
	 * Chooses one of four savers, by result mode (table or any graph mode) and by the profile's
	 * save style (single file or multiple files).
	 */
	private SaveToFile getFileSaveBasedOnSettings(
			ArrayList<SaveResChartModel> dataQueryGraphPanelList,
			FileInfoModel fileToSave, 
			HistoryDataConstants.RESULTMODE resultmode) {
		SaveToFile fileSaver =null;
		
		Object saver;
		if(HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == resultmode){
			if(HistoryDataConstants.SAVESTYLE.SINGLE_FILE == ProfileSettings.getInstance().getSaveStyle()){
				saver = new SaveTableToFile(dataQueryGraphPanelList, fileToSave);			
			}else{
				saver = new SaveTableToMultipleFile(dataQueryGraphPanelList, fileToSave);
			}
		}
		else{
			if(HistoryDataConstants.SAVESTYLE.SINGLE_FILE == ProfileSettings.getInstance().getSaveStyle()){
				saver = new SaveGraphToFile(dataQueryGraphPanelList, fileToSave);			
			}else{
				saver = new SaveGraphToMultipleFile(dataQueryGraphPanelList, fileToSave);
			}
		}
		fileSaver = (SaveToFile)saver;
		return fileSaver;
	}

	/**
	 * Resets the shared save-all flag, then dispatches on the extension without regard to case:
	 * "PDF" and "HTML" have their own writers, and every other extension, including TXT and XML,
	 * goes to saveAsTextCSV.
	 */
	private boolean saveToGivenFormat(SaveToFile fileSaver,
			String strFileName) {
		SaveToFile.setSaveAllPerformed(false);
		
		String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());

		if(strFileType.equalsIgnoreCase("PDF")){
			return fileSaver.saveAsPDF();
		}
		else if(strFileType.equalsIgnoreCase("HTML")){
			return fileSaver.saveAsHtml();
		}
		else{
			return fileSaver.saveAsTextCSV();
		}
	}

	@Override
	public ArrayList<SaveResChartModel> getDataToSave(
			HistoryDataConstants.RESULTMODE resultmode) {
		ArrayList<SaveResChartModel> dataQueryGraphPanelList = new ArrayList<SaveResChartModel>();

		List<DataQueryBasePanel> listOfData = ((DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent()).getDisplayPanelComponents();
		SaveResChartModel saveModel;
		for (DataQueryBasePanel dataQueryBasePanel : listOfData) {
			saveModel = new SaveResChartModel();
			if(resultmode== HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE){
				DataQueryTablePanel panel = ((DataQueryTablePanel) dataQueryBasePanel);
				saveModel.setResInfo(panel.getCurrResInfo());
				saveModel.setPanel(panel);
				dataQueryGraphPanelList.add(saveModel);
				continue;
			}

			if(dataQueryBasePanel instanceof DataQuerySimpleBITSPanel){
				DataQuerySimpleBITSPanel panel = ((DataQuerySimpleBITSPanel) dataQueryBasePanel);
				saveModel.setResInfo(panel.getCurrResInfo());
				saveModel.setPanel(panel);
			}else
			{
				DataQuerySimpleGraphPanel panel = ((DataQuerySimpleGraphPanel) dataQueryBasePanel);
				saveModel.setResInfo(panel.getCurrResInfo());
				saveModel.setPanel(panel);
			}
			dataQueryGraphPanelList.add(saveModel);
		}
		return dataQueryGraphPanelList;
    
	}

	
	@Override
	public void resultModeChanged(IDataQuerySession session){
				
		GraphDisplayMode graphMode = new GraphDisplayMode();
		if(session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE)
			graphMode.setId(0);
		else if(session.getResultMode() == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE)
			graphMode.setId(1);
		else 
			graphMode.setId(2);


		int size = m_ResultPanel.getTabCount();
		Component eachPanel;
		for(int i=0; i< size; i++){
			eachPanel = m_ResultPanel.getComponent(i);
			if(eachPanel instanceof DataQueryResultTabPanel){
				((DataQueryResultTabPanel) eachPanel).handleDisplayModeChange(graphMode);
			}
		}
				
		DataQueryMainFrame.getInstance().setSelectedDisplayMode(graphMode.getId());
	}


	@Override
	public void printPreview(IDataQuerySession session){
		if(HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE == session.getResultMode()){

			DataQueryResultTabPanel displayPanel = (DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent();
			
			List<ResourceChartPanelModel> oComponentList = displayPanel.getComponentList();
			
			int iComponentSize = oComponentList.size();
			ExtendedTable table = null;
			int iPageCount = 0;
			TablePrintable tablePrintable = null;
			ArrayList<TablePrintable> oTablePrintable= new ArrayList<TablePrintable>();
			for (int k = 0; k < iComponentSize; k++) {
				table = (ExtendedTable)oComponentList.get(k).getChartPanel();
				if(table!=null){
					final TableColumnModel colModel = table.getColumnModel();
					// The last column is left out of the printout; a table with 5 columns prints
					// the headers of the first 4.
					final int columncount = table.getColumnModel().getColumnCount()-1;
					String[] colString = new String[columncount];
		      
			Enumeration<TableColumn> tableColEnum = colModel.getColumns();
			int c = 0;
			while (tableColEnum.hasMoreElements())
			{
				TableColumn col = tableColEnum.nextElement();
				if (columncount > c) {//just to avoid array overflow exception need to check this
					colString[c++] = col.getHeaderValue().toString();
				}
			}
			
			Object oValue = null;
		
			Vector<Vector<String>> oData = new Vector<Vector<String>>(0);
			Vector<String> oRowData = null;
			SortableTableModel oModel = (SortableTableModel) table.getModel();
			for (int i = 0; i < oModel.getRowCount(); i++) {

				oRowData = new Vector<String>(0);

				for (String strCol : colString) {
					// The failure-reason column is skipped when the row cells are built. Cells
					// under a header containing "%" get a "%" suffix, unless the cell is "--". A
					// null value becomes an empty string.
					if (null != strCol
							&& !strCol.equalsIgnoreCase(PerfResourceMgr
									.getInstance().getResString("FAILURE_REASON"))) {
						oValue = oModel.getValueAt(i,
								oModel.findColumn(strCol));
						if (null != oValue) {
							if (strCol.contains("%")) {
								if ("--".equals(oValue.toString())) {
									oRowData.add(oValue.toString());
								} else {
									oRowData.add(oValue.toString() + "%");
								}
							} else {
								oRowData.add(oValue.toString());
							}
						} 
						else 
						{
							oRowData.add("");
						}
					}
				}
				
				oData.add(oRowData);
			}


			tablePrintable = new TablePrintable(
					" ",
					PerfModule.getSecurityInterface().getUsername(), "", colString,
					oData, oData.size(),false);
			iPageCount += tablePrintable.getPageCount();
			oTablePrintable.add(tablePrintable);
		}
					
		}
			// The list holds only non-null printables, so this copy keeps their order unchanged.
			TablePrintable[] oPrintableList = convertToArray(oTablePrintable);
			PageFormat pageFormat = new PageFormat();
			pageFormat.setOrientation(PageFormat.LANDSCAPE);
						
			
			PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), oPrintableList, iPageCount, pageFormat, null);
			if(RasterPrinterJob.shapeTextProp){ 
				String strMsg = PerfResourceMgr.getInstance().getResString("DQ_PRINT_OPR");	
			    PMSUtil.logTheOperation(2, strMsg, 0);
			}
		}
		else{

			DataQueryResultTabPanel displayPanel = (DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent();

			List<ResourceChartPanelModel> oComponentList = displayPanel.getComponentList();

			int iLen = oComponentList.size();

			// Requests A4 in portrait orientation for the print dialog.
			HashPrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet();
			printRequestAttributeSet.add(MediaSizeName.ISO_A4);
			printRequestAttributeSet.add(OrientationRequested.PORTRAIT);

			PageFormat pageFormat = new PageFormat();
			Paper paper = new Paper();
			// A 1-inch (72-point) margin on every side: 72 + 656 + 72 = 800 across and 72 + 468 +
			// 72 = 612 down.
			paper.setSize(800,612);
			paper.setImageableArea(72,72,656,468);
			pageFormat.setPaper(paper);
			
			PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), displayPanel, iLen, pageFormat, printRequestAttributeSet);
			if(RasterPrinterJob.shapeTextProp){ 
				String strMsg = PerfResourceMgr.getInstance().getResString("DQ_PRINT_OPR");	
			    PMSUtil.logTheOperation(2, strMsg, 0);
			}
		}

	}

	@Override
	public void resourceChanged(IDataQuerySession session) {		
	}


	@Override
	public void setEventHandler(IPMSEventHandler eventHandler) {
		this.eventHandler=eventHandler;
	}

	@Override
	public void resourceAdded(Object session)
	{
		if (session instanceof IDataQueryTemplateInfo)
		{
			oDQTemplateInfo=(IDataQueryTemplateInfo)session;			
			initResultPanel();
			
		}
	}
	
	@Override
	public void rtpActionPerformed(IDataQuerySession session)
	{
		DataQueryResultTabPanel seelctedPanel = (DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent();
		List<StResource> listOfRes = new ArrayList<StResource>();
		
		try 
		{			
			listOfRes.addAll(getSelectedResList(oDQTemplateInfo.getResourceConfig().getResourceInfoByResType(seelctedPanel.getResTypeInfo())));			
		}
		catch (PerfException e) 
		{
			DebugTracer.trace(e);
			CommonUtility.showErrorMsgDlg(e.toString(),e.getErrorCode());
		}
				
		RTPManager.getInstance().startRTPSession(seelctedPanel.getResTypeInfo().getResourceTypeId(), listOfRes);
				
	}
	@Override
	public void stateChanged(ChangeEvent e)
	{
        int index = m_ResultPanel.getSelectedIndex();
        if(index>-1 && m_ResultPanel.getTabCount()>0)
		{
        	Component eachPanel = m_ResultPanel.getComponent(index);
        	DataQueryResourceInfo dqRes;
        	List<DataQueryResourceInfo> resToHandle = new ArrayList<DataQueryResourceInfo>();
        	boolean isDataAvilable = false;
    		if(eachPanel instanceof DataQueryResultTabPanel)
    		{
    			List<IResourceInfo> resList = oDQTemplateInfo.getResourceConfig().getResourceInfoByResType(((DataQueryResultTabPanel)eachPanel).getResTypeInfo());
    			for (IResourceInfo re : resList) 
    			{
    				dqRes = new DataQueryResourceInfo();
    				dqRes.setResID(re.getResourceIdentifier());
					dqRes.setResName(re.getResourceName());
					dqRes.setResTypeInfo(re.getResTypeInfo());
					
					try 
					{
						ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(re.getResTypeInfo().getResourceTypeId());
						// The style comes from the controller's type info for this type id. If the
						// lookup throws, only a trace is written and the style stays as set on the
						// resource type info.
						dqRes.getResTypeInfo().setResStyle(resTypeInfo.getResStyleType());
					} 
					catch (PerfException e1) 
					{
						DebugTracer.trace(e1);
					}
					
					dqRes.setIsRTPSupported(re.getIsRTPSupport());
					resToHandle.add(dqRes);					
				}
    			
    			List<DataQueryBasePanel> listofPanels = ((DataQueryResultTabPanel)eachPanel).getDisplayPanelComponents();
    			if(null!=listofPanels)
    			{
    				for (DataQueryBasePanel panel : listofPanels) 
    				{
    					if(panel instanceof DataQueryGraphBasePanel)
    					{
    						// Once one panel reports data, the remaining panels are not queried.
    						if(!isDataAvilable)
    							isDataAvilable = ((DataQueryGraphBasePanel)panel).isChartAvailable();
    					}
    					else if(panel instanceof DataQueryTablePanel)
    					{
    						if(!isDataAvilable)
    							isDataAvilable = ((DataQueryTablePanel)panel).isDataAvailable();
    					}
    					
    				}
    			}
    		}
    		// Both events are sent even when the selected component is not a result tab, carrying
    		// false and an empty list.
    		PMSEvent oEvent = new PMSEvent(0, 18, isDataAvilable);
    		eventHandler.notifyEvent(oEvent);		
    		PMSEvent event = new PMSEvent(0,
    				24, resToHandle);
    		eventHandler.notifyEvent(event);
		}
    }

	@Override
	public boolean isRTPSupported()
	{
		boolean flag=false;
		DataQueryResultTabPanel oSelectedTab= ((DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent());
		if(null != oSelectedTab)
		{ 
			int iResStyle=oSelectedTab.getResTypeInfo().getResStyle();
			if(1 == iResStyle)				
			{
				flag= true;
			}
		}
		return flag;
	}

	@Override
	public IDataQuerySession getLastSelectedSession() {
		return session;
	}
	@Override
	public DataQueryResultTabPanel getDataQueryResultTabPanel()
	{
		if(null != m_ResultPanel)		
			return (DataQueryResultTabPanel)m_ResultPanel.getSelectedComponent();
		else
			return null;
	}
}
