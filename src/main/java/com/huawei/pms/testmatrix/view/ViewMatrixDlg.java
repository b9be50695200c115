/*
 * Shows a modal square matrix of indicator values, one row and one column per distinct source or
 * destination name found in the settings model's resource list. The constructor collects those
 * names, builds a table that uses them as both column headers and row headers, then fetches values
 * through the controller and fills each cell. An off-diagonal cell takes the value of the first
 * resource whose source matches its row and whose destination matches its column, and a renderer
 * colours it against the current low and high thresholds. The Settings button reopens an indicator
 * settings dialog on the same model and, unless cancelled, refetches and refills the table, while
 * OK and Escape dispose the dialog.
 */
package com.huawei.pms.testmatrix.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.testmatrix.controller.ITestMatrixController;
import com.huawei.pms.testmatrix.controller.TestMatrixControllerImpl;
import com.huawei.pms.testmatrix.datamodel.IndicatorThresholdDataModel;
import com.huawei.pms.testmatrix.datamodel.PerfMatrixValue;
import com.huawei.pms.testmatrix.datamodel.PerfViewMatrixThresholdInfo;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * View matrix dialog to do selection operation
 */
public class ViewMatrixDlg extends BaseInternalDialog 
{

	private static final long serialVersionUID = 1L;
	/**
	 * Settings and threshold data of the matrix
	 */
	protected IndicatorThresholdDataModel settingsDataModel;
	/**
	 * List of SrcNeName and destNeName column header combination
	 */
    List<String> lstSrcDestNes = null;
    /**
     * Map of resourceID and SrcNeName and destNeName information
     */
    Map<String, ViewMatrixResInfo> mapResNSrcDestNe = null;
    /**
     * Controller of Testmatrix
     */
    ITestMatrixController m_Controller = null;

    /**
     * Tablemodel for viewMatrixTable
     */
    private SortableTableModel viewMatrixTableModel = null;
    /**
     * Table which shows the matrix information
     */
    private JTable viewMatrixTable = null;
    /**
     * Scrollpane which contains the viewMatrixTable
     */
    private JScrollPane viewMatrixScrollPane;
    /**
     * Mainpanel
     */
    private JPanel mainPanel;
    /**
     * Table Panel
     */
    private JPanel tablePanel;
    /**
     * Button Panel which shows the Setting button
     */
    private JPanel settingsButtonPanel;
    /**
     * Button Panel which shows the ok button
     */
    private JPanel buttonPanel;
    /**
     * Resource manager for localized strings
     */
    private PerfResourceMgr m_ResMgr = null;
    /**
     * The low threshold range with indicator value
     */
    private PerfViewMatrixThresholdInfo lowThresholdValue;
    /**
     * The high threshold range with indicator value
     */
    private PerfViewMatrixThresholdInfo highThreshold;

    /**
     * 
     * Constructor
     * 
     * @param settingsData
     * @throws Exception
     */
    public ViewMatrixDlg(IndicatorThresholdDataModel settingsData) throws Exception
    {
        // The model must be stored before jbinit, because populateSrcDestNes and
        // populateMatrixGraph both read it; a null model throws NullPointerException at the
        // threshold reads below.
        this.settingsDataModel = settingsData;
        this.m_ResMgr = PerfResourceMgr.getInstance();
        setTitle(this.m_ResMgr.getResString("VIEW_MATRIX_DIALOUG_TITLE"));
        this.m_Controller = TestMatrixControllerImpl.getInstance();
        
        // The thresholds are copied into fields that TableColumnRenderer reads at paint time; they
        // change again only after a confirmed Settings dialog.
        lowThresholdValue = settingsDataModel.getLowThresholdValue();        
        highThreshold = settingsDataModel.getHighThresholdValue();
        // Building the table also runs the first controller fetch, so the constructor can block on
        // that call or surface its non-PerfException failures.
        jbinit();
        // Being modal, showing this dialog blocks input to other windows until one of the dispose
        // paths runs.
        setModal(true);
        handleEscapeKey();
    }
    
    /**
     * 
     * Method to call other methods to initialize the widgets for this class.
     * 
     * @throws Exception
     */
    private void jbinit() throws Exception
    {
    	// Order matters: createTablePanel sizes its columns and rows from lstSrcDestNes, so
    	// populateSrcDestNes must run first, and addComponents must run last because it places the
    	// three panels built before it.
    	populateSrcDestNes();
        createSettingPanel();
        createTablePanel();
        createButtonPanel();
        addComponents();
    }
    
    /**
     * Method which initialize the buttonPanel
     */
    private void createButtonPanel()
    {
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout());
        
        // Create OK Button
        JButton okButton = new JButton(this.m_ResMgr
                .getResString("OKButton"));
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                oKButtonActionPerformed();
            }
        });
        // Minimum, maximum and preferred sizes are all set so the layout keeps the button at
        // exactly 80 by 21 pixels.
        okButton.setMinimumSize(new Dimension(80, 21));
        okButton.setMaximumSize(new Dimension(80, 21));
        okButton.setPreferredSize(new Dimension(80, 21));
        
        buttonPanel.add(okButton, BorderLayout.EAST);
    }
    
    /**
     * Method which perform action on close of OK button.
     */
    protected void oKButtonActionPerformed() 
    {
        // Clears the cached flag that settingActionPerformed sets to true, so the model leaves
        // this dialog with the flag false.
        settingsDataModel.setCachedValue(false);
        this.dispose();
    }
    
    /**
     * Method which initialize the Settings button panel.
     */
    private void createSettingPanel()
    {
        settingsButtonPanel = new JPanel();
        settingsButtonPanel.setLayout(new BorderLayout());
        JButton settingBtn = new JButton(m_ResMgr
                .getResString("VIEW_MATRIX_SETTING"));
        settingBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                settingActionPerformed();
            }
        });
        settingBtn.setMinimumSize(new Dimension(80, 21));
        settingBtn.setMaximumSize(new Dimension(80, 21));
        settingBtn.setPreferredSize(new Dimension(80, 21));
        settingBtn.setMnemonic('S');
        
        settingsButtonPanel.add(settingBtn, BorderLayout.EAST);
    }
    
    /**
     * Method which perform action on close of Settings button
     */
    public void settingActionPerformed()
    {
    	// The flag is raised before the settings dialog opens on the same model; what the model
    	// does with it is decided inside the model.
    	settingsDataModel.setCachedValue(true);

    	// The settings dialog edits settingsDataModel itself, so after setVisible returns, the
    	// model's cancelled flag and its threshold values carry the user's choice back here.
    	final MatrixIndicatorSettingDlg oDlg = new MatrixIndicatorSettingDlg(settingsDataModel, true);
        oDlg.setLocationRelativeTo(this);
        oDlg.setVisible(true);
        // On cancel, neither the thresholds nor the table are touched, so the old matrix stays on
        // screen.
        if(!settingsDataModel.isCancelled()){
            this.lowThresholdValue = settingsDataModel.getLowThresholdValue();
            this.highThreshold = settingsDataModel.getHighThresholdValue();
        	
        	// The settings dialog is disposed only after the refill completes; any exception from
        	// the refill is traced and shown in an error dialog instead.
        	try{
        		populateMatrixGraph();
        		oDlg.dispose();
        	}catch( Exception e ){
        		DebugTracer.trace(e);
        	    PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
        	}
        }
    }
    
    /**
     * Method which adds all the components in the Mainpanel
     */
    private void addComponents()
    {
        // One grid column with three rows: the settings button in row 0, the table in row 1 and
        // the OK button in row 2.
        mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        GridBagConstraints cSettingPanel = new GridBagConstraints();
        cSettingPanel.gridx = 0;
        cSettingPanel.gridy = 0;
        cSettingPanel.weightx = 1.0;
        cSettingPanel.weighty = 0;
        cSettingPanel.fill = GridBagConstraints.HORIZONTAL;
        cSettingPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        cSettingPanel.insets = new Insets(15, 0, 0, 10);
        mainPanel.add(settingsButtonPanel, cSettingPanel);
        
        GridBagConstraints cTablePanel = new GridBagConstraints();
        cTablePanel.fill = GridBagConstraints.BOTH;
        cTablePanel.gridx = 0;
        cTablePanel.gridy = 1;
        cTablePanel.weightx = 1.0;
        // Only the table row has vertical weight, so it takes all extra height when the dialog is
        // resized while the button rows keep their height.
        cTablePanel.weighty = 1;
        cTablePanel.anchor = GridBagConstraints.LINE_START;
        cTablePanel.insets = new Insets(0, 10, 0, 10);
        mainPanel.add(tablePanel, cTablePanel);
        
        GridBagConstraints cButtonPanel = new GridBagConstraints();
        cButtonPanel.fill = GridBagConstraints.HORIZONTAL;
        cButtonPanel.gridx = 0;
        cButtonPanel.gridy = 2;
        cButtonPanel.weightx = 1.0;
        cButtonPanel.weighty = 0;
        cButtonPanel.insets = new Insets(5, 0, 15, 10);
        cButtonPanel.anchor = GridBagConstraints.LAST_LINE_START;
        mainPanel.add(buttonPanel, cButtonPanel);
        
        // The dialog opens at 900 by 400 pixels whatever the number of names, so large matrices
        // rely on the scroll pane.
        this.setSize(900, 400);
        add(mainPanel);
    }

    /**
     * Method which creates the view matrix table and populates the info in
     * table
     */
    private void createTablePanel() throws Exception{
        DebugTracer.trace(1,this.getClass().getName(),"createTablePanel","enter createTablePanel");
    	tablePanel = new JPanel();
        tablePanel.setLayout(new BorderLayout());
        TitledBorder matrixTitledBorder = new TitledBorder(BorderFactory
                .createEtchedBorder(), 
                this.m_ResMgr.getResString("VIEW_MATRIX"));        
        tablePanel.setBorder(matrixTitledBorder);
        
        // Create column names
        String[] columnNames = new String[lstSrcDestNes.size()];
        // Example: resources A to B and B to C give the columns A, B, C in first-seen order.
        lstSrcDestNes.toArray(columnNames);
        
        // Create ViewMatrixTableModel with data
        this.viewMatrixTableModel = new SortableTableModel(columnNames, 0);
        this.viewMatrixTable = new ExtendedTable(viewMatrixTableModel);
        viewMatrixTable.setUI(new SwimapTableUI());
        viewMatrixTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Reordering is disabled so column i keeps matching row header i, which both the lookup in
        // populateTable and the diagonal check row == column in the renderer depend on.
        viewMatrixTable.getTableHeader().setReorderingAllowed(false);
        // Each column gets its own TableColumnRenderer, which handles the diagonal, no-instance,
        // no-data, error and threshold cases.
        for(int i = 0; i < columnNames.length; i++){
            viewMatrixTable.getColumnModel().getColumn(i).setCellRenderer(
                    new TableColumnRenderer());
        }
        
        //Create row header list
        ListModel<String> rowHeaderListModel = getListModel(columnNames);
        
        // The row header reuses the same names array as the columns, which is what makes the
        // matrix square.
        JList<String> rowHeader = new JList<String>(rowHeaderListModel);
        rowHeader.setFixedCellWidth(160);
        
        // Matching the list cell height to the table row height keeps each row name aligned with
        // its row while scrolling.
        rowHeader.setFixedCellHeight(viewMatrixTable.getRowHeight());
        rowHeader.setCellRenderer(new RowHeaderRenderer(this.viewMatrixTable));
        
        this.viewMatrixTable.getTableHeader().addMouseMotionListener(
        		getMouseMotionHandler());
        // The table is filled before the scroll pane exists; populateTable defers its updateUI
        // call to the event thread, so the repaint happens after the panel is built.
        populateMatrixGraph();
        viewMatrixScrollPane = new JScrollPane();
        this.viewMatrixScrollPane.setViewportView(viewMatrixTable);
        this.viewMatrixScrollPane.setRowHeaderView(rowHeader);
        this.tablePanel.add(viewMatrixScrollPane, BorderLayout.CENTER);
        DebugTracer.trace(1,this.getClass().getName(),"createTablePanel","Exist createTablePanel");
    }
    /**
     * Inner class of AbstractListModel
     * @param <E>
     */
    static class GetListModelAbstractListModel<E> extends AbstractListModel<E>
    {
    	/**
    	 * The list model keeps the array it is given and fires no change events, so the row header
    	 * reflects the array only as it was when it was first shown.
    	 */
    	E[] columnNames;
		private static final long serialVersionUID = 9093897164396936154L;
		public GetListModelAbstractListModel(E[] columnNames)
    	{
    		this.columnNames = columnNames;
    	}
    	public int getSize()
        {
            return columnNames.length;
        }

        public E getElementAt(int index)
        {
			return columnNames[index];
        }
    }
    /**
     * Method to create the list model for row header
     * 
     * @param columnNames
     * @return the row header list model
     */
    private ListModel<String> getListModel(String[] columnNames)
    {
    	return new GetListModelAbstractListModel<String>(columnNames);
    }
    
    /**
     * Method to handle the mouse motion event on table header.
     * 
     * @return the mouse motion handler
     */
    private MouseMotionAdapter getMouseMotionHandler()
    {
    	// Sets the header tooltip to the full name of the column under the cursor, so names cut
    	// short by narrow columns can still be read.
    	return new MouseMotionAdapter()
    	{
    		public void mouseMoved(MouseEvent ex)
    		{
    			int oColNum = viewMatrixTable.getColumnModel().getColumnIndexAtX(
                        ex.getX());
                // getColumnIndexAtX returns -1 past the last column; the tooltip then keeps its
                // previous text.
                if (oColNum > -1){
                    viewMatrixTable.getTableHeader().setToolTipText(
                    		viewMatrixTable.getColumnName(oColNum));
                }
    		}
    	};
    }
    
    /**
     * Method to get the details from setting dlg and call controller to get
     * matrix graph informartion
     * 
     * @throws Exception
     */
    private void populateMatrixGraph() throws Exception{
        // matrixData stays null if the controller throws PerfException; the catch then fills the
        // table with blanks and the null check below skips a second fill.
        List<PerfMatrixValue> matrixData = null; 
        
        // A PerfException is traced and shown to the user. The table is then refilled without
        // values so no earlier values stay on screen.
        try
        {
            // Group mode queries by group ID, while the other mode sends the resource list the
            // model prepares; both pass the selected indicator ID, granularity and resource type
            // ID.
            if(settingsDataModel.isFromGroup())
            {
                matrixData = m_Controller.getTestMatrixIndicatorDataForGroup(
                        settingsDataModel.getGroupId(),
                        settingsDataModel.getSelectedIndicator().getIndiID(),
                        settingsDataModel.getSelectedGranularity(),
	                	settingsDataModel.getResourceTypeId());
            }
            else
            {
                matrixData = m_Controller.getTestMatrixIndicatorData(
                        settingsDataModel.getResListReqToGetDataFromServer(),
                        settingsDataModel.getSelectedIndicator().getIndiID(),
                        settingsDataModel.getSelectedGranularity(),
                	settingsDataModel.getResourceTypeId());
            }
        }catch( PerfException e ){
        	DebugTracer.trace(e.getMessage());
        	PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
        	populateTable(null);
        }
                
        // If the controller returns null without throwing, neither fill runs and the table keeps
        // whatever rows it already had.
        if (null != matrixData)
        {
            populateTable(matrixData);
        }
    }
    
    /**
     * Method to populate the view matrix table
     * 
     * @param matrixData
     */
    private void populateTable(final List<PerfMatrixValue> matrixData)
    {
        // Existing rows are cleared straight from the data vector, so after the loop the row count
        // equals the number of names and not the old count plus new rows.
        this.viewMatrixTableModel.getDataVector().removeAllElements();
        int totalRow = lstSrcDestNes.size();
        for (int i = 0; i < totalRow; i++){
            Vector<String> data = new Vector<String>();
            for(int j = 0; j < totalRow; j++){
                // Diagonal cells hold an empty string, which the renderer paints gray.
                if(i == j){
                    data.add("");//$NON-NLS-1$
                } else {
                	// The row name is the source and the column name the destination; for example,
                	// row A and column B look up resources with source A and destination B, so
                	// cell (A,B) and cell (B,A) can differ.
                	List<String> resIdlist = getResIDBySrcNDestNE(lstSrcDestNes.get(i),lstSrcDestNes.get(j));
                	// With no matching resource the cell holds the localized NO_INSTANCE_EXIST
                	// text, which the renderer recognises by comparing with that same resource
                	// string.
                	if( resIdlist.isEmpty() )
                	{
                		data.add(this.m_ResMgr
                                .getResString("NO_INSTANCE_EXIST"));
                	} else {
                		// Only the first matching resource ID is used; indexOf finds the value
                		// through PerfMatrixValue.equals applied to this probe, which has only its
                		// resource ID set.
                		PerfMatrixValue domivalue = new PerfMatrixValue();
                		domivalue.setResID(resIdlist.get(0));
                		// After a failed fetch every cell that has a resource is left empty and is
                		// rendered as NO_DATA_PRESENT on white.
                		if (null == matrixData )
                        {
                            data.add("");
                        }
                		else
                        {
                			int index = matrixData.indexOf(domivalue);
                            if (index >= 0)
                            {
                                PerfMatrixValue value = matrixData.get(index);
                                data.add(value.getMatrixvalue());
                            }
                            else
                            {
                                data.add("");
                            }
                        }
                	}
                }
            }
            viewMatrixTableModel.addRow(data);
        }        
        // updateUI is posted to the event dispatch thread so the table repaints with the new rows
        // after the current event finishes.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                viewMatrixTable.updateUI();
            }
        });
    }
    
    /**
     * Method to return the list resID using source and destination NE name
     * 
     * @param SrcNE
     * @param DestNE
     * @return the matching resource IDs
     */
    private List<String> getResIDBySrcNDestNE(String SrcNE,String DestNE){
    	// The result is never null: it is empty when the model's resource list is null or nothing
    	// matches, so the caller can test isEmpty directly.
    	List<String> resIdlist = new ArrayList<String>(0);
    	if(null != settingsDataModel.getResourceList()){
    		final List<ViewMatrixResInfo> matrixResList = settingsDataModel.getResourceList();
    		int totalRow = matrixResList.size();
    		for(int i=0;i<totalRow;i++){
    			ViewMatrixResInfo resInfo = matrixResList.get(i);
    			// Names are compared with the default-locale Collator, not String.equals, and the
    			// whole resource list is scanned once per off-diagonal cell.
    			if(Collator.getInstance().equals(SrcNE, resInfo.getSrcDevName())
    					&& Collator.getInstance().equals(DestNE, resInfo.getDstAddr())){
    				resIdlist.add(resInfo.getResID());
    			}
    		}
    	}
    
    	return resIdlist;
    }
    /**
     * Inner class of ArrayList which ignores empty and duplicate entries
     * @param <E>
     */
    static class InnerArrayList<E> extends ArrayList<String>
    {
		private static final long serialVersionUID = -1690543770823115347L;
		InnerArrayList(int i)
		{
			super(i);
		}
		/**
		 * Rejects null, empty and already-present strings, returning false for them, so the list
		 * holds each name once in first-added order; contains scans the whole list on each call.
		 */
		public boolean add(String strRes)
		{
			boolean bAdded = false;
			if (null == strRes || strRes.isEmpty())
            {
                return bAdded;
            }
			
    		if(super.contains(strRes)){
    			return bAdded;
    		}
    		
            return super.add(strRes);
		}
    }
    /**
     * To get the list of Source and destination NE name based on the resource
     * list
     */
    private void populateSrcDestNes(){
    	DebugTracer.trace(1,this.getClass().getName(),"populateSrcDestNes","enter populateSrcDestNes");
    	// The map is keyed by resource ID, so a later entry with the same ID replaces the earlier
    	// one.
    	this.mapResNSrcDestNe = new HashMap<String,ViewMatrixResInfo>(0);
        this.lstSrcDestNes = new InnerArrayList<String>(0);
        ViewMatrixResInfo viewMatrixResInfo = null;
        // This loop expects a non-null resource list; a null list throws NullPointerException at
        // size().
        List<ViewMatrixResInfo> matrixResList = settingsDataModel.getResourceList(); 
        int iResSize = matrixResList.size();
        for(int i =0;i< iResSize; i++){
            viewMatrixResInfo = matrixResList.get(i);
            this.mapResNSrcDestNe.put(viewMatrixResInfo.getResID(),viewMatrixResInfo);
            // Source and destination names go into the same list; for example, A to B, B to C and
            // A to C give A, B, C, and a null or empty name is skipped.
            this.lstSrcDestNes.add(viewMatrixResInfo.getSrcDevName());
            this.lstSrcDestNes.add(viewMatrixResInfo.getDstAddr());
        }
        DebugTracer.trace(1,this.getClass().getName(),"populateSrcDestNes","Exist populateSrcDestNes");
    }

    private void handleEscapeKey()
    {
        ActionListener l_actionListener = new ActionListener()
        {

            public void actionPerformed(ActionEvent actionEvent)
            {
                // Escape disposes directly and, unlike OK, leaves the model's cached flag as it
                // was.
                ViewMatrixDlg.this.dispose(); // dispose dialog
            }
        };
        KeyStroke l_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
        // focus.
        rootPane.registerKeyboardAction(l_actionListener, l_stroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    /**
     * 
     * Inner class for RawHeader of viewmatrixTable
     *
     */
    static class RowHeaderRenderer extends JLabel implements ListCellRenderer<Object>
    {
		private static final long serialVersionUID = -9193145611777416534L;

		/**
		 * Copies the table header's border, colours and font so the row names look like the column
		 * names; one label instance is reused and retexted for every list cell.
		 */
		RowHeaderRenderer(JTable table)
        {
            JTableHeader header = table.getTableHeader();
            setOpaque(true);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(CENTER);
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
        }

        public Component getListCellRendererComponent(JList<?> list, Object value,
                int index, boolean isSelected, boolean cellHasFocus)
        {
            setText((value == null) ? "" : value.toString());
            return this;
        }
    }
    /**
     * 
     * Inner class for Color column of viewmatrixTable
     *
     */
    class TableColumnRenderer extends JLabel implements TableCellRenderer
    {
		/**
		 * TableColumnRenderer is a non-static inner class so it can read the dialog's resource
		 * manager and current threshold fields; new thresholds take effect on the next repaint.
		 */
		private static final long serialVersionUID = 1528330214307790710L;

		public TableColumnRenderer(){
            super();
        }
		
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column)
        {
            // A new panel and label are built on every call; the panel's background carries the
            // cell colour.
            JPanel component = new JPanel();
            component.setLayout(new BorderLayout());
            JLabel label = new JLabel();
            component.add(label, BorderLayout.CENTER);
            if(isSelected){
                component.setForeground(table.getSelectionForeground());
                component.setBackground(table.getSelectionBackground());
            }else{
                component.setForeground(table.getForeground());
                component.setBackground(table.getBackground());
            }
            // The diagonal check needs both row == column and an empty string, so a non-empty
            // value on the diagonal falls through to the cases below.
            if(column == row && null != value && ((String)value).isEmpty()){
                label.setText("");
                component.setBackground(Color.GRAY);
                return component;
            }
            // An empty off-diagonal cell means no value came back for its resource, and it is
            // shown as NO_DATA_PRESENT.
            if(null != value && ((String)value).isEmpty()){
                label.setText(m_ResMgr.getResString("NO_DATA_PRESENT"));
                component.setBackground(Color.WHITE);
                return component;
            }
            String strvalue = (String)value;
            // The no-instance test matches the localized text populateTable stored, using the same
            // resource key and the default-locale Collator.
            if( Collator.getInstance().equals(strvalue, m_ResMgr.getResString("NO_INSTANCE_EXIST"))) {
                label.setText(m_ResMgr.getResString("NO_INSTANCE_EXIST"));
                component.setBackground(Color.WHITE);
            } else if(DataQueryUtil.isAnErrorValue(strvalue, -1.879048191E09)){
                // value marks an invalid indicator result
            	label.setText("NA");
                component.setBackground(Color.WHITE);
            } else {
                // Example with low threshold 10 and high threshold 90: 95 takes the high colour, 5
                // the low colour, and 50 keeps the table background; if a value meets both tests,
                // the low colour wins because it is applied last.
                double ivalue = Double.valueOf((String)value); 
                label.setText((String)value);
                if((null != highThreshold) && (ivalue >= highThreshold.getThresholdValue())){
                    component.setBackground(highThreshold.getThresholdColor());
                }
                if((null != lowThresholdValue) && (ivalue <= lowThresholdValue.getThresholdValue())){
                    component.setBackground(lowThresholdValue.getThresholdColor());
                }
            }
            // The cell shows the raw string, while colouring is based on its parsed double value.
            return component;
        }        
    }
}
