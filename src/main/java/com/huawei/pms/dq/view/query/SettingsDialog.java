/*
 * Modal settings dialog that wraps a DataQuerySettingsPanel above a right-aligned OK/Cancel row.
 * The dialog registers itself with the panel as a SettingsChangeListener, so a time, indicator or
 * granularity change reported by the panel enables OK, which starts disabled. OK hands the panel's
 * selected indicators, custom settings and granularity to the SettingDialogListener, if one is
 * set, and then disposes. Cancel and ESC only dispose, so nothing reaches the listener. F1 is
 * bound on the root pane to the help handler for the query data setting help resource.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.dq.view.common.SettingsChangeListener;
import com.huawei.pmsutility.common.listener.SettingDialogListener;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class SettingsDialog extends BaseInternalDialog implements SettingsChangeListener {
    private static final long serialVersionUID = -3836828601342539162L;

    /**
     * Receives the chosen settings on OK. It may be null, and then OK only closes the dialog. It
     * can be replaced through setDialogListener at any time before OK is pressed.
     */
    private SettingDialogListener dialogListener;
    
    private DataQuerySettingsPanel dqSettingPanel;

    private PerfResourceMgr m_oResMgr;

    private JButton m_OKButton;

    private JButton m_cancelButton;

    private JPanel m_OKCancelPanel;
    
    /**
     * Starting state handed to the panel. The getters read from the panel instead, so they reflect
     * the user's edits.
     */
    private CustomSettings m_CustomSettings;

    public SettingsDialog(Set<Integer> aResIdList, SettingDialogListener dialogListener, Map<Integer,List<TemplateIndicatorInfo>> selectedInds, 
    		GranularityModel granularityModel, CustomSettings customSettings) {
        m_oResMgr = PerfResourceMgr.getInstance();
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        
        setLocationRelativeTo(this);

        this.dialogListener = dialogListener;
        m_CustomSettings = customSettings;
        // The panel must exist before initComponents runs, because that method lays it out, names
        // it and binds ESC on it.
        dqSettingPanel = new DataQuerySettingsPanel(aResIdList, selectedInds, granularityModel, m_CustomSettings, false, true);
        // Lets the panel call the notify methods below, which enable OK.
        dqSettingPanel.registerForSettingsChange(this);
        initComponents();

        // OK stays disabled until a setting changes
        m_OKButton.setEnabled(false);
    }
    
    private void initComponents() {
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 3, 12, 12);
        // Row 0 holds the settings panel. With both weights and BOTH fill it absorbs any resizing,
        // while the button row below has no weight.
        getContentPane().add(dqSettingPanel, gridBagConstraints);

        m_OKCancelPanel = new JPanel();
        m_OKButton = new JButton(m_oResMgr.getResString("OKButton"));
        m_OKButton.setPreferredSize(new Dimension(80, 20));
        m_cancelButton = new JButton(m_oResMgr.getResString("CancelButton"));
        m_cancelButton.setPreferredSize(new Dimension(80, 20));

        m_OKCancelPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        m_cancelButton.setPreferredSize(new Dimension(80, 20));

        m_OKCancelPanel.add(m_OKButton);
        m_OKCancelPanel.add(m_cancelButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 3, 12, 12);
        getContentPane().add(m_OKCancelPanel, gridBagConstraints);

        setTitle(m_oResMgr.getResString("PerfSettings"));
        // Starting size of 650x515. setMinimumSize at the end of this method copies it, so the
        // dialog can be enlarged but not shrunk below it.
        setSize(650, 515);
        // Centres on the main frame. This happens after the constructor's earlier placement call,
        // so this placement is the one that stays in effect.
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        HelpManager.getInstance()
                .enableHelpKey(getRootPane(),
                        PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_DATA_SETTING"));
        // Listeners are attached only here, after both buttons have been created. Calling
        // addAcction earlier would dereference null buttons.
        addAcction();
        initEscKeyListener();
        setResizable(true);
        setComponentCodes();
        setMinimumSize(getSize());
    }
    
    /**
     * Assigns component names.
     */
    private void setComponentCodes() {
    	m_OKButton.setName("SettingsDialog_m_OKButton");
    	m_cancelButton.setName("SettingsDialog_m_cancelButton");
    	m_OKCancelPanel.setName("SettingsDialog_m_OKCancelPanel");
    	dqSettingPanel.setName("SettingsDialog_dqSettingPanel");
    	
    	setName("SettingsDialog");
    }

    /**
     * Initializes the ESC button listener.
     */
    private void initEscKeyListener() {
        KeyStroke oEscKeyTyped = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Add action associated with esc key
        Action escapeKeyAction = new AbstractAction() {
			private static final long serialVersionUID = -7041255743672039643L;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };
        // Register ESC key
        rootPane.registerKeyboardAction(escapeKeyAction, oEscKeyTyped,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // WHEN_FOCUSED applies only while the panel itself holds focus. The root-pane binding
        // above covers the rest of the focused window.
        dqSettingPanel.registerKeyboardAction(escapeKeyAction, oEscKeyTyped, JComponent.WHEN_FOCUSED);
    }

    /**
     * Wires OK and Cancel to their handlers and binds F1 on the root pane for the whole focused
     * window. It runs once from initComponents. Another call would add a second set of listeners,
     * so each click would run its handler twice.
     */
    public void addAcction() {
        m_OKButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                oKButtonActionPerformed();
            }
        });
        m_cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                cancelButtonActionPerformed();
            }
        });
        ActionListener helpActionListener = new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                helpDisplay();
            }
        };
        KeyStroke helpKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        rootPane.registerKeyboardAction(helpActionListener, helpKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Passes the selected indicators, custom settings and granularity of
     * dqSettingPanel to the dialog listener, then closes the dialog.
     */
    public void oKButtonActionPerformed() {
    	// A null listener is allowed. The panel's values are then discarded, but the dialog still
    	// closes.
    	if(dialogListener != null) {
    		dialogListener.setSelectedIndicators(dqSettingPanel.getIndicatorsSelected());
    		dialogListener.setCustomSettings(dqSettingPanel.getCustomSettings());
    		dialogListener.setSelectedGranularity(dqSettingPanel.getSelectedGranularity());
    	}
    	
        // Dispose the settings dialog
        dispose();
    }
    
    /**
     * Reads from the panel, so the result reflects the current selections even after Cancel.
     */
    public IIndicatorConfig getIndicatorConfig(){
    	return dqSettingPanel.getIndicatorConfig();
    }
    
    public CustomSettings getCustomSettings() {
    	return dqSettingPanel.getCustomSettings();
    }

    public void cancelButtonActionPerformed() {
        // Dispose the settings dialog
        dispose();
    }

    public SettingDialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(SettingDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

	
	/**
	 * Registers the help key on the root pane again, with the same resource used in
	 * initComponents.
	 */
	private void helpDisplay() {
		HelpManager.getInstance()
        .enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_DATA_SETTING"));
	}

	/**
	 * Each of the three notify methods enables OK and none disables it, so undoing a change still
	 * leaves OK enabled.
	 */
	@Override
	public void notifyTimeChange() {
		m_OKButton.setEnabled(true);
	}

	@Override
	public void notifyIndicatorChange() {
		m_OKButton.setEnabled(true);
	}

	@Override
	public void registerForSettingsChange(SettingsChangeListener listener) {
	}

	@Override
	public void notifyGranularityChange() {
		m_OKButton.setEnabled(true);
	}

}
