package com.huawei.pms.common.view;

import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This class is used to search network element based on the network element IP
 * and name
 */
public class PerfTopoTreeSearchDialog extends BaseInternalDialog 
{
    private static final long serialVersionUID = 586882979499051635L;
    
    private PerfResourceMgr m_ResMgr = null;
    
    private JButton m_FindAllBtn;
    
    private JButton m_CancelBtn ;
    
    private PerfTopoTreeSearchResultTablePanel m_DetailResultTablePanel;
    
    private JTextField textFldNEName;
    
    private JTextField textFldNEIP;
    
    private JPanel optionPanel;
    
    private JButton m_FindNextBtn;

    private JPanel btlPanel;
    
    /**
     * Constructor
     */
    public PerfTopoTreeSearchDialog()
    {
        // Runs first, before any child component of the dialog is built.
        PMSFrameworkUtil.setParentWindow(this);
        m_ResMgr = PerfResourceMgr.getInstance();
        initDialog(m_ResMgr.getResString("TOPO_TREE_SEARCH"));
        initSearchOptionPanel();
        initDetailResultTablePanel();
        // The buttons and btlPanel are created here, so this must run before initListeners,
        // addComponents and enterKeyAction, which all use them.
        initButtons();
        initListeners();
        addComponents();
        escapeKeyAction(this);
        enterKeyAction(this);
        addcontrolFListener();
    }
    
    /**
     * No-op action bound to Ctrl+F, so the keystroke is consumed and does nothing while this
     * dialog has focus.
     */
    static class AddcontrolListenerAction extends AbstractAction {
		private static final long serialVersionUID = 1L;
		@Override
		public void actionPerformed(ActionEvent actionEvent) {}
	}
	
	/**
	 * Disable CTRL+F button listener
	 * 
	 */
	private void addcontrolFListener() {
		Action controlFKeyAction = new AddcontrolListenerAction();
		final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
		// Registered in both condition maps so Ctrl+F is captured whichever component in the
		// dialog holds focus.
		getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(stroke, "ControlFListener");
		getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put(stroke, "ControlFListener");
		getActionMap().put("ControlFListener", controlFKeyAction );
	}

	
	public final void escapeKeyAction(BaseInternalDialog dialog) {
		Action escapeKeyAction = new EscapeKeyAction(dialog);
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Bound in both root pane maps so Escape disposes the dialog from any focused component.
		dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
				"escapeKeyReleased");
		dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
				"escapeKeyReleased");
		dialog.getRootPane().getActionMap().put("escapeKeyReleased",
				escapeKeyAction);
	}
	
	/**
	 * Disposes the dialog it was created for; one instance is made per escapeKeyAction call.
	 */
	static class EscapeKeyAction extends AbstractAction {

		private static final long serialVersionUID = 1L;
		BaseInternalDialog dialog;

		EscapeKeyAction(BaseInternalDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			dialog.dispose();
		}

	}
	
	/**
	 * Enter key press will act as Find all button click
	 * 
	 */
	public final void enterKeyAction(BaseInternalDialog dialog) {

		// doClick on a disabled button fires no action. After a search has disabled Find All,
		// Enter does nothing until a text field regains focus and re-enables it.
		Action enterKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent actionEvent) {
				//Trigger Find All button on Enter key press
				m_FindAllBtn.doClick();
				m_FindAllBtn.transferFocus();
			}
		};
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
				"enterKeyReleased");
		dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
				"enterKeyReleased");
		dialog.getRootPane().getActionMap().put("enterKeyReleased", enterKeyAction);
	}
    
    /**
     * Initialize the dialog size, title, and location 
     */
    private void initDialog(String strTitle)
    {
        // Setting the main panel layout
    	getContentPane().setLayout(new BorderLayout());
        // Fixed 500x400 and not resizable; the find-all and key-release handlers reset the same
        // size.
        setSize(500, 400);
        setResizable(false);
        PMSFrameworkUtil.setCenterLocation(this);
        PMSFrameworkUtil.escapeKeyAction(this);
        setLocationRelativeTo(null);
        setTitle(strTitle);
        // 2 equals WindowConstants.DISPOSE_ON_CLOSE, so closing the window disposes the dialog.
        setDefaultCloseOperation(2);
    }
    
    
    /**
     * Sets the search criteria panel with default layout and properties 
     */
    private void initSearchOptionPanel() 
    {
    	//Initializing the option panel holding the name and IP text fields
    	optionPanel = new JPanel();
    	// One focus listener and one key listener are shared by both fields. Focusing either field
    	// re-enables Find All, and every key release in either field reruns the search.
    	TextFieldFocusListener textFieldFocusLsnr = new TextFieldFocusListener();
    	SearchKeyListner keyListner = new SearchKeyListner();
        // Setting the name text field and adding key listner
        JLabel lebelNEName = new JLabel(m_ResMgr.getResString("TOPO_TREE_SEARCH_NAME_NAME") + " :");
        textFldNEName = new JTextField();
        textFldNEName.addFocusListener(textFieldFocusLsnr);
        textFldNEName.addKeyListener(keyListner);
        //Setting the IP text field on the dialog and adding key listner
        JLabel lebelNEIP = new JLabel(m_ResMgr.getResString("TOPO_TREE_SEARCH_NAME_IP") + " :");
        //Initializing the IP text box
        textFldNEIP = new JTextField();
        textFldNEIP.addFocusListener(textFieldFocusLsnr);
        textFldNEIP.addKeyListener(keyListner);
        //Setting the option panel layout
        optionPanel.setLayout(new GridBagLayout());
        //adding the  constraints to the panel
        optionPanel.add(lebelNEName, new GridBagConstraints(0, 0, 1, 1, 0.01, 0.5, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Weights of 0.01 and 0.99 give almost all extra width to the text fields, so the labels
        // keep their preferred width.
        optionPanel.add(textFldNEName, new GridBagConstraints(1, 0, 1, 1, 0.99, 0.5, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
        optionPanel.add(lebelNEIP, new GridBagConstraints(0, 1, 1, 1, 0.01, 0.5, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        optionPanel.add(textFldNEIP, new GridBagConstraints(1, 1, 1, 1, 0.99, 0.5, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
    }
    
    /**
     * initializes the seach results block 
     */
    private void initDetailResultTablePanel() 
    {
        // Adding a Table panel to show Ip address and name of Network elements
    	String[] arrTableHeader = 
            { m_ResMgr.getResString("TOPO_TREE_SEARCH_NAME_NAME"), m_ResMgr.getResString("TOPO_TREE_SEARCH_NAME_IP"), m_ResMgr.getResString("TOPO_TREE_SEARCH_SUBMAP_NAME")};
        // Passes this dialog so that clicks in the result table can update the Find Next state.
        m_DetailResultTablePanel = new PerfTopoTreeSearchResultTablePanel(arrTableHeader, this);
        m_DetailResultTablePanel.setBorder(BorderFactory.createEtchedBorder());
        m_DetailResultTablePanel.setTableRenderer();
        m_DetailResultTablePanel.setPreferredSize(new Dimension(470, 119));
        m_DetailResultTablePanel.setMinimumSize(new Dimension(470, 119));
    }
    
    /**
     * Adds all the components to the dialog 
     */
    private void addComponents() 
    {
    	//Initializing main panel
        JPanel mainPanel = new JPanel();
        //Setting layout of main panel
        mainPanel.setLayout(new GridBagLayout());
        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        //Adding the option panel to main panel
        mainPanel.add(optionPanel, 
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.05, GridBagConstraints.CENTER,
                        		GridBagConstraints.HORIZONTAL, new Insets(4, 10, 0, 10), 0, 0));
        //Adding the button panel to main panel
        mainPanel.add(btlPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.EAST,
                		GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        //Adding the search results table panel to main panel
        mainPanel.add(m_DetailResultTablePanel,
			            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.4, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			                new Insets(10, 10, 10, 10), 0, 0));
        //Adding entire content to the center panel
        getContentPane().add(mainPanel, BorderLayout.CENTER);
    }
    
    
     /**
      * Initialization of buttons and setting its properties
     */
    private void initButtons()
    {
    	//Initializing the find all button
    	m_FindAllBtn = new JButton(m_ResMgr.getResString("FIND_ALL"));
    	m_FindAllBtn.setMnemonic('F');
    	m_FindAllBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
    	m_FindAllBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
    	m_FindAllBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
		//Initialization of the find next button
    	m_FindNextBtn = new JButton(m_ResMgr.getResString("FIND_NEXT"));
    	m_FindNextBtn.setMnemonic('N');
        m_FindNextBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_FindNextBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_FindNextBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        //Initialzation of the cancel button
        m_CancelBtn = new JButton(m_ResMgr.getResString("SAVE_ALL_PRG_CANCEL_BUTTON"));
        m_CancelBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_CancelBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_CancelBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        
        //Setting the button panel to adds all the 3 buttons in a box structure
        btlPanel = new JPanel();
        btlPanel.setLayout(new BoxLayout(btlPanel, BoxLayout.X_AXIS));
        btlPanel.add(m_FindAllBtn);
        btlPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        btlPanel.add(m_FindNextBtn);
        btlPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        btlPanel.add(m_CancelBtn);
        btlPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        
        //Setting the default status of  Cancel and Find next as enable and disable 
        m_CancelBtn.setEnabled(true);
        // Find Next starts disabled and is enabled only once a search yields rows.
        m_FindNextBtn.setEnabled(false);
    }
    
    /**
     *  Perform the actionlisteners opration here
     */
    private void initListeners() 
    {
    	//Add the action listener to find all button 
    	m_FindAllBtn.addActionListener(new ActionListener()
        {
    	        public void actionPerformed(ActionEvent arg0)
    	        {
    	            findAllBtnActionPerformed();
    	        }
        });
    	//Add the action listener to cancel button 
    	m_CancelBtn.addActionListener(new ActionListener()
    	
        {

    	        public void actionPerformed(ActionEvent arg0)
    	        {
    	            cancelBtnActionPerformed();
    	        }
        });
    	//Add the action listener to find next button 
        m_FindNextBtn.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                findNextNeInTheTree();
            }
                 
        });
    }
    
    /**
     * Find the network element in the tree basing on input and selecting it.
     */
    protected void findNextNeInTheTree()
    {
    	//Get the selected elements in the search results table and move to the next selection.
        m_DetailResultTablePanel.moveNextSelection();
        //Get the selected device info
        DeviceInfo selecteddevIno =  m_DetailResultTablePanel.getSelectedDeviceInfo();
      //set selection of tree node
        try
        {
        	//Getting the instance of the tree panel and setting the tree node into it.
        	TopoViewTreePanel.getInstance().setSelectionTreeNode(selecteddevIno);
        }
        catch(PerfException e)
        {
        	// A failed tree selection is only traced; the Find Next state below is still updated.
        	DebugTracer.trace(e);
        }
        //Setting the status of the next button
        setEnableFindNext();
    }
    
    public void setEnableFindNext()
    {
    	//Setting the status of the next button
    	if(null != m_DetailResultTablePanel)
    	{
           // Disables Find Next on the last row. For example, with 3 rows a selected index of 2
           // equals 3 - 1. With an empty table both sides are -1 (no selection, count 0 minus 1),
           // so it is disabled too.
           if(m_DetailResultTablePanel.getSelectedIndex() == (m_DetailResultTablePanel.getTableRowCount() - 1))
           {
                   m_FindNextBtn.setEnabled(false);
           }
           else
           {
                  m_FindNextBtn.setEnabled(true);
            }
        }
    }
    
    /**
     *  Perform the cancel button operation here
    */
    protected void cancelBtnActionPerformed() 
    {
        dispose();
    }
    
    
    /**
     *  Perform the find all button operation here
    */
    protected void findAllBtnActionPerformed()
    {
    	//Size of the Dialog and setting the same.
    	setSize(500, 400);
    	//Invoking the search method.
    	searchNEInSubmapModel();
    	// Deferred to the event queue, so validate and repaint run after the table refreshes
    	// queued during the search.
    	refreshPanel();
    	//Focus for the find all button
    	m_FindAllBtn.transferFocus();
    }
    
    /**
     * Search in given sub maps. Show the results in the result panel and Select first given element.
     */
    private void searchNEInSubmapModel() 
    {
    	//clearing the tabl values
	    m_DetailResultTablePanel.clearTable();
        //get NE name and NE IP from the respective text boxes.
    	String strNEName = textFldNEName.getText();
    	String strNEIP = textFldNEIP.getText();
    	// Every device in the submap model is scanned on each search, and matches are listed in
    	// model order.
    	List<DeviceInfo> devInfolist = SubmapDataModel.getInstance().getODeviceInfoList();
        for(DeviceInfo devInfo : devInfolist)
        {
            //To search by both name and IP when the user enters both fields.
        	if(!(strNEName.isEmpty()) && !(strNEIP.isEmpty()))
            {
                // Lower-casing with Locale.US keeps the matching independent of the default
                // locale.
                if(devInfo.getDeviceName().toLowerCase(Locale.US).contains(strNEName.toLowerCase(Locale.US))
                                && devInfo.getDeviceIP().toLowerCase(Locale.US).contains(strNEIP.toLowerCase(Locale.US)))
                {
                	m_DetailResultTablePanel.updateTable(devInfo);
                    selectTreeNode(devInfo);
                }
            }
            else if(strNEName.isEmpty() && !(strNEIP.isEmpty()))
            {
            	if(devInfo.getDeviceIP().toLowerCase(Locale.US).contains(strNEIP.toLowerCase(Locale.US)))
                { 
                	m_DetailResultTablePanel.updateTable(devInfo);
                    selectTreeNode(devInfo);
                }
            }
            else if(!(strNEName.isEmpty()) && strNEIP.isEmpty())
            {
            	if(devInfo.getDeviceName().toLowerCase(Locale.US).contains(strNEName.toLowerCase(Locale.US)))
                {
                	m_DetailResultTablePanel.updateTable(devInfo);
                    selectTreeNode(devInfo);
                }
            }
            else
            {
            	//clearing the tabl values
        	    m_DetailResultTablePanel.clearTable();
        	}
        }
        //Updating the UI
        m_DetailResultTablePanel.updateUI();
        
        //Setting the button state
        m_FindAllBtn.setEnabled(false);
        // Find All stays disabled until a search field regains focus; Cancel is always left
        // enabled.
        m_CancelBtn.setEnabled(true);
        // Find Next is enabled only when at least one device matched.
        if(0 < m_DetailResultTablePanel.getTableRowCount())
        {
            m_FindNextBtn.setEnabled(true);
        }
        else
        {
            m_FindNextBtn.setEnabled(false);
        }
    }
    
    /**
     * Method to select the tree node
     * 
     * @param devInfo DeviceInfo
     */
    private void selectTreeNode(DeviceInfo devInfo) 
    {
        // select the first result row and its tree node
        if (1 == m_DetailResultTablePanel.getTableRowCount())
        {
        	// Runs only when the table holds exactly one row, that is, for the first match. That
        	// row is selected and shown in the tree, and later matches leave the selection alone.
        	m_DetailResultTablePanel.tableRowSelection(0, 0);;
            try 
            {
                TopoViewTreePanel.getInstance().setSelectionTreeNode(devInfo);
            }
            catch(PerfException ex)
            {
                DebugTracer.trace(ex);
            }
        }
    }
    /**
     * Refreshes the panel
     */
    private void refreshPanel() 
    {
        // Queued after any pending table refreshes, so the layout reflects the new rows.
        SwingUtilities.invokeLater(new Runnable() 
        {
            public void run() 
            {
            	PerfTopoTreeSearchDialog.this.validate();
            	PerfTopoTreeSearchDialog.this.repaint();
                getContentPane().repaint();
            }
        });
    }
    
    /**
     * This method enables the cancel button
     *
     */
    public void closeBtn()
    {
        m_CancelBtn.setEnabled(true);   
    }
    
    /**
     * This method sets the details button status
     * 
     * @param isVisible boolean
     *
     */
    public void setDetailsButtonStatus(boolean isVisible)
    {
    	// Changes the visibility of Find All, not whether it is enabled.
    	m_FindAllBtn.setVisible(isVisible);
    }
    
    /**
     * Focus listener for the search text fields
     *
     */
    class TextFieldFocusListener implements FocusListener 
    {
    	/**
         * Invoked when a component gains the keyboard focus.
         */
        public void focusGained(FocusEvent e) 
        {
           // Re-enables Find All, which a finished search disables.
           m_FindAllBtn.setEnabled(true);
        }
        
        /**
         * Invoked when a component loses the keyboard focus.
         */
        public void focusLost(FocusEvent e) 
        {
        }
    }
    
    /**
     * Class to listen to key press of text box.
     */
    class SearchKeyListner implements KeyListener
    {
    	/**
         * Invoked when a key has been released.
         */
        public void keyReleased(KeyEvent e) 
        {
        	// Every key release reruns the full search, clearing earlier results, so the table
        	// follows the text as it is typed.
        	if(null != textFldNEName.getText())
        	{
        		setSize(500, 400);
        		searchNEInSubmapModel();
                refreshPanel();
            }
        }
        
        /**
         * Invoked when a key has been typed.
         */
        public void keyTyped(KeyEvent e) 
        {
        }
        
        /**
         * Invoked when a key has been pressed.
         */
        public void keyPressed(KeyEvent e) 
        {
        }

    }
}
