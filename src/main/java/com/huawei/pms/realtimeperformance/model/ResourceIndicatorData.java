package com.huawei.pms.realtimeperformance.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 *         Represent resource and snapshot of collected values for its indicators
 *         at respective granularity specified
 */
public class ResourceIndicatorData {

    private String strResId;

    private int iErrorCode;

    private int iIndiGrpID;

    private int iBufferSize;

    private int iGranularity = 5;

    /**
     * Rolling buffers keyed "indicatorId_groupId", e.g. indicator 12 in group 3 gives "12_3". Each
     * buffer holds at most iBufferSize values, oldest first.
     */
    private Map<String, List<PerfValue>> oIndicatorValues;

    /**
     * Each list holds at most one value, the latest one, because addPrevPerfValue clears the list
     * before adding.
     */
    private Map<String, List<PerfValue>> oPrevIndicatorValues;

    private int iIndicatorCount;

    private Map<String, RTPMinMaxIndiValues> oIndiCurrMaxValues;

    /**
     * Report rows keyed by formatted collection time, kept in insertion order so the first key is
     * the oldest row. Column 0 is the time string and columns 1..iIndicatorCount hold indicator
     * values.
     */
    private Map<String, List<String>> ofinalSaveData;

    /**
     * Never lowered below 1.0 by updateMaxValue, so relative scaling never divides by a maximum
     * under 1.
     */
    private Double maxValueForRelative = 1.0;

    /**
     * Empty until the first value is added. After that it holds the key of the row most recently
     * written to.
     */
    private String strPrevCollTime = "";

    private String strCurrentIndicatorUnit;

    private long lPrevCollectionTime = 0;

    /**
     * The getter and setter carry the same name, so JSON reads and writes this field only as
     * "iResTypeID".
     */
    @JsonProperty ("iResTypeID")
    private int iResTypeId;

    /**
     * Constructor
     */
    public ResourceIndicatorData (final String strResourceId, final int iBufferSize, final int iGranularity,
            final int iResIndiCount) {
        this.strResId = strResourceId;
        this.oIndicatorValues = new HashMap<String, List<PerfValue>> (0);
        this.oIndiCurrMaxValues = new HashMap<String, RTPMinMaxIndiValues> (1);
        this.oPrevIndicatorValues = new HashMap<String, List<PerfValue>> (0);
        this.ofinalSaveData = new LinkedHashMap<String, List<String>> (0);
        this.iBufferSize = iBufferSize;
        this.iGranularity = iGranularity;
        this.iIndicatorCount = iResIndiCount;
    }

    /**
     * Add perf vaue for the indicator id specified
     * 
     * @param iIndirId
     *        Indicator id
     * @param iIndiGroupId
     * @param oValue
     *        Perf value
     * @param iIndex
     */
    public List<PerfValue> addPerfValue (final int iIndirId, final int iIndiGroupId, final PerfValue oValue,
            final int iIndex) {
        List<PerfValue> oListPerfValue = new ArrayList<PerfValue> ();
        // initPerfData must already have run for this key. The list looked up here is used as a
        // lock, and synchronizing on null throws NullPointerException.
        String strKey = iIndirId + "_" + iIndiGroupId;
        List<PerfValue> oPerfValues = this.oIndicatorValues.get (strKey);
        if (null != oValue) {

            // Returns gap placeholders followed by oValue. The same list is returned to the
            // caller, so it can see what was actually stored. When oValue is null, nothing is
            // stored and the list is empty.
            oListPerfValue = genarateListForPausedTime (oPerfValues, oValue, this.iGranularity);

            for (Iterator<PerfValue> oItr = oListPerfValue.iterator (); oItr.hasNext ();) {
                PerfValue insertPerfValue = oItr.next ();
                addPerfValue (strKey, insertPerfValue, iIndex);
            }
        }
        return oListPerfValue;
    }

    /**
     * This will create list of perfValues with dummy values. May occur when
     * server is paused or down or no fresh data is available due to some fault.
     * 
     * @param oPerfValues
     * @param oValue
     * @param iGranularity2 
     * @return
     */
    private List<PerfValue> genarateListForPausedTime (final List<PerfValue> oPerfValues, final PerfValue oValue,
                                                       final int iGranularity2) {

        List<PerfValue> listPerfValue = new ArrayList<PerfValue> ();
        // Locks the per-key buffer, the same monitor addPerfValue uses, so the last-inserted time
        // cannot change while the gap is measured.
        synchronized (oPerfValues) {
            int iSize = oPerfValues.size ();
            boolean bInserted = false;
            // An empty buffer has no reference time, so the value is added alone with no
            // placeholders.
            if (iSize >= 1) {
                PerfValue lastInsertedPerfValue = oPerfValues.get (iSize - 1);
                long timeForLastInsert = lastInsertedPerfValue.getCollectionTime ();

                int iDiffer = RTPUtil.findTimeDiffInSec (oValue.getCollectionTime (), timeForLastInsert);
                if (iDiffer == iGranularity2) {
                    bInserted = true;
                    listPerfValue.add (oValue);
                }
                else {

                    /*
                     * find the number of values to be populated. If number is greater than 40, 
                     * then only last 40 records will be populated 
                     */
                    float div = (float) iDiffer / iGranularity2;
                    // Number of missing samples between the last stored value and the new one.
                    // Example: granularity 5 and a 30 s gap give 30/5 = 6, so 5 placeholders. A
                    // gap that rounds to one granularity or less gives 0 or below, and no
                    // placeholders are made.
                    int granNumber = Math.round (div) - 1;
                    int insertNumber = granNumber;
                    if (granNumber >= 40) {
                        insertNumber = 40;
                    }
                    Calendar oCal = Calendar.getInstance ();
                    oCal.setTimeInMillis (timeForLastInsert);
                    // Only the newest 40 gap slots are filled, so the start is moved forward past
                    // the skipped ones. Example: granularity 5 and a 500 s gap give 99 missing
                    // samples. The start moves (99 - 40) * 5 = 295 s, so placeholders fall at +300
                    // s ... +495 s.
                    int timeInterval = (granNumber - insertNumber) * iGranularity2;
                    oCal.add (Calendar.SECOND, timeInterval);
                    for (int i = 1; i <= insertNumber; i++) {
                        oCal.add (Calendar.SECOND, iGranularity2);
                        PerfValue dummyPerfValue = new PerfValue ();
                        // Each placeholder needs its own timestamp. The clone takes a snapshot of
                        // the time before the calendar advances again.
                        dummyPerfValue.setCollectionTime (((Calendar) oCal.clone ()).getTimeInMillis ());
                        dummyPerfValue.setValue ("--");
                        listPerfValue.add (dummyPerfValue);
                    }

                    // insert the current real value
                    listPerfValue.add (oValue);
                    bInserted = true;
                }

            }
            if (!bInserted) {
                listPerfValue.add (oValue);
            }

        }
        return listPerfValue;
    }

    /**
     * Add perf vaue for the indicator id specified
     * 
     * @param oStrKey
     *        Concatenated string (indicator id and indicator group id)
     * @param oValue
     *        Perf value
     * @param iIndex
     *        Column index of the value in the saved report row
     */
    private void addPerfValue (final String oStrKey, final PerfValue oValue, int iIndex) {
        // Values for keys never set up by initPerfData are silently dropped.
        List<PerfValue> oPerfValues = this.oIndicatorValues.get (oStrKey);
        if (null != oPerfValues) {
            synchronized (oPerfValues) {
                final int iSize = oPerfValues.size ();
                // The buffer is full, so the oldest value is evicted first. The min/max are then
                // corrected before the new value is counted, which keeps the size at iBufferSize
                // after the add.
                if ((0 < iSize) && (this.iBufferSize <= iSize)) {
                    setNewMinMaxForRemoval (oStrKey, oPerfValues);
                }
            }
        }

        if ((null != oValue) && (oPerfValues != null)) {
            synchronized (oPerfValues) {
                oPerfValues.add (oValue);
                setNewMinMaxForAddition (oValue, oStrKey);

                long collectionTime = oValue.getCollectionTime ();
                Calendar oCal = Calendar.getInstance ();
                String strKeyTime = CommonUtility.getStringTime (collectionTime);
                if (strPrevCollTime.isEmpty ()) {
                    strPrevCollTime = strKeyTime;
                }

                // Evicts one oldest row per call before a new row may be added. The map therefore
                // holds at most get24HrsSample() + 1 rows.
                if (get24HrsSample () < ofinalSaveData.size ()) {
                    // remove the first one in the MAP

                    String removeKey = null;
                    final Set<String> keySet = ofinalSaveData.keySet ();

                    // With a LinkedHashMap the first key in iteration is the earliest inserted
                    // row. The size check above guarantees the map is not empty here.
                    for (Iterator<String> iterator = keySet.iterator (); iterator.hasNext ();) {
                        String key = iterator.next ();
                        removeKey = key;
                        break;
                    }
                    ofinalSaveData.remove (removeKey);
                }

                // Rows are shared by all indicators collected at the same formatted time. Each
                // indicator fills its own column.
                List<String> list = ofinalSaveData.get (strKeyTime);
                if (null == list) {
                    list = new ArrayList<String> ();
                    // New rows start with iIndicatorCount + 1 cells, so the column set below never
                    // goes out of bounds on the high side.
                    initializeList (list);
                    oCal.setTimeInMillis (collectionTime);
                    list.set (0, strKeyTime);
                    ofinalSaveData.put (strKeyTime, list);
                }

                // Indices past the end are clamped to the last column instead of throwing.
                if (iIndex > (list.size () - 1)) {
                    iIndex = list.size () - 1;
                }

                // Null values and error sentinel values are shown as "--" in the report.
                if ((null != oValue.getValue ()) && (!DataQueryUtil.isAnErrorValue (oValue.getValue ().toString (),
                        -1.879048191E09))) {
                    list.set (iIndex, CloneUtil.getClone (oValue.getValue ()).toString ());
                }
                else {
                    list.set (iIndex, "--");
                }

                // The collection time has moved on, so the previous row is closed. It is padded or
                // cut to exactly iIndicatorCount + 1 cells before the previous-time pointer
                // advances.
                if ((null != strPrevCollTime) && (!strPrevCollTime.equals (strKeyTime))) {
                    // validation for strKeyPrevTime and previous add previous list
                    List<String> oPrevList = ofinalSaveData.get (strPrevCollTime);

                    if (null != oPrevList) {
                        final int iSize = oPrevList.size ();
                        if (iSize < iIndicatorCount + 1) {
                            for (int iIndex1 = iSize; iIndex1 < iIndicatorCount + 1; iIndex1++) {
                                oPrevList.add ("--");
                            }
                        }
                        else if (iSize > iIndicatorCount + 1) {
                            // if the list is having more value than indicator count
                            oPrevList = oPrevList.subList (0, iIndicatorCount + 1);
                            ofinalSaveData.put (strPrevCollTime, oPrevList);
                        }
                    }

                    strPrevCollTime = strKeyTime;

                }
            }
        }
    }

    /**
     * This will initialize list to avoid any null values
     * 
     * @param oList
     */
    private void initializeList (final List<String> oList) {
        // Cell 0 is later replaced by the time string. The remaining cells default to "--".
        for (int iIndex = 0; iIndex < iIndicatorCount + 1; iIndex++) {
            oList.add ("--");
        }
    }

    /**
     * API for generating report data to the file.
     * 
     * @return
     */
    public Collection<List<String>> getFinalSaveData () {
        return ofinalSaveData.values ();
    }

    /**
     * API to get maximum sample size of 24 hours based on granularity.
     * 
     * @return database size
     */
    private int get24HrsSample () {
        // Row limit per granularity in seconds. For 5 to 60 it is 86400 / granularity, e.g. 86400
        // / 20 = 4320. Any unlisted granularity uses the 5-second count.
        int iMaximumSampleSize = 17280;

        switch (this.iGranularity) {
        case 5:
            iMaximumSampleSize = 17280;
            break;
        case 10:
            iMaximumSampleSize = 8640;
            break;
        case 20:
            iMaximumSampleSize = 4320;
            break;
        case 30:
            iMaximumSampleSize = 2880;
            break;
        case 40:
            iMaximumSampleSize = 2160;
            break;
        case 50:
            iMaximumSampleSize = 1728;
            break;
        case 60:
            iMaximumSampleSize = 1440;
            break;
        case 300:
            iMaximumSampleSize = 288;
            break;
        default:
            iMaximumSampleSize = 17280;
            break;
        }
        return iMaximumSampleSize;
    }

    /**
     * Add perf value for the indicator id specified
     * 
     * @param oStrKey
     * @param oValue
     */
    private void addPrevPerfValue (final String oStrKey, final PerfValue oValue) {

        // Keeps only the latest previous value per key. Keys not set up by initPerfData are
        // ignored.
        List<PerfValue> oPerfValues = this.oPrevIndicatorValues.get (oStrKey);
        if ((null != oPerfValues) && (null != oValue)) {
            synchronized (oPerfValues) {
                oPerfValues.clear ();
                oPerfValues.add (oValue);
            }
        }
    }

    /**
     * Method to initialize perf data for specified [indicator id, indicator groupid] 
     * 
     * @param iIndicatorId
     *        Indicator id
     * @param iIndiGroupId
     *        iIndiGroupId
     */
    public void initPerfData (final int iIndicatorId, final int iIndiGroupId) {
        // Idempotent. The buffer, min/max holder and previous-value list are always created
        // together, and later lookups of the min/max holder rely on that without null checks.
        String strKey = iIndicatorId + "_" + iIndiGroupId;
        List<PerfValue> oPerfValues = this.oIndicatorValues.get (strKey);
        if (null == oPerfValues) {
            oPerfValues = new ArrayList<PerfValue> (1);
            List<PerfValue> oPrevPerfValues = new ArrayList<PerfValue> (1);
            this.oIndicatorValues.put (strKey, oPerfValues);
            this.oIndiCurrMaxValues.put (strKey, new RTPMinMaxIndiValues ());
            this.oPrevIndicatorValues.put (strKey, oPrevPerfValues);
        }
    }

    /**
     * Insert the new value and update the maximum value if the added value is
     * larger than the current maximum value
     * 
     * @param oValue
     * @param strKey
     */
    private void setNewMinMaxForAddition (final PerfValue oValue, final String strKey) {

        // The value must be a String here, or the cast fails.
        String strVal = (String) oValue.getValue ();

        // isValidValue is true for error sentinels and "--". Those values are treated as having no
        // number, so they never change min or max.
        if (this.isValidValue (strVal)) {
            strVal = null;
        }

        Double oAddedVal = null;
        if (null != strVal) {
            try {
                oAddedVal = Double.valueOf (strVal);
            }
            catch (final NumberFormatException e) {
                oAddedVal = null;
                DebugTracer.trace (2, getClass ().getName (), "setNewMinMaxForAddition",
                        "Cannot transfer to numnber for String " + strVal);
            }
        }
        final RTPMinMaxIndiValues aRTPMinMaxIndiValues = this.oIndiCurrMaxValues.get (strKey);

        final Double currMaxIndiVal = aRTPMinMaxIndiValues.getCurrMax ();

        // set the new maximum value
        if ((null != oAddedVal) && (null == currMaxIndiVal)
                || ((null != currMaxIndiVal) && (null != oAddedVal) && (oAddedVal > currMaxIndiVal))) {
            final Double newMaxVal = oAddedVal;
            aRTPMinMaxIndiValues.setCurrMax (newMaxVal);
            aRTPMinMaxIndiValues.setCurrMaxDisplayValue (strVal);
        }

        // Uses the maximum read before this addition, so a new per-key maximum raises
        // maxValueForRelative only on a later call.
        if ((null != currMaxIndiVal) && (this.maxValueForRelative < currMaxIndiVal)) {
            this.maxValueForRelative = currMaxIndiVal;
        }

        // set the new minimum value
        final Double currMinIndiVal = aRTPMinMaxIndiValues.getCurrMin ();
        if ((null != oAddedVal) && (null == currMinIndiVal)
                || ((null != currMinIndiVal) && (null != oAddedVal) && (oAddedVal < currMinIndiVal))) {
            final Double newMinVal = oAddedVal;
            aRTPMinMaxIndiValues.setCurrMin (newMinVal);
            aRTPMinMaxIndiValues.setCurrMinDisplayValue (strVal);
        }

        // set current value
        aRTPMinMaxIndiValues.setCurrentValue (strVal);

    }

    /**
     * Recalculate the maximum value of all the indicator if the removed value
     * is same as the current maximum value
     * 
     * @param aStrKey
     * @param oPerfValues
     */
    private void setNewMinMaxForRemoval (final String aStrKey, final List<PerfValue> oPerfValues) {

        // Remove the top element (oldest value) from buffer
        final PerfValue oldPerfVal = oPerfValues.get (0);
        // Must only be called on a non-empty list, because element 0 is removed unconditionally
        // below.
        String strIndiVal = (String) oldPerfVal.getValue ();

        // check the value
        if (this.isValidValue (strIndiVal)) {
            strIndiVal = null;
        }

        Double dOldIndiVal = null;
        if ((null != strIndiVal) && (!strIndiVal.isEmpty ())) {
            try {
                dOldIndiVal = Double.valueOf (strIndiVal);
            }
            catch (final NumberFormatException ne) {
                dOldIndiVal = null;
                DebugTracer.trace (2, getClass ().getName (), "setNewMinMaxForRemoval",
                        "Cannot transfer to numnber for String " + strIndiVal);
            }
        }

        // Clear from list
        oPerfValues.remove (0);

        final RTPMinMaxIndiValues oRTPMinMaxIndiValues = this.oIndiCurrMaxValues.get (aStrKey);

        // recalculate the maximum value
        final Double dCurrMaxIndiVal = oRTPMinMaxIndiValues.getCurrMax ();
        // A rescan is needed only when the evicted value was the current maximum. Otherwise the
        // stored maximum is still in the buffer. The overall relative maximum is refreshed only in
        // this case.
        if ((null != dOldIndiVal) && (null != dCurrMaxIndiVal) && (dCurrMaxIndiVal <= dOldIndiVal)) {
            updateMinMaxValueInPerfValList (oPerfValues, oRTPMinMaxIndiValues, true);
            updateMaxValue ();
        }

        // recalculate the minimum value
        final Double dCurrMinIndiVal = oRTPMinMaxIndiValues.getCurrMin ();
        // Same rule for the minimum: a rescan is needed only if the evicted value was the minimum.
        if ((null != dOldIndiVal) && (null != dCurrMinIndiVal) && (dCurrMinIndiVal >= dOldIndiVal)) {
            updateMinMaxValueInPerfValList (oPerfValues, oRTPMinMaxIndiValues, false);
        }
    }

    /**
     * update maximumValue
     */
    private void updateMaxValue () {
        final Set<Map.Entry<String, RTPMinMaxIndiValues>> oEntrySet = this.oIndiCurrMaxValues.entrySet ();
        Iterator<Map.Entry<String, RTPMinMaxIndiValues>> oIterator = oEntrySet.iterator ();
        // The starting floor of 1.0 means all per-key maximums below 1, e.g. 0.4, give 1.0.
        double dMaxTemp = 1.0;
        while (oIterator.hasNext ()) {
            Map.Entry<String, RTPMinMaxIndiValues> oNext = oIterator.next ();
            Double dCurrMax = oNext.getValue ().getCurrMax ();
            if ((null != dCurrMax) && (dCurrMax > dMaxTemp)) {
                dMaxTemp = dCurrMax;
            }
        }
        this.maxValueForRelative = dMaxTemp;
    }

    /**
     * Add perf value for all indicator ids within specified indicator group
     * 
     * @param iIndicatorGroupId
     *        Indicator group id
     * @param oValue
     *        Perf value
     * @param granularity
     *        Granularity at which the value is collected for the indicator id
     *        specified
     * @param oIndicatorInfoList
     *        Selected indicators of the resource, in the order of the report columns
     */
    public void addPerfValueForIndicatorGroup (final int iIndicatorGroupId, final PerfValue oValue,
            final int granularity, final List<RTPIndicatorInfo> oIndicatorInfoList) {
        // A null value adds nothing to any indicator.
        if (null != oValue) {
            for (final Map.Entry<String, List<PerfValue>> entry : this.oIndicatorValues.entrySet ()) {
                String strKey = entry.getKey ();

                // Only keys ending in "_<groupId>" belong to the group. The underscore stops group
                // 3 from matching group 13.
                if (!strKey.endsWith ("_" + iIndicatorGroupId)) {
                    continue;
                }

                List<PerfValue> oPerfValueList = entry.getValue ();

                if (null == oPerfValueList) {
                    oPerfValueList = new ArrayList<PerfValue> (1);
                    this.oIndicatorValues.put (strKey, oPerfValueList);
                    this.oIndiCurrMaxValues.put (strKey, new RTPMinMaxIndiValues ());
                }

                // Gap filling uses the granularity passed in, not the one set in the constructor.
                List<PerfValue> oListPerfValue = genarateListForPausedTime (oPerfValueList, oValue, granularity);

                // Each indicator writes its own column: its position among the selected indicators,
                // counted from 1 because column 0 holds the time.
                int iIndex = 1;
                for (int i = 0; i < oIndicatorInfoList.size (); i++) {
                    if (strKey.equals (oIndicatorInfoList.get (i).getIndicatorKey ())) {
                        iIndex = i + 1;
                    }
                }
                for (Iterator<PerfValue> oItr = oListPerfValue.iterator (); oItr.hasNext ();) {
                    PerfValue oInsertPerfValue = oItr.next ();
                    addPerfValue (strKey, oInsertPerfValue, iIndex);
                }

                oListPerfValue.clear ();
            }
        }
    }

    /**
     * API to get list of perf value
     * 
     * @param iIndicatorId
     *        Indicator id
     * @return List of perf values
     */
    public List<PerfValue> getPerfValuesForIndicator (final int iIndicatorId, final int iIndicatorGroupId) {
        String strKey = iIndicatorId + "_" + iIndicatorGroupId;
        return getPerfValuesForIndicator (strKey);
    }

    /**
     * API to get list of perf value
     * 
     * @param strKey
     *        Key of the indicator
     * @return List of perf values
     */
    public List<PerfValue> getPerfValuesForIndicator (final String strKey) {
        return this.oIndicatorValues.get (strKey);
    }

    /**
     * API to get granularity
     * 
     * @return
     */
    public int getGranularity () {
        return this.iGranularity;
    }

    /**
     * API to get buffer size
     * 
     * @return
     */
    public int getBufferSize () {
        return this.iBufferSize;
    }

    /**
     * API to get list of perf previous value
     * 
     * @param iIndicatorId
     *        Indicator id
     * @return List of perf values
     */
    public List<PerfValue> getPrevPerfValuesForIndicator (final int iIndicatorId, final int iIndicatorGroupId) {
        String strKey = iIndicatorId + "_" + iIndicatorGroupId;
        return this.getPrevPerfValuesForIndicator (strKey);
    }

    /**
     * API to get list of perf previous value
     * 
     * @param strKey
     *        Key of the indicator
     * @return List of perf values
     */
    public List<PerfValue> getPrevPerfValuesForIndicator (final String strKey) {
        return this.oPrevIndicatorValues.get (strKey);
    }

    /**
     * API to get list of indicator keys
     * 
     * @return
     */
    public List<String> getIndicatorIds () {
        return new ArrayList<String> (oIndicatorValues.keySet ());
    }

    /**
     * API to get resource id
     * 
     * @return
     */
    public String getResourceId () {
        return strResId;
    }

    /**
     * API to get error code
     * 
     * @return
     */
    public int getErrorCode () {
        return this.iErrorCode;
    }

    /**
     * API to set error code
     * 
     * @param iErrorCode
     */
    public void setErrorCode (final int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    /**
     * API to get indicator group id
     * 
     * @return
     */
    public int getIndiGrpID () {
        return this.iIndiGrpID;
    }

    /**
     * API to set indicator group id
     * 
     * @param iIndiGrpID
     */
    public void setIndiGrpID (final int iIndiGrpID) {
        this.iIndiGrpID = iIndiGrpID;
    }

    /**
     * API to check whether the perf data is empty or not
     * 
     * @return
     */
    public boolean isDataEmpty () {
        // Returns true when there are no keys or when every buffer is empty.
        Collection<List<PerfValue>> oVals = this.oIndicatorValues.values ();
        ArrayList<PerfValue> oList = new ArrayList<PerfValue> ();
        boolean isEmpty = true;
        for (List<PerfValue> obj : oVals) {
            if (!CollectionUtils.isEmpty (oList)) {
                oList.clear ();
            }
            oList.addAll (obj);
            if (!CollectionUtils.isEmpty (oList)) {
                isEmpty = false;
                break;
            }
        }

        return isEmpty;
    }

    /**
     * Update max value in the perf value list of time series
     * 
     * @param oListValueForTimeSeries
     * @param oRTPMinMaxIndiValues
     * @param bIsMax
     */
    private void updateMinMaxValueInPerfValList (final List<PerfValue> oListValueForTimeSeries,
            final RTPMinMaxIndiValues oRTPMinMaxIndiValues, final boolean bIsMax) {

        Double dMinMaxVal = null;
        String strDisplayValue = null;

        final int iSize = oListValueForTimeSeries.size ();
        // An empty buffer leaves the stored min/max as they were.
        if (0 == iSize) {
            return;
        }

        // The scan is seeded from the oldest element, then the rest are compared against it.
        String strVal = (String) oListValueForTimeSeries.get (0).getValue ();

        if (this.isValidValue (strVal)) {
            strVal = null;
        }

        if (null != strVal) {
            try {
                dMinMaxVal = Double.valueOf (strVal);
            }
            catch (final NumberFormatException nfe) {
                DebugTracer.trace (2, getClass ().getName (), "updateMinMaxValueInPerfValList",
                        "Cannot transfer to numnber for String " + strVal);
            }
            strDisplayValue = strVal;
        }

        Double aVal = null;
        String strValue = null;
        for (int i = 1; i < iSize; i++) {

            strValue = (String) oListValueForTimeSeries.get (i).getValue ();

            if (this.isValidValue (strValue)) {
                strValue = null;
            }

            if (null != strValue) {
                try {
                    aVal = Double.valueOf (strValue);
                }
                catch (final NumberFormatException nfe) {
                    DebugTracer.trace (2, getClass ().getName (),
                            "updateMinMaxValueInPerfValList", "Cannot transfer to numnber for String " + strValue);
                }
            }

            if (null != aVal) {
                if (bIsMax) {
                    if (null == dMinMaxVal) {
                        dMinMaxVal = aVal;
                        strDisplayValue = strValue;
                    }
                    else {
                        // The display text changes only on a strict increase, so the earliest of
                        // equal maximums keeps its text.
                        if (0 < aVal.compareTo (dMinMaxVal)) {
                            strDisplayValue = strValue;
                        }
                        dMinMaxVal = Math.max (dMinMaxVal, aVal);
                    }
                }
                else {
                    if (null == dMinMaxVal) {
                        dMinMaxVal = aVal;
                        strDisplayValue = strValue;
                    }
                    else {
                        // Strict decrease only, so the earliest of equal minimums keeps its text.
                        if (0 > aVal.compareTo (dMinMaxVal)) {
                            strDisplayValue = strValue;
                        }
                        dMinMaxVal = Math.min (dMinMaxVal, aVal);
                    }
                }
            }
        }
        if (bIsMax) {
            oRTPMinMaxIndiValues.setCurrMax (dMinMaxVal);
            oRTPMinMaxIndiValues.setCurrMaxDisplayValue (strDisplayValue);
        }
        else {
            oRTPMinMaxIndiValues.setCurrMin (dMinMaxVal);
            oRTPMinMaxIndiValues.setCurrMinDisplayValue (strDisplayValue);
        }
    }

    /**
     * API to get max value for a specified indicator
     * 
     * @param aIndiKey
     *        Indicator id+index
     * @return RTPMinMaxIndiValues
     */
    public RTPMinMaxIndiValues getRTPMaxMinIndiValue (final String aIndiKey) {
        return oIndiCurrMaxValues.get (aIndiKey);
    }

    /**
     * API to get maximum value of all indicator within resource
     * 
     * @return
     */
    public Double getMaxValue () {
        return this.maxValueForRelative;
    }

    /**
     * API to remove perf data for specified indicator index
     * 
     * @param strIndiKey
     */
    public void clearPerfData (final String strIndiKey) {
        oIndicatorValues.remove (strIndiKey);
        oIndiCurrMaxValues.remove (strIndiKey);
        oPrevIndicatorValues.remove (strIndiKey);
        // Clears report rows for every indicator, not just the removed key.
        this.ofinalSaveData.clear ();
    }

    /**
     * API to add perf value for the indicator id specified
     * 
     * @param iIndicatorId
     * @param iIndiGroupId
     * @param oPerfValueList
     */
    public void addPerfValueList (final int iIndicatorId, final int iIndiGroupId, final List<PerfValue> oPerfValueList) {

        if (null != oPerfValueList) {
            String strKey = iIndicatorId + "_" + iIndiGroupId;
            // No gap filling is done here. Values go straight in, written to columns 1, 2, ... by
            // their position in the list.
            int iIndex = 1;
            for (final Iterator<PerfValue> oItr = oPerfValueList.iterator (); oItr.hasNext ();) {
                PerfValue oPerfValue = oItr.next ();
                addPerfValue (strKey, oPerfValue, iIndex++);
            }
        }
    }

    /**
     * API to add previous value for the indicator id specified
     * 
     * @param iIndicatorId
     * @param iIndiGroupId
     * @param oPerfValueList
     */
    public void addPrevValueList (final int iIndicatorId, final int iIndiGroupId,
            final List<PerfValue> oPerfValueList) {

        if (null != oPerfValueList) {
            String strKey = iIndicatorId + "_" + iIndiGroupId;
            // Each value replaces the one before it, so only the last element of the list
            // survives.
            for (final Iterator<PerfValue> oItr = oPerfValueList.iterator (); oItr.hasNext ();) {
                PerfValue oPerfValue = oItr.next ();
                addPrevPerfValue (strKey, oPerfValue);
            }
        }
    }

    /**
     * API to get current indicator unit.
     * 
     * @return
     */
    public String getCurrentIndicatorUnit () {
        return this.strCurrentIndicatorUnit;
    }

    /**
     * API to set current indicator unit
     * 
     * @param currentIndicatorUnit
     */
    public void setCurrentIndicatorUnit (final String currentIndicatorUnit) {
        this.strCurrentIndicatorUnit = currentIndicatorUnit;
    }

    /**
     * API to get previous collection time
     * 
     * @return
     */
    public long getPrevCollectionTime () {
        return lPrevCollectionTime;
    }

    /**
     * API to set previous collection time
     * 
     * @param lPrevCollectionTime
     */
    public void setPrevCollectionTime (final long lPrevCollectionTime) {
        this.lPrevCollectionTime = lPrevCollectionTime;
    }

    /**
     * API to get resource type id
     * 
     * @return
     */
    @JsonProperty ("iResTypeID")
    public int getResTypeId () {
        return this.iResTypeId;
    }

    /**
     * API to set resource type id
     * 
     * @param iResTypeID
     */
    @JsonProperty ("iResTypeID")
    public void setResTypeID (final int iResTypeID) {
        this.iResTypeId = iResTypeID;
    }

    /**
     * This will create previous value for associated indicators on error
     * 
     * @param iIndicatorGroupId
     */
    public void setPrevPerfValueForIndicators (final int iIndicatorGroupId) {

        Iterator<Map.Entry<String, List<PerfValue>>> entries = oPrevIndicatorValues.entrySet ().iterator ();
        while (entries.hasNext ()) {
            Map.Entry<String, List<PerfValue>> thisEntry = entries.next ();
            String strKey = thisEntry.getKey ();
            if (!strKey.endsWith ("_" + iIndicatorGroupId)) {
                continue;
            }
            List<PerfValue> oPerfValueList = thisEntry.getValue ();

            if (null != oPerfValueList) {
                DebugTracer.trace ("######### Cleared prev value on error in collection ****");
                // Puts a fresh empty list in place rather than clearing the old one. Lists already
                // returned by getPrevPerfValuesForIndicator keep their old content.
                oPerfValueList = new ArrayList<PerfValue> (1);
                this.oPrevIndicatorValues.put (strKey, oPerfValueList);
            }

        }

    }

    /**
     * @param strIndiVal
     * @return
     */
    private boolean isValidValue (final String strIndiVal) {
        /*
         * If the value is invalid too big, invalid too small or N/A, remove the
         * the value.
         */
        return ((DataQueryUtil.isAnErrorValue (strIndiVal, -1.879048191E09)
                || DataQueryUtil.isAnErrorValue (strIndiVal, -1.879048192E09) || "--"
                    .equals (strIndiVal)));
    }

}
