/*
 * An internal modal dialog that estimates the database space that lifecycle settings will need. It
 * shows three option combo boxes, a table panel built from the shared list of lifecycle rows, a
 * total-size label, a save checkbox and OK/Cancel buttons. Any combo change recomputes each row's
 * required size through the calculator singleton, writes it into column 4 of the table model and
 * then refreshes the total. The dialog passes itself to the calculator, and the public getters
 * expose the current combo selections. OK can copy the edited lifecycle days back into the parent
 * dialog; both buttons detach listeners and key bindings before disposing.
 */
package com.huawei.pms.datadump.view;

import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.util.RequiredDBSpaceCalculator;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class DBSizeCalculatorDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = 7770958214292489620L;

    /**
     * Each combo box is built in setComboBoxesInPanel from a non-empty array, so it starts with
     * its first item selected and holds a non-null selection until nullify clears the field.
     */
    private JComboBox< String > oAggregationComboBox = null;
	private JComboBox< String > oMaxMinComboBox = null;
	private JComboBox< String > oDumpModeComboBox = null;
	
	private JButton oOkBtn = null;
	private JButton oCancelBtn = null;
	
	private JPanel oDBSizecalculatorTablePanel = null;
	private DBSizeCalculatorPanel oDBSizeCalculatorPanel = null;
	private PerfLifeCycleConfigDlg oLifeCycleDlg = null;
	/**
	 * Rows shown in the table, in the same index order as the table model's rows; updateView and
	 * okActionPerformed both address rows by this index.
	 */
	private List<LCBaseGranInfo> oTableDataList = null;
	
	private JLabel oTotalRequiredDBSizeValueLabel = null;
	private JCheckBox oSaveSettingCheckBox = null;
	
	private ActionListener oOkBtnActionListener = null;
	private ActionListener oCancelBtnActionListener = null;
	private ActionListener oAggregationComboActionListener = null;
	private ActionListener oMaxMinComboActionListener = null;
	private ActionListener oDumpModeComboActionListener = null;

	private PerfResourceMgr oResourceMgr = PerfResourceMgr.getInstance();
	private RequiredDBSpaceCalculator oDBSpaceCalculator = null;
	/**
	 * Pattern "###.#" keeps at most one fractional digit and drops a zero fraction, e.g. 1234.56
	 * becomes "1234.6" and 12.0 becomes "12".
	 */
	private DecimalFormat oFormater = null;
	private EscAbstractAction oEscapeKeyAction = null;
	private LocalInternalFrameAdapter oInternalFrmAdapter = null;
	
	public DBSizeCalculatorDlg(PerfLifeCycleConfigDlg oLifeCycleDlg, List<LCBaseGranInfo> oTableDataList)
	{
		// The parent dialog is kept because OK writes back into its data, and it also serves as
		// the modal parent.
		this.oLifeCycleDlg = oLifeCycleDlg;
		this.oTableDataList = oTableDataList;
		setTitle(oResourceMgr.getResString( "DB_SIZE_CALCULATOR_TITLE" ));
		setName(oResourceMgr.getResString( "DB_SIZE_CALCULATOR_TITLE" ));
		
		// The Escape binding only touches the root pane, so it can be set up before any component
		// exists.
		escapeKeyAction(); 
		
		oOkBtn = new JButton();
	    oCancelBtn = new JButton();
	    oDBSizecalculatorTablePanel = new JPanel();
	    oTotalRequiredDBSizeValueLabel = new JLabel();
	    // The buttons, label, formatter and calculator must exist before initialize, because the
	    // layout code configures the buttons and fills the label using the formatter and
	    // calculator.
	    oFormater = new DecimalFormat("###.#");
	    
	    oDBSpaceCalculator = RequiredDBSpaceCalculator.getInstance();
		
	    // initialize has to run before initDialog, since addListeners attaches to combo boxes and
	    // buttons that initialize creates.
	    initialize();
	    initDialog();
	}
	
	/**
	 * initialize the dialog
	 */
	private void initDialog()
	{
        DebugTracer.trace(1, this.getClass().getName()
                , "intiDialog DBSizeCalculatorDlg", "setting dialog properties starts");
		setResizable(true);
		CommonUtility.setDialogLocation(this, 600, 365);
		// Registers the dialog with the framework under key 115; every close path (nullify, the
		// frame-closing adapter and the Escape action) removes that same key.
		PMSFrameworkUtil.setModuleObject(115, this);
		oInternalFrmAdapter = new LocalInternalFrameAdapter();
		this.addInternalFrameListener(oInternalFrmAdapter);
		// DISPOSE_ON_CLOSE, together with the closing adapter, makes the window's close control
		// dispose the dialog without going through nullify.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addListeners();
		
        // Modality is tied to the lifecycle dialog, so the user has to close this calculator
        // before returning to it.
        this.setModal(true);
        this.setModalParent(oLifeCycleDlg);
        this.setParentDefault(true);
        DebugTracer.trace(1, this.getClass().getName()
                , "intiDialog DBSizeCalculatorDlg", "setting dialog properties ends");
	}

	/**
     * 	This method associates escape key with exit action
     */
    private void escapeKeyAction() 
    {
        oEscapeKeyAction = new EscAbstractAction();
        
        KeyStroke oStroke  = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        
        // Binding the same stroke in both input maps lets Escape fire whether focus is on a child
        // component or anywhere else in the window.
        this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke,
                "escapeKeyReleased");
        
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke,
                "escapeKeyReleased");
        
        this.getRootPane().getActionMap().put("escapeKeyReleased", oEscapeKeyAction); 
        
    }
	
	private void initialize()
	{
		// All content uses one GridBagLayout; each component is placed by its own constraints, so
		// no nested panels are needed except around the table.
		this.getContentPane().setLayout(new GridBagLayout());
		setComboBoxesInPanel();
		setToolTipForComboBoxes();
		addTableToPanel();
		addButtonsAndLabelToPanel();
	}
	
	/**
	 * add tool tip for the combo boxes
	 */
	private void setToolTipForComboBoxes()
	{
		oAggregationComboBox.setToolTipText( 
						oResourceMgr.getResString( "AGGREGATION_COMBOBOX_TOOLTIP" ) );
		oMaxMinComboBox.setToolTipText(
						oResourceMgr.getResString( "MAXMIN_COMBOBOX_TOOLTIP" ) );
		oDumpModeComboBox.setToolTipText(
						oResourceMgr.getResString( "DUMPMODE_COMBOBOX_TOOLTIP" ) );
	}

	/**
	 * add the OK, CANCEL and save setting check box and 
	 * the label that displays required DB size to the screen
	 */
	private void addButtonsAndLabelToPanel()
	{
		JLabel oTotalRequiredDBSize = new JLabel();
		oTotalRequiredDBSize.setText( 
				oResourceMgr.getResString( "TOTAL_REQUIRED_DB_SIZE" ) );
		// Several components share grid cell (0,2) with remainder width and height, so they
		// overlap and are separated only by anchor and insets; for example the caption sits 15
		// pixels from the left and the value label 160.
		this.getContentPane().add( oTotalRequiredDBSize, new GridBagConstraints(0, 2, 0, 0, 1.0
                , 1.0, GridBagConstraints.LAST_LINE_START, GridBagConstraints.NONE, new Insets(10,15,50,10), 0, 0) );
		//to get the initial required database size 
		double dTotalRequiredDBSize = oDBSpaceCalculator.getTotalRequiredDBSize( oTableDataList, this );
		String strTotalRequiredDBSizeValue = "" 
			+ oFormater.format( dTotalRequiredDBSize ) + " " 
			+ oResourceMgr.getResString( "MB_UNIT" );
		oTotalRequiredDBSizeValueLabel.setText( strTotalRequiredDBSizeValue );
		getContentPane().add( oTotalRequiredDBSizeValueLabel, new GridBagConstraints(0, 2, 0, 0, 1.0
                , 1.0, GridBagConstraints.LAST_LINE_START, GridBagConstraints.NONE, new Insets(10,160,50,10), 0, 0) );
		
		// The checkbox is only read when OK is pressed, where it decides whether the edited days
		// go back to the parent dialog.
		oSaveSettingCheckBox = new JCheckBox(
				oResourceMgr.getResString( "SAVE_LIFECYCLE_CONFIGURATIONS" ) );
		oSaveSettingCheckBox.setName( oResourceMgr.getResString(
				"SAVE_LIFECYCLE_CONFIGURATIONS" ) );
		getContentPane().add( oSaveSettingCheckBox, 
				new GridBagConstraints(0, 2, 0, 0, 1.0, 1.0, 
		                 GridBagConstraints.LAST_LINE_START, GridBagConstraints.NONE, new Insets(10,10,10,10), 0, 0) );
		
		oOkBtn.setText( oResourceMgr.getResString( "PerfLifeCycleConfigDlg.OK" ) );
		oOkBtn.setName( oResourceMgr.getResString( "PerfLifeCycleConfigDlg.OK" ) );
		oOkBtn.setPreferredSize( PerfConstants.U2K_BUTTON_SIZE_80 );
		oOkBtn.setMinimumSize( PerfConstants.U2K_BUTTON_SIZE_80 );
		// OK and Cancel both anchor at the bottom-right corner; OK's 100-pixel right inset places
		// it left of Cancel, whose inset is 10.
		this.getContentPane().add( oOkBtn, new GridBagConstraints(0, 2, 0, 0, 0, 0, GridBagConstraints.LAST_LINE_END
                 , GridBagConstraints.NONE, new Insets(10,0,10,100), 0, 0) );

		oCancelBtn.setText( oResourceMgr.getResString( "CancelButton" ) );
		oCancelBtn.setName( oResourceMgr.getResString( "CancelButton" ) );
		oCancelBtn.setPreferredSize( PerfConstants.U2K_BUTTON_SIZE_80);
		oCancelBtn.setMinimumSize( PerfConstants.U2K_BUTTON_SIZE_80 );
		this.getContentPane().add( oCancelBtn, new GridBagConstraints(0, 2, 0, 0, 0, 0, GridBagConstraints.LAST_LINE_END
                  , GridBagConstraints.NONE, new Insets(10,0,10,10), 0, 0) );
	}
	
	/**
	 * 添加table to DBSizeCalculator窗口
	 */
	private void addTableToPanel()
	{
		BorderLayout oLayout = new BorderLayout();
		Border oBorderStyle = BorderFactory.createEtchedBorder( Color.white, new Color(148, 145, 140) );
        TitledBorder oTitledBorder = new TitledBorder(oBorderStyle, 
        		oResourceMgr.getResString( "DB_SIZE_CALCULATOR_TABLE_NAME" ) );
		// The inner panel receives the same row list as this dialog, so edits made in the table
		// appear in oTableDataList that updateView reads.
		oDBSizeCalculatorPanel = new DBSizeCalculatorPanel( oLifeCycleDlg, oTableDataList );
		oDBSizecalculatorTablePanel.setBorder( oTitledBorder );
		oDBSizecalculatorTablePanel.setLayout( oLayout );
		oDBSizecalculatorTablePanel.add( oDBSizeCalculatorPanel, BorderLayout.CENTER );
		// The large top and bottom insets (90 and 80) leave room for the combo rows above and the
		// label and button row below, which share this area.
		this.getContentPane().add(oDBSizecalculatorTablePanel, new GridBagConstraints(0, 2, 0, 0, 1.0, 1.0
                , GridBagConstraints.LAST_LINE_END, GridBagConstraints.BOTH, new Insets(90,10,80,10), 0, 0) );
	}
	
	/**
	 * add the three combo boxes to the screen
	 */
	private void setComboBoxesInPanel()
	{
		/* Preparing Aggregation combo box */
		JLabel oAggregation = new JLabel();
		oAggregation.setText( oResourceMgr.getResString( "AGGREGATION_LABEL" ) );
		this.getContentPane().add( oAggregation, new GridBagConstraints(0, 0, 0, 0, 0, 0, GridBagConstraints.FIRST_LINE_START
                    , GridBagConstraints.NONE, new Insets(22,10,10,10), 0, 0));
		
		// Aggregation lists "yes" first, so it starts at yes and the max/min combo starts enabled.
		String[] aggComboValues = {oResourceMgr.getResString( "OPTION_YES" )
				, oResourceMgr.getResString( "OPTION_NO" )};
		oAggregationComboBox = new JComboBox< String >( aggComboValues );
		oAggregationComboBox.setName( oResourceMgr.getResString( "AGGREGATION_LABEL" ) );
		oAggregationComboBox.setPreferredSize( PerfConstants.U2K_BUTTON_SIZE_70 );
		oAggregationComboBox.setMinimumSize( PerfConstants.U2K_BUTTON_SIZE_70 );
		this.getContentPane().add( oAggregationComboBox, new GridBagConstraints(0, 0, 0, 0, 1.0, 0.0
                , GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(20,100,20,10), 0, 0));

        /* Preparing Max Min Aggregation combo box */
        JLabel oMaxMinAggregation = new JLabel();
        oMaxMinAggregation.setText(oResourceMgr.getResString(
                "MAX_MIN_AGGREGATION_LABEL"));
        this.getContentPane().add(oMaxMinAggregation, new GridBagConstraints(1, 0, 0, 0, 0.0, 0.0
                , GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE,
                new Insets(22, 10, 10, 95), 0, 0));

        // Max/min lists "no" first, the opposite order from the aggregation combo, so its default
        // is "no".
        String[] aggMaxMinComboValues = { oResourceMgr.getResString(
                "OPTION_NO"), oResourceMgr.getResString(
                "OPTION_YES") };

		oMaxMinComboBox = new JComboBox< String >( aggMaxMinComboValues );
	      
		oMaxMinComboBox.setName( oResourceMgr.getResString( "MAX_MIN_AGGREGATION_LABEL" ) );
		oMaxMinComboBox.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_70);
		oMaxMinComboBox.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_70);
	      
	     // The max/min label and combo share cell (1,0) anchored to the top-right, with the label
	     // pushed 95 pixels left of the combo by its right inset.
	     this.getContentPane().add(oMaxMinComboBox, new GridBagConstraints(1, 0, 0, 0, 0.0, 0.0
                 , GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(20, 10, 10, 10), 0, 0));
	    
	    /* Preparing Dump Mode combo box */
		JLabel oDumpMode = new JLabel();
		oDumpMode.setText( oResourceMgr.getResString( "DUMP_MODE_LABEL" ) );
		this.getContentPane().add(oDumpMode, new GridBagConstraints(0, 1, 0, 0, 1.0, 1.0
                , GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE,new Insets(62,10,10,10), 0, 0));
		
		String[] dumpModeComboValues = {oResourceMgr.getResString( "DELETE" )
				, oResourceMgr.getResString( "DROP" )};
		oDumpModeComboBox = new JComboBox< String >( dumpModeComboValues );
		oDumpModeComboBox.setName( oResourceMgr.getResString( "DUMP_MODE_LABEL" ) );
		oDumpModeComboBox.setPreferredSize( PerfConstants.U2K_BUTTON_SIZE_70 );
		oDumpModeComboBox.setMinimumSize( PerfConstants.U2K_BUTTON_SIZE_70 );
		// Dump mode offers the localized delete and drop strings; callers read the choice as that
		// display text through getDumpModeComboBoxValue.
		this.getContentPane().add(oDumpModeComboBox, new GridBagConstraints(0, 1, 0, 0, 1.0, 0.0
                , GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(60,100,10,10), 0, 0));
	}
	
	/**
	 * add the required listeners to the components
	 */
	private void addListeners()
	{
        DebugTracer.trace(1, this.getClass().getName()
                , "addListeners DBSizeCalculatorDlg", "adding listeners starts");
		
		oOkBtnActionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okActionPerformed();
			}
		};
		oOkBtn.addActionListener( oOkBtnActionListener );
		
		oCancelBtnActionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelBtnActionPerformed();
			}
		};
		oCancelBtn.addActionListener( oCancelBtnActionListener );
		
		oAggregationComboActionListener =  new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
	            // Enables first and then disables only when the selection equals the localized
	            // "no" string, so the max/min combo ends up enabled for any other value.
	            oMaxMinComboBox.setEnabled(true);
	            if (oAggregationComboBox.getSelectedItem().equals(
	                    oResourceMgr.getResString("OPTION_NO")))
	            {
	                oMaxMinComboBox.setEnabled(false);
	            }
	            
				// The recompute runs after the enable state changes, so the sizes reflect the new
				// aggregation choice.
				comboBoxActionPerformed();
			}
		};
		oAggregationComboBox.addActionListener( oAggregationComboActionListener );
		
		oMaxMinComboActionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				comboBoxActionPerformed();
			}
		};
		oMaxMinComboBox.addActionListener( oMaxMinComboActionListener );
		
		oDumpModeComboActionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				comboBoxActionPerformed();
			}
		};
		oDumpModeComboBox.addActionListener( oDumpModeComboActionListener );
		DebugTracer.trace(1, this.getClass().getName()
				, "addListeners DBSizeCalculatorDlg", "adding listeners ends");
	}
	
	/**
	 * 实现combo box listeners的动作
	 */
	private void comboBoxActionPerformed()
	{
		// All three combo boxes share this single handler, so any option change recomputes every
		// row the same way.
		updateView();
	}
	
	/**
	 * 实现更新视图的动作
	 */
	private void updateView()
	{
        DebugTracer.trace(1, this.getClass().getName()
                , "updateView DBSizeCalculatorDlg", "update required DB Size");
		int lifeCycleFor1Hour = 0;
		int lifeCycleFor1Day = 0;
		int lifeCycle = 0;
		// Finds the lifecycle days of the 60-minute and 1440-minute rows, which are passed to the
		// size calculation for every row; if several rows share a granularity the last one wins,
		// and a missing one leaves 0.
		for (LCBaseGranInfo baseGranInfo : oTableDataList)
		{
			lifeCycle = baseGranInfo.getLifeCycleDays();
			if ( 60 == baseGranInfo.getGranularity() )
			{
				lifeCycleFor1Hour = lifeCycle;
				continue;
			}
			else if ( 1440 == baseGranInfo.getGranularity() )
			{
				lifeCycleFor1Day = lifeCycle;
			}
		}
		int iSize = oTableDataList.size();
		LCBaseGranInfo info = null;
		double dRequiredDBSizeValue = 0.0;
		// For example, with an hourly row at 7 days and a daily row at 30, each row's size is
		// computed with 7 and 30.
		for (int i = 0 ; i < iSize ; i++)
		{
			info = oTableDataList.get(i); 
			// Rows of instance type 1 are skipped, so their column-4 cells keep whatever value
			// they already had.
			if ( 1 == info.getInstanceType() )
			{
				continue;
			}
			dRequiredDBSizeValue = oDBSpaceCalculator.getRequiredDBSize( info, lifeCycleFor1Hour, lifeCycleFor1Day, this );
			// Index i matches the table model row, and the formatted size goes into column 4 as
			// display text.
			oDBSizeCalculatorPanel.getDbSizeCalculatormodel()
				.setValueAt( oFormater.format( dRequiredDBSizeValue ), i, 4 );
		}
		// The total is recomputed from the row list last, after every row value has been written.
		updateRequiredDBSize();
	}
	
	/**
	 * 实现取消按钮动作
	 */
	private void cancelBtnActionPerformed()
	{
		// nullify has to run before dispose so that listeners, the module registration and key
		// bindings are removed while the fields are still set.
		nullify();
		dispose();
	}
	
	/**
	 * 实现ok按钮动作
	 */
	private void okActionPerformed()
	{
		if ( oSaveSettingCheckBox.isSelected() )
		{
			// Rows are paired by index, so the table list has to hold the parent's rows in the
			// same order and be at least as long as the parent's list.
			List<LCBaseGranInfo> oBaseGranInfoList = oLifeCycleDlg.getMDlgDataStructure().getLCBaseGranInfoList();
			int size = oBaseGranInfoList.size();
			for (int i = 0 ; i< size ; i++)
			{
				oBaseGranInfoList.get(i).setLifeCycleDays( 
						oTableDataList.get(i).getLifeCycleDays() );
			}
			// Enabling the parent's apply button and refreshing its estimate tell the parent that
			// its data has changed.
			oLifeCycleDlg.getApplyBtn().setEnabled( true );
			oLifeCycleDlg.updateEstimatedDBSize();
		}
		nullify();
		dispose();
	}
	
    /**
     * @return the selected value of the aggregation combo box
     */
    public String getAggregationComboBoxValue()
    {
    	// Returns the combo's display text, which is localized, so comparisons must use the same
    	// resource strings.
    	return oAggregationComboBox.getSelectedItem().toString();
    }
    
    /**
     * @return the selected value of the max min combo box
     */
    public String getMaxMinComboBoxValue()
    {
    	return oMaxMinComboBox.getSelectedItem().toString();
    }

    /**
     * @return the selected value of the dump mode combo box
     */
    public String getDumpModeComboBoxValue()
    {
    	return oDumpModeComboBox.getSelectedItem().toString();
    }
    
    /**
     * 更新the total required DB size
     */
    public void updateRequiredDBSize()
    {
        DebugTracer.trace(1, this.getClass().getName()
                , "updateRequiredDBSize DBSizeCalculatorDlg", "update total required DB Size value starts");
        // Recomputes the total from the current rows, formats it the same way as the initial label
        // and appends the localized MB unit, e.g. "1234.6" followed by a space and the unit.
        double dTotalRequiredDBSize = oDBSpaceCalculator.getTotalRequiredDBSize( oTableDataList, this );
        StringBuilder strTotalRequiredDBSizeValue = new StringBuilder( oFormater.format( dTotalRequiredDBSize ) );
        strTotalRequiredDBSizeValue.append(" ");
        strTotalRequiredDBSizeValue.append( oResourceMgr.getResString( "MB_UNIT" ) );
        oTotalRequiredDBSizeValueLabel.setText( strTotalRequiredDBSizeValue.toString() );
        DebugTracer.trace(1, this.getClass().getName()
                , "updateRequiredDBSize DBSizeCalculatorDlg", "update total required DB Size value ends");
    }
    
    /**
     * nullify all objects
     */
    private void nullify()
    {
    	// Each block checks for null before detaching, so a component that is already cleared is
    	// skipped instead of throwing.
    	if ( null != oAggregationComboBox )
    	{
    		oAggregationComboBox.removeActionListener( oAggregationComboActionListener );
    		oAggregationComboActionListener = null;
    		oAggregationComboBox = null;
    	}
    	if ( null != oMaxMinComboBox )
    	{
    		oMaxMinComboBox.removeActionListener( oMaxMinComboActionListener );
    		oMaxMinComboActionListener = null;
    		oMaxMinComboBox = null;
    	}
    	if ( null != oDumpModeComboBox )
    	{
    		oDumpModeComboBox.removeActionListener( oDumpModeComboActionListener );
    		oDumpModeComboActionListener = null;
    		oDumpModeComboBox = null;
    	}
    	if ( null != oSaveSettingCheckBox )
    	{
    		oSaveSettingCheckBox = null;
    	}
    	if ( null != oOkBtn )
    	{
    		oOkBtn.removeActionListener( oOkBtnActionListener );
    		oOkBtnActionListener = null;
    		oOkBtn = null;
    	}
    	if ( null != oCancelBtn )
    	{
    		oCancelBtn.removeActionListener( oCancelBtnActionListener );
    		oCancelBtnActionListener = null;
    		oCancelBtn = null;
    	}
    	// Removes the framework registration made in initDialog, as the close adapter and Escape
    	// action also do.
    	PMSFrameworkUtil.removeModuleObject(115);
    	removeInternalFrameListener(oInternalFrmAdapter);
    	oInternalFrmAdapter = null;
    	
        // A new stroke equal to the one bound in escapeKeyAction is enough to remove it, because
        // KeyStroke instances compare by key code and modifiers.
        KeyStroke oStroke  = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(oStroke);
        
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(oStroke);
        
        this.getRootPane().getActionMap().remove("escapeKeyReleased"); 
        oEscapeKeyAction = null;
        
    	// Clears the table model through the inner panel before dropping this dialog's reference
    	// to the row list; the parent keeps its own list.
    	oDBSizeCalculatorPanel.nullifyTableModel();
    	oTableDataList = null;
    }
    
    /**
     * Handles closing through the window's own controls, which bypasses nullify: it removes the
     * registration and disposes the dialog.
     */
    class LocalInternalFrameAdapter extends InternalFrameAdapter
	{
		public void internalFrameClosing( InternalFrameEvent e )
		{
			PMSFrameworkUtil.removeModuleObject(115);
			DBSizeCalculatorDlg.this.dispose();
		}
	}
    
    class EscAbstractAction extends AbstractAction
    {
        private static final long serialVersionUID = -1269811751285804799L;

        /**
         * Escape closes the same way as the window control, removing the registration and
         * disposing without running nullify or saving anything.
         */
        public void actionPerformed(ActionEvent e) 
        {
        	PMSFrameworkUtil.removeModuleObject(115);
        	DBSizeCalculatorDlg.this.dispose();
        }
    }
}
