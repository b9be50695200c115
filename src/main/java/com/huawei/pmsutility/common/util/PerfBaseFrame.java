package com.huawei.pmsutility.common.util;

import com.swimap.iview.framework.windowmanagement.ExtendWindow;
import com.swimap.iview.templates.scrollbuttonpane.ScrollButtonPane;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * class represents PerfBaseFrame which extends ExtendWindow
 * 
 *
 */
public class PerfBaseFrame extends ExtendWindow
{
	private static final long    serialVersionUID = -7143982307364735205L;

	/** Split pane holding the left and right panels. */
    protected JSplitPane           splitPane;

    /** JPanel represents leftPanel */
    protected JPanel               leftPanel;

    /** JPanel represents rightPanel */
    protected JPanel               rightPanel;

    /** JComponent represents queryPanel */
    protected JComponent           queryPanel;

    /** JComponent represents buttonPanel */
    protected JComponent           buttonPanel;
    
    /** JComponent represents resultTablePanel */
    protected JComponent resultTablePanel = null;

    /**
     * Vertical box holding the query, button and result panels
     */
    private Box               oBox;
    
    /**
     * For checking whether the DialogPages of particular frame is deactivated
     */
    private boolean isFrameDeactivated = false;
    
    /**
     * Last divider position recorded while the frame was active; 0 until the first ancestorMoved
     * event.
     */
    private int dividerLocation = 0;
    
    /**
     * Listener
     */
    private AncestorListener asn;
    
    /**
     * Constructor
     */
    public PerfBaseFrame()
    {
        super();
        try
        {
        	// Created before jbInit because both jbInit and the listener in initMainPanel use
        	// splitPane. If jbInit fails, the exception is only traced and the frame stays partly
        	// built.
        	splitPane = new JSplitPane();
            jbInit();
            this.setName(PerfBaseFrame.class.getName());
        }
        catch (Exception ex)
        {
            DebugTracer.trace(ex);
        }        
    }
    

    /**
     * removes the left panel
     */
    public void removeLeftPanel()
    {
        leftPanel.removeAll();
    }

    /**
     * adds left panel
     * @param c
     */
    public void addLeftPanel(JComponent c)
    {
        removeLeftPanel();
        //If the panel contains any sub panel it won't create new one.
        if(leftPanel.getComponentCount() == 0)
            leftPanel.add(c);
        setLocation();
       
    }
    
    /**
     * setLocation method
     */
    public void setLocation()
    {
        // A proportional location takes effect only once the split pane has a size, which is why
        // it is set again in addLeftPanel.
        splitPane.setDividerLocation(0.2);
    }

    /**
     * jbInit method to initialise components
     */
    private void jbInit()
    {
        DebugTracer.trace(
                1,
                this.getClass().getName(),
                "PerfBaseFrame",
                "enter jbInit");
        
        // Must run before setRightComponent below, which needs rightPanel.
        initMainPanel();
        
        this.setLayout(new BorderLayout());
        leftPanel = new JPanel();
        leftPanel.setLayout(new GridLayout());
        setLocation();
        this.setIconImage(new ImageIcon().getImage());
        splitPane.setOneTouchExpandable(true);
        splitPane.setName("com.huawei.pmsutility.common.util.PerfBaseFrame.splitPane");
        
        splitPane.setLeftComponent(leftPanel);
        splitPane.setRightComponent(rightPanel);
        this.add(splitPane, BorderLayout.CENTER);
        DebugTracer.trace(
                1,
                this.getClass().getName(),
                "PerfBaseFrame",
                "exit jbInit");
    }

    public void windowActivated()
    {
      //Dummy method
    }

	public void windowClosed() 
	{
      //Dummy method
    }

    public void windowClosing()
    {
      //Dummy method
    }

    public void windowDeactivated()
    {
      //Dummy method
    }

    public void windowDeiconified()
    {
      //Dummy method
    }

	public void windowIconified() 
	{
      //Dummy method
    }

    public void windowOpened()
    {
      //Dummy method
    }
    
    /**
     * initMainPanel method
     */
    private void initMainPanel()
    {
        rightPanel = new JPanel();
        rightPanel.setLayout(new GridLayout());
        
       asn = new AncestorListener()
        {

			
			public void ancestorRemoved(AncestorEvent event) 
			{
				//Dummy method
				// Nothing to do
			}
			
			public void ancestorMoved(AncestorEvent event)
            {
				// While the frame is deactivated, the saved position is frozen at its last active
				// value.
				if (!isFrameDeactivated)
				{
					dividerLocation = splitPane.getDividerLocation();
				}
            }
			
			public void ancestorAdded(AncestorEvent event)
            {
				//Dummy method
				// Nothing to do
            }
        };
        
        rightPanel.addAncestorListener(asn);
        
        oBox = Box.createVerticalBox();
        rightPanel.add(oBox);
    }
    
    /**
     * add QueryPanel method
     * @param oQueryPanel
     */
    public void addQueryPanel(JComponent oQueryPanel)
    {
        queryPanel = oQueryPanel;
        // Panels stack top to bottom in the order the add methods are called.
        oBox.add(queryPanel);
    }

    /**
     * addButtonPanel
     * @param oButtonPanel
     */
    public void addButtonPanel(JComponent oButtonPanel)
    {
    	buttonPanel = oButtonPanel;
    	// The box holds the ScrollButtonPane wrapper, not buttonPanel itself.
    	ScrollButtonPane scrollButtonPane = new ScrollButtonPane(buttonPanel);
        oBox.add(scrollButtonPane);
    }

    /**
     * API to add Result Panel
     * @param resPanel
     */
    public void addResultPanel(JComponent resPanel)
    {
    	resultTablePanel = resPanel;
        oBox.add(resultTablePanel);
    }

    /**
     * This method removes all components
     */
    public void removeAllComponents()
    {
        if(null != queryPanel)
        {
            this.remove(queryPanel);
        }
        
        if(null != resultTablePanel)
        {
            this.remove(resultTablePanel);
        }
        
        if(null != buttonPanel)
        {
            this.remove(buttonPanel);
        }
        
        // The panel fields are kept; only the box is emptied.
        oBox.removeAll();
    }
    
    /**
     * 
     * This method reinitialise the panel for various requirements
     */
    public void reinitialize()
    {
        // Leaves the panel fields set, so the getters still return the old panels.
        oBox.removeAll();
    }
    
    /**
     * 
     * @return the split pane
     */
    public JSplitPane getSplitPanel(){
    	return splitPane;
    }

	public boolean isFrameDeactivated()
	{
		return isFrameDeactivated;
	}

	public void setFrameDeactivated(boolean isFrameDeactivated)
	{
		this.isFrameDeactivated = isFrameDeactivated;
	}

	/**
	 * Sets the Object to null
	 */
	protected void setToNull() {
		if(splitPane!=null){
			splitPane.removeAll();
		}
		if(leftPanel!=null)
		{
			leftPanel.removeAll();
		}
		if(rightPanel!=null)
		{
			rightPanel.removeAll();
		}
		if(rightPanel!=null && asn!=null){
			// The listener is removed before asn is cleared below.
			rightPanel.removeAncestorListener(asn);
		}
		
		// After this, the add and remove methods throw because oBox and the panels are null.
		splitPane = null;
		leftPanel = null;
		rightPanel = null;
		oBox = null;
		asn = null;
		
	}
	
	public void cleanup()
	{
		if(null != rightPanel)
		{
			rightPanel.removeAll();
			// The listener is detached before the references are dropped. The add methods cannot
			// be used afterwards.
			rightPanel.removeAncestorListener(asn);
			asn = null;
			rightPanel = null;
		}
		  
		if(null != leftPanel)
		{
		  leftPanel.removeAll();
		  leftPanel = null;
		}
		  
		if(null != splitPane)
		{
			splitPane.removeAll();
			splitPane = null;
		}
		  
		if(null != queryPanel)
		{
			queryPanel.removeAll();
			queryPanel = null;
		}
		  
		if(null != buttonPanel)
		{
			buttonPanel.removeAll();
			buttonPanel = null;
		}
		
		if(null != oBox)
		{
			oBox.removeAll();
			oBox = null;
		}
		 
	}


	/**
	 * @return Returns the resultTablePanel.
	 */
	public JComponent getResultTablePanel() {
		return resultTablePanel;
	}


	/**
	 * @return Returns the queryPanel.
	 */
	public JComponent getQueryPanel() {
		return queryPanel;
	}


	/**
	 * @return Returns the buttonPanel.
	 */
	public JComponent getButtonPanel() {
		return buttonPanel;
	}
	
	/**
	 * @return Returns the divider location.
	 */
	public int getDividerLocation(){
		return dividerLocation;
	}
	
}
