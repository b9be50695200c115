/*
 * Lets the user choose interface resources through a device tree, a queried and paginated table of
 * available resources, a row of move buttons, and a table of chosen resources. initInventoryPlugin
 * must run first: it loads column definitions and the device list, and only then does initialize
 * build the tables and the submap map from them. Resources for a device stream in through
 * onReceiveResourceInfoResp while the requesting thread polls for the final notification, and rows
 * already chosen are filtered out before display. Buttons and double clicks move row vectors
 * between the two table models, one shared model listener keeps counts and first-row selection
 * current, and getSelectedResourceList returns the chosen resources.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.defaultplugin.common.PDTRenderer;
import com.huawei.pms.defaultplugin.controller.DefaultPluginController;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.testpathplugin.model.ThirdPartyResInfo;
import com.huawei.pms.testpathplugin.util.TestPathPluginUtil;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.components.TableComparator;
import com.huawei.pmsutility.common.renderer.BitsPerSecRenderer;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.common.view.PMSTable;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.bubble.BubbleComponent;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.eclipse.collections.api.iterator.MutableIntIterator;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;


public class InterfaceResourceSelectionPanel extends JPanel implements IClientPlugin, PluginResInfoListener
{

    private static final long serialVersionUID = -8841690942636464857L;

    /**
     * Created on the first press of the create button and kept afterwards; later presses clear its
     * add-resource panel instead of building a new dialog.
     */
    private ThirdPartySelectDialog m_oThirdPartyDevSelDialog = null;

    private InterfaceDeviceTreePanel m_oDeviceTreePanel;

    private JPanel m_oResourcePanel = null;

    private JPanel m_oButtonPanel = null;

    private JPanel m_oCenterPanel = null;

    /**
     * Backs m_oSelectedList, which holds NE entries in global mode; when isGlobal is set,
     * getSelectedResourceList and addItemForGlobal read their count and contents from this model
     * instead of the selected table.
     */
    private DefaultListModel<StNEInfo> m_oSelectedListModel = new DefaultListModel<StNEInfo>();

    private JList<StNEInfo> m_oSelectedList = new JList<StNEInfo>();

    /**
     * Switches between resource-level selection through the two tables and NE-level selection
     * through m_oSelectedList; the add buttons, updateButtonPnlStatus, moveItems and
     * getSelectedResourceList all branch on it.
     */
    private boolean isGlobal = false;

    /**
     * Devices offered to the tree. Stays null until initDevInfo fetches it once, is then narrowed
     * to the submap selected in the topology view, and is read by populateSubmapNEIDList and the
     * device tree panel.
     */
    private List<TopoNeInfo> devContentList;

    /**
     * Model of the available-resource table. The button handlers read it back from the table after
     * every move, so it always refers to the model the table currently holds.
     */
    private DefaultTableModel m_oResourceModel = null;

    private DefaultTableModel m_oSelectedTableModel = null;

    /**
     * Working copy of the resources for the current device or page. Entries already in the
     * selected table are removed from it before display, addDataToTableModel empties it once the
     * rows are copied, and moveOneRow adds or removes single entries as rows move.
     */
    private List<StResource> m_oResContentList = null;
  
    /**
     * Collects every resource of one request: getResListFromServer clears it, adds the direct
     * reply, and onReceiveResourceInfoResp appends each streamed batch until the final
     * notification arrives.
     */
    private List<StResource> m_oAllResourceList = new ArrayList<StResource>();
    
    /**
     * Single result object handed out by getSelectedResourceList; both of its lists are reset on
     * every call, so a caller holding an earlier result sees it change.
     */
    private StResourceAndNE m_oSelectedResOrNE = new StResourceAndNE();

    /**
     * Main and sub type pairs; first taken from the resource type info in initialize, then
     * replaced by a fresh fillResourceTypes list on every server fetch or getResMainSubTypeList
     * call.
     */
    private List<StResType> m_oResMainSubTypeList = null;

    /**
     * Set by initInventoryPlugin before initialize, because initTable reads it to choose between
     * multiple-interval and single selection, and addDataForTable loads only one resource when it
     * is false.
     */
    private boolean isMultiSelect = true;

    private JPanel m_oSelectedResourcePanel = null;

    private JButton m_oAddOneButton = null;

    private JButton m_oAddAllButton = null;

    private JButton m_oDeleteOneButton = null;

    private JButton m_oDeleteAllButton = null;

    private JButton m_oCreateButton = null;

    /**
     * Sent with every device and resource request made through DefaultPluginController.
     */
    private int iUserId;

    private PMSTable m_oResTable = null;

    private PMSTable m_oSelectedTable = null;

    /**
     * Header texts for both tables: the resource-name header followed by one localized text per
     * column key. initColumnInfo appends to it, and both table models are created from it, so it
     * must be filled before initialize.
     */
    private Vector<String> m_oColumns = new Vector<String>(1);

    /**
     * Row vector most recently built by addRowData; a fresh vector is made for every row, so each
     * model row keeps its own vector.
     */
    private Vector<Object> m_oTableData = null;

    private transient PluginResourceMgr m_oResMgr = PluginResourceMgr.getInstance();

    private transient PerfResourceMgr m_oPerfResMgr = PerfResourceMgr.getInstance();

    /**
     * Attribute keys of the data columns in display order. Key i is shown in table column i + 1
     * because column 0 holds the StResource itself; addRowData, initTableColId and
     * setTableCellRenderer all rely on that offset.
     */
    private List<String> m_oColumnKeyList = null;

    private JScrollPane m_oSelPanel = null;

    /**
     * Set from the caller in initInventoryPlugin, read by initColumnInfo and initButtonPanel, and
     * then overwritten near the end of initialize with the id from the resource type info.
     */
    private int iPMSResTypeId = -1;

    private transient PluginControllerUtil m_oPluginUtil = PluginControllerUtil.getInstance();

    private InterfacePluginQueryPanel m_oDefaultQueryPanel;

    /**
     * Scroll pane of the available table; its vertical scroll bar carries the listeners that show
     * and hide the row-position tip.
     */
    private JScrollPane m_oResPanel = null;
    
	/**
	 * One listener shared by both table models; it tells them apart by comparing the event source
	 * with each model field.
	 */
	private transient TableModelListener m_oSelectedTableModelListner;
	
	private JLabel m_oResCountLabel = new JLabel("");
	
	/**
	 * Value shown in the total-records label when the button panel is built, before any table
	 * event rewrites that label.
	 */
	private int iTotalResCount = 0;
	
	private JLabel m_oSelectedLabel = new JLabel("");
	
    private ResourceTypeInfo m_oResourceTypeInfo;
    
    /**
     * Resources to preselect, given to initInventoryPlugin; addSelectedRes applies them once and
     * then replaces the list with an empty one.
     */
    private List<StResource> m_oSelectedResListFromJump;
    
	private InterfaceResourcePaginationPanel m_oPaginationPanel = null;
	
	 /**
	  * NE ids whose resources are currently loaded. moveItems uses it to decide whether a row
	  * returned from the selected table reappears in the available table; clearResourceInfo
	  * empties it, and ids are appended without checking for duplicates.
	  */
	 private List<Integer> m_oSelectedNEId = new ArrayList<Integer>(0);
	 /**
	  * Tip window placed beside the vertical scroll bar that shows the row position while the bar
	  * is dragged and is hidden on mouse release.
	  */
	 private ExTableTipWindow m_oTipWnd = null;
	 
	 private transient MouseListener m_oMouseListener;

	 private transient MouseMotionListener m_oMouseMotionListener;
	 
	 /**
	  * Maps each table name to the view index of its last clicked header column, or -1 while
	  * unsorted; initTable seeds -1 and sortTable does nothing for -1.
	  */
	 private Map<String, Integer> m_oSortedColumnMap = new HashMap<String, Integer>();
	 /**
	  * Receiver for the request in progress; a new one is created per request, and waitOn polls
	  * its final-notification flag.
	  */
	 private PluginResourceInfoRecv m_oResInfoRecv;
	 
	 /**
	  * Bubble anchored on the pagination count label, shown when a query returned resources but
	  * every one of them is already in the selected table.
	  */
	 private BubbleComponent m_oBalloonToolTip = null;
	 
	 /**
	  * Submap name mapped to the NE ids of the devices in that submap, built once by
	  * populateSubmapNEIDList; one device can be listed under several submaps.
	  */
	 private Map<String, ArrayList<Integer>> oSubmapNEIdListMap = new HashMap<String, ArrayList<Integer>>(); 
	 
	 
	    /**
	     * Chooses the device query in initDevInfo: 1 and 2 select other command codes, any other
	     * value the default code plus a second query; it is also passed to the pagination panel.
	     */
	    private int iUIPanelTypeForTwamp = 0;
	    
    /**
     * Only records the panel type and marks the result as non-global; no component is built until
     * initInventoryPlugin calls initialize.
     */
    public InterfaceResourceSelectionPanel(int iUIPanelTypeForTwamp) {
    		this.m_oSelectedResOrNE.setGlobal(false);
    		this.iUIPanelTypeForTwamp = iUIPanelTypeForTwamp;
    	}

    /**
     * Builds the whole layout. If the resource type info for 1005 cannot be loaded, an error
     * dialog is shown and nothing is built; m_oResourceTypeInfo then stays null, which
     * initInventoryPlugin checks before reporting success.
     */
    private void initialize()
    {

        DebugTracer.trace(1,
            this.getClass().getName(),
            "initialize",
            "Entering initialize");


        try
        {   
        	m_oResourceTypeInfo = PerfCommonController.getInstance()
    				.getResourceTypeInfo(1005);
        	m_oResMainSubTypeList = m_oResourceTypeInfo.getListTDTResType();
        }
        catch(PerfException e)
        {
            DebugTracer.trace(e);
            PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), e.getMessage());
            return;
        }
        // Order matters here: the shared listener must exist before the two table models register
        // it, and initDevicePanel needs the pagination panel that initResourcePanel creates.
        initalizeTableModelListner();
        initResourcePanel();
        initButtonPanel();
        initSelectedPanel();
        initDevicePanel();

        m_oCenterPanel = new JPanel();
        m_oCenterPanel.setLayout(new GridBagLayout());
        
        m_oBalloonToolTip = new BubbleComponent();
        m_oBalloonToolTip.setBubbleText(PerfResourceMgr.getInstance().getResString("ALL_RESOURCES_SELECTED_BELOW"));

        // Device tree on the left and available resources on the right; of the two divider
        // settings below, the later pixel value of 260 is the one that stays in force.
        JSplitPane oPane = new JSplitPane();
        oPane.setOneTouchExpandable(true);
        oPane.setDividerLocation(.5);

        oPane.setLeftComponent(m_oDeviceTreePanel);

        oPane.setRightComponent(m_oResourcePanel);

        oPane.setBorder(BorderFactory.createEtchedBorder());
        oPane.setDividerLocation(260);
         
        m_oCenterPanel.add(
            oPane,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.EAST,
                GridBagConstraints.BOTH,
                new Insets(2, 0, 2, 2),
                0,
                -5));

        // Rows of this panel: the split pane in row 0, the buttons in row 1 spanning two columns,
        // the selected panel in row 2. Rows 0 and 2 both carry weight 1.0 and share spare height
        // equally, while the button row has weight 0.
        this.setLayout(new GridBagLayout());
        this.add(
            m_oCenterPanel,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.EAST,
                GridBagConstraints.BOTH,
                new Insets(4, 10, 10, 10),
                0,
                -5));
        m_oCenterPanel.setPreferredSize(new Dimension(490, 230));
        m_oCenterPanel.setMinimumSize(new Dimension(490, 230));
        this.add(
            m_oButtonPanel,
            new GridBagConstraints(
                0,
                1,
                2,
                1,
                0.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(0, 5, 5, 10),
                0,
                -5));
        m_oButtonPanel.setPreferredSize(new Dimension(490, 31));
        m_oButtonPanel.setMinimumSize(new Dimension(490, 31));

        this.add(
            m_oSelectedResourcePanel,
            new GridBagConstraints(
                0,
                2,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(0, 10, 4, 10),
                0,
                -5));
        m_oSelectedResourcePanel.setPreferredSize(new Dimension(485, 170));
        m_oSelectedResourcePanel.setMinimumSize(new Dimension(485, 170));
        // Must come after every init method, since each control named there is created by one of
        // them.
        setComponentCodes();
        // Replaces the caller's type id passed to initInventoryPlugin; initButtonPanel, run
        // earlier in this method, still saw the caller's value.
        iPMSResTypeId = m_oResourceTypeInfo.getResTypeID();
        
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initialize",
            "Exiting initialize");
    }
    
    /**
     * For either model, any change refreshes that table's count label and selects its first row
     * when it has rows. For the available table the new row count is also passed to the pagination
     * panel, which may still be null while initResourcePanel is building the table.
     */
    private void initalizeTableModelListner(){
    	m_oSelectedTableModelListner = new TableModelListener()
    	{
    		public void tableChanged(TableModelEvent oEvent)
    		{
    			if(oEvent.getSource().equals(m_oSelectedTableModel))
    			{
    				m_oSelectedLabel.setText(m_oPerfResMgr.getResString("SELECTED_RESOURCE")+ m_oSelectedTable.getRowCount());
    				if(0 != m_oSelectedTable.getRowCount()){
    					m_oSelectedTable.setRowSelectionInterval(0, 0);
    				}
    			}
    			else if(oEvent.getSource().equals(m_oResourceModel))
    			{
    				m_oResCountLabel.setText(m_oPerfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")+ m_oResTable.getRowCount());
    				
    				if(null!=m_oPaginationPanel){
    					m_oPaginationPanel.updateCount(m_oResTable.getRowCount());
    				}
    				if(0 != m_oResTable.getRowCount()){
    					m_oResTable.setRowSelectionInterval(0, 0);
    				}
    			}
    		}    		
    	};
    }
    
    /**
     * Delegates to the device tree, so it works only after initialize has created the tree.
     */
    public void setFocus(){
    	m_oDeviceTreePanel.setFocus();
    }
    
    /**
     * Gives every button, panel and label a component name read from the resource strings.
     */
    private void setComponentCodes()
    {
        PluginResourceMgr oInstance = PluginResourceMgr.getInstance();
        m_oAddAllButton.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_addAllButton"));
        m_oAddOneButton.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_addOneButton"));
        m_oButtonPanel.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_buttonPanel"));
        m_oCenterPanel.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_centerPanel"));
        m_oDeleteAllButton.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_deleteAllButton"));

        m_oDeleteOneButton.setName(m_oResMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_deleteOneButton"));

        m_oCreateButton.setName(m_oResMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_createButton"));
        m_oResourcePanel.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_resourcePanel"));
        m_oSelectedResourcePanel.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_selectedResourcePanel"));
        m_oSelectedLabel.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_selectedLabel"));
        m_oResCountLabel.setName(oInstance.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_totalLabel"));
        m_oDeviceTreePanel.setName(PluginResourceMgr.getInstance().getResString("PMS_TESTRESOURCESELECTIONPANEL_m_devicePanel"));
    }

    /**
     * Creates the multi-select submap tree over devContentList. The tree receives this panel and
     * the pagination panel, so this must follow initResourcePanel, where the pagination panel is
     * created.
     */
    private void initDevicePanel()
    {

        DebugTracer.trace(1,
            this.getClass().getName(),
            "initDevicePanel",
            "Entering initDevicePanel");
        m_oDeviceTreePanel = new InterfaceDeviceSubmapMultiSelectTreePanel(this,devContentList,m_oPaginationPanel);
        m_oDeviceTreePanel.setResTypeID(m_oResourceTypeInfo.getResTypeID());
        m_oDeviceTreePanel.setBorder(BorderFactory.createTitledBorder(m_oResMgr.getResString("DeviceInfoTitle")));

        DebugTracer.trace(1,
            this.getClass().getName(),
            "initDevicePanel",
            "Exiting initDevicePanel");
    }

    /**
     * Builds the right-hand side: the query panel on top, the available table in the centre and
     * the pagination panel at the bottom, plus the scroll-bar tip listeners. The table model is
     * made from m_oColumns, so initColumnInfo must have run.
     */
    private void initResourcePanel()
    {
        m_oResourcePanel = new JPanel();
        m_oResourcePanel.setLayout(new BorderLayout());
        m_oResourcePanel.setBorder(BorderFactory.createTitledBorder(m_oResMgr.getResString("AvailableResTitle")));

        // InitTableModel makes every cell read-only and takes column classes from row 0.
        m_oResourceModel = new InitTableModel(m_oColumns.toArray(), 0);
        m_oResourceModel.addTableModelListener(m_oSelectedTableModelListner);
        m_oResTable = initTable(m_oResourceModel, true, "resTable");
        // Identifiers have to be set before setTableCellRenderer, which picks renderers by
        // matching column identifiers.
        initTableColId(m_oResTable);
		setTableCellRenderer(m_oResTable);
		initTableHeaderRenderer(m_oResTable);
	    m_oResTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    m_oResTable.setShowHorizontalLines(false);
 
        m_oResPanel = new JScrollPane(m_oResTable);
        m_oResPanel.setPreferredSize(new Dimension(240, 230));
        m_oResPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        // Runs before the scroll pane has been laid out, so its width is 0 and fitColumnWidth
        // falls back to its fixed default width.
        fitColumnWidth(m_oResTable, m_oResPanel);
        String oFilePath = getUpperTableFilePath();        
        // Column settings from the upper-table file path for this resource type are applied after
        // the computed widths.
        TableCustomizeUtil.customizeTable(oFilePath,m_oResTable);
        m_oDefaultQueryPanel = new InterfacePluginQueryPanel(this, m_oResourceTypeInfo);
        m_oResourcePanel.add(m_oDefaultQueryPanel, BorderLayout.NORTH);
        m_oResourcePanel.add(m_oResPanel, BorderLayout.CENTER);
        
        m_oTipWnd = new ExTableTipWindow(JOptionPane.getFrameForComponent(m_oResTable));
		m_oMouseListener = new MouseListener(){
			public void mouseClicked(MouseEvent e) {
			}
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseExited(MouseEvent e) {
			}
			public void mousePressed(MouseEvent e) {
			}
			public void mouseReleased(MouseEvent e) {
				m_oTipWnd.setVisible(false);
			}
		};
		// Releasing the scroll bar hides the tip shown while dragging.
		m_oResPanel.getVerticalScrollBar().addMouseListener(m_oMouseListener);
		
		// Shows the current row position next to the scroll bar while dragging
		m_oMouseMotionListener = new MouseMotionListener()
		{
			public void mouseDragged(MouseEvent oEvent)
			{
				int iTableHeight = m_oResTable.getRowHeight();
				int iStart = m_oResPanel.getVerticalScrollBar().getValue() / iTableHeight;
				int iMax = m_oResPanel.getVerticalScrollBar().getMaximum() / iTableHeight;
				// In the top half the tip reports the first visible row, past the middle the last
				// visible one. Example with rows 20 px high and a maximum of 2000: value 400 gives
				// row 20 (20 is not above 50); value 1400 gives 70, which is above 50, so with a
				// visible amount of 200 it becomes 70 + 10 = 80.
				if (iStart > (iMax / 2))
				{
					int iVisible = m_oResPanel.getVerticalScrollBar().getVisibleAmount() / iTableHeight;
					iStart=iStart+iVisible;
				}
				m_oTipWnd.setShowTip(SvCommonUtil.constTipInfo(iStart, m_oResTable.getRowCount()));
				
                // The tip is positioned only when it is not already showing, so it stays where it
                // first appeared for the rest of the drag while only its text changes.
                if (!m_oTipWnd.isShowing())
                {
                	Point oPoint = m_oResPanel.getVerticalScrollBar().getLocationOnScreen();
                	int xPos = oPoint.x;
                	int yPos = oPoint.y;
                	// Subtracting the tip width puts the tip's right edge against the scroll bar's
                	// left edge.
                	int iPos = xPos - (int)m_oTipWnd.getSize().getWidth();
                	m_oTipWnd.setLocation(iPos, yPos);
                	m_oTipWnd.setVisible(true);
                }
			}

			public void mouseMoved(MouseEvent oEvent)
			{
			}
		};
		m_oResPanel.getVerticalScrollBar().addMouseMotionListener(m_oMouseMotionListener);
        m_oPaginationPanel = new InterfaceResourcePaginationPanel(this, m_oResourceTypeInfo, iUIPanelTypeForTwamp);
        
        // Reads devContentList, so initDevInfo must already have filled it or this throws on the
        // null list.
        populateSubmapNEIDList();
		// Pagination stays disabled until a query loads resources.
		m_oPaginationPanel.disableComponent();
		m_oDefaultQueryPanel.setPagiNationPanel(m_oPaginationPanel);
        m_oResourcePanel.add(m_oPaginationPanel, BorderLayout.SOUTH);
    }
    
    /**
     * Groups NE ids by submap name. Each device is looked up by its container id when that is not
     * -1, otherwise by its own NE id, but its NE id is stored either way. Example: NE 10 with
     * container -1 in submap A and NE 11 in container 5, which lies in A and B, give A to [10, 11]
     * and B to [11].
     */
    private void populateSubmapNEIDList(){
    	
    	Iterator<TopoNeInfo> oItr  = devContentList.iterator();
    	TopoNeInfo oDevInfo = null;
    	List<SubmapInfo> oSubmapInfoList = null;
    	SubmapDataModel oSubmapModel = SubmapDataModel.getInstance();
    	Map<String, Object> oMap = oSubmapModel.getData();
    	while (oItr.hasNext()) {
    		oDevInfo = oItr.next();
    		int containerId = oDevInfo.getContainerId();
    		if(containerId != -1){
    			oSubmapInfoList = oSubmapModel.getSubmapInfoListByDevId(oMap, containerId );
    		}else
    		{
    			oSubmapInfoList = oSubmapModel.getSubmapInfoListByDevId(oMap, oDevInfo.getNeId() );
    		}
    		if(null != oSubmapInfoList && !oSubmapInfoList.isEmpty()){
    			for (SubmapInfo oSubmapInfo : oSubmapInfoList) {
    				ArrayList<Integer> oList = oSubmapNEIdListMap.get(oSubmapInfo.getSubMapName());
    						if(null != oList){
    							oList.add(oDevInfo.getNeId());
    							oSubmapNEIdListMap.put(oSubmapInfo.getSubMapName(), oList);
    						}else{
    							oList = new  ArrayList<Integer>();
    							oList.add(oDevInfo.getNeId());
    							oSubmapNEIdListMap.put(oSubmapInfo.getSubMapName(), oList);
    						}
    			}    			
    		}
    	}    	
    	
    }

    /**
     * Status columns, found by identifier, get their own StatusTableCellRender; all other columns
     * share one LinkTableCellRender. The second pass then replaces the renderer of the speed
     * column, under either key spelling, with BitsPerSecRenderer.
     */
    private void setTableCellRenderer(JTable oTable) {
    	int iColumnCount = oTable.getColumnCount();
    	LinkTableCellRender oResRender = new LinkTableCellRender();
    	TableColumn oTableColumn = null;
    	for(int i =0; i < iColumnCount; i++){
    		oTableColumn = oTable.getColumnModel().getColumn(i);
    		String strColumnId = oTableColumn.getIdentifier().toString();
    		if("DEV_STATUS".equals(strColumnId) || "IF_OPERATOR_STATUS".equals(strColumnId) || "IF_ADMIN_STATUS".equals(strColumnId)
    				|| "ACT_STATE".equals(strColumnId))
    		{
    			oTableColumn.setCellRenderer(new StatusTableCellRender());
    		}else
    		{
    			oTableColumn.setCellRenderer(oResRender);
    		}
    	}
    	
        // Column 0 holds the resource itself, so key index i maps to table column i + 1
        int iIndex = -1;
    	 for (Object oObj : m_oColumnKeyList)
         {
             iIndex++;
             if (oObj.toString().equals("IF_SPEED") || oObj.toString().equals("IfSpeed"))
             {
                 oTable.getColumnModel().getColumn(iIndex + 1).setCellRenderer(new BitsPerSecRenderer());
             }
         }
    }
    
	/**
	 * Every header shares one SortButtonRenderer instance; sortTable later casts the header
	 * renderer back to that type to read and set sort state.
	 */
	private void initTableHeaderRenderer(JTable oTable) {
		SortButtonRenderer oSortButtonRenderer = new SortButtonRenderer();
		int iColumnCount = oTable.getColumnCount();
    	TableColumn oTblColumn = null;
    	for(int i =0; i < iColumnCount; i++){
    		oTblColumn = oTable.getColumnModel().getColumn(i);
    		oTblColumn.setHeaderRenderer(oSortButtonRenderer);
    	}
	}
    
	/**
	 * Table model used by both tables: read-only cells, with the column class taken from the value
	 * in row 0.
	 */
	static class InitTableModel extends DefaultTableModel {
		private static final long serialVersionUID = 7742340982447922288L;
		
		public InitTableModel(Object[] columnNames, int rowCount) {
			super(columnNames, rowCount);
		}
		
		/**
		 * The class of the row-0 value lets the table choose type-based renderers and comparators;
		 * a null value in row 0 or a column index out of range falls back to Object.
		 */
		public Class<?> getColumnClass(int iColumn) {
			Class<?> oRetClassValue;
			if (((iColumn >= 0) && (iColumn < getColumnCount()))&& (null != getValueAt(0, iColumn))) {
				oRetClassValue = getValueAt(0, iColumn).getClass();
			} else {
				oRetClassValue = Object.class;
			}			
			return oRetClassValue;
		}

        /**
         * No cell is editable; rows change only through the move, load and clear methods.
         */
        public boolean isCellEditable(int iRow, int iColumn) 
        {
        	return false;
        }
	}
    /**
     * Builds the lower panel with the selected table and its count label, mirroring
     * initResourcePanel without query or pagination, and also prepares the NE list used in global
     * mode.
     */
    private void initSelectedPanel()
    {
        m_oSelectedResourcePanel = new JPanel();
        m_oSelectedResourcePanel.setBorder(BorderFactory.createTitledBorder(m_oResMgr.getResString("SelectedResTitle")));

        m_oSelectedResourcePanel.setLayout(new BorderLayout());

        m_oSelectedTableModel = new InitTableModel(m_oColumns.toArray(), 0);
        m_oSelectedTableModel.addTableModelListener(m_oSelectedTableModelListner);
        m_oSelectedTable = initTable(m_oSelectedTableModel, false, "SelectedTable");
        initTableColId(m_oSelectedTable);
		setTableCellRenderer(m_oSelectedTable);
		initTableHeaderRenderer(m_oSelectedTable);
	    m_oSelectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    m_oSelectedTable.setShowHorizontalLines(false);

        JScrollPane oSelPanel = new JScrollPane();
        oSelPanel.getViewport().add(m_oSelectedTable);
        oSelPanel.setPreferredSize(new Dimension(477, 150));
        // As for the upper table, the pane is not laid out yet, so the width fallback inside
        // fitSelectedColumnWidth applies.
        fitSelectedColumnWidth(m_oSelectedTable, oSelPanel);
        String oFilePath = getLowerTableFilePath();
        TableCustomizeUtil.customizeTable(oFilePath,m_oSelectedTable);

        m_oSelectedLabel.setText(m_oPerfResMgr.getResString("SELECTED_RESOURCE") + m_oSelectedTable.getRowCount());

        // Replaces the BorderLayout set above; the scroll pane and count label are placed with
        // grid constraints instead.
        m_oSelectedResourcePanel.setLayout(new GridBagLayout());

        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.fill = GridBagConstraints.BOTH;
        oGridBagConstraints.weightx = 1.0;
        oGridBagConstraints.weighty = 1.0;
        oGridBagConstraints.insets = new Insets(4, 10, 4, 10);
        m_oSelectedResourcePanel.add(oSelPanel, oGridBagConstraints);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 1;
        oGridBagConstraints.anchor = GridBagConstraints.LINE_END;
        oGridBagConstraints.insets = new Insets(4, 0, 4, 10);
        m_oSelectedResourcePanel.add(m_oSelectedLabel, oGridBagConstraints);
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initSelectedPanel",
            "Exiting initSelectedPanel");
        
        // The NE list is configured here but never added to a container in this method; it only
        // serves the global selection mode.
        m_oSelectedList.setModel(m_oSelectedListModel);
        m_oSelectedList.setName(m_oResMgr.getResString("PMS_TESTRESOURCESELECTIONPANEL_m_selectedList"));
        m_oSelectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        PDTRenderer<StNEInfo> oRender = new PDTRenderer<StNEInfo>();
        m_oSelectedList.setCellRenderer(oRender);
    }
    /**
     * Sets preferred column widths for the selected table. One column fills the width minus the
     * scroll bar; three columns get a third each; more than three get header text width plus 40
     * px; spare width is then shared. Example for width 962 and four headers of 60, 80, 70 and 90
     * px: widths 100, 120, 110 and 130 total 460, and each gains 502 / 4 = 125. With two columns
     * neither sizing branch runs, so each gains half the width on top of its current preferred
     * width.
     */
    private void fitSelectedColumnWidth(JTable oTable, JScrollPane verScrollBar) {
    	
    	 DebugTracer.trace(1,  this.getClass().getName(),
                 "fitColumnWidth",
                 "Entering fitColumnWidth"
                 );
    	 
    	 TableColumnModel oColumnModel = oTable.getColumnModel();
         
         int iTableWidth = verScrollBar.getWidth();
         if(0 ==iTableWidth){
        	 iTableWidth= 962;
         }
         int iColLen = 0;
         int iHeaderWidth = 0;      
         int iTotalLen = 0;
         // Header text is measured with the label font from UIManager.
         FontMetrics oFontMetrics = getFontMetrics(UIManager.getFont("Label.font"));
         // Zero until the scroll pane is laid out, in which case the single column gets the full
         // width.
         int iBarWidth = verScrollBar.getVerticalScrollBar().getWidth();
         int iCount = oColumnModel.getColumnCount();
         if(1 == iCount)
         {
        	 TableColumn column = oColumnModel.getColumn(0);
        	 if(0 != iBarWidth)
             {
				 column.setPreferredWidth(iTableWidth-iBarWidth);
             }else{
            	 column.setPreferredWidth(iTableWidth);
             }
        	 return;
         }
         if(3 == iCount)
         {
        	 TableColumn oColumn = null;
        	 Enumeration<TableColumn> oEnum = oColumnModel.getColumns();
        	 while (oEnum.hasMoreElements())
        	 {
        		 oColumn = oEnum.nextElement();
        		 oColumn.setPreferredWidth(iTableWidth/3);
        		 iTotalLen += iTableWidth/3;
        	 }
         }else if(iCount > 3)
         {
	         TableColumn oColumn = null;
	         Enumeration<TableColumn> oEnum = oColumnModel.getColumns();
	         while (oEnum.hasMoreElements()) {
	         	        oColumn = oEnum.nextElement();
	         	        iColLen = oFontMetrics.stringWidth(oColumn.getHeaderValue().toString());
	         	        iHeaderWidth = iColLen + 40;
	         	        iTotalLen += iHeaderWidth;
	         	        oColumn.setPreferredWidth(iHeaderWidth);
	         }
		 }
         // Spread the remaining width evenly over all columns
         if(iTableWidth > iTotalLen){
        	 int leftWidth = iTableWidth - iTotalLen;
        	 int increase = leftWidth/iCount;
        	 TableColumn oColumn = null;
	         Enumeration<TableColumn> oEnum = oColumnModel.getColumns();
	         while (oEnum.hasMoreElements()) 
	         {
	         	        oColumn = oEnum.nextElement();
	         	        int currentWidth = oColumn.getPreferredWidth();
	         	        oColumn.setPreferredWidth(currentWidth+increase);
	         }
         }
        
         DebugTracer.trace(1,  this.getClass().getName(),
                 "fitColumnWidth",
                 "Exiting fitColumnWidth"
                 );
    }
    

    /**
     * Creates a table over the given model with selection mode from isMultiSelect, header tooltip
     * and sort listeners, and the double-click handler. The name passed in keys m_oSortedColumnMap
     * and is compared with "resTable" in moveOneRow, so names must be distinct.
     */
    private PMSTable initTable(
            DefaultTableModel oTableModel,
            boolean bIsResourceTable,
            String b_TableName)
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initTable",
            "Exiting initTable");

        PMSTable oTable = new PMSTable(oTableModel);
        oTable.getTableHeader().setReorderingAllowed(true);

        if (isMultiSelect)
        {
            oTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        else
        {
            oTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }    
        oTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setHeaderListners(oTable);
        initMouseAdapter(oTable, bIsResourceTable);
        
        oTable.setName(b_TableName);
        // Starts unsorted; sortTable leaves the table alone until a header is clicked.
        m_oSortedColumnMap.put(b_TableName, -1);
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initTable",
            "Exiting initTable");

        return oTable;
    }
    
    /**
     * A double click acts like the add-one button on the available table and like the delete-one
     * button on the selected table. Afterwards the same index is selected again if the clicked row
     * was not the last, so the row that moved up takes its place. Example: 5 rows with row 2
     * double-clicked leaves 4 rows and selects the former row 3, now at index 2.
     */
    private void initMouseAdapter(JTable oTable, final boolean bIsResourceTable)
    {
    	oTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (2 == e.getClickCount())
                {
                	int iSelectedRow = oTable.getSelectedRow();
                	int iRowCount = oTable.getRowCount();
                	
            		if (bIsResourceTable)
                	{
            			btAddOneActionPerformed();
                	}
                	else
                	{
                		btDeleteOneActionPerformed();
                	}
            		
            		if (iSelectedRow < iRowCount - 1)
            		{
            			oTable.getSelectionModel().setSelectionInterval(iSelectedRow,iSelectedRow);
            		}
                }
            }
        });
    }
    
    /**
     * Same sizing as fitSelectedColumnWidth but with a 45 px header padding, a different width
     * fallback and no three-column case. Example: width 723 and headers of 100 and 150 px give 145
     * and 195, total 340, and each gains (723 - 340) / 2 = 191.
     */
    private void fitColumnWidth(JTable oTable, JScrollPane oVerScrollBar) {
    	
   	 DebugTracer.trace(1,  this.getClass().getName(),
                "fitColumnWidth",
                "Entering fitColumnWidth"
                );
   	 
   	 TableColumnModel oColumnModel = oTable.getColumnModel();
        
        int iTableWidth = oVerScrollBar.getWidth();
        if(0 ==iTableWidth){
       	 iTableWidth= 723;
        }
        int iColLen = 0;
        int iHeaderWidth = 0;      
        int iTotalLen = 0;
        FontMetrics oFontMetrics = getFontMetrics(UIManager.getFont("Label.font"));
        int iBarWidth = oVerScrollBar.getVerticalScrollBar().getWidth();
        int iCount = oColumnModel.getColumnCount();
        if(1 == iCount)
        {
       	 TableColumn column = oColumnModel.getColumn(0);
       	 if(0 != iBarWidth)
         {
				 column.setPreferredWidth(iTableWidth-iBarWidth);
         }else{
        	 column.setPreferredWidth(iTableWidth);
         }
       	 return;
        }
        
         TableColumn oColumn = null;
         Enumeration<TableColumn> oEnum = oColumnModel.getColumns();
         while (oEnum.hasMoreElements()) {
        	        oColumn = oEnum.nextElement();
        	        iColLen = oFontMetrics.stringWidth(oColumn.getHeaderValue().toString());
        	        iHeaderWidth = iColLen + 45;
        	        iTotalLen += iHeaderWidth;
        	        oColumn.setPreferredWidth(iHeaderWidth);
       
		 }
        if(iTableWidth > iTotalLen){
       	 int leftWidth = iTableWidth - iTotalLen;
       	 int increase = leftWidth/iCount;
       	 TableColumn oCol = null;
	         Enumeration<TableColumn> oIncreaseEnum = oColumnModel.getColumns();
	         while (oIncreaseEnum.hasMoreElements()) 
	         {
		        oCol = oIncreaseEnum.nextElement();
		        int currentWidth = oCol.getPreferredWidth();
		        oCol.setPreferredWidth(currentWidth+increase);
	         }
        }
       
        DebugTracer.trace(1,  this.getClass().getName(),
                "fitColumnWidth",
                "Exiting fitColumnWidth"
                );
   }

    /**
     * Header mouse motion shows the column name as a tooltip; a header click sorts by that column.
     */
    private void setHeaderListners(JTable oTable)
    {
        oTable.getTableHeader().addMouseMotionListener(new MouseAdatpterListener(oTable));
        oTable.getTableHeader().addMouseListener(new TableHeaderMouseListner(oTable));
    }

    /**
     * Builds the button row. The four move buttons start disabled until updateButtonPnlStatus
     * enables them. The create button sits at the left in column 0, the move buttons in columns 1
     * to 4, and an empty label in column 5; the two outer cells share weight 0.5 each, which keeps
     * the move buttons centred.
     */
    private void initButtonPanel()
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initButtonPanel",
            "Entering initButtonPanel");

        m_oButtonPanel = new JPanel();
        m_oAddOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));
        m_oAddAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select_all.gif"));
        m_oDeleteOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect.gif"));
        m_oDeleteAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect_all.gif"));
        m_oAddOneButton.setPreferredSize(new Dimension(50, 20));
        m_oAddOneButton.setMinimumSize(new Dimension(50, 20));
        m_oAddAllButton.setPreferredSize(new Dimension(50, 20));
        m_oAddAllButton.setMinimumSize(new Dimension(50, 20));
        m_oDeleteOneButton.setPreferredSize(new Dimension(50, 20));
        m_oDeleteOneButton.setMinimumSize(new Dimension(50, 20));
        m_oDeleteAllButton.setPreferredSize(new Dimension(50, 20));
        m_oDeleteAllButton.setMinimumSize(new Dimension(50, 20));
        m_oCreateButton = new JButton(m_oResMgr.getResString("THIRD_PRTY_IFACE"));
        m_oResCountLabel.setText(m_oPerfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")+ iTotalResCount);
        
        m_oAddAllButton.setEnabled(false);
        m_oDeleteAllButton.setEnabled(false);
        m_oAddOneButton.setEnabled(false);
        m_oDeleteOneButton.setEnabled(false);

        // Only these three type ids enable the create button; iPMSResTypeId still holds the value
        // passed to initInventoryPlugin at this point.
        if (1016 == iPMSResTypeId || 1021 == iPMSResTypeId || 1017 == iPMSResTypeId)
        {
            m_oCreateButton.setEnabled(true);
        }
        else
        {
            m_oCreateButton.setEnabled(false);
        }
        m_oCreateButton.setMnemonic('T');
        m_oButtonPanel.setLayout(new GridBagLayout());
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 1;
        oGridBagConstraints.gridy = 0;
        m_oButtonPanel.add(m_oDeleteOneButton, oGridBagConstraints);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 2;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.insets = new Insets(4, 4, 4, 4);
        m_oButtonPanel.add(m_oDeleteAllButton, oGridBagConstraints);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 3;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.insets = new Insets(4, 0, 4, 4);
        m_oButtonPanel.add(m_oAddOneButton, oGridBagConstraints);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 4;
        oGridBagConstraints.gridy = 0;
        m_oButtonPanel.add(m_oAddAllButton, oGridBagConstraints);

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.anchor = GridBagConstraints.LINE_START;
        oGridBagConstraints.weightx = 0.5;
        oGridBagConstraints.insets = new Insets(4, 10, 4, 0);
        m_oButtonPanel.add(m_oCreateButton, oGridBagConstraints);
        
        if(7500 == iPMSResTypeId){
        	m_oCreateButton.setEnabled(false);
        }

        oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 5;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.anchor = GridBagConstraints.LINE_END;
        oGridBagConstraints.weightx = 0.5;
        oGridBagConstraints.insets = new Insets(4, 0, 4, 10);
        m_oButtonPanel.add(new JLabel(""), oGridBagConstraints);

        m_oAddAllButton.setActionCommand("addAll");
        m_oAddOneButton.setActionCommand("addOne");
        m_oDeleteAllButton.setActionCommand("delAll");
        m_oDeleteOneButton.setActionCommand("delOne");
        m_oCreateButton.setActionCommand("create");
        
        // One listener serves all five buttons and dispatches on the action command; after any
        // command the query filter is enabled again while pagination navigation is enabled.
        ActionListener oListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                DebugTracer.trace(
                    1,
                    "InterfaceResourceSelectionPanel",
                    "l_listener.actionPerformed",
                    e.getActionCommand());
                if (e.getActionCommand().equalsIgnoreCase("addAll"))
                {
                    btAddAllActionPerformed();
                }

                if (e.getActionCommand().equalsIgnoreCase("addOne"))
                {
                    btAddOneActionPerformed();
                }

                if (e.getActionCommand().equalsIgnoreCase("delAll"))
                {
                    btDeleteAllActionPerformed();
                }

                if (e.getActionCommand().equalsIgnoreCase("delOne"))
                {
                    btDeleteOneActionPerformed();
                }

                if (e.getActionCommand().equalsIgnoreCase("create"))
                {
                    createButtonActionPerformed();
                }
                
                if (null != m_oPaginationPanel && m_oPaginationPanel.isNavigationEnabled())
    	    	{
    	    		m_oDefaultQueryPanel.enableFilter();
    	    	}
            }
        };

        m_oDeleteAllButton.addActionListener(oListener);
        m_oDeleteOneButton.addActionListener(oListener);
        m_oAddAllButton.addActionListener(oListener);
        m_oAddOneButton.addActionListener(oListener);
        m_oCreateButton.addActionListener(oListener);

        DebugTracer.trace(1,
            this.getClass().getName(),
            "initButtonPanel",
            "Exiting initButtonPanel");
    }
    
    /**
     * Fetches the device list once, since later calls reuse a non-null devContentList, then
     * narrows it to the submap selected in the topology view. Returns false after a dialog when
     * the fetch fails, or when no device is left and the client is not a hub; a hub client
     * continues even with an empty list.
     */
    @SuppressWarnings("unchecked")
    private boolean initDevInfo() throws PluginException
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initDevInfo",
            "Entering initDevInfo");

        List<StResType> resMainSubType = fillResourceTypes();
        if (null == devContentList)
        {
            try
            {
            	int resourceType = 1005;
            	boolean isNeedPTN69Res = false;
            	int cmdCode = 32393;
            	// Example: panel type 1 queries resource type 7500 with its own command code; type
            	// 2 keeps resource type 1005 with another code; any other value uses the default
            	// code and also appends the devices of resource type 691005.
            	switch(iUIPanelTypeForTwamp){
            		case 1:
            			cmdCode = 11537595;
            			resourceType = 7500;
            			break;
            		case 2:
            			cmdCode = 54126;
            			break;
            		default:
            			cmdCode = 32393;
            			isNeedPTN69Res = true;
            			break;
            	}
                devContentList = DefaultPluginController.getInstance().getNEInfoList(iUserId,
                    resMainSubType,
                    resourceType,
                    cmdCode);
                
                if(isNeedPTN69Res){
                	devContentList.addAll(DefaultPluginController.getInstance().getNEInfoList(iUserId,
                    		resMainSubType,
                    		691005,
                    		cmdCode));
                }
            }
            catch(PluginException e)
            {
                DebugTracer.trace("Failed to get the device list by resource info.");
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), e.getMessage(), e.getErrorCode());
                DebugTracer.trace(1,
                	    this.getClass().getName(),
                	    "initDevInfo",
                	    "Exiting initDevInfo");
                return false;
            }
        }
        
        // Keep only the devices of the submap selected in the topology view
        if(null != devContentList && 0 < devContentList.size()){
        	 // Only a TopoViewTreePanel narrows the list; any other selected view leaves
        	 // devContentList as fetched.
        	 IResourceView oTreeViewPanel = ResourceTypeViewFactory
						.getInstance().getSelectedTreePanel(-1);
			List<DeviceInfo> oSubmapDevList = null;
			if(oTreeViewPanel instanceof TopoViewTreePanel){
				TopoViewTreePanel oTopoViewTreePanel=(TopoViewTreePanel)oTreeViewPanel;
				oSubmapDevList = oTopoViewTreePanel.getDeviceListForSelectedSubmap();
				List<TopoNeInfo> oTempResList=new ArrayList<>(0);
				if(null != oSubmapDevList && 0 < oSubmapDevList.size()){
					for (TopoNeInfo oStNEInfo : devContentList) {
						// Each device is wrapped in a DeviceInfo carrying only its id and looked
						// up with contains, so whether it matches depends on how DeviceInfo
						// compares instances.
						DeviceInfo oDevInfo = new DeviceInfo();
						oDevInfo.setDeviceID(oStNEInfo.getNeId());
						if(oSubmapDevList.contains(oDevInfo)){
							oTempResList.add(oStNEInfo);
						}
					}
				}
				// When the selected submap has no devices, the list ends up empty here, which
				// leads to the no-resource dialog below unless the client is a hub.
				devContentList.clear();
				devContentList.addAll(oTempResList);				
			}
			
        }
        if ((null == devContentList || devContentList.isEmpty())  && !PMSUtil.getIsHub())
        {
            DebugTracer.trace(1,
                this.getClass().getName(),
                "initDevInfo",
                "Failed to get the device list by resource info!");
            CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(), m_oResMgr.getResString("NoResouceInfo"));
            return false;
        }

        DebugTracer.trace(1,
            this.getClass().getName(),
            "initDevInfo",
            "Exiting initDevInfo");
        return true;

    }

    /**
     * Loads the resources of one device and shows them. The call to getResListFromServer blocks
     * until the server finishes streaming; the result is then copied, filtered against the
     * selected table, put into the table, and the device id is recorded for later moves back to
     * this table.
     */
    protected void initResInfo(int devId, PluginNameAndValueList oFilterList)
    {

        DebugTracer.trace(1,
            this.getClass().getName(),
            "initResInfo",
            "Entering initResInfo");
        
        // Without a filter the combo box is reset to its first entry with its action listener
        // detached, so the reset does not trigger that listener's action.
        if(null == oFilterList)
        {
        	m_oDefaultQueryPanel.removeFilterComboActionLister();
        	m_oDefaultQueryPanel.comBoxFilter.setSelectedIndex(0);
            m_oDefaultQueryPanel.addFilterComboActionLister();
        }
        getResListFromServer(devId, oFilterList);

        PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        
        m_oResContentList = new ArrayList<StResource>(m_oAllResourceList);	
              
        // Taken before filtering, so it is true whenever the server returned anything. Example: 3
        // resources returned, all 3 already selected, leaves an empty table with the bubble shown.
        boolean bIsShowBubbleToolTip = !m_oResContentList.isEmpty();
        filterSelectedResources();
		addAvailableResourcesToTableModel(bIsShowBubbleToolTip);       
		updateButtonPnlStatus();
		updateTableUI();
		m_oSelectedNEId.add(devId);
		
        DebugTracer.trace(1,
            this.getClass().getName(),
            "initResInfo",
            "Exiting initResInfo");           
    }
    
    /**
     * Shows one page of resources given by the caller: clears the table, filters out already
     * selected rows, refills, records the NE ids, then re-sorts by the remembered column without
     * toggling the order.
     */
    protected void populateTableData(List<StResource> oList, List<Integer> oSelectedNEIDLst){
	    		
	    	PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
			removeAllDataFromTable(m_oResTable);
	    	m_oResContentList = new ArrayList<StResource>(oList);
	    	boolean bIsShowBubbleToolTip = !m_oResContentList.isEmpty();
	    	filterSelectedResources();		
			addAvailableResourcesToTableModel(bIsShowBubbleToolTip);		      
			updateButtonPnlStatus();
			m_oSelectedNEId.addAll(oSelectedNEIDLst);
			m_oResTable.updateUI();
			sortTable(m_oResTable,false);
    }
    
	/**
	 * For every row of the selected table, removes the first resource with the same resource id
	 * from m_oResContentList; an empty selected table changes nothing.
	 */
	private void filterSelectedResources() {
		int iSelectedRow = m_oSelectedTableModel.getRowCount();
		if (0 != iSelectedRow) {
			StResource oRes = null;
			for (int i = 0; i < iSelectedRow; i++) {
				oRes = (StResource) m_oSelectedTableModel.getValueAt(i, 0);
				String resRestId = oRes.getResID();
				removeSameRes(resRestId);
			}
		}
	}
	
	/**
	 * Empties the available table and the recorded NE ids and disables the add buttons. The filter
	 * is enabled again when the tree still has a non-empty selection, and the delete buttons are
	 * disabled only when the selected table is empty.
	 */
	public void clearResourceInfo(){
        m_oSelectedNEId.clear();
	   removeAllDataFromTable(m_oResTable);
	   
	   // removeAll on a JTable removes child components, not rows; the rows were already cleared
	   // by the call above.
	   m_oResTable.removeAll();
	   m_oResContentList = null;
	   m_oAddAllButton.setEnabled(false);
       m_oAddOneButton.setEnabled(false);
       
       if (null != m_oDeviceTreePanel && null != m_oDeviceTreePanel.getSelectedNodeInfo() )
		{
			@SuppressWarnings("unchecked")
			List<? extends Object> oListNEInfo = (List<? extends Object>) m_oDeviceTreePanel.getSelectedNodeInfo();
			if (oListNEInfo != null && 0 != oListNEInfo.size())
			{
				m_oDefaultQueryPanel.enableFilter();
			}
		}
       if (0 == m_oSelectedTableModel.getRowCount())
		{
			m_oDeleteAllButton.setEnabled(false);
			m_oDeleteOneButton.setEnabled(false);
			}
   }

	/**
	 * With resources present, replaces the table rows, scrolls to the top and selects the first
	 * rows. Otherwise clears the table, hides the vertical scroll bar, and shows the bubble when
	 * the query did return resources.
	 */
	private void addAvailableResourcesToTableModel(
			boolean bIsShowBubbleToolTip) {

		hideBalloonToolTip();
		final int NUM_ZERO = 0;
		// The data vector is cleared directly without an event; addDataToTableModel then adds the
		// rows one by one, each firing an insert event that updates the count label.
		if (null != m_oResContentList && NUM_ZERO < m_oResContentList.size()) {
			((DefaultTableModel) (m_oResTable.getModel())).getDataVector()
					.clear();
			addDataToTableModel((DefaultTableModel) m_oResTable.getModel(),
					m_oResContentList);
			m_oResPanel.getVerticalScrollBar().setValue(0);
			setDefaultSelectedRow();

		} else {
			removeAllDataFromTable(m_oResTable);
			m_oResTable.clearSelection();
			m_oResTable.updateUI();
			m_oResPanel.getVerticalScrollBar().setVisible(false);
			showBubbleToolTip(bIsShowBubbleToolTip);
		}
	}
	
	/**
	 * Shown only for a query that returned resources, when no bubble is already up and the
	 * pagination panel exists to anchor it.
	 */
	private void showBubbleToolTip(boolean bIsShowBubbleToolTip){
		if(bIsShowBubbleToolTip && !m_oBalloonToolTip.isBubbleComponentShowing() && null != m_oPaginationPanel){
			m_oBalloonToolTip.showBubble(m_oPaginationPanel.getResourceCountLabel());
			m_oBalloonToolTip.setVisible(true);
		}
	}
	
	protected void hideBalloonToolTip(){
		if (m_oBalloonToolTip.isBubbleComponentShowing()) {
			m_oBalloonToolTip.setVisible(false);
		}
	}
    
    /**
     * Requests the resources of one device with command code 54042. A new receiver with this panel
     * as listener collects the streamed batches into m_oAllResourceList, the direct reply is added
     * too, and waitOn blocks until the final notification. On failure an error dialog is shown and
     * the list keeps whatever had arrived.
     */
    private void getResListFromServer(int iDevId, PluginNameAndValueList oFilterList) {
		DebugTracer.trace(1, this.getClass().getName(),
				"getResListFromServer", "Entering getResListFromServer");
		List<Integer> iDevIdList = new ArrayList<Integer>();
		iDevIdList.add(iDevId);

		List<StResType> oResMainSubType = fillResourceTypes();
		m_oResMainSubTypeList = oResMainSubType;
		// Cleared before the request so batches from an earlier device do not mix in; the listener
		// appends to this same list.
		m_oAllResourceList.clear();
		int cmdCode = 54042;
		m_oResInfoRecv = new PluginResourceInfoRecv();
		m_oResInfoRecv.addListener(this);
		try {
			m_oAllResourceList.addAll(DefaultPluginController.getInstance().getResourceInfoList(iUserId,
					iDevIdList, oResMainSubType, 1005, oFilterList,
					m_oResInfoRecv, cmdCode));
			waitOn();
		} catch (PluginException e) {
			DebugTracer.trace(e.toString());
			PluginCommonUtil.showErrorMsgDlg(
					FrameworkUtilities.getMainFrame(), getErrorMsg(e),
					e.getErrorCode());
		} finally {
			// Runs on success and failure alike, so the receiver is always unregistered for this
			// command code.
			PluginCommonUtil.removeListener(m_oResInfoRecv, cmdCode);
		}
		DebugTracer.trace(1, this.getClass().getName(), "getResListFromServer",
				"Exiting getResListFromServer. The resource size of NE "
						+ iDevId + " is " + m_oAllResourceList.size());
	}

	// Blocks until the final resource notification has been received
	private void waitOn() {
		// Checks the receiver once per second and returns as soon as the final notification is
		// flagged, or at once if there is no receiver. An interrupt ends the wait early with only
		// a trace entry. Example: a final notification after 2.5 s is seen at the third check,
		// about 3 s in.
		try {
			long waitTime = 1000;
			while (null != m_oResInfoRecv
					&& !m_oResInfoRecv.isFinalNotificationRecieved()) {
				TimeUnit.MILLISECONDS.sleep(waitTime);
			}
		} catch (InterruptedException e) {
			DebugTracer.trace(3,this.getClass().getName(),"waitOn","Exception on wait method - " + e.getMessage());
		}
	}

    /**
     * Builds a two-line message: the failure text, then the reason label, a colon and the
     * description that ErrorCodeReader gives for the exception's error code.
     */
    private String getErrorMsg(PluginException oExp)
    {
        StringBuilder oMsg = new StringBuilder();
        oMsg.append(m_oResMgr.getResString("FailedInitResInfo"));

        String LINE_SEPARATOR = System.getProperty("line.separator");
        oMsg.append(LINE_SEPARATOR);
        oMsg.append(m_oResMgr.getResString("FAIL_REASON"));
        oMsg.append(" : ");


        oMsg.append(ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf((oExp).getErrorCode())));
        return oMsg.toString();
    }

    /**
     * Returns a new list on every call, so callers may keep or change it; it holds four pairs, all
     * with main type 6.
     */
    private List<StResType> fillResourceTypes()
    {
        List<StResType> oResMainSubType = new ArrayList<StResType>();

        StResType oResType = new StResType();
        oResType.setMainTypeId(6);
        oResType.setSubTypeId(256);

        StResType oResType1 = new StResType();
        oResType1.setMainTypeId(6);
        oResType1.setSubTypeId(9999);

        StResType oResType2 = new StResType();
        oResType2.setMainTypeId(6);
        oResType2.setSubTypeId(-1);

        StResType oResType3 = new StResType();
        oResType3.setMainTypeId(6);
        oResType3.setSubTypeId(-1);

        oResMainSubType.add(oResType);
        oResMainSubType.add(oResType1);
        oResMainSubType.add(oResType2);
        oResMainSubType.add(oResType3);

        return oResMainSubType;
    }

    /**
     * Blocking single-call variant that returns the list directly instead of streaming; on failure
     * it shows the error dialog and returns an empty list.
     */
    private List<StResource> getResListFromServer(int iDevId)
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "getResListFromServer",
            "Entering getResListFromServer");
        List<StResource> oResContentList = new ArrayList<StResource>(1);

        List<StResType> oResMainSubType = fillResourceTypes();

        try
        {
            oResContentList = DefaultPluginController.getInstance().getResourceInfoList(iUserId,
                iDevId,
                oResMainSubType,
                1005);
        }
        catch(PluginException e)
        {
            DebugTracer.trace(e.toString());
            PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                getErrorMsg(e),
                e.getErrorCode());
        }
        DebugTracer.trace(1,
            this.getClass().getName(),
            "getResListFromServer",
            "Exiting getResListFromServer");
        return oResContentList;
    }

    /**
     * Replaces whatever the selected panel shows with a new scroll pane around the given component
     * and repaints it.
     */
    protected void updateSelectedPnl(JComponent oCom)
    {
        m_oSelPanel = new JScrollPane(oCom);
        m_oSelectedResourcePanel.removeAll();
        m_oSelectedResourcePanel.add(m_oSelPanel, BorderLayout.CENTER);
        m_oSelectedResourcePanel.repaint();
        m_oSelectedResourcePanel.updateUI();
    }

    /**
     * Removes only the first resource with the given id and stops; a null m_oResContentList is
     * ignored, and the id must not be null.
     */
    private void removeSameRes(String aResId)
    {
        String strResId = "";
        if(null != m_oResContentList)
        {
	        for (int m = 0; m < m_oResContentList.size(); m++)
	        {
	            strResId = m_oResContentList.get(m).getResID();
	            if (aResId.equals(strResId))
	            {
	                m_oResContentList.remove(m);
	                break;
	            }
	        }
        }
    }

    /**
     * Removes the first device with the given NE id from devContentList; a null list is ignored.
     */
    protected void removeSameRes(int iNeId)
    {
        int iNEId  = 0;
        if(null != devContentList)
        {
	        for (int m = 0; m < devContentList.size(); m++)
	        {
	            iNEId = devContentList.get(m).getNeId();
	            if (iNEId == iNeId)
	            {	                
	                devContentList.remove(m);
	                break;
	            }
	        }
        }
    }

    /**
     * Loads the column definitions for 1005, removes columns not shown for resource type 7500,
     * always removes the submap column, then builds the key list and the header texts. Headers are
     * appended to m_oColumns, which starts with the resource-name header.
     */
    private void initColumnInfo() throws PluginException
    {
        List<PluginColumnNameInfo> pluginColumnNameInfoList = null;
        m_oColumnKeyList = null;
        pluginColumnNameInfoList = m_oPluginUtil.getPluginColumnNameInfo(1005,
            false,
            true);
        
        if(7500 == iPMSResTypeId)
                {
                	// One probe object is reused with a new column name before each removal; which
                	// entry a removal hits is decided by how PluginColumnNameInfo compares
                	// instances.
                	PluginColumnNameInfo oSubnetName = new PluginColumnNameInfo();
                	oSubnetName.setColumnName("IF_TYPE");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("IF_IP_IPV6");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("IF_SPEED");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("IF_CLASS");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("IF_MAC");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("IF_ADMIN_STATUS");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("IF_OPERATOR_STATUS");
                	pluginColumnNameInfoList.remove(oSubnetName);
                	
                	oSubnetName.setColumnName("DEV_ALIAS");
                	pluginColumnNameInfoList.remove(oSubnetName);
                }
                
				PluginColumnNameInfo oSubnetName = new PluginColumnNameInfo();
            	oSubnetName.setColumnName("DEV_SUBMAP");
            	pluginColumnNameInfoList.remove(oSubnetName);
            	
                m_oColumnKeyList = m_oPluginUtil.getPluginColumnKey(pluginColumnNameInfoList);

        String strResName = PluginCommonUtil.getResColumnNameByResTypeID(iPMSResTypeId);
        m_oColumns.addElement(strResName);
      

        if (null != m_oColumnKeyList)
        {
            int iSize = m_oColumnKeyList.size();
            for (int i = 0; i < iSize; i++)
            {
                // Example: key IF_SPEED gets the header text stored under the resource key
                // "1005_IF_SPEED".
                m_oColumns.addElement(PluginResourceMgr.getInstance().getResString("1005_" + m_oColumnKeyList.get(i)));
            }
        }

    }

    /**
     * Appends one row per resource, then clears the list that was passed in. Callers that pass
     * m_oResContentList are therefore left with an empty list once the rows are in the table.
     */
    private void addDataToTableModel(DefaultTableModel oModel, List<StResource> oTempContentList)
    {
        if ((null != oModel) && (null != oTempContentList) && (!oTempContentList.isEmpty()))
        {
            List<StResource> oContentList = oTempContentList;
            int iCount = oContentList.size();

            for (int i = 0; i < iCount; i++)
            {
                addRowData(oModel, oContentList.get(i));
            }

            oContentList.clear();

            setDefaultSelectedRow();
        }
    }
    
    /**
     * Clears the rows in place and fires a single data-changed event, which makes the shared
     * listener reset the count label.
     */
    private void removeAllDataFromTable(JTable oTable)
	{
		DebugTracer.trace(1,
				this.getClass().getName(), "removeAllDataFromTable",
				"Entering removeAllDataFromTable");
		
		DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
		oModel.getDataVector().removeAllElements();
		oModel.fireTableDataChanged();
		
		DebugTracer.trace(1,
				this.getClass().getName(), "removeAllDataFromTable",
				"Exiting removeAllDataFromTable");
		
	}

    /**
     * Builds a row: the StResource in column 0, then the attribute value for each column key in
     * order, with null for keys the resource lacks. Example: keys IF_TYPE and IF_SPEED with
     * IF_TYPE empty and IF_SPEED "1000" give the resource, "--", "1000". A resource without
     * attributes yields a one-element row, which DefaultTableModel pads with nulls to the column
     * count.
     */
    private void addRowData(DefaultTableModel oModel, StResource oList)
    {

        if (null == oList)
        {
            return;
        }

        StResource oContentList = oList;
        m_oTableData = new Vector<Object>();
        m_oTableData.addElement(oContentList);

        Map<String, String> oMap = getColumnValueByStRes(oContentList);

        if (null != oMap)
        {
            for (int i = 0; i < m_oColumnKeyList.size(); i++)
            {
                Object oValue = oMap.get(m_oColumnKeyList.get(i));
                m_oTableData.addElement(oValue);
            }

        }

        oModel.addRow(m_oTableData);
    }

    /**
     * Moves every row of the selected table back towards the available table in delete mode, then
     * re-sorts the available table by its remembered column.
     */
    protected void btDeleteAllActionPerformed()
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "btDeleteAll_actionPerformed",
            "Entering btDeleteAll_actionPerformed");
        hideBalloonToolTip();
        moveItems(m_oSelectedTable , m_oResTable, true, true);
        m_oSelectedTableModel = (DefaultTableModel) m_oSelectedTable.getModel();
        m_oResourceModel= (DefaultTableModel)m_oResTable.getModel();
        sortTable(m_oResTable,false);
    }

    protected void btDeleteOneActionPerformed()
    {
    	boolean bIsRemoveAll = false;
    	// Treated as a full move when the selected table is empty and every row of the available
    	// table is selected.
    	if(0 == m_oSelectedTable.getRowCount() && m_oResTable.getSelectedRowCount() == m_oResTable.getRowCount()){
    		bIsRemoveAll = true;
    	}
        moveItems(m_oSelectedTable , m_oResTable, bIsRemoveAll, true);
        m_oSelectedTableModel = (DefaultTableModel) m_oSelectedTable.getModel();
        m_oResourceModel= (DefaultTableModel)m_oResTable.getModel();
        sortTable(m_oResTable,false);
        hideBalloonToolTip();
    } 


    /**
     * Global mode goes to addItemForGlobal. In single-select mode nothing is added once one
     * resource is chosen. Otherwise every available row moves down and the selected table is
     * re-sorted.
     */
    protected void btAddAllActionPerformed()
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "btAddAll_actionPerformed",
            "Entering btAddAll_actionPerformed");
        if (isGlobal)
        {
            addItemForGlobal(true);
            return;
        }
        if (!isMultiSelect)
        {
            int iSltRowCount = m_oSelectedTable.getRowCount();
            if (1 == iSltRowCount)
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                    PluginResourceMgr.getInstance().getResString("SelectOneResInfo"));
                return;
            }
        }
        moveItems(m_oResTable,m_oSelectedTable,true, false);
        m_oSelectedTableModel = (DefaultTableModel) m_oSelectedTable.getModel();
        m_oResourceModel= (DefaultTableModel)m_oResTable.getModel();
        sortTable(m_oSelectedTable,false);
        
        DebugTracer.trace(1,
            this.getClass().getName(),
            "btAddAll_actionPerformed",
            "Exiting btAddAll_actionPerformed");
    }

    protected void btAddOneActionPerformed()
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "btAddOne_actionPerformed",
            "Entering btAddOne_actionPerformed");
        if (isGlobal)
        {
            addItemForGlobal(false);
            return;
        }

        if (!isMultiSelect)
        {
            int iSltRowCount = m_oSelectedTable.getRowCount();
            if (1 == iSltRowCount)
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                    PluginResourceMgr.getInstance().getResString("SelectOneResInfo"));
                return;
            }
        }
        
        boolean b_AddAll = false;
    	// Example: 4 available rows all selected while nothing is chosen yet takes the full-move
    	// path through moveAllRow instead of moving the rows one selection at a time.
    	if(0 == m_oSelectedTable.getRowCount() && m_oResTable.getSelectedRowCount() == m_oResTable.getRowCount()){
    		b_AddAll = true;
    	}
        moveItems(m_oResTable,m_oSelectedTable,b_AddAll, false);
        m_oSelectedTableModel = (DefaultTableModel) m_oSelectedTable.getModel();
        m_oResourceModel= (DefaultTableModel)m_oResTable.getModel();
        sortTable(m_oSelectedTable,false);
        DebugTracer.trace(1,
            this.getClass().getName(),
            "btAddOne_actionPerformed",
            "Exiting btAddOne_actionPerformed");
    }

	/**
	 * Only checks the single-select limit and warns when one NE is already chosen; nothing is
	 * added to the list model here.
	 */
	private void addItemForGlobal(boolean isAll) {
		DebugTracer.trace(1, this.getClass()
				.getName(), "addItemForGlobal", "Entering addItemForGlobal");
		if (!isMultiSelect && m_oSelectedListModel.getSize() == 1) {
			PluginCommonUtil.showWarningMsgDlg(this, PluginResourceMgr
					.getInstance().getResString("SelectOneResource"));
			return;
		}


		DebugTracer.trace(1, this.getClass()
				.getName(), "addItemForGlobal", "Exiting addItemForGlobal");
	
	}

    /**
     * Selects row 0 when the table has any rows; an empty table keeps no selection.
     */
    private void setDefaultSelectedRow(JTable oTable){
    	 int iResSize = oTable.getRowCount();
         if (0 < iResSize)
         {
        	 oTable.getSelectionModel().setSelectionInterval(0, 0);
         }
    }
    
    private void setDefaultSelectedRow(){
        DebugTracer.trace(1,
            this.getClass().getName(),
            "setDefaultSelectedRow",
            "Entering setDefaultSelectedRow");
        
        setDefaultSelectedRow(m_oSelectedTable);
        setDefaultSelectedRow(m_oResTable);
        

        DebugTracer.trace(1,
            this.getClass().getName(),
            "setDefaultSelectedRow",
            "Exiting setDefaultSelectedRow");

    }


	/**
	 * Moves the selected rows from one table to the other, or all rows when isAddAll is set.
	 * Indices from getSelectedRows are used directly on the data vector, which matches because
	 * sorting reorders that vector itself. In global mode at most 100 rows can be in the target:
	 * with 98 present and 5 selected, 2 move.
	 */
	@SuppressWarnings({ "unchecked" })
	private void moveItems(JTable oFromTable, JTable oToTable,boolean isAddAll,boolean isDelete) {
		DebugTracer.trace(1, this.getClass()
				.getName(), "addSelectedItems", "Entering addSelectedItems");
		if (isAddAll)
        {
             moveAllRow(oFromTable,oToTable, isDelete);
            setDefaultSelectedRow();
            updateButtonPnlStatus();
            setFocusAfterResourceSelection(oFromTable);
            return;

        }

		int select[] = oFromTable.getSelectedRows();
		if (oFromTable.getSelectedRowCount() > 0) {
			DefaultTableModel oFromModel = (DefaultTableModel) oFromTable
					.getModel();
			DefaultTableModel oToModel = (DefaultTableModel) oToTable.getModel();
			
			Vector<?> oTotalData = oFromModel.getDataVector();

			Vector<Vector<?>> oAddVec = new Vector<Vector<?>>();
			int iSelectedresCount = oToModel.getRowCount();
			// This early return skips the selection, button and focus updates at the end.
			if(!isDelete && isGlobal){
				if(iSelectedresCount>=100){
					return;
				}
				
			}
			List<Integer> oSelIndex = new ArrayList<Integer>();
			for (int j = 0; j < select.length; j++) {
				Vector<?> oRow = (Vector<?>) oTotalData.get(select[j]);
				if(!isDelete && isGlobal){
					if(iSelectedresCount>=100){
						break;
					}
					
				}
				oSelIndex.add(select[j]);
				iSelectedresCount ++;
				
				// Resources moved back are only shown if their NE is currently selected
				if(m_oResTable == oToTable)
				{
					StResource oResource = (StResource)oRow.get(0);
					if(!isGlobal && !m_oSelectedNEId.contains(oResource.getNeID()))
					{
						continue;
					}		
				}
				
				// A row going back to the available table for an NE that is not loaded is dropped
				// from the source but not added, so it leaves both tables until its NE is queried
				// again.
				oAddVec.add(oRow);
			}

			if (!oAddVec.isEmpty()) {
				addRows(oToModel, oAddVec);
			}
			// The row vectors are captured before any removal, because each removeRow shifts the
			// indices of later rows.
			Vector<?> oAll[] = new Vector[oSelIndex.size()];
			int iSize = oSelIndex.size();
			for(int i=0;i<iSize;i++){
			   oAll[i]=(Vector<?>) oTotalData.get(oSelIndex.get(i));
			}
			for(int i=0;i<oAll.length;i++){
			    for(int k=0;k<oFromModel.getDataVector().size();k++){
			        // Vector.equals compares contents, so rows are found again by value after the
			        // earlier removals have moved them.
			        if(oAll[i].equals(oFromModel.getDataVector().get(k))){
			            oFromModel.removeRow(k);
			        }
			    }
			}
			
			// The data-changed events on both models let the shared listener update both count
			// labels and reselect the first rows.
			oToModel.fireTableDataChanged();
			oToTable.updateUI();
			oToTable.repaint();

			oFromModel.fireTableDataChanged();
			oFromTable.updateUI();
			oFromTable.repaint();
		}
		
		setDefaultSelectedRow();
		updateButtonPnlStatus();
		setFocusAfterResourceSelection(oFromTable);
		DebugTracer.trace(1, this.getClass()
				.getName(), "addSelectedItems", "Exiting addSelectedItems");
	}
	
	/**
	 * Each addRow fires its own insert event, so the count label is updated once per row.
	 */
	private void addRows(DefaultTableModel oToTblModel,Vector<?> oAddVec){
		for (Object o : oAddVec) {
			oToTblModel.addRow((Vector<?>) o);
		}
	}

    /**
     * Derives button states from the current selections. In table mode, rows in the available
     * table with none selected get row 0 selected first, so the add buttons are enabled whenever
     * rows exist. In multi-select mode add buttons follow the available table and delete buttons
     * the selected table; single-select mode enables exactly one of add-one and delete-one.
     */
    private void updateButtonPnlStatus()
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "updateButtonPnlStatus",
            "Entering updateButtonPnlStatus");
        int iSelectedCount = 0;
        int iResRowCount = 0;

        if (isGlobal)
        {
            iSelectedCount = m_oSelectedList.getSelectedIndices().length;
            if (null == m_oDeviceTreePanel)
            {
                return;
            }
            if (m_oDeviceTreePanel.getSelectedNodeInfo() instanceof StNEInfo)
            {
                iResRowCount = 1;
            }
        }
        else
        {
            iSelectedCount = m_oSelectedTable.getSelectedRowCount();
            iResRowCount = m_oResTable.getSelectedRowCount();
            if (0 == iResRowCount && 0 < m_oResTable.getRowCount())
            {
            	m_oResTable.setRowSelectionInterval(0, 0);
            	iResRowCount = m_oResTable.getSelectedRowCount();
            }
        }

        if (isMultiSelect)
        {
            if (0 == iResRowCount)
            {
                m_oAddOneButton.setEnabled(false);
                m_oAddAllButton.setEnabled(false);
            }
            else
            {
            	m_oDefaultQueryPanel.enableFilter();
                m_oAddOneButton.setEnabled(true);
                m_oAddAllButton.setEnabled(true);
            }

            if (0 == iSelectedCount)
            {
                m_oDeleteOneButton.setEnabled(false);
                m_oDeleteAllButton.setEnabled(false);
            }
            else
            {
            	// Enabling the delete buttons also resets the selected table's selection to its
            	// first row.
            	m_oSelectedTable.setRowSelectionInterval(0, 0);
                m_oDeleteOneButton.setEnabled(true);
                m_oDeleteAllButton.setEnabled(true);
            }

        }
        else
        {
            if (1 == iSelectedCount)
            {
                m_oAddOneButton.setEnabled(false);
                m_oDeleteOneButton.setEnabled(true);
            }
            else
            {
                m_oAddOneButton.setEnabled(true);
                m_oDeleteOneButton.setEnabled(false);
            }
        }
        DebugTracer.trace(1,
            this.getClass().getName(),
            "updateButtonPnlStatus",
            "Exiting updateButtonPnlStatus");

    }

    /**
     * Copies every column value of one row, adds it to the target when isAdd is set or the
     * resource belongs to the NE selected in the tree, then removes it from the source.
     * m_oResContentList is kept in step: leaving the available table removes the resource, and
     * returning to it adds the resource back only for the same device.
     */
    private void moveOneRow(JTable oFromTable, JTable oToTable, int iRowNumber,boolean isAdd)
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "moveOneRow",
            "Entering moveOneRow");
        List<Object> oRowData = new ArrayList<Object>(1);
        
        DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();
        DefaultTableModel oToTableModel = (DefaultTableModel) oToTable.getModel();
        int iCount = oFromModel.getColumnCount();
        for (int i = 0; i < iCount; i++)
        {
            oRowData.add(oFromModel.getValueAt(iRowNumber, i));
        }

        StResource oResource = (StResource) oFromModel.getValueAt(iRowNumber,
			0);
		boolean isSame = isSelectedSameDev(oResource);

		if (isAdd || isSame) {
			oToTableModel.addRow(oRowData.toArray());
		}
		oFromModel.removeRow(iRowNumber);
	
        // Relies on the name given in initTable to recognise the available table.
        boolean isFromTableSelected = oFromTable.getName().equals("resTable");
		if(isFromTableSelected)
		{
			m_oResContentList.remove(oResource);
		}
		else if(isSame)
		{
			m_oResContentList.add(oResource);
		}
        
        DebugTracer.trace(1,
            this.getClass().getName(),
            "moveOneRow",
            "Exiting moveOneRow  ");
    }


	/**
	 * Moves every row. When adding, all rows move and are removed from the source individually.
	 * When deleting, rows move back only if their resource id is in the current result set, and
	 * the source is cleared completely, so other rows leave both tables. Example: 5 chosen rows of
	 * which 3 are in the result set move 3 back and drop 2.
	 */
	private void moveAllRow(JTable oFromTable, JTable oToTable,boolean isDelete) {
		DebugTracer.trace(1, this.getClass()
				.getName(), "moveAllRow", "Entering moveAllRow");

		DefaultTableModel oFromModel = (DefaultTableModel) oFromTable
				.getModel();
		DefaultTableModel oToModel = (DefaultTableModel) oToTable.getModel();

		Vector<?> oTotalData = oFromModel.getDataVector();

		Vector<Vector<?>> oAddVec = new Vector<Vector<?>>();

		
		int iSelResCount = oToModel.getRowCount();
		int oToTableRowCount = iSelResCount;
		List<String> oResIDList = new ArrayList<String>();
		
		// When deleting, only resources of the current result set are moved back
		if(isDelete)
		{
			List<StResource> oTotalResourceList = null;
			if(isMultiSelect)
			{
				oTotalResourceList = m_oPaginationPanel.getTotalResourceList();
			}
			else
			{
				oTotalResourceList = m_oAllResourceList;
			}
			// The id list is built only when the target already has rows or the source holds more
			// rows than the result set; an empty id list lets every row through.
			if(oToTableRowCount > 0 || oTotalData.size() > oTotalResourceList.size())
			{
				for(StResource oResource : oTotalResourceList)
				{
					oResIDList.add(oResource.getResID());
				}
			}
			
		}

		int iRowCount = oFromModel.getRowCount();
		for (int j = 0; j < iRowCount; j++) {
				Vector<?> oRow = (Vector<?>) oTotalData.get(j);
				StResource oResource = (StResource)oRow.get(0);
				boolean isAddReqFlag = true;
				
				if(isDelete)
				{
					if(!oResIDList.isEmpty())
					{
						isAddReqFlag = checkForAdd(oResource,oResIDList);
					}
					
				}
				
				if (isAddReqFlag ) {

					oAddVec.add((Vector<?>) oRow);
				} 
		}
		if(0 != oAddVec.size()){
			if(isDelete)
	        {
				oFromModel.getDataVector().clear();
	        }else{
	        	for (Object object : oAddVec) {
					// Vector.remove(Object) drops the first element equal to the moved row.
					oFromModel.getDataVector().remove(object); 
				}
	        	
	        }
			addRows(oToModel, oAddVec);
		}else{
			if(isDelete)
	        {
				oFromModel.getDataVector().clear();
	        }
		}
		

		oToModel.fireTableDataChanged();
		oToTable.updateUI();
		oToTable.repaint();

		oFromModel.fireTableDataChanged();
		oFromTable.updateUI();
		oFromTable.repaint();
		DebugTracer.trace(1, this.getClass()
				.getName(), "moveAllRow", "Exiting moveAllRow");
	}

	/**
	 * True only when the resource id is in the list.
	 */
	private boolean checkForAdd(StResource oResourceTobeMoved,
			List<String> oResIDList) {
		boolean isAddreq = false;
		if(oResIDList.contains(oResourceTobeMoved.getResID()))
		{
			isAddreq = true;
		}
		
		return isAddreq;
	}
    /**
     * Throws when there is no device tree, returns false when the tree's selected node is not a
     * single StNEInfo, and otherwise compares its NE id with the resource's NE id.
     */
    private boolean isSelectedSameDev(StResource oRes)
    {
        if (null == m_oDeviceTreePanel)
        {
            throw new IllegalArgumentException("m_oDeviceTreePanel is null");
        }

        Object oSelectedNode = m_oDeviceTreePanel.getSelectedNodeInfo();
        if (!(oSelectedNode instanceof StNEInfo))
        {
            return false;
        }

        StNEInfo oNE = (StNEInfo) oSelectedNode;
        int iNEId = oNE.getNeId();
        int iResNeId = oRes.getNeID();
        return (iResNeId == iNEId);
    }
    
    /**
     * Entry point: stores the arguments, loads columns, loads devices, then builds the UI, in that
     * order because each step depends on the one before. Returns null after any failure and this
     * panel on success. Preselected resources are applied later on the event thread, and only in
     * multi-select mode.
     */
    protected JPanel initInventoryPlugin(int iUseId,  int iPMSResType,
			List<StResType> oResMainSubType, boolean bIsMultiSelect,
			List<StResource> oSelectedResList,
			List<StDevTypeAndVer> oStNETypeAndVer) {
		DebugTracer.trace(1, this.getClass()
				.getName(), "initInvertoryPlugin",
				"Entering initInvertoryPlugin");
		iUserId = iUseId;
		iPMSResTypeId = iPMSResType;
		boolean bIsInitDevSuccess = false;
		isMultiSelect = bIsMultiSelect;

		try {
			initColumnInfo();
		} catch (PluginException e) {
			DebugTracer.trace("Failed to init column info, the reason is "
					+ e.getMessage());
			PluginCommonUtil.showErrorMsgDlg(this, e.getMessage(),
					e.getErrorCode());
			return null;
		}

		try {
			bIsInitDevSuccess = initDevInfo();
		} catch (PluginException e) {
			DebugTracer.trace("Failed to init device info, the reason is "
					+ e.getMessage());
			PluginCommonUtil.showErrorMsgDlg(this, e.getMessage(),
					e.getErrorCode());
			return null;
		}
		

		if (!bIsInitDevSuccess) {
			return null;
		}
		this.initialize();
		if (null == m_oResourceTypeInfo) {
			return null;
		}
		
		final List<StResource> oSelResList = oSelectedResList;
		m_oSelectedResListFromJump = oSelResList;
		
		// Deferred to the event queue so the panel is fully built before rows are moved.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (isMultiSelect && (null != oSelResList)) {
					selectResourcesInPanel(oSelResList);
				}
				m_oResTable.updateUI();
			}
		});
		
		DebugTracer.trace(1, this.getClass()
				.getName(), "initInvertoryPlugin", "Exiting initInvertoryPlugin");
		return this;
	}

    protected int getPmsResTypeId()
    {
        return iPMSResTypeId;
    }
    
    protected void setPmsResTypeId(int iResTypeId)
    {
        this.iPMSResTypeId = iResTypeId;
    }
    
    
    protected int getUserId()
    {
        return iUserId;
    }
    
    protected void setUserId(int iUserId)
    {
        this.iUserId = iUserId;
    }
    protected List<StResType> getResMainSubType()
    {
       return m_oResMainSubTypeList;
    }
    
    /**
     * Unlike getResMainSubType, this replaces the stored list with a fresh fillResourceTypes list
     * on every call.
     */
    protected List<StResType> getResMainSubTypeList()
    {
    	 List<StResType> oResMainSubType = fillResourceTypes();
         m_oResMainSubTypeList = oResMainSubType;
        return m_oResMainSubTypeList;
    }
    
    protected void setResMainSubTypeList(List<StResType> oResMainSubTypeList)
    {
         m_oResMainSubTypeList = oResMainSubTypeList;
    }
    
    /**
     * Groups the preselected resources by NE id, selects each device in the tree, waits 1200 ms,
     * runs the tree's add-resource action and then moves every matching available row down.
     * Without a tree, each device's resources are moved directly. Example: r1 and r2 on NE 3 and
     * r3 on NE 8 give the map 3 to [r1, r2] and 8 to [r3]. Device order follows the hash map
     * iteration, not the input order.
     */
    private void selectResourcesInPanel(final List<StResource> oSelectedResList)
    {

        IntObjectHashMap<List<StResource>> oDeviceResourceMapping = getResourceToDeviceMapping(oSelectedResList);

        // The array has exactly one slot per distinct NE id and is filled while iterating the map
        // keys.
        final int oArrDeviceIds[] = new int[oDeviceResourceMapping.size()];
        List<StResource> oResourceList = new ArrayList<StResource>();
        MutableIntIterator deviceIdItr = oDeviceResourceMapping.keySet().intIterator();
        for (int k = 0; deviceIdItr.hasNext(); k++)
        {
            oArrDeviceIds[k] = deviceIdItr.next();

        }

        if(null != m_oDeviceTreePanel ){
        	for (final int oarrDeviceId : oArrDeviceIds)
            {
                oResourceList.addAll(oDeviceResourceMapping.get(oarrDeviceId));
                m_oDeviceTreePanel.selectNodeForDevice(oarrDeviceId);

            }
            // Give the device tree time to load the resources of the selected nodes
            try
            { 
            	DebugTracer.trace("Sleep while getting resources Jump zzzzzzzzzz.........");
            	PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                Thread.sleep(1200);
                DebugTracer.trace("got up and start getting resources .....");
                PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            }
            catch(InterruptedException e)
            {
            	PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
                DebugTracer.trace("Not able to sleeeep while getting resources..");
            }
            ((InterfaceDeviceSubmapMultiSelectTreePanel)m_oDeviceTreePanel).addResButtonActionPerformed();
            moveSelectedRes(oResourceList);
        }else{
        	for (final int oarrDeviceId : oArrDeviceIds)
            {

                oResourceList = new ArrayList<StResource>();
                oResourceList.addAll(oDeviceResourceMapping.get(oarrDeviceId));
                if(m_oDeviceTreePanel != null){
                      m_oDeviceTreePanel.selectNodeForDevice(oarrDeviceId);
                  }
                moveSelectedRes(oResourceList);
            }
        }
        updateButtonPnlStatus();

    }
    
    
    /**
     * For each resource, searches the available table for the same resource id and moves the first
     * match with isAdd set; resources not in the table are skipped. The search restarts from row 0
     * for every resource.
     */
    private void moveSelectedRes(List<StResource> oResourceList) {


		StResource oTmpStResource = null;
		for (StResource oStResource : oResourceList) {
			for (int j = 0; j < m_oResTable.getModel().getRowCount(); j++) {
				oTmpStResource = (StResource) m_oResTable.getModel()
						.getValueAt(j, 0);
				if (oTmpStResource.getResID().equals(oStResource.getResID())) {
					m_oSelectedList.setSelectedIndex(j);
					moveOneRow(m_oResTable, m_oSelectedTable, j, true);
					// Stopping after the move matters, because the row indices of the table shift
					// once a row is removed.
					break;
				}
			}
		}

	}
    
    
	/**
	 * Selects the tree node of every NE that owns a preselected resource, then moves those
	 * resources from the available table; the page map only adds a trace entry. The device tree
	 * must exist here, since there is no null check.
	 */
	private void selectResourcesInPanelJump(List<StResource> oSelectedResList,
			Map<Integer, List<StResource>> allResMap) {

		if (allResMap != null && !allResMap.isEmpty()) {

			String traceMsg = "selectResourcesInPanelJump allResMap size "
					+ allResMap.size();
			DebugTracer.trace(traceMsg);
		}

		IntObjectHashMap<List<StResource>> oDeviceResourceMapping = getResourceToDeviceMapping(oSelectedResList);

		final int oArrDeviceIds[] = new int[oDeviceResourceMapping.size()];
		MutableIntIterator deviceIdItr = oDeviceResourceMapping.keySet().intIterator();
		for (int k = 0; deviceIdItr.hasNext(); k++) {
			oArrDeviceIds[k] = deviceIdItr.next();
		}

		
		for (final int arrDeviceId : oArrDeviceIds) {
			m_oDeviceTreePanel.selectNodeForDevice(arrDeviceId);
		}

		moveSelectedRes(oSelectedResList);
		updateButtonPnlStatus();
	}

    /**
     * Returns an empty map for a null list; within each NE, resources keep their input order.
     */
    private IntObjectHashMap<List<StResource>> getResourceToDeviceMapping(List<StResource> oResList)
    {
        IntObjectHashMap<List<StResource>> oDeviceToResourceMapping = new IntObjectHashMap<List<StResource>>(0);
        List<StResource> oLstResource = null;
        if (null != oResList)
        {
            for (StResource oResource : oResList)
            {
                oLstResource = oDeviceToResourceMapping.get(oResource.getNeID());
                if (null == oLstResource)
                {
                    oLstResource = new ArrayList<StResource>(0);
                    oDeviceToResourceMapping.put(oResource.getNeID(), oLstResource);

                }
                oLstResource.add(oResource);
            }
        }

        return oDeviceToResourceMapping;

    }
    
	/**
	 * Returns this panel without building anything; setup happens only through
	 * initInventoryPlugin.
	 */
	public JPanel initServicePlugin(int iUserId, int iPMSResType, ArrayList<StResType> oResMainSubType, boolean bIsMultiSelect,ArrayList<StResource> oSelectedResList) {
		return this;		
	}
	
	public void initMaxResSelection(int maxResCount) {
		return;
	}

	/**
	 * Returns the chosen NEs in global mode or the chosen resources otherwise, or null after a
	 * warning when nothing is chosen. When a resource-type node is selected in the view and its
	 * type is not 7500, a single selection is rejected, so at least two resources are needed.
	 * Example: one selected row under another node type shows the warning and returns null.
	 */
	public StResourceAndNE getSelectedResourceList() {
		DebugTracer.trace(1, this.getClass()
				.getName(), "getSelectedResourceList",
				"Entering getSelectedResourceList");
		int iSelectedCount = 0;
		if (isGlobal) {
			iSelectedCount = m_oSelectedList.getModel().getSize();
		} else {
			iSelectedCount = m_oSelectedTable.getRowCount();
		}
		
		hideBalloonToolTip();

		PerfResourceTypeTreeNode selectedNode = ResourceTypeViewFactory
				.getInstance().getSelectedResourceType(-1);
		
		if(0 == iSelectedCount)
		{
			PluginCommonUtil.showWarningMsgDlg(this, m_oResMgr
					.getResString("selectNothing"));
			DebugTracer.trace(1, this.getClass()
					.getName(), "getSelectedResourceList",
					"Exiting getSelectedResourceList");
			return null;
		}

		if (null != selectedNode) {
			if (1 == iSelectedCount
					&& 7500 != selectedNode.getNodeTypeId()) {
				PluginCommonUtil.showWarningMsgDlg(this, m_oResMgr
						.getResString("TEST_PATH_MULTI_RES_VALIDATION"));
				DebugTracer.trace(1, this
						.getClass().getName(), "getSelectedResourceList",
						"Exiting getSelectedResourceList");
				return null;
			}
		}
		
		// Both lists are reset so that only the list of the current mode is set in the returned
		// object.
		m_oSelectedResOrNE.setNEList(null);
		m_oSelectedResOrNE.setResList(null);
		
		if (isGlobal) {
			ArrayList<StNEInfo> oSelectedContentList = new ArrayList<StNEInfo>(
					1);
			for (int i = 0; i < iSelectedCount; i++) {
				StNEInfo oNEInfo = m_oSelectedListModel.getElementAt(i);
				oSelectedContentList.add(oNEInfo);
			}
			m_oSelectedResOrNE.setNEList(oSelectedContentList);
		} else {
			ArrayList<StResource> oSelectedContentList = new ArrayList<StResource>(
					1);
			for (int i = 0; i < iSelectedCount; i++) {
				StResource oResInfo = (StResource) m_oSelectedTable.getModel()
						.getValueAt(i, 0);
				oSelectedContentList.add(oResInfo);
				// The conversions change the attribute objects of resources that are still shown
				// in the selected table.
				setServiceStatus(oResInfo);
				setPortModeStatus(oResInfo);
			}
			m_oSelectedResOrNE.setResList(oSelectedContentList);
		}

		DebugTracer.trace(1, this.getClass()
				.getName(), "getSelectedResourceList",
				"Exiting getSelectedResourceList");

		return m_oSelectedResOrNE;
	}
	
	/**
	 * Replaces each non-null SERVICE_STATUS attribute value with the text PluginCommonUtil gives
	 * for it; a resource without attributes is left alone.
	 */
	private void setServiceStatus(StResource oInfo) {
		List<StExtAttrParam> oExtAttrParamList = oInfo.getExtAttrParamList();
		if (null != oExtAttrParamList) {
			for (StExtAttrParam oParam : oExtAttrParamList) {
				if (oParam.getAttrKey().equals("SERVICE_STATUS") && null != oParam.getAttrValue()){
					String strHasStatus = PluginCommonUtil
							.getHasServiceValue(oParam.getAttrValue());
					oParam.setAttrValue(strHasStatus);
				}	
			}
		}

	}
	
	/**
	 * Replaces each non-null PORT_MODE attribute value with the text PluginCommonUtil gives for
	 * it; a resource without attributes is left alone.
	 */
	private void setPortModeStatus(StResource oInfo) {
		List<StExtAttrParam> oExtAttrParamList = oInfo.getExtAttrParamList();
		if (null != oExtAttrParamList) {
			for (StExtAttrParam oParam : oExtAttrParamList) {
				if (oParam.getAttrKey().equals("PORT_MODE") && null != oParam.getAttrValue()){	
					String strPortMode = PluginCommonUtil
							.getPortModeValue(oParam.getAttrValue());
					oParam.setAttrValue(strPortMode);
				}
			}
		}
	

	}
	
	/**
	 * Maps attribute keys to values, showing null or empty values as "--"; for a repeated key the
	 * last value wins. Returns null when the resource has no attribute list, and addRowData then
	 * fills only the resource column.
	 */
	private Map<String, String> getColumnValueByStRes(StResource aRes) {
		List<StExtAttrParam> oNameValueList = aRes.getExtAttrParamList();

		Map<String, String> oNameValueMap = new HashMap<String, String>(10);

		if (null != oNameValueList) {
			int iSize = oNameValueList.size();
			StExtAttrParam oAsnNameValue = null;
			String strName = "";
			String strValue = "";

			for (int i = 0; i < iSize; i++) {
				oAsnNameValue = oNameValueList.get(i);
				strName = oAsnNameValue.getAttrKey();
				strValue = oAsnNameValue.getAttrValue();
				strValue = null != strValue && 0 != strValue.length() ? strValue
						: "--";
				oNameValueMap.put(strName, strValue);
			}
			return oNameValueMap;
		}
		return null;
	}
    
    /**
     * Records the clicked header column for this table and sorts by it with the header state; a
     * click outside any column stores -1, which makes sortTable do nothing.
     */
    private void tableHeaderMousePressed(MouseEvent oEvent, JTable oTable)
	{
    	int iActualColumn = oTable.getTableHeader().columnAtPoint(oEvent.getPoint());        
        m_oSortedColumnMap.put(oTable.getName(), iActualColumn);
        sortTable(oTable,true);
	}
	
    /**
     * Sorts the model's data vector in place with TableComparator on the model index of the
     * remembered column, then fires data-changed, which also updates the count label and reselects
     * the first row. The direction comes from the header renderer's state for that column; only a
     * header click marks the column in the renderer and repaints the header.
     */
    @SuppressWarnings("unchecked")
	private void sortTable(JTable oTable,boolean bTableHeaderClicked){
    	int iSortedCol = m_oSortedColumnMap.get(oTable.getName());
		if(-1 != iSortedCol)
		{
    	TableCellRenderer oHeadRender = oTable.getColumnModel().getColumn(iSortedCol).getHeaderRenderer();
		int iColumn = oTable.convertColumnIndexToModel(iSortedCol);
		SortButtonRenderer oSortBtnRenderer = (SortButtonRenderer)oHeadRender;
		boolean bSortState = (oSortBtnRenderer.getState(iColumn) == 1);
		// Re-sorting after a data change keeps the current order instead of toggling it
		if(!bTableHeaderClicked){
			bSortState = !bSortState;
		}
		TableComparator oTblComparator = new TableComparator(bSortState,iColumn,true);
		Vector<?> oTableData = ((DefaultTableModel) oTable.getModel()).getDataVector();
		Collections.sort(oTableData, oTblComparator);
        ((DefaultTableModel)oTable.getModel()).fireTableDataChanged();
        if(bTableHeaderClicked){
        oSortBtnRenderer.setSelectedColumn(iColumn);
        oTable.repaint();
        oSortBtnRenderer.repaint();
        oTable.getTableHeader().repaint();
        }
		}
    }
	/**
	 * Detaches the shared model listener and the scroll-bar listeners and clears the tree panel's
	 * static list; meant to be called once when the panel is discarded.
	 */
	public void release() {
		 if (null !=m_oResourceModel)
	     {
	        m_oResourceModel.removeTableModelListener(m_oSelectedTableModelListner);

	     }

	     if (null !=m_oSelectedTableModel)
	     {
	          m_oSelectedTableModel.removeTableModelListener(m_oSelectedTableModelListner);
	     }
		
	     m_oSelectedTableModelListner = null;
	     if (null != m_oResPanel)
	     {
	     	m_oResPanel.getVerticalScrollBar().removeMouseListener(m_oMouseListener);
	     	m_oResPanel.getVerticalScrollBar().removeMouseMotionListener(m_oMouseMotionListener);
	     }
	     InterfaceDeviceSubmapMultiSelectTreePanel.clearList();
	}

	public JPanel getPreResourceGenPanel() {
		return null;
	}
	
	public boolean isResPreSelectionSupported(){
		return false;
	}

    /**
     * Called for each streamed batch: converts the response to resources and appends them to
     * m_oAllResourceList. A null response only restores the cursor. Completion is detected by
     * waitOn through the receiver, not here; the final flag only produces a trace entry.
     */
    public void onReceiveResourceInfoResp(AsnGetTDTResInfoResponse oAsnResourceInfoResp){
		if(null == oAsnResourceInfoResp){
			DebugTracer.trace(1, this.getClass().getName(),
				"onReceiveResourceInfoResp", "Null Response from server");
			PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
			return;
		}
		ArrayList<StResource> oStResourceInfoList = m_oPluginUtil.getResListByAsn(oAsnResourceInfoResp);
		if(null != oStResourceInfoList){
			DebugTracer.trace(1, this.getClass().getName(),
						"onReceiveResourceInfoResp", "Received "+oStResourceInfoList.size()+" resources from Server");	
			m_oAllResourceList.addAll(oStResourceInfoList);			
		}
		if(oAsnResourceInfoResp.isFinalNotification()) {
			DebugTracer.trace(1, this.getClass().getName(),
					"onReceiveResourceInfoResp", "Final notification from server received");
		}
	}
	
	protected void updateTableUI() {
		m_oResTable.updateUI();

	}
	
	/**
	 * Applies the preselection from initInventoryPlugin against the given page map, then replaces
	 * it with an empty list so it is applied only once.
	 */
	protected void addSelectedRes( Map<Integer, List<StResource>> oPagingMap) {

		DebugTracer.trace(1,
				this.getClass().getName(), "addSelectedRes", " Entering  addSelectedRes "
						+ m_oSelectedResListFromJump);
			selectResourcesInPanelJump(m_oSelectedResListFromJump, oPagingMap);

		m_oSelectedResListFromJump = new ArrayList<StResource>();
		DebugTracer.trace(1,
				this.getClass().getName(), "addSelectedRes", " Exiting  addSelectedRes ");

	}
	
    /**
     * Shows the dialog for creating resources and reads the created resources once setVisible
     * returns. Each one is matched against snapshots of both tables: ticked and in the available
     * table moves down, ticked and not yet chosen is added, unticked but chosen is removed. Ticked
     * and already chosen, or unticked and not chosen, changes nothing. Membership uses the
     * StResource equality of the converted objects.
     */
    private void createButtonActionPerformed()
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "btCreate_actionPerformed",
            "Entering btCreate_actionPerformed");

        if (null == m_oThirdPartyDevSelDialog)
        {
            m_oThirdPartyDevSelDialog = new ThirdPartySelectDialog(FrameworkUtilities.getMainFrame(), true, false);
        }
        else
        {
            m_oThirdPartyDevSelDialog.clearAddResPanel();
        }
        m_oThirdPartyDevSelDialog.setVisible(true);

        Collection<ThirdPartyResInfo> oCreatedResources = m_oThirdPartyDevSelDialog.getCreatedResources();

        HashSet<Object> oExistedSelResourceSet = new HashSet<Object>();

        DefaultTableModel oSelectedModel = (DefaultTableModel) m_oSelectedTable.getModel();
        int iLen = oSelectedModel.getRowCount();
        for (int i = 0; i < iLen; i++)
        {
            Object oObj = oSelectedModel.getValueAt(i, 0);
            oExistedSelResourceSet.add(oObj);
        }

        HashSet<Object> oExistedResourceSet = new HashSet<Object>();

        DefaultTableModel oResModel = (DefaultTableModel) m_oResTable.getModel();
        int iLen1 = oResModel.getRowCount();
        for (int i = 0; i < iLen1; i++)
        {
            Object obj = oResModel.getValueAt(i, 0);
            oExistedResourceSet.add(obj);
        }
        TestPathPluginUtil oTestPathPluginUtil = new TestPathPluginUtil();
        oTestPathPluginUtil.setColKeyList(m_oColumnKeyList);

        Iterator<ThirdPartyResInfo> oItr = oCreatedResources.iterator();
        while (oItr.hasNext())
        {
            ThirdPartyResInfo oCurrResource = oItr.next();

            StResource oThirdPartyStRes = oTestPathPluginUtil.convertThirdPartDevToStRes(oCurrResource, false);

            if (oExistedResourceSet.contains(oThirdPartyStRes) && oCurrResource.isItemSelected())
            {
                removeRowData(oResModel, oThirdPartyStRes);
                addRowData(oSelectedModel, oThirdPartyStRes);
            }
            else if (!oExistedSelResourceSet.contains(oThirdPartyStRes) && oCurrResource.isItemSelected())
            {
                addRowData(oSelectedModel, oThirdPartyStRes);
            }
            else if (oExistedSelResourceSet.contains(oThirdPartyStRes) && !oCurrResource.isItemSelected())
            {
                removeRowData(oSelectedModel, oThirdPartyStRes);
            }
        }

        setDefaultSelectedRow();
        updateButtonPnlStatus();

        DebugTracer.trace(1,
            this.getClass().getName(),
            "btCreate_actionPerformed",
            "Exiting btCreate_actionPerformed");
    }
    
    /**
     * Removes the first row whose resource id matches; a null resource is ignored.
     */
    private void removeRowData(DefaultTableModel oModel, StResource oRes)
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "removeRowData",
            "Entering removeRowData");

        if (null == oRes)
        {
            return;
        }

        int iRowIndex = getIndex(oModel, oRes.getResID());
        if (iRowIndex != -1)
        {
            oModel.removeRow(iRowIndex);
        }

        DebugTracer.trace(1,
            this.getClass().getName(),
            "removeRowData",
            "Exiting removeRowData");
    }

	
    /**
     * Returns the index of the first row with a matching resource id, or -1. Ids are compared with
     * a default-locale Collator rather than String.equals.
     */
    private int getIndex(DefaultTableModel oModel, String strResourceID)
    {
        Collator oCol = Collator.getInstance();
        String strResId = null;
        Vector<?> oTableData = oModel.getDataVector();
        int iSize = oTableData.size();

        for (int iCounter = 0; iCounter < iSize; iCounter++)
        {
            Vector<?> oRow = (Vector<?>) oTableData.elementAt(iCounter);
            strResId = ((StResource)oRow.elementAt(0)).getResID();
            if (oCol.compare(strResId, strResourceID) == 0)
            {
                return iCounter;
            }
        }
        return -1;
    }
    
    
    /**
     * Blocking variant for one device without a filter: fetches the whole list in a single call
     * and then fills the table.
     */
    protected void initResInfo(int iDevId) {
        m_oResContentList = getResListFromServer(iDevId);
        addResToTable();
    }
    
    /**
     * Drops resources that are already chosen and replaces the table contents; an empty or missing
     * list clears the table and disables all four move buttons.
     */
    private void addResToTable()
    {
        final int NUM_ZERO = 0;
		if(null != m_oResContentList && NUM_ZERO < m_oResContentList.size())
        {
        	int iSelectedRow = m_oSelectedTableModel.getRowCount();
            
            if(NUM_ZERO != iSelectedRow)
            {
            	StResource oRes = null;
                for(int i = NUM_ZERO; i < iSelectedRow; i++){
                    oRes = (StResource) m_oSelectedTableModel.getValueAt(i, 0);
                    String resRestId = oRes.getResID();
                    removeSameRes(resRestId);
                }                       
            }
            addDataForTable(m_oResTable, m_oResContentList);
            setDefaultSelectedRow();
                
        }
        else
        {
            removeAllDataFromTable(m_oResTable);
            m_oDeleteAllButton.setEnabled(false);
            m_oDeleteOneButton.setEnabled(false);
            m_oAddAllButton.setEnabled(false);
            m_oAddOneButton.setEnabled(false);
        }
    }
    /**
     * Replaces the table contents with the list, or with only its first resource in single-select
     * mode, so the list must not be empty. Unlike addDataToTableModel it leaves the passed list
     * unchanged.
     */
    private void addDataForTable(JTable oTable, List<StResource> oList)
    {
        List<StResource> oContentList = oList;
        int iCount = oContentList.size();
        DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();

        removeAllDataFromTable(oTable);

        if (isMultiSelect)
        {
            for (int i = 0; i < iCount; i++)
            {
                addRowData(oModel, oContentList.get(i));
            }
        }
        else
        {
            addRowData(oModel, oContentList.get(0));
        }
        setDefaultSelectedRow();
        updateButtonPnlStatus();
    }
    
    public void changeResDisplayType(boolean isGlobal)
    {
        DebugTracer.trace(1,
            this.getClass().getName(),
            "changeResDisplayType",
            "Entering changeResDisplayType");
        DebugTracer.trace(1,
            this.getClass().getName(),
            "changeResDisplayType",
            "Exiting changeResDisplayType");
    }

    /**
     * Returns the header vector itself, so a caller's changes alter the panel's headers.
     */
    protected List<String> getColumnInfo()
    {
        return m_oColumns;
    }
    
    protected List<String> getColumnKeyList()
    {
        return m_oColumnKeyList;
    }
    
	/**
	 * Returns null without building anything; the working setup is the protected overload taking
	 * List arguments.
	 */
	public JPanel initInventoryPlugin(int userId, int iPMSResType,
			ArrayList<StResType> oResMainSubType, boolean bIsMultiSelect,
			ArrayList<StResource> oSelectedResList,
			ArrayList<StDevTypeAndVer> oStNETypeAndVer) {
		return null;
	}
	protected InterfacePluginQueryPanel getDefaultQueryPanel() {
		return m_oDefaultQueryPanel;
	}
	protected void setDefaultQueryPanel(InterfacePluginQueryPanel defaultQueryPanel) {
		this.m_oDefaultQueryPanel = defaultQueryPanel;
	}
	
	/**
	 * Column 0 gets the identifier RES_NAME and column i gets key i - 1; without a key list only
	 * the first column is given an identifier.
	 */
	private void initTableColId( JTable oTable){
		if(oTable != null){
			int iColumnCount = oTable.getColumnCount();
			TableColumn oTblColumn = null;
			for(int i =0; i < iColumnCount; i++ ){
				oTblColumn = oTable.getColumnModel().getColumn(i);
				if(0 == i){
					oTblColumn.setIdentifier("RES_NAME");
				}
				else if(m_oColumnKeyList != null){
					oTblColumn.setIdentifier(m_oColumnKeyList.get(i-1));
				}
			}
    	}
	}
	
	/**
	 * Customization file path for the available table, keyed by resource type id; also used by
	 * getTableColumnInfo.
	 */
	private String getUpperTableFilePath(){

		String oFilePath = TableCustomizeUtil
				.getFilePathName(
						m_oResourceTypeInfo.getResTypeID(),
						"testpdtupper");
		return oFilePath ;

	}
	/**
	 * Customization file path for the selected table, keyed by resource type id.
	 */
	private String getLowerTableFilePath(){

		String oFilePath = TableCustomizeUtil
				.getFilePathName(
						m_oResourceTypeInfo.getResTypeID(),
						"testpdtlower");
		return oFilePath ;

	}
	
	protected InterfaceDeviceTreePanel getDeviceTreePanel(){
		return this.m_oDeviceTreePanel;
	}
	
	/**
	 * Reads the available table's column settings from the same file that initResourcePanel
	 * applies.
	 */
	protected TableColumnInfo getTableColumnInfo(){
		TableColumnInfo oColInfo=null;
		String oFilePath = getUpperTableFilePath();
        oColInfo=TableCustomizeUtil.readTableColumnInfo(oFilePath);
        return oColInfo;
		
	}

	protected List<StResource> getSelectedResListFromJump() {
		return m_oSelectedResListFromJump;
	}
	
	// Returns a typed deep copy of the submap to NE id mapping
	protected Map<String, ArrayList<Integer>> getSubmapList(){
        // CloneUtil returns Object, so each entry is type-checked while being copied: non-String
        // keys, non-list values and non-Integer elements are dropped, and a result that is not a
        // Map yields an empty map.
        Object aObj = CloneUtil.getClone(oSubmapNEIdListMap);
        Map<String, ArrayList<Integer>> oListToBeRet = new HashMap<String, ArrayList<Integer>>();
        if (aObj instanceof Map<?, ?>)
        {
            Map<?, ?> oTmpList = (Map<?, ?>) aObj;
            for (Map.Entry<?, ?> oEntry : oTmpList.entrySet())
            {
                Object oKey = oEntry.getKey();
                Object oVal = oEntry.getValue();
                if (oKey instanceof String && oVal instanceof List<?>)
                {
                    List<?> oValList = (List<?>) oVal;
                    ArrayList<Integer> oList = new ArrayList<Integer>();
                    for (Object oObj : oValList)
                    {
                        if (oObj instanceof Integer)
                        {
                            oList.add(((Integer) oObj).intValue());
                        }
                    }
                    oListToBeRet.put((String) oKey, oList);
                }
            }
        }
        return oListToBeRet;
    
	}

	/**
	 * When a move empties the source table, focus goes to the delete-one button if it is enabled,
	 * otherwise to add-one.
	 */
	private void setFocusAfterResourceSelection(JTable fromTable) {
		int rowCount = fromTable.getModel().getRowCount();
		if(0 == rowCount){
			m_oAddOneButton.requestFocus();
			if(m_oDeleteOneButton.isEnabled()){
				m_oDeleteOneButton.requestFocus();
			}
		}
	}

	public int getUIPanelTypeForTwamp() {
		return iUIPanelTypeForTwamp;
	}
	
	/**
	 * With a tree, asks the multi-select tree for the NE ids of its selected nodes, casting the
	 * selected node info to a list of StNEInfo; without one, falls back to the plugin controller
	 * utility.
	 */
	@SuppressWarnings("unchecked")
	public List<Integer> getSelectedDevIDList(){
		List<Integer> oSelectedNEIDList = null;
		if(m_oDeviceTreePanel != null){
			  oSelectedNEIDList = ((InterfaceDeviceSubmapMultiSelectTreePanel)m_oDeviceTreePanel).getSelectedNEs((List<StNEInfo>) m_oDeviceTreePanel.getSelectedNodeInfo());
		  }else{
			  oSelectedNEIDList = m_oPluginUtil.getSelectedDevIDList();
		  }
		return oSelectedNEIDList;
	}
	
	public PluginNameAndValueList getFilterCondition(){
		return m_oDefaultQueryPanel.getFilterCondition();
	}

	/**
	 * Sets the header tooltip to the name of the column under the pointer; outside any column the
	 * previous tooltip stays.
	 */
	private static class MouseAdatpterListener extends MouseMotionAdapter {

		private JTable aTable;

		public MouseAdatpterListener(JTable oTable) {
			aTable = oTable;
		}

		public void mouseMoved(MouseEvent ex) {

			int iColNum = aTable.getColumnModel().getColumnIndexAtX(ex.getX());
			if (iColNum > -1) {
				aTable.getTableHeader().setToolTipText(
						aTable.getColumnName(iColNum));
			}

		}

	}

	/**
	 * Inner class rather than static so it can call tableHeaderMousePressed; only a click sorts,
	 * so a header drag that reorders columns does not.
	 */
	private class TableHeaderMouseListner implements MouseListener {

		private JTable aTable;

		public TableHeaderMouseListner(JTable oTable) {
			aTable = oTable;
		}

		public void mouseClicked(MouseEvent e) {
			tableHeaderMousePressed(e, aTable);
		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {

		}

		public void mousePressed(MouseEvent e) {

		}

		public void mouseReleased(MouseEvent e) {

		}
	}
	
	/**
	 * Default serialization only; the transient resource managers and listeners are not written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
	    out.defaultWriteObject();
	     
	}
	 
	/**
	 * Transient fields are not reinitialised by default deserialization, so the resource managers
	 * and listeners are null afterwards.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
	    ClassNotFoundException {
	    in.defaultReadObject();
	      
	} 

}
