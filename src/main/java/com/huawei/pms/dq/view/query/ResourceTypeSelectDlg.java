/*
 * Shows a resource-type tree in a dialog and reports which node the user confirmed. The
 * constructor stores the owner listener and module id, and initComponents must then be called to
 * build the buttons and the ResTypeTreePanel, which gets this dialog as its selection listener.
 * Each tree selection comes back through notifyResNodeSelected, which turns the OK button on or
 * off. OK copies the selection out of the panel, sends it to the owner in a PMSEvent and disposes
 * the dialog. Cancel and Escape record CANCEL and dispose, and removeListeners detaches every
 * handler.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResTypeNodeSelectionListener;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class ResourceTypeSelectDlg extends BaseInternalDialog implements ResTypeNodeSelectionListener
{
    private static final long serialVersionUID = -2671950535085839491L;
    private static final int DLG_WIDTH = 335;
    private static final int DLG_HEIGHT = 375;
    /**
     * These are the values iOkCancelClickStatus takes; getTheSelectedNode compares against CANCEL.
     */
    private static final int OK = 1;
    private static final int CANCEL = 0;
    private final PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();
    private JPanel m_oMainPanel;
    private JButton m_jbCancel;
    private JButton m_jbOK;

    private ResTypeTreePanel resTypePanel = null;
    /**
     * Starts as CANCEL, so closing the window any other way than with OK is treated as a cancel by
     * getTheSelectedNode.
     */
    private int iOkCancelClickStatus = CANCEL;
    /**
     * Receives the PMSEvent built in oKActionPerformed; removeListeners sets it to null.
     */
    private ResTypeNodeSelectionListener okButtonListner = null;
    private int iModuleId = -1;
    private int iResTypeId = -1;
    /**
     * Zero means there is no current type, and the OK state comes straight from the event flag; a
     * nonzero id makes notifyResNodeSelected run the BITS-kind compatibility check.
     */
    private int  curResTypeID=0;
    private PerfResourceTypeTreeNode m_PerfResourceTypeTreeNode = null;
    /**
     * Passed to the ResTypeTreePanel constructor in initComponents, so setTopoTextEmpty has to be
     * called before initComponents to reach the panel.
     */
    private boolean isTopoTextEmpty= true;
    private transient ActionListener oOKActionListener;
    private transient ActionListener oCancelActionListener;

    private Action escapeKeyAction;
    /**
     * curResTypeID stays 0 here, so OK is enabled purely from the flag that the tree panel sends.
     */
    public ResourceTypeSelectDlg(ResTypeNodeSelectionListener okButtonListner, int iModuleId)
    {
        super();
        this.okButtonListner = okButtonListner;
        this.iModuleId = iModuleId;
    }


    public ResourceTypeSelectDlg(ResTypeNodeSelectionListener okButtonListner, int iModuleId,int curResTypeID)
    {

        super();
        this.okButtonListner = okButtonListner;
        this.iModuleId = iModuleId;
        // The field is still 0 during construction, so the passed id is stored, and a nonzero
        // value turns on the check in validateSelectedResourceType.
        if((0 == this.curResTypeID) || (0 == this.curResTypeID))
        {
            this.curResTypeID = curResTypeID;
        }
    }



    public void initComponents()
    {

        m_oMainPanel = new JPanel();
        m_jbOK = new JButton();
        m_jbCancel = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(m_resMgr.getResString("SELECT_RESOURCE"));

        m_oMainPanel.setLayout(new XYLayout());

        m_jbOK.setText(m_resMgr.getResString("OK"));
        oOKActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                oKActionPerformed();
            }
        };
        m_jbOK.addActionListener(oOKActionListener);
        // OK starts disabled and is enabled only once the tree reports an acceptable selection
        // through notifyResNodeSelected.
        m_jbOK.setEnabled(false);
        m_oMainPanel.add(m_jbOK, new XYConstraints(150, 315, 80, 20));

        m_jbCancel.setText(m_resMgr.getResString("CANCEL"));
        oCancelActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onCancelActionPerformed();
            }
        };
        m_jbCancel.addActionListener(oCancelActionListener);
        m_oMainPanel.add(m_jbCancel, new XYConstraints(240, 315, 80, 20));
        // A PerfException is only traced; the dialog still opens without a tree, OK stays
        // disabled, and getTheSelectedNode returns an empty node.
        try
        {
            resTypePanel = new ResTypeTreePanel(iModuleId, this,isTopoTextEmpty);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        if (null != resTypePanel)
        {
            m_oMainPanel.add(resTypePanel, new XYConstraints(5, 5, 315, 300));
        }
        getContentPane().add(m_oMainPanel);
        PMSFrameworkUtil.escapeKeyAction(this);
        // Escape is bound on both the root pane and the main panel, and both bindings route to
        // onCancelActionPerformed.
        initEscKeyListener();
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
        setComponentCodes();
        setResizable(true);
        // The current size becomes the minimum, so the resizable dialog can grow but cannot shrink
        // below its initial layout.
        this.setMinimumSize(this.getSize());


    }

    /**
     * Gives the dialog, both buttons and the tree panel, when it exists, fixed component names so
     * they can be found by name.
     */
    private void setComponentCodes()
    {

        m_oMainPanel.setName("ResourceTypeSelectDlg_m_oMainPanel");
        m_jbCancel.setName("ResourceTypeSelectDlg_m_jbCancel");
        m_jbOK.setName("ResourceTypeSelectDlg_m_jbOK");
        if (null != resTypePanel)
        {
            resTypePanel.setName("ResourceTypeSelectDlg_resTypePanel");
        }
        this.setName("ResourceTypeSelectDlg");
    }

    private void initEscKeyListener()
    {
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        escapeKeyAction = new AbstractAction(){
            private static final long serialVersionUID = 11140447553246703L;
            
            public void actionPerformed(ActionEvent actionEvent){
                onCancelActionPerformed();
            }
        };
        // WHEN_IN_FOCUSED_WINDOW catches Escape wherever focus sits in the window, while the panel
        // binding covers the case where the panel itself has focus.
        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        m_oMainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * Public equivalent of the Cancel button for callers outside the dialog.
     */
    public void cancelButtonActionPerformed()
    {
        iOkCancelClickStatus = CANCEL;
        dispose();
    }

    private void onCancelActionPerformed()
    {
        iOkCancelClickStatus = CANCEL;
        dispose();
    }

    /**
     * After cancel, or when no tree was built, a fresh empty node is returned instead of null;
     * otherwise the result is the node captured when OK was clicked, not the tree's current
     * selection.
     */
    public PerfResourceTypeTreeNode getTheSelectedNode()
    {
    	PerfResourceTypeTreeNode perfTreeNode = null;
        if ((null == resTypePanel) || (CANCEL == iOkCancelClickStatus))
        {
           perfTreeNode = new PerfResourceTypeTreeNode();
        }
        else
        	perfTreeNode = m_PerfResourceTypeTreeNode;
        return perfTreeNode;
    }

    public int getSelectedNodeResourceTypeId()
    {
        return iResTypeId;
    }

    /**
     * The status is set to OK and the selection is read from the panel before dispose, and the
     * owner is notified while the dialog is still showing.
     */
    private void oKActionPerformed()
    {
        iOkCancelClickStatus = OK;
        if (null != resTypePanel)
        {
            iResTypeId = resTypePanel.getSelectedNodeResourceTypeId();
            m_PerfResourceTypeTreeNode = resTypePanel.getTheSelectedNode();
            //to notify the parent panel when ok button has been clicked
            PMSEvent oPMSEvent = new PMSEvent( -1, iResTypeId, m_PerfResourceTypeTreeNode);
            okButtonListner.notifyResNodeSelected(oPMSEvent);
        }
        setVisible(false);
        dispose();
    }

    private void setOkButtonVisible(boolean isEnable)
    {
        if (m_jbOK != null)
        {
            m_jbOK.setEnabled(isEnable);
        }
    }

    /**
     * Releases the tree panel's resources; the tree panel exists only if initComponents built it.
     */
    public void windowClosed()
    {
        resTypePanel.cleanUp();
    }

    /**
     * The event type carries the selected resource type id and the source carries a Boolean enable
     * flag. For example, with curResTypeID 0 the flag decides, and with both ids nonzero
     * validateSelectedResourceType decides instead.
     */
    public void notifyResNodeSelected(PMSEvent pmsEvent)
    {
        Boolean isOKEnabled = null;
        int selectedResourceTypeID = pmsEvent.getEventType();

            /* Check for [all] in case of BITS Resource Type*/
            if( (!(0 == selectedResourceTypeID))&& (!(0 == curResTypeID)))
            {
                 isOKEnabled = validateSelectedResourceType(selectedResourceTypeID,curResTypeID);
            }
            else
            {
                isOKEnabled = (Boolean) pmsEvent.getSource();  // the event source carries the enable flag
            }
            setOkButtonVisible(isOKEnabled);

        }

    /*
    * Checks whether the selected resource type is compatible with the current resource type (BITS kinds)
    * curResource - the current resource type
    * selectedResourceType - the resource type selected in the tree
    */
    private boolean validateSelectedResourceType(int selectedResourceType, int curResource)
    {   
        // Returns false by default, so a current BITS type that is neither TIE nor MTIE kind never
        // enables OK. A non-BITS current type accepts only non-BITS selections.
        boolean isOkEnabled = false;
        if (!DataQueryBITSUtil.isBITSResourceType(curResource))
        {
            isOkEnabled = !(DataQueryBITSUtil.isBITSResourceType(selectedResourceType));
        }
        else if(DataQueryBITSUtil.isTIE_Kind(curResource))
        {
            isOkEnabled = DataQueryBITSUtil.isTIE_Kind(selectedResourceType);
        }
        else if(DataQueryBITSUtil.isMTIE_Kind(curResource))
        {
            isOkEnabled = DataQueryBITSUtil.isMTIE_Kind(selectedResourceType);
        }
        return isOkEnabled;
    }

    /**
     * True only when the owner listener is an AdvancedSettingsDialog.
     */
    public boolean isFromBrowseHistoryDialog()
    {
        boolean retVal = false;
        if (okButtonListner instanceof AdvancedSettingsDialog)
        {
            retVal = true;
        }
        return retVal;
    }

    public boolean isTopoTextEmpty()
    {
        return isTopoTextEmpty;
    }

    public void setTopoTextEmpty(boolean isTopoTextEmpty)
    {
        this.isTopoTextEmpty = isTopoTextEmpty;
    }


    /**
     * Detaches the button listeners, the Escape bindings and the owner reference.
     */
    public void removeListeners()
    {
        okButtonListner = null;
        if(null != m_jbOK)
        {
            m_jbOK.removeActionListener(oOKActionListener);
            oOKActionListener = null;
        }
        if(null != m_jbCancel)
        {
            m_jbCancel.removeActionListener(oCancelActionListener);
            oCancelActionListener = null;
        }
 		// A new KeyStroke equal to the one registered in initEscKeyListener is enough for
 		// unregisterKeyboardAction to find the binding.
 		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.unregisterKeyboardAction(stroke);
        m_oMainPanel.unregisterKeyboardAction(stroke);
        escapeKeyAction = null;
    }
}
