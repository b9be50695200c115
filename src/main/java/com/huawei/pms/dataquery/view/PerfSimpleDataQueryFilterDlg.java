/*
 * Builds and runs a modal dialog for a simple performance data query. It has a time and
 * granularity option panel and a resource panel picked by the resource style. It also has an
 * indicator panel and a button panel, all laid out on a GridBag grid. When a saved template is
 * passed in, initialize copies the template's time bucket, resources and indicator groups into the
 * panels. When PerfModule's jump flags are set from monitor configuration, it preselects resources
 * and indicators from PerfDataQueryJumpListener and PopupMenuOperation. getDataQueryTemplate works
 * the other way: it creates a template if there is none, then overwrites its time, resource and
 * indicator sections from the panels' current selections. The constructor wires Escape to close,
 * Enter to the button panel's OK action and Ctrl+F to a search dialog, then clears the jump flag
 * once population is done.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.dataquery.common.QueryTimeBucketObject;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicatorInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicators;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Implements the IPerfDataQueryFilterDialog callbacks (title, initialize, template retrieval,
 * cancel, clear, button panel access) that the child panels and the button panel use on this
 * dialog.
 */
public class PerfSimpleDataQueryFilterDlg extends BaseInternalDialog implements
		IPerfDataQueryFilterDialog {

	private static final long serialVersionUID = 3043193267630064750L;

	/**
	 * Resource type chosen by the caller and fixed for the dialog's life. It is passed to the
	 * option and tree panels, used to fetch monitor-configuration indicators, and written into a
	 * newly created template.
	 */
	private final int m_ResourceTypeId;

	private final PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

	private PerfDataQueryFilterOptionPanel m_PerfDataQueryFilterOptionPanel;

	private PerfDataQueryResourceSelePanel m_PerfDataQueryResourceSelePanel;

	private PerfDataQueryLinkResourcePanel m_PerfDataQueryLinkResourcePanel;

	private PerfDataQuerySelectIndiPanel m_PerfDataQuerySelectIndiPanel;

	private PerfDataQueryFilterButtonPanel m_PerfDataQueryFilterButtonPanel;

	/**
	 * Resource style: 2 selects the link resource panel, and any other value uses the tree
	 * selection panel. Only 1 also applies a template's tree selection and drives the tree's
	 * clear/save button check.
	 */
	private int m_ResStyleType;

	/**
	 * Null means the dialog is in create mode. setPerfDQTemplateInfo creates it lazily the first
	 * time getDataQueryTemplate runs.
	 */
	private transient PerfDQTemplateInfo m_PerfDQTemplateInfo;
	
	/**
	 * Holds the template's resource list after populateResourceTree. Each updateResTreePanel
	 * empties it deeply and replaces it with a fresh one-entry list.
	 */
	private List<PerfDQResourceInfo> m_PerfDQResourceInfoList;

	/**
	 * Used as the loop cursor by populateResourceTree and as the first entry in
	 * setSelectedResource. updateResTreePanel then reuses whatever object is left here as the
	 * single entry it writes back, and creates one only when it is still null.
	 */
	private transient PerfDQResourceInfo m_PerfDQResourceInfo;

	/**
	 * Flattened basic resource infos for the link panel. It is filled from the template on load
	 * and replaced by the link panel's selection on save.
	 */
	private List<PerfDQResourceBasicInfo> m_PerfDQResourceBasicInfoList;

	
	/**
	 * Template indicator groups after populateIndicatorList. It is cleared deeply and rebuilt as a
	 * one-group list by updateIndiPanel.
	 */
	private List<PerfDQIndicators> m_PerfDQIndicatorsList;
	
	/**
	 * Cursor over indicator groups. After loading it holds the last group, and updateIndiPanel
	 * reuses that object as the single group it saves.
	 */
	private transient PerfDQIndicators m_PerfDQIndicators;
	
	
	private PerfDataQueryPTNSelResPanel m_PTNSelResPanel;
	

	private boolean m_isPTN=false;

	/**
	 * Component the Ctrl+F search dialog works on. It is null until setSearchPanel or the setter
	 * assigns it.
	 */
	private JComponent m_ToBeSearched = null;

	/**
	 * Declared throws come from initComponents and initialize, which build and fill the panels.
	 * The steps below depend on their order.
	 */
	public PerfSimpleDataQueryFilterDlg(JFrame parent,
			int a_ResourceTypeId, int aResStyle,PerfDQTemplateInfo a_PerfDQTemplateInfo) throws PerfException {
		setModal(true);
		PMSFrameworkUtil.setParentWindow(this);
			HelpManager.getInstance().enableHelpKey(this.getRootPane(),
					PerfHelpFileResourceMgr.getInstance().getHelpResource(
							"DATA_QUERY"));
		
		m_ResourceTypeId = a_ResourceTypeId;

		m_ResStyleType = aResStyle;

		setLayout(new GridBagLayout());
		
		setSize(700, 540);

		// Must be created before getM_PerfDQTemplateInfo and initComponents, since both call into
		// the button panel.
		m_PerfDataQueryFilterButtonPanel = new PerfDataQueryFilterButtonPanel(
				this);
		
		m_PerfDQTemplateInfo=a_PerfDQTemplateInfo;
		
		// Return value is ignored; the call is made for its side effect of putting the button
		// panel into create mode (no template) or edit mode.
		getM_PerfDQTemplateInfo();

		initComponents();

		setLocationRelativeTo(parent);

		setResizable(false);
		
		// Runs only after initComponents, because every populate step writes into panels created
		// there. It also runs before the jump flag is reset below, so the monitor-configuration
		// branches still see it set.
		initialize();

		setDialogTitle();

		initDialogEscEnterListener();

		// Runs after initialize so the selected-count checks see the selections loaded from the
		// template or the jump.
		setButtonStatus();

		setComponentCodes();

		reisterKeyListener();

		// Closing the internal frame goes through the same cancel path as Escape, so the link
		// panel is cleared before dispose.
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				cancelActionPerformed();
			}

		});

		/*
		 * Hide save button from simple query persepective
		 */
		m_PerfDataQueryFilterButtonPanel.setVisibleForSaveButton(false);

		// reset the jump to dataQueryMenu to false.
		PerfModule.getInstance().setJumpToDataQuery(false);

		/*
		 * For Escape Key action Support
		 */
		Action escapeKeyAction = new AbstractAction() {
			private static final long serialVersionUID = -1198474567796191773L;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				cancelActionPerformed();
			}
		};
		// Escape is bound under the WHEN_IN_FOCUSED_WINDOW and WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
		// conditions. initDialogEscEnterListener also registers Escape; both handlers clear the
		// link panel and dispose, so either binding ends the same way.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(stroke, "escapeKeyReleased");
		this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
		.put(stroke, "escapeKeyReleased");
		// One action map entry serves both input-map bindings registered above.
		this.getRootPane().getActionMap()
				.put("escapeKeyReleased", escapeKeyAction);

	}

	public PerfDataQuerySelectIndiPanel getIndicatorPanel(){
		return m_PerfDataQuerySelectIndiPanel;
	}
	
	/**
	 * Assigns component names from resource strings to the option, indicator and button panels and
	 * to the dialog. The link or tree resource panel gets its name in initComponents instead.
	 */
	private void setComponentCodes(){
		m_PerfDataQueryFilterOptionPanel.setName(m_ResMgr
				.getResString("PMS_PERF_SIMPLE_DATAQUERY_FILTER_DLG_perfDataQueryFilterOptionPanel"));
		
		m_PerfDataQuerySelectIndiPanel.setName(m_ResMgr
				.getResString("PMS_PERF_SIMPLE_DATAQUERY_FILTER_DLG_perfDataQuerySelectIndiPanel"));
		
		m_PerfDataQueryFilterButtonPanel.setName(m_ResMgr
				.getResString("PMS_PERF_SIMPLE_DATAQUERY_FILTER_DLG_perfDataQueryFilterButtonPanel"));
		
		
		setName(m_ResMgr
				.getResString("PMS_PERF_SIMPLE_DATAQUERY_FILTER_DLG"));
	}
	/**
	 * setButtonStatus
	 */
	private void setButtonStatus() {
		/*
		 * If resourceType link,Enable clear save buttons accordingly
		 */
		if (m_ResStyleType == 2) {
			// Style 2 checks the link panel's resource list and style 1 checks the tree panel. Any
			// other style leaves the buttons as they are unless m_isPTN is set.
			enableClearSaveBtnForLink();
		} else  if (m_ResStyleType == 1){
			/*
			 * If resourceType Simple,Enable clear save buttons accordingly
			 */
			enableClearSaveBtn();
		}else if(m_isPTN){
			enableClearSaveForPTN();
		}

	}

	/**
	 * set Data Query Dialog Title
	 */
	@Override
	final public void setDialogTitle() 
	{
		// With a template named, for example, CPU, the title becomes the DQ_SIMPLE_DIALOG_TITLE
		// text followed by " [CPU]". Without a template only the resource text is shown.
		if(null != m_PerfDQTemplateInfo){
			final String l_templateName= m_PerfDQTemplateInfo.getPerfDQTemplateNameId().getDqTemplateName();
			this.setTitle(m_ResMgr.getResString("DQ_SIMPLE_DIALOG_TITLE")+" ["+l_templateName+"]");
		}else{
			
			this.setTitle(m_ResMgr.getResString("DQ_SIMPLE_DIALOG_TITLE"));
		}
	}

	/**
	 * populate indicatorPanel
	 * @throws PerfException
	 */
	private void populateIndicatorPanel() throws PerfException  {
		/**
		 * When User Clicks On 'Advanced...' button in MonitorConfiguration
		 * Window
		 */
		if (PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig()) {

			// Indicators selected in the monitor configuration for this resource type become the
			// panel's selection.
			ArrayList<PerfDataQueryIndicatorInfo> l_PerfDataQueryIndiatorInfoList = PopupMenuOperation
					.getInstance(1)
					.getIndicatorsOftheSelectedInstance(m_ResourceTypeId);

			m_PerfDataQuerySelectIndiPanel
					.setIndicatorSelection(l_PerfDataQueryIndiatorInfoList);
			// Marks the indicator panel as opened from the Advanced path.
			m_PerfDataQuerySelectIndiPanel.setM_AdvanceButton(true);
		}
		// Template indicators are applied after the jump selection, so when both apply the
		// template's setIndicatorSelection call comes last.
		if(null != m_PerfDQTemplateInfo){
			populateIndicatorList();
		}
	}

	/**
	 * 
	 * populateIndicatorList
	 */
	private void populateIndicatorList()
	{
		// Keeps a reference to the template's own list object, which clearIndicators later empties
		// in place on save.
		m_PerfDQIndicatorsList=m_PerfDQTemplateInfo.getIndiInfos();
		final Iterator<PerfDQIndicators> itr=m_PerfDQIndicatorsList.iterator();
		while(itr.hasNext())
		{
			// Each group is pushed to the panel in turn. The field ends on the last group, which
			// updateIndiPanel reuses.
			m_PerfDQIndicators=itr.next();
			delegateIndiInfoPopulate();
			
		}
	}
	/**
	 * delegateIndiInfoPopulate
	 */
	private void delegateIndiInfoPopulate() 
	{
		final List<PerfDQIndicatorInfo> l_PerfDQIndicatorInfoList=m_PerfDQIndicators.getIndicatorInfoList();
		// Every group sets the panel's logical operator again, so with several groups the last
		// group's call is the last one made.
		final int l_logicType =m_PerfDQIndicators.getLogicType();
		m_PerfDataQuerySelectIndiPanel.setLogicalOperator(l_logicType);
		// Converts each stored PerfDQIndicatorInfo into the PerfDataQueryIndicatorInfo type the
		// indicator panel works with.
		final ArrayList<PerfDataQueryIndicatorInfo> l_PerfDataQueryIndiatorInfoList = new ArrayList<PerfDataQueryIndicatorInfo>(
				l_PerfDQIndicatorInfoList.size());
		
		final Iterator<PerfDQIndicatorInfo> itr=l_PerfDQIndicatorInfoList.iterator();
		while(itr.hasNext()){
			
			final PerfDQIndicatorInfo l_PerfDQIndicatorInfo=itr.next();
			final PerfDataQueryIndicatorInfo l_PerfDataQueryIndicatorInfo =new PerfDataQueryIndicatorInfo();
			l_PerfDataQueryIndicatorInfo.setIndicatorInfo(l_PerfDQIndicatorInfo.getIndicator());
			l_PerfDataQueryIndicatorInfo.setOperator(l_PerfDQIndicatorInfo.getOperator());
			
			// A null stored value is skipped, leaving the new object's default value in place.
			if(null != l_PerfDQIndicatorInfo.getValue()){
				l_PerfDataQueryIndicatorInfo.setValue(l_PerfDQIndicatorInfo.getValue());
			}
			
			l_PerfDataQueryIndiatorInfoList.add(l_PerfDataQueryIndicatorInfo);
		}
		
		// The same converted list is given to the panel both as its indicator list and as its
		// selection.
		m_PerfDataQuerySelectIndiPanel.setIndicatorList(l_PerfDataQueryIndiatorInfoList);
		m_PerfDataQuerySelectIndiPanel.setIndicatorSelection(l_PerfDataQueryIndiatorInfoList);
	}
	/**
	 * populate resouceTree
	 */
	private void populateResourceTreePanel() throws PerfException 
	{
	
		/*
		 * if resourceTypeLink populate resource tree and LinkedList if
		 * resTypeSimple populate only tree
		 */
		if (m_ResStyleType == 2) {
			// Link style takes its resources from the template or the jump into the link panel
			// rather than a tree.
			setSelectedResource();
		} else {

			// The tree is built for the resource type first, because the selection calls below
			// mark nodes that must already exist.
			m_PerfDataQueryResourceSelePanel.populateResourceTreebyResourceTypeId(m_ResourceTypeId,m_ResStyleType);
			/* populate resource tree booked template in data query perspective */
			if(null != m_PerfDQTemplateInfo){
				populateResourceTree();
			}
			/*
			 * When User Clicks On 'Advanced...' button in MonitorConfiguration
			 * Window Set Selected Mo instances to data query resource tree
			 */
			if (PerfModule.getInstance().isJumpToDataQuery()) {

				PerfDataQueryJumpListener oListener = PerfDataQueryJumpListener
						.getInstance();

				List<PerfDQResourceDetails> oPerfDQResourceDetails = oListener
						.getSelectedResourcesFromMonitorConfig();

				// The second argument is the same true flag used when a template selection is
				// applied to the tree.
				m_PerfDataQueryResourceSelePanel.setSimpleTreeNodeSelection(
						oPerfDQResourceDetails, true);

			} 
		}

	}

	/**
	 * setSelectedResource
	 */
	private void setSelectedResource() throws PerfException {
		
		/* populate selected resource list booked data query */
		if(null != m_PerfDQTemplateInfo){
			// Only the first PerfDQResourceInfo of the template is read here; an empty resource
			// list makes get(0) throw IndexOutOfBoundsException.
			final List<PerfDQResourceInfo> oPerfDQResourceInfo = m_PerfDQTemplateInfo
					.getResourceList();
			m_PerfDQResourceBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);
			m_PerfDQResourceInfo = oPerfDQResourceInfo.get(0);
			final List<PerfDQResourceDetails> oPerfDQResourceDetailsList = m_PerfDQResourceInfo
					.getResourceDetailsList();
			final Iterator<PerfDQResourceDetails> oItr = oPerfDQResourceDetailsList
					.iterator();
			while (oItr.hasNext()) {
				PerfDQResourceDetails oResDetails = oItr.next();
				List<PerfDQResourceBasicInfo> oResBascInfoList = oResDetails
						.getResBasicInfoList();
				// Flattens every details entry into one list. For example, two details entries
				// with 3 and 2 basic infos give a list of 5 for the link panel.
				m_PerfDQResourceBasicInfoList.addAll(oResBascInfoList);
			}
			m_PerfDataQueryLinkResourcePanel
					.setSelectedResource(m_PerfDQResourceBasicInfoList);
		}
		/**
		 * When User Clicks On 'Advanced...' button in MonitorConfiguration
		 * Window
		 */
		if (PerfModule.getInstance().isJumpToDataQuery()) {
			// The type ID is set before populateSelectedList, which fills the link panel's
			// selection from the monitor-configuration jump.
			m_PerfDataQueryLinkResourcePanel.setResTypeID(m_ResourceTypeId);
			m_PerfDataQueryLinkResourcePanel.populateSelectedList();
		}
		
		// Table data is loaded for the resource type in every case, whether or not a template or
		// jump supplied a selection.
		m_PerfDataQueryLinkResourcePanel.initLinkResourceTabledata(m_ResourceTypeId);

	}

	/**
	 * 
	 * populateResourceTree
	 */
	private void populateResourceTree()
	{
		m_PerfDQResourceInfoList=m_PerfDQTemplateInfo.getResourceList();
		final Iterator<PerfDQResourceInfo> itr=m_PerfDQResourceInfoList.iterator();
		while(itr.hasNext())
		{
			m_PerfDQResourceInfo=itr.next();
			delegateResTreePopulate();
		}
		
	}
	/**
	 * 
	 * delegateResTreePopulate
	 */
	private void delegateResTreePopulate() 
	{
		final List<PerfDQResourceDetails> l_PerfDQResourceDetailsList=m_PerfDQResourceInfo.getResourceDetailsList();

		try {
			// Only style 1 marks template resources in the tree; other non-link styles show the
			// tree without them. A PerfException is traced, and the loop goes on with the next
			// resource entry.
			if (m_ResStyleType == 1) {
				m_PerfDataQueryResourceSelePanel.setSimpleTreeNodeSelection(
						l_PerfDQResourceDetailsList, true);

			}

		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
	}
	/**
	 * populateOptionPanel
	 */
	private void populateOptionPanel()
	{
		if(null != m_PerfDQTemplateInfo){
			//set time bucket
			final int l_timeBucket=m_PerfDQTemplateInfo.getTimeBucket();
			m_PerfDataQueryFilterOptionPanel.setSelectedTime(l_timeBucket);
			final Calendar l_startTime= m_PerfDQTemplateInfo.getStartTime();
			final Calendar l_endTime=m_PerfDQTemplateInfo.getEndTime();
			final CollectionPeriod l_CollectionPeriod=new CollectionPeriod();
			l_CollectionPeriod.setStartDate(l_startTime);
			l_CollectionPeriod.setEndDate(l_endTime);
			final QueryTimeBucketObject l_QueryTimeBucketObject=new QueryTimeBucketObject();
			l_QueryTimeBucketObject.setPriodTime(l_CollectionPeriod);
			m_PerfDataQueryFilterOptionPanel.setTimeBucket(l_QueryTimeBucketObject);
			//set Granularity
			final GranularityModel l_Granularity = m_PerfDQTemplateInfo.getGranularityPeriod();
			// Granularity is restored last; nothing in this method touches the option panel when
			// there is no template.
			m_PerfDataQueryFilterOptionPanel.setGranularity(l_Granularity);
		}
	}
	/**
	 * initComponents
	 * @throws PerfException 
	 */
	private void initComponents() throws PerfException
	{
		// option Panel
		m_PerfDataQueryFilterOptionPanel = new PerfDataQueryFilterOptionPanel(
				m_ResourceTypeId);		
		// Sizes follow the 700 by 540 dialog: the option and button panels are 670 wide, and row 1
		// holds a 335-wide resource panel next to a 320-wide indicator panel.
		m_PerfDataQueryFilterOptionPanel.formatPanel();		
		m_PerfDataQueryFilterOptionPanel.setPreferredSize(new Dimension(670,75));
		m_PerfDataQueryFilterOptionPanel.setMinimumSize(new Dimension(670,75));	
		
		//Select Indicator Panel
		m_PerfDataQuerySelectIndiPanel = new PerfDataQuerySelectIndiPanel();
		m_PerfDataQuerySelectIndiPanel.setParentDlg(this);
		m_PerfDataQuerySelectIndiPanel.setPreferredSize(new Dimension(320,355));
		m_PerfDataQuerySelectIndiPanel.setMinimumSize(new Dimension(320,355));	
		m_PerfDataQueryFilterButtonPanel.setPreferredSize(new Dimension(670,80));
		
		m_PerfDataQuerySelectIndiPanel.setMinimumSize(new Dimension(320,355));	
		// Only one of the link panel and the tree panel is created, so the other field stays null.
		// Methods that branch on m_ResStyleType rely on this.
		if (m_ResStyleType == 2) {
			m_PerfDataQueryLinkResourcePanel = new PerfDataQueryLinkResourcePanel();
			m_PerfDataQueryLinkResourcePanel.setPreferredSize(new Dimension(335,355));
			m_PerfDataQueryLinkResourcePanel.setMinimumSize(new Dimension(335,355));	
			m_PerfDataQueryLinkResourcePanel
			.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);
			m_PerfDataQueryLinkResourcePanel.setParentDialog(this);
			m_PerfDataQueryLinkResourcePanel.setName(m_ResMgr
					.getResString("PMS_PERF_SIMPLE_DATAQUERY_FILTER_DLG_perfDataQueryLinkResourcePanel"));

		} else {
			
			m_PerfDataQueryResourceSelePanel = new PerfDataQueryResourceSelePanel(
					this, m_ResStyleType, m_ResourceTypeId);
			m_PerfDataQueryResourceSelePanel.setPreferredSize(new Dimension(335,355));
			m_PerfDataQueryResourceSelePanel.setMinimumSize(new Dimension(335,355));	
			m_PerfDataQueryResourceSelePanel
					.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);
			m_PerfDataQueryResourceSelePanel.setName(m_ResMgr
					.getResString("PMS_PERF_SIMPLE_DATAQUERY_FILTER_DLG_perfDataQueryResourceSelePanel"));

		}

		// Every child panel shares the one button panel so each can update its state.
		m_PerfDataQueryFilterOptionPanel
				.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);
		m_PerfDataQuerySelectIndiPanel
				.setM_filterButtonPanel(m_PerfDataQueryFilterButtonPanel);
		
		// Grid rows: 0 is the options spanning the width, 1 is resources in column 0 and
		// indicators in column 1, 2 is the buttons spanning two columns. Width check: 12+335-5
		// plus 12+320+12 gives 686 of 700.
		getContentPane().add(
				m_PerfDataQueryFilterOptionPanel,
				new GridBagConstraints(0, 0, 4, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 12, 0, 12), 0, 0));

		if (m_ResStyleType == 2) {
		getContentPane().add(
				m_PerfDataQueryLinkResourcePanel,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 12, 0, -5), 0,
						0));
		}else if(m_isPTN){
			// The PTN panel is taken from the m_PTNSelResPanel field, which setPtnSelResPanel
			// supplies.
			getContentPane().add(m_PTNSelResPanel,
					new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.NONE, new Insets(0, 12, 0, -5), 0,
							0));
		}else{
		getContentPane().add(
				m_PerfDataQueryResourceSelePanel,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 12, 0, -5), 0,
						0));
		}
		getContentPane().add(
				m_PerfDataQuerySelectIndiPanel,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 12, 0, 12), 0,
						0));
		

		//filter Button Panel
		getContentPane().add(m_PerfDataQueryFilterButtonPanel,
				new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 12, 12, 12), 0, 0));
		
		// Gives the button panel direct access to the indicator panel.
		m_PerfDataQueryFilterButtonPanel.setIndiPanel(m_PerfDataQuerySelectIndiPanel);
		
	}
	
	/**
	 * @return the m_PerfDQTemplateInfo
	 */
	public final PerfDQTemplateInfo getM_PerfDQTemplateInfo() {
		
		// Besides returning the template, switches the button panel to create mode when there is
		// none and to edit mode otherwise.
		if(m_PerfDQTemplateInfo == null){
			m_PerfDataQueryFilterButtonPanel.setCreate(true);
			
		}else{
			m_PerfDataQueryFilterButtonPanel.setCreate(false);
		}
	
		return m_PerfDQTemplateInfo;
	}
	/**
	 * updateTemplate to set values of all panels
	 */
	private void updateTemplate(){
		// The template must exist before the three update steps, because each of them writes
		// straight into m_PerfDQTemplateInfo.
		setPerfDQTemplateInfo();
		updateOptionPanel();
		updateResTreePanel();
		updateIndiPanel();
		
	}
	
	/**
	 * updateOptionPanel
	 */
	private void updateOptionPanel(){
		
		// Copies the option panel's time index, start and end dates and granularity into the
		// template, overwriting the loaded values.
		final QueryTimeBucketObject l_QueryTimeBucketObject=m_PerfDataQueryFilterOptionPanel.getSelectedTime();
		//set RecentTime
		final int l_recentTime=l_QueryTimeBucketObject.getTimeIndex();
		m_PerfDQTemplateInfo.setTimeBucket(l_recentTime);
		//set starttime and end time
		final CollectionPeriod l_CollectionPeriod=l_QueryTimeBucketObject.getPriodTime();
		final Calendar l_startDate=	l_CollectionPeriod.getStartDate();
		final Calendar l_endDate =l_CollectionPeriod.getEndDate();
		m_PerfDQTemplateInfo.setStartTime(l_startDate);
		m_PerfDQTemplateInfo.setEndTime(l_endDate);
		// set granularity
		final GranularityModel l_granularity=m_PerfDataQueryFilterOptionPanel.getSelectedGransIndex();
		m_PerfDQTemplateInfo.setGranularityPeriod(l_granularity);
	}
	/**
	 * 
	 * updateIndiPanel
	 */
	private void updateIndiPanel()
	{
		// Empties the previous groups and their indicator lists in place before the new list is
		// built.
		if(null != m_PerfDQIndicatorsList){
			clearIndicators();
		}
		m_PerfDQIndicatorsList = new ArrayList<PerfDQIndicators>();
		final List<PerfDataQueryIndicatorInfo> oPerfDataQueryIndicatorInfoList = m_PerfDataQuerySelectIndiPanel
				.getSelectedIndicator();
		final int iLogicOperator = m_PerfDataQuerySelectIndiPanel
				.getLogicalOperator();
		final Iterator<PerfDataQueryIndicatorInfo> oItr = oPerfDataQueryIndicatorInfoList
				.iterator();
		final ArrayList<PerfDQIndicatorInfo> oPerfDQIndicatorInfoList = new ArrayList<PerfDQIndicatorInfo>(
				oPerfDataQueryIndicatorInfoList.size());
		while (oItr.hasNext()) {
			final PerfDQIndicatorInfo oPerfDQIndicatorInfo = new PerfDQIndicatorInfo();
			PerfDataQueryIndicatorInfo oPerfDataQueryIndicatorInfo = oItr
					.next();
			oPerfDQIndicatorInfo.setIndicator(oPerfDataQueryIndicatorInfo
					.getIndicatorInfo());
			oPerfDQIndicatorInfo.setOperator(oPerfDataQueryIndicatorInfo
					.getOperator());
			// String.valueOf stores the value as text; if getValue returns a null reference this
			// is the four-letter text null.
			oPerfDQIndicatorInfo.setValue(String.valueOf(oPerfDataQueryIndicatorInfo.getValue()));			
			oPerfDQIndicatorInfoList.add(oPerfDQIndicatorInfo);		
		}
		// Reuses the last loaded group object, so its identity is kept and only its contents and
		// logic type are replaced.
		if (null == m_PerfDQIndicators) {
			m_PerfDQIndicators = new PerfDQIndicators();
		}

		m_PerfDQIndicators.setIndicatorInfoList(oPerfDQIndicatorInfoList);
		m_PerfDQIndicators.setLogicType(iLogicOperator);
		// The saved template always ends up with exactly one indicator group holding the panel's
		// current selection.
		m_PerfDQIndicatorsList.add(m_PerfDQIndicators);
		m_PerfDQTemplateInfo.setIndiInfos(m_PerfDQIndicatorsList);

	}
	/**
	 * clearIndicators
	 */
	private void clearIndicators(){
		final Iterator<PerfDQIndicators> l_itrPerfIndis = m_PerfDQIndicatorsList.iterator();
		PerfDQIndicators l_perfDQIndicators=null;		
		while(l_itrPerfIndis.hasNext()){
			l_perfDQIndicators=l_itrPerfIndis.next();
			l_perfDQIndicators.getIndicatorInfoList().clear();		
		}
		m_PerfDQIndicatorsList.clear();		
	}
	/**
	 * 
	 * updateResTreePanel
	 */
	private void updateResTreePanel() 
	{
		// Empties the old resource structures in place before the single new entry is built.
		if(null != m_PerfDQResourceInfoList){
			clearResourceList();
		}
		m_PerfDQResourceInfoList = new ArrayList<PerfDQResourceInfo>();
		List<PerfDQResourceDetails> oPerfDQResourceDetailsList =null;
		oPerfDQResourceDetailsList =getResourceList();
		// Reuses the last resource entry loaded from the template when there is one.
		if (null == m_PerfDQResourceInfo) {
			m_PerfDQResourceInfo = new PerfDQResourceInfo();
		}

		m_PerfDQResourceInfo.setResourceDetailsList(oPerfDQResourceDetailsList);
		m_PerfDQResourceInfoList.add(m_PerfDQResourceInfo);
		// The saved template always ends up with exactly one PerfDQResourceInfo.
		m_PerfDQTemplateInfo.setResourceList(m_PerfDQResourceInfoList);

	}
	/**
	 * 
	 * getResourceList
	 * @return List<PerfDQResourceDetails>
	 */
	private List<PerfDQResourceDetails> getResourceList()
	{
		List<PerfDQResourceDetails> oPerfDQResourceDetailsList;
		// For link style, the link panel's whole selection becomes one PerfDQResourceDetails, and
		// m_PerfDQResourceBasicInfoList is refreshed with it.
		if (2 == m_ResStyleType) {

			final PerfDQResourceDetails oPerfDQResourceDetails = new PerfDQResourceDetails();
			m_PerfDQResourceBasicInfoList = m_PerfDataQueryLinkResourcePanel
					.getSelectedResFromList();
			oPerfDQResourceDetails.setResBasicInfoList(m_PerfDQResourceBasicInfoList);
			oPerfDQResourceDetailsList = new ArrayList<PerfDQResourceDetails>();
			oPerfDQResourceDetailsList.add(oPerfDQResourceDetails);	

	        } else
		
		{
			oPerfDQResourceDetailsList=getResourceDetailsList();
		}
		return oPerfDQResourceDetailsList;
	}
	/**
	 * 
	 * getResourceDetailsList
	 * @return List<PerfDQResourceDetails>
	 */
	private List<PerfDQResourceDetails> getResourceDetailsList ()
	{
		List<PerfDQResourceDetails> oPerfDQResourceDetailsList;
		// The monitor-configuration jump takes priority over the dialog's own panels, then the PTN
		// panel, then the tree panel.
		if (PerfModule.getInstance().isJumpToDataQuery()) {
			final PerfDataQueryJumpListener oListener = PerfDataQueryJumpListener
					.getInstance();
			oPerfDQResourceDetailsList = oListener
					.getSelectedResourcesFromMonitorConfig();
		}else if(m_isPTN){
			oPerfDQResourceDetailsList = m_PTNSelResPanel.getSelectedResources();
		}
		
		else {
			oPerfDQResourceDetailsList = m_PerfDataQueryResourceSelePanel
					.getSelectedResources();
		}
		return oPerfDQResourceDetailsList;
	}
	/**
	 * 
	 * setPerfDQTemplateInfo
	 */
	private void setPerfDQTemplateInfo(){
		// Only creates a template when none exists; an existing template keeps its name and other
		// fields, and only its sections are overwritten.
		if(null == m_PerfDQTemplateInfo){
			m_PerfDQTemplateInfo=new PerfDQTemplateInfo();
			m_PerfDQTemplateInfo.setResTypeID(m_ResourceTypeId);
		}
	}
	
	/**
	 * getDataQueryTemplate
	 * @return PerfDQTemplateInfo
	 */
	
	@Override
	public PerfDQTemplateInfo getDataQueryTemplate()
	{
		// Rebuilds the template from the panels on every call and returns the same object each
		// time.
		updateTemplate();
		return m_PerfDQTemplateInfo;
	}

	/**
	 * initialize
	 */
	@Override
	final public void initialize() throws PerfException 
	{
		// Options first, then resources, then indicators.
		populateOptionPanel();
		populateResourceTreePanel();
		populateIndicatorPanel();
	
	}


	/**
	 * cancelActionPerformed
	 */
	@Override
	public void cancelActionPerformed() {
		// The link panel exists only for style 2, hence the null check before clearing it.
		if(null != m_PerfDataQueryLinkResourcePanel){
			m_PerfDataQueryLinkResourcePanel.clear();
		}
		dispose();
	}

	/**
	 * 
	 * clearSelectedInfo
	 */
	@Override
	public void clearSelectedInfo() {
		// The indicator list is cleared in every style; the resource panel that matches the style
		// is cleared after it.
		m_PerfDataQuerySelectIndiPanel.clearList();
		if(m_isPTN){
			m_PTNSelResPanel.clearSelResources();
		}else{
		if (m_ResStyleType != 2) {
			// The tree panel is cleared with its flag false, then the indicator panel's elements
			// are removed.
			m_PerfDataQueryResourceSelePanel.clearSelectedInfo(false);
			m_PerfDataQuerySelectIndiPanel.removeAllElements();
		} else {
			try {
				// A PerfException from clearing or retitling the link panel is traced, and the
				// remaining clear steps still run.
				m_PerfDataQueryLinkResourcePanel.clearResources();
				m_PerfDataQueryLinkResourcePanel.updateResPanelTitle();
				m_PerfDataQuerySelectIndiPanel.removeAllElements();
			} catch (PerfException e) {
				DebugTracer.trace(e);
			}
		}
		}
		// Drops the loaded resource entries without the deep clear that clearResourceList does.
		if(null != m_PerfDQResourceInfoList)
		m_PerfDQResourceInfoList.clear();

	}

/**
 * 
 * showErrorMsg
 * @param msg
 */
	public void showErrorMsg(String msg) {

		// Delegates to CommonUtility's error dialog for the given message text.
		CommonUtility.showErrorMsgDlg(msg, -1);

	}

	/**
	 * 
	 * showSaveAsDialog
	 */
	@Override
	public void showSaveAsDialog() {

	}

	/**
	 * getFilterButtonPanel
	 * @return PerfDataQueryFilterButtonPanel
	 */
	@Override
	public PerfDataQueryFilterButtonPanel getFilterButtonPanel() {
		return m_PerfDataQueryFilterButtonPanel;
	}

	/**
	 * Registers the Escape (close) and Enter (OK) key actions.
	 */
	private void initDialogEscEnterListener() {
		// Escape handler: clears the link panel when present, then disposes, the same steps as
		// cancelActionPerformed.
		ActionListener l_actionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				if(null != m_PerfDataQueryLinkResourcePanel){
					m_PerfDataQueryLinkResourcePanel.clear();		
				}
				dispose();
			}
		};
		KeyStroke l_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		rootPane.registerKeyboardAction(l_actionListener, l_stroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		/*
		 * For Enter Key action Support
		 */
		Action enterKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Enter runs the button panel's OK action, so Enter submits the query from any
				// focused child.
				m_PerfDataQueryFilterButtonPanel.okActionPerformed();
			}
		};
		KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// Enter is bound under both input maps, like Escape, and both point to one action map
		// entry.
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				enterStroke, "enterKeyReleased");
		this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
		.put(enterStroke, "enterKeyReleased");
		rootPane.getActionMap().put("enterKeyReleased",
				enterKeyAction);
	}
	/**
	 * clearResourceList
	 */
	private void clearResourceList(){
		// Empties every level in place: each details entry's basic-info list, then each details
		// list, then the outer list.
		final Iterator<PerfDQResourceInfo> l_perfDqResInfo = m_PerfDQResourceInfoList.iterator();
		PerfDQResourceInfo l_perfDQResourceInfo = null;
		List<PerfDQResourceDetails> l_perfDqresDetails = null;
		while (l_perfDqResInfo.hasNext()) {
			l_perfDQResourceInfo = l_perfDqResInfo.next();
			l_perfDqresDetails = l_perfDQResourceInfo.getResourceDetailsList();
			
			final Iterator<PerfDQResourceDetails>  l_itrResDetail = l_perfDqresDetails.iterator();
			while (l_itrResDetail.hasNext()) {
				PerfDQResourceDetails perfDQResourceDetails = l_itrResDetail.next();
				perfDQResourceDetails.getResBasicInfoList().clear();
				
			}
			l_perfDqresDetails.clear();
			
		}
		m_PerfDQResourceInfoList.clear();
	}
	
	/**
	 * 
	 * reisterKeyListener
	 */
	private void reisterKeyListener() {
		// Ctrl+F opens the search dialog anywhere in the focused window.
		final KeyStroke oKeySroke = KeyStroke.getKeyStroke(KeyEvent.VK_F,
				KeyEvent.CTRL_MASK);
		this.rootPane.registerKeyboardAction(getKeyActionListener(), oKeySroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * 
	 * getKeyActionListener
	 * @return ActionListener
	 */
	private ActionListener getKeyActionListener() {
		return new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent oEvent) {
				// The search target is chosen at each key press, so it follows the most recent
				// click.
				setSearchPanel();
				final PerfDQSearchDlg m_PerfDQSearchDlg = new PerfDQSearchDlg(
						m_ToBeSearched);
				m_PerfDQSearchDlg.setVisible(true);
			}
		};
	}

	/**
	 * 
	 * setSearchPanel
	 */
	void setSearchPanel() {
		// The point comes from the indicator panel's last recorded click.
		final Point oClickPoint = m_PerfDataQuerySelectIndiPanel
				.getM_PointLastClicked();
		if (null != oClickPoint) {
			// A click point outside the indicator panel leaves m_ToBeSearched at its previous
			// value, which starts as null.
			if (m_PerfDataQuerySelectIndiPanel.contains(oClickPoint)) {
				m_ToBeSearched = m_PerfDataQuerySelectIndiPanel;
			}
		} else {
			// With no recorded click, the resource panel matching the style is searched.
			getToBeSearchedPanel();
		}
	}
	/**
	 * 
	 *getToBeSearchedPanel 
	 */
	private void getToBeSearchedPanel(){
		// Follows the same style priority as initComponents: link for 2, then PTN, otherwise the
		// tree panel.
		if (m_ResStyleType == 2) {
			m_ToBeSearched = m_PerfDataQueryLinkResourcePanel;
		}else if(m_isPTN){
			m_ToBeSearched = m_PTNSelResPanel;
		}
		else {
			m_ToBeSearched = m_PerfDataQueryResourceSelePanel;
		}
	}
	
	/**
	 * 
	 * getResTypeIdentifier
	 * @return int
	 */
	public int getResTypeIdentifier() {
		return m_ResourceTypeId;
	}
	/**
	 * 
	 * getM_PerfDQResourceInfo 
	 * @return PerfDQResourceInfo Object
	 */
	public PerfDQResourceInfo getM_PerfDQResourceInfo() {

		// After loading this is the last resource entry; after a save it is the entry written into
		// the template.
		return m_PerfDQResourceInfo;
	}

	/**
	 * enableClearSaveBtn 
	 */
	public void enableClearSaveBtn(){
		if(m_isPTN){
			enableClearSaveForPTN();
		}else{
		// Buttons are disabled only when both the indicator panel and the tree panel report zero
		// selections; any selection on either side enables them.
		if (m_PerfDataQuerySelectIndiPanel.getSelectedIndiCount() == 0
				&& m_PerfDataQueryResourceSelePanel.getM_iSelectedIndiCunt() == 0) {			
			PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(false);
		} else {
			PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(true);
		}
		}
	}
	
	/**
	 * 
	 * enableClearSaveForPTN
	 */
public void enableClearSaveForPTN (){
	// Same rule as enableClearSaveBtn, using the PTN panel's selected count.
	if (m_PerfDataQuerySelectIndiPanel.getSelectedIndiCount() == 0
			&& m_PTNSelResPanel.getSelIndiCount() == 0) 
	{			
		PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(false);
	} else {
		PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(true);
	}
	}
	/** 
	 * enableClearSaveBtnForLink
	 */
	public void enableClearSaveBtnForLink()
	{
		//For Link_Resourse
		if(m_PerfDataQuerySelectIndiPanel.getSelectedIndiCount()==0&& m_PerfDataQueryLinkResourcePanel.getResLisSize()==0)
			{								
				// Disabled only when no indicator is selected and the link panel's resource list
				// is empty.
				PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(false);
			}
		else
			{
				PerfDataQueryFilterButtonPanel.enableClearSaveBtnStatus(true);				
			}
		}
		
		
	
	/**
	 * 
	 * getStyleType
	 * @return int
	 */
	public int getStyleType() {

		return this.m_ResStyleType;
	}

	/**
	 * areResouresDeletedFromServer
	 * @return boolean
	 */
	@Override
	public boolean areResouresDeletedFromServer(){
		// Link style reads the link panel's selected count; every other style reads the tree
		// panel's count. It returns true when that count is above zero.
		if (m_ResStyleType == 2) {
		  return (m_PerfDataQueryLinkResourcePanel.getSelectedResCount() > 0); 
		}
		return (m_PerfDataQueryResourceSelePanel.getM_iSelectedIndiCunt()>0);
		
	}


	public void setPtnSelResPanel(
			PerfDataQueryPTNSelResPanel ptnSelResPanel) {
		// Stores the panel that the m_isPTN branches use for layout, clearing, search and resource
		// lookup.
		this.m_PTNSelResPanel = ptnSelResPanel;
		
	}

	/**
	 * ===============getters and Setters Start==============
	 */

	/**
	 * @return the m_PerfDataQueryLinkResourcePanel
	 */
	public PerfDataQueryLinkResourcePanel getM_PerfDataQueryLinkResourcePanel() {
		return m_PerfDataQueryLinkResourcePanel;
	}
	

	public PerfDataQueryFilterButtonPanel getM_PerfDataQueryFilterButtonPanel() {
		return   m_PerfDataQueryFilterButtonPanel;
	}

	public void setM_PerfDataQueryFilterButtonPanel(
			PerfDataQueryFilterButtonPanel m_PerfDataQueryFilterButtonPanel) {
		// Only this field is replaced; nothing here passes the new panel to the child panels wired
		// in initComponents.
		this.m_PerfDataQueryFilterButtonPanel = m_PerfDataQueryFilterButtonPanel;
	}

	public boolean isM_isPTN() {
		return m_isPTN;
	}

	public void setM_ToBeSearched(JComponent m_ToBeSearched) {
		// Sets the search target directly; the next Ctrl+F still calls setSearchPanel, which can
		// reassign it.
		this.m_ToBeSearched = m_ToBeSearched;
	}

}
