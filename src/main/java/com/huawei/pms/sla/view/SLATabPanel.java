package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.ISLAParentPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

public class SLATabPanel extends JPanel {

    private static final long serialVersionUID = -4556638224211704938L;
    
    /**
     * whether it is in modify mode
     */
    private boolean isModify;
    
    /**
     * All components in the panel.
     */
    private  List<ISLAComponent> m_oCompList;
    
    /**
     * SLA template main Panel reference.
     */
    private ISLAParentPanel m_oSLAMainPanel;
    
    /**
     * Panel which will be added in this panel, contains all the SLA para components
     */
    private JPanel m_dataPanel;
    
    /**
     * Resource ID, passed to the component factory
     */
    private String m_resID;
    
    /**
     * Key identifying the set of SLA parameters shown in this tab
     */
    private Integer m_iKey;
    
    /**
     * This member variable is to set tab name and which will be show as title in main template panel 
     */
    private String m_TabName;
    
    /**
     * This member is a flag indicating this is modify mode
     */
    private boolean m_isModify;
    
    /**
     * Button for setting the display value for SLA parameters to their default values.
     */   
    private JButton m_setDefaultButton;
    
    /**
     * Data model for the value.
     */
    private ISLAMIBParaDataModel m_oDataModel;
    
    /**
     * Sets the modify mode flag.
     * @param m_isModify new value
     */
    public void setM_isModify(boolean m_isModify) {
        this.m_isModify = m_isModify;
    }
    
    /**
     * Constructor.
     */
    public SLATabPanel(String resID, Integer iKey, ISLAMIBParaDataModel oDatamodel,
            ISLAParentPanel oSLATemplateMainPanel, boolean isModify) {
    	this.isModify = isModify;
        m_resID = resID;
        m_oDataModel = oDatamodel;
        m_iKey = iKey;
        m_oSLAMainPanel = oSLATemplateMainPanel;
        initPanel(m_oDataModel);
    }
    
    /**
     * Sets the enable status.
     * Passes enable flag for every component in the panel.
     * 
     * @param p_enable the p_enable
     * 
     */
    @Override
    public void setEnabled(boolean p_enable) {
        
        super.setEnabled(p_enable);

        if (null != m_setDefaultButton) {
            m_setDefaultButton.setEnabled(p_enable);
        }
        if (null != m_dataPanel) {
            m_dataPanel.setEnabled(p_enable);
        }

        // m_oCompList is always set by initPanel during construction, so no null check is made
        // here.
        int iSize = m_oCompList.size();

        for (int i = 0; i < iSize; i++) {
            m_oCompList.get(i).setEnabled(p_enable);
        }
    }
    
    /**
     * Set view or edit mode for the list of compnents
     * 
     */
    public void setViewEditMode() {

        int iSize = m_oCompList.size();

        for (int i = 0; i < iSize; i++) {
            ISLAComponent slaComponent = m_oCompList.get(i);
            slaComponent.handleViewMode();
        }
        // View mode always leaves the default button disabled, even if the tab was enabled before.
        m_setDefaultButton.setEnabled(false);
    }
    
    /**
     * Returns Component list by calling the factory for the specified oDataModel
     * type
     * 
     * @param oDataModel the oDataModel
     */
    private void getCompListFromFactory(ISLAMIBParaDataModel oDataModel) {
        
        if (null != m_oCompList) {
            // The previous list is emptied before the factory result replaces it, so anyone still
            // holding the old list sees it empty.
            m_oCompList.clear();
        }

        // The constructor builds the panel before this setter can run, so this branch only affects
        // rebuilds from the default button; the factory itself still receives the constructor's
        // isModify flag.
        if (m_isModify == true) {
            m_resID = "Modify";
        }
        
        m_oCompList = SLAComponentFactory.getSLAComponentsForTemplate(oDataModel, m_resID, m_iKey, isModify);                                      
    }
    
    /**
     * Builds the panel content for the given data model.
     * @param oDataModel
     */
    private void initPanel(ISLAMIBParaDataModel oDataModel) {

        //remove all components from panel
        removeAllComponents();
        getCompListFromFactory(oDataModel);

        /**
         * Reset focus handling flag.
         */
        PropertyDocumentListener.setFocusHandled(false);
        
        JScrollPane m_scrollPane = new JScrollPane();
        m_dataPanel = new JPanel();
        m_dataPanel.setName("SlaTabPanel_DataPanel");    
        int iSize = m_oCompList.size();

        // One column with one row per component. An empty list gives GridLayout(0, 1), which Swing
        // accepts as "any number of rows".
        m_dataPanel.setLayout(new GridLayout(iSize, 1));

        for (int i = 0; i < iSize; i++) {
            m_dataPanel.add(m_oCompList.get(i));
        }

        JPanel m_paramPanel = new JPanel();
        m_paramPanel.setName("SlaTabPane_ParamPanel");

        m_paramPanel.setLayout(new BorderLayout());
        // The data panel must be added to this panel before the button panel so that getSLAPanel
        // finds it first.
        m_paramPanel.add(m_dataPanel, BorderLayout.CENTER);

        m_setDefaultButton = new JButton(PerfResourceMgr.getInstance().getResString(
                "SET_DEFAULT_BUTTON_LABEL"));
                
        m_setDefaultButton.setName("SlaTabPanel_Default_Button");

        m_setDefaultButton.setPreferredSize(new Dimension(100, 21));
        m_setDefaultButton.setMnemonic('S');
        
        /**
         * Panel for buttons
         */
        JPanel m_buttonPanel = new JPanel(new XYLayout());
        m_buttonPanel.setName("SlaTabPanel_ButtonPanel");
        // The bounds match the button's preferred size of 100 x 21, placed at x = 240 inside the
        // 500 x 40 button panel.
        m_buttonPanel.add(m_setDefaultButton, new XYConstraints(240, 10, 100, 21));
        m_buttonPanel.setPreferredSize(new Dimension(500, 40));
        m_paramPanel.add(m_buttonPanel, BorderLayout.SOUTH);
        
        /**
         *  m_setDefaultButton Action Bar
         */
        m_setDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setDefaultButtonAction();
            }
        });

        m_scrollPane.setViewportView(m_paramPanel);

        m_scrollPane.setPreferredSize(new Dimension(600, 180));
        m_scrollPane.setBorder(new EtchedBorder());

        this.setLayout(new BorderLayout());
        this.add(m_scrollPane, BorderLayout.CENTER);

        m_scrollPane.setName("SlaTabPanel_ScrollPane");

    }
    
    /**
     * This function is called from actionPerformed event of setDefaultButton 
     * to reset the tab to default
     * 
     */
    private void setDefaultButtonAction() {

        TemplateResModel oDataTemplateResModel = null;
        try {
            // A fresh template model is fetched each time, so the defaults come from the resource
            // type rather than from the values being edited.
            oDataTemplateResModel = PerfCommonController
                    .getInstance()
                    .getIndicatorListforResourceType(
                            m_oSLAMainPanel.getResTypeIdntfr(),
                            m_oSLAMainPanel.getResTypeIdntfr());
        } catch (PerfException e) {
            // On failure the dialog is shown and the current tab content is left untouched.
            CommonUtility.showErrorMsgDlg(e.getMessage(),e.getErrorCode());
            return;
        }
        
        Map<Integer, ISLAMIBParaDataModel> l_ISLAMIBParaDataModelMap =
            oDataTemplateResModel.getSlaPathMap();
        // The panel is rebuilt before synchronizeUpdateEnableStatus, because that method reads the
        // components from the live component tree, not from m_oCompList.
        initPanel(l_ISLAMIBParaDataModelMap.get(m_iKey));
        m_oSLAMainPanel.updateDataModel();
        ((SLATemplateMainPanel)m_oSLAMainPanel).getM_testIdModelMap().put(m_iKey,l_ISLAMIBParaDataModelMap.get(m_iKey));
        synchronizeUpdateEnableStatus();
        updateUI();
    }
    
    /**
     * To remove all the components from the panel
     * 
     */  
    public void removeAllComponents() {
        // getComponents returns a copy of the child array, so removing children inside the loop
        // does not disturb the iteration.
        Component[] oComponents = this.getComponents();

        if (null != oComponents) {
            for (Component component : oComponents) {
                remove(component);
            }
        }
    }
    
    /**
     * Returns all the SLA components shown in the panel
     * 
     */  
    public List<ISLAComponent> getSLAComponents() {
        List<ISLAComponent> oList = new ArrayList<ISLAComponent>();
        /** scroll pane that loads all the component that in it. */
        JScrollPane scrollPane = getScrollPane();
        /** panel holded all the sla component*/
        JPanel l_slaPanel = getSLAPanel(scrollPane);

        if (null != l_slaPanel) {            
            Component[] oAttrComponent = l_slaPanel.getComponents();

            for (Component oSlaComponent:oAttrComponent) {
                if (oSlaComponent instanceof ISLAComponent) {
                    oList.add((ISLAComponent)oSlaComponent);
                }
            }

           
        }
        return oList;
    }

	/**
	 * @return the last scroll pane among the children of this panel, or null
	 */
	private JScrollPane getScrollPane() {
		Component[] oComponents = this.getComponents();
        JScrollPane scrollPane = null;
        for (Component oChildComponent:oComponents) {
            if (oChildComponent instanceof JScrollPane) {
                // initPanel first removes all children, so normally there is exactly one scroll
                // pane here.
                scrollPane = (JScrollPane)oChildComponent;
            } 
        }
		return scrollPane;
	}

	/**
	 * @param l_scrollPane
	 * @return the panel holding the SLA components, or null
	 */
	private JPanel getSLAPanel(JScrollPane l_scrollPane) {
		if(l_scrollPane == null){
			DebugTracer.trace("the l_scrollPane is null.");
			return null;
		}
		Component[] oSlaPanelComponent = l_scrollPane.getViewport().getComponents();
        JPanel oJSlaPanel = null;
        for (Component oDataPanel:oSlaPanelComponent) {
            if (oDataPanel instanceof JPanel) {
                JPanel l_dataPanel = (JPanel)oDataPanel;
                Component[] oSlaComponents = l_dataPanel.getComponents();
                for (Component oSlaPanel:oSlaComponents) {
                    // Every child of the viewport panel is treated as a JPanel, and the search
                    // stops at the first one whose first child is an ISLAComponent. That is the
                    // data panel only because initPanel adds it before the button panel.
                    oJSlaPanel = (JPanel)oSlaPanel;                    
                    Component[] compo = oJSlaPanel.getComponents();
                    if (compo.length > 0 && compo[0] instanceof ISLAComponent) {                   
                        break;
                    }
                }
            } 
        }
		// If no child matched, this returns the last child panel examined rather than null.
		return oJSlaPanel;
	}

    
    /**
     * return the indicated component
     * @param the attribute id
     */
    public ISLAComponent getSLAComponent (int iAttrId) {
    	/** corresponding component for the indicated attribute id*/
    	ISLAComponent slaComponent = null;
        JScrollPane scrollPane = getScrollPane();
        JPanel slaPanel = getSLAPanel(scrollPane);
        
        if(slaPanel != null){
            for (Component component:slaPanel.getComponents()) {
                if (component instanceof ISLAComponent) {
                	if(iAttrId == ((ISLAComponent)component).getDataModel().getAttrID()){
                		slaComponent = (ISLAComponent)component;
                		break;
                	}    
                }
            }              
        }
        // Returns null when no component has the given attribute ID or when the data panel cannot
        // be found.
        return slaComponent;
    }

    public String getTabName() {
        return m_TabName;
    }
    
    /**
     * Set I18N Tab Name
     * @param tabName
     */
    public void setTabName(String tabName) {
        this.m_TabName = tabName;
    }
    /**
     * Enables or disables the set default button.
     * @param isEnabled new enable status
     */
    public void setM_setDefaultButton(boolean isEnabled) {
        m_setDefaultButton.setEnabled(isEnabled);
    }
    
    /**
     * Sets the SLA Paramter change listener.
     * 
     * @param slaListener Listener object
     */
    public void initSLAParamListener(ISLAParamChangeListener slaListener) {
       if (null != m_oCompList) {
           Iterator<ISLAComponent> iter = m_oCompList.iterator();   
           while (iter.hasNext()) {
               ISLAComponent slaComp = iter.next();
               slaComp.initSLAParamListener(slaListener);          
           }
           
       }
    }
    /**
     * Synchronise update enable status
     */
    public void synchronizeUpdateEnableStatus() {
        // The components are taken from the displayed panel, so after a rebuild this covers the
        // new components.
        List<ISLAComponent> slaComponents = getSLAComponents();
        for (ISLAComponent slaComponent:slaComponents) {
            slaComponent.onValueChange();
        }
    }
    /**
     * @return Returns the m_setDefaultButton.
     */
    public JButton getM_setDefaultButton() {
        return m_setDefaultButton;
    }
}
