/*
 * Runs a two-step wizard for choosing resources and indicators to compare. Step 0 lists available
 * resources of the starting resource's type, with that resource already moved into the selected
 * table. Step 1 builds an RTPIndicatorListPanel from session resources whose indicators are filled
 * in by RTPCommController. selectionIndex decides which content and buttons are shown, and
 * oSessionResList and panel carry indicator choices across Previous/Next. The constructor
 * registers the panel as an indicator selection listener, and setToNull removes that registration
 * and releases the indicator panel.
 */
package com.huawei.pms.realtimeperformance.view.compare;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.RTPCommController;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.ResTypeFilterInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.monitorconfiguration.slip.view.ResourceSelectionPanel;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * RTP Compare Resource panel
 */
public class RTPCompareResourcePanel extends JPanel implements IIndicatorSelectionListener
{
    /**
     * Generated Serial Version UID
     */
    private static final long serialVersionUID = -2402092219632191909L;

    private JPanel mainPanel;

    private RTPCompareDialog parentDialog;

    /**
     * Current wizard step: 0 is resource selection and 1 is indicator selection. Only Next and
     * Previous change it, and addButtonPanel and enablePanel read it to choose what to show.
     */
    private int selectionIndex = 0;

    private ResourceSelectionPanel resourceSelectionListPanel;

    /**
     * Taken from the session attributes at construction and copied into each new
     * RTPSessionAttributes built for step 1.
     */
    private int modularity = 0;

    private PerfResourceMgr m_resMgr = null;

    /**
     * Resource the comparison started from. Its name is used to find its row in the available
     * table and to mark its session resource as the selected one.
     */
    private StResource selectedResource;

    /**
     * Rebuilt from the logic ids in the selected table every time step 1 is built; it stays an
     * empty list if the controller lookup fails.
     */
    private List<StResource> selectedResources;

    private int resTypeId;

    /**
     * Replaced by intializeSupportedIndicator on each move to step 1, so indicator picks survive
     * only through the copy in getIndicatorSelectionPanel.
     */
    private List<RTPSessionResource> oSessionResList = new ArrayList<RTPSessionResource>();

    /**
     * Stays null until the first move to step 1. OK, notifyEvent and setToNull all read it.
     */
    private RTPIndicatorListPanel panel;

    private int displayMode;

    /**
     * Kept as a field so notifyEvent can change the title of the border already set on this panel.
     */
    private TitledBorder totalIndiCountBorder;

    private DisplayAttributes displayAttributes = new DisplayAttributes();

    /**
     * Set to false when the resource query leaves the available table empty, and exposed through
     * isShowParentDlg.
     */
    private boolean showParentDlg = true;


    /**
     * Constructor
     * 
     * @param parentDialog
     *            RTPCompareDialog
     * @param selectedResource
     *            StResource
     * @param sessionInfo
     *            RTPSessionInfo
     * @param resTypeId
     *            int
     * @param displayMode
     *            int
     */
    public RTPCompareResourcePanel(RTPCompareDialog parentDialog, StResource selectedResource, RTPSessionInfo sessionInfo, int resTypeId,
            int displayMode)
    {
        m_resMgr = PerfResourceMgr.getInstance();

        // Attributes and display attributes are taken through CloneUtil.getClone, and the white
        // color is set on the returned display-attribute object rather than on the one held by
        // sessionInfo.
        RTPSessionAttributes oModifiedAttributes = (RTPSessionAttributes) CloneUtil.getClone(sessionInfo.getSessionAttributes());

        modularity = oModifiedAttributes.getModularity();

        displayAttributes = (DisplayAttributes) CloneUtil.getClone(sessionInfo.getDisplayAttributes());
        displayAttributes.setColor(Color.white);

        this.parentDialog = parentDialog;
        this.selectedResource = selectedResource;
        this.resTypeId = resTypeId;
        this.displayMode = displayMode;

        // Must run before loadAllResources, which uses the resourceSelectionListPanel created
        // here.
        initComponents();

        loadAllResources();
    }


    private void loadAllResources()
    {
        populateAvailableResourceTable();
        // An empty available table means there is nothing to compare against, so the default row
        // is not moved and the parent dialog is flagged not to show.
        if (resourceSelectionListPanel.getSvTablePanel().getTable().getModel().getRowCount() <= 0)
        {
            setShowParentDlg(false);
            return;
        }
        setDefaultSelectedResource();
    }

    /**
     * Builds the step-0 layout: the resource panel at grid row 1 and the buttons at row 2.
     * getResourceSelectionPanel installs the GridBagLayout, so it must run before the button panel
     * is added.
     */
    private void initComponents()
    {
        mainPanel = getNewResourceListPanel();
        getResourceSelectionPanel(mainPanel);
        IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);

        add(addButtonPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                /* top */5, /* left */5, /* bottom */5, /* right */5), 0, 0));

    }

    /**
     * Returns nothing despite its name. It installs the GridBagLayout, puts the given panel at row
     * 1 and sets an etched border, which on return to step 0 replaces the titled count border from
     * step 1.
     */
    private void getResourceSelectionPanel(JPanel resourcePanel)
    {
        setLayout(new GridBagLayout());

        add(resourcePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                /* top */5, /* left */5, /* bottom */5, /* right */5), 0, 0));

        setBorder(BorderFactory.createEtchedBorder());
    }


    /**
     * Builds a new button row from selectionIndex on every call. Step 0 gets Next and Cancel, and
     * step 1 gets Previous, OK and Cancel. The leading empty label has weightx 1.0 against 0.25
     * for each button, so it takes the larger share of spare width.
     */
    private JPanel addButtonPanel()
    {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());

        JButton okButton = new JButton();
        okButton.setText(m_resMgr.getResString("OKButton"));
        okButton.setMaximumSize(new Dimension(80, 25));
        okButton.setMinimumSize(new Dimension(80, 25));
        okButton.setSize(new Dimension(80, 25));
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                okBtnActionPerformed();
            }
        });

        JButton nextButton = new JButton();
        nextButton.setText(m_resMgr.getResString("DQ_NEXT"));
        nextButton.setMnemonic(KeyEvent.VK_N);
        nextButton.setMaximumSize(new Dimension(80, 25));
        nextButton.setMinimumSize(new Dimension(80, 25));
        nextButton.setSize(new Dimension(80, 25));
        nextButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                nextBtnActionPerformed();
            }
        });

        JButton prevButton = new JButton();
        prevButton.setText(m_resMgr.getResString("DQ_PREVIOUS"));
        prevButton.setMnemonic(KeyEvent.VK_P);
        prevButton.setMaximumSize(new Dimension(80, 25));
        prevButton.setMinimumSize(new Dimension(80, 25));
        prevButton.setSize(new Dimension(80, 25));
        prevButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                prevBtnActionPerformed();
            }
        });

        JButton cancelButton = new JButton();
        cancelButton.setText(m_resMgr.getResString("CancelButton"));
        cancelButton.setMaximumSize(new Dimension(80, 25));
        cancelButton.setMinimumSize(new Dimension(80, 25));
        cancelButton.setSize(new Dimension(80, 25));
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                cancelBtnActionPerformed();
            }
        });

        // Column counter. Each add takes the next column, so the skipped buttons leave no gaps.
        int i = 0;
        buttonPanel.add(new JLabel(), new GridBagConstraints(i++, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                new Insets(/* top */0, /* left */5, /* bottom */5, /* right */5), 0, 0));

        if (selectionIndex == 0)
        {
            buttonPanel.add(nextButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                    new Insets(/* top */0, /* left */5, /* bottom */5, /* right */5), 0, 0));
        }
        if (selectionIndex == 1)
        {
            buttonPanel.add(prevButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                    new Insets(/* top */0, /* left */5, /* bottom */5, /* right */5), 0, 0));
            buttonPanel.add(okButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                    new Insets(/* top */0, /* left */5, /* bottom */5, /* right */5), 0, 0));
        }

        buttonPanel.add(cancelButton, new GridBagConstraints(i++, 0, 1, 1, 0.25, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                new Insets(/* top */0, /* left */5, /* bottom */5, /* right */5), 0, 0));
        return buttonPanel;
    }

    /**
     * Moves to the indicator selection step once at least two resources are
     * selected.
     */
    protected void nextBtnActionPerformed()
    {
        // Counts rows in the selected table, which includes the default row moved there at load.
        // With only that one row the warning is shown and the step does not change.
        int count = resourceSelectionListPanel.getSelectedRTPResTable().getRowCount();
        if (count < 2)
        {
            CommonUtility.showWarningMsgDlg(parentDialog, PerfResourceMgr.getInstance().getResString("ATLEAST_TWO_RES_TO_SELECT"));
            return;
        }
        // Clears the current content before the step changes, because enablePanel only adds
        // components.
        removeAll();
        selectionIndex++;
        enablePanel();
    }

    /**
     * Has no lower-bound check: it is only wired to the step-1 Previous button and to the failure
     * path of enablePanel, both of which run at step 1.
     */
    private void prevBtnActionPerformed()
    {
        removeAll();
        selectionIndex--;
        enablePanel();
    }

    /**
     * Rebuilds the panel content for the current selection step.
     */
    private void enablePanel()
    {
        try
        {
            if (selectionIndex == 0)
            {
                getResourceSelectionPanel(resourceSelectionListPanel);
            }
            else
            {
                // Only getIndicatorSelectionPanel throws PerfException here, so the catch below is
                // reached only while moving to step 1.
                add(getIndicatorSelectionPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(/* top */5, /* left */0, /* bottom */5, /* right */0), 0, 0));
            }
            add(addButtonPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                    /* top */5, /* left */0, /* bottom */5, /* right */0), 0, 0));
            // updateUI is deferred to a later event-queue pass so the relayout runs after the
            // components have been replaced.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    updateUI();
                }
            });
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
            // Steps back to resource selection, which removes anything partly added and rebuilds
            // step 0.
            prevBtnActionPerformed();
        }
    }

    /**
     * This method gets the indicator selection panel.
     * 
     * @return JPanel
     * @throws PerfException
     */
    public JPanel getIndicatorSelectionPanel() throws PerfException
    {
        // Rebuilds oSessionResList from the current selection, which would drop indicators chosen
        // earlier. The loop below copies them back from the previous panel's cloned attributes,
        // matching resource ids without regard to case. Example: A and B are chosen with
        // indicators, the user goes back and adds C, then presses Next; A and B get their earlier
        // lists, and C keeps the list from the controller.
        intializeSupportedIndicator();

        RTPSessionAttributes attributes = new RTPSessionAttributes();
        attributes.setResourceTypeId(resTypeId);
        attributes.setStResourceList(selectedResources);

        if (null != panel)
        {
            Iterator<RTPSessionResource> oIterator = oSessionResList.iterator();
            while (oIterator.hasNext())
            {
                RTPSessionResource oSessionRes = oIterator.next();

                List<RTPSessionResource> clonedAttributes = panel.getClonedAttributes().getResourceList();

                for (RTPSessionResource clonedRes : clonedAttributes)
                {
                    if (clonedRes.getResourceInfo().getResID().equalsIgnoreCase(oSessionRes.getResourceInfo().getResID()))
                    {
                        // Replaces rather than merges, so the earlier choice wins over the
                        // controller's fresh list for that resource.
                        oSessionRes.getIndicatorList().clear();
                        oSessionRes.getIndicatorList().addAll(clonedRes.getIndicatorList());
                    }
                }
            }
        }

        attributes.setResourceList(oSessionResList);
        attributes.setModularity(modularity);

        // A new indicator panel is built on each move to step 1; the old one is only read above
        // for its choices.
        panel = new RTPIndicatorListPanel(attributes, resTypeId);
        int count = 0;
        if (null != panel)
        {
            // The false argument gives the count used for display; OK uses true for validation.
            count = panel.getSelectedIndicatorCount(false);
        }

        // The title is the localized label followed directly by the count, and notifyEvent
        // rebuilds it the same way.
        totalIndiCountBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), m_resMgr.getResString("TOTAL_INDI_COUNT")
                + count);

        setBorder(totalIndiCountBorder);

        totalIndiCountBorder.setTitleJustification(TitledBorder.LEFT);
        return panel;
    }


    protected void cancelBtnActionPerformed()
    {
        parentDialog.cancelBtnActionPerformed();
    }


    /*
     * Validates the indicator selection and shows the compare result.
     */
    protected void okBtnActionPerformed()
    {
        try
        {

            // Each rejected count shows an error and keeps the wizard open: -1 gives the
            // per-resource message, 0 the none-selected message, and above 20 the limit message.
            // Example: 21 indicators fails the last check, and the message is formatted with 20.
            int count = panel.getSelectedIndicatorCount(true);
            if (count == -1)
            {
                CommonUtility.showErrorMsgDlg(parentDialog, m_resMgr.getResString("DQ_ATLEAST_ONE_IND_FOR_RES"));
                return;
            }
            if (count == 0)
            {
                CommonUtility.showErrorMsgDlg(parentDialog, m_resMgr.getResString("DQ_NO_IND_SELECTED"));
                return;
            }
            if (count > 20)
            {
                Object[] arrObjPattern = new Object[]
                { 20 };
                CommonUtility.showErrorMsgDlg(parentDialog, MessageFormat.format(m_resMgr.getResString("CANNOT_SELECT_MORE_IND"), arrObjPattern));
                return;
            }

            // The parent dialog is closed before the result is shown.
            parentDialog.closeDialog();
            panel.showCompareResult(displayMode, displayAttributes);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * This method returns the constructed resource selection panel.
     * 
     * @return JPanel
     */
    private JPanel getNewResourceListPanel()
    {
        // Container id 1 is set on the panel before it is returned and laid out.
        resourceSelectionListPanel = new ResourceSelectionPanel();
        resourceSelectionListPanel.setContainerId(1);
        return resourceSelectionListPanel;
    }


    /*
     * the method returns the resource query info
     */
    public ResourceQueryInfo getResourceQueryInfo()
    {
        // Builds a query with search type 0, an empty resource name and non-exact matching.
        ResourceQueryInfo resourceQueryInfo = new ResourceQueryInfo();
        resourceQueryInfo.setSearchType(0);
        resourceQueryInfo.setResourceName("");
        resourceQueryInfo.setExactMatch(false);
        return resourceQueryInfo;
    }

    public BaseInternalDialog getParentDialog()
    {
        return parentDialog;
    }

    /**
     * This method initializes the session resource list with the supported
     * indicators.
     */
    private void intializeSupportedIndicator()
    {
        // Fills selectedResources, which the loop below depends on. If that lookup failed, the
        // list is empty and no session resources are built.
        getSelectedResourceList();
        // The list is rebuilt from the current selection on every move to step 1. If the
        // controller call fails, the error is shown to the user and the resources keep whatever
        // indicators they have.
        oSessionResList = new ArrayList<RTPSessionResource>(selectedResources.size());
        for (StResource resource : selectedResources)
        {
            RTPSessionResource res = new RTPSessionResource();
            res.setResourceInfo(resource);
            res.setCompareresource(true);
            // Matches by name, so every selected resource with the same name as the starting
            // resource is flagged as selected.
            if (resource.getResName().equals(selectedResource.getResName()))
            {
                res.setSelectedresource(true);
            }
            oSessionResList.add(res);
        }

        try
        {
            RTPCommController.getInstance().populateIndicatorListForResources(resTypeId, oSessionResList);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * this method can be called to get notified about any indicator selection
     * updates.
     * 
     * @param oEvent
     *            IndicatorSelectionEvent
     */
    public void notifyEvent(IndicatorSelectionEvent oEvent)
    {
        // Both stay null until step 1 is first built. Before that only updateUI runs.
        if (null != panel && null != totalIndiCountBorder)
        {
            totalIndiCountBorder.setTitle(m_resMgr.getResString("TOTAL_INDI_COUNT") + panel.getSelectedIndicatorCount(false));
        }
        updateUI();
    }

    /**
     * this method will unregister the compare panel from indicator selection
     * listener.
     * 
     */
    public void setToNull()
    {
        IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);

        if (null != panel)
        {
            panel.setToNull();
        }

        // Removes child components after the listener is unregistered, so no further event updates
        // this panel's border.
        this.removeAll();
    }

    private void populateAvailableResourceTable()
    {
        
        // The query is limited to the starting resource's type id, with an empty name and
        // non-exact matching. loadAllResources reads the table row count straight after this
        // method returns.
        ResourceQueryInfo queryData = new ResourceQueryInfo();

        ResTypeInfo resourceInfo = new ResTypeInfo();

        resourceInfo.setResourceTypeId(selectedResource.getResTypeID());

        List<ResTypeInfo> queryResourceList = new ArrayList<ResTypeInfo>();
        queryResourceList.add(resourceInfo);

        ResTypeFilterInfo queryResourceFilterInfo = new ResTypeFilterInfo();
        queryResourceFilterInfo.setResTypeInfoLst(queryResourceList);

        List<ResTypeFilterInfo> resTypeFilterInfoList = new ArrayList<ResTypeFilterInfo>();
        resTypeFilterInfoList.add(queryResourceFilterInfo);

        queryData.setResFilterInfo(resTypeFilterInfoList);
        queryData.setAdvancedSettingsSelected(true);
        queryData.setExactMatch(false);
        queryData.setFeatureType(0);
        queryData.setResourceName("");
        queryData.setSearchMode(0);
        queryData.setShowAllInNEInstances(false);
        resourceSelectionListPanel.setResourceQueryInfo(queryData);
        resourceSelectionListPanel.setDefaultSelectedRow();

    }

    private void setDefaultSelectedResource()
    {
        // Local data rows are AsnRowData, the form getSelectedObjectRowIndex and convertAsnToModel
        // expect.
        SvTableModel slipTableModel = (SvTableModel) resourceSelectionListPanel.getSvTablePanel().getTable().getModel();

        Vector<?> vctData = slipTableModel.getLocalData();

        int index = getSelectedObjectRowIndex(vctData);

        if (-1 < index)
        {
            // The row is converted before deleteRows, because after the delete the index no longer
            // refers to this row.
            Object[] selectedResourceRow = convertAsnToModel((AsnRowData) vctData.get(index));

            int[] deleteRow = new int[]
            { index };

            slipTableModel.deleteRows(deleteRow);
            DefaultTableModel selectedModel = (DefaultTableModel) resourceSelectionListPanel.getSelectedRTPResTable().getModel();
            selectedModel.addRow(selectedResourceRow);
            resourceSelectionListPanel.setDefaultSelectedResourceRow(selectedResourceRow);

            resourceSelectionListPanel.updateButtonPnlStatus();
        }
        else
        {
            // The selected resource is not in the available list, so build its row directly
            List<StResource> selResList = new ArrayList<StResource>();
            selResList.add(selectedResource);
            try
            {
                // The loop keeps the last value in the map. With the single resource queried, that
                // is its logic id, or -1 if the map is empty.
                Map<String, Integer> logicIdMap = PerfCommonController.getInstance().getResLogicIdMapByResList(selResList,
                        selectedResource.getResTypeID());
                int logicId = -1;
                Iterator<Integer> itr = logicIdMap.values().iterator();
                while (itr.hasNext())
                {
                    logicId = itr.next();
                }
                // Columns 0 to 7 are written, so the selected table needs at least eight columns.
                // Column 1 stays null when the type info is missing. Column 3 holds the logic id
                // as a BigInteger, the type getSelectedResourceList casts it to.
                int columnCount = resourceSelectionListPanel.getSelectedRTPResTable().getModel().getColumnCount();
                Object[] rowModelData = new Object[columnCount];
                rowModelData[0] = selectedResource.getResName();
                ResourceTypeInfo resInfo = PerfCommonController.getInstance().getResourceTypeInfo(selectedResource.getResTypeID());
                if (null != resInfo)
                {
                    rowModelData[1] = resInfo.getResTypeName();
                }
                rowModelData[2] = "";
                rowModelData[3] = BigInteger.valueOf(logicId);
                rowModelData[4] = BigInteger.valueOf(selectedResource.getResTypeID());
                rowModelData[5] = "";
                rowModelData[6] = "";
                rowModelData[7] = selectedResource.getTDTName();

                resourceSelectionListPanel.setDefaultSelectedResourceRow(rowModelData);
                DefaultTableModel selectedModel = (DefaultTableModel) resourceSelectionListPanel.getSelectedRTPResTable().getModel();
                selectedModel.addRow(rowModelData);
                resourceSelectionListPanel.updateButtonPnlStatus();
            }
            catch (PerfException e)
            {
                // On failure the error is only traced and the selected table gets no default row,
                // so Next then needs two rows picked by the user.
                DebugTracer.trace(e);
            }
        }
    }

    /**
     * Returns the first row whose column 1, converted from bytes, equals the starting resource's
     * name, or -1 if none does. Rows with fewer than two cells are skipped.
     */
    private int getSelectedObjectRowIndex(Vector<?> availableRows)
    {
        int index = -1;
        for (int i = 0; i < availableRows.size(); i++)
        {
            AsnRowData aRow = (AsnRowData) availableRows.get(i);
            if (aRow.size() > 1)
            {
                if (selectedResource.getResName().equals(PMSUtil.bytesConvertString(aRow.get(1).getSval())))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Cells with neither a string nor an integer value become "". Columns 3 and 4 keep their
     * integer value, the same positions where the fallback row stores logic id and type id as
     * BigInteger. Every other column is converted from bytes to a string.
     */
    private Object[] convertAsnToModel(AsnRowData aRow)
    {
        Object[] rowModelData = new Object[aRow.size()];
        for (int i = 0; i < aRow.size(); i++)
        {
            if (null == aRow.get(i).getSval() && null == aRow.get(i).getIval())
            {
                rowModelData[i] = "";
                continue;
            }
            else if ((i == 3) || (i == 4))
            {
                rowModelData[i] = aRow.get(i).getIval();
            }
            else
            {
                rowModelData[i] = PMSUtil.bytesConvertString(aRow.get(i).getSval());
            }

        }
        return rowModelData;
    }

    private void getSelectedResourceList()
    {

        selectedResources = new ArrayList<StResource>();
        // Reads the model's actual data vector, so every selected row is included.
        Vector<?> slectedTableDataVector = ((SortableTableModel) resourceSelectionListPanel.getSelectedRTPResTable().getModel()).getActualDataVector();
        int iSize = slectedTableDataVector.size();
        List<Integer> logicIds = new ArrayList<Integer>(iSize);
        for (int i = 0; i < iSize; i++)
        {
            Vector<?> columnValues = (Vector<?>) slectedTableDataVector.get(i);
            // Column 3 holds the logic id. Example: rows with ids 12 and 15 give logicIds [12,
            // 15], which are resolved in one controller call.
            int logicId = ((BigInteger) columnValues.get(3)).intValue();
            logicIds.add(logicId);
        }
        try
        {
            selectedResources = PerfCommonController.getInstance().getResourceListFromLogicId(logicIds);
        }
        catch (PerfException e)
        {
            // On failure selectedResources keeps the empty list assigned above.
            DebugTracer.trace("Exiting getSelectedResourceList in " + getClass().getName() + " Exception caught " + e.getMessage());
        }

    }

    public void setParentDialog(RTPCompareDialog parentDialog)
    {
        this.parentDialog = parentDialog;
    }

    public boolean isShowParentDlg()
    {
        return showParentDlg;
    }

    public void setShowParentDlg(boolean showParentDlg)
    {
        this.showParentDlg = showParentDlg;
    }

}
