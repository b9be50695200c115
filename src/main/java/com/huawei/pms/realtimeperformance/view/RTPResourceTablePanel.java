package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Extends <code>JPanel</code> and implements <code>TableModelListener</code>
 * <p>This class creates a table of resources with a check box column for
 * selecting the resources for RTP.</p>
 */
public class RTPResourceTablePanel extends JPanel implements TableModelListener {

  /**
   * The column indices must match the row layout built in populateTableModel, [Boolean,
   * StResource], and the editable column in isCellEditable.
   */
  private static final int SELECTION_COLUMN = 0;
  private static final int RESOURCE_NAME_COLUMN = 1;

  private static final long serialVersionUID = -3979259873796163301L;
  private JPanel m_MainPanel;
  private SortableTableModel m_oResourceTableModel = null;

  /**
   * Displays list of resources
   */
  private JTable m_oResourceTable = null;
  private JScrollPane m_oTableScrollPane;
  /**
   * Checked resources. A set, so resources equal by StResource equality count once and the
   * iteration order is not the table order.
   */
  private Set<StResource> m_oSelectedList = null;
  private int canSelectRTP = 0;

  /**
   * Constructor to construct the layout and controls in the form
   */
  public RTPResourceTablePanel(List<StResource> oResList, int canSelect) {
    this.canSelectRTP = canSelect;
    jbinit(oResList);
  }

  /**
   * This function fills the table model, initializes the table and sets the
   * panel layout.
   * 
   * @return void
   */
  private void jbinit(List<StResource> oResList) {
    DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");

    m_MainPanel = new JPanel(new XYLayout());

    // The set must exist before any table event can reach tableChanged.
    m_oSelectedList = new HashSet<StResource>();
    populateTableModel(oResList);

    /*
     * This function creates the table and adds table model listener to the
     * same
     */
    initializeTable();

    this.setLayout(new XYLayout());
    this.add(m_MainPanel);

    setBounds(0, 0, 490, 300);

    DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
  }

  static class InnerSortableTableModel extends SortableTableModel {

    private static final long serialVersionUID = 1805637155465338954L;

    /**
     * Constructor
     * 
     * @param columnNames
     * @param rowCount
     */
    InnerSortableTableModel(Object[] columnNames, int rowCount) {
      super(columnNames, rowCount);
    }

    /**
     * Only the selection column is editable
     * 
     * @param row
     * @param column
     * @return boolean
     */
    public boolean isCellEditable(int row, int column) {
      // Only the check box column can be edited; resource names are read-only.
      return (0 == column);
    }
  }

  private void populateTableModel(List<StResource> oResList) {
    DebugTracer.trace(1, this.getClass().getName(),
        "populateTableModel of the Table", "Enter populateTableModel");
    String[] strColumnNamesArr = {" ", PerfResourceMgr.getInstance().getResString("MonitorResName")};

    m_oResourceTableModel = new InnerSortableTableModel(strColumnNamesArr, 0);
    int iSize = oResList.size();
    Vector<Vector<Serializable>> oTableData = new Vector<Vector<Serializable>>();
    Vector<Serializable> oRowData = null;
    for (int i = 0; i < iSize; i++) {
      oRowData = new Vector<Serializable>();
      // Every row starts unchecked, which matches the empty selected set.
      oRowData.add(false);
      ((Vector) oRowData).add(oResList.get(i));
      oTableData.add(oRowData);
    }
    m_oResourceTableModel.addRows(oTableData);

    DebugTracer.trace(1, this.getClass().getName(),
        "populateTableModel of the Table", "Exit populateTableModel");
  }

  /**
   * This function creates the table and adds table model listeners to the
   * same

   * @return void
   */
  private void initializeTable() {
    DebugTracer.trace(1, this.getClass().getName(), "initializeTables",
        "Enter initializeTable");

    m_oResourceTable = new ExtendedTable(m_oResourceTableModel);

    setTableProperties();

    /*
     * TableModel needs to be set before TableModelListener is being set to
     * the same.
     */
    m_oResourceTable.getModel().addTableModelListener(this);

    m_oResourceTable.getTableHeader().addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public void mouseMoved(MouseEvent ex) {
        int oColNum = m_oResourceTable.getColumnModel().getColumnIndexAtX(ex.getX());
        // getColumnIndexAtX returns -1 past the last column, and the previous tooltip is then
        // kept.
        if (oColNum > -1) m_oResourceTable.getTableHeader().setToolTipText(
            m_oResourceTable.getColumnName(oColNum));
      }
    });

    m_oTableScrollPane = new JScrollPane(m_oResourceTable);
    m_MainPanel.add(m_oTableScrollPane, new XYConstraints(0, 0, 476, 177));
    DebugTracer.trace(1, this.getClass().getName(), "initializeTables",
        "Exit initializeTable");
  }

  static class InnerTableCellRenderer implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable oTable, Object oValue,
        boolean bIsSelected, boolean bIsFocused, int iRow, int iCol) {
      // Assumes a Boolean cell value, as stored in the selection column. A new check box is
      // returned on every call.
      boolean bMarked = ((Boolean) oValue).booleanValue();
      JCheckBox oRendererComponent = new JCheckBox();
      if (bMarked) {
        oRendererComponent.setSelected(true);
      }
      return oRendererComponent;
    }

  }

  /**
   * Sets the UI of the table, the auto re-size mode, disables re-ordering of
   * table columns, sets multiple row selection and sets the row height and
   * the column widths, editors and renderers of the table.

   * @return void
   */
  private void setTableProperties() {
    m_oResourceTable.setUI(new SwimapTableUI());
    m_oResourceTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    m_oResourceTable.getTableHeader().setReorderingAllowed(false);

    m_oResourceTable.getSelectionModel().setSelectionMode(
        ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    m_oResourceTable.setRowHeight(21);
    // making the first column of the table a check box.
    TableColumn oSelectionCol = m_oResourceTable.getColumnModel().getColumn(SELECTION_COLUMN);
    // The check box column is kept between 24 and 40 pixels wide.
    oSelectionCol.setPreferredWidth(30);
    oSelectionCol.setMaxWidth(40);
    oSelectionCol.setMinWidth(24);
    oSelectionCol.setCellEditor(new DefaultCellEditor(new JCheckBox()));
    oSelectionCol.setCellRenderer(new InnerTableCellRenderer());

    TableColumn oResNameCol = m_oResourceTable.getColumnModel().getColumn(RESOURCE_NAME_COLUMN);
    oResNameCol.setPreferredWidth(180);
  }

  /**
   * Listener for resourceTable. This method is invoked when any kind of
   * modification is done on resourceTable. This method updates the
   * selected resource set and rejects selections beyond the allowed limit.
   * 

   * @param e
   * @return void
   */
  @Override
  public void tableChanged(TableModelEvent e) {
    // Only the first changed row and the reported column are examined. Only Boolean cells, the
    // check boxes, change the selection.
    int iRow = e.getFirstRow();
    int iColumn = e.getColumn();
    TableModel oModel = (TableModel) e.getSource();
    Object oData = oModel.getValueAt(iRow, iColumn);
    if (oData instanceof Boolean) {
      if (!(Boolean) oData) {
        m_oSelectedList.remove(oModel.getValueAt(iRow, RESOURCE_NAME_COLUMN));
      }
      else {
        m_oSelectedList.add((StResource) oModel.getValueAt(iRow, RESOURCE_NAME_COLUMN));
        // When the limit is exceeded, the box is unchecked again. That setValueAt fires a nested
        // tableChanged with false, which removes the resource just added. For example, with a
        // limit of 3, checking a fourth resource briefly gives a size of 4, shows the error, and
        // ends at 3.
        if (m_oSelectedList.size() > canSelectRTP) {
          CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
              .getInstance().getResString("EXCEED_LIMIT_FOR_RTP_OPR"));
          m_oResourceTableModel.setValueAt(false, iRow, SELECTION_COLUMN);
        }

      }
    }
  }

  /**
   * It returns the List of selected in the table.
   * 
   * @return List
   */
  public List<StResource> getSelectedResList() {
    // Returns a new list on every call, so callers can change it without affecting the selection.
    List<StResource> listRes = new ArrayList<StResource>();
    if (null != m_oSelectedList) {
      listRes.addAll(m_oSelectedList);
    }
    return listRes;
  }

}
