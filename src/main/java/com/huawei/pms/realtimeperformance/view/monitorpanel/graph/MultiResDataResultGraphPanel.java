package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.knowm.xchart.internal.chartpart.Chart;

/**
 * MultiResDataResultGraphPanel is a graph panel to display the monitoring results in graph style
 * 
 * 
 */
public class MultiResDataResultGraphPanel extends DataResultBasePanel
{
    private static final long            serialVersionUID        = -3017779263222316580L;
    private int                          iMaxNumPage             = 1;
    private int                          iDispMode               = 0;
    private List<StResource>             m_ResourceList          = null;
    private List<RTPMultiResGraphPanel>  lsGraphPanels;
    private PerfResourceMgr              m_oResMgr               = PerfResourceMgr.getInstance();
    /**
     * Read once, in the constructor. It decides both how resources are grouped into panels and
     * which title getTitle builds.
     */
    private boolean                      boolAutoDispatchLines   = false;
    /**
     * Only getTitle reads this, and only when boolAutoDispatchLines is true.
     */
    private String                       strGroupLabel;

    /**
     * Constructor of MultiResDataResultGraphPanel
     * 
     * @param iDisplayMode int
     * @param oSession RTPSessionInfo
     */
    public MultiResDataResultGraphPanel(int iDisplayMode, RTPSessionInfo oSession)
    {
        super(oSession);// call constructor of parent class

        setDisplayMode(iDisplayMode);
        // This is the only place the flag is read, so later changes to the session attributes
        // neither regroup existing panels nor change the title.
        boolAutoDispatchLines = oSession.getSessionAttributes().isAutoDispatchLines();
        if (boolAutoDispatchLines)
        {
            strGroupLabel = oSession.getSessionAttributes().getGroupLabel();
        }
        else
        {
            strGroupLabel = "Trunk Link";
        }

    }

    /**
     * this method is used to add the graph panels to this panel
     */
    private void addGraphPanels()
    {
        // Panels stack top to bottom. Each one, the last included, is followed by a 5-pixel gap, a
        // horizontal separator and another 5-pixel gap.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        for (RTPMultiResGraphPanel graphPanel : lsGraphPanels)
        {
            add(graphPanel);
            add(Box.createRigidArea(new Dimension(0, 5)));
            JSeparator jSep = new JSeparator(SwingConstants.HORIZONTAL);
            add(jSep);
            add(Box.createRigidArea(new Dimension(0, 5)));
        }

    }

    /**
     * Method used to add the latest received indicator data into RTP graph panel for specified resource id.
     * 
     * @param aResId Resource ID
     * @param aRTPGraphPanel RTPGraphPanel
     * @param aIndicatorDataList List<ResourceIndicatorData>
     */
    private void addLatestDataToGraphPanel(String aResId, RTPGraphPanel aRTPGraphPanel,
            List<ResourceIndicatorData> aIndicatorDataList)
    {
        String strResId = null;
        Collator collator = Collator.getInstance();
        for (ResourceIndicatorData oRTPData : aIndicatorDataList)
        {
            strResId = oRTPData.getResourceId();
            // Ids are matched with the default locale's Collator rather than String.equals. Every
            // matching entry in the batch is added in list order, so repeated entries for one id
            // all reach the graph.
            if (0 == collator.compare(aResId, strResId))
            {
                aRTPGraphPanel.addDataToTimeseries(oRTPData);// add the current data point of resource id to graph
            }
        }
    }

    /**
     * Creates new graph panel for the given resources. Each graph panel shows the indicator information for the
     * given resources.
     * 
     * @param oStResource
     * @return RTPMultiResGraphPanel
     */
    private RTPMultiResGraphPanel createOrUpdateGraphPanel(List<StResource> oStResource)
    {
        // This always builds a new panel in the current iDispMode, so a mode set by
        // updateDisplayMode applies to panels built afterwards.
        RTPMultiResGraphPanel oRTPGraphPanel = new RTPMultiResGraphPanel(iDispMode, m_oSessionInfo,oStResource);
        return oRTPGraphPanel;
    }

    /**
     * This method is used to create graph panel
     */
    private void createResultGraphPanel()
    {
    	if(boolAutoDispatchLines)
    	{
    		// group the resources in pairs, one graph panel per pair
    		List<List<StResource>> lsListResources = new ArrayList<List<StResource>>();
    		// Resource i goes to group i/2, so each group holds a consecutive pair and an odd
    		// count leaves the last group with one resource. For example, five resources give
    		// [r0,r1], [r2,r3], [r4].
    		for (int i = 0; i < m_ResourceList.size(); i++) {
    			if(i/2>=lsListResources.size()){
    				List<StResource> lsResource = new ArrayList<StResource>();
    				lsResource.add(m_ResourceList.get(i));
    				lsListResources.add(lsResource);
    			}
    			else
    			{
    				List<StResource> lsResource = lsListResources.get(i/2);
    				lsResource.add(m_ResourceList.get(i));
    				// The group being completed is always the last one, created at step i-1.
    				// Removing it and appending it again therefore leaves the group order
    				// unchanged.
    				lsListResources.remove(i/2);
    				lsListResources.add(lsResource);
    			}
			}
    		RTPMultiResGraphPanel graphPanel = null;
    		lsGraphPanels = new ArrayList<RTPMultiResGraphPanel>();
    		for (List<StResource> lsResources : lsListResources) {
    			graphPanel = createOrUpdateGraphPanel(lsResources);
    			// Adds graph panel name
    			graphPanel.setName(PerfResourceMgr.getInstance().getResString("PMS_RTP_RTPGRAPHPANEL_m_GraphPanel"));
    			lsGraphPanels.add(graphPanel);
			}
    	}
    	else
    	{
    		// Without auto-dispatch, one panel shows every selected resource.
    		RTPMultiResGraphPanel graphPanel = null;
    		// create graph panel for all selected resources
    			graphPanel = createOrUpdateGraphPanel(m_ResourceList);
    			// Adds graph panel name
    			graphPanel.setName(PerfResourceMgr.getInstance().getResString("PMS_RTP_RTPGRAPHPANEL_m_GraphPanel"));
    			lsGraphPanels = new ArrayList<RTPMultiResGraphPanel>();
    			lsGraphPanels.add(graphPanel);
    	}
        // createView has already called removeAll, so only the new panels and separators are laid
        // out.
        addGraphPanels();
        repaint();
    }

    /**
     * create result show view
     * 
     * @param oResourceList List<StResource>
     * @see com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel#createView(java.util.List)
     */
    public void createView(List<StResource> oResourceList)
    {
        // A null or empty list shows an error and keeps the previous resources and panels.
        if(null == oResourceList || oResourceList.isEmpty())
        {
            CommonUtility.showErrorMsgDlg(m_oResMgr.getResString("EMPTY_RESOURCE_LIST"), -1);
            return;
        }
        // The caller's list is kept, not a copy, and getSelectedResources returns this same list.
        m_ResourceList = oResourceList;

        // remove all previous components from display
        this.removeAll();

        // recreate components based on new resource list
        createResultGraphPanel();        

    }

    /**
     * Returns the list of current components to support print functionality
     * 
     * @return List<Component>
     */
    public List<Component> getCurrentComponentList()
    {
        if(null != lsGraphPanels)
        {
            // A new list is built on each call, so callers can change it without touching
            // lsGraphPanels. The result is null until createView has built panels.
            List<Component> lsComponents = new ArrayList<Component>(lsGraphPanels.size());
            for (Component com : lsGraphPanels)
            {
                lsComponents.add(com);                
            }            
            return lsComponents;
        }
        return null;
    }

    /**
     * Gets the disp mode
     * 
     * @return int
     * @see com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel#getDisplayMode()
     */
    public int getDisplayMode()
    {
        return iDispMode;
    }

    /**
     * Sets the disp mode
     * 
     * @param adispalyMode int
     */
    private void setDisplayMode(int adispalyMode)
    {
        iDispMode = adispalyMode;
    }

    /**
     * Method used to get the graph panel component associated with given stResource.
     * 
     * @param oStResource StResource
     * @return Component Graph Panel component
     */
    private RTPGraphPanel getGraphPanelForResource(StResource oStResource)
    {
        for (Component comp : getCurrentComponentList())
        {
            if(comp instanceof RTPMultiResGraphPanel)
            {
            	RTPMultiResGraphPanel rtpPanel = (RTPMultiResGraphPanel)comp;
                // Returns the first panel whose resource list contains the resource, compared with
                // StResource.equals. Returns null if no panel holds it.
                if(rtpPanel.getResourceList().contains(oStResource))
                {
                    return rtpPanel;
                }
            }
        }
        return null;
    }

    /**
     * Gets the selected resources
     * 
     * @return List<StResource>
     * @see com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel#getSelectedResources()
     */
    public List<StResource> getSelectedResources()
    {
        return m_ResourceList;
    }

    /**
     * Returns the title: the group label when lines are dispatched automatically and more than two resources are
     * selected, otherwise the names of the selected resources. The title is cut to 200 characters.
     * 
     * @return String
     * @see com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel#getTitle()
     */
    public String getTitle()
    {
        StringBuilder strTitle = new StringBuilder();
        // The group label is used only with more than two resources, which is when auto-dispatch
        // builds more than one panel. One or two resources give their names instead.
        if (boolAutoDispatchLines&&2<m_ResourceList.size())
        {
        	strTitle.append(this.strGroupLabel);
        }
        else
        {
        	strTitle.append(CommonUtility.packetAllResourcesName(m_ResourceList));
        }

        // The title is cut to its first 200 characters; shorter titles are returned whole.
        return strTitle.length() > 200 ? strTitle.toString().substring(0, 200) : strTitle.toString();
    }

    /**
     * Handles RTP events
     * 
     * @param oEvent RTPEvent
     * @see com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel#handleRTPEvent(com.huawei.pms.realtimeperformance.event.RTPEvent)
     */
    public void handleRTPEvent(RTPEvent oEvent)
    {
        // Only event type 5 whose source is a DisplayAttributes is handled; all other events are
        // ignored.
        if (5 == oEvent.getEventType())
        {
            DisplayAttributes oAttr = null;

            if (oEvent.getSource() instanceof DisplayAttributes)
            {
                oAttr = (DisplayAttributes)oEvent.getSource();
            }
            
            if (null != lsGraphPanels && null != oAttr)
            {
            	for (RTPMultiResGraphPanel graphPanel : lsGraphPanels) {
            		if (null != graphPanel) {
            			// Update the graph's display attributes
            			graphPanel.updateDisplayOfGraph(oAttr);
            		} 
				}
                
            }

        }
    }

    /**
     * Method used to update the display mode of all graph panel components.
     * 
     * @param iDisplayMode The display mode to be updated.
     */
    public void updateDisplayMode(int iDisplayMode)
    {
        // The mode is stored before the panels are updated, so panels built later by createView
        // start in the same mode.
        iDispMode = iDisplayMode;
        if (null != lsGraphPanels)
        {
        	for (RTPMultiResGraphPanel graphPanel : lsGraphPanels) {               
				// Set the update display mode
				graphPanel.updateDisplayMode(iDisplayMode);
			}                            
        }
    }

    public void updatePTNRTPData()
    {
    	//do nothing
    }
    /**
     * Updates all the components with the data obtained for monitoring call
     * 
     * @param aindicatorDataList List<ResourceIndicatorData>
     * @see com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel#updateRTPData(java.util.List)
     */
    public void updateRTPData(List<ResourceIndicatorData> aindicatorDataList)
    {
        // if list is null or empty, no need to update
        if (null == aindicatorDataList || aindicatorDataList.isEmpty())
        {
            return;
        }

        // Each resource's panel is looked up, then the whole data list is scanned once per
        // resource. The work grows with resources times entries.
        Iterator<StResource> itr = m_ResourceList.iterator();
        StResource oStResource = null;
        String strResId = null;
        RTPGraphPanel oRtpGraphPanel = null;
        while (itr.hasNext())
        {
            oStResource = itr.next();
            strResId = oStResource.getResID();
            oRtpGraphPanel = getGraphPanelForResource(oStResource);

            if (null != oRtpGraphPanel)
            {
                addLatestDataToGraphPanel(strResId, oRtpGraphPanel, aindicatorDataList);
            }

        }
    }

    /**
     * For print feature.
     * 
     * @param oPageGraphics Graphics
     * @param oPageFormat PageFormat
     * @param iPageIndex int
     * @return int
     * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
     */
    public int print(Graphics oPageGraphics, PageFormat oPageFormat, int iPageIndex) throws PrinterException
    {
        DebugTracer.trace(1, this.getClass().getName(), "print method",
                "Enter print");

        // Each page prints one graph panel, the one at position iPageIndex in this list.
        List<Component> oComponentList = getCurrentComponentList();

        if ((null != oComponentList) && (oComponentList.size() > 0))
        {
            try
            {

                int w = (int)oPageFormat.getImageableWidth();
                int h = (int)oPageFormat.getImageableHeight();
                // A page with no imageable width or height is reported as NO_SUCH_PAGE before any
                // panel is touched.
                if (w == 0 || h == 0)
                {
                    return Printable.NO_SUCH_PAGE;
                }

                // print only graph panel component
                ((RTPGraphPanel)oComponentList.get(iPageIndex)).getGraphBasic().printChart(
                        oComponentList.get(iPageIndex),
                        oPageGraphics,
                        oPageFormat,
                        iPageIndex);

            }
            catch (Exception exception)
            {
                DebugTracer.trace(exception);
                // Any failure while printing is traced, then rethrown as a PrinterException that
                // does not carry the original cause.
                throw new PrinterException();
            }
            finally
            {
                int compLen = oComponentList.size();
                Chart<?, ?> chart = null;
                for (int k = 0; k < compLen; k++)
                {
                    chart = ((RTPGraphPanel)oComponentList.get(k)).getChart();
                    if (chart != null)
                    {
                        DebugTracer.trace("");
                    }

                }
            }
            return Printable.PAGE_EXISTS;
        }
        return Printable.PAGE_EXISTS;
    }

    @Override
    public void setToNull() {
	
    }
    
    /**
	 * @return the iMaxNumPage
	 */
	public int getiMaxNumPage() {
		return iMaxNumPage;
	}
	/**
	 * @param iMaxNumPage the iMaxNumPage to set
	 */
	public void setiMaxNumPage(int iMaxNumPage) {
		this.iMaxNumPage = iMaxNumPage;
	}

}
