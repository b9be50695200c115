/*
 * Shows a one-line count summary of total, success, optional partial success and failure, read
 * from a ProgressTipInfoData, and keeps it current by observing that object. The constructor
 * registers as an observer, loads the localised prefixes and renders once. Every later
 * notification from the data re-renders the whole label text from the current counts.
 */
package com.huawei.pms.common.view;

import com.huawei.pms.common.util.ProgressTipInfoData;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.BorderLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProgressTipInfoPanel extends JPanel implements Observer
{
    private static final long serialVersionUID = 6702332337385969644L;

    private JLabel tipInfoLabel = new JLabel();

    private ProgressTipInfoData tipInfoData = null;

    private String strTotal = "";

    private String strSuccess = "";

    private String strPartSuccess = "";

    private String strFailure = "";

    /**
     * When false, the partial-success count is left out of the label; the single-argument
     * constructor passes true.
     */
    private boolean isDisplayPrtialSuccess = true;

    public ProgressTipInfoPanel(ProgressTipInfoData progressTipInfoData)
    {
        this(progressTipInfoData, true);
    }

    public ProgressTipInfoPanel(ProgressTipInfoData infoData, boolean isDisplayPrtialSuccess)
    {
        tipInfoData = infoData;
        this.isDisplayPrtialSuccess = isDisplayPrtialSuccess;
        // Prefixes must be loaded before the first render; otherwise the label would show bare
        // numbers with empty prefixes.
        tipInfoData.addObserver(this);
        initTipStringInfo();
        repaintInfoPanel();
        setLayout(new BorderLayout());
        add(tipInfoLabel, BorderLayout.CENTER);
    }

    /**
     * Example: with counts 5, 3, 1 and 1, the text is each localised prefix followed by its count,
     * in the order total, success, partial success, failure, separated by single spaces.
     */
    private String getTipText(int totalCount, int successCount, int partSuccessCount, int failureCount)
    {
        StringBuffer strTipInfo = new StringBuffer();
        strTipInfo.append(strTotal).append(totalCount);
        strTipInfo.append(" ");
        strTipInfo.append(strSuccess).append(successCount);
        strTipInfo.append(" ");
        strTipInfo.append(strPartSuccess).append(partSuccessCount);
        strTipInfo.append(" ");
        strTipInfo.append(strFailure).append(failureCount);
        return strTipInfo.toString();
    }

    private String getTipText(int totalCount, int successCount, int failureCount)
    {
        StringBuffer strTipInfo = new StringBuffer();
        strTipInfo.append(strTotal).append(totalCount);
        strTipInfo.append(" ");
        strTipInfo.append(strSuccess).append(successCount);
        strTipInfo.append(" ");
        strTipInfo.append(strFailure).append(failureCount);
        return strTipInfo.toString();
    }

    private void initTipStringInfo()
    {
        final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        // Each prefix gets a colon appended, so the count follows it directly.
        strTotal = resMgr.getResString("PROGRESS_TOTAL_COUNT") + ":";
        strSuccess = resMgr.getResString("PROGRESS_SUCCESS_COUNT") + ":";
        strPartSuccess = resMgr.getResString("PROGRESS_PARTSUCCESS_COUNT") + ":";
        strFailure = resMgr.getResString("PROGRESS_FAILURE_COUNT") + ":";
    }

    public void update(Observable o, Object arg)
    {
        // The notification argument is ignored; the label is rebuilt from the current counts.
        repaintInfoPanel();
    }

    private void repaintInfoPanel()
    {
        if (isDisplayPrtialSuccess)
        {
            tipInfoLabel.setText(getTipText(tipInfoData.getTotalCount(), tipInfoData.getSuccessCount(), tipInfoData.getPartSuccessCount(), tipInfoData.getFailureCount()));
        }
        else
        {
            tipInfoLabel.setText(getTipText(tipInfoData.getTotalCount(), tipInfoData.getSuccessCount(), tipInfoData.getFailureCount()));
        }

        repaint();
    }

}
