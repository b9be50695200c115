/*
 * Collects group instance filter criteria (resource, instance, device and template names, resource
 * type and granularity) into an InstanceFilterModel. The constructor copies the caller's model
 * field by field into a fresh instance. initialize must run before the dialog is shown, because it
 * creates every text field, the panels and the Escape binding. Pressing OK sets the OK flag and
 * rebuilds the model from the current inputs before disposing the dialog, while Cancel, Escape or
 * the close box only dispose it. The resource type arrives through notifyResNodeSelected and is
 * held in selectedResTypeId and selResTypeName until OK copies it into the model; callers then
 * read isOK and getFilterModel.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.view.query.ResourceTypeSelectDlg;
import com.huawei.pms.slipview.FilterConditionDialog;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResTypeNodeSelectionListener;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.group.model.InstanceFilterModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class GroupFilterDialog extends FilterConditionDialog implements ResTypeNodeSelectionListener{
	private static final long serialVersionUID = 7846483007725106219L;
	/**
	 * Fixed dialog size, handed to CommonUtility.setDialogLocation at the end of initialize.
	 */
	private static final int DLG_WIDTH = 450;
    private static final int DLG_HEIGHT = 260;

	private JPanel mainPanel;
	
	/**
	 * The dialog's own model: a copy made in the constructor, changed in place by the clear button
	 * and replaced by a new instance on OK, so fetch it through getFilterModel after the dialog
	 * closes rather than keep an earlier reference.
	 */
	private InstanceFilterModel filterModel;	
	
	/**
	 * Resource type picked in the selection dialog; 0 until a type is chosen or after clear, and
	 * written to the new model on OK.
	 */
	private int selectedResTypeId;
	
	private String selResTypeName;
	
	private JTextField resourceNameTxt;
	private JTextField instanceNameTxt;
	private JTextField resourceTypeTxt;
	private JTextField deviceNameTxt;
	private JTextField templateNameTxt;
	
	/**
	 * Becomes true only through the OK button and is never reset; Cancel, Escape and the close box
	 * leave it false.
	 */
	private boolean isOKClicked = false;
	
	public GroupFilterDialog( InstanceFilterModel filterModel ) {
		super( -1 );
		
		DebugTracer.trace( 1,
                           GroupFilterDialog.class.getSimpleName(),
                           "GroupFilterDialog",
                           "Enter-GroupFilterDialog" ) ;

		/* Create a new instance */
		this.filterModel = new InstanceFilterModel();
		
		if ( null != filterModel ) {
			this.filterModel.setDeviceName(filterModel.getDeviceName());
			this.filterModel.setGranularity(filterModel.getGranularity());
			this.filterModel.setGranularityStr(filterModel.getGranularityStr());
			this.filterModel.setResourceName(filterModel.getResourceName());
			this.filterModel.setInstanceName(filterModel.getInstanceName());
			this.filterModel.setResourceTypeId(filterModel.getResourceTypeId());
			this.filterModel.setResourceTypeName(filterModel.getResourceTypeName());
			this.filterModel.setTemplateName(filterModel.getTemplateName());
		}
		
		DebugTracer.trace( 1,
                           GroupFilterDialog.class.getSimpleName(),
                           "GroupFilterDialog",
                           "Exiting-GroupFilterDialog" ) ;
	}
	
	/**
	 * Creates all components, so it has to be called before the dialog is shown or any button
	 * handler runs; the text fields start empty whatever the copied model holds.
	 */
	@Override
	public void initialize() {
		setTitle( getResMgr().getResString( "FLTR_GROUP_TITLE" ));
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		JPanel filterCondPanel = new JPanel();
		JPanel buttonPanel = new JPanel();
		filterCondPanel.setLayout(new GridBagLayout());
		buttonPanel.setLayout(new GridBagLayout());
		JLabel resourceNameLbl = new JLabel(getResMgr().getResString( "FLTR_RESOURCE_NAME" ));
		JLabel instanceNameLbl = new JLabel(getResMgr().getResString( "FLTR_INSTANCE_NAME" ));
		JLabel resourceTypeLbl = new JLabel(getResMgr().getResString( "FLTR_RESOURCE_TYPE" ));
		JLabel deviceNameLbl = new JLabel(getResMgr().getResString( "FLTR_DEVICE_NAME" ));
		JLabel templateNameLbl = new JLabel(getResMgr().getResString( "FLTR_TEMPLATE_NAME" ));
		JLabel granularityLbl = new JLabel(getResMgr().getResString( "FLTR_GRANULARITY"));

		resourceNameTxt = PerfCommonUtil.getLongSearchTextField();
		instanceNameTxt = PerfCommonUtil.getLongSearchTextField();
		resourceTypeTxt = new JTextField();
		deviceNameTxt = PerfCommonUtil.getLongSearchTextField();
		templateNameTxt = PerfCommonUtil.getLongSearchTextField();

		JButton okButton = new JButton();
		JButton cancelButton = new JButton();
		JButton resTypeSelectBtn = new JButton();
		JButton resTypeClearBtn = new JButton();
		
		// Must run before m_granularityList is added to the grid further down.
		initGranularityList();

		okButton.setText(getResMgr().getResString( "OKButton"));
		cancelButton.setText(getResMgr().getResString( "CancelButton" ));

		okButton.setMaximumSize(new Dimension(80,21));
		okButton.setMinimumSize(new Dimension(80,21));
		okButton.setPreferredSize(new Dimension(80,21));
		okButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// Set before the model is built and the dialog disposed, so isOK is already true
				// when the window closes.
				isOKClicked = true;
				okButtonActionPerformed();
			}
		});
		
		cancelButton.setMaximumSize(new Dimension(80,21));
		cancelButton.setMinimumSize(new Dimension(80,21));
		cancelButton.setPreferredSize(new Dimension(80,21));
		cancelButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				cancelButtonActionPerformed();
			}
		});
		
		resTypeSelectBtn.setText("...");
		// Read-only field: its text changes only through notifyResNodeSelected or the clear
		// button.
		resourceTypeTxt.setEnabled(false);
		resTypeSelectBtn.setMaximumSize(new Dimension(30,20));
		resTypeSelectBtn.setMinimumSize(new Dimension(30,20));
		resTypeSelectBtn.setPreferredSize(new Dimension(30,20));
		resTypeSelectBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				onResTypeSelectBtnActionPerformed();
			}
		});
		
		resTypeClearBtn.setText(getResMgr().getResString( "clear" ));
		resTypeClearBtn.setMnemonic(76);
		resTypeClearBtn.setMaximumSize(new Dimension(80,20));
		resTypeClearBtn.setMinimumSize(new Dimension(80,20));
		resTypeClearBtn.setPreferredSize(new Dimension(80,20));
		resTypeClearBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				onResTypeClearBtnActionPerformed();
			}
		});
		
		// Column 0 holds the labels and the inputs span columns 1 to 3, except on the resource
		// type row, where the text field takes column 1 and the select and clear buttons take
		// columns 2 and 3.
		filterCondPanel.add(resourceNameLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets( 10, 10, 5, 5 ), 0, 0));
		filterCondPanel.add(resourceNameTxt, new GridBagConstraints(1, 0, 3, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets( 10, 5, 5, 10 ), 0, 0));
		filterCondPanel.add(instanceNameLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets( 10, 10, 5, 5 ), 0, 0));
		filterCondPanel.add(instanceNameTxt, new GridBagConstraints(1, 1, 3, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets( 10, 5, 5, 10 ), 0, 0));
		filterCondPanel.add(resourceTypeLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets( 5, 10, 5, 5 ), 0, 0));
		filterCondPanel.add(resourceTypeTxt,new GridBagConstraints(1,2,1,1,1.0,1.0,
				GridBagConstraints.FIRST_LINE_START,GridBagConstraints.HORIZONTAL,new Insets(5, 5, 5, 5),0,0));
		filterCondPanel.add(resTypeSelectBtn, new GridBagConstraints(2, 2, 1, 2, 0.0, 0.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		filterCondPanel.add(resTypeClearBtn, new GridBagConstraints(3, 2, 1, 2, 0.0, 0.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
		filterCondPanel.add(deviceNameLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets( 5, 10, 5, 5 ), 0, 0));
		filterCondPanel.add(deviceNameTxt,
				new GridBagConstraints(1, 3, 3, 1, 1, 1, 
						GridBagConstraints.FIRST_LINE_START,
						GridBagConstraints.HORIZONTAL, 
						new Insets( 5, 5, 5, 10 ), 
						0, 0));
		filterCondPanel.add(templateNameLbl, new GridBagConstraints(0, 4, 1, 1, 0.0, 1.0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets( 5, 10, 5, 5 ), 0, 0));
		filterCondPanel.add(templateNameTxt,
				new GridBagConstraints(1, 4, 3, 1, 1, 1, 
						GridBagConstraints.FIRST_LINE_START,
						GridBagConstraints.HORIZONTAL, 
						new Insets( 5, 5, 5, 10 ), 
						0, 0));
		filterCondPanel.add(granularityLbl, new GridBagConstraints(0, 5, 1, 1, 0.0, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets( 5, 10, 5, 5 ), 0, 0));
		filterCondPanel.add(m_granularityList,
				new GridBagConstraints(1, 5, 3, 1, 1, 1, 
						GridBagConstraints.FIRST_LINE_START,
						GridBagConstraints.HORIZONTAL, 
						new Insets( 5, 5, 5, 10 ), 
						0, 0));
		// An empty label with horizontal weight 1 absorbs the spare width, pushing OK and Cancel
		// to the right edge.
		buttonPanel.add((new JLabel("")),new GridBagConstraints(0, 0,1,1, 1, 1,
                GridBagConstraints.FIRST_LINE_START,GridBagConstraints.HORIZONTAL,new Insets( 5, 10, 5, 5 ),0,0));
		buttonPanel.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 10, 10), 0, 0));
		buttonPanel.add(cancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 10, 10), 0, 0));
		
		mainPanel.add(filterCondPanel, BorderLayout.CENTER); 
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		add(mainPanel);
		// Closing from the title bar disposes the dialog without going through OK, so isOK stays
		// false.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
		// Called last because it registers on mainPanel, which exists only after the code above.
		initEscKeyListener();
		HelpManager.getInstance().enableHelpKey( this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT") );
	}
	
    /**
     * Leaves filterModel as it was (the constructor copy, possibly with a cleared resource type)
     * and isOK unchanged.
     */
    @Override
    public void cancelButtonActionPerformed() {
        setVisible(false);
        dispose();
    	
    }
    
    private void okButtonActionPerformed(){
        searchButtonActionPerformed();
    }
    
    /**
     * Builds a brand-new model and discards the constructor copy. Granularity comes from the list
     * both as text and as the int CustomerPeriodUtil derives from it, and the resource type comes
     * from the stored selection. Each name is set only when its field is non-blank after trimming,
     * but the untrimmed text is what gets stored: a device field of "  sw1 " is stored as "  sw1
     * ", while "   " leaves the device name unset.
     */
    @Override
    public void searchButtonActionPerformed()
    {
		DebugTracer.trace( 1,
                String.valueOf( this.getClass().getName() ),
                "searchButtonActionPerformed ",
                "Entering searchButtonActionPerformed" ) ;
		filterModel = new InstanceFilterModel();
		int grality = CustomerPeriodUtil.getGranularityIntFromString(getGranularity());
		filterModel.setGranularity(grality);
		filterModel.setGranularityStr(getGranularity());
		filterModel.setResourceTypeId(selectedResTypeId);
		filterModel.setResourceTypeName(selResTypeName);
		if (!deviceNameTxt.getText().trim().isEmpty()) {
			filterModel.setDeviceName(deviceNameTxt.getText());
		}
		
		String tmpStr = resourceNameTxt.getText().trim();
		
		if (!tmpStr.isEmpty()) {
			filterModel.setResourceName(resourceNameTxt.getText());
		}
		
		String instanceStr = instanceNameTxt.getText().trim();
		if (!instanceStr.isEmpty()) {
			filterModel.setInstanceName(instanceNameTxt.getText());
		}
		String strTemplate = templateNameTxt.getText();
		if (null != strTemplate && !strTemplate.trim().isEmpty()) {
			filterModel.setTemplateName(strTemplate);
		}
		
		// Runs once every setter on the new model has been applied, and before dispose.
		filterModel.loadConditionStr();
		
		dispose();
    DebugTracer.trace( 1,
                        this.getClass().getName(),
                       "searchButtonActionPerformed ",
                       "Exiting searchButtonActionPerformed" ) ;
    }

	private void onResTypeClearBtnActionPerformed() {
		// Unlike a new selection, which waits for OK, clearing also writes -1 and an empty name
		// straight into the current model, so that change survives even if the user then cancels.
		resourceTypeTxt.setText("");
		selectedResTypeId = 0;
		selResTypeName = "";
		filterModel.setResourceTypeId(-1);
		filterModel.setResourceTypeName("");
	}

	private void onResTypeSelectBtnActionPerformed(){
		// Passes this dialog, which implements ResTypeNodeSelectionListener, to the selection
		// dialog; initComponents has to run before it is made visible.
		ResourceTypeSelectDlg resTypeSelDlg = new ResourceTypeSelectDlg(this, -1);
		resTypeSelDlg.initComponents();
		resTypeSelDlg.setVisible(true);
	}
    
	/**
	 * @return the filterModel
	 */
	public final InstanceFilterModel getFilterModel() {
		// After OK this is the model built from the inputs; otherwise the constructor copy or
		// whatever setFilterModel supplied.
		return filterModel;
	}

	/**
	 * @param filterModel the filterModel to set
	 */
	public final void setFilterModel( InstanceFilterModel filterModel ) {
		this.filterModel = filterModel;
	}
	
	private void initEscKeyListener() {
        // Escape calls cancel through two bindings: the root pane one fires whenever any component
        // in the dialog has focus, the mainPanel one when that panel itself is focused.
        KeyStroke stroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 );
        Action escapeKeyAction;
        escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -379424253262794306L;           

            @Override
            public void actionPerformed( ActionEvent actionEvent ) {
                cancelButtonActionPerformed();
            }
        };
        this.rootPane.registerKeyboardAction( escapeKeyAction, stroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW );
        mainPanel.registerKeyboardAction( escapeKeyAction, stroke,
        		JComponent.WHEN_FOCUSED );
    }

	public boolean isOK() {
		return isOKClicked;
	}

	@Override
	public void notifyResNodeSelected(PMSEvent event) {
		// The source is cast without a check, so a source of another type throws
		// ClassCastException; a null node or node name is ignored and leaves the previous
		// selection in place.
		PerfResourceTypeTreeNode treeNode = (PerfResourceTypeTreeNode)event.getSource();
		if(null != treeNode && null != treeNode.getTreeNodeName()){
			// The event type carries the resource type id; this local shadows the field until it
			// is assigned below.
			int selectedResTypeId = event.getEventType();
			String resourceName = treeNode.getTreeNodeName().toString();
			resourceTypeTxt.setText(resourceName);
			
			this.selectedResTypeId = selectedResTypeId;
			selResTypeName = resourceName;
		}
	}

}
