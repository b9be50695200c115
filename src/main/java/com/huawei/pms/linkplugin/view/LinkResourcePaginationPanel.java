/*
 * Shows one page of link resources at a time with back and forward buttons, and fetches each page
 * from the server in batches on a pool thread. initResInfo resets the paging state and queries
 * page 1. Each button click queries the neighbouring page and then asks the owning selection panel
 * to refill its view. A page query repeats server requests until the page reaches its size limit
 * or is cancelled by the end of the data, an error or Escape; each request uses a fresh receiver
 * whose asynchronous notifications arrive in onReceiveResourceInfoResp. Page marks returned by the
 * server are kept per page number, so later pages continue from the server cursor and earlier
 * pages can be requested again.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.communicate.PluginResInfoListener;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnPagePluginMark;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnPagePluginMarkList;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Acts as the listener for its own resource requests. The request thread and the notification
 * callback share resourceListFromServer and lstPageMark, guarded by this panel's monitor.
 */
public class LinkResourcePaginationPanel extends JPanel implements PluginResInfoListener {
    private static final long serialVersionUID = 1L;
    /**
     * the LinkResourcePaginationSelectionPanel class
     */
    private LinkResourcePaginationSelectionPanel mainResourcePanel;

    /**
     * Command code sent with each resource request and used again to remove the receiver's
     * listener once the request ends.
     */
    private static final int QUERY_CMD_CODE = 32277;

    private JButton backOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/previous.gif"));

    private JButton forwardOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/next.gif"));

    private JLabel currentPageLabel = new JLabel();

    /**
     * the label for displaying the resource count information
     */
    private JLabel resourceCountLabel;

    private PluginControllerUtil pluginControllerUtil = PluginControllerUtil.getInstance();

    private PerfResourceMgr perfResourceMgr = PerfResourceMgr.getInstance();

    private PluginResourceInfoRecv pluginResourceInfoRecv = null;

    /**
     * Resources gathered for the page being shown; cleared at the start of each page query and
     * handed to the selection panel when the query ends.
     */
    private List<StResource> resourceListPerPage = new ArrayList<StResource>();

    /**
     * Batch for the current request. It is replaced for each request and appended to by
     * notifications, so it is swapped and filled only while this panel's lock is held.
     */
    private List<StResource> resourceListFromServer = new ArrayList<StResource>(1);

    /**
     * Server cursor for the next request; a null or empty list, or marks that all read "null",
     * means the server has nothing more.
     */
    private AsnPagePluginMarkList lstPageMark;

    /**
     * Maps a page number to the page mark that starts it. Page 1 gets the default mark, and page
     * n+1 is stored when page n ends with data left, so Back can request a page again from its
     * saved mark.
     */
    private Map<Integer, AsnPagePluginMarkList> pageMap = Collections
            .synchronizedMap(new HashMap<Integer, AsnPagePluginMarkList>(0));

    private PluginNameAndValueList filterList = null;

    /**
     * Counts pages reached by Forward while the server still had more; starts at 1 and is reset
     * for each new filter.
     */
    private int totalNavigation = 1;

    private int currentPage = 1;

    /**
     * Error state of the running page query: set by a failed request (codes kept without
     * duplicates) and cleared in processResponse.
     */
    private boolean bShowError = false;

    private List<BigInteger> errorList = new ArrayList<BigInteger>();

    /**
     * Stops the batch loop and the wait for notifications; set by Escape, a failed request or a
     * finished query, and cleared when a page query starts.
     */
    private boolean isCanceled = false;

    /**
     * Total size reported by the server in its latest response.
     */
    public int totalCount;

    /**
     * construct method
     * 
     * @param resourceSelectionPanel
     */
    public LinkResourcePaginationPanel(LinkResourcePaginationSelectionPanel resourceSelectionPanel) {
        mainResourcePanel = resourceSelectionPanel;
        addEvent();
        init();
        setComponentCodes();
    }

    /**
     * init the event handle.
     */
    private void addEvent() {
        this.backOneButton.addActionListener(new ActionListener() {
            /**
             * invoked when an action occurs.
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                // The query waits for the server, so it runs off the event thread and Escape can
                // cancel it.
                ThreadPool.getInstance().execute(new Runnable() {
                    public void run() {
                        onBackOneButtonActionPerformed();
                    }
                });
            }
        });
        this.forwardOneButton.addActionListener(new ActionListener() {
            /**
             * invoked when an action occurs.
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                ThreadPool.getInstance().execute(new Runnable() {
                    public void run() {
                        onForwardButtonActionPerformed();
                    }
                });
            }
        });
        registerKeyListener();
    }

    /**
     * init the GUI.
     */
    private void init() {
        GridBagLayout oGridBagPageLayout = new GridBagLayout();
        this.setLayout(oGridBagPageLayout);
        JPanel oButtonPanel = new JPanel();

        // Both buttons start disabled; validateNavigationButtonStatus enables them after the first
        // page query.
        this.backOneButton.setPreferredSize(new Dimension(40, 20));
        this.backOneButton.setEnabled(false);
        oButtonPanel.add(this.backOneButton);
        this.forwardOneButton.setPreferredSize(new Dimension(40, 20));
        this.forwardOneButton.setEnabled(false);
        oButtonPanel.add(this.forwardOneButton);

        resourceCountLabel = new JLabel();
        // The two labels and the button panel share grid cell (7, 0) and are told apart by anchor:
        // 18 is NORTHWEST, 12 is NORTHEAST and 10 is CENTER, where the button panel also fills the
        // cell.
        super.add(resourceCountLabel, new GridBagConstraints(7, 0, 1, 1, 1.0D, 0.0D, 18, 0, new Insets(2, 2, 2, 2), 0,
                10));
        super.add(currentPageLabel, new GridBagConstraints(7, 0, 1, 1, 1.0D, 0.0D, 12, 0, new Insets(2, 2, 2, 2), 0,
                10));

        super.add(oButtonPanel, new GridBagConstraints(7, 0, 1, 1, 0.0D, 0.0D, 10, 1, new Insets(2, 2, 2, 2), 0, -5));
    }

    /**
     * this method sets the component names.
     */
    private void setComponentCodes() {
        backOneButton.setName(perfResourceMgr.getResString("PMS_LINK_RESOURCE_PAGINATION_PANEL_backOneButton"));
        forwardOneButton.setName(perfResourceMgr.getResString("PMS_LINK_RESOURCE_PAGINATION_PANEL_forwardOneButton"));
        this.setName(perfResourceMgr.getResString("PMS_LINK_RESOURCE_PAGINATION_PANEL"));
    }

    /**
     * initial the pagination query
     */
    private void initPaginationQuery() {
        // Marks from the previous filter are dropped, and page 1 is keyed to the default mark so
        // Back from page 2 returns to the same starting cursor.
        pageMap.clear();
        currentPage = 1;
        totalNavigation = 1;
        lstPageMark = pluginControllerUtil.getDefaultPageMark(true);
        pageMap.put(Integer.valueOf(currentPage), lstPageMark);
        paginationQuery();
    }

    /**
     * event for backOneButton
     */
    private void onBackOneButtonActionPerformed() {
        // Disabled first so repeated clicks cannot start a second query while this one runs;
        // validateNavigationButtonStatus sets it again afterwards.
        this.backOneButton.setEnabled(false);
        DebugTracer.trace(1, this.getClass().getName(), "onBackOneButtonActionPerformed()",
                "The CurrentSelectPageIndex is " + this.currentPage + " ,and the PreviousPageIndex is "
                        + (this.currentPage - 1));
        currentPage = currentPage - 1;
        // Uses the mark saved when this page was first reached; for example, Back from page 3
        // loads the mark stored under 2, and the page is fetched from the server again rather than
        // taken from a cache.
        lstPageMark = pageMap.get(Integer.valueOf(currentPage));
        paginationQuery();
        // Runs after paginationQuery has handed the new list to the selection panel, so the refill
        // shows the new page.
        mainResourcePanel.fillResourceOnEventThread(filterList, true);
    }

    /**
     * event for foward Button
     */
    private void onForwardButtonActionPerformed() {
        forwardOneButton.setEnabled(false);
        DebugTracer.trace(1, this.getClass().getName(), "onFowardButtonActionPerformed()",
                "The nextPage Index is " + this.currentPage + " ,and the PageCountNumber is " + (this.currentPage + 1));
        currentPage = currentPage + 1;
        // Reads the mark that processResponse stored under this number when the previous page
        // ended with data left.
        lstPageMark = pageMap.get(Integer.valueOf(currentPage));
        // lstPageMark is now the start of the new page; if it is not exhausted, the reached-page
        // count grows, for example from 2 to 3 when moving to page 3.
        if (!isQueryFinished()) {
            totalNavigation = totalNavigation + 1;
        }
        paginationQuery();
        mainResourcePanel.fillResourceOnEventThread(filterList, true);
    }

    /**
     * pagenation query
     */
    private void paginationQuery() {
        DebugTracer.trace(1, this.getClass().getName(), "paginationQuery", "Entering paginationQuery");
        // The list and the cancel flag are reset first. A cancel left over from the previous page
        // would otherwise stop the batch loop after one batch.
        resourceListPerPage.clear();
        setCanceled(false);
        populateResourceListPerPage();
        mainResourcePanel.setResContentList(resourceListPerPage);
        DebugTracer.trace(1, this.getClass().getName(), "paginationQuery", "Existing paginationQuery");
    }

    /**
     * initial the resource information
     * 
     * @param nameValueList
     */
    public void initResInfo(final PluginNameAndValueList nameValueList) {
        DebugTracer.trace(1, this.getClass().getName(), "initResInfo", "Entering initResInfo");
        filterList = nameValueList;
        initPaginationQuery();
        DebugTracer.trace(1, this.getClass().getName(), "initResInfo", "Existing initResInfo");
    }

    /**
     * is pagenation query is canceled.
     * 
     * @return true if the query is canceled
     */
    public boolean isCanceled() {
        return this.isCanceled;
    }

    /**
     * set cancelled
     * 
     * @param cancel
     */
    public void setCanceled(boolean cancel) {
        this.isCanceled = cancel;
    }

    /**
     * get resource list per page
     */
    private void populateResourceListPerPage() {
        DebugTracer.trace(1, this.getClass().getName(), "populateResourceListPerPage",
                "Entering populateResourceListPerPage");
        // Batches are fetched first. The label and buttons then read the final currentPage and
        // lstPageMark, and processResponse runs last to save the next page mark and clear the
        // error state.
        getResourceListAndPopulate();
        DebugTracer.trace("Page No " + currentPage + " resources size =" + resourceListPerPage.size());
        updateCount();
        validateNavigationButtonStatus();
        processResponse();
        DebugTracer.trace(1, this.getClass().getName(), "populateResourceListPerPage",
                "Exiting populateResourceListPerPage");
    }

    /**
     * process response
     */
    private void processResponse() {
        resourceListFromServer.clear();
        // The cursor left by the last batch becomes the start of the next page; for example, after
        // page 2 it is stored under key 3.
        if (!isQueryFinished()) {
            pageMap.put(Integer.valueOf(currentPage + 1), lstPageMark);
        }
        if (null != pluginResourceInfoRecv) {
            pluginResourceInfoRecv.removeListener();
            pluginResourceInfoRecv = null;
        }
        // An error dialog appears only when a request failed and the page got no resources. Errors
        // on a page that did get resources are cleared without a dialog.
        if (bShowError && resourceListPerPage.isEmpty()) {
            PluginCommonUtil.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), getMessage("FailedInitResInfo"));
        }
        errorList.clear();
        bShowError = false;
    }

    /**
     * get resource lists from server and collect them into the current page list
     */
    private void getResourceListAndPopulate() {
        // Fetches batches until the page reaches the limit for its type. Each batch is added
        // whole, so a page can exceed the limit: with a limit of 200 and batches of 150, two
        // batches give 300. The loop ends early once the cancel flag is set.
        int limit = getPerPageSizeLimit(mainResourcePanel.getPmsResTypeId());
        while (resourceListPerPage.size() < limit) {
            getResourceListFromServer(filterList, lstPageMark);
            resourceListPerPage.addAll(resourceListFromServer);
            if (isCanceled()) {
                DebugTracer.trace(1, this.getClass().getName(), "getResAndPopulate",
                        "Exiting getResAndPopulate for it already canceled");
                break;
            }
        }
    }

    /**
     * get page size by resource type
     * 
     * @param pmsResTypeId
     * @return page size
     */
    private int getPerPageSizeLimit(int pmsResTypeId) {
        // Resource type 90122 gets 200 per page, types 1030, 1031, 1050 and 1051 get 1500, and all
        // others get 5000.
        if (pmsResTypeId == 90122) {
            return 200;
        } else if (pmsResTypeId == 1030 || pmsResTypeId == 1031
                || pmsResTypeId == 1050 || pmsResTypeId == 1051) {
            return 1500;
        }
        return 5000;
    }

    /**
     * Get resource list from server as per filters
     * 
     * @param nameAndValueList
     *            , pagemark list
     */
    private void getResourceListFromServer(PluginNameAndValueList nameAndValueList, List pageMark) {
        // A new receiver and batch list for each request. The listener is registered before the
        // request is sent, so notifications that arrive during the request are kept.
        pluginResourceInfoRecv = new PluginResourceInfoRecv();
        resourceListFromServer = new ArrayList<StResource>();
        pluginResourceInfoRecv.addListener(this);
        try {
            AsnGetTDTResInfoResponse resourceInfoList = pluginControllerUtil.getResourceInfoList(
                    mainResourcePanel.getUseID(), mainResourcePanel.getResMainSubType(), nameAndValueList,
                    mainResourcePanel.getPmsResTypeId(), pluginResourceInfoRecv, QUERY_CMD_CODE, pageMark);
            // The first response heads the batch list, followed by notifications that arrived
            // during the request; later notifications caught by waitOn add to it. lstPageMark is
            // moved on so the next request continues from where the server stopped.
            synchronized (this) {
                List<StResource> notifiedList = resourceListFromServer;
                resourceListFromServer = pluginControllerUtil.getResListByAsn(resourceInfoList);
                resourceListFromServer.addAll(notifiedList);
                if (lstPageMark == pageMark) {
                    lstPageMark = resourceInfoList.getLstPageMark();
                }
            }
            setTotalCount(resourceInfoList.getTotalSize().intValue());
            // Blocks this pool thread until the final notification arrives, so notifications are
            // already in this batch when the loop adds it to the page.
            waitOn();
            DebugTracer.trace(1, this.getClass().getName(), "getResourceListFromServer",
                    "The response lstPageMark is " + resourceInfoList.getLstPageMark() + " totalSize is "
                            + resourceInfoList.getTotalSize());
        } catch (PluginException e) {
            DebugTracer.trace(e.toString());
            // Each distinct error code is recorded once, so getMessage lists it once. The batch is
            // emptied and the query cancelled so the loop stops.
            BigInteger oErrorCode = BigInteger.valueOf(e.getErrorCode());
            if (!errorList.contains(oErrorCode)) {
                errorList.add(oErrorCode);
            }
            bShowError = true;
            setCanceled(true);
            resourceListFromServer.clear();
        } finally {
            // Runs on failure too, so the listener is always removed. A finished cursor then
            // cancels the loop, so the last batch of the data ends the page even below its limit.
            PluginCommonUtil.removeListener(pluginResourceInfoRecv, QUERY_CMD_CODE);
            pluginResourceInfoRecv = null;
            if (isQueryFinished()) {
                setCanceled(true);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getResourceListFromServer",
                "The resource size is " + resourceListFromServer.size());
    }

    /**
     * The navigation button sets the state.
     */
    private void validateNavigationButtonStatus() {
        // The final forward state depends only on isQueryFinished: enabled while the server cursor
        // has more, disabled at the end. Back is enabled from page 2 on.
        if (currentPage < totalNavigation) {
            this.forwardOneButton.setEnabled(true);
        }
        if (!isQueryFinished()) {
            this.forwardOneButton.setEnabled(true);
        } else {
            this.forwardOneButton.setEnabled(false);
        }
        if (currentPage <= 1) {
            this.backOneButton.setEnabled(false);
        } else {
            this.backOneButton.setEnabled(true);
        }
    }

    /**
     * This method is called when the result of the notification is received
     * from server.
     */
    public synchronized void onReceiveResourceInfoResp(final AsnGetTDTResInfoResponse asnResourceInfoResp) {
        // Called for notifications. It is synchronized with the block in
        // getResourceListFromServer, so an append cannot overlap the swap of the batch list. A
        // null response only restores the default cursor.
        if (asnResourceInfoResp == null) {
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                    "Null Response from server");
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor()); // revert
            return;
        }
        ArrayList<StResource> resourceInfoList = PluginControllerUtil.getInstance()
                .getResListByAsn(asnResourceInfoResp);
        // Each notification moves the cursor. Once it has moved, the request's own response mark
        // is not applied, because that block checks that lstPageMark is still the mark it sent.
        this.lstPageMark = asnResourceInfoResp.getLstPageMark();
        if (resourceInfoList != null) {
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                    "Received " + resourceInfoList.size() + " resources from Server for the page = " + currentPage);
            resourceListFromServer.addAll(resourceInfoList);
        }

        // Only traced; waitOn watches the receiver's own final-notification flag.
        if (asnResourceInfoResp.isFinalNotification()) {
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveResourceInfoResp",
                    "Final notification from server received");
        }
    }

    /**
     * clear the resource object
     */
    public void clearObject() {
        if (resourceListPerPage != null) {
            resourceListPerPage.clear();
            resourceListPerPage = null;
        }
        if (pageMap != null) {
            pageMap.clear();
            pageMap = null;
        }
        if (resourceListFromServer != null) {
            resourceListFromServer.clear();
            resourceListFromServer = null;
        }
    }

    /**
     * wait until the final notification is received or the query is canceled
     */
    private void waitOn() {
        try {
            // Polls once a second and stops on the final notification, on cancel, or when no
            // receiver is set. An interrupt only ends the wait and is traced.
            while (null != pluginResourceInfoRecv && !pluginResourceInfoRecv.isFinalNotificationRecieved()
                    && !isCanceled()) {
                TimeUnit.MILLISECONDS.sleep(1000);
            }
        } catch (InterruptedException e) {
            DebugTracer.trace(3, this.getClass().getName(), "waitOn",
                    "Exception on wait method - " + e.getMessage());
        }
    }

    /**
     * It shows the current page number and updates the UI.
     */
    private void updateCount() {
        // Shows the localized CURRENTPAGE text followed by the number; on page 3 the 3 is appended
        // directly after that text.
        currentPageLabel.setText(perfResourceMgr.getResString("CURRENTPAGE") + currentPage);
        updateUI();
    }

    /**
     * It constructs the error message to be displayed.
     * 
     * @return It returns errorMsg string to be displayed.
     */
    private String getMessage(String strKey) {
        // Without errors the result is just the text for strKey. With two recorded codes it adds a
        // line with REASON and a colon, then lines starting "1) " and "2) " that hold each code's
        // description, and every added line ends with the system line separator.
        StringBuffer msg = new StringBuffer();
        msg.append(PluginResourceMgr.getInstance().getResString(strKey));
        int iSize = errorList.size();
        String lineSeparator = System.getProperty("line.separator");
        if (iSize > 0) {
            msg.append(lineSeparator);
            msg.append(perfResourceMgr.getResString("REASON"));
            msg.append(" : ");
            msg.append(lineSeparator);
        }
        for (int index = 1; index <= iSize; index++) {
            msg.append(index);
            msg.append(") ");
            msg.append(ErrorCodeReader.getInstance().getErrorDesc(errorList.get(index - 1)));
            msg.append(lineSeparator);
        }
        return msg.toString();
    }

    /**
     * Registering Escape key
     */
    private void registerKeyListener() {
        // WHEN_IN_FOCUSED_WINDOW lets Escape cancel a running query while any component in the
        // window has focus.
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        final Action escapeKeyAction = new CustomAction();
        registerKeyboardAction(escapeKeyAction, stroke,
                javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Handles the Escape key event.
     */
    private class CustomAction extends AbstractAction {
        private static final long serialVersionUID = 5950160626607594674L;

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Only sets the flag. waitOn notices it within a second, and the batch loop notices it
            // after the current request returns.
            setCanceled(true);
        }
    }

    /**
     * check whether the query is finish or not.
     */
    private boolean isQueryFinished() {
        // No cursor or an empty one means finished.
        if (null == lstPageMark || lstPageMark.isEmpty()) {
            return true;
        }
        boolean isQueryFinished = true;
        for (Object obj : lstPageMark) {
            if (!(obj instanceof AsnPagePluginMark)) {
                continue;
            }
            AsnPagePluginMark pluginMark = (AsnPagePluginMark) obj;
            // A mark whose UTF-8 text is not the literal "null" means the server has more. Entries
            // that are not page marks are skipped, so a list holding none counts as finished.
            if (!("null").equals(new String(pluginMark.getMark(), StandardCharsets.UTF_8))) {
                isQueryFinished = false;
                break;
            }
        }
        return isQueryFinished;
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        // Zero until the first response sets it.
        return totalCount;
    }

    /**
     * @param totalCount
     *            the totalCount to set
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
