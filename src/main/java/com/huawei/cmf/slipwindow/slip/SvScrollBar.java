/*
 * Provides the vertical scroll bar of a slip window, translating its pixel position into table row
 * indexes and handing them to SvTablePanel.scrollTo. Arrow clicks step one row height, and
 * releasing the mouse after a drag commits the current position. While dragging, a floating tip
 * window reports the row being reached. The bar runs on its own DefaultBoundedRangeModel, which
 * SvScrollPane.propertiesChangeNotify fills from the pane's vertical scroll bar model.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * 
 * This class is the scroll bar of a slip window.
 * 
 * 
 */
public class SvScrollBar extends JScrollBar implements UIResource {

    private static final long serialVersionUID = 4306000919819829811L;

    /**
     * The bounded range model.
     */
    private DefaultBoundedRangeModel mScrollModel = null;

    /**
     * The slip window panel.
     */
    private SvTablePanel mSvPanel = null;

    /**
     * Tips window.
     */
    private ExTableTipWindow mTipWnd = null;

    /**
     * 
     * @param svPanel
     *            the slip window panel.
     */
    public SvScrollBar(SvTablePanel svPanel) {
        super();

        mSvPanel = svPanel;
        // The tip window is owned by the frame that holds the panel, so it can float beside the
        // bar instead of inside it.
        mTipWnd = new ExTableTipWindow(JOptionPane.getFrameForComponent(mSvPanel));
        mScrollModel = new DefaultBoundedRangeModel();
        // The same model instance is kept in mScrollModel so that getScrollBarModel hands out the
        // model this bar really uses.
        setModel(mScrollModel);

        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // Makes a click on the track move by one visible page.
                setBlockIncrement(getVisibleAmount());
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                jScrollBar_mouseRelsased(e);
            }
        });

        addMouseMotionListener(new MouseMotionListener() {
            public void mouseDragged(MouseEvent e) {
                displayScrollTipInfo();
            }

            public void mouseMoved(MouseEvent e) {
            }
        });

        Component[] comp = this.getComponents();
        if (null != comp) {
            for (int i = 0; i < comp.length; i++) {
                // Each child is cast to BasicArrowButton, so the look and feel must add only arrow
                // buttons as children of this bar.
                BasicArrowButton button = (BasicArrowButton) comp[i];
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        int iDirect = ((BasicArrowButton) e.getSource()).getDirection();

                        // SwingConstants gives NORTH=1, EAST=3, SOUTH=5 and WEST=7, so NORTH and
                        // EAST step back one row and SOUTH and WEST step forward one row.
                        if (iDirect < SwingConstants.SOUTH) {
                            jPreButtonClicked();
                        } else {
                            jNextButtonClicked();
                        }
                    }
                });
            }
        }
    }

    /**
     * display the tips windows;
     */
    private void displayScrollTipInfo() {
        int iTableHeight = mSvPanel.getTable().getRowHeight();
        // Pixel values divided by row height give row numbers; for example, a row height of 20, a
        // value of 1200 and a maximum of 2000 give iStart=60 and iMax=100.
        int iStart = getValue() / iTableHeight;
        int iMax = getMaximum() / iTableHeight;

        // Past the halfway point the tip shows the last visible row: in the example, a visible
        // amount of 200 adds 10 rows, so the tip shows 70.
        if (iStart > iMax / 2) {
            int iVisible = getVisibleAmount() / iTableHeight;

            iStart += iVisible; // Display number of the last line now
        }

        DebugTracer.trace("The total tool tip row == "
                + mSvPanel.getSvTableModel().getITotalRowForToolTip());

        mTipWnd.setShowTip(SvCommonUtil.constTipInfo(iStart, mSvPanel.getSvTableModel()
                .getITotalRowForToolTip()));
        // The tip is placed only when it first appears, with its right edge against the bar's left
        // edge; later drags only update its text.
        if (!mTipWnd.isShowing()) {
            Point point = getLocationOnScreen();
            int xPos = (int) point.getX();
            int yPos = (int) point.getY();
            int iPos = xPos - (int) mTipWnd.getSize().getWidth();

            mTipWnd.setAlwaysOnTop(true);
            mTipWnd.setLocation(iPos, yPos);
            mTipWnd.setVisible(mSvPanel.isTipVisible());
        }
    }

    /**
     * 
     * @return DefaultBoundedRangeModel
     */
    protected DefaultBoundedRangeModel getScrollBarModel() {
        return mScrollModel;
    }

    /**
     * Scroll one row down.
     */
    private void jNextButtonClicked() {
        // Adds one row height in pixels and then converts to a row index, so a value of 400 with
        // 20-pixel rows scrolls to row 21.
        int iValue = getValue() + mSvPanel.getTable().getRowHeight();

        mSvPanel.scrollTo(iValue / mSvPanel.getTable().getRowHeight());
    }

    /**
     * Scroll one row up.
     */
    private void jPreButtonClicked() {
        int iValue = getValue() - mSvPanel.getTable().getRowHeight();

        mSvPanel.scrollTo(iValue / mSvPanel.getTable().getRowHeight());
    }

    /**
     * 
     * @param e
     *            MouseEvent
     */
    private void jScrollBar_mouseRelsased(MouseEvent e) {
        mTipWnd.setVisible(false);
        // Hides the tip first, then commits the dragged pixel position as a row index.
        mSvPanel.scrollTo(getValue() / mSvPanel.getTable().getRowHeight());
    }

}
