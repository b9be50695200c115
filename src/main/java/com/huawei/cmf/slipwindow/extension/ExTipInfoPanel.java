package com.huawei.cmf.slipwindow.extension;

import com.huawei.cmf.slipwindow.basic.BasicTipInfoData;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;

import java.awt.BorderLayout;
import java.awt.event.FocusListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel showing the tip information of a table, updated on data changes.
 */
public class ExTipInfoPanel extends JPanel implements Observer {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7800446209091062116L;

    /**
     * include the tip information
     */
    private JLabel jLabel = new JLabel();

    /**
     * the tip information class to include the tip information
     */
    private BasicTipInfoData tipInfoData = null;
    
    /**
     * Is Display top
     */
    private boolean isDisplayTop = false;

    /**
     * the constructor of ExTipInfoPanel
     * @param tipInfoData
     *            tipInfoData
     */
    public ExTipInfoPanel(BasicTipInfoData tipInfoData) {
        this.tipInfoData = tipInfoData;
        // The panel registers as an observer of the data here, and a null data object throws at
        // this call. The initial text always uses the format with the updated time, since
        // isDisplayTop starts false.
        tipInfoData.addObserver(this);
        this.setLayout(new BorderLayout());
        this.add(jLabel, BorderLayout.CENTER);
        jLabel.setText(SvCommonUtil.constTipInfo(tipInfoData.getSelStartNum(), tipInfoData.getSelRowCount(),
                tipInfoData.getTotalRow(), tipInfoData.getUpdatedTime()));
    }

    /**
     * getSelRowCount
     * @return int : selRowCount
     */
    public int getSelRowCount() {
        return tipInfoData.getSelRowCount();
    }

    /**
     * getSelStartNum
     * @return int : selStartNum
     */
    public int getSelStartNum() {
        return tipInfoData.getSelStartNum();
    }

    /**
     * getTotalRow
     * @return Returns the totalRow.
     */
    public int getTotalRow() {
        return tipInfoData.getTotalRow();
    }

    /**
     * isDisplayTop
     * @return Returns the isDisplayTop.
     */
    public boolean isDisplayTop() {
        return isDisplayTop;
    }

    /**
     * setDisplayTop
     * @param isDisplayTop
     *            The isDisplayTop to set.
     */
    public void setDisplayTop(boolean isDisplayTop) {
        // Changing the flag does not refresh the label; the chosen format applies from the next
        // data update.
        this.isDisplayTop = isDisplayTop;
    }

    /**
     * {@inheritDoc}
     */
    public void update(Observable observe, Object arg) {
        // Notifications may arrive off the event thread, so the label change is posted to the
        // Swing event thread. The data is read when the task runs, so quick successive updates all
        // show the latest values.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The task reads jLabel when it runs, and does nothing once setToNull has
                // cleared it.
                if (null == jLabel) {
                    return;
                }
                if(isDisplayTop){
                    jLabel.setText(SvCommonUtil.constTipTopInfo(tipInfoData.getSelStartNum(), tipInfoData.getSelRowCount(),
                            tipInfoData.getTotalRow()));
                }else{
                    jLabel.setText(SvCommonUtil.constTipInfo(tipInfoData.getSelStartNum(), tipInfoData.getSelRowCount(),
                            tipInfoData.getTotalRow(), tipInfoData.getUpdatedTime()));
                }
                repaint();
    	    }
        });

    }

    /**
     * set tip infomation panel to null
     */
    public void setToNull() {
        // The null check makes repeated calls harmless. After this, getLabel returns null, and the
        // panel is no longer registered as an observer of the data.
        tipInfoData.deleteObserver(this);
        if (null != jLabel) {
            FocusListener[] focusListener = jLabel.getFocusListeners();
            for (FocusListener fListener : focusListener) {
                jLabel.removeFocusListener(fListener);
            }
            jLabel.removeAll();
            jLabel.removeNotify();
            jLabel = null;
        }
    }
    
    public JLabel getLabel(){
        return jLabel;
    }
}
