/*
 * Table header whose tooltip for each column is that column's header text, found from the
 * pointer's x coordinate through the column model.
 */
package com.huawei.pmsutility.common.view;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * table表头
 * 
 * 
 * 
 */
public class TooltipTableHeader extends JTableHeader
{

    private static final long serialVersionUID = -902958837475296119L;
    
    public TooltipTableHeader(TableColumnModel aColumnModel)
    {
        super(aColumnModel);
    }
    
    @Override
    public String getToolTipText(MouseEvent event)
    {
        Point p = event.getPoint();
        int index = columnModel.getColumnIndexAtX(p.x);
        // no column under the pointer
        if (index < 0)
        {
            return null;
        }
        // Header values must be Strings here, because the cast turns the header value itself into
        // the tooltip text.
        String toolTipText = (String)columnModel.getColumn(index).getHeaderValue();
        return toolTipText;
    }
}
