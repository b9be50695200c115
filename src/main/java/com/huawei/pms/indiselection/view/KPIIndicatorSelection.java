/*
 * Shows a modal internal dialog where the user picks KPI indicators of one resource type from a
 * checkable tree, filters the tree by text, and passes the sorted choice to a SettingPane on OK,
 * Apply or Enter with an empty filter. The caller's `selected` list is shared state: it seeds the
 * tree's checks, follows check changes reported through notifyEvent, and is re-applied after every
 * filter. A colour button, usable only with the right privilege while a percentage indicator is
 * chosen, loads or defaults colour bands for those indicators, groups them and opens
 * ColorConfigurationSelectionDlg.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.colorconfiguration.view.ColorConfigurationSelectionDlg;
import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.slipview.tablecustom.SettingPane;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.colorconfiguration.controller.IndicatorColorConfController;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationGroupModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Implements IIndicatorSelectionListener so the handler can report each tree check change, but
 * those reports only edit `selected` while isupdateselectedlist is true.
 */
public class KPIIndicatorSelection extends BaseInternalDialog implements IIndicatorSelectionListener
{

    private static final long serialVersionUID = 6166338009072228910L;

    /**
     * Boundaries of the three default colour bands built in getDefaultConfValue: 0 to 60 green, 60
     * to 80 yellow, 80 to 100 red, so each band's low value equals the previous band's high value.
     */
    private static final int HIGH_VALUE = 60;

    private static final int LOW_VALUE = 60;

    private static final int HIGH_VALUE1 = 80;

    private static final int LOW_VALUE1 = 80;

    private static final int HIGH_VALUE2 = 100;

    private JButton butApply;

    private JButton butCancel;

    private JButton butQuery;

    private JButton butOk;

    private JPanel buttonPanel;

    private JPanel filterPanel;

    private IndicatorTree m_oIndicatorTree;

    private JScrollPane scrolInidiSelection;

    private JTextField txtFilter;
    
    /**
     * Resource type whose KPI list fills the tree and whose colour configuration is requested; the
     * constructor always overwrites the -1 default.
     */
    private int resTypeId = -1;

    /**
     * The listener objects are kept in fields so that disposeDialog can remove the same instances
     * that addListners attached.
     */
    private transient ActionListener queryListner = null;

    private transient ActionListener okButtonListner = null;

    private transient ActionListener applyButtonListner = null;

    private transient KeyListener queryKeyListner = null;

    private transient ActionListener cancelButtonListner = null;

    private transient ActionListener buttonPanelListener = null;

	/**
	 * Caller-owned list of chosen indicators, changed in place: it seeds the tree, gains or loses
	 * entries on check events and is rewritten after filtering, so the caller sees every change.
	 * It must not be null, because it is iterated without a check.
	 */
	private List<PerfIndicatorInfo> selected = null;

    private transient InternalFrameListener frameListner = null;

    private SettingPane settingPane = null;

    private JButton butColorConfig;

    private transient ActionListener colorConfigBtnActionListener = null;

    /**
     * Read once in initComponents; setColorConfigButtonStatus ANDs it with every requested state,
     * so without the privilege the colour button stays disabled.
     */
    private boolean hasKpiColorConfigPriviledge = false;

    /**
     * True once Apply has pushed the current selection, which lets OK skip a second push;
     * buttonPanelListener resets it to false when the tree reports a later change.
     */
    private boolean isApplyButtonClicked = false;
    
    /**
     * Fetched once in the constructor and sent with each colour-configuration request.
     */
    private int m_userId;
    
    /**
     * Gate for notifyEvent: held false while this class checks tree nodes itself, so any selection
     * events caused by those calls do not edit `selected`.
     */
    private boolean isupdateselectedlist = false;
	

    /**
     * Builds, wires and shows the dialog, so callers only construct it. initComponents must run
     * first because initIndicatorTree writes into the scroll pane it creates, and initListners
     * must precede initIndicatorTree, which hands buttonPanelListener to the tree.
     */
    public KPIIndicatorSelection(SettingPane settingPane, int resTypeId, List<PerfIndicatorInfo> selected)
    {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.resTypeId = resTypeId;
        this.selected = selected;
        this.settingPane = settingPane;
        m_userId = BasePerfModule.getUserId();
        setTitle(PerfResourceMgr.getInstance().getResString("KPIDailogTitle"));
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("KPI_Configuration"));

        this.setName("com.huawei.pms.indiselection.view.KPIIndicatorSelection");

        initComponents();
        initListners();
        initIndicatorTree();
        addListners();
        addEnterKeyAction();

        // Registered before setVisible so check changes are tracked from the first interaction;
        // disposeDialog removes the registration again.
        IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
        setVisible(true);
    }

    /**
     * Binds Enter in both root-pane input maps, so it fires whether focus is on a child component
     * or anywhere in the window. With an empty filter Enter acts like OK but without the
     * isApplyButtonClicked check: it always pushes the selection, then closes. With filter text it
     * runs the filter instead.
     */
    private void addEnterKeyAction()
    {
        final Action eneterKeyAction = new AbstractAction()
        {

            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(final ActionEvent actionEvent)
            {
                if (null != txtFilter)
                {
                    String searchString = txtFilter.getText().trim();
                    if (searchString.equals(""))
                    {
                        applyActionPerformed();
                        cancelButtonActionperformed();
                    }
                    else
                    {
                        butFilterActionPerformed();
                    }
                }

            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "enterKeyReleased");
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "enterKeyReleased");
        this.getRootPane().getActionMap().put("enterKeyReleased", eneterKeyAction);

    }

    private void initListners()
    {
        queryListner = new ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                butFilterActionPerformed();
            }
        };

        okButtonListner = new ActionListener()
        {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Skips the push when Apply already sent this selection; because
                // buttonPanelListener clears the flag on any later change, OK then pushes again.
                if(!isApplyButtonClicked)
                {
                    applyButtonActionPerformed(evt);
                }
                cancelButtonActionperformed();
            }
        };

        applyButtonListner = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                applyButtonActionPerformed(e);
                // Apply disables itself after pushing and is enabled again only by
                // buttonPanelListener when the tree reports a selection change.
                isApplyButtonClicked = true;
                setApplyButtonStatus(false);
            }
        };

        cancelButtonListner = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                cancelButtonActionperformed();
            }
        };

        colorConfigBtnActionListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                colorConfigButtonActionPerformed();
            }

        };

        queryKeyListner = new KeyListener()
        {
            @Override
            public void keyTyped(KeyEvent e)
            {
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
                {
                    butFilterActionPerformed();
                }
                // A Backspace that leaves the field empty reruns the filter with an empty string,
                // which re-checks every entry of `selected` without the user pressing Enter or
                // Query.
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_BACK_SPACE)
                {
                    String searchString = txtFilter.getText();
                    if (searchString.isEmpty())
                    {
                        butFilterActionPerformed();
                    }
                }
            }

            @Override
            public void keyPressed(KeyEvent e)
            {
            }

        };

        // Handed to the tree in initIndicatorTree. When the tree reports a changed selection, it
        // re-enables Apply, re-arms OK's push, and enables the colour button only if a chosen
        // indicator has a percentage unit.
        buttonPanelListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if(m_oIndicatorTree.isSelectionChange())
                {
                    isApplyButtonClicked = false;
                    setApplyButtonStatus(true);
                    setColorConfigButtonStatus(m_oIndicatorTree.isAnyPercentageIndi());
                }

            }
        };
        frameListner = new InternalFrameListener()
        {

            @Override
            public void internalFrameOpened(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e)
            {
                // Closing the frame runs the same teardown as Cancel, OK, Enter and Escape, so the
                // handler registration is removed on these close paths too.
                disposeDialog();
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameActivated(InternalFrameEvent e)
            {
            }
        };

    }

    /**
     * <p>
     * Description: Cancel button.
     * </p>
     */
    private void cancelButtonActionperformed()
    {
        disposeDialog();
    }

    /**
     * Detaches the button and key listeners and unregisters from IndicatorSelectionHandler before
     * disposing.
     */
    private void disposeDialog()
    {
        // This matters because IndicatorSelectionHandler is a singleton: while this dialog stays
        // registered, the handler keeps a reference to it and can keep calling notifyEvent after
        // disposal.
        IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
        txtFilter.removeKeyListener(queryKeyListner);
        butQuery.removeActionListener(queryListner);
        butOk.removeActionListener(okButtonListner);
        butCancel.removeActionListener(cancelButtonListner);
        butApply.removeActionListener(applyButtonListner);
        butColorConfig.removeActionListener(colorConfigBtnActionListener);
        this.dispose();
    }

    /**
     * <p>
     * Description: Apply by buttons.
     * </p>
     * 
     * @param evt
     *            ActionEvent evt
     */
    private void applyButtonActionPerformed(ActionEvent evt)
    {
        applyActionPerformed();
    }

    /**
     * Does nothing when no SettingPane was given or the tree failed to load. The tree's current
     * list is sorted in place by the natural order of PerfIndicatorInfo before the pane gets it,
     * so the pane receives the same order whatever order the user checked items in.
     */
    private void applyActionPerformed()
    {
        if (null != settingPane && null != m_oIndicatorTree)
        {
            List<PerfIndicatorInfo> selectedKPI = m_oIndicatorTree.getCurrentSelePerfIndicators();
            Collections.sort(selectedKPI);
            settingPane.setSelectedKPI(selectedKPI);
        }
    }

    /**
     * <p>
     * Description: Filter indicator from indicator list.
     * </p>
     */
    private void butFilterActionPerformed()
    {
        if (null != txtFilter && null != m_oIndicatorTree)
        {
            String searchString = txtFilter.getText().trim();
            // The tree is searched first; the snapshot below is taken afterwards, from `selected`
            // as it stands at that point.
            m_oIndicatorTree.searchIndicator(searchString);
			List<PerfIndicatorInfo> tempList = new ArrayList<>(0);
						 tempList.addAll(selected);
						 // Tracking is off until the flag is set back below, so the re-checks that
						 // follow cannot add to or remove from `selected`.
						 isupdateselectedlist = false;
			if (!searchString.equals("")) 
			{
			    boolean isAnyPercentageIndicator = false;
			    // Each remembered indicator whose lowercased name followed by "(unit)" contains
			    // the lowercased search text is checked again. For example, name "CPU Usage" with
			    // unit "%" gives "cpu usage(%)", which matches the search "usage(%" and, having a
			    // percentage unit, enables the colour button for a privileged user.
			    for (PerfIndicatorInfo indi : tempList) 
			    {
			        String indiName = indi.getIndiName().toLowerCase(getDefaultLocale()) + "(" + indi.getIndiUnit() + ")";
			        if (indiName.contains(searchString.toLowerCase(getDefaultLocale())))
			        {
			            if (isUnitAsPercentage(indi)) 
			            {
			                isAnyPercentageIndicator = true;
			            }			            
			            m_oIndicatorTree.setSelected(indi.getIndiName(), true);
			        } 
			    }
			    // Only matching entries count here, so a percentage indicator that the filter does
			    // not match leaves the colour button disabled.
			    setColorConfigButtonStatus(isAnyPercentageIndicator);
			}
			else
			{			
				 // With an empty search every remembered indicator is checked again, and the
				 // colour button state follows the whole `selected` list.
				 for (PerfIndicatorInfo indi : tempList)
				 {					
					 m_oIndicatorTree.setSelected(indi.getIndiName(), true);
					 setPercentageIndiStatus(selected);
				}
			}
			// Tracking is turned back on and `selected` is rewritten from the snapshot, so it ends
			// with exactly the entries it had when the snapshot was taken.
			isupdateselectedlist = true;
			selected.clear();
			selected.addAll(tempList);
        }
    }

    /**
     * Must run after initComponents, because it dereferences the buttons and the text field.
     * Escape is bound in both input maps, like Enter, and closes without applying.
     */
    private void addListners()
    {
        this.addInternalFrameListener(frameListner);
        butQuery.addActionListener(queryListner);
        butOk.addActionListener(okButtonListner);
        txtFilter.addKeyListener(queryKeyListner);
        butApply.addActionListener(applyButtonListner);
        butCancel.addActionListener(cancelButtonListner);
        butColorConfig.addActionListener(colorConfigBtnActionListener);

        final Action escKeyAction = new AbstractAction()
        {

            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(final ActionEvent actionEvent)
            {
                disposeDialog();
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escKeyAction);
    }

    /**
     * On a PerfException, the error text replaces the tree in the scroll pane and m_oIndicatorTree
     * stays null; the apply, filter and colour-configuration paths check for that null before
     * using the tree.
     */
    private void initIndicatorTree()
    {
        DataTemplateResModel template = null;
        JPanel p = new JPanel();
        
        try
        {
            template = IndicatorSelctionControler.getKPIIndicatorListByResourceType(resTypeId);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            p.add(new JLabel(e.getMessage()));
            scrolInidiSelection.setViewportView(p);

            return;
        }

        m_oIndicatorTree = new IndicatorTree(template.getIndicatorGrpLst(), new PerfCheckRenderer(), false, true);
     
		// 8 is passed to the tree as its selection limit.
		m_oIndicatorTree.setMaxSelection(8);
        m_oIndicatorTree.setButtonListner(buttonPanelListener);
        // Initial checks are applied with tracking off, so copying `selected` into the tree does
        // not feed back into `selected` through notifyEvent.
        isupdateselectedlist = false;
        
        for (PerfIndicatorInfo indi : selected) 
        {
            m_oIndicatorTree.setSelected(indi.getIndiName(), true);
        }
        
        isupdateselectedlist = true;
        scrolInidiSelection.setViewportView(m_oIndicatorTree);

    }

    @SuppressWarnings("boxing")
    private void initComponents()
    {
        buttonPanel = new JPanel(new GridBagLayout());
        buttonPanel.setName("KPIIndicatorSelection.buttonPanel");
        butCancel = new JButton();
        butCancel.setName("KPIIndicatorSelection.butCancel");
        butApply = new JButton();
        butApply.setName("KPIIndicatorSelection.butApply");
        // Must come after butApply is created, since setApplyButtonStatus dereferences it; Apply
        // stays disabled until the tree reports a change.
        setApplyButtonStatus(false);
        butOk = new JButton();
        butOk.setName("KPIIndicatorSelection.butOk");
        butColorConfig = new JButton();
        butColorConfig.setName("KPIIndicatorSelection.butColorConfig");
        scrolInidiSelection = new JScrollPane();
        scrolInidiSelection.setName("KPIIndicatorSelection.scrolInidiSelection");
        scrolInidiSelection.setPreferredSize(new Dimension(200, 400));
        scrolInidiSelection.setMaximumSize(new Dimension(200, 400));
        scrolInidiSelection.setMinimumSize(new Dimension(200, 400));
        filterPanel = new JPanel();
        filterPanel.setName("KPIIndicatorSelection.filterPanel");
        txtFilter = new JTextField();
        txtFilter.setName("KPIIndicatorSelection.txtFilter");
        butQuery = new JButton();
        butQuery.setName("KPIIndicatorSelection.butQuery");

        butCancel.setText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.cancle")); //$NON-NLS-1$
        butApply.setText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.apply")); //$NON-NLS-1$
        butApply.setMnemonic(KeyEvent.VK_A);
        butOk.setText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.confirm")); //$NON-NLS-1$
        butQuery.setText(PerfResourceMgr.getInstance().getResString("DQ_QUERY")); //$NON-NLS-1$
        butQuery.setMnemonic(KeyEvent.VK_Q);

        // operation id of the KPI color configuration privilege
        hasKpiColorConfigPriviledge = PerfModule.getInstance().hasUserOperationPrivilege(35041);
        // Runs after butColorConfig exists and after the privilege is read, so the first button
        // state reflects both the incoming selection and the privilege.
        setPercentageIndiStatus(selected);
        butColorConfig.setMnemonic(KeyEvent.VK_C);
        butColorConfig.setText(PerfResourceMgr.getInstance().getResString("COLOR_CONFIGURATION"));
        butColorConfig.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_160);
        butColorConfig.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_160);
        butColorConfig.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_160);

        resizeButtons(butCancel);
        resizeButtons(butOk);
        resizeButtons(butApply);
        resizeButtons(butQuery);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 4);
        buttonPanel.add(butColorConfig, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 24, 0, 24);
        JPanel p = new JPanel();
        buttonPanel.add(p, gridBagConstraints);

        // Reuses the spacer cell's constraints object, so gridx and insets are set again to
        // replace the spacer's 24-pixel side insets.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        buttonPanel.add(butOk, gridBagConstraints);

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        buttonPanel.add(butCancel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        buttonPanel.add(butApply, gridBagConstraints);

        txtFilter.setPreferredSize(new java.awt.Dimension(20, 20));
        txtFilter.setMaximumSize(new java.awt.Dimension(20, 20));
        txtFilter.setMinimumSize(new java.awt.Dimension(20, 20));
        filterPanel.setLayout(new java.awt.GridBagLayout());

        // Reuses the Apply cell's constraints object; weightx 1.0 lets the text field take the
        // filter panel's extra width in spite of its 20 by 20 size hints.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        filterPanel.add(txtFilter, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        filterPanel.add(butQuery, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);

        JPanel jPanel1 = new JPanel(new GridBagLayout());
        jPanel1.add(filterPanel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        jPanel1.add(scrolInidiSelection, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        jPanel1.add(buttonPanel, gridBagConstraints);

        getContentPane().setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * Sets the same size as the minimum, preferred and maximum, so the layout neither stretches
     * nor shrinks the button.
     */
    @SuppressWarnings("boxing")
    private void resizeButtons(JButton but)
    {
        but.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    }

    /**
     * Collects the checked indicators that have a percentage unit and asks
     * IndicatorColorConfController for this user's and this resource type's colour bands, falling
     * back to the three default bands on PerfException. It then asks the tree to group those
     * indicator ids, pairs the groups with the bands in getGroupModel, and passes the result to
     * ColorConfigurationSelectionDlg.
     */
    private void colorConfigButtonActionPerformed()
    {
        if (null == m_oIndicatorTree)
        {
            return;
        }
        List<PerfIndicatorInfo> colorConfIndiList = getColorConfiIndiList();
        List<ColorConfigurationGroupModel> selectedIndiConfGrpList = null;
        List<ColorConfigurationModel> selectedIndiConfList = null;
        try
        {
            selectedIndiConfList = IndicatorColorConfController.getColorCfgByIndiList(m_userId,resTypeId,
                    colorConfIndiList);
        }
        catch (PerfException e)
        {
            // The fallback covers every collected indicator, so each one still gets a model when
            // the server call fails.
            selectedIndiConfList = getDefaultConfValue(colorConfIndiList);
        }
        List<Integer> indiCatorIdList = new ArrayList<Integer>(0);

        for (PerfIndicatorInfo indi : colorConfIndiList)
        {
            indiCatorIdList.add(indi.getIndiID());
        }
        Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> filterEdList = m_oIndicatorTree.searchIndicators(indiCatorIdList);
        selectedIndiConfGrpList = getGroupModel(filterEdList, selectedIndiConfList);

        new ColorConfigurationSelectionDlg(selectedIndiConfGrpList,resTypeId);

    }

    /**
     * Builds one group model per map entry, in the map's iteration order. For each indicator it
     * uses the first configuration with the same id and copies its rows. Indicators with no
     * configuration are left out, but their group is still added, even if it ends up empty.
     * Example: a group holding ids 5 and 7, with a configuration only for 7, yields that group
     * with one model, id 7.
     */
    private List<ColorConfigurationGroupModel> getGroupModel(
            Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> filterEdList, List<ColorConfigurationModel> clorConfList)
    {
        List<ColorConfigurationGroupModel> groupModel = new ArrayList<ColorConfigurationGroupModel>(0);
        Set<Map.Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oEntrySet = filterEdList.entrySet();
        Iterator<Map.Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oIterator = oEntrySet.iterator();
        while (oIterator.hasNext())
        {
            Map.Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> oEntry = oIterator.next();
            IndicatorGroupInfo grpInfo = oEntry.getKey();
            ColorConfigurationGroupModel model = new ColorConfigurationGroupModel();
            model.setIndicatorGroupID(grpInfo.getIndicatorGrpId());
            model.setIndicatorGroupName(grpInfo.getIndicatorGrpName());
            List<PerfIndicatorInfo> valueList = oEntry.getValue();
            for (int i = 0; i < valueList.size(); i++)
            {
                int indiId = valueList.get(i).getIndiID();
                // Display name in the form "name (unit)" with a space, such as "CPU Usage (%)",
                // the same form getDefaultConfValue uses.
                String indiName = valueList.get(i).getIndiName() + " (" + valueList.get(i).getIndiUnit() + ")";
                for (int j = 0; j < clorConfList.size(); j++)
                {
                    int confIndiID = clorConfList.get(j).getIndicatorId();
                    if (confIndiID == indiId)
                    {
                        ColorConfigurationModel indiInfo = new ColorConfigurationModel();
                        ColorConfigurationRowModel[] rowValues = getRowValuesOfIndicator(clorConfList.get(j));
                        indiInfo.setIndicatorId(confIndiID);
                        indiInfo.setIndicatorName(indiName);
                        indiInfo.setRowsValues(rowValues);
                        model.addIndicator(indiInfo);
                        // Stops at the first match, so any later configuration with the same id is
                        // ignored.
                        break;
                    }
                }
            }
            groupModel.add(model);
        }
        return groupModel;
    }

    /**
     * Copies each server row into a new row model and places it by its level instead of its array
     * position, so the returned rows are separate objects from the fetched ones.
     */
    private ColorConfigurationRowModel[] getRowValuesOfIndicator(ColorConfigurationModel indiInfo)
    {
        ColorConfigurationRowModel[] rowValues = new ColorConfigurationRowModel[3];
        ColorConfigurationRowModel[] serverRowValues = indiInfo.getRowsValues();
        for (int i = 0; i < serverRowValues.length; i++)
        {
            ColorConfigurationRowModel rowInfo = new ColorConfigurationRowModel();
            rowInfo.setLowValue(serverRowValues[i].getLowValue());
            rowInfo.setHighValue(serverRowValues[i].getHighValue());
            rowInfo.setSelectedColor(serverRowValues[i].getSelectedColor());
            // levels are 1-based, rows are placed by level
            int level = serverRowValues[i].getLevel();
            rowValues[level - 1] = rowInfo;
        }
        return rowValues;
    }

    /**
     * Returns the checked indicators whose unit contains "%", or an empty list when no SettingPane
     * was given. Callers must already have checked m_oIndicatorTree for null.
     */
    private List<PerfIndicatorInfo> getColorConfiIndiList()
    {
        List<PerfIndicatorInfo> colorConfIndiList = new ArrayList<PerfIndicatorInfo>(0);
        if (null != settingPane)
        {
            List<PerfIndicatorInfo> selectedKPI = m_oIndicatorTree.getCurrentSelePerfIndicators();
            for (PerfIndicatorInfo indi : selectedKPI)
            {
                if (indi.getIndiUnit().contains("%"))
                {
                    colorConfIndiList.add(indi);
                }
            }
        }
        return colorConfIndiList;
    }

    /**
     * Gives every indicator the same three bands, 0 to 60 green, 60 to 80 yellow and 80 to 100
     * red, and a "name (unit)" display name. The one rows array built here is set on every model.
     */
    private List<ColorConfigurationModel> getDefaultConfValue(List<PerfIndicatorInfo> colorConfIndiList)
    {
        ColorConfigurationRowModel[] rows = new ColorConfigurationRowModel[3];
        rows[0] = new ColorConfigurationRowModel(0, HIGH_VALUE, Color.GREEN);
        rows[1] = new ColorConfigurationRowModel(LOW_VALUE, HIGH_VALUE1, Color.YELLOW);
        rows[2] = new ColorConfigurationRowModel(LOW_VALUE1, HIGH_VALUE2, Color.RED);
        List<ColorConfigurationModel> kpiColorConfList = new ArrayList<ColorConfigurationModel>(0);
        for (int i = 0; i < colorConfIndiList.size(); i++)
        {
            ColorConfigurationModel indiInfo = new ColorConfigurationModel();
            indiInfo.setIndicatorId(colorConfIndiList.get(i).getIndiID());
            indiInfo.setIndicatorName(colorConfIndiList.get(i).getIndiName() + " ("
                    + colorConfIndiList.get(i).getIndiUnit() + ")");
            indiInfo.setRowsValues(rows);
            kpiColorConfList.add(indiInfo);
        }
        return kpiColorConfList;
    }

    /**
     * Public, so other code can drive the button, but the privilege read in initComponents still
     * caps it: the button is enabled only when both the status and the privilege are true.
     */
    public void setColorConfigButtonStatus(boolean  status)
    {
        butColorConfig.setEnabled(status && hasKpiColorConfigPriviledge);
    }

    /**
     * Enables the colour button when at least one indicator has a percentage unit, stopping at the
     * first one found; an empty list disables it.
     */
    private void setPercentageIndiStatus(List<PerfIndicatorInfo> currentSelIndiList)
    {
        boolean isAnyPercentageIndicator = false;
        for (PerfIndicatorInfo indiInfo : currentSelIndiList)
        {
            isAnyPercentageIndicator = isUnitAsPercentage(indiInfo);
            if (isAnyPercentageIndicator)
            {
                break;
            }
        }
        setColorConfigButtonStatus(isAnyPercentageIndicator);
    }

    private boolean isUnitAsPercentage(PerfIndicatorInfo indiInfo)
    {
        // This is a plain substring test, so any unit containing "%" counts.
        return (indiInfo.getIndiUnit().contains("%"));
    }

    private void setApplyButtonStatus(boolean status)
    {
        butApply.setEnabled(status);
    }

    /**
     * Ignores events that have no source or arrive while tracking is off. The source must be a
     * PerfCheckNode, or the cast throws ClassCastException. For an indicator leaf, the node's
     * checked state is copied into the indicator; any other node is expanded through the tree into
     * its indicators, each of which keeps the selected state it already reports.
     */
    @Override
    public void notifyEvent(IndicatorSelectionEvent eventObj) throws PerfException
    {
       
		if ((null != eventObj.getSource()) && (isupdateselectedlist == true)) 
        {
            IndicatorSelectionEvent oSelectionEvent = eventObj;
            PerfCheckNode oSelectedNode = (PerfCheckNode)oSelectionEvent.getSource();
            List<PerfIndicatorInfo> indiInfoList = new ArrayList<PerfIndicatorInfo>();
            if(oSelectedNode.getUserObject() instanceof PerfIndicatorInfo)
            {
                PerfIndicatorInfo  indiInfo = (PerfIndicatorInfo)oSelectedNode.getUserObject();
                indiInfo.setIsSelected(oSelectedNode.isSelected());
                indiInfoList.add(indiInfo);
            }
            else
            {
                List<PerfIndicatorInfo> indicatorInfoList = m_oIndicatorTree
                        .getIndicatorInfoByNode(oSelectedNode);
                indiInfoList.addAll(indicatorInfoList);
            }
            updateInitialSelectedIndiInfo(indiInfoList);
        }
    }

    /**
     * Adds each selected indicator that `selected` lacks and removes each deselected one, matching
     * by equals through contains and remove, so repeated events neither duplicate entries nor act
     * on missing ones.
     */
    private void updateInitialSelectedIndiInfo(List<PerfIndicatorInfo> indiInfoList)
    {
        for(int i=0;i<indiInfoList.size();i++)
        {
            PerfIndicatorInfo perfIndicatorInfo = indiInfoList.get(i);
            if(perfIndicatorInfo.getIsSelected())
            {
                if(!selected.contains(perfIndicatorInfo))
                {
                    selected.add(perfIndicatorInfo);
                }
            }
           else
           {
               if(selected.contains(perfIndicatorInfo))
               {
                   selected.remove(perfIndicatorInfo);
               }
           }
        }
    }

}
