package com.huawei.pms.membermonitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.slipview.SlipViewUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.util.DebugTracer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NELevelMemberInstanceTabbedPane extends MemberInstanceTabbedPane
{
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -7296973564045767635L;

    // The previously selected panel, whose listeners are removed when another tab is selected.
    private NELevelMemberInstanceSlipPanel prevMemberSlipPanel;

    /**
     * Changer listner to handle change event on tab
     */
    private transient ChangeListener tabChangeListener = new ChangeListener()
    {
        public void stateChanged(ChangeEvent event)
        {
            // Change events may arrive off the event dispatch thread; in that case the tab set-up
            // is queued with invokeLater so Swing components are touched only on that thread. A
            // PerfException is only traced either way.
            if(SwingUtilities.isEventDispatchThread())
            {
				try {
					initializeSelectedTab();
				} catch (PerfException e) {
					DebugTracer.trace(e);
				}
            }
            else
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        DebugTracer.trace(1, this.getClass().getName(),
                                "stateChanged ", "PMS Thread --> Enter initialising te selected tab thread");

						try {
							initializeSelectedTab();
						} catch (PerfException e) {
							DebugTracer.trace(e);
							return;
						}
                        DebugTracer.trace(1, this.getClass().getName(),
                                "stateChanged ", "PMS Thread --> Exit initialising te selected tab thread");
                    }
                });
            }
        }

        /**
         * Initialise selected tab (SvTablePanel)
         * @throws PerfException
         */
        private void initializeSelectedTab() throws PerfException
        {
            // Every tab is added by populateTabbedPane as an NELevelMemberInstanceSlipPanel, and
            // this cast relies on that. Each selection rebuilds the table, query and popup in that
            // order and then loads data, even for a tab seen before.
            NELevelMemberInstanceSlipPanel memberInstanceSlipPanel = (NELevelMemberInstanceSlipPanel)getSelectedComponent();
            memberInstanceSlipPanel.initSvTablePanel();
            memberInstanceSlipPanel.initMonitorQuery();
            memberInstanceSlipPanel.initializePopUpMenu();
            memberInstanceSlipPanel.getSvTablePane().refreshTableData();
            //NE series status information view.
            SlipPanel.getInstance(1).setDeviceSeriesMemberSlipPanel(memberInstanceSlipPanel);
            
            // The previous tab's key binding, mouse listener and customizer are released only
            // after the new tab is set up.
            if(null != prevMemberSlipPanel)
            {
                prevMemberSlipPanel.removeListeners();
            }

            prevMemberSlipPanel = memberInstanceSlipPanel;
        }
    };
    
    /**
     * Parameterized constructor for NELevelMemberInstanceTabbedPane
     * 
     * @param parentPanel
     */
    public NELevelMemberInstanceTabbedPane(SlipPanel parentPanel)
    {       
        super(parentPanel);
    }

    /**
     * Look up the member resource types from the controller and initialise tabs
     */
    @Override
    public void initSubResTypeTabInfo()
    {
        int rowIndex = m_parentPanel.getSvTablePanel().getTable()
                .getSelectedRow();
        // With no row selected in the parent table, no tabs are built and no listener is added.
        if (rowIndex != -1)
        {
            // Get the selected instance ID.
            int instanceID = SlipViewUtil.getSelectedInstanceID(m_parentPanel);
            // Add listener on the tab.
            addTabSelectionListener();
            // Get the MemberResTypeIDs.
            List<Integer> memberResTypeIDs = getMemberResTypeIDs(instanceID);
            // Build tabs for each sub resource type.
            populateTabbedPane(memberResTypeIDs, instanceID);
        }
    }
    
    /**
     * Build tabs
     * 
     * @param memberResTypeIDs
     *            List<Integer>
     * @param parentInstanceID
     *            int
     */
    private void populateTabbedPane(List<Integer> memberResTypeIDs,
            int parentInstanceID)
    {
        
        for(Integer resTypeID : memberResTypeIDs)
        {
            String resTypeName = getTabName(resTypeID);
            // An empty name means the type lookup failed or found nothing, and that type gets no
            // tab. getResTypeName must not return null, since isEmpty is called on it.
            if (!resTypeName.isEmpty())
            {   
                NELevelMemberInstanceSlipPanel memberInstanceSlipPanel = new NELevelMemberInstanceSlipPanel(resTypeID,
                        m_parentPanel.getM_ModuleID(), parentInstanceID);
                this.add(resTypeName, memberInstanceSlipPanel);
            }                        
        }
    }
    
    /**
     * Getting resource type name from common controller
     * 
     * @param resTypeID
     * @return the resource type name, or an empty string if it is not found
     */
    private String getTabName(Integer resTypeID)
    {
        ResourceTypeInfo oResTypeInfo = null;
        String strTabName = "";

        try
        {
            oResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                    resTypeID);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        if (null != oResTypeInfo)
        {
            strTabName = oResTypeInfo.getResTypeName();
        }

        return strTabName;
    }

    /**
     * Get member resource types from controller
     * 
     * @param parentInstanceID
     * @return List<Integer>
     */
    private List<Integer> getMemberResTypeIDs(int parentInstanceID)
    {
        // When the controller throws, an error dialog is shown and this empty list is returned, so
        // no tabs are built.
        List<Integer> memberResTypeIDs = new ArrayList<Integer>(5);
        try
        {
            memberResTypeIDs = ConfigurationMgmtControllerImpl.getInstance()
                    .getDeviceSeriesMemberResTypeIDs(parentInstanceID);
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
        }

        return memberResTypeIDs;
    }
    
    /**
     * Add change listener on tabbedPane
     */
    private void addTabSelectionListener()
    {
        this.addChangeListener(tabChangeListener);
    }

    /**
     * private void writeObject(ObjectOutputStream out) throws IOException
     * 
     * @param out
     *            ObjectOutputStream
     * @throws IOException
     *             The exception
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization only. tabChangeListener is transient and is null after
        // deserialization.
        out.defaultWriteObject();
    }

    /**
     * private void readObject(ObjectInputStream in) throws IOException,
     * ClassNotFoundException
     * 
     * @param in
     *            ObjectInputStream
     * @throws IOException
     *             The exception
     * @throws ClassNotFoundException
     *             The exception
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
