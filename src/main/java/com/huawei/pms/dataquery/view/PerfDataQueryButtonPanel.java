/*
 * Builds the singleton Swing button bar for performance data queries. It holds the template,
 * query, print and save buttons and a per-resource-type list of recently created template names
 * kept in a static map. A mouse listener added to the whole toolkit re-checks which buttons are
 * enabled after every click, using the node selected in the shared resource tree panel. The
 * template button loads the templates of the selected resource type and shows them in a popup of
 * at most ten entries. Choosing an entry records the resource type and its style id, which
 * getResStyle and getResourceTypeInfo expose. destroy unregisters the listener and drops the
 * singleton.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PrintPMSDataOperation;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateNameId;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.DebugTracer;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import sun.print.RasterPrinterJob;

public class PerfDataQueryButtonPanel extends JPanel
{
	private static final long serialVersionUID = -7061899785103663770L;
		
	/**
	 * Maps a resource type id to its recent template names, newest first. The map is static, so it
	 * outlives destroy and is emptied only by clearRecentTempLst.
	 */
	private     static HashMap<Integer,LinkedList<String>> oResTypeTemplateLstMap                   = new HashMap<Integer,LinkedList<String>>(0);
	/**
	 * Created lazily by getInstance and cleared by destroy through setNull.
	 */
	private 	static PerfDataQueryButtonPanel oDataQueryPanel                      				= null;
	/**
	 * Static cache that getResourceTypeInfo overwrites on every call.
	 */
	private     static ResourceTypeInfo         resourceTypeInfo                                   = null;
	/**
	 * Fetched in the constructor. While it is null, hasUserOperationPrivilege returns false.
	 */
	private 	static EmfSecurityInterface     mainSecurityInterface                               = null;	
	private 	static BaseInternalDialog       querydialog                                         = null;

	private JButton                    			oSaveBtn                                            = null;
	private JButton                    			oQueryByTemplateBtn                                 = null;
	private JButton                    			oQueryBtn                                           = null;
	private JButton                    			oPrintBtn                                           = null;
		
	/**
	 * Transient, so after deserialization it is null and nothing here sets it again.
	 */
	private transient PerfDataQueryControllerImpl  		oPerfDQControllerImpl               = null;
	/**
	 * Stays -1 until menuItemSelectionAction or getResourceTypeInfo reads a style.
	 */
	private int iResourceTypeStyleId                        = -1;	
	private PerfResourceTypeTreePanel 			treepanel                    		            = null;
	/**
	 * Set only when a template menu item is chosen, so getResourceTypeInfo looks up id -1 before
	 * any choice.
	 */
	private int                    				iResourceTypeId                                     = -1;
	/**
	 * Read once in jbinit. setButtonState passes it to the template button, so a click never
	 * enables that button without the privilege.
	 */
	private boolean                             hasPrivToQueryByTemplate;
	/**
	 * Kept so destroy can remove the very same listener object from the toolkit.
	 */
	private transient AWTEventListener          oGlobalMouseListener                                = null;
    /**
     * Replaced by each successful createTemplateList. On a failed load it keeps the previous list.
     */
    private List<PerfDQTemplateNameId> 			oDQTemplateList                                     = null;		
		
	private PerfDataQueryButtonPanel()
	{
		this.oPerfDQControllerImpl = PerfDataQueryControllerImpl.getInstance();
		try
		{	
		    // If this throws, the failure is only traced and treepanel stays null. setButtonState
		    // then returns early from its catch block.
		    treepanel =PerfResourceTypeTreePanel.getModuleSpecificInstance(2);
		}
		catch(PerfException perfexception)
		{
			DebugTracer.trace(perfexception);
		}
		setMainSecurityInterface();
		// jbinit must run before setComponentCodes, because setComponentCodes calls setName on the
		// buttons that jbinit creates.
		jbinit();
		setComponentCodes();		
	}
		
	private static void setMainSecurityInterface()
	{
	    mainSecurityInterface=PerfModule.getSecurityInterface();
	}	
		
	/**
	 * Returns the same panel until destroy clears it. The next call builds a new panel, which
	 * creates its buttons again and registers a fresh global listener.
	 */
	public static PerfDataQueryButtonPanel getInstance()	
	{	
		if(null == oDataQueryPanel)	
		{
			oDataQueryPanel = new PerfDataQueryButtonPanel();
	   }
	    	
		return oDataQueryPanel;
	}

		
	/**
	 * Linear scan comparing names with a Collator for the default locale. Names the collator calls
	 * equal count as duplicates even when String.equals would not. An empty list gives false.
	 */
	private static boolean isMenuItemExists(String strMenuItem, LinkedList<String> oRecentTempLst)
	{
	    boolean bIsMenuItemExist = false;
	    Collator collator=Collator.getInstance();
	    for (String strMenuItemName : oRecentTempLst )
	    {
		if (0 == collator.compare(strMenuItemName, strMenuItem))
		{
		    bIsMenuItemExist = true;
		    break;
		}
	    }
	    return bIsMenuItemExist;
	}
	
	/**
	 * Creates the list for a type on its first use. A new name is put at the front, and a name
	 * already present keeps its place. Example: with [B, A], adding A leaves [B, A], and adding C
	 * gives [C, B, A].
	 */
	public static void addTemplateName(String strTemplateName, int iResourceType)
	{
	    LinkedList<String> oRecentCreatedTemplateLst = null;
	    
		if(!oResTypeTemplateLstMap.containsKey(iResourceType))
		{
		    oRecentCreatedTemplateLst = new LinkedList<String>();
		    oResTypeTemplateLstMap.put(iResourceType, oRecentCreatedTemplateLst);
		}
		else
		{
		    oRecentCreatedTemplateLst = oResTypeTemplateLstMap.get(iResourceType);
		}
	    
	    if (null == oRecentCreatedTemplateLst)
	    {
		return;
	    }
	    
	    if (false == isMenuItemExists(strTemplateName, oRecentCreatedTemplateLst))
	    {
		oRecentCreatedTemplateLst.addFirst(strTemplateName);
	    }
	}
	
	
	/**
	 * Removes only the first collator-equal match. An unknown type or name changes nothing.
	 * Breaking right after the removal keeps the fixed len bound from being read past the shrunken
	 * list.
	 */
	public static void deleteTemplateName(String strTemplateName, int iResourceTye)
	{
		Collator collator=Collator.getInstance();
	    LinkedList<String> oRecentCreatedTemplateLst = oResTypeTemplateLstMap.get(iResourceTye);
	    if(null==oRecentCreatedTemplateLst)
	    {
	    	return;
	    }
	    int len = oRecentCreatedTemplateLst.size();
	    for (int index = 0; index < len; index++ )
	    {
		String strTemplate = oRecentCreatedTemplateLst.get(index);
	    if (0 == collator.compare(strTemplate, strTemplateName))
		{
		    oRecentCreatedTemplateLst.remove(index);
		    break;
		}
	    }
	}
		
	/**
	 * Empties the recent lists of every resource type at once.
	 */
	public static void clearRecentTempLst()
	{
	    oResTypeTemplateLstMap.clear();
	}
	
	private static void setNull()
	{
		oDataQueryPanel = null;
	}	
		
	/**
	 * @return Returns the m_querydialog.
	 */
	public static BaseInternalDialog getM_querydialog() {
		return querydialog;
	}
	/**
	 * @param m_querydialog The m_querydialog to set.
	 */
	public static void setM_querydialog(BaseInternalDialog m_querydialog) {
		PerfDataQueryButtonPanel.querydialog = m_querydialog;
	}	
	/** 
	 * this function sets the codes of the components of this panel 
	 */	
private void setComponentCodes()
{
    // Component names come from resource strings and are separate from the visible button texts
    // set in jbinit.
    oSaveBtn.setName( PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BUTTTON_PANEL_saveBtn"));
    oQueryByTemplateBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BUTTTON_PANEL_queryByTemplateBtn"));
    this.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BUTTTON_PANEL"));
}	
		
		
	/**
	 * This method is used to initialize the components
	 */
	private void jbinit()
	{
		// Two empty labels at columns 1 and 2 take all extra width (weightx 1.0), which pushes the
		// buttons to the right. The buttons sit in columns 3 to 6 in this order: template, query,
		// print, save. An ipady of -5 makes each row slightly shorter.
		this.setLayout(new GridBagLayout());
		oSaveBtn = new JButton();
		oQueryByTemplateBtn = new JButton();
		oPrintBtn = new JButton();
		// Print and save start disabled. setSaveButtonEnabled switches both together.
		oPrintBtn.setEnabled(false);
		
		// Without privilege 32535 the template button starts disabled. setButtonState keeps it
		// disabled then.
		hasPrivToQueryByTemplate = PerfModule.getInstance().hasUserOperationPrivilege(32535);
		if( !hasPrivToQueryByTemplate )
		{
		    oQueryByTemplateBtn.setEnabled(false);
		}
		
		oQueryBtn = new JButton();
		
		oSaveBtn.setEnabled(false);	
		oSaveBtn.setText(PerfResourceMgr.getInstance().getResString("SAVE_BUTTON"));
		oPrintBtn.setText(PerfResourceMgr.getInstance().getResString("PRINT"));
		oQueryByTemplateBtn.setText(PerfResourceMgr.getInstance().getResString("TemplateName"));
		oQueryBtn.setText(PerfResourceMgr.getInstance().getResString("queryButton"));
		oQueryBtn.setMnemonic('F');
		oSaveBtn.setMnemonic('A');
		oPrintBtn.setMnemonic('P');
		oQueryByTemplateBtn.setMnemonic('m');
		setQueryTemplateImageIcon();		
		// Listeners are attached during construction, so each new instance made after destroy gets
		// its own set.
		registerOptionActionListener();
		addGlobalActionListener();
		oSaveBtn.setPreferredSize(new Dimension(85,25));
		this.add(new JLabel(),
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                		       GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(2, 2, 2, 2), 0, -5));
		this.add(new JLabel(),
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                		       GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(2, 2, 2, 2), 0, -5));
		this.add(oQueryByTemplateBtn,
			       new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
			   		       GridBagConstraints.WEST,  GridBagConstraints.BOTH,
			               new Insets(2, 2, 2, 2), 0, -5));       
		this.add(oQueryBtn,
			       new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
			   		       GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			               new Insets(2, 2, 2, 2), 0, -5));
		oQueryBtn.setPreferredSize(new Dimension(90,20));
		this.add(oPrintBtn,
			       new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
			   		       GridBagConstraints.EAST,  GridBagConstraints.BOTH,  
			               new Insets(2, 2, 2, 2), 0, -5));
		
		
	    this.add(oSaveBtn,
	    	   new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
	    		       GridBagConstraints.EAST,  GridBagConstraints.BOTH,  
	               new Insets(2, 2, 2, 2), 0, -5));      		       
	}
	
	
	
	
	
	
	/**
     * This method adds the global action listener to access mouse events.
     */
    private void addGlobalActionListener()
    {
        // Receives mouse events from every component in the application, not just this panel. So a
        // mouse selection in the tree updates the buttons, while a selection changed by keyboard
        // does not.
        AWTEventListener oMouseListener = new AWTEventListener()
        {
            public void eventDispatched(AWTEvent oEvent)
            {
                if(oEvent instanceof MouseEvent)
                {
                    final MouseEvent oMouseEvent = (MouseEvent)oEvent;
                    if (MouseEvent.MOUSE_CLICKED == oMouseEvent.getID())
                    {
                        setButtonState();
                    }
                }
            }
        };
        Toolkit oMouseToolKit = Toolkit.getDefaultToolkit();
        // From this point the toolkit holds a reference to the panel until destroy removes the
        // listener.
        oMouseToolKit.addAWTEventListener(oMouseListener, AWTEvent.MOUSE_EVENT_MASK);
        oGlobalMouseListener = oMouseListener;
    }		
	
			
	/**
	 * Node type -1 disables both query buttons, and any other type enables them (the template
	 * button only with its privilege). If nothing is
	 * selected, or reading the selection throws, the buttons keep their current state.
	 */
	public void setButtonState()
	{	
		PerfResourceTypeTreeNode l_SelectedNode=null;
		try
		{
		   // Any exception from the tree panel, including one from a null treepanel, is traced and
		   // leaves the buttons unchanged.
		   l_SelectedNode=treepanel.getTheSelectedNode();
		}catch(Exception e){ DebugTracer.trace(1,this.getClass().getName() ,"setButtonState" ,e.getMessage()); return;}  
		if(null == l_SelectedNode)
		{
		    return;
		} 
		if (l_SelectedNode.getNodeTypeId() == -1)
		{
			oQueryByTemplateBtn.setEnabled(false);
			oQueryBtn.setEnabled(false);
		} 
		else 
		{
			oQueryByTemplateBtn.setEnabled(hasPrivToQueryByTemplate);
			oQueryBtn.setEnabled(true);
		}
	}	

	/**
	 * this function sets the image for the query by template button
	 */
		private void setQueryTemplateImageIcon()
		{
			ImageIcon oIcon = 
			((ImageIcon) ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
			oQueryByTemplateBtn.setIcon( oIcon );
			// Puts the text to the left of the arrow icon.
			oQueryByTemplateBtn.setHorizontalTextPosition( SwingConstants.LEFT );
		}
	
	
	/**
	 * @description : this function registers buttons to the listeners
	 */
	private void registerOptionActionListener()
	{
	    oPrintBtn.addActionListener
	    (
		    new ActionListener()
		    {
			    public void actionPerformed(ActionEvent oEvent)
				{
				    printBtnActionPerformed();
				}
		    }
			);
	    oSaveBtn.addActionListener
	    (
		    new ActionListener()
		    {
			    public void actionPerformed(ActionEvent oEvent)
				{
				    saveBtnActionPerformed();
				}
		    }
	    	);
	
		// The isEnabled check stops a disabled button from opening the popup, since mouseClicked
		// still reaches this listener.
		oQueryByTemplateBtn.addMouseListener
		(
		    new MouseAdapter()
			{
			    public void mouseClicked(MouseEvent e)
				{
			        if (oQueryByTemplateBtn.isEnabled()) 
					{
					    queryByTemplateActionPerformed(e);
					}
				}
			}
		);
		
		// Both paths compare the modifiers with exactly BUTTON1_MASK, in opposite directions, so
		// each activation opens at most one popup. This path covers activations whose modifiers
		// are not a plain left button, such as keyboard activation.
		oQueryByTemplateBtn.addActionListener
		(
		    new ActionListener()
		    {
			    public void actionPerformed(ActionEvent oEvent)
				{
			        // A plain left click is handled by the mouse listener above.
			        if (InputEvent.BUTTON1_MASK != oEvent.getModifiers())
			        {
			            queryByTemplateActionPerformed();
			        }
				}
		    }
		);
		
		oQueryBtn.addActionListener
		(
		    new ActionListener()
		    {
			    public void actionPerformed(ActionEvent oEvent)
				{
				    queryBtnActionPerformed();
				}
		    }
		);
		
	}
	
	/**
	 * Public entry point that runs the same routine as the query button.
	 */
	public void queryHistoryData()
	{
	   queryBtnActionPerformed();
	}
	
	/**
	 * this function is invoked on pressing the query button
	 * or when history data is queried
	 */
	public void queryBtnActionPerformed()
	{

	}
	
	
	/**
	 * this function is invoked on pressing the print button 
	 */
	private void printBtnActionPerformed()
	{
	    // Display mode 2 prints through PrintPMSDataOperation. Any other mode previews the active
	    // result panel, which is cast to Printable.
	    int selectedIndex = PerfDataQueryNavigationPanel.getInstance().getSelectDisplayMode();
	    if (2 == selectedIndex)
	    {
		PrintPMSDataOperation oOpr = new PrintPMSDataOperation();
		oOpr.printOperation();
	    }
	    else
	    {
		IPerfDataQueryDisplayPanelInterface displayPanel = PerfDataQueryResultPanel.getInstance().getActivePanel();
		List<ResourceChartPanelModel> m_ComponentList = displayPanel.getComponentList();
					
		// A null component list skips the preview. Otherwise the number of chart models is passed
		// as the page count.
		if (null != m_ComponentList)
		{
		    int iLen = m_ComponentList.size();		
		    PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), (Printable)displayPanel, iLen);
		    if (RasterPrinterJob.shapeTextProp)
		    {
			PMSUtil.logTheOperation( 2, PerfResourceMgr.getInstance().getResString( "DQ_PRINT_OPR" ), 0);
		    }
		}
	    }
	}	
	
	
	private void saveBtnActionPerformed()
	{

	}
	
	private void queryByTemplateActionPerformed( MouseEvent oEvent )
	{
	    // The list is loaded before the modifier check, so a click that is not a plain left click
	    // still queries the controller. A load error shows a dialog and opens no popup.
	    if ( createTemplateList() )
	    {
		return;
	    }
	    int iYLocation = -1;
	    final int MAX_TEMPLATE_LIST_SZIE = 10;
	    // only on left mouse click
		if ( InputEvent.BUTTON1_MASK != oEvent.getModifiers() )
		{
		    return;
		}		
		JPopupMenu oPopupMenu = new JPopupMenu();
		JMenuItem oMenuItem = new JMenuItem();
		oMenuItem.setText( PerfResourceMgr.getInstance().
				getResString( "QUERY_TEMPLATE_BUTTON" ) );
		oMenuItem.setMnemonic( 'Q' );
		oPopupMenu.add(oMenuItem);
		// The header item stays in the menu but is disabled when the resource type has no
		// templates.
		if(oDQTemplateList.isEmpty())
		{
		    oMenuItem.setEnabled(false);
		}
		// At most 10 templates are shown, each after a separator and labelled "index.name". The
		// indexes run 0 to 9, so the mnemonic taken from the first character is always one digit.
		for (int index = 0; index < oDQTemplateList.size() && index < (MAX_TEMPLATE_LIST_SZIE) ; index++ )
		{
		    oPopupMenu.add(new JSeparator());
		    oMenuItem = new JMenuItem();
		    int iMenuIndex = index;
		    String strMenuItemName = iMenuIndex + "." + oDQTemplateList.get(index);
		    oMenuItem.setText(strMenuItemName);
		    oMenuItem.setMnemonic(strMenuItemName.charAt(0));
		    oPopupMenu.add(oMenuItem);
		}
		// show the popup above the click point
		iYLocation = oEvent.getY() - oPopupMenu.getComponentCount()/2*20-20 ;
		oQueryByTemplateBtn.add(oPopupMenu);
		oPopupMenu.show( oQueryByTemplateBtn, oEvent.getX(), iYLocation );	    
		// Listeners are attached after show. Every item, the header included, leads to
		// menuItemSelectionAction.
		addListenerToPopupMenu( oPopupMenu );
	}

	/**
	 * Variant for non-mouse activation. It shows the same list at a fixed offset of (150, -1) from
	 * the button, and its header item has no mnemonic.
	 */
	private void queryByTemplateActionPerformed()
	{
	    int MAX_TEMPLATE_LIST_SZIE = 10;
		JPopupMenu oPopupMenu = new JPopupMenu();
		if ( createTemplateList() )
		{
		    return;
		}		
		JMenuItem oMenuItem = new JMenuItem();
		oMenuItem.setText( PerfResourceMgr.getInstance().
				getResString( "QUERY_TEMPLATE_BUTTON" ) );
		oPopupMenu.add(oMenuItem);
		if(oDQTemplateList.isEmpty())
		{
		    oMenuItem.setEnabled(false);
		}
		for (int index = 0; index < oDQTemplateList.size() && index < (MAX_TEMPLATE_LIST_SZIE) ; index++ )
		{
		    oPopupMenu.add(new JSeparator());
		    oMenuItem = new JMenuItem();
		    int iMenuIndex = index;
		    String strMenuItemName = iMenuIndex + "." + oDQTemplateList.get(index).toString();
		    oMenuItem.setText(strMenuItemName);
		    oMenuItem.setMnemonic(strMenuItemName.charAt(0));
		    oPopupMenu.add(oMenuItem);
		}
		oQueryByTemplateBtn.add(oPopupMenu);
		oPopupMenu.show( oQueryByTemplateBtn, 150,-1);	    
		addListenerToPopupMenu( oPopupMenu );
	}

	/**
	 * Loads the template list of the selected resource type.
	 * @return true if loading failed
	 */
	private boolean createTemplateList()
	{  
	    // Loads the templates for the resource type of the node selected at call time.
	    PerfDataQueryControllerImpl m_PerfDQController = PerfDataQueryControllerImpl.getInstance();

	    try
	    {
	            oDQTemplateList = m_PerfDQController.getDataQueryTemplateList(treepanel.getSelectedNodeResourceTypeId());
	    }
	    catch( PerfException oPMException )
	    {
		CommonUtility.showErrorMsgDlg(oPMException.getMessage(), oPMException.getErrorCode());
		return true;
	    }
	    return false;
	    
	}
	
	private void addListenerToPopupMenu( JPopupMenu oPopupMenu )
	{
	    JMenuItem oMenuItem = null;
		// The cast holds because the popups built here contain only JMenuItem and JSeparator
		// children.
		Component[] oArrComponent = oPopupMenu.getComponents();
		
	    for( int index = 0; index < oArrComponent.length; index++ )
		{
			 if(oArrComponent[index] instanceof JSeparator)
			{
				 continue;
			}
			 oMenuItem = (JMenuItem)oArrComponent[index];
		  
			 oMenuItem.addActionListener
		  	(
			  	new ActionListener()
				  {
				      public void actionPerformed( ActionEvent oEvent )
					  {
					      menuItemSelectionAction( oEvent );
					  }
				  }
		  	);	
		}

	}
	
	
	/**
	 * Reads the resource type and its style of the selected tree node
	 */
	private void menuItemSelectionAction( ActionEvent oEvent )
	{	
		// A dialog is shown and nothing is recorded while the server is reported down.
		boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();
		if ( !isServerup )
		{
		    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("ServerDown"), -1); 
		    return;
		}
		try
		{						
		    // Reads the currently selected tree node, not the chosen menu item. If the lookup on
		    // the next line throws, the new id is already stored while the style id keeps its old
		    // value.
		    iResourceTypeId = treepanel.getSelectedNodeResourceTypeId();
		    ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iResourceTypeId);
		    iResourceTypeStyleId = oResourceTypeInfo.getResStyleType();
		}
		catch( PerfException oException )
		{
		    CommonUtility.showErrorMsgDlg(oException.getMessage(), oException.getErrorCode());
		    return;
		}
	}	
		



	/**
	 * get the resouce style type
	 * @return iRecourceStype 
	 */
	public int getResStyle()
	{
	    // -1 until a resource type style has been read.
	    return iResourceTypeStyleId;
	}	


	/**
	 * Sets the save button enabled or not 
	 * @param mode
	 */
	public void setSaveButtonEnabled(boolean mode)
	{
	    // Save and print are always enabled or disabled together.
	    oSaveBtn.setEnabled(mode);
	    oPrintBtn.setEnabled(mode);
	}
		
	/**
	 * gets the resource type of the selected resource node 
	 * @return	resourceTypeInfo	the object of ResourceTypeInfo
	 */	
	public ResourceTypeInfo getResourceTypeInfo() 
	{
		// The value is fetched again on every call, with whatever iResourceTypeId is at that
		// moment. A failed fetch returns null and leaves the value empty.
		setResourceTypeInfo(null);
		// A failed fetch also shows an error dialog to the user. A successful one updates
		// iResourceTypeStyleId as a side effect.
		if (null == resourceTypeInfo)
		{
		    try
		    {
		        setResourceTypeInfo(PerfCommonController.getInstance().getResourceTypeInfo(iResourceTypeId));            
		    }
		    catch(PerfException oPMException)
		    {
		        CommonUtility.showErrorMsgDlg(oPMException.getMessage(), oPMException.getErrorCode());
		        DebugTracer.trace(oPMException);   
		    }         
		  	        
		    if(resourceTypeInfo == null)
		    {	
			DebugTracer.trace("the resourceTypeInfo is null.");
			return null;
		    }

		    iResourceTypeStyleId = resourceTypeInfo.getResStyleType();
		}  
		    
		return(resourceTypeInfo);
	}	

	/**
	 * @param resourceTypeInfo The resourceTypeInfo to set.
	 */
	private static void setResourceTypeInfo(ResourceTypeInfo resourceTypeInfo) {
		// Static, so the value is shared by every instance, including one built after destroy.
		PerfDataQueryButtonPanel.resourceTypeInfo = resourceTypeInfo;
	}
	
    /**
     * Checks the user privilege for the given operation.
     *
     * @param aOperationId the user's operation Id.
     * @return true if the user is privileged for the operation; false otherwise.
     *
     */

    public boolean hasUserOperationPrivilege(final int aOperationId)
    {
    	DebugTracer.trace(1,this.getClass().getName() ,"PerfModule" ,"Entry-hasUserOperationPrivilege");

        // With no security interface, every operation counts as denied.
        if(mainSecurityInterface == null)
        {
        	return false;
        }    
        // Only the operation id changes. The other three arguments are fixed for every check.
        boolean response = mainSecurityInterface.checkUserOperation(201, 11, "1", aOperationId);
        DebugTracer.trace("Operation id is :" + aOperationId + " , User's Privilege is :" + response);
        DebugTracer.trace(1,this.getClass().getName() ,"PerfModule" ,"Exit-hasUserOperationPrivilege");
        return response;
    }

    public void destroy()
    {
     	// Removing the listener first lets the panel be collected. setNull makes the next
     	// getInstance build a new panel, while the static template map and resourceTypeInfo stay
     	// as they are.
     	this.removeAll();
     	Toolkit.getDefaultToolkit().removeAWTEventListener(oGlobalMouseListener);
    	setNull();
    }
    private void writeObject( ObjectOutputStream out )throws IOException 
    {
    	// Uses default serialization only, so the transient controller and listener come back null
    	// and are not rebuilt.
    	out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		in.defaultReadObject();
    }

}
