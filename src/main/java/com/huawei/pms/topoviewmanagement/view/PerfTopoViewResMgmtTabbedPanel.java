package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * This class holds the resource details panel of the topo view
 *
 */
public class PerfTopoViewResMgmtTabbedPanel extends JPanel implements IPMSObjectDeallocator
{
	/**
	 * Holds only the resource details panel, centred in a BorderLayout.
	 */
	private static final long serialVersionUID = 4232004493009683932L;

	/** singleton instance declaration */
	private static PerfTopoViewResMgmtTabbedPanel m_TabbedInstance=null;
	
	/** reference is used for resource manager for i18n */
	private PerfResourceMgr m_ResMgr = null;
	
	/** Resource Details panel */
	private PerfResourceMgmtTopoViewPanel 	m_ResDetailsPanel 	= null;

	
	/** 
	 * Private constructor to make the panel a singleton
	 */	
	private PerfTopoViewResMgmtTabbedPanel()
	{
		super();
		setLayout( new BorderLayout() );
		setName("TopoViewResTabbedPanel");
		m_ResMgr = PerfResourceMgr.getInstance();
		// This must run before addComponent, which adds m_ResDetailsPanel; adding a null component
		// would fail.
		initializeTabbedPanel();
		addComponent();
	}


	/**
	 * This method provides the Singleton instance of PerfTopoViewResMgmtTabbedPanel 
	 * @return m_TabbedInstance - Singleton instance of PerfTopoViewResMgmtTabbedPanel
	 */	
	public static  PerfTopoViewResMgmtTabbedPanel getInstance(){
		// Each newly created instance is registered with the destructor, so setToNULL is called
		// for it at teardown.
		if(null == m_TabbedInstance){
			m_TabbedInstance = new PerfTopoViewResMgmtTabbedPanel();
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_TabbedInstance);
		}
		return m_TabbedInstance;
	}
	
	private static void setNull()
	{
		if(null !=  m_TabbedInstance){
			// Children are removed before the reference is dropped, so the shared details panel is
			// detached from this one.
			m_TabbedInstance.removeAll();
			m_TabbedInstance = null;
		}
		
	}
	
	public static void nullify()
	{
		PerfTopoViewResMgmtTabbedPanel.setNull();
	}

	/**
	 * Method to add the components in to the panel 
	 */
	private void addComponent()
	{	
		add( m_ResDetailsPanel, BorderLayout.CENTER );
	}  
	 
	/** 
	 * Method to initialize the resource details panel  
	 */
	private void initializeTabbedPanel()
	{
		m_ResDetailsPanel=PerfResourceMgmtTopoViewPanel.getInstance();
		
	}
	

	/**
	 * used to reload the resource details table
	 * @param nResID int resource type id
	 */
	public void reLoadResourceDetails(int nResID)
	{
		try
		{
			// reload content of the details panel
			m_ResDetailsPanel.loadPanel(nResID);
		}
		catch (PerfException exp)
		{
			// The failure is traced and swallowed, and the previous table content stays in place.
			DebugTracer.trace( 1, getClass().getName(), "Exception in reloading the table ", "ResTabMouseListener" );
			DebugTracer.trace( exp );
		}
	}
	
	/**
	 * used to reload the resource details table
	 * @param nResourceID int resource type id
	 */
	public void reLoadResDetailsForSubNodeChange(int nResourceID)
	{
		m_ResDetailsPanel.reLoadResDetailsForSubNodeChange(nResourceID);
	}

	/**
	 * Releases the resource details panel and the singleton instance
	 */
	public void setToNull()
	{
		if(null != m_ResDetailsPanel)
		{
			// The details panel is released first, and then the static instance is cleared.
			m_ResDetailsPanel.setToNull();
			
			m_ResDetailsPanel = null;
		}
		PerfTopoViewResMgmtTabbedPanel.setNull();
		m_ResMgr = null;
	}
	
	/**
	 * IPMSObjectDeallocator method to reset the static objects
	 */
	public void setToNULL() 
	{
		// This is the destructor callback, and it delegates to setToNull.
		setToNull();
	 }
}
