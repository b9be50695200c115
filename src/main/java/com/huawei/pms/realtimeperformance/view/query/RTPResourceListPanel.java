/*
 * Builds a Swing panel that lists resources in a sliding-window table and turns the selected rows
 * into resource selections. The constructor runs a fixed sequence: get the communication manager,
 * set a grid-bag layout, build five columns and a ResourceListQuery bound to that manager, add the
 * table panel, then load the data. refreshTable loads rows, selects the first one, and widens the
 * model to the query's total row count so that every row is present. The selection readers fetch
 * values by column position (1 name, 2 type name, 3 logic id, 4 type id), so they depend on the
 * column order set in constructColumns.
 */
package com.huawei.pms.realtimeperformance.view.query;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.components.treetable.view.SortHeaderRenderer;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.common.CompositeResourceConfig;
import com.huawei.pmsutility.dq.common.IResourceSelection;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceDataConverter;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceListQuery;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * This is a resource list panel which implements the IResourceSelection interface.<br/>
 */
public class RTPResourceListPanel extends JPanel implements IResourceSelection
{
    private static final long serialVersionUID = 6207560088570566033L;

    /**
     * Singleton communication manager, set in initMgrs before initSlipTable passes it to the query
     * and registers the table panel with it.
     */
    private PerfCommunicateMgmt oMsgServer = null;
    /**
     * Sliding-window table panel; releaseRes sets it back to null.
     */
    private SvTablePanel osvTablePane = null;
    private List<LinkNameAndValue> ocolumnInfo;
    /**
     * Always a ResourceListQuery; refreshTable casts it to read the total row count.
     */
    private IDataQuery oqueryInterface = null;
    private ResourceDataConverter oResourceConverter = new ResourceDataConverter();
    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    /**
     * Decides whether the COMPOSITE_SELECT column is shown, and is read while the columns are
     * built during construction.
     */
    private boolean isComposite = false;
    /**
     * Handed to the ResourceListQuery when the table is built; setResourceSelection later only
     * replaces this field, not the selection the query already holds.
     */
    private IResourceSelection oSimpleRes;
    
    /**
     * The constructor of the RTPResourceListPanel
     */
    public RTPResourceListPanel(boolean composite) 
    {
    	// Delegates with no resource selection, so the query is built with null.
    	this(null, composite);
    }
    
    public RTPResourceListPanel(IResourceSelection simpleRes, boolean composite) 
    {
    	oSimpleRes = simpleRes;
        isComposite = composite;
        // jbInit runs the whole build and the first data load, so the panel is populated as soon
        // as construction ends.
        jbInit();
    }
    
    public void setResourceSelection(IResourceSelection resourceSelection)
    {
    	oSimpleRes = resourceSelection;
    }
    
    public void setTableSelectionMode(int iSelMode)
    {
    	// The mode goes straight to the table's ListSelectionModel, for example
    	// ListSelectionModel.SINGLE_SELECTION.
    	osvTablePane.getTable().getSelectionModel().setSelectionMode(iSelMode);
    }
    
    private void jbInit()
    {
        // Order matters: oMsgServer must be set before initSlipTable hands it to the query, and
        // osvTablePane must exist before addComponents and refreshTable use it.
        initMgrs();
        initDialog();
        initSlipTable();
        addComponents();
        refreshTable();
    }
    
    /**
     * This method is used to get the table Object
     * 
     * @return the table
     */
    public JTable getTable()
    {
    	return osvTablePane.getTable();
	}
    
	public void refreshTable()
	{
		osvTablePane.refreshTableData();

		// Select the first row
		int iresSize = osvTablePane.getTable().getRowCount();
		// Row 0 is selected only when the refresh produced at least one row.
		if(0 < iresSize)
		{
			osvTablePane.getTable().getSelectionModel().setSelectionInterval(0, 0);
		}
		
		// Total reported by the query after the refresh; if it is zero or less, the row count set
		// by the refresh stays as it is.
		int iTotal =((ResourceListQuery) oqueryInterface).getTotalRowCount();
		if(0 < iTotal)
		{
			SvTable oSvTable = (SvTable)this.osvTablePane.getTable();
			SvTableModel oTableModel = (SvTableModel)oSvTable.getModel();
			
			// set the row count to load all the data at once
			oTableModel.setRowCount(((ResourceListQuery) oqueryInterface).getTotalRowCount());
			
			// refresh the table model again to load all the rows
			if(200 < iTotal)
			{
				// Only rows past the first 200 are announced as inserted; for example, iTotal 350
				// fires rows 200 to 349, while a total of 200 or less fires no extra event.
				oTableModel.fireTableRowsInserted(200, iTotal - 1);
			}
		}
	}
    
    /**
     * Overridable hook; initSlipTable installs the returned converter on the table panel.
     */
    protected IDataConverter getDataConvertor()
    {
    	return oResourceConverter;
    }

	/**
     * This method is used for initialization of table panes
     */
    private void initSlipTable()
    {
        ocolumnInfo = constructColumns(); 
        List<BasicTableColumn> tableColumns = getColumns(ocolumnInfo);
        // The query captures oSimpleRes as it stands at this point in construction.
        IDataQuery queryInterface = new ResourceListQuery(oSimpleRes);
        oqueryInterface = queryInterface;
        ((ResourceListQuery)queryInterface).setService(oMsgServer);
        osvTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns, queryInterface);
        // The query and the table panel are linked both ways: the factory gets the query, and the
        // query gets the panel.
        queryInterface.setSvTablePanel(osvTablePane);
        osvTablePane.setDataConverter(getDataConvertor());
        DebugTracer.trace("exit from initSlipTable");
        
        SvTable oSvTable = (SvTable)this.osvTablePane.getTable();
        LinkTableCellRender l_resRender = new LinkTableCellRender();
        SortButtonRenderer oSortButtonRenderer = new SortButtonRenderer();
        SortHeaderRenderer oUnSortButtonRenderer = new SortHeaderRenderer();
        // Column 0 gets the overridable first-column cell renderer and a different header renderer
        // from the other columns.
        oSvTable.getColumnModel().getColumn(0).setCellRenderer(this.getFirstColumCellRenderer());
        oSvTable.getColumnModel().getColumn(0).setHeaderRenderer(oUnSortButtonRenderer);

        oSvTable.setAutoResizeMode(SvTable.AUTO_RESIZE_ALL_COLUMNS);
        int iColumnCount = oSvTable.getColumnCount();

        
        // Starting at 1 leaves column 0 alone; each later column gets link cell rendering and the
        // sort header renderer, and is marked sortable with sort order 9.
        for(int i=1;i<iColumnCount;i++)
        {
        	oSvTable.getColumnModel().getColumn(i).setCellRenderer(l_resRender);
        	oSvTable.getColumnModel().getColumn(i).setHeaderRenderer(oSortButtonRenderer);
        	((BasicTableColumn)oSvTable.getColumnModel().getColumn(i)).setSortable(true);
        	((BasicTableColumn)oSvTable.getColumnModel().getColumn(i)).setSortOrder(9);
        }
        osvTablePane.register(oMsgServer);
        DebugTracer.trace("exit from initSlipTable");
    }
    
    protected TableCellRenderer getFirstColumCellRenderer()
    {
    	return new RadioButtonRenderer();
    }
  
    private void addComponents()
    {
        GridBagConstraints oGridBagConstraint = new GridBagConstraints();
        oGridBagConstraint.gridx = 0;
        oGridBagConstraint.gridy = 0;
        oGridBagConstraint.anchor = GridBagConstraints.LINE_START;
        oGridBagConstraint.fill = GridBagConstraints.BOTH;
        oGridBagConstraint.weightx = 0.5;
        oGridBagConstraint.weighty = 0.5;
        // Insets of 3 pixels above and below, together with BOTH fill and non-zero weights, let
        // the table take up the panel's space.
        oGridBagConstraint.insets = new Insets(3, 0, 3, 0);
        this.add(osvTablePane, oGridBagConstraint);
    }
    
    /**
    *  Get all the columns from the column information
    *  @param oNameList is the column information
    *  @return the list of BasicTableColumn every element of this list represents a column
    */
    protected List<BasicTableColumn> getColumns(List<LinkNameAndValue> oNameList)
    {
        DebugTracer.trace(1, this.getClass().getName(), 
          "getColumns ", "Entering getColumns");    
        List<BasicTableColumn> oBasicTablelist = new ArrayList<BasicTableColumn>(0);
        int iSize = 0;
        // A null list gives a size of 0, so an empty column list is returned.
        if(null != oNameList)
        {
            iSize = oNameList.size();
        }
        String strColKey = "", strColValue = "";
        for(int i = 0; i < iSize; i++)
        {
            strColKey = oNameList.get(i).getLinkColumnName();
            strColValue = oNameList.get(i).getLinkColumnValue();
            // The first column always gets an empty header, whatever its resource string is; with
            // constructColumns this is the COMPOSITE_SELECT column.
            if(i == 0)
            {
                strColValue = "";
            }
            BasicTableColumn oColumn = getColumn(strColKey, strColValue);
            oBasicTablelist.add(oColumn);
        }
        DebugTracer.trace(1, this.getClass().getName(), 
          "getColumns ", "Exiting getColumns");
        return oBasicTablelist;
    }
    
    /**
     * construct the column with given column key, and column information
     * @param strColumnKey is the identifier of a column
     * @param strColumnName is the column information
     * @return the BasicTableColumn 
     */
	protected BasicTableColumn getColumn(String strColumnKey, String strColumnName) 
    {
        BasicTableColumn oBasicTableColumn = new BasicTableColumn();
        oBasicTableColumn.setHeaderValue(strColumnName);
        oBasicTableColumn.setSortable(true);

        // The LOGIC_ID and RESTYPE_ID checks compare the display name, ignoring case, not the key;
        // COMPOSITE_SELECT arrives with an empty header from getColumns, so its match depends on
        // the key alone.
        if(strColumnName.equalsIgnoreCase(oResMgr.getResString("LOGIC_ID"))
           || strColumnName.equalsIgnoreCase(oResMgr.getResString("RESTYPE_ID"))
           || (strColumnKey.equals("COMPOSITE_SELECT") && !isComposite))
        {
            oBasicTableColumn.setAddToModel(true);
            oBasicTableColumn.setVisible(false);
        }
        // In composite mode the selection column is made visible again, and setting the min, max,
        // current and preferred widths to 20 fixes it at 20 pixels.
        if(isComposite && strColumnKey.equals("COMPOSITE_SELECT"))
        {
            oBasicTableColumn.setAddToModel(true);
            oBasicTableColumn.setVisible(true);
            oBasicTableColumn.setMaxWidth(20);
            oBasicTableColumn.setMinWidth(20);
            oBasicTableColumn.setWidth(20);
            oBasicTableColumn.setPreferredWidth(20);
        }
        oBasicTableColumn.setIdentifier(strColumnKey);
        return oBasicTableColumn;
    }
    
    /**
     * Columns are built once during construction, so this changes what isCompositeResource returns
     * but not the columns that already exist.
     */
    public void setIsComposite(final boolean bIsComposite)
    {
    	isComposite = bIsComposite;
    }
    
    /**
     * initialize the dialog
     */
    private void initDialog()
    {
    	// The layout has to be a GridBagLayout before addComponents adds the table with
    	// GridBagConstraints.
    	this.setLayout(new GridBagLayout());
    }
    
    /**
     * initialize the communication manager
     */
    private void initMgrs()
    {
        this.oMsgServer= PerfCommunicateMgmt.getInstance(); 
    }
    
    /**
    *  Construct the column informations for the each column in the table
    *  @return return the list of the column informations
    */
    private List<LinkNameAndValue> constructColumns()
    {
    	List<LinkNameAndValue> oNameValueList = new ArrayList<LinkNameAndValue>(0);
    	// This order fixes column positions 0 to 4, which getSelectedResTypeList and
    	// getResourceConfig read by index.
    	oNameValueList.add(getNameValueInfo("COMPOSITE_SELECT"));
    	oNameValueList.add(getNameValueInfo("RES_NAME"));
    	oNameValueList.add(getNameValueInfo("RESOURCE_TYPE_NAME"));
    	oNameValueList.add(getNameValueInfo("LOGIC_ID"));
    	oNameValueList.add(getNameValueInfo("RESTYPE_ID"));
    	return oNameValueList;
    }
    
    /**
     *  Get the column name and value for one column with the given column key 
     *  @param aColumnKey is the identifier for one column
     *  @return the information for this column
     */
	public LinkNameAndValue getNameValueInfo(String aColumnKey)
    {
        DebugTracer.trace(1, this.getClass().getName(), 
          "LinkNameAndValue ", "Entering LinkNameAndValue");
        LinkNameAndValue oNameValue = new LinkNameAndValue();
        // The key becomes the column identifier, and the localized text from the resource manager
        // becomes the header value.
        String strColumnValue = PerfResourceMgr.getInstance().getResString(aColumnKey);
        oNameValue.setLinkColumnName(aColumnKey);
        oNameValue.setLinkColumnValue(strColumnValue);
        DebugTracer.trace(1, this.getClass().getName(), 
          "LinkNameAndValue ", "Exiting LinkNameAndValue");
        return oNameValue;
    }
    
    /*
     * Release the resource obtained by this panel
     */
    public void releaseRes()
    {
        // The null check makes repeated calls do nothing; the first call clears, releases and
        // drops the table panel.
        if(null != osvTablePane)
        {
        	osvTablePane.clearTableData();
        	osvTablePane.release(18);
        	osvTablePane = null;
        }
    }
    
    /**
     * This method is used to get the selected resource Type list.
     * @return If the resource Type is selected,will return ids else return null.
     */
    public Set<Integer> getSelectedResTypeList()
    {
        DebugTracer.trace(1, this.getClass().getName(), 
          "getSelectedResTypeList", "Entering getSelectedResTypeList");
        // LinkedHashSet keeps the order of the selected rows and drops duplicate type ids; for
        // example, rows with types 5, 7 and 5 give {5, 7}.
        Set<Integer> oSelectedResTypeLst = new LinkedHashSet<Integer>(0);
        // Check if at least one row is selected
        int iselectedCount = this.getTable().getSelectedRowCount();
        // With no selection the user sees an error dialog and null is returned, so callers must
        // check for null rather than for an empty set.
        if(0 == iselectedCount)
        {
            CommonUtility.showErrorMsgDlg(RTPResourceListPanel.this,
                    oResMgr.getResString("selectNothing"));
            DebugTracer.trace(1, this.getClass().getName(), 
              "getSelectedResTypeList", "Exiting getSelectedResTypeList");
            return null;
        }
        // copy the selected resource id to a list        
        int[] selectedRows = getTable().getSelectedRows();
        for(int i = 0; i < selectedRows.length; i++)
        {
           // Column 4 holds the resource type id as a BigInteger, which is narrowed to int.
           Integer iSelResTypeID = ((BigInteger)getTable().getValueAt(selectedRows[i], 4)).intValue();
           oSelectedResTypeLst.add(iSelResTypeID);
        }
        DebugTracer.trace(1, this.getClass().getName(), 
          "getSelectedResTypeList", "Exiting getSelectedResTypeList");
        return oSelectedResTypeLst;
    }
    
    public IResourceConfig getResourceConfig()
    {
        CompositeResourceConfig resourceConfig = new CompositeResourceConfig();
        DebugTracer.trace(1, this.getClass().getName(), 
          "getResourceConfig", "Entering getResourceConfig");
        // JTable returns the first selected row, so with several rows selected only that row is
        // turned into a config.
        int iSelectedRow = this.getTable().getSelectedRow();
        // Check if at least one row is selected
        int iSelectedCount = this.getTable().getSelectedRowCount();
        if(0 == iSelectedCount)
        {            
            CommonUtility.showErrorMsgDlg(RTPResourceListPanel.this,
                    oResMgr.getResString("selectNothing"));
            DebugTracer.trace(1, this.getClass().getName(), 
              "getSelectedResourceList", "Exiting getSelectedResourceList");
            return null;
        }
        
        // Positional reads: 1 name, 2 type name, 4 type id, 3 logic id, following
        // constructColumns.
        String strResName = (String)getTable().getValueAt(iSelectedRow, 1);
        String strResTypeName = (String)getTable().getValueAt(iSelectedRow, 2);
        int iSelResTypeID = ((BigInteger)getTable().getValueAt(iSelectedRow, 4)).intValue();
        int iLogicID = ((BigInteger)getTable().getValueAt(iSelectedRow, 3)).intValue();
        
        IResourceInfo oResourceInfo = new ResourceInfo();
        oResourceInfo.setLogicId(iLogicID);
        oResourceInfo.setResourceName(strResName);
        
        // The type id and name are written into the ResTypeInfo object that the new ResourceInfo
        // returns.
        ResTypeInfo oResTypeInfo = oResourceInfo.getResTypeInfo();
        oResTypeInfo.setResourceTypeId(iSelResTypeID);
        oResTypeInfo.setResourceTypeName(strResTypeName);
        
        resourceConfig.setCompositeResource(oResourceInfo);
        
        DebugTracer.trace(1, this.getClass().getName(), 
          "getResourceConfig", "Exiting getResourceConfig");
        return resourceConfig;
    }

	public boolean isCompositeResource()
	{
		return isComposite;
	}

	/**
	 * @see com.huawei.pmsutility.dq.common.IResourceSelection.getSearchMode
	 */
	public int getSearchMode() 
	{	
		// Always reports search mode 0.
		return 0;
	}

	public IResourceConfig getResourceConfigWithoutParent() {
		// No parent handling is done here; the result equals getResourceConfig, including null
		// when nothing is selected.
		return getResourceConfig();
	}
}
