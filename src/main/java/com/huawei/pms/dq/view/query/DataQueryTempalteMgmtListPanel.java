/*
 * Lists data query templates from the query controller in a sortable, multi-select table, with
 * New, View, Edit and Delete buttons beside it and OK and Cancel below. The constructor builds the
 * listeners, then the components, then wires the command strings, applies user privileges, loads
 * the rows and sets the button states. One action listener dispatches every button by command
 * string. View, Edit and New open a template management dialog with this panel passed in, and the
 * panel offers isViewMode, isEditMode and addOrUpdateRow to outside callers. OK either sends
 * events to a handler given through setEventHandler or, without one, starts a session through a
 * history data plugin found by reflection.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.controller.DataQueryCommonOprResp;
import com.huawei.pms.dq.view.template.DataQueryTmplMgmtDlg;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements IDQTemplateMgmtList, so the template dialog opened from here can be handed this panel
 * as its list.
 */
public class DataQueryTempalteMgmtListPanel  extends JPanel implements IDQTemplateMgmtList
{

	private static final long serialVersionUID = -8070687076686211214L;
	/**
	 * Index of the only column; each cell in it holds a TemplateDetAndStat, which is a
	 * TemplateKey.
	 */
	private static final int MONITOR_TEMPLATENAME_COLUMN = 0;

	/**
	 * Transient fields are skipped by default serialization, and readObject only calls
	 * defaultReadObject, so these come back null after deserialization.
	 */
	protected transient PerfResourceMgr	resMgr			= PerfResourceMgr.getInstance();
	protected ExtendedTable				templateNameTable;
	/**
	 * Template last chosen by OK or saved through New; it is filled in before any event carries
	 * it.
	 */
	protected transient IDataQueryTemplateInfo templateInfo;
	
    /**
     * Set just before the edit dialog's setVisible call and cleared after that call returns.
     */
    protected boolean				isEditMode		= false;	
		 
	
    private SortableTableModel templateNameModel;
    private JButton				butDelete;
    private JButton				butEdit;
    private JButton				butNew;
    private JButton				butView;
    private JButton				butOK;
    private JButton				butCancel;
    private JPanel				buttonPanel;
    private JScrollPane			jscrollTempList;
    /**
     * Set and cleared around the view dialog's setVisible call in the same way as isEditMode.
     */
    private boolean				isViewMode		= false;

    
	/**
	 * Privilege results are cached so enableButtons and the selection listener can combine them
	 * with row state; butNew is set from createuserRights only once, because neither of those
	 * touches it.
	 */
	private boolean createuserRights;
    private boolean modifyUserRights;
    private boolean deleteUserRights;

	private transient ActionListener			actionListner;
	private transient ListSelectionListener		listSelectionListner;
    private transient IPMSEventHandler eventHandler;
    /**
     * Owning dialog that cancelActionPerformed closes; setToNull drops it.
     */
    private BaseInternalDialog queryDialog;
    /**
     * Held in a field so setToNull can remove the selection listener from this same model.
     */
    private DefaultListSelectionModel oTableRowSelection;

	public DataQueryTempalteMgmtListPanel(final BaseInternalDialog queryDialog)
  {
    HelpManager.getInstance().enableHelpKey(this,
        PerfHelpFileResourceMgr.getInstance().getHelpResource("Dq_Template_Mgmt_Help"));
    this.queryDialog = queryDialog;
    // Must run before initComponents, which registers listSelectionListner on the selection model;
    // with the listener still null, no selection listener would be attached.
    intiActionListner();
    initComponents();
    addActionListner();
    // Runs before populateTemplates and enableButtons because both of those paths read
    // modifyUserRights and deleteUserRights.
    enableButtonsOnUserRights();
    // Loading rows selects row 0 through setDataTempl, which fires the selection listener and
    // adjusts the buttons.
    populateTemplates();
    // Final pass based on row count: with no rows, Edit, View, Delete and OK are disabled, and
    // only New (if permitted) and Cancel stay usable.
    enableButtons();
  }

  private void enableButtonsOnUserRights()
  {
    final PerfModule perfModule = PerfModule.getInstance();
    // Each privilege code is checked once; the same boolean enables its button here and is kept
    // for later state changes.
    createuserRights = perfModule.hasUserOperationPrivilege(32532);
    butNew.setEnabled(createuserRights);
    modifyUserRights = perfModule.hasUserOperationPrivilege(32533);
    butEdit.setEnabled(modifyUserRights);
    deleteUserRights = perfModule.hasUserOperationPrivilege(32534);
    butDelete.setEnabled(deleteUserRights);

  }

  	/**
  	 * These command strings must match the strings compared in intiActionListner, or a button
  	 * press does nothing.
  	 */
  	private void addActionListner()
    {
    	butNew.addActionListener(actionListner);
    	butNew.setActionCommand("NEW");
    	butEdit.addActionListener(actionListner);
    	butEdit.setActionCommand("EDIT");
    	butDelete.addActionListener(actionListner);
    	butDelete.setActionCommand("DELETE");
    	butView.addActionListener(actionListner);
    	butView.setActionCommand("VIEW");
        butOK.addActionListener(actionListner);
        butOK.setActionCommand("OK");
        butCancel.addActionListener(actionListner);
        butCancel.setActionCommand("CANCEL");
    }


    
	private void intiActionListner()
    {
    	actionListner = new ActionListener()
    	{
            @Override
            public void actionPerformed(final ActionEvent evt)
            {
				if(evt.getActionCommand().equals("EDIT"))
				{
					// getSelectedRow gives the lowest selected row; the details are fetched fresh
					// from the controller, and a null result means the fetch failed, so only a
					// trace is written.
					final IDataQueryTemplateInfo tempalte = getTemplateInforByRowId(templateNameTable.getSelectedRow());
					if(null != tempalte)
					{
						editTemplateDetails(tempalte);
					}
					else
					{
						DebugTracer.trace("EDIT actionPerformed Error while getting Tempalte information");
					}
				}
				else if(evt.getActionCommand().equals("NEW"))
				{
					// New needs no selection; the dialog it opens starts empty.
					createNewTemplate();
				}
				else if(evt.getActionCommand().equals("DELETE"))
				{
					deleteTemplateDetails();
				}
				else if(evt.getActionCommand().equals("VIEW"))
				{
					final IDataQueryTemplateInfo tempalte = getTemplateInforByRowId(templateNameTable.getSelectedRow());
					if(null != tempalte)
					{
						viewTemplateDetails(tempalte);
					}
					else
					{
						DebugTracer.trace("VIEW actionPerformed Error while getting Tempalte information");
					}
				}
				else if(evt.getActionCommand().equals("OK"))
				{
					okActionPerformed();
				}
				else if(evt.getActionCommand().equals("CANCEL"))
				{
					cancelActionPerformed();
				}
            }
    	};
    	
    	listSelectionListner = new ListSelectionListener()
    	{
            @Override
            public void valueChanged(final ListSelectionEvent evt)
            {
				// Row-count state is applied first, then the selection narrows it; for example,
				// with two rows selected, Edit, View and OK are turned off while Delete keeps its
				// row-count state.
				enableButtons();
                	if(templateNameTable.getSelectedRowCount() > 1)// edit, view and OK need a single selection
					{
						butEdit.setEnabled(false);
						butView.setEnabled(false);
						butOK.setEnabled(false);
					}
					else
					{
                		final int iSelRow = templateNameTable.getSelectedRow(); 
                		if(0 <= iSelRow)
                		{
							// Ending with "& modifyUserRights" means the button is enabled exactly
							// when the user holds that right.
							butEdit.setEnabled(true & modifyUserRights);
							butView.setEnabled(true);
							butDelete.setEnabled(true & deleteUserRights);
							butOK.setEnabled(true);
						}
						else
						{
							butEdit.setEnabled(false);
							butView.setEnabled(false);
							butDelete.setEnabled(false);
							butOK.setEnabled(false);
						}
					}
            }
    	};
    }
    
    /**
     * If the controller fails, the table is left as it was and only a trace is written; a null
     * list is skipped the same way.
     */
    private void populateTemplates()
    {
        List<TemplateKey> templateList = null;
		
        try
        {
            templateList = PerfDataQueryControllerImpl.getInstance().getDataQueryTemplateList();
        }
        catch(final PerfException e)
		{
			DebugTracer.trace(e);

        }
		
        if(null != templateList)
        {
            setDataTempl(templateList);
        }

    }

    /** This method is called from within the constructor to initialize the form. */

    protected final void initComponents()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "intializing components", "Enter initComponents");
		
        templateNameModel = new SortableTableModel();
		
        templateNameTable = new ExtendedTable(templateNameModel);
		
        templateNameModel.addColumn(resMgr.getResString("DATA_QUERY_TEMPLATE_NAME"));
        templateNameTable.getTableHeader().setReorderingAllowed(false);
        // With only one column added, the loop runs once and makes column 0 sortable; any further
        // column would be non-sortable.
        final String[] oColNames = templateNameModel.getColumnsName();
		
        for(int i = 0; i < oColNames.length; i++)
        {
            templateNameTable.setColumnSortable(i, 0 == i);
        }        
		// A single click on the header sorts the table.
		templateNameTable.setSortableClickCount(1);
		
		// A dedicated selection model carries the listener, and multiple-interval mode lets Delete
		// act on several rows at once.
		oTableRowSelection = new DefaultListSelectionModel();
		oTableRowSelection.addListSelectionListener(listSelectionListner);
		oTableRowSelection.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);		
		templateNameTable.setSelectionModel(oTableRowSelection);
		templateNameTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        jscrollTempList = new JScrollPane();
        butNew = new JButton();
        butNew.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butNew.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butNew.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butEdit = new JButton();
        butEdit.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butEdit.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butEdit.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butDelete = new JButton();
        butDelete.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butDelete.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butDelete.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butView = new JButton();
        butView.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butView.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butView.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        buttonPanel = new JPanel();
        butCancel = new JButton();
        butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butOK = new JButton();
        butOK.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butOK.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butOK.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		
        jscrollTempList.setViewportView(templateNameTable);
		
        butNew.setText(resMgr.getResString("NEW_BTN"));
        butNew.setName("DqTemplateMgmt_List_Dlg_New_Button");
        butNew.setMnemonic(KeyEvent.VK_N);
        butEdit.setText(resMgr.getResString("EDIT"));
        butEdit.setMnemonic(KeyEvent.VK_E);
        butEdit.setName("DqTemplateMgmt_List_Dlg_Edit_Button");
        butDelete.setText(resMgr.getResString("DELETE"));
        butDelete.setMnemonic(KeyEvent.VK_D);
        butDelete.setName("DqTemplateMgmt_List_Dlg_Delete_Button");
        butView.setText(resMgr.getResString("VIEW"));
        butView.setMnemonic(KeyEvent.VK_V);
        butView.setName("DqTemplateMgmt_List_Dlg_View_Button");
        butOK.setText(resMgr.getResString("OK"));
        butOK.setName("DqTemplateMgmt_List_Dlg_Ok_Button");
        butCancel.setText(resMgr.getResString("CANCEL"));
        butCancel.setName("DqTemplateMgmt_List_Dlg_Cancel_Button");
		
        // Grid column 0 holds the list, spanning rows 0 to 4; column 1 holds New, View, Edit and
        // Delete in rows 0 to 3; row 5 holds the OK/Cancel strip across both columns.
        this.setLayout(new GridBagLayout());
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 10);
        this.add(butNew, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(4, 0, 0, 10);
        this.add(butView, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(4, 0, 0, 10);
        this.add(butEdit, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(4, 0, 0, 10);
        this.add(butDelete, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Only the scroll pane has weights, so it takes all extra space while the buttons keep
        // their fixed 80-wide size.
        gridBagConstraints.weightx = 0.5f;
        gridBagConstraints.weighty = 0.5f;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        this.add(jscrollTempList, gridBagConstraints);
        // Right-aligned flow keeps OK and Cancel at the lower right as the panel widens.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(butOK);
        buttonPanel.add(butCancel);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        this.add(buttonPanel, gridBagConstraints);
		
        DebugTracer.trace(1, this.getClass().getName(),
                "intializing components", "Exiting initComponents");
    }

	/**
	 * Detaches listeners and empties and drops the model, table and dialog references; most
	 * methods dereference these fields afterwards, so this should be the last call made on the
	 * panel.
	 */
	public void setToNull()
	{
		if(null != butNew)
		{
			butNew.removeActionListener(actionListner);
		}
		
		if(null != butEdit)
		{
			butEdit.removeActionListener(actionListner);
		}

		if(null != butDelete)
		{
			butDelete.removeActionListener(actionListner);
		}
		
		if(null != butView)
		{
			butView.removeActionListener(actionListner);
		}
		
		if(null != butOK)
		{
			butOK.removeActionListener(actionListner);
		}
		
		if(null != butCancel)
		{
			butCancel.removeActionListener(actionListner);
		}
		
		if(null != actionListner)
		{
			actionListner = null;
		}
		
		if(null != templateNameModel)
		{
			templateNameModel.clear();
			templateNameModel = null;
		}

		if(null != templateNameTable)
		{
			// The listener is removed from the held model before both references are cleared, so
			// the cleared table no longer fires into this panel.
			oTableRowSelection.removeListSelectionListener(listSelectionListner);
			listSelectionListner = null;

			templateNameTable.clear();
			templateNameTable.removeAll();
			templateNameTable = null;
			oTableRowSelection = null;
		}
		
		queryDialog = null;
	}
	
	/**
	 * Needs exactly the selected row; a template with resources is marked, the owning dialog is
	 * closed, and then the query is started; a template without resources triggers a warning and
	 * opens the editor instead.
	 */
	protected void okActionPerformed()
	{
		DebugTracer.trace(1,
				this.getClass().getName(),
				"Ok action",
				"Enter okActionPerformed");
		
		// get the details of the selected template
		final int iRow = templateNameTable.getSelectedRow();
		if(-1 != iRow)
		{
			// Fetched from the controller rather than read from the row, so a failed fetch ends OK
			// silently apart from a trace.
			templateInfo = getTemplateInforByRowId(iRow);		
			
			 if (templateInfo == null) {
				 DebugTracer.trace("the templateInfo is null.");
				 return;
			}
			final  List<IResourceInfo> lResConfig = templateInfo.getResourceConfig().getAllResourceInfo();
			if(!lResConfig.isEmpty())
			{
				// Template type is set to 1, as createNewTemplate also does before announcing a
				// template.
				templateInfo.setTemplateType(1);

				// The dialog is closed and every button listener removed before the session
				// starts, so the panel takes no further commands even if the steps below fail.
				cancelActionPerformed();
				
				if(null != eventHandler)
				{
					// Two events carrying the same template are sent in this order, code 20 and
					// then code 16.
					final PMSEvent event = new PMSEvent(0, 20,
							templateInfo);

					eventHandler.notifyEvent(event);
		  			
                    final PMSEvent oEvent = new PMSEvent(0, 16, templateInfo);
                    eventHandler.notifyEvent(oEvent);

				}
				else
				{
					// no event handler: start the session through the history data plugin
					try
					{
						// The controller is looked up by name, so the only compile-time type
						// needed is IHistoryDataPlugin; its static getInstance is invoked with a
						// null receiver.
						final Class<?> oClassObj = Class
								.forName("com.huawei.pms.historydata.controller.HistoryDataManager");
						
						Method oNewInstance = null;
						
						oNewInstance = oClassObj.getMethod("getInstance");
						
						final Object singleTon = oNewInstance.invoke(null);
						// If the object returned is not an IHistoryDataPlugin, nothing is started
						// and no message is shown.
						if(singleTon instanceof IHistoryDataPlugin)
						{
							PerfModule.getInstance().setBJumpToDataQueryFromMonitorConfig(false);

			  			((IHistoryDataPlugin)singleTon).startDatQuerySession(
			  					templateInfo);
			  		}
			  	}
					catch(final ClassNotFoundException e)
					{
						// Each reflective failure restores the default cursor, traces the error,
						// shows the exception text with code -1 and returns before the exit trace.
						PMSFrameworkUtil.setDefaultCursor();
						DebugTracer.trace(e);
						CommonUtility.showErrorMsgDlg(e.toString(), -1);
						return;
					}
					catch(final NoSuchMethodException e)
					{
						PMSFrameworkUtil.setDefaultCursor();
						DebugTracer.trace(e);
						CommonUtility.showErrorMsgDlg(e.toString(), -1);
						return;
					}
					catch(final InvocationTargetException e)
					{
						PMSFrameworkUtil.setDefaultCursor();
						DebugTracer.trace(e);
						CommonUtility.showErrorMsgDlg(e.toString(), -1);
						return;
					}
					catch(final IllegalAccessException e)
					{
						PMSFrameworkUtil.setDefaultCursor();
						DebugTracer.trace(e);
						CommonUtility.showErrorMsgDlg(e.toString(), -1);
						return;
					}
				}
				
				DebugTracer.trace(1,
						this.getClass().getName(),
						"Ok action",
						"Exit okActionPerformed");	
			}
			else
			{
				// The warning names the template by reading column 0 of the selected row; the
				// editor then opens on the same fetched template.
				PerfCommonUtil.showWarningMsgDlg(this,
						resMgr.getResString("DQ_NO_RES_SELECT_FOR_TMPL") + " "
								+ templateNameTable.getModel().getValueAt(iRow, MONITOR_TEMPLATENAME_COLUMN));
	    		editTemplateDetails(templateInfo);
			}
		}
	}

	/**
     * Returns the template details for the given table row.
     * 
     * @param row
     *            table row
     * @return template details, or null if they could not be fetched
     */
	private IDataQueryTemplateInfo getTemplateInforByRowId(final int row)
	{
		// Stays at -1 when the cell is not a TemplateKey, and that id is still passed to the
		// controller.
		int tempalteId = -1;
		final Object rowData = templateNameModel.getValueAt(row, MONITOR_TEMPLATENAME_COLUMN);
		if(rowData instanceof TemplateKey)
		{
			final TemplateKey key = (TemplateKey)rowData;
			tempalteId = key.getTemplateId();
		}
		IDataQueryTemplateInfo templateInfo = null;
		try
		{
			// A PerfException is traced and swallowed, so the method returns null and every caller
			// checks for it.
			templateInfo = PerfDataQueryControllerImpl.getInstance().getDataQueryTemplateDetails(tempalteId);
		}
		catch(final PerfException e)
		{
			DebugTracer.trace(e);
		}
		return templateInfo;
	}
	
	/**
	 * With isModify, column 0 of the selected row is replaced by a new TemplateDetAndStat, and
	 * nothing changes when no row is selected; otherwise a row is appended. For example, iStat 0
	 * makes the stored row report isCreated.
	 */
	@Override
	public void addOrUpdateRow(final int templateId,
			final String templateName,
			final int iStat,
			final boolean isModify)
	{
		if(isModify)
		{
			final TemplateDetAndStat tempObj = new TemplateDetAndStat(templateId, templateName, iStat);
			final int rowIndex = templateNameTable.getSelectedRow();
			if(rowIndex != -1)
			{
				((Vector)templateNameModel.getDataVector().get(rowIndex)).set(0, tempObj);
			}
		}
		else
		{
			final TemplateDetAndStat tempObj = new TemplateDetAndStat(templateId, templateName, iStat);
			templateNameModel.addRow(new Object[] { tempObj });
		}
		// Repaints the table and scroll pane, then re-checks buttons, since an append can take the
		// row count from 0 to 1.
		templateNameTable.updateUI();
		jscrollTempList.updateUI();
		enableButtons();
	}

	protected void createNewTemplate()
	{
		DebugTracer.trace(1,
				this.getClass().getName(),
				"Ok action",
				"Enter okActionPerformed");	
		
		// The dialog opens in new mode with this panel; setVisible returns before isTemplateSaved
		// is read.
		final DataQueryTmplMgmtDlg dataQueryTempMgmtDialog = new DataQueryTmplMgmtDlg(true, this);
		dataQueryTempMgmtDialog.newButtonActionPerformed();
		dataQueryTempMgmtDialog.setVisible(true);
		// template was saved in the dialog
		if(dataQueryTempMgmtDialog.isTemplateSaved())
		{
			templateInfo = dataQueryTempMgmtDialog.getSelectedTemplate();
			if(templateInfo != null)
			{
				// Only a saved, non-null template is marked and announced with event code 20; the
				// dialog is released by setToNull in every case.
				templateInfo.setTemplateType(1);
				
				if(null != eventHandler)
                {
                    final PMSEvent event = new PMSEvent(0, 20,
								templateInfo);
                    eventHandler.notifyEvent(event);
		  			
		  		}
		  	}
		}
		
		dataQueryTempMgmtDialog.setToNull();
		DebugTracer.trace(1,
				this.getClass().getName(),
				"Ok action",
				"Enter okActionPerformed");
	}

	private void viewTemplateDetails(final IDataQueryTemplateInfo templateInfo)
	{
		DebugTracer.trace(1,
				this.getClass().getName(),
				"view template",
				"Enter viewTemplateDetails");
		
		// isViewMode is true only between this line and the reset after setVisible returns.
		isViewMode = true;		
		final DataQueryTmplMgmtDlg dataQueryTempMgmtDialog = new DataQueryTmplMgmtDlg(true, this);
		dataQueryTempMgmtDialog.setSelectedTemplate(templateInfo);
		dataQueryTempMgmtDialog.loadTemplateDetails();
		dataQueryTempMgmtDialog.viewButtonActionPerformed();
		dataQueryTempMgmtDialog.setVisible(true);
		isViewMode = false;
		dataQueryTempMgmtDialog.setToNull();
		DebugTracer.trace(1,
				this.getClass().getName(),
				"view template",
				"Exit viewTemplateDetails");
		
	}

	@Override
	public boolean isViewMode()
	{
		return isViewMode;
	}

	public boolean isEditMode()
	{
		return isEditMode;
	}
	
	protected void editTemplateDetails(final IDataQueryTemplateInfo templateInfo)
	{
		DebugTracer.trace(1,
				this.getClass().getName(),
				"edit template",
				"Enter editTemplateDetails");
		
		isEditMode = true;
		final DataQueryTmplMgmtDlg dataQueryTempMgmtDialog = new DataQueryTmplMgmtDlg(true, this);
		dataQueryTempMgmtDialog.setSelectedTemplate(templateInfo);
		dataQueryTempMgmtDialog.loadTemplateDetails();
		dataQueryTempMgmtDialog.editButtonActionPerformed();
		dataQueryTempMgmtDialog.setVisible(true);
		isEditMode = false;
		// Event code 23 is sent whenever a handler exists, whether or not anything was saved in
		// the dialog.
		if(null != eventHandler)
        {
            final PMSEvent event = new PMSEvent(0, 23,
						templateInfo);
                eventHandler.notifyEvent(event);
		  	}
		
		dataQueryTempMgmtDialog.setToNull();
		
		DebugTracer.trace(1,
				this.getClass().getName(),
				"edit template",
				"Exit editTemplateDetails");
	}


	private void deleteTemplateDetails()
    {
		DebugTracer.trace(1,
				this.getClass().getName(),
				"Delete template",
				"Enter deleteTemplateDetails");
		
		int iconfirm = 0;
		// A result of 1 or -1 aborts the delete; any other value goes on.
		iconfirm = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
				PerfResourceMgr.getInstance().getResString("DeleteDQTmplConfirm"));
        if(1 == iconfirm || -1 == iconfirm)
        {
				return;
        }
		
    	// getSelectedRows returns the selected indices, or an empty array when nothing is
    	// selected.
    	final int[] iSelTmplForDel = 
			templateNameTable.getSelectedRows();
		
		int size = -1;
		if(null != iSelTmplForDel)
		{
			size = iSelTmplForDel.length;
		}
		
		final ArrayList<IDataQueryTemplateInfo> alTemplatesToDeleted = new ArrayList<IDataQueryTemplateInfo>(
				size);

        int alIndex = -1;
		// Walks the selection from last to first, so the event list is in reverse order; for
		// example, rows {1, 3} give the details of row 3 and then row 1, and each may be null.
		for(int index = size - 1; index >= 0; index--)
		{
		    alIndex = iSelTmplForDel[index];
			
			alTemplatesToDeleted.add(getTemplateInforByRowId(alIndex));
		}
		
		final SortableTableModel resModel = (SortableTableModel)templateNameTable.getModel();
		
		if(0 < size)
		{
			final ArrayList<TemplateKey> toDelLst = new ArrayList<TemplateKey>(0);
			final ArrayList<TemplateKey> toDelLocalLst = new ArrayList<TemplateKey>(0);
			
			TemplateKey tmplKey = null;
			for(final int rowNum : iSelTmplForDel)
			{
				// The cast needs every row to hold a TemplateDetAndStat, as setDataTempl and
				// addOrUpdateRow store. A non-negative id goes to the controller list and a
				// negative id to the local list; for example, ids 5 and -2 split into [5] and
				// [-2].
				tmplKey = (TemplateDetAndStat)((Vector)resModel.getDataVector().get(rowNum))
                        .get(0);
				if(tmplKey.getTemplateId() >= 0)
				{
					toDelLst.add(tmplKey);
				}
				else
				{
					toDelLocalLst.add(tmplKey);
				}
			}
			
			final boolean bDelStatus = deleteTemplates(toDelLst, toDelLocalLst);
			if(bDelStatus)
			{
				// Rows are removed only when deleteTemplates returned true, and the selection then
				// moves back to the first row.
				resModel.removeSelectedRows(iSelTmplForDel);
				templateNameTable.getSelectionModel().setSelectionInterval(0, 0);
				templateNameTable.updateUI();
				enableButtons();
			}
			
			// This event fires only when the delete succeeded. Its list was built before
			// deletion and can hold null entries where fetching the details failed.
			if(bDelStatus && null != eventHandler)
			{
				final PMSEvent event = new PMSEvent(0, 19,
						alTemplatesToDeleted);
				eventHandler.notifyEvent(event);
			}
		}
		
		DebugTracer.trace(1,
				this.getClass().getName(),
				"Delete template",
				"Exit deleteTemplateDetails");
		
    }

	/**
	 * Returns false when both lists are empty or null, or when the controller throws. Otherwise it
	 * shows a result dialog and returns true even if single responses carry error codes; for
	 * example, one server key and one local key produce two result rows.
	 */
	public boolean deleteTemplates(final ArrayList<TemplateKey> l_ToBeDeletedList,
			final ArrayList<TemplateKey> toDelLocalLst)
	{
    	
		if((null == l_ToBeDeletedList || l_ToBeDeletedList.size() <= 0)
				&& (null == toDelLocalLst || toDelLocalLst.size() <= 0))
    	{
    		return false;
    	}
		else
    	{
			// Starts empty and is replaced by the controller's list only when there are server
			// keys.
			List<DataQueryCommonOprResp> l_delRespList = new ArrayList<DataQueryCommonOprResp>(0);
			
			if(null != l_ToBeDeletedList && l_ToBeDeletedList.size() > 0)
			{
				try
				{
					l_delRespList = PerfDataQueryControllerImpl.getInstance().deleteDataQueryTemplates(
							l_ToBeDeletedList);
				}
				catch(final PerfException e)
				{
					DebugTracer.trace(e);

					return false;
				}
			}
			final String arrDetailTableCol[] = { resMgr.getResString("DATA_QUERY_TEMPLATE_NAME"),
					resMgr.getResString("Reason") };
			// The result dialog is built with a null parent; its columns are the template name and
			// the reason.
			final PMSOperationInfoDlg l_PMSOperationInfoDlg = new PMSOperationInfoDlg(null,
					resMgr.getResString("DELETE_RESULTS"), arrDetailTableCol);
			
			// local templates are reported as deleted successfully
			if(null != toDelLocalLst)
			{
				// Each local key gets a response with error code 0 and the message "Success",
				// added after the server responses so they appear below them.
				DataQueryCommonOprResp oprRsp = null;
				ErrorResponseStructure errStruct = null;
				for(final TemplateKey tmplKey : toDelLocalLst)
				{
					oprRsp = new DataQueryCommonOprResp();
					errStruct = new ErrorResponseStructure();
					errStruct.setErrorCode(0);
					errStruct.setErrorMsg("Success");
					oprRsp.setPerfDQTemplateNameId(tmplKey);
					oprRsp.setErrorResponseStructure(errStruct);
					l_delRespList.add(oprRsp);
				}
			}
			
			populateDeleteResultTable(l_delRespList, l_PMSOperationInfoDlg);
			
			l_PMSOperationInfoDlg.setVisible(true);
			
			return true;
    	}
    }

	/**
	 * Turns each response into one result row: the error code is translated through
	 * ErrorCodeReader, that text fills both message fields, and the name is null when the response
	 * has no key.
	 */
	private void populateDeleteResultTable(final List<DataQueryCommonOprResp> a_delRespList,
			final PMSOperationInfoDlg a_PMSOperationInfoDlg)
	{
		final Iterator<DataQueryCommonOprResp> oIterator = a_delRespList.iterator();
    	int iErrorCode = -1;
    	String l_msg = null;
		PerfProgressTableData progressData = null;
		String l_templateName = null;
		TemplateKey l_templateNameID = null;
		
		while(oIterator.hasNext())
    	{
    		final Object obj = oIterator.next();
			final DataQueryCommonOprResp l_delResponse = (DataQueryCommonOprResp)obj;
    		iErrorCode = l_delResponse.getErrorResponseStructure().getErrorCode();
    		
    		l_msg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(iErrorCode));
			
			l_templateNameID = l_delResponse.getPerfDQTemplateNameId();
			l_templateName = null;
			if(null != l_templateNameID)
			{
				l_templateName = l_templateNameID.getTemplateName();
			}
			
			progressData = new PerfProgressTableData(l_templateName, l_msg, l_msg, iErrorCode);
			
			a_PMSOperationInfoDlg.addDetailRow(progressData);
    	}
    }

	/**
	 * Depends only on row count and privileges; selection is not checked here, and the selection
	 * listener narrows the result when it fires.
	 */
	final void enableButtons()
    {
    	final int iRowCount = templateNameTable.getRowCount();
    	if(iRowCount > 0)
    	{
			butEdit.setEnabled(true & modifyUserRights);
			butView.setEnabled(true);
			butDelete.setEnabled(true & deleteUserRights);
			butOK.setEnabled(true);
    	}
		else
    	{
			butEdit.setEnabled(false);
			butView.setEnabled(false);
			butDelete.setEnabled(false);
			butOK.setEnabled(false);
    	}
    }

	private void cancelActionPerformed()
    {
    	// The framework module object under this id is removed before the listeners are detached.
    	PMSFrameworkUtil.removeModuleObject(107);
		
		butNew.removeActionListener(actionListner);
		butEdit.removeActionListener(actionListner);
		butDelete.removeActionListener(actionListner);
		butView.removeActionListener(actionListner);
		butOK.removeActionListener(actionListner);
		butCancel.removeActionListener(actionListner);

    	// QueryDialog is tested first; any other non-null BaseInternalDialog is disposed, and a
    	// null dialog matches neither.
    	if(queryDialog instanceof QueryDialog)
		{
			((QueryDialog)queryDialog).onCancelButton();
		}
    	else if(queryDialog instanceof BaseInternalDialog)
		{
			queryDialog.dispose();
		}
    }
    
	/**
	 * An empty list returns at once and leaves current rows in place. Otherwise each key becomes a
	 * TemplateDetAndStat with state 2, and row 0 is selected, which fires the selection listener.
	 */
	public void setDataTempl(final List<TemplateKey> templateNameIdList)
    {
		if(0 < templateNameIdList.size())
    	{
			templateNameTable.selectAll();
			templateNameModel.clear();
			templateNameModel.getDataVector().clear();
			
			TemplateDetAndStat tempAndStatObj = null;
			
			for(final TemplateKey tmplKey : templateNameIdList)
			{
				tempAndStatObj = new TemplateDetAndStat(tmplKey.getTemplateId(), tmplKey.getTemplateName());
				templateNameModel.addRow(new Object[] { tempAndStatObj });
			}
			
			templateNameTable.getSelectionModel().clearSelection();
			templateNameTable.getSelectionModel().setSelectionInterval(0, 0);

    	}
    }
    
    public void setEventHandler(final IPMSEventHandler eventHandler)
    {
        this.eventHandler = eventHandler;
	}
	
    /**
     * A row value is a TemplateKey plus an int state: 0 makes isCreated true, 1 makes isModified
     * true, and any other value, including the default 2, makes both false.
     */
    static class TemplateDetAndStat extends TemplateKey
	{
		int tmplStat;
		
		public TemplateDetAndStat(final int iTmplStat)
		{
			tmplStat = iTmplStat;
		}
		
		public TemplateDetAndStat()
		{
			tmplStat = 2;
		}
		
		public TemplateDetAndStat(final int templateId, final String templateName)
		{
			super(templateId, templateName);
			tmplStat = 2;
		}
		
		public TemplateDetAndStat(final int templateId, final String templateName, final int iStat)
		{
			super(templateId, templateName);
			tmplStat = iStat;
		}
		
		public boolean isCreated()
		{
			return tmplStat == 0;
		}

		public boolean isModified()
		{
			return tmplStat == 1;
		}

		public int getTmplStat()
		{
			return tmplStat;
		}

		/**
		 * @param tmplStat the tmplStat to set
		 */
		public void setTmplStat(final int tmplStat)
		{
			this.tmplStat = tmplStat;
		}
	}
    
    /**
     * Uses default serialization only, so the transient resource manager, template, listeners and
     * event handler are not written.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException
	{
    	out.defaultWriteObject();
	}
    
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
    	in.defaultReadObject();
	} 
}
