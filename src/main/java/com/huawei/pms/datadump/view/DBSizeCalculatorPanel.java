/*
 * Builds a Swing panel holding an editable five-column table for sizing database space per
 * granularity. The constructor stores the dialog and the granularity list, builds a
 * DBSizeCalculatorTableModel with custom renderers and editors on columns 0, 2 and 3, fills the
 * model's data vector with the reordered list, and wraps the table in a scroll pane. The renderer
 * and editor pick the numeric limits of a PerfNumberTextField from the granularity text in model
 * column 1 of the same row. The editor writes the typed text into the model on every key release.
 * A header mouse-motion listener swaps the header tooltip per column, and nullifyTableModel clears
 * the rows and drops the model, table and listener.
 */
package com.huawei.pms.datadump.view;

import java.util.Vector;
import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.datadump.datamodel.DBSizeCalculatorTableModel;
import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Panel for the db size calculator.
 * 
 */
public class DBSizeCalculatorPanel extends JPanel

{

    private static final long serialVersionUID = 369712160918274442L;

    /**
     * Passed into the table model's constructor in createTable; the panel itself never reads it
     * again.
     */
    private PerfLifeCycleConfigDlg oDBLifeCycleDialog;

    private JTable oDBCalculatorTable = null;

    /**
     * Read only once, by setDataToTable during construction; being transient, it is not written by
     * serialization.
     */
    private final transient List<LCBaseGranInfo> lcBaseGranInfos;

    private PerfResourceMgr oResMgr = null;

    private DBSizeCalculatorTableModel oDBSizeCalculatormodel = null;

    /**
     * Kept in a field so that nullifyTableModel can remove the very instance that was added to the
     * table header.
     */
    private transient LocalMouseMotionAdapter localMouseMotionAdapter;

    /**
     * Order matters: oResMgr must be set before createTable, which uses it for column names.
     * createTable must run before setDataToTable, which appends to the model it creates, and
     * before initialize, which places the table in the scroll pane.
     */
    public DBSizeCalculatorPanel(PerfLifeCycleConfigDlg lifeCycleDlg, List<LCBaseGranInfo> tableDataList)
    {

        oDBLifeCycleDialog = lifeCycleDlg;
        lcBaseGranInfos = tableDataList;
        oResMgr = PerfResourceMgr.getInstance();

        createTable();
        setDataToTable();
        initialize();

    }

    private void initialize()
    {

        JScrollPane oTableScrollPane = new JScrollPane();

        setLayout(new BorderLayout());
        add(oTableScrollPane, BorderLayout.CENTER);
        // Putting the table in the scroll pane's viewport lets the scroll pane show the table
        // header as its column header.
        oTableScrollPane.getViewport().add(oDBCalculatorTable);

    }

    private void createTable()
    {

        DebugTracer.trace(1, this.getClass().getName(), "AUTODUMP DB SIZE CALCULATOR PANEL", "enter init");

        this.setLayout(new BorderLayout());

        // Column indices 0 to 4 below follow this array; column 1 holds the granularity text that
        // the renderer and editor read to choose value limits.
        String[] columnNames = new String[] {
                oResMgr.getResString("COLLECTION_COUNT_COLUMN_NAME"), oResMgr.getResString("GranularityCol"),
                oResMgr.getResString("LcDaysCol"), oResMgr.getResString("INDICATOR_COUNT_COLUMN_NAME"),
                oResMgr.getResString("DB_SPACE_REQUIRED_COLUMN_NAME") };

        oDBSizeCalculatormodel = new DBSizeCalculatorTableModel(columnNames, oDBLifeCycleDialog);
        oDBCalculatorTable = new ExtendedTable(oDBSizeCalculatormodel);
        oDBCalculatorTable.setUI(new SwimapTableUI());
        oDBCalculatorTable.setName(PerfResourceMgr.getInstance().getResString("DB_SIZE_CALCULATOR_TABLE_NAME"));
        
        setToolTipForColumns();

        // Only columns 0, 2 and 3 get the custom renderer and editor, each column its own
        // instances; columns 1 and 4 keep the table's default rendering and editing.
        TableColumn oCollectionCountColumn = oDBCalculatorTable.getColumnModel().getColumn(0);
        oCollectionCountColumn.setPreferredWidth(60);
        oCollectionCountColumn.setCellRenderer(new DBSizecalculatorTableCellRenderer());
        oCollectionCountColumn.setCellEditor(new DBSizeCalculatorTableCellEditor());

        TableColumn oGranularityColumn = oDBCalculatorTable.getColumnModel().getColumn(1);
        oGranularityColumn.setPreferredWidth(60);

        TableColumn oLifecycleColumn = oDBCalculatorTable.getColumnModel().getColumn(2);
        oLifecycleColumn.setPreferredWidth(70);
        oLifecycleColumn.setCellRenderer(new DBSizecalculatorTableCellRenderer());
        oLifecycleColumn.setCellEditor(new DBSizeCalculatorTableCellEditor());

        TableColumn oIndicatorCountColumn = oDBCalculatorTable.getColumnModel().getColumn(3);
        oIndicatorCountColumn.setPreferredWidth(70);
        oIndicatorCountColumn.setCellRenderer(new DBSizecalculatorTableCellRenderer());
        oIndicatorCountColumn.setCellEditor(new DBSizeCalculatorTableCellEditor());

        TableColumn oRequiredDBSizeColumn = oDBCalculatorTable.getColumnModel().getColumn(4);
        oRequiredDBSizeColumn.setPreferredWidth(100);

        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin dbsIZE CALCULATOR PANEL", "exit init");
    }

    private void setToolTipForColumns()
    {
        localMouseMotionAdapter = new LocalMouseMotionAdapter();
        oDBCalculatorTable.getTableHeader().addMouseMotionListener(localMouseMotionAdapter);
    }

    /**
     * setHeaderToolTips
     * 
     * @param iColNum
     *        int
     */
    private void setHeaderToolTips(int iColNum)
    {
        // Columns 1 and 4, and any other index, fall to the default case, which shows the column's
        // own name as its tooltip.
        switch (iColNum)
        {
            case 0:
                oDBCalculatorTable.getTableHeader().setToolTipText(oResMgr.getResString("COLLECTION_COUNT_COLUMN_TOOLTIP"));
                break;
            case 2:
                oDBCalculatorTable.getTableHeader().setToolTipText(oResMgr.getResString("LIFECYCLE_DAYS_COLUMN_TOOLTIP"));
                break;
            case 3:
                oDBCalculatorTable.getTableHeader().setToolTipText(oResMgr.getResString("INDICATOR_COUNT_COLUMN_TOOLTIP"));
                break;
            default:
                oDBCalculatorTable.getTableHeader().setToolTipText(oDBCalculatorTable.getColumnName(iColNum));
                break;
        }

    }

    /**
     * Empties the model's rows before releasing it. Afterwards getDbSizeCalculatormodel returns
     * null, and the renderer and editor, which read the model field without a check, can no longer
     * work on this panel.
     */
    public void nullifyTableModel()
    {

        oDBSizeCalculatormodel.getDataVector().removeAllElements();
        oDBSizeCalculatormodel = null;
        if (null != oDBCalculatorTable)
        {
            oDBCalculatorTable.getTableHeader().removeMouseMotionListener(localMouseMotionAdapter);
            localMouseMotionAdapter = null;
            oDBCalculatorTable = null;
        }

    }

    /**
     * Builds a new PerfNumberTextField for every cell painted, so the painted cell shows the same
     * limits and tooltip an editor would.
     */
    class DBSizecalculatorTableCellRenderer implements TableCellRenderer
    {

	@Override
        public Component getTableCellRendererComponent(JTable oTable, Object oValue, boolean isSelected, boolean bHasFocus, int iRowIndex,
                int iColIndex)
		{

			// Uses the row index as given to read the granularity from model column 1; a
			// non-String value there would fail the cast.
			final String strGran = (String) oDBSizeCalculatormodel.getValueAt(
					iRowIndex, 1);
			return initColumnPanel(strGran, oValue);
		}

		private PerfNumberTextField initColumnPanel(final String strGran,
				final Object oValue)
		{
			// The default limits of 0 to Integer.MAX_VALUE stay in force when the granularity
			// matches none of the branches below.
			PerfNumberTextField oValuePanel = getLCDaysValueColumnPanel(oValue,
					0, Integer.MAX_VALUE);
			oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
					.getResString("Valid_Range")
					+ ": 1~2147483647"
					+ PerfResourceMgr.getInstance().getResString(
							"Valid_Range_message_DBSizecalculator"));

			// Checks run in order and the first match wins. Only a suffix equal to the "Sec"
			// resource (limits 1 to 10) or to the "--" resource (limits 1 to 3) changes the
			// limits. Text starting with 5, 10, 20, 15 or 30, or ending with the Hour or Day
			// resource, gets the same 0 to MAX range and tooltip as the default.
			if (strGran.endsWith(PerfResourceMgr.getInstance().getResString(
					"Sec")))
			{
				oValuePanel = getLCDaysValueColumnPanel(oValue, 1, 10);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~10"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message"));
			} else if (strGran.startsWith(String.valueOf(5))
					|| strGran.startsWith(String.valueOf(10))
					|| strGran.startsWith(String.valueOf(20)))
			{
				oValuePanel = getLCDaysValueColumnPanel(oValue, 0,
						Integer.MAX_VALUE);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~2147483647"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message_DBSizecalculator"));

			} else if (strGran.startsWith(String.valueOf(15)))
			{
				oValuePanel = getLCDaysValueColumnPanel(oValue, 0,
						Integer.MAX_VALUE);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~2147483647"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message_DBSizecalculator"));
			} else if (strGran.startsWith(String.valueOf(30)))
			{
				oValuePanel = getLCDaysValueColumnPanel(oValue, 0,
						Integer.MAX_VALUE);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~2147483647"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message_DBSizecalculator"));
			} else if (strGran.endsWith(oResMgr.getResString("Hour")))
			{
				oValuePanel = getLCDaysValueColumnPanel(oValue, 0,
						Integer.MAX_VALUE);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~2147483647"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message_DBSizecalculator"));
			} else if (strGran.endsWith(oResMgr.getResString("Day")))
			{
				oValuePanel = getLCDaysValueColumnPanel(oValue, 0,
						Integer.MAX_VALUE);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~2147483647"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message_DBSizecalculator"));

			} else if (strGran.endsWith(oResMgr.getResString("--")))
			{
				// The suffix tested here is the resource looked up under the key "--", not the
				// literal two dashes.
				oValuePanel = getLCDaysValueColumnPanel(oValue, 1, 3);
				oValuePanel.setToolTipText(PerfResourceMgr.getInstance()
						.getResString("Valid_Range")
						+ ": 1~3"
						+ PerfResourceMgr.getInstance().getResString(
								"Valid_Range_message_DBSizecalculator"));
			}
			return oValuePanel;
		}

        /**
         * The panel only serves as a parent for the field; the field itself is returned and used
         * as the cell component. The cell value must be non-null, since toString is called on it.
         */
        private PerfNumberTextField getLCDaysValueColumnPanel(Object oValue, final int iLow, final int iHigh)
        {

            JPanel oValuePanel = new JPanel();
            oValueTextField = new PerfNumberTextField(iLow, iHigh, 10, 10);
            oValueTextField.setText(oValue.toString());
            oValuePanel.setLayout(new BorderLayout());
            oValuePanel.add(oValueTextField, BorderLayout.CENTER);

            return oValueTextField;
        }

        /**
         * Overwritten on each render call, so it only ever holds the most recently built field.
         */
        private PerfNumberTextField oValueTextField;

    }

    /**
     * One editor instance serves a whole column; the row and model column of the cell being edited
     * are stored so key releases can write back to the right place.
     */
    class DBSizeCalculatorTableCellEditor extends AbstractCellEditor implements TableCellEditor
    {

        private static final long serialVersionUID = -5243640125262176888L;

        private PerfNumberTextField oValuetextField;

        private int iColIndex;

        private int iRowIndex;

    	@Override
        public Component getTableCellEditorComponent(JTable oTable, Object oValue, boolean isSelected, int iRow, int iColIndex)
        {

            // Converting to the model index keeps updateObject writing to the right model column
            // even if the user has moved columns in the view.
            this.iColIndex = oTable.convertColumnIndexToModel(iColIndex);
            iRowIndex = iRow;

            oValuetextField = getLCDaysValueColumnPanel(oValue, iRow);

            // Focus is requested at once so that typing goes straight into the new field without
            // an extra click.
            oValuetextField.setFocusable(true);
            oValuetextField.requestFocus();
            oValuetextField.grabFocus();

            return oValuetextField;

        }

        private PerfNumberTextField getLCDaysValueColumnPanel(Object oValue, int iRow)
        {

            JPanel oValuePanel = new JPanel();
            String strGran = (String) oDBSizeCalculatormodel.getValueAt(iRow, 1);
            // Mirrors the renderer: a "Sec" suffix gives limits 1 to 10, and the "--" resource
            // suffix gives 1 to 3. Every other granularity goes to initializeTextField for 0 to
            // Integer.MAX_VALUE.
            if (strGran.endsWith(PerfResourceMgr.getInstance().getResString("Sec")))
            {
                oValuetextField = new PerfNumberTextField(1, 10, 10);
                oValuetextField.setToolTipText(PerfResourceMgr.getInstance().getResString("Valid_Range")
                        + ": 1~10"+PerfResourceMgr.getInstance().getResString("Valid_Range_message_DBSizecalculator"));

            } else if (strGran.endsWith(oResMgr.getResString("--")))
            {
                oValuetextField = new PerfNumberTextField(1, 3, 10);
                oValuetextField.setToolTipText(PerfResourceMgr.getInstance().getResString("Valid_Range") + ": 1~3"
                        + PerfResourceMgr.getInstance().getResString("Valid_Range_message_DBSizecalculator"));
            } else
            {
                initializeTextField();
            }
            oValuetextField.setText(oValue.toString());
            
            oValuePanel.setLayout(new BorderLayout());
            oValuePanel.add(oValuetextField, BorderLayout.CENTER);
            // Each key release pushes the current text into the model, so the model follows the
            // user's typing rather than waiting for editing to stop. The pressed and typed
            // callbacks do nothing.
            oValuetextField.addKeyListener(new KeyListener()
            {

            	@Override
                public void keyPressed(KeyEvent arg0)
                {
                }

            	@Override
                public void keyReleased(KeyEvent arg0)
                {

                    updateObject();
                }

            	@Override
                public void keyTyped(KeyEvent arg0)
                {

                }

            });

            oValuePanel.setLayout(new BorderLayout());
            oValuePanel.add(oValuetextField, BorderLayout.CENTER);
            return oValuetextField;
        }

        private void initializeTextField()
        {

            oValuetextField = new PerfNumberTextField(0, Integer.MAX_VALUE, 10);
            oValuetextField.setToolTipText(PerfResourceMgr.getInstance().getResString("Valid_Range")
                    + ": 1~2147483647"+
					PerfResourceMgr.getInstance().
					getResString("Valid_Range_message_DBSizecalculator"));

        }


        /**
         * Writes to the row and model column stored by the last getTableCellEditorComponent call.
         * The value is the raw text string, not a parsed number.
         */
        protected void updateObject()
        {

            Object value = getCellEditorValue();

            oDBSizeCalculatormodel.setValueAt(value, iRowIndex, iColIndex);

        }

    	@Override
        public Object getCellEditorValue()
        {

            // Returns the text unconverted; any parsing into a number is left to the model's
            // setValueAt.
            return oValuetextField.getText();

        }

    }

    class LocalMouseMotionAdapter extends MouseMotionAdapter
    {

    	@Override
        public void mouseMoved(MouseEvent ex)
        {
            // getColumnIndexAtX returns -1 when the pointer is past the last column; in that case
            // the previous tooltip is left in place.
            int iColNum = oDBCalculatorTable.getColumnModel().getColumnIndexAtX(ex.getX());
            if (iColNum > -1)
            {
                setHeaderToolTips(iColNum);
            }
        }
        
    }

    private void setDataToTable()
    {
        // Works on the reordered copy returned by FormatGranularity. For example, a list of three
        // entries, one with instance type 1, adds two rows.
        List<LCBaseGranInfo> tableDataList = FormatGranularity.reorderList(lcBaseGranInfos);
        for (LCBaseGranInfo lcBaseGranInfo : tableDataList)
        {
            // Entries with instance type 1 never become rows.
            if (1 == lcBaseGranInfo.getInstanceType())
            {
                continue;
            }
            ((Vector) oDBSizeCalculatormodel.getDataVector()).add(lcBaseGranInfo);
        }
    }

    /**
     * Returns null once nullifyTableModel has run.
     */
    public DBSizeCalculatorTableModel getDbSizeCalculatormodel()
    {
        return oDBSizeCalculatormodel;
    }

    /**
     * Default serialization only, so the transient list and mouse listener are not written and
     * come back null after readObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

}
