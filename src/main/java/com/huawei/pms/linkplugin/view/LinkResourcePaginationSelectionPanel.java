/*
 * Presents a two-table chooser for link resources: an upper paged table of available resources,
 * fed by a query panel and a pagination panel, and a lower table of chosen resources, joined by
 * arrow buttons, double clicks and a selection cap. initServicePlugin drives setup: it loads type
 * and column info, builds the GUI through initialize, and then either loads resources handed over
 * from another screen on a pool thread or opens the filter dialog. initResInfo fetches or
 * delegates the load, and fillResourceForTable, run on the event thread, narrows the list by
 * submap, drops entries already chosen and fills the upper table. Rows move between the two models
 * as whole vectors with the StResource in column 0, and tmpMovedResIDList records which IDs may
 * return to the upper table when removed from the lower one. getSelectedResourceList hands the
 * lower table's resources back to the caller.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PluginCommonUtil;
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
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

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
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title: PMS</p>
 *
 * <p>Description: This class deals with link resource selection with pagination</p>
 *
 */

public class LinkResourcePaginationSelectionPanel extends LinkResourcePanel implements IClientPluginExt
{
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(LinkResourcePaginationSelectionPanel.class);

    /**
     * True when the current load came from the Filter button. initResInfo sets it;
     * fillResourceForTable and removeListener read it to suppress the no-resource dialog and to
     * skip moving the resources handed over from another screen.
     */
    private boolean isFilter;

    /**
     * Single listener shared by both table models to rewrite the two count labels. It is
     * transient, so it is null after deserialization, and release detaches it from both models.
     */
    private transient TableModelListener selectedTableModelListener;

    private JPanel resourcePanel = null;

    private JPanel buttonPanel = null;

    /**
     * Resources of the current load. It is null until initResInfo runs, which replaces it;
     * getVPNLinks or setResContentList may then replace it again. fillResContentList,
     * filterBySubmap and the removeSameRes methods then narrow it in place before it fills the
     * upper table.
     */
    private List<StResource> resContentList = null;
    
    /**
     * IDs allowed back into the upper table when their row is removed from the lower one. An ID is
     * added when its row moves down, when a duplicate is stripped and when submap filtering drops
     * it, and the ID is taken out when its row moves back up. Each initResInfo call resets it.
     */
    private Set<String> tmpMovedResIDList = new HashSet<String>(10);

    /**
     * Link-to-VPN mapping read from pluginUtil after getVPNLinks. It is empty until that runs and
     * is exposed through getLinkVPNMap.
     */
    private HashMap<String, String> linkIdVPNId = new HashMap<String, String>(10);

    /**
     * One instance reused by every getSelectedResourceList call, so all callers hold the same
     * object and see its list replaced on the next call.
     */
    private StResourceAndNE selectedResOrNE = new StResourceAndNE(); //for selected Resource.

    private List<StResType> resMainSubType = null; //for selected Resource List.

    /**
     * Defaults to true, and initServicePlugin overwrites it before initialize. initTable,
     * initSelectedPanel, initButtonPanel and updateButtonPnlStatus read it while building or
     * refreshing the GUI, so it has to be set first.
     */
    private boolean isMultiSelect = true; //Multi select or single select mode

    private JPanel selectedResourcePanel;

    private JButton addOneButton;

    private JButton addAllButton;

    private JButton deleteOneButton;

    private JButton deleteAllButton;
    
    private JButton createButton;
    
    /**
     * Set from CommonUtility.getUserId in initServicePlugin; it is sent in the VPN member request
     * and passed to LinkCreateDialog.
     */
    private int useID; //userid from framework

    private LinkQueryPanel queryPnl;

    //This is used when resource selection happens from other screen.
    private ArrayList<StResource> selectedResListFromJump = new ArrayList<StResource>(0);

    /**
     * Singleton submap data that filterBySubmap uses to resolve submap names and to test device
     * membership.
     */
    private SubmapDataModel submapModel = SubmapDataModel.getInstance();

    private JScrollPane scrollPanel;

    /**
     * Vertical scroll bars of the two tables, kept so that their listeners can set the block
     * increment and show drag tips.
     */
    private JScrollBar resVertScrollBar = null;

    private JScrollBar selVertScrollBar = null;

    /**
     * Recomputed by each add handler from the resource type's TDT names. When true, moveItems and
     * moveAllRow call isMaxLimitReached before each added row.
     */
    private boolean isPTNTransmit = false;

    /**
     * Progress dialog shown while a pool thread loads the resources handed over from another
     * screen. It is created, hidden and disposed only inside event-thread runnables.
     */
    private BaseInternalDialog progressDialog;

    /**
     * Count labels rewritten by selectedTableModelListener: the total row count of the upper
     * table, and the lower row count against maxResCount.
     */
    private JLabel resCountLabel = new JLabel("");

    private JLabel selectedLabel = new JLabel("");

    /**
     * Paging control placed under the upper table; initResInfo hands it every load that is not an
     * isPECEResourceSelection case.
     */
    private LinkResourcePaginationPanel paginationPanel;

    /**
     * initialize gui
     *
     */
    public void initialize()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initialize", "Entering initialize");
        // Order matters here. The shared listener must exist before the panel builders register
        // it, initResourcePanel must create resTable before initButtonPanel reads its row count,
        // and setComponentCodes needs queryPnl, so it runs last.
        initializeTableModelListener();

        initResourcePanel();

        initButtonPanel();

        initSelectedPanel();

        //For tip information for table.
        selToolTipWindow = new ExTableTipWindow(JOptionPane.getFrameForComponent(selectedTable));
        resToolTipWindow = new ExTableTipWindow(JOptionPane.getFrameForComponent(resTable));

        // The query panel receives the column keys so that its filter conditions can refer to the
        // link columns.
        queryPnl = new LinkQueryPanel(this, resourceTypeInfo);
        queryPnl.setLinkColumnKey(columnKeyList);
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // The fixed 40-pixel height keeps the button strip from stretching in the vertical
        // BoxLayout, which stacks the query panel, resources, buttons and selection from top to
        // bottom.
        buttonPanel.setPreferredSize(new Dimension(490, 40));
        buttonPanel.setMinimumSize(new Dimension(490, 40));
        this.add(queryPnl);
        this.add(resourcePanel);
        this.add(buttonPanel);
        this.add(selectedResourcePanel);
        setComponentCodes();
        DebugTracer.trace(1, this.getClass().getName(), "initialize", "Exiting initialize");
    }

    /**
     * Creates the listener that keeps the count labels of both tables up to date.
     */
    private void initializeTableModelListener()
    {
        // The listener compares the event source with each model, so one instance serves both
        // tables. The lower label joins the SELECTED_RESOURCE text, the lower row count, the
        // MAXIMUM_ALLOWED text and maxResCount. The upper label joins the total-records text and
        // the upper row count.
        selectedTableModelListener = new TableModelListener()
        {

            public void tableChanged(TableModelEvent e)
            {
                if (e.getSource().equals(selectedModel))
                {
                    selectedLabel.setText(
                        perfResMgr.getResString("SELECTED_RESOURCE") + selectedTable.getRowCount()
                            + perfResMgr.getResString("MAXIMUM_ALLOWED") + maxResCount);
                }
                if (e.getSource().equals(resourceModel))
                {
                    resCountLabel.setText(perfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")
                        + resTable.getRowCount());
                }
            }
        };
    }
    /**
     * Sets each component's name from a resource string key. queryPnl, both tables and all buttons
     * are read here, so it can only run after they are created.
     */
    private void setComponentCodes()
    {
        addAllButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_addAllButton"));
        addOneButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton"));
        buttonPanel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_buttonPanel"));
        deleteAllButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_deleteAllButton"));
        deleteOneButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_deleteOneButton"));
        queryPnl.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_queryPnl"));
        resourcePanel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_resourcePanel"));
        resTable.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_resTable"));
        selectedResourcePanel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedResourcePanel"));
        selectedTable.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedTable"));
        createButton.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_createButton"));
        selectedLabel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_selectedLabel"));
        resCountLabel.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL_m_totalLabel"));
        this.setName(resMgr.getResString("PMS_LINKRESOURCESELECTIONPANEL"));
    }
    
  
    /**
     * This method initializes resourcePanel
     *
     */
    public void initResourcePanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initResourcePanel", "Entering initResourcePanel");
        resourcePanel = new JPanel();
        resourcePanel.setLayout(new BorderLayout());
        resourcePanel.setBorder(BorderFactory.createTitledBorder(resMgr.getResString("AvailableResTitle")));
        
        // The model receives the shared listener before any rows arrive, so the total label
        // follows every later change.
        resourceModel = getDefaultTableModel(columns);
        resourceModel.addTableModelListener(selectedTableModelListener);
        // Passing true makes a double click on this table add rows.
        resTable = initTable(resourceModel, true);
        initTableColId(resTable);
        setTableCellRenderer(resTable);
        setTableHeaderRenderer(resTable);
        // Auto-resize is switched off after initTable, replacing whatever mode initTable chose.
        // Columns therefore keep their widths, and the horizontal bar appears as needed.
        resTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        resTable.setShowHorizontalLines(false);
        scrollPanel = new JScrollPane(resTable);
        scrollPanel.setPreferredSize(new Dimension(240, 230));

        scrollPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       
        resVertScrollBar = scrollPanel.getVerticalScrollBar();
        // Dragging the thumb shows a position tip for the upper table; false tells
        // displayScrollTipInfo and jScrollBarMouseReleased that this is the resource table, not
        // the selected one.
        resVertScrollBar.addMouseMotionListener(new MouseMotionListener()
        {
            
            public void mouseDragged(MouseEvent e)
            {
                displayScrollTipInfo(resVertScrollBar, resTable, false);
            }

            public void mouseMoved(MouseEvent e)
            {

            }
        });
        resVertScrollBar.addMouseListener(new MouseAdapter()
        {
            
            public void mouseEntered(MouseEvent e)
            {
                // Setting the block increment to the visible amount makes a click in the track
                // scroll by exactly one viewport of rows.
                resVertScrollBar.setBlockIncrement(resVertScrollBar.getVisibleAmount());
            }

           
            public void mouseReleased(MouseEvent e)
            {
                jScrollBarMouseReleased(e, false);
            }
        });
       
        // Deferred to a later event so that column widths are fitted once the scroll pane exists
        // and is laid out.
        SwingUtilities.invokeLater(new Runnable()
        {
            
            public void run()
            {
                fitColumnWidth(resTable, scrollPanel);
            }
        });

        // Applies the saved column customization for the upper table from its own file path.
        String filePath = getUpperTableFilePath();
        TableCustomizeUtil.customizeTable(filePath, resTable);
        
        resourcePanel.add(scrollPanel, java.awt.BorderLayout.CENTER);

        // The pagination panel receives this panel so that it can drive loading, and it sits below
        // the table.
        paginationPanel = new LinkResourcePaginationPanel(this);
        resourcePanel.add(paginationPanel, java.awt.BorderLayout.SOUTH);
        DebugTracer.trace(1, this.getClass().getName(), "initResourcePanel", "Exiting initResourcePanel");
    }

    /**
     * set Focus to table.
     *
     */
    public void setFocus()
    {
        // set focus.
        boolean bln = this.resTable.requestFocusInWindow();
        // requestFocusInWindow returns false when the request is certain to fail; that case is
        // only traced.
        if (!bln)
        {
            DebugTracer.trace("set focus on table failed");
        }
    }
    /**
     * This method initializes selectedTable
     *
     * @return void
     */
    public void initSelectedPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");
        selectedResourcePanel = new JPanel();
        selectedResourcePanel.setBorder(BorderFactory.createTitledBorder(resMgr.getResString("SelectedResTitle")));
        
        // Uses the same columns as the upper table, so rows can move between the two models as
        // whole vectors.
        selectedModel = getDefaultTableModel(columns);
        selectedModel.addTableModelListener(selectedTableModelListener);
        selectedTable = initTable(selectedModel, false);
        initTableColId(selectedTable);
        setTableCellRenderer(selectedTable);
        setTableHeaderRenderer(selectedTable);
        selectedTable.setShowHorizontalLines(false);
        selectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Declared final so that the deferred fitColumnWidth runnable can reach it.
        final JScrollPane selPanel = new JScrollPane(selectedTable);
       
        selPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);    
        
        SwingUtilities.invokeLater(new Runnable()
        {
            
            public void run()
            {
                fitColumnWidth(selectedTable, selPanel);
            }
        });

        // The lower table has its own customization file, separate from the upper table's.
        String filePath = getLowerTableFilePath();
        TableCustomizeUtil.customizeTable(filePath, selectedTable);
        
        selVertScrollBar = selPanel.getVerticalScrollBar();
        selVertScrollBar.addMouseMotionListener(new MouseMotionListener()
        {
            
            public void mouseDragged(MouseEvent e)
            {
                displayScrollTipInfo(selVertScrollBar, selectedTable, true);
            }

            
            public void mouseMoved(MouseEvent e)
            {

            }
        });
        selVertScrollBar.addMouseListener(new MouseAdapter()
        {
            
            public void mouseEntered(MouseEvent e)
            {
                selVertScrollBar.setBlockIncrement(selVertScrollBar.getVisibleAmount());

            }

            
            public void mouseReleased(MouseEvent e)
            {
                jScrollBarMouseReleased(e, true);
            }
        });

        // Sets the initial text; after this, the shared listener rewrites it on every change to
        // the lower model. The label is hidden in single-select mode.
        selectedLabel.setText(perfResMgr.getResString("SELECTED_RESOURCE") + selectedTable.getRowCount()
            + perfResMgr.getResString("MAXIMUM_ALLOWED") + maxResCount);
        if (isMultiSelect == false)
        {
            selectedLabel.setVisible(false);
        }
        // Two-row grid: row 0 holds the scroll pane, filling all spare space, and row 1 holds the
        // count label aligned to the line end.
        selectedResourcePanel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 1.0d;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        selectedResourcePanel.add(selPanel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;

        gridBagConstraints.insets = new Insets(4, 0, 4, 10);
        selectedResourcePanel.add(selectedLabel, gridBagConstraints);
      
        DebugTracer.trace(1, this.getClass().getName(), "initSelectedPanel", "Exiting initSelectedPanel");
    }

    /**
     * This method creates a table for the given model.
     *
     * @param aTableModel
     * @param bIsResourceTable
     *
     * @return
     */
    public PMSTable initTable(DefaultTableModel aTableModel, boolean bIsResourceTable)
    {
    	DebugTracer.trace(1, this.getClass().getName(), "initTable", "Exiting initTable");
        // Header reordering is allowed, so the view column order can differ from the model order;
        // the rest of this class reads model column 0 for the StResource, never a view column.
        PMSTable aTable = new PMSTable(aTableModel);
        aTable.getTableHeader().setReorderingAllowed(true);
        
        // Multi-select mode allows any set of rows to be selected; single-select mode allows one.
        if (isMultiSelect)
        {
            aTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        else
        {
            aTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        //set column width at PTN
        if (pmsResTypeId == 3010)
        {
            // Type id 3010 leaves auto-resize off and every other type resizes all columns. Both
            // panel builders then set AUTO_RESIZE_OFF on their table anyway.
            aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        else
        {
            aTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }

        // Adds the header tooltip and header-click listeners, then the double-click handler.
        setHeaderListners(aTable);
        initTableMouseListner(aTable, bIsResourceTable);
        DebugTracer.trace(1, this.getClass().getName(), "initTable", "Exiting initTable");
        return aTable;
    }

    /**
     * Adds or deletes the selected resource on double click
     *
     * @param aTable JTable
     * @param bIsResourceTable boolean
     */
    private void initTableMouseListner(final JTable aTable, final boolean bIsResourceTable)
    {
        aTable.addMouseListener(new MouseAdapter()
        {
            
            public void mouseClicked(MouseEvent e)
            {
                //If double click then execute add or delete
                if (e.getClickCount() == 2)
                {
                    // Row index and row count are read before the move, because the move changes
                    // both.
                    int iSelectedRow = aTable.getSelectedRow();
                    int iRowCount = aTable.getRowCount();
                    
                    if (bIsResourceTable)
                    {
                        btAddOneActionPerformed();
                    }
                    else
                    {
                        btDeleteOneActionPerformed();
                    }
                    
                    // Reselects the same index unless it was the last row. Example: double
                    // clicking row 3 of 10 moves that row away, the old row 4 slides up to index 3
                    // and becomes selected, so repeated double clicks walk down the list.
                    if (iSelectedRow < iRowCount - 1)
                    {
                        aTable.getSelectionModel().setSelectionInterval(iSelectedRow, iSelectedRow);
                    }
                    
                }
            }
        });
    }

    /**
     * This method sets the header listener to headers.
     *
     * @return void
     */
    public void setHeaderListners(JTable aTable)
    {
        // The motion listener sets the header tooltip to the hovered column's name; the mouse
        // listener passes clicks to tableHeaderMousePressed.
        aTable.getTableHeader().addMouseMotionListener(new MouseAdapterListener(aTable));

        aTable.getTableHeader().addMouseListener(new TableHeaderMouseListener(aTable));
    }

    /**
     * Forwards header clicks, not presses, to tableHeaderMousePressed for the table it was built
     * with; every other mouse event is ignored.
     */
    private final class TableHeaderMouseListener implements MouseListener
    {
        private JTable aTable = null;
        private TableHeaderMouseListener(JTable oTable)
        {
            aTable = oTable;
        }
        public void mouseClicked(MouseEvent e)
        {
            tableHeaderMousePressed(e, aTable);
        }

        public void mouseEntered(MouseEvent e)
        {
        }

        public void mouseExited(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
        }

        public void mouseReleased(MouseEvent e)
        {
        }
    }

    /**
     * <p>Description: To display tooltip.
     * This class provides MouseMotionListener for the table header for
     * displaying tooltip in table header</p>
     */
    public static class MouseAdapterListener extends MouseMotionAdapter
    {
        private JTable aTable = null;
        public MouseAdapterListener(JTable oTable)
        {
            aTable = oTable;
        }

        /**
         * getColumnIndexAtX returns -1 beyond the last column, so past the last column the header
         * keeps its previous tooltip text.
         */
        public void mouseMoved(MouseEvent event)
        {
            int oColNum = aTable.getColumnModel().getColumnIndexAtX(event.getX());
            if (oColNum > -1) //-1 is for non-valid column
            {
                aTable.getTableHeader().setToolTipText(
                    aTable.getColumnName(oColNum));
            }
        }
    }

    /**
     * This method initializes buttonPanel
     *
     */
    public void initButtonPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initButtonPanel", "Entering initButtonPanel  ");
        buttonPanel = new JPanel();

        // The arrow buttons carry icons only. All four start disabled until updateButtonPnlStatus
        // sees a selection, while the create button starts enabled.
        addOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select.gif"));
        addAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_select_all.gif"));
        deleteOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect.gif"));
        deleteAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_deselect_all.gif"));
        createButton = UIFactory.newButton(resMgr.getResString("CREATE_3rdPARTY_LINK_BUTTON"), null, "create", null);
        // Reads resTable, so this works only after initResourcePanel has built it.
        resCountLabel.setText(perfResMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")
            + resTable.getRowCount());
        addAllButton.setEnabled(false);
        deleteAllButton.setEnabled(false);
        addOneButton.setEnabled(false);
        deleteOneButton.setEnabled(false);
        createButton.setEnabled(true);

        createButton.setMnemonic('C');

        buttonPanel.setLayout(new GridBagLayout());
        // gridx is post-incremented for each cell: the first cell takes column 0 and leaves gridx
        // at 1. Its 0.3 weight and 80-pixel padding keep space free on the left.
        int gridx = 0;
        GridBagConstraints gridBagConstraints = new GridBagConstraints(/*column*/gridx++,/*row*/0,/*width*/1,/*height*/
            1,/*weightX*/0.3,/*weightY*/0,/*anchor*/GridBagConstraints.LINE_START,
            /*fill option*/GridBagConstraints.NONE,/*inset*/new Insets(4, 10, 4, 4),/*paddingx*/80,/*paddingy*/0);
        // buttons for modifying the source IP and the destination IP of a link
        JButton modifySrcIpButton = UIFactory.newButton(resMgr.getResString("MODIFY_SRC_IP"),
            "PMS_LINKRESOURCESELECTIONPANEL_modifySrcIpButton", "modifySrcIp", null);
        // Both modify-IP buttons are always built and wired to the listener, but only the
        // isPEResSelection branch adds them to the panel.
        JButton modifyDstIpButton = UIFactory.newButton(resMgr.getResString("MODIFY_DST_IP"),
            "PMS_LINKRESOURCESELECTIONPANEL_modifyDstIpButton", "modifyDstIp", null);

        // The left cell depends on the mode. Type 1030 in multi-select shows the create button.
        // When isPEResSelection is true, the source-IP button goes to column 0 and the
        // destination-IP button to the next gridx, shifting the arrows one column right. Otherwise
        // an empty label keeps the spacing.
        if (pmsResTypeId == 1030 && isMultiSelect)
        {
            buttonPanel.add(createButton, gridBagConstraints);
        }
        else if (isPEResSelection())
        {
            buttonPanel.add(modifySrcIpButton, new GridBagConstraints(0,/*row*/0,/*width*/1,/*height*/1,/*weightX*/0,
                /*weightY*/0,/*anchor*/GridBagConstraints.LINE_START,/*fill option*/GridBagConstraints.NONE,new Insets(4, 10,
                    4, 4),/*paddingx*/80,/*paddingy*/0));
            buttonPanel.add(modifyDstIpButton, new GridBagConstraints(/*column*/gridx++,/*row*/0,/*width*/1,
                /*height*/1,/*weightX*/0.2,/*weightY*/0,/*anchor*/GridBagConstraints.LINE_START,
                /*fill option*/GridBagConstraints.NONE,new Insets(0, 0, 0, 4),/*paddingx*/80,/*paddingy*/0));
        }
        else
        {
            buttonPanel.add(new JLabel(), gridBagConstraints);
        }
        // Left to right the row reads: remove one, remove all, add one, add all, then the total
        // label, whose 0.5 weight pushes it to the right edge.
        buttonPanel.add(deleteOneButton, new GridBagConstraints(/*column*/gridx++,/*row*/0,/*width*/1,/*height*/1,
            /*weightX*/0,/*weightY*/0,/*anchor*/GridBagConstraints.CENTER,/*fill option*/GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),/*paddingx*/0,/*paddingy*/0));
        buttonPanel.add(deleteAllButton, new GridBagConstraints(gridx++,/*row*/0,/*width*/1,/*height*/1,/*weightX*/0,
            /*weightY*/0,/*anchor*/GridBagConstraints.CENTER,/*fill option*/GridBagConstraints.NONE,
            new Insets(4, 4, 4, 4),/*paddingx*/0,/*paddingy*/0));
        buttonPanel.add(addOneButton, new GridBagConstraints(/*column*/gridx++,/*row*/0,/*width*/1,/*height*/1,
            /*weightX*/0,/*weightY*/0,/*anchor*/GridBagConstraints.CENTER,/*fill option*/GridBagConstraints.NONE,
            new Insets(4, 0, 4, 4),/*paddingx*/0,/*paddingy*/0));
        buttonPanel.add(addAllButton, new GridBagConstraints(gridx++,/*row*/0,/*width*/1,/*height*/1,/*weightX*/0,
            /*weightY*/0,/*anchor*/GridBagConstraints.CENTER,/*fill option*/GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),/*paddingx*/0,/*paddingy*/0));
        buttonPanel.add(resCountLabel, new GridBagConstraints(gridx++,/*row*/0,/*width*/1,/*height*/1,/*weightX*/0.5,
            /*weightY*/0,/*anchor*/GridBagConstraints.LINE_END,/*fill option*/GridBagConstraints.NONE,
            new Insets(4, 0, 4, 10),/*paddingx*/0,/*paddingy*/0));

        // Action commands let one listener serve every button. The create and modify-IP commands
        // are the strings also passed to UIFactory.newButton.
        addAllButton.setActionCommand("addAll");
        addOneButton.setActionCommand("addOne");
        deleteAllButton.setActionCommand("delAll");
        deleteOneButton.setActionCommand("delOne");

        ActionListener listener = new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {

                String actionCommand = e.getActionCommand();
                DebugTracer.trace(1, "LinkResourceSelectionPanel", "listener.actionPerformed", actionCommand);
                // Commands are compared ignoring case; an unknown command is only traced.
                if ("addAll".equalsIgnoreCase(actionCommand))
                {
                    btAddAllActionPerformed();
                }
                else if ("addOne".equalsIgnoreCase(actionCommand))
                {
                    btAddOneActionPerformed();
                }
                else if ("delAll".equalsIgnoreCase(actionCommand))
                {
                    btDeleteAllActionPerformed();
                }
                else if ("delOne".equalsIgnoreCase(actionCommand))
                {
                    btDeleteOneActionPerformed();
                }
                else if ("create".equalsIgnoreCase(actionCommand))
                {
                    btCreateActionPerformed();
                }
                else if ("modifySrcIp".equalsIgnoreCase(actionCommand)
                    || "modifyDstIp".equalsIgnoreCase(actionCommand))
                {
                    btModifyIpPerformed(actionCommand);
                }
                else
                {
                    DebugTracer.trace(3, this.getClass().getName(), "listener.actionPerformed", "Unknow action event");
                }
            }
        };

        deleteAllButton.addActionListener(listener);
        deleteOneButton.addActionListener(listener);
        addAllButton.addActionListener(listener);
        addOneButton.addActionListener(listener);
        createButton.addActionListener(listener);
        modifySrcIpButton.addActionListener(listener);
        modifyDstIpButton.addActionListener(listener);
        DebugTracer.trace(1, this.getClass().getName(), "initButtonPanel", "Exiting initButtonPanel");
    }

    /**
     * method for Fill Topo to table.
     * @param aNameValueList
     * @param bIsFilter : true:Click Filter btn ; false:Normal
     * @return true:Success ; false:Fail
     */
    public boolean initResInfo(PluginNameAndValueList aNameValueList, boolean bIsFilter)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initResInfo", "Entering initResInfo");
        this.isFilter = bIsFilter;
        // Each load starts with fresh lists, so the moved-ID memory of an earlier load is dropped,
        // while rows already in the lower table stay where they are.
        resContentList = new ArrayList<StResource>(10);
        tmpMovedResIDList = new HashSet<String>(10);
        
        // The wait cursor is restored in finally, whether loading succeeds or throws.
        PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            // When isPECEResourceSelection is true, links of resource type 1032 are fetched here
            // directly; in every other case loading goes to the pagination panel.
            if (isPECEResourceSelection())
            {
                resContentList = getVPNLinks(1032, aNameValueList);
            }
            else
            {
                paginationPanel.initResInfo(aNameValueList);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e.getMessage());
            DebugTracer.trace(1, this.getClass().getName(), "initResInfo", "Exiting initResInfo");
            // The error dialog is posted to the event thread because this method can run on a pool
            // thread; returning false tells the caller that loading failed.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("OPERATION_FAILED"), -1);
                }
            });
            return false;
        }
        finally
        {
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        }

        DebugTracer.trace(1, this.getClass().getName(), "initResInfo", "Total Number of resource returned from server is " +
            (resContentList == null ? "NULL" : Integer.valueOf(resContentList.size())) + " for restype " +
            pmsResTypeId);
        // Table filling is moved onto the event thread, and this call blocks until it finishes.
        return fillResourceOnEventThread(aNameValueList, isFilter);
    }

    /**
     * Runs fillResourceForTable on the event dispatch thread and returns its result. If already on
     * that thread it calls it directly; otherwise it uses invokeAndWait, with a one-slot array
     * carrying the boolean out. An interrupt while waiting restores the interrupt flag and yields
     * false. An exception thrown by the fill is rethrown unchecked with its cause.
     */
    boolean fillResourceOnEventThread(final PluginNameAndValueList aNameValueList, final boolean bIsFilter)
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            return fillResourceForTable(aNameValueList, bIsFilter);
        }
        final boolean[] result = new boolean[1];
        try
        {
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    result[0] = fillResourceForTable(aNameValueList, bIsFilter);
                }
            });
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return false;
        }
        catch (InvocationTargetException e)
        {
            throw new IllegalStateException(e.getCause());
        }
        return result[0];
    }

     /**
     * fill resources for Table.
     * @param aNameValueList
     * @param bIsFilter
     */
    public boolean fillResourceForTable(PluginNameAndValueList aNameValueList, boolean bIsFilter)
    {
        // First narrows the list to devices of the submap selected in the topology tree, before
        // any emptiness check.
        fillResContentList();
        
        // For an empty result, a normal load fails: it shows an information dialog, or fails
        // silently when isPECEResourceSelection is true. A filter load instead clears the upper
        // table and carries on to refresh the buttons.
        if (resContentList == null || resContentList.isEmpty())
        {
            if (!bIsFilter)
            {
                if (isPECEResourceSelection())
                {
                    return false;
                }

                PluginCommonUtil.showInformationDlg(FrameworkUtilities.getMainFrame(),
                    PluginResourceMgr.getInstance().getResString("NoResouceInfo"));

                return false;
            }

            // removeAllDataFromTable sends no event, so the full change event is fired here.
            DefaultTableModel model = (DefaultTableModel) this.resTable.getModel();
            removeAllDataFromTable(resTable);
            model.fireTableDataChanged();
        }
        else
        {
            LOGGER.info("initResInfo : Total Number of resource returned from server(after submap filter) {} for restype {}", resContentList.size(), pmsResTypeId);
            
            //Handle the filter by submap order..here to get the submapname from aNameValueList and filter the result set       
            filterSpecialColumnName(aNameValueList);
            
            // Resources already in the lower table are taken out so that they do not show up
            // twice.
            removeSameResBeforeAddToResTable(resContentList);  

            // The list can become empty after the two filters. This fails only for a normal load
            // with nothing chosen yet; otherwise the empty list simply clears the upper table
            // below.
            if (resContentList == null || resContentList.isEmpty())
            {
                if (!bIsFilter && selectedModel.getRowCount() == 0)
                {
                    CommonUtility.showInformationDlg(FrameworkUtilities.getMainFrame(),
                        resMgr.getResString("NoResouceInfo"));

                    return false;
                }
           
            }
            addDataForTable(resTable, resContentList);


            // Add-all is offered only in multi-select mode.
            if (isMultiSelect)
            {
                addAllButton.setEnabled(true);
            }

        }

        // Button state is recomputed from the new rows on both branches.
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        // Resources handed over from another screen are moved down when the count equals the
        // maximum member count or one less, or whenever isPECEResourceSelection is true. With a
        // maximum of 50, loads of 49 or 50 trigger the move and 48 does not.
        boolean isSizeMatch = resContentList != null &&
            (resContentList.size() == pluginUtil.getMaxMemberCount() ||
             resContentList.size() == pluginUtil.getMaxMemberCount() - 1);
        if (isSizeMatch ||
            //should not add Directly
            isPECEResourceSelection())
        {
            removeListener();
        }
        PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        DebugTracer.trace(1, this.getClass().getName(), "initResInfo", "Exiting initResInfo");
        return true;
    }

    /**
     * filterSpecialColumnName
     *
     * @param aNameValueList PluginNameAndValueList
     */
    private void filterSpecialColumnName(PluginNameAndValueList aNameValueList)
    {
        // A null list means there is no filter. Only the first SUBMAP_NAME entry, matched ignoring
        // case, is applied.
        if (aNameValueList != null)
        {
            List<PluginNameAndValue> oNameValueList = aNameValueList.getNameValueList();
            
            for (PluginNameAndValue oNameValue : oNameValueList)
            {
                if ("SUBMAP_NAME".equalsIgnoreCase(oNameValue.getPluginColumnName()))
                {
                    filterBySubmap(oNameValue.getPluginColumnValue());
                    return;
                }
            }
        }
    }
    
    /**
     * Keeps only resources whose NE ID is among the devices of the submap selected in the topology
     * tree view; other tree views leave the list untouched. Membership is tested with a DeviceInfo
     * holding only the device ID, so List.contains relies on DeviceInfo equality. A null or empty
     * device list leaves tempResList empty, which clears every resource.
     */
    private void fillResContentList(){
        if (resContentList != null && !resContentList.isEmpty())
        {
            IResourceView treeViewPanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(-1);
            //Filter out the resources corresponding to the devices present in the submap selected
            if (treeViewPanel instanceof TopoViewTreePanel)
            {
                TopoViewTreePanel topoViewTreePanel = (TopoViewTreePanel) treeViewPanel;
               
                List<DeviceInfo> submapDevList = topoViewTreePanel.getDeviceListForSelectedSubmap();
                
                List<StResource> tempResList = new ArrayList<StResource>(0);
                
                if (submapDevList != null && !submapDevList.isEmpty())
                {
                    for (StResource stResource : resContentList)
                    {
                        DeviceInfo devInfo = new DeviceInfo();

                        devInfo.setDeviceID(stResource.getNeID());

                        if (submapDevList.contains(devInfo))
                        {
                            tempResList.add(stResource);
                        }
                    }
                }            
                // Refilled in place, so resContentList keeps referring to the same list object.
                resContentList.clear();
                resContentList.addAll(tempResList);
            }    
        }
    }
    
    /**
     * remove same resource before add to resource table
     *
     * @param resList List<StResource>
     */
    public void removeSameResBeforeAddToResTable(List<StResource> resList)
    {
        int selectedRow = selectedModel.getRowCount();
        
        if (selectedRow == 0)
        {
            return;
        }
        
        // Each row of the lower table removes at most one match from resList. Outside
        // isPEResSelection, rows with extended attributes match on attributes plus ID. Other rows,
        // including resources handed over from another screen, match on ID alone.
        for (int i = 0; i < selectedRow; i++)
        {
            StResource res = (StResource) selectedModel.getValueAt(i, 0);
            
            if (!isPEResSelection() && res.getExtAttrParamList() != null &&
                res.getExtAttrParamList().size() != 0)
            {
               
                removeSameRes(res, resList);
            }
            //If is pe selecting filtering based on id.
            //if runs to here means resource comes from jump action, so we need filter based on ID
            else
            {
                String restId = res.getResID();
                removeSameRes(restId, resList);
            }
        }
    }    
    
    /**
     * filterBySubmap
     *
     * @param strSubmapName String
     */
    private void filterBySubmap(String strSubmapName)
    {
        // A null list has nothing to filter.
        if (resContentList == null)
        {
            return;
        }

        Map<String, Object> oMap = submapModel.getData();
        
        // Resolves every submap with that name under the root submap.
        Set<SubmapInfo> oSubmapInfoSet = CommonUtility.getSubmapSetByName(oMap, SubmapDataModel.getInstance()
            .getRootSubMapInfo(), strSubmapName);

        // When no submap is found the list is cleared, so the loop below runs zero times and never
        // iterates the null or empty set.
        if (oSubmapInfoSet == null || oSubmapInfoSet.size() == 0)
        {
            resContentList.clear();
        }
        //Filter out the resources corresponding to the devices present in the submap selected
        int iResourceCount = resContentList.size();
        // Walks backwards so that remove(i) does not shift entries still to visit. A resource
        // stays if its NE is in any of the found submaps. Otherwise its ID is added to
        // tmpMovedResIDList, so a lower row with that ID can later return to the upper table.
        for (int i = iResourceCount - 1; i >= 0; i--)
        {
            boolean bSubmapFound = false;
            int iNEId = resContentList.get(i).getNeID();
            
            for (SubmapInfo oSubmapInfo : oSubmapInfoSet)
            {
                if (SubmapDataUtil.isDeviceInSubmap(oMap, iNEId, oSubmapInfo))
                {
                    bSubmapFound = true;
                    break;
                }
            }
            
            if (!bSubmapFound)
            {
            	tmpMovedResIDList.add(resContentList.get(i).getResID());
            	resContentList.remove(i);
            }
        }
    }

    //CHECKSTYLE:OFF This method has been overloaded.
    /**
     * remove Same Res
     *
     * @param aResId StResource
     * @param resList List<StResource>
     */
    public void removeSameRes(StResource aResId, List<StResource> resList)
    //CHECKSTYLE:ON
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeSameRes", "Entering removeSameRes");
        
        if (resList != null)
        {
            for (int m = 0; m < resList.size(); m++)
            {
                StResource oStResource = resList.get(m);
                String strResID = oStResource.getResID();
                
                // A match needs equal extended attributes and an equal ID. The first match is
                // removed and the loop stops at once, so the index shift after remove does no
                // harm.
                if (aResId.isExtAttriEqual(oStResource) &&
                        aResId.getResID().equals(strResID))
                {                
                    tmpMovedResIDList.add(strResID);
                	resList.remove(m);
                	break;
                }
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "removeSameRes", "Exiting removeSameRes");
    }

    /**
     * remove Same Res
     *
     * @param aResId String
     * @param resList List<StResource>
     */
    public void removeSameRes(String aResId, List<StResource> resList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeSameRes", "Entering removeSameRes");
        String resId = "";
        if (resList != null)
        {
            for (int m = 0; m < resList.size(); m++)
            {
                resId = resList.get(m).getResID();
                // The index is searched in resList but removed from resContentList. The one caller
                // here passes resContentList, so both name the same list. The ID is recorded and
                // the method returns on the first match.
                if (aResId.equals(resId))
                {
                	tmpMovedResIDList.add(resId);
                    resContentList.remove(m);
                    return;
                }
            }
        }

        return;
    }

    /**
     * Reset table's data
     * @param oTable
     * @param oList
     */
    private synchronized void addDataForTable(JTable oTable, List<StResource> oList)
    {
        // Synchronized on this panel. For a null or empty list it clears the target and fires a
        // full change itself, since removeAllDataFromTable sends no event; otherwise each addRow
        // fires its own insert event.
        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable", "Entering addDataForTable");
        //if there is no new resList, return
        if (oList == null || oList.size() == 0)
        {
            //clear table if no record found.
            DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
            removeAllDataFromTable(oTable);
            oModel.fireTableDataChanged();
            return;
        }

        List<StResource> oContentList = oList;
        int iCount = oContentList.size();
        DefaultTableModel oModel = (DefaultTableModel) oTable.getModel();
        removeAllDataFromTable(oTable);

        for (int i = 0; i < iCount; i++)
        {
            addRowData(oModel, oContentList.get(i));
        }

        setDefaultSelectedRow();
        updateButtonPnlStatus();
        // Scrolls the upper table's pane to the top, whichever table was filled.
        scrollPanel.getVerticalScrollBar().setValue(0);
        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable", "Exiting addDataForTable");
    }

    /**
     * Reset table's data
     * @param toTable
     * @param fromTable
     * @param aList
     */
    private void addDataForTable(JTable toTable, JTable fromTable, List<StResource> aList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable", "Entering addDataForTable");
        //if there is no new resList, return
        if (aList == null)
        {
            return;
        }

        // Clears the target first, then for each listed resource moves the first source row with
        // the same ID via moveOneRow; listed resources missing from the source are skipped.
        // removeListener uses it to pull the handed-over resources from the upper table into the
        // lower one.
        removeAllDataFromTable(toTable);

        for (StResource stResource : aList)
        {
            for (int j = 0; j < fromTable.getModel().getRowCount(); j++)
            {
                StResource fromTableResource = (StResource) fromTable.getModel().getValueAt(j, 0);
                
                if (fromTableResource.getResID().equals(stResource.getResID()))
                {
                    moveOneRow(fromTable, toTable, j);
                    break;
                }
            }
        }

        setDefaultSelectedRow();
        updateButtonPnlStatus();
        scrollPanel.getVerticalScrollBar().setValue(0);
        DebugTracer.trace(1, this.getClass().getName(), "addDataForTable", "Exiting addDataForTable");
    }

    /**
     * Clears all rows of the table's model.
     *
     * @param aTable JTable
     */
    public void removeAllDataFromTable(JTable aTable)
    {
        DebugTracer.trace(1, this.getClass().getName(), "removeAllDataFromTable", "Entering removeAllDataFromTable");
        // Clears the backing vector directly, so no table event fires; callers that need the view
        // refreshed then fire fireTableDataChanged or add rows.
        DefaultTableModel model = (DefaultTableModel) aTable.getModel();
        model.getDataVector().clear();
        DebugTracer.trace(1, this.getClass().getName(), "removeAllDataFromTable", "Exiting removeAllDataFromTable");
    }

   
    /**
     * A null resource adds nothing. The row is built from the resource after
     * TableCustomizeUtil.transAccessExtAttributes; the rest of this class reads column 0 back as
     * the StResource.
     */
    public void addRowData(DefaultTableModel model, StResource aList)
    {
        if (aList == null)
        {
            return;
        }
        model.addRow(getResourceTableVector(TableCustomizeUtil.transAccessExtAttributes(aList)).toArray());
    }

    /**
     * Sends every lower row through the move-all path, where only rows whose IDs are in
     * tmpMovedResIDList reach the upper table. The model fields are then re-read from the tables.
     */
    public void btDeleteAllActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "btDeleteAll_actionPerformed", "Entering btDeleteAll_actionPerformed");
        moveItems(selectedTable, resTable, true, true);
        selectedModel = (DefaultTableModel) selectedTable.getModel();
        resourceModel = (DefaultTableModel) resTable.getModel();
        DebugTracer.trace(1, this.getClass().getName(), "btDeleteAll_actionPerformed", "Exiting btDeleteAll_actionPerformed");
    }

    public void btDeleteOneActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "btDeleteOne_actionPerformed", "Entering btDeleteOne_actionPerformed");
        // Switches to the move-all path only when the lower table is empty and every upper row is
        // selected; otherwise the selected lower rows are moved.
        boolean removeAll = false;
        if (selectedTable.getRowCount() == 0
            && resTable.getSelectedRowCount() == resTable.getRowCount())
        {
            removeAll = true;
        }
        moveItems(selectedTable, resTable, removeAll, true);
        DebugTracer.trace(1, this.getClass().getName(), "btDeleteOne_actionPerformed", "Exiting btDeleteOne_actionPerformed");
    }

    public void btAddAllActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "btAddAll_actionPerformed", "Entering btAddAll_actionPerformed");
        // Cap check: with a maximum of 100, 95 already chosen and 20 available, the total of 115
        // exceeds 100. An error is shown and only 5 rows, the first 5 of the upper table, move
        // down.
        int totalRowCount = selectedTable.getRowCount() + resTable.getRowCount();
        if (totalRowCount > maxResCount)
        {
            String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                "MAX_RESOURCE_SELECTION_EXCEEDED"), maxResCount);
            CommonUtility.showErrorMsgDlg(strMsg, -1);
            // When the limit is reached, only as many resources as still allowed are moved.
            int iMovableResCount = maxResCount - selectedTable.getRowCount();
            moveItems(resTable, selectedTable, iMovableResCount);
            selectedModel = (DefaultTableModel) selectedTable.getModel();
            resourceModel = (DefaultTableModel) resTable.getModel();
            return;
        }

        // When the type's TDT names include IP-PTN, TRANSMIT or TRANSMISSION, the per-row limit
        // check in the move methods is switched on.
        if (resourceTypeInfo != null
            && (resourceTypeInfo.getTdtNameList().contains("IP-PTN")
                || resourceTypeInfo.getTdtNameList().contains("TRANSMIT")
                || resourceTypeInfo.getTdtNameList().contains("TRANSMISSION")))
        {
            isPTNTransmit = true;
        }
        else
        {
            isPTNTransmit = false;
        }
        // In single-select mode nothing moves once the lower table already holds one row.
        if (isMultiSelect == false)
        {
            //seletedtable row count should not be 1 for single select.
            int sltRowCount = selectedTable.getRowCount();
            if (sltRowCount == 1)
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                    resMgr.getResString("SelectOneResInfo"));
                return;
            }
        }
        moveItems(resTable, selectedTable, true, false);
        selectedModel = (DefaultTableModel) selectedTable.getModel();
        resourceModel = (DefaultTableModel) resTable.getModel();
        DebugTracer.trace(1, this.getClass().getName(), "btAddAll_actionPerformed", "Exiting btAddAll_actionPerformed");
    }

    public void btAddOneActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "btAddOne_actionPerformed", "Entering btAddOne_actionPerformed");
        // Counts lower rows plus selected upper rows. For example, 8 chosen plus 4 selected
        // against a maximum of 10 gives 12, so an error is shown and only 2 rows move, taken from
        // the top of the upper table rather than from the selection.
        int selectedResCount = selectedTable.getRowCount() + resTable.getSelectedRowCount();
        if (selectedResCount > maxResCount)
        {
            String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                "MAX_RESOURCE_SELECTION_EXCEEDED"), maxResCount);
            CommonUtility.showErrorMsgDlg(msg, -1);
            // When the limit is reached, only as many resources as still allowed are moved.
            int movableResCount = maxResCount - selectedTable.getRowCount();
            moveItems(resTable, selectedTable, movableResCount);
            selectedModel = (DefaultTableModel) selectedTable.getModel();
            resourceModel = (DefaultTableModel) resTable.getModel();
            return;
        }

        if (resourceTypeInfo != null
            && (resourceTypeInfo.getTdtNameList().contains("IP-PTN")
                || resourceTypeInfo.getTdtNameList().contains("TRANSMIT")
                || resourceTypeInfo.getTdtNameList().contains("TRANSMISSION")))
        {
            isPTNTransmit = true;
        }
        else
        {
            isPTNTransmit = false;
        }
        if (isMultiSelect == false)
        {
            //seletedtable row count should not be 1 for single select.
            int sltRowCount = selectedTable.getRowCount();
            if (sltRowCount == 1)
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                    resMgr.getResString("SelectOneResInfo"));
                return;
            }
        }
        // The move-all path needs selectedResCount to be 0. Because that count already includes
        // the selection, both the selection count and the upper row count must then be zero.
        boolean addAll = false;
        if (selectedResCount == 0
            && resTable.getSelectedRowCount() == resTable.getRowCount())
        {
            addAll = true;
        }
        moveItems(resTable, selectedTable, addAll, false);
        DebugTracer.trace(1, this.getClass().getName(), "btAddOne_actionPerformed", "Exiting btAddOne_actionPerformed");
    }

    /**
     * Opens the creation dialog with the user ID and this panel; the created links come back
     * through addThirdPartLinkResourceSelectedPanel.
     */
    public void btCreateActionPerformed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "btCreate_actionPerformed", "Entering btCreate_actionPerformed");
        LinkCreateDialog dialog = new LinkCreateDialog(useID, this);
        dialog.setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "btCreate_actionPerformed", "Exiting btCreate_actionPerformed");
    }

    /**
     * Adds the links created in the dialog to the selected table.
     *
     * @param dialog
     * @return 0 if a created link is already selected, otherwise 1
     */
    public int addThirdPartLinkResourceSelectedPanel(LinkCreateDialog dialog)
    {
        DebugTracer.trace(1, this.getClass().getName(), "addThirdPartLinkResourceSelectedPanel", "Entering addThirdPartLinkResourceSelectedPanel");
        Collection<StResource> createdResource = dialog.getCreatedLinkResource();

        // Collects the current lower-table resources; contains then relies on StResource equals
        // and hashCode.
        HashSet<Object> existedResourceSet = new HashSet<Object>();
        int len = selectedModel.getRowCount();
        
        for (int i = 0; i < len; i++)
        {
            Object obj = selectedModel.getValueAt(i, 0);
            existedResourceSet.add(obj);
        }

        Iterator<StResource> it = createdResource.iterator();
        
        while (it.hasNext())
        {
            StResource newResource = it.next();
            
            // Stops at the first created link already present and returns 0; links before it in
            // the collection have already been added.
            if (existedResourceSet.contains(newResource))
            {
                return 0;
            }
            // At the cap it shows the error and returns 1, leaving the remaining created links
            // out.
            if (selectedModel.getRowCount() == maxResCount)
            {
                String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                    "MAX_RESOURCE_SELECTION_EXCEEDED"), maxResCount);
                CommonUtility.showErrorMsgDlg(msg, -1);
                return 1;
            }
            addRowData(selectedModel, newResource);
            setDefaultSelectedRow();
            updateButtonPnlStatus();
        }
        DebugTracer.trace(1, this.getClass().getName(), "btCreate_actionPerformed", "Exiting btCreate_actionPerformed");
        return 1;
    }

    /**
     * To Move Items from one table to another table
     *
     * @param fromTable JTable
     * @param toTable JTable
     * @param isAddAll boolean
     * @param isDelete boolean
     *
     * @return void
     */
    public void moveItems(JTable fromTable, JTable toTable, boolean isAddAll, boolean isDelete)
    {
        DebugTracer.trace(1, this.getClass().getName(), "addSelectedItems", "Entering addSelectedItems");
        // Add-all and remove-all go through moveAllRow and then refresh selection, buttons and
        // focus.
        if (isAddAll)
        {
            moveAllRow(fromTable, toTable, isAddAll, isDelete);
            setDefaultSelectedRow();
            updateButtonPnlStatus();
            setFocusAfterResourceSelection(fromTable);
            return;
        }
        int[] select = fromTable.getSelectedRows();

        if (fromTable.getSelectedRowCount() > 0)
        {
            DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
            DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();
            Vector oTotalData = fromModel.getDataVector();
            Vector oAddVec = new Vector();
            List oRow = null;
            int selectedresCount = toModel.getRowCount();
            List<Integer> selIndex = new ArrayList<Integer>();
            boolean flag = false;
            // Handles each selected row in order. When adding with the PTN check on, it stops at
            // the limit and raises the flag. Otherwise the row is marked for removal from the
            // source and copied to the target, except a removal whose ID is not in
            // tmpMovedResIDList, which leaves the lower table without returning to the upper one.
            // The ID is added to the set on add and removed on removal.
            for (int j = 0; j < select.length; j++)
            {
                oRow = (Vector) (oTotalData.get(select[j]));
                // Added to show error message if added
                // resources is max for ptn during add all.
                if (!isDelete && isPTNTransmit && isMaxLimitReached(selectedresCount))
                {
                    flag = true;
                    break;
                }
                selIndex.add(Integer.valueOf(select[j]));
                selectedresCount++;
                
                StResource resourceTobeMoved = (StResource) oRow.get(0);

                boolean isAddreq = true;
                if (isDelete)
                {
                    isAddreq = checkForAdd(resourceTobeMoved.getResID());
                }
               
                if (isAddreq == true)
                {
                    oAddVec.add(oRow);
                    if (isDelete == false)
                    {
                    	tmpMovedResIDList.add(resourceTobeMoved.getResID());
                    }
                    else
                    {
                    	tmpMovedResIDList.remove(resourceTobeMoved.getResID());
                    }
                }
            }
            if (oAddVec.size() != 0)
            {
                addRows(toModel, oAddVec);
            }
            // Rows to delete are captured as vectors before any removal, because each removal
            // shifts the indices.
            Vector[] all = new Vector[selIndex.size()];
            for (int i = 0; i < selIndex.size(); i++)
            {
                all[i] = (Vector) oTotalData.get(selIndex.get(i).intValue());
            }
            // showMsg receives the flag raised by the limit check.
            showMsg(toModel, flag);
            // Each captured row is removed from the source by vector equality, not by its old
            // index.
            for (int i = 0; i < all.length; i++)
            {
                for (int k = 0; k < fromModel.getDataVector().size(); k++)
                {
                    if (all[i].equals(fromModel.getDataVector().get(k)))
                    {
                        fromModel.removeRow(k);
                    }
                }
            }
            // Both models fire a full change, so the count labels and both views refresh.
            toModel.fireTableDataChanged();
            toTable.updateUI();
            toTable.repaint();
            fromModel.fireTableDataChanged();
            fromTable.updateUI();
            fromTable.repaint();
        }
        setDefaultSelectedRow();
        updateButtonPnlStatus();
        setFocusAfterResourceSelection(fromTable);
        DebugTracer.trace(1, this.getClass().getName(), "addSelectedItems", "Exiting addSelectedItems");
    }

    /**
     * To Move Items from one table to another table if the selected res count
     * exceeding according to max res.
     *
     * @param fromTable JTable
     * @param toTable JTable
     * @param movableResCount int
     *
     * @return void
     */
    public void moveItems(JTable fromTable, JTable toTable, int movableResCount)
    {
        DebugTracer.trace(1, this.getClass().getName(), "addSelectedItems", "Entering addSelectedItems");
        // Moves the first movableResCount rows of the source, ignoring the selection. It walks
        // from the last of them down to index 0, so removal does not shift rows still to move, and
        // they land in the target in reverse order. With 3 movable, rows 2, 1 and 0 are appended
        // in that order. A count of zero or less moves nothing.
        if (movableResCount > 0)
        {
            DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
            DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();
            Vector oTotalData = fromModel.getDataVector();
            Vector oAddVec = new Vector();
            List oRow = null;
            for (int j = movableResCount - 1; j >= 0; j--)
            {
                oRow = (Vector) (oTotalData.get(j));
                
                StResource resourceTobeMoved = (StResource) oRow.get(0);

                oAddVec.add(oRow);
                tmpMovedResIDList.add(resourceTobeMoved.getResID());
                fromModel.removeRow(j);
            }
            addRows(toModel, oAddVec);
        }

        setDefaultSelectedRow();
        updateButtonPnlStatus();
        setFocusAfterResourceSelection(fromTable);
        DebugTracer.trace(1, this.getClass().getName(), "addSelectedItems", "Exiting addSelectedItems");
    }
    
    /**
     * True only when the ID is in tmpMovedResIDList, meaning the row may return to the upper
     * table.
     */
    private boolean checkForAdd(String oResourceTobeMovedID)
    {
        boolean isAddreq = false;
        
        if (tmpMovedResIDList.contains(oResourceTobeMovedID))
        {
            isAddreq = true;
        }
        return isAddreq;
    }

    /**
     * addRows
     *
     * @param toModel DefaultTableModel
     * @param oAddVec Vector
     */
    private void addRows(DefaultTableModel toModel, Vector oAddVec)
    {
        // Appends each row vector in order; each addRow fires its own insert event.
        for (int i = 0; i < oAddVec.size(); i++)
        {
            toModel.addRow((Vector) oAddVec.get(i));
        }
    }

    /**
     * update Button available or not.
     *
     */
    public void updateButtonPnlStatus()
    {
        DebugTracer.trace(1, this.getClass().getName(), "updateButtonPnlStatus", "Entering updateButtonPnlStatus");
        //The selected row num in selected table.
        int selectedCount = this.selectedTable.getSelectedRowCount();

        //The selected row num in resource table.
        int resRowCount = this.resTable.getSelectedRowCount();
        
        // Multi-select: both add buttons follow whether any upper row is selected, and both remove
        // buttons whether any lower row is selected. Single-select: with exactly one lower row
        // selected, add-one is off and removing is on; any other count reverses that, and add-all
        // is left unchanged.
        if (isMultiSelect)
        {
            if (resRowCount == 0)
            {
                addOneButton.setEnabled(false);
                addAllButton.setEnabled(false);
            }
            else
            {
                addOneButton.setEnabled(true);
                addAllButton.setEnabled(true);
            }

            if (selectedCount == 0)
            {
                deleteOneButton.setEnabled(false);
                deleteAllButton.setEnabled(false);
            }
            else
            {
                deleteOneButton.setEnabled(true);
                deleteAllButton.setEnabled(true);
            }
        }
        //single select mode
        else
        {
            if (selectedCount == 1)
            {
                addOneButton.setEnabled(false);
                deleteOneButton.setEnabled(true);
                deleteAllButton.setEnabled(true);
            }
            else
            {
                addOneButton.setEnabled(true);
                deleteOneButton.setEnabled(false);
                deleteAllButton.setEnabled(false);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "updateButtonPnlStatus", "Exiting updateButtonPnlStatus");
    }

    public void moveOneRow(JTable fromTable, JTable toTable, int rowNumber)
    {
    	DebugTracer.trace(1, this.getClass().getName(), "moveOneRow", "Entering moveOneRow");
        ArrayList<Object> rowData = new ArrayList<Object>(0);
        DefaultTableModel fromModel = (DefaultTableModel) fromTable.getModel();
        DefaultTableModel toModel = (DefaultTableModel) toTable.getModel();

        // Copies the first columns.size() model cells, records the ID as moved, appends the copy
        // and removes the source row, then fires full changes on both models.
        for (int i = 0; i < this.columns.size(); i++)
        {
            rowData.add(fromModel.getValueAt(rowNumber, i));
        }

        StResource resourceTobeMoved = (StResource) rowData.get(0);
        tmpMovedResIDList.add(resourceTobeMoved.getResID());
        
        toModel.addRow(rowData.toArray());
        fromModel.removeRow(rowNumber);
        toModel.fireTableDataChanged();
        toTable.updateUI();
        fromModel.fireTableDataChanged();
        fromTable.updateUI();
        DebugTracer.trace(1, this.getClass().getName(), "moveOneRow", "Exiting moveOneRow");
    }

    public void moveAllRow(JTable oFromTable, JTable oToTable, boolean isSelctedTable, boolean isDelete)
    {
    	DebugTracer.trace(1, this.getClass().getName(), "moveAllRow", "Entering moveAllRow");
        DefaultTableModel oFromModel = (DefaultTableModel) oFromTable.getModel();
        List oVec = new Vector();
        // Iterates over a clone of the source data, so later removals from the source do not
        // disturb the loop; an empty source gives an empty list.
        if (oFromModel.getRowCount() != 0)
        {
            oVec = (Vector) (oFromModel.getDataVector().clone());
        }

        DefaultTableModel model = (DefaultTableModel) oToTable.getModel();
        List oRow = null;
        int selectedresCount = model.getRowCount();
        List<Integer> selIndex = new ArrayList<Integer>();
        boolean flag = false;
        StResource oResourceTobeMoved = null;
        // Same per-row rule as moveItems: when adding with the PTN check on, stop at the limit;
        // otherwise record the index and let checkForResIdList copy the row if allowed.
        for (int i = 0; i < oVec.size(); i++)
        {

            oRow = (Vector) oVec.get(i);
            // Added here to handle moving data for PTN if max count is reached.
            if (!isDelete && isPTNTransmit && isMaxLimitReached(selectedresCount))
            {
                flag = true;
                break;
            }
            selIndex.add(Integer.valueOf(i));
            oResourceTobeMoved = (StResource) oRow.get(0);
            
            // Starts as true, so additions always copy; checkForResIdList replaces it for
            // removals.
            boolean isAddreq = true;
            checkForResIdList(isDelete, model, oResourceTobeMoved, oRow, isAddreq);
            selectedresCount++;
        }
        // The captured rows are then removed from the source by equality, and both tables are
        // refreshed.
        List[] all = getVectors(oVec, selIndex);
        showMsg(oFromModel, flag);
        setListRow(oFromModel, all);
        updateTableData(oFromTable, oToTable, oFromModel, model);
    }

   
    /**
     * Adds the row to the target model when allowed and keeps tmpMovedResIDList in step: additions
     * always pass, and removals pass only for IDs in the set. The row must be a Vector, as
     * DefaultTableModel rows are.
     */
    private void checkForResIdList(boolean isDelete, DefaultTableModel model, StResource oResourceTobeMoved, List oRow, boolean isAddreqFlag)
    {
        boolean isAddreq = isAddreqFlag;
        if (isDelete)
        {
            isAddreq = checkForAdd(oResourceTobeMoved.getResID());
        }
        
        if (isAddreq == true && oRow instanceof Vector)
        {
            model.addRow((Vector) oRow);
            if (isDelete == false)
            {
            	tmpMovedResIDList.add(oResourceTobeMoved.getResID());
            }
            else
            {
            	tmpMovedResIDList.remove(oResourceTobeMoved.getResID());
            }
        }
    }

    /**
     * getVectors
     *
     * @param oVec List
     * @param selIndex List<Integer>
     *
     * @return Vector[]
     */
    private List[] getVectors(List oVec, List<Integer> selIndex)
    {
        // Picks the rows at the recorded indices from the cloned list; the array's runtime type is
        // Vector[].
        List[] all = new Vector[selIndex.size()];
        for (int i = 0; i < selIndex.size(); i++)
        {
            all[i] = (List) oVec.get(selIndex.get(i).intValue());
        }
        return all;
    }

    /**
     * setListRow
     *
     * @param oFromModel DefaultTableModel
     * @param all Vector[]
     */
    private void setListRow(DefaultTableModel oFromModel, List[] all)
    {
        // Removes source rows equal in content to each captured row.
        for (List vector : all)
        {
            for (int k = 0; k < oFromModel.getDataVector().size(); k++)
            {
                if (vector.equals(oFromModel.getDataVector().get(k)))
                {
                    oFromModel.removeRow(k);
                }
            }
        }
    }

    /**
     * updateTableData
     *
     * @param oFromTable JTable
     * @param oToTable JTable
     * @param oFromModel DefaultTableModel
     * @param model DefaultTableModel
     */
    private void updateTableData(JTable oFromTable, JTable oToTable, DefaultTableModel oFromModel,
            DefaultTableModel model)
    {
        // Fires a full change on both models and repaints both tables; it also traces the end of
        // moveAllRow.
        model.fireTableDataChanged();
        oToTable.updateUI();
        oToTable.repaint();
        oFromModel.fireTableDataChanged();
        oFromTable.updateUI();
        oFromTable.repaint();
        DebugTracer.trace(1, this.getClass().getName(), "moveAllRow", "Exiting moveAllRow");
    }

    /**
     * Returns this panel without building anything; all setup happens in initServicePlugin.
     */
    public JPanel initInventoryPlugin(int aUseId, int pmsResType, ArrayList<StResType> aResMainSubType,
                                      boolean aIsMultiSelect,
                                      ArrayList<StResource> aSelectedResList,
                                      ArrayList<StDevTypeAndVer> aStNETypeAndVer)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initInvertoryPlugin", "Entering initInvertoryPlugin");

        DebugTracer.trace(1, this.getClass().getName(), "initInvertoryPlugin", "Exiting initInvertoryPlugin");
        return this;
    }

    /**
     * This method finds the list of links of the VPNs selected from the other screen
     *
     * @param pmsResType - resource type of the requested links
     * @param aNameValueList - filter conditions
     *
     * @return linkList
     */
    private List<StResource> getVPNLinks(int pmsResType, PluginNameAndValueList aNameValueList) throws PerfException
    {
        // Any PerfException from here on propagates to initResInfo, which shows a failure dialog
        // and returns false.
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // The request carries the resources handed over from another screen, the requested type,
        // the user ID and the filter conditions. The link-to-VPN map is read from pluginUtil after
        // the query, and filterLinks narrows the result for this panel's own type.
        AsnGetVpnMemberInfoReq asnGetVpnMemberInfoReq = new AsnGetVpnMemberInfoReq();

        asnGetVpnMemberInfoReq.setLsResourceInfo(MonitorCfgAsnUtil.populateVPNdetails(selectedResListFromJump));
        asnGetVpnMemberInfoReq.setResTypeId(BigInteger.valueOf(pmsResType));
        asnGetVpnMemberInfoReq.setUserID(BigInteger.valueOf(useID));
        asnGetVpnMemberInfoReq.setFilterList(getNameValueAsn(aNameValueList));
        List<StResource> linkInfoListForVPN = pluginUtil.getVPNMemberInfo(asnGetVpnMemberInfoReq);

        linkIdVPNId = pluginUtil.getLinkIdVPNId();
        List<StResource> oFilteredLinkResourceLst = filterLinks(linkInfoListForVPN, pmsResTypeId, aNameValueList);
        return oFilteredLinkResourceLst;
    }

    // This method initializes links plugin from service module
    @SuppressWarnings("boxing")
    public JPanel initServicePlugin(int aUseId, int pmsResType, ArrayList<StResType> aResMainSubType,
                                    boolean aIsMultiSelect,
                                    ArrayList<StResource> aSelectedResList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "initServicePlugin", "Entering initServicePlugin");

        // The user ID comes from CommonUtility, not from aUseId.
        this.useID = CommonUtility.getUserId();
        this.pmsResTypeId = pmsResType;
        
        try
        {
            // A failure to load type info is only traced, leaving resourceTypeInfo as it was.
            resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(pmsResTypeId);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        
        // Null sub-types skip all GUI setup and return null.
        if (aResMainSubType != null)
        {
            resMainSubType = aResMainSubType;
            isMultiSelect = aIsMultiSelect;
            try
            {
                // Column info must be loaded before initialize, which builds both tables from
                // columns; on failure an error dialog is shown and null is returned.
                initColumnInfo();
            }
            catch (PluginException e)
            {
                DebugTracer.trace(e);
                PluginCommonUtil.showErrorMsgDlg(this,
                    PerfResourceMgr.getInstance().getResString("ServerNotReachable"), e
                    .getErrorCode());
                return null;
            }
            initialize();

            // With handed-over resources, loading runs on a pool thread while a progress dialog is
            // shown; otherwise the filter dialog opens so the user can query.
            if (aSelectedResList != null && aSelectedResList.size() != 0)
            {
                this.selectedResListFromJump = aSelectedResList;
                SwingUtilities.invokeLater(new Runnable()
                {
                    
                    public void run()
                    {
                        progressDialog = new
                            LinkPluginProgressDlg(PerfResourceMgr.getInstance().
                                                  getResString("GET_RES_INFO_FROM_SERVER"));
                        Runnable runnable = new Runnable()
                        {
                            
                            public void run()
                            {
                                try
                                {
                                    // A normal load with no filter; a false result is only traced.
                                    boolean isSuccess = initResInfo(null, false);
                                    if (!isSuccess)
                                    {
                                        DebugTracer.trace(1, this.getClass().getName(), "initServicePlugin", "Not Success initServicePlugin ");
                                    }
                                }
                                catch (Exception exception)
                                {
                                    // An exception hides the dialog and reports failure on the
                                    // event thread. The finally block then queues disposal, which
                                    // runs afterwards because both runnables are posted in order.
                                    DebugTracer.trace("Close progress");
                                    SwingUtilities.invokeLater(new Runnable()
                                    {                            
                                        public void run()
                                        {
                                            progressDialog.setVisible(false);
                                            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().
                                                getResString("OPERATION_FAILED"),
                                                -1);
                                        }
                                    });
                                    DebugTracer.trace(" An exception occurred while getting resource information \n " + exception);
                                    DebugTracer.trace(exception);
                                }
                                finally
                                {
                                    DebugTracer.trace(" Inside Finally block ");
                                    SwingUtilities.invokeLater(new Runnable()
                                    {                            
                                        public void run()
                                        {
                                            DebugTracer.trace(" dispose progress dialog ");
                                            progressDialog.setVisible(false);
                                            progressDialog.dispose();
                                            progressDialog = null;
                                        }
                                    });
                                }
                            }
                        };
                        ThreadPool oThreadpool = ThreadPool.getInstance();
                        oThreadpool.execute(runnable);                       
                        // The dialog is shown only when the global flag allows it. The flag is
                        // cleared before showing and set back to true afterwards.
                        if (PMSUtil.isShowPrgDialog())
                        {
                            PMSUtil.setShowPrgDialog(false);
                            if (progressDialog == null)
                            {
                                DebugTracer.trace(1, this.getClass().getName(), "initServicePlugin",
                                    "progressDialog is NULL");
                            }
                            else
                            {
                                progressDialog.setVisible(true);
                            }
                        }
                        PMSUtil.setShowPrgDialog(true);
                    }
                });
            }
            else
            {
                //open filter panel if resource is not selected from grid.
                SwingUtilities.invokeLater(new Runnable()
                {
                    
                    public void run()
                    {
                        // Opened later on the event thread, after this method has returned the
                        // panel.
                        queryPnl.openFilterDlg();
                    }
                });
            }
        }
        else
        {
            // The same null-sub-types case, traced before returning null.
            DebugTracer.trace(1, this.getClass().getName(), "initInvertoryPlugin", "The resource type information is null");
            return null;
        }
        DebugTracer.trace(1, this.getClass().getName(), "initServicePlugin", "Exiting initServicePlugin");
        return this;
    }

    public void initMaxResSelection(int maxResSelection)
    {
        // Sets the cap checked by the add handlers and addThirdPartLinkResourceSelectedPanel and
        // shown in the lower count label.
        this.maxResCount = maxResSelection;
    }

    /**
     * get selected Resource.
     *
     * @return : StResourceAndNE
     */
    public StResourceAndNE getSelectedResourceList()
    {
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedResourceList", "Entering getSelectedResourceList");
        int selectedCount = selectedTable.getRowCount();
        // Returns null rather than an empty result when nothing is chosen, skipping the warning
        // when isPECEResourceSelection is true. Otherwise the shared selectedResOrNE is filled
        // with the column-0 resources in row order and marked as not global.
        selectedResOrNE.setGlobal(false);
        // returns null when selected res is 0, so need handle null when return.
        if (selectedCount == 0)
        {
            if (!isPECEResourceSelection())
            {
                PluginCommonUtil.showWarningMsgDlg(this, resMgr.getResString("selectNothing"));
            }
            DebugTracer.trace(1, this.getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
            return null;
        }
        ArrayList<StResource> selectedContentList = new ArrayList<StResource>(0);
        DefaultTableModel selectedTableModel = (DefaultTableModel) selectedTable.getModel();

        for (int i = 0; i < selectedCount; i++)
        {
            StResource resInfo = (StResource) selectedTableModel.getValueAt(i, 0);
            selectedContentList.add(resInfo);
        }
        selectedResOrNE.setResList(selectedContentList);
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
        return selectedResOrNE;
    }

    /**
     * not used
     *
     * @param aIsGlobal
     */
    public void changeResDisplayType(boolean aIsGlobal)
    {
    }

    /**
     * release
     *
     */
    public void release()
    {
        // Detaches the shared listener from both models and drops it; after this, the count labels
        // stop updating.
        if (resourceModel != null)
        {
            resourceModel.removeTableModelListener(selectedTableModelListener);
        }
        if (selectedModel != null)
        {
            selectedModel.removeTableModelListener(selectedTableModelListener);
        }
        selectedTableModelListener = null;
    }

    /**
     * getPreResourceGenPanel
     *
     * @return null
     */
    public JPanel getPreResourceGenPanel()
    {
        // Always null; isResPreSelectionSupported reports false to match.
        return null;
    }
    /**
     * isResPreSelectionSupported
     *
     * @return boolean
     */
    public boolean isResPreSelectionSupported()
    {
        return false;
    }

    /**
     * moves the resources selected from the other screen after resources data is filled
     *
     */
    private void removeListener()
    {
        try
        {
            // Moves the handed-over resources from the upper table into the lower one, but only
            // for a normal load, not a filter. Any exception is traced and the panel's own cursor
            // is reset.
            if (selectedResListFromJump.size() > 0 && !isFilter)
            {
                addDataForTable(selectedTable, resTable, selectedResListFromJump);
            }
            
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
           
            // Refreshes the upper table after rows may have left it.
            resTable.updateUI();
        }
        catch (Exception e)
        {
            DebugTracer.trace(e);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public HashMap<String, String> getLinkVPNMap()
    {
        // The map filled by getVPNLinks; it is empty before any isPECEResourceSelection load.
        return linkIdVPNId;
    }

    /**
     * setFocusAfterResourceSelection
     *
     * @param fromTable JTable
     */
    private void setFocusAfterResourceSelection(JTable fromTable)
    {
        // Acts only when the source table has been emptied: focus goes to add-one, then moves to
        // remove-one when that is enabled, so a button keeps focus.
        int rowCount = fromTable.getModel().getRowCount();
        if (rowCount == 0)
        {
            addOneButton.requestFocus();

            if (deleteOneButton.isEnabled())
            {
                deleteOneButton.requestFocus();
            }
        }
    }

    public List<StResType> getResMainSubType()
    {
        return resMainSubType;
    }

    public void setResMainSubType(List<StResType> resMainSubType)
    {
        this.resMainSubType = resMainSubType;
    }

    /**
     * @return the resContentList
     */
    public List<StResource> getResContentList()
    {
        return resContentList;
    }

    /**
     * @param resContentList the resContentList to set
     */
    public void setResContentList(List<StResource> resContentList)
    {
        this.resContentList = resContentList;
    }

    /**
     * @return the useID
     */
    public int getUseID()
    {
        return useID;
    }

    /**
     * @param useID the useID to set
     */
    public void setUseID(int useID)
    {
        this.useID = useID;
    }
    
    /**
     * Default serialization. The transient listener is not written and is null after readObject,
     * so the count labels of a deserialized panel no longer update.
     */
    private void writeObject(ObjectOutputStream out)throws IOException{
        out.defaultWriteObject();	    
	}
	 
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException{
		in.defaultReadObject();
	}
}
