/*
 * Builds one tab of SLA parameter editors and resets it to server defaults on request. First,
 * getCompListFromFactory asks SLAComponentFactory for a list of ISLAComponent objects built from a
 * data model. Then initPanel stacks those components vertically inside a scroll pane and adds a
 * set-default button unless an SLAErrorLabel is among them. The owning SLAParamPanel is shared
 * state: it supplies view mode, modify mode, resource and template data, and it is notified after
 * a reset. getCompListFromFactory must run before initPanel, because initPanel loops over the size
 * cached there.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * This panel contains SLAComponent Panel. Iterates through SLA Components and adds them to Individual Panel. To be used for TabbedPane in SLA Parameter Panel.
 * 
 */
public class SLATabPanel extends JPanel {

    /**
     * Serial Version ID.
     */
    private static final long serialVersionUID = -7932803450569497960L;

    /**
     * Each component row is placed at x 5 and is 550 wide and 50 high; rows start at y 5 and step
     * down by 40, so neighbouring rows overlap by 10 pixels of their nominal height.
     */
    private static final int X_VAL = 5;
    private static final int INT_5 = 5;
    private static final int WIDTH_VAL = 550;
    private static final int HEIGHT = 50;
    private static final int INT_40 = 40;

    /**
     * The set-default button prefers 100 by 21 and is placed at x 240, y 10 with the same size,
     * inside a button strip that prefers 500 by 40.
     */
    private static final int WIDTH = 100;


    private static final int HEIGHT1 = 21;

    private static final int X_VAL1 = 240;

    private static final int Y_VAL = 10;


    private static final int WIDTH_VAL1 = 100;


    private static final int HEIGHT2 = 21;

    private static final int WIDTH1 = 500;

    private static final int HEIGHT3 = 40;

    /**
     * The scroll pane prefers 600 by 180, so a tab with more rows than fit in that height scrolls
     * vertically.
     */
    private static final int WIDTH2 = 600;

    private static final int HEIGHT4 = 180;



    /**
     * COmponent List
     */
    private List<ISLAComponent> compList = new java.util.ArrayList<ISLAComponent>();
    /**
     * Cached by getCompListFromFactory and read by initPanel instead of compList.size(), so the
     * list and this count must always be replaced together.
     */
    private int compListSize;
    /**
     * Owner panel; setToNull clears it, and after that any method that dereferences it, such as
     * initPanel or setDefaultButtonAction, must not be called.
     */
    private SLAParamPanel m_oSLAParamPanel;
    private JPanel m_dataPanel;

    /**
     * In modify mode getCompListFromFactory overwrites this with the literal "Modify", and that
     * value, not the original resource ID, is what the factory receives from then on.
     */
    private String m_resID;
    private Integer m_iKey;
    private String m_TabName;
    private boolean m_isModify;
    /**
     * Created only when initPanel finds no SLAErrorLabel, so it can be null; setEnabled and
     * setM_setDefaultButton check for that.
     */
    private JButton m_setDefaultButton;

    /**
     * Constructs a SLATabPanel and initializes all the member variables
     * 
     * @param resID String containing resource ID
     * @param iKey Integer Key containing algorithm ID
     */
    public SLATabPanel(final String resID, final Integer iKey, final boolean isModify, final SLAParamPanel oSLAParamPanel) {
        super();
        m_resID = resID;
        m_isModify = isModify;
        m_iKey = iKey;
        m_oSLAParamPanel = oSLAParamPanel;
    }

    /*
     * if the table is closed the call this method
     */
    public void setToNull() {

        // Children are removed first, then the list, the owner and the data panel are dropped, so
        // the closed tab holds no references to them.
        removeAllComponents();
        removeAll();
        compList = null;
        m_oSLAParamPanel = null;
        if (null != m_dataPanel) {
            m_dataPanel.removeAll();
            m_dataPanel = null;
        }

    }
    /**
     * Gets the comp list from component factory. creates the component list.
     * 
     * @param oDatamodel ISLAMIBParaDataModel
     */
    public void getCompListFromFactory(final ISLAMIBParaDataModel oDatamodel) {
        // The old list is cleared before the factory's list replaces it, and its size is cached
        // for initPanel.
        if (null != compList) {
            compList.clear();
        }
        if (m_isModify) {
            m_resID = "Modify";
        }
        compList = SLAComponentFactory.getSLAComponents(oDatamodel, m_resID, m_iKey, m_oSLAParamPanel);
        compListSize = compList.size();
    }

    /**
     * Initializes the panels.
     */
    public void initPanel() {

        // Clears any earlier scroll pane, because initPanel runs again after each set-default
        // action and would otherwise add a second pane.
        removeAllComponents();

        // Resets the static focus flag of PropertyDocumentListener before the new components are
        // laid out.
        PropertyDocumentListener.setFocusHandled(false);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        m_dataPanel = new JPanel();
        m_dataPanel.setLayout(new XYLayout());

        boolean defaultbuttonReq = true;

        // iGap grows by 40 per component, so component i sits at y = 5 + 40*i; for example the
        // third component (i = 2) lands at y 85.
        int iGap = 0;
        for (int i = 0; i < compListSize; i++) {
            m_dataPanel.add(compList.get(i), new XYConstraints(X_VAL, INT_5 + iGap, WIDTH_VAL, HEIGHT));
            iGap += INT_40;
            // Outside view mode, each combo panel receives one onValueChange call as it is placed.
            if ((compList.get(i) instanceof SLAComboPanel) && !m_oSLAParamPanel.getIsViewMode()) {
                compList.get(i).onValueChange();
            }
            // A single SLAErrorLabel anywhere in the list is enough to leave out the set-default
            // button for the whole tab.
            if (compList.get(i) instanceof SLAErrorLabel) {
                defaultbuttonReq = false;
            }
        }

        JPanel paramPanel = new JPanel();
        paramPanel.setLayout(new BorderLayout());
        paramPanel.add(m_dataPanel, BorderLayout.CENTER);

        if (defaultbuttonReq) {
            m_setDefaultButton = new JButton(PerfResourceMgr.getInstance().getResString("SET_DEFAULT_BUTTON_LABEL"));
            m_setDefaultButton.setPreferredSize(new Dimension(WIDTH, HEIGHT1));
            m_setDefaultButton.setMnemonic(KeyEvent.VK_S);
            JPanel buttonPanel = new JPanel(new XYLayout());
            buttonPanel.add(m_setDefaultButton, new XYConstraints(X_VAL1, Y_VAL, WIDTH_VAL1, HEIGHT2));
            buttonPanel.setPreferredSize(new Dimension(WIDTH1, HEIGHT3));
            paramPanel.add(buttonPanel, BorderLayout.SOUTH);

            // A new listener is attached to each newly created button; a PerfException from the
            // reset is shown in an error dialog instead of being thrown from the event thread.
            m_setDefaultButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    try {
                        setDefaultButtonAction();
                    } catch (PerfException exp) {
                        CommonUtility.showErrorMsgDlg(exp.getMessage(), exp.getErrorCode());
                    }
                }
            });
        }

        scrollPane.setViewportView(paramPanel);
        scrollPane.setPreferredSize(new Dimension(WIDTH2, HEIGHT4));

        setLayout(new BorderLayout());

        add(scrollPane, BorderLayout.CENTER);

    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Passes the enabled state on to the button, the data panel and every component in
        // compList; compList must not be null here, which setToNull would make it.
        super.setEnabled(enabled);
        if (null != m_setDefaultButton) {
            m_setDefaultButton.setEnabled(enabled);
        }
        if (null != m_dataPanel) {
            m_dataPanel.setEnabled(enabled);
        }
        ISLAComponent oComponent = null;
        int iSize = compList.size();

        for (int i = 0; i < iSize; i++) {
            oComponent = compList.get(i);
            oComponent.setEnabled(enabled);
        }
    }

    /**
     * onAdd Default Action of this panel.
     * @throws PerfException exp
     */
    void setDefaultButtonAction() throws PerfException {
        SrcDestDevId srcDestDevId = m_oSLAParamPanel.getSrcDestDevId();
        StResource stResource = m_oSLAParamPanel.getM_StResource();
        // The resource style comes from the server for the type selected in the resource tree, not
        // from the owner panel.
        int resStyleID = PerfCommonUtil.getResStyleFromServer(PerfResourceTypeTreePanel.getInstance().getSelectedNodeResourceTypeId());
        boolean isComposite = isCompositeResType(resStyleID);
        // Performing Set Default Action in case of
        // Modification of SLA Instance.
        Map<Integer, ISLAMIBParaDataModel> m_oResModel;
        // Only a modification of a non-composite type reloads template values for the selected
        // templates; new instances and composite types both get the default SLA parameters.
        if (m_oSLAParamPanel.isModify() && !isComposite) {
            m_oResModel =
                ConfigurationMgmtControllerImpl.getInstance().getSLAParaTemplateInfo(m_oSLAParamPanel.getSelectedTemplateList(),
                    m_oSLAParamPanel.getResourceTypeID(), srcDestDevId, stResource);

        } else {
            m_oResModel = ConfigurationMgmtControllerImpl.getInstance().getDefaultSlaParam(stResource, m_oSLAParamPanel.getResourceTypeID(), srcDestDevId);
        }

        /*
         * intializing the slaModel with resource values
         */

        intializeSlaModel(m_oResModel, stResource);

        /*
         * for particular resource instances take the resources from the resource tree and set it to their corresponding parameters.
         */
        updateResSpecificParam(m_oResModel, stResource);

        // Order matters: every model is first seeded with resource values and IP addresses, then
        // the components are rebuilt from the model stored under m_iKey and laid out by initPanel.
        getCompListFromFactory(m_oResModel.get(m_iKey));

        initPanel();

        // The owner's data model is updated after the new components exist, and the fresh model
        // then replaces the owner's entry for m_iKey on every click.
        m_oSLAParamPanel.updateDataModel();

        // On Default Button Click it will get resetted every time.
        m_oSLAParamPanel.getM_testIdModelMap().put(m_iKey, m_oResModel.get(m_iKey));

        List<ISLAComponent> oSLACompList = getSLAComponents();
        MenuQueryResp queryResp = m_oSLAParamPanel.getMAQueryResp(m_iKey);

        // A query response that is present but has an empty value array makes the owner check the
        // new components against the response's column names.
        if (queryResp != null && queryResp.getValues().length == 0) {
            m_oSLAParamPanel.checkIfNoValues(oSLACompList, queryResp.getColumnNames());
        }
        for (ISLAComponent slaComp : oSLACompList) {
            slaComp.handleEditMode();
            // Each button panel whose localized resource-key name equals one of the response's
            // column names is switched on; panels with no matching column keep their state from
            // handleEditMode.
            if (slaComp instanceof SLAButtonPanel && queryResp != null) {
                String[] columns = queryResp.getColumnNames();
                for (String column : columns) {
                    String columnName = PerfResourceMgr.getInstance().getResString(slaComp.getDataModel().getResKeyName());
                    if (columnName.equals(column)) {
                        SLAButtonPanel slaButtonPanel = (SLAButtonPanel) slaComp;
                        slaButtonPanel.setButtonState(true);
                    }
                }

            }
        }
        // The owner is notified only after all components are rebuilt and adjusted, and updateUI
        // then refreshes this panel's look.
        m_oSLAParamPanel.onSetDefaultAction();
        updateUI();

    }

    /**
     * Removes only this panel's direct children; the removed components keep their own contents.
     */
    public void removeAllComponents() {
        Component[] oComponents = getComponents();
        if (oComponents != null) {
            for (Component component : oComponents) {
                remove(component);
            }
        }
    }

    /**
     * for particular resource instance take the resources from the resource tree and set it to their corresponding parameters like(IP address....)
     * 
     * @param m_oResModel
     * @param oResource
     */
    private void updateResSpecificParam(final Map<Integer, ISLAMIBParaDataModel> m_oResModel, final StResource oResource) {
        String destIp;
        String sourIp;
        Set<Integer> keySet;
        ISLAMIBParaDataModel slaDataModel;
        MonitorInstanceCommonUtil oMonitorInstanceCommonUtil = MonitorInstanceCommonUtil.getInstance();
        // DST_IP_V4 and SRC_IP_V4 are read once from the resource's column values; every model in
        // the map then gets the first under its DST_IP_V4 attribute and the second under its
        // SRC_IP attribute.
        HashMap<String, String> columnValueByStRes = oMonitorInstanceCommonUtil.getColumnValueByStRes(oResource);
        destIp = columnValueByStRes.get("DST_IP_V4");
        sourIp = columnValueByStRes.get("SRC_IP_V4");
        keySet = m_oResModel.keySet();
        Iterator<Integer> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            slaDataModel = m_oResModel.get(iterator.next());
            setParamValue(slaDataModel, "DST_IP_V4", destIp);

            // taking source ip from resource tree
            setParamValue(slaDataModel, "SRC_IP", sourIp);
        }
    }

    /**
     * sets values for desIP and sour IP parameters
     * 
     * @param islamibParaDataModel
     * @param attrKey
     * @param attrValue
     */
    private void setParamValue(final ISLAMIBParaDataModel islamibParaDataModel, final String attrKey, final String attrValue) {
        SLAMibParamAttr destIpParam;
        // A null value, or a model without the attribute, leaves that model unchanged; otherwise
        // the default and the current value are both set to the same value.
        if (null != attrValue) {

            destIpParam = islamibParaDataModel.getAttribute(attrKey);
            if (null != destIpParam) {
                destIpParam.setDefaultValue(attrValue);
                destIpParam.setValue(attrValue);
            }
        }
    }

    /**
     * Gets the sLAComponents.
     * 
     * @return List
     */
    public List<ISLAComponent> getSLAComponents() {
        return compList;
    }

    /**
     * Method Description: This Method is responsible to retrieve the scrollPane.
     * 
     * @return JScrollPane.
     */
    private JScrollPane getScrollPane() {
        // Keeps the last JScrollPane child found, and returns null when initPanel has not run or
        // its pane was removed.
        JScrollPane scrollPane = null;
        Component[] oComponents = getComponents();
        for (Component oChildComponent : oComponents) {
            if (oChildComponent instanceof JScrollPane) {
                scrollPane = (JScrollPane) oChildComponent;
            }
        }
        return scrollPane;
    }

    /**
     * Checks whether the provided resource type is composite or not.
     * 
     * @param resStyleID
     *            int containing resource type style ID
     * @returns boolean
     *               boolean reference containing boolean value
     */
    public boolean isCompositeResType(final int resStyleID) {
        boolean isComposite = false;
        // Exactly three style IDs count as composite; any other value, including zero or a
        // negative one, returns false.
        if (resStyleID == 5 || resStyleID == 4 || resStyleID == 7) {
            isComposite = true;
        }
        return isComposite;
    }

    /**
     * Method Description: This Method is responsible to retrieve the SLA Panel.
     * 
     * @param l_scrollPane
     *            JScrollPane.
     * @return JPanel.
     * 
     */
    private JPanel getSLAPanel(final JScrollPane l_scrollPane) {
        // A null pane is traced and yields null rather than throwing.
        if (l_scrollPane == null) {
            DebugTracer.trace("the l_scrollPane is null.");
            return null;
        }
        JPanel l_dataPanel = null;
        Component[] oSlaPanelComponent = l_scrollPane.getViewport().getComponents();

        Component[] oSlaComponents = null;
        JPanel l_slaPanel = null;
        Component[] compo = null;
        // The break leaves only the inner loop, so the outer loop goes on over later viewport
        // children and the last panel assigned is what is returned; with the single parameter
        // panel built by initPanel, that is the first child whose first component is an
        // ISLAComponent.
        for (Component oDataPanel : oSlaPanelComponent) {
            if (oDataPanel instanceof JPanel) {
                l_dataPanel = (JPanel) oDataPanel;
                oSlaComponents = l_dataPanel.getComponents();
                for (Component oSlaPanel2 : oSlaComponents) {
                    l_slaPanel = (JPanel) oSlaPanel2;
                    compo = l_slaPanel.getComponents();
                    if (compo.length > 0) {
                        if (compo[0] instanceof ISLAComponent) {

                            break;
                        }
                    }
                }
            }
        }
        return l_slaPanel;
    }

    /**
     * Method Description: This Method is responsible to retrieve the ISLAComponent from the SLA Panel.
     * 
     * @param iAttrId
     *            int.
     * @return ISLAComponent.
     * 
     */
    public ISLAComponent getSLAComponent(final int iAttrId) {
        // Searches the components actually shown in the scroll pane rather than compList,
        // returning the first whose data model's attribute ID equals iAttrId, or null when none
        // does or nothing is laid out.
        ISLAComponent oSLAComponent = null;
        JScrollPane scrollPane = getScrollPane();
        JPanel l_slaPanel = getSLAPanel(scrollPane);
        if (null != l_slaPanel) {
            Component[] oAttrComponent = l_slaPanel.getComponents();
            for (Component oChildComponent : oAttrComponent) {
                if (oChildComponent instanceof ISLAComponent) {
                    if (iAttrId == ((ISLAComponent) oChildComponent).getDataModel().getAttrID()) {
                        oSLAComponent = (ISLAComponent) oChildComponent;
                        return oSLAComponent;
                    }
                }
            }
        }
        return oSLAComponent;
    }

    /**
     * @return the tabName
     */
    public String getTabName() {
        return m_TabName;
    }

    /**
     * @param tabName
     *            the tabName to set
     */
    public void setTabName(final String tabName) {
        this.m_TabName = tabName;
    }

    /**
     * @param isEnabled
     *            to set enable.
     */
    public void setM_setDefaultButton(final boolean isEnabled) {
        // Enables or disables the button only when it exists; with no button this does nothing.
        if (m_setDefaultButton != null) {
            m_setDefaultButton.setEnabled(isEnabled);
        }
    }

    /**
     * Instead of passing the StResource to all the slaModels, intializing slaModel with resource.
     * 
     * @param resModel
     * @param resInfo
     */
    private void intializeSlaModel(final Map<Integer, ISLAMIBParaDataModel> resModel, final StResource resInfo) {
        // Each model in the map is seeded from the resource, in the map's iteration order, before
        // updateResSpecificParam writes the IP values over them.
        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = resModel.entrySet();
        Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> itr = entrySet.iterator();
        ISLAMIBParaDataModel slaModel = null;
        while (itr.hasNext()) {
            Map.Entry<Integer, ISLAMIBParaDataModel> entry = itr.next();
            slaModel = entry.getValue();
            intialize(slaModel, resInfo);
        }
    }

    /**
     * @param slaModel
     * @param resInfo
     */
    private void intialize(final ISLAMIBParaDataModel slaModel, final StResource resInfo) {
        List<SLAMibParamAttr> attrList = slaModel.getAllSLAParaAttribute();
        // An empty attribute list leaves the model unchanged.
        if (attrList.size() > 0) {
            Iterator<SLAMibParamAttr> itr = attrList.iterator();
            SLAMibParamAttr mibParamAttr = null;
            while (itr.hasNext()) {
                mibParamAttr = itr.next();
                mibParamAttr.intializeValue(resInfo);
            }
        }

    }

    /**
     * @return the m_oSLAParamPanel
     */
    public SLAParamPanel getM_oSLAParamPanel() {
        return m_oSLAParamPanel;
    }

    /**
     * @param m_oSLAParamPanel
     *            the m_oSLAParamPanel to set
     */
    public void setM_oSLAParamPanel(final SLAParamPanel m_oSLAParamPanel) {
        // Replaces the owner used by every later reset and layout; passing null has the same
        // effect on those calls as setToNull.
        this.m_oSLAParamPanel = m_oSLAParamPanel;
    }

    /**
     * @return the m_setDefaultButton
     */
    public JButton getM_setDefaultButton() {
        return m_setDefaultButton;
    }
}
