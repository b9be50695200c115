package com.huawei.pms.dq.view.common;

import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.swing.BoxLayout;

/**
 * This panel ,used for Result page navigation based on single resource and
 * multiple resources.
 * 
 */
public class NavigationPanel extends BaseNavigationPanel {

    private static final long serialVersionUID = -3470455781698807329L;

    /**
     * Transient, so it is null after deserialization.
     */
    private transient DataQueryResultTabPanel resultTabPanel;

    public NavigationPanel(final List<IResourceInfo> oReslist,
            final DataQueryResultTabPanel oTabPanel,
            final IPMSEventHandler eventHandler, final int timeBicket) {
        super(oReslist, oTabPanel, eventHandler, timeBicket);
        resultTabPanel = oTabPanel;

        // The tab panel is added as a listener on the event handler set up by the base
        // constructor.
        pmsDefaultEventHandler.addListener(oTabPanel);
        setBackground(Color.WHITE);
        jbInit();
    }

    /**
     * To contruct the UI related components.
     */
    private void jbInit() {
        initNavigationPanel();

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        this.add(navigationPanel);
        initpageChooserCmb();
    }

    /**
     * To set to null
     */
    public void setToNull() {
        // After this call getDisplayMode must not be used, since it reads the field cleared here.
        resultTabPanel = null;
        super.setToNull();
        this.removeAll();
    }

    /**
     * To get the mode by which the result is displayed in result table.
     * 
     * @return displayMode.
     */
    public int getDisplayMode() {

        // Fails if resultTabPanel was cleared by setToNull or lost in deserialization.
        return resultTabPanel.getDisplayMode();
    }

    /**
     * To send Goto Page Index To Base Panel.
     * 
     * @param pageIndex
     *            Page Index.
     */
    public void gotoPageIndex(final int pageIndex) {

        // Indexes at or past the item count are ignored.
        if (pageIndex < pageChoooserCmb.getItemCount()) {
            pageChoooserCmb.setSelectedIndex(pageIndex);
        }
    }

    /**
     * writeobject
     * 
     * @param stream
     *            ObjectOutputStream
     * @throws IOException
     *             IOException
     */
    private void writeObject(final ObjectOutputStream stream)
            throws IOException {
        // Default serialization only; resultTabPanel, being transient, is not written.
        stream.defaultWriteObject();
    }

    /**
     * readobject
     * 
     * @param stream
     *            ObjectInputStream
     * @throws IOException
     *             IOException
     * @throws ClassNotFoundException
     *             ClassNotFoundException
     */
    private void readObject(final ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
    }

}
