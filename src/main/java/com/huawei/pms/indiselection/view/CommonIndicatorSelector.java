/*
 * Shows a modal dialog with a checkbox tree of indicators for the model's resource type, and lets
 * the user filter the tree by text or through a separate indicator filter dialog before committing
 * a selection. The constructor builds the components, then the tree, then the listeners, in that
 * order. Tree clicks arrive through notifyEvent, which the shared IndicatorSelectionHandler calls;
 * it keeps the working list oInitalSelected up to date and re-enables tree nodes by period support
 * status. OK and Apply check that list and copy it into the model. Cancel, Escape and closing the
 * frame all go through disposeDialog, which removes every listener and deregisters from the
 * handler.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.model.IndicatorSelectionModel;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.TemplateIndicatorFilterDialog;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.common.TemplateIndicatorSelectionUtil;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.indiselection.model.IndiGrpEnableDisableRestrictionInfo;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Indicator Selector Dialog, implements filter and selection of Indicator
 *
 */
public class CommonIndicatorSelector extends BaseInternalDialog implements IIndicatorSelectionListener {

    private static final long serialVersionUID = -4656977262958467439L;

    /**
     * String to get the name of Button
     */
    private String strBtnActnCmnd = ""; //NOPMD ... ignore

    /**
     * Apply button of indicator selection
     */
    private JButton oButApply;

    /**
     * Cancel button of indicator selection
     */
    private JButton oButCancel;

    /**
     * Button to perform query
     */
    private JButton oButQuery;

    /**
     * OK button of indicator selection
     */
    private JButton oButOk;

    /**
     * panel for button panel
     */
    private JPanel oButtonPanel;

    /**
     * Filter panel
     */
    private JPanel oFilterPanel;

    /**
     * Stays null until initIndicatorTree finds at least one indicator, so every user of this field
     * checks for null or relies on the tree having been built.
     */
    private IndicatorTree oIndicatorTree;

    /**
     * Scroll pane for tree
     */
    private JScrollPane oScrolInidiSelection;
 
    /* Button to open Filter Dialog */
    protected JButton oButtonDevFilter;

    /**
     * Textfield to add filter
     */
    private JTextField oTxtFilter;

    /**
     * Listener to handle query button click
     */
    private transient ActionListener oQueryListner = null;
    /**
     * Listener to handle okButton
     */
    private transient ActionListener oOkButtonListner = null;
    /**
     * Listener to handle applyButton
     */
    private transient ActionListener oApplyButtonListner = null;
    /**
     * Listener to handle key events in the filter text field
     */
    private transient KeyListener oQueryKeyListner = null;

    /**
     * Listener to handle Cancel Button
     */
    private transient ActionListener oCancelButtonListner = null;

    /**
     * List of currently selected Indicators
     */
    private List<PerfIndicatorInfo> oInitalSelected = null;

    /**
     * Listener to listen for internalframe events
     */
    private transient InternalFrameListener oFrameListner = null;

    /**
     * Model Reference for Indicator Selection
     */
    private IndicatorSelectionModel oModel = null;
    /**
     * Listner for device filter button
     */
    private transient ActionListener oFilterActionListner;
    /**
     * Filter dialogue Reference for Indicator Filtering
     */
    private TemplateIndicatorFilterDialog oDeviceFilterDlg;
    /**
     * Set only when the parent dialog is an ACommonTemplateDailog. While null, the template-type
     * flag is never pushed to the model and getResTabList returns an empty list, so period-status
     * handling does nothing.
     */
    private ACommonTemplateDailog  oBaseDialog;
    
    /**
     * Tab that opened this dialog; getIndicatorForPeriod removes this tab's own selections so that
     * only other tabs can keep a period status locked.
     */
    private IResTabListener oSelectedTab;
    
    /**
     * Non-null only between addListners and disposeDialog, and disposeDialog uses it as the sign
     * that the root pane key bindings still need clearing.
     */
    private Action oEscapeKeyAction;
   
    /**
     * Stored so the tooltip listener shares the dialog's lifetime; disposeDialog does not remove
     * it.
     */
    private transient MouseMotionListener oMouseListener;
    
    /**
     * Stays null unless the resource type supports indicator roles and the controller lookup
     * succeeds; while null, the tree and notifyEvent skip every group restriction.
     */
    private transient IndiGrpEnableDisableRestrictionInfo indiGrpEnableDisableRestrictionInfo;
   
    /**
     * Constructor to create Indicator Selection dialog
     *
     * @param oSettingPane Main Setting Pane
     * @param oIndicatorModel model reference
     * @param oTabListener instance of calling or parent tab
     */
    public CommonIndicatorSelector(final BaseInternalDialog oSettingPane, final IndicatorSelectionModel oIndicatorModel,
            final IResTabListener oTabListener) {
        // Any other kind of parent is accepted, but it leaves oBaseDialog null, which turns off
        // the template-type and resource-tab features described on that field.
        if (oSettingPane instanceof ACommonTemplateDailog) {
        	oBaseDialog = (ACommonTemplateDailog) oSettingPane;
        }
        setModal(true);
        oModel = oIndicatorModel;
        oSelectedTab = oTabListener;
        // The model's current selection becomes the working list. notifyEvent adds to it and
        // removes from it, and the model gets a new list only when OK or Apply succeeds.
        oInitalSelected = oIndicatorModel.getSelectedIndicators();
        setTitle(PerfResourceMgr.getInstance().getResString("INDICATOR_SELECTION"));
        HelpManager.getInstance().enableHelpKey(getRootPane(),PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));
        // Must run before initIndicatorTree, which puts the tree into oScrolInidiSelection; that
        // scroll pane is created here.
        initComponents();
        initIndicatorTree();
        // The listener objects have to exist before addListners registers them, or the buttons
        // would be wired to null fields and do nothing.
        initListners();
        addListners();
        // Needs the tree and the main panel's resource tabs, so it runs last, after the selections
        // from other tabs can be read.
        initIndicatorsWithPeriodSupportStatus();
		// From here on, every tree node click reaches notifyEvent. disposeDialog removes this
		// registration again.
		IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
    }

    /**
     * Initializing all Listeners
     */
    private void initListners() {
        oQueryListner = new ActionListener() {
            public void actionPerformed(final ActionEvent evt) { //NOPMD, called internally
                butFilterActionPerformed();
            }
        };

        // OK closes the dialog only when validation passed; on an error or a declined confirmation
        // the dialog stays open so the user can correct the selection.
        oOkButtonListner = new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                boolean isSelected = okButtonActionPerformed(evt);
                if (isSelected) {
                    cancelButtonActionperformed();
                }
            }
        };

        // Apply runs the same validation and model update as OK but ignores the result and leaves
        // the dialog open.
        oApplyButtonListner = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                okButtonActionPerformed(e);
            }
        };

        oCancelButtonListner = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                cancelButtonActionperformed();
            }
        };

        oQueryKeyListner = new KeyListener() {
            public void keyTyped(final KeyEvent e) {
                // do nothing
            }

            public void keyReleased(final KeyEvent e) {
                // Enter runs the text filter; other keys only change the field text.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    butFilterActionPerformed();
                }
                // Backspace that empties the field runs the filter with an empty string, which
                // rebuilds the full unfiltered tree.
                if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                    final String searchString = oTxtFilter.getText();
                    if (searchString.isEmpty()) {
                        butFilterActionPerformed();
                    }
                }

            }

            public void keyPressed(final KeyEvent e) {
                // do nothing
            }
        };

        oFrameListner = new InternalFrameListener() {

            public void internalFrameOpened(final InternalFrameEvent oEvent) {
                // do nothing
            }

            public void internalFrameIconified(final InternalFrameEvent oEvent) {
                // do nothing
            }

            public void internalFrameDeiconified(final InternalFrameEvent oEvent) {
                // do nothing
            }

            public void internalFrameDeactivated(final InternalFrameEvent oEvent) {
                // do nothing
            }

            @Override
            public void internalFrameClosing(final InternalFrameEvent e) {
                // Closing the frame takes the same cleanup path as Cancel, so no listener stays
                // registered with the handler.
                cancelButtonActionperformed();
            }

            public void internalFrameClosed(final InternalFrameEvent e) {
                // do nothing
            }

            public void internalFrameActivated(final InternalFrameEvent e) {
                // do nothing
            }
        };
        // Opens the indicator filter dialog; its result narrows the tree to the returned indicator
        // IDs.
        oFilterActionListner = new ActionListener() {
        	 public void actionPerformed(final ActionEvent e) {
        		 deviceFilterActionPerformed(e);
        	 }
        };
    }
	/**
	 * The filter dialog is created once per selector for the model's resource type and reused on
	 * later clicks until disposeDialog releases it.
	 */
	private void deviceFilterActionPerformed(final ActionEvent e) { 
		if(null == oDeviceFilterDlg) {
		     oDeviceFilterDlg = new TemplateIndicatorFilterDialog(oModel.getResInfo().getResTypeID(),-1);
		}
		oDeviceFilterDlg.setVisible(true);
		// Closing the filter dialog through its close button leaves the tree exactly as it was.
		if (oDeviceFilterDlg.isBCloseButtonPressed()) {
			return;
		}
		final List<Integer> oFilteredIndiIdList = oDeviceFilterDlg.getFilteredIndiIdList();
		// An empty or null ID list is ignored, so the tree is never filtered down to nothing.
		if (null != oFilteredIndiIdList && oFilteredIndiIdList.size() > 0 && null != oIndicatorTree) {
			//this will find out which leaf nodes of indi tree needs to show to render the tree after filtration
			this.oIndicatorTree.searchIndicator(oFilteredIndiIdList);
			//Then in store branch there may be existing selected indicators which are listed in original inital selected Indicator list. So enable the corresponding nodes
			PerfCheckNode oRootNode = (PerfCheckNode)oIndicatorTree.getModel().getRoot();
			// The root's checked state is cleared before the working selection is marked again, so
			// only indicators in oInitalSelected show as checked after filtering.
			if (oRootNode.isSelected()){
				oRootNode.setSelected(false);
			}
			// Filtering can rebuild the visible nodes, so each indicator in the working list is
			// re-checked by ID.
			for(PerfIndicatorInfo indi : oInitalSelected){
				oIndicatorTree.setSelected(indi.getIndiID(), true);
			}
		    // now based on whether any of indi of a group is selected from the above step, that group needs to set enabled.
			oIndicatorTree.enableDisableGroupIndicators(oInitalSelected);
			//and finally enable / disable tree nodes based on period status of currently rendered tree
		    initIndicatorsWithPeriodSupportStatus();
	    }

		
	}

	/**
     * Action on cancel button click
     */
    private void cancelButtonActionperformed() {
        disposeDialog();
    }

    /**
     * dispose this dialog
     */
    public void disposeDialog() {
        // Each listener is removed from its component and then set to null, in step with
        // addListners.
        this.oTxtFilter.removeKeyListener(oQueryKeyListner);
        oQueryKeyListner = null;
        this.oButQuery.removeActionListener(oQueryListner);
        oQueryListner = null;
        this.oButOk.removeActionListener(oOkButtonListner);
        oOkButtonListner = null;
        this.oButCancel.removeActionListener(oCancelButtonListner);
        oCancelButtonListner = null;
        this.oButApply.removeActionListener(oApplyButtonListner);
        oApplyButtonListner = null;
        this.oButtonDevFilter.removeActionListener(oFilterActionListner);
        oFilterActionListner = null;
        // Removing the frame listener first keeps the closing event from running cleanup a second
        // time while dispose runs.
        this.removeInternalFrameListener(oFrameListner);
        oFrameListner = null;
        if (oDeviceFilterDlg != null) {
            oDeviceFilterDlg.dispose();
            oDeviceFilterDlg = null;
        }
        // Clears the root pane's whole input and action maps, not only the Escape binding, since
        // addListners stores only that one binding there.
        if (null != oEscapeKeyAction) {
            rootPane.getInputMap(
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
            rootPane.getInputMap(
                    JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
            rootPane.getActionMap().clear();
            oEscapeKeyAction = null;
        }
        // Must come before dispose so the shared handler no longer calls notifyEvent on a closed
        // dialog.
        IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
        this.dispose();
    }

    /**
     * @return String Action command
     */
    public String getBtnActnCmnd() {
        return strBtnActnCmnd;
    }

    /**
     * @param btnActnCmnd Action Command
     */
    public void setBtnActnCmnd(final String btnActnCmnd) {
        strBtnActnCmnd = btnActnCmnd;
    }
    
    /**
     * Actions on click of ok button
     *
     * @param evt active componets
     * @return isValid whether particular action is valid or not.
     */
    private boolean okButtonActionPerformed(final ActionEvent evt) {
        // Stores the command of the button that was pressed (OK or Apply) so callers can read it
        // later through getBtnActnCmnd.
        setBtnActnCmnd(evt.getActionCommand());
        // A missing or empty tree means there was nothing to choose, so OK closes the dialog
        // without touching the model.
        if (null == oIndicatorTree || oIndicatorTree.getRootNode().getChildCount()==0) {
			return true;
		} 
        boolean flag = true;

		// Works on a copy, so adding the inbound and outbound indicators below changes only what
		// goes to the model and never the working list.
		List<PerfIndicatorInfo> selectedIndicators = new ArrayList<PerfIndicatorInfo>(oInitalSelected);
        // An empty working list shows an error and returns false, so OK keeps the dialog open and
        // the model stays as it was.
        if (selectedIndicators.isEmpty()) {
        	CommonUtility.showErrorMsgDlg(this,
        			PerfResourceMgr.getInstance().getResString("SelectAtleastOneIndicator"));
			flag = false;
        } else {
			// The check is needed only when the max bandwidth indicator is part of the selection;
			// otherwise the list goes to the model unchanged.
			boolean isMaxBandWidthSelected = TemplateIndicatorSelectionUtil.checkMaxBandWidthSelected(selectedIndicators);
			if (isMaxBandWidthSelected) {
				boolean isInboundOutBoundSelected = TemplateIndicatorSelectionUtil.checkInboundAndOutboundSelected(selectedIndicators);
				if (!isInboundOutBoundSelected) {
					// The user is asked whether the missing inbound and outbound indicators may be
					// added automatically.
					int retValue = CommonUtility
							.showConfirmMsgDlg(
									this,
									PerfResourceMgr
											.getInstance()
											.getResString(
													"MAX_BANDWIDTH_UTILIZATION_SELECTION_NEEDS_INBOUND_OUTBOUND"));
					// Any answer other than OK stops here without touching the model or the Apply
					// button, and the dialog stays open.
					if(retValue != JOptionPane.OK_OPTION) {
						return false;
					}
					// The tree supplies the inbound and outbound indicators, which are appended to
					// the copy; the copy is not checked for duplicates.
					List<PerfIndicatorInfo> inboundAndOutBoundIndiList = oIndicatorTree.getInboundAndOutBoundIndicators();
					selectedIndicators.addAll(inboundAndOutBoundIndiList);
				}
			}
			// Only this call writes the selection back to the model.
			oModel.setSelectedIndicators(selectedIndicators);
			// Apply stays disabled until the next tree click, where notifyEvent turns it on again.
			oButApply.setEnabled(false);
        }
        return flag;
    }

    /**
     * perform filter action
     */
    private void butFilterActionPerformed() {
        // Does nothing before the field and tree exist, for example when the resource type offered
        // no indicators.
        if (null != oTxtFilter && null != oIndicatorTree) {
            final String searchString = oTxtFilter.getText();
            // An empty filter discards the current tree and builds a fresh one from the model,
            // which re-checks oInitalSelected and re-applies period status and group enabling.
            if (searchString.equals("")) {
                initIndicatorTree();
                initIndicatorsWithPeriodSupportStatus();                
                oIndicatorTree.enableDisableGroupIndicators(oInitalSelected);                
                return;
            }            
            // Narrows the visible nodes to those matching the text; group enabling and the
            // re-checking of the working list follow because the search changes the nodes.
            oIndicatorTree.searchIndicator(searchString);
            oIndicatorTree.enableDisableGroupIndicators(oInitalSelected);
            //then in store branch there may be existing selected indicators which are listed in original inital selected Indicator list. So enable the corresponding nodes
            for(PerfIndicatorInfo indi : oInitalSelected){
                oIndicatorTree.setSelected(indi.getIndiID(), true);
            }
            // Period-status enabling is applied after the re-checking so that selections made in
            // other tabs still lock out conflicting nodes.
            initIndicatorsWithPeriodSupportStatus();
            final List<PerfIndicatorInfo> selectedList = oIndicatorTree.getoSelectedIndiList();            
            // When the filtered tree reports no selected indicators, all nodes are unchecked so no
            // partial check state is left from before the search.
            if (null == selectedList || 0 >= selectedList.size()) {
                oIndicatorTree.deSelectAllNodes();
            }            
        }
    }
    
    /**
     * to add floating tooltip
     */
	static class AddMouseMotionListener implements MouseMotionListener {
		/**
		 * Reassigned on every mouse event; the cast below assumes this listener is attached only
		 * to text fields.
		 */
		JTextField textField;

		/**
		 * Copies the field's full text into its tooltip while the mouse moves over it, so long
		 * filter text can be read when it is wider than the field.
		 */
		public void mouseMoved(MouseEvent event) {
			textField = (JTextField) event.getComponent();
			// An empty field does not change the tooltip, so the last non-empty text stays as the
			// tooltip.
			if (textField.getText().length() != 0) {
				textField.setToolTipText(textField.getText());
			}
		}

		public void mouseDragged(MouseEvent event) {
			textField = (JTextField) event.getComponent();
			if (textField.getText().length() != 0) {
				textField.setToolTipText(textField.getText());
			}
		}
	}

    /**
     * Adding listeners to components
     */
    private void addListners() {
        // Registers the listeners built by initListners; disposeDialog removes each of them again.
        addInternalFrameListener(oFrameListner);
        oButQuery.addActionListener(oQueryListner);
        oButOk.addActionListener(oOkButtonListner);
        oButtonDevFilter.addActionListener(oFilterActionListner);
        oMouseListener = new AddMouseMotionListener();
        oTxtFilter.addMouseMotionListener(oMouseListener);
        this.oTxtFilter.addKeyListener(oQueryKeyListner);
        oButApply.addActionListener(oApplyButtonListner);
        oButCancel.addActionListener(oCancelButtonListner);

        // Escape disposes the dialog directly through disposeDialog, in the same way as Cancel.
        oEscapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(final ActionEvent actionEvent) {
                disposeDialog();
            }
        };
        // A modifier value of 0 means only plain Escape matches, not Shift+Escape or similar.
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                0);
        // Bound in both the focused-ancestor map and the focused-window map, so Escape works
        // wherever focus is inside the dialog.
        rootPane.getInputMap(
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
                "escapeKeyReleased");
        rootPane.getInputMap(
                JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put(
                "escapeKeyReleased", oEscapeKeyAction);
    }

    /**
     * Initialize Indicator Tree
     */
    private void initIndicatorTree() {
        // This panel is used only for the "No Supported Indicators" message.
        final JPanel p = new JPanel();
        if(null!=oBaseDialog){
        	// Index 1 of the header's template-type combo marks a TCA template; this flag is set
        	// before the indicators are read, so the model can use it when building the list.
        	oModel.setTCATempalte(1 == oBaseDialog.getHeaderPanel().getComboTemplateType().getSelectedIndex());
        }
        // The indicators come from the model for its resource type; the tree shows only these.
        List<TemplateIndicatorInfo> oInidcators = oModel.getInidicatorsBasedonResType().getIndicatorlst();
        if (oInidcators != null && !oInidcators.isEmpty()) {
            // If the list is empty this branch is skipped and oIndicatorTree keeps its previous
            // value, which is null on the first call from the constructor.
            oIndicatorTree = new TemplateIndicatorTree(oInidcators, new PerfCheckRenderer(),false, true);
            oIndicatorTree.setAutoSelectinOutBound(true);
            // it will mark indis which are initially selected when opening this dialog 
            for(PerfIndicatorInfo indi : oInitalSelected){
                oIndicatorTree.setSelected(indi.getIndiID(), true);
            }
            // Group restrictions are loaded and applied after the initial selections are checked
            // and before group enabling, so enabling works on the restricted tree.
            populateIndiGrpEnableDisableRestrictionInfo();
            if(indiGrpEnableDisableRestrictionInfo!=null){ 
            	oIndicatorTree.populateRestrictedIndiGrpIdMap(indiGrpEnableDisableRestrictionInfo);
            	oIndicatorTree.applyIndiGrpEnableDisableRestriction();
            }
            //Now based on whether any of indi of a group is selected from the above step, that group needs to be enabled.
            oIndicatorTree.enableDisableGroupIndicators(oInitalSelected);
            // Replaces whatever the scroll pane showed before, including the empty viewport from
            // initComponents.
            oScrolInidiSelection.setViewportView(oIndicatorTree);
        } else {
            // Shown instead of a tree when the resource type has no indicators.
            p.add((new JLabel("No Supported Indicators")));
            oScrolInidiSelection.setViewportView(p);
        }
    }

    /**
     * Creates and lays out the dialog components.
     */
    private void initComponents() {

        java.awt.GridBagConstraints gridBagConstraints = null;
        oButtonPanel = new JPanel(new GridBagLayout());
        oButCancel = new JButton();
        oButApply = new JButton();
        oButOk = new JButton();
        oButtonDevFilter = new JButton(PerfResourceMgr.getInstance().getResString("FilterOptionButton"));
        oScrolInidiSelection = new JScrollPane();
        // oIndicatorTree is still null during construction, so the viewport starts empty until
        // initIndicatorTree fills it.
        oScrolInidiSelection.setViewportView(oIndicatorTree);
        oScrolInidiSelection.setPreferredSize(new java.awt.Dimension(200, 400));
        oFilterPanel = new JPanel();
        oTxtFilter = new JTextField();
        oButQuery = new JButton();

        oButCancel.setText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.cancle"));
        oButApply.setText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.apply"));
        oButApply.setMnemonic('A');
        oButOk.setText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.confirm"));
        oButQuery.setText(PerfResourceMgr.getInstance().getResString("DQ_QUERY"));
        oButQuery.setMnemonic('Q');
        oButtonDevFilter.setMnemonic('L');

        PMSUtil.resizeButtons(oButCancel);
        PMSUtil.resizeButtons(oButOk);
        PMSUtil.resizeButtons(oButApply);
        PMSUtil.resizeButtons(oButQuery);
        oButtonDevFilter.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        oButtonDevFilter.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        oButtonDevFilter.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);

        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        final double height = Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
        // The dialog is 450 pixels wide and 70% of the screen height, for example 756 pixels on a
        // 1080-pixel screen, and the minimum size is the same.
        this.setPreferredSize(new java.awt.Dimension(450, (int) (height * 0.7)));
        this.setMinimumSize(new java.awt.Dimension(450, (int) (height * 0.7)));
		this.setLayout(new GridBagLayout());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        // The button row runs left to right: filter options, OK, Cancel, Apply. Each button after
        // the first is inset 4 pixels.
        oButtonPanel.add(oButtonDevFilter, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        oButtonPanel.add(oButOk, gridBagConstraints);

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        oButtonPanel.add(oButCancel, gridBagConstraints);

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        oButtonPanel.add(oButApply, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();

        oFilterPanel.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        // The extra internal padding gives the filter field a wide preferred width next to the
        // Query button.
        gridBagConstraints.ipadx = 320;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        oFilterPanel.add(oTxtFilter, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
        oFilterPanel.add(oButQuery, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);

        JPanel oJPanel1 = new JPanel(new java.awt.GridBagLayout());
        oJPanel1.add(oFilterPanel, gridBagConstraints);

        gridBagConstraints.gridy = 1;
        // The tree's scroll pane is the only row with vertical weight, so it takes all the extra
        // height when the dialog grows.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        oJPanel1.add(this.oScrolInidiSelection, gridBagConstraints);

        gridBagConstraints.gridy = 2;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        oJPanel1.add(this.oButtonPanel, gridBagConstraints);

        getContentPane().setLayout(new java.awt.GridBagLayout());
        gridBagConstraints = new java.awt.GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(oJPanel1, gridBagConstraints);
        this.pack();
        this.setResizable(true);
    }
    
    /**
     * Enables or disables tree nodes based on the period support status of
     * the indicators selected in the resource tabs
     */
    
    final void initIndicatorsWithPeriodSupportStatus() {
		// Any failure while enabling nodes is only traced, so opening or filtering the dialog
		// never fails because of it.
		try {
			List<Set<Integer>> oIndicatorGrpNodes = getIndicatorGrpNodes();
		    // getIndicatorGrpNodes returns either an empty list or exactly two sets, so this test
		    // skips the case where no tab list was available.
		    if (oIndicatorGrpNodes.size() > 1) {
			     Set<Integer> indiGrpIdSet =  oIndicatorGrpNodes.get(1);
			     // Each period support status selected in any resource tab is applied to the tree,
			     // together with the group IDs those selections belong to.
			     for (Integer periodSupportStatus : oIndicatorGrpNodes.get(0)) {
				         enableIndicatorTreesForSelectedNode(periodSupportStatus,indiGrpIdSet, true);
			      }
		    }

		} catch (Exception e) {
			DebugTracer.trace(e);
		}
	}
    /**
     * Collects, across all resource tabs, the period statuses and group IDs of selected indicators
     * whose group passes IndicatorUtil.isPtnTransIndiGrp. Index 0 holds the statuses and index 1
     * the group IDs; for example, two such indicators with statuses 1 and 2 in group 7 give [{1,
     * 2}, {7}].
     */
    private List<Set<Integer>> getIndicatorGrpNodes() {
		List<Set<Integer>> infoList = new ArrayList<Set<Integer>>();
		List<IResTabListener> oIndicatorTreeList = getResTabList();
		// A null tab list gives an empty result, not two empty sets.
		if (oIndicatorTreeList != null) {
			Set<Integer> periodSupportStatusSet = new HashSet<Integer>();
			Set<Integer> indiGrpIdSet = new HashSet<Integer>();
			for (IResTabListener oTree : oIndicatorTreeList) {
				List<PerfIndicatorInfo> oListIndi = oTree.getSelectedIndicators();
				for (PerfIndicatorInfo oTempIndi : oListIndi) {
					if (IndicatorUtil.isPtnTransIndiGrp(oTempIndi.getIndiGrpId())) {
						periodSupportStatusSet.add(oTempIndi.getPeriodSupportStatus());
						indiGrpIdSet.add(oTempIndi.getIndiGrpId());
					}
				}
			}
			// The order of these two adds sets the index meaning that
			// initIndicatorsWithPeriodSupportStatus depends on.
			infoList.add(periodSupportStatusSet);
			infoList.add(indiGrpIdSet);
		}
		return infoList;
	}

	/**
	 * Handles a single node click. A selection or a last deselection in a group that passes
	 * isPtnTransIndiGrp makes the tree recompute which nodes are enabled for that group's period
	 * status.
	 */
	public void enableIndicatorTreesForSelectedNode(PerfCheckNode oSelectedNode, boolean doIgnoreUnselect) {
		boolean bIsSelected = oSelectedNode.isSelected();
		// With doIgnoreUnselect set, only selections matter and deselections are ignored;
		// notifyEvent passes false, so both are handled.
		if (doIgnoreUnselect && !bIsSelected) {
			return;
		}		
		// A null group info means the node has no group, or a deselected leaf whose group still
		// has something checked, and then nothing changes.
		IndicatorGroupInfo oIndicatorInfo = getIndicatorGroupInfo(oSelectedNode);
		if (null == oIndicatorInfo) {
			return;
		}
		// Period-status locking applies only to groups for which IndicatorUtil.isPtnTransIndiGrp
		// returns true.
		if (IndicatorUtil.isPtnTransIndiGrp(oIndicatorInfo.getIndicatorGrpId())) {
			int iCurrentPeriodSupportStatus = oIndicatorInfo.getPeriodSupportStatus();
			List<IResTabListener> oIndicatorTreeList = getResTabList();
			if (oIndicatorTreeList != null) {
				int iTabCount = oIndicatorTreeList.size();
				IResTabListener oTree = null;
				// On deselection, nodes are re-enabled only when no other tab still holds an
				// indicator with the same period status; one such indicator is enough to keep the
				// lock.
				if (!bIsSelected) {
					for (int i = 0; i < iTabCount; i++) {
						oTree = oIndicatorTreeList.get(i);
						List<PerfIndicatorInfo> oSelectedIndicators = getIndicatorForPeriod(oTree.getSelectedIndicators(),
								iCurrentPeriodSupportStatus);
						// For example, with status 2 deselected here while another tab still
						// selects a status-2 indicator, the method returns and the tree stays
						// restricted.
						if (!oSelectedIndicators.isEmpty()) {
							return;
						}
					}
				}
			}
			
			try {
				// Both calls run only for a selection or a deselection that frees the period
				// status; any failure is traced and not passed on.
				oIndicatorTree.enableIndicatorsWithPeriodSupportStatus();
				oIndicatorTree.handleRMONAndSDHIndicatorSelection(iCurrentPeriodSupportStatus, bIsSelected,null);
		    } catch (Exception e) {
				DebugTracer.trace(e);
		    }
		}
	}
    
    /**
     * Keeps the indicators whose group passes isPtnTransIndiGrp and whose period status equals the
     * given one, then drops any that the opening tab itself has selected, so a tab never locks
     * itself out.
     */
    private List<PerfIndicatorInfo> getIndicatorForPeriod(final List<PerfIndicatorInfo> oSelectedIndicators,
			final int iCurrentPeriodSupportStatus) {
		final List<PerfIndicatorInfo> oSelectedIndiList = new ArrayList<PerfIndicatorInfo>(0);
		PerfIndicatorInfo oMonitorTmplIndiInfo = null;
		final Iterator<PerfIndicatorInfo> oIter = oSelectedIndicators.iterator();
		while (oIter.hasNext()) {
			oMonitorTmplIndiInfo = oIter.next();
			if (IndicatorUtil.isPtnTransIndiGrp(oMonitorTmplIndiInfo.getIndiGrpId())
					&& iCurrentPeriodSupportStatus == oMonitorTmplIndiInfo.getPeriodSupportStatus()) {
				oSelectedIndiList.add(oMonitorTmplIndiInfo);
			}
		}
		// removeAll relies on the equals method of PerfIndicatorInfo; a null selection in the
		// opening tab skips this step.
		if ((oSelectedTab != null) && (oSelectedTab.getSelectedIndicators() != null)) {
			oSelectedIndiList.removeAll(oSelectedTab.getSelectedIndicators());
		} 
		return oSelectedIndiList;
	}
    
    /**
     * Returns a one-element list holding the current tree, which is null if no tree was ever
     * built.
     */
    public  List<IndicatorTree> getIndicarTreeList(){
    	List<IndicatorTree> list = new ArrayList<IndicatorTree>();
		list.add(oIndicatorTree);
		return list;
	}

	
	/**
	 * Enables nodes for one period status, limited to the given groups; the tree call always
	 * receives true, whatever the last argument is.
	 */
	private void enableIndicatorTreesForSelectedNode(Integer iCurrentPeriodSupportStatus,Set<Integer> indiGrpIdSet,boolean doIgnoreUnselect) { 
		IndicatorTree oTree=oIndicatorTree;
	    oTree.enableIndicatorsWithPeriodSupportStatusForModify(iCurrentPeriodSupportStatus,true,indiGrpIdSet);
	}
	
    /**
     * Never returns null on its own: with no main panel component it returns an empty list. A null
     * can still come back from getSimpleIndiComponent.
     */
    private List<IResTabListener> getResTabList() {
        IResTabListener oMainPanelComponent = getMainPanelComponent();
        List<IResTabListener> oSimpleResComponent = new ArrayList<IResTabListener>();
        if (null != oMainPanelComponent) {
            oSimpleResComponent = oMainPanelComponent.getSimpleIndiComponent();
        }
        return oSimpleResComponent;
    }

    /**
     * Maps a clicked node to the group it belongs to. A group node gives its own info, a leaf
     * gives its parent's, and the localized "All" node gives the info of one of its child groups.
     */
    private IndicatorGroupInfo getIndicatorGroupInfo(PerfCheckNode selectedNode) {
		IndicatorGroupInfo indicatorInfo = null;
		if (selectedNode.getUserObject() instanceof IndicatorGroupInfo) {
			indicatorInfo = (IndicatorGroupInfo) selectedNode.getUserObject();
		} else if (selectedNode.getUserObject() instanceof PerfIndicatorInfo) {
			// A leaf whose parent is not a group node yields null.
			PerfCheckNode indiGrpNode = (PerfCheckNode) selectedNode.getParent();
			if (!(indiGrpNode.getUserObject() instanceof IndicatorGroupInfo)) {
				return null;
			}
			// On deselection the group is returned only once nothing in it is still checked. The
			// breadth-first walk starts with the group node itself, so a checked group node also
			// returns null.
			if (!selectedNode.isSelected()) {
				final Enumeration<?> childNodes = indiGrpNode.breadthFirstEnumeration();
				while (childNodes.hasMoreElements()) {
					PerfCheckNode oChildNode = (PerfCheckNode) childNodes.nextElement();
					if (oChildNode.isSelected()) {
						return null;
					}
				}
			}
			indicatorInfo = (IndicatorGroupInfo) indiGrpNode.getUserObject();
		} else if (selectedNode.getUserObject() instanceof String) {
			// The label is compared with the localized "All" text using the default Collator, so
			// the match follows locale rules rather than plain string equality.
			if ((0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("All"),
					selectedNode.getUserObject()))
					&& (0 < selectedNode.getChildCount())) {
				PerfCheckNode indiGrpNode = null;
				// Stops at the first enabled child group. If none is enabled, the loop ends with
				// the last child still assigned.
				for (int i = 0; i < selectedNode.getChildCount(); i++) {
					indiGrpNode = (PerfCheckNode) selectedNode.getChildAt(i);					
					if (indiGrpNode.isEnabled()) {
						break;
					}
				}
				if (null == indiGrpNode) {
					indiGrpNode = (PerfCheckNode) selectedNode.getChildAt(0);
				}
				// Returns null when the chosen child does not hold group info.
				if (indiGrpNode.getUserObject() instanceof IndicatorGroupInfo) {
					indicatorInfo = (IndicatorGroupInfo) indiGrpNode.getUserObject();
				}
				return indicatorInfo;
			}
		}
		return indicatorInfo;
	}
    
    /**
     * Finds the first direct child of the parent dialog's main panel that implements
     * IResTabListener; later matches are never used.
     */
    private IResTabListener getMainPanelComponent() {
        IResTabListener oIResTabListener = null;
        if (null != oBaseDialog && null != oBaseDialog.getMainPanel()) {
            final int iCount = oBaseDialog.getMainPanel()
                    .getComponentCount();
            Component oComponent = null;
            for (int i = 0; i < iCount; i++) {
                oComponent = oBaseDialog.getMainPanel()
                        .getComponent(i);
                if (oComponent instanceof IResTabListener) {
                    oIResTabListener = (IResTabListener) oComponent;
                    return oIResTabListener;
                }
            }
        }
        return oIResTabListener;
    }

    /**
	 * Function to handle any event occuring on Indicator Selection panel.Eg :
	 * selection of any node by user in Indicator Tree
	 * 
	 * @param eventObj IndicatorSelectionEvent object carrying information of source
	 *          of event.
	 */
	public void notifyEvent(final IndicatorSelectionEvent eventObj) {
		// Events without a source are dropped, because the source must be the clicked tree node.
		if (eventObj == null || eventObj.getSource() == null) {
			return;
		}
		final IndicatorSelectionEvent oSelectionEvent = eventObj;
		// The cast assumes every event source sent through the handler is a PerfCheckNode.
		PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectionEvent.getSource();
		// Period-status enabling is recomputed for both selection and deselection, which is why
		// false is passed.
		enableIndicatorTreesForSelectedNode(oSelectedNode,false);
		if(indiGrpEnableDisableRestrictionInfo!=null){
	      oIndicatorTree.handleIndiGrpEnableDisableRestriction(oSelectedNode,indiGrpEnableDisableRestrictionInfo);
	    }
		// Any click counts as an unsaved change, so Apply becomes available again after an earlier
		// Apply disabled it.
		oButApply.setEnabled(true);
		List<PerfIndicatorInfo> indiInfoList = new ArrayList<PerfIndicatorInfo>();
		// For a leaf, the indicator's selected flag is copied from the node's check state before
		// it is merged into the working list.
		if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo) {
			PerfIndicatorInfo indiInfo = (PerfIndicatorInfo) oSelectedNode.getUserObject();
			indiInfo.setIsSelected(oSelectedNode.isSelected());
			indiInfoList.add(indiInfo);
		} else {
			// For a group or root node, the tree supplies every indicator under that node, and
			// their selected flags decide what is added or removed.
			List<PerfIndicatorInfo> indicatorInfoList = oIndicatorTree.getIndicatorInfoByNode(oSelectedNode);							
			indiInfoList.addAll(indicatorInfoList);
		}
		// The merge always runs last, so the working list matches the tree after every click.
		updateInitialSelectedIndiInfo(indiInfoList);
	}
	
	/**
	 * Handle selection and deselection of PerfIndicatorInfo 
	 * 
	 */
	private void updateInitialSelectedIndiInfo(List<PerfIndicatorInfo> indiInfoList){
		// Merges the clicked indicators into oInitalSelected, using equals for membership:
		// selected ones are added once, deselected ones are removed. For example, with [A, B],
		// selected C and deselected A, the result is [B, C].
		for(int i=0;i<indiInfoList.size();i++){
			PerfIndicatorInfo perfIndicatorInfo = indiInfoList.get(i);
			if(perfIndicatorInfo.getIsSelected()){
				// The contains check keeps the list free of duplicates when a group containing
				// already-selected indicators is checked again.
				if(!oInitalSelected.contains(perfIndicatorInfo)){
					oInitalSelected.add(perfIndicatorInfo);
				}
			}else{
				if(oInitalSelected.contains(perfIndicatorInfo)){
					oInitalSelected.remove(perfIndicatorInfo);
				}
			}
		}
	}
	
	private void populateIndiGrpEnableDisableRestrictionInfo(){  
		 ResourceTypeInfo resourceTypeInfo= oModel.getResInfo();
		 // Restrictions are looked up only for resource types that report indicator-role support;
		 // for others the field stays as it was.
		 if(resourceTypeInfo.isIndiRoleSupported()){
			   try {
			      indiGrpEnableDisableRestrictionInfo = IndicatorSelctionControler.getIndiGrpEnableDisableRestrictionInfo(resourceTypeInfo.getResTypeID());
		       } catch (PerfException exp) {
				   // A failed lookup is only traced, and the tree is then built without group
				   // restrictions.
				   DebugTracer.trace(exp);
		       }
	    }
	}
}
