package com.huawei.pms.groupmgmt.view.graph.legend;

import com.huawei.pms.groupmgmt.view.graph.GraphPanel;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.performance.SeriesInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public class GroupColorEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
    
   private static final long serialVersionUID = -3501572597204937118L;
   Color currentSelColor;
   JButton button;
   JColorChooser colorChooser;
   JDialog dialog;
   protected static final String EDIT = "edit";
   
   private int row;
   private int column;
   @SuppressWarnings("unused")
   private JTable m_oTable;
   private GraphPanel graphPanel = null;
   
   public GroupColorEditor(JPanel oComponent) {
       setGraphPanel(oComponent);
       // Set up the editor (from the table's point of view),
       // which is a button.
       // This button brings up the color chooser dialog,
       // which is the editor from the user's point of view.
       button = new JButton();
       button.setActionCommand(EDIT);
       button.addActionListener(this);
       // Without a border, the button shows only the current color.
       button.setBorderPainted(false);
       
       // Set up the dialog that the button brings up.
       colorChooser = new JColorChooser();
       
       dialog = JColorChooser.createDialog(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
               "PICK_COLOR"), true, // modal
               colorChooser, this, // OK button handler
               null); // no CANCEL button handler
       
       dialog.setResizable(true);
       // The dialog can be enlarged but not shrunk below its initial size.
       dialog.setMinimumSize(dialog.getSize());
   }
   
   private void setGraphPanel(JPanel component) {
       // Any other panel is ignored. In that case the table color still changes but no series is
       // recolored.
       if(component instanceof GraphPanel) {
           graphPanel = (GraphPanel)component;
       }
   }
   
   @SuppressWarnings("unused")
   public void actionPerformed(ActionEvent e) {
       if(EDIT.equals(e.getActionCommand())) {
           // The user has clicked the cell, so
           // bring up the dialog.
           button.setBackground(currentSelColor);
           colorChooser.setColor(currentSelColor);
           // The dialog is modal, so this call blocks until it closes. By then OK has already
           // updated the model, and editing stops on either outcome.
           dialog.setVisible(true);
           
           fireEditingStopped(); // Make the renderer reappear.
           
       }
       else { // User pressed dialog's "OK" button.
           // Any action other than EDIT comes from the dialog's OK button. m_oTable, row and
           // column were set when editing started. Cancel has no handler, so the color stays as it
           // was.
           currentSelColor = colorChooser.getColor();
           AbstractTableModel oLegendTableModel = (AbstractTableModel)m_oTable.getModel();
           oLegendTableModel.setValueAt(currentSelColor, row, column);
           SeriesInfo seriesInfo = null;
           if(m_oTable instanceof GraphLegendInfo) {
               seriesInfo = ((GraphLegendInfo)m_oTable).getIndiforRow(row);
           }
           if(null != graphPanel) {
               if(null != seriesInfo) {
                   graphPanel.setColour(seriesInfo, currentSelColor);
               }
               m_oTable.repaint();
           }
       }
   }
   
   @Override
   public Object getCellEditorValue() {
       return currentSelColor;
   }
   
   // Implement the one method defined by TableCellEditor.
   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
       // Odd rows of the legend are value rows and get no color editor.
       if(table instanceof GraphLegendInfo && row % 2 != 0) {
           return null;
       }
       
       currentSelColor = (Color)value;
       setRowColumn(row, column);
       m_oTable = table;
       button.setBackground(currentSelColor);
       return button;
   }
   
   public void setRowColumn(int row, int column) {
       this.row = row;
       this.column = column;
   }
}
