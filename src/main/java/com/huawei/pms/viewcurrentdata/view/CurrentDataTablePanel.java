package com.huawei.pms.viewcurrentdata.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTablePanel;
import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pms.monitorconfiguration.common.MonitorTestResultData;
import com.huawei.pms.monitorconfiguration.common.TestDataConverter;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
* This class represents the Test Data Table panel for the view current data.
* This is used to create the test data table and display the test(current) data for the
* selected Indicator group in the View Current Data dialog box. 
*/
public class CurrentDataTablePanel extends JPanel
{
    /**
     * Panel width.
     */
    private static final int PANEL_WIDTH = 673;
    
    /**
     * Panel height.
     */
    private static final int PANEL_HEIGHT = 340;	
    
    /**
	 * Fixed Serial ID.
     */
    private static final long serialVersionUID = 8495527420967997954L;
    
    /**
     * The table panel.
     */
    BasicTablePanel l_tablePanel = null;
    
    /**
     * Map of resource name with its associated indicator details {Indicator Information List.
     * Key: Resource Name 
     * Value: Hash Map of Indicator Informations 
     */
    Map<String, HashMap<String, String>> m_ResNameIndiInfoMap = null;

    /**
	 * List of indicator groups associated with monitor test instance.
	 */
    private List<String> m_IndiGrpList;

    /**
     * The String Array object {Table column names}.
     */
    private String m_ColumnNames[] = null;

    /**
     * The test(monitor instances) period and desired records.
     */
    private final transient List<MonitorTestResultData> recordList;

    /**
	 * List of Indicators.
	 */
    private List<String> m_ColumnNameList = new ArrayList<String>();

    /**
     * The View Current Data Dialog box reference.
     */
    private ViewCurrentDataDlg m_Dlg;
    
    /**
	 * The selected peformance indicator group reference.
	 */
    private String m_SelectedIndiGrp = null;
    
    /**
	 * The Map of Indicator Group and its associated Indicators list.
	 */
    private Map<String, String[]> m_IndicatorGrpIndiListMap;

    /**
    * The class constructor.
    * @param dataDlg The reference of the View Current Data Dialog.
    * @param aRecordList The reference of the MonitorTestResultData class [Record List].
    * @param aIndiGrpList The List of indicator groups associated with monitor test instance.
    */
    CurrentDataTablePanel( ViewCurrentDataDlg dataDlg, List<MonitorTestResultData> aRecordList,
                           List<String> aIndiGrpList )
    {   
        // recordList is transient, so default serialization skips it and it is null after
        // readObject.
        recordList = aRecordList;
        m_Dlg = dataDlg;

        // With no groups only the error dialog is shown. No table is built and the group map and
        // l_tablePanel stay null, so updateTable cannot run on such a panel.
        if( aIndiGrpList == null || aIndiGrpList.isEmpty() )
        {
            CommonUtility.showErrorMsgDlg( m_Dlg, 
               PerfResourceMgr.getInstance().getResString( "ViewCurrentDataErr" ) );
        }
        else
        {
            m_IndiGrpList = aIndiGrpList;

            prepareIndicatorGrpAndColumnNamesMap();

            // The first group in the list is the one shown initially.
            createTable( m_IndiGrpList.get( 0 ) );
        }
    }

    /**
     * This method is used to prepare the map of indicators group and dynamic column names.
     */
    private void prepareIndicatorGrpAndColumnNamesMap()
    {
        // Column arrays for every group are built once here, and updateTable only looks them up.
        m_IndicatorGrpIndiListMap = new HashMap<String, String[]>();
        
        Iterator itr = m_IndiGrpList.iterator();
        
        String indiGrpName = null;
        List<String> dynamicColumnNameList = null;
        String[] columnNames = null;
        while( itr.hasNext() )
        {
            indiGrpName = ( String )itr.next();
            
            dynamicColumnNameList = getDynamicColumnNames( indiGrpName );
            
            columnNames = combineColumnNames( dynamicColumnNameList );
            
            m_IndicatorGrpIndiListMap.put( indiGrpName, columnNames );
        }
    }

    /**
     * This method is used to return the Dynamic Indicator List with respect to the selected indicator group.
     * @param a_IndicatorGrpName The String Indicator Group Name.
     * @return List of indicators.
     */
    private List<String> getDynamicColumnNames( String a_IndicatorGrpName )
    {
        HashMap<String, ArrayList<String>> indicatorGrpIndicatorMap =
            m_Dlg.getIndicatorGrpIndicatorMap(); 
              
        // HashMap.get returns the dialog's own list, not a copy. A group missing from the map gets
        // an empty list, which leaves only the three fixed columns.
        m_ColumnNameList = indicatorGrpIndicatorMap.get( a_IndicatorGrpName );
              
        if( null == m_ColumnNameList )
        {
            m_ColumnNameList = new ArrayList<String>();
        }
              
        return m_ColumnNameList;
    }

    /**
     * This method is used to populate data for expanded column names array.
     * @param oColumnNames The Array of Column names.
     * @return Table Rows vector.
     */
    private List<List<String>> populateTableRows( String oColumnNames[] )
    {
        // Builds one row per record: resource name, time, period, then one cell per indicator
        // column in header order.
        Iterator<MonitorTestResultData> itr = recordList.iterator();
        String noValue = "--";
        MonitorTestResultData pmRecord = null;
        HashMap<Integer, String> indiRecordMap = null;
        HashMap<String, Integer> indiNameIndiIdMap = null;
        
        // Computed once per build, so every row shows the same time, the time the table was
        // filled, not a time from the record.
        String currentDateTime = getCurrentDateTime();
        
        String granularity = null;
        List<List<String>> rowVector = new ArrayList();
         
        while( itr.hasNext() )
        {
            List<String> row = new ArrayList<String>();
            pmRecord = itr.next();
            //Resource Name
            row.add( pmRecord.getResName() );
            //Date/Time
            row.add( currentDateTime );
            //Periods(minutes)
            granularity = getGranularity( pmRecord.getM_granularity() );
            row.add( granularity );
            
            indiRecordMap = pmRecord.getIndicatorList();
            int indicatorID = 0;
               
               //For the fixed columns.
               //1. Resource Name
               //2. Date/Time
               //3. Periods(minutes)
               String indicatorName = "";
               
               // Fixed columns are recognized by their localized header text, so the three cells
               // already added are not added again.
               for( String columnName : oColumnNames )
               {
                   if( columnName.equals( PerfResourceMgr.getInstance().
                           getResString( "ViewCurrentDataRes" ) ) || 
                           columnName.equals( PerfResourceMgr.getInstance().getResString( "DATE_TIME" ) ) || 
                           columnName.equals( PerfResourceMgr.getInstance().
                               getResString( "PERIOD_MINUTES" ) ) )
                   {
                       continue;
                   }
                   
                   indiNameIndiIdMap = m_Dlg.getIndiNameIndiIdMap();
                   
                   // Every indicator column name must be a key in the dialog's name-to-id map. If
                   // it is not, get returns null and intValue throws NullPointerException.
                   indicatorID = indiNameIndiIdMap.get( columnName ).intValue();
                   
                   // An indicator with no value in this record shows "--".
                   if( !indiRecordMap.containsKey( indicatorID ) )
                   {
                       row.add( noValue );
                   }
                   else
                   {
                       indicatorName = indiRecordMap.get( indicatorID );
                       row.add( indicatorName );
                   }
               }
               
            rowVector.add( row );
         
        }
         
        return rowVector;
         
    }
    
    /**
     * This method is used to get the current date and time.
     * @return The String current date time {yyyy-M-d H:m:s}.
     */
    private String getCurrentDateTime()
    {
        // Fields are not zero-padded. For example, month 3, day 2 at 09:05:03 gives "...-3-2
        // 9:5:3".
        StringBuffer dateTime = new StringBuffer();
        
        Calendar cal = Calendar.getInstance();
        
        //Date
        dateTime.append( cal.get( Calendar.YEAR ) ).append( "-" );
        // Calendar.MONTH counts from 0 for January, hence the +1.
        dateTime.append( cal.get( Calendar.MONTH ) + 1 ).append( "-" );
        dateTime.append( cal.get( Calendar.DATE ) ).append( " " );
        
        //Time
        dateTime.append( cal.get( Calendar.HOUR_OF_DAY ) ).append( ":" );
        dateTime.append( cal.get( Calendar.MINUTE ) ).append( ":" );
        dateTime.append( cal.get( Calendar.SECOND ) );
        
        return dateTime.toString();
    }
    
    /**
     * This method is used to combine three static column names and Dynamic columns names.
     * @return The Array of Combined Expanded Column Names.
     * @param aDynColumnNames The List of Dynamic Indicator Names of Indicator group.
     */
    private String[] combineColumnNames( List<String> aDynColumnNames )
    {
        // Three fixed columns come first, then the indicators. Two indicators give an array of
        // length 5 with indicators at indexes 3 and 4. Each call allocates a new array, so the
        // arrays stored per group stay separate.
        m_ColumnNames = new String[3 + aDynColumnNames.size()];
        
        m_ColumnNames[0] = PerfResourceMgr.getInstance().
            getResString( "ViewCurrentDataRes" );
        
        m_ColumnNames[1] = PerfResourceMgr.getInstance().
            getResString( "DATE_TIME" );
        
        m_ColumnNames[2] = PerfResourceMgr.getInstance().
            getResString( "PERIOD_MINUTES" );
    
        Iterator itr = aDynColumnNames.iterator();
    
        String dynColumnName = null;
        int counter = 0;
        while( itr.hasNext() )
        {
            dynColumnName = ( String )itr.next();
            
            m_ColumnNames[3 + counter] = dynColumnName;
            
            ++counter;
        }
        
        return m_ColumnNames;
    }

    /**
     * This method is used to create the table and add Table rows with respect to selected
     * group.
     * @param selectedIndiGrpName The name of the performance indicator group.
     */
    private void createTable( String selectedIndiGrpName )
    {
        m_SelectedIndiGrp = selectedIndiGrpName;
        
        //Get the indicator list of indicator group.
        String[] columnNames = m_IndicatorGrpIndiListMap.get( m_SelectedIndiGrp );
        
        // Table columns follow the order of columnNames, which is also the order populateTableRows
        // uses for the cells.
        List<BasicTableColumn> columnList = makeList(columnNames);
        l_tablePanel = new BasicTablePanel(columnList);
        List<List<String>> list = populateTableRows( columnNames );
        l_tablePanel.initialTableData(list);
        l_tablePanel.setDataConverter(new TestDataConverter());
        //Prevent when it's dragged.
		l_tablePanel.getTable( ).getTableHeader( ).setReorderingAllowed(false);
        // Disabling the table makes it display-only, even though makeList marks every column
        // editable.
        l_tablePanel.getTable().setEnabled( false );
        
        // Absolute layout: the table fills a fixed 673 x 340 area at the panel's origin.
        setLayout( new XYLayout() );
        add( l_tablePanel, new XYConstraints( 0,0, PANEL_WIDTH, PANEL_HEIGHT));
       	
    }

    /**
	 * Converts the granularity to the required format.
	 * 
	 * @param aMin int - Granularity in minutes
	 * @return String - Returns the formatted granularity
	 */
    private String getGranularity(final int aMin)
    {   
        FormatGranularity formatGran  = new FormatGranularity();
        String granFormat  =  formatGran.formatGranularity(aMin);      
        
        return granFormat;
    }  // end of getGranularity(int aMin)

    /**
     * This method is used to update the table when combo box is selected item is changed.
     * @param aSelectedIndiGrpName The String of Performance Indicator Group.
     */
    public void updateTable( String aSelectedIndiGrpName )
    {        
        m_SelectedIndiGrp = aSelectedIndiGrpName;
           
        String[] l_ColumnNames = m_IndicatorGrpIndiListMap.get( m_SelectedIndiGrp );
        
        List<BasicTableColumn> columnList = makeList(l_ColumnNames);
        // Reuses the table panel built by the constructor. Columns are replaced before the rows,
        // so the new rows match the new column count.
        l_tablePanel.setTableColumn(columnList);
        l_tablePanel.initialTableData(populateTableRows( l_ColumnNames ));
        l_tablePanel.setDataConverter(new TestDataConverter());        
        //Prevent when it's dragged.
		l_tablePanel.getTable( ).getTableHeader( ).setReorderingAllowed(false);
        l_tablePanel.getTable().setEnabled( false );
		 
        // The model was replaced in place, so the panel is repainted and its UI refreshed to show
        // the new columns.
        l_tablePanel.repaint();
        this.repaint();
        this.updateUI();
          	    	
    }
    /**
     * Construct table columns from the column names.
     * @return The list of table columns.
     */
	private List<BasicTableColumn> makeList(String[] columnNames) {
		List<BasicTableColumn> l_columnList = 
	   		new ArrayList<BasicTableColumn>(1);
	   	BasicTableColumn  column = null;
	   	for (int counter = 0; counter < columnNames.length; counter++) {
	   		column = new BasicTableColumn();
	   		column.setVisible(true);
	   		column.setEditable(true);
	   		column.setResizable(true);
	   		column.setHeaderValue(columnNames[counter]);
	   		l_columnList.add(column);
	   	}
		return l_columnList;
	}
    
    /**
     * Method that is invoked when the serialization
     * encounters an object of this class.
     * @param out The output stream.
     * @throws IOException File I/O error
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        
        // Only non-transient fields are written, and recordList is not among them.
        out.defaultWriteObject();
    }
    
    /**
     * Method that is invoked when the deserialization
     * encounters an object of this class.
     * @param in The input stream.
     * @throws IOException File I/O error
     * @throws ClassNotFoundException Class loading error
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        
        in.defaultReadObject();
    }
}
