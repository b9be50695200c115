package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.print.Printable;
import java.util.List;

import javax.swing.JPanel;

/**
 * <p>
 * <b>DataResultBasePanel</b> used to provide a means for panels to derive
 * common functionality required for RTP panels
 * </p>
 *
 */
public abstract class DataResultBasePanel extends JPanel implements Printable {
    /** Default serial version id */
    private static final long serialVersionUID = 1L;

    /**
     * RTP session information object
     */
    protected RTPSessionInfo m_oSessionInfo;

    /**
     * Session attributes. This would contain information like indicator, time
     * interval, time period, interval type etc.. for the current session
     */
    protected RTPSessionAttributes m_oAttributes;

    /**
     * Constructs DataResultBasePanel object
     * <p>
     * It sets the session information object and the panel layout.
     * </p>
     * 
     * @param oSession
     *        Session to be set
     */
    public DataResultBasePanel(final RTPSessionInfo oSession) {

        // The session must not be null, because its attributes are read on the next line.
        m_oSessionInfo = oSession;
        // The attributes are read once here. After that they change only through
        // updateSessionAttributes, so they can drift apart from what the session currently
        // reports.
        m_oAttributes = oSession.getSessionAttributes();
        // With two rows and zero columns, GridLayout works out the column count from the number of
        // children. For example, five components give two rows of three columns.
        setLayout(new GridLayout(2, 0));
    }

    /**
     * Gets the list of components in the data view
     * 
     * @return List of components
     */
    public abstract java.util.List<Component> getCurrentComponentList();

    /**
     * Indicates the currently selected display mode. This mode would indicate
     * to which tab the user has navigated in the current session.
     * 
     * @return Display mode for this pane
     */
    public abstract int getDisplayMode();

    /**
     * Used to return the list of currently selected resources
     * 
     * @return List of selected resources
     */
    public abstract java.util.List<StResource> getSelectedResources();

    /**
     * Creates the view with the given resource list. It would build the view
     * with the list of resources provided. This can be used to filter out the
     * list of resources
     * 
     * @param oResList
     *        List of resources
     */
    public abstract void createView(java.util.List<StResource> oResList);

    /**
     * Updates data object in the view. It would recreate the view if required,
     * elsewhere it refreshes the view with the updated data
     * 
     * @param oRTPData
     *        RTP data information object
     */
    public abstract void updateRTPData(List<ResourceIndicatorData> oRTPData);

    /**
     * Handles RTP events occurring in the monitoring framework. It creates the
     * view if a completion happens, and gives a message dialog if any error
     * happens
     * 
     * @param evt
     *        Event type
     */
    public abstract void handleRTPEvent(RTPEvent evt);

    /**
     * Updates PTN data on the view.
     */
    public abstract void updatePTNRTPData();

    /**
     * Updates the display mode of the view. Does nothing by default.
     * 
     * @param iDisplayMode
     *        Currently selected display mode
     */
    public void updateDisplayMode(int iDisplayMode) {
    }

    /**
     * Updates the session attributes for this panel
     * 
     * @param oAttributes
     *        Session attributes
     */
    public void updateSessionAttributes(final RTPSessionAttributes oAttributes) {

        // Only this panel's reference is replaced. The session object is left as it is, and
        // nothing here refreshes or rebuilds the view.
        m_oAttributes = oAttributes;
    }

    /**
     * Returns the session information for this panel
     * 
     * @return RTP Session information
     */
    public RTPSessionInfo getSessionInfo() {
        // This is the same object that was passed to the constructor, so changes made through it
        // affect the shared session.
        return m_oSessionInfo;
    }

    /**
     * Returns the current status of the RTP operation
     * 
     * @return Status flag
     */
    public long getCurrentStatus() {

        // The base panel always reports 0, and subclasses override this to give a real status.
        return 0;
    }

    /**
     * Returns the title of the panel. This panel is used by the tab to set the
     * name of the tab
     * 
     * @return Panel title if available, otherwise null
     */
    public abstract String getTitle();

    /**
     * Resets the indicator, resource and object selection in a session. This
     * happens when the user tries to edit a copied monitoring session
     */
    public void resetIndicatorSelection() {
    }

    /**
     * Sets the panel attribute to null
     */
    public abstract void setToNull();
}
