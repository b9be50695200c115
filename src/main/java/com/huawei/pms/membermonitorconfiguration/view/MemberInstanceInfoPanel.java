/*
 * Builds a Swing panel around a member instance tabbed pane whose class is chosen by the resource
 * type's style. Both constructors first remove listeners from the device series member slip panel
 * returned by SlipPanel.getInstance(1), then store their arguments and look up the
 * ResourceTypeInfo for the type id. initTabbedPane then picks and fills the tab pane, which is
 * added under a BorderLayout with 10-pixel gaps. If the lookup throws PerfException it is only
 * traced, so the panel can be left with no tab pane; the tab accessors then return zero or do
 * nothing. A static list of member instance details is shared by all instances through its static
 * getter and setter.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * <p>
 * Purpose: Panel holding the member instance tabbed pane matching the
 * resource type, and initializing the requisite components.
 * </p>
 */

public class MemberInstanceInfoPanel extends JPanel implements ICommandProcessor
{

    private static final long        serialVersionUID           = -6108566586821958377L;

    private ResourceTypeInfo         resTypeInfo                = null;

    private MemberInstanceTabbedPane m_oTabbedPane;
    private SlipPanel                m_ParentPanel              = null;

    /**
     * Static, so one list is shared by every panel; the setter replaces the reference and does not
     * touch the old list's entries.
     */
    private static List<MemberInstanceDetail> oMemberInstanceDetailLst = new ArrayList<MemberInstanceDetail>(10);

    /**
     * These three filter fields are set only by the second constructor. The first leaves them at
     * null, false and -1, and initTabbedPane passes them on unchanged to the composite pane.
     */
    private List<TopoViewMonitorFilterCondition> filterCondition     = null;
    private boolean                                       isMember           = false;
    private int                                               memberResTypeId    = -1;

    private int m_resTypeId;

    public static List<MemberInstanceDetail> getOMemberInstanceDetailLst()
    {
        return MemberInstanceInfoPanel.oMemberInstanceDetailLst;
    }

    public static void setOMemberInstanceDetailLst(List<MemberInstanceDetail> memberInstanceDetailLst)
    {
        MemberInstanceInfoPanel.oMemberInstanceDetailLst = memberInstanceDetailLst;
    }

    /**
    * Creates the panel for the given parent panel and resource type
    */
    public MemberInstanceInfoPanel(SlipPanel m_ParentPanel, int i_resTypeId)
    {
        NELevelMemberInstanceSlipPanel deviceSeriesMemberPanel = SlipPanel
                .getInstance(1).getDeviceSeriesMemberSlipPanel();
        if (null != deviceSeriesMemberPanel)
        {
            deviceSeriesMemberPanel.removeListeners();
        }
        this.m_ParentPanel = m_ParentPanel;
        this.m_resTypeId = i_resTypeId;
        try
        {
            // The lookup must come before initTabbedPane, because that method reads resTypeInfo to
            // decide which pane class to build.
            this.resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
            initTabbedPane();
        }
        catch (PerfException e)
        {
            // After a failed lookup m_oTabbedPane stays null, and the null check below leaves the
            // panel empty but still laid out and named.
            DebugTracer.trace(e);
        }
        BorderLayout oLayout = new BorderLayout();
        oLayout.setHgap(10);
        oLayout.setVgap(10);
        setLayout(oLayout);
        if (null != m_oTabbedPane)
        {
            add(m_oTabbedPane);
        }
        setComponentCodes();
    }

    public MemberInstanceInfoPanel(SlipPanel m_ParentPanel, int i_resTypeId,
            List<TopoViewMonitorFilterCondition> filterConditionList, boolean isMemberFilter, int membResTypeId)
    {
        NELevelMemberInstanceSlipPanel deviceSeriesMemberPanel = SlipPanel
                .getInstance(1).getDeviceSeriesMemberSlipPanel();
        if (null != deviceSeriesMemberPanel)
        {
            deviceSeriesMemberPanel.removeListeners();
        }
        this.m_ParentPanel = m_ParentPanel;
        // The filter fields must be assigned before initTabbedPane runs, since the composite pane
        // receives them in its constructor.
        this.filterCondition = filterConditionList;
        this.isMember = isMemberFilter;
        this.memberResTypeId = membResTypeId;
        this.m_resTypeId = i_resTypeId;
        try
        {
            this.resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
            initTabbedPane();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        BorderLayout oLayout = new BorderLayout();
        oLayout.setHgap(10);
        oLayout.setVgap(10);
        setLayout(oLayout);
        if (null != m_oTabbedPane)
        {
            add(m_oTabbedPane);
        }
        setComponentCodes();
    }

    private void setComponentCodes()
    {
        setName(PerfResourceMgr.getInstance().getResString("PMS_MONITORINSTANCEINFOPANEL"));
    }

    /**
    * This Method will instantiate the suitable type of tabbedPane and initialize it
    */
    private void initTabbedPane()
    {
        // style type 7 uses the NE level tabbed pane
        if (resTypeInfo.getResStyleType() == 7)
        {
            m_oTabbedPane = new NELevelMemberInstanceTabbedPane(m_ParentPanel);
        }
        else
        {
            // Every style other than 7 gets the composite pane. It is the only pane that is given
            // the filter list, the member flag and the member type id.
            m_oTabbedPane = new CompositeMemberInstanceTabbedPane(m_ParentPanel, filterCondition, isMember,
                    memberResTypeId);
        }

        // Tabs are added only after the pane object exists; each subclass supplies its own
        // initSubResTypeTabInfo.
        m_oTabbedPane.initSubResTypeTabInfo();
    }

    public int getSelectedTab()
    {
        // Reads the index from the global instance details table panel, not from this panel's own
        // tab pane.
        return (PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel().getTabIndex());
    }

    public void setSelectedTab(int selIndex)
    {
        // Does nothing when there is no pane or no tabs. Otherwise -1, and any index at or beyond
        // the tab count, becomes 0. For example, with 3 tabs an index of 3 selects tab 0 and an
        // index of 2 selects tab 2. Negative values below -1 are passed through unchanged.
        if (null != m_oTabbedPane && m_oTabbedPane.getTabCount() > 0)
        {
            if (m_oTabbedPane.getTabCount() > selIndex)
            {
                if (-1 == selIndex)
                {
                    selIndex = 0;
                }
            }
            else
            {
                selIndex = 0;
            }
            m_oTabbedPane.setSelectedIndex(selIndex);
        }
    }

    public int getTabCount()
    {
        // Returns 0 when construction failed to create a pane.
        return null == m_oTabbedPane ? 0 : m_oTabbedPane.getTabCount();
    }

    /**
     * @return Returns the m_oTabbedPane.
     */
    public JTabbedPane getM_oTabbedPane()
    {
        return m_oTabbedPane;
    }

    /**
     * @param oResourceSubTypeInfo sub type info, may be null
     * @return the sub type name, or an empty string for null
     */
    public String getNameForResSubType(ResSubTypeInfo oResourceSubTypeInfo)
    {
        if (null == oResourceSubTypeInfo)
        {
            return "";
        }
        return oResourceSubTypeInfo.getSubTypeName();
    }
}
