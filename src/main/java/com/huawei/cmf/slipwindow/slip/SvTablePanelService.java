/*
 * Moves a table panel's viewport to a row and decides whether the visible rows fall outside the
 * cached window of data. scrollTo either just sets the vertical scroll bar to row times row
 * height, or first fetches a new cache block that starts on a half-cache boundary. In that case it
 * loads the block into the model and then scrolls. assureQuery finds the visible row range from
 * the scroll bar's value and extent and compares it with the model's cached range.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.swimap.iview.util.DebugTracer;

import javax.swing.JScrollBar;

public class SvTablePanelService
{
    public void scrollTo(int row, SvTablePanel tablePanel)
    {
        // Only SvScrollPane panes support this scrolling; any other pane type returns without
        // moving.
        if (!(tablePanel.getScrollPane() instanceof SvScrollPane))
        {
            return;
        }

        BasicTableScrollPane basicTableScrollPane = tablePanel.getScrollPane();
        if (basicTableScrollPane instanceof SvScrollPane)
        {
            SvScrollPane svScrollPane = (SvScrollPane)basicTableScrollPane;

            int iRowHeight = tablePanel.getTable().getRowHeight();

            // 首先判断是否需要刷新数据
            if (!tablePanel.assureQuery())
            {
                JScrollBar jScrollBar = svScrollPane.getVerticalScrollBar();
                // Pixel offset of the row's top edge, e.g. row 40 with 16-pixel rows sets the bar
                // to 640.
                jScrollBar.setValue(row * iRowHeight);

                svScrollPane.propertiesChangeNotify();
            }
            else
            {
                // 需要重新查询数据
                int iStart = row + 1;
                // The query start comes from the target row. For example, row 200 gives 201; with
                // a cache size of 300 this rounds down to 150.
                iStart = SvCommonUtil.calcuateStartRow(iStart);

                SvResultData resultData = tablePanel.slipQuery(iStart);

                // 更新失败或者返回值不为SUCCESS，执行propertiesChangeNotify
                if ((resultData == null) || (0 != resultData.getResult()))
                {
                    // A null result, or any result other than 0 (the SUCCESS code), skips loading
                    // and scrolling and only sends the notification.
                    svScrollPane.propertiesChangeNotify();
                    return;
                }
                else
                {
                    JScrollBar jScrollBar = tablePanel.getScrollPane().getVerticalScrollBar();

                    // The viewport listener stays detached while the model is refilled and the bar
                    // is moved, and the finally block reattaches it even if either step throws.
                    try
                    {
                        // 移除changListener
                        svScrollPane.removeViewportChangeListener();
                        // 设置model的值
                        tablePanel.setDataToModel(iStart, resultData);
                        // 控制滚轮到指定位置
                        jScrollBar.setValue(row * iRowHeight);

                        svScrollPane.propertiesChangeNotify();
                    }
                    finally
                    {
                        // 添加changListener
                        svScrollPane.addViewportChangeListener();
                    }
                }
            }
        }
        else
        {

            DebugTracer.trace("scrollTo svScrollPane can not instanceof SvScrollPane");
        }
    }

    public boolean assureQuery(SvTablePanel tablePanel)
    {
        tablePanel.getScrollBar().validate();
        // 可显示的第一条记录的行号，从0开始
        int iStart = tablePanel.getScrollBar().getValue() / tablePanel.getTable().getRowHeight();
        // 可显示的最大记录数
        int iVisibleAmount = tablePanel.getScrollBar().getVisibleAmount()
                / tablePanel.getTable().getRowHeight();
        // 可显示的最后一条记录的行号
        int iEnd = iStart + iVisibleAmount;
        // If fewer pixels are visible than one row height, integer division gives zero visible
        // rows and no query is requested.
        if (iStart == iEnd)
        {
            return false;
        }

        SvTableModel tableModel = tablePanel.getSvTableModel();
        // 当前缓存开始的行号
        int iBufferStart = tableModel.getStartRow();

        // 当前缓存的大小
        int iBufferSize = tableModel.getBufferSize();
        // 当前缓存结束的行号
        int iBufferEnd = iBufferStart + iBufferSize;
        // 总行数
        int iTotalRow = tableModel.getRowCount();

        // 缓存的大小介于0到iTotalRow之间表示，该缓存不是开始缓存和最后一部分缓存
        // 这种情况下无论是向上滚动还是向下滚动，都要预留一部分缓存空间，防止在界面显示之前发送刷新请求
        // 无法及时返回数据导致的显示错误
        if ((iBufferStart > 0) && (iBufferEnd < iTotalRow))
        {
            // Interior windows keep a 10-row margin. With 16-pixel rows, value 1600 and extent
            // 320, the view spans rows 100 to 120. A buffer of rows 150 to 450 out of 1000 then
            // asks for a query, because 100 is below 160.
            return (iStart < (iBufferStart + 10)) || (iEnd > (iBufferEnd - 10));
        }
        else {
            // A window at the start or end of the data has nothing beyond that edge to load, so
            // only rows strictly outside the buffer trigger a query.
            return (iStart < iBufferStart) || (iEnd > iBufferEnd);
        }
    }
}
