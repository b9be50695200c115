/*
 * Edits a table cell with a small "..." button that asks HistoryTableResultPanel to show the
 * failure reasons for the edited row and then ends editing. One button is shared across edits.
 * Each call to getTableCellEditorComponent wraps the button in a new panel, replaces its click
 * listener with one bound to the current row and rebinds Space to the same action.
 * cancelCellEditing removes that listener again.
 */
package com.huawei.pms.historydata.view.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * <p>
 *  Failure reason Table Editor
 * </p>
 */
public class FailureReasonTableEditor extends DefaultCellEditor 
{
    private static final long serialVersionUID = -851618569964705755L;

    /**
     * Shared by every edit; only its listener and key binding change from row to row.
     */
    private JButton button;

    private HistoryTableResultPanel historyTableResultPanel;

    /**
     * Holds the current click listener so that it can be removed before the next edit or on
     * cancel.
     */
    private transient ActionListener actionListner;
    
    /**
     * View row of the latest edit, which the Space action reads when it fires.
     */
    private int rowIndex;

    private KeyStroke spaceKeyStroke;

    private Action spaceKeyAction;

    /**
     *
     * 功能描述: Target table rendering
     *
     * @param checkBox
     * @param historyTableResultPanel
     */
    public FailureReasonTableEditor(JCheckBox checkBox, HistoryTableResultPanel historyTableResultPanel) 
    {
        super(checkBox);
        button = new JButton("...");
        this.historyTableResultPanel = historyTableResultPanel;
    }

    /**
     *
     * 功能描述: setTable as rendering
     *
     * @param table
     * @param value
     * @param isSelected
     * @param row
     * @param column
     * @return Component
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, final int row, int column) 
    {
        JPanel panel = new JPanel();
        this.rowIndex = row;
        // 设置failure reason 的按钮大小
        button.setPreferredSize(new Dimension(30, 15));
        defineSpaceKeyAction();
        // Removing the old listener first keeps at most one listener on the shared button, so a
        // click never opens the reasons for an earlier row.
        if (null != actionListner)
        {
            button.removeActionListener(actionListner);
        }
        actionListner = new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                historyTableResultPanel.showFailureReason(row);
                cancelCellEditing();
            }
        };
        if(isSelected) 
        {
            // 根据选中状态设置前景色
            panel.setForeground(Color.white);
            // 根据选中状态设置背景色
            panel.setBackground(new Color(75, 110, 145));
        }
        else 
        {
            // 根据选中状态设置前景色
            panel.setForeground(Color.black);
            // 根据选中状态设置背景色
            if (row % 2 == 0)
            {
                // Unselected rows alternate: even rows take the table background and odd rows are
                // white, so row 3, for example, gets white.
                panel.setBackground(table.getBackground());
            }
            else
            {
                panel.setBackground(Color.white);
            }
        }
        if(null != button.getActionListeners())
        {
            if (0 == button.getActionListeners().length) 
            {
                // The listener is added only when the button has none, which after the removal
                // above is the normal case.
                button.addActionListener(actionListner);
            }
        }
        panel.add(button);
        return panel;
    }
    
    /**
     * 
     * 功能描述: cancelEvent
     * 
     */
    public void cancelCellEditing() 
    {
        // With the listener dropped, a later click on the detached button does nothing until the
        // next edit attaches a new one.
        button.removeActionListener(actionListner);
        actionListner = null;
        super.cancelCellEditing();
    }

    /**
     *
     * 功能描述: defineSpaceKeyAction
     *          定义space键
     *
     */
    private void defineSpaceKeyAction()
    {
        // 按空格键时触发对应事件
        spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);

        spaceKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent oEvent)
            {
                if (-1 != rowIndex)
                {
                    historyTableResultPanel.showFailureReason(rowIndex);
                    cancelCellEditing();
                }
            }
        };

        // WHEN_IN_FOCUSED_WINDOW makes Space fire whenever the button is in the focused window,
        // not only when the button itself has focus.
        button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(spaceKeyStroke, "spaceKeyPressed");

        button.getActionMap().put("spaceKeyPressed", spaceKeyAction);
    }
}
