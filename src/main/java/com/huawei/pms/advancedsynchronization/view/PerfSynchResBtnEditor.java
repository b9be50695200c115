package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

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

/**
 * This class acts as the button panel for the jtable in the synchronization table.
 * 
 */
class PerfSynchResBtnEditor extends AbstractCellEditor implements TableCellEditor
{
	/**
     *  serialVersionUID.
     */
	private static final long serialVersionUID = 8619029670605045448L;

	/**
     * Panel containing the button.
     */
    private JPanel oButtonPanel = null;
    
    /**
     *    Synch Resource Table
     */
    private JTable oTable = null; 
    

    /**
     * Index of the row being edited.
     */
    private int iEditingRowIndex;
    
    /**
     * Option Button.
     */
    private JButton oSynchButton = new JButton();
    
    
    /**
     * Constructor for the button panel.
     * 
     * @param strButtonType
     *            - <code>String</code>
     */
    protected PerfSynchResBtnEditor(String strButtonType)
    {
        
        // setting basic properties of button. 
        oSynchButton.setText("");
        // Maximum, minimum and preferred sizes are all the same, so the button keeps one size
        // inside its GridBagLayout cell.
        oSynchButton.setMaximumSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
        oSynchButton.setMinimumSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
        oSynchButton.setPreferredSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
        
        // setting button name and type.
        Collator collator = Collator.getInstance();
        // The button type is matched with the locale Collator against resource strings. A type
        // matching neither string gets no text, icon, listener or name, and the button does
        // nothing.
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        // setting properties for 'option' button.
        if (0 == collator.compare(strButtonType, resMgr.getResString(
                "SYNCH_OPTION_COLUMN")))
        {
            oSynchButton.setText(
                    resMgr.getResString("OPTION_BUTTON_TEXT"));
            oSynchButton.addActionListener(new OptionButtonListener());
            oSynchButton.setName("synchtableOptioncolumnButton");
        }
        
        // setting properties for 'remove Resource' button.
        if (0 == collator.compare(strButtonType, resMgr.getResString("SYNCH_REMOVE")))
        {
            ImageIcon image = (ImageIcon) ResourceMng.getInstance().getIconDirect(
                    "pms/cancel.gif");
            oSynchButton.setIcon(image);
            oSynchButton.addActionListener(new RemoveButtonListener());
            oSynchButton.setName("synchtableRemoveColumnButton");
        }

        // setting button in to the button panel.
        oButtonPanel = new JPanel();
        oButtonPanel.setName("synchtablecolumnButtonpanel");
        oButtonPanel.setLayout(new GridBagLayout());
        // A weight of 1.0 with fill NONE and anchor CENTER keeps the button at its fixed size,
        // centred in the cell.
        oButtonPanel.add(oSynchButton, new GridBagConstraints(0, 0, 1, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
    }
    

    /**
     * This method returns the component
     * used for rendering and editing.
     * 
     * @param table
     *            <code>JTable</code>
     * @param value
     *            <code>Object</code> (not used)
     * @param isSelected
     *            <code>boolean</code> (not used)
     * @param row
     *            <code>int</code>
     * @param column
     *            <code>int</code>
     * @return Component button panel.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column)
    {
        // The table and row are stored when editing starts. Both button actions work on this row,
        // not on whatever row is selected when clicked.
        oTable = table;
        iEditingRowIndex = row;
        return oButtonPanel;
    }

    /**
     * This method is not required for this class.
     * 
     * @see javax.swing.CellEditor#getCellEditorValue()
     * 
     * @return
     *            Object
     */
    @Override
    public Object getCellEditorValue()
    {
        // This editor carries no value of its own, so an empty string is returned.
        return "";
    }

    /**
     * This method performs the remove operation.
     *
     */
    private void performeRemoveAction()
    {
        // Only a PerfResSynchExtendedTable is handled. Any other table makes the click do nothing.
        if(oTable instanceof PerfResSynchExtendedTable)
        {
            PerfResSynchExtendedTable resSynchTable = (PerfResSynchExtendedTable)oTable;
            resSynchTable.removeSynchResByRow(iEditingRowIndex);
        }
    }
    
    /**
     * This method will be performed when option column
     * button will be clicked. This method shall show 
     * the <code>PerfSynchResOptionDialog</code>.
     * 
     * On selecting the option and clicking ok shall
     * cancel the current synchronization and start again
     * with the new synchronization options.
     * 
     * If the current synchronization is running then it
     * shall cancel the current synchronization and then
     * start given resource again.
     * 
     */
    private void performeOptionChange()
    {
        if(oTable instanceof PerfResSynchExtendedTable)
        {
            try
            {
                PerfResSynchExtendedTable resSynchTable = (PerfResSynchExtendedTable)oTable;
                PerfSynchResourceInfo synchResInfo 
                        = resSynchTable.getResourceByRowID(iEditingRowIndex);
                // retrieving the resource type info object.
                ResourceTypeInfo resTypeInfo =
                    PerfCommonController.getInstance().getResourceTypeInfo(
                            synchResInfo.getResTypeID());
                
                // The dialog edits this copy in place, so cancelling leaves the resource's own
                // options untouched. A null option list starts the copy empty.
                List<Integer> synchResOptionList = new ArrayList<Integer>();
                
                // making copy of the list as we may have to cancel the 
                //operation on pressing cancel .
                List<Integer> optionList = synchResInfo.getOptions();
                
                if(null != optionList)
                {
                    synchResOptionList.addAll(optionList);
                }
    
                // Creating dialog for getting sync options from user
                PerfSynchResOptionDialog optionChaneDlg = new PerfSynchResOptionDialog(
                        resTypeInfo, synchResOptionList);
                
                // isDialogCancelled is read right after this call, so the dialog must have
                // finished by the time setVisible returns.
                optionChaneDlg.setVisible(true);
                
                if (!optionChaneDlg.isDialogCancelled())
                {
                    // Options are replaced only on confirm, and the resource is then
                    // resynchronized. Editing is stopped only on this path. After a cancel the
                    // cell stays in edit mode.
                    synchResInfo.setOptions(synchResOptionList);
                    resSynchTable.reSynchronizeResource(synchResInfo, resTypeInfo);
                    stopCellEditing();
                }
            }
            catch(PerfException exp)
            {
                // Only the type lookup throws; it is traced and shown before any option changes.
                DebugTracer.trace("Exception occured durng option change");
                DebugTracer.trace(exp);
                CommonUtility.showErrorMsgDlg(oTable, PerfResourceMgr.getInstance().getResString(exp.getMessage()),
                        exp.getErrorCode());
            }
        }
    }
    
    /**
     * This class represents the action listener associated 
     * with the remove button in the table.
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
     * This class represents the action listener
     * associated with the option button in the table column.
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
