/*
 * Drives a two-table picker for link resources. The upper table lists available resources, a row
 * of buttons sits in the middle, and the lower table holds the chosen resources, capped at
 * maxResCount. initServicePlugin sets the user, resource type and columns and builds the UI
 * through initialize. It then either opens the query panel's filter dialog or starts a background
 * load behind a progress dialog. initResInfo loads resources, trims them by submap and by what is
 * already chosen, and fills the tables on the event thread. The buttons, double clicks and the
 * create dialog move rows through moveItems, and oTmpMovedResIDList records which resource IDs
 * have moved.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.linkplugin.common.LinkPluginProgressDlg;
import com.huawei.pms.monitorconfiguration.common.IClientPluginExt;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pms.submaputility.datamodel.SubmapDataUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoReq;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.common.util.UIFactory;
import com.huawei.pmsutility.common.view.PMSTable;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class LinkResourceSelectionPanel extends LinkResourcePanel implements
        IClientPluginExt, PluginResInfoListener
{

    private static final long serialVersionUID = 1L;

	/**
	 * Used as both the preferred and the minimum size of the button row, so the vertical BoxLayout
	 * keeps the row at 490 by 40 pixels when the panel shrinks.
	 */
	private static final int BUTTON_PANEL_WIDTH = 490;

	private static final int BUTTON_PANEL_HEIGHT = 40;

	/**
	 * Preferred size of the scroll pane around the upper table only; the lower table's pane takes
	 * its size from the GridBag layout.
	 */
	private static final int SCROLL_PANEL_WIDTH = 240;

	private static final int SCROLL_PANEL_HEIGHT = 230;

	/**
	 * Horizontal weights in the button row: 0.3 for column 0 (create button, IP button or
	 * placeholder), 0.2 for the destination IP button and 0.5 for the count label, so spare width
	 * goes mostly to the label.
	 */
	private static final double WEIGHT_POINT_TWO = 0.2;

	private static final double WEIGHT_POINT_FIVE = 0.5;

	private static final double WEIGHT_POINT_THREE = 0.3;

	/**
	 * Inset sizes in pixels, shared by the GridBag constraints of the button row and the lower
	 * panel.
	 */
	private static final int INSET_FOUR = 4;

	private static final int INSET_TEN = 10;

	/**
	 * Extra internal width added to the column-0 buttons so they stay wider than their text.
	 */
	private static final int IPADX_EIGHTY = 80;

	/**
	 * A click count of exactly 2 counts as a double click; triple clicks report 3 and are ignored.
	 */
	private static final int DOUBLE_CLICK_COUNT = 2;

	/**
	 * Receiver for the asynchronous resource responses. It is created on each non-VPN load, polled
	 * by waitOn, and unregistered in initResInfo's finally block.
	 */
	private PluginResourceInfoRecv resInfoRecv;

	/**
	 * Copied from initResInfo's isFilterNeeded. When true, an empty result clears the upper table
	 * without a dialog, and removeListener does not move preselected rows.
	 */
	private boolean isFilter;

    /**
     * One listener shared by both table models; it tells them apart by event source. It is
     * transient, so it is not written out with the panel, and release sets it to null.
     */
    private transient TableModelListener selectedTableModelListner;

    /**
     * Container for the upper table; built by initResourcePanel and given a titled border.
     */
    private JPanel oResourcePanel;

    private JPanel oButtonPanel;

    /** List to hold resource info items after server call */
    private List<StResource> oResContentList;

    /** List to hold moved resources */
    private Set<String> oTmpMovedResIDList = new HashSet<String>();

	/**
	 * Replaced by pluginUtil.getLinkIdVPNId after every VPN member query; getLinkVPNMap returns
	 * this same map object.
	 */
	private HashMap<String, String> linkIdVPNId = new HashMap<>();
    
    /**
     * One instance reused by every getSelectedResourceList call; each call replaces its resource
     * list, so earlier callers holding it see the new list.
     */
    private final StResourceAndNE oSelectedResOrNE = new StResourceAndNE();

    /** List to hold main/sub resource types */
    private List<StResType> oResMainSubType;

    /** Multi select flag */
    private boolean bIsMultiSelect = true;

    /** Main panel */
    private JPanel oSelectedResourcePanel;

    /** Button */
    private JButton oAddOneButton;

    /** Button */
    private JButton oAddAllButton;

    /** Button */
    private JButton oDeleteOneButton;

    /** Button */
    private JButton oDeleteAllButton;
    
    /** Button */
    private JButton oCreateButton;

    /** user ID */
    private int iUseID;

    /** Query Panel */
    private LinkQueryPanel oQueryPnl;

    /**
     * Resources passed in at startup through initServicePlugin. They serve as the input of the VPN
     * member query, and after loading they pick which upper rows removeListener moves down. The
     * list starts empty so the isEmpty check in removeListener does not meet null.
     */
    private List<StResource> selectedResListFromJump = new ArrayList<StResource>(0);

    /** submap model instance */
    private final transient SubmapDataModel oSubmapModel = SubmapDataModel.getInstance();

    /** scroll panel */
    private JScrollPane oScrollPanel;

    /** ResCountLabel */
    private final JLabel oResCountLabel = new JLabel("");

    /**
     * Shows the lower table's row count against maxResCount; hidden in single-select mode.
     */
    private final JLabel selectedLabel = new JLabel("");

    /** Vertical scroll bar of the resource table */
    private JScrollBar resVertScrollBar;

    /** Vertical scroll bar of the selected resource table */
    private JScrollBar selVertScrollBar;

    /** Whether the resource type is a PTN or transmission type */
    private boolean isPTNTransmit;

	/**
	 * Created on the event thread in invokeProgressDialog; the load runnable hides it, disposes it
	 * and sets it back to null when it ends.
	 */
	private BaseInternalDialog progressDialog;

    /**
     * Builds the panel top to bottom: query panel, upper table, button row, lower table. The model
     * listener must exist first because both table setups register it. The tooltip windows need
     * the finished tables, and setComponentCodes must come last because it names components that
     * only exist after every init step.
     */
    public void initialize() {
        DebugTracer.trace(1, getClass().getName(), "initialize", "Entering initialize");

        initalizeTableModelListner();

        initResourcePanel();
        initButtonPanel();
        initSelectedPanel();
        // Each tooltip window is owned by the frame that holds its table, found through
        // JOptionPane.getFrameForComponent.
        selToolTipWindow = new ExTableTipWindow(JOptionPane.getFrameForComponent(selectedTable));
        resToolTipWindow = new ExTableTipWindow(JOptionPane.getFrameForComponent(resTable));
        // The query panel is given this panel, the resource type info and the column keys, so it
        // must be built after initColumnInfo has filled columnKeyList.
        oQueryPnl = new LinkQueryPanel(this,resourceTypeInfo);
        oQueryPnl.setLinkColumnKey(columnKeyList);
        // Y_AXIS BoxLayout stacks the four parts in the order of the add calls below.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        oButtonPanel.setPreferredSize(new Dimension(BUTTON_PANEL_WIDTH,BUTTON_PANEL_HEIGHT));
        oButtonPanel.setMinimumSize(new Dimension(BUTTON_PANEL_WIDTH,BUTTON_PANEL_HEIGHT));
        add(oQueryPnl);
        add(oResourcePanel);
        add(oButtonPanel);
        add(oSelectedResourcePanel);
        setComponentCodes();
        DebugTracer.trace(1, getClass().getName(), "initialize", "Exiting initialize");

    }

	/**
	 * Keeps both counter labels current. A change in selectedModel rewrites selectedLabel, for
	 * example with maxResCount 50 and three chosen rows the text is SELECTED_RESOURCE + "3" +
	 * MAXIMUM_ALLOWED + "50". A change in resourceModel writes the total row count of the upper
	 * table. Counts come from the tables, not from the event.
	 */
	private void initalizeTableModelListner() {
	    selectedTableModelListner = new TableModelListener() {
	        @Override
			public void tableChanged(TableModelEvent e) {
					// The source is compared with the current field values. The move handlers
					// reassign selectedModel and resourceModel from the tables, so the comparison
					// holds as long as each table keeps the model it was built with.
					if (e.getSource().equals(selectedModel)) {
	                    selectedLabel.setText(perfResMgr.getResString("SELECTED_RESOURCE")
	                            + selectedTable.getRowCount() + perfResMgr.getResString("MAXIMUM_ALLOWED")
	                            + maxResCount);
					} else if (e.getSource().equals(resourceModel)) {
	                    oResCountLabel.setText(perfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")
	                            + resTable.getRowCount());
	                }
	            }
	    };
	}

    /**
     * Gives components localized names from resource keys. It dereferences every button, panel and
     * table, so it can only run after initResourcePanel, initButtonPanel, initSelectedPanel and
     * the query panel have been created.
     */
    private void setComponentCodes() {
        oAddAllButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_addAllButton"));
        oAddOneButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton"));
        oButtonPanel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_buttonPanel"));
        oDeleteAllButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_deleteAllButton"));
        oDeleteOneButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_deleteOneButton"));
        oQueryPnl.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_queryPnl"));
        oResourcePanel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_resourcePanel"));
        resTable.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_resTable"));
        oSelectedResourcePanel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedResourcePanel"));
        selectedTable.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedTable"));
        oCreateButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_createButton"));
        selectedLabel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedLabel"));
        oResCountLabel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_totalLabel"));
        this.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL"));

    }

    /**
     *  This method Initialize the resource tree Panel
     */
    public void initResourcePanel() {
        // Builds the upper table. The shared listener is registered on the model before any row is
        // added, so every later insert or full change updates the total count label.
        DebugTracer.trace(1, getClass().getName(), "initResourcePanel", "Entering initResourcePanel");
        oResourcePanel = new JPanel();
        oResourcePanel.setLayout(new BorderLayout());
        oResourcePanel.setBorder(BorderFactory.createTitledBorder(resMgr
                .getResString("AvailableResTitle")));

        // Both tables use the same columns list; moveOneRow and the vector copies in the move
        // methods depend on rows having identical layouts.
        resourceModel = getDefaultTableModel(columns);
        resourceModel.addTableModelListener(selectedTableModelListner);
        // Passing true makes a double click in this table add rows instead of removing them.
        resTable = initTable(resourceModel, true);

        initTableColId(resTable);
        setTableCellRenderer(resTable);
        setTableHeaderRenderer(resTable);
        // Auto-resize is off, so wide columns scroll horizontally instead of being squeezed into
        // the viewport.
        resTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        resTable.setShowHorizontalLines(false);
        oScrollPanel = new JScrollPane(resTable);
        oScrollPanel.setPreferredSize(new Dimension(SCROLL_PANEL_WIDTH, SCROLL_PANEL_HEIGHT));
        oScrollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

       // Dragging the scroll thumb shows row tooltip information for the upper table, flagged
       // false to tell it from the lower table.
       resVertScrollBar = oScrollPanel.getVerticalScrollBar();
        resVertScrollBar.addMouseMotionListener(new MouseMotionListener()
            {
                @Override
            public void mouseDragged(MouseEvent e)
            {
                    displayScrollTipInfo(resVertScrollBar, resTable, false);
            }

                @Override
                public void mouseMoved(MouseEvent e)
                {
            }
        });
        // On hover, the block increment is set to the visible amount, so a click on the scroll
        // track moves by exactly one screen of rows.
        resVertScrollBar.addMouseListener(new MouseAdapter()
            {
                @Override
            public void mouseEntered( MouseEvent e )
            {
                resVertScrollBar.setBlockIncrement(resVertScrollBar.getVisibleAmount(	) );
            }
                @Override
                public void mouseReleased(MouseEvent e)
                {
                    // The inherited release handler gets false for the upper table; the lower
                    // table passes true.
                    jScrollBarMouseReleased(e, false);
            }
        });
        
        // Column fitting is deferred to a later event, after layout has given the scroll pane its
        // real size.
        Runnable fitColumnWidth = () -> fitColumnWidth(resTable, oScrollPanel);
        SwingUtilities.invokeLater(fitColumnWidth);
        // Saved column customization for the upper table is loaded from its own file path; the
        // lower table uses a separate path.
        String filePath = getUpperTableFilePath();
        TableCustomizeUtil.customizeTable(filePath, resTable);
        oResourcePanel.add(oScrollPanel, BorderLayout.CENTER);
        DebugTracer.trace(1, getClass().getName(), "initResourcePanel", "Exiting initResourcePanel");
    }

    /**
     * This method will tries to set the focus to the resource Table.
     *
     */
    public void setFocus(){
   	 // requestFocusInWindow returns false when focus cannot be granted; that case is only traced,
   	 // with no retry.
   	 boolean bln =  resTable.requestFocusInWindow();
   	 if(! bln){
			DebugTracer.trace("set focus on table failed");
   	 }
    }

    /**
     *  This method Initialize the selected resources panel
     */
    public void initSelectedPanel() {
        // Builds the lower table the same way as the upper one, but double clicks remove rows, and
        // a counter label sits under the scroll pane.
        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");
        oSelectedResourcePanel = new JPanel();
        oSelectedResourcePanel.setBorder(BorderFactory.createTitledBorder(resMgr
                .getResString("SelectedResTitle")));

        // The same column list as the upper table, so row vectors can move between the two models
        // without conversion.
        selectedModel = getDefaultTableModel(columns);
        selectedModel.addTableModelListener(selectedTableModelListner);
        selectedTable = initTable(selectedModel, false);
        initTableColId(selectedTable);
        setTableCellRenderer(selectedTable);
        setTableHeaderRenderer(selectedTable);
        selectedTable.setShowHorizontalLines(false);
        selectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane selPanel = new JScrollPane(selectedTable);
        selPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Column fitting waits for a later event, as for the upper table.
        Runnable fitColumnWidth = () -> fitColumnWidth(selectedTable, selPanel);
        SwingUtilities.invokeLater(fitColumnWidth);

        String filePath = getLowerTableFilePath();
        TableCustomizeUtil.customizeTable(filePath, selectedTable);
        // Same drag-tooltip and paging behavior as the upper scroll bar, with true marking the
        // lower table.
        selVertScrollBar = selPanel.getVerticalScrollBar();
        selVertScrollBar.addMouseMotionListener(new MouseMotionListener()
        {
            @Override
            public void mouseDragged(MouseEvent e)
            {
                displayScrollTipInfo(selVertScrollBar, selectedTable, true);
        }

            @Override
        public void mouseMoved(MouseEvent e)
        {
        }
        });
        selVertScrollBar.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseEntered(MouseEvent e)
            {
                selVertScrollBar.setBlockIncrement(selVertScrollBar.getVisibleAmount());
            }

            @Override
            public void mouseReleased( MouseEvent e )
            {
                jScrollBarMouseReleased(e, true);
        }
        });
        // Initial counter text with zero rows; the shared listener rewrites it whenever
        // selectedModel changes.
        selectedLabel.setText(perfResMgr.getResString("SELECTED_RESOURCE") + selectedTable.getRowCount()
                + perfResMgr.getResString("MAXIMUM_ALLOWED") + maxResCount);

        // bIsMultiSelect must already be set when this runs; initServicePlugin assigns it before
        // calling initialize.
        if (!bIsMultiSelect) {
            selectedLabel.setVisible(false);
        }

        // The scroll pane fills cell (0,0) and takes all extra space; the label sits in cell
        // (0,1), aligned to the line end.
        oSelectedResourcePanel.setLayout(new GridBagLayout());
        oSelectedResourcePanel.add(selPanel, getSelPanelGridBagConstraints());

        oSelectedResourcePanel.add(selectedLabel, getLabelGridBagConstraints());

        DebugTracer.trace(1, getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");

    }

    /**
     * Both weights are 1.0 and fill is BOTH, so the lower table grows in both directions when the
     * panel is resized.
     */
    private GridBagConstraints getSelPanelGridBagConstraints() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(INSET_FOUR,INSET_TEN, INSET_FOUR,INSET_TEN);
        return gridBagConstraints;
    }

    /**
     * No fill and zero weight, so the label keeps its preferred size at the right of its row.
     */
    private GridBagConstraints getLabelGridBagConstraints() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(INSET_FOUR,0, INSET_FOUR, INSET_TEN);
        return gridBagConstraints;
    }

    /**
     * Creates a table for the given model with header and mouse listeners.
     *
     * @param aTableModel
     * @param bIsResourceTable
     */
    public PMSTable initTable(DefaultTableModel aTableModel, boolean bIsResourceTable) {
        // Creates a PMSTable on the given model. Selection mode follows bIsMultiSelect: multiple
        // intervals or a single row. Resource type 3010 gets no auto-resize, and every other type
        // gets AUTO_RESIZE_ALL_COLUMNS. Header listeners and the double-click handler are attached
        // before the table is returned.
        DebugTracer.trace(1, getClass().getName(), "initTable", "Exiting initTable");
        PMSTable aTable = new PMSTable(aTableModel);
        aTable.getTableHeader().setReorderingAllowed(true);
        if (bIsMultiSelect) {
            aTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            aTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        if (pmsResTypeId == 3010) {
            aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        } else {
            aTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
        setHeaderListners(aTable);
        initTableMouseListner(aTable, bIsResourceTable);
        DebugTracer.trace(1, getClass().getName(), "initTable", "Exiting initTable");
        return aTable;
    }

    /**
     * A double click moves the selected rows: out of the upper table with the add handler, or out
     * of the lower table with the delete handler, depending on bIsResourceTable.
     */
    private void initTableMouseListner(JTable aTable, boolean bIsResourceTable) {
        aTable.addMouseListener(new MouseAdapter() {
            @Override
			public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == DOUBLE_CLICK_COUNT) {
                    // The row index and row count are read before the move, because the move
                    // changes both.
                    int iSelectedRow = aTable.getSelectedRow();
                    int iRowCount = aTable.getRowCount();
                    if (bIsResourceTable) {
                        btAddOneActionPerformed();
                    } else {
                        btDeleteOneActionPerformed();
                    }
                    // After the move, the same index is selected again unless the clicked row was
                    // the last one. With 5 rows and row 2 double clicked, index 2 then holds the
                    // former row 3, so selection moves to the next row. If row 4 was clicked, that
                    // index no longer exists and the default row-0 selection stays.
                    if (iSelectedRow < iRowCount - 1) {
                        aTable.getSelectionModel().setSelectionInterval(iSelectedRow, iSelectedRow);
                    }
                }
            }
        });
    }

    /**
     *  Method for setting the table header listeners
     *
     * @param aTable
     */
    public void setHeaderListners(JTable aTable) {
        // Header hover shows the column name as a tooltip, and header clicks go to the inherited
        // tableHeaderMousePressed.
        aTable.getTableHeader().addMouseMotionListener(new MouseAdatpterListener(aTable));
        aTable.getTableHeader().addMouseListener(new TableHeaderMouseListener(aTable));
    }

    /**
     * Forwards only clicks on the header; enter, exit, press and release do nothing.
     */
    private final class TableHeaderMouseListener implements MouseListener {
        private final JTable aTable;

        private TableHeaderMouseListener(JTable oTable) {
            this.aTable = oTable;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            tableHeaderMousePressed(e, aTable);
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            //do nothing
        }

        @Override
        public void mouseExited(MouseEvent e) {
            //do nothing
        }

        @Override
        public void mousePressed(MouseEvent e) {
            //do nothing
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            //do nothing
        }
    }

    /**
     * This class is implemented for tool tip to header of table
     *
     *
     */
    public static class MouseAdatpterListener extends MouseMotionAdapter {
        /**
         * Static, so it holds only the table it was given. Its tooltip is the full column name
         * under the pointer, which shows text cut off in narrow columns.
         */
        private final JTable aTable;

        public MouseAdatpterListener(JTable oTable) {
            this.aTable = oTable;
        }

        @Override
        public void mouseMoved(MouseEvent event) {
            // getColumnIndexAtX returns -1 to the right of the last column; in that case the
            // previous tooltip text stays.
            int oColNum = aTable.getColumnModel().getColumnIndexAtX(event.getX());
            if (oColNum > -1) {
                aTable.getTableHeader().setToolTipText(aTable.getColumnName(oColNum));
            }
        }
    }

    /**
     *  This method Initialize the button panel
     */
    public void initButtonPanel() {
        // Lays out one GridBag row. gridx++ uses the value and then increments it. In the
        // create-button and placeholder branches, column 0 is taken, so delete-one is at 1,
        // delete-all 2, add-one 3, add-all 4 and the count label 5. In the PE branch the two IP
        // buttons take columns 0 and 1, which shifts the others to 2 through 6.
        DebugTracer.trace(1, getClass().getName(), "initButtonPanel", "Entering initButtonPanel  ");
        oButtonPanel = new JPanel();
        oButtonPanel.setLayout(new GridBagLayout());

        ActionListener listener = getActionListener();

        // Its action command "create" is matched in getActionListener; the button is only placed
        // and wired when the type is 1030 in multi-select mode.
        oCreateButton = UIFactory.newButton(resMgr.getResString("CREATE_3rdPARTY_LINK_BUTTON"), null, "create", null);
        oCreateButton.setEnabled(true);
        oCreateButton.setMnemonic('C');

        int gridx = 0;
        GridBagConstraints gridBagConstraints = new GridBagConstraints(gridx++, 0, 1, 1, WEIGHT_POINT_THREE, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(
                        INSET_FOUR, INSET_TEN, INSET_FOUR, INSET_FOUR), IPADX_EIGHTY, 0);

        if (pmsResTypeId == 1030
                && bIsMultiSelect) {
            oButtonPanel.add(oCreateButton, gridBagConstraints);
            oCreateButton.addActionListener(listener);
        } else if(isPEResSelection()){
            // The third argument of UIFactory.newButton is the action command that
            // getActionListener matches, "modifySrcIp" or "modifyDstIp".
            JButton modifySrcIpButton = UIFactory.newButton(resMgr.getResString("MODIFY_SRC_IP"),
                    "PMS_LINKRESOURCESELECTIONPANEL_modifySrcIpButton", "modifySrcIp", null);
            JButton modifyDstIpButton = UIFactory.newButton(resMgr.getResString("MODIFY_DST_IP"),
                    "PMS_LINKRESOURCESELECTIONPANEL_modifyDstIpButton", "modifyDstIp", null);
            oButtonPanel.add(modifySrcIpButton, new GridBagConstraints(0, 0, 1, 1, 0, 0,
                    GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(INSET_FOUR,
                            INSET_TEN, INSET_FOUR, INSET_FOUR), IPADX_EIGHTY, 0));
            oButtonPanel.add(modifyDstIpButton, new GridBagConstraints(gridx++, 0, 1, 1, WEIGHT_POINT_TWO, 0,
                    GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0,
                            INSET_FOUR), IPADX_EIGHTY, 0));
            modifySrcIpButton.addActionListener(listener);
            modifyDstIpButton.addActionListener(listener);
        }
        else {
            // Empty label in place of the create button
            oButtonPanel.add(new JLabel(), gridBagConstraints);
        }

        // Each helper receives its column and then gridx advances, so the call order sets the
        // left-to-right order of the buttons.
        initDeleteOneButton(listener, gridx++);

        initDeleteAllButton(listener, gridx++);

        initAddOneButton(listener, gridx++);

        initAddAllButton(listener, gridx++);

        initResCountLabel(gridx);

        DebugTracer.trace(1, getClass().getName(), "initButtonPanel", "Exiting initButtonPanel");
    }

    /**
     * Starts with the caption only; the model listener appends the count once the upper table
     * changes. LINE_END anchoring with weight 0.5 pushes it to the right edge.
     */
    private void initResCountLabel(int gridx) {
        oResCountLabel.setText(perfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS"));
        oButtonPanel.add(oResCountLabel, new GridBagConstraints(gridx, 0, 1, 1,
                WEIGHT_POINT_FIVE, 0, GridBagConstraints.LINE_END, GridBagConstraints.NONE,
                new Insets(INSET_FOUR, 0, INSET_FOUR, INSET_TEN), 0, 0));
    }

    /**
     * This method is done for performing actions on button click
     *
     * @return
     */
    private ActionListener getActionListener() {
        // One listener serves every button and maps action commands, ignoring case, to handlers.
        // Both IP commands go to btModifyIpPerformed, which receives the command to tell source
        // from destination. An unknown command is only traced.
        ActionListener listener = ( e -> {
                String actionCommand = e.getActionCommand();
                DebugTracer.trace(1, "LinkResourceSelectionPanel", "listener.actionPerformed",
                        actionCommand);
                if ("addAll".equalsIgnoreCase(actionCommand)) {
                    btAddAllActionPerformed();
                } else if ("addOne".equalsIgnoreCase(actionCommand)) {
                    btAddOneActionPerformed();
                } else if ("delAll".equalsIgnoreCase(actionCommand)) {
                    btDeleteAllActionPerformed();
                } else if ("delOne".equalsIgnoreCase(actionCommand)) {
                    btDeleteOneActionPerformed();
                } else if ("create".equalsIgnoreCase(actionCommand)) {
                    btCreateActionPerformed();
                } else if ("modifySrcIp".equalsIgnoreCase(actionCommand) || "modifyDstIp".equalsIgnoreCase(actionCommand)) {
                    btModifyIpPerformed(actionCommand);
                } else {
                    DebugTracer.trace(3, null, "listener.actionPerformed", "Unknow action event");
                }
            });
        return listener;
    }

    /**
     * All four arrow buttons start disabled; updateButtonPnlStatus enables them once table
     * selections exist. Icons are loaded by path through ResourceMng.
     */
    private void initAddAllButton(ActionListener listener, int gridx) {
        oAddAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select_all.gif"));
        oAddAllButton.setEnabled(false);
        oButtonPanel.add(oAddAllButton, new GridBagConstraints(gridx, 0, 1, 1, 0,
                0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                0, 0, 0, 0), 0, 0));
        oAddAllButton.setActionCommand("addAll");
        oAddAllButton.addActionListener(listener);
    }

    /**
     * Action command "addOne" routes to btAddOneActionPerformed through the shared listener.
     */
    private void initAddOneButton(ActionListener listener, int gridx) {
        oAddOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));
        oAddOneButton.setEnabled(false);
        oButtonPanel.add(oAddOneButton, new GridBagConstraints(gridx, 0, 1, 1, 0,
                0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                INSET_FOUR, 0, INSET_FOUR, INSET_FOUR), 0, 0));
        oAddOneButton.setActionCommand("addOne");
        oAddOneButton.addActionListener(listener);
    }

    /**
     * Action command "delAll" routes to btDeleteAllActionPerformed.
     */
    private void initDeleteAllButton(ActionListener listener, int gridx) {
        oDeleteAllButton = new JButton(ResourceMng.getInstance().getIconDirect(
                "pms/ic_deselect_all.gif"));
        oDeleteAllButton.setEnabled(false);
        oButtonPanel.add(oDeleteAllButton, new GridBagConstraints(gridx, 0, 1, 1, 0,
                0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                INSET_FOUR, INSET_FOUR, INSET_FOUR, INSET_FOUR), 0, 0));
        oDeleteAllButton.setActionCommand("delAll");
        oDeleteAllButton.addActionListener(listener);
    }

    /**
     * Action command "delOne" routes to btDeleteOneActionPerformed.
     */
    private void initDeleteOneButton(ActionListener listener, int gridx) {
        oDeleteOneButton = new JButton(ResourceMng.getInstance().getIconDirect(
                "pms/ic_deselect.gif"));
        oDeleteOneButton.setEnabled(false);
        oButtonPanel.add(oDeleteOneButton, new GridBagConstraints(gridx, 0, 1, 1, 0,
                0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                0, 0, 0, 0), 0, 0));
        oDeleteOneButton.setActionCommand("delOne");
        oDeleteOneButton.addActionListener(listener);
    }

    /**
     *
     * This method Initialize the resource Table Header and adds the resource
     * types in the Table Model Will be called in context of the Event Dispatcher
     * Thread.
     *
     * @param aNameValueList
     */
    @Override
    public boolean initResInfo(PluginNameAndValueList aNameValueList, boolean isFilterNeeded){

          // Reloads the upper table. It can be called from the event thread or from a pool thread,
          // as getProgressDialogRunnable does, and the table work is moved to the event thread in
          // either case. It returns false when the server call fails, and otherwise the result of
          // fillResourceForTable.
          String methodName = "initResInfo";
       DebugTracer.trace(1, getClass().getName(), methodName, "Entering initResInfo");
       // isFilter must be set before loading, because isResContentNonAvailable and removeListener
       // read it afterwards.
       this.isFilter = isFilterNeeded;
       // A fresh list and a fresh moved-ID set on every load. The non-VPN branch and
       // onReceiveResourceInfoResp append to oResContentList, so it must not be null. Earlier move
       // tracking is lost.
       this.oResContentList = new ArrayList<StResource>();
       this.oTmpMovedResIDList = new HashSet<String>();
       // The command code is passed to the resource query and used again to unregister the
       // receiver in the finally block.
       int iCommandCode = 0X7E15;
       PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

       try {
           setResContentList(aNameValueList, iCommandCode);
       } catch (PluginException e) {
            DebugTracer.trace(e.getMessage());
           showErrorMsgDlg(e.getMessage(), e.getErrorCode());
           DebugTracer.trace(1, getClass().getName(), methodName, "Exiting initResInfo");
           return false;
	} catch (PerfException e) {
            DebugTracer.trace(e.getMessage());
           showErrorMsgDlg(e.getMessage(), -1);
           DebugTracer.trace(1, getClass().getName(), methodName, "Exiting initResInfo");
           return false;
	} finally {
           PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
           PluginCommonUtil.removeListener(this.resInfoRecv, iCommandCode);
       }
       return fillResourceOnEventThread(aNameValueList, methodName);
	}

	/**
	 * Runs the fill directly when already on the event thread. Otherwise invokeAndWait blocks the
	 * caller until the fill ends and hands back the result through a one-element array, since the
	 * lambda cannot assign a local variable.
	 */
	private boolean fillResourceOnEventThread(final PluginNameAndValueList aNameValueList, final String methodName) {
		if (SwingUtilities.isEventDispatchThread()) {
			return fillResourceForTable(aNameValueList, methodName);
		}
		final boolean[] result = new boolean[1];
		try {
			SwingUtilities.invokeAndWait(() -> result[0] = fillResourceForTable(aNameValueList, methodName));
		} catch (InterruptedException e) {
			// The interrupt flag is restored and the load reports failure.
			Thread.currentThread().interrupt();
			return false;
		} catch (InvocationTargetException e) {
			// A failure inside the fill is rethrown unchecked with its original cause;
			// getProgressDialogRunnable catches it as a plain Exception.
			throw new IllegalStateException(e.getCause());
		}
		return result[0];
	}

	/**
	 * Order matters: trim by the topology submap, check for content and fill the upper table, set
	 * default selections, update button state, then let removeListener move preselected resources
	 * down. Only a true from isResContentNonAvailable makes this return false.
	 */
	private boolean fillResourceForTable(PluginNameAndValueList aNameValueList, String methodName) {
    DebugTracer.trace(1, getClass().getName(), methodName,  String.format(Locale.ROOT,"Total Number of resource returned from server is %s for resType %s",oResContentList == null ? "NULL":oResContentList.size(),pmsResTypeId));
       // removeResourceInfo is skipped for an empty list, so an empty result always reaches the
       // no-content checks.
       if(null != oResContentList && !oResContentList.isEmpty()){
           removeResourceInfo();
       }
		 if (isResContentNonAvailable(aNameValueList, methodName)) {
           return false;
         
       }
       setDefaultSelectedRow();
       updateButtonPnlStatus();

       removeListener();
       
       PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
       DebugTracer.trace(1, getClass().getName(), "initResInfo", "Exiting initResInfo");
       return true;

	}

	/**
	 * The PE/CE branch replaces the list with the VPN member query result for type 1032. Otherwise
	 * a new receiver is registered with this panel as listener, the synchronous part of the result
	 * is appended, and waitOn blocks until the final notification. Meanwhile
	 * onReceiveResourceInfoResp appends further batches to the same list.
	 */
	private void setResContentList(PluginNameAndValueList aNameValueList, int iCommandCode)
			throws PerfException, PluginException {
		if(isPECEResourceSelection()){
                oResContentList = getVPNLinks(1032,aNameValueList);
        }
        else{
            resInfoRecv = new PluginResourceInfoRecv();
            resInfoRecv.addListener(this);
                oResContentList.addAll(pluginUtil.getResourceInfoList(iUseID,
                    this.oResMainSubType, aNameValueList, pmsResTypeId,
                    this.resInfoRecv, this, iCommandCode));
            waitOn();
    }
	}

	/**
	 * True means stop. An empty list outside filter mode returns true, silently for PE/CE and with
	 * an information dialog otherwise. An empty list in filter mode clears the upper table and
	 * returns false. A non-empty list is trimmed by submap and by rows already chosen; if nothing
	 * is left, filter mode is off and the lower table is empty, a dialog shows and it returns
	 * true. In every other case the upper table is filled and it returns false.
	 */
	private boolean isResContentNonAvailable(PluginNameAndValueList aNameValueList, String methodName) {
		if (null == oResContentList || oResContentList.isEmpty()) {
			if (!isFilter) {
               if(isPECEResourceSelection()){
                     return true;
               }
				PluginCommonUtil.showInformationDlg(FrameworkUtilities.getMainFrame(),
						PluginResourceMgr.getInstance().getResString("NoResouceInfo"));
				return true;
			}
			// removeAllDataFromTable fires no event, so fireTableDataChanged is needed for the
			// view and the count label to show the empty table.
			DefaultTableModel model = (DefaultTableModel) resTable.getModel();
			removeAllDataFromTable(resTable);
            model.fireTableDataChanged();

		} else {
			DebugTracer.trace(1, getClass().getName(), methodName,
								String.format(
								Locale.ROOT,
								"Total Number of resource returned from server(after submap filter) %d for restype %d",
								oResContentList.size(), pmsResTypeId));
			// The submap filter runs before duplicate removal, so the duplicate scan only looks at
			// resources in the submap.
			filterBySubMap(aNameValueList);
           removeSameResBeforeAddToResTable(oResContentList);
           if (CollectionUtils.isEmpty(oResContentList) && !isFilter && selectedModel.getRowCount() == 0) {
				CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(),
                       resMgr.getResString("NoResouceInfo"));
               return true;
            }
			// The list may be empty here when the lower table already has rows; addDataForTable
			// then just clears the upper table.
			addDataForTable(resTable, oResContentList);
			// Add-all is enabled right after filling in multi-select mode; updateButtonPnlStatus
			// inside addDataForTable may already have set it from the selection.
			if (bIsMultiSelect) {
				oAddAllButton.setEnabled(true);
			}
		}
		return false;
	}

	
	/**
	 * Filters by the first SUBMAP_NAME entry, matched ignoring case. A null list, as
	 * initResInfo(null, false) passes from the progress runnable, skips submap filtering entirely.
	 */
	private void filterBySubMap(PluginNameAndValueList aNameValueList){
    if(	null != aNameValueList){
    	List<PluginNameAndValue> oNameValueList = aNameValueList
		.getNameValueList();
    	for(PluginNameAndValue oNameValue : oNameValueList){
    		if("SUBMAP_NAME".equalsIgnoreCase(oNameValue.getPluginColumnName())){
    			filterBySubmap(oNameValue.getPluginColumnValue());
				break;
    		}

    	}
    }
		
	}
	
    /**
     * An empty or null message falls back to the FailedInitResInfo text. The cursor is reset here
     * as well as in initResInfo's finally block.
     */
    private void showErrorMsgDlg(String strMessage, int errorCode) {

        String errorMsg = strMessage;
        if(StringUtils.isEmpty(errorMsg)){
           errorMsg = resMgr.getResString("FailedInitResInfo");
        }

        // Show error message here
       PluginCommonUtil.showErrorMsgDlg(this, errorMsg, errorCode);

       PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
    }

	/**
	 * Remove the resources from the oResourceContentList which are not present
	 * in the selected submap
	 *
	 */
	private void removeResourceInfo(){
		// Applies only when the selected tree panel is a TopoViewTreePanel. Each resource is
		// probed with a DeviceInfo carrying only its NE ID, so matching depends on how DeviceInfo
		// defines equality. A null or empty device list for the selected submap leaves tempResList
		// empty, and the content list is then cleared completely.
		IResourceView zTreeViewPanel = ResourceTypeViewFactory.getInstance()
				.getSelectedTreePanel(-1);

		if (zTreeViewPanel instanceof TopoViewTreePanel) {
			TopoViewTreePanel topoViewTreePanel = (TopoViewTreePanel) zTreeViewPanel;
			
			List<DeviceInfo> submapDevList = topoViewTreePanel.getDeviceListForSelectedSubmap();
			List<StResource> tempResList = new ArrayList<StResource>(0);

		if(null != submapDevList && !submapDevList.isEmpty()){
				for (StResource stResource : this.oResContentList) {
					DeviceInfo devInfo = new DeviceInfo();
					devInfo.setDeviceID(stResource.getNeID());
					if (submapDevList.contains(devInfo)) {
						tempResList.add(stResource);
					}

				}
		}

			// The list is cleared and refilled in place, so other references to oResContentList
			// see the trimmed contents.
			this.oResContentList.clear();
			this.oResContentList.addAll(tempResList);

		}
	}
   
    /**
     * Polls once a second until the receiver reports its final notification; a null receiver
     * returns at once. An interruption is traced and ends the wait, and the list keeps whatever
     * batches arrived.
     */
    private void waitOn() {
    	try {
            while (this.resInfoRecv != null && !this.resInfoRecv.isFinalNotificationRecieved())
            {
                TimeUnit.MILLISECONDS.sleep(1 * 1000L);
            }
    	} catch (InterruptedException e) {
    		DebugTracer.trace(3, getClass().getName(), "waitOn",
                    String.format(Locale.ROOT,"Exception on wait method - %s", e.getMessage()));
		}
	} //End of waitOn()

    /**
     * Need to check whether the resources specified in the list are already present in the selected pane
     * if the resources are already present they should not be moved to the selection pane to avoid duplication
     * of resources
     * @param resList
     */
    public void removeSameResBeforeAddToResTable( List<StResource> resList ) {

        // For every row already in the lower table, drops the first matching candidate from
        // resList. Outside PE selection, a resource with extended attributes matches on both
        // extended attributes and ID. Every other resource matches on ID alone through the string
        // overload.
        int selectedRow = selectedModel.getRowCount();
        if (selectedRow != 0) {
            for (int i  = 0; i < selectedRow; i++) {
                // Column 0 of each row holds the StResource object itself; every reader in this
                // class casts column 0 this way.
                StResource res = (StResource) selectedModel.getValueAt(i, 0);
                if (!isPEResSelection() && res.getExtAttrParamList() != null && res.getExtAttrParamList().size() != 0) {
                    removeSameRes(res, resList);
                } else {
                    String restId = res.getResID();
                    removeSameRes(restId, resList);
                }
            }
        }
    }

    /**
     * This method is used to filter the resources based on the submap
     *
     * @param strSubmapName
     *            - submap name on which the filter is applied
     *
     */
    private void filterBySubmap(String strSubmapName) {
        // Resolves every submap with this name under the root submap. If none is found, the
        // content list is cleared and the loop below has nothing to check.
        if (null == this.oResContentList)
            return;

        Map<String, Object> oMap = oSubmapModel.getData();
        Set<SubmapInfo> oSubmapInfoSet = CommonUtility.getSubmapSetByName(
                oMap, SubmapDataModel.getInstance().getRootSubMapInfo(),
                strSubmapName);

        if (CollectionUtils.isEmpty(oSubmapInfoSet)) {
            oResContentList.clear();
               }
        int iResourceCount = oResContentList.size();
        // Iterates backwards so removing index i does not shift entries not yet visited. With
        // three resources where only index 1 is outside all matching submaps, index 1 is removed
        // and index 0 is still checked next.
        for (int i = iResourceCount - 1; i >= 0; i--) {
            boolean bSubmapFound = false;
            int iNEId = oResContentList.get(i).getNeID();
            for (SubmapInfo oSubmapInfo : oSubmapInfoSet) {
                if (SubmapDataUtil.isDeviceInSubmap(oMap, iNEId, oSubmapInfo)) {
                    bSubmapFound = true;
                    break;
                }
            }

            if (!bSubmapFound) {
                // The removed resource's ID is recorded as moved, which lets a later delete of
                // that ID from the lower table pass checkForAdd.
                oTmpMovedResIDList.add(oResContentList.get(i).getResID());
                this.oResContentList.remove(i);
            }
        }
    }

    /**
     * This method Removes same resource from selected table
     *
     */

    public void removeSameRes(StResource aResId, List<StResource> resList) {
        // Stops at the first entry that matches on extended attributes and ID, so later duplicates
        // in resList stay. The removed ID is added to oTmpMovedResIDList.
        DebugTracer.trace(1, getClass().getName(), "removeSameRes", "Entering removeSameRes");

        StResource oStResource;
        String strResID;
        if (null != resList) {
            for (int m = 0; m < resList.size(); m++) {
                oStResource = resList.get(m);
                strResID = oStResource.getResID();
				if (aResId.isExtAttriEqual(oStResource) && aResId.getResID().equals(strResID)) {
                    oTmpMovedResIDList.add(strResID);
                    resList.remove(m);
                    break;
                }
            }
        }
        DebugTracer.trace(1, getClass().getName(), "removeSameRes", "Exiting removeSameRes");
    }
    
    /**
     * Searches resList but removes index m from oResContentList, so both must be the same list for
     * the right entry to go. The path from isResContentNonAvailable through
     * removeSameResBeforeAddToResTable passes oResContentList itself.
     */
    public void removeSameRes(String aResId, List<StResource> resList) {
        DebugTracer.trace(1, getClass().getName(), "removeSameRes", "Entering removeSameRes");

        String resId = "";
        if (null != resList) {
            for (int m = 0; m < resList.size(); m++) {
                resId = resList.get(m).getResID();
				if (aResId.equals(resId)) {
                    oTmpMovedResIDList.add(resId);
                    oResContentList.remove(m);
                    break;
                }
            }
        }
    }

    /**
     * This method adds data for a table; table will be cleared at the beginning.
     *
     * @param oTable
     *            the table where we go to add data Will be called in context of the Event Dispatcher
     * Thread.
     * @param oList
     *            list contain all rows data
     *
     */
    private synchronized void addDataForTable(JTable oTable, List<StResource> oList) {

        // Synchronized on the panel. An empty list only clears the table and fires a full change,
        // without touching selection or buttons. Otherwise the table is cleared silently and
        // refilled through addRow, which fires an insert event per row and keeps the count label
        // current.
        String methodName = "addDataForTable";
        DebugTracer.trace(1, getClass().getName(), methodName, "Entering addDataForTable");

        if (CollectionUtils.isEmpty(oList)) {
            DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
            removeAllDataFromTable(oTable);
            oModel.fireTableDataChanged();
            return;
        }

        DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
        // Remove all the existing rows from the table
        removeAllDataFromTable(oTable);
        for (StResource stResource : oList) {
            addRowData(oModel, stResource);
        }
        // Selection is set before the button update because updateButtonPnlStatus reads
        // selected-row counts.
        setDefaultSelectedRow();
        updateButtonPnlStatus();

        // oScrollPanel always wraps the upper table, so the scroll reset applies to it whatever
        // table was filled.
        oScrollPanel.getVerticalScrollBar().setValue(0);
       DebugTracer.trace(1, getClass().getName(), methodName, "Exiting addDataForTable");
    }

    /**
     * Add the resources from the first table to the second table if it is
     * already present in first table (source table)
     *
     * @param toTable
     *            table where we move the data
     * @param fromTable
     *            table which contains data
     * @param aList
     *            List contains all resources which need to be transferred from
     *            first table to second
     */
    private void addDataForTable(JTable toTable, JTable fromTable,
            List<StResource> aList) {
        // Rebuilds toTable from rows that already exist in fromTable. For each resource in aList,
        // the first row in fromTable with the same ID is moved with moveOneRow. For example,
        // preselected IDs A and C with upper rows A, B, C leave A and C below and B above.
        // Resources not found in fromTable are skipped.
        DebugTracer.trace(1, getClass().getName(), "addDataForTable","Entering addDataForTable");
        if (null == aList)
            return;

        // Remove all the data from table
        removeAllDataFromTable(toTable);
        for (StResource stResource : aList)
        {
            for (int j = 0; j < fromTable.getModel().getRowCount(); j++)
                {
                StResource rStResource = (StResource) fromTable.getModel()
                        .getValueAt(j, 0);
                    if (rStResource.getResID().equals(stResource.getResID()))
                    {
                        moveOneRow(fromTable, toTable, j);
                    break;
                }
            }
        }

        setDefaultSelectedRow();
        updateButtonPnlStatus();
        oScrollPanel.getVerticalScrollBar().setValue(0);
        DebugTracer.trace(1, getClass().getName(), "addDataForTable", "Exiting addDataForTable");
    }

    /**
     * This method removes all data from a table
     *
     * @param aTable
     *            the table where we go to remove data
     */
    public void removeAllDataFromTable(JTable aTable) {
        // Clears the model's row vector directly. This fires no TableModelEvent, so callers must
        // fire a change or add rows afterwards for views and labels to update.
        DebugTracer.trace(1, getClass().getName(), "removeAllDataFromTable",
                "Entering removeAllDataFromTable");
        // Remove all the existing rows from the table
        DefaultTableModel model = (DefaultTableModel) aTable.getModel();
        model.getDataVector().clear();
        DebugTracer.trace(1, getClass().getName(), "removeAllDataFromTable",
                "Exiting removeAllDataFromTable");
    }

    /**
     * This method adds data for a row in table
     *
     * @param model
     *            table model where we go to add data
     * @param resource
     *            resource shown in the row
     */
    public void addRowData(DefaultTableModel model, StResource resource)
    {
        // A null resource adds no row. Otherwise the row vector is built from the resource after
        // its access extended attributes are transformed, and addRow fires an insert event.
        if (null == resource)
			return;

        model.addRow(getResourceTableVector(TableCustomizeUtil.transAccessExtAttributes(resource)).toArray());
    }

    /**
     * Moves every lower row back up with isDelete true, so only rows whose IDs pass checkForAdd
     * reappear in the upper table. Afterwards the model fields are read again from the tables,
     * since the shared listener compares event sources against them.
     */
    public void btDeleteAllActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btDeleteAll_actionPerformed","Entering btDeleteAll_actionPerformed");
        moveItems(selectedTable, resTable, true , true);
        // Refresh the model references after the move
        selectedModel = (DefaultTableModel) selectedTable.getModel();
        resourceModel = (DefaultTableModel) resTable.getModel();
        DebugTracer.trace(1, getClass().getName(), "btDeleteAll_actionPerformed","Exiting btDeleteAll_actionPerformed");
    }

    /**
     * Uses the move-all path only when the lower table is empty and every upper row is selected;
     * otherwise it moves the lower table's selected rows with isDelete true.
     */
    public void btDeleteOneActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btDeleteOne_actionPerformed","Entering btDeleteOne_actionPerformed");
        boolean isRemoveAllNeeded = false;
        if (0 == selectedTable.getRowCount() && resTable.getSelectedRowCount() == resTable.getRowCount()) {
            isRemoveAllNeeded = true;
        }
        moveItems(selectedTable, resTable, isRemoveAllNeeded , true);
        DebugTracer.trace(1, getClass().getName(), "btDeleteOne_actionPerformed","Exiting btDeleteOne_actionPerformed");
    }

    /**
     * When the lower rows plus all upper rows exceed maxResCount, a message is shown and only the
     * remaining room is filled from the top of the upper table. With a maximum of 50, 45 chosen
     * and 10 available, 55 is over 50, so rows 0 to 4 move. A chosen count at or above the maximum
     * gives zero or fewer movable rows, and nothing moves.
     */
    public void btAddAllActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btAddAll_actionPerformed","Entering btAddAll_actionPerformed");
        int totalRowCount = selectedTable.getRowCount() + resTable.getRowCount();
        if (totalRowCount > maxResCount) {
            String strMsg = MessageFormat.format(
                                    PerfResourceMgr.getInstance().getResString(
                            "MAX_RESOURCE_SELECTION_EXCEEDED"),
                                    maxResCount);
            CommonUtility.showErrorMsgDlg(strMsg, -1);
            // Move only as many resources as still fit into selectedTable
            // and update the model
            int iMovableResCount = maxResCount - selectedTable.getRowCount();
            moveItems(resTable, selectedTable, iMovableResCount);
            selectedModel = (DefaultTableModel) selectedTable.getModel();
            resourceModel = (DefaultTableModel) resTable.getModel();
            return;
        }

        // isPTNTransmit is recomputed on each add from the type's TDT names; the move methods use
        // it to stop at isMaxLimitReached. It stays false when resourceTypeInfo is null.
        isPTNTransmit = null != resourceTypeInfo
                && (resourceTypeInfo.getTdtNameList().contains(
                        "IP-PTN") || resourceTypeInfo.getTdtNameList().contains("TRANSMIT")
                        || resourceTypeInfo.getTdtNameList().contains("TRANSMISSION"));

        // In single-select mode a second resource is refused while one is already chosen.
        if (!bIsMultiSelect) {
            int sltRowCount = selectedTable.getRowCount();
            if (1 == sltRowCount) {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities
                        .getMainFrame(), resMgr
                        .getResString("SelectOneResInfo"));
                return;
            }
        }
        moveItems(resTable, selectedTable, true, false);
        // Refresh the model references after the move
        selectedModel = (DefaultTableModel) selectedTable.getModel();
        resourceModel = (DefaultTableModel) resTable.getModel();
        DebugTracer.trace(1, getClass().getName(), "btAddAll_actionPerformed","Exiting btAddAll_actionPerformed");
    }

    /**
     * The cap counts only the selected upper rows. With a maximum of 10, 8 chosen and 3 selected,
     * 11 is over 10, so the message shows and moveItems takes the first 2 rows of the upper table
     * by position, whatever the selection.
     */
    public void btAddOneActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btAddOne_actionPerformed","Entering btAddOne_actionPerformed");
        int selectedResCount = selectedTable.getRowCount() + resTable.getSelectedRowCount();
        if (selectedResCount > maxResCount) {
            String msg = MessageFormat.format(
                    PerfResourceMgr.getInstance().getResString(
                            "MAX_RESOURCE_SELECTION_EXCEEDED"), maxResCount);
            CommonUtility.showErrorMsgDlg(msg, -1);
            // Move only as many resources as still fit into selectedTable
            // and update the model
            int movableResCount = maxResCount - selectedTable.getRowCount();
            moveItems(resTable, selectedTable, movableResCount);
            selectedModel = (DefaultTableModel) selectedTable.getModel();
            resourceModel = (DefaultTableModel) resTable.getModel();
            return;
        }

        isPTNTransmit = null != resourceTypeInfo
                && (resourceTypeInfo.getTdtNameList().contains(
                        "IP-PTN") || resourceTypeInfo.getTdtNameList().contains(
                        "TRANSMIT") || resourceTypeInfo.getTdtNameList().contains(
                        "TRANSMISSION"));

        if (!bIsMultiSelect) {
            int sltRowCount = selectedTable.getRowCount();
            if (1 == sltRowCount) {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities
                        .getMainFrame(), resMgr
                        .getResString("SelectOneResInfo"));
                return;
            }
        }
        boolean isAddAllNeeded = false;
        if (0 == selectedResCount && resTable.getSelectedRowCount() == resTable.getRowCount()) {
            isAddAllNeeded = true;
        }
        // The selected rows move down with isDelete false, so each moved ID is added to
        // oTmpMovedResIDList.
        moveItems(resTable, selectedTable, isAddAllNeeded,false);

        DebugTracer.trace(1, getClass().getName(), "btAddOne_actionPerformed","Exiting btAddOne_actionPerformed");
    }
    
    /**
     * Opens the third-party link dialog with the stored user ID and this panel; setVisible is the
     * last step.
     */
    public void btCreateActionPerformed() {
        DebugTracer.trace(1, getClass().getName(), "btCreate_actionPerformed","Entering btCreate_actionPerformed");
        LinkCreateDialog dialog = new LinkCreateDialog(iUseID, this);
               dialog.setVisible(true);
	               DebugTracer.trace(1, getClass().getName(), "btCreate_actionPerformed",
	                       "Exiting btCreate_actionPerformed");
    }

	/**
	 * Appends resources from the create dialog to the lower table. The set of existing rows
	 * depends on how StResource defines equality. Each new resource is added until the table holds
	 * maxResCount rows; reaching the cap shows a message and returns 1. The first resource already
	 * present returns 0 at once, leaving the rest unprocessed. With a maximum of 3, two rows and
	 * two new resources, the first is added and the second hits the cap.
	 */
	@Override
	public int addThirdPartLinkResourceSelectedPanel(LinkCreateDialog dialog) {
		DebugTracer.trace(1, getClass().getName(), "addThirdPartLinkResourceSelectedPanel", "Entering addThirdPartLinkResourceSelectedPanel");
		Collection<StResource> createdResource = dialog.getCreatedLinkResource();
		Set<Object> existedResourceSet = new HashSet<Object>();
		for (int i = 0; i < selectedModel.getRowCount(); i++) {
			Object obj = selectedModel.getValueAt(i, 0);
			existedResourceSet.add(obj);
		}
		
		for (StResource newResource : createdResource) {
			if (!existedResourceSet.contains(newResource)) {
				if (selectedModel.getRowCount() == maxResCount) {
					String
                    msg = MessageFormat
                            .format(PerfResourceMgr
                                            .getInstance()
                                            .getResString("MAX_RESOURCE_SELECTION_EXCEEDED"),
                                    maxResCount);
					CommonUtility.showErrorMsgDlg(msg, -1);
					return 1;
				}
				addRowData(selectedModel, newResource);
				setDefaultSelectedRow();
				updateButtonPnlStatus();
			}
			else {
				return 0;
			}
		}
		DebugTracer.trace(1, getClass().getName(), "btCreate_actionPerformed",
			"Exiting btCreate_actionPerformed");
		return 1;
	}
    

    /**
     * Sets the selection to be the first row if rows are present in the table
     *
     * @param table
     */
    private void setDefaultSelectedRow(JTable table){
        // Selects row 0 when the table has rows; an empty table keeps its current selection state.
        int resSize = table.getRowCount();
        if ( 0 < resSize){
            table.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * Sets the selection the first row on both the tables
     */
    @Override
    public void setDefaultSelectedRow() {
        // Called before updateButtonPnlStatus on every path, so the arrow buttons see at least row
        // 0 selected in any non-empty table.
        DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow","Entering setDefaultSelectedRow");
        setDefaultSelectedRow(selectedTable);
        setDefaultSelectedRow(resTable);
       DebugTracer.trace(1, getClass().getName(), "setDefaultSelectedRow","Exiting setDefaultSelectedRow");
    }

    /**
     * This method moves the selected items.
     *
     * @param fromTable
     *            table from which items needs to be moved
     * @param toTable
     *            table to which items needs to be added
     * @param isAddAll
     *            multiple selection
     */
    public void moveItems(JTable fromTable, JTable toTable, boolean isAddAll , boolean isDelete) {
        // Moves either everything through moveAllRow or only the selected rows through
        // makeMultiSelect. Both paths then reset default selections, update the buttons and move
        // focus if the source became empty. isDelete marks moves from the lower table back to the
        // upper one.
        String methodName ="addSelectedItems";
        DebugTracer.trace(1,getClass().getName(),methodName,"Entering addSelectedItems");
        if (isAddAll) {
            moveAllRow(fromTable, toTable, isAddAll , isDelete);
            setDefaultSelectedRow();
            updateButtonPnlStatus();
            setFocusAfterResourceSelection(fromTable);
            return;
        }
        int[] select = fromTable.getSelectedRows();
       // With no selection nothing moves, but selection and button state are still refreshed.
       if (fromTable.getSelectedRowCount() > 0) {
            makeMultiSelect(fromTable, toTable,isDelete, select);
       }

       setDefaultSelectedRow();
       updateButtonPnlStatus();
       setFocusAfterResourceSelection(fromTable);
       DebugTracer.trace(1,getClass().getName(),methodName,"Exiting addSelectedItems");
    }
    
    /**
     * Moves the first movableResCount rows by position, from the highest index down, so
     * removeRow(j) never shifts an index still to visit. Rows are collected in that reverse order
     * and appended in it: a count of 3 removes rows 2, 1 and 0 and appends them as 2, 1, 0.
     * Callers only arrive here when the source holds more rows than the remaining room, so the
     * count stays within the row vector.
     */
    public void moveItems(JTable fromTable, JTable toTable, int movableResCount) {
        DebugTracer.trace(1,getClass().getName(),"addSelectedItems","Entering addSelectedItems");
        if (movableResCount > 0) {

            DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
            DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();

            Vector<?> oTotalData = fromModel.getDataVector();
            List<Vector<?>> oAddVec = new ArrayList<Vector<?>>();
			for (int j = movableResCount - 1; j >= 0; j--) {
				Vector<?> oRow = (Vector<?>) oTotalData.get(j);
				StResource resourceTobeMoved = (StResource) oRow.get(0);

				oAddVec.add(oRow);
				oTmpMovedResIDList.add(resourceTobeMoved.getResID());

				fromModel.removeRow(j);
			}

			addRows(toModel, oAddVec);
        }
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        setFocusAfterResourceSelection(fromTable);
        DebugTracer.trace(1,getClass().getName(),"addSelectedItems","Exiting addSelectedItems");
    }

	/**
	 * Collects the selected source rows, appends them to the target, then removes them from the
	 * source. When adding a PTN or transmission type, the loop stops as soon as isMaxLimitReached
	 * reports true for the running target count. flag records that stop for showMsg. Every index
	 * that passes the check is removed from the source, even when removeResource did not copy it.
	 */
	private void makeMultiSelect(JTable fromTable, JTable toTable, boolean isDelete, int[] select) {
		DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
		DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();
		Vector<?> oTotalData = fromModel.getDataVector();
		List<Vector<?>> oAddVec = new ArrayList<Vector<?>>();
		int selectedResCount = toModel.getRowCount();
		List<Integer> selIndex = new ArrayList<Integer>();// to temporarily
															// store index
															// of selected row
		boolean flag = false;
		for (int k = 0; k < select.length; k++) {
			// Checking for PTN max limit
			if (!isDelete && isPTNTransmit && isMaxLimitReached(selectedResCount)) {
				flag = true;
				break;
			}

			selIndex.add(select[k]);
			selectedResCount++;
			Vector<?> oRow = (Vector<?>) oTotalData.get(select[k]);
			StResource resourceTobeMoved = (StResource) oRow.get(0);
			removeResource(isDelete,oAddVec, oRow, resourceTobeMoved);

		}

		if (!oAddVec.isEmpty()) {
			addRows(toModel, oAddVec);
		}

		// Copy the selected model rows to an array
		Vector<?>[] all = new Vector[selIndex.size()];
		for (int i = 0; i < selIndex.size(); i++) {
			all[i] = (Vector<?>) oTotalData.get(selIndex.get(i));
		}
		// removing from from.
		removeRow(fromModel, toModel, flag, all);
		updateAndRepaint(toTable, toModel);
		updateAndRepaint(fromTable, fromModel);
	}

	/**
	 * Adding always copies the row and records its ID as moved. Deleting copies the row back only
	 * when its ID is in oTmpMovedResIDList, and then drops the ID from the set. A lower row whose
	 * ID was never recorded, such as one added from the create dialog, is not copied up, yet is
	 * still removed from the lower table.
	 */
	private void removeResource(boolean isDelete, List<Vector<?>> oAddVec, Vector<?> oRow,
			StResource resourceTobeMoved) {

		boolean isAddreq = true;

		if (isDelete) {
			isAddreq = checkForAdd(resourceTobeMoved.getResID());

		}
		if (isAddreq) {

			oAddVec.add(oRow);
			if (!isDelete)
				oTmpMovedResIDList.add(resourceTobeMoved.getResID());
			else
				oTmpMovedResIDList.remove(resourceTobeMoved.getResID());

		}
	}

	/**
	 * Same copy rule as the list overload, but adds the row straight to the target model, which
	 * fires an insert event for each row.
	 */
	private void removeResource(boolean isDelete, DefaultTableModel model, StResource oResourceTobeMoved, Vector<?> oRow) {
		boolean isAddreq;
		isAddreq = true;
		if (isDelete) {
			isAddreq = checkForAdd(oResourceTobeMoved.getResID());
		}
		if (isAddreq) {
			model.addRow(oRow);
			if (!isDelete)
				oTmpMovedResIDList.add(oResourceTobeMoved.getResID());
			else
				oTmpMovedResIDList.remove(oResourceTobeMoved.getResID());

		}
	}

	/**
	 * showMsg receives the flag first. Then each captured row is matched against the source by
	 * Vector equality, which compares cell values, and the match is removed.
	 */
	private void removeRow(DefaultTableModel fromModel, DefaultTableModel toModel, boolean flag, Vector<?>[] all) {
		showMsg(toModel, flag);
		for (Vector<?> objects : all) {
			for (int k = 0; k < fromModel.getDataVector().size(); k++) {
				if (objects.equals(fromModel.getDataVector().get(k))) {
					fromModel.removeRow(k);
				}
			}
		}
	}

	/**
	 * A full data change makes the shared listener rewrite the counter label; updateUI and repaint
	 * then redraw the table.
	 */
	private void updateAndRepaint(JTable table, DefaultTableModel fromModel) {
        fromModel.fireTableDataChanged();
        table.updateUI();
        table.repaint();
	}

	/**
	 * True only when the ID was recorded as moved or filtered out earlier; it decides whether a
	 * deleted row returns to the upper table.
	 */
	private boolean checkForAdd(String oResourceTobeMovedID) {
		boolean isAddreq;
    	isAddreq = false;
		if (this.oTmpMovedResIDList.contains(oResourceTobeMovedID)) {
			isAddreq = true;
    	}
    	return isAddreq;
	}

    /**
     * Each addRow fires its own insert event, so the counter labels update once per row.
     */
    private void addRows(DefaultTableModel toModel, List<?> oAddVec) {
        for (Object o : oAddVec) {
            toModel.addRow((Vector<?>) o);
        }
    }

    /**
     * This method updates the enabled/disabled state of the 4 buttons depending
     * on current selection
     *
     *
     */
    public void updateButtonPnlStatus() {

        // Reads selected-row counts, so it must follow setDefaultSelectedRow. In multi-select mode
        // both add buttons follow whether any upper row is selected, and both delete buttons
        // follow whether any lower row is selected. In single-select mode only exactly one
        // selected lower row enables delete and disables add-one; add-all is not changed there.
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus",
                "Entering updateButtonPnlStatus");
        int selectedCount = selectedTable.getSelectedRowCount();
        int resRowCount = resTable.getSelectedRowCount();
        if (bIsMultiSelect) {
            if (0 == resRowCount) {
                oAddOneButton.setEnabled(false);
                oAddAllButton.setEnabled(false);
            } else {
                oAddOneButton.setEnabled(true);
                oAddAllButton.setEnabled(true);
            }

            if (0 == selectedCount) {
                oDeleteOneButton.setEnabled(false);
                oDeleteAllButton.setEnabled(false);
            } else {
                oDeleteOneButton.setEnabled(true);
                oDeleteAllButton.setEnabled(true);
            }
        } else {
            if (selectedCount == 1) {
                oAddOneButton.setEnabled(false);
                oDeleteOneButton.setEnabled(true);
                oDeleteAllButton.setEnabled(true);
            } else {
                oAddOneButton.setEnabled(true);
                oDeleteOneButton.setEnabled(false);
                oDeleteAllButton.setEnabled(false);
            }
        }
        DebugTracer.trace(1, getClass().getName(), "updateButtonPnlStatus",
                "Exiting updateButtonPnlStatus");
    }

    /**
     * This method moves one row data from one table into other. for example if
     * you want to move a row from table "a" into table "b"; both table "a" and
     * table "b" must be in the same column style (column count/column name).
     *
     * @param fromTable
     *            the table where data comes from
     * @param toTable
     *            the table where we move the data
     * @param rowNumber
     *            where in "fromTable" which row we wish to move it to "toTable"
     */
    public void moveOneRow(JTable fromTable, JTable toTable, int rowNumber) {
        // Copies the first columns.size() cells of the given row, records the resource ID as
        // moved, appends the copy to the target and removes the source row. Both models then fire
        // a full change. rowNumber must be a valid index in fromTable.
        DebugTracer.trace(1, getClass().getName(), "moveOneRow", "Entering moveOneRow");

        ArrayList<Object> rowData= new ArrayList<Object>(0);
        DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
        DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();

        for (int i = 0; i < columns.size(); i++) {
            rowData.add(fromModel.getValueAt(rowNumber, i));
        }
        StResource resourceTobeMoved = (StResource) rowData.get(0);
        this.oTmpMovedResIDList.add(resourceTobeMoved.getResID());
        // Add data to table
        toModel.addRow(rowData.toArray());
        fromModel.removeRow(rowNumber);
        toModel.fireTableDataChanged();
        toTable.updateUI();
        fromModel.fireTableDataChanged();
        fromTable.updateUI();

        DebugTracer.trace(1, getClass().getName(), "moveOneRow", "Exiting moveOneRow");
    }

    /**
     * This method moves All row data from JTable into other.
     *
     * @param oFromTable
     *            the table where data comes from
     * @param oToTable
     *            the table where we move the data should be same type or vector
     * @param isSelectedTable
     *            means that need to get all data from selected table ; or not
     *            (then from resourceTable)
     */
    public void moveAllRow(JTable oFromTable, JTable oToTable, boolean isSelectedTable , boolean isDelete) {
        // Iterates over a clone of the source row vector, so removals and additions during the
        // move do not change what is iterated. The clone copies element references, so the row
        // vectors are shared with the model. Adding a PTN or transmission type stops once
        // isMaxLimitReached reports true. For example, with four rows and the limit reached after
        // two, rows 0 and 1 move and rows 2 and 3 stay.
        DebugTracer.trace(1, getClass().getName(), "moveAllRow", "Entering moveAllRow");

    	DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();

    	Vector<?> oVec = new Vector<Object>();
        if(0 != oFromModel.getRowCount()){
    		oVec = (Vector<?>) oFromModel.getDataVector().clone();
    	}

    	DefaultTableModel model = (DefaultTableModel) oToTable.getModel();
        int selectedResCount = model.getRowCount();
        List<Integer> selIndex = new ArrayList<Integer>();//to temporarily store index of selected row
        boolean flag = false;   
        StResource oResourceTobeMoved = null;
		for (int i = 0; i < oVec.size(); i++) {
			Vector<?> oRow = (Vector<?>) oVec.get(i);
			// Checking for PTN max limit
			if (!isDelete && isPTNTransmit && isMaxLimitReached(selectedResCount)) {
				flag = true;
				break;
			}
			
			selIndex.add(i);
			oResourceTobeMoved = (StResource) oRow.get(0);
			// The same delete rule as in makeMultiSelect applies: a row whose ID is not in
			// oTmpMovedResIDList is not copied, yet it is still queued for removal below.
			removeResource(isDelete,model, oResourceTobeMoved, oRow);

			selectedResCount++;
		}     
		// Copy the selected model rows to an array
		Vector<?>[] all = new Vector[selIndex.size()];
		for (int i = 0; i < selIndex.size(); i++) {
			all[i] = (Vector<?>) oVec.get(selIndex.get(i));
		}
		// removing from from.
		removeRow(oFromModel, oFromModel, flag, all);
		updateAndRepaint(oToTable, model);
		updateAndRepaint(oFromTable, oFromModel);
        DebugTracer.trace(1, getClass().getName(), "moveAllRow", "Exiting moveAllRow");
    }

    /**
     * This method is invoked from the Monitor Configuration Plugin startup.
     *
     * @param aUseId
     *            ID of user
     * @return the JPanel
     */

    public JPanel initInventoryPlugin(int aUseId, int pmsResType,
            ArrayList<StResType> aResMainSubType, boolean aIsMultiSelect,
            ArrayList<StResource> aSelectedResList,
            ArrayList<StDevTypeAndVer> aStNETypeAndVer) {
        // Only traces entry and exit and returns this panel. None of the table, column or user
        // setup done by initServicePlugin happens on this path.
        DebugTracer.trace(1, getClass().getName(), "initInvertoryPlugin",
                "Entering initInvertoryPlugin");
        DebugTracer.trace(1, getClass().getName(), "initInvertoryPlugin",
                "Exiting initInvertoryPlugin");
        return this;
    }

    
    //get VPN link resources information
    private List<StResource>  getVPNLinks(int pmsResType,
             PluginNameAndValueList aNameValueList) throws PerfException {

        // The server status is checked first and may throw PerfException before any request is
        // sent. The request carries the preselected resources, the resource type, the user ID and
        // the filter list. The returned link-to-VPN mapping is stored, and the members are passed
        // through filterLinks with pmsResTypeId instead of the type used in the request.
        PerfHandShakeManager.getInstance().verifyServerStatus();

        AsnGetVpnMemberInfoReq asnGetVpnMemberInfoReq = new AsnGetVpnMemberInfoReq();      
        
        asnGetVpnMemberInfoReq.setLsResourceInfo(MonitorCfgAsnUtil.populateVPNdetails(selectedResListFromJump));
        asnGetVpnMemberInfoReq.setResTypeId(BigInteger.valueOf(pmsResType));
        asnGetVpnMemberInfoReq.setUserID(BigInteger.valueOf(iUseID));
        asnGetVpnMemberInfoReq.setFilterList(getNameValueAsn(aNameValueList));
        List<StResource>  linkInfoListForVPN = pluginUtil.getVPNMemberInfo(asnGetVpnMemberInfoReq);
        linkIdVPNId = pluginUtil.getLinkIdVPNId();
        return filterLinks(linkInfoListForVPN,pmsResTypeId,aNameValueList);
    }
    

    
   
    /** This method is invoked from the Service Plugin startup. Obtain the
     * resource information and generate the resource panel used for selecting
     * the resources.
     *
     * @param aUseId
     *            the ID of user
     * @param pmsResType
     *            the Monitor Configuration Resource Type
     * @param aResMainSubType
     *            name list of Main/Sub resource type
     * @param aIsMultiSelect
     *            allows multiple selection or not
     *
     * @return the JPanel
     */
    public JPanel initServicePlugin(int aUseId, int pmsResType,
            ArrayList<StResType> aResMainSubType,
            boolean aIsMultiSelect, ArrayList<StResource> aSelectedResList) {
	       // The user ID comes from CommonUtility.getUserId rather than from aUseId. A failed
	       // type-info lookup is only traced, leaving resourceTypeInfo possibly null, and the add
	       // handlers check for that. A null aResMainSubType returns null before any UI is built.
	       // bIsMultiSelect is set before initialize because the table and panel setup read it.
	       String methodName = "initServicePlugin";
           DebugTracer.trace(1, getClass().getName(), methodName, "Entering initServicePlugin");
        this.iUseID = CommonUtility.getUserId();
        this.pmsResTypeId = pmsResType;
        try {
            resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(pmsResTypeId);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        if(null != aResMainSubType){
            this.oResMainSubType = aResMainSubType;
            this.bIsMultiSelect = aIsMultiSelect;
            try {
                initColumnInfo();
            } catch (PluginException e) {
                DebugTracer.trace(e);
                // A column-info failure shows the server-not-reachable message and returns null,
                // so no UI is built.
                PluginCommonUtil.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("ServerNotReachable"),
                        e.getErrorCode());
                return null;
            }
            initialize();
            // With preselected resources a load starts at once behind a progress dialog. Without
            // them, the filter dialog opens in a later event so the user can query first.
            if (!CollectionUtils.isEmpty(aSelectedResList)) // Need to check whether selected resource Info is
                                                            // available
            {
                invokeProgressDialog(aSelectedResList);

            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        oQueryPnl.openFilterDlg();
                    }
                });
            }
            DebugTracer.trace(1, getClass().getName(), "initServicePlugin", "Exiting initServicePlugin");
            return this;
                }

        else{
            DebugTracer.trace(1, getClass().getName(), methodName, "The resource type infomation is null");
            return null;
        }
    }
    
	/*
	 * This method invokes Progress Dialog.
	 * 
	 * @param List<StResource> - aSelectedResList.
	 */
	private void invokeProgressDialog(List<StResource> aSelectedResList) {
		// The list is stored before the load starts, because getVPNLinks and removeListener read
		// it. On the event thread the dialog is created before the load is queued in the pool, so
		// the load's finally block always finds it. The shared show-progress flag is cleared
		// before setVisible and set back to true once setVisible returns; if it was already false,
		// the dialog is not shown.
		selectedResListFromJump = aSelectedResList;
		SwingUtilities.invokeLater(() -> {
		    progressDialog = new LinkPluginProgressDlg(PerfResourceMgr
		            .getInstance().getResString("GET_RES_INFO_FROM_SERVER"));
		    Runnable runnable = getProgressDialogRunnable();

		    ThreadPool oThreadpool = ThreadPool.getInstance();
		    oThreadpool.execute(runnable);

		    if (PMSUtil.isShowPrgDialog()) {
		        PMSUtil.setShowPrgDialog(false);
		        if (progressDialog == null) {
		            DebugTracer.trace(1, null, "invokeProgressDialog",
		                    "progressDialog is NULL");
		        } else
		            progressDialog.setVisible(true);
		            }
		    PMSUtil.setShowPrgDialog(true);
		});
     }

	/*
	 * This method is used get current ProgressDialogRunnable object.
	 * 
	 * @return Runnable runnable
	 */
	private Runnable getProgressDialogRunnable() {
		// Runs on a pool thread and calls initResInfo with no filter list and filter mode off. Any
		// exception hides the dialog and shows OPERATION_FAILED on the event thread. The finally
		// block then queues a second event that hides, disposes and clears progressDialog, so the
		// dialog is released on every path.
		return () -> {
				try {
					// Retrieving Resources / Address based on the inventory call.
					boolean isSuccess = initResInfo(null, false);
					if (!isSuccess) {
						DebugTracer.trace(1, null, "getProgressDialogRunnable", "Not Success initServicePlugin ");
					}
				} catch (Exception exception) {
					DebugTracer.trace("Close progress");
					SwingUtilities.invokeLater(() -> {
						progressDialog.setVisible(false);
						CommonUtility.showErrorMsgDlg(
								PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"), -1);
					});
					DebugTracer
							.trace(String.format(Locale.ROOT,
									"An exception occurred while getting resource information - %s", exception));
					DebugTracer.trace(exception);
				} finally {
					DebugTracer.trace(" Inside Finally block ");
					SwingUtilities.invokeLater(() -> {
						DebugTracer.trace(" dispose progress dialog ");
						progressDialog.setVisible(false);
						progressDialog.dispose();
						progressDialog = null;
					});

				}
			};
	}

    /**
     * This method  is invoked from the Monitor Configuration Plugin startup.
     * Initialize the the maximum number of resources allowed to be selected.
     *
     * @param  maxResSelection, the value of maximum resources allowed to be selected
     */
    public void initMaxResSelection(int maxResSelection){
        // The cap read by the add handlers, the create-dialog path and the counter label. The
        // label built in initSelectedPanel keeps the old value until the lower table next changes.
        maxResCount = maxResSelection;
    }

    /**
     *  This method Used in the Monitor Configuration Plugin to get the selected
     * StResourceAndNE list.
     *

     * @return StResourceAndNE
     */
    public StResourceAndNE getSelectedResourceList(){
        // An empty lower table returns null, with a warning except during PE/CE selection.
        // Otherwise the shared result object is marked non-global and given a new list of the
        // column-0 resources in table order.
        DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList", "Entering getSelectedResourceList");
        int selectedCount = selectedTable.getRowCount();
        oSelectedResOrNE.setGlobal(false);

        if (0 == selectedCount) {
            if(!isPECEResourceSelection()){
                PluginCommonUtil.showWarningMsgDlg(this, resMgr.getResString("selectNothing"));
            }
            DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
            return null;
        }

        StResource resInfo;
        ArrayList<StResource> selectedContentList = new ArrayList<StResource>(0);
        DefaultTableModel selectedTableModel = (DefaultTableModel)selectedTable.getModel();
        for(int i=0;i<selectedCount;i++){
            resInfo = (StResource) selectedTableModel.getValueAt(i, 0);
            selectedContentList.add(resInfo);
        }

        oSelectedResOrNE.setResList(selectedContentList);
        DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
        return oSelectedResOrNE;

    }
    /**
     * This method is invoked from Service Plug-In or Monitor Config Plug-In.
     * Change the resource display type from Non Global to Global or vice versa.
     *
     * @param aIsGlobal,
     *            true if global display type is required
     *            false if local display type is required
     */
    public void changeResDisplayType(boolean aIsGlobal) {
        // No local resource filter here; nothing to change
    }

    /**
     * This method releases the resources required by this Plugin
     */
    public void release(){

        // Detaches the shared listener from both models and drops it; after this, table changes no
        // longer update the counter labels.
        if(resourceModel != null){
            resourceModel.removeTableModelListener(selectedTableModelListner);
        }
        if(selectedModel != null){
            selectedModel.removeTableModelListener(selectedTableModelListner);
        }
        selectedTableModelListner = null;


    }
    /**
     * This method returns the Panel or null for resource Pre Selection Panel
     *
     * @return JPanel pre resource panel or null when resource pre selection is not supported
     */
    public JPanel getPreResourceGenPanel()
    {
        // Always null, matching isResPreSelectionSupported returning false.
        return null;
    }

    /**
     * This method returns whether this plugin supports Resource Pre Selection
     * @return boolean
     */
    public boolean isResPreSelectionSupported()
    {
        return false;
    }



    /**
     * This method is invoked on response received from server after getting resources list from server.
     *
     * @param asnResourceInfoResp
     */
    public void onReceiveResourceInfoResp(AsnGetTDTResInfoResponse asnResourceInfoResp) {
        
    	// Called for each response batch of an asynchronous load. A null response only resets the
    	// cursor and returns. Batches are appended to oResContentList, which initResInfo must have
    	// created. The final flag is only traced here; waitOn reads finality from the receiver
    	// instead.
    	if(null == asnResourceInfoResp){
    		DebugTracer.trace(1, getClass().getName(),
                    "onReceiveResourceInfoResp", "Null Response from server");
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            return ;    		
    	}
    	
        ArrayList<StResource> resourceInfoList = PluginControllerUtil.getInstance().getResListByAsn(asnResourceInfoResp);
        
        if(null != resourceInfoList){
        	DebugTracer.trace(1, getClass().getName(), "onReceiveResourceInfoResp", String.format(Locale.ROOT, "Received %d resources from Server", 
					resourceInfoList.size()));
        	this.oResContentList.addAll(resourceInfoList);
        }
              
     
     if(asnResourceInfoResp.isFinalNotification()){
         DebugTracer.trace(1, getClass().getName(), "onReceiveResourceInfoResp", "Final notification from server received");
    }   
       

    } //end of onReceiveResourceInfoResp()

    /**
     * Moves preselected resources down only when the loaded list size equals pluginUtil's maximum
     * member count or one less, or during PE/CE selection. For example, with a maximum of 500,
     * sizes 500 and 499 qualify and 300 does not. Filter mode and an empty preselection skip the
     * move. On any exception it traces and resets this panel's cursor instead of the framework
     * cursor.
     */
    private void removeListener() {

		if( this.oResContentList.size() == this.pluginUtil.getMaxMemberCount() || 
				this.oResContentList.size() == this.pluginUtil.getMaxMemberCount()-1 || isPECEResourceSelection()){

			try{
				if(!selectedResListFromJump.isEmpty() && !isFilter){
					addDataForTable(selectedTable, resTable, selectedResListFromJump);
				}
				 PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
				 resTable.updateUI();
			}catch(Exception e){
				DebugTracer.trace(e);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));	
			}
		}        
      
	}      
    
   
    /**
     * Returns the map object itself, so changes made by a caller are seen here, and a new VPN
     * query replaces it.
     */
    public HashMap<String,String> getLinkVPNMap() {
    	return linkIdVPNId;
    }
    
    /**
     * Acts only when the source table was emptied: focus goes to the add-one button and then to
     * delete-one when that is enabled. While rows remain, focus is left alone.
     */
    private void setFocusAfterResourceSelection(JTable fromTable){

        int rowCount = fromTable.getModel().getRowCount();
        if(0 == rowCount){
            oAddOneButton.requestFocus();
            if(oDeleteOneButton.isEnabled()){
                oDeleteOneButton.requestFocus();
            }

        }
    }

    /**
     * <p>
     * This method provides a hook for a custom write object implementation.
     * </p>
     * 
     * @param out An ObjectOutputStream
     * @throws IOException if an exceptional I/O condition occurs
     */
    private void writeObject(ObjectOutputStream out) throws IOException  {
        // Default serialization only; transient fields such as selectedTableModelListner and
        // oSubmapModel are not written.
        out.defaultWriteObject();
    }
    
    /**
     * <p>
     * This method provides a hook for a custom read object implementation.
     * </p>
     * 
     * @param in An ObjectInputStream
     * @throws IOException - if an I/O error occurs
     * @throws ClassNotFoundException - if the class of a serialized object could not be found.
     */    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default deserialization; the transient fields come back null because nothing here
        // recreates them.
        in.defaultReadObject();
    }
    
}
