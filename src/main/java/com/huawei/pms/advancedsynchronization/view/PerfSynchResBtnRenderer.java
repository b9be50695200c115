package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.Collator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This class represents the button panle used for
 * rendering the option column button and Delete column
 * button.
 */
class PerfSynchResBtnRenderer implements TableCellRenderer 
{
    
    /**
     * This panle represents the button panle for option and 
     * delete column.
     */
    private JPanel mBtnPanel = null;
    
    /**
     * This button lies in the button panl.
     */
    private JButton button = new JButton();
    
    /**
     * Constructs the button panle
     * and returns to the base class.
     * 
     * @param strButtonType <code>String</code> button type (OPTION,DELETE)
     */
    PerfSynchResBtnRenderer(String strButtonType)
    {
    	
        //basic property of the button.
        button.setText("");
    	// The same fixed size is used for maximum, minimum and preferred, so the rendered button
    	// matches the editor's button.
    	button.setMaximumSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
    	button.setMinimumSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
    	button.setPreferredSize(PerfResSynchUtil.SYNCH_TABLE_BUTTON_SIZE);
        
        //setting button name.
        Collator collator = Collator.getInstance();
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        // The type matching follows the editor. No listener is attached here because this object
        // only paints the cell.
        if (0 == collator.compare(strButtonType, resMgr.getResString(
                "SYNCH_OPTION_COLUMN")))
        {
            button.setText(
                    resMgr.getResString("OPTION_BUTTON_TEXT"));
            button.setName("synchtableOptioncolumnButton");
        }
        
        if (0 == collator.compare(strButtonType, resMgr.getResString("SYNCH_REMOVE")))
        {
            ImageIcon image = (ImageIcon) ResourceMng.getInstance().getIconDirect(
                    "pms/cancel.gif");
            button.setIcon(image);
            button.setName("synchtableRemoveColumnButton");
        }
        
        //created panel and added button to it.
        mBtnPanel = new JPanel();
        mBtnPanel.setName("synchtablecolumnButtonpanel");
        mBtnPanel.setLayout(new GridBagLayout());
        mBtnPanel.add(button, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
    }
    
    
    /**
     * This method returns the renderer button panle
     * for the table to make it appear as a button.
     * 
     * @param table <code>JTable</code> synchronization result table.
     * @param value <code>Object</code> basic button label value.
     * @param isSelected <code>boolean</code> component selection status.
     * @param hasFocus <code>boolean </code> component focus status.
     * @param row <code>int</code> selected row.
     * @param column <code>int </code> selected column.
     * 
     * @return <code>Component</code> button panle.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        // One panel is reused for every cell, so its state is reset on each call.
        updateButtonPanle(table, isSelected, row, column);
        return mBtnPanel;
    }
    
    /**
     * This method updates different component properties
     * depending on the selection status and current row and column number.
     * 
     * @param table <code>JTable</code> synchronization result table.
     * @param isSelected <code>boolean</code> component selection status.
     * @param row <code>int</code> selected row.
     * @param column <code>int </code> selected column.
     */
    private void updateButtonPanle(JTable table,
            boolean isSelected, int row, int column) 
    {
        // The button looks enabled only when the table reports that cell as editable.
        mBtnPanel.setEnabled(table.isCellEditable(row, column));
        button.setEnabled(table.isCellEditable(row, column));
        
        //For selected row stetting the diff background color.
        if (isSelected)
        {
            mBtnPanel.setForeground(table.getSelectionForeground());
            mBtnPanel.setBackground(table.getSelectionBackground());
        }
        else
        {   
            // Setting different back ground for the table rows.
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
        // This runs after both branches, so the panel always ends with the table foreground,
        // including on selected rows.
        mBtnPanel.setForeground(table.getForeground());
    }
}
