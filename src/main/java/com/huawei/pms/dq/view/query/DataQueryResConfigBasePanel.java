/*
 * A Swing panel where the user enters resource query conditions and lists the matching resources.
 * The top resource panel gathers the conditions into a ResourceQueryInfo, which is cached between
 * calls. The Query button or Enter in the resource panel runs performQuery, which validates that
 * info and places a ResourceSelectionPanel in the host panel below. Other methods read selections
 * and the saved template back from that host panel's children. setSearchType prepares compare-mode
 * state before a query, and setToNull tears the panel down.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.groupmgmt.view.query.GroupResConfigBasePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.QueryDataSelectionListener;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.monitorconfiguration.slip.view.CompositeResListPanel;
import com.huawei.pmsutility.monitorconfiguration.slip.view.ResourceSelectionPanel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class DataQueryResConfigBasePanel extends JPanel
{
    private static final long serialVersionUID = -7534701081687613351L;

    protected ResourcePanel m_ResourcePanel;

    protected CompositeResListPanel m_DQResourceListPanel = null;

    protected JButton m_QueryButton;

    protected JPanel m_ResSelPanel;

    protected ResourceSelectionPanel m_ResourceSelectionPanel = null;

    /**
     * Query conditions from the last build; performQuery and getDataQueryTemplateInfo reuse it.
     * Being transient, it comes back null after deserialization.
     */
    protected transient ResourceQueryInfo m_ResourceQueryInfo;

    /**
     * Holds whichever selection panel is currently added to m_ResSelPanel, so the next query can
     * remove it before adding again.
     */
    protected JPanel l_TempPanel;

    /**
     * Kept so that performQuery can register it again on each query, including on a selection
     * panel created later.
     */
    protected transient QueryDataSelectionListener listener;

    protected boolean isCompare = false;

    /**
     * Resource type id passed to the resource panel when query info is rebuilt outside the group
     * subclass; set by setSearchType and 0 until then.
     */
    protected int curResTypeID = 0;

    protected BaseInternalDialog parent;

    private JPanel m_QueryCancelPanel;

    private JScrollPane m_ResourceSelectScroll;

    private transient PerfResourceMgr resMgr = null;

    private boolean isCompositeSupported = true;

    /**
     * Set only by the Query button; Enter key queries pass false instead of reading this field.
     */
    private boolean isQueryAction = false;

    private boolean hideIPFields = false;
    
    public DataQueryResConfigBasePanel(BaseInternalDialog parent, boolean hideIPFields)
    {
        // Assigned before initComponents, because getResourcePanel reads it while the resource
        // panel is being built.
        this.hideIPFields = hideIPFields;
        this.parent = parent;
        resMgr = PerfResourceMgr.getInstance();
        initComponents();
    }

    public DataQueryResConfigBasePanel(BaseInternalDialog parent)
    {
        this.parent = parent;
        resMgr = PerfResourceMgr.getInstance();
        initComponents();
    }

    /**
     * The data-query panel honours hideIPFields; its module id stays 0, {@link FeatureType#DATAQUERY}.
     */
    protected ResourcePanel getResourcePanel()
    {
        return (new ResourcePanel(parent, hideIPFields));
    }

    /**
     * Lays out three rows in a GridBagLayout: the resource panel at the top, the right-aligned
     * Query button in row 1, and in row 2 the host panel for selection results, the only row with
     * vertical weight so it takes the extra height.
     */
    private void initComponents()
    {
        m_ResourceSelectScroll = new javax.swing.JScrollPane();
        m_ResourcePanel = new ResourcePanel(parent, hideIPFields);
        // Through this overridable hook a subclass supplies its own resource panel; it runs during
        // construction, so an override sees only fields set before initComponents.
        m_ResourcePanel = getResourcePanel();
        // Wires Enter in the resource name field to a query, see ResNameKeyEvent.
        m_ResourcePanel.setKeyEventListener(new ResNameKeyEvent());
        m_QueryCancelPanel = new JPanel();
        m_QueryButton = new JButton();
        m_ResSelPanel = new JPanel();

        // /////DataQueryResConfigBasePanel
        setLayout(new java.awt.GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 0.5;

        gridBagConstraints.insets = new java.awt.Insets(9, 12, 2, 12);
        add(m_ResourcePanel, gridBagConstraints);

        // //Query Cancel panel
        m_QueryCancelPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        m_QueryButton.setText(resMgr.getResString("QueryBtn"));
        m_QueryButton.setMnemonic('Q');
        m_QueryButton.setPreferredSize(new java.awt.Dimension(100, 21));
        oActionListener = new ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                onQueryButtonAction();
            }
        };
        m_QueryButton.addActionListener(oActionListener);
        m_QueryCancelPanel.add(m_QueryButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;

        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 8);
        add(m_QueryCancelPanel, gridBagConstraints);

        // ///// Resource Selection panel
        m_ResSelPanel.setPreferredSize(new java.awt.Dimension(400, 360));
        m_ResSelPanel.setLayout(new java.awt.GridBagLayout());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 250;
        gridBagConstraints.ipady = 250;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 3, 12);
        m_ResSelPanel.setMinimumSize(new java.awt.Dimension(400, 360));
        add(m_ResSelPanel, gridBagConstraints);
        // Runs after every component exists, since it names each of them.
        setComponentCodes();
    }

    /**
     * Each call builds a new ResourceSelectionPanel in search mode 0 and replaces the field, but
     * does not add it to m_ResSelPanel; a later performQuery reuses it unless the search mode
     * differs.
     */
    public SvTablePanel getSvTablePanel()
    {
        initializeResourceSelectionPanel(0);
        return m_ResourceSelectionPanel.getSvTablePanel();
    }

    /**
     * Gives each component a fixed name made of the class name, an underscore and the field name.
     */
    private void setComponentCodes()
    {
        m_QueryButton.setName("DataQueryResConfigBasePanel" + "_" + "m_QueryButton");
        m_QueryCancelPanel.setName("DataQueryResConfigBasePanel" + "_" + "m_QueryCancelPanel");
        m_ResSelPanel.setName("DataQueryResConfigBasePanel" + "_" + "m_ResSelPanel");
        m_ResourcePanel.setName("DataQueryResConfigBasePanel" + "_" + "m_ResourcePanel");
        m_ResourceSelectScroll.setName("DataQueryResConfigBasePanel" + "_" + "m_ResourceSelectScroll");
        setName("DataQueryResConfigBasePanel");
    }

    public void setSimpleSelect(boolean a_bSimpleSel)
    {
        m_ResourcePanel.setSimpleSelect(a_bSimpleSel);
    }

    public void setSearchString(String a_strSearchStr)
    {
        m_ResourcePanel.setSearchString(a_strSearchStr);
    }
    
    public void setSearchMode(int searchMode)
    {
        m_ResourcePanel.setSearchMode(searchMode);
    }

    protected void initializeResourceSelectionPanel(int searchMode)
    {
        m_ResourceSelectionPanel = new ResourceSelectionPanel(searchMode);
    }

    /**
     * Query info is rebuilt from the resource panel if none is cached, if not in compare mode, or
     * if this is an explicit query action. Only a compare-mode call with cached info and no query
     * action reuses what setSearchType prepared. For example, performQuery(true, true, false)
     * after setSearchType keeps that info and its search type.
     */
    public void performQuery(boolean isCheckValue, boolean isCompare, boolean isQueryAction)
    {
        if ((null == m_ResourceQueryInfo) || (!isCompare) || (isQueryAction))
        {
            // The group subclass passes -1 as the type id and copies the resource panel's module
            // id into the feature type.
            if(this instanceof GroupResConfigBasePanel)
            {
                m_ResourceQueryInfo = m_ResourcePanel.getResourceQueryInfo(-1, isQueryAction,isCompare);
                m_ResourceQueryInfo.setFeatureType(m_ResourcePanel.getModuleId());
            }
            else
                m_ResourceQueryInfo = m_ResourcePanel.getResourceQueryInfo(curResTypeID, isQueryAction,isCompare);
        }
        int searchMode = m_ResourceQueryInfo.getSearchMode();
        // The selection panel is created lazily on the first query and afterwards only switched
        // when the search mode changes.
        if (m_ResourceSelectionPanel == null)
        {
            initializeResourceSelectionPanel(searchMode);
        }
        else
        {
            if (m_ResourceSelectionPanel.getSearchMode() != searchMode)
            {
                m_ResourceSelectionPanel.updateResourceSelectionPanel(searchMode);
            }
        }
        // Removing before registering keeps a single listener on the panel across repeated
        // queries.
        m_ResourceSelectionPanel.removeResourceSelectionListner();
        m_ResourceSelectionPanel.registerResourceSelectionListner(listener);
        m_ResourceSelectionPanel.setName("DataQueryResConfigBasePanel" + "_" + "m_ResourceSelectionPanel");
        try
        {
            // Validation runs after the listener is attached but before the results are shown. On
            // failure the message key from the exception is shown in a dialog and the previous
            // results stay in place.
            PerfDataValidator.validateResourceQueryCondition(m_ResourceQueryInfo.getResourceName(), searchMode,
                    isCheckValue, m_ResourceQueryInfo.isAdvancedSettingsSelected());
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "m_QueryButtonActionPerformed",
                    "m_QueryButtonActionPerformed", e.toString());
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
            return;
        }

        m_ResourceSelectionPanel.setResourceQueryInfo(m_ResourceQueryInfo);
        // The same panel instance may already be a child from an earlier query, so it is removed
        // first and then added again at row 0.
        if (null != l_TempPanel)
        {
            m_ResSelPanel.remove(l_TempPanel);
        }

        m_ResourceSelectionPanel.setTableSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        m_ResourceSelectionPanel.notifyReload();
        l_TempPanel = m_ResourceSelectionPanel;
        GridBagConstraints oGridBagConstraints = new GridBagConstraints();
        oGridBagConstraints.gridx = 0;
        oGridBagConstraints.gridy = 0;
        oGridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        oGridBagConstraints.fill = GridBagConstraints.BOTH;
        oGridBagConstraints.ipadx = 200;
        oGridBagConstraints.ipady = 200;
        oGridBagConstraints.weightx = 0.5;
        oGridBagConstraints.weighty = 0.5;
        oGridBagConstraints.insets = new Insets(3, 0, 3, 0);
        l_TempPanel.setName("DataQueryResConfigBasePanel" + "_" + "l_TempPanel");
        m_ResSelPanel.add(l_TempPanel, oGridBagConstraints);
        // Refreshes the host panel so the re-added results panel is laid out and painted.
        m_ResSelPanel.updateUI();
    }

    private ActionListener oActionListener;

    private void onQueryButtonAction()
    {
        isQueryAction = true;
        performQuery(true, isCompare, isQueryAction);
    }

    /**
     * Reads the type ids from the first ResourceSelectionPanel child of the host panel. Before any
     * successful query there is none, and the result is null.
     */
    public Set<Integer> getSelectedResTypeList()
    {
        Component[] l_CompoList = m_ResSelPanel.getComponents();

        Set<Integer> resIdList = null;
        for (Component l_Comp : l_CompoList)
        {
            if (l_Comp instanceof ResourceSelectionPanel)
            {
                resIdList = ((ResourceSelectionPanel) l_Comp).getSelectedResTypeList();
                break;
            }
        }

        return getAllResType(resIdList);
    }

    /**
     * Every id is added whatever its style value, so the result matches the input set. A null
     * input gives null. A PerfException from a lookup ends the loop, and the ids gathered so far
     * are returned.
     */
    private Set<Integer> getAllResType(Set<Integer> resIdList)
    {
        Set<Integer> resTypeList = null;
        if (resIdList != null)
        {
            try
            {
                resTypeList = new HashSet<Integer>();

                Iterator<Integer> it = resIdList.iterator();
                while (it.hasNext())
                {
                    Integer resTypeId = it.next();

                    ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                            resTypeId);

                    int resStyle = oResourceTypeInfo.getResStyleType();

                    switch (resStyle)
                    {
                    default:
                        resTypeList.add(resTypeId);
                        break;
                    }
                }

            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
        }
        return resTypeList;
    }

    /**
     * Uses the cached query info, or builds it with type id 0 and both flags false when no query
     * has run. The resource config comes from the first child that is a selection or composite
     * list panel. With neither, the template has no resource config set.
     */
    public IDataQueryTemplateInfo getDataQueryTemplateInfo()
    {
        IDataQueryTemplateInfo l_DataQueryTemplateInfo = new DataQueryTemplateInfo();
        if (null != m_ResourcePanel)
        {
            if (null == m_ResourceQueryInfo)
            {
                l_DataQueryTemplateInfo.setResourceQueryInfo(m_ResourcePanel.getResourceQueryInfo(0, false,false));
            }
            else
            {
                l_DataQueryTemplateInfo.setResourceQueryInfo(m_ResourceQueryInfo);
            }
        }
        Component[] l_CompoList = m_ResSelPanel.getComponents();
        for (Component l_Comp : l_CompoList)
        {
            if (l_Comp instanceof ResourceSelectionPanel)
            {
                l_DataQueryTemplateInfo.setResourceConfig(((ResourceSelectionPanel) l_Comp).getResourceConfig(true));
                break;
            }
            else if ((Object) l_Comp instanceof CompositeResListPanel)
            {
                l_DataQueryTemplateInfo.setResourceConfig(((CompositeResListPanel) (Object) l_Comp).getResourceConfig());
                break;
            }
        }
        return l_DataQueryTemplateInfo;
    }

    public boolean isCompositeSupported()
    {
        return isCompositeSupported;
    }

    /**
     * Also passes the flag to the resource panel so its controls match; that panel must still
     * exist, so this is not usable after setToNull.
     */
    public void setCompositeSupported(boolean isCompositeSupported)
    {
        this.isCompositeSupported = isCompositeSupported;
        m_ResourcePanel.setCompositeSupported(isCompositeSupported);
    }

    /**
     * Stores the compare flag and type id that later queries use. It builds the query info now so
     * that a compare-mode performQuery without a query action keeps this search type.
     */
    public void setSearchType(int searchType, int curResTypeID, boolean isCompare)
    {
        this.isCompare = isCompare;
        this.curResTypeID = curResTypeID;
        m_ResourceQueryInfo = m_ResourcePanel.getResourceQueryInfo(curResTypeID, false,isCompare);
        m_ResourceQueryInfo.setSearchType(searchType);
    }

    public void hideCompositeSearch()
    {
        m_ResourcePanel.hideCompositeSearch();
    }

    /**
     * Needs an existing selection panel from performQuery or getSvTablePanel, or this throws a
     * NullPointerException. The listener is also kept for later queries.
     */
    public void registerResourceSelectionListner(QueryDataSelectionListener listener)
    {
        this.listener = listener;
        m_ResourceSelectionPanel.registerResourceSelectionListner(listener);
    }

    /**
     * Drops the listener, the button handler, both child panels and all components. Methods that
     * use m_ResourcePanel or m_ResourceSelectionPanel then throw a NullPointerException.
     */
    public void setToNull()
    {
        listener = null;

        if (null != m_QueryButton)
        {
            m_QueryButton.removeActionListener(oActionListener);
            oActionListener = null;
        }
        if (m_ResourceSelectionPanel != null)
        {
            // the selection panel may exist before any query has placed it in l_TempPanel
            if (l_TempPanel instanceof ResourceSelectionPanel)
            {
                ((ResourceSelectionPanel) l_TempPanel).removeResourceSelectionListner();
                ((ResourceSelectionPanel) l_TempPanel).setToNull();
            }
            m_ResourceSelectionPanel.removeResourceSelectionListner();
            m_ResourceSelectionPanel.setToNull();
            l_TempPanel = null;

            m_ResourceSelectionPanel = null;
        }
        if(m_ResourcePanel != null) {
        	m_ResourcePanel.setToNull();
        	m_ResourcePanel = null;
        }
        this.removeAll();
    }

    public ResourceSelectionPanel getSelectedResPanel()
    {
        return m_ResourceSelectionPanel;
    }
    
    /**
     * Like listener registration, this needs the selection panel to exist already.
     */
    public void setMaxResSelction(int maxResSelction)
    {
        m_ResourceSelectionPanel.setMaxResourceSelection(maxResSelction);
    }

    /**
     * On Enter the compare and query-action flags are false, so query info is always rebuilt from
     * the current conditions with curResTypeID before validation.
     */
    class ResNameKeyEvent extends KeyAdapter
    {
        public void keyReleased(KeyEvent e)
        {
            if (KeyEvent.VK_ENTER == e.getKeyCode())
            {
                performQuery(true, false, false);
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization, so the transient query info, listener and resource manager come
        // back null.
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

}
