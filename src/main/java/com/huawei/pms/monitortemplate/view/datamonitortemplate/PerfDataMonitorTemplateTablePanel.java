/*
 * Builds and runs a Swing panel that lists monitoring templates for the node selected in the
 * resource type tree, with a right-click menu, Delete and Tab key bindings, and row-level updates.
 * One lazily created instance keeps its model and visible table in static fields, and a second
 * ExtendedTable over the same model keeps every column so hidden values can be read by header
 * name. Selection changes and mouse presses notify registered button panels and recompute which
 * popup items are enabled from privileges, selection size and each template's system-defined flag.
 * Deletion goes through the controller, removes only rows whose IDs came back without an error,
 * and reports per-template results in a dialog. insertRows, updateRows and deleteRows queue
 * batches of changes on the Swing event thread, and setToNULL detaches listeners and clears the
 * static state so the next getInstance builds a new panel.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.controller.DataTemplateListener;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.IPerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.data.common.PerfBaseFrameButtonPanel;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.DataMonitorTemplateTableModel;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.DataMonitorTemplateWithGranularitySupportTableModel;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Holds the template table, its popup menu and the selection-driven state of the button panels;
 * acts as the command processor handed to CommandManager together with the popup.
 */
public class PerfDataMonitorTemplateTablePanel extends JPanel implements ICommandProcessor, IPMSObjectDeallocator {
	
	
	private static final long serialVersionUID = -2091875762953263542L;
	/**
	 * Model column of the auto-task flag; it matches the last of the six columns fetchColumnName
	 * builds for node type 90122, and setApplyItemStatus reads it only in that case.
	 */
	private static final int AUTOTASK_COLUMN = 5;
	/**
	 * Static so the static TableMotionListener and getM_DataMtrTemplateTableModel can reach the
	 * model; setNull clears it together with the table and the instance.
	 */
	private static DataMonitorTemplateTableModel m_DataMtrTemplateTableModel;
    private static ExtendedTable m_DataMtrTemplateTable;
    /**
     * Singleton slot filled by getInstance and cleared by setNull.
     */
    private static PerfDataMonitorTemplateTablePanel m_DataMtrTemplateYableanel = null;
    /**
     * Template ID to system-defined flag as returned by isSystemDefined on the details object; a
     * value above 0 counts as system-defined, and entries are added or overwritten but never
     * removed.
     */
    private Map<Integer,Integer> m_oSysDefinedMap;
    /**
     * Checked before a right-click changes the selection; while it stays false, right-clicking an
     * unselected row selects that row.
     */
    private boolean m_bPopupBtnClicked = false;
    // Keeps all columns, so the hidden ID and style columns can still be looked up
    private ExtendedTable m_DataMtrTemplateTable_Ref;
    /**
     * Button panels told to refresh their button state and info status on selection changes, mouse
     * presses and added rows; addListeners keeps it free of duplicates.
     */
    private List<PerfBaseFrameButtonPanel> m_oListenerList;
    private JScrollPane m_MtrConfigTableScrollPane;
    /**
     * Node type read from the tree at construction; stays -1 if the tree lookup throws, which
     * selects the five-column model.
     */
    private int initNodeTypeId = -1;
	private PerfResourceMgr m_ResMgr =PerfResourceMgr.getInstance();
    /**
     * Built from configuration by initializePopUpMenu; its items are reached by position (0 new, 1
     * modify, 2 view, 3 delete, 5 apply), so the configured order must match these indexes.
     */
    private JPopupMenu popup; 
    /**
     * Receives the new, modify and apply requests and gets focus when Tab leaves the last row; set
     * through setDatamonitorButtonPanel.
     */
    private PerfBaseFrameButtonPanel m_oDatamonitorButtonPanel = null;
    
    private PerfCommunicateMgmt m_oPerfCommMngr = PerfCommunicateMgmt.getInstance();
    /**
     * Created in intializeTableUpdater and registered with the communication manager for three
     * message codes.
     */
    private DataTemplateListener m_receiver;
    
    private final transient TableListListener tl = new TableListListener();
    /**
     * Searched by getDataTemplateDetails; this class only ever clears it.
     */
    private final transient List<PerfMonitoringTemplateDetails> dataTemplateDetails = new ArrayList<PerfMonitoringTemplateDetails>(0);
    
    private transient TableMouseListener tableMouseListener = new TableMouseListener();
    private transient ScrollPaneMouseListener scrollPaneMouseListener = new ScrollPaneMouseListener();
    private transient TableMotionListener tableMouseMotionListener = new TableMotionListener();
    private Action deleteKeyListener;
    
    /**
     * Order matters: jbinitComponents must create the table and scroll pane before
     * addMouseListener attaches listeners to them, and the updater is registered last.
     */
    private PerfDataMonitorTemplateTablePanel()
    {
        m_oListenerList = new ArrayList<PerfBaseFrameButtonPanel>(0);
        jbinitComponents();
		addMouseListener();
		intializeTableUpdater();
    }
    
    private static void setDataMtrTemplateTableModel(
            DataMonitorTemplateTableModel dataMtrTemplateTableModel) {
        m_DataMtrTemplateTableModel = dataMtrTemplateTableModel;
    }

    private static void setNull()
    {
        m_DataMtrTemplateTableModel = null;
        m_DataMtrTemplateTable = null;
        m_DataMtrTemplateYableanel = null;
    }
    
    /**
     * Creates the panel on first call and registers it with PMSObjectDestructor; later calls
     * return the same object until setNull clears the slot.
     */
    public static PerfDataMonitorTemplateTablePanel getInstance()
    {
        if(null == m_DataMtrTemplateYableanel)
        {
            m_DataMtrTemplateYableanel = new PerfDataMonitorTemplateTablePanel();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_DataMtrTemplateYableanel);
        }
        return m_DataMtrTemplateYableanel;
    }
    private static void setDataMtrTemplateTable(ExtendedTable dataMtrTemplateTable) {
        m_DataMtrTemplateTable = dataMtrTemplateTable;
    }
    public static DataMonitorTemplateTableModel getM_DataMtrTemplateTableModel() {
        return m_DataMtrTemplateTableModel;
    }
    
    /**
     * Registers one DataTemplateListener for message codes 32294, 32290 and 32292 so it can call
     * back into this panel.
     */
    private void intializeTableUpdater() {
        m_receiver = new DataTemplateListener(this);
        m_oPerfCommMngr.addMessageListener(32294,m_receiver);
        m_oPerfCommMngr.addMessageListener(32290,m_receiver);
        m_oPerfCommMngr.addMessageListener(32292,m_receiver);

    }
    /**
     * Clears the resource manager and all static state; after this, getInstance builds a new panel
     * and this instance's table accessors return null.
     */
    public void cleanupListener() {
        m_ResMgr = null;
        setNull();
        m_DataMtrTemplateTable_Ref = null;
    }

    public ExtendedTable getTable()
    {
        return m_DataMtrTemplateTable;
    }
    
    public ExtendedTable getTableRef()
    {
        return m_DataMtrTemplateTable_Ref;
    }
    
    /**
     * Returns localized headers in model order: node type 90122 gets six columns with granularity
     * at index 1 and the auto-task title at index 5, any other type gets five. Both sets contain
     * the ID and style headers that jbinitComponents later hides by name.
     */
    private String[] fetchColumnName(int nodeTypeId)
    {
        String[] l_strColumns = null;
        if(nodeTypeId==90122)
        {
            l_strColumns = new String[6];
            l_strColumns[0] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_NAME");
            l_strColumns[1] = m_ResMgr.getResString("GranularityCol");
            l_strColumns[2] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_DEFINE_TYPE");
            l_strColumns[3] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID");
            l_strColumns[4] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_STYLE");
            l_strColumns[5] = m_ResMgr.getResString("AUTO_TABLE_TITLE");
           
        }        
        else 
        {
            l_strColumns = new String[5];
            l_strColumns[0] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_NAME");
            l_strColumns[1] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_DEFINE_TYPE");
            l_strColumns[2] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID");
            l_strColumns[3] = m_ResMgr.getResString("DATAMONITOR_TEMPLATE_STYLE");
            l_strColumns[4] = m_ResMgr.getResString("AUTO_TABLE_TITLE");
            
        }
        return l_strColumns;
    }
    
	/**
	 * Picks the model from the selected tree node, builds the visible and reference tables over
	 * that one model, hides the ID and style columns from the visible one, and wires the renderer,
	 * sorting, selection listener, layout and key bindings. For node type 90122 the visible table
	 * keeps four of six columns (name, granularity, define type, auto-task); otherwise three of
	 * five.
	 */
	public final void jbinitComponents()
    {
	    DebugTracer.trace(1,
	            this.getClass().getName(),
	            "Monitor Config Instance Table",
	            "Enter jbinit");
	    
	    m_oSysDefinedMap = new HashMap<Integer,Integer>(0);
	    try {
	         // A PerfException here is only traced, leaving initNodeTypeId at -1 and the plain
	         // model in use.
	         initNodeTypeId = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
	    } catch (PerfException e) {
	        DebugTracer.trace(1, this.getClass().getName(), "jbinitComponents::", e.getMessage());
	    }
	   
	    if(initNodeTypeId == 90122)
		{
		    setDataMtrTemplateTableModel(new DataMonitorTemplateWithGranularitySupportTableModel(fetchColumnName(initNodeTypeId)));
		} 
	    else
	    {
	        setDataMtrTemplateTableModel(new DataMonitorTemplateTableModel(fetchColumnName(initNodeTypeId)));
		}
	    setDataMtrTemplateTable(new ExtendedTable(m_DataMtrTemplateTableModel));
    	// Built from the same model but never edited, so its column model still maps every header
    	// name to its model index after the visible table drops columns.
    	m_DataMtrTemplateTable_Ref = new ExtendedTable(m_DataMtrTemplateTableModel);
    	// Columns are found by their localized header text, so the header strings from
    	// fetchColumnName and these lookups must come from the same resource keys.
    	m_DataMtrTemplateTable.removeColumn(m_DataMtrTemplateTable.getColumnModel().getColumn(
    	        m_DataMtrTemplateTable.getColumnModel().getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID"))));
    	m_DataMtrTemplateTable.removeColumn(m_DataMtrTemplateTable.getColumnModel().getColumn(
                m_DataMtrTemplateTable.getColumnModel().getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_STYLE"))));
		m_DataMtrTemplateTable.getTableHeader().setReorderingAllowed(false);
	    // Multiple-interval selection lets Delete and the delete menu act on several templates at
	    // once.
	    DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();
	    oTableRowSelection.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	    m_DataMtrTemplateTable.setSelectionModel(oTableRowSelection);
	    m_DataMtrTemplateTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        PerfTableModelRenderer l_TableCellRenderer = new PerfTableModelRenderer();
	    TableColumn l_MtrTableColumn;
	    int iColCount = m_DataMtrTemplateTable.getColumnCount();
        // Loop bound is the visible column count taken after the two removals, so only shown
        // columns get the renderer, sorting and 120-pixel width.
        for (int i = 0; i < iColCount; i++) 
	    {
	    	l_MtrTableColumn = m_DataMtrTemplateTable.getColumnModel().getColumn(i);
		    l_MtrTableColumn.setCellRenderer(l_TableCellRenderer);
		    m_DataMtrTemplateTable.setColumnSortable(i, true);
		    l_MtrTableColumn.setPreferredWidth(120);
    	}
		// A single click on a header sorts that column.
		m_DataMtrTemplateTable.setSortableClickCount(1);
		m_DataMtrTemplateTable.getSelectionModel().addListSelectionListener(tl);
        setLayout(new GridLayout());
        m_MtrConfigTableScrollPane = new JScrollPane();
        m_MtrConfigTableScrollPane.getViewport().add(m_DataMtrTemplateTable);
        m_MtrConfigTableScrollPane.setPreferredSize(new Dimension(780, 518));
    	m_DataMtrTemplateTable.setRowHeight(21);
    	// Replaces the GridLayout set above; the scroll pane fills the panel through weights of
    	// 1.0 and BOTH fill, with 10-pixel side insets and ipady of -5.
    	setLayout(new GridBagLayout());
        add(m_MtrConfigTableScrollPane, new GridBagConstraints(1, 0, 8, 3, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 10, 2, 10), 0, -5));
		KeyStroke oDeleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		// Delete-key handler: it checks each selected row's details object and calls deleteAction
		// only if none is system-defined; with one system-defined row among three selected,
		// nothing happens.
		deleteKeyListener = new AbstractAction()
			{
				private static final long serialVersionUID = -6787092941494257607L;

				public void actionPerformed(ActionEvent actionEvent)
				{
					if (0 < m_DataMtrTemplateTable.getSelectedRowCount())
					{
						boolean flag = false;
						PerfMonitoringTemplateDetails data;
						int[] ids = m_DataMtrTemplateTable.getSelectedRows();
						for(int i=0;i<ids.length;i++)
						{
							// Reads the details object straight from the model's data vector at
							// the selected row index.
							data = (PerfMonitoringTemplateDetails) (Object)m_DataMtrTemplateTableModel.getDataVector().get(ids[i]);
							if(data.isSystemDefined()==1)
							{	
								flag = true;
								break;
							}
						}
						if(!flag)
							deleteAction();
					}
				}
			};
			
	        // The popup must exist before setPopupMenuStatus sets item states and before
	        // setComponentCodes names it.
	        if (null == popup)
	        {
	            initializePopUpMenu();
	        }	
			
			setPopupMenuStatus();
					
			// WHEN_FOCUSED means Delete acts only while the table itself has keyboard focus.
			m_DataMtrTemplateTable.registerKeyboardAction(deleteKeyListener, oDeleteKeyStroke,
					JComponent.WHEN_FOCUSED);
					
			tabKeyAction();
		
			setComponentCodes();
    }
    
	/**
	 * Binds Tab so it moves the selection down one row, and passes focus to the button panel from
	 * the last row or an empty table. With no selection getSelectedRow gives -1, so in a non-empty
	 * table Tab selects row 0.
	 */
	private void tabKeyAction() {
		Action tabKeyAction = new AbstractAction() {

			private static final long serialVersionUID = -4491836343095563432L;

			
		    public void actionPerformed(ActionEvent actionEvent) {
				int i = m_DataMtrTemplateTable.getSelectedRow();
				
			    if((i == m_DataMtrTemplateTable.getRowCount()-1)||(m_DataMtrTemplateTable.getRowCount()==0))
			    {
					m_oDatamonitorButtonPanel.grabFocus();			    
			    }
			    else 
			    {
			        m_DataMtrTemplateTable.setRowSelectionInterval(i+1, i+1);
			    }
			
			}
		};

		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
		
		// Bound in the ancestor-of-focused input map under the key "tabKeyAction", which the
		// action map entry below must match.
		m_DataMtrTemplateTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
		.put(stroke, "tabKeyAction");

		m_DataMtrTemplateTable.getActionMap().put("tabKeyAction",
				tabKeyAction);
	}
	
	/**
	 * Gives the table, scroll pane and popup component names taken from resource strings; popup
	 * must already be built.
	 */
	private void setComponentCodes() 
	{
		m_DataMtrTemplateTable.setName(m_ResMgr.getResString("PerfDataMonitorTemplateTablePanel_m_DataMtrTemplateTable"));
		m_MtrConfigTableScrollPane.setName(m_ResMgr.getResString("PerfDataMonitorTemplateTablePanel_m_MtrConfigTableScrollPane"));
		popup.setName(m_ResMgr.getResString("PerfDataMonitorTemplateTablePanel_popup"));
	}

	public void addListeners(PerfBaseFrameButtonPanel oButtonPanel)
    {
        if(!m_oListenerList.contains(oButtonPanel))
        {
            m_oListenerList.add(oButtonPanel);
        }
    }
    
    /**
     * Returns false for IDs never passed to fillMonitorTableRow or addRow; for example a stored
     * flag of 1 gives true and 0 gives false.
     */
    public boolean isSystemDefined(int id)
    {
        boolean isSysteDefined = false;
        Integer oBoolVal = m_oSysDefinedMap.get(id);
        if(null!=oBoolVal)
        {
            isSysteDefined = oBoolVal.intValue()>0;
        }
        return isSysteDefined;
    }
    
    /**
     * Replaces the table contents with the given array, records each template's system-defined
     * flag, and selects the first row when any rows exist. A null or empty array leaves the table
     * empty.
     */
    public void fillMonitorTableRow(PerfMonitoringTemplateDetails[] aMtrInstanceObject) 
    {
		// Works on the model's data vector directly, so the table only shows the change after the
		// updateUI calls at the end.
		Vector<PerfMonitoringTemplateDetails> dataVector = (Vector) m_DataMtrTemplateTableModel.getDataVector();
    	int iSize = dataVector.size();
    	if(0 < iSize)
    	{
    		dataVector.removeAllElements();
    	}
        if (null != aMtrInstanceObject && 0 != aMtrInstanceObject.length)
        {
            for (int i = 0; i < aMtrInstanceObject.length; i++) 
            {
                m_oSysDefinedMap.put(aMtrInstanceObject[i].getTemplateID(),aMtrInstanceObject[i].isSystemDefined());
                // Relies on the details objects' equals, so an entry that is already present is
                // not appended a second time.
                if(!dataVector.contains(aMtrInstanceObject[i]))
                {
                    dataVector.add(aMtrInstanceObject[i]);
                }
            }
        }
		if (m_DataMtrTemplateTable.getRowCount() > 0) 
		{
			m_DataMtrTemplateTable.getSelectionModel().setSelectionInterval(0, 0);
		}
		
		m_DataMtrTemplateTable.updateUI();
		m_MtrConfigTableScrollPane.updateUI();
    }
    
    /**
     * Appends one template unless an equal one is already present, selects the last model row, and
     * notifies the button panels. The flag map is updated even for a duplicate, and a null
     * argument still refreshes and reselects.
     */
    public void addRow(PerfMonitoringTemplateDetails oDetails)
    {
        if (null != oDetails) 
        {
            m_oSysDefinedMap.put(oDetails.getTemplateID(),oDetails.isSystemDefined());
            Vector<Object> dataVector = (Vector) m_DataMtrTemplateTableModel.getDataVector();
            if (!dataVector.contains(oDetails)) 
            {
            	dataVector.add(oDetails);
            }
        }
        m_DataMtrTemplateTable.updateUI();
        // Selects the last row so a newly added template is highlighted and scrolled into view.
        m_DataMtrTemplateTable.changeSelection(m_DataMtrTemplateTableModel.getRowCount()-1, 0, false, false);
        m_MtrConfigTableScrollPane.updateUI();
		notifyListeners();
    }
    public DataMonitorTemplateTableModel getModel()
    {
        return m_DataMtrTemplateTableModel;
    }
    
	/**
	 * Replaces every row whose template ID matches the given object, keeping its position;
	 * removing and then re-inserting at the same index keeps the vector size, so the loop bound
	 * stays valid. Rows are matched by ID only, and nothing happens for a null argument or an ID
	 * that is not present.
	 */
	public void updateMonitorTableRow(PerfMonitoringTemplateDetails aMtrInstanceObject) 
	{
		if (null != aMtrInstanceObject) 
		{
			PerfMonitoringTemplateDetails l_oMtrInstanceObject = null;
			int isize = m_DataMtrTemplateTableModel.getDataVector().size();
			for (int i = 0; i < isize; i++) 
			{
				l_oMtrInstanceObject = (PerfMonitoringTemplateDetails) (Object) m_DataMtrTemplateTableModel
						.getDataVector().get(i);
				if (l_oMtrInstanceObject.getTemplateID() == aMtrInstanceObject.getTemplateID()) 
				{
					m_DataMtrTemplateTableModel.getDataVector().remove(i);
					((Vector) m_DataMtrTemplateTableModel.getDataVector()).add(i,
							aMtrInstanceObject);
				}
			}
		}
		m_DataMtrTemplateTable.updateUI();
		m_MtrConfigTableScrollPane.updateUI();
	}
	/**
	 * Right-clicks on the table and on the empty area of the scroll pane both open the popup; the
	 * header listener only sets tooltips.
	 */
	private void addMouseListener() 
	{	
       
        m_DataMtrTemplateTable.addMouseListener(tableMouseListener);
        m_MtrConfigTableScrollPane.addMouseListener(scrollPaneMouseListener);
        m_DataMtrTemplateTable.getTableHeader().addMouseMotionListener(tableMouseMotionListener);
	} 
    
    /**
     * Static so it can be built as a field initializer; it reaches the table through the static
     * field.
     */
    static class TableMotionListener extends MouseMotionAdapter
    {
        public void mouseMoved(MouseEvent ex) 
        {
            // getColumnIndexAtX returns -1 when the pointer is beyond the last column, so the
            // tooltip is left unchanged there.
            int oColNum = m_DataMtrTemplateTable.getColumnModel().getColumnIndexAtX(ex.getX());
            if(oColNum > -1)
            {  
                m_DataMtrTemplateTable.getTableHeader().setToolTipText(m_DataMtrTemplateTable.getColumnName(oColNum));
            }
        }       
    }
    
    /**
     * On every selection change it refreshes each registered button panel and then the popup item
     * states.
     */
    class TableListListener implements ListSelectionListener 
    {
        public void valueChanged(ListSelectionEvent arg0) 
        {
        	PerfBaseFrameButtonPanel oButtonPanel = null;
    	    for(int index = 0;index < m_oListenerList.size();index++)
    	    {
    	    	oButtonPanel = m_oListenerList.get(index);
    	    	oButtonPanel.setButtonState();
    	    	oButtonPanel.updateInfoStatus();
    	    }
    	    
            setPopupMenuStatus();
        }

    }
    
    /**
     * Same refresh of the button panels as TableListListener, without the popup update.
     */
    private void notifyListeners()
    {
	    PerfBaseFrameButtonPanel oButtonPanel = null;
	    for(int index = 0;index < m_oListenerList.size();index++)
	    {
	    	oButtonPanel = m_oListenerList.get(index);
	    	oButtonPanel.setButtonState();
	    	oButtonPanel.updateInfoStatus();
	    }
	}
    
    /**
     * Uses the press event, so the popup opens as the right button goes down.
     */
    class TableMouseListener extends MouseAdapter {
        public void mousePressed(MouseEvent e)
        {
            showPopupOnMouseReleased(e);
            setPopupMenuStatus();
            notifyListeners();
        }
    }
   
    class ScrollPaneMouseListener extends MouseAdapter {
        public void mousePressed(MouseEvent e)
        {
            showPopupOnMouseReleased(e);
            setPopupMenuStatus();
        }
    }

    /**
     * Rebuilds and re-registers the popup on every press, then handles the right button only: on
     * the table it selects the clicked row unless already selected, on the scroll pane it clears
     * the selection, and it shows the popup shifted so it stays inside the panel.
     */
    private void showPopupOnMouseReleased(MouseEvent mouseEvent) {
        initializePopUpMenu();
        DebugTracer.trace(1,
                this.getClass().getName(), "showPopupOnMouseReleased",
                "Entering the showPopupOnMouseReleased()");
        if (0 != (mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK))
        {
            if (mouseEvent.getSource() == m_DataMtrTemplateTable) 
            {
                // Row from the y offset divided by the fixed row height; with a height of 21, a
                // click at y = 50 gives row 2.
                int clickRow = mouseEvent.getY()/ m_DataMtrTemplateTable.getRowHeight();
                if( !m_DataMtrTemplateTable.isRowSelected(clickRow) && !m_bPopupBtnClicked)
                {
                    m_DataMtrTemplateTable.setRowSelectionInterval(clickRow, clickRow);
                }
            }
            else if (mouseEvent.getSource() == m_MtrConfigTableScrollPane) 
            {
                m_DataMtrTemplateTable.getSelectionModel().clearSelection();
            }

            double mouseClickXLocation = mouseEvent.getX();
            double mouseClickYLocation = mouseEvent.getY();
            double panelWidth = this.getWidth();
            double panelHeight = this.getHeight();
            double popupWidth = popup.getWidth();
            double popupHeight = popup.getHeight();
            // Flips the popup to the left or up when it would pass the panel edge; for a panel 800
            // wide and a popup 150 wide, a click at x = 700 is past 650 and shows at x = 550.
            if (mouseClickXLocation > panelWidth - popupWidth) {
                mouseClickXLocation -= popupWidth; 
            }
            if (mouseClickYLocation > panelHeight - popupHeight) {
                mouseClickYLocation -= popupHeight; 
            }
            if(mouseEvent.getSource() == m_MtrConfigTableScrollPane)
            {
                popup.show(m_MtrConfigTableScrollPane,(int)mouseClickXLocation,(int)mouseClickYLocation);
            }
            else
            {
                popup.show(m_DataMtrTemplateTable,(int)mouseClickXLocation,(int)mouseClickYLocation);
            }
            setPopupMenuStatus();
        }
         DebugTracer.trace(1,
                 this.getClass().getName(), "showPopupOnMouseReleased",
                "Exiting the showPopupOnMouseReleased()");
	}
	/**
	 * Enables or disables the popup items from the tree node, the selection and privileges; it
	 * returns early without changes if the popup is null or the tree lookup throws.
	 */
	public void setPopupMenuStatus() {
	if(null == popup)
	{
	    DebugTracer.trace(1,
	            this.getClass().getName(), "setPopupMenuStatus",
	            "Exiting setPopupMenuStatus popup is null ");
	    
	    return;
	}
	    Component oNewMenu = popup.getComponent(0);
		Component oModifyMenu = popup.getComponent(1);
		Component oViewMenu = popup.getComponent(2);
		Component oDeleteMenu = popup.getComponent(3);
		Component oApplyToMenu = popup.getComponent(5);
		
		PerfResourceTypeTreeNode l_SelectedNode = null;
        try
        {
            l_SelectedNode = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1,
                    this.getClass().getName(),
                    "setPopupMenuStatus",
                    e.getMessage());
            return;
        }
        // With no usable node (null or type -1) every item is disabled and the privilege checks
        // are skipped.
        if(null == l_SelectedNode || l_SelectedNode.getNodeTypeId() == -1)
    	{
    		oNewMenu.setEnabled(false);
    		oModifyMenu.setEnabled(false);
    		oViewMenu.setEnabled(false);
    		oDeleteMenu.setEnabled(false);
    		oApplyToMenu.setEnabled(false);
    		return;
    	}
    	int l_iRowCount = m_DataMtrTemplateTable.getSelectedRowCount();
		// These defaults for an empty selection are then recomputed by the setters below, which
		// run for every selection count.
		if(0 >= l_iRowCount)
		{
			oNewMenu.setEnabled(true);			
			oModifyMenu.setEnabled(false);
			oViewMenu.setEnabled(false);
			oDeleteMenu.setEnabled(false);
			oApplyToMenu.setEnabled(false);
		}
		int iSelectedRow = m_DataMtrTemplateTable.getSelectedRowCount();
		setNewItemStatus(oNewMenu);
		setModifyItemStatus(oModifyMenu, iSelectedRow);
		setViewStatus(oViewMenu, iSelectedRow);
		setDeleteItemStatus(oDeleteMenu, iSelectedRow);
		setApplyItemStatus(oApplyToMenu, iSelectedRow);
	} 
	
	/**
	 * Enabled only with the create-instance privilege and exactly one selected row; for resource
	 * type 90122 it is also disabled when that row's auto-task cell matches the IS_AUTO_TASK
	 * string, ignoring case. If the tree or resource lookup throws, the item stays enabled from
	 * the first step.
	 */
	private void setApplyItemStatus(Component applyToMenu, int selectedRow) {
	if((PerfModule.getInstance().isPrivToCreateMonitorInstance())&&(selectedRow == 1)){
		applyToMenu.setEnabled(true);
	try {
		int nodeTypeId = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
		ResourceTypeInfo resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(nodeTypeId);
		if(resourceTypeInfo.getResTypeID() == 90122)
		{
			int rowCount = this.getTable().getSelectedRow();
			// The row index comes from the visible table while the value is read from the model at
			// AUTOTASK_COLUMN, a model index.
			String autoFlag = m_DataMtrTemplateTableModel.getValueAt(rowCount, AUTOTASK_COLUMN).toString();
			if(autoFlag.equalsIgnoreCase(PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK")))
			{
				applyToMenu.setEnabled(false);
			}
			
			
			else
			{
				applyToMenu.setEnabled(true);
			}
		}
	} catch (PerfException e) {
		DebugTracer.trace(e);
	}	
	}
	else
	{
		applyToMenu.setEnabled(false);
	}
	}
	
	/**
	 * Needs privilege 32294, at least one selected row and a non-empty table; one system-defined
	 * template among the selection disables delete for the whole selection.
	 */
	private void setDeleteItemStatus(Component oDeleteMenu, int iSelectedRow) {
		if((PerfModule.getInstance().hasUserOperationPrivilege(32294)) 
				&& ( 0 < iSelectedRow) && ( 0 != this.getInstancetable().getRowCount())) {
			int[] IdList = this.getTemplateIdOfSelectedRows();
			int iLength = IdList.length;
			for (int index = 0; index < iLength; index++) {
				if (this.isSystemDefined(IdList[index])) {
					oDeleteMenu.setEnabled(false);
					return;
				}
			}
			oDeleteMenu.setEnabled(true);
		} 
		else {
			oDeleteMenu.setEnabled(false);
		}
	}

	/**
	 * Needs privilege 32296 and exactly one selected row; system-defined templates may still be
	 * viewed.
	 */
	private void setViewStatus(Component oViewMenu, int iSelectedRow) {
		if((PerfModule.getInstance().hasUserOperationPrivilege(32296)) && (1 == iSelectedRow))
		{
			oViewMenu.setEnabled(true);
		}
		else {
			oViewMenu.setEnabled(false);
		}
	}

	/**
	 * Needs privilege 32292, a non-empty table and exactly one selected row, and that template
	 * must not be system-defined.
	 */
	private void setModifyItemStatus(Component oModifyMenu, int iSelectedRow) {
		if ((PerfModule.getInstance().hasUserOperationPrivilege(32292))
				&& (0 != this.getInstancetable().getRowCount())
				&& (1 == iSelectedRow)) {
				int[] arrId = this.getTemplateIdOfSelectedRows();
				int iLength = arrId.length;
				for (int index = 0; index < iLength; index++) {
					if (this.isSystemDefined(arrId[index])) {
						oModifyMenu.setEnabled(false);
						return;
					}
				}
			oModifyMenu.setEnabled(true);
			}
		else {
			oModifyMenu.setEnabled(false);
		}
	}

	/**
	 * Depends only on privilege 32290, not on the selection.
	 */
	private void setNewItemStatus(Component oNewMenu) {
		if(PerfModule.getInstance().hasUserOperationPrivilege(32290))
		{
			    oNewMenu.setEnabled(true);
		}
		else {
			oNewMenu.setEnabled(false);
		}
	}

	/**
	 * Loads the command definitions, builds the popup from its configuration and hands it to
	 * CommandManager with this panel; if the popup cannot be built an error dialog is shown and
	 * popup stays null.
	 */
	private void initializePopUpMenu() {
		
		
        CommandManager.getInstance().loadSecurityCommands("conf/pms/templatecommandnew", "system");
		PerfPopupMenu popupMenu = new PerfPopupMenu();
		popup = popupMenu.getPopupMenu("conf/pms/templatepopupnew", "TemplateManagement");
		if (popup != null) {
			CommandManager.getInstance().addJPopupMenu(popup,this);
		}
		else
		{
		    CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("TaskMgmtPopUpMenu"));
		}
		DebugTracer.trace(1,
				this.getClass().getName(),
				"DataAdmin LifeCycleTabelPanel123",
				"exit init123");
	}
    
	/**
	 * Refreshes the item states first so the privilege check on item 0 is current, then delegates
	 * to the button panel; nothing happens when no button panel is set.
	 */
	public void newAction()
	{
		
		setPopupMenuStatus();
		if (null != m_oDatamonitorButtonPanel) {
			if (popup.getComponent(0).isEnabled()) {
				
				m_oDatamonitorButtonPanel.createNewDataMonitorTemplate();
			}
		}
	}
	
	/**
	 * Same pattern as newAction, gated on item 1.
	 */
	public void modifyAction()
	{
		setPopupMenuStatus();
		if (null != m_oDatamonitorButtonPanel) {
			if (popup.getComponent(1).isEnabled()) {
				m_oDatamonitorButtonPanel.modifyDataMonitorTemplate();
			}
	    }
	}
	
	/**
	 * Checks the server first and shows the error text on failure; it then opens the view dialog
	 * only when exactly one row is selected. If the dialog throws error code 956302083, the
	 * selected rows are removed from the table.
	 */
	public void viewAction(){
	try
	{
		PerfHandShakeManager.getInstance().verifyServerStatus();
	}
	catch(PerfException e)
	{
	     CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()),e.getErrorCode());
	     return;
	}
	    
		int[] id = getTemplateIdOfSelectedRows();
		if(1 != id.length) 
		    return;
		try
		{
		    PerfDataMonitorViewDialog oDlg = new PerfDataMonitorViewDialog(id[0], true, null);
		    oDlg.setVisible(true);
		}
		catch(PerfException e)
		{
		    CommonUtility.showErrorMsgDlg(PerfDataMonitorTemplateTablePanel.getInstance(),e.getMessage(),e.getErrorCode());
		    if(956302083 ==  e.getErrorCode())
		    {
		        PerfDataMonitorTemplateTablePanel.getInstance().cleanUpDataTemplateTable();    
		    }
		}
	}
	
	/**
	 * Removes every selected row from the table by template ID, with no call to the server.
	 */
	public void cleanUpDataTemplateTable()
	{
		
		int[] arrIds = this.getTemplateIdOfSelectedRows();
        int iIdSize = arrIds.length;
        for(int i=0;i<iIdSize;i++)
        {
            
        	this.deleteRow(arrIds[i]);
        }
	}
	
	/**
	 * Maps each selected row index to the value in the ID column, whose model index comes from the
	 * reference table; returns an empty array when nothing is selected. For selected rows 0 and 2
	 * it returns the IDs stored in model rows 0 and 2.
	 */
	public int[] getTemplateIdOfSelectedRows()
	{
		int[] arrSelectedRows = m_DataMtrTemplateTable.getSelectedRows();
		int[] arrIds = null;
		int iSize = arrSelectedRows.length;
		arrIds = new int[iSize];
		for (int index = 0; index < iSize; index++) {

			arrIds[index] = (Integer) m_DataMtrTemplateTable.getModel()
					.getValueAt(
							arrSelectedRows[index],
							m_DataMtrTemplateTable_Ref.getColumnModel()
									.getColumnIndex(
											m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID")));

		}
		return arrIds;
	}
	
	/**
	 * Reads the style value of the first selected row through the hidden style column; it needs at
	 * least one selected row, since it indexes the selection array at 0.
	 */
	public int getSelectedTemplateStyleDetails() 
	{
	    DebugTracer.trace(1,
	            this.getClass().getName(),
	            "TemplateResultPanel",
	            "Entering getSelectedTemplateDetails");
        int[] selectedIndex = m_DataMtrTemplateTable.getSelectedRows();
        int templateStyle = -1;
        
        templateStyle = (Integer) m_DataMtrTemplateTable.getModel().getValueAt(selectedIndex[0], m_DataMtrTemplateTable_Ref.getColumnModel().getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_STYLE")));
        DebugTracer.trace(1,
                this.getClass().getName(),
                "TemplateResultPanel",
                "Exiting getSelectedTemplateDetails");
        return templateStyle;

    }
	
	/**
	 * Same ID lookup as getTemplateIdOfSelectedRows for a single given row index.
	 */
	public int getMonitorTemplateId(int rowid) 
	{
		 int iRowIds = (Integer) m_DataMtrTemplateTable.getModel().getValueAt(rowid,  m_DataMtrTemplateTable_Ref.getColumnModel()
                .getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID")));    

		return iRowIds;
	}
	
	/**
	 * Linear search over all model rows for the given ID; returns the name from the first match,
	 * or null when none matches.
	 */
	public String getTemplateName(int id)
	{
		int iRowCount = m_DataMtrTemplateTableModel.getRowCount();
		int iTmplId;
		String strTmplName = null;
		for (int index = 0; index < iRowCount; index++) 
		{
			iTmplId = (Integer) m_DataMtrTemplateTableModel
					.getValueAt(
							index, m_DataMtrTemplateTable_Ref.getColumnModel()
									.getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID")));
			if(id==iTmplId)
			{
				strTmplName = (String)m_DataMtrTemplateTableModel.getValueAt(
									index,
									m_DataMtrTemplateTable_Ref
											.getColumnModel()
											.getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_NAME")));
				break;
			}
		}
		
		return strTmplName;
	}
	
	/**
	 * Selects exactly one row; the index must be within the table's row count.
	 */
	public void setSelection(int rowId)
	{
		m_DataMtrTemplateTable.setRowSelectionInterval(rowId, rowId);
		m_DataMtrTemplateTable.repaint();
	}
	
	
	/**
	 * Runs only if the delete item is enabled after refreshing the item states. It checks the
	 * server, asks for confirmation, asks the controller to delete the selected IDs, and shows one
	 * result row per ID. IDs that come back in the returned events are reported with their error
	 * text and stay in the table; every other ID is reported as a success and its row is removed.
	 */
	public void deleteAction()
	{

		 
		setPopupMenuStatus();
		if ( popup.getComponent(3).isEnabled()) {
			
			try
			{
				PerfHandShakeManager.getInstance().verifyServerStatus();
			}
			catch(PerfException e)
			{
			     CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()),e.getErrorCode());
			     return;
			}
			
			int[] arrIds = getTemplateIdOfSelectedRows();
			int iIdSize = arrIds.length;
            if (0 == arrIds.length) 
            {
		        return;
		    }
            
            // Names are captured before any rows are removed, so a failure row can still be
            // labelled after earlier successes have deleted rows.
            Map<Integer,String> tempIdNameMap = new HashMap<Integer, String>();
            
            for(int i = 0; i<iIdSize;i++)
            {
            	tempIdNameMap.put(arrIds[i], getDataMonitorTemplateName(arrIds[i]));
            }
		    int iConfirm = OptionPane.showConfirmDialog(this,
																					m_ResMgr.getResString("DELETE_TEMPLATES_CONFIRMATION_MSG"),
																					m_ResMgr.getResString("CONFIRMATION_DIALOG_TITLE"),
																					0);
		    // Anything but "No" or closing the dialog confirms the deletion
		    if (1 != iConfirm && iConfirm != -1) 
		    {
		    	IPerfDataMonitorTemplateMgmtController oController =PerfDataMonitorTemplateMgmtController.getInstance();
		    	
		    	DeleteInstanceEvent[] arrDeleteInstanceInfo = null;
		    	try
		    	{
		    		// If the call throws, the error is shown and no row is removed and no result
		    		// dialog is shown.
		    		arrDeleteInstanceInfo = oController.deleteTemplate(arrIds);
		    	}
		    	catch (PerfException e)
				{
	                CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(e.getMessage()),-1);
	                return;
				}
		    	
		    	
		    	int id = -1;
		    	String arrDetailTableCol[] = {m_ResMgr.getResString("DataMonitorTemplateName"),m_ResMgr.getResString("Reason")};
				PMSOperationInfoDlg oOperInfoDlg = new PMSOperationInfoDlg((InternalFrame)FrameworkUtilities.getWindowManager().getActiveWindow(),
						m_ResMgr.getResString("DELETE_OPERATION_DETAILS"),arrDetailTableCol);
				
				PerfProgressTableData propressData = null;
				String strInstanceName = null;
				int iErrorCode = -1;

		    	// Each selected ID is matched against the returned events by identifier; a null
		    	// result array treats every ID as deleted.
		    	for(int i=0; i<iIdSize;i++)
		    	{
		    		
		    		propressData = new PerfProgressTableData();
		    		boolean bFound = false;
		    		id = arrIds[i];
		    		if(null != arrDeleteInstanceInfo)
		    		{
	    		    	int iDelInstanceInfoSize = arrDeleteInstanceInfo.length;
			    		for(int j=0;j<iDelInstanceInfoSize;j++)
			    		{
			    	    	if(id == arrDeleteInstanceInfo[j].getMonitorInstanceIdntifier())
			    	    	{
			    	    		strInstanceName = getDataMonitorTemplateName(arrDeleteInstanceInfo[j].getMonitorInstanceIdntifier());
			    	    		if(null == strInstanceName)
		    	    			{
			    	    			strInstanceName = tempIdNameMap.get(arrDeleteInstanceInfo[j].getMonitorInstanceIdntifier());
		    	    			}
			    	    		
			    	    		propressData.setResName(strInstanceName);
			    	    		iErrorCode = arrDeleteInstanceInfo[j].getErrorCode();
			    	    		// The integer error code is widened to a BigInteger for the error
			    	    		// description lookup, and the same text is used as both failure
			    	    		// reason and result.
			    	    		String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf((long)iErrorCode));
			    	    		propressData.setFailureReason(l_errorMsg);
			    	    		propressData.setResult(l_errorMsg);
		    	    		    propressData.setErrorCode(iErrorCode);
			    	    		oOperInfoDlg.addDetailRow(propressData);
			    	    		bFound = true;
			    	    		break;
			    	    	}
			    		}
		    		}
		    		if(!bFound)
		    		{
		    			strInstanceName = getDataMonitorTemplateName(id);
		    			String Result = PerfResourceMgr.getInstance().getResString("Success");
		    			propressData.setResName(strInstanceName);
		    			propressData.setFailureReason(Result);
		    			propressData.setResult(Result);
		    			propressData.setErrorCode(0);
		    			oOperInfoDlg.addDetailRow(propressData);
		    			// After each removal the selection goes back to the first row, if any rows
		    			// remain.
		    			deleteRow(id);
		    			if(0!=m_DataMtrTemplateTable.getRowCount())
		    			{
		    			    m_DataMtrTemplateTable.setRowSelectionInterval(0, 0);
		    			}
		    		}
		    	}
				oOperInfoDlg.setVisible(true);

		    }
		}
	}
	
	/**
	 * Like getTemplateName but bounded by the visible table's row count; returns null when the ID
	 * is not found.
	 */
	private String getDataMonitorTemplateName(int iDataTempId)
	{
	    int iId;

		int iRowCount = 	m_DataMtrTemplateTable.getRowCount();
		for (int index = 0; index < iRowCount; index++) {
			
			iId = (Integer) m_DataMtrTemplateTableModel
					.getValueAt(
							index, m_DataMtrTemplateTable_Ref
									.getColumnModel()
									.getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID")));
			if (iId == iDataTempId) {
				return (String)m_DataMtrTemplateTableModel.getValueAt(
						index,
						m_DataMtrTemplateTable_Ref
								.getColumnModel()
								.getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_NAME")));
				
			} 
		}
		return null;
	}
	
	/**
	 * Removes the first model row whose ID matches; does nothing if no row matches.
	 */
	private void deleteRow(int iTCAMonitorId)
	{
		int iId;
		int iRowCount = m_DataMtrTemplateTable.getRowCount();
		for (int index = 0; index < iRowCount; index++) {
			
			iId = (Integer) m_DataMtrTemplateTableModel.getValueAt(
					index, m_DataMtrTemplateTable_Ref.getColumnModel()
							.getColumnIndex(m_ResMgr.getResString("DATAMONITOR_TEMPLATE_ID")));
			if (iId == iTCAMonitorId) {
				m_DataMtrTemplateTableModel.removeRow(index);
				m_DataMtrTemplateTable.updateUI();
				break;
			}
		}
		
	}
	
	/**
	 * Delegates without refreshing the popup state; the button panel must have been set.
	 */
	public void applyToAction() 
	{
		if (null != m_oDatamonitorButtonPanel) 
		{
            m_oDatamonitorButtonPanel.applyToDataMonitorTemplate();
        }
	}
    public ExtendedTable getInstancetable() {
		return m_DataMtrTemplateTable;
	}
    public void setDatamonitorButtonPanel(
			PerfBaseFrameButtonPanel datamonitorButtonPanel) {
		this.m_oDatamonitorButtonPanel = datamonitorButtonPanel;
	}
    /**
     * Queues the removals on the Swing event thread; validate and repaint run right away on the
     * calling thread, before the queued removals.
     */
    public void deleteRows(final List<Integer> idsToDel) {
		SwingUtilities.invokeLater(new Runnable() {
	           public void run() 
	           {
	        	   DebugTracer.trace(1,this.getClass().getName(), "deleteRows ", "PMS Thread --> Enter deleteing the rows thread");
	        	   for(Integer rowTemplateID : idsToDel)
	        	   {
	        		   deleteRow(rowTemplateID);
	        	   }
	        	   DebugTracer.trace(1,this.getClass().getName(), "deleteRows ", "PMS Thread --> Exit deleteing the rows thread");
	           }
            });
		
		this.validate();
        this.repaint();
       
	}
    
	/**
	 * The resource type is read when called, before the removals are queued, and only items of
	 * that type are added, each through addRow with its selection and listener updates.
	 */
	public void insertRows(final  List<PerfMonitoringTemplateDetails>  itemsToUpdate)
	{
		final int iresTypeId = getResourceType();
       
//		Update the GUI with the relevant ResType
		SwingUtilities.invokeLater(new Runnable() {
	           public void run() 
	           {
	        	   DebugTracer.trace(1,this.getClass().getName(), "insertRows ", "PMS Thread --> Enter inserting the rows thread");
	        	   for(PerfMonitoringTemplateDetails itemValue : itemsToUpdate)
	        	   {
	        		   if(itemValue.getResTypeID()==iresTypeId)
	        			   addRow(itemValue);
	        	   }
	        	   DebugTracer.trace(1,this.getClass().getName(), "insertRows ", "PMS Thread --> Exit inserting the rows thread"); 
	           }
            });

		this.validate();
        this.repaint();
	
	}
	
	/**
	 * Same as insertRows but replaces matching rows in place through updateMonitorTableRow.
	 */
	public void updateRows(final List<PerfMonitoringTemplateDetails>  itemsToUpdate)
	{
		final int iresTypeId = getResourceType();
        
        
//		Update the GUI with the relevant ResType
		SwingUtilities.invokeLater(new Runnable() {
	           public void run() 
	           {
	        	   	DebugTracer.trace(1,this.getClass().getName(), "insertRows ", "PMS Thread --> Enter updating the rows thread");
	           		for(PerfMonitoringTemplateDetails itemValue : itemsToUpdate)
	           		{
	                   if(itemValue.getResTypeID()==iresTypeId)
	                	   updateMonitorTableRow(itemValue);
	               }
	           		DebugTracer.trace(1,this.getClass().getName(), "insertRows ", "PMS Thread --> Exit updating the rows thread");
	           }
            });

		this.validate();
        this.repaint();
	}


    /**
     * Returns -1 when the tree lookup throws, so a batch then only applies items whose resource
     * type is also -1.
     */
    private int getResourceType() {
        int iresTypeId = -1;
		try
        {
		    iresTypeId = PerfResourceTypeTreePanel.getInstance().getSelectedNodeResourceTypeId();
        }
		catch (PerfException ex)
		{
            DebugTracer.trace(1,
    	            this.getClass().getName(),
    	            "TemplateMgmtQueryPanel",
    	            "Exiting queryButton_actionPerform");
		}
        return iresTypeId;

    }

    /**
     * Removes the mouse listeners from the table, header and scroll pane, drops the listener
     * objects and clears the details list before cleanupListener resets the static state; the
     * table and scroll pane must still exist.
     */
    public void setToNULL()
    {
        
        if(null!=m_DataMtrTemplateTable)
        {
            m_DataMtrTemplateTable.removeMouseListener(tableMouseListener);
            m_DataMtrTemplateTable.getTableHeader().removeMouseMotionListener(tableMouseMotionListener);
        }
        
        m_MtrConfigTableScrollPane.removeMouseListener(scrollPaneMouseListener);
        tableMouseListener = null;
        scrollPaneMouseListener =  null;
        tableMouseMotionListener = null;
        
        dataTemplateDetails.clear();
        this.cleanupListener();
    }

    /**
     * Returns the entry in dataTemplateDetails matching the first selected template's ID, or null
     * when nothing is selected or no entry matches.
     */
    public PerfMonitoringTemplateDetails getDataTemplateDetails() {
        int[] ids = getTemplateIdOfSelectedRows();
        if(ids.length>0)
        {
            int tempalteId = ids[0];
            for(PerfMonitoringTemplateDetails temp : dataTemplateDetails)
            {
                if(temp.getTemplateID()==tempalteId)
                    return temp;
                
            }
        }
        return null;
    }
    
    /**
     * Removes the given button panel so it no longer receives refresh calls.
     */
    public void removeListeners(PerfBaseFrameButtonPanel oButtonPanel)
    {
        if(m_oListenerList.contains(oButtonPanel))
        {
            m_oListenerList.remove(oButtonPanel);
        }
    }
    
    
    /**
     * Default serialization only; the transient fields (the list, selection and mouse listeners)
     * are neither written nor restored.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException 
    {
        out.defaultWriteObject();
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
    }
    
}
