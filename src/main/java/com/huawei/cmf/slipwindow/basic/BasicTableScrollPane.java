/*
 * Scroll pane for a BasicTable that widens resizable columns to fill the viewport, clears the
 * selection on presses in the viewport, shows a popup menu on right-button release and, while the
 * vertical bar is dragged, shows a floating tip window with the scroll position. The constructor
 * registers the viewport mouse listener, the scroll bar release listener and the viewport change
 * listener; the change listener reruns initialTableColumnWidth whenever the viewport width differs
 * from the cached width. The drag tip needs displayScrollBarTip to add the motion listener; the
 * tip window is created on the first drag and hidden on scroll bar release.
 */
package com.huawei.cmf.slipwindow.basic;

import com.huawei.cmf.slipwindow.extension.ExTableTipWindow;
import com.huawei.cmf.slipwindow.face.IMenuSupportable;
import com.huawei.cmf.slipwindow.util.SvCommonUtil;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Scroll panel for table
 *
 */
public class BasicTableScrollPane extends JScrollPane
{
    /**
     * Serial version ID
     */
    private static final long serialVersionUID = 7171133262692737494L;
    
    /**
     * Cache the current view port size.
     */
    private int iViewPortSize = 0;
    
    /**
     * Menu for the scroll pane.
     */
    private transient IMenuSupportable mScrollPaneMenu = null;
    
    /**
     * Table instance for the scroll pane.
     */
    private transient JTable mTable = null;

    /**
     * Assure that the viewport status is consistent with the table.
     */
    private transient ChangeListener changeListener = new ChangeListener()
    {
        @Override
        public void stateChanged(ChangeEvent e)
        {
            // Any viewport change, including scrolling, goes here; the handler reacts only to a
            // change in width.
            jScrollPaneStateChanged(e);
        }
    };
    
    /**
     * Tool Tip window for table history update.
     */
    private ExTableTipWindow mTipWnd = null;
    
    /**
     * Mouse Dragged listener
     */
    private transient MouseMotionListener motionListener = new MouseMotionListener()
    {
        
        @Override
        public void mouseDragged(MouseEvent e)
        {
            // Each drag step on the vertical bar recomputes the row position and refreshes the tip
            // text.
            updateTipInfo();  
        }
        
        // Moving without a pressed button leaves the tip unchanged.
        @Override
        public void mouseMoved(MouseEvent e)
        {
            
        }
    };
    
    /**
     * Create the scroll pane for the table.
     * @param table table object which displays in viewport of the scroll pane.
     */
    public BasicTableScrollPane(BasicTable table)
    {
        super(table);
        // The table is kept in a field so column widths and row height can be read without going
        // through the viewport.
        mTable = table;
        addListener(); 
    }
    
    /**
     * Add default listeners for the scroll pane.
     */
    private void addListener()
    {
        
        // Presses on the table itself reach the table, so this listener sees presses and releases
        // on the viewport area outside the table.
        this.getViewport().addMouseListener(
            new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    jScrollPaneMousePressed();
                }
                
                @Override
                public void mouseReleased(MouseEvent e)
                {
                    jScrollPaneMouseRelsased(e);
                }
            }
        );  
        
        // Releasing the scroll bar ends a drag, so the tip window is hidden then.
        this.getVerticalScrollBar().addMouseListener(
            new MouseAdapter()
            {
                @Override
                public void mouseReleased(MouseEvent e)
                {
                    jScrollBarMouseRelsased();                               
                }
            }
        );
        
        addViewportChangeListener();
    }

    public void addViewportChangeListener()
    {
        // The same listener instance is used here and in removeViewportChangeListener, so the two
        // calls pair up.
        this.getViewport().addChangeListener(this.changeListener);
    }
    
    /**
     * Close the scroll bar tips
     */
    protected void closeScrollBarTip()
    {
        // motionListener is transient, so after deserialization it is null and the removal is
        // skipped.
        if (null != motionListener)
        {
            getVerticalScrollBar().removeMouseMotionListener(motionListener);
        }
    }
    /**
     * Display the scroll bar tips
     */
    protected void displayScrollBarTip()
    {
        getVerticalScrollBar().addMouseMotionListener(motionListener);    
    }
    
    /**
     * Fit the table column width according to current scroll bar  once that occur.
     * @param verScrollBar scroll bar component.
     */
    public void fitColumnWidth(JScrollBar verScrollBar)
    {
        if (null == verScrollBar)
        {
            return;
        }
        
        if (null == mTable)
        {
            return;
        }
        
        TableColumnModel columnModel = mTable.getColumnModel();
        int iTableWidth = 0;
        int iResizeColumn = 0;
        Enumeration<TableColumn> e = columnModel.getColumns();
        while(e.hasMoreElements())
        {
            // Every column in the model must be a BasicTableColumn, or this cast throws
            // ClassCastException.
            BasicTableColumn column = (BasicTableColumn)e.nextElement();
            if (column.isVisible())
            {
                // Current widths of visible columns are summed, while resizable columns are
                // counted whether visible or not.
                iTableWidth += column.getWidth();
            }
            if (column.isResizeColumn())
            {
                iResizeColumn++;
            }
        }
        if (0 == iResizeColumn)
        {
            // no resize column.
            return;
        }
        int iBarWidth = verScrollBar.getWidth();
        int iViewWidth = this.getViewport().getWidth();
        if (0 != iBarWidth)
        {
            // Columns shrink only when the table is exactly as wide as the viewport plus the bar,
            // the width the table had before the bar took its space. With a 17 pixel bar and 3
            // resizable columns, iWidth is 5 and iLastWidth is 17 - 10 = 7, so the first two lose
            // 5 and the last loses 7.
            if (iTableWidth == iViewWidth + iBarWidth)
            {
                // reserve the width to each resize column
                int iWidth = iBarWidth / iResizeColumn;
                int iLastWidth = iBarWidth - iWidth * (iResizeColumn - 1);
                for (int i = 0; i < columnModel.getColumnCount(); i++)
                {
                    TableColumn tableColumn = columnModel.getColumn(i);
                    if (tableColumn instanceof BasicTableColumn)
                    {
                        BasicTableColumn column = (BasicTableColumn)tableColumn;
                        if (column.isResizeColumn())
                        {
                            // Counting down marks the last resizable column in model order, which
                            // takes the remainder.
                            if (0 == --iResizeColumn)
                            {
                                // last column, to adjust the remainder
                                column.setPreferredWidth(column.getWidth() - iLastWidth);
                            }
                            else
                            {
                                column.setPreferredWidth(column.getWidth() - iWidth);
                            }
                        }
                    }
                }
            }
        }
    }

    protected JTable getTable()
    {
        return mTable;
    }
    
    /**
     * Fit the table column width according to viewport size automatically .
     */
    protected void initialTableColumnWidth()
    {
        if (null == mTable)
        {
            return;
        }

        TableColumnModel columnModel = mTable.getColumnModel();
        int iTableWidth = 0;
        int iResizeColumn = 0;
        Enumeration<TableColumn> e = columnModel.getColumns();
        while (e.hasMoreElements())
        {
            BasicTableColumn column = (BasicTableColumn) e.nextElement();
            if (column.isVisible())
            {
                // Preferred widths are summed here, not current widths, so the result does not
                // depend on an earlier layout pass.
                iTableWidth += column.getPreferredWidth();
            }
            if (column.isResizeColumn())
            {
                iResizeColumn++;
            }
        }
        // Before layout the viewport width is 0, so the check below returns without changing any
        // column.
        int iViewWidth = this.getViewport().getWidth();
        if (0 == iResizeColumn)
        {
            // no resize column.
            return;
        }
        if (iTableWidth >= iViewWidth)
        {
            return;
        }
        // reserve the width to each resize column
        int iWidth = (iViewWidth - iTableWidth) / iResizeColumn;
        int iLastWidth = iViewWidth - iTableWidth - iWidth
                * (iResizeColumn - 1);
        for (int i = 0; i < columnModel.getColumnCount(); i++)
        {
            TableColumn tableColumn = columnModel.getColumn(i);
            if (tableColumn instanceof BasicTableColumn)
            {
                BasicTableColumn column = (BasicTableColumn) tableColumn;
                if (column.isResizeColumn())
                {
                    iResizeColumn--;
                    int iNewWidth = 0;
                    if (0 == iResizeColumn)
                    {
                        // last column, to adjust the remainder
                        iNewWidth = column.getPreferredWidth() + iLastWidth;
                        if (iNewWidth > column.getMaxWidth())
                        {
                            // Width the last column cannot take because of its maximum is not
                            // given to any column.
                            iNewWidth = column.getMaxWidth();
                        }

                    }
                    else
                    {
                        iNewWidth = column.getPreferredWidth() + iWidth;
                        if (iNewWidth > column.getMaxWidth())
                        {
                            // pass the width exceeding the maximum on to the last column
                            iLastWidth = iLastWidth + iNewWidth - column.getMaxWidth();
                            iNewWidth = column.getMaxWidth();
                        }
                    }
                    // Width and preferred width are set together so the next call starts from the
                    // widths just set.
                    column.setWidth(iNewWidth);
                    column.setPreferredWidth(iNewWidth);
                }
            }
        }
    }
    
    /**
     * Handle scroll bar mouse event.
     */
    private void jScrollBarMouseRelsased()
    {
        if (null != mTipWnd)
        {
            mTipWnd.setVisible(false);
        }
    }
    
    /**
     * Handle event when scroll pane is pressed.
     */
    private void jScrollPaneMousePressed()
    {
        // Pressing the viewport outside the table clears the table selection.
        Component comp = getViewport().getView();
        if (comp instanceof JTable)
        {
            ((JTable)comp).clearSelection();
        }
    }
    
    /**
     * Handle event when scroll pane is released.
     */
    private void jScrollPaneMouseRelsased(MouseEvent e)
    {
        int iID = e.getModifiers();
        // Only a release that includes the third button, the right button, opens the menu.
        if ((iID & MouseEvent.BUTTON3_MASK) != 0)
        {  
            if (null != mScrollPaneMenu)
            {
                // validate is called before getMenu so the menu reflects the current view; only a
                // JPopupMenu is shown, at the release point relative to the clicked component.
                mScrollPaneMenu.validate(getViewport().getView());
                JComponent jcomp = mScrollPaneMenu.getMenu(getViewport().getView());
                if (jcomp instanceof JPopupMenu)
                {                    
                    ((JPopupMenu)jcomp).show((Component)e.getSource(),e.getX(),e.getY());
                }
            }
            
        }
    }
    
    /**
     * Handle event when the state of jscrollPane changed.
     */
    protected void jScrollPaneStateChanged(ChangeEvent e)
    {
        if (null != getViewport())
        {
            int iWidth = getViewport().getWidth();
            // iViewPortSize starts at 0, so the first layout with a nonzero width runs the column
            // fit once; height changes and scrolling are ignored.
            if (iWidth != iViewPortSize)
            {
                iViewPortSize = iWidth;
                initialTableColumnWidth();
            }
        }
    }
   
    /**
     * Empty hook that BasicTablePanel.scrollToEnd calls after moving the scroll bar; subclasses
     * may override it.
     */
    protected void propertiesChangeNotify()
    {
        
    }
    
    public void removeViewportChangeListener()
    {
        this.getViewport().removeChangeListener(this.changeListener);
    }
    
    public void setScrollPaneMenuSupportable(IMenuSupportable scrollMenu)
    {
        this.mScrollPaneMenu = scrollMenu;
    }
    
    /**
     * Show Tooltip window.
     */
    private void updateTipInfo()
    {
        JScrollBar verScrollBar = BasicTableScrollPane.this.getVerticalScrollBar();
        // insert the number of row, update time and selection status.
        int iTableHeight = mTable.getRowHeight();
        // The pixel offset is turned into a row index: with row height 20 and a maximum of 2000,
        // iMax is 100 and a value of 1200 gives iStart 60.
        int iStart = verScrollBar.getValue() / iTableHeight;
        int iMax = verScrollBar.getMaximum() / iTableHeight;
        // Past the halfway point the bottom visible row is shown instead of the top one: 60
        // exceeds 50, a visible amount of 400 adds 20 rows, and the tip shows 80.
        if (iStart > iMax / 2)
        {
            int iVisible = verScrollBar.getVisibleAmount() / iTableHeight;
            iStart = iStart + iVisible;
        }
        if (null == mTipWnd)
        {
            // The window is created on the first drag and reused, owned by the frame that contains
            // this pane.
            mTipWnd = new ExTableTipWindow(
                    JOptionPane.getFrameForComponent(BasicTableScrollPane.this));
        }
        mTipWnd.setShowTip(SvCommonUtil.constTipInfo(iStart, iMax));
        // The position is set only when the window appears, so it stays put during a drag while
        // its text changes, placed just left of the scroll bar and level with its top.
        if (!mTipWnd.isShowing())
        {
            Point point = getVerticalScrollBar().getLocationOnScreen();
            
            int xPos = point.x;
            int yPos = point.y;
            int iPos = xPos - (int)mTipWnd.getSize().getWidth();
            mTipWnd.setLocation(iPos, yPos);
            mTipWnd.setVisible(true);           
        }
    }
    
    /**
     * Default serialization of the non-transient fields.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException 
    {
        // Transient fields such as the table, the menu and both listeners are not written and come
        // back as null after reading.
        stream.defaultWriteObject();
    }
    
    /**
     * Default deserialization of the non-transient fields.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();     
    }

}
