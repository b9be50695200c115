/*
 * Shows the synchronization details of the member resources under one selected resource in a
 * modal, resizable dialog, and lets the user save them as CSV. The constructor builds the sortable
 * member table and a status and button row, then sizes the window. A caller then passes one
 * PerfSynchResourceInfo to populateMemDeatisStatus, which fills the table or, when no members came
 * back, swaps the table for a failure message. Save reads the rows back out of the table model. OK
 * or Escape clears the held components through setToNull and then disposes the dialog, so the
 * fields are null from then on.
 */
package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfMemResSynchTableModel;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * This class displays the synchronization details of the member resources of a Resource.
 */

class PerfNeMemberResourceDetailDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = 4945908190432116791L;

    /**
     * Scroll pane for the member Resource synchronization table
     */
    private JScrollPane mTableScrollPane;

    /**
     * Displays the String showing status of synchronization.
     */
    private JLabel mStatusLabel;

    /**
     * Constructor for class {@code PerfNeMemberResourceDetailDlg}
     * @param strfilepath help manager file
     */
    public PerfNeMemberResourceDetailDlg(final String strfilepath)
    {
        super();

        // The same title string is reused as the base of the default file name in
        // performeSaveButtonAction.
        setTitle(PerfResourceMgr.getInstance().getResString("MEMRES_DETAILS_DIALOG_TITLE"));
        setName("PerfNeMemberResourceDeatilDlg");

        this.setLayout(new GridBagLayout());

        PMSFrameworkUtil.setParentWindow(this);

        // Components are built before setDialogSizeAndLocation, so the layout already holds the
        // table and the status row when the window is sized.
        initDialog(strfilepath);

        // Binds the help key on the root pane to the member-detail help resource.
        HelpManager.getInstance().enableHelpKey(this.getRootPane(), 
        		PerfHelpFileResourceMgr.getInstance().getHelpResource("NE_LEVEL_SYNCH_MEMBER_DETAIL"));

        setDialogSizeAndLocation();

        this.setResizable(true);
        this.setModal(true);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // This is read after setDialogSizeAndLocation, so the minimum equals the half-screen size
        // chosen there; the user can enlarge the dialog but not shrink it below that.
        this.setMinimumSize(this.getSize());
    }

    /**
     * sets the dialog location and size
     */
    private void setDialogSizeAndLocation()
    {
    	// The location is computed from the width and height the dialog has at this point, before
    	// setSize below changes them. For example, on a 1920x1080 screen with a current size of
    	// 0x0, the dialog is placed at (576, 270).
    	Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        //Initialize location
        int xLocation = (int)((screenSize.width - this.getWidth())*0.3);
        int yLocation = (int)((screenSize.height - this.getHeight())*0.25);
        this.setLocation(xLocation,yLocation);
        
        //Initialize Size
        final int xSize = (int)(screenSize.width*0.5);
        // The size is half the screen in each direction, so 1920x1080 gives 960x540; the int cast
        // truncates, so a width of 1365 gives 682.
        final int yslze = (int)(screenSize.height*0.5);
        this.setSize(xSize, yslze);
    }


    /**
     * This method initializes this dialog
     * @param strfilepath help manager file  
     */
    private void initDialog(final String strfilepath)
    {
        DebugTracer.trace(1, getClass().getName(), "jbinit", "Entering jbinit");

        // The table is created first: the status row goes into grid row 1 beneath it, and
        // mMemResTable is used later by populate and save.
        initMemResTable(strfilepath);
        initStatusButtonPanel();
        // Escape ends in performeOkButtonAction, so it behaves exactly like the OK button.
        addEscapeKayListener();

        DebugTracer.trace(1, getClass().getName(), "jbinit", "Exiting jbinit");
    }

    private void addEscapeKayListener()
   {
	   DebugTracer.trace(1, getClass().getName(), "addEscapeKayListener",
               "Entering addEscapeKayListener");
   final Action escapeKeyAction = new AbstractAction()
   {
       private static final long serialVersionUID = 1L;

       public void actionPerformed(final ActionEvent e)
       {
           performeOkButtonAction();           
       }
   };

   // Enter into the action when escape key is pressed.
   final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
   final String escapeKey = "escapeKeyReleased";
   // The same keystroke is mapped in both the ancestor-of-focused and the in-focused-window input
   // maps, so Escape fires wherever focus sits inside the dialog; both maps point to one
   // action-map key.
   rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, escapeKey);
   rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, escapeKey);
   rootPane.getActionMap().put(escapeKey, escapeKeyAction);
   DebugTracer.trace(1, getClass().getName(), "addEscapeKayListener", "Exiting addEscapeKayListener");
   }
    /**
     * Method is used to construct Resource details Synch Table
     * @param strfilepath help manager file
     */
    private void initMemResTable(final String strfilepath)
    {
        DebugTracer.trace(1, getClass().getName(), "initMemResTable", "Entering initMemResTable");

        // The header array length decides how many columns are made sortable below, one per header
        // entry.
        String[] tableColumnHeader = PerfResSynchUtil.getSynchTableColumns();
        PerfMemResSynchTableModel tableModel = new PerfMemResSynchTableModel(tableColumnHeader);
        mMemResTable = new PerfMemResSynchExtendedTable(tableModel,strfilepath);

        final int iSize = tableColumnHeader.length;
        for(int i = 0; i < iSize; i++)
        {
            mMemResTable.setColumnSortable(i, true);
        }

        mTableScrollPane = new JScrollPane(mMemResTable);
        mTableScrollPane.setName("PMS_SynchMemRes_ScrollPane");
        // The weighty of 0.98, against 0.02 for the status row, gives almost all extra height to
        // the table when the dialog grows.
        add(mTableScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.98, GridBagConstraints.FIRST_LINE_START,
            GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));

        DebugTracer.trace(1, getClass().getName(), "initMemResTable", "Exiting initMemResTable");

    }

    /**
     * Constructs Panel containing Status label and Save/OK button
     */
    private void initStatusButtonPanel()
    {
        DebugTracer.trace(1, getClass().getName(), "initStatusButtonPanel",
            "Entering initStatusButtonPanel");

        final JPanel statusPanel = new JPanel();
        statusPanel.setName("MemberdetailStatusPanel");
        statusPanel.setLayout(new GridBagLayout());

        // The label starts empty; populateMemDeatisStatus sets its text from the selected
        // resource.
        mStatusLabel = new JLabel();
        mStatusLabel.setName("DetailDlgStatusLabel");

        //save button
        final JButton saveButton = new JButton(PerfResourceMgr.getInstance().getResString("SAVE_BUTTON"));
        saveButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        saveButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        saveButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        saveButton.addActionListener(new SaveButtonActionListener());

        //Ok button
        final JButton okButton = new JButton(PerfResourceMgr.getInstance().getResString("OK_BUTTON"));
        okButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        okButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        okButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        okButton.addActionListener(new ButtonActionListener());
        okButton.setName("DetailDlgOkButton");


        statusPanel.add(mStatusLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // An empty filler panel in column 1 shares the extra width with the label (both have
        // weightx 1.0), so Save and OK, weighted 0.0, keep their fixed size at the right edge.
        statusPanel.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        
        statusPanel.add(saveButton,  new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0,
            GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        
        statusPanel.add(okButton,  new GridBagConstraints(3, 0, 1, 1, 0.0, 1.0,
            GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        
        this.add(statusPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.02, GridBagConstraints.LAST_LINE_START,
            GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        
        DebugTracer.trace(1, getClass().getName(), "initStatusButtonPanel",
            "Exiting initStatusButtonPanel");
    }

    /**
     * Populate the table with Resource synchronization status based on the selected device
     * @param selectedSynchResInfo - {@code PerfSynchResourceInfo} Resource Synch Information or null
     */
    void populateMemDeatisStatus(final PerfSynchResourceInfo selectedSynchResInfo)
    {
        DebugTracer.trace(1, getClass().getName(), "populateMemDeatisStatus",
            "Entering populateMemDeatisStatus");

        // A null selection returns at once, leaving the table empty and the status label blank.
        if(null == selectedSynchResInfo)
        {
        	return;
        }
        
        final List<PerfSynchResourceInfo> memberResList = selectedSynchResInfo.getMemberResDetailInfo();
        // An empty member list means no member details came back, so the failure reason is shown
        // instead of an empty table; the status label is set in either branch.
        if(memberResList.isEmpty())
        {
        	populateErrorMsgPanel(selectedSynchResInfo);
        }
        else
        {
        	//populate the table
        	mMemResTable.populateTableData(memberResList);        	
        }
        
        // the status of the synchronization
        mStatusLabel.setText(selectedSynchResInfo.getMemResourceDetailsStatus());

        DebugTracer.trace(1, getClass().getName(), "populateMemDeatisStatus",
            "Exiting populateMemDeatisStatus");
    }

    /**
     * populate Error message panel
     * @param selectedSynchResInfo
     */
	private void populateErrorMsgPanel(final PerfSynchResourceInfo selectedSynchResInfo) 
	{
		DebugTracer.trace(1, getClass().getName(), "populateErrorMsgPanel",
            "Entering populateErrorMsgPanel");
		// The table is taken out of the scroll pane and a panel with a centered label is put into
		// its viewport, so the message appears where the rows would be. The table object itself
		// stays in mMemResTable.
		mTableScrollPane.remove(mMemResTable);
		JLabel errorLabel = new JLabel();
		errorLabel.setHorizontalAlignment(JLabel.CENTER);
		// The text is the parent resource name, a space, the localized failure prefix and then the
		// reason from the synch result; no separator is inserted between the prefix and the
		// reason.
		errorLabel.setText(selectedSynchResInfo.getParentRes().getResName() + " " +                 
                PerfResourceMgr.getInstance().getResString("SYNCH_FAILURE_REASON") +
                selectedSynchResInfo.getSynchResult().computeSynchReason());
		JPanel errorMsgPanel = new JPanel();
		errorMsgPanel.setLayout(new BorderLayout());
		errorMsgPanel.add(errorLabel,BorderLayout.CENTER);
		mTableScrollPane.getViewport().add(errorMsgPanel);
		DebugTracer.trace(1, getClass().getName(), "populateErrorMsgPanel",
            "Existing populateErrorMsgPanel");
	}

	/**
	 * performed ok button action
	 */
	private void performeOkButtonAction() 
	{
		// setToNull runs first, so the table model is cleared and the fields are released before
		// the dialog's own children are removed and the window is disposed. After this,
		// populateMemDeatisStatus and the save action must not run again, because they dereference
		// the now-null fields.
		setToNull();
		removeAll();
		dispose();
	}
	
    /**
     * Ok button 's action for closing the dialog
     */
    private class ButtonActionListener implements ActionListener
    {
    	public void actionPerformed(final ActionEvent event)
        {
            performeOkButtonAction();
        }
    }
    
	private void performeSaveButtonAction()
	{
		DebugTracer.trace(1, this.getClass().getName(), "performeSaveButtonAction",
            "Enter performeSaveButtonAction");
		
		// The timestamp is all digits with second resolution, and the English locale keeps the
		// default file name independent of the user's locale.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.ENGLISH);
		String timeStr = format.format((new Date(System.currentTimeMillis())));
		String defaultFileName = PerfResourceMgr.getInstance().getResString("MEMRES_DETAILS_DIALOG_TITLE") + "_" + timeStr;
		
        SaveFileChooser chooser = new SaveFileChooser();
        chooser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
        chooser.setEncodingEnabled(true);
        chooser.setMultiSelectionEnabled(false);
        // Only the CSV filter is offered, matching the csv format and extension used when writing.
        chooser.setAcceptAllFileFilterUsed(false);

        // Spaces in the default name become underscores; for example, a title "A B" gives "A_B_"
        // followed by the timestamp.
        String defaultName = defaultFileName.replace(" ", "_");

        File oSelectedFile = CommonUtility.getDefaultSelectedFile(defaultName);
        chooser.setSelectedFile(oSelectedFile);

        int resturn = chooser.showSaveDialog(FrameworkUtilities.getMainFrame());

        // Cancel or a chooser error returns without building or writing any data.
        if(JFileChooser.APPROVE_OPTION != resturn)
        {
            return;
        }

        String[] tableColumns = PerfResSynchUtil.getSaveSynchTableColumns();
		List<List<String>> tableData = getTablaData();

        // The row count passed is the size of the list built by getTablaData, so model entries
        // that are not PerfSynchResourceInfo are not counted.
        TablePrintable tablePrintable = new TablePrintable(title, BasePerfModule.getUserName(), "", tableColumns.clone(), tableData, tableData.size());

        // ".csv" is appended to whatever path the chooser returns, without checking for an
        // existing extension.
        File file = new File(chooser.getSelectFilePath() + "." + "csv");
        boolean isSaveSuccess = false;
        try
        {
            isSaveSuccess = PrintSupportor.saveToFileNoCheck(PMSFrameworkUtil.getMainFrame(),
                file.getCanonicalPath(), tablePrintable, "csv",
                chooser.getUserEncoding());
        }
        catch(IOException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "performeSaveButtonAction",
            "there is an exception");
        }
        // isSaveSuccess stays false when an IOException is caught, so the containing folder is
        // opened only after a write that reported success.
        if(isSaveSuccess)
        {
            CommonUtility.showFileContainedPath(file.getParentFile());
        }
        
        DebugTracer.trace(1, this.getClass().getName(), "performeSaveButtonAction",
                "Exiting performeSaveButtonAction");
	}
	
	private List<List<String>> getTablaData()
    {
		List<List<String>> tableData = new ArrayList<List<String>>();
		// Each row holds exactly four values, in this order: type name, parent resource name,
		// synch state and synch reason.
		int totalColumnsCount = 4;
        // If the table, its sortable model or the data vector is null, the loop is skipped and an
        // empty list is returned.
        if(mMemResTable != null && mMemResTable.getSortableTableModel() != null
            && mMemResTable.getSortableTableModel().getDataVector() != null)
        {
            // Entries in the data vector that are not PerfSynchResourceInfo are skipped, so they
            // add no row.
            Iterator<?> iter = mMemResTable.getSortableTableModel().getDataVector().iterator();

            while(iter.hasNext())
            {
                Object info = iter.next();
                if(info instanceof PerfSynchResourceInfo)
                {
                	PerfSynchResourceInfo synchResInfo = (PerfSynchResourceInfo) info;
                    List<String> rowData = new ArrayList<String>(totalColumnsCount);
                    // resource type name
                    int resTypeID = synchResInfo.getResTypeID();
                    ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(resTypeID);
                    // An unknown type ID gives an empty type name instead of failing the whole
                    // row.
                    String resTypeName = (resTypeInfo != null) ? resTypeInfo.getResTypeName() : "";
                    rowData.add(resTypeName);

                    String resName = synchResInfo.getParentRes().getResName();
                    rowData.add(resName);

                    String synchState = synchResInfo.getSynchResult().computeSynchState();
                    rowData.add(synchState);

                    String synchReason = synchResInfo.getSynchResult().computeSynchReason();
                    rowData.add(synchReason);

                    tableData.add(rowData);                    
                }
            }
        }
        return tableData;
    }
	
    private class SaveButtonActionListener implements ActionListener
    {
    	public void actionPerformed(final ActionEvent event)
        {
            performeSaveButtonAction();
        }
    }

    private void setToNull()
    {
        // mMemResTable.removeAll also calls setToNull on its table model, so the rows are cleared
        // before the reference is dropped.
        if(null != mMemResTable)
        {
            mMemResTable.removeAll();
            mMemResTable= null;
        }
        
        if(null!=mTableScrollPane)
        {
    		mTableScrollPane.removeAll();
    		mTableScrollPane = null;
        }
        
        mStatusLabel =  null;
    } 

    // GUI Components
    /**
     * Resource Synchronization Table for the synchronization of member Resources
     */
    private PerfMemResSynchExtendedTable mMemResTable;
}
