/*
 * Shows the data of several selected resources in one shared table, or a red error label in its
 * place when the session reports resource errors. The constructor fixes the group label from the
 * session attributes, and createView stores the resource list and builds the view. Incoming
 * indicator data is then fed to the single table, and the title is either the group label or the
 * joined resource names.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel.table;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This class represents table view.
 * <p>
 * It is to display both attributes table view along with data in a specific tabular format depending upon selected
 * resource(s).
 */
public class MultiResDataResultTablePanel extends DataResultBasePanel {

    private static final long serialVersionUID = 8002712854867848939L;

    /**
     * Resources last passed to createView; read by getTitle and returned by getSelectedResources.
     */
    private List<StResource> stResourceLst;

    /**
     * The one table for all resources; stays null when the error label is shown instead.
     */
    private RTPTablePanel oMultiResTablePanel = null;

    /**
     * Read from the session attributes at construction; when true the title is the group label
     * instead of the resource names.
     */
    private boolean boolAutoDispatch;
    
    private String strGroupLabel;

    /**
     * Constructor
     * 
     * @param oSession
     *            RTPSessionInfo
     */
    public MultiResDataResultTablePanel(RTPSessionInfo oSession) {
        super(oSession);
        // The session must carry attributes here, since they are read before any view exists.
        boolAutoDispatch = oSession.getSessionAttributes().isAutoDispatchLines();
        if (boolAutoDispatch) {
            strGroupLabel = oSession.getSessionAttributes().getGroupLabel();
        } else {
            strGroupLabel = "Trunk Link";
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void createView(List<StResource> oResourceList) {
        // A null or empty list keeps the current view.
        if (null == oResourceList || oResourceList.isEmpty()) {
            return;
        }
        removeAll();
        // Dropping the old table reference means that if only an error label is built, the event
        // and component methods find no table and do nothing.
        setToNull();

        this.stResourceLst = oResourceList;
        createViewForMultipleResource();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setToNull() {
        // Set to null
        oMultiResTablePanel = null;
    }

    /**
     * create the table view for the selected resources, or an error label if the session resources have errors
     */
    private void createViewForMultipleResource() {
        setLayout(new GridLayout(0, 1));

        // A non-null description means the session's resources are in error, and the label
        // replaces the table entirely.
        String sessionResourcesErrDesc = RTPUtil.getSessionResourcesErrDesc(m_oSessionInfo);
        
        if (null != sessionResourcesErrDesc){
            JLabel oErrorLabel = new JLabel(sessionResourcesErrDesc);
            oErrorLabel.setHorizontalAlignment(SwingConstants.CENTER);
            oErrorLabel.setForeground(Color.red);
            int fontSize = 12;
            // Bold 12-point text, with the font family picked by whether the locale's country
            // contains CN.
            if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")){
                oErrorLabel.setFont(new Font("microsoft yahei",1,fontSize));
            }else{
                oErrorLabel.setFont(new Font("HuaweiSans",1,fontSize));
            }
            add(oErrorLabel);
        }else {
        
        Objects.requireNonNull(stResourceLst, "stResourceLst is null in " + getClass().getName());
        

        // Only the first resource is passed in; the multiple-resource table fills its rows from
        // every resource in the session, not from this list.
        oMultiResTablePanel = new MultipleResTablePanel(stResourceLst.get(0), m_oSessionInfo, m_oAttributes);

        add(oMultiResTablePanel);
        }
    }

    /**
     * Gets the title representing table view
     * 
     * @return Title representing table view
     */
    @Override
    public String getTitle() {
        StringBuilder strTitle = new StringBuilder();
        if (boolAutoDispatch) {
            strTitle.append(strGroupLabel);
        } else {
            if (null == stResourceLst || stResourceLst.isEmpty()) {
                return "";
            }
            // Each name is followed by " / " and the final separator is then removed, so A and B
            // give "A / B"; as with the group label, the result is cut to 200 characters.
            for (StResource oRes : stResourceLst) {
                strTitle.append(oRes.getResName() + " / ");
            }
            if (-1 != strTitle.indexOf(" / ")) {
                int iLastSep = strTitle.lastIndexOf(" / ");
                strTitle.delete(iLastSep, iLastSep + 3);
            }
        }

        return (strTitle.length() > 200) ? strTitle.toString().substring(0, 200) : strTitle.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateRTPData(List<ResourceIndicatorData> oIndicatorDataList) {
        int iSize = oIndicatorDataList.size();
        ResourceIndicatorData oResIndiData = null;
        for (int index = 0; index < iSize; index++) {
            oResIndiData = oIndicatorDataList.get(index);
            // Every entry goes to the one table without filtering by resource id, because that
            // table holds rows of all resources; with no table the data is dropped.
            if (null != oMultiResTablePanel){
                oMultiResTablePanel.updateDataTable(oResIndiData, false);
            }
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
        return stResourceLst;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleRTPEvent(RTPEvent event) {
        if (null != oMultiResTablePanel) {
            oMultiResTablePanel.checkErrorValueOfResource();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Component> getCurrentComponentList() {
        List<Component> oList = new ArrayList<Component>(0);
        if (null != oMultiResTablePanel) {
            oList.add(oMultiResTablePanel);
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
}
