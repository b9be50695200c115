/*
 * Holds up to four chart panels in numbered slots and shows, saves and prints them together.
 * Panels arrive as a list through addResultPanels, or one at a time through addGraphList, which
 * maps time buckets 2 to 5 onto slots 0 to 3. Both also record the panels' indicator data, which
 * saveGraphs uses for the default file name. Printing needs printPriview first, because it builds
 * the list of panels that have a chart, which print then pages through one chart per page.
 * clearObjects releases everything and leaves the map null.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.common.HistoryDataFileUtil;
import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.DebugTracer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import sun.print.RasterPrinterJob;

public class HistoryDataCompareAllResultPanel extends JPanel implements Printable
{
	private static final long serialVersionUID = -5098370088726453675L;
    /**
     * Keys are slots 0 to 3, and readers walk the keys in ascending order.
     */
    private Map<Integer, GraphBasePanel> graphList = new HashMap<Integer, GraphBasePanel>();
    /**
     * Last single-indicator value recorded; when non-null, saveGraphs names the file from
     * singleIndiList instead of listIndi.
     */
    private transient IndicatorDataValue singleIndi;
    /**
     * Transient with an initializer: after deserialization this and singleIndiList are null,
     * because field initializers do not run for restored objects.
     */
    private transient List<IndicatorDataValue> listIndi=new ArrayList<IndicatorDataValue>(5);
    private transient List<IndicatorDataValue> singleIndiList=new ArrayList<IndicatorDataValue>(5);
    /**
     * Built only by getNonEmptyGraphPanel and read by print, so it stays null until a print
     * preview.
     */
    private List<GraphBasePanel> nonEmptyGraphList=null;
    
    /**
     * Add panels to compare seperately
     * @param panellist
     */
    public void addResultPanels(List<GraphBasePanel> panellist) 
    {
		// Each panel is keyed by its position in the list. The map is not cleared first, so a
		// shorter list leaves panels from an earlier call in the higher slots.
		for (GraphBasePanel graphBasePanel : panellist) {
			graphList.put(panellist.indexOf(graphBasePanel),graphBasePanel);
		}
		
    	this.removeAll();
    	// A two-row GridLayout fills cells in add order; with three or four panels it makes two
    	// columns.
    	setLayout(new GridLayout(2,1));
		int index =0;
		int gridx =0; int gridy=0;
		for (GraphBasePanel panel : getGraphPanel()) {

			// Only the first panel's indicator data is kept, and listIndi is replaced here,
			// whereas addGraphList appends to it.
			if(index==0){
				if (null != panel.getIndiData()) {
					singleIndi = panel.getIndiData();
					singleIndiList.add(singleIndi);
				} else if (null != panel.getListIndiData()) {
					listIndi = panel.getListIndiData();
				}
			}
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			// Cell walk for up to four panels: index 0 gives (0,0), 1 gives (1,0), 2 gives (0,1)
			// and 3 gives (1,1); the two-panel case pins the second panel to (1,0).
			if(index>0 && index%2==0){
				gridy++;
				gridx = 0;
			}else if(index>0){
				gridx =1;
			}
			if(2 == graphList.size() && index==1){
				gridx =1; gridy=0;
			}
			gridBagConstraints.gridx = gridx;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.fill =GridBagConstraints.BOTH;
			gridBagConstraints.weightx =0.5;
			gridBagConstraints.weighty =0.5;
			gridBagConstraints.insets = new Insets(0, 0, 10, 0);
			panel.setBorder(BorderFactory.createTitledBorder(""));
			add(panel,gridBagConstraints);
    		index++;
		}
    }
    /**
     * get The Graph panels
     * @return
     */
    public List<GraphBasePanel> getGraphPanel() {
		List<GraphBasePanel> listtoRetrun = new ArrayList<GraphBasePanel>();
		// Ascending slot order, so a panel in slot 0 comes first no matter when it was added.
		for (Integer i : getSortedSlots()) {
			GraphBasePanel panel = graphList.get(i);
			if (panel != null) {
				listtoRetrun.add(panel);
			}
		}
		return listtoRetrun;
	}

    private List<Integer> getSortedSlots() {
		List<Integer> keys = new ArrayList<Integer>(graphList.keySet());
		Collections.sort(keys);
		return keys;
	}
    /**
     *  Add the Panel into the map at the slot of its time bucket
     * @param graphList
     */
   public synchronized void addGraphList(GraphBasePanel graphList,int timeBuket)
   {
	   

	   // The parameter shadows the field, so the map is reached through this.graphList; buckets
	   // outside 2 to 5 are only traced.
	   switch(timeBuket) {
			case 2:
				this.graphList.put(0, graphList);
				break;
			case 3:
				this.graphList.put(1, graphList);
				break;
			case 4:
				this.graphList.put(2, graphList);
				break;
			case 5:
				this.graphList.put(3, graphList);
				break;
			default:
				DebugTracer.trace("Graph not added because timebuket is wrong");
	   }
	   
	   // Runs whatever the bucket, so a panel that was not stored still adds its indicator data to
	   // the save-name lists.
	   if (null != graphList.getIndiData()) {
			singleIndi = graphList.getIndiData();
			singleIndiList.add(singleIndi);
		} else if (null != graphList.getListIndiData()) {
			listIndi.addAll(graphList.getListIndiData());
		}
   }
   /*
    * Clear the Graph List
    */
   public void clearObjects()
   {
	    if(null != graphList)
	    {
	    	Set<Map.Entry<Integer, GraphBasePanel>> set =graphList.entrySet();
	    	Iterator <Map.Entry<Integer, GraphBasePanel>> itretor =set.iterator();
			while (itretor.hasNext()) {
				Map.Entry<Integer, GraphBasePanel> entry = itretor.next();
				entry.getValue().clearObjects();
			}
	    }
	    if(null!=listIndi) {
	    	listIndi.clear();
	    	listIndi = null;
	    }
	   // From here on the map is null. getGraphPanel, hasDatatoSave and getNonEmptyGraphPanel read
	   // it without a null check, so none of them may run after this call.
	   graphList=null; 
   }
   
   /*
    * Creates the proper save object and stores the information 
    */
   public void saveGraphs() throws Exception
   {
	    String fileName =PerfConstants.DATA_QUERY_SAVE_FILE_NAME; 
	 	// The default name comes from the single-indicator values when any were recorded, else
	 	// from the list values.
	 	if(null!=singleIndi) {	
			fileName = HistoryDataFileUtil.getDefaultFileNameForaChart(singleIndiList);
		}
		else {			
			fileName =HistoryDataFileUtil.getDefaultFileNameForaChart(listIndi);
		}	
		// in remote mode make the name unique by adding a timestamp
		if (CloudSopEnv.isRemote()) {
			// The indicator-based name built above is discarded here.
			fileName = PMSUtil.getNameWithTimeStamp(PerfConstants.DATA_QUERY_SAVE_FILE_NAME);
		}
		HistoryDataFileInfo file = HistoryDataFileUtil.getFileToSave(HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE, fileName,false);	
		
		// A null file leaves the method with nothing saved or logged; exceptions from the save
		// helpers go to the caller.
		if(null != file )
		{
			// The operation is logged and the folder shown only when the graph save reports
			// success.
			if(HistoryDataGraphSaveUtil.saveGraphToFile(file,this.getGraphPanel()))
			{
				String strMsg =PerfResourceMgr.getInstance().getResString(
						 	    "DQ_SAVE_OPR");
			    PMSUtil.logTheOperation(1,strMsg,0);
				CommonUtility.showFileContainedPath(file.getFileToSave().getParentFile());
			}
		}
    }
   
   /*
    * Return true if any of the graph contains data to save 
    */
   public boolean hasDatatoSave()
   {
	   boolean hasSaveData=false;
	   
	   // Stops at the first panel whose single indicator, or any of whose list indicators, has at
	   // least one performance value.
	   for(Integer i : getSortedSlots())
	   {
			   GraphBasePanel panel = graphList.get(i);
			   
			   if(panel!=null)
			   {
					// A panel with a single indicator but no values is not checked for list data.
					if(null != panel.getIndiData())
					{
						if(panel.getIndiData().getPerfValue().size()>0)
						{
							hasSaveData= true;
							break;
						}
					}
					else if(null != panel.getListIndiData())
					{
						for(IndicatorDataValue eacIndi: panel.getListIndiData())
						{
							if(eacIndi.getPerfValue().size()>0)
							{
								hasSaveData= true;
								break;
							}
						}
						if(hasSaveData)
							break;
					}
			   }
					
		}
   
  return hasSaveData;
   }

	/* (non-Javadoc)
	 * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException 
	{
		GraphBasePanel graphPanel = null;
		if (graphics instanceof Graphics2D) {
			Graphics2D g2 =(Graphics2D) graphics;
			
			double w = pageFormat.getImageableWidth();
			double h =  pageFormat.getImageableHeight();	
			//to check if the print is called more than the number of charts it must stop
			if(null!=nonEmptyGraphList && nonEmptyGraphList.size()-1<pageIndex)
				return Printable.NO_SUCH_PAGE;
			
			//Get the nonEmpty graph panel
			if (null!=nonEmptyGraphList) {
				// Pages count from zero and page i prints the i-th panel that has a chart; with
				// two charts, page 2 returns NO_SUCH_PAGE above.
				graphPanel = nonEmptyGraphList.get(pageIndex);
			}
			
			if(null!=graphPanel) {
				if(null != graphPanel.getChartPanel())
				{
					// Moves the origin to the printable area, then paints the chart sized to that
					// area's width and height.
					g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
					graphPanel.getChartPanel().getChart().paint(g2,(int)w,(int)h);
				}
			}
		}
		
		// Also reached when nothing was drawn, as with a non-2D Graphics or before
		// getNonEmptyGraphPanel has run.
		return Printable.PAGE_EXISTS;
	}

	/**
	 * to get the nonEmpty graph Panel
	 */
	private void getNonEmptyGraphPanel(){
		nonEmptyGraphList = new ArrayList<GraphBasePanel>();
		for(Integer i : getSortedSlots()) {
			GraphBasePanel panel = graphList.get(i);
			if(panel != null && panel.getChartPanel()!=null) {
				nonEmptyGraphList.add(panel);
			}
		}		
	}
	
	
	/**
	 * To show the preview 
	 */
	public void printPriview()
	{
		PageFormat pageFormat = new PageFormat();
		// Landscape page; the preview is given a page count equal to the number of panels with a
		// chart.
		pageFormat.setOrientation(PageFormat.LANDSCAPE);
		getNonEmptyGraphPanel();
		if(null!=nonEmptyGraphList)
		{
		PrintSupportor.preview(PMSFrameworkUtil.getMainFrame(), this, nonEmptyGraphList.size(), pageFormat, null);
		// The print operation is logged only when this RasterPrinterJob flag is set.
		if(RasterPrinterJob.shapeTextProp)
		{
			//Now log the print operation to operation manager
			String strMsg =PerfResourceMgr.getInstance().getResString(
		 	    "DQ_PRINT_OPR");
		    PMSUtil.logTheOperation(2,strMsg,0);
		}
		}
	}
	
	/**
	 * Write the object to the stream
	 * */
	private void writeObject(ObjectOutputStream out) throws IOException{
		// Writes the non-transient fields, the slot map and nonEmptyGraphList; the indicator data
		// fields are not written.
		out.defaultWriteObject();
	}
	
	/**
	 * read the stream
	 * */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		in.defaultReadObject();
	}
}
