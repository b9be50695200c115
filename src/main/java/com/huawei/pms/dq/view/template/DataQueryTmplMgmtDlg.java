/*
 * Edits one data query template in an internal dialog that holds a name field, a table of the
 * template's resources with their resource types, and an indicator settings panel. A caller either
 * sets a template with setSelectedTemplate and then calls loadTemplateDetails, or calls
 * newButtonActionPerformed to start with no template; the Add button then either extends the
 * current template or adopts the template built by a create dialog. Settings panels are cached per
 * template id in templIdDQSettingMap, and saving checks the name, the resource rows and the
 * indicator coverage before passing the template to the data query controller and updating the
 * parent list. A snapshot of the template's resources, taken on load and after each successful
 * apply, is written back on cancel, close or Escape. Edits, deletions and settings callbacks
 * enable OK, and enable Apply only when the user holds both of two operation privileges.
 */
package com.huawei.pms.dq.view.template;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.common.SettingsChangeListener;
import com.huawei.pms.dq.view.profile.MultiIndicatorPanel;
import com.huawei.pms.dq.view.profile.SimpleIndicatorPanel;
import com.huawei.pms.dq.view.query.DataQuerySettingsPanel;
import com.huawei.pms.dq.view.query.IDQTemplateMgmtList;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.listener.IndicatorTreeSelectionListener;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class implements the dialog for update/modification of Data Query Template. It includes a list of the resources that belong to the templates.
 * It also contains buttons to add/delete resources. The indicator and other settings for the templates are also displayed here.The user is given
 * options to save the changes that are made to the template.
 * 
 */
public class DataQueryTmplMgmtDlg extends BaseInternalDialog implements IndicatorTreeSelectionListener, SettingsChangeListener
{

	/**
     * Added for serialization
     */
    private static final long serialVersionUID = -725959776250374435L;

    /**
     * Template being edited. It is null after newButtonActionPerformed until the first Add, which
     * adopts the template returned by the create dialog.
     */
    IDataQueryTemplateInfo templateInfo;

	/**
	 * Backs the resource table. Each row holds the IResourceInfo in column 0 and its ResTypeInfo
	 * in column 1; deleteResourceActionPerformed reads column 0 by position.
	 */
	SortableTableModel resourceListModel;

	/**
	 * Result of the last saveTemplates call made by OK or Apply, exposed to callers through
	 * isTemplateSaved.
	 */
	private boolean bSaveStatusSuccess = false;

	/**
	 * Copy of the template's resource list, refreshed on load and after a successful apply. On
	 * cancel the template's resource config is rebuilt from it, so unapplied additions and
	 * deletions are undone.
	 */
	private ArrayList<IResourceInfo> alResList = new ArrayList<IResourceInfo>(0);

	/**
	 * Empty until a settings panel is shown. updateIndicatorSettingsPanel removes the current time
	 * panel from the name row and replaces it with the settings panel's own.
	 */
	private JPanel timePanel = new JPanel();

	/**
	 * Owning list. It reports view mode, which blocks saving, Delete and Apply here, and it
	 * receives the row of each saved template.
	 */
	private IDQTemplateMgmtList parent;

	private JButton addResource;

	private JPanel buttonsPanel;

	private JButton cancelButton;

	private JButton deleteResource;

	private JLabel fillerLabel;

	private JPanel resourceListPanel;

	private ExtendedTable resourceListTable;

	/**
	 * Fetched last in initComponents, after every widget exists.
	 */
	private transient PerfDataQueryControllerImpl m_dqController;

	private JScrollPane resourceTableScroll;

	private JScrollPane indicatorPanelScroll;

	private JPanel indicatorSettingPanel;

	private JButton okButton;

	private JButton applyButton;

	private JPanel resourceAddDelPanel;

	private JLabel templateNameLabel;

	private JLabel mandatorySign;

	private JPanel templateNamePanel;

	private JTextField templateNameTextField;

	private JPanel topPanel;
	
	/**
	 * Kept in a field so updateTemplateName can detach it while the text is set from code.
	 */
	private transient DocumentListener txtNameChangeListener;

	/**
	 * Templates saved from this dialog, keyed by the id the controller returns. It is only written
	 * when the id is not already present.
	 */
	private HashMap<Integer, IDataQueryTemplateInfo> templIdDQTemplateMap = new HashMap<Integer, IDataQueryTemplateInfo>(0);

	/**
	 * One settings panel per template id. Reloading a template reuses its panel and so keeps
	 * unsaved indicator edits; after a save the entry is moved from the old id to the returned id.
	 */
	private HashMap<Integer, DataQuerySettingsPanel> templIdDQSettingMap = new HashMap<Integer, DataQuerySettingsPanel>(0);

	private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

	/**
	 * Creates new form DataQueryTmplMgmtDlg
	 */
	public DataQueryTmplMgmtDlg(boolean modal, IDQTemplateMgmtList parent)
	{

		// Modality is set before layout. initComponents sizes the dialog from the screen, and that
		// size then becomes the minimum size.
		this.setModal(modal);
		this.parent = parent;
		PMSFrameworkUtil.setParentWindow(this);
		setResizable(true);
		initComponents();
		// The user can enlarge the dialog but can't shrink it below the size computed in
		// initComponents.
		setMinimumSize(this.getSize());
		
		
		// Binds the help key on the root pane to this dialog's help topic.
		HelpManager.getInstance().enableHelpKey(getRootPane(),PerfHelpFileResourceMgr.getInstance().getHelpResource("Create_Template_Mgmt_Help"));
		
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents()
	{

		
		// Get the size of the default screen
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// Sized from the screen size and the current size. Example: a 1920 x 1080 screen and a
		// current size of 0 x 0 give 1770 x 1080.
		int x = screenSize.width - getWidth() - 150;
		int y = screenSize.height - getHeight();
		this.setSize(x, y);
		
		// Order matters: initPanels creates the table model that initButtons passes to the table,
		// initTmplateNamepanel sets the top panel's layout before initTopPanel adds rows to it,
		// and listeners are attached last, once the table and the name field exist.
		initPanels();

		initTempNameField();

		initButtons();

		initDlg();

		initTmplateNamepanel();
		initResourcelistPanel();
		initResourceAddDelPanel();
		initTopPanel();
		initButtonsPanel();	
		initListeners();
		
		// Closing the frame runs the same code as Cancel, so the resource snapshot is restored
		// before the dialog is disposed.
		addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent e) {
            	cancelButtonActionPerformed();
            }
        });
		
		this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
		m_dqController = PerfDataQueryControllerImpl.getInstance();
	}

	/**
	 * Appends the template's current resources to alResList without clearing it first;
	 * updateResourceInfo clears the list before calling this. Nothing is added when no template is
	 * set.
	 */
	private void initResourceList()
	{
		if (this.templateInfo != null)
		{
			List<IResourceInfo> resInfoLst = this.templateInfo.getResourceConfig().getAllResourceInfo();
			for (IResourceInfo resInfo : resInfoLst)
			{
				this.alResList.add(resInfo);
			}
		}
	}

	
	private void initListeners()
	{
		// Name edits, table selection and the Escape key are wired here; the buttons get their
		// listeners in their own init methods.
		initTxtNameChangeListener();
		initaddListSelectionListener();
		initEscKeyListener();
	}

	private void initaddListSelectionListener() 
	{
		// Table selection drives whether the Delete button is enabled.
		this.resourceListTable.getSelectionModel().addListSelectionListener(new ResListSelectionListener());
		
	}

	
	private void initTxtNameChangeListener()
	{
		// Every insert, removal or attribute change in the name text marks the dialog as changed.
		txtNameChangeListener = new DocumentListener()
		{
			public void changedUpdate(DocumentEvent e)
			{
				txtFieldChanged();
			}

			public void removeUpdate(DocumentEvent e)
			{
				txtFieldChanged();
			}

			public void insertUpdate(DocumentEvent e)
			{
				txtFieldChanged();
			}

			void txtFieldChanged()
			{
				// OK is enabled unconditionally; Apply also needs both operation privileges.
				okButton.setEnabled(true);
				applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532)&& PerfModule.getInstance().hasUserOperationPrivilege(32533));
			}
		};

		// updateTemplateName removes and re-adds this listener, so only user typing reaches it.
		templateNameTextField.getDocument().addDocumentListener(txtNameChangeListener);

	}

	private void initButtonsPanel()
	{
		// Column 2 holds a filler label with horizontal weight, which pushes OK in column 3 and
		// Cancel in column 4 to the right end of the row.
		buttonsPanel.setLayout(new GridBagLayout());
		initApplyButton();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		// Each button is placed before its init method sets its text, size and listener; the order
		// of placing and configuring makes no difference to the layout.
		buttonsPanel.add(this.okButton, gridBagConstraints);
		initOkButton();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		buttonsPanel.add(this.cancelButton, gridBagConstraints);
		initCancelButton();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		this.buttonsPanel.add(this.applyButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		this.buttonsPanel.add(this.fillerLabel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(3, 12, 12, 9);
		// The buttons row is row 1 of the content pane, below the top panel in row 0, and
		// stretches across horizontally.
		getContentPane().add(this.buttonsPanel, gridBagConstraints);

	}

	/**
	 * In view mode OK only closes the dialog; otherwise it saves and closes only if saveTemplates
	 * returns true.
	 */
	private void initOkButton()
	{
		this.okButton.setText(PerfResourceMgr.getInstance().getResString("okButton"));
		this.okButton.setName("DataQueryTemplateMgmt_Ok_Button");
		this.okButton.setPreferredSize(new Dimension(80, 20));
		this.okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				okButtonActionPerformed();
			}
		});

	}

	private void initApplyButton()
	{
		this.applyButton.setText(PerfResourceMgr.getInstance().getResString("TEMPLATE_MAG_APPLY"));
		this.applyButton.setName("DataQueryTemplateMgmt_Apply_Button");
		this.applyButton.setMnemonic('P');
		// Apply starts enabled only when both operation privileges are held; later toggles check
		// the same pair again.
		this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
		this.applyButton.setPreferredSize(new Dimension(80, 20));
		this.applyButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				applyButtonActionPerformed();
			}
		});

	}

	private void initCancelButton()
	{
		this.cancelButton.setText(PerfResourceMgr.getInstance().getResString("cancelButton"));
		this.cancelButton.setName("DataQueryTemplateMgmt_Apply_Button");
		this.cancelButton.setPreferredSize(new Dimension(80, 20));
		// Cancel restores the resource snapshot and then disposes the dialog.
		this.cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cancelButtonActionPerformed();
			}
		});
	}

	/**
     * Lays out the resource list with its add/delete buttons and the indicator settings in the top panel.
	 */
	private void initTopPanel()
	{
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		// The add/delete button row sits in row 1 of the resource panel, below the table, which
		// has its default cell.
		this.resourceListPanel.add(this.resourceAddDelPanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.insets = new Insets(3, 3, 0, 3);
		// Rows of the top panel: 0 the name panel, 1 the resource list, 2 the indicator settings.
		// Rows 1 and 2 share extra height equally.
		this.topPanel.add(this.resourceListPanel, gridBagConstraints);

		this.indicatorSettingPanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("INDI_SETTING")));
		this.indicatorSettingPanel.setLayout(new GridBagLayout());
		this.indicatorSettingPanel.setPreferredSize(new Dimension(400, 260));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		this.topPanel.add(this.indicatorSettingPanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		// The scroll pane fills the indicator area only until updateIndicatorSettingsPanel or
		// newButtonActionPerformed call removeAll on it.
		this.indicatorSettingPanel.add(this.indicatorPanelScroll, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.insets = new Insets(12, 12, 0, 12);
		// The top panel takes all extra space of the content pane in both directions.
		getContentPane().add(this.topPanel, gridBagConstraints);

	}

	private void initResourceAddDelPanel()
	{
		// Add starts disabled in initButtons; newButtonActionPerformed and
		// editButtonActionPerformed enable it, viewButtonActionPerformed disables it again.
		this.addResource.setText(PerfResourceMgr.getInstance().getResString("ADD"));
		this.addResource.setName("DataQueryTemplateMgmt_Add_Resource_Button");
		this.addResource.setMnemonic('A');
		this.addResource.setPreferredSize(new Dimension(80, 20));
		this.addResource.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{

				addResourceActionPerformed();
			}
		});

		this.resourceAddDelPanel.add(this.addResource);

		this.deleteResource.setText(PerfResourceMgr.getInstance().getResString("TEMP_DELETE"));
		this.deleteResource.setName("DataQueryTemplateMgmt_Delete_Resource_Button");
		this.deleteResource.setMnemonic('E');
		// Delete stays disabled until the table listener sees a selection outside view mode.
		this.deleteResource.setEnabled(false);
		this.deleteResource.setPreferredSize(new Dimension(80, 20));
		this.deleteResource.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				deleteResourceActionPerformed(evt);

			}
		});
		this.resourceAddDelPanel.add(this.deleteResource);

	}

	private void initResourcelistPanel()
	{
		this.resourceListPanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("RESOURCE_DETAILS")));
		this.resourceListPanel.setLayout(new GridBagLayout());
		// Column order, name then type, matches the Object arrays passed to addRow elsewhere in
		// this class.
		this.resourceListModel.addColumn(PerfResourceMgr.getInstance().getResString("RES_NAME_COL"));
		this.resourceListModel.addColumn(PerfResourceMgr.getInstance().getResString("RES_TYPE_COL"));
		// Several ranges may be selected, so one Delete can remove many resources.
		this.resourceListTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.resourceTableScroll.setViewportView(this.resourceListTable);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
		this.resourceListPanel.add(this.resourceTableScroll, gridBagConstraints);
		// Right alignment puts the Add and Delete buttons under the right edge of the table.
		this.resourceAddDelPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	}

	/**
	 * Keeps the Delete button in step with the table selection.
	 */
	class ResListSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			// Events sent while the selection is still adjusting are skipped, so the state is
			// worked out once per user gesture.
			if (!e.getValueIsAdjusting())
			{
				int iSelRowCount = DataQueryTmplMgmtDlg.this.resourceListTable.getSelectedRowCount();
				// Delete is enabled only with at least one row and one selected row and only
				// outside view mode; with a selection in view mode the button keeps whatever state
				// it had.
				int iRowCount = DataQueryTmplMgmtDlg.this.resourceListTable.getActualRowCount();
				if (iRowCount > 0 && iSelRowCount > 0)
				{
					if (!DataQueryTmplMgmtDlg.this.parent.isViewMode())
					{
						DataQueryTmplMgmtDlg.this.deleteResource.setEnabled(true);
					}				
				}
				else
				{
				 	// An empty table or an empty selection always disables Delete.
				 	DataQueryTmplMgmtDlg.this.deleteResource.setEnabled(false);
				}
			}

		}

	}

	private void initTmplateNamepanel()
	{
		// The top panel gets its layout here, because initTopPanel runs later and adds rows to it.
		this.topPanel.setLayout(new GridBagLayout());

		this.templateNamePanel.setLayout(new GridBagLayout());

		this.templateNameLabel.setText(PerfResourceMgr.getInstance().getResString("TMPL_NAME_COL"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		this.templateNamePanel.add(this.templateNameLabel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		// The text field takes the row's extra width; the label and the red asterisk keep their
		// preferred size.
		this.templateNamePanel.add(this.templateNameTextField, gridBagConstraints);

		this.mandatorySign.setText("*");
		this.mandatorySign.setForeground(Color.RED);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		// The asterisk marks the name as required; saveTemplates rejects a blank name when no
		// template is set.
		this.templateNamePanel.add(this.mandatorySign, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		// The name panel fills row 0 of the top panel horizontally.
		this.topPanel.add(this.templateNamePanel, gridBagConstraints);

	}

	private void initDlg()
	{

		// Closing disposes the dialog; the frame listener added in initComponents restores the
		// resource snapshot first.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(PerfResourceMgr.getInstance().getResString("TMPL_MGMT"));
		getContentPane().setLayout(new GridBagLayout());

	}

	private void initButtons()
	{
		this.resourceListPanel = new JPanel();
		this.resourceTableScroll = new JScrollPane();

		this.indicatorPanelScroll = new JScrollPane();
		// The table is built on the model created in initPanels, so initPanels must run first.
		this.resourceListTable = new ExtendedTable(this.resourceListModel);
		this.resourceAddDelPanel = new JPanel();
		this.addResource = new JButton();
		this.deleteResource = new JButton();
		this.indicatorSettingPanel = new JPanel();
		this.buttonsPanel = new JPanel();
		this.okButton = new JButton();
		this.applyButton = new JButton();
		this.cancelButton = new JButton();
		this.fillerLabel = new JLabel();

		// Start state: Add and Apply disabled and OK enabled, until a template is loaded or a new
		// one is started.
		this.addResource.setEnabled(false);
		this.okButton.setEnabled(true);
		this.applyButton.setEnabled(false);

	}

	private void initPanels()
	{

		this.topPanel = new JPanel();
		this.resourceListModel = new SortableTableModel();
		this.templateNamePanel = new JPanel();
		this.templateNameLabel = new JLabel();
		this.mandatorySign = new JLabel();
	}

	private void initTempNameField()
	{

		// The name field comes from a shared helper rather than being built here.
		this.templateNameTextField = PerfCommonUtil.getTemplateNameTextField();
		// Pressing Enter in the name field marks the dialog as changed in the same way as typing.
		this.templateNameTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				okButton.setEnabled(true);
				applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
			}
		});

	}

	/**
	 * Detaching the listener around setText keeps a name set from code from enabling OK and Apply
	 * as if the user had typed it.
	 */
	private void updateTemplateName(String strTxt)
	{
		templateNameTextField.getDocument().removeDocumentListener(txtNameChangeListener);
		templateNameTextField.setText(strTxt);
		templateNameTextField.getDocument().addDocumentListener(txtNameChangeListener);
	}

	public void loadTemplateDetails()
	{
		// With no template set nothing is loaded, and the dialog keeps its current contents.
		if (null == this.templateInfo)
		{
			return;
		}
		// initialize the Resource Details List
		this.updateResourceInfo(false);

		this.updateTemplateName(this.templateInfo.getTemplateName());
		
		// Focus goes to the name and all of its text is selected, so typing replaces the loaded
		// name.
		this.templateNameTextField.requestFocus();
		this.templateNameTextField.selectAll();	

		
		Set<ResTypeInfo> oDQResTypeInfoList = null;

		oDQResTypeInfoList = this.templateInfo.getResourcesByResType().keySet();
		// The table is emptied through its data vector and then rebuilt type by type, so rows of
		// one resource type stay together.
		this.resourceListModel.getDataVector().clear();
		for (ResTypeInfo resTypeInfo : oDQResTypeInfoList)
		{
			List<IResourceInfo> resInfoLst = this.templateInfo.getResourceConfig().getResourceInfoByResType(resTypeInfo);
			for (IResourceInfo resInfo : resInfoLst)
			{
				this.resourceListModel.addRow(new Object[] { resInfo, resTypeInfo });
			}
		}

		// A cached panel keeps indicator edits not yet saved for this template; without one, a
		// panel is built from the stored indicator config.
		DataQuerySettingsPanel dqSettingPanel = templIdDQSettingMap.get(this.templateInfo.getTemplateId());
		if (null != dqSettingPanel)
		{
			this.updateIndicatorSettingsPanel(dqSettingPanel);
		}
		else
		{
			this.updateSettingsPanel(this.templateInfo);
		}
	}

	/**
	 * Turns the template's indicator config into the arguments DataQuerySettingsPanel takes: the
	 * resource type ids and, per id, the indicators with their selected flags. Example: types 10
	 * and 20, with type 10 holding indicator A selected and B not, give ids {10, 20} and the map
	 * {10: [A true, B false], 20: [...]}.
	 */
	private void updateSettingsPanel(IDataQueryTemplateInfo dqTmplInfo)
	{
		IIndicatorConfig dqIndiConfig = dqTmplInfo.getIndicatorConfig();
		// LinkedHashSet keeps the order of the config's types and collapses repeated ids.
		Set<Integer> resIdList = new LinkedHashSet<Integer>(0);
		Set<ResTypeInfo> resTypeLst = dqIndiConfig.getResTypeLstOfIndicators();

		for (ResTypeInfo resTypeInfo : resTypeLst)
		{
			resIdList.add(resTypeInfo.getResourceTypeId());
		}

		HashMap<Integer, List<TemplateIndicatorInfo>> selectedInds = new HashMap<Integer, List<TemplateIndicatorInfo>>(0);
		List<IndicatorConditionInfo> indiInfoLst = null;
		TemplateIndicatorInfo tmplIndiInfo = null;
		List<TemplateIndicatorInfo> tmplIndiInfoLst = null;

		for (ResTypeInfo resTypeInfo : resTypeLst)
		{
			indiInfoLst = dqIndiConfig.getIndicatorConditionInfo(resTypeInfo);
			tmplIndiInfoLst = new ArrayList<TemplateIndicatorInfo>(0);
			for (IndicatorConditionInfo indiInfo : indiInfoLst)
			{
				tmplIndiInfo = new TemplateIndicatorInfo();
				tmplIndiInfo.setIndicatorInfo(indiInfo.getIndicator());
				tmplIndiInfo.setSelected(indiInfo.isSelected());
				tmplIndiInfoLst.add(tmplIndiInfo);
			}
			selectedInds.put(resTypeInfo.getResourceTypeId(), tmplIndiInfoLst);
		}

		// The panel is read-only when the parent is in view mode; granularity and custom settings
		// come from the stored template.
		DataQuerySettingsPanel dqSettingPanel = new DataQuerySettingsPanel(resIdList, selectedInds, dqTmplInfo.getCustomSettings().getGranularity(), dqTmplInfo
				.getCustomSettings(), this.parent.isViewMode(), false);
		// Registration sends granularity, indicator and time changes back to this dialog, which
		// then enables OK and Apply.
		dqSettingPanel.registerForSettingsChange(this);
		// Cached before it is shown, so the next loadTemplateDetails for this id reuses it.
		this.templIdDQSettingMap.put(dqTmplInfo.getTemplateId(), dqSettingPanel);

		this.updateIndicatorSettingsPanel(dqSettingPanel);

	}

	public void updateIndicatorSettingsPanel(DataQuerySettingsPanel dqSettingsPanel)
	{
		// The indicator area holds only one settings panel at a time; removeAll drops the previous
		// one.
		this.indicatorSettingPanel.removeAll();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		this.indicatorSettingPanel.add(dqSettingsPanel, gridBagConstraints);
		this.indicatorSettingPanel.updateUI();

		// The previous time panel is removed before the new one is added, so the name row never
		// shows two time panels.
		templateNamePanel.remove(this.timePanel);
		this.timePanel = dqSettingsPanel.getTimesPanel();
		gridBagConstraints = new GridBagConstraints();
		// The time panel keeps its preferred size and sits to the right of the asterisk.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		this.templateNamePanel.add(this.timePanel, gridBagConstraints);
	}

	/**
	 * Tree selection changes need no action in this dialog.
	 */
	public void notifyTreeSelectionChange()
	{}

	/**
	 * Starts a new template. templateInfo becomes null, so the next Add adopts the template from
	 * the create dialog; the table and indicator area are emptied and Apply stays off until
	 * something changes.
	 */
	public void newButtonActionPerformed()
	{
		this.okButton.setEnabled(true);
		this.applyButton.setEnabled(false);
		this.addResource.setEnabled(true);
		this.templateInfo = null;
		this.resourceListModel.setNumRows(0);
		this.templateNameTextField.setEditable(true);
		this.indicatorSettingPanel.removeAll();
		this.indicatorSettingPanel.updateUI();
		// The name is set without firing the change listener; getNewTemplateName returns an empty
		// string here.
		this.updateTemplateName(getNewTemplateName());

		this.templateNameTextField.requestFocus();
		this.templateNameTextField.selectAll();
	}

	/**
	 * Returns true when the template was saved or nothing needed saving, and false after showing a
	 * message. Three cases: a template with id <= 0 is created, an existing template outside view
	 * mode is modified, and with no template only the name and the row count are checked and
	 * nothing is saved.
	 */
	public boolean saveTemplates()
	{
		// An id of zero or less marks a template that the controller has not stored yet, so it is
		// created, not modified.
		if (null != this.templateInfo && this.templateInfo.getTemplateId() <= 0)
		{
			try
			{
				boolean retVal = validateAndSaveTemplates(false);
				if (!retVal)
				{
					return false;
				}
			}
			catch (PerfException e)
			{
				// A PerfException from name validation or from the controller is shown as an error
				// and counts as a failed save.
				PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
				DebugTracer.trace(e);
				return false;
			}
		}
		else if (null != this.templateInfo && !parent.isViewMode())
		{
			try
			{
				boolean retVal = validateAndSaveTemplates(true);
				if (!retVal)
				{
					return false;
				}
			}
			catch (PerfException e)
			{
				PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
				DebugTracer.trace(e);
				return false;
			}
		}
		else if(null == this.templateInfo )
		{
			String templateName = templateNameTextField.getText().trim();
			// The name is trimmed first, so a name of only spaces counts as missing and focus
			// returns to the field.
			if (templateName.length() == 0)
			{
				PerfCommonUtil.showErrorMsgDlg(this, m_oResMgr.getResString("DQ_NO_TEMPLATE_NAME_PROVIDED"));
				templateNameTextField.requestFocus();
				return false;
			}
			if (this.resourceListModel.getRowCount() == 0)
			{
				PerfCommonUtil.showWarningMsgDlg(this, m_oResMgr.getResString("DQ_NO_RES_SELECT_FOR_TMPL") + " " + templateName);
				return false;
			}
		}
		
		// A template whose resource config is empty fails even when the save above succeeded.
		if (this.templateInfo != null && this.templateInfo.getResourceConfig().getAllResourceInfo().isEmpty())
		{
			PerfCommonUtil.showWarningMsgDlg(this, m_oResMgr.getResString("DQ_NO_RES_SELECT_FOR_TMPL") + " " + this.templateInfo.getTemplateName());
			return false;
		}

		return true;
	}

	/**
	 * Needs a non-null templateInfo and a settings panel cached under its id. isModify chooses
	 * between modifying and creating in the controller.
	 */
	private boolean validateAndSaveTemplates(boolean isModify) throws PerfException
	{

		DataQuerySettingsPanel dqSettingPanel = null;
		TemplateKey tmplKey = null;
		String strTmplname = templateNameTextField.getText().trim();
		dqSettingPanel = templIdDQSettingMap.get(templateInfo.getTemplateId());

		PerfDataValidator.validateName(strTmplname);

		// The name and custom settings are written to the template before the row check, so they
		// stay on the template even if this returns false.
		this.templateInfo.setTemplateName(strTmplname);
		this.templateInfo.setCustomSettings(dqSettingPanel.getCustomSettings());

		if (resourceListModel.getRowCount() == 0)
		{
			PerfCommonUtil.showWarningMsgDlg(this, m_oResMgr.getResString("DQ_NO_RES_SELECT_FOR_TMPL") + " " + strTmplname);
			return false;
		}

		// Rule: the number of resource types in the indicator config must be nonzero and equal the
		// number of the template's resource types that are not styles 5 or 7. Example: resources
		// of styles 1, 3 and 5 count as 2, so the indicator config must hold exactly 2 types.
		int iResTypeForIndi = dqSettingPanel.getIndicatorConfig().getResTypeLstOfIndicators().size();
		int iResTypeForRes = 0;

		Map<ResTypeInfo, List<IResourceInfo>> resMap = this.templateInfo.getResourceConfig().getResourcesByResType();
		Set<Map.Entry<ResTypeInfo, List<IResourceInfo>>> entrySet = resMap.entrySet();
		for (Iterator<Map.Entry<ResTypeInfo, List<IResourceInfo>>> itra = entrySet.iterator(); itra.hasNext();)
		{
			Entry<ResTypeInfo, List<IResourceInfo>> entry = itra.next();

			// count resource types other than styles 5 and 7
			ResTypeInfo res = entry.getKey();
			if (res.getResStyle() != 5 && res.getResStyle() != 7)
				iResTypeForRes++;
		}

		if (iResTypeForIndi != 0 && iResTypeForIndi == iResTypeForRes)
		{

			// The old id is kept so the cached panel can be moved to the id the controller
			// returns, which may differ.
			int prevTemplateKey = this.templateInfo.getTemplateId();

            // The indicator config is copied into the template only once the coverage check has
            // passed.
            this.templateInfo.setIndicatorConfig(dqSettingPanel.getIndicatorConfig());

			tmplKey = m_dqController.templateInfoCreateModify(this.templateInfo, isModify);

			this.templIdDQSettingMap.remove(prevTemplateKey);
			// Later lookups by the template's new id find the same panel that was being edited.
			this.templIdDQSettingMap.put(tmplKey.getTemplateId(), dqSettingPanel);

			IDataQueryTemplateInfo tmpInfo = templIdDQTemplateMap.get(tmplKey.getTemplateId());

			// The returned id is stored on the template, so a later save takes the modify branch
			// of saveTemplates.
			this.templateInfo.setTemplateId(tmplKey.getTemplateId());
			this.parent.addOrUpdateRow(tmplKey.getTemplateId(), strTmplname, 2, isModify);
			// An id already present in the map keeps its first template object.
			if (null == tmpInfo)
			{
				this.templIdDQTemplateMap.put(tmplKey.getTemplateId(), this.templateInfo);
			}
		}
		else
		{
			// Shown when no indicators are chosen or the indicator types don't match the resource
			// types.
			PerfCommonUtil.showErrorMsgDlg(this, m_oResMgr.getResString("DQ_NO_INDI_SELECT_FOR_RES") + " " + strTmplname);
			return false;
		}
		return true;
	}

	private void applyButtonActionPerformed()
	{
		// Apply saves but keeps the dialog open.
		bSaveStatusSuccess = this.saveTemplates();
		if (bSaveStatusSuccess)
		{
			// On success the snapshot is refreshed, so a later cancel returns to the applied
			// state, and Apply stays off until the next change.
			this.updateResourceInfo(false);
			this.applyButton.setEnabled(false);
		}
	}

	private void okButtonActionPerformed()
	{
		// In view mode nothing is saved; the dialog just closes.
		if (parent.isViewMode())
		{
			this.dispose();
		}
		else
		{
			bSaveStatusSuccess = this.saveTemplates();
			if (bSaveStatusSuccess)
			{
				this.dispose();
			}
		}

	}

	/**
	 * false takes a fresh snapshot of the template's resources; true writes the snapshot back into
	 * the template's resource config. Restoring does nothing when no template is set.
	 */
	private void updateResourceInfo(boolean blnCancel)
	{
		if (!blnCancel)
		{
			this.alResList.clear();
			this.initResourceList();
		}
		else
		{
			if (null != this.templateInfo)
			{
				// The config is emptied first, so resources added since the snapshot are dropped
				// and deleted ones return.
				this.templateInfo.getResourceConfig().removeAllResource();
				for (IResourceInfo resInfo : this.alResList)
				{
					this.templateInfo.getResourceConfig().addResource(resInfo);
				}
			}
		}
	}

	/**
	 * True only if the last OK or Apply saved, or saveTemplates found nothing to save.
	 */
	public boolean isTemplateSaved()
	{
		return bSaveStatusSuccess;
	}

	public IDataQueryTemplateInfo getSelectedTemplate()
	{
		return this.templateInfo;
	}

	/**
	 * Only stores the template; loadTemplateDetails must be called to show it.
	 */
	public void setSelectedTemplate(IDataQueryTemplateInfo templateInfo)
	{
		this.templateInfo = templateInfo;
	}

	/**
	 * Returns an empty name, so a new template starts with a blank name field.
	 */
	public String getNewTemplateName()
	{
		return "";
	}

	private void cancelButtonActionPerformed()
	{
		// The snapshot is restored before dispose, while templateInfo is still set.
		this.updateResourceInfo(true);
		this.dispose();
	}

	/**
	 * Builds the dialog that picks resources; protected so a subclass can return a different one.
	 */
	protected DataQueryTmplCreateDlg getCreateDlg()
	{
		return new DataQueryTmplCreateDlg(true,2);
	}
	
	/**
	 * Adds resources picked in a create dialog. The result is read after setVisible returns, and
	 * the dialog's template is used only when its OK was clicked.
	 */
	protected void addResourceActionPerformed()
	{
		DataQueryTmplCreateDlg oQueryTemplateCreateDialog = this.getCreateDlg();
		oQueryTemplateCreateDialog.setApplyEnabled(false);
		oQueryTemplateCreateDialog.performQuery();
		oQueryTemplateCreateDialog.setVisible(true);
		
		// Focus moves back to this dialog's default component. When the dialog has no focus
		// traversal policy the method returns here, before the result is read.
		FocusTraversalPolicy focusTraversalPolicy = getFocusTraversalPolicy();
		if (focusTraversalPolicy == null) 
		{
			DebugTracer.trace("the focusTraversalPolicy is null.");
			return;
		}
		Component defaultComponent = focusTraversalPolicy.getDefaultComponent(getContentPane());
		if (defaultComponent != null) 
		{
			defaultComponent.requestFocusInWindow();
		} 
		
		if (oQueryTemplateCreateDialog.isOkClicked())
		{
			IDataQueryTemplateInfo tempInfo = oQueryTemplateCreateDialog.getDataQueryTemplateInfo();
			Set<ResTypeInfo> oDQResTypeInfoList = (tempInfo.getResourcesByResType()).keySet();
			// Type ids for the settings panel leave out styles 5 and 7, so those types get no
			// indicator tab.
			Set<Integer> resTypeIdList = getResTypeIdList(oDQResTypeInfoList);

			List<IResourceInfo> resInfoLst = null;
			DataQuerySettingsPanel resPanel = null;

			// With a template already set, only types without a tab get new tabs, and only
			// resources not yet in the table are added to the template and the table.
			if (null != this.templateInfo)
			{
				resPanel = this.templIdDQSettingMap.get(this.templateInfo.getTemplateId());
				tempInfo.setTemplateId(this.templateInfo.getTemplateId());
				JTabbedPane indiPane = resPanel.getIndicatorsTabPane();
				Set<Integer> resTypeSet = resPanel.getCurrentResTypeIds();
				Set<ResTypeInfo> oResTypesToAdd = new LinkedHashSet<ResTypeInfo>(0);
				for (ResTypeInfo resTypeInfo : oDQResTypeInfoList)
				{
					// A type gets a tab only if its id isn't among the panel's current types and
					// its style is neither 5 nor 7; the same type is added once because the set
					// collapses repeats.
					if (!resTypeSet.contains(resTypeInfo.getResourceTypeId()) && resTypeInfo.getResStyle() != 5 && resTypeInfo.getResStyle() != 7)
					{
						oResTypesToAdd.add(resTypeInfo);
					}
					resInfoLst = tempInfo.getResourceConfig().getResourceInfoByResType(resTypeInfo);
					for (IResourceInfo resInfo : resInfoLst)
					{
						// Equality is checked against every cell in the table, so a resource
						// picked twice appears once.
						if (!checkResourceInModel(this.resourceListModel, resInfo))
						{
							this.templateInfo.getResourceConfig().addResource(resInfo);
							this.resourceListModel.addRow(new Object[] { resInfo, resTypeInfo });
						}
					}
				}
				JComponent newResPanel = null;
				try
				{
					// A SimpleIndicatorPanel contributes only its tree panel as the tab; other
					// panels are added whole. Types that yield no panel get no tab.
					for (ResTypeInfo oResTypeInfo : oResTypesToAdd)
					{
						newResPanel = getIndicatorPanelForResType(oResTypeInfo.getResourceTypeId());
						if (null != newResPanel)
						{
							if (newResPanel instanceof SimpleIndicatorPanel)
							{
								indiPane.addTab(oResTypeInfo.getResourceTypeName(), ((SimpleIndicatorPanel) newResPanel).getTreePanel());
							}
							else
							{
								indiPane.addTab(oResTypeInfo.getResourceTypeName(), newResPanel);
							}
						}
					}
					indiPane.updateUI();
					resPanel.updateUI();

				}
				catch (PerfException e)
				{
					// If building a tab fails, the error is shown but the resources already added
					// stay in the table and the template.
					PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
					DebugTracer.trace(e);
				}
			}
			else
			{
				// With no template yet, the created template is adopted after resources already in
				// the table are removed from its per-type lists.
				ArrayList<IResourceInfo> alRepResInfo = new ArrayList<IResourceInfo>();
				for (ResTypeInfo resTypeInfo : oDQResTypeInfoList)
				{
					alRepResInfo.clear();

					// resources already in the table are dropped from the new template
					resInfoLst = tempInfo.getResourceConfig().getResourceInfoByResType(resTypeInfo);
					for (IResourceInfo resInfo : resInfoLst)
					{
						if (!checkResourceInModel(resourceListModel, resInfo))
						{
							resourceListModel.addRow(new Object[] { resInfo, resTypeInfo });
						}
						else
						{
							alRepResInfo.add(resInfo);
						}
					}
					for (IResourceInfo iResourceInfo : alRepResInfo)
					{
						// Removal waits until the scan is done, so resInfoLst isn't changed while
						// the loop walks it.
						resInfoLst.remove(iResourceInfo);
					}
				}

				// A fresh, editable panel with no preselected indicators supplies the custom
				// settings and indicator config of the adopted template.
				resPanel = getQuerySettingPanel(resTypeIdList);
				tempInfo.setCustomSettings(resPanel.getCustomSettings());
				tempInfo.setIndicatorConfig(resPanel.getIndicatorConfig());
				resPanel.registerForSettingsChange(this);
				// The panel is cached under the created template's id; validateAndSaveTemplates
				// moves it to the id the controller returns on save.
				this.templIdDQSettingMap.put(tempInfo.getTemplateId(), resPanel);
				this.updateIndicatorSettingsPanel(resPanel);
				this.templateInfo = tempInfo;
			}
		}		
		// Any Add marks the dialog as changed, even when the create dialog was cancelled.
		this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
		this.okButton.setEnabled(true);
		// The create dialog is released after its result has been read.
		oQueryTemplateCreateDialog.setToNull();
	}
	
	protected DataQuerySettingsPanel getQuerySettingPanel(Set<Integer> resTypeIdList)
	{
		// Only the type ids are given, so the panel starts with no chosen indicators and no custom
		// settings or granularity, and is editable.
		return new DataQuerySettingsPanel(resTypeIdList, null, null, null, false,false);
	}
	
	/**
	 * Scans every cell of every row vector for an IResourceInfo equal to newRes by equals. Returns
	 * true at the first match and false for an empty table.
	 */
	private boolean checkResourceInModel(SortableTableModel resourceListModel, IResourceInfo newRes)
	{
		Vector<?> data = resourceListModel.getDataVector();
		if (data != null)
		{
			for (Object mainObj : data)
			{
				if (mainObj instanceof Vector)
				{
					for (Object obj : (Vector<?>) mainObj)
					{
						if (obj instanceof IResourceInfo)
						{
							IResourceInfo res = (IResourceInfo) obj;
							if (res.equals(newRes)) { return true; }
						}
					}
				}
			}
		}
		return false;
	}

	private Set<Integer> getResTypeIdList(Set<ResTypeInfo> resTypeInfoList)
	{
		// Ids keep the set's order and repeats collapse. Example: types with styles 1, 5 and 8
		// give the ids of the first and last only.
		Set<Integer> l_ResTypeLIst = new LinkedHashSet<Integer>(0);
		for (ResTypeInfo resTypeInfo : resTypeInfoList)
		{
			if (resTypeInfo.getResStyle() != 5 && resTypeInfo.getResStyle() != 7)
				l_ResTypeLIst.add(resTypeInfo.getResourceTypeId());
		}
		return l_ResTypeLIst;
	}

	/**
	 * Needs a template and its cached settings panel. Selected resources are removed from the
	 * template by logic id, then tabs whose type no longer has resources are removed, then the
	 * rows themselves.
	 */
	private void deleteResourceActionPerformed(java.awt.event.ActionEvent evt)
	{
		this.resourceListTable.updateUI();
		int[] iSelResForDel = this.resourceListTable.getSelectedRows();
		IResourceInfo selResInfo = null;
		List<IResourceInfo> resInfoLst = null;
		 
		for (int selRow : iSelResForDel)
		{
			// Column 0 of the model row holds the resource; the selected row index is used as
			// given to read the data vector.
			selResInfo = (IResourceInfo) ((Vector) this.resourceListModel.getDataVector().get(selRow)).get(0);
			resInfoLst = this.templateInfo.getResourceConfig().getAllResourceInfo();
			for (IResourceInfo resInfo : resInfoLst)
			{
				// Matching is by logic id, so every resource in the template that shares the
				// selected row's logic id is removed.
				if (resInfo.getLogicId() == selResInfo.getLogicId())
				{
					this.templateInfo.getResourceConfig().removeResource(resInfo);
				}
			}
		}

		Set<ResTypeInfo> resTypeInfoLst = this.templateInfo.getResourceConfig().getResourcesByResType().keySet();
		JTabbedPane indiPane = this.templIdDQSettingMap.get(this.templateInfo.getTemplateId()).getIndicatorsTabPane();
		int iTabCount = indiPane.getTabCount();
		int resType = 0;
		boolean resTypeFound = false;
		List<Integer> delTabList = new ArrayList<Integer>(0);
		for (int tab = 0; tab < iTabCount; tab++)
		{
			// A tab's type comes from getResourceTypeIDValue on a MultiIndicatorPanel, and from
			// getResType on any other tab, which is cast to SimpleIndicatorPanel.
			if (indiPane.getComponent(tab) instanceof MultiIndicatorPanel)
			{
				MultiIndicatorPanel multiPanel = (MultiIndicatorPanel) indiPane.getComponent(tab);
				resType = multiPanel.getResourceTypeIDValue();
			}
			else
			{
				resType = ((SimpleIndicatorPanel) indiPane.getComponent(tab)).getResType();
			}
			resTypeFound = false;
			for (ResTypeInfo resTypeInfo : resTypeInfoLst)
			{
				if (resType == resTypeInfo.getResourceTypeId())
				{
					resTypeFound = true;
					break;
				}
			}
			// A tab is marked for removal only when no resource type left in the template matches
			// it.
			if (!resTypeFound)
			{
				delTabList.add(tab);
			}
		}
		int delTabCount = delTabList.size();
		// Tabs are removed from the highest index down so earlier indices stay valid. Example:
		// tabs 1 and 3 marked: removing 3 then 1 is right, while removing 1 first would shift the
		// old tab 3 to index 2.
		ListIterator<Integer> delInstItr = delTabList.listIterator(delTabCount);
		while (delInstItr.hasPrevious())
		{
             indiPane.remove(delInstItr.previous().intValue());
		}
		indiPane.updateUI();
		SortableTableModel resModel = (SortableTableModel) this.resourceListTable.getModel();
		// The rows are removed by the same indices that were read above.
		resModel.removeSelectedRows(iSelResForDel);
		// Selecting row 0 fires the selection listener, which enables Delete again only if rows
		// remain.
		this.resourceListTable.getSelectionModel().setSelectionInterval(0, 0);
		this.resourceListTable.updateUI();
		this.okButton.setEnabled(true);
		this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));

	}

	/**
     * Builds the indicator panel for the given resource type.
	 * 
     * @throws PerfException
     *             Perf Exception occurred
	 */
	protected JComponent getIndicatorPanelForResType(int resTypeId) throws PerfException
	{
		// Builds the tab for one resource type from its style: styles 1, 2, 3, 6 and 8 give a
		// SimpleIndicatorPanel over the type's indicator model, styles 4, 5 and 7 a
		// MultiIndicatorPanel with one tab per sub type, and any other style returns null, which
		// callers skip.
		JComponent component = null;
		DataTemplateResModel oDataTemplateResModel = null;

		ResourceTypeInfo oResourcesTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);

		int iResStyle = oResourcesTypeInfo.getResStyleType();

		switch (iResStyle)
		{
			case 1: // Fall down on purpose
			case 2: // Fall down on purpose
			case 3: // Fall down on purpose
			case 6: // Fall down on purpose
			case 8:
				// get the datamodel
				oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(oResourcesTypeInfo.getResTypeID(), resTypeId);
				List<TemplateIndicatorInfo> lTemplateIndicatorInfoList = PerfCommonController.getInstance().getProfileSettingsIndiListByResId(
						BasePerfModule.getUserId(), 0, resTypeId);

				for (TemplateIndicatorInfo tempInfo : oDataTemplateResModel.getIndicatorGrpLst())
				{
					for (TemplateIndicatorInfo selTmpl : lTemplateIndicatorInfoList)
					{
						// The inner loop stops at the first match, so each indicator is marked
						// once.
						if (selTmpl.getIndicatorInfo().getIndiID() == tempInfo.getIndicatorInfo().getIndiID())
						{
							((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
							break;
						}
					}
				}
				SimpleIndicatorPanel oSimpleTabPanel = new SimpleIndicatorPanel(oDataTemplateResModel);
				// The panel reports tree selection changes back to this dialog.
				oSimpleTabPanel.registerListener(this);
				component = oSimpleTabPanel;
				break;
			case 4: // Fall down on purpose
			case 5: // Fall down on purpose
			case 7:
				// Loop through the sub types of the resource type
				ResSubTypeInfo oResSubTypeInfo = null;
				ResSubTypeInfo oQoSResSubTypeInfo = null;
				MultiIndicatorPanel oMultiIndiTabbedPane = new MultiIndicatorPanel();
				oMultiIndiTabbedPane.setResourceTypeID(resTypeId);
				MultiIndicatorPanel oQoSTabbedPane = null;

				// A type with no sub types leaves component null, so no tab is added for it.
				int resListSize = oResourcesTypeInfo.getResSubTypeInfoList().size();
				for (int i = 0; i < resListSize; i++)
				{
					oResSubTypeInfo = oResourcesTypeInfo.getResSubTypeInfoList().get(i);
					// A sub type with QoS sub members gets its own nested MultiIndicatorPanel
					// holding one tab per child, added under the sub type's name.
					if (CommonUtility.hasQosSubMembers(oResSubTypeInfo))
					{
						oQoSTabbedPane = new MultiIndicatorPanel();
						int subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();
						for (int j = 0; j < subResListSize; j++)
						{
							oQoSResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(j);
							addTemplateResModelToVPNTabbedPane(oResourcesTypeInfo, oQoSResSubTypeInfo, oQoSTabbedPane);
						}
						String strTabName = CommonUtility.getNameForResourceSubType(oResSubTypeInfo);
						oMultiIndiTabbedPane.addVPNTabbedPane(strTabName, oQoSTabbedPane);
					}
					else
					{
						// Other sub types become tabs directly in the outer panel.
						addTemplateResModelToVPNTabbedPane(oResourcesTypeInfo, oResSubTypeInfo, oMultiIndiTabbedPane);
					}
					oMultiIndiTabbedPane.registerListener(this);
					component = oMultiIndiTabbedPane;
				}
				break;
			default:
				break;
		}
		return component;
	}

	protected List<TemplateIndicatorInfo> getIndicatorList(int resTypeId) throws PerfException
	{
		// Indicators from the current user's profile settings (profile 0) for the given resource
		// type.
		return PerfCommonController.getInstance().getProfileSettingsIndiListByResId(BasePerfModule.getUserId(), 0, resTypeId);
	}

	/**
     * Adds the oResSubTypeInfo to the VPNTabbedPane.
     * 
     * @param oResTypeInfo
     *            ResourceTypeInfo
     * @param oResSubTypeInfo
     *            ResSubTypeInfo
     * @param oVPNTabbedPane
     *            VPNTabbedPane
     * @throws PerfException
     *             Perf Exception occurred
	 */
	protected void addTemplateResModelToVPNTabbedPane(ResourceTypeInfo oResTypeInfo, ResSubTypeInfo oResSubTypeInfo, MultiIndicatorPanel oVPNTabbedPane)
			throws PerfException
	{
		// The sub type's indicator model is fetched under the parent type's id and then relabelled
		// with the sub type's id and name.
		DataTemplateResModel oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(oResTypeInfo.getResTypeID(),
				oResSubTypeInfo.getSubTypeId());

		oDataTemplateResModel.setResStyle(oResSubTypeInfo.getSubTypeId());
		oDataTemplateResModel.setResTypeName(oResSubTypeInfo.getSubTypeName());
		oDataTemplateResModel.setResType(oResSubTypeInfo.getSubTypeId());

		ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
		// setResStyle is called twice; the value kept is the style type looked up for the sub type
		// here.
		oDataTemplateResModel.setResStyle(oResourceTypeInfo.getResStyleType());

		List<TemplateIndicatorInfo> lTemplateIndicatorInfoList = null;
		lTemplateIndicatorInfoList = PerfCommonController.getInstance().getProfileSettingsIndiListByResId(BasePerfModule.getUserId(), 0,
				oResSubTypeInfo.getSubTypeId());

		for (TemplateIndicatorInfo tempInfo : oDataTemplateResModel.getIndicatorGrpLst())
		{
			// Monitored marking here relies on equals of TemplateIndicatorInfo, while
			// getIndicatorPanelForResType compares indicator ids.
			if (lTemplateIndicatorInfoList.contains(tempInfo))
			{
				((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
			}
		}

		// The tab is keyed by the sub type id.
		oVPNTabbedPane.addTabPanel(oDataTemplateResModel, oResSubTypeInfo.getSubTypeId());
	}
	
	/**
	 * Escape path: the top panel is emptied and then Cancel runs, restoring the snapshot and
	 * disposing the dialog.
	 */
	public void onCancelButton()
	{	    
        this.topPanel.removeAll();
        this.cancelButtonActionPerformed();
    }
	
	private void initEscKeyListener()
	{
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action escapeKeyAction = new AbstractAction(){
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent) {
                onCancelButton();
            }
        };
        
        // Escape works from anywhere in the window through the root pane, and also when the top
        // panel itself has focus.
        getRootPane().registerKeyboardAction(escapeKeyAction,stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.topPanel.registerKeyboardAction(escapeKeyAction,stroke, JComponent.WHEN_FOCUSED);
	}

    /* (non-Javadoc)
     * @see com.huawei.pms.dq.view.common.SettingsChangeListener#notifyGranularityChange()
     */
    public void notifyGranularityChange()
    {
        // Granularity changes always enable OK; Apply is enabled only outside view mode and with
        // both privileges.
        this.okButton.setEnabled(true);
        if (!parent.isViewMode())
        {
            this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
        }
    }

    
    /* (non-Javadoc)
     * @see com.huawei.pms.dq.view.common.SettingsChangeListener#notifyIndicatorChange()
     */
    public void notifyIndicatorChange()
    {
        // Indicator selection changes follow the same rule as granularity changes.
        this.okButton.setEnabled(true);
        if (!parent.isViewMode())
        {
            this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
        }
        
    }

    
    /* (non-Javadoc)
     * @see com.huawei.pms.dq.view.common.SettingsChangeListener#notifyTimeChange()
     */
    public void notifyTimeChange()
    {
        // Time setting changes follow the same rule as well.
        this.okButton.setEnabled(true);
        if (!parent.isViewMode())
        {
            this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
        }
    }
    /**
     * Does nothing: this dialog listens to its settings panels and keeps no listeners of its own.
     */
    public void registerForSettingsChange(SettingsChangeListener listener)
    {
    }

	public void viewButtonActionPerformed()
	{
		// View mode disables editing controls, but OK stays usable to close the dialog.
		this.addResource.setEnabled(false);
		this.templateNameTextField.setEnabled(false);
		this.applyButton.setEnabled(false);
		this.deleteResource.setEnabled(false);
		// Expects the time panel of a shown settings panel, since the empty placeholder has no
		// component at index 1.
		this.timePanel.getComponent(1).setEnabled(false);

	}

	public void editButtonActionPerformed()
	{
		// Delete is enabled even with no row selected; the selection listener adjusts it on the
		// next selection change.
		this.addResource.setEnabled(true);
		this.templateNameTextField.setEnabled(true);
		this.applyButton.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(32532) && PerfModule.getInstance().hasUserOperationPrivilege(32533));
		this.deleteResource.setEnabled(true);
		
	}

	public void setToNull()
	{
		// Clears every key binding on the root pane, Escape included, so call this only once the
		// dialog is done with.
		this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
		this.getRootPane().getInputMap(JComponent.WHEN_FOCUSED).clear();
		this.getRootPane().getActionMap().clear();	

		if (null != this.templIdDQSettingMap)
		{
			Set<Entry<Integer, DataQuerySettingsPanel>> entrySet = this.templIdDQSettingMap.entrySet();
			for (Iterator<Entry<Integer, DataQuerySettingsPanel>> iterator = entrySet.iterator(); iterator.hasNext();)
			{
				Entry<Integer, DataQuerySettingsPanel> next = iterator.next();
				// Each cached settings panel is released before the cache is emptied.
				next.getValue().setToNull();
			}
			this.templIdDQSettingMap.clear();
		}
	}
}
