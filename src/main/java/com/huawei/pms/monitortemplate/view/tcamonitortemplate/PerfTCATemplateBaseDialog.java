/*
 * Builds and runs a Swing dialog for creating, modifying or viewing a TCA template for the
 * resource type selected in the resource type tree. Construction reads that type first, then
 * builds a details row with the name field, a granularity combo and a filter button. It asks
 * PerfTCATemplateFactory for the indicator panel, lays that panel out by the type's resource
 * style, and fills the fields when the factory also returns template details. Most getters,
 * validators and update methods delegate to the first IResTabListener child of that panel. The
 * auto-task check box, and for resource type 90122 a role combo, rebuild the indicator panel when
 * they change.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.common.view.PMSBaseInternalDialog;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCAPanelTemplateMap;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.TemplateIndicatorFilterDialog;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pms.monitortemplate.view.common.VPNTabbedPane;
import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.resourcetree.RoleInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class PerfTCATemplateBaseDialog extends PMSBaseInternalDialog implements IIndicatorSelectionListener, ISLAParamChangeListener,ResourceTreeSelectionListener
{
                                                                                                           
	private static final long serialVersionUID = 1548334521857607314L;
	/**
	 * Locale-sensitive comparator used to match a template's granularity text against the combo
	 * items' text when a stored template is shown or updated.
	 */
	private final transient Collator m_collator = Collator.getInstance();
	protected JPanel m_mainPanel;
	/**
	 * Row index selected in the result panel's template table and that table's row count, captured
	 * only when a template is opened in view mode.
	 */
	protected int m_CurrentRow,m_TotalRow;
	protected boolean m_isTemplate;
	/**
	 * Kept current on every key release, and written back into a freshly built name field by
	 * initTmplNameField when it is not empty.
	 */
	private String mTemplateName = "";//to store the created Template name
	/**
	 * -1 means nothing has been recorded yet; any other value is reapplied to the combo when the
	 * details row is laid out.
	 */
	private int mGranSlectedIndex = -1;//to store the selected granularity
	private JPanel indicatorPanel,detailsPanel,autoBoxPanel;
	private JLabel m_ocompLabel;
	private JLabel m_templateNameLabel;
	private JTextField m_templateNameTextField;
	private JComboBox<GranularityModel> m_granularityComboBox;
	private JLabel m_granularityLabel;
	private JButton m_FilterButton;
	private JPanel m_indicatorTablePanel;
	/**
	 * When true, jbinit centres the dialog on the application's main frame once all components are
	 * added.
	 */
	private boolean setLocation = true;
	/**
	 * 0 for create, 1 for modify and 2 for view, as dispatched in initializeTemplateDetails; it is
	 * recorded by createMainPanel.
	 */
	private int dialogType;

	/**
	 * Template shown by the dialog; showNextAndPreTemplate and updateValues replace it after
	 * construction.
	 */
	private int m_templateID;
	/**
	 * Node type id of the tree selection at construction; it decides granularity handling, layout
	 * widths and role support.
	 */
	private int m_ResTypeID;
	/**
	 * Fetched in initDlg; createGranularityModel and updateGranularityModel fetch it again when it
	 * is null or belongs to another type id.
	 */
	private transient ResourceTypeInfo m_ResourceTypeInfo;
	/**
	 * Granularities offered for the resource type; the list stays empty for type ids 30001 to
	 * 30100 and for PTN types, so the combo then gets no items.
	 */
	private List<StGranularity> m_lstGranularity;
	/**
	 * Holds each model added to the granularity combo, the disabled zero-value entry included; it
	 * is rebuilt with the combo and returned live by getGranularityList.
	 */
	private Vector<GranularityModel> m_granVec = new Vector<GranularityModel>(0);
    private JCheckBox m_autoCheckBox;
	private JComboBox<RoleInfo> m_roleTypeComboBox;
	private JLabel m_roletypeLabel;
	private JPanel rolePanel;
	/**
	 * Stored so selectRole can detach it while choosing a role programmatically, and dropped by
	 * clearRoleItems.
	 */
	private transient ActionListener roleListner = null;
	/**
	 * Role last applied to the indicator table; the role listener ignores combo events that pick
	 * this same role again.
	 */
	private RoleInfo selectedRole = null ;
	
	/**
	 * Only the five-argument constructor sets this, and it does so before initDlg runs.
	 */
	private boolean isSystemDefined = false;

	/**
	 * Stored so updateGranularityModel can detach it while it rebuilds the combo items, which
	 * keeps mGranSlectedIndex from being overwritten during the rebuild.
	 */
	private transient ActionListener granActionListener;

	public PerfTCATemplateBaseDialog(JFrame aParentFrame, int dialogType, int aTemplateID, boolean isTemplate) throws PerfException
	{
		 
		initDlg(dialogType, aTemplateID, isTemplate);
	    
	}
	
		public PerfTCATemplateBaseDialog(JFrame aParentFrame, int dialogType, int aTemplateID, boolean isTemplate,boolean isSystemDefined) throws PerfException
		{
			this.isSystemDefined = isSystemDefined;
			initDlg(dialogType, aTemplateID, isTemplate);
		    
		}

	public PerfTCATemplateBaseDialog(int dialogType, int aTemplateID, boolean isTemplate) throws PerfException
	{
		initDlg(dialogType, aTemplateID, isTemplate);
	}
	
	public boolean isSystemDefined() {
		return isSystemDefined;
	}

	/**
	 * Resolves the resource type before jbinit because the whole layout depends on m_ResTypeID and
	 * m_ResourceTypeInfo. When the lookup fails, it shows the error, disposes the dialog and
	 * rethrows, so the caller never receives a half-built dialog. The help key is bound only after
	 * jbinit succeeds.
	 */
	private void initDlg(int dialogType, int aTemplateID, boolean isTemplate) throws PerfException {
		m_isTemplate = isTemplate;
		try
		{
			m_ResTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
			m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_ResTypeID);
		}
		catch(PerfException e1)
		{
			// The error dialog is parented to the first component of the desktop pane, because the
			// dialog itself is not laid out yet.
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), e1.getMessage(),e1.getErrorCode());
			dispose();
			DebugTracer.trace(1,this.getClass().getName(), "getIndicatorPanel", e1.getMessage());
			throw e1;
		}
		jbinit(dialogType, aTemplateID);
		HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("TCA_TEMPLATE_MANAGEMANT_HELP"));
	}

	/**
	 * Order matters: server check, main panel, details row, granularity items, details layout,
	 * factory indicator panel, style-specific layout, template details, Esc binding, then the
	 * combo listener. The combo listener is attached last, so the programmatic selections made
	 * earlier do not touch mGranSlectedIndex.
	 */
	private void jbinit(int dialogType, int aTemplateID) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(), "Jbinit", "Enter Jbinit");
		// verifyServerStatus can throw PerfException, which aborts construction before any
		// component exists.
		PerfHandShakeManager.getInstance().verifyServerStatus();
		// The field is still null during construction, so this branch sets the content-pane layout
		// and records dialogType and the template id.
		if (m_indicatorTablePanel == null)
		{
			// ############################
			// to set dialog properties
			// ############################
			createMainPanel(dialogType, aTemplateID);
		}
		// ############################
					// to add template name textfield
					//in the details Panel
		// ############################
		detailsPanel = new JPanel();
		detailsPanel.setLayout(new BoxLayout(detailsPanel, BoxLayout.LINE_AXIS));
		initTmplNameField();
		// ############################
					// to add granularity filed
					//in the details Panel
		// ############################
		if(m_ResTypeID != 90122)
		{
			// Resource type 90122 gets no granularity combo; getGranularity instead derives a
			// common granularity from the per-type selections.
			m_granularityComboBox = new JComboBox<GranularityModel>();
		}
		m_FilterButton = new JButton(PerfResourceMgr.getInstance().getResString("FilterOptionButton"));
		m_FilterButton.setName("FilterOptionButton");
		m_FilterButton.setMnemonic('L');	
		addFilterBtnActionListener();
							
		// The empty default is kept for type ids 30001 to 30100 and for PTN types.
		// createGranularityModel then adds nothing, and the layout skips the granularity label and
		// combo because the combo has zero items.
		m_lstGranularity = new ArrayList<StGranularity>();
		if(null != m_granularityComboBox)
		{
			if (30001<=m_ResTypeID && 30100>=m_ResTypeID || TemplateUtilityExt.checkIfPTN(m_ResourceTypeInfo))
			{
				DebugTracer.trace("m_ResTypeID == " + m_ResTypeID);
				
			}
			else
			{
				m_lstGranularity = ConfigurationMgmtControllerImpl.getInstance().getGranulartyListForMonitorInstance(m_ResTypeID);
			}
			createGranularityModel();
		}
		// The details row is added before the indicator panel, so it sits on top in the page-axis
		// layout.
		addComponentsToMainPanel(dialogType);
		
		// ############################################
		// to add indicator and resource table (if needed)
		// to the main panel
		// ############################################
		TCAPanelTemplateMap map = null;
		if(m_indicatorTablePanel == null)
		{
			// The factory returns the panel together with the template, if any; map stays null
			// when a panel already existed.
			map = PerfTCATemplateFactory.getInstance().getMainPanel(dialogType, m_templateID, this);
			m_indicatorTablePanel = map.getPanel();
		}
		
		m_indicatorTablePanel.setBorder(BorderFactory.createEtchedBorder());
		
		// simple resource styles
		if(m_ResourceTypeInfo.getResStyleType() == 1 || m_ResourceTypeInfo.getResStyleType() == 2 || m_ResourceTypeInfo.getResStyleType() == 8)
		{
			// Style types 1, 2 and 8 use the simple layout, and 4, 5 and 7 use the composite one.
			// Any other style type matches neither branch, so m_mainPanel is not added to the
			// content pane.
			addPanleForSimple();
		}
		// composite resource styles
		else if(m_ResourceTypeInfo.getResStyleType() == 5 || m_ResourceTypeInfo.getResStyleType() == 4 || m_ResourceTypeInfo.getResStyleType() == 7)
		{
			addPanelForComposite(m_ResourceTypeInfo.getResStyleType(), dialogType);
		}
		
		TCATemplateDetails template = null;
		if(map != null)
		{
			template = map.getTemplate();
			if(null != template)
	      	{
	      		// The fields are filled only when the factory supplied details; the kind of
	      		// filling depends on dialogType.
	      		initializeTemplateDetails(template);
	        }
		}
		// Must run after the indicator panel exists, because the Esc binding is also registered on
		// that panel.
		handleEscKey();
		// ##############################
		// to add action listeners
		// ##############################
		if(null != m_granularityComboBox){
			granActionListener = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					granularityComboBoxAtionPerformed();
				}
			};
			m_granularityComboBox.addActionListener(granActionListener);
		}
		// ##############################################b
		// to set proper component names for the components
		// used in the dialog
		// ##############################################
		setComponentCodes();
		//To Register Listener to tree node change
		IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
		if(setLocation)
			setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
		DebugTracer.trace(1,this.getClass().getName(), "Jbinit", "Exit Jbinit");
	
	}

	/**
	 * Lays out the details row left to right: strut, name label, name field, red asterisk, then
	 * the granularity label and combo when the combo has items. Spacing follows, depending on
	 * dialog and resource type, and the filter button appears only in create mode. Example: create
	 * mode for a type other than 90122 adds glue, the button and a 20-pixel strut, which pushes
	 * the button right. Viewing a template adds neither glue nor a button. Modify mode gets the
	 * spacing but no button.
	 */
	private void addComponentsToMainPanel(int dialogType)
	{
		
		m_mainPanel.setSize(950,300);
		detailsPanel.setSize(752, 22);

		detailsPanel.add(Box.createHorizontalStrut(10));
		m_templateNameLabel.setSize(98, 20);
		detailsPanel.add(m_templateNameLabel);
		detailsPanel.add(Box.createHorizontalStrut(5));
		if(m_ResTypeID == 90122)
		{
			// Type 90122 has no granularity combo, and its name field is sized 350 preferred and
			// 400 maximum, against 250 and 300 for other types.
			m_templateNameTextField.setPreferredSize(new Dimension(350,20));
			m_templateNameTextField.setMaximumSize(new Dimension(400,20));
		}
		else
		{
			m_templateNameTextField.setPreferredSize(new Dimension(250,20));
			m_templateNameTextField.setMaximumSize(new Dimension(300,20));
		}	
		detailsPanel.add(m_templateNameTextField);
		detailsPanel.add(Box.createHorizontalStrut(4));
		detailsPanel.add(m_ocompLabel);
		detailsPanel.add(Box.createHorizontalStrut(6));
		// Reapplies a previously recorded granularity. The combo listener is not attached yet at
		// construction, so this selection does not change mGranSlectedIndex.
		if(null != m_granularityComboBox && 0 < m_granularityComboBox.getItemCount()){
			if(-1 != mGranSlectedIndex){
				m_granularityComboBox.setSelectedIndex(mGranSlectedIndex);
			}
			addGranComboBox();
		}
		if(2 != dialogType)
		{
			if(m_ResTypeID == 90122)
			{
				detailsPanel.add(Box.createHorizontalStrut(20));
			}
			else
			{
				detailsPanel.add(Box.createHorizontalGlue());
			}
		}
		else if(!m_isTemplate)
		{
			detailsPanel.add(Box.createHorizontalGlue());
		}
		if(0 == dialogType)
			addFilterButton();
		if(dialogType != 2)
		{
			if(m_ResTypeID != 90122)
			{
				detailsPanel.add(Box.createHorizontalStrut(20));
			}
			else
			{
				detailsPanel.add(Box.createHorizontalGlue());
			}
		}
		m_mainPanel.add(Box.createVerticalStrut(12));
		m_mainPanel.add(detailsPanel);
		m_mainPanel.add(Box.createVerticalStrut(5));
	}
	
	/**
	 * Widths are the same in both branches; the height is 20 when the granularity combo is on the
	 * row and 21 otherwise.
	 */
	private void addFilterButton()
	{
		if(null != m_granularityComboBox && 0 < m_granularityComboBox.getItemCount())
		{
			
			m_FilterButton.setMaximumSize(new Dimension(100,20));
			m_FilterButton.setMinimumSize(new Dimension(80,20)); 
			m_FilterButton.setPreferredSize(new Dimension(100,20));
			detailsPanel.add(m_FilterButton);
		}
		else
		{
			m_FilterButton.setMaximumSize(new Dimension(100,21));
			m_FilterButton.setMinimumSize(new Dimension(80,21)); 
			m_FilterButton.setPreferredSize(new Dimension(100,21));
			detailsPanel.add(m_FilterButton);
		}
	}
	
	/**
	 * Creates a new label on each call and caps the combo's width between 50 and 140 pixels.
	 */
	private void addGranComboBox()
	{
		m_granularityLabel = new JLabel(PerfResourceMgr.getInstance().getResString("GranularityLabel"));
		m_granularityLabel.setSize(90, 20);
		detailsPanel.add(m_granularityLabel);
		detailsPanel.add(Box.createHorizontalStrut(5));
		m_granularityComboBox.setMaximumSize(new Dimension(140,20));
		m_granularityComboBox.setMinimumSize(new Dimension(50,20));
		m_granularityComboBox.setPreferredSize(new Dimension(100,20));
		detailsPanel.add(m_granularityComboBox);
	}
	
	/**
	 * Esc runs cancel_Button_actionPerformed at window level through the root pane, and again when
	 * the indicator panel itself has focus.
	 */
	private void handleEscKey()
	{
		KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
		Action escapeKeyAction = new AbstractAction()
		{
			private static final long serialVersionUID = 5532001537906525829L;

			@Override
			public void actionPerformed(ActionEvent actionEvent)
			{
				cancel_Button_actionPerformed();
			}

		};
		this.rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		m_indicatorTablePanel.registerKeyboardAction(escapeKeyAction, stroke,
				JComponent.WHEN_FOCUSED);
	}
	/**
	 * The 960 by 550 size is provisional; the style-specific layout methods resize the dialog to
	 * 775 by 442 or 775 by 470.
	 */
	private void createMainPanel(int dialogType, int aTemplateID)
	{
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));
		setResizable(true);
		setSize(960, 550);
		setMinimumSize(new Dimension(400,300));
		m_templateID = aTemplateID;
		this.dialogType = dialogType;
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.PAGE_AXIS));
	}
	
	/**
	 * Puts the indicator panel between two 10-pixel struts below the details row, then adds the
	 * main panel to the content pane.
	 */
	private void addPanleForSimple()
	{
		
		this.setSize(775, 442);
		
		indicatorPanel = new JPanel();
		indicatorPanel.setLayout(new BoxLayout(indicatorPanel, BoxLayout.LINE_AXIS));
		m_indicatorTablePanel.setSize(752, 338);
		indicatorPanel.add(Box.createHorizontalStrut(10));
		indicatorPanel.add(m_indicatorTablePanel);
		indicatorPanel.add(Box.createHorizontalStrut(10));
		m_mainPanel.add(indicatorPanel);
		m_mainPanel.add(Box.createVerticalStrut(10));
		m_mainPanel.updateUI();
		getContentPane().add(m_mainPanel);
		
	}
	
	/**
	 * Builds the auto-task row for every composite style, but adds it only for style 7.
	 * addRoleItems later inserts the role row into autoBoxPanel at index 2, right after the
	 * leading strut and the check box.
	 */
	private void addPanelForComposite(int styleType, int dialogType)
	{
		setSize(775, 470);
		autoBoxPanel = new JPanel();
		autoBoxPanel.setLayout(new BoxLayout(autoBoxPanel, BoxLayout.LINE_AXIS));
		m_autoCheckBox.setMaximumSize(new Dimension(200,20));
		autoBoxPanel.add(Box.createHorizontalStrut(6));
		autoBoxPanel.add(m_autoCheckBox);
		autoBoxPanel.add(Box.createHorizontalGlue());
		
		indicatorPanel = new JPanel();
		indicatorPanel.setLayout(new BoxLayout(indicatorPanel, BoxLayout.LINE_AXIS));
		m_indicatorTablePanel.setSize(752, 350);
		indicatorPanel.add(Box.createHorizontalStrut(10));
		indicatorPanel.add(m_indicatorTablePanel);
		indicatorPanel.add(Box.createHorizontalStrut(10));
		
		// the auto task panel is only shown for style type 7
		if(m_ResourceTypeInfo.getResStyleType() == 7)
		{
			m_mainPanel.add(autoBoxPanel);
		}
		m_mainPanel.add(indicatorPanel);
		m_mainPanel.add(Box.createVerticalStrut(10));
			m_mainPanel.updateUI();
		getContentPane().add(m_mainPanel);
		
		
	}
	
	/**
	 * Exposes the details row, so the row's contents can be extended outside this class.
	 */
	protected JPanel getDetailsPanel()
	{
		return detailsPanel;
	}
	
	/**
	 * Converts each StGranularity into a GranularityModel for the combo and m_granVec. A
	 * zero-value entry is labelled "NA" for type ids 30001 to 30033 or PTN types, is otherwise
	 * formatted, and disables the combo. Example: a non-PTN list holding only value 0 yields one
	 * formatted, disabled item. For PTN types, nonzero entries whose granularity type is not 0 are
	 * dropped.
	 */
	private void createGranularityModel()
	{
		if(null != m_lstGranularity && 0 != m_lstGranularity.size())
		{
			GranularityModel oGranularityModel = null;
			StGranularity oStGranularity = null;
			for (int i = 0; i < m_lstGranularity.size(); i++)
			{

				oStGranularity = m_lstGranularity.get(i);
				oGranularityModel = new GranularityModel();

				if (m_lstGranularity.get(i).getGranValue() == 0)
				{
					oGranularityModel.setValue(oStGranularity.getGranValue());
					// Refreshes the resource type info before the PTN check. On failure it shows
					// the error and returns, so the combo keeps only the items added so far.
					if(null == m_ResourceTypeInfo || m_ResourceTypeInfo.getResTypeID() != m_ResTypeID)
					{
						try
						{
							m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_ResTypeID);
						}
						catch (PerfException e)
						{
							CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
									e.getMessage(), e.getErrorCode());
							DebugTracer.trace(e);
							return;
						}
					}
					if((30001<=m_ResTypeID && 30033>=m_ResTypeID) || (TemplateUtilityExt.checkIfPTN(m_ResourceTypeInfo)) )
					{
						oGranularityModel.setStrGran("NA");
					}
					else
					{
						oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
					}
					oGranularityModel.setType(oStGranularity.getGranType());
					m_granularityComboBox.addItem(oGranularityModel);
					m_granularityComboBox.setEnabled(false);
				}
				else
				{
					if(TemplateUtilityExt.checkIfPTN(m_ResourceTypeInfo) && m_lstGranularity.get(i).getGranType() != 0)
					{
						// Skipped entries also miss m_granVec, so the vector stays in step with
						// the combo items.
						continue;
					}
					
					oGranularityModel.setValue(oStGranularity.getGranValue());
					oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
					oGranularityModel.setType(oStGranularity.getGranType());
					m_granularityComboBox.addItem(oGranularityModel);
				}
				m_granVec.add(oGranularityModel);
			}
		}
	}
	
	/**
	 * Opens the filter dialog for the current type and role, which is -1 when there is no role
	 * combo. If that dialog reports its close button, nothing changes. Otherwise the indicator
	 * panel is rebuilt from the filtered indicator ids.
	 */
	private void addFilterBtnActionListener(){
		m_FilterButton.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				TemplateIndicatorFilterDialog dlg = new TemplateIndicatorFilterDialog(m_ResTypeID, getSelectedRoleId());
				if(dlg.isBCloseButtonPressed()) {
					return;
				}
				
				List<Integer> m_FilteredIndiIdList = dlg.getFilteredIndiIdList();
				updateIndicatorTable(m_FilteredIndiIdList);
				
			}
		});	
	}
	
	/**
	 * Builds the name label, the red required marker and the name field, and restores the last
	 * typed name. Each key release copies the trimmed text into mTemplateName. Mouse movement sets
	 * the tooltip to the full text, or clears it when the field is empty.
	 */
	public void initTmplNameField()
	{
		// ##########################
		//to add template name components
		// ########################### 
		m_templateNameLabel = new JLabel(PerfResourceMgr.getInstance().getResString("TemplateNameLabel"));
		m_ocompLabel = new JLabel("*");
		m_ocompLabel.setForeground(Color.RED);
		m_templateNameTextField = PerfCommonUtil.getTemplateNameTextField();
		if(! mTemplateName.isEmpty()){
			m_templateNameTextField.setText(mTemplateName);
		}
		m_templateNameTextField.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent arg0) {
				
			}
			
			@Override
			public void keyReleased(KeyEvent arg0) {
				templateNameTextFieldActionPerformed();
				
			}
			
			@Override
			public void keyPressed(KeyEvent arg0) {
				
			}
		});
		
		m_templateNameTextField.addMouseMotionListener(new MouseMotionListener()
		{
			@Override
			public void mouseDragged(MouseEvent e)
			{

			}

			@Override
			public void mouseMoved(MouseEvent e)
			{
				if (m_templateNameTextField.getText().equals(""))
				{
					m_templateNameTextField.setToolTipText(null);
				}
				else
				{
					m_templateNameTextField.setToolTipText(m_templateNameTextField.getText());
				}
			}
		});
		
		// The check box is created here, before layout, because addPanelForComposite and
		// isAutoTask read m_autoCheckBox.
		createCheckBox();
	}
	/**
	 * to set the proper names to components inorder to use in Custom framework
	 */
	private void setComponentCodes()
	{
		m_templateNameTextField.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateBaseDialog_m_templateNameTextField"));
		if(null != m_granularityComboBox)
			m_granularityComboBox.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateBaseDialog_m_granularityComboBox"));
		m_mainPanel.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateBaseDialog_m_mainPanel"));
		m_indicatorTablePanel.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateBaseDialog_m_indicatorTablePanel"));
		this.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateBaseDialog"));
		
	}
	
	/**
	 * This method is invoked when user selects any item in the combo box.
	 */
	public void granularityComboBoxAtionPerformed()
	{
		// The recorded index lets a later rebuild of the details row restore the same choice.
		mGranSlectedIndex = m_granularityComboBox.getSelectedIndex();
	}
	/**
	 * This method is invoked when user enters the template name
	 */
	public void templateNameTextFieldActionPerformed()
	{
		// Stored trimmed; getTemplateName reads the field directly instead of this copy.
		mTemplateName = m_templateNameTextField.getText().trim(); 
	}
	
	/**
	 * Updates the tableRenderer indicating the period supported or not
	 * supported according to whether any of the checkBoxes is selected
	 * @param bSelectionEvent
	 */
	public void updatePeriodSupportStatus(int iRow, int iColumn, boolean bSelectionEvent, PerfTCAIndicatorTableModel oSelectedTableModel)throws PerfException
	{
		int iPeriodStatus = getPeriodSupportStatusToSet(iRow, iColumn, bSelectionEvent, oSelectedTableModel);
		this.setApplyButtonStateForModify();
		setPeriodSupportStatus(iPeriodStatus);
	}
	
	/**
	 * Sets the period support(enabled/disabled) status for all the indicators in all the panels
	 * @param iPeriodSupportStatus
	 */
	public void setPeriodSupportStatus(int iPeriodSupportStatus)
	{
		if(-2 == iPeriodSupportStatus)
		{
			return;
		}
		TCAIndicatorTablePanel oPanel = null;
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener)
		{
			List<SimpleTabPanel> simpleResComponent = oIResTabListener.getSimpleResComponent();
			int iTabCount = simpleResComponent.size();
			for(int i=0; i<iTabCount; ++i)
			{
				oPanel = simpleResComponent.get(i).getTCAIndicatorTablePanel();
				if(null != oPanel)
				{
					oPanel.getM_PerfTCAIndicatorTableModel().setCurrentPeriodSupportStatus(iPeriodSupportStatus);
					oPanel.enableCheckBoxesIfAllRowsAreEnabled();
					oPanel.updateIndicatorTable();
				}
			}
		}
	}
	
	/**
	 * Counts rows across all tabs whose column 2 or column 6 is TRUE, and returns -2 as soon as
	 * more than one is found. After a selection with at most one checked row, it returns the
	 * Integer in column 17 of the clicked row. After a deselection that leaves none, it returns
	 * -1. Example: unchecking one of two selected indicators leaves a count of 1 with no selection
	 * event, so it returns -2 and nothing changes.
	 */
	private int getPeriodSupportStatusToSet(int iRow, int iColumn, boolean bSelectionEvent, PerfTCAIndicatorTableModel oSelectedTableModel) throws PerfException
	{
		int iSelectedPeriodSupportStatus = -2;
		int iSelectedIndiCount = 0;
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(oIResTabListener == null)
		{
			// Fails when the indicator panel has no IResTabListener child.
			throw new PerfException("resource table lisenter is null");
		}
		List<SimpleTabPanel> simpleResComponent = oIResTabListener.getSimpleResComponent();
		int iTabCount = simpleResComponent.size();
		TCAIndicatorTablePanel oPanel = null;
		for(int i=0; i<iTabCount; ++i)
		{
			try
			{
				oPanel = simpleResComponent.get(i).getTCAIndicatorTablePanel();
				if(null != oPanel)
				{
					Vector<?> oDataVector = oPanel.getM_PerfTCAIndicatorTableModel().getDataVector();
					Vector<?> oRowVector = null;
					int iRowCount = oDataVector.size();
					for(int j=0; j<iRowCount; ++j)
					{
						// Each row is read as a Vector holding Booleans at columns 2 and 6. Any
						// exception within a tab is traced, and counting goes on to the next tab
						// with the total reached so far.
						oRowVector = (Vector<?>)(oDataVector.get(j));

						if(((Boolean)(oRowVector.get(2))) || ((Boolean)(oRowVector.get(6))) )
						{
							++iSelectedIndiCount;
							if(iSelectedIndiCount > 1)
							{
								return -2;
							}
						}
					}
				}

				if(iSelectedIndiCount > 1)
				{
					break;
				}
			}
			catch(Exception oPE)
			{
				DebugTracer.trace(oPE);
			}
		}

		if(bSelectionEvent)
		{
			if(1 >= iSelectedIndiCount)
			{
				Object oPeriodStatus = oSelectedTableModel.getValueAt(iRow, 17);
				if(oPeriodStatus instanceof Integer)
				{
					iSelectedPeriodSupportStatus = (Integer)oPeriodStatus;
				}
			}
		}
		else
		{
			if(0 == iSelectedIndiCount)
			{
				iSelectedPeriodSupportStatus = -1;
			}
		}
		return iSelectedPeriodSupportStatus;
	}
	
	/**
	 * Updates the apply button state while a template is being modified
	 */
	public void setApplyButtonStateForModify()
	{
		//Do nothing unless overridden
	}
	
	/**
	 * Create mode leaves the fields as built. Modify mode fills them and lets isAutoTask keep the
	 * box editable. View mode also captures the template table position, locks the name and
	 * granularity, and hides the required marker. Other dialogType values do nothing.
	 */
	public void initializeTemplateDetails(TCATemplateDetails template) throws PerfException
	{
		
		DebugTracer.trace(1,this.getClass().getName(), "initializeTemplateDetails", "Enter initializeTemplateDetails");
		switch(dialogType)
		{
    	case 0:// 0 -> create
			break;
		case 1://1 -> modify
			displayModifyViewDetails(template);
			isAutoTask(template,true);
			break;
		case 2://2 -> view 
			if(m_isTemplate)
			{
				m_CurrentRow = TCAMonitorResultPanel.getInstance().getTemplateTable().getSelectedRow();
		    	m_TotalRow = TCAMonitorResultPanel.getInstance().getTemplateTable().getRowCount();
			}
	    	displayModifyViewDetails(template);
	    	m_templateNameTextField.setEnabled(false);
			m_templateNameTextField.setEditable(false);
			m_ocompLabel.setVisible(false);
			if(null != m_granularityComboBox){
				m_granularityComboBox.setEnabled(false);
				m_granularityComboBox.setEnabled(false);
			}
			isAutoTask(template,false);
		}
		DebugTracer.trace(1,this.getClass().getName(), "initializeTemplateDetails", "Exit initializeTemplateDetails");
	}
	
	/**
	 * Swaps in the factory panel for another template id without the side struts and gives it a
	 * titled border. For composite styles it also reloads details to reset role items and the auto
	 * box. It then shows the name and granularity. m_templateID is updated before the factory
	 * call, so it changes even when that call fails; errors are shown in a dialog.
	 */
	protected void showNextAndPreTemplate(int TempID)
	{
		m_templateID = TempID;
		TCAPanelTemplateMap map = null;
		DebugTracer.trace(1,this.getClass().getName(),
				
				"showNextAndPreTemplate", "enter showNextAndPreTemplate");
		
		try {
			map = PerfTCATemplateFactory.getInstance().getMainPanel(dialogType, TempID, this);
			m_indicatorTablePanel = map.getPanel();

			indicatorPanel.removeAll();
			if(m_ResourceTypeInfo.getResStyleType() == 1 || m_ResourceTypeInfo.getResStyleType() == 2 || m_ResourceTypeInfo.getResStyleType() == 8)
			{
				indicatorPanel.add(m_indicatorTablePanel);
			}
			else if(m_ResourceTypeInfo.getResStyleType() == 5 || m_ResourceTypeInfo.getResStyleType() == 4 || m_ResourceTypeInfo.getResStyleType() == 7)
			{
				indicatorPanel.add(m_indicatorTablePanel);
				
				// The style used for this reload comes from the tree's current selection, not from
				// m_ResourceTypeInfo.
				int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
				ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iNodeTypeID);
				TCATemplateDetails template = PerfTCAMonitorTemplateController.getInstance().getModifyViewTemplateDetails(TempID,oResourceTypeInfo.getResStyleType());
		   		clearRoleItems();
		   		isAutoTask(template,false);
			}
			m_indicatorTablePanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("IndicatorConfig")));
			indicatorPanel.revalidate();
			
			TCATemplateDetails template = null;
			template = map.getTemplate();
			displayModifyViewDetails(template);
			m_mainPanel.updateUI();
			m_mainPanel.repaint();
			
			repaint();
	       	getContentPane().validate();
			
		} catch (PerfException e) {
			String eMessage = e.getMessage();
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), eMessage, e.getErrorCode());
		}
		DebugTracer.trace(1,this.getClass().getName(),
				"showNextAndPreTemplate", "exit showNextAndPreTemplate");
    }

	public void cancel_Button_actionPerformed()
	{
		// Clears every listener registered with the handler, not just this dialog, before
		// disposing; Esc and event type 1 both end here.
		IndicatorSelectionHandler.getInstance().removeAllListener();
		dispose();
	}
	
	public String getTemplateName()
	{
		// Reads the field itself, trimmed, so it reflects text set programmatically as well as
		// typed text.
		return m_templateNameTextField.getText().trim();
	}
	
	/**
	 * When the tree selection is type 90122, TemplateUtil.getCommoGran derives a granularity
	 * common to the per-type selections of the selected nodes. If it finds none, it falls back to
	 * a model with value 9998. A failed tree lookup leaves the type id at 0, so the combo's
	 * selection is used, or null when there is no combo. Fetch errors are traced, and null inputs
	 * are passed on.
	 */
	public GranularityModel getGranularity()
	{
		int resTypeID = 0;
		GranularityModel gM = null;
		try {
			resTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}			
		if (resTypeID == 90122)
		{
			HashMap<Integer, GranularityModel> gMap = null;
			List<Integer> selIds = null;
			try
			{
				gMap = getGranularitiesSelected();
				selIds = getSelectedNodes();
			} catch (PerfException e)
			{
				DebugTracer.trace(e);
			}
			gM = TemplateUtil.getCommoGran(gMap, selIds);
			
			if(gM == null){
				gM = new GranularityModel();
				gM.setValue(9998);
				gM.setStrGran(CustomerPeriodUtil.formatGranularity(9998));
			}
			return gM;
		} else if (m_granularityComboBox != null)
		{
			return (GranularityModel) m_granularityComboBox.getSelectedItem();
		}
		return null;

	}
	
	/**
	 * Assumes the delegate is a CompositeTempPanel; without a delegate it returns an empty list.
	 */
	public List<Integer> getSelectedNodes() throws PerfException
	{
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		List<Integer> l_SelResIds = new ArrayList<Integer>(3);
		if(null != oIResTabListener)
		{
			l_SelResIds = ((CompositeTempPanel) oIResTabListener).getSelectedResTypes();
		}
		return l_SelResIds;
	}
	
	/**
	 * Only when showMessage is true does it fetch the newly selected ids, and it throws if there
	 * are none. With false, it always returns an empty list.
	 */
	public List<Integer> getSelectedNodes(boolean showMessage) throws PerfException
	{
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		List<Integer> l_SelResIds = new ArrayList<Integer>(3);
		if(null != oIResTabListener && showMessage)
		{
			l_SelResIds = ((CompositeTempPanel) oIResTabListener).getNewlySelectedIds();
			if(0 == l_SelResIds.size())
			{
				throw new PerfException("Please Select atleast one Node");
			}
		}
		return l_SelResIds;
	}

	/**
	 * Checks in order: the name, which throws on failure; then, for style 7, at least one newly
	 * selected node; then each tab's table. Each table stops editing first, so a value still being
	 * typed reaches the model before the factory validates it. It returns the selected node ids
	 * for style 7, and an empty list otherwise or when there is no delegate.
	 */
	public List<Integer> verifyTemplateDetails(ResourceTypeInfo l_ResourceTypeInfo) throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(), "verifyTemplateDetails", "enter verifyTemplateDetails");
		String l_TemplateName = m_templateNameTextField.getText();
		PerfDataValidator.validateName(l_TemplateName);
		IResTabListener mainPanelComponent = this.getMainPanelComponent();
		List<Integer> selIds =  new ArrayList<Integer>(3);
		if(7 == l_ResourceTypeInfo.getResStyleType()){
			selIds =getSelectedNodes(true);
		}
		if(mainPanelComponent == null){
			DebugTracer.trace("the mainPanelComponent is null.");
			return new ArrayList<Integer>(0);
		}
		
		List<SimpleTabPanel> simpleResComponent =  mainPanelComponent.getSimpleResComponent();
		int size = simpleResComponent.size();
		for (int i = 0 ; i < size ; i++)
		{
			if(simpleResComponent.get(i).getTCAIndicatorTablePanel() != null)
			{
				simpleResComponent.get(i).getTCAIndicatorTablePanel().stopEditing();
				PerfTCATemplateFactory.getInstance().validateIndicatorInfo(simpleResComponent.get(i).getTCAIndicatorTablePanel().getM_PerfTCAIndicatorTableModel());
			}
		}
		
		DebugTracer.trace(1,this.getClass().getName(), "verifyTemplateDetails", "exit verifyTemplateDetails");
		return selIds;
	}
	
	/**
	 * Keys are each tab's resource type, so a later tab with the same type replaces an earlier
	 * one. Values are null for tabs without an indicator table.
	 */
	public HashMap<Integer, TCAIndicatorTablePanel>  getTCAIndicatorTablePanel()
	{
		HashMap<Integer, TCAIndicatorTablePanel> oIndicatorTablePanelMap = new HashMap<Integer, TCAIndicatorTablePanel>();
		IResTabListener mainPanelComponent = this.getMainPanelComponent();
		if(null != mainPanelComponent){
			List<SimpleTabPanel> simpleResComponent = mainPanelComponent.getSimpleResComponent();
			int size = simpleResComponent.size();
			for (int i = 0 ; i < size ; i++)
			{
				oIndicatorTablePanelMap.put(simpleResComponent.get(i).getResType(),simpleResComponent.get(i).getTCAIndicatorTablePanel());
			}
		}
		
		return oIndicatorTablePanelMap;
	}

	/**
	 * Returns null when there is no delegate, unlike getIndicatorsSelected, which throws.
	 */
	public HashMap<Integer, List<TemplateIndicatorInfo>> getIndicatorsSelectedMap() throws PerfException
	{

		HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = null;
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener)
		{
			oIndicatorMap = oIResTabListener.getSelectedIndicatorList();
		}
		return oIndicatorMap;
	}
	
	/**
	 * An empty selection, including the case with no delegate, throws the localized message asking
	 * the user to select at least one indicator.
	 */
	public List<TemplateIndicatorInfo> getIndicatorsSelected() throws PerfException
	{
		DebugTracer.trace(1,this.getClass().getName(), "getIndicatorsSelected", "enter getIndicatorsSelected");
		
		List<TemplateIndicatorInfo> oIndicatorLst = new ArrayList<TemplateIndicatorInfo>();
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener)
		{
			oIndicatorLst = oIResTabListener.getSelectedIndicatorListForResType();
		}
		
		if(0 == oIndicatorLst.size())
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString("SelectAtleastOneIndicator"));
		}
		DebugTracer.trace(1,this.getClass().getName(), "getIndicatorsSelected", "exit getIndicatorsSelected");
		return oIndicatorLst;
	}
	
	/**
	 * For a composite panel of type 90122, the per-type map is returned unchanged. For other
	 * composite types, or a VPNTabbedPane, the keys are kept but every value becomes the combo's
	 * selected granularity. Any other delegate, or none, yields an empty map.
	 */
	public HashMap<Integer, GranularityModel> getGranularitiesSelected() throws PerfException
	{
		HashMap<Integer, GranularityModel> resTypeGranMap = null;
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(oIResTabListener instanceof CompositeTempPanel){
			if (m_ResTypeID == 90122)
			{
				resTypeGranMap = oIResTabListener.getGranularitiesSelected();
			} else
			{
				resTypeGranMap =  oIResTabListener.getGranularitiesSelected();
				Set<Integer> resTyes = resTypeGranMap.keySet();
				for (Integer resTypeId : resTyes)
				{
					resTypeGranMap.put(resTypeId, (GranularityModel) m_granularityComboBox.getSelectedItem());
				}
			}
			
		}else if(oIResTabListener instanceof VPNTabbedPane){
			resTypeGranMap =  oIResTabListener.getGranularitiesSelected();
			Set<Integer> resTyes = resTypeGranMap.keySet();
			for (Integer resTypeId : resTyes)
			{
				resTypeGranMap.put(resTypeId, (GranularityModel) m_granularityComboBox.getSelectedItem());
			}
		}else{
			resTypeGranMap = new HashMap<Integer, GranularityModel>(0);
		}
		return resTypeGranMap;
	}	
	
	
	/**
	 * to get selected indicator group id for delete check:if no indicator in monitor instance belongs to the group selected,the group can be deleted.
	 * @return	List of indicator group ids which has been selected in template table model
	 */
	public List<Integer> getSelectedIndiGroup()
	{
		List<Integer> selectedIndiGrpList = new ArrayList<Integer>();
		int tempIndiGrpId = 0;
		try
		{
			List<TemplateIndicatorInfo> oIndicatorLst = this.getIndicatorsSelected();
			for(int i=0;i<oIndicatorLst.size();i++)
			{
				tempIndiGrpId = oIndicatorLst.get(i).getIndiGroupID();
		        if(!selectedIndiGrpList.contains(tempIndiGrpId))
		        	selectedIndiGrpList.add(Integer.valueOf(tempIndiGrpId));
			}
		}
		catch(PerfException e)
		{
			DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndiGroup", " Exception happened when getSelectedIndiGroup" + e.getMessage());
		}
		return selectedIndiGrpList;
	}
	
    /**
     * Delegates to the panel's delegate, and does nothing without one.
     */
    public void updateDataModel(){
    	IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener)
		{
			oIResTabListener.updateDataModel();
		}
    	
    }
	
	/**
	 * Returns null when there is no delegate.
	 */
	public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSLAMIBDataModelInfo()
	{
		HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oSlaDataModel = null;
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener)
		{
			oSlaDataModel = oIResTabListener.getSlaMibDataModel();
		}
		return oSlaDataModel;
	}
	
	public void onOkBuuton()
	{
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener){
			oIResTabListener.onOKButton();
		}
	}
	
	/**
	 * Returns only a non-null response; a missing delegate or a null response both become a
	 * PerfException.
	 */
	public ErrorResponseStructure validateParam() throws PerfException
	{
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null != oIResTabListener)
		{
			ErrorResponseStructure oErrorResponseStructure = oIResTabListener.validateParam();
			if(oErrorResponseStructure != null)
			{
				return oErrorResponseStructure;
			}
		}
		throw new PerfException("validate param failed.");
	}
	
	/**
	 * Looks only at the direct children of the indicator panel and returns the first one
	 * implementing IResTabListener. It returns null when the panel is null or has no such child.
	 */
	private IResTabListener getMainPanelComponent()
	{
		IResTabListener oIResTabListener = null;
		if(null != m_indicatorTablePanel)
		{
			int iCount = m_indicatorTablePanel.getComponentCount();
			Component oComponent = null;
			for(int i=0; i<iCount; ++i)
			{
				oComponent = m_indicatorTablePanel.getComponent(i);
				if(oComponent instanceof IResTabListener)
				{
					oIResTabListener = (IResTabListener)oComponent;
					break;
				}
			}
		}
		return oIResTabListener;
	}
	
	/**
	 * If no details are passed, it loads them by m_templateID and style, and looks up the error
	 * text as a resource key. It then sets the trimmed name and selects the first combo item whose
	 * trimmed text collates equal to the template's granularity. With no match, the current
	 * selection is kept.
	 */
	private void displayModifyViewDetails(TCATemplateDetails m_TemplateDetails)
	{
		DebugTracer.trace(1,this.getClass().getName(), "displayModifyViewDetails", "enter displayModifyViewDetails");
if(null == m_TemplateDetails)
{
	try
	{
		m_TemplateDetails = PerfTCAMonitorTemplateController.getInstance().getModifyViewTemplateDetails(m_templateID,m_ResourceTypeInfo.getResStyleType());
	}
    catch (PerfException e)
	{
		CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), PerfResourceMgr.getInstance().getResString(e.getMessage()),e.getErrorCode());
	}
}	
		if(m_TemplateDetails != null)
			m_templateNameTextField.setText(m_TemplateDetails.getTemplateName().trim());

		if(null != m_granularityComboBox && m_TemplateDetails != null)
		{
			GranularityModel l_SelectedItem;
			for (int i = 0; i < m_granularityComboBox.getItemCount(); i++)
			{
				l_SelectedItem = m_granularityComboBox.getItemAt(i);
				if(m_collator.compare(l_SelectedItem.toString().trim(),m_TemplateDetails.getGranularity().toString().trim()) == 0)
				{
					m_granularityComboBox.setSelectedIndex(i);
					break;
				}
			}
		}
		DebugTracer.trace(1,this.getClass().getName(), "displayModifyViewDetails", "exit displayModifyViewDetails");
	}
	
	/**
	 * Works in both directions: it copies the name, id and granularity from details into the
	 * dialog, then writes the check box state back into details as 1 or 0.
	 */
	public void updateValues(TCATemplateDetails details)
	{
		m_templateNameTextField.setText(details.getTemplateName());
		m_templateID = details.getTCATemplateID();
		String l_SelectedItem = null;
		GranularityModel gM;
		if(null != m_granularityComboBox)
		{
			for (int i = 0; i < m_granularityComboBox.getItemCount(); i++)
			{
				gM = m_granularityComboBox.getItemAt(i);
				l_SelectedItem = gM.toString();
				if(0 == m_collator.compare(l_SelectedItem.trim(),details.getGranularity().toString().trim()))
				{
					m_granularityComboBox.setSelectedIndex(i);
					break;
				}
			}
		}
		if(m_autoCheckBox.isSelected()){ // set auto task state
			details.setIsAutoTask(1);
		} else {
			details.setIsAutoTask(0);
		}
	}
	
	
	public ResourceTypeInfo getResourceTypeInfo(){
		return m_ResourceTypeInfo;
	}
	
	public void enableTextField(boolean enable){
		m_templateNameTextField.setEnabled(enable);
	}
	
	public void enableComboBox(boolean enable){
		if(m_granularityComboBox != null){
			m_granularityComboBox.setEnabled(enable);
		}
	}
	
	/**
	 * Returns the live vector, so callers see later rebuilds and can change its contents.
	 */
	public Vector<GranularityModel> getGranularityList(){
		return m_granVec;
	}
	
	/**
	 * On an uneditable combo, Swing's setSelectedItem ignores an object that is not among the
	 * items. A null default selects the first item when any exist.
	 */
	public void setDefGranularityValue(GranularityModel defaultGranularity){
		if(null != m_granularityComboBox){
			if(null != defaultGranularity){
				m_granularityComboBox.setSelectedItem(defaultGranularity);
			}else if(0 < m_granularityComboBox.getItemCount()){
				m_granularityComboBox.setSelectedIndex(0);				
			}
		}
	}
	
	
	/**
	 * Will be invoked when an indicator is selected or unselected. Will be also invoked when
	 * periodSupport status changes. 
	 */
	public void notifyEvent(IndicatorSelectionEvent eventObj)
	{
		if(null != eventObj)
		{
			switch(eventObj.getEventType())
			{
				case 1 :
					this.cancel_Button_actionPerformed();
					break; 
				default:
						this.setApplyButtonStateForModify();
						break;
			}
		}
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		// Drops this dialog from the handler if it is garbage collected while still registered.
		IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
		super.finalize();
	}
	
	/**
	 * Will be invoked when the data model changes due to slection change in make alert panel
	 */
	@Override
	public void notifyEvent(SLAParamChangeEvent eventObj)
	{
		// Any SLA parameter change refreshes the Apply state.
		this.setApplyButtonStateForModify();		
	}
	
	
	/**
	 * updating the table model, if directly type and quit the parament without clicking the table, then this will work
	 */
	public void updateTableModel()
	{
		// Commits pending cell edits in every tab's indicator table by passing MANUAL_EDIT_EVENT
		// to editingStopped; it returns early without a delegate.
		IResTabListener oIResTabListener = this.getMainPanelComponent();
		if(null == oIResTabListener){
			DebugTracer.trace("the oIResTabListener is null.");
			return;
		}
		List<SimpleTabPanel> simpleResComponent =  oIResTabListener.getSimpleResComponent();
		for (int i = 0 ; i < simpleResComponent.size() ; i++)
		{
			if(simpleResComponent.get(i).getTCAIndicatorTablePanel() != null)
			{
				simpleResComponent.get(i).getTCAIndicatorTablePanel().getM_IndicatorTable().editingStopped(TCAIndicatorTablePanel.MANUAL_EDIT_EVENT);
			}
		}
	} 

	@Override
	public void notifyResourceNodeSelected()
	{
		// Choosing a resource node refreshes the Apply state.
		this.setApplyButtonStateForModify();		
	}
	
	/**
	 * Ticking the box for type 90122 builds the role combo and its listener, checks for an
	 * existing auto template, shows the role row, and rebuilds the table for that role. Other
	 * types only run the check and clear the role state. Unticking removes the role row, and for
	 * 90122 rebuilds the table with role id -1, since the combo is now gone.
	 */
	private void createCheckBox(){
		m_autoCheckBox = new JCheckBox();
		m_autoCheckBox.setText(PerfResourceMgr.getInstance().getResString("AUTO_LABLE"));
		m_autoCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(m_autoCheckBox.isSelected()){
					if(m_ResourceTypeInfo.getResTypeID() == 90122){
					populateRoleCombo(m_ResourceTypeInfo);
					addRoleListener();
					}
					checkIfAutoNeedToBeSupportedForRole(getSelectedRoleInfo());
					if(m_ResourceTypeInfo.getResTypeID() == 90122){
						addRoleItems();
						updateIndicatorTable(null);
					}else {
						clearRoleItems();
					}
				} else {
					clearRoleItems();
					if(m_ResourceTypeInfo.getResTypeID() == 90122){
						updateIndicatorTable(null);
					}
				}
			}
		});
	}
	
	/**
	 * Requires populateRoleCombo to have run, because it uses the role label and combo. It creates
	 * a new row on each call and inserts it ahead of the trailing glue.
	 */
	private void addRoleItems(){
		
			rolePanel = new JPanel();
			rolePanel.setLayout(new BoxLayout(rolePanel, BoxLayout.LINE_AXIS));
			rolePanel.setPreferredSize(new Dimension(425,20));
			m_roletypeLabel.setPreferredSize(new Dimension(100,20));
			m_roletypeLabel.setHorizontalAlignment(JLabel.RIGHT);
			rolePanel.add(m_roletypeLabel);
			m_roleTypeComboBox.setPreferredSize(new Dimension(100,20));
			m_roleTypeComboBox.setMaximumSize(new Dimension(100,20));
			m_roleTypeComboBox.setMinimumSize(new Dimension(100,20));
			rolePanel.add(m_roleTypeComboBox);
			rolePanel.add(Box.createHorizontalGlue());		
			// insert the role panel right after the auto check box
			autoBoxPanel.add(rolePanel, 2);
		
	}
	
	/**
	 * Reports the auto-task box as 1 when ticked and 0 otherwise.
	 */
	public int getState(){
		if(m_autoCheckBox.isSelected()){
			return 1;
		} else {
			return 0;
		}
	}
	
	/**
	 * optionType is true when modifying and false when viewing. A template that is not an auto
	 * task leaves the box editable only when modifying. An auto-task template locks the box,
	 * except when modifying a type without a role combo.
	 */
	public void isAutoTask(TCATemplateDetails templateDetails, boolean optionType){
		int isAutoTask = templateDetails.isAutoTask();
		int roleId = templateDetails.getRoleId();
		if(1 != isAutoTask){
			if(optionType){
				m_autoCheckBox.setSelected(false);
				m_autoCheckBox.setEnabled(true);
			} else {
				m_autoCheckBox.setSelected(false);
				m_autoCheckBox.setEnabled(false);
			}
		} else {
			if(m_ResourceTypeInfo.getResTypeID() == 90122){
				populateRoleCombo(m_ResourceTypeInfo);
				}
			
			if(optionType){
				m_autoCheckBox.setSelected(true);
				if(m_roleTypeComboBox != null){
					m_autoCheckBox.setEnabled(false);
					m_roleTypeComboBox.setEnabled(false);
				}
			} else {
				m_autoCheckBox.setSelected(true);
				m_autoCheckBox.setEnabled(false);
				if(m_roleTypeComboBox != null){
					m_roleTypeComboBox.setEnabled(false);
				}
			} 
			
			// selectRole runs before addRoleListener, so choosing the stored role neither repeats
			// the existence check nor rebuilds the table.
			if(null != m_roleTypeComboBox) {
				selectRole(roleId);
				addRoleListener();
				addRoleItems();
			}
		}
	}

/**
 * Detaches the combo listener, remembers the current item, and can narrow the incoming list to
 * values already in the combo. It rebuilds items and m_granVec with the same rules as
 * createGranularityModel, reselects the item whose value equals the remembered one, then
 * reattaches. Example: combo values 300 and 900, incoming 900 and 3600, with intersection
 * requested, leaves only 900, which is reselected.
 */
public void updateGranularityModel(ArrayList<StGranularity> alGranularity, boolean intersectionSeleceted){
	if(null != m_granularityComboBox){
		m_granularityComboBox.removeActionListener(granActionListener);
		GranularityModel oGranularityModel2 = (GranularityModel) m_granularityComboBox.getSelectedItem();
		
		if(intersectionSeleceted) {
			alGranularity = createCommonGranularityModel(alGranularity);
		}
		
		// A null or empty list leaves the combo items and m_granVec unchanged.
		if(null != alGranularity && 0 != alGranularity.size()){
			m_granularityComboBox.removeAllItems();
			m_granVec.clear();
			GranularityModel oGranularityModel = null;
			StGranularity oStGranularity = null;
			for (int i = 0; i < alGranularity.size(); i++)
			{

				oStGranularity = alGranularity.get(i);
				oGranularityModel = new GranularityModel();

				if (alGranularity.get(i).getGranValue() == 0)
				{
					oGranularityModel.setValue(oStGranularity.getGranValue());
					if(null == m_ResourceTypeInfo || m_ResourceTypeInfo.getResTypeID() != m_ResTypeID)
					{
						try
						{
							m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_ResTypeID);
						}
						catch (PerfException e)
						{
							CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
									e.getMessage(), e.getErrorCode());
							DebugTracer.trace(e);
							// Reattaches the listener before this early return, so the combo keeps
							// recording selections afterwards.
							m_granularityComboBox.addActionListener(granActionListener);
							return;
						}
					}
					if((30001<=m_ResTypeID && 30033>=m_ResTypeID) || (TemplateUtilityExt.checkIfPTN(m_ResourceTypeInfo)) )
					{
						oGranularityModel.setStrGran("NA");
					}
					else
					{
						oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
					}
					oGranularityModel.setType(oStGranularity.getGranType());
					m_granularityComboBox.addItem(oGranularityModel);
					m_granularityComboBox.setEnabled(false);
				}
				else
				{
					if(TemplateUtilityExt.checkIfPTN(m_ResourceTypeInfo) && alGranularity.get(i).getGranType() != 0)
					{
						continue;
					}
					
					oGranularityModel.setValue(oStGranularity.getGranValue());
					oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
					oGranularityModel.setType(oStGranularity.getGranType());
					m_granularityComboBox.addItem(oGranularityModel);
				}
				m_granVec.add(oGranularityModel);
			}
		}
		
		if(null != oGranularityModel2){
			for (int i = 0; i < m_granularityComboBox.getItemCount(); i++) {
				// The loop does not stop at a match, so with duplicate values the last matching
				// item ends up selected.
				if(oGranularityModel2.getValue() == m_granularityComboBox.getItemAt(i).getValue()){
					m_granularityComboBox.setSelectedIndex(i);
				}
			}
		}
		
		m_granularityComboBox.addActionListener(granActionListener);
	}
}

/**
 * Walks the combo items in order and keeps, for each one, the first incoming entry with the same
 * value, so the result follows combo order. If nothing matches, the whole incoming list is
 * returned instead. A null input gives an empty list.
 */
private ArrayList<StGranularity> createCommonGranularityModel(ArrayList<StGranularity> alGranularity) {
	boolean intersectionReq = false;
	ArrayList<StGranularity> alCommonList = new ArrayList<StGranularity>();
	ComboBoxModel<GranularityModel> comboModel = m_granularityComboBox.getModel();
	int size = comboModel.getSize();
	GranularityModel l_SelectedItem;
	
	for (int i = 0; i < size; i++) {
		l_SelectedItem = comboModel.getElementAt(i);
		int value = l_SelectedItem.getValue();
		if(null != alGranularity && !alGranularity.isEmpty()) {
			for ( StGranularity stGranularity  :alGranularity) {
				if(stGranularity.getGranValue() == value){
					intersectionReq = true;
					alCommonList.add(stGranularity);
					break;
				}
			}
		}	
	}
	
	if(!intersectionReq && null != alGranularity){
		alCommonList.addAll(alGranularity);
	}
	return alCommonList;
}

/**
 * Creates a new label and combo on each call and fills the combo from the type's role list.
 * Without a role list, the combo stays empty and selectedRole keeps its old value.
 */
private void populateRoleCombo(ResourceTypeInfo resourceTypeInfo) {
	
	m_roletypeLabel = new JLabel(PerfResourceMgr.getInstance().getResString("ROLE_TYPE_LABEL") +"  ");
	m_roleTypeComboBox = new JComboBox<RoleInfo>();
	if(resourceTypeInfo != null && resourceTypeInfo.getLstRoleInfo()!=null) {
		for (RoleInfo roleInfo : resourceTypeInfo.getLstRoleInfo()) {
			m_roleTypeComboBox.addItem(roleInfo);
		}
		selectedRole = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
	}
}

/**
 * Returns -1 unless the type is 90122 and the role combo exists and has items.
 */
private int getSelectedRoleId(){
	int roleId = -1;
	if((m_ResourceTypeInfo.getResTypeID() == 90122) && (m_roleTypeComboBox != null) && (m_roleTypeComboBox.getItemCount() !=0)){
		RoleInfo roleInfo = ((RoleInfo)m_roleTypeComboBox.getSelectedItem());
		roleId = roleInfo.getRoleId();
	}

	return roleId;
}


/**
 * Same conditions as getSelectedRoleId, but returns the RoleInfo, or null.
 */
private RoleInfo getSelectedRoleInfo(){
	RoleInfo roleInfo = null;
	if((m_ResourceTypeInfo.getResTypeID() == 90122) && (m_roleTypeComboBox != null) && (m_roleTypeComboBox.getItemCount() !=0)){
		roleInfo = ((RoleInfo)m_roleTypeComboBox.getSelectedItem());
	}
	
	return roleInfo;
}

/**
 * Asks the data template controller whether a template exists for the current tree type, with 1 as
 * the second argument and the role id, or -1 without a role. If one exists, it shows a generic or
 * role-named information message. A failed lookup shows the error and unticks the auto-task box.
 */
private void checkIfAutoNeedToBeSupportedForRole(RoleInfo roleInfo) {
	boolean isExist = false;
	try
	{
		int roleId= -1;
		if(roleInfo !=null){
			roleId = roleInfo.getRoleId();
		}
		

		int resTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
		isExist = PerfDataMonitorTemplateMgmtController.getInstance().isExistTemplate(
				resTypeID,1 , roleId);

	}
	catch (PerfException e1)
	{
		DebugTracer.trace(1, this.getClass().getName(), "check template is exist", e1.getMessage());
		CommonUtility.showErrorMsgDlg(e1.getMessage(), -1);
		m_autoCheckBox.setSelected(false);
	}
	
	if(isExist) {
		String msg = "";
		if (roleInfo == null) {
			msg = PerfResourceMgr.getInstance().getResString("AUTO_TEMPLATE_SNE");
		} else {
			msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
					"AUTO_TEMPLATE"), roleInfo.getRoleName());
		}

		CommonUtility.showInformationDlg(msg);
	} 
}

public int getRoleId() {
	return getSelectedRoleId();
}

/**
 * Replaces the indicator panel with a factory create panel for the filtered ids, where null means
 * unfiltered, and the current role. The name, border, struts and Esc binding are applied again
 * because the panel is new. If the factory throws, the error is only traced and indicatorPanel
 * stays emptied.
 */
private void updateIndicatorTable(List<Integer> filteredIndiIdList) {
	
	try {
		indicatorPanel.removeAll();
		m_indicatorTablePanel = PerfTCATemplateFactory.getInstance().getCreatePanel(filteredIndiIdList, getSelectedRoleId());
		m_indicatorTablePanel.setSize(752, 350);
		m_indicatorTablePanel.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateBaseDialog_m_indicatorTablePanel"));
		m_indicatorTablePanel.setBorder(BorderFactory.createEtchedBorder());
		indicatorPanel.add(Box.createHorizontalStrut(10));
		indicatorPanel.add(m_indicatorTablePanel);
		indicatorPanel.add(Box.createHorizontalStrut(10));
		KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
		Action escapeKeyAction = new AbstractAction()
		{
			private static final long serialVersionUID = 2804908076338796140L;

			@Override
			public void actionPerformed(ActionEvent actionEvent)
			{
				cancel_Button_actionPerformed();
			}

		};
		m_indicatorTablePanel.registerKeyboardAction(escapeKeyAction, stroke, 
		JComponent.WHEN_FOCUSED);
		indicatorPanel.revalidate();
		indicatorPanel.repaint();
	} catch (PerfException ex) {
		DebugTracer.trace(ex);
	}
}

/**
 * Reacts only when a different role is chosen: it checks for an existing auto template, records
 * the role, and rebuilds the indicator table for it.
 */
private void addRoleListener(){
	roleListner = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent arg0) {
			RoleInfo currRole  = ((RoleInfo)m_roleTypeComboBox.getSelectedItem());
			if(currRole.equals(selectedRole)) {
				return;
			}
			checkIfAutoNeedToBeSupportedForRole(currRole);
			selectedRole = currRole;
			updateIndicatorTable(null);
		}
	};
	m_roleTypeComboBox.addActionListener(roleListner);
}

/**
 * Detaches the role listener during the programmatic selection, so neither the existence check nor
 * the rebuild runs. An unknown role id leaves the selection unchanged.
 */
private void selectRole(int roleId) {
	if(m_roleTypeComboBox == null){
		return;
	}
	RoleInfo l_SelectedItem = null;
	if(roleListner != null) {
		m_roleTypeComboBox.removeActionListener(roleListner);
	}
	for (int i =0 ;i < m_roleTypeComboBox.getItemCount(); i++) {
		l_SelectedItem = m_roleTypeComboBox.getItemAt(i);
		if(roleId == l_SelectedItem.getRoleId() ) {
			m_roleTypeComboBox.setSelectedIndex(i);
			selectedRole = l_SelectedItem;
			break;
		}
	}

	if(roleListner != null) {
		m_roleTypeComboBox.addActionListener(roleListner);
	}
}

/**
 * Removes the role row and drops all role state; afterwards getSelectedRoleId returns -1 and
 * selectRole does nothing.
 */
private void clearRoleItems(){
	if(rolePanel !=null && autoBoxPanel != null){
		autoBoxPanel.remove(rolePanel);
	}
	rolePanel = null;
	m_roleTypeComboBox = null;
  	m_roletypeLabel = null;
  	roleListner = null;
  	selectedRole = null;
}

/**
 * Has no effect until initTmplNameField has created the check box.
 */
public void enableAutoTask(boolean enable) {
	if(null != m_autoCheckBox){
		m_autoCheckBox.setEnabled(enable);
	}
}

public void disableGranComboBox(){
	m_granularityComboBox.setEnabled(false);
}
	    
}
