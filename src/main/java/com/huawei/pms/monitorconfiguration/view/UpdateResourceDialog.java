/*
 * Shows the link resource currently used by the selected row of a slider-view table and lets the
 * user pick a replacement for it. The constructor records the selected row, builds the name field
 * and three panels, fills the current-resource panel through the controller, and only then shows
 * itself; any PerfException on the way is reported and the dialog is disposed instead. The select
 * button opens SelectNewResDlg with the current resource, and setNewResourceInfo takes the first
 * chosen resource as stRes and shows its endpoints. OK passes stRes and the instance id to an SLA
 * selection dialog and closes this dialog only when that dialog reports success. Both panels read
 * their endpoints from a key-to-value map that getLinkNameValue builds from a resource's extended
 * attributes.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.monitorconfiguration.common.InstIdAndStResource;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * update monitor instance resource dialog.
 */
public final class UpdateResourceDialog extends BaseInternalDialog {

    private static final long serialVersionUID = -8127582646225114538L;

    // keys of the extended attributes of a link resource
    private static final String SOURCE_DEVNAME = "SRC_DEV_NAME";
    private static final String SOURCE_INTERFACENAME = "SRC_INTERFACE_NAME";
    private static final String DEST_DEVNAME = "DEST_DEV_NAME";
    private static final String DEST_INTERFACENAME = "DEST_INTERFACE_NAME";

    /**
     * Shared controller from getInstance; being transient it is left out of the serialized form,
     * so a deserialized dialog would hold null here because field initializers do not run again.
     */
    private final transient IConfigurationMgmtController controller = ConfigurationMgmtControllerImpl.getInstance();
    private JPanel usePnl;
    private JPanel newPnl;
    private JPanel buttonPnl;
    private JButton okButton;
    private JButton cancelButton;
    private JButton selectNewButton;

    private JTextField newLeftDevField;
    private JTextField newLeftPortField;
    private JTextField newRightDevField;
    private JTextField newRightPortField;

    /**
     * Resource type id, passed unchanged to the controller lookup, to SelectNewResDlg and to the
     * SLA selection dialog; resStyleId goes only to SelectNewResDlg.
     */
    private int resTypeId;
    private SvTablePanel svTablePnl;

    private JTextField useLeftDevField;
    private JTextField useLeftPortField;
    private JTextField useRightDevField;
    private JTextField useRightPortField;

    //the using resource.
    private StResource usingLinkRes;

    /**
     * Table row that was selected when the dialog was built; it is read once, so later selection
     * changes in the table do not change which resource is shown.
     */
    private int rowId;

    private JTextField resField;

    private int resStyleId;

    /**
     * Monitor instance id returned with the current resource; it stays 0 when the lookup returns
     * null and is handed to the SLA selection dialog on OK.
     */
    private int instanceId;

    /**
     * New resource chosen by the user; it is null until setNewResourceInfo receives a non-empty
     * list, and OK will not proceed while it is null.
     */
    private StResource stRes;

    /**
     * constructor for UpdateResourceDialog
     * @param svTablePnl
     * @param resTypeId
     * @param resStyleId
     */
    public UpdateResourceDialog(SvTablePanel svTablePnl, int resTypeId, int resStyleId) {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        try {
            this.resTypeId = resTypeId;
            this.resStyleId = resStyleId;
            this.svTablePnl = svTablePnl;
            // The row must be captured before initialize, because populateUsingResourceInfo uses
            // it to ask the controller for the current resource.
            this.rowId = this.svTablePnl.getTable().getSelectedRow();
            initialize();
            // Reached only when initialize succeeds; a PerfException skips this call, so a
            // resource whose attributes fail the support check never opens the dialog.
            this.setVisible(true);
        } catch (PerfException ex) {
            // The error dialog gets both the exception message and its error code.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), ex.getMessage(), ex.getErrorCode());
            this.dispose();
        }
    }

    /**
     * Builds the panels, lays out the dialog, fills in the current resource and registers help; a
     * PerfException goes back to the constructor, which reports it and disposes the dialog without
     * showing it.
     */
    private void initialize() throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(), "initialize",
                "Entering initialize()");
        // The panels must exist before populateUsingResourceInfo and setComponentCodes run further
        // down, because both use the fields created here.
        initUsingResourcePnl();
        initNewResourcePnl();
        initButtonPanel();
        final JLabel resName = new JLabel();
        resField = new JTextField();
        resName.setText(PerfResourceMgr.getInstance().getResString("RES_NAME") + " : ");
        final int resFieldWidth = 358;
        final int resFieldHeight = 20;
        resField.setPreferredSize(new Dimension(resFieldWidth, resFieldHeight));
        resField.setEditable(false);
        // Four grid rows: row 0 holds the label and the name field, and rows 1 to 3 span both
        // columns for the current panel, the new panel and the buttons.
        this.setLayout(new GridBagLayout());
        int gridy = 0;
        final int insetTen = 10;
        final int insetTwo = 2;
        this.add(resName, new GridBagConstraints(0, gridy, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(insetTen, insetTen, insetTen, 0), 0, 0));
        // Only the name field's column has horizontal weight 1.0, so it takes any extra width; the
        // ipadx of -10 makes GridBagLayout give it 10 pixels less than its 358-pixel preferred
        // width.
        this.add(resField, new GridBagConstraints(1, gridy, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(insetTen, insetTwo, insetTen, insetTen), -insetTen, 0));
        final int gridWidth = 2;
        gridy++;
        this.add(this.usePnl, new GridBagConstraints(0, gridy, gridWidth, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, insetTen, insetTen, insetTen), 0, 0));
        gridy++;
        this.add(this.newPnl, new GridBagConstraints(0, gridy, gridWidth, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, insetTen, insetTen, insetTen), 0, 0));
        gridy++;
        this.add(this.buttonPnl, new GridBagConstraints(0, gridy, gridWidth, 1, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.BOTH, new Insets(0, insetTen, 0, 0), 0, 0));
        final int dialogWidth = 650;
        final int dialogHeight = 335;
        this.setSize(dialogWidth, dialogHeight);
        this.setTitle(PerfResourceMgr.getInstance().getResString("UpdateResourceTitle"));
        // Runs after every component exists because it writes into resField and the
        // current-resource fields; a PerfException from the support check propagates to the
        // constructor.
        this.populateUsingResourceInfo();

        // sets the dialog relative to the main frame
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

        PMSFrameworkUtil.escapeKeyAction(this);
        this.setResizable(true);

        // add the help to help manager
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("UPDATE_RESOURCES"));
        // Must come last, since it reads every component field and a null one would throw a
        // NullPointerException, which the constructor's PerfException handler does not catch.
        this.setComponentCodes();
        DebugTracer.trace(1, this.getClass().getName(), "initialize",
                "Exiting initialize()");
    }

    /**
     * Sets each component's name from a localized resource key; every button, field and panel it
     * names, and svTablePnl, must already be assigned.
     */
    private void setComponentCodes() {
        this.buttonPnl.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_buttonPnl"));
        this.cancelButton.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_cancelButton"));
        this.newLeftDevField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_newLeftDevField"));
        this.newLeftPortField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_newLeftPortField"));
        this.newPnl.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_newPnl"));
        this.newRightDevField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_newRightDevField"));
        this.newRightPortField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_newRightPortField"));
        this.okButton.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_okButton"));
        this.resField.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_resField"));
        this.selectNewButton
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_selectNewButton"));
        this.svTablePnl.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_svTablePnl"));
        this.useLeftDevField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_useLeftDevField"));
        this.useLeftPortField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_useLeftPortField"));
        this.usePnl.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_usePnl"));
        this.useRightDevField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_useRightDevField"));
        this.useRightPortField
                .setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG_m_useRightPortField"));
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_UPDATERESOURCEDLG"));
    }

    /**
     * initialize using resources display panel
     */
    private void initUsingResourcePnl() {
        DebugTracer.trace(1, this.getClass().getName(),
                "initUsingResourcePnl", "Entering initUsingResourcePnl()");
        this.usePnl = new JPanel();
        final String useStr = PerfResourceMgr.getInstance().getResString("UsingResource");
        this.usePnl.setBorder(BorderFactory.createTitledBorder(useStr));
        this.usePnl.setLayout(new XYLayout());
        // These preferred sizes are 120 wide, while the XYConstraints below give each field a
        // width of 130.
        final int fieldWidth = 120;
        final int fieldHeight = 20;
        final JLabel useLeftDevTxt = new JLabel();
        this.useLeftDevField = new JTextField();
        useLeftDevTxt.setText(PerfResourceMgr.getInstance().getResString("LeftDevice"));
        this.useLeftDevField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.useLeftDevField.setEditable(false);
        final JLabel useLeftPortTxt = new JLabel();
        this.useLeftPortField = new JTextField();
        useLeftPortTxt.setText(PerfResourceMgr.getInstance().getResString("LeftPort"));
        this.useLeftPortField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.useLeftPortField.setEditable(false);

        final JLabel useRightDevTxt = new JLabel();
        this.useRightDevField = new JTextField();
        useRightDevTxt.setText(PerfResourceMgr.getInstance().getResString("RightDevice"));
        this.useRightDevField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.useRightDevField.setEditable(false);
        final JLabel useRightPortTxt = new JLabel();
        this.useRightPortField = new JTextField();
        useRightPortTxt.setText(PerfResourceMgr.getInstance().getResString("RightPort"));
        this.useRightPortField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.useRightPortField.setEditable(false);

        // Absolute layout: the left endpoint sits on row y=0 and the right endpoint on row y=30;
        // the device label runs from x 10 to 90, its field from 90 to 220, the port label from 300
        // to 370 and the port field from 380 to 510.
        final int devTxtWidth = 80;
        final int devFieldWidth = 130;
        final int portTxtWidth = 70;
        final int portFieldWidth = 130;
        final int xValDevTxt = 10;
        final int xValDevField = 90;
        final int xValPortTxt = 300;
        final int xValPortField = 380;
        final int yVal = 30;

        this.usePnl.add(useLeftDevTxt, new XYConstraints(xValDevTxt, 0, devTxtWidth, fieldHeight));
        this.usePnl.add(this.useLeftDevField, new XYConstraints(xValDevField, 0, devFieldWidth, fieldHeight));
        this.usePnl.add(useLeftPortTxt, new XYConstraints(xValPortTxt, 0, portTxtWidth, fieldHeight));
        this.usePnl.add(this.useLeftPortField, new XYConstraints(xValPortField, 0, portFieldWidth, fieldHeight));

        this.usePnl.add(useRightDevTxt, new XYConstraints(xValDevTxt, yVal, devTxtWidth, fieldHeight));
        this.usePnl.add(this.useRightDevField, new XYConstraints(xValDevField, yVal, devFieldWidth, fieldHeight));
        this.usePnl.add(useRightPortTxt, new XYConstraints(xValPortTxt, yVal, portTxtWidth, fieldHeight));
        this.usePnl.add(this.useRightPortField, new XYConstraints(xValPortField, yVal, portFieldWidth, fieldHeight));
        DebugTracer.trace(1, this.getClass().getName(),
                "initUsingResourcePnl", "Exiting initUsingResourcePnl()");
    }

    /**
     * initialize new resources display panel
     */
    private void initNewResourcePnl() {
        DebugTracer.trace(1, this.getClass().getName(),
                "initNewResourcePnl", "Entering initNewResourcePnl()");
        this.newPnl = new JPanel();
        final String useStr = PerfResourceMgr.getInstance().getResString("NewResource");
        this.newPnl.setBorder(BorderFactory.createTitledBorder(useStr));
        this.newPnl.setLayout(new XYLayout());
        // Same grid as the current-resource panel; only the preferred width differs (100 here, 120
        // there), while the constraints below give both 130.
        final int fieldWidth = 100;
        final int fieldHeight = 20;
        final JLabel useLeftDevTxt = new JLabel();
        this.newLeftDevField = new JTextField();
        useLeftDevTxt.setText(PerfResourceMgr.getInstance().getResString("LeftDevice"));
        this.newLeftDevField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.newLeftDevField.setEditable(false);
        final JLabel useLeftPortTxt = new JLabel();
        this.newLeftPortField = new JTextField();
        useLeftPortTxt.setText(PerfResourceMgr.getInstance().getResString("LeftPort"));
        this.newLeftPortField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.newLeftPortField.setEditable(false);

        final JLabel useRightDevTxt = new JLabel();
        this.newRightDevField = new JTextField();
        useRightDevTxt.setText(PerfResourceMgr.getInstance().getResString("RightDevice"));
        this.newRightDevField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.newRightDevField.setEditable(false);
        final JLabel useRightPortTxt = new JLabel();
        this.newRightPortField = new JTextField();
        useRightPortTxt.setText(PerfResourceMgr.getInstance().getResString("RightPort"));
        this.newRightPortField.setPreferredSize(new Dimension(fieldWidth, fieldHeight));
        this.newRightPortField.setEditable(false);

        final int devTxtWidth = 80;
        final int devFieldWidth = 130;
        final int portTxtWidth = 70;
        final int portFieldWidth = 130;
        final int xValDevTxt = 10;
        final int xValDevField = 90;
        final int xValPortTxt = 300;
        final int xValPortField = 380;
        final int yVal = 30;

        this.newPnl.add(useLeftDevTxt, new XYConstraints(xValDevTxt, 0, devTxtWidth, fieldHeight));
        this.newPnl.add(this.newLeftDevField, new XYConstraints(xValDevField, 0, devFieldWidth, fieldHeight));
        this.newPnl.add(useLeftPortTxt, new XYConstraints(xValPortTxt, 0, portTxtWidth, fieldHeight));
        this.newPnl.add(this.newLeftPortField, new XYConstraints(xValPortField, 0, portFieldWidth, fieldHeight));

        this.newPnl.add(useRightDevTxt, new XYConstraints(xValDevTxt, yVal, devTxtWidth, fieldHeight));
        this.newPnl.add(this.newRightDevField, new XYConstraints(xValDevField, yVal, devFieldWidth, fieldHeight));
        this.newPnl.add(useRightPortTxt, new XYConstraints(xValPortTxt, yVal, portTxtWidth, fieldHeight));
        this.newPnl.add(this.newRightPortField, new XYConstraints(xValPortField, yVal, portFieldWidth, fieldHeight));
        DebugTracer.trace(1, this.getClass().getName(),
                "initNewResourcePnl", "Exiting initNewResourcePnl()");
    }

    /**
     * Attribute map of whichever resource was read last: populateUsingResourceInfo fills it for
     * the current resource and setNewResourceInfo overwrites it for the new one.
     */
    private Map<?, ?> nameValueMap;

    /**
     * Fills the resource name and the four current-endpoint fields; it throws PerfException when
     * the resource has attributes but none of the four link keys.
     */
    private void populateUsingResourceInfo() throws PerfException {
        DebugTracer.trace(1, this.getClass().getName(),
                "populateUsingResourceInfo", "Entering populateUsingResourceInfo()");
        // The controller resolves the current link resource and its instance id from the view
        // structure, the captured row and the type id.
        final SliderViewStruct viewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePnl);
        final InstIdAndStResource instIdStRes =
                controller.getUsingLinkResInfo(viewStruct, rowId, resTypeId);
        // A null result returns without error, leaving every field blank, usingLinkRes null and
        // instanceId 0, and the dialog still opens.
        if(instIdStRes == null) {
            DebugTracer.trace("the instIdStRes is null.");
            return;
        }
        usingLinkRes = instIdStRes.getStResource();
        instanceId = instIdStRes.getInstId();
        nameValueMap = this.getLinkNameValue(usingLinkRes);
        final String resName = usingLinkRes.getResName();
        // The name is set before the support check; if that check throws, the constructor disposes
        // the dialog anyway.
        resField.setText(resName);
        // An empty map, such as for a resource with no extended attributes, skips the check and
        // leaves the four fields blank without an error.
        if ((nameValueMap != null) && !nameValueMap.isEmpty()) {
            String leftDevName = "";
            String leftPortValue = "";
            String rightDevName = "";
            String rightPortValue = "";
            // Becomes true when at least one of the four link keys has a non-null value; a key
            // mapped to null counts as missing.
            boolean isSupported = false;
            if (nameValueMap.get(SOURCE_DEVNAME) != null) {
                leftDevName = nameValueMap.get(SOURCE_DEVNAME).toString();
                isSupported = true;
            }
            if (nameValueMap.get(SOURCE_INTERFACENAME) != null) {
                leftPortValue = nameValueMap.get(SOURCE_INTERFACENAME).toString();
                isSupported = true;
            }
            if (nameValueMap.get(DEST_DEVNAME) != null) {
                rightDevName = nameValueMap.get(DEST_DEVNAME).toString();
                isSupported = true;
            }

            if (nameValueMap.get(DEST_INTERFACENAME) != null) {
                rightPortValue = nameValueMap.get(DEST_INTERFACENAME).toString();
                isSupported = true;
            }
            // Example: attributes {SRC_DEV_NAME=A, OTHER=x} show A as the left device and leave
            // the rest blank, but {OTHER=x} alone has none of the four keys, so this throws and
            // the constructor shows the message.
            if (!isSupported) {
                throw new PerfException(
                        PerfResourceMgr.getInstance().getResString("UPDATE_RESOURCE_NOT_SUPPORTED"));
            }
            useLeftDevField.setText(leftDevName);
            useLeftPortField.setText(leftPortValue);
            useRightDevField.setText(rightDevName);
            useRightPortField.setText(rightPortValue);
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "populateUsingResourceInfo", "Exiting populateUsingResourceInfo()");
    }

    /**
     * Takes only the first element, which must be an StResource or the cast throws
     * ClassCastException; the other elements are ignored.
     */
    public void setNewResourceInfo(List<?> aNewResList) {
        DebugTracer.trace(1, this.getClass().getName(),
                "setNewResourceInfo", "Entering setNewResourceInfo()");
        final List<?> newResList = aNewResList;
        // A null or empty list changes nothing, so any previously chosen stRes and the fields
        // showing it stay as they were.
        if ((newResList != null) && !newResList.isEmpty()) {
            stRes = (StResource) newResList.get(0);
            // Unlike the current resource, no support check is made here; if this map is empty the
            // new-resource fields keep their earlier text even though stRes has already been
            // replaced.
            nameValueMap = this.getLinkNameValue(stRes);
            // Once the map is non-empty, the four link keys are read from it. A missing key leaves
            // its field empty, as in populateUsingResourceInfo.
            if ((nameValueMap != null) && !nameValueMap.isEmpty()) {
                String leftDevName = Objects.toString(nameValueMap.get(SOURCE_DEVNAME), "");
                newLeftDevField.setText(leftDevName);
                String leftPortValue = Objects.toString(nameValueMap.get(SOURCE_INTERFACENAME), "");
                newLeftPortField.setText(leftPortValue);

                String rightDevName = Objects.toString(nameValueMap.get(DEST_DEVNAME), "");
                newRightDevField.setText(rightDevName);
                String rightPortValue = Objects.toString(nameValueMap.get(DEST_INTERFACENAME), "");
                newRightPortField.setText(rightPortValue);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "setNewResourceInfo", "Entering setNewResourceInfo()");
    }

    /**
     * Returns link name,value from StResource
     * 
     * @return Map.
     */
    public Map<String, String> getLinkNameValue(final StResource aLinkRes) {
        DebugTracer.trace(1, this.getClass().getName(),
                "getLinkNameValue", "Entering getLinkNameValue()");
        // aLinkRes is dereferenced here, so it must not be null; a null attribute list yields an
        // immutable empty map, which callers must not modify.
        final List<StExtAttrParam> nameValueList = aLinkRes.getExtAttrParamList();
        if (nameValueList != null) {
            String linkName = "";
            String linkValue = "";
            // A capacity of 1 is only the starting size; the map grows as attributes are added,
            // and an empty list returns this empty HashMap, which callers treat like the null case
            // through isEmpty.
            final Map<String, String> linkNameValueMap = new HashMap<>(1);
            // Each attribute becomes key to value; for a duplicate key the later attribute
            // overwrites the earlier one, and null keys or values are stored as HashMap allows.
            for (final StExtAttrParam asnNameValue : nameValueList) {
                linkName = asnNameValue.getAttrKey();
                linkValue = asnNameValue.getAttrValue();
                linkNameValueMap.put(linkName, linkValue);
            }
            DebugTracer.trace(1, this.getClass().getName(),
                    "getLinkNameValue", "Exiting getLinkNameValue()");
            return linkNameValueMap;
        } else {
            DebugTracer.trace(1, this.getClass().getName(),
                    "getLinkNameValue", "Exiting getLinkNameValue()");
            return Collections.emptyMap();
        }
    }

    /**
     * added Buttons to the buttonpanel
     */
    private void initButtonPanel() {
        DebugTracer.trace(1, this.getClass().getName(),
                "initButtonPanel", "Entering initButtonPanel()");
        this.buttonPnl = new JPanel();
        this.selectNewButton = new JButton(PerfResourceMgr.getInstance().getResString("SelecteNewResButton"));
        this.okButton = new JButton(PerfResourceMgr.getInstance().getResString("OKButton"));
        this.cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
        // All three buttons get minimum, maximum and preferred sizes of 120 by 21, while the
        // XYConstraints below give widths of 180 for the select button and 80 for OK and Cancel.
        final int height = 21;
        final int selectNewButtonWidth = 120;
        final int buttonWidth = 120;
        this.selectNewButton.setMaximumSize(new Dimension(selectNewButtonWidth, height));
        this.selectNewButton.setMinimumSize(new Dimension(selectNewButtonWidth, height));
        this.selectNewButton.setPreferredSize(new Dimension(buttonWidth, height));
        this.selectNewButton.setMnemonic('S');

        this.okButton.setMaximumSize(new Dimension(buttonWidth, height));
        this.okButton.setMinimumSize(new Dimension(buttonWidth, height));
        this.okButton.setPreferredSize(new Dimension(buttonWidth, height));
        // Pressing Enter in the dialog fires OK through the root pane's default button.
        this.rootPane.setDefaultButton(this.okButton);

        cancelButton.setMaximumSize(new Dimension(buttonWidth, height));
        cancelButton.setMinimumSize(new Dimension(buttonWidth, height));
        cancelButton.setPreferredSize(new Dimension(buttonWidth, height));

        final int selectNewButtonWidthVal = 180;
        final int buttonWidthVal = 80;
        final int heightVal = 20;
        // Absolute x positions on one row: the select button starts at 0, OK spans 388 to 468 and
        // Cancel spans 480 to 560.
        final int okButtonXVal = 388;
        final int cancelButtonXVal = 480;
        buttonPnl.setLayout(new XYLayout());
        buttonPnl.add(this.selectNewButton,
                new XYConstraints(0, 0, selectNewButtonWidthVal, heightVal));
        buttonPnl.add(this.okButton, new XYConstraints(okButtonXVal, 0, buttonWidthVal, heightVal));
        buttonPnl.add(cancelButton,
                new XYConstraints(cancelButtonXVal, 0, buttonWidthVal, heightVal));

        final KeyStroke escKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
        final Action escKeyAction = new AbstractAction() {

            /**
             * serial version id for the escape key action
             */
            private static final long serialVersionUID = -2552117091898317878L;

            @Override
            public void actionPerformed(ActionEvent evt) {

                cancelButtonActionPerformed();

            }
        };

        // Escape anywhere in the focused window takes the same path as Cancel and disposes the
        // dialog.
        this.rootPane.registerKeyboardAction(escKeyAction, escKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // These commands route all three buttons through one shared listener; they must match the
        // strings tested in getActionListener, which compares them ignoring case.
        selectNewButton.setActionCommand("newResource");
        okButton.setActionCommand("Ok");
        cancelButton.setActionCommand("cancel");
        ActionListener listener = getActionListener();
        selectNewButton.addActionListener(listener);
        okButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
        DebugTracer.trace(1, this.getClass().getName(),
                "initButtonPanel", "Exiting initButtonPanel()");
    }

    /**
     * Dispatches on the action command, not on the event source; a command that matches none of
     * the three only writes a trace.
     */
    private ActionListener getActionListener() {
        return new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                if("newResource".equalsIgnoreCase(e.getActionCommand())) {
                    newButtonActionPerformed();
                } else if ("Ok".equalsIgnoreCase(e.getActionCommand())) {
                    okButtonActionPerformed();
                } else if ("cancel".equalsIgnoreCase(e.getActionCommand())) {
                    cancelButtonActionPerformed();
                } else {
                    DebugTracer.trace("the action event is null.");
                }
            }
        };
    }

    /**
     * when you click the selectNewButton
     */
    public void newButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(),
                "newButtonActionPerformed", "Entering newButtonActionPerformed()");
        // The new dialog receives this dialog and the current resource, which is null when the
        // controller lookup found nothing; the reference is discarded, so all its work must start
        // from its construction.
        new SelectNewResDlg(this, resTypeId, resStyleId, usingLinkRes);
        DebugTracer.trace(1, this.getClass().getName(),
                "newButtonActionPerformed", "Exiting newButtonActionPerformed()");
    }

    /**
     * When clicked OK button. Opens the SLA selection dialog for the selected new resource
     * and closes this dialog when the update succeeds.
     */
    public void okButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(),
                "okButtonActionPerformed", "Entering okButtonActionPerformed()");

        // OK needs a chosen new resource; without one a warning is shown and the dialog stays
        // open.
        if (stRes == null) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("SltNewResWarning"));
            return;
        }
        try {
            // The SLA dialog gets the type id, the table panel, the new resource and the instance
            // id from the current-resource lookup.
            UpdateResSLASelectionDlg slaSelectionDlg =
                    new UpdateResSLASelectionDlg(resTypeId, svTablePnl, stRes, instanceId);
            slaSelectionDlg.init();
            // Only a reported success closes this dialog; otherwise it stays open so another
            // resource can be chosen or the update tried again.
            if (slaSelectionDlg.isUpdateSuccess()) {
                this.dispose();
            }
        } catch (PerfException  e) {
            // The message joins a localized prefix with the exception text, and the dialog stays
            // open.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("FailedToUpdateRes")
                            + e.getMessage());
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "okButtonActionPerformed", "Exiting okButtonActionPerformed()");
    }

    /**
     * When clicked Cancel button. Closes the dialog.
     */
    public void cancelButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(),
                "cancelButtonActionPerformed", "Entering cancelButtonActionPerformed()");
        // Only closes this dialog; no update is sent from this path, and any resource chosen so
        // far is dropped.
        this.dispose();
        DebugTracer.trace(1, this.getClass().getName(),
                "cancelButtonActionPerformed", "Exiting cancelButtonActionPerformed()");
    }

}
