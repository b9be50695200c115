/*
 * Provides a paging bar for a result list: labels for the page count, first, previous, next and
 * last buttons, a combo box of page numbers and a go-to button. The constructor copies the
 * resources into a PagingObject and wires the button listeners, while initNavigationPanel builds
 * the bar and initpageChooserCmb fills the combo box from the paging object's page count. Each
 * button changes the combo box selection. Its listener moves the paging object to that page, sets
 * which buttons are enabled and sends the page's resources in a PMSEvent through the default event
 * handler. setToNull releases everything and leaves the panel unusable.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.pms.dq.datamodel.PagingObject;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSDefaultEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is the navagation panel for the result display panel.
 */

public class BaseNavigationPanel extends JPanel
{

    private static final long serialVersionUID = 7345246443090142146L;

    /**
     * Shows the caption before the page count; numberLab holds the formatted count itself and
     * pageLab the caption before the chooser.
     */
    protected JLabel totalLab = new JLabel();
    protected JLabel numberLab = new JLabel();
    protected JLabel pageLab = new JLabel();

    protected JButton backAllButton = new JButton(ResourceMng.getInstance()
            .getIconDirect("pms/previousall.gif"));
    protected JButton backOneButton = new JButton(ResourceMng.getInstance()
            .getIconDirect("pms/previous.gif"));
    /**
     * Holds pages 1 to n as Integer items, so item index i stands for page i+1 and for page index
     * i of the paging object.
     */
    protected JComboBox<Integer> pageChoooserCmb = new JComboBox<Integer>();
    protected JButton fowardOneButton = new JButton(ResourceMng.getInstance()
            .getIconDirect("pms/next.gif"));
    protected JButton fowardAllButton = new JButton(ResourceMng.getInstance()
            .getIconDirect("pms/nextall.gif"));
    protected JButton goToBtn = new JButton();

    /**
     * Resource lookup for captions and component names; it is assigned first in the constructor
     * because setComponentCodes reads it.
     */
    protected transient PerfResourceMgr resMgr = null;

    protected JPanel navigationPanel;

    /**
     * Flag sent with every page event; it changes only when the first or last page holds exactly
     * one resource, and otherwise keeps its last value.
     */
    protected boolean previousPage = true;

    protected transient PagingObject pagingObject = new PagingObject();

    /**
     * Private copy of the resources given to the constructor, filled with addAll, so clearing it
     * in setToNull leaves the caller's list untouched.
     */
    protected transient List<IResourceInfo> m_oReslist = new ArrayList<IResourceInfo>();

    /**
     * Receives the page events; addEvent replaces this initial instance, so listeners belong on
     * the instance returned by getPMSDefaultEventHandler after construction.
     */
    protected transient IPMSEventHandler pmsDefaultEventHandler = new PMSDefaultEventHandler();

    /**
     * Handler passed in by the caller; this class only stores it and clears it in setToNull.
     */
    protected transient IPMSEventHandler eventHandler = null;

    protected int totalCompCount = 10;

    /**
     * Stores the timeBicket argument given to the constructor.
     */
    protected int m_timebucket = 2;

    private transient IResultTabPanel resultTabPanel;

    /**
     * Created once in initpageChooserCmb; the same instance is removed and re-added, since
     * removeActionListener only drops the instance it is given.
     */
    private transient PageChooserListener pageChooserCmbListener;

    private transient ButtonActionListener buttonActionListener;

    public BaseNavigationPanel(List<IResourceInfo> oReslist,
            IResultTabPanel oTabPanel, IPMSEventHandler eventHandler,
            int timeBicket)
    {
        // Order matters: resMgr must be set before setComponentCodes reads it, and the resource
        // list must be filled before initPaging hands it on. The constructor neither lays out the
        // bar nor fills the chooser; initNavigationPanel and initpageChooserCmb do that.
        resMgr = PerfResourceMgr.getInstance();
        m_timebucket = timeBicket;
        this.eventHandler = eventHandler;
        m_oReslist.addAll(oReslist);
        resultTabPanel = oTabPanel;
        initPaging(); // hand the resources to the paging object
        addEvent();
        setComponentCodes();
    }

    // set paging object
    private void initPaging()
    {
        // Passes the whole list; the paging object works out the pages, and initpageChooserCmb
        // later reads their number through getTotalPages.
        pagingObject.setResources(m_oReslist);
    }

    protected void initNavigationPanel()
    {
        // Captions are set before resizing, because a width of -1 keeps the preferred width, which
        // depends on the text. The go-to button is 100 pixels wide for the zh_CN locale and 80
        // otherwise, and all four arrow buttons get a fixed 35 by 22.
        totalLab.setText(resMgr.getResString("PerfDataQueryNavigationPanel.Total")); //$NON-NLS-1$
        pageLab.setText(resMgr.getResString("PerfDataQueryNavigationPanel.Page")); //$NON-NLS-1$
        goToBtn.setText(resMgr.getResString("PerfDataQueryNavigationPanel.GoTo")); //$NON-NLS-1$
        // A fresh panel on each call, so calling this again drops the earlier bar and
        // constructPanel fills the new one.
        navigationPanel = new JPanel();
        resizeComponent(-1, 25, totalLab);
        resizeComponent(-1, 25, pageLab);
        resizeComponent(35, 22, backAllButton);
        resizeComponent(35, 22, backOneButton);
        resizeComponent(35, 22, fowardOneButton);
        resizeComponent(35, 22, fowardAllButton);
        if (ResourceMng.getInstance().getLocaleString().equalsIgnoreCase(
                "zh_CN"))
        {
            resizeComponent(100, 22, goToBtn);
        } else
        {
            resizeComponent(80, 22, goToBtn);
        }
        constructPanel();
    }

    public void constructPanel()
    {
        // Places the nine controls in one row at grid columns 0 to 8 in reading order, and needs
        // navigationPanel to exist, so it runs after initNavigationPanel creates it. The negative
        // last argument asks for less internal vertical padding on the buttons and the combo box.
        navigationPanel
                .add(
                        totalLab,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                GridBagConstraints.CENTER,
                                GridBagConstraints.BOTH, new Insets(2, 2,
                                        2, 2), 0, 0));
        navigationPanel.add(numberLab, new GridBagConstraints(1, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 1, 5, 1), 0, 0));

        navigationPanel
                .add(
                        pageLab,
                        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                GridBagConstraints.CENTER,
                                GridBagConstraints.BOTH, new Insets(2, 2,
                                        2, 2), 0, 0));
        navigationPanel.add(backAllButton, new GridBagConstraints(3, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, -5));
        navigationPanel.add(backOneButton, new GridBagConstraints(4, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, -5));
        navigationPanel.add(pageChoooserCmb, new GridBagConstraints(5, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, -4));
        navigationPanel.add(fowardOneButton, new GridBagConstraints(6, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, -5));
        navigationPanel.add(fowardAllButton, new GridBagConstraints(7, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, -5));
        navigationPanel.add(goToBtn, new GridBagConstraints(8, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, -5));
        // Alt+G presses the go-to button in look and feels that support mnemonics.
        goToBtn.setMnemonic(KeyEvent.VK_G);
    }

    protected void resizeComponent(int width, int height, JComponent comp)
    {

        // Pins preferred, minimum and maximum size to one dimension so a layout cannot stretch or
        // shrink the component. For example, resizeComponent(-1, 25, totalLab) keeps the label's
        // current preferred width and fixes its height at 25.
        if (width == -1)
        {
            width = comp.getPreferredSize().width;
        }
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMinimumSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));

    }

    // set names for the components
    protected final void setComponentCodes()
    {
        // Each control and the panel itself get a name looked up from resource keys, independent
        // of the displayed text.
        totalLab.setName(resMgr
                .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_totalLab"));
        numberLab
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_numberLab"));
        pageLab
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_pageLab"));
        backAllButton
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_backAllButton"));
        backOneButton
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_backOneButton"));
        pageChoooserCmb
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_pageChoooserCmb"));
        fowardOneButton
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardOneButton"));
        fowardAllButton
                .setName(resMgr
                        .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardAllButton"));
        goToBtn.setName(resMgr
                .getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn"));
        setName(resMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL"));
    }

    // initialize the select page combo number.
    protected void initpageChooserCmb()
    {
        // One listener serves every call, so the removal below detaches it before the items go.
        if (null == pageChooserCmbListener)
        {
            pageChooserCmbListener = new PageChooserListener();
        }
        int iTotalPages = pagingObject.getTotalPages();
        // Detached first so that removing and adding items fires no page events while the contents
        // are half built.
        pageChoooserCmb.removeActionListener(pageChooserCmbListener);
        pageChoooserCmb.removeAllItems();

        // With zero pages the chooser stays empty and its listener stays detached; the count label
        // and button states keep whatever they showed before.
        if (iTotalPages < 1)
        {
            return;
        }

        int i = 0;
        String number = null;
        for (i = 0; i < iTotalPages; i++)
        {
            pageChoooserCmb.addItem(i + 1);
        }
        // Formatted with the default locale's grouping, then sized from its length: for 12345
        // pages a locale with comma grouping gives "12,345", six characters, so the label is 54
        // pixels wide and the chooser 30 + 42 = 72.
        number = NumberFormat.getInstance().format(iTotalPages);
        numberLab.setText(number);
        numberLab.setToolTipText(number);
        int width = number.length() * 9;
        resizeComponent(width, 25, numberLab);
        width = 30 + number.length() * 7;
        resizeComponent(width, 22, pageChoooserCmb);
        pageChoooserCmb.setEnabled(true);
        // A single page leaves nowhere to move forward, so the go-to button is disabled too.
        if (iTotalPages == 1)
        {
            fowardAllButton.setEnabled(false);
            fowardOneButton.setEnabled(false);
            goToBtn.setEnabled(false);
        } else
        {
            fowardAllButton.setEnabled(true);
            fowardOneButton.setEnabled(true);
            goToBtn.setEnabled(true);
        }
        // set backAllButton and backOneButton is disable.
        backAllButton.setEnabled(false);
        backOneButton.setEnabled(false);
        // Re-attached before the selection, because setSelectedIndex fires an action event even
        // when index 0 is already selected; that event loads page 1 and sends its resources.
        pageChoooserCmb.addActionListener(pageChooserCmbListener);
        pageChoooserCmb.setSelectedIndex(0);
    }

    // backAll button action
    private void onBackAllButtonActionPerformed()
    {
        int i_FirstPageIndex = 0;// The ComboBox first page number is 0
        // Selecting index 0 fires the chooser listener, which loads the first page and sets the
        // buttons; the lines after set the same states again.
        pageChoooserCmb.setSelectedIndex(i_FirstPageIndex);
        fowardAllButton.setEnabled(true);
        fowardOneButton.setEnabled(true);
        backAllButton.setEnabled(false);
        backOneButton.setEnabled(false);

    }

    // backOne button action
    private void onBackOneButtonActionPerformed()
    {
        // With index 2 selected the target is index 1 and all four buttons stay enabled; from
        // index 1 the target is 0 and the back buttons go off. From index 0 the target -1 is
        // rejected and only traced.
        int i_SelectPageIndex = pageChoooserCmb.getSelectedIndex();
        int i_PreviousPageIndex = i_SelectPageIndex - 1;
        if (i_PreviousPageIndex >= 0)
        {

            pageChoooserCmb.setSelectedIndex(i_PreviousPageIndex);
            if (i_PreviousPageIndex > 0)
            {
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
            } else
            {
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
                backAllButton.setEnabled(false);
                backOneButton.setEnabled(false);
            }
        } else
        {
            DebugTracer.trace(1, getClass().getName(),
                    "l_FowardOneButton_actionPerformed()",
                    "The CurentSelectPageIndex is " + i_SelectPageIndex
                            + " ,and the PreviousPageIndex is "
                            + i_PreviousPageIndex);
        }

    }

    // fowardOne button action
    private void onFowardButtonActionPerformed()
    {
        // With 5 pages and index 3 selected, the next index 4 is the last, so the forward buttons
        // are disabled; at index 4 the next index 5 exceeds 4 and only a trace is written.
        int iSelectPageIndex = pageChoooserCmb.getSelectedIndex();
        int iMaxPage = pageChoooserCmb.getItemCount();
        int iNextPageIndex = iSelectPageIndex + 1;
        if (iNextPageIndex <= iMaxPage - 1)
        {
            pageChoooserCmb.setSelectedIndex(iNextPageIndex);
            // Here:1,iNextPageIndex is the last page index,backAll and backOne
            // button will be enabled,and the fowardAll and fowardOne
            // button will be disabled.
            // 2,iNextPageIndex is less than the last page index,the four
            // buttons will be enabled.
            if (iNextPageIndex < iMaxPage - 1)
            {
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
            } else if (iNextPageIndex == iMaxPage - 1)
            {
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
                fowardAllButton.setEnabled(false);
                fowardOneButton.setEnabled(false);
            }

        } else
        {
            DebugTracer.trace(1, getClass().getName(),
                    "l_FowardOneButton_actionPerformed()",
                    "The nextPage Index is " + iNextPageIndex
                            + " ,and the PageCountNumber is " + iMaxPage);
        }
    }

    // fowardAll button action
    private void onFowardAllButtonActionPerformed()
    {
        int i_MaxPage = pageChoooserCmb.getItemCount();
        // The last index is one less than the item count; with 8 pages it is 7.
        int i_FinalPageIndex = i_MaxPage - 1;
        pageChoooserCmb.setSelectedIndex(i_FinalPageIndex);
        backAllButton.setEnabled(true);
        backOneButton.setEnabled(true);
        fowardAllButton.setEnabled(false);
        fowardOneButton.setEnabled(false);
    }

    // goTo button action
    protected void onGoToBtnActionPerformed()
    {
        // The dialog gets this panel as its argument, and the page is read once setVisible
        // returns. A 1-based result n selects index n-1, which fires the chooser listener; 0 or
        // less leaves the current page as it is.
        GoToResourceDialog oGoToDlg = new GoToResourceDialog(this);
        oGoToDlg.setVisible(true);
        int goToPage = oGoToDlg.getGoToPage();
        if (goToPage > 0)
        {
            pageChoooserCmb.setSelectedIndex(goToPage - 1);
        }

    }

    // Page cmb action
    private void onPageChoooserCmbActionPerformed()
    {
        // The selected index is used directly as the paging object's page index, since item i
        // holds page i+1.
        int iGotoPageID = pageChoooserCmb.getSelectedIndex();
        int iMaxPage = pageChoooserCmb.getItemCount();
        pagingObject.setCurrentPageIndex(iGotoPageID);
        List<IResourceInfo> resourceInfoList = pagingObject
                .getCurrentPageResources();
        // The last-page branch is tested first, so a single page (index 0 equals count minus 1)
        // lands here and disables all four arrows instead of reaching the first-page branch.
        if (iGotoPageID == iMaxPage - 1)
        {
            fowardAllButton.setEnabled(false);
            fowardOneButton.setEnabled(false);
            if (iMaxPage == 1)
            {
                backAllButton.setEnabled(false);
                backOneButton.setEnabled(false);
            } else
            {
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
            }
            // Note:When the num of last page is 1,must change the
            // previousPage
            if (resourceInfoList.size() == 1)
            {
                previousPage = false;
            }
        } else if (iGotoPageID == 0)
        {

            fowardAllButton.setEnabled(true);
            fowardOneButton.setEnabled(true);
            backAllButton.setEnabled(false);
            backOneButton.setEnabled(false);
            // Note:When the num of first page is 1,must change the
            // previousPage
            if (resourceInfoList.size() == 1)
            {
                previousPage = true;
            }
        } else
        {
            fowardAllButton.setEnabled(true);
            fowardOneButton.setEnabled(true);
            backAllButton.setEnabled(true);
            backOneButton.setEnabled(true);
        }
        // The event is passed to the default handler, whose listeners receive this page's
        // resources together with the previousPage flag.
        PMSEvent oEvent = new PMSEvent(0, 0, resourceInfoList, previousPage);
        pmsDefaultEventHandler.notifyEvent(oEvent);
    }

    // add the event for the componet in the GUI
    private void addEvent()
    {
        // One listener serves all five buttons and tells them apart by the action commands set
        // below.
        buttonActionListener = new ButtonActionListener();

        backAllButton.setActionCommand("BACKALLCOMMAND");
        backAllButton.addActionListener(buttonActionListener);

        backOneButton.setActionCommand("BACKONECOMMAND");
        backOneButton.addActionListener(buttonActionListener);

        fowardAllButton.setActionCommand("FORWARDALLCOMMAND");
        fowardAllButton.addActionListener(buttonActionListener);

        fowardOneButton.setActionCommand("FORWARDONECOMMAND");
        fowardOneButton.addActionListener(buttonActionListener);

        goToBtn.setActionCommand("GOTOCOMMAND");
        goToBtn.addActionListener(buttonActionListener);

        // Replaces the instance created at field initialization, so listeners added to the earlier
        // instance would not receive page events.
        pmsDefaultEventHandler = new PMSDefaultEventHandler();

    }

    public void disableComponent()
    {
        // Empties the chooser with its listener detached, so no page event fires. It then shows 1
        // as the page count and disables every control. The listener is attached again at the end
        // so a later selection still loads pages.
        pageChoooserCmb.removeActionListener(pageChooserCmbListener);
        pageChoooserCmb.removeAllItems();
        numberLab.setText("1");
        pageChoooserCmb.setEnabled(false);
        fowardAllButton.setEnabled(false);
        fowardOneButton.setEnabled(false);
        backAllButton.setEnabled(false);
        backOneButton.setEnabled(false);
        goToBtn.setEnabled(false);
        pageChoooserCmb.addActionListener(pageChooserCmbListener);
    }

    public PagingObject getPagingObj()
    {
        return pagingObject;
    }

    public void setPagingObj(PagingObject pagingObj)
    {
        // Replaces the model without refilling the chooser; initpageChooserCmb has to run for the
        // chooser to reflect the new page count.
        this.pagingObject = pagingObj;
    }

    public IPMSEventHandler getPMSDefaultEventHandler()
    {
        // Returns the handler that carries page events; listeners are added here, after the
        // constructor has replaced the initial instance.
        return pmsDefaultEventHandler;
    }

    public IResultTabPanel getResultTabPanel()
    {
        return resultTabPanel;
    }

    public int getDisplayMode()
    {
        // Reports mode 0 in every case.
        return 0;
    }

    // release listeners and references held by the panel
    public void setToNull()
    {
        // After this call the model, handlers, listeners and chooser are null, so no other method
        // of the panel may be called.
        if (null != pmsDefaultEventHandler)
        {
            pmsDefaultEventHandler.removeAllListeners();
            pmsDefaultEventHandler = null;
        }
        if (null != m_oReslist)
        {
            m_oReslist.clear();
            m_oReslist = null;
        }
        if (null != pagingObject)
        {
            pagingObject.clearObject();
            pagingObject = null;
        }

        // The buttons are detached before buttonActionListener is set to null below, because
        // removal needs that same listener instance.
        removeButtonEvent(backAllButton);

        removeButtonEvent(backOneButton);

        removeButtonEvent(fowardAllButton);

        removeButtonEvent(fowardOneButton);

        removeButtonEvent(goToBtn);

        resultTabPanel = null;

        eventHandler = null;

        if (null != pageChoooserCmb)
        {
            // Detached before pageChooserCmbListener is nulled, for the same reason as the
            // buttons.
            pageChoooserCmb.removeActionListener(pageChooserCmbListener);
            pageChoooserCmb = null;
        }

        navigationPanel = null;

        pageChooserCmbListener = null;

        buttonActionListener = null;

        // Removes the child components of this panel itself.
        removeAll();
    }

    private void removeButtonEvent(JButton button)
    {
        if (null != button)
        {
            button.removeActionListener(buttonActionListener);
            // removeAll here clears the button's child components, not its listeners.
            button.removeAll();
        }

    }

    // the class is to listen the event for the backAll ,backOne ,
    // fowardAll ,fowardOne and goTo buttons
    class ButtonActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            String actionCommand = actionevent.getActionCommand();

            // Any command other than the four named ones goes to the go-to handler, which is how
            // GOTOCOMMAND is served.
            if (actionCommand.equals("BACKALLCOMMAND"))
            {
                onBackAllButtonActionPerformed();
            } else if (actionCommand.equals("BACKONECOMMAND"))
            {
                onBackOneButtonActionPerformed();
            } else if (actionCommand.equals("FORWARDALLCOMMAND"))
            {
                onFowardAllButtonActionPerformed();
            } else if (actionCommand.equals("FORWARDONECOMMAND"))
            {
                onFowardButtonActionPerformed();
            } else
            {
                onGoToBtnActionPerformed();
            }
        }
    }

    // the class is to listen the event for the goTo page number
    class PageChooserListener implements ActionListener
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            // Every selection change and every setSelectedIndex call on the chooser arrives here
            // while this listener is attached.
            onPageChoooserCmbActionPerformed();
        }
    }

    // will be called when serialized
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Only default serialization is used, so transient fields such as the paging object,
        // resource list, handlers and listeners are not written.
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Field initializers do not run on deserialization, so every transient field comes back
        // null rather than with its initial value.
        in.defaultReadObject();
    }

}
