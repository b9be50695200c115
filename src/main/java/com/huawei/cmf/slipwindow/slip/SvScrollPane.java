package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.huawei.cmf.slipwindow.util.SvLog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

/**
 * This class is used to maintain a slip window, as same as JScrollPane.
 * 
 * 
 */
public class SvScrollPane extends BasicTableScrollPane {

    private static final long serialVersionUID = -7931535050273504290L;

    private SvTablePanel mSvTablePanel = null;

    final private static int CTRL_HOME_EVENT = 0;

    final private static int CTRL_END_EVENT = 1;

    final private static int PAGE_DOWN_EVENT = 2;

    final private static int PAGE_UP_EVENT = 3;

    /**
     * 
     * @param basicTable
     *            BasicTable
     */
    public SvScrollPane(BasicTable basicTable) {
        super(basicTable);

        setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The pane's own vertical bar is never shown; propertiesChangeNotify copies its range into
        // the SvScrollBar model instead.
        setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        getHorizontalScrollBar().setAutoscrolls(false);
        getHorizontalScrollBar().setFocusable(false);
        displayScrollBarTip();

        this.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                // This tells the panel whether the slip scroll bar is needed whenever the hidden
                // bar's value or range changes.
                jScrollBar_adjustmentValueChanged(e);
            }
        });

        MouseWheelListener wheelListener = new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent e) {
                jScrollBar_mouseWheelMoved(e);
            }
        };

        // Register mouse wheel listener for scroll pane
        getViewport().addMouseWheelListener(wheelListener);
        // The same listener is registered on both the viewport and the bar, so the wheel scrolls
        // from either one.
        getVerticalScrollBar().addMouseWheelListener(wheelListener);

        // Register Ctrl-Home keyboard menu event
        KeyStroke ctrlHomeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_HOME, KeyEvent.CTRL_MASK);
        ActionListener ctrlHomeListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleKeyboardAction(CTRL_HOME_EVENT);
            }
        };

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key work while the table or any component
        // inside it has focus.
        getTable().registerKeyboardAction(ctrlHomeListener, ctrlHomeStroke,
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Register Ctrl-End keyboard menu event
        KeyStroke ctrlEndStroke = KeyStroke.getKeyStroke(KeyEvent.VK_END, KeyEvent.CTRL_MASK);
        ActionListener ctrlEndListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleKeyboardAction(CTRL_END_EVENT);
            }
        };

        getTable().registerKeyboardAction(ctrlEndListener, ctrlEndStroke,
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Register PageDown keyboard event
        KeyStroke ctrlPageDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false);
        ActionListener ctrlPageDownListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleKeyboardAction(PAGE_DOWN_EVENT);
            }
        };

        getTable().registerKeyboardAction(ctrlPageDownListener, ctrlPageDownStroke,
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Register PageUp keyboard event
        KeyStroke ctrlPageUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false);
        ActionListener ctrlPageUpListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleKeyboardAction(PAGE_UP_EVENT);
            }
        };

        getTable().registerKeyboardAction(ctrlPageUpListener, ctrlPageUpStroke,
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Handle the keyboard action from user.
     * @param iType integer
     */
    private void handleKeyboardAction(int iType) {
        //Get the currently visibleAmount of row
        int iVisibleAmount = getVerticalScrollBar().getVisibleAmount();
        // A visible amount of zero or less means no page size is known yet, so keys do nothing.
        if (iVisibleAmount <= 0) {
            return;
        }

        //Get the location of scroll bar
        int iValue = getVerticalScrollBar().getValue();

        //Move the scroll bar according to the action type
        switch (iType) {
        case CTRL_HOME_EVENT: //Go to the first row in table
            getVerticalScrollBar().setValue(0);
            break;
        case CTRL_END_EVENT: //Go to the last row in table
            // DefaultBoundedRangeModel clamps the value to maximum minus extent, so this lands on
            // the last full page.
            getVerticalScrollBar().setValue(getVerticalScrollBar().getMaximum());
            break;
        case PAGE_DOWN_EVENT: //Go to next page
        {
            int iMax = getVerticalScrollBar().getMaximum();
            // The result is capped at the maximum; value 300 with extent 200 and maximum 1000
            // gives 500. The model then further limits it to maximum minus extent.
            iValue = iValue + iVisibleAmount > iMax ? iMax : iValue + iVisibleAmount;
            getVerticalScrollBar().setValue(iValue);
        }
            break;
        case PAGE_UP_EVENT: //Go to previous page
            // The result never goes below 0; value 100 with extent 200 gives 0.
            iValue = iValue - iVisibleAmount < 0 ? 0 : iValue - iVisibleAmount;
            getVerticalScrollBar().setValue(iValue);
            break;
        default:
            break;
        }
    }

    /**
     * 
     * @param e AdjustmentEvent
     */
    private void jScrollBar_adjustmentValueChanged(AdjustmentEvent e) {
        JScrollBar jScrollBar = (JScrollBar) e.getSource();
        // The bar is shown only when the extent differs from the maximum; extent 400 with maximum
        // 400 hides it.
        boolean isDisplay = (jScrollBar.getVisibleAmount() == jScrollBar.getMaximum()) ? false
                : true;

        if (null != mSvTablePanel) {
            mSvTablePanel.displayScrollBar(isDisplay);
        }
    }

    /**
     * 
     * @param e MouseWheelEvent
     */
    private void jScrollBar_mouseWheelMoved(MouseWheelEvent e) {
        // Scroll by whole rows for unit scroll events only.
        int scrollUnit = getTable().getRowHeight() * e.getUnitsToScroll();
        if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            JScrollBar jVerticalScrollBar = getVerticalScrollBar();
            int jValue = jVerticalScrollBar.getValue();
            // getUnitsToScroll is negative for upward rotation; -3 units at 20 px rows moves -60
            // px, and the model clamps the result to its range.
            jVerticalScrollBar.setValue(jValue + scrollUnit);
        }
    }

    /**
     * 
     * @param e ChangeEvent
     */
    protected void jScrollPaneStateChanged(ChangeEvent e) {
        super.jScrollPaneStateChanged(e);

        // The range is copied before any query, so the slip bar already reflects the new position.
        propertiesChangeNotify();

        // setSvTablePanel must be called before the first state change, because the panel is used
        // here without a null check.
        if (!mSvTablePanel.assureQuery()) {
            return;
        }

        // The query is deferred to the event queue and runs after the current event completes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(5);// Just sleep 5 ms, and then continue the
                                    // operation
                } catch (InterruptedException ex) {
                    SvLog.error(ex);
                }

                // This is checked again because the panel's state may have changed between
                // scheduling and running.
                if (!mSvTablePanel.assureQuery()) {
                    return;
                }

                // First, get the scroll bar.
                SvScrollBar scrollBar = mSvTablePanel.getSvScrollBar();

                // Second, get the start row to query from db.
                int iStart = (scrollBar.getValue() / getTable().getRowHeight()) + 1;

                // Third, Calculate the query start row.
                int iQueryStart = SvCommonUtil.calcuateStartRow(iStart);

                // The start row is 1-based; value 200 at 20 px rows gives row 11, which
                // calcuateStartRow turns into the query start. The same start is passed to
                // setDataToModel, so results align with their rows.
                SvResultData resultData = mSvTablePanel.slipQuery(iQueryStart);

                mSvTablePanel.setDataToModel(iQueryStart, resultData);
            }
        });
    }

    /**
     * Copy the vertical scroll bar range properties to the slip scroll bar model.
     */
    protected void propertiesChangeNotify() {
        DefaultBoundedRangeModel defaultModel = mSvTablePanel.getSvScrollBar().getScrollBarModel();
        BoundedRangeModel model = getVerticalScrollBar().getModel();

        // All four properties are set in one call with isAdjusting false, so listeners get a
        // single change event with a consistent range.
        defaultModel.setRangeProperties(model.getValue(), model.getExtent(), model.getMinimum(),
                model.getMaximum(), false);
    }

    /**
     * 
     * @param svPanel
     *            SvTablePanel
     */
    public void setSvTablePanel(SvTablePanel svPanel) {
        mSvTablePanel = svPanel;
    }
}
