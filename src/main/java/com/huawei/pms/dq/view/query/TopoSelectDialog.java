/*
 * Dialog for picking network elements from a filterable topology tree built by the shared
 * FilterableTopoTreeFactory singleton. The filter field rebuilds the tree through the factory on
 * every key release or Query click and swaps the new tree into the scroll pane. OK and Cancel both
 * dispose the dialog, and the bCancelSel flag records which one was used; callers read it
 * afterwards through isOKClicked and getSelectedDeviceInfo. Cancel, ESC and closing the frame all
 * go through cancelActionPerformed, which also detaches the dialog from the factory. setToNull
 * removes the listeners and key bindings held in fields.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.common.StNeDetailedInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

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
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class TopoSelectDialog extends BaseInternalDialog {

    private static final long serialVersionUID = -863710885033716468L;
    /**
     * Resource type passed to the factory on every tree build. It is package-private and stays 0
     * until the constructor assigns it.
     */
    int curResTypeID = 0;

    private JButton m_CancelButton;

    private JButton m_OKButton;

    private JPanel m_OKCancelPanel;

    private JScrollPane m_TopoTreeScrollPane;

    /**
     * Shared singleton. The dialog adds itself as a listener each time a tree is built.
     */
    private FilterableTopoTreeFactory m_topoTreeFactory = null;

    /**
     * True only after cancelling. It is false at the start and after OK, so a dialog disposed by
     * any other route still reads as OK.
     */
    private boolean bCancelSel = false;

    private PerfResourceMgr m_resMgr;

    private JPanel m_TopoQueryPanel;

    private JTextField m_QueryFilterTextField;

    private JButton m_QueryTopoButton;

    private JTree m_TopoTree;
    
    /**
     * Element list supplied by the caller, used only for the first tree build. Later filter
     * queries pass an empty list instead.
     */
    private ArrayList<StNeDetailedInfo> alStNeDetailedInfos;

    private int moduleId;
    
    private Action escapeKeyAction;
    
    /**
     * The listeners are kept in fields so setToNull can remove exactly the instances that were
     * added. They are transient, so serialization skips them.
     */
    private transient InternalFrameAdapter oFrameListener;
    private transient KeyListener oKeyListener;
    private transient ActionListener oQueryActionListener;
    private transient ActionListener oOkActionListener;
    private transient ActionListener oCancelActionListener;
    private transient MouseMotionListener oMouseListener;
    

    public TopoSelectDialog(final int moduleId, ArrayList<StNeDetailedInfo> alStNeInfos, int curResTypeID) {
        this.m_resMgr = PerfResourceMgr.getInstance();
        this.moduleId = moduleId;
        this.alStNeDetailedInfos = alStNeInfos;
        this.curResTypeID = curResTypeID;
        initComponents();

        // Closing the internal frame with its close control counts as a cancel.
        oFrameListener = new InternalFrameAdapter() {
            
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                cancelActionPerformed();
            }
        };
        this.addInternalFrameListener(oFrameListener);

    }

    /**
     * Cancel Button call back method
     */
    public void cancelActionPerformed() {
        // The flag is set before dispose, so a caller reading it once the dialog closes already
        // sees the cancellation.
        bCancelSel = true;
        // Detaches the dialog from the shared factory. The dialog re-adds itself on every tree
        // build.
        m_topoTreeFactory.removeListener();
        dispose();
    }

    /**
     * Get Selected Device Information
     * 
     * @return the selected nodes, or an empty list if the selection was cancelled
     */
    public ArrayList<StNeDetailedInfo> getSelectedDeviceInfo() {
        // Defaults to an empty list, so the cancel path never returns null.
        ArrayList<StNeDetailedInfo> alStNeDetails = new ArrayList<StNeDetailedInfo>();
        if (!bCancelSel) {
            // The selection comes from the factory singleton, not from m_TopoTree, so it reflects
            // the tree the factory built most recently.
            alStNeDetails = FilterableTopoTreeFactory.getInstance().getSelectedNodes();
        }
        return alStNeDetails;
    }
    
    /**
     * Shows the text field's content as its tooltip.
     */
    static class ComponentsMouseMotionListener implements MouseMotionListener{

    	JTextField textField;
    	@Override
    	public void mouseMoved(MouseEvent event) {
    		textField = (JTextField) event.getComponent();
    		if(textField.getText().length() != 0){
    			textField.setToolTipText(textField.getText());
    		}
    	}

    	@Override
    	public void mouseDragged(MouseEvent event) {
    		textField = (JTextField) event.getComponent();
    		if(textField.getText().length() != 0){
    			textField.setToolTipText(textField.getText());
    		}
    	}
    	
    	
    }
    
    
    private void initComponents() {
        m_TopoTreeScrollPane = new JScrollPane();
        m_OKCancelPanel = new JPanel();
        m_OKButton = new JButton();
        m_CancelButton = new JButton();
        m_TopoQueryPanel = new JPanel();
        m_QueryTopoButton = new JButton();
        m_QueryFilterTextField = PerfCommonUtil.getSearchTextField();
        
        setTitle(this.m_resMgr.getResString("PHYSICAL_TOPO_TREE"));
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setResizable(true);
        getContentPane().setLayout(new GridBagLayout());

        m_TopoQueryPanel.setLayout(new GridBagLayout());

        m_QueryFilterTextField.setPreferredSize(new Dimension(150, 20));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        m_TopoQueryPanel.add(m_QueryFilterTextField, gridBagConstraints);
        // Filter the tree on every key release
        oKeyListener = new KeyListener() {

            @Override
            public void keyPressed(KeyEvent keyevent) {
            }

            @Override
            public void keyReleased(KeyEvent keyEvent) {
                // Every key release, including arrows and other navigation keys, rebuilds the
                // whole tree from the current filter text.
                onQueryTopoButtonActionPerformed();
            }

            @Override
            public void keyTyped(KeyEvent e) {
            }
        };
        oMouseListener = new ComponentsMouseMotionListener(); 
        
        m_QueryFilterTextField.addMouseMotionListener(oMouseListener);
        m_QueryFilterTextField.addKeyListener(oKeyListener);

        m_QueryTopoButton.setText(this.m_resMgr.getResString("QueryBtn"));
        m_QueryTopoButton.setMnemonic('Q');
        oQueryActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onQueryTopoButtonActionPerformed();
            }
        };
        m_QueryTopoButton.addActionListener(oQueryActionListener);

        m_QueryTopoButton.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        m_TopoQueryPanel.add(m_QueryTopoButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        // Row 0: the filter field and Query button span three columns and widen with the dialog.
        getContentPane().add(m_TopoQueryPanel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        // Row 1: the tree scroll pane is the only cell with weighty, so it takes all vertical
        // growth.
        getContentPane().add(m_TopoTreeScrollPane, gridBagConstraints);

        m_OKCancelPanel.setLayout(new GridBagLayout());

        m_OKButton.setText(this.m_resMgr.getResString("OK"));
        m_OKButton.setPreferredSize(new Dimension(80, 20));
        m_OKButton.setMaximumSize(new Dimension(80, 20));
        m_OKButton.setMinimumSize(new Dimension(80, 20));
        oOkActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onOKButtonActionPerformed();
            }
        };
        m_OKButton.addActionListener(oOkActionListener);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        m_OKCancelPanel.add(m_OKButton, gridBagConstraints);

        m_CancelButton.setText(this.m_resMgr.getResString("CANCEL"));
        m_CancelButton.setPreferredSize(new Dimension(80, 20));
        m_CancelButton.setMaximumSize(new Dimension(80, 20));
        m_CancelButton.setMinimumSize(new Dimension(80, 20));
        oCancelActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onCancelButtonActionPerformed();
            }
        };
        m_CancelButton.addActionListener(oCancelActionListener);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 0, 4, 4);
        m_OKCancelPanel.add(m_CancelButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(5, 0, 4, 0);
        // Row 2: the OK/Cancel panel, anchored to the east edge.
        getContentPane().add(m_OKCancelPanel, gridBagConstraints);
        m_topoTreeFactory = FilterableTopoTreeFactory.getInstance();
		// The first build uses an empty filter and the caller's element list.
		m_TopoTree = m_topoTreeFactory.getFilteredTopoTree("", alStNeDetailedInfos, curResTypeID, moduleId);
        // The dialog adds itself after the tree exists. Each query adds it again, and cancel or
        // setToNull removes it.
        m_topoTreeFactory.addListener(this);
        m_TopoTreeScrollPane.setViewportView(m_TopoTree);
        initEscKeyListener();
        // Center the dialog on the screen
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        // Centres a fixed 389x497 window on the screen using integer division. For example, on a
        // 1920x1080 screen, x = (1920-389)/2 = 765 and y = (1080-497)/2 = 291.
        this.setBounds((dim.width - 389) / 2, (dim.height - 497) / 2, 389, 497);
        setComponentCodes();
        // Makes the starting bounds the minimum, so the dialog can grow but not shrink below
        // 389x497.
        setMinimumSize(getSize());
 
    }
    
    /**
     * Assigns component names.
     */
    private void setComponentCodes() {
    	m_CancelButton.setName("TopoSelectDialog_m_CancelButton");
    	m_OKButton.setName("TopoSelectDialog_m_OKButton");
    	m_OKCancelPanel.setName("TopoSelectDialog_m_OKCancelPanel");
    	m_TopoTreeScrollPane.setName("TopoSelectDialog_m_TopoTreeScrollPane");
    	m_TopoQueryPanel.setName("TopoSelectDialog_m_TopoQueryPanel");
    	m_QueryFilterTextField.setName("TopoSelectDialog_m_QueryFilterTextField");
    	m_QueryTopoButton.setName("TopoSelectDialog_m_QueryTopoButton");
    	m_TopoTree.setName("TopoSelectDialog_m_TopoTree");
    	setName("TopoSelectDialog");
	}
    
    /**
     * Initializes the ESC button listener.
     */
    private void initEscKeyListener() {
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        escapeKeyAction = new AbstractAction() {  
			private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent actionEvent) {
                cancelActionPerformed();
            }
        };
        // Register ESC key
        this.rootPane.registerKeyboardAction(escapeKeyAction, escapeKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Covers ESC while the scroll pane itself has focus. The root-pane binding above covers
        // the rest of the window.
        m_TopoTreeScrollPane.registerKeyboardAction(escapeKeyAction, escapeKeyStroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * Cancel Button Call Back Method
     */
    private void onCancelButtonActionPerformed() {
        cancelActionPerformed();
    }

    /**
     * OK Button Call Back Method
     */
    private void onOKButtonActionPerformed() {
        // Reset to false so that OK wins even if the flag had been set earlier.
        bCancelSel = false;
        dispose();
    }

    /**
     * @return true unless the selection was cancelled
     */
    public boolean isOKClicked() {
        // Also returns true before the dialog has been closed at all, because the flag starts
        // false.
        return !bCancelSel;
    }

    /**
     * Query Button Call Back Method
     */
    private void onQueryTopoButtonActionPerformed() {
        // For example, typing "ab" rebuilds the tree with filter "ab", a new empty element list,
        // and the same resource type and module id as the first build.
        m_TopoTree = m_topoTreeFactory.getFilteredTopoTree(m_QueryFilterTextField.getText(), new ArrayList<StNeDetailedInfo>(), curResTypeID, moduleId);
        m_topoTreeFactory.addListener(this);
        m_TopoTreeScrollPane.setViewportView(m_TopoTree);
        // Refreshes the scroll pane's look-and-feel after the viewport swap, so the new tree is
        // shown.
        m_TopoTreeScrollPane.updateUI();
    }

	public void notifyOnEvent() {//NOPMD
	}
	
	/**
	 * Detaches all listeners and key bindings.
	 */
	public void setToNull()
	{
	    // Each stored listener is removed from the component it was added to and its field is then
	    // nulled. The null checks guard the components, not the listener fields.
	    this.removeInternalFrameListener(oFrameListener);
	    oFrameListener = null;
	    if(null != m_QueryFilterTextField)
	    {
    	    m_QueryFilterTextField.removeKeyListener(oKeyListener);
    	    m_QueryFilterTextField.removeMouseMotionListener(oMouseListener);
    	    oMouseListener = null;
    	    oKeyListener = null;
	    }
	    
	    if(null != m_QueryTopoButton)
	    {
    	    m_QueryTopoButton.removeActionListener(oQueryActionListener);
    	    oQueryActionListener = null;
	    }
	    
	    if(null != m_OKButton)
	    {
    	    m_OKButton.removeActionListener(oOkActionListener);
    	    oOkActionListener = null;
	    }
	    
	    if(null != m_CancelButton)
	    {
    	    m_CancelButton.removeActionListener(oCancelActionListener);
    	    oCancelActionListener = null;
	    }
	    
	    // Drops the tree reference and detaches from the factory before removing both ESC
	    // bindings. The escapeKeyAction field keeps its Action.
	    m_TopoTree = null;
	    m_topoTreeFactory.removeListener();
	    // A new VK_ESCAPE stroke with no modifiers is equal to the registered one, so
	    // unregisterKeyboardAction finds both bindings.
	    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
	    this.rootPane.unregisterKeyboardAction(escapeKeyStroke);
        m_TopoTreeScrollPane.unregisterKeyboardAction(escapeKeyStroke);
	    
	}

}
