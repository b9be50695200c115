package com.huawei.pms.historydata.view;

import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * This is an abstract base that defines the signatures of the
 * methods for DataQuery application.
 */
public abstract class IHistoryDataResultBasePanel extends JPanel {

    /**
     * Fixed serial version, because JPanel makes every subclass Serializable and a changed number
     * makes earlier serialized streams fail to read. This class holds no state of its own. Every
     * behaviour below comes from a subclass, which must implement all the session, resource, save,
     * print, resize and real-time callbacks together. Most callbacks take the session they act on
     * rather than reading a stored one, so callers pass the session each time.
     */
    private static final long serialVersionUID = 3218449037004316628L;

    /**
     * This method set null to all the objects.
     */
    public abstract void clearObjects();

    /**
     * This method adjust the size of the panels as per the User device size.
     * 
     * @param deviceSize
     *            the Size type
     */
    public abstract void reSized(Dimension deviceSize);

    /**
     * This method returns the selected session from the result panel.
     * 
     * @return IDataQuerySession
     */
    public abstract IDataQuerySession getSelectedSession();

    /**
     * This method returns the previously selected session from the result panel.
     * 
     * @return IDataQuerySession
     */
    public abstract IDataQuerySession getLastSelectedSession();

    /**
     * This method selects the resource of the given session in the left panel.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void selectResourceInLeftPanel(IDataQuerySession session);

    /**
     * This method update the change in the result panel.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void updateSession(IDataQuerySession session);

    /**
     * This method performs the save operation.
     * 
     * @param session
     *            IDataQuerySession
     * @throws Exception
     *             Exception
     */
    public abstract void saveActionPerformed(IDataQuerySession session)
            throws Exception;

    /**
     * This method sets the result mode in the result panel.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void resultModeChanged(IDataQuerySession session);

    /**
     * This method performs the print action.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void printPreview(IDataQuerySession session);

    /**
     * This method update the change in resource in the result panel.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void resourceChanged(IDataQuerySession session);

    /**
     * This method sets the event handler.
     * 
     * @param ph
     *            IPMSEventHandler
     */
    public abstract void setEventHandler(IPMSEventHandler ph);

    /**
     * This method adds the resource to the result panel.
     * 
     * @param resource
     *            object
     */
    public abstract void resourceAdded(Object resource);

    /**
     * This method returns the data to save.
     * 
     * @param resMode
     *            RESULTMODE type
     * @return ArrayList&lt;SaveResChartModel&gt;
     */
    public abstract ArrayList<SaveResChartModel> getDataToSave(
            HistoryDataConstants.RESULTMODE resMode);

    /**
     * This method performs the RTPActionPerformed.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void rtpActionPerformed(IDataQuerySession session);

    /**
     * This Method decides whether Real-time Performance feature is
     * supported or not.
     * 
     * @return boolean
     */
    public abstract boolean isRTPSupported();

    /**
     * This method returns result panel.
     * @return DataQueryResultTabPanel
     */
    public abstract DataQueryResultTabPanel getDataQueryResultTabPanel();
}
