package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * This class represents the button renderer used in the synchronization result
 * table of the resource synchronization frame.
 * 
 */
class PerfSynchResBtnRendererEditor extends AbstractCellEditor 
    implements TableCellEditor, TableCellRenderer
{
    /**
     * serial version uid.
     */
    private static final long serialVersionUID = -7820010759665170844L;

    /**
     * 
     * Panel containing the button.
     */
    private JPanel mBtnPanel = null;
    
    /**
     * Synch Resource Table
     */
    private JTable mTable = null; 

    /**
     * Index of the row being edited.
     */
    private int mEditingRowIndex;

    /**
     * Constructor for the button panel.
     */
    PerfSynchResBtnRendererEditor(String strButtonType)
    {

        // setting basic properties of button.
        JButton button = new JButton();
        // The button is only reachable through the panel. The equal sizes keep it fixed inside its
        // GridBagLayout cell.
        button.setText("");
        button.setMaximumSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
        button.setMinimumSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
        button.setPreferredSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);

        // setting button name and type.
        Collator collator = Collator.getInstance();
        // Matching uses the locale Collator against resource strings. A type matching neither
        // string gives a blank button with no listener. Because this one object renders and edits,
        // the painted button is the one that gets clicked.
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        //setting properties for option button in the table.
        if (0 == collator.compare(strButtonType, resMgr
                .getResString("SYNCH_OPTION_COLUMN")))
        {
            button.setText(resMgr.getResString("OPTION_BUTTON_TEXT"));
            button.addActionListener(new OptionButtonListener());
            button.setName("synchtableOptioncolumnButton");
        }

        //setting different properties for the remove button in the table.
        if (0 == collator.compare(strButtonType, resMgr
                .getResString("SYNCH_REMOVE")))
        {
            ImageIcon image = (ImageIcon) ResourceMng.getInstance()
                    .getIconDirect("pms/cancel.gif");
            button.setIcon(image);
            button.addActionListener(new RemoveButtonListener());
            button.setName("synchtableRemoveColumnButton");
        }

        // setting button in to the button panel.
        mBtnPanel = new JPanel();
        mBtnPanel.setName("synchtablecolumnButtonpanel");
        mBtnPanel.setLayout(new GridBagLayout());
        // A weight of 1.0 with fill NONE centres the fixed-size button in the cell.
        mBtnPanel.add(button, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * This method returns the component used for rendering and editing.
     * 
     * @param table <code>JTable</code>
     * @param value <code>Object</code> (not used)
     * @param isSelected <code>boolean</code>
     * @param row <code>int</code>
     * @param column <code>int</code>
     * @return Component button panel.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column)
    {
        // The table and row are stored before styling. Both actions work on this row until the
        // next edit starts.
        mTable = table;
        mEditingRowIndex = row;
        // Editing uses the same styling as rendering, so the cell does not change look when it
        // enters edit mode.
        updateButtonPanle(table, isSelected, row, column);
        return mBtnPanel;
    }

    /**
     * This method is not required for this class.
     * 
     * @see javax.swing.CellEditor#getCellEditorValue()
     * @return Object
     */
    @Override
    public Object getCellEditorValue()
    {
        // There is no edited value, so an empty string is returned.
        return "";
    }

    /**
     * This method returns the component used for rendering and editing.
     * 
     * @param table
     *            <code>JTable</code>
     * @param value
     *            <code>Object</code> (not used)
     * @param isSelected
     *            <code>boolean</code>
     * @param row
     *            <code>int</code>
     * @param column
     *            <code>int</code>
     * @return Component button panel.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        // One panel serves both rendering and editing, and its colours are refreshed on each call.
        updateButtonPanle(table, isSelected, row, column);
        return mBtnPanel;
    }
    
    /**
     * This method updates the different components properties depends on
     * whether the row is selected or not.
     * 
     * @param table
     *            <code>JTable</code>
     * @param isSelected
     *            <code>boolean</code>(true-selected , false- deselected)
     * @param row
     *            <code>int row number</code>
     * @param column
     *            <code>int column number</code>
     */
    private void updateButtonPanle(JTable table, boolean isSelected,
            int row, int column)
    {
        // For a selected row only the colours change. The enabled state is left as the previous
        // call set it.
        if (isSelected)
        {
            mBtnPanel.setForeground(table.getSelectionForeground());
            mBtnPanel.setBackground(table.getSelectionBackground());
        }
        else
        {
            // Only for unselected rows does the panel's enabled state follow the table's
            // editability of that cell.
            mBtnPanel.setEnabled(table.isCellEditable(row, column));
            mBtnPanel.setForeground(table.getForeground());
            //For alternate row color.
            if (row % 2 == 0)
            {
                // Rows alternate: row 0 takes the table background and row 1 is white.
                mBtnPanel.setBackground(table.getBackground());
            }
            else
            {
                mBtnPanel.setBackground(Color.white);
            }
        }
    }

    /**
     * This method performs the remove operation.
     * 
     */
    private void performeRemoveAction()
    {
        // A table that is not a PerfResSynchExtendedTable makes the click do nothing.
        if (mTable instanceof PerfResSynchExtendedTable)
        {
            PerfResSynchExtendedTable resSynchTable = (PerfResSynchExtendedTable) mTable;
            resSynchTable.removeSynchResByRow(mEditingRowIndex);
        }
    }

    /**
     * This method will be performed when option column button will be clicked.
     * This method shall show the <code>PerfSynchResOptionDialog</code>.
     * 
     * On selecting the option and clicking ok shall cancel the current
     * synchronization and start again with the new synchronization options.
     * 
     * If the current synchronization is running then it shall cancel the current
     * synchronization and then start given resource again.
     * 
     */
    private void performeOptionChange()
    {
        if (mTable instanceof PerfResSynchExtendedTable)
        {
            try
            {
                PerfResSynchExtendedTable resSynchTable = (PerfResSynchExtendedTable) mTable;
                PerfSynchResourceInfo synchResInfo = resSynchTable
                        .getResourceByRowID(mEditingRowIndex);
                // retrieving the resource type info object.
                ResourceTypeInfo resTypeInfo = PerfCommonController
                        .getInstance().getResourceTypeInfo(
                                synchResInfo.getResTypeID());

                // The dialog edits this copy, so cancelling keeps the resource's options
                // unchanged. A null option list starts the copy empty.
                List<Integer> synchResOptionList = new ArrayList<Integer>();

                // making copy of the list as we may have to cancel the
                // operation on pressing cancel .
                List<Integer> optionList = synchResInfo.getOptions();

                if (null != optionList)
                {
                    synchResOptionList.addAll(optionList);
                }
                // Creating dialog for getting sync options from user
                PerfSynchResOptionDialog optionChaneDlg = new PerfSynchResOptionDialog(
                        resTypeInfo, synchResOptionList);
                
                // isDialogCancelled is read straight afterwards, so the dialog must be finished
                // when setVisible returns.
                optionChaneDlg.setVisible(true);

                if (!optionChaneDlg.isDialogCancelled())
                {
                    // Options are stored before resynchronizing. Unlike PerfSynchResBtnEditor,
                    // editing is not stopped here.
                    synchResInfo.setOptions(synchResOptionList);
                    resSynchTable.reSynchronizeResource(synchResInfo,
                            resTypeInfo);
                }
            } 
            catch (PerfException exp)
            {
                // A PerfException is only traced. If reSynchronizeResource threw, the new options
                // are already stored on the resource.
                DebugTracer.trace("Exception occured durng option change");
                DebugTracer.trace(exp);
            }
        }
    }

    /**
     * This class represents the action listener associated with the remove
     * button in the table.
     * 
     */
    private class RemoveButtonListener implements ActionListener
    {
        /**
         * Calls the perform remove action method
         * 
         * @param e
         *            <code>ActionEvent</code>
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            performeRemoveAction();
        }
    }

    /**
     * This class represents the action listener associated with the option
     * button in the table column.
     * 
     */
    private class OptionButtonListener implements ActionListener
    {
        /**
         * Calls the perform option change
         * 
         * @param e
         *            <code>ActionEvent</code>
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            performeOptionChange();
        }
    }
}
