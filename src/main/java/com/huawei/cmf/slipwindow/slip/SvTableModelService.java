package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.util.SvLog;

import java.util.Locale;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * <table>
 * <tr>
 * <td>
 * <p>
 * Description :data for the slip window
 * </p>
 * </td>
 * </tr>
 * </table>
 * 
 */
public class SvTableModelService {

    /**
     * @param tablePanel
     *            the {@code TablePanel}
     * @param start
     *            the start index of table model
     * @param resultData
     *            Slip window query result
     */
    public void setDataModel(SvTablePanel tablePanel, int start, SvResultData resultData) {
        if ((resultData == null) || (resultData.getVector() == null)) {
            SvLog.error(String.format(Locale.ROOT, "resultData parameter is null : %s", SvResultData.class));
            return;
        }

        int iResult = resultData.getResult();
        // Only result code 0 loads data. -2 and any other code are only logged, and the model
        // keeps its current content.
        if (0 == iResult) {
            SvLog.info(String.format(Locale.ROOT, "Got instances : %d", resultData.getVector().size()));
            tablePanel.getSvTableModel().changeLocalData(start, resultData.getVector());
        } else if (-2 == iResult) {
            SvLog.warn("no query right");
        } else {
            SvLog.warn("query error");
        }

    }

    /**
     * @param tablePanel
     *            the tablePanel
     */
    public void clearTableData(SvTablePanel tablePanel) {
        BasicTableScrollPane scrollPane = tablePanel.getScrollPane();
        JScrollBar jScrollBar = scrollPane.getVerticalScrollBar();
        // The viewport listener is detached while the model is cleared and the bar reset, so these
        // changes do not reach it. The finally block reattaches it even if clearing throws.
        try {
            tablePanel.getScrollPane().removeViewportChangeListener();
            tablePanel.getSvTableModel().clear();
            jScrollBar.setValue(0); // set the scroll bar value to 0
        } finally {
            tablePanel.getScrollPane().addViewportChangeListener();
        }
    }

    /**
     * @param tablePanel
     *            the {@code SvTablePanel}
     * @param resultData
     *            slip window query result
     */
    public void updateTableModel(SvTablePanel tablePanel, SvResultData resultData) {
        // Clearing first sets the row count to 0, so changeLocalData accepts start 0. The real
        // total is set only after the data is loaded.
        tablePanel.clearTableData();
        if (resultData != null) {
            tablePanel.setDataToModel(0, resultData);
            tablePanel.getSvTableModel().setITotalRowForToolTip(resultData.getITotalCount());
            // Without a row vector the count is 0, while the tooltip still shows the reported
            // total.
            int totalRows = resultData.getVector() == null ? 0 : resultData.getITotalCount();
            tablePanel.getSvTableModel().setRowCount(totalRows);
        }

        // Fired even when resultData is null, so the view shows the cleared table.
        tablePanel.getmTableModel().fireTableDataChanged();

        final BasicTableScrollPane scrollPane = tablePanel.getScrollPane();
        // size changed, re-display scrollbar
        if (scrollPane instanceof SvScrollPane) {
            ((SvScrollPane) scrollPane).propertiesChangeNotify();
        }

        // Layout, column fitting and the UI refresh run later on the event dispatch thread, after
        // the model events above.
        SwingUtilities.invokeLater(() -> {
            tablePanel.validate();
            scrollPane.fitColumnWidth(tablePanel.getScrollBar());
            tablePanel.getTable().updateUI();
        });
    }

}
