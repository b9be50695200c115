/*
 * Builds a table view for one or two selected resources of a real-time monitoring session and
 * keeps it current. createView clears the panel and builds either one table filling a one-column
 * grid or two tables stacked vertically with a separator between them, kept as the upper and lower
 * panel fields. Incoming indicator data is routed to whichever table's resource id matches, and
 * each table's error text is refreshed on data and on events. Titles and statuses combine both
 * tables, and setToNull releases the tables together with the session state inherited from the
 * base panel.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel.table;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.huawei.pmsutility.common.PerfErrorCodes;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * This class represents table view.
 * <p>
 * It is to display both attributes table view along with data in a specific tabular format
 * depending upon selected resource(s).
 */
public class DataResultTablePanel extends DataResultBasePanel {
    
    private static final long serialVersionUID = 3551289574183039161L;
    
    /**
     * Resource list last passed to createView with at least one entry; returned as-is by
     * getSelectedResources and cleared by setToNull.
     */
    private List<StResource> m_oResourceList;

    /**
     * Table for the first resource; null until createView runs and again after setToNull.
     */
    private RTPTablePanel m_oUpperTablePanel = null;
    
    /**
     * Table for the second resource; set only when two or more resources were selected.
     */
    private RTPTablePanel m_oDownTablePanel = null;
   

    /**
     * Constructor
     * 
     * @param oSession
     *            RTPSessionInfo
     */
    public DataResultTablePanel(RTPSessionInfo oSession) {
        super(oSession);
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void createView(List<StResource> oResourceList) {
        // A null or empty list leaves the current tables and the stored list untouched.
        if (null == oResourceList || oResourceList.isEmpty()) {
            return;
        }
        
        // Removing the old children and dropping both references first keeps a one-resource view
        // from holding a stale lower table from an earlier two-resource view.
        removeAll();
        
        this.m_oUpperTablePanel = null;        
        this.m_oDownTablePanel = null;
        this.m_oResourceList = oResourceList;

        if (1 == oResourceList.size()) {
            createViewForSingleResource(oResourceList.get(0)); // Upper table panel created
        } else if (1 < oResourceList.size()) {
            // Lists longer than two still build only two tables, for the first and second entries;
            // the rest stay in the stored list but are not shown.
            createViewForMultipleResources(oResourceList); // Upper table and down table panel created
        }
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setToNull() {
        // Set to null
        if (null != m_oUpperTablePanel) {
            // Each table releases its own state before its reference is dropped.
            m_oUpperTablePanel.setToNull();
            m_oUpperTablePanel = null;
        }
        
        if (null != m_oDownTablePanel) {
            m_oDownTablePanel.setToNull();
            m_oDownTablePanel = null;
        }
  
        if (null != m_oResourceList) {
            m_oResourceList = null;
        }
        
        // Also clears the session and attribute fields held by the base panel, which the create
        // methods read.
        this.m_oSessionInfo = null;
        this.m_oAttributes = null;
    }
    
    /**
     * creates the table view for Single Resource
     * 
     * @param oResource
     *            StResource
     */
    private void createViewForSingleResource(StResource oResource) {
        // A one-column grid lets the single table take the whole panel.
        setLayout(new GridLayout(0, 1));

        String strResId = oResource.getResID();
        // The session resource for this id must exist, since its status and error code are read
        // below without a null check.
        RTPSessionResource oSessionRes = m_oSessionInfo.getSessionResourceForId(strResId);
        ResourceIndicatorData oResIndiData = m_oSessionInfo.getPerfDataForResource(strResId);
        
        // errors are shown only when the indicator collection status is non-zero
        boolean isErrorAvailable = true;
        
        if (oSessionRes.getIndiCollectionStatus() == 0) {
            isErrorAvailable = false;
        }

        // create table view
        m_oUpperTablePanel = new RTPTablePanel(oResource, m_oSessionInfo, m_oAttributes);
        // Any earlier error text is cleared first, so a message appears only when all checks below
        // pass: nonzero collection status, nonzero error code, and no indicator data or empty
        // data.
        m_oUpperTablePanel.removeErrorValueOfResource();
        
        if (isErrorAvailable && (0 != oSessionRes.getErrorCode())) {
            if (null == oResIndiData || oResIndiData.isDataEmpty()) {
                
                // The message joins the resource name and the text for its error code, so a
                // resource named R with code c shows "R : " followed by the message for c.
                String errorMessage = oResource.getResName() + " : "
                        + PerfErrorCodes.getErrorMsg(oSessionRes.getErrorCode());
                
                m_oUpperTablePanel.setErrorValueOfResource(errorMessage);
            }
        }
        
        add(m_oUpperTablePanel);
    }

    /**
     * creates two table views for Two Resources
     * 
     * @param oResourceList
     *            List<StResource>
     */
    private void createViewForMultipleResources(List<StResource> oResourceList) {
        // PAGE_AXIS stacks the children top to bottom: upper table, a 5-pixel gap, a horizontal
        // separator, then the lower table.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        String strResId = oResourceList.get(0).getResID();
        RTPSessionResource oSessionRes = m_oSessionInfo.getSessionResourceForId(strResId);
        ResourceIndicatorData oResIndiData = m_oSessionInfo.getPerfDataForResource(strResId);
        
        // errors are shown only when the indicator collection status is non-zero
        boolean isErrorAvailable = true;

        if (oSessionRes.getIndiCollectionStatus() == 0) {
            isErrorAvailable = false;
        }
        
        // create upper table view
        m_oUpperTablePanel = new RTPTablePanel(oResourceList.get(0), m_oSessionInfo, m_oAttributes);
        // Both tables ask for the same preferred size of 200 by 600.
        m_oUpperTablePanel.setPreferredSize(new Dimension(200, 600));
        m_oUpperTablePanel.removeErrorValueOfResource();
        
        if (isErrorAvailable && (0 != oSessionRes.getErrorCode())) {
            if (null == oResIndiData || oResIndiData.isDataEmpty()) {
                
                String errorMessage = oResourceList.get(0).getResName() + " : "
                        + PerfErrorCodes.getErrorMsg(oSessionRes.getErrorCode());
               
                m_oUpperTablePanel.setErrorValueOfResource(errorMessage);
            }
        }

        add(m_oUpperTablePanel);

        add(Box.createRigidArea(new Dimension(0, 5)));
        JSeparator oSep = new JSeparator(SwingConstants.HORIZONTAL);
        add(oSep);
        
        // The same error checks run again for the second resource, reusing the locals of the
        // first.
        strResId = oResourceList.get(1).getResID();
        oSessionRes = m_oSessionInfo.getSessionResourceForId(strResId);
        oResIndiData = m_oSessionInfo.getPerfDataForResource(strResId);
        isErrorAvailable = (oSessionRes.getIndiCollectionStatus() != 0);
        
        // create lower table view
        m_oDownTablePanel = new RTPTablePanel(oResourceList.get(1), m_oSessionInfo, m_oAttributes);
        m_oDownTablePanel.setPreferredSize(new Dimension(200, 600));
        m_oDownTablePanel.removeErrorValueOfResource();
        
        if (isErrorAvailable && (0 != oSessionRes.getErrorCode())) {
            if (null == oResIndiData || oResIndiData.isDataEmpty()) {
               
                String errorMessage = oResourceList.get(1).getResName() + " : "
                        + PerfErrorCodes.getErrorMsg(oSessionRes.getErrorCode());
                
                m_oDownTablePanel.setErrorValueOfResource(errorMessage);
            }
        }

        add(m_oDownTablePanel);
    }
  
    /**
     * Gets the title representing table view
     * 
     * @return Title representing table view
     */
    @Override
    public String getTitle() {
        // Joins the upper and lower resource names with a comma, so A and B give "A, B"; the
        // result is cut to its first 200 characters, so a 250-character join returns characters 0
        // to 199.
        StringBuilder strTitle = new StringBuilder();
        if (null != m_oUpperTablePanel) {
            strTitle.append(m_oUpperTablePanel.getResName());
        }
        if (null != m_oDownTablePanel) {
            strTitle.append(", " + m_oDownTablePanel.getResName());
        }

        return (strTitle.length()> 200) ? strTitle.toString().substring(0, 200): strTitle.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateRTPData(List<ResourceIndicatorData> oIndicatorDataList) {
        String strResId;        
        // The list must not be null; null entries and entries without a resource id are skipped.
        int iSize = oIndicatorDataList.size();
        ResourceIndicatorData oResIndiData = null;
        for (int index = 0; index < iSize; index++) {
            oResIndiData = oIndicatorDataList.get(index);

            if (null == oResIndiData || null == oResIndiData.getResourceId()) {
                continue;
            }

            strResId = oResIndiData.getResourceId();
            // Each entry goes to the table whose resource id matches; ids matching neither table
            // are ignored, and the upper table takes the entry if both share an id.
            if (null != m_oUpperTablePanel && strResId.equals(m_oUpperTablePanel.getResId())) {                
                // The error title is refreshed before the data, from the error code the table
                // derives for this entry's indicator group.
                setResourceTitle(m_oUpperTablePanel, m_oUpperTablePanel
                        .getErrCodeForPanelTitle(oResIndiData.getIndiGrpID(), oResIndiData.getErrorCode()));
                m_oUpperTablePanel.updateDataTable(oResIndiData, false);
            } else if (null != m_oDownTablePanel && strResId.equals(m_oDownTablePanel.getResId())) {               
                setResourceTitle(m_oDownTablePanel, m_oDownTablePanel
                        .getErrCodeForPanelTitle(oResIndiData.getIndiGrpID(), oResIndiData.getErrorCode()));
                m_oDownTablePanel.updateDataTable(oResIndiData, false);                
            }
        }
    }

    /**
     * set the error msg for the resource
     * 
     * @param oRTPTablePanel
     *            RTPTablePanel
     * @param iErrCode
     *            error code of the resource
     */
    private void setResourceTitle(RTPTablePanel oRTPTablePanel, int iErrCode) {
        // Sets the table's error text to "name : message" when the code is nonzero, so name R with
        // code c gives "R : " plus the text for c, and clears it when the code is 0.
        StringBuffer strErrorMsg = new StringBuffer(oRTPTablePanel.getResName());
        
        if (0 != iErrCode) {
            strErrorMsg.append(" : ");
            strErrorMsg.append(PerfErrorCodes.getErrorMsg(iErrCode));
            oRTPTablePanel.setErrorValueOfResource(strErrorMsg.toString());
        } else {
            oRTPTablePanel.removeErrorValueOfResource();
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getDisplayMode() {
        return 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<StResource> getSelectedResources() {
        return m_oResourceList;
    }

    /**
     * get the list of table panels
     * 
     * @return List<RTPTablePanel>
     */
    public List<RTPTablePanel> getTableList() {
        // A new list on each call, upper table first; empty before createView.
        List<RTPTablePanel> oList = new ArrayList<RTPTablePanel>(0);
        if (null != m_oUpperTablePanel) {
            oList.add(m_oUpperTablePanel);
        }
        if (null != m_oDownTablePanel) {
            oList.add(m_oDownTablePanel);
        }
        return oList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleRTPEvent(RTPEvent event) {
        // The event itself is not read; each existing table re-checks its error text.
        if (null != m_oUpperTablePanel) {
            m_oUpperTablePanel.checkErrorValueOfResource();
        }
        if (null != m_oDownTablePanel) {
            m_oDownTablePanel.checkErrorValueOfResource();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Component> getCurrentComponentList() {
        // Same upper-then-lower order as getTableList, typed as plain components.
        List<Component> oList = new ArrayList<Component>(0);
        if (null != m_oUpperTablePanel) {
            oList.add(m_oUpperTablePanel);
        }
        if (null != m_oDownTablePanel) {
            oList.add(m_oDownTablePanel);
        }        
        return oList;
    }

    @Override
    public void updatePTNRTPData() {
    }
        
    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        return 0;
    }
    
    /**
     * gets the current status
     *
     * @return current status
     */
    @Override
    public long getCurrentStatus() {
        // A nonzero upper status is kept; the lower table's status is read only when the upper
        // one is 0.
        long iCurrentStatus = 0;
        if (null != m_oUpperTablePanel) {
            iCurrentStatus = m_oUpperTablePanel.getCurrentStatus();
        }
        if (iCurrentStatus == 0 && null != m_oDownTablePanel) {
            iCurrentStatus = m_oDownTablePanel.getCurrentStatus();
        }
        return iCurrentStatus;
    }
}
