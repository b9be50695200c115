/*
 * Turns a decoded performance query answer into one IndicatorDataValue per indicator, each holding
 * that indicator's values over time and, when present, its maximum and minimum values.
 * getDataFromASN reads the main, max and min data lists, while getMinMaxDataFromASN reads one
 * value list per indicator and also records when each value was reached. Both build each entry
 * through getIndicatorInfo and getPerformaceValue and append to the shared vector listofData, so
 * calling them twice adds to the earlier results. The vector is then read through
 * getIndicatorData, updated by setExternalResInfo, and emptied by clearObjects.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceDataList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValue;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService;
import com.swimap.iview.util.DebugTracer;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

public class DataQueryResultModel implements IDataQueryResultModel {

    /**
     * One entry per indicator, kept in the order the indicators were read.
     */
    private Vector<IndicatorDataValue> listofData;

    public DataQueryResultModel() {
        listofData = new Vector<IndicatorDataValue>();
    }

    /**
     * Index i of the indicator list selects index i of each data entry's value list, so every data
     * entry must hold at least as many values as there are indicators.
     */
    public void getDataFromASN(AsnQueryData queryData) {

        IndicatorDataValue indiData;

        // For two indicators and three data entries, the loop builds two entries, each with three
        // values taken at the same index.
        int indicatorListSize = queryData.getIndicatorList().size();
        for (int i = 0; i < indicatorListSize; i++) {
            indiData = new IndicatorDataValue();
            indiData.setIndicatorInfo(getIndicatorInfo(queryData.getIndicatorList().get(i)));

            AsnPerformanceData performanceData = null;
            AsnPerformanceDataList perfDataList = queryData.getPerfDataList();
            // Each pass over the data list adds one value for indicator i, taken from a single
            // collection time.
            Iterator asnPerfData = (Iterator) perfDataList.iterator();

            while (asnPerfData.hasNext()) {
                performanceData = (AsnPerformanceData) asnPerfData.next();

                // Logic id, resource name and attributes are written again for each data entry,
                // with no check that the entries share one resource.
                indiData.setLogicId(performanceData.getLogicId().intValue());
                indiData.setResourceName(PMSUtil.bytesConvertString(performanceData.getResourceName()));
                indiData.addPerfValue(getPerformaceValue(
                        performanceData.getPerfValuesList().get(i),
                        performanceData.getCollectionTime(), false));
                indiData.setAttributeList(PMSUtil.getAttributeListFromAsnList(performanceData.getAttributeList()));
            }
            // The max and min lists are optional, and an entry without them still gets its main
            // values.
            if (null != queryData.getPerfMAXDataList()) {
                AsnPerformanceDataList maxDalist = queryData.getPerfMAXDataList();
                AsnPerformanceData maxData = null;
                Iterator maxPerfData = (Iterator) maxDalist.iterator();
                while (maxPerfData.hasNext()) {
                    maxData = (AsnPerformanceData) maxPerfData.next();
                    // An entry whose value count differs from the indicator count is skipped, so
                    // its values are not paired with the wrong indicator.
                    if (indicatorListSize != maxData.getPerfValuesList().size())
                    {
                        continue;
                    }
                    // A failed lookup is traced and the entry dropped, so one bad entry does not
                    // stop the rest of the list.
                    try {
                        indiData.addMaxPerfValue(getPerformaceValue(
                                maxData.getPerfValuesList().get(i),
                                maxData.getCollectionTime(), false));
                    } catch (ArrayIndexOutOfBoundsException iobe) {
                      DebugTracer.trace(iobe);
                    }
                }
            }

            if (null != queryData.getPerfMINDataList()) {
                AsnPerformanceDataList minDalist = queryData.getPerfMINDataList();
                AsnPerformanceData minData = null;
                Iterator minPerfData = (Iterator) minDalist.iterator();
                while (minPerfData.hasNext()) {
                    minData = (AsnPerformanceData) minPerfData.next();
                    if (indicatorListSize != minData.getPerfValuesList().size())
                    {
                        continue;
                    }
                    try {
                        indiData.addMinPerfValue(getPerformaceValue(
                                minData.getPerfValuesList().get(i),
                                minData.getCollectionTime(), false));
                    } catch (ArrayIndexOutOfBoundsException iobe) {
                        DebugTracer.trace(iobe);
                    }
                }

            }

            // Runs only after the main, max and min values are all added, so it sees the full set.
            indiData.findMaxValue();

            // The external attributes come from the whole answer, so every indicator entry gets an
            // equal copy.
            indiData.setExternalAttrList(PMSUtil.getAttributeListFromAsnList(queryData.getExternalAttrList()));
            listofData.add(indiData);
        }
    }

    /**
     * Turns one decoded value into a display value; the time is converted to local time, and the
     * special error code leads to a fixed resource string in place of the value.
     */
    private PerformanceValue getPerformaceValue(AsnPerformanceValue perfValue, Calendar collectionTime, boolean isShowMaxMinAvg) {

        PerformanceValue oPerformanceValue;
        oPerformanceValue = new PerformanceValue();
        // The calendar is cloned before conversion because one collection time is shared by every
        // value of a data entry.
        Calendar newCollectionTime = (Calendar) collectionTime.clone();
        GeneralTimeConvertService.switch2LocalCalendar(newCollectionTime);
        oPerformanceValue.setCollectionTime(newCollectionTime);

        // For this failure code the display and real values both take the "V8NotGetValue" resource
        // text in place of the value's bytes.
        if (null != perfValue.getFailureErrorCode() && perfValue.getFailureErrorCode().intValue() == 1074200737) {
            oPerformanceValue.setStrPerfValue(PerfResourceMgr.getInstance().getResString("V8NotGetValue"));
            oPerformanceValue.setRealValue(PerfResourceMgr.getInstance().getResString("V8NotGetValue"));
        } else {
            oPerformanceValue.setStrPerfValue(PMSUtil.bytesConvertString(perfValue.getPerfValue()));
            oPerformanceValue.setRealValue(PMSUtil.bytesConvertString(perfValue.getPerfValue()));
        }
        // An empty value with no error code gets error code 1074200619, but only when neither
        // profile setting asks to show only max/min or max/min/avg data.
        if ((oPerformanceValue.getStrPerfValue() == null || oPerformanceValue.getStrPerfValue().isEmpty())
                && oPerformanceValue.getIerrorCode() == 0 && !ProfileSettings.getInstance().isShowOnlyMinMaxData()
                && !SaveHistoryProfileSettings.getInstance().isShowMaxMinAvg()) {
            oPerformanceValue.setIerrorCode(1074200619);
        }

        // Runs last, so a failure code from the answer replaces any error code set above.
        if (null != perfValue.getFailureErrorCode()) {
            oPerformanceValue.setIerrorCode(perfValue.getFailureErrorCode().intValue());
        }
        // Only getMinMaxDataFromASN passes true; getDataFromASN passes false, so its values carry
        // no separate value time.
        if(isShowMaxMinAvg){
            Calendar minMaxValueTime = perfValue.getCollectionTime();
            if(null != minMaxValueTime){
            	minMaxValueTime = DataQueryUtil2.transTime(minMaxValueTime);
            }
            oPerformanceValue.setMinMaxValueTime(minMaxValueTime);
        }
        return oPerformanceValue;
    }

    /**
     * Indicator ID, name and unit are always copied, while data type, description and
     * rate-or-count are set only when present in the answer.
     */
    private PerfIndicatorInfo getIndicatorInfo(AsnIndicatorInfo l_AsnIndicatorInfo) {
        PerfIndicatorInfo l_PerfIndicatorInfo = new PerfIndicatorInfo();

        AsnIndiInfo l_AsnIndiInfo = l_AsnIndicatorInfo.getIndicatorInfo();
        l_PerfIndicatorInfo.setIndiID(l_AsnIndiInfo.getIndiID().intValue());
        l_PerfIndicatorInfo.setIndiName(PMSUtil.bytesConvertString(l_AsnIndiInfo.getIndiName()));
        l_PerfIndicatorInfo.setIndiUnit(PMSUtil.bytesConvertString(l_AsnIndiInfo.getIndiUnit()));
        if (null != l_AsnIndiInfo.getDataType()) {
            l_PerfIndicatorInfo.setDataType(l_AsnIndiInfo.getDataType().intValue());
        }

        if (null != l_AsnIndiInfo.getDescription()) {
            l_PerfIndicatorInfo.setIndidescription(PMSUtil.bytesConvertString(l_AsnIndiInfo.getDescription()));
        }

        if (null != l_AsnIndiInfo.getRateORcount()) {
            l_PerfIndicatorInfo.setRateOrCount(l_AsnIndiInfo.getRateORcount().intValue());
        }
        return l_PerfIndicatorInfo;
    }

    public Vector<IndicatorDataValue> getIndicatorData() {
        return listofData;
    }

    /**
     * Keeps the given vector itself, so later changes by either side show up in the other.
     */
    public void setIndicatorData(Vector<IndicatorDataValue> sorted) {
        this.listofData = sorted;
    }

    
    /**
     * Gives the same record to every entry whose logic id matches; when no entry matches, nothing
     * changes.
     */
    public void setExternalResInfo(int intValue, ExternalResInfo extResInfo) {
        Iterator it = listofData.iterator();
        while(it.hasNext()){
            IndicatorDataValue dataInfo = (IndicatorDataValue) it.next();
            if(intValue == dataInfo.getLogicId()){
                dataInfo.setExternalResInfo(extResInfo);
            }
        }
    }

    /**
     * Each entry clears its own content before the vector is emptied, so entries still held
     * elsewhere are left empty too.
     */
    public void clearObjects() {
        int iSize = listofData.size();
        for (int i = 0; i < iSize; i++) {
            (listofData.get(i)).clearObjects();
        }
        listofData.clear();
    }

    /**
     * Differs from getDataFromASN in layout: here data entry i belongs to indicator i, so the
     * indicator list must hold at least as many entries as the data list.
     */
    public void getMinMaxDataFromASN(AsnQueryData queryData) {
        AsnPerformanceDataList dataList = null;
        if(null !=  queryData && null != queryData.getPerfDataList()){
            dataList = queryData.getPerfDataList();
        }

        if (null != dataList && 0 < dataList.size()) {

            // With three data entries, three indicator entries are built, the first from data
            // entry 0 and indicator 0.
            for (int i = 0; i < dataList.size(); i++) {
                IndicatorDataValue indiData = null;
                indiData = new IndicatorDataValue();
                indiData.setIndicatorInfo(getIndicatorInfo(queryData.getIndicatorList().get(i)));

                AsnPerformanceData performanceData = dataList.get(i);
                AsnPerformanceValue perfValue = null;
                indiData.setLogicId(performanceData.getLogicId().intValue());
                indiData.setResourceName(PMSUtil.bytesConvertString(performanceData.getResourceName()));
                // Every value in the entry is added with its own value time, since true is passed
                // to getPerformaceValue.
                for (int j = 0; j < performanceData.getPerfValuesList().size(); j++) {
                    perfValue = performanceData.getPerfValuesList().get(j);
                    indiData.addPerfValue(getPerformaceValue(perfValue, performanceData.getCollectionTime(), true));
                }
                indiData.findMaxValue();
                listofData.add(indiData);

            }
        } else {
            // A null answer, a missing data list and an empty one all end here, and nothing is
            // added.
            DebugTracer.trace("getMinMaxDataFromASN is no data");
        }
    }
}
