/*
 * Builds a Swing panel that turns a list of preselected resources into test paths and lets the
 * user prune them before they are returned. The upper table shows each resource with its attribute
 * values and, for hub-based policies, a hub column; the policy combo rebuilds that table through
 * refreshResourceTable. The generate button checks the hub choice, asks GeneratePaths for the
 * paths of the chosen policy and direction, and populateModel fills the lower table, capped at
 * maxResCount. The second constructor hides the upper table and fills the lower one with every hub
 * and spoke pair, raising a static flag that isTwamp reports while it runs.
 * getSelectedResourceInfo turns the remaining rows back into resources, while release and
 * setToNull detach the shared label listener and drop references at teardown.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.monitorconfiguration.view.RadioButtonEditor;
import com.huawei.pms.monitorconfiguration.view.RadioButtonRenderer;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.view.TestPathResPanel;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.testpathplugin.model.Path;
import com.huawei.pms.testpathplugin.util.GeneratePaths;
import com.huawei.pms.testpathplugin.util.TestPathPluginUtil;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.BitsPerSecRenderer;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LogUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Holds both tables and their controls; all state is per instance except isTwampFlag, which is
 * static and so shared by every instance.
 */
public class GenerateSelectTestPathPanel extends JPanel 
{
    private static final long serialVersionUID = 8752062883525497681L;
    /**
     * True only while generateTestpathsForTWAMP is building its paths and false again when it
     * finishes; being static, isTwamp reports it no matter which instance started the build.
     */
    private static boolean isTwampFlag=false;
    /**
     * Attribute keys read, in order, from each resource's attribute map, each filling one
     * upper-table cell after the resource itself.
     */
    private List <String> m_colKeyList=null;
    private boolean bIsDeviceSelected = false;
    private int iIPMSResType;
    private StResourceAndNE m_selectedResOrNE = new StResourceAndNE();
    private PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();
    private PerfResourceMgr m_oPerfResMgr = PerfResourceMgr.getInstance();
    private StResourceAndNE preSelResList; // all the resources that have been selected
    /**
     * Hub resources given to the second constructor; generateTestpathsForTWAMP is the only reader,
     * pairing each hub with every entry of preSelResList.
     */
    private StResourceAndNE preSelHubResList;
    /**
     * Rows built by refreshResourceTable hold the StResource followed by one value per key in
     * m_colKeyList, so these headers line up with the cells only when there is one for the
     * resource plus one per key.
     */
    private List < String > resColumnInfo = new ArrayList< String > ( 0 );
    /**
     * Resource key of the hub column; it always goes through TestPathPluginUtil.str, and the
     * localized header it yields is how the hub column is found by name.
     */
    private static final String HUB = "HUB";
    private JButton jbDeleteTestPath;
    private JButton jbGenerateTestPath;
    private JComboBox<String>  jcbTestGenPolicy;
    private JComboBox<String> jcbTestGenPolicyMode;
    private JLabel jlTestGenPolicy;
    private JPanel jpGenTestBtnPanel;
    private JPanel jpGeneratedTestPanel;
    private JPanel jpPolicyModeGenPanel;
    private JPanel jpRemTestPanel;
    private JPanel jpSelectedResourcePanel;
    private JScrollPane jspGeneratedTestScrollPanel;
    private JScrollPane jspSelectedResourceScrollPanel;
    private ExtendedTable jtblGeneratedTestTable;
    private ExtendedTable jtblSelectedResourceTable;
    /**
     * Groups the hub radio buttons of hub-spoke mode so at most one of them is selected at a time.
     */
    private ButtonGroup bgHub = new ButtonGroup();
    /**
     * Holds only the most recently created radio button; each row of the hub-spoke table gets its
     * own.
     */
    private JRadioButton jrbHub = null;
    private SortableTableModel jtblGeneratedTestModel = null;
    private SortableTableModel jtblSelectedResourceModel = null;
    /**
     * One listener serves both models: it tells them apart by event source and rewrites the
     * matching count label.
     */
    private transient TableModelListener selectedTableModelListner;
    private JLabel selectedLabel = new JLabel("");
    /**
     * Never changes from 0; it only supplies the starting text of the total-records label until
     * the first model event replaces it.
     */
    private int totalResCount = 0; 
    private JLabel generatedLabel = new JLabel("");
    /**
     * Upper bound on generated paths; populateModel treats a list of this size or larger as over
     * the limit and returns this value instead of filling the table.
     */
    private int maxResCount = 0;
    
    /**
     * Constructor for this panel
     * @param oColumnInfo
     * @param oResInfo
     * @param oColKeyList
     * @param isDeviceSelected
     * @param iResType
     * @param iMaxResCount
     */
    public GenerateSelectTestPathPanel ( final List <String>            oColumnInfo , final StResourceAndNE oResInfo,
                                        final List <String>            oColKeyList,boolean isDeviceSelected,int iResType, int iMaxResCount ) 
    {
        this.resColumnInfo = oColumnInfo;
        this.preSelResList = oResInfo;
        this.bIsDeviceSelected=isDeviceSelected;
        this.m_colKeyList=oColKeyList;
        this.iIPMSResType = iResType;
        maxResCount = iMaxResCount;
        // The listener must exist before initComponents attaches it to both models, and the two
        // table setups need the tables initComponents creates, so this order has to stay.
        initalizeTableModelListner();
        initComponents();
        initUppertable();
        initLowertable();
        // Runs last because it names components created by initComponents.
        setComponentCodes();
    }
    
   /***
    * Overloaded constructor that is used for processing Twamp generation policy
    * @param oColumnInfo
    * @param oResInfo    
    * @param oHubResInfo
    * @param oColKeyList
    * @param isDeviceSelected
    * @param iResType
    * @param iMaxResCount
    **/
    
    public GenerateSelectTestPathPanel ( final List <String>          oColumnInfo,   final StResourceAndNE oResInfo , 
                                         final StResourceAndNE        oHubResInfo,final List <String>           oColKeyList,
                                         boolean isDeviceSelected, int iResType, int iMaxResCount) 
    {
        // Builds the full panel first, including an upper table filled from oResInfo under the
        // combo's starting policy, and only then records the hubs.
        this(oColumnInfo, oResInfo, oColKeyList, isDeviceSelected, iResType,iMaxResCount);
        this.preSelHubResList = oHubResInfo;
        // Locks both combos to hub-spoke, hub to spoke and removes the resource and
        // generate-button panels before the paths are built, so the user can only prune the
        // result.
        updateUIComps ();
        int iTestCount=generateTestpathsForTWAMP();
        // 0 covers both an empty cross product and a limit failure that already showed its own
        // dialog; a count equal to iMaxResCount means populateModel refused the list and left the
        // table as it was.
        if(0 == iTestCount )
        {
            CommonUtility.showErrorMsgDlg(this,PluginResourceMgr.getInstance().getResString("E_NO_TEST_GENERATE"));
        }
        else if(iTestCount == iMaxResCount)
        {
            String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("MAX_RESOURCE_SELECTION_EXCEEDED"), iMaxResCount);
            CommonUtility.showErrorMsgDlg( msg , -1 );
        }
    }
    
    /**
     * Static lookup of a localized string from the plugin resource manager.
     */
    public static String str(String s)
    {
    	return PluginResourceMgr.getInstance().getResString(s);
    }
    
    public static boolean isTwamp() {
    	return isTwampFlag;
    }
    
    private void initalizeTableModelListner() {
    	// Created before any model exists; it reaches the tables and labels through the fields, so
    	// it only works once initComponents has set them.
    	selectedTableModelListner = new TableModelListener() {
			
			@Override
			public void tableChanged(final  TableModelEvent e) {
				// Counts come from the tables at event time; the label is the resource text, the
				// count, the second resource text and the limit joined with no separator, e.g.
				// counts 12 and 50 placed straight after each text.
				if(e.getSource().equals(jtblGeneratedTestModel)) {
					generatedLabel.setText(m_oPerfResMgr.getResString("SELECTED_RESOURCE")+ jtblGeneratedTestTable.getRowCount()+ m_oPerfResMgr.getResString("MAXIMUM_ALLOWED")+maxResCount);
				} else if(e.getSource().equals(jtblSelectedResourceModel)) {
					selectedLabel.setText(m_oPerfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS") + jtblSelectedResourceTable.getRowCount());
				}
			}
		};
	}

	/**
	 * By now refreshResourceTable has given the model its columns, so every one of them becomes
	 * sortable and headers can be dragged.
	 */
	private void initUppertable() {
        jtblSelectedResourceTable.getTableHeader().setReorderingAllowed(true);
        setTableCellRenderer(jtblSelectedResourceTable);
        int columnCount = jtblSelectedResourceTable.getColumnCount();
        for(int i=0;i<columnCount;i++) {           
        	jtblSelectedResourceTable.setColumnSortable(i, true);
        }
        
		
	}

	private void initLowertable() {
		jtblGeneratedTestTable.getTableHeader().setReorderingAllowed(true);
		int columnCount = jtblGeneratedTestTable.getColumnCount();
        // Sorting starts at column 1 because column 0 holds the per-row Boolean flag, which is
        // also collapsed to zero width below so it stays out of view while remaining the only
        // editable column.
        for(int i=1 ;i< columnCount; i++) {           
        	jtblGeneratedTestTable.setColumnSortable(i, true);
        }
		
        TableColumn selCoulmn = jtblGeneratedTestTable.getColumnModel()
		.getColumn(0);
        selCoulmn.setWidth(0);
        selCoulmn.setMinWidth(0);
        selCoulmn.setMaxWidth(0);
	}

	/*
     Function for setting the column renderer based on certain condition checks
     */
    private void setTableCellRenderer(ExtendedTable jResourcesTbl)
    {
    	// Picks a renderer per column by comparing its header text with the localized names of the
    	// status and speed attributes using the default locale's Collator; a header matching none
    	// of them gets the one shared link renderer, and refreshResourceTable calls this again
    	// after each rebuild of the columns.
    	final int columnCount = jResourcesTbl.getColumnCount();
        final LinkTableCellRender l_resRender = new LinkTableCellRender();
        final Collator collator = Collator.getInstance();
        
        for (int i=0; i<columnCount; i++) 
        {
        	final TableColumn tblColumn = jResourcesTbl.getColumnModel().getColumn(i);
        	final String strColHeaderValue = tblColumn.getHeaderValue().toString();
        	// A compare result of 0 means the header equals that attribute name under the
        	// Collator's rules rather than String.equals.
        	if(  0 == collator.compare( PmsResAttrManager.getInstance().getResString("DEV_STATUS"), strColHeaderValue ) ||
        		 0 == collator.compare( PmsResAttrManager.getInstance().getResString("IF_OPERATOR_STATUS"), strColHeaderValue ) ||
        		 0 == collator.compare( PmsResAttrManager.getInstance().getResString("IF_ADMIN_STATUS"), strColHeaderValue ) )
        	{
        		tblColumn.setCellRenderer(new StatusTableCellRender());
        	}
        	else if( 0 == collator.compare( PmsResAttrManager.getInstance().getResString(PerfConstants.IP_SPEED), strColHeaderValue ))
            {
                tblColumn.setCellRenderer(new BitsPerSecRenderer());
            }
        	else
        	{
        		tblColumn.setCellRenderer(l_resRender);
        	}
        }
    }
    
    /**
     * Gives each widget a fixed component name; the two count labels instead take their names from
     * resource lookups.
     */
    private void setComponentCodes() {
        LogUtility.logInterfaces ( "GenerateSelectTestPathPanel" , "setComponentCodes" ,
            "Entry" );
            
           jbDeleteTestPath.setName("GENERATESELECTTESTPANEL_m_DeleteBtn");
           jbGenerateTestPath.setName("GENERATESELECTTESTPANEL_m_GenerateBtn");
           jcbTestGenPolicy.setName("GENERATESELECTTESTPANEL_m_GeneratePolicyCmb");
           jcbTestGenPolicyMode.setName("GENERATESELECTTESTPANEL_m_GeneratePolicyModeCmb");
           jlTestGenPolicy.setName("GENERATESELECTTESTPANEL_m_GeneratePolicylbl");
           jpGenTestBtnPanel.setName("GENERATESELECTTESTPANEL_m_GenerateBtnPanel");
           jpGeneratedTestPanel.setName("GENERATESELECTTESTPANEL_m_GeneratedTestPanel");
           jpPolicyModeGenPanel.setName("GENERATESELECTTESTPANEL_m_PolicyModeGenPanel");
           jpRemTestPanel.setName("GENERATESELECTTESTPANEL_m_RemTestPanel");
           jpSelectedResourcePanel.setName("GENERATESELECTTESTPANEL_m_SelectedResourcePanel");
           jspGeneratedTestScrollPanel.setName("GENERATESELECTTESTPANEL_m_GeneratedTestScrollPanel");
           jspSelectedResourceScrollPanel.setName("GENERATESELECTTESTPANEL_m_SelectedResourceScrollPanel");
           jtblGeneratedTestTable.setName("GENERATESELECTTESTPANEL_m_GeneratedTestTable");
           jtblSelectedResourceTable.setName("GENERATESELECTTESTPANEL_m_SelectedResourceTable");
           selectedLabel.setName(m_resMgr.getResString("GENERATESELECTTESTPANEL_m_totalLabel"));
           generatedLabel.setName(m_resMgr.getResString("GENERATESELECTTESTPANEL_m_maxAllowedLabel"));
             
          LogUtility.logInterfaces ( "GenerateSelectTestPathPanel" , "setComponentCodes" ,"Exit" );
        }
    /**
     * Resource table whose only editable cell lies in the last column, and only while that column
     * is the hub column, so attribute cells stay read-only and only hub picks can change.
     */
    static class SelectedResourceTable extends TestCommonTable {
		private static final long serialVersionUID = 6072918708832597096L;

		public SelectedResourceTable( SortableTableModel  sortableTableModel) {
			super(sortableTableModel);
		}

        @Override
        public boolean isCellEditable(int r, int c)
        {
           // Uses the header of the last visible column, so this relies on refreshResourceTable
           // appending the hub column last; if the hub header is dragged elsewhere, no cell is
           // editable.
           int i = getColumnCount();
           String colName = getColumnName(i - 1);
           return TestPathPluginUtil.str(HUB).equals(colName) && c == i-1;
        }
    }
    
    /*
     * This method is called from within the constructor to 
     * initialize the form.
     */
    private void initComponents() 
    {
        jpPolicyModeGenPanel = new javax.swing.JPanel();
        jlTestGenPolicy = new javax.swing.JLabel();
        jcbTestGenPolicy = new javax.swing.JComboBox<String> ();
        jcbTestGenPolicyMode = new javax.swing.JComboBox<String> ();
        jpSelectedResourcePanel = new javax.swing.JPanel();
        jspSelectedResourceScrollPanel = new javax.swing.JScrollPane();
        // Both models start empty; the upper one gets its columns and rows from
        // refreshResourceTable at the end of this method.
        jtblSelectedResourceModel = new SortableTableModel( new Object[][] {}, new String[]{} );
        jtblSelectedResourceTable = new SelectedResourceTable(jtblSelectedResourceModel);
        jtblSelectedResourceModel.addTableModelListener(selectedTableModelListner);
        jpGenTestBtnPanel = new javax.swing.JPanel();
        jbGenerateTestPath = new javax.swing.JButton();
        jpGeneratedTestPanel = new javax.swing.JPanel();
        jspGeneratedTestScrollPanel = new javax.swing.JScrollPane();
        // A destination column exists only when the resource type supports a generation policy;
        // populateModel still puts four values in every row.
        if ( TestPathResPanel.isTestGenerationPolicyEnabled( iIPMSResType ) )
        {
            jtblGeneratedTestModel = new SortableTableModel( 
            		new Object[][] {}, new String[]{ "", TestPathPluginUtil.TESTNAME_COL,
            		TestPathPluginUtil.SOURCE_COL, TestPathPluginUtil.DEST_COL });
        }
        else
        {
            jtblGeneratedTestModel = new SortableTableModel(
            		new Object[][] {},
                new String[] { "", TestPathPluginUtil.TESTNAME_COL, TestPathPluginUtil.SOURCE_COL });
        }
        jtblGeneratedTestTable = new  InitTestCommonTable(jtblGeneratedTestModel);
        jtblGeneratedTestModel.addTableModelListener(selectedTableModelListner);
        jpRemTestPanel = new javax.swing.JPanel();
        jbDeleteTestPath = new javax.swing.JButton();
        // Delete starts disabled; updateRemBtnStatus enables it once rows exist.
        jbDeleteTestPath.setEnabled(false);
       // Label texts are set directly here because no model event has fired yet to set them.
       selectedLabel.setText(m_oPerfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS") + totalResCount);

        generatedLabel.setText(m_oPerfResMgr.getResString("SELECTED_RESOURCE") + jtblGeneratedTestTable.getRowCount()+m_oPerfResMgr.getResString("MAXIMUM_ALLOWED")+maxResCount);
       
       
        setBorder(javax.swing.BorderFactory.createEtchedBorder());
        setLayout(new javax.swing.BoxLayout( this, javax.swing.BoxLayout.PAGE_AXIS) );

        jpPolicyModeGenPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT) );

        jlTestGenPolicy.setText(TestPathPluginUtil.str("TEST_POLICY"));
        // getSelectedPolicy maps these texts to 0, 1 and 2 by comparing the selected item, so the
        // order here only sets the starting choice, full mesh.
        jcbTestGenPolicy.setModel(new javax.swing.DefaultComboBoxModel<String> ( new String [] { 
            TestPathPluginUtil.FULL_MESH, TestPathPluginUtil.HUB_SPOKE, TestPathPluginUtil.DUAL_HOMING } ) );
        jcbTestGenPolicy.addActionListener(new  ActionListener()  {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jcbTestGenPolicyActionPerformed();
            }
        });

        jcbTestGenPolicyMode.setModel(new javax.swing.DefaultComboBoxModel<String> ( new String[] {
        		TestPathPluginUtil.DI_BIDIRECTIONAL, TestPathPluginUtil.DI_HUBSPOKE,
        		TestPathPluginUtil.DI_SPOKEHUB } ) );
        // Starts disabled to match the full-mesh starting choice; jcbTestGenPolicyActionPerformed
        // toggles it.
        jcbTestGenPolicyMode.setEnabled(false);
       // Without a generation policy for this resource type the combos are never shown, and
       // getSelectedPolicy returns 3 whatever they hold.
       if ( TestPathResPanel.isTestGenerationPolicyEnabled(iIPMSResType ) ) {
            jpPolicyModeGenPanel.add(jlTestGenPolicy);
            jpPolicyModeGenPanel.add(jcbTestGenPolicy);
            jpPolicyModeGenPanel.add(jcbTestGenPolicyMode);
        }
        add(jpPolicyModeGenPanel);

        jpSelectedResourcePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(TestPathPluginUtil.str("SELECT_RES_TITLE")));
        jpSelectedResourcePanel.setMinimumSize(new java.awt.Dimension(39, 35));
        jpSelectedResourcePanel.setLayout(new java.awt.CardLayout());
        jtblSelectedResourceTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        jspSelectedResourceScrollPanel.setViewportView(jtblSelectedResourceTable);
        jpSelectedResourcePanel.add(jspSelectedResourceScrollPanel, "card2");
        add(jpSelectedResourcePanel);

        jbGenerateTestPath.setText(TestPathPluginUtil.str("GEN_TEST_BTN"));
        jbGenerateTestPath.setToolTipText(TestPathPluginUtil.str("GEN_TEST_BTN"));
        jbGenerateTestPath.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbGenerateTestPathActionPerformed();
            }
        });
        // Generate button on the left, an empty panel with weight 1 taking the spare width, and
        // the total label pushed to the right.
        jpGenTestBtnPanel.setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        jpGenTestBtnPanel.add(jbGenerateTestPath, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1;
        jpGenTestBtnPanel.add(new javax.swing.JPanel(), gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 4);
        jpGenTestBtnPanel.add(selectedLabel, gridBagConstraints);
        add(jpGenTestBtnPanel);

        jpGeneratedTestPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(TestPathPluginUtil.str("GEN_TEST_PANEL_TITLE")));
        jpGeneratedTestPanel.setMinimumSize(new java.awt.Dimension(16, 35));
        jpGeneratedTestPanel.setLayout(new java.awt.GridBagLayout());
        jtblGeneratedTestTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        jspGeneratedTestScrollPanel.setViewportView(jtblGeneratedTestTable);
        // The scroll pane fills row 0 in both directions; the delete row is placed at gridy 2
        // below it.
        jpGeneratedTestPanel.add(jspGeneratedTestScrollPanel, new java.awt.GridBagConstraints(
            0, 0, 1, 1, 1, 1, java.awt.GridBagConstraints.WEST, 
            java.awt.GridBagConstraints.BOTH, 
            new java.awt.Insets(2, 2, 2, 2), 0, -5));

        jbDeleteTestPath.setText(TestPathPluginUtil.str("REMOVE_TEST_BTN"));
        jbDeleteTestPath.setToolTipText(TestPathPluginUtil.str("REMOVE_TEST_BTN"));
        jbDeleteTestPath.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbDeleteTestPathActionPerformed();
            }
        });
        jpRemTestPanel.setLayout(new java.awt.GridBagLayout());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        jpRemTestPanel.add(jbDeleteTestPath, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1;
        jpRemTestPanel.add(new javax.swing.JPanel(), gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx =2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 4);
        jpRemTestPanel.add(generatedLabel, gridBagConstraints);
        jpGeneratedTestPanel.add(jpRemTestPanel, new java.awt.GridBagConstraints(0, 2, 1, 1, 0, 0,
            java.awt.GridBagConstraints.WEST,java.awt.GridBagConstraints.BOTH, 
            new java.awt.Insets(2, 2, 2, 2), 0, -5));

        add(jpGeneratedTestPanel);
        // Fills the upper table from preSelResList under the starting policy, which also sets
        // whether the generate button is enabled.
        refreshResourceTable();
        
        
    }
    
    /**
     * Generated-path table in which only the hidden flag column 0 accepts edits.
     */
    static class InitTestCommonTable extends TestCommonTable
 {
		private static final long serialVersionUID = 6072918708832597097L;
		
		public InitTestCommonTable( SortableTableModel sortableTableModel) {
			super(sortableTableModel);
		}
		
    	 @Override
         public boolean isCellEditable(int r, int c)
         {
           return 0 == c;
         }

	}
    
    /**
     * With these single-item models getSelectedPolicy gives 1 and getSelectedDirection gives 2
     * while the generation policy is enabled; the upper table is not rebuilt, only removed from
     * view along with the generate button.
     */
    private void updateUIComps ()
    {
    	final String strTestPolicy = TestPathPluginUtil.HUB_SPOKE;
        jcbTestGenPolicy.setModel(new javax.swing.DefaultComboBoxModel<String>( new String [] 
            	{ strTestPolicy } ) );
            jcbTestGenPolicy.setEnabled(false);
            
            jcbTestGenPolicyMode.setModel(new javax.swing.DefaultComboBoxModel<String>( new String [] 
            	{ TestPathPluginUtil.DI_HUBSPOKE } ) );
            jcbTestGenPolicyMode.setEnabled(false);
            
        remove (jpSelectedResourcePanel);
        remove (jpGenTestBtnPanel);
    }

    private void jbGenerateTestPathActionPerformed()
    {
        short sPolicy = getSelectedPolicy ();
        int iHubColIndex = 0;
        Vector oSelHubRows = null;
        boolean showAllThirdPartyError=true;
        final ArrayList<StResource>  resList = preSelResList.getResList();
        
        // Stops only when every resource is a third-party device; one non-third-party resource,
        // e.g. one of three, lets generation go on. An empty list also keeps the flag true, though
        // refreshResourceTable disables the generate button when it sees an empty list.
        for(final StResource stResource:resList) {
        	if(!stResource.checkForThirdPartyDevice()) {
        		showAllThirdPartyError=false;
        		break;
        	}
        }
        
        if(showAllThirdPartyError) {
        	
    		CommonUtility.showErrorMsgDlg(this,PluginResourceMgr.getInstance().getResString("E_ALL_THIRD_PARTY"));
            return;
        	
        }    
        
        // policy 0 is full mesh, which needs no hub
        if ( 0 != sPolicy ) 
        {
        	// Finds the hub column by its localized header and maps its view position to the model
        	// index, since getSelectedRows reads the model and headers can be reordered; policy 3
        	// comes here too, and its hub column has no values, so no row counts as ticked.
        	iHubColIndex = jtblSelectedResourceTable.convertColumnIndexToModel(
        			jtblSelectedResourceTable.getColumnModel().getColumnIndex(TestPathPluginUtil.str(HUB)));
            oSelHubRows = getSelectedRows(jtblSelectedResourceTable, iHubColIndex );
        }

        // dual homing needs exactly two hubs, hub-spoke exactly one
        if (2 == sPolicy && oSelHubRows.size() != 2)
        {
        	CommonUtility.showErrorMsgDlg(this,PluginResourceMgr.getInstance().getResString("E_DUAL_HOME_2_HUBS"));
            
        }
        else if ( 1 == sPolicy && oSelHubRows.size() != 1 ) 
        {
            CommonUtility.showErrorMsgDlg(this,PluginResourceMgr.getInstance().getResString("E_HUBSPOKE_1_HUB"));
            
        }
        else 
        {
            // Policy 3 reaches this branch with no hub count check.
            int testCount = generateTests();
            // -1 needs no dialog here because generateTests already showed the limit message.
            if(testCount == 0)
            {
                CommonUtility.showErrorMsgDlg(this,PluginResourceMgr.getInstance().getResString("E_NO_TEST_GENERATE"));
            }
            else if(testCount == maxResCount)
            {
                // populateModel returns maxResCount whenever the list reaches the limit, so this
                // equality means the paths were not shown; with a limit of 50, both 50 and 80
                // paths end here.
                String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("MAX_RESOURCE_SELECTION_EXCEEDED"), maxResCount);
                CommonUtility.showErrorMsgDlg( msg , -1 );
            }
        }
    }
    
    /**
     * Function for returning the selected rows of the given table for the given column
     * @param oTable
     * @param iSelCol
     * @return
     */
    private Vector getSelectedRows(JTable oTable, int iSelCol )
    {	    
        // Returns model row indices whose hub cell is ticked, either a true Boolean from the
        // dual-homing check boxes or a selected JRadioButton from hub-spoke mode; the caller uses
        // only how many there are.
        DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
        int iRowCount = oModel.getRowCount();
        Vector oSelRows = new Vector( 0 );
        boolean bVal = false;
        Object oColumn = null;
        for ( int i = 0; i < iRowCount; i++ )
        {
            oColumn = oModel.getValueAt( i, iSelCol );
            if( oColumn instanceof Boolean )
            {
                bVal = ( ( Boolean ) oColumn ).booleanValue();
            }
            else if( oColumn instanceof JRadioButton )
            {
                bVal = ( ( JRadioButton ) oColumn ).isSelected();
            }
            if ( true == bVal )
            {
                oSelRows.add( i );
            }           
        }
        return oSelRows;
    }
        
    /**
     * Function for returning the tick marked rows of the HUB column
     * @return
     */
    private Vector<StResource> getSelectedHub()
    {	    
        // Same scan as getSelectedRows, but collects the StResource of each ticked row;
        // generateTests passes these to GeneratePaths as the hubs.
        DefaultTableModel oModel = (DefaultTableModel) jtblSelectedResourceTable.getModel();
        int iRowCount = oModel.getRowCount();
        Vector<StResource> oSelRows = new Vector<StResource>( 0 );
        int iSelCol = jtblSelectedResourceTable.convertColumnIndexToModel(
        		jtblSelectedResourceTable.getColumnModel().getColumnIndex(TestPathPluginUtil.str(HUB)));
        boolean bVal = false;
        Object oColumn = null;
        StResource oRes = null;
        for ( int i = 0; i < iRowCount; i++ )
        {
            oColumn = oModel.getValueAt( i, iSelCol );
            // Column 0 must hold the StResource object, as refreshResourceTable puts it first in
            // every row; any other value would fail this cast.
            oRes = (StResource)oModel.getValueAt(i, 0);
            if( oColumn instanceof Boolean )
            {
                bVal = ( ( Boolean ) oColumn ).booleanValue();
            }
            else if( oColumn instanceof JRadioButton )
            {
                bVal = ( ( JRadioButton ) oColumn ).isSelected();
            }
            if ( true == bVal )
            {
                oSelRows.add( oRes );
            }           
        }
        return oSelRows;
    }
    
    private void jbDeleteTestPathActionPerformed()
    {
        DefaultTableModel dtmGenResModel = ( DefaultTableModel ) jtblGeneratedTestTable.getModel();
        int iRowCount = dtmGenResModel.getRowCount();
        boolean bVal = false;
        Vector<Integer> selRows = new Vector<Integer>( 0 );
        //find the selected rows.
        for ( int i = 0; i < iRowCount; i++ ) {
            // Collects highlighted rows in ascending order; deletion follows the table's row
            // selection, not the hidden flag column.
            bVal = jtblGeneratedTestTable.isRowSelected(i);
                 if ( true == bVal ) {
                       selRows.add( i );
                   }
              }
            // Removes from the highest index down so each removal leaves the indices still pending
            // unchanged; e.g. selected rows 1 and 3 remove row 3 first, then row 1. Each removal
            // fires a model event that updates the count label.
            while (!selRows.isEmpty())
               {
        	dtmGenResModel.removeRow(selRows.lastElement());
        	selRows.remove(selRows.lastElement());
               }
           // Disables delete once the table is empty, otherwise selects row 0 so a row is always
           // highlighted for the next delete.
           updateRemBtnStatus();
        LogUtility.logInterfaces( "GenerateSelectTestPathPanel" , "jbDeleteTestPathActionPerformed" , "Exit" );
  
    }
    
   
    
    private void jcbTestGenPolicyActionPerformed() 
    {
    	LogUtility.logInterfaces( "GenerateSelectTestPathPanel" , "jcbTestGenPolicyActionPerformed" , "Entry" );
        // The mode combo is enabled only for the two hub policies; generateTests never reads a
        // direction for full mesh.
        if ( jcbTestGenPolicy.getSelectedItem().toString().equalsIgnoreCase(TestPathPluginUtil.FULL_MESH) )
        {
            jcbTestGenPolicyMode.setEnabled(false);
        }
        else
        {
            jcbTestGenPolicyMode.setEnabled(true);
        }
        // Rebuilding the resource table adds or drops the hub column and discards any hub picked
        // under the previous policy.
        refreshResourceTable();
    }
    
    /**
     * Function for setting the selected resources list     
     * @param oAl The selected resources list
     */
    public void setResource(final StResourceAndNE oAl)
    {
        // Only replaces the reference; the tables are not rebuilt until refreshResourceTable runs
        // again, which here happens on a policy change.
        this.preSelResList = oAl; 
    }
    
    /**
     * Function for setting the given column info
     * @param oColInfo The column info
     */
    public void setColumnInfo(final List <String> oColInfo)
    {
        // Takes effect on the next refreshResourceTable call, which resets the headers from this
        // list.
        this.resColumnInfo = oColInfo;
    }
    /**
     * Function for returning the selected resources on apply
     * @return The selected resources
     */
    public StResourceAndNE getSelectedResourceInfo()
    {
        DebugTracer.trace( 1 , getClass().getName() ,
                "getSelectedResourceList" ,
                "Entering getSelectedResourceList" );
        // Every row still in the generated table is returned, not only the highlighted ones.
        int iSelectedCount = jtblGeneratedTestTable.getRowCount();
        m_selectedResOrNE.setGlobal (false);
        // With no rows the user is warned and null is returned, so callers must handle null.
        if ( 0 == iSelectedCount  )
        {
            PluginCommonUtil.showWarningMsgDlg(this, 
                    m_resMgr.getResString("selectNothingTest"));
            DebugTracer.trace( 1 , getClass().getName() ,
                    "getSelectedResourceList" ,
                    "Exiting getSelectedResourceList" );
            return null;
        }
        ArrayList <StResource> oSelectedContentList = new ArrayList<StResource> (0);
        // The Path object sits in the test-name column, found by its header and mapped to the
        // model index because headers can be reordered.
        int colIndex = jtblGeneratedTestTable.convertColumnIndexToModel(
        		jtblGeneratedTestTable.getColumnModel().getColumnIndex(TestPathPluginUtil.TESTNAME_COL)); 
        for( int i = 0; i < iSelectedCount; i++ )
        {
            Path oResInfo = (Path)jtblGeneratedTestTable.getModel().getValueAt(i, colIndex);
            oSelectedContentList.add ( TestPathPluginUtil.getStResForTestPath( oResInfo,
                			bIsDeviceSelected, iIPMSResType) );
        }
        m_selectedResOrNE.setResList ( oSelectedContentList );
        DebugTracer.trace( 1 , getClass().getName() ,
                "getSelectedResourceList" ,
                "Exiting getSelectedResourceList" );
        // Returns the m_selectedResOrNE field itself, with global set to false, rather than a new
        // object.
        return m_selectedResOrNE;
    }
    private boolean refreshResourceTable()
    {
        ArrayList < StResource > selResource = null;        
        TableColumn tabCol = null;
        // Generate is enabled only when at least one preselected resource exists.
        if( preSelResList == null || preSelResList.getResList()== null || preSelResList.getResList().size() == 0)
        {
            jbGenerateTestPath.setEnabled( false );
        }
        else
        {
            jbGenerateTestPath.setEnabled( true );
            selResource = preSelResList.getResList();
            if( preSelResList.getResList().size() == 0 )
            {
                jbGenerateTestPath.setEnabled( false );
            }
        }
        short policy = getSelectedPolicy ();
        DefaultTableModel dtmSelResModel = ( DefaultTableModel ) jtblSelectedResourceTable
                .getModel();        
        // Resets headers to resColumnInfo and clears all rows, dropping any hub column and hub
        // choice from the previous policy.
        dtmSelResModel.setColumnIdentifiers( new Vector( resColumnInfo ));
        dtmSelResModel.setRowCount( 0 );
        
        // The hub column is added for every policy except full mesh, including 3, and always last,
        // which SelectedResourceTable.isCellEditable relies on.
        if( policy != 0 )
        {
            dtmSelResModel.addColumn( TestPathPluginUtil.str(HUB));
        }  
        
        final StringBuffer strSubmapName = new StringBuffer(0);
        
        strSubmapName.append(PerfResourceMgr.getInstance().
                             getResString("PHYSICAL_SUBMAP_NAME"));
        
        if(selResource != null)
        {
        for ( StResource res : selResource )
        {
            Vector<Object> oTableData = new Vector<Object>( 0 );
            oTableData.addElement(res);                        
            
            Map<String,String> map  =  getColumnValueByStRes(res);
            Object value = null;
                       
            if ( null != map )
            {  
                for(int i = 0 ; i < m_colKeyList.size() ; i++)
                {
                    // A key missing from the resource's attributes gives null for that cell.
                    value = map.get(m_colKeyList.get(i));
                    oTableData.addElement( value );
                }
                // dual homing uses check boxes, hub-spoke uses radio buttons
                if( policy == 2 )
                {
                    oTableData.addElement( Boolean.FALSE );
                }
                else if( policy == 1 )
                {
                    jrbHub = new JRadioButton ();
                    bgHub.add( jrbHub );
                    oTableData.addElement(jrbHub);	
                }
              // Under policy 3 nothing is appended for the hub column, so that column gets no
              // value in this row.
              dtmSelResModel.addRow( oTableData );
            }
            else
            {
                // A resource whose attribute list is null ends the rebuild: rows already added
                // stay, and the renderers and hub editor below are not set.
                DebugTracer.trace( 1 , getClass().getName() ,
                        "refreshResourceTable" ,
                        "Exiting refreshResourceTable()" + " - failed for map" );
                return false;
            }
        }
        }
        
        // Renderers are set again because the columns were just rebuilt from new identifiers.
        setTableCellRenderer(jtblSelectedResourceTable);

        jtblSelectedResourceTable.setModel( dtmSelResModel );
        if( policy != 0 )
        {
        // The hub renderer and editor replace the generic renderer just set for that column;
        // policy 3 keeps the generic one.
        tabCol = jtblSelectedResourceTable.getColumn(TestPathPluginUtil.str(HUB));
        if( policy == 2 )
        {
            tabCol.setCellEditor( new DefaultCellEditor( new JCheckBox() ) );
            tabCol.setCellRenderer( new CheckBoxRenderer() );
        }
        else if( policy == 1 )
        {
            tabCol.setCellRenderer( new RadioButtonRenderer() );
            tabCol.setCellEditor( new RadioButtonEditor( new JCheckBox(), null ) );
        }
        }

        return true;
    }
    

    private int generateTests()
    {
        short   selectedDir = getSelectedDirection ();
        short selectedPolicy = getSelectedPolicy ();
        GeneratePaths paths = new GeneratePaths ();
        // Hubs are read from the table right before generation; full mesh uses none.
        if ( 0 != selectedPolicy )
        {
            paths.setSelectedHub ( getSelectedHub () );
        }
        List< Path > testList = null;
        final ArrayList <StResource> selectedRes = new ArrayList<StResource> ();
        // Generation works on what CloneUtil.getClone returns for the preselected list; if that is
        // not a List, selectedRes stays empty.
        final Object oClone = CloneUtil.getClone (preSelResList.getResList ());
        int generatedTestCount = 0;
        if ( oClone instanceof List )
        {
            @SuppressWarnings("unchecked")
            final List<StResource>  oTempList =  (List<StResource>) oClone;
            for ( StResource res :  oTempList)
            {
            	selectedRes.add (res);
            }
        }
        paths.setSelectedRes (selectedRes);
        try
        {
            switch ( selectedPolicy )
            {

                case 0: // full mesh
                    testList = paths.getFullMeshPaths ();
                    break;
                case 1: // hub-spoke
                    // Direction values come from getSelectedDirection; a value matching no case
                    // leaves testList null, which populateModel turns into a count of 0.
                    switch ( selectedDir )
                    {
                        case 0: // bidirectional
                            testList = paths.getHubSpokeBiDirectionalPaths ();
                            break;
                        case 1: // spoke to hub
                            testList = paths.getHubSpokeSpokeToHubPaths ();
                            break;
                        case 2: // hub to spoke
                            testList = paths.getHubSpokeHubToSpokePaths ();
                            break;
                        default:
                            break;
                    }
                    break;
                case 2: // dual homing
                    switch ( selectedDir )
                    {
                        case 0: // bidirectional
                            testList = paths.getDualHomingBiDirectionalPaths ();
                            break;
                        case 1: // spoke to hub
                            testList = paths.getDualHomingSpokeToHubPaths ();
                            break;
                        case 2: // hub to spoke
                            testList = paths.getDualHomingHubToSpokePaths ();
                            break;
                        default:
                            break;
                    }
                    break;
                case 3: // generation policy not supported for this resource type
                    testList = paths.getSingleResourcePaths ();
                    break;
                default:
                    break;
            }
        } catch ( final PerfException pe )
        {
            // A PerfException from any GeneratePaths call is shown as the path-limit message and
            // yields -1, which the caller treats as neither empty nor capped, so no second dialog
            // follows.
            CommonUtility.showErrorMsgDlg ( this,
                    m_resMgr.getResString ( "GENERATE_TESTPATH_LIMIT" ) );
            DebugTracer.trace ( 1 , getClass ().getName () ,
                    "selectResourceWizard" , "Exiting selectResourceWizard" );
            return -1;
        }

        generatedTestCount = populateModel(testList);
        LogUtility.logInterfaces( "GenerateSelectTestPathPanel" , "generateTests" , "Exit" );
        return generatedTestCount;
    }

    /**
     * Function for setting the given test path list to the Test Paths table
     * @param oTestList
     * @return int
     */
    private int populateModel(List<Path> oTestList)
    {
    	LogUtility.logInterfaces("GenerateSelectTestPathPanel",
    			"populateModel", "Exit" );
    	int iGeneratedTestCount = 0;
    	
    	final DefaultTableModel  oGenResModel = (DefaultTableModel )jtblGeneratedTestTable.getModel();
        
    	// A null list leaves the table as it was and returns 0.
    	if ( null != oTestList )
        {
            iGeneratedTestCount = oTestList.size();
            // At or above maxResCount the table is left as it was and maxResCount returned; e.g. a
            // limit of 50 with 50 or 60 paths returns 50, while 49 paths replace all rows and
            // return 49.
            if (iGeneratedTestCount >= maxResCount)
                return maxResCount;
            oGenResModel.setRowCount( 0 );
            
            Iterator<Path> oItr = oTestList.iterator();
            
            Path oPath;
            Vector<Object> oData ;
            
            while (oItr.hasNext()) 
            {
                oPath = oItr.next();
                oData  = new Vector<Object>( 0 );
                // Row layout: hidden Boolean flag, the Path shown in the test-name column and read
                // back by getSelectedResourceInfo, then source and destination.
                oData.add( Boolean.FALSE );
                oData.add(oPath);
                oData.add(oPath.getSrc());
                oData.add(oPath.getDst());
                oGenResModel.addRow(oData);
            }
    	    updateRemBtnStatus();
            jtblGeneratedTestTable.setModel(oGenResModel);
            LogUtility.logInterfaces( "GenerateSelectTestPathPanel" ,
            		"populateModel" , "Exit" );
        }
        return iGeneratedTestCount;
    }
    
    private void updateRemBtnStatus()
    {
    	// Reads the model's row count, so it reflects rows just added or removed.
    	if( jtblGeneratedTestTable.getModel().getRowCount() <= 0 )
        {
        	jbDeleteTestPath.setEnabled(false);
        }
        else
        {
            jbDeleteTestPath.setEnabled(true);
            jtblGeneratedTestTable.setRowSelectionInterval(0,0);
            
        }
    }

    // 0 = bidirectional, 1 = spoke to hub, 2 = hub to spoke
    private short getSelectedDirection ()
    {
        // Any mode text other than the two hub ones, including bidirectional, gives 0.
        final String strTestDirection = jcbTestGenPolicyMode.getSelectedItem().toString();
        short direction = 0 ;
        if(strTestDirection.equals( TestPathPluginUtil.DI_SPOKEHUB ) )
            direction = 1   ;
        else if(strTestDirection.equals( TestPathPluginUtil.DI_HUBSPOKE ) )
            direction = 2   ;
        return direction;
    }
    // 0 = full mesh, 1 = hub-spoke, 2 = dual homing, 3 = single resource paths
    private short getSelectedPolicy ()
    {
        // The combo text chooses 1 or 2, but a resource type without a generation policy forces 3
        // whatever is selected.
        final String strTestPolicy = jcbTestGenPolicy.getSelectedItem().toString();
        short policy = 0 ;
        if( strTestPolicy.equals(TestPathPluginUtil.HUB_SPOKE) )
            policy = 1   ;
        else if    ( strTestPolicy.equals( TestPathPluginUtil.DUAL_HOMING ) )
            policy = 2 ;
        if ( !TestPathResPanel.isTestGenerationPolicyEnabled ( iIPMSResType ) )
        {
            policy = 3;
        }
        return policy;
    }
    public void release() {
		
		// Detaching the listener stops both count labels from updating on later model changes.
		if(null != jtblGeneratedTestModel )
        {
        	jtblGeneratedTestModel.removeTableModelListener(selectedTableModelListner);
        }
        
        if(null != jtblSelectedResourceModel )
        {
            jtblSelectedResourceModel.removeTableModelListener(selectedTableModelListner);
        }
        
        selectedTableModelListner = null;
		
		
	}
    /**
     * Function for building a map of attribute key to value for the given resource
     * @param aRes
     * @return the map, or null if the resource has no attributes
     */
    public Map<String,String> getColumnValueByStRes(final StResource aRes)
    {
        final List<StExtAttrParam> l_nameValueList = aRes.getExtAttrParamList ();

        final Map<String,String> l_NameValueMap = new HashMap<String,String>(0);
        
        // Only a null attribute list yields null; an empty list yields an empty map, so the row
        // gets null in every attribute column.
        if(null != l_nameValueList)
        {
            // get the list of attrName & attrValue in a for loop from 0 to list
            // insert each attrName & attrValue into the hashMap

            int size = l_nameValueList.size();
            
            StExtAttrParam l_asnNameValue = null;
            String l_name = "";
            String l_value = "";
            
            for( int i = 0; i < size; i++ )
            {
                l_asnNameValue = l_nameValueList.get(i);
                
                l_name = l_asnNameValue.getAttrKey();
                l_value = l_asnNameValue.getAttrValue();
                // Null or empty values become "--", e.g. keys A="" and B="x" give {A=--, B=x}; a
                // repeated key keeps its last value.
                l_value = ( null == l_value || 0 == l_value.length() ) ? "--"
                        : l_value;
               
                l_NameValueMap.put( l_name , l_value );
            }
            return l_NameValueMap;
        }
        else
        {
        	DebugTracer.trace(1, getClass().getName(),"getColumnValueByStRes",
    				"Exiting getColumnValueByStRes()");
        }
        return null;
    }
    
    /**
     * Function for generating hub-spoke test path  
     * if policy selected is TWAMP
     * 
     * @return int                  
     */
    private int generateTestpathsForTWAMP()
    {
    	List<StResource> oStHubResList = preSelHubResList.getResList();
    	List<StResource> oStSpokeResList = preSelResList.getResList();
    	Vector<Path> oPaths = new Vector<Path>();
    	TestPathPluginUtil oTestUtil = new TestPathPluginUtil();
    	// The static flag is raised before the paths are built and lowered once populateModel or
    	// the limit handler has finished.
    	setIsTwampFlag();
    	int iGeneratedTestCount = 0;
    	try
    	{
    		// Builds the cross product hub by hub, each Path made from a hub and a spoke in that
    		// argument order, e.g. hubs H1, H2 with spokes S1, S2, S3 give H1-S1, H1-S2, H1-S3,
    		// H2-S1 and so on, six paths, checking the utility's limit after each one.
    		for (StResource oHubStResource : oStHubResList) {
    			for (StResource oSpokeStResource : oStSpokeResList) 
    			{
    				oPaths.add(new Path(oHubStResource,oSpokeStResource));
    				// check if number of testpaths are more than the allowed limit
    				if(oTestUtil.isPathSelectionExceededLimit(oPaths))
    				{
    					throw new PerfException(m_resMgr.getResString("GENERATE_TESTPATH_LIMIT"));
    				}
    			}
    		}
            
            // populateModel can still return maxResCount if the list reaches that cap without
            // tripping the utility's limit.
            iGeneratedTestCount = populateModel( oPaths );
    	}
    	catch(PerfException oExp)
    	{
    		// The count becomes 0 here, so the constructor shows its no-test message after this
    		// one.
    		CommonUtility.showErrorMsgDlg(this,m_resMgr.getResString( "GENERATE_TESTPATH_LIMIT"));
    		DebugTracer.trace(1,getClass().getName(), 
    				"generateTestpathsForTWAMP : "+oExp.getLocalizedMessage(),"Exiting generateTestpathsForTWAMP");
    		iGeneratedTestCount = 0; 
    	}
    	
    	isTwampFlag=false;
    	return iGeneratedTestCount;
    }
    
    private static void setIsTwampFlag()
    {
    	isTwampFlag = true;
    }


	/**
	 * Drops the references to tables, controls, resource manager and data, then removes all child
	 * components; any later call that touches these fields would fail, so it must come last in the
	 * panel's life. It leaves the label listener attached; release detaches it.
	 */
	public void setToNull() 
    {
        if (null != jtblSelectedResourceTable)
        {
            jtblSelectedResourceTable.removeAll();
            jtblSelectedResourceTable = null;
        }
        if (null != jtblGeneratedTestTable)
        {
            jtblGeneratedTestTable.removeAll();
            jtblGeneratedTestTable = null;
        }
        jspGeneratedTestScrollPanel = null;
        jspSelectedResourceScrollPanel = null;
        m_resMgr = null;
        m_selectedResOrNE = null;
        preSelResList = null;
        resColumnInfo = null;
        jbDeleteTestPath = null;
        jbGenerateTestPath = null;
        jcbTestGenPolicy = null;
        jcbTestGenPolicyMode = null;
        jlTestGenPolicy = null;
        jpGenTestBtnPanel = null;
        jpGeneratedTestPanel = null;
        jpPolicyModeGenPanel = null;
        jpRemTestPanel = null;
        jpSelectedResourcePanel = null;
        this.removeAll();
    }
}
