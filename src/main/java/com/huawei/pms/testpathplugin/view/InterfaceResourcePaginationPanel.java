/*
 * Pages through the resources of a selected list of NEs, loading one page at a time in a
 * background SwingWorker while a progress dialog shows how far the load has got.
 * getResourceByDeviceList starts a new query at page 1, and the back and forward buttons each
 * build a fresh worker for one page's NE list. The worker queries NEs in groups of five, waits for
 * the receiver's final notification, and adds matching resources to m_oTotalResourceList until it
 * holds 5000. It then hands that list to the owning selection panel, updates the buttons and
 * labels, and recolours the device-tree icons. m_oNEPageMap records which NE IDs landed on each
 * page, and forward navigation and button state are both derived from it.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.defaultplugin.controller.DefaultPluginController;
import com.huawei.pms.defaultplugin.view.GetResourceProgrssData;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.u2000.component.progressbar.ProgreesBarFactory;
import com.huawei.u2000.component.progressbar.iface.IProcessor;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.huawei.u2000.component.tree.AbstractObjectTree;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.tree.TreeNode;

/**
 * InterfaceResourcePaginationPanel displays the navigation of
 * Interface Resource from one page to other page.
 */
public class InterfaceResourcePaginationPanel extends JPanel
{
    private static final long serialVersionUID = 5485781326241581958L;
    
    /**
     * oTreeIconMap
     */
    Map<TreeNode, Map<String, Object>> oTreeIconMap = null;
    
    /**
     * m_oDisplayedNes
     */
    private JLabel m_oDisplayedNes = new JLabel();

    /**
     * iTotalNavigation
     */
    private int iTotalNavigation = 1;
    
    /**
     * m_oResContentListFromServer
     */
    private ArrayList<StResource> m_oResContentListFromServer = new ArrayList<StResource>(1);

    
    /**
     * m_oTotalResourceList
     */
    private List<StResource> m_oTotalResourceList = new ArrayList<StResource>();
    
    /**
     * m_oNEPageMap
     */
    private Map<Integer, List<Integer>> m_oNEPageMap = Collections.synchronizedMap(new HashMap<Integer, List<Integer>>(0));    
    
    /**
     * bckOneButton
     */
    private JButton bckOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/previous.gif"));
    
    /**
     * fowardOneButton
     */
    private JButton fowardOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/next.gif"));
    
    /**
     * resMgr
     */
    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
    
    /**
     * Owning selection panel, set once in the constructor. It supplies the user, resource type,
     * filter combo, device tree and submap list, and it receives the finished table data and jump
     * selections.
     */
    private InterfaceResourceSelectionPanel mainResPanel = null;
    
    private PluginResourceMgr resourceMgr = null;
    
    /**
     * Receiver for the query in flight. A new one is created for each group query and again for
     * the extra resource-type query. waitOn polls it, and it is detached and nulled when a page
     * finishes or the worker fails.
     */
    private PluginResourceInfoRecv pluginResourceInfoRecv = null;
    
    /**
     * One-based index of the page being shown or loaded, and the key into m_oNEPageMap. It stays 0
     * until the first query and is reset to 1 by initProgressDilg.
     */
    private int currentPage = 0;
    
    /**
     * Full NE list of the latest getResourceByDeviceList call. Forward navigation takes unshown
     * NEs from it, and the label shows its size as the selected total.
     */
    private List<Integer> selectedNEIDLst = null;
    
    /**
     * Worker for the current page. A SwingWorker runs only once, so every query or navigation
     * replaces it before showProgressDialog executes it.
     */
    private GetResourceDataGenerator processor = null;
    
    /**
     * Filter of the last getResourceByDeviceList call; back and forward navigation reuse it for
     * every page.
     */
    private PluginNameAndValueList filterList = null;
    
    /**
     * Set when any group query of the page fails. The error dialog appears only if the whole page
     * ended with no resources, and the flag is cleared after every page either way.
     */
    private boolean bShowError = false;
    
    /**
     * Distinct error codes gathered from failed group queries. They are cleared only after the
     * error dialog is shown, so when a page does get resources its codes stay and appear in a
     * later dialog.
     */
    private List<BigInteger> m_oErrorList = new ArrayList<BigInteger>();
    
    /**
     * Created in jbInit; updateCount rewrites its text with the current row count.
     */
    private JLabel m_oResourceCountLabel;
    
    /**
     * Dialog for the page being loaded. The worker sets its progress and detail lines, then closes
     * it and nulls it; any code that dereferences it assumes showProgressDialog has already
     * assigned it.
     */
    private IProgressBarDlg progressDlg = null;
    /**
     * Owner frame passed to the progress dialog factory.
     */
    private JFrame progessFrame = new JFrame();
    /** 已在当前页中的设备再次查询时的进度计数
     *  每完成一个设备增1
     */
    private int iDevPrgCount = 1;
    
    /** 
     * iUIPanelTypeForTwamp
     */
    private int iUIPanelTypeForTwamp = 0;

    /**
     * Initialize the class members for Interface Resource panel display.
     * 
     * resourceSelectionPanel owning InterfaceResourceSelectionPanel,
     * iUIPanelTypeForTwamp TWAMP panel type id
     */
    public InterfaceResourcePaginationPanel(InterfaceResourceSelectionPanel resourceSelectionPanel,
            ResourceTypeInfo resourceTypeInfo, int iUIPanelTypeForTwamp)
    {
        // Order matters: the panel type must be stored before any worker runs, because
        // getResourcesAndPopulate picks its command code from it. Listeners and layout come next,
        // then setComponentCodes writes the initial zero label into the component that jbInit
        // placed.
        this.iUIPanelTypeForTwamp = iUIPanelTypeForTwamp;
        mainResPanel = resourceSelectionPanel;
        resourceMgr = PluginResourceMgr.getInstance();
        addEvent();
        jbInit();
        setComponentCodes();
    }
    
    /**
     * Starts a brand-new query for the whole NE list. It builds the worker, forgets all earlier
     * pages and resources, resets to page 1 with a single known page, and only then shows the
     * dialog, which also executes the worker, so the worker sees the reset state.
     */
    private void initProgressDilg(List<Integer> selectedNEIDList, PluginNameAndValueList aFilterList) 
    {
        progressDlg = null;
        DebugTracer.trace("Total Seleceted Resources :-" + selectedNEIDList);
        
        // 创建工作线程
        processor = new GetResourceDataGenerator(selectedNEIDList, aFilterList);
        
        // Emptying m_oNEPageMap means page 1 is rebuilt from scratch, and the forward logic's
        // count of shown NEs starts again at zero.
        clearObject();
        
        currentPage = 1;
        // iTotalNavigation counts the pages created so far. validateNavigationButtonStatus enables
        // forward while currentPage is below it.
        iTotalNavigation = 1;
        
        showProgressDialog();
    }
    
    /**
     * Adds and initializes the panel components.
     */
    private void jbInit()
    {
        // All three components share grid cell (7, 0). The NE label is anchored north-west, the
        // count label north-east and the button panel centred, so alignment alone keeps them apart
        // inside the one cell.
        GridBagLayout oGridBagPageLayout = new GridBagLayout();
        setLayout(oGridBagPageLayout);
        
        JPanel oButtonPanel = new JPanel();
        
        // Back One Button add to panel for back to previous page
        bckOneButton.setPreferredSize(new Dimension(40, 20));
        oButtonPanel.add(bckOneButton);
        
        // Foward One Button add to panel for foward to next page
        fowardOneButton.setPreferredSize(new Dimension(40, 20));
        oButtonPanel.add(fowardOneButton);
        
        m_oResourceCountLabel = new JLabel(resMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")
                + "0");
        add(m_oDisplayedNes, new GridBagConstraints(7, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 10));
        add(m_oResourceCountLabel, new GridBagConstraints(7, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 10));
        // The button panel fills the cell, and its negative internal padding trims its height; the
        // two labels get extra weight and padding instead.
        add(oButtonPanel, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,2,2,2), 0, -5));
    }
    
    /**
     * Sets the component codes for handling internationalisation.
     */
    private void setComponentCodes()
    {
       // Component names come from resource strings so each control can be found by a localised
       // key; the selected-NE label starts at zero.
       bckOneButton.setName(resMgr.getResString("PMS_PERF_RESOURCE_PAGINATION_PANEL_backOneButton"));
       
       // Integer.valueOf(0) is unboxed straight back to the int 0.
       int iValue = Integer.valueOf(0);
       
       setLabelText(iValue, iValue);
       
       fowardOneButton.setName(resMgr.getResString("PMS_PERF_RESOURCE_PAGINATION_PANEL_fowardOneButton"));
       
       setName(resMgr.getResString("PMS_PERF_RESOURCE_PAGINATION_PANEL"));
    }
    
    /**
     * Sets the label message with the total NE selection.
     * 
     * iSelectedNEs Contains the total NEs selected for filtering
     */
    private void setLabelText(int iListedNEs, int iSelectedNEs)
    {
        // The text is the resource prefix, a colon resource and the selected count, so for 12
        // selected NEs it ends in 12. Only iSelectedNEs appears in the output.
        StringBuffer strBuffer = new StringBuffer(10);
        
        strBuffer.append(resMgr.getResString("LABLE_DATA_TOTAL_SELECTED_NES"));
        strBuffer.append(resMgr.getResString("Colon"));
        strBuffer.append(iSelectedNEs);
        
        m_oDisplayedNes.setText(strBuffer.toString());
    }
    
    /**
     * Action for navigating back to the previous page.
     */
    private void onBackOneButtonActionPerformed()
    {
        // Clearing first matters because the worker appends to this list; without it the previous
        // page's rows would stay in front of the earlier page's rows.
        m_oTotalResourceList.clear();

        String strMessage = "The CurentSelectPageIndex is " + currentPage + " ,"
                + "and the PreviousPageIndex is " + (currentPage - 1);
        
        DebugTracer.trace(1, this.getClass().getName(),
                "onBackOneButtonActionPerformed()", strMessage);
        
        // Back is disabled on page 1 by validateNavigationButtonStatus, so a button click cannot
        // push currentPage below 1.
        currentPage--;
        
        mainResPanel.hideBalloonToolTip();
        // An earlier page always has its NE list recorded, so it is queried again exactly as
        // before. fillResourceForTable then finds the NEs already recorded and takes its revisit
        // progress branch.
        processor = new GetResourceDataGenerator(m_oNEPageMap.get(currentPage), filterList);
        progressDlg = null;
        showProgressDialog();
    }
  
   /**
    * Action for navigating forward to the next page.
    */
   private void onFowardButtonActionPerformed()
   {
       // Clearing first matters for the same reason as going back: the worker only appends.
       m_oTotalResourceList.clear();
       
       String strMessage = "The nextPage Index is " + currentPage + " ,and"
               + " the PageCountNumber is " + (currentPage + 1);
       
       DebugTracer.trace(1, this.getClass().getName(),
               "onFowardButtonActionPerformed()", strMessage);
       
       currentPage ++;
       
       // A page reached before has its NE list in the map; a page never reached yet has none.
       List<Integer> neListForward = m_oNEPageMap.get(currentPage);
       mainResPanel.hideBalloonToolTip();
       
       // 新页面：取尚未显示过的网元
       if (null == neListForward || neListForward.isEmpty())
       {
           // A new page is being created. Pages are filled in order, so the total number of NEs
           // recorded on all pages is the index of the first NE not yet shown. For example, with
           // 250 selected and 100 on page 1, page 2 is given the sublist from index 100 to 250.
           iTotalNavigation++;
           
           int showedNEs = 0;
           
           Collection<List<Integer>> values = m_oNEPageMap.values();
           Iterator<List<Integer>> iterator = values.iterator();
           
           while (iterator.hasNext())
           {
               List<Integer> pageNes = iterator.next();
               
               if (null != pageNes)
               {
                   showedNEs += pageNes.size();
               }
           }
           
           // subList is a view of selectedNEIDLst, not a copy. The worker then limits how many of
           // these NEs actually land on the page: at most 100, and fewer if the 5000-resource cap
           // is reached first.
           neListForward = selectedNEIDLst.subList(showedNEs, selectedNEIDLst.size());
       }
       
       // Each navigation needs a new worker, because the previous one has already run.
       processor = new GetResourceDataGenerator(neListForward, filterList);
       progressDlg = null;
       showProgressDialog();
    }
   
    /**
     * 显示进度条
     */
    private void showProgressDialog()
    {
        // When this runs on the event thread, invokeLater lets the dialog below be created and
        // stored in progressDlg before the worker starts. The worker dereferences progressDlg
        // while it fills results.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                processor.execute();
            }
        });
        
        // The worker is passed to the dialog as its IProcessor. The maximum of 100 matches the
        // percentages the worker sets, which always fall between 0 and 100.
        progressDlg = ProgreesBarFactory.createProgressBarDlg(processor, progessFrame, 2, 0, new boolean[]{true});
        progressDlg.setMaxProgress(100);
        progressDlg.pop();
    }
    
    /**
     * Adds the events for the buttons to navigate forward and back.
     */
    private void addEvent()
    {
        // Both listeners only delegate, so all navigation logic stays in the two action methods.
        bckOneButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                onBackOneButtonActionPerformed();                
            }
            
        });
        
        fowardOneButton.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                onFowardButtonActionPerformed();                
            }
            
        });
    }
    
    /**
     * Disables the navigation components.
     */
    public void disableComponent()
    {
        // Only turns the buttons off; validateNavigationButtonStatus turns them on again after the
        // next page loads.
        fowardOneButton.setEnabled(false);
        bckOneButton.setEnabled(false);
        
    }
    
    /**
     * Fetches the resources of the selected NEs based on the filter criteria.
     * 
     * selectedNEIDList Contains list of selected ne id's aFilterList Contains
     * filter items detail
     */
    public void getResourceByDeviceList(List<Integer> selectedNEIDList, PluginNameAndValueList aFilterList)
    {
        // Public entry point for a new query. It stores the NE list and filter that later
        // navigation reuses, clears old rows, resets the label, and lets initProgressDilg reset
        // the paging and start the worker.
        DebugTracer.trace(1, this.getClass().getName(), 
                "getResourceByDeviceList", "Entering getResourceByDeviceList");
        
        selectedNEIDLst = selectedNEIDList;
        filterList = aFilterList;
        
        m_oTotalResourceList.clear();
        
        if (null == aFilterList)
        {
            // The combo's action listener is removed while the combo is reset to its first entry,
            // so the reset does not fire a filter action of its own; it is restored right after.
            mainResPanel.getDefaultQueryPanel().removeFilterComboActionLister();
            mainResPanel.getDefaultQueryPanel().comBoxFilter.setSelectedIndex(0);
            mainResPanel.getDefaultQueryPanel().addFilterComboActionLister();
        }
        
        setLabelText(0, 0);
        
        initProgressDilg(selectedNEIDList, aFilterList);
        DebugTracer.trace(1, this.getClass().getName(), 
                "getResourceByDeviceList", "Existing getResourceByDeviceList");
    }
    
    /**
     * Clears the treeNode selection icon if any on changing filter criteria.
     */
    protected void clearTreeNodeIconProperty()
    {
        // A single property map is shared by every entry. Since each node needs the same value,
        // clearing and refilling it on each pass leaves it holding nodeIcon null, which clears
        // every icon recorded in oTreeIconMap.
        Map<TreeNode, Map<String, Object>> oNodeProp = new HashMap<TreeNode, Map<String, Object>>();
        // The tree must be an AbstractObjectTree. The cast runs before the empty check, so it
        // applies even when there are no icons to clear.
        AbstractObjectTree oTreeObj = (AbstractObjectTree)mainResPanel.getDeviceTreePanel().getTree();
        
        if (null == oTreeIconMap || true == oTreeIconMap.isEmpty())
        {
            return;
        }
        
        Set<TreeNode> oMap = oTreeIconMap.keySet();
        Map<String, Object> oNodePropMap = null;
        
        oNodePropMap = new HashMap<String, Object>();
        
        for (TreeNode oTreeNode : oMap)
        {
            oNodePropMap.clear();
            oNodePropMap.put("nodeIcon", null);
            oNodeProp.put(oTreeNode, oNodePropMap);
        }
        
        // oTreeIconMap itself is left unchanged here; setNESelectionStatus replaces it after
        // calling this method.
        oTreeObj.refreshTreeNode(oNodeProp);
    }
    
    /**
     * Moves the treeNode selection icons onto the newly selected nodes
     * on changing filter criteria.
     * 
     * oTree An object of AbstractObjectTree
     */
    protected void setIconOnFilter(AbstractObjectTree oTree)
    {
        // Moves the recorded icon properties from old tree nodes to the currently selected nodes
        // that have the same devID, for use when filtering has replaced the node objects. Nothing
        // happens if no icons are recorded.
        if (null == oTreeIconMap || true == oTreeIconMap.isEmpty())
        {
            return;
        }
        
        List<TreeNode> oSelectedNEsList = oTree.getSelectedNodes();
        
        // The loop below iterates this snapshot while oTreeIconMap is changed, which avoids
        // concurrent modification. The snapshot also keeps the old ancestors' properties for
        // updateParentSubmapProp after their entries are removed.
        Map<TreeNode, Map<String, Object>> oCloneObj = new HashMap<TreeNode, Map<String, Object>>(oTreeIconMap);
        
        Map<String, Object> oMap = null;
        TreeNode oOldTreeNode = null;
        TreeNode oLatestTreeNode = null;
        GeneralObjectTreeNodeStruct oUserDataObj = null;
        Object iNodeProp = null;
        int iCurDevID = -1;
        int iSelDevID = -1;
        
        for (TreeNode oSelectedNode : oSelectedNEsList)
        {
            
            oLatestTreeNode = oSelectedNode;
            // Each selected node must be a GeneralMutableTreeNode whose devID is present and
            // numeric; otherwise this line throws.
            iCurDevID = Integer.parseInt(((GeneralObjectTreeNodeStruct)((GeneralMutableTreeNode)oLatestTreeNode)
                    .getUserObject()).get("devID").toString());
            
            Iterator<Entry<TreeNode, Map<String, Object>>> iterator = oCloneObj.entrySet().iterator();
            
            while (iterator.hasNext())
            {
                Entry<TreeNode, Map<String, Object>> mapEntry = iterator.next();
                oOldTreeNode = mapEntry.getKey();
                oMap = mapEntry.getValue();
                oUserDataObj = (GeneralObjectTreeNodeStruct)((GeneralMutableTreeNode)oOldTreeNode).getUserObject();
                iNodeProp = oUserDataObj.get("nodeType");
                
                // Entries whose nodeType is 1 are skipped before their devID is read.
                if (1 == Integer.parseInt(iNodeProp.toString()))
                {
                    continue;
                }
                
                iSelDevID = Integer.parseInt(oUserDataObj.get("devID").toString());
                if (iCurDevID == iSelDevID)
                {
                    // The first old entry with a matching devID is moved to the new node, together
                    // with its ancestor chain, and the search then stops for this selected node.
                    oTreeIconMap.remove(oOldTreeNode);
                    oTreeIconMap.put(oLatestTreeNode, oMap);
                    updateParentSubmapProp(oOldTreeNode.getParent(), oLatestTreeNode.getParent(), oCloneObj);
                    
                    break;
                }
            }
        }
        
        // The whole map is refreshed at once, including entries that did not move.
        oTree.refreshTreeNode(oTreeIconMap);
    }
    
    /**
     * Parent submap node property setting.
     * 
     * oOldTreeNode An object of Submap TreeNode oLatestTreeNode An object of
     * Submap TreeNode oCloneObj
     */
    private void updateParentSubmapProp(TreeNode oOldTreeNode, TreeNode oLatestTreeNode,
            Map<TreeNode, Map<String, Object>> oCloneObj)
    {
        // Walks up both ancestor chains one level at a time, moving each old ancestor's properties
        // to the new ancestor at the same depth. It stops at a node whose parent is null, so the
        // root keeps its entry. An old ancestor missing from the snapshot maps the new one to
        // null.
        Map<String, Object> oMap = null;
        if (null != oOldTreeNode && null != oOldTreeNode.getParent())
        {
            oMap = oCloneObj.get(oOldTreeNode);
            oTreeIconMap.remove(oOldTreeNode);
            oTreeIconMap.put(oLatestTreeNode, oMap);
            
            updateParentSubmapProp(oOldTreeNode.getParent(), oLatestTreeNode.getParent(), oCloneObj);
        }
    }
    
    /**
     * Clears all grid data objects.
     */
    private void clearObject()
    {
        // Forgets both the rows and the page-to-NE mapping, so page numbering and forward sublists
        // start over.
        m_oTotalResourceList.clear();
        m_oNEPageMap.clear();
    }
    
    /**
     * Gets the filtered resource list.
     * 
     * @return m_oTotalResourceList List
     */
    protected List<StResource> getTotalResourceList()
    {
        // Returns the live list rather than a copy, so callers see it cleared on navigation and
        // refilled by the worker.
        return m_oTotalResourceList;
    }
    
    /**
     * Checks the navigation status of the forward and back buttons.
     * 
     * @return status boolean status of button components
     */
    protected boolean isNavigationEnabled()
    {
        // True when either button is enabled; both are disabled on a single complete page.
        return (fowardOneButton.isEnabled()) || (bckOneButton.isEnabled());
    }
    
    /**
     * Waits until the final notification has been received.
     */
    private void waitOn()
    {
        // Runs on the worker thread and checks the current receiver once a second until it reports
        // its final notification. It returns at once if there is no receiver. It waits as long as
        // the flag stays false, and an interrupt ends the wait early with only a trace.
        try
        {
            while (null != pluginResourceInfoRecv && !pluginResourceInfoRecv.isFinalNotificationRecieved())
            {
                TimeUnit.MILLISECONDS.sleep(1000);
            }
        }
        catch (InterruptedException e)
        {
            DebugTracer.trace(3, this.getClass().getName(), "waitOn",
                    "Exception on wait method - " + e.getMessage());
        }
    }
    
    /**
     * 表格数据数量更新
     */
    protected void updateCount(int rowCount)
    {
        // The text is the records resource prefix followed by the count, for example the prefix
        // and 37. updateUI then refreshes the panel.
        m_oResourceCountLabel.setText(resMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS")
                + rowCount + "");
        updateUI();
        
    }
    
    /**
     * 获取记录数量
     */
    protected JLabel getResourceCountLabel()
    {
        return m_oResourceCountLabel;
    }

    /**
     * 获取从网元获取数据错误信息提示语
     * String @param strKey 提示语资源键值
     */
    private String getMessage(String strKey)
    {
        // Builds the error dialog text: the message for strKey, then, only if codes were
        // collected, a reason header and one numbered line per code. For example, two codes give
        // "1) " and "2) " lines, each with the description looked up for that code.
        StringBuffer oMsg = new StringBuffer();

        oMsg.append(PluginResourceMgr.getInstance().getResString(strKey));

        // 得到各个错误号
        int iSize = m_oErrorList.size();

        final String LINE_SEPARATOR = System.getProperty("line.separator");
        if (0 < iSize)
        {
            oMsg.append(LINE_SEPARATOR);
            oMsg.append(resMgr.getResString("REASON"));
            oMsg.append(" : ");
            oMsg.append(LINE_SEPARATOR);
        }

        // 详细信息
        for (int i = 1; i <= iSize; i++)
        {
            // Numbering starts at 1, while the list index is i - 1.
            oMsg.append(i);
            oMsg.append(") ");
            oMsg.append(ErrorCodeReader.getInstance().getErrorDesc(m_oErrorList.get(i - 1)));
            oMsg.append(LINE_SEPARATOR);
        }

        return oMsg.toString();
    }

    /**
     * Inner class to fetch resource data from server in background.
     */
    private class GetResourceDataGenerator extends SwingWorker<List<StResource>, GetResourceProgrssData> implements
            PluginResInfoListener, IProcessor
    {
        /**
         * 后台线程一次性循环获取资源的网元不能超过该数量
         */
        private static final int BREAK_NE_COUNT = 100;

        /**
         * 一次调用查询多个网元，最多一次只能查询5个网元
         */
        private static final int NE_ELEMENTS_PER_ONE_CALL = 5;
        
        /**
         * selectedNEIDList
         */
        private List<Integer> selectedNEIDList = null;
        
        /**
         * aFilterList
         */
        private PluginNameAndValueList aFilterList = null;
        
        /**
         * Parameterized Constructor, Initialize the class members for Interface
         * Resource panel Display Argument selectedNEIDList Contains list of
         * selected ne id's aFilterList contains filter items detail
         */
        GetResourceDataGenerator(List<Integer> selectedNEIDList, PluginNameAndValueList aFilterList)
        {
            // Each worker holds its own page's NE list and filter, separate from the panel's full
            // selection. Progress ratios use this list's size.
            this.selectedNEIDList = selectedNEIDList;
            this.aFilterList = aFilterList;
        }
        
        /**
         * @see com.huawei.u2000.component.progressbar.iface.IProcessor#perform(com.huawei.u2000.component.progressbar.iface.IProgressBarDlg)
         */
        public void perform(IProgressBarDlg dialogVar)
        {
            
        }
        
        /**
         * @see javax.swing.SwingWorker#process(java.util.List)
         */
        @Override
        protected void process(List<GetResourceProgrssData> progList)
        {
        }
        
        /**
         * On done event.
         * 
         * @see javax.swing.SwingWorker#done()
         */
        @Override
        protected void done()
        {
            // get() rethrows whatever ended doInBackground, and each case is only traced.
            // doInBackground catches every Exception, so the ExecutionException branch is reached
            // only by an Error; cancellation lands in the CancellationException branch. The page
            // is already populated inside doInBackground, so the result is not used here.
            try
            {
                get();
            }
            catch (InterruptedException e)
            {
                DebugTracer.trace("Populate pages " + e.getMessage());
            }
            catch (CancellationException e)
            {
                DebugTracer.trace("Populate pages Canceled the Task");
            }
            catch (ExecutionException e)
            {
                DebugTracer.trace("Populate pages " + e.getMessage());
            }
        }
        
        /**
         * Do in background event.
         * 
         * @return list
         */
        protected List<StResource> doInBackground() throws Exception
        {
            DebugTracer.trace(1, this.getClass().getName(), 
                    "getResourceByDeviceList", "Entering getResourceByDeviceList");
            
            ArrayList<StResource> l_oResourceList = null;
            
            try
            {
                 // isDone is false while the task runs unless it has been cancelled, so this guard
                 // skips the fetch only after cancellation.
                 if(!(isDone()))
                 {      
                     // The cast holds because getResListFromServer returns m_oTotalResourceList,
                     // which is created as an ArrayList.
                     l_oResourceList = (ArrayList<StResource>)getResListFromServer(selectedNEIDList, aFilterList);

                     DebugTracer.trace(1, this.getClass().getName(), "getResourceByDeviceList",
                             "Existing getResourceByDeviceList");
                 }
            }
            catch(Exception e)
            {
                // A failure detaches the receiver and closes the dialog, so the dialog is not left
                // open; the method then returns null.
                DebugTracer.trace(e);
                if (null != pluginResourceInfoRecv)
                {
                    pluginResourceInfoRecv.removeListener();
                    pluginResourceInfoRecv = null;
                }

                if (null != progressDlg)
                {
                    progressDlg.close();
                    progressDlg = null;
                    processor = null;
                }
            }

            return l_oResourceList;
        }
        
        /**
         * Gets the resources from server.
         * 
         * @param selectedNEIDList Contains the selected ne id's to process for
         *            resource fetching
         * @param filterList Contains filter items
         * @return list
         */
        private List<StResource> getResListFromServer(List<Integer> selectedNEIDList, PluginNameAndValueList filterList)
        {
            // Loads one page: it queries the worker's NEs, closes the dialog, starts the icon
            // refresh, hands the rows to the selection panel, updates navigation, registers jump
            // selections, releases the receiver and shows the error dialog if needed. It returns
            // the live shared list.
            DebugTracer.trace(1, this.getClass().getName(), 
                    "getResListFromServer", "Entering getResListFromServer");
            final int selectedNESize = selectedNEIDList.size();

            // Restarts the counter used for progress when a page is revisited.
            iDevPrgCount = 1;
            // 如果网元选择数大于一次查询的网元数，则执行分拆循环
            if (NE_ELEMENTS_PER_ONE_CALL < selectedNESize)
            {
                // Groups start at 0, 5, 10 and so on, and the 5000-resource cap is checked before
                // each group. For 12 NEs the groups are indices 0 to 4, 5 to 9, and 10 to 11.
                for (int beginIndex = 0; beginIndex < selectedNESize
                        && 5000 > m_oTotalResourceList.size(); beginIndex += NE_ELEMENTS_PER_ONE_CALL)
                {
                    // At beginIndex 100 the loop stops, so one page covers at most 20 groups, or
                    // 100 NEs. The forward button then takes up the rest.
                    if (BREAK_NE_COUNT <= beginIndex)
                    {
                        DebugTracer.trace("total NE parsed reached max limit " + "and resource count is "
                                + m_oTotalResourceList.size());
                        break;
                    }

                    List<Integer> subNeList = new ArrayList<Integer>();

                    // The last group may be smaller than five; the bound check against
                    // selectedNESize stops it at the end of the list.
                    for (int i1 = 0; i1 < NE_ELEMENTS_PER_ONE_CALL
                            && beginIndex + i1 < selectedNESize; i1++)
                    {
                        subNeList.add(selectedNEIDList.get(beginIndex + i1));
                    }

                    getResourcesAndPopulate(subNeList);
                }
                // Progress is measured against the whole worker list, which may be longer than
                // what this page processed, so it is forced to 100 at the end. For example, 100 of
                // 150 NEs would otherwise stop at 66.
                progressDlg.setProgress(100);
            }
            else
            {
                // Five or fewer NEs are queried in a single call, and progress is left wherever
                // fillResourceForTable set it.
                getResourcesAndPopulate(selectedNEIDList);
            }
            
            progressDlg.close();
            progressDlg = null;
            
            // Tree icons are refreshed on a pool thread instead of this worker thread. By this
            // point currentPage and this page's entry in m_oNEPageMap are final.
            Runnable oThread = new Runnable()
            {
                public void run()
                {
                    setNESelectionStatus();
                }
            };
            
            (ThreadPool.getInstance()).execute(oThread);
            
            StringBuffer oBuffer = new StringBuffer();
            oBuffer.append("Page No ");
            oBuffer.append(currentPage);
            oBuffer.append(" Mapped Ne's =");
            oBuffer.append(m_oNEPageMap.get(currentPage));
            
            String msg = oBuffer.toString();
            DebugTracer.trace(msg);
            
            // The selection panel gets the live resource list together with the full NE selection,
            // not just this page's NEs.
            mainResPanel.populateTableData(m_oTotalResourceList, selectedNEIDLst);
            
            validateNavigationButtonStatus();
            
            // 资源放入跳转选中列表
            List<StResource> oJumpResList = mainResPanel.getSelectedResListFromJump();
            // When the selection panel has resources selected through a jump, this page's rows are
            // registered under the current page number.
            if (null != oJumpResList && !oJumpResList.isEmpty())
            {
                // 资源放入跳转选中列表
                Map<Integer, List<StResource>> pagingMap = new HashMap<Integer, List<StResource>>();
                pagingMap.put(currentPage, m_oTotalResourceList);
                mainResPanel.addSelectedRes(pagingMap);
            }
            
            // Empties the scratch list so the next query starts from nothing.
            m_oResContentListFromServer.clear();

            if (null != pluginResourceInfoRecv)
            {
                pluginResourceInfoRecv.removeListener();
                pluginResourceInfoRecv = null;
            }

            if (null != progressDlg)
            {
                progressDlg.close();
                progressDlg = null;
                processor = null;
            }

            // Failures are reported only when the whole page came back empty. If some groups
            // failed but others returned rows, no dialog is shown and the codes are kept.
            if (bShowError && m_oTotalResourceList.isEmpty())
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                        getMessage("FailedInitResInfo"));
                m_oErrorList.clear();
            }

            bShowError = false;

            DebugTracer.trace(1, this.getClass().getName(), 
                    "getResListFromServer", "Exiting getResListFromServer");
            return m_oTotalResourceList;
        }

        /**
         * Fetches the resources of the given NEs and populates them into the table data.
         * 
         * @param oNeIDList
         */
        @SuppressWarnings("unchecked")
        private void getResourcesAndPopulate(List<Integer> oNeIDList)
        {

            // Handles one group of NEs. It registers a fresh receiver with this worker as
            // listener, picks the command code by panel type and queries the panel's resource
            // type, and for every type except 2 also queries resource type 691005. Resources from
            // the return values and from listener callbacks build up in
            // m_oResContentListFromServer, and a copy of them is then filled into the table.
            pluginResourceInfoRecv = new PluginResourceInfoRecv();

            pluginResourceInfoRecv.addListener(this);
            
            boolean isNeedPTN69Res = false;
            
            try
            {
                int iCmdCode = 32400;
                
                // Type 2 uses one query only; type 1 and every other value also run the extra
                // resource-type query.
                switch (iUIPanelTypeForTwamp)
                {
                    case 1:
                        iCmdCode = 11537870;
                        
                        isNeedPTN69Res = true;
                        break;
                        
                    case 2:
                        iCmdCode = 54125;
                        break;
                        
                    default:
                        iCmdCode = 32400;
                        isNeedPTN69Res = true;
                        break;
                }
                
                // Starts the scratch list empty for this group; callbacks from the receiver add to
                // it from here on.
                m_oResContentListFromServer.clear();
                
                ArrayList<StResource> resInfoList = null;
                
                try
                {
                    resInfoList = 
                            DefaultPluginController.getInstance().getResourceInfoList(mainResPanel.getUserId(), 
                            oNeIDList, mainResPanel.getResMainSubType(), 
                            mainResPanel.getPmsResTypeId(), filterList, pluginResourceInfoRecv, iCmdCode);
                    
                    // The synchronous return is stored first, and waitOn then blocks until the
                    // receiver reports its final notification, so callback resources are in the
                    // list before it is copied.
                    m_oResContentListFromServer.addAll(resInfoList);
                    
                    // waiting for notification from PluginResourceInfoRecv
                    waitOn();
                }
                catch(PluginException e) {
                    DebugTracer.trace(e);
                    // When the extra query will follow, a failure here is only traced; otherwise
                    // it goes to the outer handler and counts as a group failure.
                    if(!isNeedPTN69Res) {
                        throw e;
                    }
                }
                finally {
                    // The listener for this command code is removed whether the query succeeded or
                    // failed.
                    PluginCommonUtil.removeListener(pluginResourceInfoRecv, iCmdCode);
                }
                
                // 额外查询资源类型691005的资源；两次查询都失败时才报错
                if(isNeedPTN69Res) {
                    // A new receiver gives the second query its own final-notification flag for
                    // waitOn to poll.
                    pluginResourceInfoRecv = new PluginResourceInfoRecv();

                    pluginResourceInfoRecv.addListener(this);
                    try
                    {
                    m_oResContentListFromServer.addAll(DefaultPluginController.getInstance()
                            .getResourceInfoList(mainResPanel.getUserId(), 
                                    oNeIDList, mainResPanel.getResMainSubType(), 
                                    691005, filterList, pluginResourceInfoRecv, iCmdCode));
                    
                    // waiting for notification from PluginResourceInfoRecv
                    waitOn();
                    }
                    catch (PluginException e)
                    {
                        // Marks the failed receiver as finished, so anything still polling it
                        // stops waiting.
                        pluginResourceInfoRecv.setFinalNotification(true);
                        DebugTracer.trace(e);
                        // The failure is raised only if the first query also failed, since
                        // resInfoList is still null in that case. So an error is reported only
                        // when both queries fail; if the first succeeds, its results are kept.
                        if(null == resInfoList) {
        		            throw e;
	                    }
                    }
                    finally {
    	               PluginCommonUtil.removeListener(pluginResourceInfoRecv, iCmdCode);	
                    }
                }
                
            }
            catch (PluginException e)
            {
                DebugTracer.trace(e);
                // Each error code is stored once, however many groups fail with it.
                BigInteger oErrorCode = BigInteger.valueOf(e.getErrorCode());
                if (!m_oErrorList.contains(oErrorCode))
                    m_oErrorList.add(oErrorCode);

                bShowError = true;
                // Partial results of the failed group are dropped. Its NEs still pass to
                // fillResourceForTable with no resources, so they are recorded on the page and
                // progress still moves.
                m_oResContentListFromServer.clear();
            }
            
            DebugTracer.trace(1, this.getClass().getName(), "getResourcesAndPopulate",
                    "The resource size of NE List " + oNeIDList + " is " + m_oResContentListFromServer.size());
            
            List<StResource> stResources = new ArrayList<StResource>();
            // Works from a shallow clone so that later clears or callback additions to the scratch
            // list do not change the list being filled.
            Object clone = m_oResContentListFromServer.clone();
            if (clone instanceof List) {
                List list = (List) clone;
                for (Object o : list) {
                    stResources.add((StResource) o);
                }
            }
            fillResourceForTable(stResources, oNeIDList);
        }
        
        /**
         * Checks the navigation status upon resource populating.
         */
        private void validateNavigationButtonStatus()
        {
            // Recomputes the label and buttons from m_oNEPageMap once a page has loaded.
            int showedNEs = 0;
            
            Collection<List<Integer>> values = m_oNEPageMap.values();
            Iterator<List<Integer>> iterator = values.iterator();
            
            while (iterator.hasNext())
            {
                List<Integer> pageNes = iterator.next();
                
                if (null != pageNes)
                {
                    showedNEs += pageNes.size();
                }
            }
            
            List<Integer> neList = m_oNEPageMap.get(currentPage);
            int neCountOfPage = 0;
            if (null != neList)
            {
                neCountOfPage = neList.size();
            }
            
            // Counts the NEs up to and including the current page.
            final int navigatedNEs = getNavigatedNEsCount(neCountOfPage);
            
            setLabelText(navigatedNEs, selectedNEIDLst.size());
            
            // Forward stays on while a later page already exists, or while some selected NEs are
            // on no page yet. For example, with 250 selected and page 1 holding 100, 100 is below
            // 250, so forward is on. On a third page that holds the last 50, with three pages
            // known, forward is off.
            if (currentPage < iTotalNavigation)
            {
                fowardOneButton.setEnabled(true);
            }
            else if (showedNEs < selectedNEIDLst.size())
            {
                fowardOneButton.setEnabled(true);
            }
            else
            {
                fowardOneButton.setEnabled(false);
            }
            
            // Back is off only on the first page.
            if (currentPage == 1)
            {
                bckOneButton.setEnabled(false);
            }
            else
            {
                bckOneButton.setEnabled(true);
            }
        }
        
        /**
         * Populates the NE icon selection based on the resource table view.
         */
        private void setNESelectionStatus()
        {
            // Runs on a pool thread. It clears the old icons, then gives each selected tree node
            // an icon depending on whether its NE is on the current page. It also removes those
            // NEs from the panel's submap lists, collects their submap ancestors, sets icons on
            // those ancestors and refreshes the tree once.
            AbstractObjectTree oTree = (AbstractObjectTree) mainResPanel.getDeviceTreePanel().getTree();
            Map<String, ArrayList<Integer>> oSubmapList = mainResPanel.getSubmapList();

            clearTreeNodeIconProperty();
            oTree.updateUI();
            final List<Integer> oCurrentNElist = m_oNEPageMap.get(currentPage);
            
            StringBuffer oBuffer = new StringBuffer();
            oBuffer.append("Current page Ne's ");
            oBuffer.append(oCurrentNElist);
            
            String msg = oBuffer.toString();
            DebugTracer.trace(msg);
            
            List<TreeNode> oSelectedNEs = oTree.getSelectedNodes();
            oTreeIconMap = new HashMap<TreeNode, Map<String, Object>>(1);
            ResourceMng oIconResource = ResourceMng.getInstance();
            Map<String, Object> oNodeProp = null;
            Icon oIconObj = null;
            GeneralMutableTreeNode oNode = null;
            GeneralObjectTreeNodeStruct oUserObj = null;
            Object neIDObject = null;
            List<Integer> oList = null;
            Map<String, TreeNode> oSubMapToColor = new HashMap<String, TreeNode>();
            String strSubmapName = "";

            for (TreeNode oTreeNode : oSelectedNEs)
            {
                oNode = (GeneralMutableTreeNode) oTreeNode;
                oUserObj = (GeneralObjectTreeNodeStruct) oNode.getUserObject();
                neIDObject = oUserObj.get("devID");
                
                // A node without a devID keeps -1 and so is treated as not on the page unless -1
                // is in the page list.
                int iNeID = -1;
                
                if (null != neIDObject)
                {
                    iNeID = Integer.parseInt(neIDObject.toString());
                }
                
                oNodeProp = new HashMap<String, Object>();
                
                // Nodes whose NE is on the current page receive the icon from the resource lookup;
                // all other selected nodes receive null.
                if (null != oCurrentNElist && oCurrentNElist.contains(iNeID))
                {
                    oIconObj = oIconResource.getIconDirect("");
                    
                    // The parent's text is the key into the panel's submap lists, so each matched
                    // node must have a parent.
                    oList = oSubmapList.get(oTreeNode.getParent().toString());
                    
                    if (null != oList)
                    {
                        // Passing an Integer object removes that NE ID by value; an int would be
                        // taken as a position.
                        oList.remove(Integer.valueOf(iNeID));
                        strSubmapName = oTreeNode.getParent().toString();
                        
                        if (oList instanceof ArrayList<?>)
                        {
                            oSubmapList.put(strSubmapName, (ArrayList<Integer>) oList);
                        }
                        
                        // The physical submap is never recoloured, and each named submap's
                        // ancestors are collected only once.
                        if (!oSubMapToColor.containsKey(strSubmapName) && !strSubmapName.equalsIgnoreCase(PerfResourceMgr
                                .getInstance().getResString("PHYSICAL_SUBMAP_NAME")))
                        {
                            populateSubmapParent(oSubMapToColor, oTreeNode.getParent());
                        }
                    }
                }
                else
                {
                    oIconObj = null;
                }
                
                oNodeProp.put("nodeIcon", oIconObj);
                
                oTreeIconMap.put(oTreeNode, oNodeProp);
            }
            
            // Each collected submap node gets its icon entry before the single refresh.
            for (Entry<String, TreeNode> entry : oSubMapToColor.entrySet())
            {
                String strName = entry.getKey();
                
                setIconProperty(oSubmapList, oSubMapToColor.get(strName), strName);
            }
            
            oTree.refreshTreeNode(oTreeIconMap);
        }
        
        /**
         * Records the node and its ancestors by their text, stopping at the root because it has no
         * parent, or at a name already recorded, so shared ancestors are visited once.
         */
        private void populateSubmapParent(Map<String, TreeNode> oSubMapToColor, TreeNode oNode)
        {
            if (null != oNode && null != oNode.getParent())
            {
                if (null == oSubMapToColor.get(oNode.toString()))
                {
                    oSubMapToColor.put(oNode.toString(), oNode);
                    populateSubmapParent(oSubMapToColor, oNode.getParent());
                }
            }
        }
        
        /**
         * Every path sets the node's icon once through updateIconMap. The child scan decides only
         * whether that happens inside the loop, at a child that has children but no icon entry, or
         * after it.
         */
        @SuppressWarnings("unchecked")
        private void setIconProperty(Map<String, ArrayList<Integer>> oSubmapList, TreeNode oTreeNode, String strName)
        {
            ArrayList<Integer> oList = mainResPanel.getSubmapList().get(strName);
            if (null == oList)
            {
                Enumeration<?> oEnum = oTreeNode.children();
                TreeNode oChileTreeNode = null;
                Map<String, Object> oNodePropMap = null;
                boolean bAllListed = true;

                while (oEnum.hasMoreElements())
                {
                    oChileTreeNode = (TreeNode) oEnum.nextElement();
                    oNodePropMap = oTreeIconMap.get(oChileTreeNode);
                    if (0 != oChileTreeNode.getChildCount() && null == oNodePropMap)
                    {
                        updateIconMap(oTreeNode, "");
                        bAllListed = false;
                        break;
                    }
                }

                if (bAllListed)
                {
                    updateIconMap(oTreeNode, "");
                }
            }
            else
            {
                updateIconMap(oTreeNode, "");
            }
        }
        
        /**
         * Sets the icon of the given tree node in the icon map.
         * 
         * @param oTreeNode Treenode object
         * @param strIconType Icon parameter
         */
        private void updateIconMap(TreeNode oTreeNode, String strIconType)
        {
            // Puts a new property map for the node, replacing any earlier entry for it.
            Map<String, Object> oNodePropMap;
            Icon oIcon;
            oNodePropMap = new HashMap<String, Object>();
            oIcon = ResourceMng.getInstance().getIconDirect(strIconType);
            oNodePropMap.put("nodeIcon", oIcon);
            oTreeIconMap.put(oTreeNode, oNodePropMap);
        }
        
        /**
         * Adds the NE counts of pages 1 to currentPage minus 1 to the given count. On page 3 with
         * 100 NEs on each earlier page and 50 on this one, it returns 250.
         */
        private int getNavigatedNEsCount(int neCountOfPage)
        {
            int navigatedNEs = 0;
            
            for (int i = 1; i < currentPage; i++)
            {
                List<Integer> pageNEs = m_oNEPageMap.get(i);
                
                if (null != pageNEs)
                {
                    navigatedNEs += pageNEs.size();
                }
            }
            
            navigatedNEs += neCountOfPage;
            return navigatedNEs;
        }
        
        /**
         * Adds the resources of the given NEs to the table data and updates the progress.
         * 
         * @param stResources Resource list
         * @param neList NE ID list
         */
        private void fillResourceForTable(List<StResource> stResources, List<Integer> neList)
        {
            // Adds this group's resources to the table list NE by NE, records each NE on the
            // current page and advances the progress dialog.
            List<Integer> addedNEList = m_oNEPageMap.get(currentPage);
            List<Integer> oClonedNEList = null;
            
            // A new page starts an empty list. A page that already has a list is being revisited,
            // and the snapshot marks that case for the progress branch.
            if (null == addedNEList)
            {
                addedNEList = new ArrayList<Integer>(1);
            }
            else
            {
                oClonedNEList = new ArrayList<Integer>(addedNEList.size());
                oClonedNEList.addAll(addedNEList);
            }
            
            float progressValue = 0;
            
            for (Integer neID : neList)
            {
                String strDevName = "";
                boolean bDevFound = false;
                
                // The cap is checked before each NE, never in the middle of one, so the total can
                // pass 5000; an NE with 30 resources added at 4990 leaves 5020. NEs after the cut
                // are not recorded, and forward navigation picks them up.
                if(5000 <= m_oTotalResourceList.size())
                {
                    progressDlg.setProgress(100);
                    break;
                }
                
                StringBuffer oBuffer = new StringBuffer();
                oBuffer.append("Resources Added in table till now ");
                oBuffer.append(m_oTotalResourceList.size());
                
                String msg = oBuffer.toString();
                DebugTracer.trace(1, this.getClass().getName(), 
                        "fillResourceForTable", msg);

                // Every resource is scanned for every NE, so matching costs the group's NE count
                // times its resource count.
                for (StResource resource : stResources)
                {
                    if (neID.intValue() == resource.getNeID())
                    {
                        if (!bDevFound)
                        {
                            // The name comes from the first matching resource's DEV_NAME
                            // attribute, falling back to a device lookup when that is empty. An NE
                            // with no resources is always looked up.
                            strDevName = resource.getAttributeValueByAttrKey("DEV_NAME");
                            if (strDevName.isEmpty())
                            {
                                strDevName = getDevName(neID);
                            }
                            bDevFound = true;
                        }
                        m_oTotalResourceList.add(resource);
                    }
                }
                
                if (!bDevFound)
                {
                    strDevName = getDevName(neID);
                }

                if (!addedNEList.contains(neID))
                {
                    addedNEList.add(neID);
                    
                    // Progress is this page's NE count over the worker list size: after the third
                    // of 12 NEs, 3 over 12 gives 25.
                    progressValue = (float)addedNEList.size() / (float)selectedNEIDList.size();
                    
                    progressDlg.setProgress((int)(progressValue * 100));
                    progressDlg.addDetailInfo(strDevName + " : " + resMgr.getResString("QUERY_MSG"));
                }
                else if(null != oClonedNEList)
                {
                    // On a revisit the NEs are already listed, so a counter stands in for their
                    // position. The post-increment makes the first revisited NE give 1 over the
                    // list size.
                    progressValue = (float)iDevPrgCount++ / (float)selectedNEIDList.size();

                    progressDlg.setProgress((int)(progressValue * 100));
                    progressDlg.addDetailInfo(strDevName + " : " + resMgr.getResString("QUERY_MSG"));
                }
                // Stored after every NE, so the map already holds any NEs recorded before the cap
                // stops the loop.
                m_oNEPageMap.put(currentPage, addedNEList);
            }
        }

        /**
         * 从网管获取网元名，并显示到详细提示中
         * int @param iNEID 网元ID
         */
        private String getDevName(int iNEID)
        {
            // Looks up a single NE; it returns an empty name if the lookup fails or finds no
            // device.
            String strDevName = "";
            List<Integer> deviceIDList = new ArrayList<Integer>();
            deviceIDList.add(iNEID);

            List<DeviceInfo> oDevInfo = null;
            try
            {
                oDevInfo = CommonController.getInstance().getDeviceInfoByDeviceIDList(deviceIDList);

                if (!oDevInfo.isEmpty())
                {
                    strDevName = oDevInfo.get(0).getDeviceName();
                }
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }

            return strDevName;
        }
        
        /**
         * Receives resource info list from server.
         * 
         * @see com.huawei.pms.common.communicate.PluginResInfoListener#onReceiveResourceInfoResp(com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse)
         * @param asnResourceInfoResp Resource response from server
         */
        @Override
        public synchronized void onReceiveResourceInfoResp(AsnGetTDTResInfoResponse asnResourceInfoResp)
        {
            // Synchronized on the worker, so callbacks run one at a time. A null response only
            // resets the cursor. Otherwise the converted resources are added to the scratch list
            // that getResourcesAndPopulate copies after waitOn returns.
            if (null == asnResourceInfoResp)
            {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                        "Null Response from server");
                
                PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
                return;
            }
            
            ArrayList<StResource> l_ResourceInfoList = null;
            
            l_ResourceInfoList = PluginControllerUtil.getInstance().getResListByAsn(asnResourceInfoResp);
            
            if (null != l_ResourceInfoList)
            {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                        "Received " + l_ResourceInfoList.size() + " resources from Server " + "for the page = "
                                + currentPage);
                
                m_oResContentListFromServer.addAll(l_ResourceInfoList);
            }
            
            // This method only traces the final flag; waitOn reads completion from the receiver
            // object, not from here.
            if (asnResourceInfoResp.isFinalNotification())
            {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                        "Final notification from server received");
            }
        }
    }
}
