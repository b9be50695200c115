package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPMultiResGraphPanel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * A cell editor that displays a color chooser when you want to edit
 * the cell.
 *
 */

public class RTPColorEditor extends AbstractCellEditor implements
        TableCellEditor, ActionListener {

    private static final long serialVersionUID = 5877643897886164124L;
    Color currentColor;
    JButton button;
    JColorChooser colorChooser;
    JDialog dialog;
    private int iRow;
    private int iColumn;

    private JTable m_oTable;

    private GraphPanel m_RTPGraphPanel = null;

    /**
     * oComponent must be a GraphPanel or null; any other panel type throws ClassCastException.
     * With null, an OK press changes only the table cell.
     */
    public RTPColorEditor(JPanel oComponent) {
        // Set up the editor (from the table's point of view),
        // which is a button.
        // This button brings up the color chooser dialog,
        // which is the editor from the user's point of view.
        setRTPPanel(oComponent);
        button = new JButton();
        button.setActionCommand("edit");
        button.addActionListener(this);
        // Without a border the button shows as a plain swatch of the cell colour.
        button.setBorderPainted(false);

        // Set up the dialog that the button brings up.
        colorChooser = new JColorChooser();
    }

    /**
     * Method setRTPPanel.
     *
     * @param oRTPPanel JPanel
     */
    private void setRTPPanel(JPanel oRTPPanel) {
        m_RTPGraphPanel = (GraphPanel) oRTPPanel;
    }

    /**
     * Handles events from the editor button and the colour chooser dialog.
     */
    public void actionPerformed(ActionEvent e) {
        // Button clicks carry "edit". Every other command comes from the chooser's OK button, for
        // which this editor is the listener.
        if ("edit".equals(e.getActionCommand())) {
            button.setBackground(currentColor);
            colorChooser.setColor(currentColor);

            // A new modal dialog is built on every click, so setVisible blocks until it closes.
            // Any OK press has already run the else branch by then. The cancel handler is null, so
            // cancelling leaves currentColor at the cell's colour.
            dialog = JColorChooser.createDialog(button,
                    PerfResourceMgr.getInstance().getResString("PICK_COLOR"), // title
                    true, // modal
                    colorChooser, this, // OK button handler
                    null); // cancel button handler
            // Each click makes a fresh dialog, so disposing on close releases the previous one.
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.setResizable(true);
            // The initial size becomes the minimum, so resizing cannot shrink the chooser below
            // it.
            dialog.setMinimumSize(dialog.getSize());
            dialog.setVisible(true);
            dialog.dispose();

            // Runs after the dialog closes by OK, Cancel or the close box. The table then reads
            // getCellEditorValue and writes currentColor back to the cell.
            fireEditingStopped(); //Make the renderer reappear.

        } else {
            currentColor = colorChooser.getColor();
            AbstractTableModel oLegendTableModel = (AbstractTableModel) m_oTable.getModel();
            oLegendTableModel.setValueAt(currentColor, this.iRow, this.iColumn);

            PerfIndicatorInfo oRTPIndicatorInfo = null;
            // Column 2 of the model must hold the row's PerfIndicatorInfo, or this cast throws.
            oRTPIndicatorInfo = (PerfIndicatorInfo) oLegendTableModel.getValueAt(
                    this.iRow, 2);
            if (null != m_RTPGraphPanel) {
                // notify for this indicator who changes its color
                m_RTPGraphPanel.setRTPColour(oRTPIndicatorInfo, currentColor, false);
                int[] sessionIds = RTPDataModel.getInstance().getAllSessionIds();
                int size = sessionIds.length;
                // Multi-resource panels get only the direct colour update. Other panels are cast
                // to RTPGraphPanel, and the change is sent to the monitor panel of every session.
                if (!(m_RTPGraphPanel instanceof RTPMultiResGraphPanel)) {

                    for (int i = 0; i < size; i++) {
                        String resId = ((RTPGraphPanel) m_RTPGraphPanel).getStResource().getResID();
                        int sessionId = sessionIds[i];
                        // Each listed session must have session info with a panel, or this throws
                        // NullPointerException.
                        RTPSessionInfo sessionInfo = RTPDataModel.getInstance().getSessionInfo(sessionId);
                        // Receivers get the list in this order: indicator, colour, resource id.
                        ArrayList<Object> alObject = new ArrayList<>();
                        alObject.add(oRTPIndicatorInfo);
                        alObject.add(currentColor);
                        alObject.add(resId);
                        // 7: change colour event
                        RTPEvent changeColor = new RTPEvent(
                                7, alObject);
                        RTPMonitorPanel oPanel = sessionInfo.getRTPPanel();
                        oPanel.onRTPEvent(changeColor);
                    }
                }

            }
        }
    }

    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    public Object getCellEditorValue() {
        return currentColor;
    }

    //Implement the one method defined by TableCellEditor.
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
        // value must be a Color or null.
        currentColor = (Color) value;
        setRowColumn(row, column);
        this.m_oTable = table;
        // color column needs editor so taken jcolor and added.
        button.setBackground(currentColor);

        return button;
    }

    /**
     * Stores the cell being edited.
     *
     * @param row row of the edited cell
     * @param column column of the edited cell
     */
    public void setRowColumn(int row, int column) {
        this.iRow = row;
        this.iColumn = column;

    }

    /**
     * Set the column fields, table to null
     */
    public void setToNull() {

        // After this the editor cannot be used again. The button and chooser are null, so a later
        // edit throws.
        if (null != button) {
            button.removeActionListener(this);
            button.removeAll();
            button = null;
        }
        currentColor = null;
        clearDlg();
        if (null != m_oTable) {
            // removeAll drops the table's child components, not its rows.
            m_oTable.removeAll();
            m_oTable = null;
        }
        // set all local object to null
        if (null != m_RTPGraphPanel) {
            m_RTPGraphPanel = null;
        }
    }

    /**
     * Releases the colour chooser and its dialog.
     */
    private void clearDlg() {

        // The chooser's top-level ancestor is the last dialog it was placed in. If no dialog was
        // ever shown, it is not a JDialog and only the references are dropped. Exceptions are
        // traced and swallowed, so the fields below are still cleared.
        if (null != colorChooser) {
            try {
                Container container = colorChooser.getTopLevelAncestor();

                if (container instanceof JDialog) {
                    JDialog dialog = (JDialog) container;
                    clearButtonListener(dialog);
                    dialog.getContentPane().removeAll();
                    dialog.getRootPane().removeAll();
                    colorChooser.removeAll();
                    dialog.dispose();
                    dialog.removeAll();

                }
            } catch (Exception e) {
                DebugTracer.trace(e);
            }

        }
        colorChooser = null;
        this.dialog = null;
    }

    /**
     * Removes all listeners from the dialog's default button.
     *
     * @param dialog the colour chooser dialog
     */
    private void clearButtonListener(JDialog dialog) {

        // This local hides the button field.
        JButton button = dialog.getRootPane().getDefaultButton();
        if (null != button) {
            ActionListener[] oActionListeners = button.getActionListeners();
            if (null != oActionListeners) {
                for (ActionListener oListener : oActionListeners) {
                    button.removeActionListener(oListener);
                }
            }
            button.removeAll();
        }

    }

}
