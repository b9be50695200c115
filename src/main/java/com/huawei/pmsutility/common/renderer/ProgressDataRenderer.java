/*
 * Renders the cells of a three-column progress table and handles mouse events on that same table,
 * using one test throughout: an error code counts as having help when HelpIdResource returns a
 * non-blank id for it. Column 0 shows the resource name. Column 1 shows the result, or the failure
 * reason when the error has help. Column 2 shows "--" for error code 0, a plain failure reason, or
 * an underlined help link. The mouse handlers apply the same test to show a hand cursor over
 * column 2 and to open the help dialog on a single left click. All of them share parentTable,
 * which the constructor sets, and the reusable failureResonPanel.
 */
package com.huawei.pmsutility.common.renderer;

import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.resource.HelpIdResource;
import com.huawei.u2000.framework.help.HelpManager;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer and mouse handler for the progress window table
 * 
 */
public class ProgressDataRenderer extends DefaultTableCellRenderer implements MouseListener,
    MouseMotionListener
{
    /**
     * First Column Represents the Resource Name
     */
    protected static final int FIRST_COLUMN = 0;
    
    /**
     * Second Column Represents the Result
     */
    protected static final int SECOND_COLUMN = 1;
    /**
     * Third Column Represents the Failure Reason
     */
    protected static final int THIRD_COLUMN = 2;
    
    /**
     * this ID is used to enable the serialization of the class
     */
    private static final long serialVersionUID = -1513643328579562114L;
    /**
     * Failure Reasons Panel
     */
    protected JPanel failureResonPanel;
    /**
     * Parent Table
     */
    private ExtendedTable parentTable;
    
    /**
     * Constructor
     * 
     * @param extendedTable
     *            UI object
     */
    public ProgressDataRenderer(ExtendedTable extendedTable)
    {
        // The failure-reason panel is built once here and reused for every link cell the renderer
        // returns.
        super();
        parentTable = extendedTable;
        failureResonPanel = new JPanel();
        BorderLayout borderLayout = new BorderLayout();
        failureResonPanel.setLayout(borderLayout);
        // The panel takes the table's background so that link cells match the table's other cells.
        failureResonPanel.setBackground(parentTable.getBackground());
        failureResonPanel.setForeground(Color.WHITE);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        
        // Switches on the view column index that JTable passes in, so the cases follow the
        // on-screen column order.
        switch (column)
        {
            case FIRST_COLUMN:
            {
                JLabel resNameLabel = new JLabel(obj.toString());
                resNameLabel.setToolTipText(obj.toString());
                return resNameLabel;
            }
            
            case SECOND_COLUMN:
            {
                // Non-PerfProgressTableData values leave the placeholder "--" as the cell text.
                String strValue = "--";
                if (obj instanceof PerfProgressTableData)
                {
                    PerfProgressTableData errorInfoData = (PerfProgressTableData)obj;
                    strValue = errorInfoData.getResult();
                    int iErrorCode = errorInfoData.getErrorCode();
                    String strHelpId = HelpIdResource.getHelpID(iErrorCode);
                    // The failure reason replaces the result only when the error code is non-zero
                    // and its help id is non-blank. For example, code 0 shows getResult(). A
                    // non-zero code whose help id is "  " also shows getResult(), because trim()
                    // leaves it empty.
                    if (0 != iErrorCode && null != strHelpId && !strHelpId.trim().isEmpty())
                    { 
                        strValue = errorInfoData.getFailureReason();
                    }
                }
                JLabel resNameLabel = new JLabel(strValue);
                resNameLabel.setToolTipText(strValue);
                return resNameLabel;   
            }
            
            case THIRD_COLUMN:
            {
                if (obj instanceof PerfProgressTableData)
                {
                    PerfProgressTableData errorInfoData = (PerfProgressTableData)obj;
                    int errorCode = errorInfoData.getErrorCode();
                    // Code 0 means no failure, so the renderer itself (a JLabel, as a
                    // DefaultTableCellRenderer) is reused with "--" as both text and tooltip.
                    if (errorCode == 0)
                    {
                        setText("--");
                        setToolTipText("--");
                        return this;
                    }
                    // The panel is shared across render calls, so its earlier label must be
                    // removed first; without this, labels would pile up inside it.
                    failureResonPanel.removeAll();
                    JLabel failureReasonLabel = new JLabel(errorInfoData.getFailureReason());
                    
                    String strHelpId = HelpIdResource.getHelpID(errorInfoData.getErrorCode());
                    // With a help id, the cell shows the localized DETAILED_INFO_LINK text as a
                    // link instead of the failure reason.
                    if (null != strHelpId && !strHelpId.trim().isEmpty())
                    {
                        StringBuffer detailedInfoLinkStr = new StringBuffer();
                        // JLabel renders text that starts with <HTML> as HTML, so this text
                        // appears blue and underlined, like a hyperlink.
                        detailedInfoLinkStr.append("<HTML>");
                        detailedInfoLinkStr.append("<font color=\"Blue\">");
                        detailedInfoLinkStr.append("<u>");
                        detailedInfoLinkStr.append(PerfResourceMgr.getInstance().getResString(
                            "DETAILED_INFO_LINK"));
                        detailedInfoLinkStr.append("</u>");
                        detailedInfoLinkStr.append("</font>");
                        detailedInfoLinkStr.append("</HTML>");
                        failureReasonLabel.setText(detailedInfoLinkStr.toString());
                    
                        failureResonPanel.add(failureReasonLabel, BorderLayout.CENTER);
                        return failureResonPanel;
                    }
                    else
                    {
                        // Without a help id, a plain label shows the failure reason and its
                        // tooltip carries the same text.
                        JLabel resNameLabel = new JLabel(errorInfoData.getFailureReason());
                        resNameLabel.setToolTipText(errorInfoData.getFailureReason());
                        return resNameLabel;      
                    }
                }
                else
                {
                    return null;
                }
            }
            
            default:
            {
                // Any column index beyond 2 is logged and drawn by the default renderer.
                DebugTracer.trace(1, this.getClass().getName(),
                    "ProgressDataRenderer", "Wrong column information received");
                
                return super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row,
                    column);    
            }
        }
        
    }

    /**
     * mouse moved event to handle the cursor
     * 
     * @param event
     *            MOuseevent
     */
    @Override
    public void mouseMoved(MouseEvent event)
    {
        // columnAtPoint and rowAtPoint return view indexes, and -1 when the point lies outside any
        // column or row.
        int nCol = parentTable.columnAtPoint(event.getPoint());
        int nRow = parentTable.rowAtPoint(event.getPoint());
        // Only column 2 can show the hand cursor; everywhere else the cursor goes back to the
        // default.
        if (nCol == THIRD_COLUMN)
        {
            // The view column is converted to a model column so the right model cell is read even
            // after the user reorders columns.
            Object tableInfo = parentTable.getModel().getValueAt(nRow,
                parentTable.convertColumnIndexToModel(nCol));
            
            PerfProgressTableData errorInfoData = (PerfProgressTableData)tableInfo;
            
            String strHelpId = HelpIdResource.getHelpID(errorInfoData.getErrorCode());
            // Uses the same non-blank help-id test as the renderer, so the hand cursor appears
            // exactly over cells drawn as links.
            if (null != strHelpId && !strHelpId.trim().isEmpty())
            {
                parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
            else
            {
                parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            
        }
        else
        {
            parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * mouse exit from values the table.
     * 
     * @param event
     *            MouseE
     */
    @Override
    public void mouseExited(MouseEvent event)
    {
        // Leaving the table resets the cursor, so a hand cursor set by mouseMoved does not remain.
        parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * mouse clicked event to show the help for the clicked error
     * 
     * @param event
     *            MOuseevent
     */
    @Override
    public void mouseClicked(MouseEvent event)
    {
        int nCol = parentTable.columnAtPoint(event.getPoint());
        int nRow = parentTable.rowAtPoint(event.getPoint());
        // Only a single left click opens help; a double click reports a click count of 2 and does
        // nothing.
        if (SwingUtilities.isLeftMouseButton(event))
        {
            if (1 == event.getClickCount())
            {
                // Unlike the cursor logic, this reads the cell under any column. A click in column
                // 1 whose value has a help id opens help too.
                Object tableInfo = parentTable.getModel().getValueAt(nRow,
                    parentTable.convertColumnIndexToModel(nCol));
                if (tableInfo instanceof PerfProgressTableData)
                {
                    PerfProgressTableData errorInfoData = (PerfProgressTableData)tableInfo;
                    
                    String strHelpId = HelpIdResource.getHelpID(errorInfoData.getErrorCode());
                    if (null != strHelpId && !strHelpId.trim().isEmpty())
                    {
                        // The help dialog is shown relative to parentTable, for the help id of the
                        // clicked row's error code.
                        HelpManager.getInstance().showHelpOnDialog(parentTable, strHelpId);
                    }
                }
            }
        }
    }

    /**
     * mouse entered values the table.
     * 
     * @param event
     *            MouseE
     */
    @Override
    public void mouseEntered(MouseEvent event)
    {
        // Mirrors mouseMoved, so the cursor is right as soon as the pointer enters the table,
        // before it moves.
        int nCol = parentTable.columnAtPoint(event.getPoint());
        int nRow = parentTable.rowAtPoint(event.getPoint());
        if (nCol == THIRD_COLUMN)
        {
            Object tableInfo = parentTable.getModel().getValueAt(nRow,
                parentTable.convertColumnIndexToModel(nCol));
            PerfProgressTableData errorInfoData = (PerfProgressTableData)tableInfo;
            
            String strHelpId = HelpIdResource.getHelpID(errorInfoData.getErrorCode());
            if (null != strHelpId && !strHelpId.trim().isEmpty())
            {
                parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
            else
            {
                parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            
        }
        else
        {
            parentTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * mouse pressed values the table.
     * 
     * @param event
     *            MOuseE
     */
    @Override
    public void mousePressed(MouseEvent event)
    {
    }

    /**
     * mouse released values the table.
     * 
     * @param event
     *            MOuseE
     */
    @Override
    public void mouseReleased(MouseEvent event)
    {
    }

    /**
     * mouse dragged values the table.
     * 
     * @param event
     *            MOuseE
     */
    @Override
    public void mouseDragged(MouseEvent event)
    {
    }
}
