/*
 * Builds a vertically split template-management panel: the top half stacks a filter panel, the
 * controller's template table and a button panel, and the bottom half shows template details. One
 * CommonTemplateListController, created from the resource type, is shared by the filter and button
 * panels. The detail panel listens to the controller's view panel.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class CommonTemplateBasePanel extends JPanel 
{

    private static final long serialVersionUID = 8588093914237373022L;
    private CommonTemplateButtonPanel buttonPanel;
    private CommonTemplateFilterPanel queryPanel;
    private CommonTemplateViewPanel templateDetailPanel;
    private JSplitPane m_oSplitPane;
    private JPanel topPanel;
    private ResourceTypeInfo resInfo;
    /**
     * Created once in initalize and handed to the filter and button panels; it is transient, so it
     * is not part of the serialized panel state.
     */
    private transient CommonTemplateListController templateListController;
    
    /**
     * resInfo may be null; it is still passed to the controller and child panels, and only the
     * component names are skipped in that case.
     */
    public CommonTemplateBasePanel(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
        initalize();
    }
    
    private void initalize() {
        // Orientation 0 is JSplitPane.VERTICAL_SPLIT, so the two halves are stacked top and bottom
        // rather than side by side.
        this.m_oSplitPane = new JSplitPane(0);
        this.topPanel = new JPanel();
        try {
			templateListController = new CommonTemplateListController(resInfo);
		} catch (PerfException e) {
		    // A PerfException is traced and rethrown unchecked, so the panel's constructor fails
		    // instead of continuing with a null controller.
		    DebugTracer.trace(e);
		    throw new IllegalStateException(e);
		}
        queryPanel =  new CommonTemplateFilterPanel(templateListController);
        buttonPanel = new CommonTemplateButtonPanel(resInfo);
        // The controller and button panel are linked in both directions before
        // inializeTemplateList runs, so the controller already holds the button panel when the
        // list is first set up.
        buttonPanel.setController(templateListController);
        templateListController.setButtonPanel(buttonPanel);
        templateListController.inializeTemplateList();
        
        templateDetailPanel = new CommonTemplateViewPanel(resInfo);
        if(null != resInfo)
        {
        	templateDetailPanel.setName(resInfo.getResTypeName());
        }
        // Registers the detail panel as a listener on the controller's table view, which is how
        // the top half is connected to the bottom half.
        templateListController.getViewPanel().addViewPanelListner(templateDetailPanel);
        
        //Initializing top panel  
        this.topPanel.setLayout(new GridBagLayout());
        if(null != resInfo)
        {
        	this.topPanel.setName(resInfo.getResTypeName());
        }
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
      //Top panel query panel
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        topPanel.add(queryPanel, gridBagConstraints);
        // Top Panel Table Panel
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Only this table row gets weight, so it absorbs all extra width and height while the
        // filter and button rows keep their preferred height.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        topPanel.add(templateListController.getViewPanel(), gridBagConstraints);
        //Top Panel button Panel
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        topPanel.add(buttonPanel, gridBagConstraints);
        
        m_oSplitPane.setTopComponent(topPanel);
		m_oSplitPane.setBottomComponent(templateDetailPanel);
		m_oSplitPane.setOneTouchExpandable(true);
		// A weight of 0.5 shares any extra space from resizing evenly between the top and bottom
		// halves.
		m_oSplitPane.setResizeWeight(.5);
		m_oSplitPane.setDividerLocation(ConfigUtil.getVerticalCenterofTheScreen());
		setLayout(new java.awt.BorderLayout(0, 0));
        add(m_oSplitPane, java.awt.BorderLayout.CENTER);
    }
    
    @Override
    public void removeAll() 
    {
        // Tears down the controller and both child panels before clearing this panel, so the
        // button panel detaches its shared action listener.
        this.templateListController.removeAll();
        queryPanel.removeAll();      
        buttonPanel.removeAll();
        super.removeAll();
    }
    
    /**
     * Moves the divider back to the same screen-derived position it was given at construction.
     */
    public void setDivederLocationToMid ()
    {
    	if(null != this.m_oSplitPane)
    	{
    	this.m_oSplitPane.setDividerLocation(ConfigUtil.getVerticalCenterofTheScreen());
    	}
    }
    
    public CommonTemplateViewPanel getTemplateDetails() {
		return templateDetailPanel;
	}
}
