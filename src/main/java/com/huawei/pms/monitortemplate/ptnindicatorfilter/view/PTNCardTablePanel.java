package com.huawei.pms.monitortemplate.ptnindicatorfilter.view;

import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.CardTypeDetails;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeDetails;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Card table panel.
 *
 */
public class PTNCardTablePanel extends JPanel {
    /**
     *  serialVersionUID.
     */
    private static final long serialVersionUID = 3150491928394692480L;
    /**
     * The Table model.
     */
    private SortableTableModel          m_TableModel;
    /**
     * The Table.
     */
    private JTable                      m_CardTable;
    /**
     * Get the resource mgr.
     */
    private PerfResourceMgr             m_ResMgr   = PerfResourceMgr.getInstance();
    /**
     * Check the check box column.
     */
    private static int                  CHECKBOX_COLUMN = 0;
    /**
     * Check the card name column.
     */
    private static int                  CARD_NAME_COLUMN = 1;

    
    /**
     * The ScrollPanel of table.
     */
    private JScrollPane                 m_oTableScrollPane;
    
    /**
     * Column header names .
     */
    private final String[]              m_ColumnNames = { "  ", "  " };
    /**
     * The boolean property.
     */
    private boolean                     isCellEditable; 
    /**
     * The constrtuctor method of the Card Table Panel.
     * @param aCardTypeDetailList Card list that need to be added the panel
     */
    public PTNCardTablePanel(List<CardTypeDetails> aCardTypeDetailList)
    {
        // Order matters: the model must exist before column widths are set, since the column model
        // is built from its two column names. The table must also exist before it is wrapped in
        // the scroll pane.
        createTable();
        setLayout();
        setTableProperties();
        addTable();
        populateTable(aCardTypeDetailList);
    }
    
    /**
     * Initialize the table. 
     */
    private void createTable()
    {
        m_TableModel = new SortableTableModel(m_ColumnNames, 0)
        {
            /**
             * Serial version ID.
             */
            private static final long serialVersionUID = 786705184497905174L;
            
            @Override
            public boolean isCellEditable(int r, int c)
            {
                // Starts false, so no check box can be toggled until setCellEditable(true) is
                // called.
                if (!isCellEditable)
                {
                    return false; // editing is disabled for the whole table
                }
                if (CHECKBOX_COLUMN == c) // only the check box column is editable
                {
                    return true;
                }
                
                return false;
            }
            
        };
        
        m_CardTable = new ExtendedTable(m_TableModel);
        m_CardTable.setUI(new SwimapTableUI());
    }
    /**
     * To fill the table.
     * @param aCardTypeDetailList A list of card 
     */
    private void populateTable(List<CardTypeDetails> aCardTypeDetailList)
    {
        // The list must not be null. Each row holds a Boolean check state in column 0 and the card
        // object in column 1, whose toString gives the displayed name.
        Iterator<CardTypeDetails> itr = aCardTypeDetailList.iterator();
        CardTypeDetails cardDetail = null;
        Vector<Object> row = null;
        while(itr.hasNext())
        {
            cardDetail = itr.next();
            row = new Vector<Object>();
            row.add(Boolean.valueOf(false));
            row.add(cardDetail);
            // Rows go straight into the data vector without a model change event; this runs only
            // from the constructor, before the table is shown.
            m_TableModel.getDataVector().add(row);
        }
    }
    /**
     * To get all the card detail.
     * @return List<DeviceTypeDetails> The card information list.
     */
    public List<DeviceTypeDetails> getSelectedCardType()
    {
        List<DeviceTypeDetails> cardList = new ArrayList<DeviceTypeDetails>(10);
        Vector<?> tableData = m_TableModel.getDataVector();
        Vector<?> row;
        boolean isRowSelected;
        CardTypeDetails cardDetail;
        DeviceTypeDetails devDetails;
        int numRows = tableData.size();
        for(int counter = 0 ; counter < numRows ; ++counter)
        {
            // Unboxing relies on column 0 always holding a non-null Boolean, which is what
            // populateTable and deselectRows write.
            isRowSelected = (Boolean) m_TableModel.getValueAt(counter, CHECKBOX_COLUMN);
            if(isRowSelected)
            {
                row = (Vector<?>) tableData.get(counter);
                // The selected card's ID is sent in the NE ID field of a new DeviceTypeDetails;
                // its name and series stay unset.
                cardDetail = (CardTypeDetails) row.get(1);
                devDetails = new DeviceTypeDetails();
                devDetails.setM_NEID(cardDetail.getM_cardId());
                cardList.add(devDetails);
            }
        }
        return cardList;
    }
    /**
     * Method to set various properties to the table.
     */
    private void setTableProperties()
    {
        // Increased the row height to better fit the check box.
        m_CardTable.setRowHeight(21);
        
        TableColumn col0 = m_CardTable.getColumnModel().getColumn(CHECKBOX_COLUMN);
        col0.setPreferredWidth(24);
        col0.setMaxWidth(40);
        col0.setMinWidth(24);
        
        TableColumn col1 = m_CardTable.getColumnModel().getColumn(CARD_NAME_COLUMN);
        col1.setPreferredWidth(233);
        col1.setMaxWidth(250);
        col1.setMinWidth(100);

        m_CardTable.setShowVerticalLines(false);
        m_CardTable.setShowHorizontalLines(false);
        // Both column names are blanks, so the header is hidden and given zero size.
        m_CardTable.getTableHeader().setVisible(false);
        m_CardTable.getTableHeader().setSize(0,0);
        
        setSelectionMode();
    }
    /**
     * Deselect all the rows.
     */
    public void deselectRows()
    {
        Vector<?> tableRows = m_TableModel.getDataVector();
        for(int counter = 0 ; counter < tableRows.size() ; ++counter)
        {
            // Writes Boolean false, so getSelectedCardType can still unbox every row afterwards.
            m_TableModel.setValueAt(false, counter, CHECKBOX_COLUMN);
        }
    }
    /**
     * To set the layout for the panel.
     */
    private void setLayout()
    {
        this.setLayout(new BorderLayout());
    }
    /**
     * To add the table.
     */
    private void addTable()
    {
        m_oTableScrollPane = new JScrollPane();
        m_oTableScrollPane.setViewportView(m_CardTable);
        this.add(m_oTableScrollPane, BorderLayout.CENTER);
    }
    /**
     * To set the selection about the table.
     */
    private void setSelectionMode()
    {
        m_CardTable.getTableHeader().setReorderingAllowed(false);
        m_CardTable.setRowSelectionAllowed(false);
        m_CardTable.setRequestFocusEnabled(false);
    }
    /**
     * Judge the table is editable or not.
     * @return boolean property The property owner editable or not.
     */
    public boolean isCellEditable() {
        return isCellEditable;
    }
    /**
     * Set the cell editable property.
     * @param isCellEditable T/F.
     */
    public void setCellEditable(boolean isCellEditable) {
        this.isCellEditable = isCellEditable;
    }
	/**
	 * @return the m_CardTable
	 */
	public JTable getCardTable() {
		return m_CardTable;
	}
	/**
	 * @param cardTable the m_CardTable to set
	 */
	public void setCardTable(JTable cardTable) {
		// The scroll pane keeps showing the table set at construction; only later calls to
		// getCardTable and the property setters see the new one.
		m_CardTable = cardTable;
	}
}
