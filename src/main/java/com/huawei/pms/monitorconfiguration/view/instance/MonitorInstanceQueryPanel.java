/*
 * Builds and drives a singleton Swing panel with a filter label, a combo box of monitor filter
 * conditions and a button that opens a filter condition dialog for the current resource type.
 * Choosing a combo entry makes it the current condition and, for resource style types 4 or 5,
 * reloads the instance details table. The panel registers itself on an InstanceTableUpdateRecv,
 * which is attached to the communication manager for table update messages. When progress data
 * arrives, the details table is reloaded on the event thread for the resource type selected in the
 * tree, and the user id is sent to the server. setToNull detaches the listeners and clears the
 * singleton, so the next getInstance call builds a fresh panel.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.controller.InstanceTableUpdateListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceTableUpdateRecv;
import com.huawei.pms.slipview.FilterConditionDialog;
import com.huawei.pms.slipview.MonitorFilterCondition;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPmsUserInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Query panel holding the filter condition combo box and the filter button
 * for monitor instances.
 * 
 */
public class MonitorInstanceQueryPanel extends JPanel implements InstanceTableUpdateListener
{
    /**
     * Fixed serial version for this JPanel subclass; the transient fields below are not written
     * and come back null after deserialization.
     */
    private static final long        serialVersionUID   = -6770929529694676861L;

    /**
     * class instance.
     */
    private static MonitorInstanceQueryPanel m_instance;

    /**
     * Filter combo box holding filtered query conditions.
     */
    private JComboBox<MonitorFilterCondition> m_filterComBox     = null;

    /**
     * Filter button to Filter Query Condition Dialog.
     */
    private JButton                  m_filterButton     = null;

    /**
     * Selected filter condition.
     */
    private transient MonitorFilterCondition        m_oCurrentFilterCondition       = null;

    /**
     * Created with the panel so the constructor can register this panel on it before the message
     * listener is attached; setToNull sets it to null.
     */
    private InstanceTableUpdateRecv  m_tableUpdateRecv  = new InstanceTableUpdateRecv();

    /**
     * Taken from the communication singleton in the constructor and used here only to add and
     * remove the message listener; registerClientUser fetches its own reference.
     */
    private transient PerfCommunicateMgmt     m_commMgmt         ;

    /**
     * Selected Resource Type corresponding to Device.
     */
    private int                      m_resourceTypeId;

    /**
     * Kept in a field so setToNull can remove exactly the listener instance that was added to the
     * combo box.
     */
    private transient ActionListener          filterComboListener;

    /**
     * Kept in a field so setToNull can remove exactly the listener instance that was added to the
     * button.
     */
    private transient ActionListener          filterBtnListener;

    /**
     * Creates the query panel.
     */
    private MonitorInstanceQueryPanel()
    {
        // Order matters: initUpPanel creates the combo box and button that addAllListener and
        // setComponentCodes dereference, and m_commMgmt must be set before addAllListener calls
        // addMessageListener.
        m_tableUpdateRecv.addListener(this);
        m_commMgmt = PerfCommunicateMgmt.getInstance();
        initUpPanel();
        addAllListener();
        setComponentCodes();
    }

    /**
     * Returns the singleton instance, after creating one if necessary.
     * 
     * @return MonitorInstanceQueryPanel.
     */
    public static MonitorInstanceQueryPanel getInstance() 
    {
        // Creates the panel on the first call and again after setToNull has cleared the field;
        // otherwise every call returns the same object.
        if (null == m_instance)
        {
            m_instance = new MonitorInstanceQueryPanel();
        }
        return m_instance;
    }

    private static void setNull() 
    {
        // Called only from setToNull; clearing the static field is what lets getInstance build a
        // new panel.
        m_instance = null;
    }

    /**
     * Sets the component names from the resource strings.
     */
    private void setComponentCodes()
    {
        // Component names come from resource strings, so any lookup of these components by name
        // depends on the resource file values.
        m_filterButton.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MONITORINSTANCE_QUERYPANEL_m_filterButton"));
        m_filterComBox.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MONITORINSTANCE_QUERYPANEL_m_filterComBox"));
        setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MONITORINSTANCE_QUERYPANEL"));
    }

    /**
     * Create the upper panel with the filter label, combo box and button.
     */
    private void initUpPanel()
    {
        DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ",
                "Entering initUpPanel");

        // Caps the outer panel at 21 pixels high; the inner panel is then stretched horizontally
        // by the outer GridBag constraints below.
        setMaximumSize(new Dimension(1700, 21));

        final JPanel l_upPnl = new JPanel();
        l_upPnl.setBorder(BorderFactory.createEmptyBorder());
        // Minimum, maximum and preferred size are all 100x21; the width is overridden by the
        // HORIZONTAL fill with weightx 1.0 used when this panel is added.
        l_upPnl.setMinimumSize(new Dimension(100, 21));
        l_upPnl.setMaximumSize(new Dimension(100, 21));
        l_upPnl.setPreferredSize(new Dimension(100, 21));
        l_upPnl.setLayout(new GridBagLayout());

        final JLabel conditionLb = new JLabel();
        conditionLb.setText(PerfResourceMgr.getInstance().getResString(
                "MonitorInstanceFilterLabel"));

        // On the constructor path the field is always null, so the button is built and placed
        // exactly once.
        if (null == m_filterButton)
        {
            m_filterButton = new JButton();
            m_filterButton.setMaximumSize(new Dimension(80, 21));
            m_filterButton.setMinimumSize(new Dimension(80, 21));
            m_filterButton.setPreferredSize(new Dimension(80, 21));
            m_filterButton.setMargin(new Insets(0, 0, 0, 0));
            m_filterButton.setEnabled(true);
            m_filterButton.setText(PerfResourceMgr.getInstance().getResString(
                    "FilterOptionButton"));
            m_filterButton.setMnemonic('L');
            // The button sits at grid column 12 and spans 2 columns, anchored east with a 12 pixel
            // right inset; the label is in column 0 and the combo spans columns 1 to 10.
            l_upPnl.add(m_filterButton, new GridBagConstraints(12, 0, 2, 1,
                    0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                    new Insets(8, 2, 8, 12), 0, 0));
        }

        if (null == m_filterComBox)
        {
            // Not editable, so entries come only from what setFilterCondition puts into the combo
            // through the shared helper.
            m_filterComBox = new JComboBox<MonitorFilterCondition>();
            m_filterComBox.setEditable(false);
            m_filterComBox.setMinimumSize(new Dimension(300, 21));
            m_filterComBox.setPreferredSize(new Dimension(500, 21));
            m_filterComBox.setAutoscrolls(true);

            // The label is added only inside this branch, so it is placed together with the combo
            // box.
            l_upPnl.add(conditionLb, new GridBagConstraints(0, 0, 1, 1, 0.0,
                    0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(8, 12, 8, 2), 0, 0));
            l_upPnl.add(m_filterComBox, new GridBagConstraints(1, 0, 10, 1,
                    1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(8, 2, 8, 2), 0, 0));
        }

        // No condition exists on first construction, so a default condition is created and its
        // text is built by setConditionStr before it is shown.
        if (m_oCurrentFilterCondition == null)
        {
            m_oCurrentFilterCondition = new MonitorFilterCondition();
            m_oCurrentFilterCondition.setConditionStr();
        }
        // Filling the combo happens before addAllListener attaches the selection listener, so this
        // first fill cannot trigger a table reload.
        setFilterCondition(m_oCurrentFilterCondition);

        setLayout(new GridBagLayout());
        add(l_upPnl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 0, 10, 0), 0, 0));

        DebugTracer.trace(1, this.getClass().getName(), "initUpPanel ",
                "Exiting initUpPanel");
    }

    /**
     * Add listeners to the filter combo box and the filter button, and
     * register the message listener.
     */
    private void addAllListener()
    {
        DebugTracer.trace(1, this.getClass().getName(), "addAllListener ",
                "Entering addAllListener");

        filterComboListener = new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent aEvent)
            {
                // A null selection or an item of another type is ignored, leaving the current
                // condition and tooltip unchanged.
                if (!(m_filterComBox.getSelectedItem() instanceof MonitorFilterCondition))
                {
                    return;
                }
                m_oCurrentFilterCondition = (MonitorFilterCondition) m_filterComBox
                        .getSelectedItem();
                // Display tool tip for selected item.
                final String l_tipTxt = m_oCurrentFilterCondition.toString();
                // The tooltip shows the full text of the selected condition.
                m_filterComBox.setToolTipText(l_tipTxt);

                ResourceTypeInfo l_ResourceTypeInfo = null;
                // If the lookup throws, the exception is traced and no reload happens, although
                // the new condition and tooltip have already been stored.
                try
                {
                    l_ResourceTypeInfo = PerfCommonController.getInstance()
                            .getResourceTypeInfo(m_resourceTypeId);
                }
                catch (final PerfException ex)
                {
                    DebugTracer.trace(ex);
                    return;
                }

                // Resource style types 5 and 4 reload the table when the query condition changes
                if (5 == l_ResourceTypeInfo.getResStyleType() ||
                    4 == l_ResourceTypeInfo.getResStyleType())
                {
                    // For any other style type only the stored condition changes; the table is not
                    // reloaded here.
                    JSplitPane l_JSplitPane = PMSGlobalObjMgr.getInstance()
                            .getPerfInstanceDetailsTablePanel().getM_oSplitPane();
                    PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel()
                            .reloadTable(l_JSplitPane);
                }

            }
        };

        // Attached after initUpPanel filled the combo, so only later selection changes reach this
        // listener.
        m_filterComBox.addActionListener(filterComboListener);
        
        filterBtnListener = new ActionListener()
        {

            @Override
            public void actionPerformed(final ActionEvent aEvent)
            {
                // Check whether the server is alive
                try
                {
                    // If the server check throws, an error dialog shows the exception message and
                    // code, and the filter dialog is not opened.
                    PerfHandShakeManager.getInstance().verifyServerStatus();
                }
                catch (final PerfException ex)
                {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
                            .getMainFrame(), ex.getMessage(), ex.getErrorCode());
                    return;
                }
                // The dialog receives the resource type last set by setResourceTypeIdentifier or
                // by onReceiveProgressData.
                new FilterConditionDialog(m_resourceTypeId);
            }

        };

        m_filterButton.addActionListener(filterBtnListener);

        // Attaches the shared receiver for table update messages; a registration failure is only
        // traced.
        addMessageListener();

        DebugTracer.trace(1, this.getClass().getName(), "addAllListener ",
                "Exiting addAllListener");
    }

    /**
     * Update the resource type of the selected end point.
     * 
     * @param aResTypeId
     *            -- Resource Type Identifier.
     */
    public void setResourceTypeIdentifier(final int aResTypeId)
    {
        // Only stores the id; nothing is reloaded until the next filter selection, button click or
        // progress message.
        m_resourceTypeId = aResTypeId;
    }

    /**
     * Update the filter query condition.
     * 
     * @param aFilterObj
     *            -- Filter object
     */
    public void setFilterCondition(final MonitorFilterCondition aFilterObj)
    {
        // Stores the condition first, then lets the shared helper update the combo box contents
        // and selection.
        m_oCurrentFilterCondition = aFilterObj;
        MonitorInstanceCommonUtil.getInstance().setFilterCondition(m_filterComBox,
                aFilterObj);
    }

    /**
     * Return the current filter condition.
     * 
     * @return MonitorFilterCondition.
     */
    public MonitorFilterCondition getCurrentFilterCondition()
    {
        return m_oCurrentFilterCondition;
    }

    /**
     * Set accessibility for the Filter Option Button.
     * 
     * @param aFlag
     *            -- Status flag.
     */
    public void setButtonStatus(final boolean aFlag)
    {
        m_filterButton.setEnabled(aFlag);
    }

    /**
     * The table reload is queued on the event dispatch thread, while registerClientUser runs at
     * once on the calling thread without waiting for that queued work.
     */
    @Override
    public void onReceiveProgressData()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "onReceiveProgressData ", "Entering onReceiveProgressData");

        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                DebugTracer
                        .trace(1, this.getClass().getName(),
                                "onReceiveProgressData ",
                                "PMS Thread --> Enter receiving the progress data thread");

                // The old resource id is reset before the tree lookup, so the reset happens even
                // if the lookup below throws.
                PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel()
                        .resetOldResId();
                try
                {
                    // Overwrites any id set through setResourceTypeIdentifier; if either call
                    // throws, the exception is only traced and the table is not loaded.
                    m_resourceTypeId = PerfResourceTypeTreePanel.getInstance()
                            .getSelectedNodeResourceTypeId();
                    PMSGlobalObjMgr.getInstance()
                            .getPerfInstanceDetailsTablePanel().loadPanel(
                                    m_resourceTypeId);
                }
                catch (final PerfException e)
                {
                    DebugTracer.trace(e);
                }

                DebugTracer
                        .trace(1, this.getClass().getName(),
                                "updateInstanceInfo ",
                                "PMS Thread --> Exit receiving the progress data thread");
            }
        });

        // Register the client user.
        registerClientUser();
        DebugTracer.trace(1, this.getClass().getName(),
                "onReceiveProgressData ", "Exiting onReceiveProgressData");
    }

    /**
     * Sends the current user id to the server and traces a non-zero error code.
     */
    private void registerClientUser()
    {
        final PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
        // The message head is built from the fixed command codes passed here.
        final MSGHead l_msgHead = commMgmt.getMSGHead((char) 0x816d,
                (char) 0x0bc2, (byte) 4);
        final AsnPmsUserInfo asnUserInfo = new AsnPmsUserInfo();
        // The user id is wrapped in a BigInteger to fit the ASN user info field.
        asnUserInfo.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));
        final AsnErrorResponse asnResponse = new AsnErrorResponse();
        try
        {
            // Synchronous send; a PerfException is only traced, and execution still goes on to
            // read the error code from the response.
            commMgmt.sendSynMsgToDm(l_msgHead, asnUserInfo, asnResponse);
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(e);
        }
        // Zero means success and logs nothing; any other code is only traced with its mapped
        // message and is not shown to the user.
        final int l_iErrorCode = asnResponse.getErrorCode().intValue();
        if (0 != l_iErrorCode)
        {
            DebugTracer.trace(1, this.getClass().getName(), "initializeProduct",
                    PerfErrorCodes.getErrorMsg(l_iErrorCode));
        }
    }

    /**
     * Register listener for Instance Table update message.
     */
    public void addMessageListener()
    {
        try
        {
            // Registers the shared receiver for message type 0x7e01.
            m_commMgmt.addMessageListener((char) 0x7e01, m_tableUpdateRecv);
        }
        catch (final PerfException e)
        {
            DebugTracer.trace(e);
        }

    }

    /**
     * Unregister listener for Instance Table update message.
     */
    public void removeMessageListener()
    {
        // 32257 is 0x7e01 in decimal, so this removes the receiver for the same message type that
        // addMessageListener registered; it needs m_commMgmt, which setToNull clears.
        m_commMgmt.removeMessageListener(32257, m_tableUpdateRecv);
    }

    /**
     * Removes the listeners and releases the singleton instance.
     */
    public void setToNull()
    {
        // Each step checks its field for null, so a second call does not dereference the cleared
        // receiver.
        if (null != m_filterComBox)
        {
            m_filterComBox.removeActionListener(filterComboListener);
            filterComboListener = null;
        }
        
        if (null != m_filterButton)
        {
            m_filterButton.removeActionListener(filterBtnListener);
            filterBtnListener = null;
        }
        
        if (null != m_tableUpdateRecv)
        {
            m_tableUpdateRecv.removeListener(this);
            m_tableUpdateRecv.setToNull();
            m_tableUpdateRecv = null;
        }
        // removeMessageListener has to be called before this point, because it dereferences
        // m_commMgmt, which is cleared here.
        m_commMgmt = null;
        // After this, getInstance creates a new panel; any reference still held to this one points
        // to a panel whose listeners are detached.
        setNull();
    }

    /**
     * Checks whether filter query condition is present or not.
     * 
     * @return boolean.
     */
    public boolean doFilterExists()
    {
        // True only when the helper returns a non-null, non-empty list from the combo;
        // CollectionUtils.isNotEmpty treats null as empty.
        return CollectionUtils.isNotEmpty(MonitorInstanceCommonUtil.getQueryConditionList(m_filterComBox));

    }
    
    /**
     * Default serialization only; the transient condition, communication manager and listeners are
     * not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();

    }

    /**
     * Default deserialization leaves the transient fields null and attaches no listeners to the
     * combo box or button.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        in.defaultReadObject();

    }
    
}
