/*
 * A Swing SLA component that shows one fixed label with the SLA_ERROR resource text and takes no
 * part in validation or events. The constructor stores the panel, key and mode flags, then calls
 * initComponent, handleEditMode and refreshComponent in that order. Of these, only initComponent
 * does any work. Both validation methods always return code 0, and the event, update, view-mode
 * and focus hooks are empty.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import javax.swing.JLabel;

/**
 * SLAErrorLabel panel used for displaying the error message
 */
public class SLAErrorLabel extends ISLAComponent {
    private static final long serialVersionUID = 642776355780190503L;

    private final SLAParamPanel m_oSLAParamPanel;
    /**
     * Resolved once per instance when field initializers run, after super and before the
     * constructor body calls initComponent, which reads it.
     */
    private String slaErr = PerfResourceMgr.getInstance().getResString("SLA_ERROR");
    private JLabel m_oAttrNameLabel;
    private Integer m_key;
    private boolean m_isModify = false;
    private boolean m_bIsViewMode = false;

    /**
     * SLAErrorLabel panel constructor
     */
    public SLAErrorLabel(SLAMibParamAttr mibParaAttribute, String strResId, Integer iKey, SLAParamPanel oSLAParamPanel,
                         boolean isModify, boolean bIsViewMode) {
        super(mibParaAttribute, strResId);

        m_oSLAParamPanel = oSLAParamPanel;
        m_key = iKey;
        m_isModify = isModify;
        m_bIsViewMode = bIsViewMode;
        /*Initialize panel components*/
        initComponent();

        /*Handle edit mode*/
        handleEditMode();

        /*Refresh component*/
        refreshComponent();
    }

    /**
     * initComponent
     */
    public final void initComponent() {
        /*Panel label*/
        m_oAttrNameLabel = new JLabel(slaErr);

        setLayout(new XYLayout());

        // The label sits at x 30, y 10 and is 300 by 20, positioned absolutely by the XYLayout set
        // just before.
        add(m_oAttrNameLabel, new XYConstraints(30, 10, 300, 20));

        setComponentCodes();
    }

    public void setEnable(boolean isEnable) {
        m_oAttrNameLabel.setEnabled(false);
    }

    private void setComponentCodes() {
    }

    /**
     * Self validation always reports no error
     */
    @Override
    public ErrorResponseStructure doSelfValidate() {

        /*Create ErrorResponseStructure object*/
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

        /*Fill ErrorResponseStructure object with no error*/
        oErrorStructure.setErrorCode(0);

        /*Return validation error structure*/
        return oErrorStructure;
    }

    /**
     * Returns the m_oSLAMibParamAttr field inherited from ISLAComponent.
     */
    @Override
    public SLAMibParamAttr getDataModel() {
        return m_oSLAMibParamAttr;
    }

    @Override
    public final void refreshComponent() {
    }

    @Override
    public final void handleEditMode() {
    }

    @Override
    public void notifyEvent(SLAEventObject eventObject) {
    }

    @Override
    protected void handleEvent(MibAttrListener sourceMibAttrListener, ISLAComponent oSLAResponserComponent) {

    }

    @Override
    public void updateDataModel() {

    }

    /**
     * Like doSelfValidate, this never reports a failure to its caller.
     */
    @Override
    public ErrorResponseStructure validateRules() {
        /*Create ErrorResponseStructure object*/
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

        /*Fill ErrorResponseStructure object with no error*/
        oErrorStructure.setErrorCode(0);

        /*Return validation error structure*/
        return oErrorStructure;
    }

    @Override
    public void handleViewMode() {

    }

    @Override
    public void setFocus() {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }
}
