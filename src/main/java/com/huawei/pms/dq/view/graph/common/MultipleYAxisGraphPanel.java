/*
 * Builds a time chart with one Y axis per indicator unit, as a line chart in display mode 0 or a
 * bar chart in mode 1, from performance query data. addAbsoluteData groups the query data by unit,
 * and createDataset turns each group into one XYDataset holding one TimeSeries per indicator. The
 * resulting oDatasetMap, keyed by unit, is the shared state read by the chart builders, the main
 * panel and the max/min overlay methods. oMainPanel must be a MultiYAxisGraphPanel, created by
 * initGraphPanel or initCompareGraphPanel, before any method casts it. addChart must run before
 * prepareGraph, because prepareGraph places the chart panel and legend that addChart creates.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.compare.CompareDialog;
import com.huawei.pms.dq.view.graph.legend.BITSLegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.MultiYAxisLegendIndicatorListPanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.BarChartBuilder;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.common.view.MultiYAxisGraphPanel;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.style.XYStyler;

/**
 * Graphing panel for more than one indicator
 */
public class MultipleYAxisGraphPanel extends DataQuerySimpleGraphPanel{
	/**
	 * Chart size used when the panel sits in a compare dialog; generateChart picks these over the
	 * 1200x400 pair whenever isCompareDialog is set.
	 */
	private static final int COMPARE_LINE_CHART_WIDTH = 800;

	private static final int COMPARE_LINE_CHART_HEIGHT = 500;

	/**
	 * Size of the ordinary chart, used by generateChart outside compare dialogs and always by
	 * prepareGraph.
	 */
	private static final int LINE_CHART_WIDTH = 1200;

	private static final int LINE_CHART_HEIGHT = 400;

	private static final long serialVersionUID = 8322048860020340004L;

	/**
	 * Character length of the longest resource name; calculateWidth resets it to 0 and recomputes
	 * it on each call.
	 */
	private int iMaximumWidth;

	/**
	 * Parent component for the error dialog shown by checkIndicatorsMonitored during compare-chart
	 * creation.
	 */
	private CompareDialog parentDialog;

	/**
	 * 判断所对比的指标是否被监控
	 * @param parentDialog
	 * @param oDatasetMap
	 */
	public static void checkIndicatorsMonitored(CompareDialog parentDialog ,Map<String, XYDataset> oDatasetMap){
		// Inspects only the first series of each dataset, so every dataset must hold at least one
		// series, or get(0) throws. The first dataset whose first series has no Y data triggers
		// one error dialog, and the method returns at once, so at most one message appears. It
		// only warns; the caller goes on to build the chart either way.
		for (Map.Entry<String, XYDataset> entry : oDatasetMap.entrySet()) {
			XYDataset dataset = entry.getValue();
			if(dataset.getXTimeseriesList().get(0).getyData().size() ==0 ){
				CommonUtility.showErrorMsgDlg(parentDialog, PerfResourceMgr.getInstance()
                		.getResString("SELECT_INDI_MONITORED"));

				return;
			}
		}

	}


	/**
	 * Constructor of multiple Y axis graph panel
	 *
	 * @param oResourceInfo    IResourceInfo
	 * @param oDataQueryDataModel
	 * @param oCustomSetting
	 * @param isCompareDialog
	 * @param isGoToDialog
	 */
	public MultipleYAxisGraphPanel(IResourceInfo oResourceInfo , IDataQueryDataModel oDataQueryDataModel
			,CustomSettings oCustomSetting, boolean isCompareDialog,boolean isGoToDialog)
	{
		// All state setup is left to the parent constructor.
		super(oResourceInfo,oDataQueryDataModel,oCustomSetting,isCompareDialog,isGoToDialog);
	}
	/**
	 * Reads the granularity and display mode, builds oChart, hands it to the main panel and wraps
	 * it in a Swing component. A new legend is created only while one of the two chart panel
	 * fields is still null, so a later call can keep the existing legend.
	 */
	protected void addChart(){
		GranularityModel oGranularityModel = DataQueryUtil.getGranularityModel(oCurrResInfo,oCustomSettings);
		int iGran=oGranularityModel.getValue();
		int iDisplayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
		String timeTitleStr = PerfResourceMgr.getInstance().getResString("Time");
		generateChart(iGran, iDisplayMode, timeTitleStr);
		((MultiYAxisGraphPanel)oMainPanel).setChart(oChart);
		oChart.getStyler().setPlotBorderVisible(true);
		if(null == oChartPanel || null == resourceDataXYChartPanel){
			oLegendPanel = getIndicatorLegendPanel();
		}
		// Mode 0 requires oChart to be an EnhancedXYChart for the zoomable resource panel; any
		// other mode uses a plain XChartPanel. Both panels get the same popup listener.
		if(iDisplayMode ==0){
			resourceDataXYChartPanel = new ResourceDataXYChartPanel((EnhancedXYChart)oChart);

			resourceDataXYChartPanel.addMouseListener(new PopUpMenuClickListener());

			 resourceDataXYChartPanel.initSelectionZoom();

		}else{
			oChartPanel = new XChartPanel<>(oChart);
			oChartPanel.addMouseListener( new PopUpMenuClickListener());

		}

		// Tells the legend whether max/min granularity data is being shown, so it can match the
		// series labels built by createDataset.
		oLegendPanel.getLegendInformation().setMaxMinGran(isMinMaxData());
	}

	/**
	 * 初始化左侧折线图或柱状图
	 * @param iGran
	 * @param iDisplayMode
	 * @param timeTitleStr
	 */
	private void generateChart(int iGran, int iDisplayMode, String timeTitleStr) {
		// Mode 0 builds a line chart and mode 1 a bar chart; any other value leaves oChart as it
		// was. Compare-dialog charts are 800x500 and skip the KMG tick labels. Ordinary charts are
		// 1200x400 and get KMG labels afterwards, since those labels need the Y axis groups the
		// builder has just created.
		if(iDisplayMode ==0){

			if(isCompareDialog){
				// This check only warns; the line chart below is built even when an indicator has
				// no data.
				checkIndicatorsMonitored(parentDialog, oDatasetMap);

				oChart = (Chart) new LineChartBuilder().title(timeTitleStr).bound(COMPARE_LINE_CHART_WIDTH, COMPARE_LINE_CHART_HEIGHT).seriesColors(null)
		                    .dataSet(oDatasetMap).timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
		                    .negativeValuePresent(bIsNegativeValuePresent).onlyPercentageData(false).granularity(iGran).createMultiYLineChart();
			}else{
				oChart = (Chart) new LineChartBuilder().title(timeTitleStr).bound(LINE_CHART_WIDTH, LINE_CHART_HEIGHT).seriesColors(null)
		                    .dataSet(oDatasetMap).timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
		                    .isFromWebClient(false).granularity(iGran).createMultiYLineChart();
				setCustomYAxisTikeLableForKMG();
			}

		}else if(iDisplayMode ==1){
			if(isCompareDialog){
				oChart = (Chart) new BarChartBuilder().title(timeTitleStr).bound(COMPARE_LINE_CHART_WIDTH, COMPARE_LINE_CHART_HEIGHT).seriesColors(null)
		                    .dataSet(oDatasetMap).timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
		                    .onlyPercentageData(false).createMultiYBarChart();
			}else{
				oChart = (Chart) new BarChartBuilder().title(timeTitleStr).bound(LINE_CHART_WIDTH, LINE_CHART_HEIGHT).seriesColors(null)
		                    .dataSet(oDatasetMap).timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
		                    .isGroupPerformanceGraph(false).createMultiYBarChart();
				setCustomYAxisTikeLableForKMG();
			}
		}
	}

	/**
	 * 为图表中的KMG单位的指标设置Y轴的单位
	 */
	private void setCustomYAxisTikeLableForKMG() {
		// Each entry of m_IndiUnitMaxMap maps a unit to its maximum value as a string. Custom tick
		// labels are set for a unit only when its unit supports K/M/G scaling, the maximum is
		// non-null and unit display is on in the profile. The maximum is parsed with
		// Double.parseDouble, so a non-numeric value throws NumberFormatException.
		boolean isUnitDisplaySelected = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());

		PerfIndicatorUnitHandler indiUnitHandler = PerfIndicatorUnitHandler.getInstance();

		for (Map.Entry<String, String> entry : m_IndiUnitMaxMap.entrySet()) {
			String unit = entry.getKey();
			boolean isKMGSupported = indiUnitHandler.isIndicatorUnitSupportKMG(unit);
			if(isKMGSupported && entry.getValue() != null && isUnitDisplaySelected){
				// Searches axis group indices 0 to map size minus 1 for the group titled with this
				// unit; an axis at or beyond that index gets no custom labels.
				for (int i = 0; i < m_IndiUnitMaxMap.size(); i++) {
					if(oChart.getYAxisGroupTitle(i).equals(unit)){
						oChart.setCustomYAxisTickLabelsMap(indiUnitHandler.createScaleWithKMG(Double.parseDouble(entry.getValue()), unit), i);
						// The Y-axis minimum is pinned to 0 only when the styler is an XYStyler;
						// the break then stops the search at the first matching axis.
						if (oChart.getStyler() instanceof  XYStyler) {

							((XYStyler) oChart.getStyler()).setYAxisMin(i, 0d);

						}
						break;
					}
				}

			}

		}
	}

	/**
	 * Both press and release are checked because, in Swing, which of the two counts as the popup
	 * trigger depends on the platform. Either one shows an XChartPanelPopupMenu at the cursor
	 * position.
	 */
	public static class PopUpMenuClickListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			if (e.isPopupTrigger()) {
				this.doPop(e);
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger()) {
				this.doPop(e);
			}
		}

		private void doPop(MouseEvent e) {
			XChartPanelPopupMenu menu = new XChartPanelPopupMenu();
			menu.show(e.getComponent(), e.getX(), e.getY());
			menu.getGraphics().dispose();
		}
	}

	/**
	 * A popup menu with no items, shown by PopUpMenuClickListener.
	 */
	private static class XChartPanelPopupMenu extends JPopupMenu {
		private static final long serialVersionUID = -2659657172177232073L;

		public XChartPanelPopupMenu() {
		}
	}

	/**
	 * Initialization Graph Panel
	 */
	protected void initGraphPanel()
	{
		// Creates the main panel as a MultiYAxisGraphPanel, which later casts in this class rely
		// on. It then lays out a vertical placeholder: a 50-pixel gap, the loading label row and a
		// 25-pixel gap.
		oMainPanel = new MultiYAxisGraphPanel();

		oMainPanel.setLayout(new BoxLayout(oMainPanel, BoxLayout.PAGE_AXIS));
		// add loading data info
		createLoadingDataLabel();

		// Preferred, maximum and minimum sizes are all 80x20, so BoxLayout can neither stretch nor
		// shrink the dot label.
		oDotLabel.setPreferredSize(new Dimension(80, 20));
		oDotLabel.setMaximumSize(new Dimension(80, 20));
		oDotLabel.setMinimumSize(new Dimension(80, 20));

		JPanel oLoadDataPanel = new JPanel();
		oLoadDataPanel.add(oLoadDataLabel);
		oLoadDataPanel.add(oDotLabel);

		oMainPanel.add(Box.createVerticalStrut(50));
		oMainPanel.add(oLoadDataPanel);
		oMainPanel.add(Box.createVerticalStrut(25));

		oMainPanel.setBorder(BorderFactory.createEtchedBorder());
	}

	/**
	 * When datasets already exist, it empties their series but keeps the XYDataset objects, so
	 * createDataset finds and refills them through getDataset. Otherwise it starts with an empty
	 * HashMap. Either way the main panel gets the map before addAbsoluteData rebuilds its
	 * contents.
	 */
	protected void initTimeSeriesData()
	{
		XYDataset oXYDataSet = null;
		if (null != oDatasetMap)
		{
			for (Map.Entry<String, XYDataset> entry : oDatasetMap.entrySet()) {
				 oXYDataSet = entry.getValue();
				 if (null != oXYDataSet)
				 {
					 oXYDataSet.removeAllSeries();
				 }
			}
			((MultiYAxisGraphPanel)oMainPanel).setDataset(oDatasetMap);
		}
		else
		{
			oDatasetMap = new HashMap<String,XYDataset>();
			((MultiYAxisGraphPanel)oMainPanel).setDataset(oDatasetMap);
		}
		addAbsoluteData();

	}

	/**
	 * Only creates the main panel, with no loading placeholder, for use in compare dialogs.
	 */
	protected void initCompareGraphPanel(){
		oMainPanel = new  MultiYAxisGraphPanel();
	}

	/**
	 * Max/min maps and aggregated maxima are computed only in max/min mode, before the datasets
	 * are built, so the series labels can include those values. createDataset returns oDatasetMap
	 * itself when it is non-null, so the reassignment below keeps the existing map object in that
	 * case.
	 */
	public void addAbsoluteData(){

		findMaximumValue(oResourceIndicatorList);

		if (isMinMaxData())
		{
			createMaxValueMap(oResourceIndicatorList);
            createMinValueMap(oResourceIndicatorList);
			updateMaxFromAggrData(oResourceIndicatorList, true);
			updateMaxFromAggrData(oResourceIndicatorList, false);
		}

		//Get the indicators whose unit are the same
		Map<String, PerfQueryData> perfQueryDataMap = PerfGraphUtil.getIndiListForIndiUnit(oPerfQuerydata, null);

		oDatasetMap = createDataset(perfQueryDataMap);

		removeUnSelectedIndicatorUnits();

		((MultiYAxisGraphPanel)oMainPanel).setDataset(oDatasetMap);
	}

	/**
	 * Uses Collator to compare the selected unit with the localized "All" string. For any other
	 * selection, only that unit's dataset is kept; if that unit has no dataset, the map ends up
	 * holding the unit mapped to null.
	 */
	protected void removeUnSelectedIndicatorUnits(){
		if (Collator.getInstance().compare(strSelectedUnit, PerfResourceMgr.getInstance().getResString("All")) !=0){
			XYDataset dataset = oDatasetMap.get(strSelectedUnit);
			oDatasetMap.clear();
			oDatasetMap.put(strSelectedUnit, dataset);
		}

	}

	/**
	 * return the main panel
	 */
	public JPanel getGraphPanel()
	{
		return oMainPanel;
	}

	/**
	 * return legend indicator list panel
	 *
	 * @return legend indicator list panel
	 */
	public LegendIndicatorListPanel getIndicatorLegendPanel()
	{
		// Resource types 95002 and 95006 get the BITS legend; every other type gets the
		// multi-Y-axis legend.
		int curResTypeID = oCurrResInfo.getResTypeInfo().getResourceTypeId();
		if (95002 == curResTypeID || 95006 == curResTypeID)
		{
			return new BITSLegendIndicatorListPanel(oDataQueryDataModel,oCurrResInfo);
		}
		else
		{
			return new MultiYAxisLegendIndicatorListPanel(oDataQueryDataModel,oCurrResInfo);
		}
	}

	/**
	 * Builds one XYDataset per unit key and one TimeSeries per indicator in that unit, reusing any
	 * dataset already in oDatasetMap. Each series is named from the indicator's max, min, average
	 * and current values, which are converted to display units when unit formatting is enabled,
	 * the unit is in the units map and the profile allows unit display. Performance records are
	 * then replayed in order, and value j of each record is placed in series j. Returns null when
	 * oQueryDataMap is null.
	 */
	private Map<String, XYDataset> createDataset(Map<String, PerfQueryData> oQueryDataMap)
	{

		int iTotalIndis = 0;
		int iAllIndicator = 0;
		int ienableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
		HashMap<String,Integer> oUnitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
		Map<String,XYDataset> oXYDatasetMap=null;
		if (null != oQueryDataMap)
		{
			boolean isInstanceDrawConnect=false;
			String strInstanceDraw=UserCfgUtil.getUserCfgValue("INSTANCE_DRAW_FORMAT");
			// A user setting of "1" draws lines straight across collection gaps instead of
			// inserting null break points.
			if("1".equals(strInstanceDraw))
			{
				isInstanceDrawConnect=true;
			}

			// A new map is a TreeMap, which keeps units sorted; an existing map is filled in
			// place, keeping its own type and ordering.
			if(null == oDatasetMap){
				oXYDatasetMap = new TreeMap<String,XYDataset>();
			}else{
				oXYDatasetMap = oDatasetMap;
			}
			boolean isUnitDisplaySelected = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());

			/*
			 * Getting the indicator list to generate the time series.
			 * Multiple performance values have to added in this time series.
			 */
			for (Map.Entry<String, PerfQueryData> entry : oQueryDataMap.entrySet()) {
				iTotalIndis = iAllIndicator;
				String indiUnit = entry.getKey();
				PerfQueryData oPerfQueryData = entry.getValue();
				XYDataset oDataset = getDataset(indiUnit);
				if (null == oDataset)
				{
					oDataset = new XYDataset();
				}
				List<TimeSeries> oSeriesArray=null;
				int indicatorInfoListSize = 0;
				/*
				 * Getting the indicator list to generate the time series.
				 * Multiple performance values have to added in this time series.
				 */
				List<IndicatorConditionInfo> oIndicatorInfoList = oPerfQueryData.getIndicatorList();
				IndicatorConditionInfo oPerfDQIndicatorInfo = null;
				int indiInfoListSize = oIndicatorInfoList.size();
				indicatorInfoListSize = indiInfoListSize;
				oSeriesArray = new ArrayList<TimeSeries>(10);

				for (int j = 0; j < indicatorInfoListSize; j++) {
					oPerfDQIndicatorInfo = oIndicatorInfoList.get(j);

					int indiId = oPerfDQIndicatorInfo.getIndicator().getIndiID();
					String strKey= PMSUtil.getKeyForIndiPerfData(indiId, oPerfDQIndicatorInfo.getIndicator().getIsFeatureSupported());
					String avgValue = strIndiAvgValueMap.get(strKey);
					String maxValue = strIndiMaxValueMap.get(strKey);
					String minValue = strIndiMinValueMap.get(strKey);
					String currValue = oIndiCurrValueMap.get(strKey);
					if(ienableUnitSwitch>0&&null!=oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit())&&isUnitDisplaySelected){
						 maxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(maxValue,oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
						 minValue = PerfIndicatorUnitHandler.getInstance().getDisplay(minValue,oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
						 avgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(avgValue,oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
						 currValue = PerfIndicatorUnitHandler.getInstance().getDisplay(currValue,oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
					}
					TimeSeriesKey simpleResTimeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(oPerfDQIndicatorInfo, maxValue, minValue, avgValue, currValue, null, isMinMaxData());
					TimeSeries timeSeries= new TimeSeries(simpleResTimeSeriesKey.getValue());
					// The series is handed to fillData with the query range, granularity and time
					// bucket before any measured value is added.
					DataQueryTimeRage timeRange = new DataQueryTimeRage(oStarttime,oEndtime,oCustomSettings.getGranularity(oCurrResInfo),oCustomSettings.getiTimeBucket());
					DataQueryUtilExt.fillData(timeSeries,timeRange);
					oSeriesArray.add(timeSeries);

					iTotalIndis++;

				}

				long iGran = 0;
				long timeInterval = 0;
				PerformanceData oPerformanceData = null;
				List<PerformanceData> oPerformanceDataList = oPerfQueryData.getPerfDataList();
				GranularityModel  oGranularityModel = DataQueryUtil.getGranularityModel(oCurrResInfo,oCustomSettings);
				if(null != oGranularityModel){
					// Granularity minutes are converted to milliseconds; for example, 15 gives
					// 15*60*1000 = 900000. If there is no granularity model, this stays 0, so any
					// positive gap counts as a break.
					iGran = (long)oGranularityModel.getValue()*60*1000;
				}

				for (int i = 0; i < oPerformanceDataList.size(); i++)
				{
					iTotalIndis = iAllIndicator;
					oPerformanceData = oPerformanceDataList.get(i);
					Calendar collectionTime = oPerformanceData.getCollectionTime();
					timeInterval = 0;
					//计算与下次数据采集的时间差
					if ((i < oPerformanceDataList.size() - 1))
					{
						// Interval to the next record; the last record keeps 0 and so never
						// inserts a gap point.
						timeInterval = oPerformanceDataList.get(i + 1).getCollectionTime().getTimeInMillis()
								- collectionTime.getTimeInMillis();
					}
					List<PerformanceValue> oPerformanceValueList = oPerformanceData.getPerValueList();

					PerformanceValue oPerformanceValue = null;
					for (int j = 0; j < indicatorInfoListSize; j++)
					{
						Number perfValue = null;
						// Values are positional: each record's value list must have at least as
						// many entries as there are indicators, in the same order.
						oPerformanceValue = oPerformanceValueList.get(j);
						String strValue = oPerformanceValue.getStrPerfValue();
						int dataType = oIndicatorInfoList.get(j).getIndicator().getDataType();
						if(null != strValue ){
							// The two error sentinels, "N/A", "NA", "--" and the empty string all
							// count as missing values.
							if(DataQueryUtil.isAnErrorValue(strValue, -1.879048191E9) ||
									DataQueryUtil.isAnErrorValue(strValue, -1.879048192E9)||
									"N/A".equals(strValue) || "NA".equals(strValue)
									|| "--".equals(strValue) || 0 == strValue.length()){
								perfValue = null;
							}else{
								perfValue = getValueByDataType(dataType,strValue);
							}
						}
						if (null != collectionTime)
						{
							if(perfValue == null){
								// A missing value is stored as null only if the series has no
								// point at that time yet, so it never overwrites an existing
								// point.
								if(oSeriesArray.get(j).queryDateIndex(collectionTime.getTime()) == -1)
								oSeriesArray.get(j).addOrUpdate(collectionTime.getTime(),null);
							}
							else{
								oSeriesArray.get(j).addOrUpdate(collectionTime.getTime(),perfValue.doubleValue());
							}
						}

						iTotalIndis++;
					}
					if(isInstanceDrawConnect==false)
					{
						// Inserts a null one granularity after this record when the next record is
						// further away, so the line breaks. For example, with 5-minute granularity
						// (300000 ms), records at 10:00 and 10:15 are 900000 ms apart, so a null
						// goes in at 10:05.
						if (timeInterval > iGran)
						{
							for (int j = 0; j < indicatorInfoListSize; j++)
							{
								if (null != collectionTime)
								{
									long iGranTime = (collectionTime.getTimeInMillis() + iGran);
									if(oSeriesArray.get(j).queryDateIndex(new Date(iGranTime)) == -1)
										oSeriesArray.get(j).addOrUpdate(new Date(iGranTime),null);
								}
							}
						}
					}
					else
					{
						DebugTracer.trace(1,MultipleYAxisGraphPanel.class.getName(),"createDataset","INSTANCE_DRAW_FORMAT is open ,connect");
					}


				}
				// Every collected series is added, and the dataset is stored under its unit,
				// replacing the entry with the same object when it was reused.
				addSeriesToDataSet(oDataset, oSeriesArray, oSeriesArray.size());
				oXYDatasetMap.put(indiUnit, oDataset);
				iAllIndicator = iTotalIndis;
			}
		}

		return oXYDatasetMap;
	}

	private void addSeriesToDataSet( XYDataset dataset, List<TimeSeries> seriesArrar, int indicatorInfoListSize) {
		for (int i = 0; i < indicatorInfoListSize; i++) {
			dataset.addSeries(seriesArrar.get(i));
		}

	}
	/**
	 * Returns null when there is no map yet or the unit has no dataset.
	 */
	public XYDataset getDataset(String indicatorUnit) {
		XYDataset oXYDataset = null;
		if (null != oDatasetMap)
		{
			oXYDataset =  oDatasetMap.get(indicatorUnit);
		}
		return oXYDataset;
	}

	/**
	 * Returns the dataset count.
	 * @return the dataset count.
	 */
	public int getDatasetCount()
	{
		int iDatasetCount = 0;
		if (null != oDatasetMap)
		{
			iDatasetCount =  oDatasetMap.size();
		}
		return iDatasetCount;
	}
	/**
	 * Returns the index of the dataset for the given indicator unit.
	 * @return the index, or -1 if there is none.
	 */
	public int getDataSetIndex(String indicatorUnit)
	{

		// The position follows the map's key iteration order: sorted for a TreeMap, hash order for
		// a HashMap. Returns -1 when the map is null or the unit is absent.
		if (null != oDatasetMap)
		{
			int i=0;
			for ( String sKey : oDatasetMap.keySet()) {
				if(sKey.equals(indicatorUnit)){
					return i;
				}
				i++;
			}
		}
		return -1;
	}

	 /**
	  * Builds a fresh HashMap with one dataset per distinct unit; indicators sharing a unit share
	  * one dataset. Each indicator gets an empty series whose label shows its statistics, with
	  * "--" in place of any missing value. It then draws the chart through addChart.
	  */
	 public void loadEmptyChart()
		{
			oDatasetMap = new HashMap<String,XYDataset>();

			for(IndicatorConditionInfo indiInfo : oResourceIndicatorList) {

				String indicatorUnit = indiInfo.getIndicator().getIndiUnit();

				if(!oDatasetMap.containsKey(indicatorUnit)){
					oDatasetMap.put(indicatorUnit,new XYDataset());
				}

				 int indiId = indiInfo.getIndicator().getIndiID();
	                String strKey= PMSUtil.getKeyForIndiPerfData(indiId, indiInfo.getIndicator().getIsFeatureSupported());
					String avgValue = strIndiAvgValueMap.get(strKey);
					String maxValue = strIndiMaxValueMap.get(strKey);
					String minValues = strIndiMinValueMap.get(strKey);
					String currValue = null;
					if(null != oIndiCurrValueMap) {
						currValue = oIndiCurrValueMap.get(strKey);
					}

	                if(null == avgValue) {
				        avgValue = "--";
				    }
				    if(null == maxValue) {
				        maxValue = "--";
				    }
				    if(null == minValues) {
				        minValues = "--";
				    }
				    if(null == currValue) {
				        currValue = "--";
				    }
					TimeSeriesKey simpleResourceTimeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(indiInfo,maxValue,minValues,avgValue,currValue,null,isMinMaxData());

					oDatasetMap.get(indicatorUnit).addSeries(new TimeSeries(simpleResourceTimeSeriesKey.getValue()));
			}
			addChart();
		}

	 /**
	  * Clears the title, main and legend panels and rebuilds oChart as a line chart whatever the
	  * display mode. It then places the title in row 0 and a split pane in row 1. The split pane's
	  * left side is the chart panel that addChart created for the current mode, so addChart must
	  * have run first.
	  */
	 protected void prepareGraph(int aGranValue)
		{
			oTitlePanel.removeAll();
	        oMainPanel.removeAll();
	        oMainLegendPanel.removeAll();
	        GranularityModel  oGranModel = DataQueryUtil.getGranularityModel(oCurrResInfo, oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
	        int iGranularity=oGranModel.getValue();
	        oChart = (Chart) new LineChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time")).bound(LINE_CHART_WIDTH, LINE_CHART_HEIGHT).seriesColors(null)
	                    .dataSet(oDatasetMap).timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
	                    .isFromWebClient(false).granularity(iGranularity).createMultiYLineChart();


	        oTitlePanel.setLayout(new BorderLayout());
	        oTitlePanel.setPreferredSize(new Dimension(360, 30));
	        oTitlePanel.setMinimumSize(new Dimension(360, 30));
	        oTitlePanel.add(oLblLabel, BorderLayout.CENTER);
	        lblInformationMessage.setVisible(false);

	        oMainPanel.add(oTitlePanel, new GridBagConstraints(0, 0, 1, 1, 0.0,0.0,
	            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
	            new Insets(1, 1, 1, 1), 0, 0));

	        initMainLegendPanel();

	        oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	        oSplitPane.setDividerSize(7);


	        oSplitPane.setRightComponent(oMainLegendPanel);
	        int iDisplayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
	        if(iDisplayMode ==0){
	        	oSplitPane.setLeftComponent(resourceDataXYChartPanel);
			}else{
				oSplitPane.setLeftComponent(oChartPanel);
			}


	        // Gives 90% of any extra width to the chart and 10% to the legend.
	        oSplitPane.setResizeWeight(0.9);
	        oSplitPane.resetToPreferredSizes();


	        oMainPanel.add(oSplitPane, new GridBagConstraints(0, 1, 1, 5, 7.0,8.0,
	            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
	            new Insets(1, 1, 1, 1), 0, 0));

		}


		/**
		 * Places the unit label and unit combo box in row 0, the legend in rows 2 to 5 across nine
		 * columns, and the compare-time buttons in row 6. oLegendPanel must already be set by
		 * addChart.
		 */
		private void initMainLegendPanel()
		{

			 oMainLegendPanel.add(m_indiUnitLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
			            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			            new Insets(1, 1, 1, 1), 0, 0));
		    oMainLegendPanel.add(m_indiUnitComboBox, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
		            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
		            new Insets(5,5,5,2), 0, -5));
			oMainLegendPanel.add(oLegendPanel, new GridBagConstraints(0,2,9,4,1.0,1.0,
		            GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(1,1,1,1), 0, 0));

		    oMainLegendPanel.add(l_CompareTimeButtonpanel, new GridBagConstraints(0,6,9,1,0.5,0.0,
		            GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(1,1,1,1), 0, 0));
		}
		/**
		 * Adds or removes the max/min curves for one indicator. A repaint is queued on the Swing
		 * event thread only when the query returned at least one performance record.
		 */
		@Override
	    public void createGraph(final String resId, final int indiID, boolean doRemove)
	    {
		    if (!doRemove)
		    {
		        addAbsoluteData(indiID);
		    }
		    else
		    {
		        removeDataForMaxMin(indiID);
		    }
		    if (null != oPerfQuerydata && null != oPerfQuerydata.getPerfDataList()
		        && 0 != oPerfQuerydata.getPerfDataList().size())
		    {
		        SwingUtilities.invokeLater(new Runnable()
		        {
		            public void run()
		            {
		                oMainPanel.repaint();
		                oMainPanel.setVisible(true);
		            }
		        });
		    }
	    }
		/**
	     * Adds MAX/MIN curves for the given indicator to the dataset of its unit.
	     */
	    protected void addAbsoluteData(int indiId)
	    {
	        // Nothing is added unless the indicator is found and its unit has both a dataset and
	        // an index. The calls to getPerfValuesListForIndi come before the checks on
	        // oMaxPerfList and oMinPerfList. Each new series is added to the dataset before it is
	        // filled from the aggregated max or min data, and is labelled with the list's extreme
	        // value.
	        if (null != oPerfQuerydata)
	        {
	            IndicatorConditionInfo maxMinIndi = getIndicator(oResourceIndicatorList, indiId);
	            getPerfValuesListForIndi(oResourceIndicatorList,indiId);
	            TimeSeries timeSeries = null;


	            if (null != maxMinIndi)
	            {
	                XYDataset dataset = getDataset(maxMinIndi.getIndicator().getIndiUnit());
		            int index = getDataSetIndex(maxMinIndi.getIndicator().getIndiUnit());
	                if (null != dataset && -1 != index)
	                {
	                    if (0 < oMaxPerfList.size())
	                    {
	                        timeSeries = new TimeSeries(PerfGraphUtil.getMaxMinTimeSeriesKey(maxMinIndi,
	                            "Max",getMaxValue(oMaxPerfList)).getValue());
	                        timeSeries.setColor(PerfGraphUtil.getMAX_COLOR());
	                        dataset.addSeries(timeSeries);
	                        populateTimeSeriesForAggrData(oMaxPerfList,oPerfQuerydata.getMaxPerfDataList(),timeSeries);
	                    }
	                    if (0 < oMinPerfList.size())
	                    {
	                        timeSeries = new TimeSeries(PerfGraphUtil.getMaxMinTimeSeriesKey(maxMinIndi,
	                            "Min",getMinValue(oMinPerfList)).getValue());
	                        timeSeries.setColor(PerfGraphUtil.getMIN_COLOR());
	                        dataset.addSeries(timeSeries);
	                        populateTimeSeriesForAggrData(oMinPerfList,oPerfQuerydata.getMinPerfDataList(),timeSeries);
	                    }
	                }
	                else
	                {
	                    DebugTracer.trace("Could not find dataset for indicatro unit" + maxMinIndi.getIndicator().getIndiUnit());
	                }
	            }
	        }
	    }

		/**
		 * Starts from the first entry and keeps any smaller parsed value; null entries are
		 * skipped, and unparsable ones are logged and skipped. For example, ["5","2","x","7"]
		 * gives "2". If the first entry is null or unparsable, every comparison fails and that
		 * first entry is returned. An empty list throws, so callers check the size first.
		 */
		private String getMinValue(List<String> minPerfList) {
			String strMinvalue = minPerfList.get(0);
			for(String strValue : minPerfList){
				try{
					if(null !=strValue && Double.parseDouble(strValue) < Double.parseDouble(strMinvalue)){
						strMinvalue = strValue;
					}
				}catch (Exception e) {
					DebugTracer.trace(e);
				}
			}
			return strMinvalue;
		}

		/**
		 * Mirror of getMinValue that keeps the largest value instead; for example,
		 * ["5","2","x","7"] gives "7".
		 */
		private String getMaxValue(List<String> maxPerfList) {
			String strMaxvalue = maxPerfList.get(0);
			for(String strValue : maxPerfList){
				try{
					if(null !=strValue && Double.parseDouble(strValue) > Double.parseDouble(strMaxvalue)){
						strMaxvalue = strValue;
					}
				}catch (Exception e) {
					DebugTracer.trace(e);
				}
			}
			return strMaxvalue;
		}

		protected void removeDataForMaxMin(int indiId){
			IndicatorConditionInfo maxMinIndicator =
				getIndicator(oResourceIndicatorList,indiId);

			if (null != maxMinIndicator)
		    {
				getDataset(maxMinIndicator.getIndicator().getIndiUnit());
		    }
		}

		/**
	     * Returns preffered size of first column in graph(left pane).
	     *
	     * @return int
	     */
	    public int calculateWidth()
	    {

	        // Returns a width in characters: the longest resource name plus the longest indicator
	        // name in the indicator map. For example, "RouterA" (7) and "CPU Usage" (9) give 16.
	        // The indicator scan sits inside the resource loop, so an empty resource list returns
	        // 0.
	        iMaximumWidth = 0;
	        int iMaxIndiWidth = 0;
			List<IResourceInfo> oResourceInfoList = oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo();

			for(IResourceInfo res: oResourceInfoList){
				String strResourceName= res.getResourceName();
				int resLen = strResourceName.length();
	            iMaximumWidth = resLen > iMaximumWidth ? resLen : iMaximumWidth;

				HashMap<String,ArrayList<IndicatorConditionInfo>> oHmIndiMap = oDataQueryDataModel.getIndicatorMap();
	            if (null != oHmIndiMap)
	            {
	                Set<Map.Entry<String, ArrayList<IndicatorConditionInfo>>> indiSet = oHmIndiMap.entrySet();
	                int indiWidth = 0;
	                if (null != indiSet)
	                {
	                    for (Map.Entry<String, ArrayList<IndicatorConditionInfo>> entry : indiSet) {
	                    	ArrayList<IndicatorConditionInfo> indiList = oHmIndiMap.get(entry.getKey());
	                    	for(IndicatorConditionInfo indi : indiList){
	                    		 indiWidth = indi.getIndicator().getIndiName().length();
	                             iMaxIndiWidth = indiWidth > iMaxIndiWidth ? indiWidth : iMaxIndiWidth;
	                    	}
						}

	                }

	            }

	        }

	        return iMaximumWidth + iMaxIndiWidth;
	    }


}
