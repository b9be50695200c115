/*
 * A single shared Swing panel that pairs a multi-filter query panel with a combo box of resource
 * types for the group management view. The combo is filled with the resource types of the group
 * selected in the group tree, which are fetched through the group controller. The chosen type is
 * kept in one field, and that field drives the instance table and the instance button panel. Every
 * method that rewrites the combo detaches the combo's action listener first and reattaches it
 * afterwards, so changes made in code do not fire reloads. A change in the filter combo reloads
 * the group's instance data directly.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.multifilter.view.IPerfMultiQueryPanel;
import com.huawei.pms.common.multifilter.view.PerfMultiFilterQueryPanel;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Query panel of the group management view, holding the multi filter panel<br>
 * and the resource type combo box.
 */
public class PerfGroupMgmtMultiQueryPanel extends JPanel implements IPerfMultiQueryPanel
{

    private static final long serialVersionUID = 301312881596994385L;

    /**
     * Created on first use by getInstance and cleared by setNull during teardown, so the next
     * getInstance builds a fresh panel.
     */
    private static PerfGroupMgmtMultiQueryPanel m_Instance = null;

    private PerfMultiFilterQueryPanel multiFilterQueryPanel = null;

    private JComboBox<PerfResourceTypeTreeNode> comboResourceType = null;

    /**
     * resource type combo box listener
     */
    private transient ResourceTypeComboActionlist resTypeComboActionListener;

    /**
     * Currently selected resource type; null means none, and getSelectedResTypeID then reports -1.
     * The update methods keep it in step with the combo model and may replace it with the matching
     * node from a newly fetched list.
     */
    private PerfResourceTypeTreeNode grp_SelectedResType;

    /**
     * List most recently fetched from the group controller; each fetch replaces it.
     */
    private List<PerfResourceTypeTreeNode> listResourceTypeID;

    private final transient FilterComboBoxListener filterComboBoxListener = new FilterComboBoxListener();

    private PerfGroupMgmtMultiQueryPanel()
    {
        jbInit();
    }

    /**
     * Not synchronized; the first call builds and lays out the panel.
     */
    public static PerfGroupMgmtMultiQueryPanel getInstance()
    {
        if (null == m_Instance)
        {
            m_Instance = new PerfGroupMgmtMultiQueryPanel();
        }
        return m_Instance;
    }

    /**
     * Method used to nullify the panel objects and references.
     */
    public static void nullify()
    {
        // Does nothing if no panel was ever created; otherwise setToNULL releases the child
        // components and clears m_Instance.
        if (null != m_Instance)
        {
            m_Instance.setToNULL();
        }
    }

    private static void setNull()
    {
        if (m_Instance != null)
        {
            m_Instance = null;
        }
    }

    private void jbInit()
    {
        setLayout(new GridBagLayout());
        setMaximumSize(new Dimension(1700, 21));

        multiFilterQueryPanel = new PerfMultiFilterQueryPanel(2, null, null, false);

        // Filter combo changes go to filtercomboactionPerformed, which reloads instance data for
        // the current group.
        multiFilterQueryPanel.addComboBoxListener(filterComboBoxListener);

        comboResourceType = new JComboBox<PerfResourceTypeTreeNode>();
        comboResourceType.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_200);
        comboResourceType.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_200);
        comboResourceType.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_200);
        comboResourceType.setName(PerfResourceMgr.getInstance().getResString("SELECT_RESOURCE"));

        // The listener is not attached here. The update methods attach it after they first rewrite
        // the model, so filling the empty model fires nothing.
        resTypeComboActionListener = new ResourceTypeComboActionlist();
        Vector<PerfResourceTypeTreeNode> restypeVector = new Vector<PerfResourceTypeTreeNode>();

        DefaultComboBoxModel<PerfResourceTypeTreeNode> comboResTypeymodel = new DefaultComboBoxModel<PerfResourceTypeTreeNode>(restypeVector);
        comboResourceType.setModel(comboResTypeymodel);

        // Column 0 has weight 1.0 against 0.1 for the combo, so the filter panel takes most of the
        // extra width.
        this.add(multiFilterQueryPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

        this.add(comboResourceType, new GridBagConstraints(1, 0, 1, 1, 0.1, 1.0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), 0, 0));

    }

    /**
     * Returns the resource types of the group selected in the group tree.
     * 
     * @return resource types of the selected group, empty if none is selected
     */
    private List<PerfResourceTypeTreeNode> getResourceTypeByGroupID()
    {
        GroupInfoModel selectedModel = null;
        // Reset before the lookup, so that with no selected group or a failed call the caller gets
        // an empty list rather than the previous result.
        listResourceTypeID = new ArrayList<PerfResourceTypeTreeNode>(0);

        selectedModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();

        if (null != selectedModel)
        {
            try
            {
                listResourceTypeID = GroupControllerImpl.getInstance().getResourceTypeInfoByGroup(selectedModel);
            }
            catch (PerfException exp)
            {
                // The error is logged and swallowed; the empty list then makes
                // updateResTypeComboModel clear the combo and the selection.
                DebugTracer.trace(exp);
                DebugTracer.trace("Exzception occured in getting the resource details from server by group ID");
            }
        }
        return listResourceTypeID;
    }

    /**
     * Rebuilds the combo for the current group and always reloads instance info, even when the
     * selected type did not change.
     */
    public void updateResourceTypeComboByGrpID()
    {
        // Detached so that rebuilding the model and calling setSelectedItem do not run
        // actionPerformed and trigger a second reload.
        comboResourceType.removeActionListener(resTypeComboActionListener);
        populateResourceTypeComboByGrpID();

        if (null != grp_SelectedResType)
        {
            comboResourceType.setSelectedItem(grp_SelectedResType);
            comboResourceType.setToolTipText(grp_SelectedResType.getTreeNodeName().toString());

        }
        comboResourceType.addActionListener(resTypeComboActionListener);
        try
        {
            // A failure is only logged; the combo keeps its rebuilt state.
            updateGroupMgmtInstanceinfo();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
    }

    public void populateResourceTypeComboByGrpID()
    {
        if (null == listResourceTypeID)
        {
            listResourceTypeID = new ArrayList<PerfResourceTypeTreeNode>();
        }

        // The old list is emptied, then the field is pointed at the list freshly returned by
        // getResourceTypeByGroupID.
        listResourceTypeID.clear();
        listResourceTypeID = getResourceTypeByGroupID();
        // first resource type id will be selected by default

        updateResTypeComboModel(listResourceTypeID);
    }

    /**
     * If the previously selected type is still in the group, the selection is kept and only the
     * table data reloads. Otherwise a full update also refreshes the button panel. Example: 1014
     * is selected and the refreshed group lacks 1014. The selection falls to the first type, the
     * IDs differ, and updateGroupMgmtInstanceinfo runs.
     */
    public void refreshGroupView() throws PerfException
    {
        int oldselectedResTypeID = getSelectedResTypeID();
        comboResourceType.removeActionListener(resTypeComboActionListener);
        populateResourceTypeComboByGrpID();// again should take the previous selected resource type
        // If no type is left, the field is null and the combo shows no selection.
        comboResourceType.setSelectedItem(grp_SelectedResType);
        comboResourceType.addActionListener(resTypeComboActionListener);

        if (oldselectedResTypeID != getSelectedResTypeID())
        {
            updateGroupMgmtInstanceinfo();
        }
        else
        {
            GroupInstanceDetailsTablePanel.getInstance().loadInstanceDataByGrpID();
        }

    }

    /**
     * This method will be called when the combo box action will be done
     * 
     * @throws PerfException
     */
    private void updateGroupMgmtInstanceinfo() throws PerfException
    {
        // The selected ID, or -1 when none is selected, is stored in the shared filter store
        // before the instance list is loaded.
        PerfMultiFilterObjectStore.getInstance().setSeletcedResType(getSelectedResTypeID());
        GroupInstanceDetailsTablePanel.getInstance().loadGroupInstanceList();

        // update the menu and button panel status on resource type changed
        PerfResourceTypeTreeNode selectedresType = getSelectedResourceType();

        if (null != selectedresType)
        {
            // changing the menu item status
            GroupInstanceButtonPanel.getInstance().changeSumAvgButtonStatus(selectedresType.isHasKeyIndicator());
            GroupInstanceButtonPanel.getInstance().setSelectedResType(selectedresType);
            GroupInstanceButtonPanel.getInstance().setMatrixResTypeID(selectedresType.getNodeTypeId());
            // The matrix button is enabled only for node type IDs 1032, 1014 and 2003; any other
            // type disables it.
            GroupInstanceButtonPanel.getInstance().setMatrixButtonEnabled(
                    (1032 == (selectedresType.getNodeTypeId())) || (1014 == (selectedresType.getNodeTypeId())) || (2003 == (selectedresType.getNodeTypeId())));
        }
        else
        {
            // With no type selected, the sum/average and matrix buttons are disabled and -1 is
            // passed as the matrix type.
            GroupInstanceButtonPanel.getInstance().changeSumAvgButtonStatus(false);
            GroupInstanceButtonPanel.getInstance().setSelectedResType(null);
            GroupInstanceButtonPanel.getInstance().setMatrixResTypeID(-1);
            GroupInstanceButtonPanel.getInstance().setMatrixButtonEnabled(false);
        }
    }

    /**
     * When isAdd is true, listed types missing from the combo are added; when it is false, listed
     * types that are present are removed. A reload happens only if the selected ID changed.
     * Example: the combo holds [1014, 1032, 2003] with 1014 selected, and [1014, 1032] is removed.
     * Removing 1014 moves the selection to 1032, and removing 1032 moves it to 2003. The ID
     * changed, so the instance info reloads.
     */
    public void updateResourceTypeComboForGroup(List<PerfResourceTypeTreeNode> listResInfo, boolean isAdd) throws PerfException
    {
        int oldSelectedResTypeID = getSelectedResTypeID();

        // If selected resource type is either already selected or added
        comboResourceType.removeActionListener(resTypeComboActionListener);
        updateResTypeComboBox(listResInfo, isAdd);
        // The combo's selection is set only when a type is actually selected.
        if (null != grp_SelectedResType && -1 != getSelectedResTypeID())
        {
            comboResourceType.setSelectedItem(grp_SelectedResType);
        }
        comboResourceType.addActionListener(resTypeComboActionListener);

        if (oldSelectedResTypeID != getSelectedResTypeID())
        {
            updateGroupMgmtInstanceinfo();
        }
    }

    /**
     * Rebuilds the model from the list and keeps the previous selection, matched by node type ID,
     * when the list contains it; otherwise the first element is selected. A null or empty list
     * clears both model and selection. Example: with 2003 selected, [1014, 2003] keeps the 2003
     * node from the new list, while [1014, 1032] selects 1014.
     */
    private void updateResTypeComboModel(final List<PerfResourceTypeTreeNode> listResTypeID)
    {
        DefaultComboBoxModel<PerfResourceTypeTreeNode> comboResTypeymodel = (DefaultComboBoxModel<PerfResourceTypeTreeNode>) comboResourceType.getModel();
        if (null != listResTypeID && 0 < listResTypeID.size())
        {
            // Remove all the elements before adding .
            comboResTypeymodel.removeAllElements();

            int index = 0;
            boolean isResTypeFound = false;
            for (PerfResourceTypeTreeNode perfResType : listResTypeID)
            {
                DebugTracer.trace(1, getClass().getName(), "resource type " + perfResType, " added to the combobx ");
                comboResTypeymodel.addElement(perfResType);
                if (null != grp_SelectedResType)
                {
                    if (grp_SelectedResType.getNodeTypeId() == perfResType.getNodeTypeId())
                    {
                        isResTypeFound = true;
                        // The field is switched to the node object now held in the model, not the
                        // object from the previous list.
                        grp_SelectedResType = perfResType;
                    }
                }
                else
                {
                    // With nothing selected before, the first element becomes the selection.
                    if (0 == index)
                    {
                        isResTypeFound = true;
                        grp_SelectedResType = perfResType;
                    }
                }
                index++;
            }
            // The previous type is absent from the new list, so the selection falls back to the
            // first element.
            if (!isResTypeFound)
            {
                grp_SelectedResType = listResTypeID.get(0);
            }
        }
        else
        {
            grp_SelectedResType = null;
            comboResTypeymodel.removeAllElements();
        }
    }

    /**
     * Changes the model in place; isResTypePresent keeps adds from duplicating a node type ID
     * already in the combo.
     */
    private void updateResTypeComboBox(final List<PerfResourceTypeTreeNode> listResTypeID, final boolean isAdd)
    {
        DefaultComboBoxModel<PerfResourceTypeTreeNode> comboResTypeymodel = (DefaultComboBoxModel<PerfResourceTypeTreeNode>) comboResourceType.getModel();

        if (null != listResTypeID && 0 < listResTypeID.size())
        {
            for (PerfResourceTypeTreeNode perfResType : listResTypeID)
            {
                int index = isResTypePresent(perfResType, comboResTypeymodel);
                if ((-1 == index) && isAdd)
                {
                    comboResTypeymodel.addElement(perfResType);
                    // Only when nothing is selected yet, the first element of the given list
                    // becomes the selection, which is not necessarily the element just added.
                    if (null == grp_SelectedResType && -1 == getSelectedResTypeID())
                    {
                        grp_SelectedResType = listResTypeID.get(0);

                    }
                }

                if ((-1 != index) && (!isAdd))
                {
                    comboResTypeymodel.removeElementAt(index);

                    // If the removed type was the selected one, the selection moves to the first
                    // remaining element, or to null when the combo is now empty.
                    if (null != grp_SelectedResType && -1 != getSelectedResTypeID() && getSelectedResTypeID() == perfResType.getNodeTypeId())
                    {
                        if (0 < comboResTypeymodel.getSize())
                        {
                            grp_SelectedResType = comboResTypeymodel.getElementAt(0);
                        }
                        else
                        {
                            grp_SelectedResType = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search by node type ID; returns the first matching index, or -1 for no match or a
     * null or empty model.
     */
    private int isResTypePresent(final PerfResourceTypeTreeNode perfResType, final DefaultComboBoxModel<PerfResourceTypeTreeNode> comboResTypeymodel)
    {
        int index = -1;
        if (null != comboResTypeymodel && 0 < comboResTypeymodel.getSize())
        {
            for (int i = 0; i < comboResTypeymodel.getSize(); i++)
            {
                PerfResourceTypeTreeNode resType = comboResTypeymodel.getElementAt(i);

                if (resType.getNodeTypeId() == perfResType.getNodeTypeId())
                {
                    index = i;
                    return index;
                }
            }
        }
        return index;
    }

    /**
     * -1 is the value for no selection, and callers compare IDs against it.
     */
    public int getSelectedResTypeID()
    {
        if (null == grp_SelectedResType)
        {
            return -1;
        }

        return grp_SelectedResType.getNodeTypeId();
    }

    public PerfResourceTypeTreeNode getSelectedResourceType()
    {
        return grp_SelectedResType;
    }

    /**
     * Runs on selection changes while it is attached; the update methods detach it during changes
     * made in code.
     */
    class ResourceTypeComboActionlist implements ActionListener
    {

        @Override
        public void actionPerformed(final ActionEvent e)
        {
            try
            {
                // The user's choice becomes the selected type; its name becomes the tooltip and
                // the instance info reloads.
                grp_SelectedResType = (PerfResourceTypeTreeNode) comboResourceType.getSelectedItem();
                comboResourceType.setToolTipText(grp_SelectedResType.getTreeNodeName().toString());
                updateGroupMgmtInstanceinfo();

            }
            catch (PerfException exp)
            {
                DebugTracer.trace(exp);
                DebugTracer.trace("Exception occured during the loading of group instance details from resource type button panel");
            }
        }
    }

    @Override
    public void updateDataModel(final int resTypeId)
    {
        // The filter conditions stored for this type in the shared store are passed to the
        // multi-filter panel.
        List<TopoViewMonitorFilterCondition> filterCondition = PerfMultiFilterObjectStore.getInstance().getMonitorFilterConditionByResType(resTypeId);
        multiFilterQueryPanel.updateDataModel(resTypeId, filterCondition, false);
    }

    @Override
    public void setResourceTypeId(final int resTypeId)
    {
        multiFilterQueryPanel.setResourceTypeId(resTypeId);
    }

    @Override
    public void setEnableFilterBtn(final boolean isEnable)
    {
        multiFilterQueryPanel.setEnableFilterBtn(isEnable);
    }

    @Override
    public TopoViewMonitorFilterCondition getCurrentFilterCondition()
    {
        return multiFilterQueryPanel.getCurrentFilterCondition();
    }

    @Override
    public void setFilterCondition(final TopoViewMonitorFilterCondition filter)
    {
        multiFilterQueryPanel.setFilterCondition(filter);
    }

    @Override
    public void setToNULL()
    {
        if (null != multiFilterQueryPanel)
        {
            multiFilterQueryPanel.nullify();
            multiFilterQueryPanel = null;
        }
        if (null != comboResourceType)
        {
            comboResourceType.removeAll();
            comboResourceType = null;
        }
        GroupControllerImpl.nullify();
        setNull();
    }

    /**
     * A filter change keeps the selected resource type and only reloads the table for the current
     * group.
     */
    public void filtercomboactionPerformed()
    {
        GroupInstanceDetailsTablePanel.getInstance().loadInstanceDataByGrpID();
    }

    class FilterComboBoxListener implements ActionListener
    {

        @Override
        public void actionPerformed(final ActionEvent e)
        {
            filtercomboactionPerformed();
        }
    }
}
