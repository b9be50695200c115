package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import org.apache.commons.collections4.CollectionUtils;
import org.knowm.xchart.internal.chartpart.Chart;

/**
 * Class responsible for displaying data collected by DM in graphical form.
 */

public class DataResultGraphPanel extends DataResultBasePanel{

    /**
     * serial version UID 
     * 
     **/
    private static final long serialVersionUID = -7535385093153162625L;

    private int iMaxNumPage = 1;
    /**
     * Display mode of the graph panels.
     */
    private int iDispMode=0;

    /**
     * List of StResource.
     */
    private List<StResource> oStResourceList = null;

    /**
     * Object of Graph Panel (upper panel).
     */
    private RTPGraphPanel oUpperPanel = null;
    /**
     * Object of Graph Panel (lower panel).
     */
    private RTPGraphPanel oLowerPanel = null;

    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    /**
     * 
     * Constructor
     * @param iDisplayMode Display mode of panel.
     * @param oSession Session information.
     */
    public DataResultGraphPanel(int iDisplayMode,RTPSessionInfo oSession){
        super(oSession);
        setDisplayMode(iDisplayMode);
    }

    /**
     * Creates the views of the panel.
     * @param oResourceList Input resource list
     */
    @Override
    public void createView(List<StResource> oResourceList){
        // On a null or empty list an error dialog is shown, and the previous resource list and
        // panels are kept.
        if(null != oResourceList && 0 < oResourceList.size())
        {
            oStResourceList = oResourceList;
            // Only the child components are cleared. The upper and lower panel fields keep their
            // references, so createOrUpdateGraphPanel updates the existing panels instead of
            // recreating them.
            this.removeAll();
            createResultGraphPanel();
        }
        else
        {
            CommonUtility.showErrorMsgDlg(oResMgr.getResString("EMPTY_RESOURCE_LIST"),-1);
        }
    }
    
    /**
     * Sets the default text in the panels' labels.
     */
    public void setDefaultLabelForPanels()
    {
        if(oUpperPanel != null)
            oUpperPanel.setResourceNameLabel(0L);

        if(oLowerPanel != null)
            oLowerPanel.setResourceNameLabel(0L);
    }
    /**
     * Creates the result graph panel for GraphView.
     */
    private void createResultGraphPanel()
    {
        StResource oStResource = null;
        int size = oStResourceList.size();
        try{
        // At most two resources are shown: the first goes in the upper panel and the second in the
        // lower. Resources after the second are ignored here. size is clamped to 2 for
        // addGraphPanels.
        if(2<=size){
            oStResource = oStResourceList.get(0);
            oUpperPanel = createOrUpdateGraphPanel(oStResource, oUpperPanel);
            oUpperPanel.setName(oStResource.getResName()+ PerfResourceMgr.getInstance()
                            .getResString("PMS_RTP_RTPGRAPHPANEL_m_GraphPanel"));
            oStResource = oStResourceList.get(1);
            oLowerPanel = createOrUpdateGraphPanel(oStResource, oLowerPanel);
            oLowerPanel.setName(oStResource.getResName()+ PerfResourceMgr.getInstance()
                            .getResString("PMS_RTP_RTPGRAPHPANEL_m_GraphPanel"));
            size=2;
        }else{
            oStResource = oStResourceList.get(0);
            oUpperPanel = createOrUpdateGraphPanel(oStResource, oUpperPanel);
            oUpperPanel.setName(oStResource.getResName()+ PerfResourceMgr.getInstance()
                            .getResString("PMS_RTP_RTPGRAPHPANEL_m_GraphPanel"));
            // Dropping the lower panel makes getTitle, getCurrentComponentList, printing and event
            // handling skip it.
            oLowerPanel = null;
            size=1;
        }
        addGraphPanels(size);
        this.repaint();
        }catch(PerfException e){
        	DebugTracer.trace(e);
        	CommonUtility.showErrorMsgDlg(e.getMessage(),-1);
        }
    }
    
    /**
     * create or update graph panel
     * @param oStResource StResource data
     * @param aRTPGraphPanel RTPGraphPanel object
     * @return  aRTPGraphPanel RTPGraphPanel object
     */
    public RTPGraphPanel createOrUpdateGraphPanel(StResource oStResource,RTPGraphPanel aRTPGraphPanel) throws PerfException
    {
        int iModularity =m_oSessionInfo.getSessionAttributes().getModularity();
        String strResId = oStResource.getResID();
        ResourceIndicatorData oRTPData = m_oSessionInfo.getPerfDataForResource(strResId);
        List<RTPIndicatorInfo> listRTPIndicatorinfo = getSelectedIndicatorInfoList(strResId);
        RTPSessionResource oRTPSessionResource = m_oSessionInfo.getSessionResourceForId(strResId);
        // The resource must be registered in the session; the lookup result is used without a null
        // check.
        long errorCode = oRTPSessionResource.getErrorCode();
        if(null == aRTPGraphPanel)
        {
            aRTPGraphPanel = new RTPGraphPanel(iModularity,this.iDispMode,oStResource,oRTPData,listRTPIndicatorinfo,errorCode,m_oSessionInfo);
        }
        else
        {
            aRTPGraphPanel.updateChart(iModularity,oStResource,oRTPData,listRTPIndicatorinfo,errorCode);
        }
        // The flag is reset on both the create path and the update path.
        aRTPGraphPanel.setBDSTChangeHappended(false);
        return aRTPGraphPanel;
    }
    
    /**
     * From the list of selected Indicators, filtering out the string type indicators not supported by Graph
     * and return the indicator info list
     * @param strResId resourceId 
     * @return graphSupportedIndiList selected indicators for panel
     */
    private List<RTPIndicatorInfo> getSelectedIndicatorInfoList(String strResId){
        // Selected indicators are read from m_oAttributes, while the data and error code above
        // come from m_oSessionInfo.
        RTPSessionResource oResource = m_oAttributes.getSessionResourceForId(strResId);
        List<RTPIndicatorInfo> selectedIndiList =oResource.getSelectedIndicators();
        List<RTPIndicatorInfo> graphSupportedIndiList = filterStringTypeIndicators(selectedIndiList);
        return graphSupportedIndiList;
    }
    
    /**
     * Remove String type indicators from the selectedIndiList list for panel
     * @param selectedIndiList selected indicators list
     * @return graphSupportedIndiList selected indicators
     */
    private List<RTPIndicatorInfo> filterStringTypeIndicators(List<RTPIndicatorInfo> selectedIndiList){
        List<RTPIndicatorInfo> graphSupportedIndiList = new ArrayList<RTPIndicatorInfo>(5);
    for(RTPIndicatorInfo indiInfo:selectedIndiList){
        // Indicators of data type 6 or 7 are left out. The rest keep their order. An empty input
        // gives an empty list, and a null input throws NullPointerException.
        if(!(indiInfo.getDataType()==7|| indiInfo.getDataType()==6)){
            graphSupportedIndiList.add(indiInfo);
        }
    }
        return graphSupportedIndiList;
    }
    
    /**
     * Add selected panel to main grid
     * @param aGraphCount graph count 
     */
    private void addGraphPanels(int aGraphCount)
    {
        // Axis value 3 is BoxLayout.PAGE_AXIS, so the panels stack top to bottom in the usual
        // orientation.
        setLayout(new BoxLayout(
                this, 3));
        if(2 == aGraphCount)
        {
            add(oUpperPanel);
            // 5 px of space sits on each side of the separator between the two graphs.
            add(Box.createRigidArea(new Dimension(0, 5)));
            JSeparator jSep = new JSeparator(JSeparator.HORIZONTAL);
            add(jSep);
            add(Box.createRigidArea(new Dimension(0, 5)));
            add(oLowerPanel);
        }
        else
        {
            add(oUpperPanel);
        }
    }

    /**
     * Gets the title of panel.
     * @return Title of panel.
     */
    @Override
    public String getTitle(){

        StringBuilder strTitle = new StringBuilder();

        if(null != oUpperPanel)
        {
            StResource oStResource = oUpperPanel.getStResource();
            strTitle.append(oStResource.getResName());
        }
        if(null != oLowerPanel)
        {
            StResource oStResource = oLowerPanel.getStResource();
            if(null != oStResource){
                strTitle.append(", "+ oStResource.getResName());
            }
        }

        // The title is cut to 200 characters, so a 250-character title keeps only its first 200.
        // The upper panel's resource is used without a null check.
        return strTitle.length() > 200 ? strTitle.toString().substring(
                0, 200) : strTitle.toString();
    }

    /**
     * Updates the RTP data in the view.
     */
    @Override
    public void updateRTPData(List<ResourceIndicatorData> aindicatorDataList){
        // A null or empty update returns without touching any panel.
        if(null == aindicatorDataList || aindicatorDataList.isEmpty())
        {
            return;
        }
        // createView must have stored a resource list before updates arrive.
        Iterator<StResource> itr = oStResourceList.iterator();
        StResource oStResource = null;
        String strResId = null;
        RTPGraphPanel oRtpGraphPanel = null;
        while(itr.hasNext()){
            oStResource = itr.next();
            strResId = oStResource.getResID();

            oRtpGraphPanel = getGraphPanelForResource(strResId);
            if(null != oRtpGraphPanel)
            {
                addLatestDataToGraphPanel(strResId,oRtpGraphPanel,aindicatorDataList);
            }
        }
    }

    /**
     * Adds the latest RTP data to the Graph panel.
     * @param aResId Resource id.
     * @param aRTPGraphPanel Object of Graph Panel.
     * @param aIndicatorDataList List of IndicatorMgrService.ResourceIndicatorData.
     */
    private void addLatestDataToGraphPanel(String aResId,RTPGraphPanel aRTPGraphPanel,List<ResourceIndicatorData> aIndicatorDataList)
    {
        String strResId = null;
        // Ids match when the default-locale Collator ranks them equal, not by String.equals.
        Collator collator = Collator.getInstance();
        // Every matching entry is applied in list order, so the label ends up showing the error
        // code of the last match.
        for(ResourceIndicatorData oRTPData : aIndicatorDataList){
            strResId = oRTPData.getResourceId();
            if(0 == collator.compare(aResId,strResId)){
                // Adding the latest data to the graph panel.
            	aRTPGraphPanel.addDataToTimeseries(oRTPData);
                aRTPGraphPanel.setResourceNameLabel(aRTPGraphPanel.getErrCodeForPanelTitle(oRTPData.getIndiGrpID(), oRTPData.getErrorCode()));
            }
        }
    }
    
    /**
     * Gets the panel corresponding to the selected Resource.
     * @param aResId Resource id of selected Resource.
     * @return Corresponding panel.
     */
    private RTPGraphPanel getGraphPanelForResource(String aResId){
        // With no upper panel, no panel has been built, so nothing can match.
        if(null == oUpperPanel)
            return null;
        Collator collator = Collator.getInstance();
        RTPGraphPanel oRtpGraphPanel = null;
        
        String strResIdFirst = oUpperPanel.getStResource().getResID();
        String strResIdSecond = null;
        if(null!= oLowerPanel){
            strResIdSecond = oLowerPanel.getStResource().getResID();
        }
        
        // The upper panel is checked first; if both panels show the same id, only the upper one is
        // returned.
        if(0 == collator.compare(aResId,strResIdFirst)){
            oRtpGraphPanel = oUpperPanel;
        }else if(null != strResIdSecond && 0 == collator.compare(aResId,strResIdSecond)){
            oRtpGraphPanel = oLowerPanel;
        }else{
            oRtpGraphPanel = null;
        }
        return oRtpGraphPanel;
    }

    
    /**
     * Function to update the display mode.
     * @param iDisplayMode DisplayMode to be updated.
     */
    @Override
    public void updateDisplayMode(int iDisplayMode){

        // The mode is stored even when no panel exists, and createOrUpdateGraphPanel passes it to
        // panels it creates later.
        this.iDispMode = iDisplayMode;
        if(null != oUpperPanel)
        {
            oUpperPanel.updateDisplayMode(iDisplayMode);
            oUpperPanel.updateLegendTableOnChange();
        }
        if(null != oLowerPanel)
        {
            oLowerPanel.updateDisplayMode(iDisplayMode);
            oLowerPanel.updateLegendTableOnChange();
        }
    }

    /**
     * Gets the current display mode.
     * @return Current display mode.
     */
    @Override
    public int getDisplayMode(){
        return this.iDispMode;
    }
    
    /**
     * Sets the current display mode.
     * @param adispalyMode display mode.
     */
    private void setDisplayMode(int adispalyMode){
        this.iDispMode = adispalyMode;        
    }

    /**
     * Gets the list of selected resources.
     * @return List of Selected resources.
     */
    @Override
    public List<StResource> getSelectedResources(){
        return this.oStResourceList;
    }

    /**
     * @see DataResultBasePanel#getCurrentComponentList()
     */
    @Override
    public List<Component> getCurrentComponentList() {
        
        List<Component> listPanel = new ArrayList<Component>(1);
        
        if(null != oUpperPanel){
            listPanel.add(oUpperPanel);
        }
        if(null != oLowerPanel){
            listPanel.add(oLowerPanel);
        }
        return listPanel;
    }
    
    /**
     * @see DataResultBasePanel#handleRTPEvent(RTPEvent)
     */
    @Override
    public void handleRTPEvent(RTPEvent oEvent) {
        
        // Event type 5 updates the graph display only when its source is DisplayAttributes, and
        // does nothing otherwise. Every other type refreshes each panel's error code from the
        // session.
        if(5 == oEvent.getEventType())
        {
            DisplayAttributes oAttr = null;
            if(oEvent.getSource() instanceof DisplayAttributes){
                oAttr = (DisplayAttributes)oEvent.getSource();
            }
            
            if(null != oAttr){
                if(null != oUpperPanel){
                    oUpperPanel.updateDisplayOfGraph(oAttr);
                }
                if(null != oLowerPanel){
                    oLowerPanel.updateDisplayOfGraph(oAttr);            
                }
            }
        }else{
            if(null != oUpperPanel){
                String strResId = oUpperPanel.getDisplayedResId();
                RTPSessionResource oResource = m_oSessionInfo.getSessionResourceForId(strResId);
                oUpperPanel.notifyError(oResource.getErrorCode());
            }
            if(null != oLowerPanel){
                String strResId = oLowerPanel.getDisplayedResId();
                RTPSessionResource oResource = m_oSessionInfo.getSessionResourceForId(strResId);
                oLowerPanel.notifyError(oResource.getErrorCode());
            }
        }
    }
    
    /**
     * print the graphics
     * @param oPageGraphics page graphics
     * @param oPageFormat page format
     * @param iPageIndex page index value
     * @return 1 if the page index is out of range, the imageable area is empty or drawing fails,
     *         otherwise 0
     */
    @Override 
    public synchronized int print(Graphics oPageGraphics, PageFormat oPageFormat,int iPageIndex) {
    	DebugTracer.trace(1,this.getClass().getName(),"print method","Enter print");
        RTPGraphPanel rtpGraphPanel = null;
        List<Component> oComponentList = getCurrentComponentList();
        if (!CollectionUtils.isEmpty(oComponentList)) {
            try {
                // Page index maps to component index: 0 is the upper panel and 1 the lower. An
                // index past the list returns 1, which is Printable.NO_SUCH_PAGE.
                if (oComponentList.size() <= iPageIndex) {
                    return 1;
                }
                //get RTPGraphPanel
                rtpGraphPanel = (RTPGraphPanel) oComponentList.get(iPageIndex);
                // An empty imageable area also returns 1, since nothing can be drawn into it.
                Double w = oPageFormat.getImageableWidth();
                Double h = oPageFormat.getImageableHeight();
                if (w == 0 || h == 0){
                    return 1;
                }
                rtpGraphPanel.getGraphBasic().printChart(oComponentList.get(iPageIndex), oPageGraphics, oPageFormat, iPageIndex);
            } catch (Exception e) {
            	DebugTracer.trace(e);
            	return 1;
            } finally {
                // The finally block also runs on the early returns above, so every panel's chart
                // title is cleared after any print attempt. The cast holds because
                // getCurrentComponentList adds only graph panels.
                int compLen = oComponentList.size();
                for(int k=0;k<compLen; k++) {
                    Chart<?,?> chart = ((RTPGraphPanel) oComponentList.get(k)).getChart();
                    chart.setTitle("");
                }
            }
        }
        // Returns 0 (Printable.PAGE_EXISTS) after drawing, and also when there are no panels at
        // all.
        return 0;
    }
    
    /**
     * Updates the RTP data in the view for PTN board.
     */
    @Override
    public void updatePTNRTPData() {
        Iterator<StResource> itr = oStResourceList.iterator();
        StResource oStResource = null;
        String strResId = null;
        RTPGraphPanel oRtpGraphPanel = null;
        while(itr.hasNext()){
            oStResource = itr.next();
            strResId = oStResource.getResID();

            oRtpGraphPanel = getGraphPanelForResource(strResId);
            if(null != oRtpGraphPanel)
            {
                oRtpGraphPanel.updateLegendByDisplayAbsDataCheckBox();
            }
        }
    }
    
    /**
     * clear panel context 
     */
    @Override
    public void setToNull() {
        // Each panel is released before its field is cleared. The resource list and display mode
        // are kept.
        if(null != oUpperPanel){
            oUpperPanel.setToNull();
            oUpperPanel = null;
        }
        if(null != oLowerPanel){
            oLowerPanel.setToNull();
            oLowerPanel = null;
        }
        
    }

    /**
     * Reset indicator selection 
     */
    @Override
    public void resetIndicatorSelection() {
        if(null != oUpperPanel){
            oUpperPanel.resetIndicatorSelection();
        }
        if(null != oLowerPanel){
            oLowerPanel.resetIndicatorSelection();
        }
    }
    
    /**
     * get current panel status 
     * @return the iCurrentStatus info 
     */
    @Override
    public long getCurrentStatus(){
        long iCurrentStatus = 0L;
        if(null != oUpperPanel){
            iCurrentStatus = oUpperPanel.getCurrentStatus();
        }
        // A nonzero upper status is kept; the lower panel's status is read only when the upper
        // one is 0.
        if(iCurrentStatus == 0L && null != oLowerPanel){
            iCurrentStatus = oLowerPanel.getCurrentStatus();
        }
        return iCurrentStatus;
    }

    public int getIMaxNumPage() {
        return iMaxNumPage;
    }

    public void setIMaxNumPage(int iMaxNumPage) {
        this.iMaxNumPage = iMaxNumPage;
    }

}
