package com.huawei.pms.realtimeperformance.view.compare;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.framework.help.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * This dialog displays the Resource selection panel for comparing it with the Base Resource panel.
 */
public class RTPCompareDialog extends BaseInternalDialog{
    private static final long serialVersionUID = -7485695945119878368L;
   
    private int width = 620;
  
    private int height = 460;
    
    private JPanel mainPanel;
    private JPanel contentPanel;
    
    private RTPCompareResourcePanel resourcePanel;
    
    private RTPSessionInfo m_oSessionInfo;
    
    private StResource selectedResource;
    
    private int resTypeId;
    
    private int displayMode;
    
    /**
     * Constructor
     * 
     * @param isModal
     *            Flag indicating if the view is modal or modeless
     */
    public RTPCompareDialog(boolean isModal, int displayMode) {
        setModal(isModal);

        PMSFrameworkUtil.setParentWindow(this);

        this.displayMode = displayMode;
        
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("COMPARE_RTP_RESOURCE"));
        
        initComponents();
    }
    
    private void initComponents() {

        this.mainPanel = new JPanel();
        this.contentPanel = new JPanel();

        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        mainPanel.setLayout(new GridBagLayout());
        contentPanel.setLayout(new BorderLayout());

        mainPanel.add(contentPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5),
                0, 0));

        getContentPane().add(mainPanel);

        // The dialog is placed using the 620x460 default; the user can resize it down to the
        // 520x300 minimum set below.
        CommonUtility.setDialogLocation(this, width, height);

        // Make the dialog resizable.
        setResizable(true);
        
        // This must run after mainPanel is created above, because the Esc binding is registered on
        // it.
        initEscKeyListener();
        
        setMinimumSize(new Dimension(520, 300));

    }
    

    /**
     * Disposes the Dialog.
     * 
     */
    public void closeDialog() {
        dispose();
    }
    
    /**
     * Creates the resource selection panel and places it in the content panel.
     */
    private void getResourceSelectionPanel() {
        // Clearing first makes repeated calls replace the previous resource panel rather than add
        // a second one.
        contentPanel.removeAll();
        contentPanel.setLayout(new GridBagLayout());
        
        // Pass the parent object to the resource list table
        resourcePanel = new RTPCompareResourcePanel(this, selectedResource, this.m_oSessionInfo, resTypeId, displayMode);
        // The 220x50 size is only a starting point; the 1.0 weights with BOTH fill let the panel
        // grow with the dialog.
        resourcePanel.setPreferredSize(new Dimension(220, 50));
        resourcePanel.setSize(new Dimension(220, 50));
        contentPanel.add(resourcePanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                        new Insets(5, 5, 5, 5), 0, 0));
        
    }
    
    /**
     * Method to initialize the KeyListener for Esc Key
     * 
     */
    private void initEscKeyListener() {
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        final Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 8366815446388650133L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelBtnActionPerformed();
            }
        };

        // The window-level binding catches Esc wherever focus is inside the dialog; the second
        // binding covers focus on mainPanel itself.
        this.rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.mainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }
    
    /**
     * Method called when Esc key is clicked.
     * 
     */
    public void cancelBtnActionPerformed() {
        // Esc only disposes the dialog; setToNull is not called on this path.
        dispose();
    }
    
    /**
     * Clears the key bindings and components of the dialog and releases the resource panel.
     * 
     */
    public void setToNull() {

        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();

        rootPane.getActionMap().clear();

        if (null != mainPanel) {
            mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();

            mainPanel.getActionMap().clear();

            mainPanel.removeAll();
        }
        
        // resourcePanel stays null until showDlg has built it.
        if(null != resourcePanel)
        {
            resourcePanel.setToNull();
        }
    }

    /**
     * Get the Session Info
     * 
     * @return RTPSessionInfo
     */
    public RTPSessionInfo getSessionInfo() {
        return m_oSessionInfo;
    }

    /**
     * Set the Session Info
     * 
     * @param oSessionInfo
     */
    public void setSessionInfo(final RTPSessionInfo oSessionInfo) {
        m_oSessionInfo = oSessionInfo;
    }
    
    /**
     * Method to check whether the resource is available for compare panel.If
     * the resource is available, then the panel will be visibile else 
     * If no resource is available, the panel is disposed & error message displayed
     * 
     */
    public void showDlg() {
        // The resource panel is created here, so this call must come before the isShowParentDlg
        // check. The panel takes selectedResource, session info, resTypeId and displayMode as they
        // are now, so their setters must be called before showDlg.
        getResourceSelectionPanel();
        if (!resourcePanel.isShowParentDlg()) {
        	CommonUtility
                    .showInformationDlg(PerfResourceMgr.getInstance().getResString("NO_RES_AVLBL"));
            // When nothing is available to compare, key bindings and panels are released before
            // the dialog is disposed.
            setToNull();
            dispose();
        } else {
            this.setVisible(true);
        }
    }
    
    /**
     * Setter method for the selectedResource.
     * 
     * @param selectedResource
     *            Selected resource element
     */
    public void setSelectedResource(final StResource selectedResource) {
        this.selectedResource = selectedResource;
    }

	public int getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(final int resTypeId) {
		this.resTypeId = resTypeId;
	}
}
