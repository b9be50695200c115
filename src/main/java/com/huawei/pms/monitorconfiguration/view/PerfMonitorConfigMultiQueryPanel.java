package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.common.multifilter.view.IPerfMultiQueryPanel;
import com.huawei.pms.common.multifilter.view.PerfMultiFilterQueryPanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/***************************************************************************************************
 * CLASS DECSRIPTION -----------------
 * 
 * Singleton panel wrapping a PerfMultiFilterQueryPanel for the monitor configuration view. When the filter combo box
 * fires, the current filter condition is taken from the wrapped panel and used to query the slip panel tables.
 * 
 ***************************************************************************************************/
public class PerfMonitorConfigMultiQueryPanel extends JPanel implements IPerfMultiQueryPanel,
    IPMSObjectDeallocator
{
    private static final long serialVersionUID = -3234123890872603327L;

    // multi filter query panel
    private PerfMultiFilterQueryPanel multiFilterQueryPanel = null;

    private static PerfMonitorConfigMultiQueryPanel m_Instance = null;

    private final transient FilterComboBoxListener filterComBoListener = new FilterComboBoxListener();

    /**
     * Constructor
     */
    private PerfMonitorConfigMultiQueryPanel()
    {
        jbInit();
    }

    /**
     * method to get the instance of this Class
     * 
     * @return PerfMonitorConfigMultiQueryPanel
     */
    public static PerfMonitorConfigMultiQueryPanel getInstance()
    {
        // Created lazily on the first call and registered with PMSObjectDestructor as an
        // IPMSObjectDeallocator. Because setToNULL clears m_Instance, a call after nullify builds
        // a new panel.
        if (null == m_Instance)
        {
            m_Instance = new PerfMonitorConfigMultiQueryPanel();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_Instance);
        }
        return m_Instance;
    }

    /**
     * reset the static variable with NULL value
     */
    private static void setNull()
    {
        if (m_Instance != null)
        {
            m_Instance = null;
        }
    }

    /**
     * To nullify instance variable of this class
     */
    public static void nullify()
    {
        if (null != m_Instance)
        {
            // Does nothing when no instance exists. Otherwise setToNULL also resets m_Instance to
            // null through setNull.
            m_Instance.setToNULL();
        }
    }

    /**
     * initializes multi query panel and set layout to this panel
     */
    private void jbInit()
    {
        this.setLayout(new GridBagLayout());
        this.setMaximumSize(new Dimension(1700, 21));
        multiFilterQueryPanel = new PerfMultiFilterQueryPanel(
            1, null, null, false);

        // Every combo box action re-runs the slip panel query and then moves focus back to the
        // resource type tree.
        multiFilterQueryPanel.addComboBoxListener(filterComBoListener);
        this.add(multiFilterQueryPanel, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
            GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 10), 0, 0));
    }

    /**
     * This function update the multi query data model
     * 
     * @param resTypeId {@inheritDoc}
     */
    @Override
    public void updateDataModel(int resTypeId)
    {

        // After setToNULL the wrapped panel is null. This and the other delegating methods then do
        // nothing, and getCurrentFilterCondition returns null.
        if (null != multiFilterQueryPanel)
        {
            // Filter conditions stored for this resource type are handed to the wrapped panel.
            List<TopoViewMonitorFilterCondition> oFilterCondition = PerfMultiFilterObjectStore.getInstance()
                .getMonitorFilterConditionByResType(resTypeId);
            multiFilterQueryPanel.updateDataModel(resTypeId, oFilterCondition, false);
        }
    }

    /**
     * This function sets the resource type id to the multi filter query panel
     * 
     * @param iResTypeId {@inheritDoc}
     */
    @Override
    public void setResourceTypeId(int iResTypeId)
    {
        if (null != multiFilterQueryPanel)
        {
            multiFilterQueryPanel.setResourceTypeId(iResTypeId);
        }
    }

    /**
     * This will enable or disable the Filter Button
     * 
     * @param bEnable the enable to set
     */
    @Override
    public void setEnableFilterBtn(boolean bEnable)
    {
        if (null != multiFilterQueryPanel)
        {
            multiFilterQueryPanel.setEnableFilterBtn(bEnable);
        }
    }

    /**
     * Get the current filter including filter in result
     * 
     * @return TopoViewMonitorFilterCondition
     */
    @Override
    public TopoViewMonitorFilterCondition getCurrentFilterCondition()
    {
        if (null != multiFilterQueryPanel)
        {
            return multiFilterQueryPanel.getCurrentFilterCondition();
        }
        return null;
    }

    /**
     * This method sets the filter condition to multi filter query panle
     * 
     * @param filter the filter to set
     */
    @Override
    public void setFilterCondition(TopoViewMonitorFilterCondition filter)
    {
        if (null != multiFilterQueryPanel)
        {
            multiFilterQueryPanel.setFilterCondition(filter);
        }
    }

    /**
     * Used to set instance members to null
     */
    @Override
    public void setToNULL()
    {
        if (null != multiFilterQueryPanel)
        {
            // The wrapped panel is nullified before the reference is dropped. The shared filter
            // object store is nullified together with this panel.
            multiFilterQueryPanel.nullify();
            multiFilterQueryPanel = null;
        }

        PerfMultiFilterObjectStore.nullify();

        // nullify the static member
        setNull();
    }

    /**
     * method to set the actionPerform to this object to filter Combo box
     */
    public void filtercomboactionPerformed()
    {
        // Uses the wrapped panel and its current condition without null checks, so this must not
        // run after setToNULL.
        TopoViewMonitorFilterCondition oCurrentFilterCondition = multiFilterQueryPanel.getCurrentFilterCondition();
        List<FilterCondition> oNewFilterList = oCurrentFilterCondition.getListofFilter();
        List<FilterCondition> oNewFilterinResList = oCurrentFilterCondition.getListofFilterInResult();
        // Only in the NMEM deployment are both lists expanded by getFilterList. Otherwise the
        // panel's lists are passed on as they are.
        if (PerfModule.getInstance().isNPMSDeployedInNMEM())
        {

            oNewFilterList = getFilterList(oCurrentFilterCondition.getListofFilter());
            oNewFilterinResList = getFilterList(oCurrentFilterCondition.getListofFilterInResult());
        }
        TopoViewMonitorFilterCondition oTemp = new TopoViewMonitorFilterCondition(oNewFilterList, oNewFilterinResList);
        // The rebuilt condition drives the initial query of slip panel instance 1.
        SlipPanel.getInstance(1).initialQueryTableDatas(oTemp);
    }

    /**
     * Copies the given filter list; every status condition with value 6 is followed by an OR condition on the same
     * column with value 12.
     * 
     * @param oList the filter list
     * @return the new filter list, or null if oList is null
     */
    public List<FilterCondition> getFilterList(List<FilterCondition> oList)
    {
        // Stays null when oList is null, so a null list gives a null result.
        List<FilterCondition> oNewList = null;

        if (null != oList)
        {
            oNewList = new ArrayList<FilterCondition>();
            for (FilterCondition oConditions : oList)
            {
                // getColumnName() is dereferenced, so every condition must have a column name.
                Object oObj = oConditions.getValue();
                // A condition matches only when its column value equals the localized "Status"
                // string and its value is an Integer equal to 6.
                if (oConditions.getColumnName().getColumnValue().equals(
                    PerfResourceMgr.getInstance().getResString("Status"))
                    && oObj instanceof Integer && 6 == (Integer) oObj)
                {
                    // Order is kept and the original condition is placed before the added one.
                    // Example: [Status=6, Name=x] becomes [Status=6, Status=12 (OR), Name=x].
                    oNewList.add(oConditions);
                    FilterCondition oNewConditions = new FilterCondition();
                    oNewConditions.setColumnName(oConditions.getColumnName());
                    oNewConditions.setDisplayValue(PerfResourceMgr.getInstance().getResString(
                        "Exception"));
                    MultiFilterOperator logicOperator = new MultiFilterOperator(
                        PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR"),
                        FilterConstants.FILTER_LOGICAL_OP.OR.ordinal());
                    oNewConditions.setLogicalOperator(logicOperator);
                    // The added condition reuses the original's column and equality operator and
                    // changes only the value and logical operator.
                    oNewConditions.setEqualityOprator(oConditions.getEqualityOprator());
                    oNewConditions.setValue(12);
                    oNewList.add(oNewConditions);

                }
                else
                {
                    oNewList.add(oConditions);
                }
            }
        }
        return oNewList;
    }

    /********************************************************
     * CLASS DECSRIPTION -----------------
     * inner class which implement ActionListener, re-runs the query on filter combo box changes and moves the focus
     * back to the resource type tree
     ********************************************************/
    class FilterComboBoxListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
            // The query runs first. A failure to set focus is only traced, so it never undoes or
            // blocks the query.
            filtercomboactionPerformed();
            try
            {
                PerfResourceTypeTreePanel.getInstance().setFocusOnTree();
            }
            catch (PerfException exc)
            {
                DebugTracer.trace("Exception occurred while setting focus on the resource Type tree" + exc.toString());
            }

        }
    }

}
