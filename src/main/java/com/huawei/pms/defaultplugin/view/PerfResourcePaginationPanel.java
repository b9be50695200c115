/*
 * Shows the performance resources of the selected devices (NEs) one page at a time, with back and
 * forward buttons, a selected-NE count and a record count. getResourceByDeviceList resets paging
 * and starts a query. Each query or page change builds a GetResourceDataGenerator and pops a
 * progress dialog around it. The generator sends NEs to the server in batches, collects the
 * streamed responses through PluginResourceInfoRecv, and fills totalResourceList until the page
 * holds 5000 resources. nePageMap records the NEs each page covered, so a new page starts where
 * the earlier ones stopped, and a canceled page change rolls page state back to the last completed
 * page.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.defaultplugin.controller.DefaultPluginController;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.u2000.component.progressbar.ProgreesBarFactory;
import com.huawei.u2000.component.progressbar.iface.IProcessor;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.huawei.u2000.component.progressbar.iface.IProgressListerner;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

/* Panel to display the selected Resources. */
public class PerfResourcePaginationPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
        
    /**
     * Command code passed with every resource query and used again to unregister the response
     * listener.
     */
    private static final int QUERY_CMD_CODE = 32400;
    private static final int BUTTON_WIDTH_DEFAULT = 40;
    private static final int BUTTON_HEIGHT_DEFAULT = 20;
    private static final int STRING_BUFFER_CAPACITY_DEFAULT = 10;
    private static final int INSET_DEFAULT = 2;
    private static final int IPADY_DEFAULT = 10;
    private static final int IPADY_BUTTON_DEFAULT = -5;
    private static final int GRID_X_DEFAULT = 7;
    private final JButton backOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/previous.gif"));
    private final JLabel displayedNes = new JLabel();
    private final JButton fowardOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/next.gif"));
    private final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
    /**
     * Resources of the page being queried or shown. It is cleared before every query, and the fill
     * code stops adding NEs once it holds 5000 entries, which pushes the remaining NEs onto a
     * later page.
     */
    private List<StResource> totalResourceList = new ArrayList<StResource>();
    // Key is Page No, Value is devices in the current page.
    private Map<Integer, List<Integer>> nePageMap = Collections
            .synchronizedMap(new HashMap<Integer, List<Integer>>(0));
    // Selection panel for the resources selection.
    private final PDTResourceSelectionPanel mainResourcePanel;
    /**
     * Receiver for the streamed responses of the batch in progress. It is set for each batch and
     * set back to null afterwards; waitOn stops polling once it is null, which is how a cancel
     * ends the wait.
     */
    private PluginResourceInfoRecv pluginResourceInfoRecv;
    /**
     * Highest page number known so far. It grows by one only when forward moves onto a page that
     * has no entry in nePageMap.
     */
    private int iTotalNavigation = 1;
    private int iCurrentPage = 1; // Current page is selected.
    /**
     * The whole NE selection from the last getResourceByDeviceList call. Pages are slices of it,
     * and its size is the divisor for progress and the value shown in the selected-NE label.
     */
    private List<Integer> selectedNEIDLst;
    /**
     * Generator of the query in flight. It is replaced for every query, and the cancel listener
     * flags whichever one is current at that moment.
     */
    private GetResourceDataGenerator processor; // Server thread processor.
    private PluginNameAndValueList filterList;
    /**
     * Set when any batch fails with a PluginException. The error dialog appears only if this flag
     * is set and the page ended up empty.
     */
    private boolean isShowError;
    /**
     * Distinct error codes from the failed batches of the current query, listed as numbered
     * reasons by getMessage.
     */
    private final List<BigInteger> errorList = new ArrayList<BigInteger>();  // Error list of Query the resource .
    private JLabel resourceCountLabel;
    /**
     * Icon properties per tree node. setIconOnFilter moves these entries onto new nodes after the
     * tree is rebuilt, and clearTreeNodeIconProperty blanks the icon of every key.
     */
    private Map<TreeNode, Map<String, Object>> treeIconPropMap = new HashMap<TreeNode, Map<String, Object>>();
    private IProgressBarDlg progressDlg;
    /**
     * Owner frame for every progress dialog; it is disposed only in clearObject.
     */
    private final JFrame progressFrame = new JFrame();
    /**
     * Progress counter used when a page that is already mapped is queried again. It is reset to 1
     * at the start of each query.
     */
    private int devPrgCount = 1;
    private int iShownPage = 1; // Page shown by the last completed query.
    private int iShownTotal = 1; // Known page count after the last completed query.
    /**
     * Holds the list returned by the server call, plus everything onReceiveResourceInfoResp
     * appends for the current batch. It is replaced on each call and emptied after each page.
     */
    private ArrayList<StResource> resContentListFromServer = new ArrayList<StResource>(1);
    /**
     * Attaches the button listeners, lays out the panel and names the components. No query runs
     * until getResourceByDeviceList is called.
     */
    public PerfResourcePaginationPanel(PDTResourceSelectionPanel resourceSelectionPanel)
    {
        mainResourcePanel = resourceSelectionPanel;
        addEvent();
        jbInit();
        setComponentCodes();
    }

    /**
     * Starts a fresh query over the whole selection at page 1 of 1, with no pages mapped. The
     * rollback point is also set to page 1, so canceling this first query leaves nothing to
     * restore.
     */
    private void initProgressDlg(List<Integer> selectedNEIDList, PluginNameAndValueList aFilterList)
    {
        progressDlg = null;
        DebugTracer.trace(1, this.getClass().getName(), "initProgressDlg",String.format(Locale.ROOT, "Total Seleceted Resources :- %s", selectedNEIDList));
        processor = new GetResourceDataGenerator(selectedNEIDList, aFilterList);
        totalResourceList.clear();
        nePageMap.clear();
        iCurrentPage = 1;
        iTotalNavigation = 1;
        iShownPage = 1;
        iShownTotal = 1;
        showProgressDialog();
    }

    private void jbInit()
    {
        //set GridBagLayout as layout
        GridBagLayout oGridBagPageLayout = new GridBagLayout();
        this.setLayout(oGridBagPageLayout);
        //adding the button in the panel
        JPanel oButtonPanel = new JPanel();
        //Setting the preferrred size of the backward and forward button
        backOneButton.setPreferredSize(new Dimension(BUTTON_WIDTH_DEFAULT, BUTTON_HEIGHT_DEFAULT));
        oButtonPanel.add(backOneButton);
        fowardOneButton.setPreferredSize(new Dimension(BUTTON_WIDTH_DEFAULT, BUTTON_HEIGHT_DEFAULT));
        oButtonPanel.add(fowardOneButton);
        // Starts at zero; updateCount replaces the number once the table is filled.
        resourceCountLabel = new JLabel(resMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS") + "0");
        // The selected-NE label, the record label and the button panel all share one grid cell (x
        // 7, y 0). They are told apart by anchor: top left, top right and centre. Only the button
        // panel fills the cell.
        this.add(displayedNes, new GridBagConstraints(GRID_X_DEFAULT, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(INSET_DEFAULT, INSET_DEFAULT, INSET_DEFAULT, INSET_DEFAULT), 0, IPADY_DEFAULT));
        this.add(resourceCountLabel, new GridBagConstraints(GRID_X_DEFAULT, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(INSET_DEFAULT, INSET_DEFAULT, INSET_DEFAULT, INSET_DEFAULT), 0, IPADY_DEFAULT));
        this.add(oButtonPanel, new GridBagConstraints(GRID_X_DEFAULT, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(INSET_DEFAULT, INSET_DEFAULT, INSET_DEFAULT, INSET_DEFAULT), 0, IPADY_BUTTON_DEFAULT));
    }

    private void setComponentCodes()
    {
        backOneButton.setName(resMgr.getResString("PMS_PERF_RESOURCE_PAGINATION_PANEL_backOneButton"));
        int iValue = Integer.valueOf(0);
        // Initially set the selected NE count to 0.
        setLabelText(iValue);
        fowardOneButton.setName(resMgr.getResString("PMS_PERF_RESOURCE_PAGINATION_PANEL_fowardOneButton"));
        this.setName(resMgr.getResString("PMS_PERF_RESOURCE_PAGINATION_PANEL"));
    }

    // Set text for the total selected NEs.
    private void setLabelText(int iSelectedNEs)
    {
        StringBuffer strBuffer = new StringBuffer(STRING_BUFFER_CAPACITY_DEFAULT);
        // After a query, validateNavigationButtonStatus passes the size of the whole selection
        // here, not the number of NEs on the current page.
        strBuffer.append(resMgr.getResString("LABLE_DATA_TOTAL_SELECTED_NES")).append(
            resMgr.getResString("Colon")).append(iSelectedNEs);
        displayedNes.setText(strBuffer.toString());
    }

    // Show resource in table based on Backward JButton.
    private void onBackOneButtonActionPerformed()
    {
        //Clear the selected dev to populate in the table  
        totalResourceList.clear();
        DebugTracer.trace(1, this.getClass().getName(), "onBackOneButtonActionPerformed()",String.format(Locale.ROOT, "The CurentSelectPageIndex is %s, and the PreviousPageIndex is %s", iCurrentPage, (iCurrentPage - 1)));
        // The page number changes before the query, so the fill code and the cancel rollback both
        // see the target page.
        iCurrentPage -= 1;
        //hiding tool tip preview
        mainResourcePanel.hideBalloonToolTip();
        // Going back queries the earlier page's NEs again, as recorded in nePageMap, rather than
        // reusing old results. Back is enabled only above page 1, and every lower page was mapped
        // when it was shown.
        processor = new GetResourceDataGenerator(nePageMap.get(iCurrentPage), filterList);
        progressDlg = null;
        showProgressDialog();
    }

    // For view the next page resource in list.
    private void onFowardButtonActionPerformed()
    {
        //Clear the selected dev to populate in the table  
        totalResourceList.clear();
        DebugTracer.trace(1, this.getClass().getName(), "onFowardButtonActionPerformed()",String.format(Locale.ROOT, "The nextPage Index is %s, and the PageCountNumber is %s", iCurrentPage, (iCurrentPage - 1)));
        // The number is raised before the lookup, so the map is checked for the page being moved
        // to.
        iCurrentPage += 1;
        int iPageNo = iCurrentPage;
        List<Integer> neListForward = nePageMap.get(iPageNo);
        //hiding tool tip preview
        mainResourcePanel.hideBalloonToolTip();
        // A page with no entry in the map has not been reached before, so the known page count
        // grows. Its NEs are all the selected NEs after those already mapped. Example: with 12 NEs
        // selected and 7 mapped on page 1, page 2 queries subList(7, 12), which is the last 5 NEs.
        if (null == neListForward || neListForward.isEmpty())
        {
            iTotalNavigation += 1;
            Collection<List<Integer>> values = nePageMap.values();
            int showedNEs = 0;
            for (List<Integer> pageNes : values)
            {
                if (null != pageNes)
                {
                    showedNEs += pageNes.size();
                }
            }
            // subList is a view backed by selectedNEIDLst. This relies on the mapped pages
            // covering a leading run of the selection, in order, which holds because pages are
            // filled from the start.
            neListForward = selectedNEIDLst.subList(showedNEs, selectedNEIDLst.size());
        }
        // For a page already mapped, the query covers exactly the NEs recorded for it, for example
        // when moving forward again to a page visited before.
        processor = new GetResourceDataGenerator(neListForward, filterList);
        progressDlg = null;
        showProgressDialog();
    }

    /**
     * A new dialog is created around the current processor every time. The cancel listener is
     * registered before pop, so a cancel during the query reaches it.
     */
    private void showProgressDialog()
    {
        progressDlg = ProgreesBarFactory.createProgressBarDlg(processor, progressFrame, 2,
                0, new boolean[] { true });
        // Progress is a percentage from 0 to 100, matching the values populateProgressDlg
        // computes.
        progressDlg.setMaxProgress(100);
        IProgressListerner prgListener = new IProgressListerner()
        {
            @Override
            public boolean performCancel()
            {
                DebugTracer.trace(1, this.getClass().getName(), "performCancel()","Perform query is canceled");
                // Cancel flags the generator, so the batch loops stop and no further results are
                // added. It also removes and nulls the receiver, so waitOn returns at its next
                // check, within about a second. Clearing totalResourceList drops what the page had
                // gathered.
                if(null != processor)
                {
                    processor.setCanceled(true);
                }
                PluginCommonUtil.removeListener(pluginResourceInfoRecv,QUERY_CMD_CODE);
                pluginResourceInfoRecv = null;
                totalResourceList.clear();
                return true;
            }

            @Override
            public boolean timeout()
            {
                return true;
            }
        };
        progressDlg.registerListerner(prgListener);
        progressDlg.pop();
    }

    private void addEvent()
    {
        backOneButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Both buttons are disabled before a page change starts, so a second click cannot
                // start another while one runs. validateNavigationButtonStatus re-enables them
                // when the query completes or the page change is canceled.
                disableComponent();
                onBackOneButtonActionPerformed();
            }
        });

        fowardOneButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                disableComponent();
                onFowardButtonActionPerformed();
            }
        });
    }

    /**
     * Disable the navigation buttons.
     */
    public void disableComponent()
    {
        fowardOneButton.setEnabled(false);
        backOneButton.setEnabled(false);
    }

    /**
     * Get Resource info for given devices.
     * @param selectedNEIDList list of devices selected.
     * @param aFilterList the filter to apply, or null for none.
     */
    public void getResourceByDeviceList(List<Integer> selectedNEIDList, PluginNameAndValueList aFilterList)
    {
        DebugTracer.trace(1, this.getClass().getName(), "getResourceByDeviceList",
                "Entering getResourceByDeviceList");
        // The selection is kept by reference. It is later sliced into pages and is cleared by
        // clearObject.
        this.selectedNEIDLst = selectedNEIDList;
        this.filterList = aFilterList;
        totalResourceList.clear();
        // With no filter, the filter combo is reset to its first entry. Its action listener is
        // removed around setSelectedIndex, so the reset does not fire the combo's action handler.
        if (null == aFilterList)
        {
            mainResourcePanel.getDefaultQueryPanel().removeFilterComboActionLister();
            mainResourcePanel.getDefaultQueryPanel().m_comBoxFilter.setSelectedIndex(0);
            mainResourcePanel.getDefaultQueryPanel().addFilterComboActionLister();
        }
        // The label reads 0 until the query completes and validateNavigationButtonStatus sets the
        // real count.
        this.setLabelText(0);
        initProgressDlg(selectedNEIDLst, filterList);
        DebugTracer.trace(1, this.getClass().getName(), "getResourceByDeviceList",
                "Existing getResourceByDeviceList");
    }

    protected void clearTreeNodeIconProperty()
    {
        Map<TreeNode, Map<String, Object>> oNodeProp;
        oNodeProp = new HashMap<TreeNode, Map<String, Object>>();
        AbstractObjectTree oTreeObj = (AbstractObjectTree) mainResourcePanel.getDeviceTreePanel().getTree();
        // Nothing is removed from treeIconPropMap here. Each key gets a property map with nodeIcon
        // set to null, and the tree refreshes only those nodes.
        if (null == treeIconPropMap || treeIconPropMap.isEmpty())
        {
            return;
        }
        Set<TreeNode> oMap = treeIconPropMap.keySet();
        Map<String,Object> oNodePropMap = null;
        for (TreeNode oTreeNode : oMap)
        {
            oNodePropMap = new HashMap<String, Object>();
            oNodePropMap.put("nodeIcon", null);
            oNodeProp.put(oTreeNode, oNodePropMap);
        }
        oTreeObj.refreshTreeNode(oNodeProp);
    }

    protected void setIconOnFilter(AbstractObjectTree oTree)
    {
        if (null == treeIconPropMap || treeIconPropMap.isEmpty())
        {
            return;
        }
        
        // After the tree is rebuilt, entries keyed by old nodes move onto the selected new nodes
        // that carry the same devID, along with their chain of parent entries. The loop runs over
        // the copy oCloneObj, because treeIconPropMap changes inside the loop and the parent
        // lookups need the old keys.
        List<TreeNode> oSelectedNEsList = oTree.getSelectedNodes();
        Map<TreeNode, Map<String, Object>> oCloneObj = new HashMap<TreeNode, Map<String, Object>>(treeIconPropMap);
        GeneralObjectTreeNodeStruct oUserDataObj;
        for(TreeNode oLatestTreeNode: oSelectedNEsList)
        {
            // devID is read as text and parsed, so a non-numeric value throws
            // NumberFormatException out of this method; the try below guards only the refresh.
            int iCurDevID = Integer.parseInt(((GeneralObjectTreeNodeStruct)((GeneralMutableTreeNode)oLatestTreeNode).getUserObject()).get("devID").toString());

            for (Map.Entry<TreeNode, Map<String, Object>> treeNodeMapEntry : oCloneObj.entrySet())
            {
                TreeNode oOldTreeNode = treeNodeMapEntry.getKey();
                oUserDataObj = (GeneralObjectTreeNodeStruct)((GeneralMutableTreeNode)oOldTreeNode).getUserObject();
                Object iNodeProp = oUserDataObj.get("nodeType");
                // Old entries whose nodeType is 1 are skipped, so only other node types are
                // matched by devID. Matching stops at the first old node with the same devID.
                if(1 == Integer.parseInt(iNodeProp.toString()))
                {
                    continue;
                }
                
                int iSelDevID = Integer.parseInt(oUserDataObj.get("devID").toString());
                if (iCurDevID == iSelDevID)
                {
                    Map<String, Object> oMap=treeNodeMapEntry.getValue();
                    treeIconPropMap.remove(oOldTreeNode);
                    treeIconPropMap.put(oLatestTreeNode,  oMap);
                    updateParentSubmapProp(oOldTreeNode.getParent(), oLatestTreeNode.getParent(), oCloneObj);
                    break;
                }
            }
        }
        // A failed refresh is logged and not rethrown, and the copy is cleared either way.
        try
        {
            oTree.refreshTreeNode(treeIconPropMap);
        }
        catch(Exception excp)
        {
            DebugTracer.trace(1, this.getClass().getName(), "setIconOnFilter",excp.getMessage());
        }
        oCloneObj.clear();
    }
    
    /**
     * Walks the old and new ancestor chains in step, moving each old ancestor's entry onto the
     * matching new ancestor. The root, the node with no parent, keeps its entry. Example: for an
     * old NE under subnet S under root R, and a new one under S2 under R2, S's entry moves to S2
     * and the walk stops at R.
     */
    private void updateParentSubmapProp(TreeNode oOldTreeNode, TreeNode oLatestTreeNode,
            Map<TreeNode, Map<String, Object>> oCloneObj)
    {
        if( null == oOldTreeNode || null == oOldTreeNode.getParent())
        {
            return;
        }
        
        Map<String, Object> oMap = oCloneObj.get(oOldTreeNode);
        treeIconPropMap.remove(oOldTreeNode);
        treeIconPropMap.put(oLatestTreeNode, oMap);
        updateParentSubmapProp(oOldTreeNode.getParent(), oLatestTreeNode.getParent(), oCloneObj);
    }

    /**
     * Release the space used by this class object.
     */
    public void clearObject()
    {
        // After this call the lists and maps are null, so getTotalResourceList returns null.
        if (null != totalResourceList)
        {
            totalResourceList.clear();
            totalResourceList = null;
        }

        if (null != nePageMap)
        {
            nePageMap.clear();
            nePageMap = null;
        }
        if (null != resContentListFromServer)
        {
            resContentListFromServer.clear();
            resContentListFromServer = null;
        }
        if (null != selectedNEIDLst)
        {
            // This is the list given to getResourceByDeviceList. Only its reference was kept, so
            // clearing it also empties the caller's list.
            selectedNEIDLst.clear();
            selectedNEIDLst = null;
        }
        if (null != progressDlg)
        {
            // The processor reference is dropped before the dialog closes, so waitOn, which tests
            // processor for null, stops polling.
            this.processor = null;
            progressDlg.close();
            progressDlg = null;
            progressFrame.dispose();
        }
        if (treeIconPropMap != null)
        {
            treeIconPropMap.clear();
            treeIconPropMap = null;
        }
    }

    /**
     * Get the list of resources fetched from the server.
     * 
     * @return the list of resources fetched from the server.
     */
    public List<StResource> getTotalResourceList()
    {
        // Returns the live list, not a copy. It is cleared at the start of every query and again
        // on cancel.
        return totalResourceList;
    }

    /**
     * Return forward and backward button enable status.
     * 
     * @return true if the forward or backward button is enabled, false otherwise.
     */
    public boolean isNavigationEnabled()
    {
        // Both buttons are false from disableComponent until validateNavigationButtonStatus runs
        // after a query.
        return fowardOneButton.isEnabled() || backOneButton.isEnabled();
    }

    // Blocks until the final notification is received or the query is canceled.
    private void waitOn()
    {
        try
        {
            // Polls once a second and returns on the first of: receiver gone (cancel or cleanup),
            // final notification received, processor gone, or processor canceled. The processor
            // tested is the panel's current one, which the cancel listener flags.
            while ((null != pluginResourceInfoRecv) && (!pluginResourceInfoRecv.isFinalNotificationRecieved())
                    && ( null != processor) && ( !processor.isCanceled()))
            {
                TimeUnit.MILLISECONDS.sleep(1000);
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt ends the wait early, and the caller goes on with whatever responses had
            // already arrived.
            DebugTracer.trace(3, this.getClass().getName(), "waitOn",
            		String.format(Locale.ROOT, "Exception on wait method - %s", e.getMessage()));
        }
    }

    public void updateCount(int rowCount)
    {
        // The text is the resource string followed by the row count passed in from outside, for
        // example that string then 42.
        resourceCountLabel.setText(resMgr.getResString("BUTTON_TOTAL_NO_OF_RECORDS") + rowCount + "");
        updateUI();
    }

    public JLabel getResourceCountLabel()
    {
        return resourceCountLabel;
    }

    /**
     * Get the error message string.
     * 
     * @param strKey the resource key.
     * @return the error message.
     */
    private String getMessage(String strKey)
    {
        // Builds the base message. When errors were recorded, it adds a line break, the reason
        // text with " : ", and one numbered line per distinct error code. Example: two codes add
        // "1) " with the first code's description and "2) " with the second, each ending in a line
        // break.
        StringBuffer oMsg = new StringBuffer();
        oMsg.append(PluginResourceMgr.getInstance().getResString(strKey));

        int iSize = errorList.size();
		String lineSeparator = System.getProperty("line.separator");
        if (0 < iSize)
        {
            oMsg.append(lineSeparator);
            oMsg.append(resMgr.getResString("REASON"));
            oMsg.append(" : ");
            oMsg.append(lineSeparator);
        }
        for (int i = 1; i <= iSize; i++)
        {
            oMsg.append(i);
            oMsg.append(") ");
            oMsg.append(ErrorCodeReader.getInstance().getErrorDesc(errorList.get(i - 1)));
            oMsg.append(lineSeparator);
        }

        return oMsg.toString();
    }

    /**
     * Inner class for Generating the Resource data in thread from Server.
     */
    private class GetResourceDataGenerator implements PluginResInfoListener, IProcessor
    {

        /**
         * Batch sizes, counted in NEs per server call; changePerOneCall picks between them.
         */
        private static final int FIVE_NE_ELEMENTS_PER_ONE_CALL = 5;
        private static final int ONE_NE_ELEMENT_PER_ONE_CALL = 1;        
        private boolean isCanceled;
        private final List<Integer> selectedNEIDList;
        private final PluginNameAndValueList aFilterList;
        /**
         * Fixed from the panel's resource type when the generator is created, so a type change
         * takes effect from the next query.
         */
        private final int neElementsPerOneCall = changePerOneCall(mainResourcePanel.getPmsResTypeId());

        /**
         * Each instance covers one query: either the whole selection or the NE list of one page.
         */
        GetResourceDataGenerator(List<Integer> selectedNEIDList, PluginNameAndValueList aFilterList)
        {
            this.selectedNEIDList = selectedNEIDList;
            this.aFilterList = aFilterList;
        }

        @Override
        public void perform(IProgressBarDlg dialogVar)
        {
            // Entry point the progress dialog calls for this processor. Every exception is logged
            // here and not rethrown.
            try
            {
                doOperation();
            }
            catch (Exception e)
            {
                DebugTracer.trace(e.getMessage());
            }
        }
        /** 
         * Get the resource list from server.
         * @param selectedList the list of NE ID to be queried for resource.
         * @param pluginNameAndValueList the filter to be invoked on list.
         * @return the list of resource.
         */
        private List<StResource> getResListFromServer(List<Integer> selectedList, PluginNameAndValueList pluginNameAndValueList)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getResListFromServer",
                    "Entering getResListFromServer");
            // A list no larger than one batch goes out in a single call. Larger lists are split,
            // and for the three resource type ids below the batch size depends on how many
            // resources the first NE returns.
            int selectedNESize = selectedList.size();
            //reset devicePrgSize
            devPrgCount = 1;
            // Error state is kept per query, so failures from an earlier page are not reported
            // again.
            isShowError = false;
            errorList.clear();
            if (selectedNESize <= neElementsPerOneCall)
            {
                setResourcesAndPopulate(selectedList, pluginNameAndValueList);
            }
            else
            {
                if (mainResourcePanel.getPmsResTypeId() == 1004
                        || mainResourcePanel.getPmsResTypeId() == 30025
                        || mainResourcePanel.getPmsResTypeId() == 90004
                        )
                {
                	setVeneerResAndPopulate(selectedList, pluginNameAndValueList, selectedNESize);
                }
                else
                {
                	setResAndPopulate(selectedList, pluginNameAndValueList, selectedNESize);
                }
                // After split calls the dialog is set to full before it closes. With a single
                // call, the value set by populateProgressDlg stands.
                progressDlg.setProgress(100);
            }
            progressDlg.close();
            progressDlg = null;
            // The dialog is closed first, so a canceled query leaves no dialog open. The table is
            // left untouched, and a canceled page change returns to the page last shown.
            if (isCanceled)
            {
                // Rollback applies only to a page change. If the page count also moved, the step
                // was onto a new page, so its partial map entry is removed and forward will
                // compute that page again from the NEs after the mapped ones. Example: shown page
                // 2 of 2, forward makes 3 of 3, and cancel removes page 3 and restores 2 of 2.
                if (iCurrentPage != iShownPage)
                {
                    if (iTotalNavigation != iShownTotal)
                    {
                        nePageMap.remove(iCurrentPage);
                    }
                    iCurrentPage = iShownPage;
                    iTotalNavigation = iShownTotal;
                    validateNavigationButtonStatus();
                }
            	DebugTracer.trace(1, this.getClass().getName(), "getResListFromServer",
                        "Exiting getResListFromServer for it already canceled");
                return null;
            }
            DebugTracer.trace(String.format(Locale.ROOT, "Page No %s Mapped Ne's =%s", iCurrentPage, nePageMap.get(iCurrentPage)));
            // The table receives this page's resources together with the whole selection.
            mainResourcePanel.populateTableData(totalResourceList, selectedNEIDLst);
            validateNavigationButtonStatus();
            // Only a completed query moves the rollback point used by a later cancel.
            iShownPage = iCurrentPage;
            iShownTotal = iTotalNavigation;
            processResponse();
            isShowError = false;
            DebugTracer.trace(1, this.getClass().getName(), "getResListFromServer",
                    "Exiting getResListFromServer");
            return totalResourceList;
        }

        private void processResponse()
        {
            // When resources were chosen through a jump, the current page's resources are handed
            // over, keyed by page number.
            List<StResource> oJumpResList = mainResourcePanel.getSelectedResListFromJump();
            if( null != oJumpResList && ( ! oJumpResList.isEmpty() ))
            {
                Map<Integer, List<StResource>> pagingMap = new HashMap<Integer, List<StResource>>();
                pagingMap.put(iCurrentPage, totalResourceList);
                mainResourcePanel.addSelectedRes(pagingMap);
            }
            // Clear total response received from the server as it no longer needed.
            resContentListFromServer.clear();
            if (null != pluginResourceInfoRecv)
            {
                pluginResourceInfoRecv.removeListener();
                pluginResourceInfoRecv = null;
            }
            // The error dialog appears only when a batch failed and the page holds no resources;
            // with partial results the failures are not shown. errorList is cleared after the
            // dialog, and otherwise at the start of the next query.
            if (isShowError && totalResourceList.isEmpty())
            {
                PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),getMessage("FailedInitResInfo"));
                errorList.clear();
            }
        }

        private void setVeneerResAndPopulate(List<Integer> selectedList, PluginNameAndValueList pluginNameAndValueList, int selectedNESize)
        {
        	final int beginNum = 1000;
        	final int maxNum = 2500;
	        // The first NE is queried alone, only to count its resources. The batch size is then
	        // 2500 divided by that count: 1000 when it returned none, and at least 1. Example: 300
	        // resources give 8 NEs per call, and 4000 give 0, raised to 1. Those first results are
	        // not added to the table; the loop starts again at index 0 and queries that NE once
	        // more.
	        List<Integer> firstList = new ArrayList<Integer>(neElementsPerOneCall);
	        firstList.add(selectedList.get(0));
	        int firstBak = getFirstResourcesAndPopulate(firstList, pluginNameAndValueList);
	        int num = beginNum;
	        if( firstBak > 0 )
	        {
	        	num = maxNum / firstBak;
	        }
	        if( num < 1 )
	        {
	        	num = 1;
	        }
	        // Batches stop once the page holds 5000 resources or the query is canceled. The cap is
	        // checked between batches, and fillResourceForTable applies the same cap within a
	        // batch.
	        for (int beginIndex = 0; beginIndex < selectedNESize && 5000 > totalResourceList.size(); beginIndex += num)
	        {
	            if (isCanceled)
	            {
	            	DebugTracer.trace(1, this.getClass().getName(), "getResAndPopulate",
	                        "Exiting getResAndPopulate for it already canceled");
	                break;
	            }
	            final List<Integer> subNeList = new ArrayList<Integer>(num);
	            for (int i = 0; i < num && ((beginIndex + i) < selectedNESize); i++)
	            {
	                // Reads from the generator's own selection list, which doOperation passes in
	                // as selectedList.
	                subNeList.add(selectedNEIDList.get(beginIndex + i));
	            }
	            setResourcesAndPopulate(subNeList, pluginNameAndValueList);
	        }
        }

        private void setResAndPopulate(List<Integer> selectedList, PluginNameAndValueList pluginNameAndValueList, int selectedNESize)
        {
        	// Splits the list into fixed batches. Example: with 12 NEs at 5 per call, the calls
        	// cover indexes 0 to 4, 5 to 9 and 10 to 11.
        	for (int beginIndex = 0; beginIndex < selectedNESize && 5000 > totalResourceList.size(); beginIndex += neElementsPerOneCall)
	        {
	            if (isCanceled)
	            {
	            	DebugTracer.trace(1, this.getClass().getName(), "getResAndPopulate",
	                        "Exiting getResAndPopulate for it already canceled");
	                break;
	            }
	            final List<Integer> subNeList = new ArrayList<Integer>(neElementsPerOneCall);
	            for (int i = 0; i < neElementsPerOneCall && ((beginIndex + i) < selectedNESize); i++)
	            {
	                subNeList.add(selectedList.get(beginIndex + i));
	            }
	            setResourcesAndPopulate(subNeList, pluginNameAndValueList);
	        }
        }

        /**
         * Uses the same server call and error handling as setResourcesAndPopulate, but the results
         * are only counted, not added to the table. After a PluginException the count is 0.
         */
        private int getFirstResourcesAndPopulate(List<Integer> oNeIDList, PluginNameAndValueList oFilterList)
        {
            pluginResourceInfoRecv = new PluginResourceInfoRecv();
            pluginResourceInfoRecv.addListener(this);
            try
            {
            	// The returned list becomes resContentListFromServer. onReceiveResourceInfoResp
            	// appends each streamed response to it while waitOn blocks until the final one.
            	resContentListFromServer = DefaultPluginController.getInstance().getResourceInfoList(mainResourcePanel.getUseId(),
                        oNeIDList, mainResourcePanel.getResMainSubType(), mainResourcePanel.getPmsResTypeId(), oFilterList,
                        pluginResourceInfoRecv, QUERY_CMD_CODE);
                waitOn();
            }
            catch (PluginException e)
            {
                DebugTracer.trace(e.toString());
                BigInteger oErrorCode = BigInteger.valueOf(e.getErrorCode());
                if (!errorList.contains(oErrorCode))
                {
                    errorList.add(oErrorCode);
                }
                isShowError = true;
                resContentListFromServer.clear();
            }
            finally
            {
                // The listener is unregistered on every path, so a later batch always starts with
                // a new receiver.
                PluginCommonUtil.removeListener(pluginResourceInfoRecv,QUERY_CMD_CODE);
                pluginResourceInfoRecv = null;
            }
            return resContentListFromServer.size();
        }
        //Get Resources from server and populate into the Table
        private void setResourcesAndPopulate(List<Integer> oNeIDList, PluginNameAndValueList oFilterList)
        {
            pluginResourceInfoRecv = new PluginResourceInfoRecv();
            pluginResourceInfoRecv.addListener(this);
            try
            {
            	resContentListFromServer = DefaultPluginController.getInstance().getResourceInfoList(mainResourcePanel.getUseId(),
                        oNeIDList, mainResourcePanel.getResMainSubType(), mainResourcePanel.getPmsResTypeId(), oFilterList,
                        pluginResourceInfoRecv, QUERY_CMD_CODE);
                waitOn();
            }
            catch (PluginException e)
            {
                DebugTracer.trace(e.toString());
                BigInteger oErrorCode = BigInteger.valueOf(e.getErrorCode());
                if (!errorList.contains(oErrorCode))
                {
                    errorList.add(oErrorCode);
                }
                isShowError = true;
                resContentListFromServer.clear();
            }
            finally
            {
                PluginCommonUtil.removeListener(pluginResourceInfoRecv,QUERY_CMD_CODE);
                pluginResourceInfoRecv = null;
            }
            DebugTracer.trace(1, this.getClass().getName(), "getResourcesAndPopulate",
                    "The resource size of NE List " + oNeIDList + " is " + resContentListFromServer.size());
            // A canceled batch adds nothing. The clone hands fillResourceForTable a separate list
            // from the one the receiver wrote into.
            if (!isCanceled)
            {
                fillResourceForTable((List<StResource>) resContentListFromServer.clone(), oNeIDList);
            }
        }

        protected java.util.List<StResource> doOperation()
        {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceByDeviceList",
                    "Entering getResourceByDeviceList");
            ArrayList<StResource> oResourceList = null;
            // Returns null when the query was canceled or failed. On any exception the receiver
            // and dialog are released here, and the processor reference is dropped only if a
            // dialog was still open.
            try
            {
                oResourceList = (ArrayList<StResource>) getResListFromServer(selectedNEIDList, aFilterList);
                DebugTracer.trace(1, this.getClass().getName(), "getResourceByDeviceList",
                        "Existing getResourceByDeviceList");
            }
            catch (final Exception e)
            {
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
            return oResourceList;
        }

        private void validateNavigationButtonStatus()
        {
            // Get button status and count for the NEs are displaying.
            Collection<List<Integer>> values = nePageMap.values();
            int showedNEs = 0;
            for (List<Integer> pageNes : values)
            {
                if (pageNes != null)
                    showedNEs += pageNes.size();
            }
            // Forward stays enabled while a known later page exists, or while the mapped pages
            // cover fewer NEs than were selected. Example: with 12 selected and page 1 of 1
            // mapping 7 NEs, 7 < 12 keeps forward enabled; once page 2 maps the other 5, 12 = 12
            // disables it.
            setLabelText(selectedNEIDLst.size());
            fowardOneButton.setEnabled((iCurrentPage < iTotalNavigation) ? true
                    : showedNEs < selectedNEIDLst.size());
            // Back is enabled on every page except page 1.
            backOneButton.setEnabled(iCurrentPage != 1);
        }

        private void fillResourceForTable(List<StResource> resContentList, List<Integer> neList)
        {
            try
            {
                // The page's existing NE list is reused and extended in place. When the page was
                // already mapped, a copy is kept so populateProgressDlg can tell a revisit from a
                // first visit.
                List<Integer> addedNEList = nePageMap.get(iCurrentPage);
                List<Integer> oClonedNEList = null;
                if( null == addedNEList)
                {
                    addedNEList = new ArrayList<Integer>(1);
                }
                else
                {
                    oClonedNEList = new ArrayList<Integer>(addedNEList.size());
                    oClonedNEList.addAll(addedNEList);
                }
                Map<Integer, String > devNameMap = getDevNameById(neList);
                // For each NE in current split
                for (Integer neID : neList)
                {
                    // The cap is checked before each NE, so an NE's resources are added in full
                    // even if that passes 5000. At the cap, progress jumps to 100 and the rest of
                    // the batch is skipped and left unmapped, so the next page starts with those
                    // NEs.
                    if (5000 > totalResourceList.size())
                    {
                        String msg = "Resources Added in table till now " + totalResourceList.size();
                        DebugTracer.trace(1, this.getClass().getName(), "fillResourceForTable", msg);
                    }
                    else
                    {
                    	progressDlg.setProgress(100);
                    	return;
                    }
                    populateProgressDlg(resContentList, addedNEList, oClonedNEList, neID, devNameMap);
                }
            }
            catch (Exception e)
            {
                // Any exception ends this batch's fill and is only logged.
                DebugTracer.trace(e.toString());
            }
        }

        private Map<Integer, String > getDevNameById(List<Integer> deviceIDList)
        {
            List<DeviceInfo> oDevInfoList;
            Map<Integer, String > devNameMap = new HashMap<Integer, String>();
            try
            {
                // Names come from one lookup for the whole batch. On PerfException the map stays
                // empty, and name lookups then give null.
                oDevInfoList = CommonController.getInstance().getDeviceInfoByDeviceIDList(deviceIDList);
                for(DeviceInfo devInfo:oDevInfoList)
                {
                    devNameMap.put(devInfo.getDeviceID(), devInfo.getDeviceName());
                }
            }
            catch(PerfException e)
            {
                DebugTracer.trace(e);
            }
            return devNameMap;
        }

        private void populateProgressDlg(List<StResource> oResContentList, List<Integer> oAddedNEList,
               List<Integer> oClonedNEList, Integer oNeID, Map<Integer, String > devNameMap)
        {
            //To check whether any DEV is available or not
            boolean bDevFound = false;
            String strDevName = "";
            float progressValue = 0.0f;
            //For each and every Resource information
            for (StResource resource : oResContentList)
            {
                // Each resource of the batch whose NE id matches is converted by
                // transAccessExtAttributes and added to the page. The first match supplies the
                // device name from its DEV_NAME attribute, falling back to the looked-up name when
                // that attribute is empty.
                if (oNeID.intValue() == resource.getNeID())
                {
                    if (!bDevFound)
                    {
                        strDevName = resource.getAttributeValueByAttrKey("DEV_NAME");
                        if (strDevName.isEmpty())
                        {
                            strDevName = devNameMap.get(oNeID);
                        }
                        bDevFound = true;
                    }
                    totalResourceList.add(TableCustomizeUtil.transAccessExtAttributes(resource));

                }
            }
            // An NE with no resources still gets the looked-up name and is still recorded on the
            // page.
            if (!bDevFound)
            {
                strDevName = devNameMap.get(oNeID);
            }
            // An NE seen for the first time on this page sets progress to its share of the whole
            // selection. Example: 3 NEs recorded out of 12 gives 0.25, shown as 25.
            if (!oAddedNEList.contains(oNeID))
            {
                oAddedNEList.add(oNeID);
                progressValue = ((float) oAddedNEList.size()) / selectedNEIDList.size();
                progressDlg.setProgress((int) (progressValue * 100));
                progressDlg.addDetailInfo(strDevName + " : "+ resMgr.getResString("QUERY_MSG"));
            }
            else
            {
                // On a revisit the NE is already in the list, so progress uses devPrgCount
                // instead, starting at 1 for each query. Example: the first NE gives 1 / 12, shown
                // as 8.
                if( null != oClonedNEList)
                {
                    progressValue = ((float) devPrgCount++) / selectedNEIDList.size();
                    progressDlg.setProgress((int) (progressValue * 100));
                    progressDlg.addDetailInfo(strDevName + " : "+ resMgr.getResString("QUERY_MSG"));
                }
            }

            // The map entry is written after every NE, so a cancel or the 5000 cap leaves the NEs
            // handled so far recorded for this page.
            nePageMap.put(iCurrentPage, oAddedNEList);
            
        }

        @Override
        public synchronized void onReceiveResourceInfoResp(AsnGetTDTResInfoResponse asnResourceInfoResp)
        {
            // get response rlist from server
            if (null == asnResourceInfoResp)
            {
                // A null response only resets the cursor; it does not end waitOn.
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                        "Null Response from server");
                // sets the cursor back to default
                PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
                return;
            }
            // Each response's resources are appended to the current batch list. The final flag is
            // only logged here, while waitOn reads it from the receiver. The method is
            // synchronized, so responses arriving on the same generator are appended one at a
            // time.
            ArrayList<StResource> resourceInfoList = PluginControllerUtil.getInstance()
                    .getResListByAsn(asnResourceInfoResp);
            if (null != resourceInfoList)
            {
                final String msg;
                msg = "Received " + resourceInfoList.size() + " resources from Server for the page = " + iCurrentPage;
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp", msg);
                resContentListFromServer.addAll(resourceInfoList);
            }
            if (asnResourceInfoResp.isFinalNotification())
            {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                        "Final notification from server received");
            }
        }
        /**
         * Four resource type ids get one NE per call; every other type gets five.
         */
        private int changePerOneCall(int resTypeId)
        {
            boolean isChanged = resTypeId == 90065 || resTypeId == 90046
                    || resTypeId == 90070 || resTypeId == 90064;
            return isChanged ? ONE_NE_ELEMENT_PER_ONE_CALL : FIVE_NE_ELEMENTS_PER_ONE_CALL;
        }
		/**
		 * Read by the batch loops, by the fill step and by waitOn through the panel's current
		 * processor. It is set by the progress dialog's cancel listener.
		 */
		public boolean isCanceled()
		{
			return isCanceled;
		}
		public void setCanceled(boolean isCanceled)
		{
			this.isCanceled = isCanceled;
		}
    }
}
