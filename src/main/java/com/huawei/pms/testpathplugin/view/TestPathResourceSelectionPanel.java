/*
 * Builds the resource picker for test paths: initInventoryPlugin creates a device sub-panel and
 * radio buttons, then shows a device view, an interface view, or both with a toggle, as
 * TestPathResPanel.isDeviceOrInterface reports for the resource type. The radio handlers swap the
 * device and interface panels in the CENTER slot of one BorderLayout container and record the
 * active side in isDeviceSelected. getPreResourceGenPanel then reads the active sub-panel's
 * selection and columns into a GenerateSelectTestPathPanel, whose selection
 * getSelectedResourceList returns. initInventoryPlugin must run first, since it creates the
 * buttons and panels the other methods use.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.common.view.TestPathResPanel;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.StDevTypeAndVer;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.common.StResourceAndNE;
import com.huawei.pms.testpathplugin.util.TestPathPluginUtil;
import com.huawei.pmsutility.common.util.LogUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Description:This is a class for Resource plugin object.
 */

public class TestPathResourceSelectionPanel implements IClientPlugin {

    /**
     * variable declaration.
     */
    private JRadioButton deviceSelectRadioBtn;
    private ButtonGroup devitfButtonGroup;
    private JRadioButton interfaceSelectRadioBtn;
    private JPanel l_ResourcePanel;
    private JPanel devicePanel;
    private JPanel typeSelectPanel;
    private JPanel interfacePanel;
    private GenerateSelectTestPathPanel genSelTestPathPanel;
    private DeviceResourceSelectionPanel m_devicePlugin;
    private InterfaceResourceSelectionPanel m_interfacePlugin;
    /**
     * Starts true, so the device side counts as active until an interface panel is actually shown.
     */
    private boolean isDeviceSelected = true;
    private int userId;
    private int pmsResType;
    private List<StResType> m_oResMainSubType;
    /**
     * These inputs are kept so the interface sub-panel can be built later, on first use, with the
     * same arguments.
     */
    private boolean isMultiSelect;
    private List<StResource> m_oSelectedResList;
    private List<StDevTypeAndVer> m_oStNETypeAndVer;
    /**
     * Set when the type supports neither view, or when the interface-only view gets no panel;
     * initInventoryPlugin then returns null.
     */
    private boolean resourcePanelEmpty;
    /**
     * Set the maximum number of resources can be selected after selecting the
     * maximum number
     */
    private int maxResCount = 0;
    /**
     * Resource Details
     */
    private StResourceAndNE oHubResList;
    /**
     * Added to show different UI for different TWAMP configuration types.
     */
    private int iUIPanelTypeForTwamp = 0;

    /**
     * Return the Resource Panel.
     * 
     * @return JPanel
     */
    public JPanel getPreResourceGenPanel() {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "getPreResourceGenPanel", "Entry ");
        /**
         * For resource type 7500 (TWAMP) the hub resources are taken from the
         * current plugin object.
         */
        IClientPlugin plugin = PMSUtil.getPluginObj();
        // Hub resources are read only when the framework's current plugin is this class and the
        // type is 7500; otherwise oHubResList keeps any earlier value, including one given through
        // setHubResList.
        if (plugin instanceof TestPathResourceSelectionPanel) {
            if (7500 == pmsResType) {
                oHubResList = ((TestPathResourceSelectionPanel) plugin).getSelectedResources();
            }
        }
        /**
         * Getting Resource List
         */
        List<String> colInfo;
        StResourceAndNE res;
        List<String> columnKeyList;
        // The radio button state, not isDeviceSelected, chooses which sub-panel supplies columns
        // and selection.
        if (interfaceSelectRadioBtn.isSelected()) {
            colInfo = m_interfacePlugin.getColumnInfo();
            res = m_interfacePlugin.getSelectedResourceList();
            columnKeyList = m_interfacePlugin.getColumnKeyList();
        } else {
            // With no device plugin, whatever genSelTestPathPanel already holds is returned, which
            // may be null or a panel from an earlier call.
            if(m_devicePlugin==null)
            {
                DebugTracer.trace("m_devicePlugin is null");
              return genSelTestPathPanel;   
            }
                colInfo = m_devicePlugin.getColumnInfo();
                res = m_devicePlugin.getSelectedResourceList();
                columnKeyList = m_devicePlugin.getColumnKeyList();
        }
        // An empty or missing selection yields null; genSelTestPathPanel is left as it was, so
        // getSelectedResourceList can still return an older selection.
        if (res != null && res.getResList() != null && res.getResList().size() != 0) {
            /**
             * Generating path
             */
            if (null == oHubResList) {
                // Without hub resources the generated panel is built from the selection alone;
                // maxResCount is read here, so initMaxResSelection must come first to take effect.
                genSelTestPathPanel = new GenerateSelectTestPathPanel(colInfo, res, columnKeyList, isDeviceSelected,
                        pmsResType, maxResCount);
            } else {
                genSelTestPathPanel = new GenerateSelectTestPathPanel(colInfo, res, oHubResList, columnKeyList,
                        isDeviceSelected, pmsResType, maxResCount);
            }

            LogUtility.logInterfaces("TestPathResourceSelectionPanel", "getPreResourceGenPanel", "Exit");
            return genSelTestPathPanel;
        }
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "getPreResourceGenPanel", "Returning null ");
        return null;
    }

    /**
     * true if plugin is for selecting devices.
     * 
     * @return boolean
     */
    public boolean getDeviceSelStatus() {
        return isDeviceSelected;
    }

    public JPanel initInventoryPlugin(int userId, int pmsResType, ArrayList<StResType> aResMainSubType,
            boolean aIsMultiSelect, ArrayList<StResource> aSelectedResList, ArrayList<StDevTypeAndVer> aStNETypeAndVer) {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "initInventoryPlugin", "Entry ");
        this.userId = userId;
        this.pmsResType = pmsResType;
        m_oResMainSubType = aResMainSubType;
        isMultiSelect = aIsMultiSelect;
        m_oSelectedResList = aSelectedResList;
        m_oStNETypeAndVer = aStNETypeAndVer;
        // The device sub-panel is built eagerly, because initComponents may call
        // deviceSelectRadioBtnActionPerformed, which needs devicePanel; the interface sub-panel is
        // built lazily.
        m_devicePlugin = new DeviceResourceSelectionPanel();

        devicePanel = m_devicePlugin.initServicePlugin(userId, pmsResType, aResMainSubType, aIsMultiSelect,
                aSelectedResList);

        // setComponentCodes must follow initComponents, since it dereferences the buttons and
        // panels created there.
        initComponents();
        setComponentCodes();
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "initInventoryPlugin", "Exit");

        /**
         * No panel is returned when there is no resource to select.
         */
        if (resourcePanelEmpty) {
            // The caller gets null instead of a container with nothing to choose.
            l_ResourcePanel = null;
        }

        return l_ResourcePanel;
    }

    /**
     * Gives each component a fixed name so it can be found by name; devicePanel is null-checked
     * because the device sub-panel may return none.
     */
    private void setComponentCodes() {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "setComponentCodes", "Entry ");
        deviceSelectRadioBtn.setName("PMS_TESTRESOURCESELECTIONPANEL_m_deviceSelectRadioBtn");
        interfaceSelectRadioBtn.setName("PMS_TESTRESOURCESELECTIONPANEL_m_interfaceSelectRadioBtn");
        l_ResourcePanel.setName("PMS_TESTRESOURCESELECTIONPANEL_l_ResourcePanel");
        if (null != devicePanel) {
            devicePanel.setName("PMS_TESTRESOURCESELECTIONPANEL_devicePanel");
        }
        typeSelectPanel.setName("PMS_TESTRESOURCESELECTIONPANEL_typeSelectPanel");
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "setComponentCodes", "Exit ");
    }

    /**
     * This method is called from initInventoryPlugin to initialize the form.
     */
    private void initComponents() {
        // The shared path resource map is cleared first, so each new initialisation starts without
        // earlier path data.
        TestPathPluginUtil.clearPathResourceMap();
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "initComponents", "Entry ");
        l_ResourcePanel = new JPanel();
        l_ResourcePanel.setLayout(new BorderLayout());
        devitfButtonGroup = new ButtonGroup();
        deviceSelectRadioBtn = new JRadioButton();
        deviceSelectRadioBtn.setText(str("DEVICE"));
        deviceSelectRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deviceSelectRadioBtnActionPerformed();
            }
        });
        interfaceSelectRadioBtn = new JRadioButton();
        interfaceSelectRadioBtn.setText(str("INTERFACE"));

        interfaceSelectRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                interfaceSelectRadioBtnActionPerformed(false);
            }
        });
        typeSelectPanel = new JPanel();
        typeSelectPanel.setLayout(new BorderLayout());
        // Case 1 is interface only, case 2 device only, case 3 both; only case 3 adds
        // typeSelectPanel to the container, so in cases 1 and 2 the lone button is never shown but
        // still drives the selection checks.
        switch (TestPathResPanel.isDeviceOrInterface(pmsResType)) {
        case 1:
            interfaceSelectRadioBtn.setSelected(true);
            devitfButtonGroup.add(interfaceSelectRadioBtn);
            typeSelectPanel.add(interfaceSelectRadioBtn, BorderLayout.CENTER);
            if (7500 == pmsResType) {
                // This must be set before the call below, because the interface sub-panel receives
                // the value in its constructor.
                iUIPanelTypeForTwamp = 2;
            }
            interfaceSelectRadioBtnActionPerformed(true);
            break;
        case 2:
            deviceSelectRadioBtn.setSelected(true);
            devitfButtonGroup.add(deviceSelectRadioBtn);
            typeSelectPanel.add(deviceSelectRadioBtn, BorderLayout.LINE_START);
            deviceSelectRadioBtnActionPerformed();
            break;
        case 3:
            deviceSelectRadioBtn.setSelected(true);
            devitfButtonGroup.add(deviceSelectRadioBtn);
            typeSelectPanel.add(deviceSelectRadioBtn, BorderLayout.LINE_START);
            devitfButtonGroup.add(interfaceSelectRadioBtn);
            typeSelectPanel.add(interfaceSelectRadioBtn, BorderLayout.CENTER);
            l_ResourcePanel.add(typeSelectPanel, BorderLayout.NORTH);
            if (7500 == pmsResType) {
                // With both views, the interface sub-panel is built later on a user click, so it
                // then receives 1 here rather than 2.
                iUIPanelTypeForTwamp = 1;
            }
            deviceSelectRadioBtnActionPerformed();
            break;
        default:
            resourcePanelEmpty = true;
            break;
        }
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "initComponents", "Exit ");
    }

    /**
     * event generated in the radio button for interface.
     */
    private void interfaceSelectRadioBtnActionPerformed(boolean isInit) {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "interfaceSelectRadioBtnActionPerformed", "Entry ");
        // The sub-panel is created once and reused; it is created again if either the plugin or
        // its panel is missing.
        if ((null == interfacePanel) || (null == m_interfacePlugin)) {
            m_interfacePlugin = new InterfaceResourceSelectionPanel(iUIPanelTypeForTwamp);
            interfacePanel = m_interfacePlugin.initInventoryPlugin(userId, pmsResType, m_oResMainSubType,
                    isMultiSelect, m_oSelectedResList, m_oStNETypeAndVer);
            if (null == interfacePanel) {
                if (isInit) {
                    resourcePanelEmpty = true;
                    return;
                } else {
                    // Selecting the device button in the same ButtonGroup also clears the
                    // interface button, so the user sees the click undone.
                    deviceSelectRadioBtn.setSelected(true);
                    interfaceSelectRadioBtn.setSelected(false);
                    return;
                }
            } else {
                interfacePanel.setName("PMS_TESTRESOURCESELECTIONPANEL_interfacePanel");
            }
        }
        // Removing the device panel first keeps a single view in the CENTER slot.
        if (null != devicePanel) {
            devicePanel.setVisible(false);
            l_ResourcePanel.remove(devicePanel);
        }

        // The panel is added and isDeviceSelected cleared only when the panel is not already
        // inside the container, so repeated clicks change nothing.
        if (!(l_ResourcePanel.isAncestorOf(interfacePanel))) {
            l_ResourcePanel.add(interfacePanel, BorderLayout.CENTER);
            interfacePanel.setVisible(true);
            isDeviceSelected = false;
        }
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "interfaceSelectRadioBtnActionPerformed", "Exit ");
    }

    /**
     * event generated in the radio button for device.
     */
    private void deviceSelectRadioBtnActionPerformed() {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "deviceSelectRadioBtnActionPerformed", "Entry ");
        // Mirrors the interface handler: the other view is hidden and removed before this one is
        // added.
        if (null != interfacePanel) {
            interfacePanel.setVisible(false);
            l_ResourcePanel.remove(interfacePanel);
        }
        // With no device panel, nothing is added and isDeviceSelected keeps its old value.
        if (null != devicePanel && !(l_ResourcePanel.isAncestorOf(devicePanel))) {
            l_ResourcePanel.add(devicePanel, BorderLayout.CENTER);
            devicePanel.setVisible(true);
            isDeviceSelected = true;
        }
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "deviceSelectRadioBtnActionPerformed", "Exit ");
    }

    /**
     * changes resource display type to local multiview or global vew.
     */
    public void changeResDisplayType(boolean aIsGlobal) {
        // do nothing
    }

    /**
     * Not used by this plugin; always returns null.
     * 
     * @param userId
     *            int
     * @param pmsResType
     *            int
     * @param aResMainSubType
     *            ArrayList<StResType>
     * @param aSelectedResList
     *            ArrayList<StResource>
     * @param aIsMultiSelect
     *            boolean
     * @return JPanel
     */
    public JPanel initServicePlugin(int userId, int pmsResType, ArrayList<StResType> aResMainSubType,
            boolean aIsMultiSelect, ArrayList<StResource> aSelectedResList) {
        // The panel is produced only by initInventoryPlugin.
        return null;
    }

    /**
     * Sets the maximum allowed selected Resource size
     * 
     * @param maxResSelection int
     */
    public void initMaxResSelection(int maxResSelection) {
        // Stored only; it is passed to GenerateSelectTestPathPanel the next time
        // getPreResourceGenPanel builds one.
        this.maxResCount = maxResSelection;

    }

    /**
     * Returns the selected resource.
     * 
     * @return StResourceAndNE
     */
    public StResourceAndNE getSelectedResourceList() {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "getSelectedResourceList", "Entry ");
        // Null until getPreResourceGenPanel has built a panel, and again after release.
        if (null == genSelTestPathPanel) {
            LogUtility.logInterfaces("GeneratePaths", "getSelectedResourceList",
                    "Returning null as res panel itself is null ");
            return null;
        }
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "getSelectedResourceList", "Exit");
        return genSelTestPathPanel.getSelectedResourceInfo();
    }

    /**
     * Releases the sub plugins and clears the held resource lists.
     */

    public void release() {
        // The shared map is cleared so path data does not outlive this plugin.
        TestPathPluginUtil.clearPathResourceMap();
        if (null != m_interfacePlugin) {
            m_interfacePlugin.release();
        }
        if (null != m_devicePlugin) {
            m_devicePlugin.release();
        }
        if (null != genSelTestPathPanel) {
            genSelTestPathPanel.release();
        }

        // After the sub-panels release their own state, the generated panel is cleared and the
        // references dropped, so later calls behave as before initialisation.
        if (null != genSelTestPathPanel) {
            genSelTestPathPanel.setToNull();
            genSelTestPathPanel = null;
        }

        if (null != m_devicePlugin) {
            m_devicePlugin.release();
            m_devicePlugin = null;
        }

        if (null != m_interfacePlugin) {
            m_interfacePlugin.removeAll();
            m_interfacePlugin = null;
        }
        // Drops the stored inputs, which were kept only for building the interface sub-panel.
        m_oSelectedResList = null;
        m_oStNETypeAndVer = null;
        m_oResMainSubType = null;

    }

    /**
     * Sets the focus on the interface or device plugin, whichever is currently
     * selected.
     */
    public void setFocus() {
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "setFocus", "Entry ");
        // The target is chosen by isDeviceSelected, which records the view actually shown, not by
        // the radio state.
        if (!isDeviceSelected) {
            m_interfacePlugin.setFocus();
        } else {
            if (null != m_devicePlugin) {
                m_devicePlugin.setFocus();
            }
        }
        LogUtility.logInterfaces("TestPathResourceSelectionPanel", "setFocus", "Exit ");
    }

    public boolean isResPreSelectionSupported() {
        return true;
    }

    /**
     * Looks up localized text for a resource key, as used for the radio button labels.
     */
    public String str(String key) {
        return PluginResourceMgr.getInstance().getResString(key);
    }

    /**
     * Method to get the hub resources.
     * 
     * @return StResourceAndNE
     */
    public StResourceAndNE getHubResList() {
        return oHubResList;
    }

    /**
     * Method to set the hub resources.
     * 
     * @param oHubResList StResourceAndNE
     */
    public void setHubResList(StResourceAndNE oHubResList) {
        this.oHubResList = oHubResList;
    }
    /**
     * Reads the live selection from the active sub-panel, unlike getSelectedResourceList, which
     * reads the generated panel; getPreResourceGenPanel uses it to fetch hub resources for type
     * 7500.
     */
    public StResourceAndNE getSelectedResources() {
        StResourceAndNE resList;
        if (interfaceSelectRadioBtn.isSelected()) {
            resList=m_interfacePlugin.getSelectedResourceList();
        } else {
            if(null==m_devicePlugin)
            {
                DebugTracer.trace("m_devicePlugin is null");
              // With no device plugin an empty StResourceAndNE is returned instead of null.
              return new StResourceAndNE();   
            }
           resList= m_devicePlugin.getSelectedResourceList();
        }
        return resList;
    }

}
