/*
 * Keeps one shared set of data-query display preferences and converts it between three forms: the
 * ASN.1 request that saves a user profile, the ASN.1 response read when loading one, and an
 * IDispalySettings object built by reflection for UI code. getASN picks the history list or the
 * rtp list by module id. It encodes each preference as a numbered display-setting property and
 * appends the indicators held in indicatorstoSave, grouped by resource type. populateFromASN maps
 * the same property numbers back, turning integers into enums and hex strings into colors, then
 * rebuilds the flat indicators list. updateProfileSettings and getDisplaySettings copy fields to
 * and from the UI object, and the single instance lives from getInstance until setToNULL, after
 * which the next getInstance starts again from the field defaults.
 */
package com.huawei.pms.historydata.model;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnDispSettingProperty;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnDisplaySetting;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnDisplaySettingList;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingRsp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnProfileModuleId;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnSetDQUserProfileSettingReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicators;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only getInstance and setNull are synchronized. Every getter, setter and conversion method reads
 * and writes the shared fields without locking, so concurrent use depends on the callers' own
 * ordering.
 */
public class ProfileSettings implements IPMSObjectDeallocator {
    /**
     * Defaults to line chart. getResultMode rewrites this to table mode when the theme is
     * MULTI_GRAPH and this field holds bar chart mode.
     */
    private HistoryDataConstants.RESULTMODE resultMode = HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE;
    /**
     * Sent as property 6, as lowercase hex text of the RGB bits. For example, (51, 0, 51) is
     * 0x330033 and is sent as "330033".
     */
    private Color firstIndicatorColor = new Color(51, 0, 51);
    /**
     * Property 7, with the same hex encoding: (222, 87, 22) is 0xDE5716 and is sent as "de5716".
     */
    private Color secondIndicatorColor = new Color(222, 87, 22);
    private boolean isShowException = true;
    private boolean isShowFailureReason = true;
    /**
     * When true, getDisplaySettingList also appends property 8 carrying autoRefteshTimePeriod.
     * When false, the period is not written at all.
     */
    private boolean isAutoRefresh = false;
    /**
     * Property 9: encoded as 1 for MULTI_GRAPH and 0 for anything else.
     */
    private HistoryDataConstants.THEME theme = HistoryDataConstants.THEME.MULTI_GRAPH;
    /**
     * Property 8. It is written only while isAutoRefresh is true, but it is read back whenever a
     * response carries it.
     */
    private int autoRefteshTimePeriod = 5;
    private boolean isNeedtoGroup = true;
    /**
     * A flat list that populateFromASN rebuilds from every indicator of every resource type in a
     * response; the grouping by resource type is not kept here.
     */
    private List<TemplateIndicatorInfo> indicators = new ArrayList<TemplateIndicatorInfo>();
    /**
     * Keyed by resource type id. getASN sends each key as the res type of one indicator group,
     * together with the id and unit of each listed indicator.
     */
    private Map<Integer, List<TemplateIndicatorInfo>> indicatorstoSave = new HashMap<Integer, List<TemplateIndicatorInfo>>();
    /**
     * Created lazily by getInstance and set back to null by setToNULL through setNull; only those
     * two static paths assign it.
     */
    private static ProfileSettings instance;
    /**
     * Wire value for table mode in property 0, and the value getDqResultMode returns for table
     * mode.
     */
    private static final int TABLE_MODE = 2;
    private boolean isMultiYAxis = true;
    /**
     * Property 10: SINGLE_FILE is 0 and anything else is 1.
     */
    private HistoryDataConstants.SAVESTYLE saveStyle = HistoryDataConstants.SAVESTYLE.MULTI_FILE;
    /**
     * Property 37, sent and read as a plain integer with no range check.
     */
    private int iUnitConversion = 3;
    /**
     * Properties 38 and 39, for max and min. They are written as 1 for MAX_MIN_DATA_ENABLE, 0 for
     * MAX_MIN_DATA_DISABLE and -1 for MAX_MIN_AGGR_DISABLE. On reading, 0 and 1 map back, and
     * every other value, -1 included, becomes MAX_MIN_AGGR_DISABLE.
     */
    private HistoryDataConstants.AGGREGATION showMaxAggregation = HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE;
    private HistoryDataConstants.AGGREGATION showMinAggregation = HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE;
    private boolean isShowMinMax = false;
    private boolean isShowOrder = false;
    private boolean isShowThreshold = false;
    /**
     * Sent as property 0 of the rtp list only. The history list uses property 0 for resultMode,
     * and the module id passed to getASN decides which list a request carries.
     */
    private int rtpDisplayMode;
    /**
     * Property 12: NONE is 0, FIRST_INDI is 1 and any other state is 2. Reading maps 0 and 1 back
     * and turns any other value into SEC_IND.
     */
    private HistoryDataConstants.AREACHARTINDICATOR areaIndi = HistoryDataConstants.AREACHARTINDICATOR.SEC_IND;
    private boolean isShowOnlyMinMaxData = false;
    private boolean isDynamicYAxis = true;
    /**
     * Property 13 of the rtp list, sent as an integer.
     */
    private int rtpGranularity = 10;
    /**
     * Property 14 of the rtp list; it is the only setting sent through the boolean slot of
     * AsnValue.
     */
    private boolean rtpShowGrid;
    /**
     * Property 15. It is null by default, and while it is null the rtp list leaves it out.
     */
    private Color rtpBackGroundColor;
    /**
     * The twenty rtp indicator colors go out as properties 16 to 35, first to twentieth, and a
     * null color is skipped. readProfileSettings has no case for ids 13 to 35, so it does not
     * restore these values from a response.
     */
    private Color rtpThirdIndColor = new Color(0, 51, 204);
    private Color rtpTenthIndColor = new Color(153, 0, 153);
    private Color rtpSixthIndColor = new Color(204, 0, 0);
    private Color rtpSeventhIndColor = new Color(102, 0, 51);
    private Color rtpSecondIndColor = new Color(51, 102, 0);
    private Color rtpNinethIndColor = new Color(51, 51, 51);
    private Color rtpFourthIndColor = new Color(0, 0, 51);
    private Color rtpFifthIndColor = new Color(102, 0, 0);
    private Color rtpEighthIndColor = new Color(102, 102, 0);
    private Color rtpFirstIndColor = new Color(102, 0, 225);
    private Color rtpEleventhIndColor = new Color(204, 0, 51);
    private Color rtpTwelfthIndColor = new Color(204, 0, 153);
    private Color rtpThirteenthIndColor = new Color(0, 51, 255);
    private Color rtpFourteenthIndColor = new Color(0, 102, 102);
    private Color rtpFifteenthIndColor = new Color(153, 0, 0);
    private Color rtpSixteenthIndColor = new Color(0, 0, 255);
    private Color rtpSeventeenthIndColor = new Color(51, 51, 0);
    private Color rtpEighteenthIndColor = new Color(0, 51, 51);
    private Color rtpNineteenthIndColor = new Color(204, 0, 102);
    private Color rtpTwentiethIndColor = new Color(102, 51, 0);
    private boolean isMergeSameTemplate;
    /**
     * Keeps the low 24 bits of Color.getRGB(), which drops the alpha byte so only red, green and
     * blue are written. For example, opaque (0, 51, 204) gives 0xFF0033CC, which masks to 0x0033CC
     * and is written as "33cc" with no leading zeros.
     */
    private static final int COLOR_HEX = 0x00FFFFFF;
    /**
     * Wire value for SEC_IND in property 12, also used as the matching case when copying from
     * IDispalySettings.
     */
    private static final int SECOND_INDI = 2;
    /**
     * Incoming value for MAX_MIN_AGGR_DISABLE when reading. On output, getShowAggDataValue writes
     * that state as -1, and both values land in the default branches when read.
     */
    private static final int MAX_MIN_AGGR_DISABLE_VALUE = 2;

    /**
     * Private so that getInstance is the only way to get an object.
     */
    private ProfileSettings() {
        // For Singleton
    }

    /**
     * Builds the instance on the first call and returns that same object until setToNULL clears
     * the static reference. It is synchronized so that two concurrent first calls cannot build two
     * instances.
     */
    public static synchronized ProfileSettings getInstance() {
        if (instance == null) {
            instance = new ProfileSettings();
            // Registration happens once for each created instance, so an instance built after
            // setToNULL is registered again.
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

	/**
	 * Static and synchronized so that clearing the reference is ordered with getInstance. The old
	 * object stays usable by anyone still holding it, but the next getInstance builds a fresh one
	 * with default values.
	 */
	private static synchronized void setNull() {
		instance = null;		
	}

	/**
	 * Each rtp color getter and setter is a plain field access. The nth color is property 15 + n
	 * on the wire and index n - 1 in getRtpIndicatorColors.
	 */
	public Color getRtpEleventhIndicatorColor() {
		return rtpEleventhIndColor;
	}

	public Color getRtpTwelfthIndicatorColor() {
		return rtpTwelfthIndColor;
	}

	public void setRtpTwelfthIndicatorColor(Color rtpTwelfthIndColor) {
		this.rtpTwelfthIndColor = rtpTwelfthIndColor;
	}

	public Color getRtpThirteenthIndicatorColor() {
		return rtpThirteenthIndColor;
	}

	public void setRtpThirteenthIndicatorColor(Color rtpThirteenthIndColor) {
		this.rtpThirteenthIndColor = rtpThirteenthIndColor;
	}

	public Color getRtpFourteenthIndicatorColor() {
		return rtpFourteenthIndColor;
	}

	public void setRtpFourteenthIndicatorColor(Color rtpFourteenthIndColor) {
		this.rtpFourteenthIndColor = rtpFourteenthIndColor;
	}

	public Color getRtpFifteenthIndicatorColor() {
		return rtpFifteenthIndColor;
	}

	public void setRtpFifteenthIndicatorColor(Color rtpFifteenthIndColor) {
		this.rtpFifteenthIndColor = rtpFifteenthIndColor;
	}

	public Color getRtpSixteenthIndicatorColor() {
		return rtpSixteenthIndColor;
	}

	public void setRtpSixteenthIndicatorColor(Color rtpSixteenthIndColor) {
		this.rtpSixteenthIndColor = rtpSixteenthIndColor;
	}
	
	public Color getRtpSeventeenthIndicatorColor() {
		return rtpSeventeenthIndColor;
	}

	public void setRtpSeventeenthIndicatorColor(Color rtpSeventeenthIndColor) {
		this.rtpSeventeenthIndColor = rtpSeventeenthIndColor;
	}

	public Color getRtpEighteenthIndicatorColor() {
		return rtpEighteenthIndColor;
	}

	public void setRtpEighteenthIndicatorColor(Color rtpEighteenthIndColor) {
		this.rtpEighteenthIndColor = rtpEighteenthIndColor;
	}

	public Color getRtpNineteenthIndicatorColor() {
		return rtpNineteenthIndColor;
	}

	public void setRtpNineteenthIndicatorColor(Color rtpNineteenthIndColor) {
		this.rtpNineteenthIndColor = rtpNineteenthIndColor;
	}

	public Color getRtpTwentiethIndicatorColor() {
		return rtpTwentiethIndColor;
	}

	public void setRtpTwentiethIndicatorColor(Color rtpTwentiethIndColor) {
		this.rtpTwentiethIndColor = rtpTwentiethIndColor;
	}

	public Color getRtpEighthIndicatorColor() {
		return rtpEighthIndColor;
	}

	public void setRtpEighthIndicatorColor(Color rtpEighthIndColor) {
		this.rtpEighthIndColor = rtpEighthIndColor;
	}

	public Color getRtpFifthIndicatorColor() {
		return rtpFifthIndColor;
	}

	public void setRtpFifthIndicatorColor(Color rtpFifthIndColor) {
		this.rtpFifthIndColor = rtpFifthIndColor;
	}

	public Color getRtpFirstIndicatorColor() {
		return rtpFirstIndColor;
	}

	public void setRtpFirstIndicatorColor(Color rtpFirstIndColor) {
		this.rtpFirstIndColor = rtpFirstIndColor;
	}

	public Color getRtpFourthIndicatorColor() {
		return rtpFourthIndColor;
	}

	public void setRtpFourthIndicatorColor(Color rtpFourthIndColor) {
		this.rtpFourthIndColor = rtpFourthIndColor;
	}

	public Color getRtpNinethIndicatorColor() {
		return rtpNinethIndColor;
	}

	public void setRtpNinethIndicatorColor(Color rtpNinethIndColor) {
		this.rtpNinethIndColor = rtpNinethIndColor;
	}

	public Color getRtpSecondIndicatorColor() {
		return rtpSecondIndColor;
	}

	public void setRtpSecondIndicatorColor(Color rtpSecondIndColor) {
		this.rtpSecondIndColor = rtpSecondIndColor;
	}

	public Color getRtpSeventhIndicatorColor() {
		return rtpSeventhIndColor;
	}

	public void setRtpSeventhIndicatorColor(Color rtpSeventhIndColor) {
		this.rtpSeventhIndColor = rtpSeventhIndColor;
	}

	public Color getRtpSixthIndicatorColor() {
		return rtpSixthIndColor;
	}

	public void setRtpSixthIndicatorColor(Color rtpSixthIndColor) {
		this.rtpSixthIndColor = rtpSixthIndColor;
	}

	public Color getRtpTenthIndicatorColor() {
		return rtpTenthIndColor;
	}

	public void setRtpTenthIndicatorColor(Color rtpTenthIndColor) {
		this.rtpTenthIndColor = rtpTenthIndColor;
	}

	public Color getRtpThirdIndicatorColor() {
		return rtpThirdIndColor;
	}

	public void setRtpThirdIndicatorColor(Color rtpThirdIndColor) {
		this.rtpThirdIndColor = rtpThirdIndColor;
	}

	public boolean isDynamicYAxis() {
		return isDynamicYAxis;
	}

	public void setDynamicYAxis(boolean isDynamicYAxis) {
		this.isDynamicYAxis = isDynamicYAxis;
	}
	/**
	 * Property 43, sent as 1 or 0 and read back as true for any nonzero value.
	 */
	public boolean isMergeSameTemplate() {
		return isMergeSameTemplate;
	}

	public void setMergeSameTemplate(boolean isMergeSameTemplate) {
		this.isMergeSameTemplate = isMergeSameTemplate;
	}
    /**
     * Not a pure getter. Under MULTI_GRAPH a stored bar chart mode is overwritten with table mode
     * and stays changed, so later reads and getDisplayModeValue see table mode too. Example: theme
     * MULTI_GRAPH with mode bar chart returns NEWDQ_TABLEMODE and stores it.
     */
    public HistoryDataConstants.RESULTMODE getResultMode() {
        if (theme == HistoryDataConstants.THEME.MULTI_GRAPH
                && resultMode == HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE) {
            resultMode = HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE;
        }
        return resultMode;
    }

    public void setResultMode(HistoryDataConstants.RESULTMODE resultMode) {
        this.resultMode = resultMode;
    }

    public boolean isShowException() {
        return isShowException;
    }

    public void setShowException(boolean isShowException) {
        this.isShowException = isShowException;
    }

    public boolean isShowFailureReason() {
        return isShowFailureReason;
    }

    public void setShowFailureReason(boolean isShowFailureReason) {
        this.isShowFailureReason = isShowFailureReason;
    }

    /**
     * Appends without checking for duplicates, so adding the same list twice doubles its entries;
     * a null argument makes addAll throw.
     */
    public void addIndicators(List<TemplateIndicatorInfo> indicators) {
        this.indicators.addAll(indicators);
    }

    /**
     * Empties the list in place, so any other holder of the same list object sees it empty as
     * well.
     */
    public void clearIndicators() {
        indicators.clear();
    }

    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    public void setAutoRefresh(boolean isAutoRefresh) {
        this.isAutoRefresh = isAutoRefresh;
    }

    public boolean isNeedtoGroup() {
        return isNeedtoGroup;
    }

    public void setNeedtoGroup(boolean isNeedtoGroup) {
        this.isNeedtoGroup = isNeedtoGroup;
    }

    public boolean isShowOnlyMinMaxData() {
        return isShowOnlyMinMaxData;
    }

    public void setShowOnlyMinMaxData(boolean isShowOnlyMinMaxData) {
        this.isShowOnlyMinMaxData = isShowOnlyMinMaxData;
    }

    /**
     * Builds the save request: module id, user id widened to BigInteger unchanged, one
     * display-setting list, and the indicator groups from indicatorstoSave.
     */
    public AsnSetDQUserProfileSettingReq getASN(int dqProfileModuleId, int userID) {
        DebugTracer.trace(1, getClass().getName(), "getASN", "Entry getASN");
        AsnSetDQUserProfileSettingReq aAsnSetDQUserProfileSettingReq = new AsnSetDQUserProfileSettingReq();
        aAsnSetDQUserProfileSettingReq.setModuleId(new AsnProfileModuleId());
        aAsnSetDQUserProfileSettingReq.getModuleId().setValue(dqProfileModuleId);
        aAsnSetDQUserProfileSettingReq.setUserId(BigInteger.valueOf(userID));
        // Only 0 selects the history list from getDisplaySettingList; every other value, negative
        // ones included, selects getRtpDisplaySettingsList.
        if (0 == dqProfileModuleId) {
            aAsnSetDQUserProfileSettingReq.setDispSettingList(getDisplaySettingList());
        } else {
            aAsnSetDQUserProfileSettingReq.setDispSettingList(getRtpDisplaySettingsList());
        }

        // Each map entry becomes one AsnIndicators group. HashMap iteration order is unspecified,
        // so the order of groups in the request need not match insertion order. An empty map still
        // yields an empty, non-null indicator list.
        Set<Map.Entry<Integer, List<TemplateIndicatorInfo>>> entrySet = indicatorstoSave.entrySet();
        Iterator<Map.Entry<Integer, List<TemplateIndicatorInfo>>> itrator = entrySet.iterator();
        AsnIndicatorList aAsnIndicatorList = new AsnIndicatorList();
        while (itrator.hasNext()) {
            Map.Entry<Integer, List<TemplateIndicatorInfo>> entry = itrator.next();
            AsnIndicators aAsnIndicators = new AsnIndicators();
            AsnNameID aAsnNameID = new AsnNameID();
            // The map key is the resource type id, widened to BigInteger unchanged.
            aAsnNameID.setId(BigInteger.valueOf(entry.getKey()));
            AsnIndicatorInfoList aAsnIndicatorInfoList = new AsnIndicatorInfoList();

            // Only the id and unit are copied for each indicator; the name, description and other
            // PerfIndicatorInfo fields are not sent. Each element needs a non-null
            // getIndicatorInfo.
            for (TemplateIndicatorInfo aTemplateIndicatorInfo : entry.getValue()) {
                AsnIndicatorInfo aAsnIndicatorInfo = new AsnIndicatorInfo();
                AsnIndiInfo oAsnIndiInfo = new AsnIndiInfo();
                oAsnIndiInfo.setIndiID(BigInteger.valueOf(aTemplateIndicatorInfo.getIndicatorInfo().getIndiID()));
                oAsnIndiInfo.setIndiUnit(PMSUtil
                        .stringConvertBytes(aTemplateIndicatorInfo.getIndicatorInfo().getIndiUnit()));
                aAsnIndicatorInfo.setIndicatorInfo(oAsnIndiInfo);
                aAsnIndicatorInfoList.add(aAsnIndicatorInfo);
            }
            aAsnIndicators.setIndicatorInfoList(aAsnIndicatorInfoList);
            aAsnIndicators.setResType(aAsnNameID);
            aAsnIndicatorList.add(aAsnIndicators);
        }
        aAsnSetDQUserProfileSettingReq.setIndiList(aAsnIndicatorList);

        // Traces the whole request through its toString before returning it.
        DebugTracer.trace(aAsnSetDQUserProfileSettingReq.toString());

        DebugTracer.trace(1, getClass().getName(), "getASN", "Exit getASN");
        return aAsnSetDQUserProfileSettingReq;
    }

    /**
     * addDisplaySetting turns each id in propertyGrp into one entry, so the list holds 20 entries,
     * or 21 when auto refresh is on.
     */
    private AsnDisplaySettingList getDisplaySettingList() {
        // display setting property ids, in the order they are sent
        int[] propertyGrp = { 0, 9, 1, 10, 11, 42, 41, 38, 39, 2, 37, 3, 12, 4, 5, 40, 6, 7, 36, 43 };

        AsnDisplaySettingList listToReturn = new AsnDisplaySettingList();
        for (int i = 0; i < propertyGrp.length; i++) {
            int yy = propertyGrp[i];
            addDisplaySetting(yy, listToReturn);
        }
        // Property 8 is appended last and only while auto refresh is on. A profile saved with auto
        // refresh off therefore carries no period, and readProfileSettings leaves the current
        // period as it is.
        if (isAutoRefresh) {
            addDisplaySetting(8, listToReturn);
        }
        return listToReturn;
    }

    /**
     * Maps resultMode to property 0: line chart is 0, bar chart is 1 and anything else is
     * TABLE_MODE 2. It reads the stored field, so the multi-graph adjustment in getResultMode
     * takes effect here only if that method has already run.
     */
    private BigInteger getDisplayModeValue() {
        if (HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE == resultMode) {
            return BigInteger.valueOf(0);
        } else if (HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE == resultMode) {
            return BigInteger.valueOf(1);
        } else {
            return BigInteger.valueOf(TABLE_MODE);
        }
    }

    /**
     * MAX_MIN_DATA_ENABLE gives 1, MAX_MIN_DATA_DISABLE gives 0, MAX_MIN_AGGR_DISABLE gives -1,
     * and any other value, null included, gives 0. This differs from getDQshowMaxAggregation,
     * which returns -1 for every state other than the two data states.
     */
    private BigInteger getShowAggDataValue(HistoryDataConstants.AGGREGATION aggregation) {
        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == aggregation) {
            return BigInteger.valueOf(1);
        } else if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE == aggregation) {
            return BigInteger.valueOf(0);
        } else if (HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE == aggregation) {
            return BigInteger.valueOf(-1);
        } else {
            return BigInteger.valueOf(0);
        }
    }

    /**
     * NONE gives 0, FIRST_INDI gives 1 and anything else gives SECOND_INDI 2, which is the same
     * mapping setAreaChartAndAutoRefresh reads back.
     */
    private BigInteger getAreaIndiValue() {
        if (HistoryDataConstants.AREACHARTINDICATOR.NONE == areaIndi) {
            return BigInteger.valueOf(0);
        } else if (HistoryDataConstants.AREACHARTINDICATOR.FIRST_INDI == areaIndi) {
            return BigInteger.valueOf(1);
        } else {
            return BigInteger.valueOf(SECOND_INDI);
        }
    }

    /**
     * Creates one entry for the given property id and fills its value by trying a chain of
     * switches in turn: ids 1, 9, 10 and 11 here, then 0, 8, 38, 39, 41 and 42, then 2, 3, 4, 12
     * and 37, then 5, 6, 7 and 40, then 36 and 43.
     */
    private void addDisplaySetting(int propertyId, AsnDisplaySettingList resultList) {

        AsnDisplaySetting asnDisplaySettings = new AsnDisplaySetting();
        asnDisplaySettings.setDispSettingPrpty(new AsnDispSettingProperty(propertyId));
        AsnValue value = new AsnValue();
        switch (propertyId) {
        case 1:
            value.setIval(BigInteger.valueOf(isMultiYAxis ? 1 : 0));
            break;
        case 9:
            value.setIval(BigInteger.valueOf(HistoryDataConstants.THEME.MULTI_GRAPH == theme ? 1 : 0));
            break;
        case 10:
            value.setIval(BigInteger.valueOf(HistoryDataConstants.SAVESTYLE.SINGLE_FILE == saveStyle ? 0 : 1));
            break;
        case 11:
            value.setIval(BigInteger.valueOf(isShowMinMax ? 1 : 0));
            break;
        default:
            addOtherProfileSetting(propertyId, value);
            break;
        }
        // The value is attached and the entry added in every case, so an id that no switch knows
        // still adds an entry with an empty AsnValue, and the list length equals the number of
        // calls.
        asnDisplaySettings.setDispSettingValue(value);
        resultList.add(asnDisplaySettings);
    }

    /**
     * Second link of the chain: booleans become 1 or 0, and the mode and aggregation enums go
     * through their mapping helpers; unmatched ids pass on.
     */
    private void addOtherProfileSetting(int propertyId, AsnValue value) {
        switch (propertyId) {
        case 0:
            value.setIval(getDisplayModeValue());
            break;
        case 8:
            value.setIval(BigInteger.valueOf(autoRefteshTimePeriod));
            break;
        case 38:
            value.setIval(getShowAggDataValue(showMaxAggregation));
            break;
        case 39:
            value.setIval(getShowAggDataValue(showMinAggregation));
            break;
        case 41:
            value.setIval(BigInteger.valueOf(isShowOrder ? 1 : 0));
            break;
        case 42:
            value.setIval(BigInteger.valueOf(isShowThreshold ? 1 : 0));
            break;
        default:
            addOtherProfileSetting2(propertyId, value);
            break;
        }
    }

    /**
     * Third link: booleans become 1 or 0, the area indicator goes through getAreaIndiValue and
     * unit conversion is sent as stored.
     */
    private void addOtherProfileSetting2(int propertyId, AsnValue value) {
        switch (propertyId) {
        case 2:
            value.setIval(BigInteger.valueOf(isAutoRefresh ? 1 : 0));
            break;
        case 3:
            value.setIval(BigInteger.valueOf(isNeedtoGroup ? 1 : 0));
            break;
        case 4:
            value.setIval(BigInteger.valueOf(isShowException ? 1 : 0));
            break;
        case 12:
            value.setIval(getAreaIndiValue());
            break;
        case 37:
            value.setIval(BigInteger.valueOf(iUnitConversion));
            break;
        default:
            addOtherProfileSetting3(propertyId, value);
            break;
        }
    }

    /**
     * Fourth link. Colors 6 and 7 go into the string slot as hex text without leading zeros, and
     * readProfileSettings parses them back with radix 16.
     */
    private void addOtherProfileSetting3(int propertyId, AsnValue value) {
        switch (propertyId) {
        case 5:
            value.setIval(BigInteger.valueOf(isShowFailureReason ? 1 : 0));
            break;
        case 6:
            value.setSval(PMSUtil
                    .stringConvertBytes(Integer.toHexString(firstIndicatorColor.getRGB() & COLOR_HEX)));
            break;
        case 7:
            value.setSval(PMSUtil
                    .stringConvertBytes(Integer.toHexString(secondIndicatorColor.getRGB() & COLOR_HEX)));
            break;
        case 40:
            value.setIval(BigInteger.valueOf(isShowOnlyMinMaxData ? 1 : 0));
            break;
        default:
            addOtherProfileSetting4(propertyId, value);
            break;
        }
    }

    /**
     * Last link. Ids not matched here fall into the empty default and leave the value unset.
     */
    private void addOtherProfileSetting4(int propertyId, AsnValue value) {
        switch (propertyId) {
        case 36:
            value.setIval(BigInteger.valueOf(isDynamicYAxis ? 1 : 0));
            break;
        case 43:
            value.setIval(BigInteger.valueOf(isMergeSameTemplate ? 1 : 0));
            break;
        default:
            break;
        }
    }

    /**
     * Applies the display settings first, then replaces the indicators. Every resource-type group
     * in the response is flattened into one list.
     */
    public void populateFromASN(AsnGetDQUserProfileSettingRsp oProfileSettingRsp) {

        DebugTracer.trace(1, getClass().getName(), "ProfileSettings",
                "Enter populateFromASN");
        readProfileSettings(oProfileSettingRsp);

        // Cleared before the null check, so a response without indicators leaves the list empty
        // rather than keeping the old entries.
        indicators.clear();
        if (null != oProfileSettingRsp.getIndiList()) {

            // Each group needs a non-null indicator info list, and each indicator needs a non-null
            // info and id; only the optional fields below are null-checked.
            for (int i = 0; i < oProfileSettingRsp.getIndiList().size(); ++i) {

                AsnIndicators oAsnIndicators = oProfileSettingRsp.getIndiList().get(i);

                AsnIndicatorInfoList oAsnIndicatorInfoList = oAsnIndicators.getIndicatorInfoList();

                for (int j = 0; j < oAsnIndicatorInfoList.size(); ++j) {

                    AsnIndicatorInfo oAsnIndicatorInfo = oAsnIndicatorInfoList.get(j);

                    AsnIndiInfo indicatorInfo = oAsnIndicatorInfo.getIndicatorInfo();
                    PerfIndicatorInfo oPerfIndicatorInfo = new PerfIndicatorInfo();
                    // Optional fields are copied only when present; otherwise PerfIndicatorInfo
                    // keeps its own defaults.
                    if (null != indicatorInfo.getIndiName()) {

                        oPerfIndicatorInfo.setIndiName(PMSUtil.bytesConvertString(indicatorInfo.getIndiName()));
                    }
                    if (null != indicatorInfo.getDescription()) {

                        oPerfIndicatorInfo
                                .setIndidescription(PMSUtil.bytesConvertString(indicatorInfo.getDescription()));
                    }
                    if (null != indicatorInfo.getRateORcount()) {

                        oPerfIndicatorInfo.setRateOrCount(indicatorInfo.getRateORcount().intValue());
                    }
                    if (null != indicatorInfo.getDataType()) {

                        oPerfIndicatorInfo.setDataType(indicatorInfo.getDataType().intValue());
                    }
                    if (null != indicatorInfo.getThresholdType()) {

                        oPerfIndicatorInfo.setThresholdType(indicatorInfo.getThresholdType().intValue());
                    }
                    if (null != indicatorInfo.getPrecisionValue()) {

                        oPerfIndicatorInfo.setIndicatorPrecision(indicatorInfo.getPrecisionValue().intValue());
                    }
                    // BigInteger.intValue keeps only the low 32 bits, so an id beyond the int
                    // range wraps.
                    int indicatorID = indicatorInfo.getIndiID().intValue();
                    // The unit goes through convertToString, while name and description above go
                    // through bytesConvertString.
                    String indiUnit = PMSUtil.convertToString(indicatorInfo.getIndiUnit());
                    oPerfIndicatorInfo.setIndiID(indicatorID);
                    oPerfIndicatorInfo.setIndiUnit(indiUnit);

                    TemplateIndicatorInfo templateIndi = new TemplateIndicatorInfo();
                    templateIndi.setIndicatorInfo(oPerfIndicatorInfo);
                    indicators.add(templateIndi);
                }
            }
        }

        DebugTracer.trace(1, getClass().getName(), "ProfileSettings",
                "Exit populateFromASN");
    }

    /**
     * Walks the display settings and offers each entry's integer value to six setters. Each setter
     * acts only on its own property ids, and the id sets do not overlap, so one entry changes at
     * most one field. When an id appears twice, the later entry wins.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    private void readProfileSettings(AsnGetDQUserProfileSettingRsp dqUserProfileSettingRsp) {
        // A response with no display-setting list leaves every field as it was.
        if (null == dqUserProfileSettingRsp.getDispSettingList()) {
            return;
        }

        int size = dqUserProfileSettingRsp.getDispSettingList().size();

        for (int i = 0; i < size; i++) {
            AsnDisplaySetting eachDispSetting = dqUserProfileSettingRsp.getDispSettingList().get(i);
            // Assumes every entry has a property; its numeric id selects the field.
            int eachDispSettingPrptyValue = eachDispSetting.getDispSettingPrpty().getValue();
            AsnValue eachDispSettingValue = eachDispSetting.getDispSettingValue();
            // The integer branch and the string branch are independent, so an entry carrying both
            // values goes through both.
            if (null != eachDispSettingValue && null != eachDispSettingValue.getIval()) {
                setThemeProperty(eachDispSettingPrptyValue, eachDispSettingValue);
                setDisplayMode(eachDispSettingPrptyValue, eachDispSettingValue);
                setYAxisMinMaxAndStyle(eachDispSettingPrptyValue, eachDispSettingValue);
                setAreaChartAndAutoRefresh(eachDispSettingPrptyValue, eachDispSettingValue);
                setMinMaxProperty(eachDispSettingPrptyValue, eachDispSettingValue);
                setOtherAttributes(eachDispSettingPrptyValue, eachDispSettingValue);
            }
            // Only ids 6 and 7 are read from the string slot; other string properties, such as the
            // rtp colors, are passed over here.
            if (null != eachDispSettingValue && null != eachDispSettingValue.getSval()) {
                // The try sits inside the loop, so a bad color string shows a dialog and the loop
                // moves on to the next entry, keeping the old color. Example: "de5716" parses to
                // 0xDE5716, which gives Color(222, 87, 22) with full alpha.
                try {
                    switch (eachDispSettingPrptyValue) {
                    case 6:
                        setFirstIndicatorColor(
                                new Color(Integer.parseInt(new String(eachDispSettingValue.getSval(), StandardCharsets.UTF_8), 16)));
                        break;
                    case 7:
                        setSecondIndicatorColor(
                                new Color(Integer.parseInt(new String(eachDispSettingValue.getSval(), StandardCharsets.UTF_8), 16)));
                        break;
                    default:
                        break;
                    }
                } catch (NumberFormatException e) {
                    DebugTracer.trace(1, "HistoryDataCommonUtil",
                            "HistoryDataCommonUtil", "Exception while getting the Colors");
                    CommonUtility.showErrorMsgDlg(e.toString(), -1);
                }
            }
        }
    }

    /**
     * Booleans are true for any nonzero value. Ids 8 and 37 are stored as raw integers.
     */
    private void setOtherAttributes(int eachDispSettingPrptyValue, AsnValue eachDispSettingValue) {
        switch (eachDispSettingPrptyValue) {
        case 3:
            setNeedtoGroup(isIntValueNotZero(eachDispSettingValue));
            break;
        case 4:
            setShowException(isIntValueNotZero(eachDispSettingValue));
            break;
        case 5:
            setShowFailureReason(isIntValueNotZero(eachDispSettingValue));
            break;
        case 8:
            // The period is stored as given; zero or negative values are accepted.
            setAutoRefteshTimePeriod(eachDispSettingValue.getIval().intValue());
            break;
        case 36:
            setDynamicYAxis(isIntValueNotZero(eachDispSettingValue));
            break;
        case 37:
            setUnitConversion(eachDispSettingValue.getIval().intValue());
            break;
        case 40:
            setShowOnlyMinMaxData(isIntValueNotZero(eachDispSettingValue));
            break;
        case 42:
            setShowThreshold(isIntValueNotZero(eachDispSettingValue));
            break;
        case 43:
            setMergeSameTemplate(isIntValueNotZero(eachDispSettingValue));
            break;
        default:
            break;
        }
    }

    /**
     * 0 gives SINGLE_GRAPH and 1 gives MULTI_GRAPH; any other value leaves the theme unchanged.
     */
    private void setThemeProperty(int eachDispSettingPrptyValue, AsnValue eachDispSettingValue) {
        if (eachDispSettingPrptyValue == 9) {

            if (eachDispSettingValue.getIval().intValue() == 0) {
                setTheme(HistoryDataConstants.THEME.SINGLE_GRAPH);
            } else if (eachDispSettingValue.getIval().intValue() == 1) {
                setTheme(HistoryDataConstants.THEME.MULTI_GRAPH);
            }
        }
    }

    /**
     * Two unrelated ids share this method. For id 12, 0 gives NONE, 1 gives FIRST_INDI and any
     * other value, such as 5, gives SEC_IND. Id 2 turns auto refresh on for any nonzero value.
     */
    private void setAreaChartAndAutoRefresh(int eachDispSettingPrptyValue, AsnValue eachDispSettingValue) {
        if (eachDispSettingPrptyValue == 12) {

            if (eachDispSettingValue.getIval().intValue() == 0) {
                setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.NONE);
            } else if (eachDispSettingValue.getIval().intValue() == 1) {
                setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.FIRST_INDI);
            } else {
                setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.SEC_IND);
            }
        } else if (eachDispSettingPrptyValue == 2) {
            setAutoRefresh(isIntValueNotZero(eachDispSettingValue));
        }
    }

    /**
     * Save style (id 10) changes only for 0 or 1, and any other value leaves it unchanged. The
     * boolean ids here instead treat any nonzero value as true.
     */
    private void setYAxisMinMaxAndStyle(int eachDispSettingPrptyValue, AsnValue eachDispSettingValue) {
        switch (eachDispSettingPrptyValue) {
        case 1:
            setMultipleYAxis(isIntValueNotZero(eachDispSettingValue));
            break;
        case 10:
            if (eachDispSettingValue.getIval().intValue() == 0) {
                setSaveStyle(HistoryDataConstants.SAVESTYLE.SINGLE_FILE);
            } else if (eachDispSettingValue.getIval().intValue() == 1) {
                setSaveStyle(HistoryDataConstants.SAVESTYLE.MULTI_FILE);
            }
            break;
        case 11:
            setShowMinMax(isIntValueNotZero(eachDispSettingValue));
            break;
        case 41:
            setShowOrder(isIntValueNotZero(eachDispSettingValue));
            break;
        default:
            break;
        }
    }

    /**
     * 0 and 1 map to the two data states. 2, the -1 this class writes, and any other value all map
     * to MAX_MIN_AGGR_DISABLE.
     */
    private void setMinMaxProperty(int eachDispSettingPrptyValue, AsnValue eachDispSettingValue) {
        if (eachDispSettingPrptyValue == 38) {
            switch (eachDispSettingValue.getIval().intValue()) {
            case 0:
                setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE);
                break;
            case 1:
                setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE);
                break;
            case MAX_MIN_AGGR_DISABLE_VALUE:
            default:
                setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE);
                break;
            }
        } else if (eachDispSettingPrptyValue == 39) {
            switch (eachDispSettingValue.getIval().intValue()) {
            case 0:
                setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE);
                break;
            case 1:
                setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE);
                break;
            case MAX_MIN_AGGR_DISABLE_VALUE:
            default:
                setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE);
                break;
            }
        }
    }

    /**
     * Unknown values fall back to line chart rather than keeping the old mode; for example, 7
     * gives NEWDQ_LINE_CHART_MODE. The theme adjustment is not applied here but on the next
     * getResultMode.
     */
    private void setDisplayMode(int eachDispSettingPrptyValue, AsnValue eachDispSettingValue) {
        if (eachDispSettingPrptyValue == 0) {
            HistoryDataConstants.RESULTMODE mode = HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE;
            switch (eachDispSettingValue.getIval().intValue()) {
            case 0:
                mode = HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE;
                break;
            case 1:
                mode = HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE;
                break;
            case TABLE_MODE:
                mode = HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE;
                break;
            default:
                break;
            }
            setResultMode(mode);
        }
    }

    /**
     * Replaces any list already stored under the same resource type id. The list object itself is
     * kept, so later changes the caller makes to it show up in getASN.
     */
    public void setIndicatorstoSave(int resTypeId, List<TemplateIndicatorInfo> indicatorstoSaveList) {

        indicatorstoSave.put(resTypeId, indicatorstoSaveList);
    }

    /**
     * Empties both collections before dropping the static reference, so holders of the old object
     * see them empty. The old object's other fields keep their values.
     */
    @Override
    public void setToNULL() {
        indicators.clear();
        indicatorstoSave.clear();
        ProfileSettings.setNull();
    }

    public boolean isMultipleYAxis() {
        return isMultiYAxis;
    }

    public void setMultipleYAxis(boolean isMultiYAxis) {
        this.isMultiYAxis = isMultiYAxis;
    }

    /**
     * Goes through getResultMode, so it can also rewrite a bar chart mode under MULTI_GRAPH. It
     * returns 0 for line, 1 for bar, 2 for table and -1 for any other mode.
     */
    public int getDqResultMode() {

        switch (getResultMode()) {
        case NEWDQ_LINE_CHART_MODE:
            return 0;
        case NEWDQ_BAR_CHART_MODE:
            return 1;
        case NEWDQ_TABLEMODE:
            return TABLE_MODE;
        }
        return -1;
    }

    public boolean isShowMinMax() {
        return isShowMinMax;
    }

    public void setShowMinMax(boolean isShowMinMax) {
        this.isShowMinMax = isShowMinMax;
    }

    public boolean isShowThreshold() {
        return isShowThreshold;
    }

    public void setShowThreshold(boolean isShowThreshold) {
        this.isShowThreshold = isShowThreshold;
    }

    public boolean isShowOrder() {
        return isShowOrder;
    }

    public void setShowOrder(boolean isShowOrder) {
        this.isShowOrder = isShowOrder;
    }

    public int getUnitConversion() {
        return iUnitConversion;
    }

    public void setUnitConversion(int iUnitConversion) {
        this.iUnitConversion = iUnitConversion;
    }

    /**
     * With FIRST_INDI the area series is index 0 and the line series index 1, and SEC_IND swaps
     * them. NONE gives -1 from both this method and getLineIndicatorIndex.
     */
    public int getAreaIndicatorIndex() {
        if (areaIndi == HistoryDataConstants.AREACHARTINDICATOR.FIRST_INDI) {
            return 0;
        } else if (areaIndi == HistoryDataConstants.AREACHARTINDICATOR.SEC_IND) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Always the opposite index of getAreaIndicatorIndex for FIRST_INDI and SEC_IND, and -1 for
     * any other state.
     */
    public int getLineIndicatorIndex() {
        if (areaIndi == HistoryDataConstants.AREACHARTINDICATOR.FIRST_INDI) {
            return 1;
        } else if (areaIndi == HistoryDataConstants.AREACHARTINDICATOR.SEC_IND) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Copies every display field from the UI object, all rtp settings included, but not indicators
     * or indicatorstoSave. Theme 0 gives SINGLE_GRAPH and any other value gives MULTI_GRAPH; save
     * style follows the same rule.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    public void updateProfileSettings(IDispalySettings displaySettings) {
        setTheme(displaySettings.getTheme() == 0 ? HistoryDataConstants.THEME.SINGLE_GRAPH
                : HistoryDataConstants.THEME.MULTI_GRAPH);
        // Reads the theme from displaySettings rather than from the field just set, though both
        // come from the same getter.
        setResultModeByDisplaySetting(displaySettings);
        setAutoRefresh(displaySettings.isAutoRefresh());
        setAutoRefteshTimePeriod(displaySettings.getAutoRefteshTimePeriod());
        setNeedtoGroup(displaySettings.isNeedtoGroup());
        setShowException(displaySettings.isShowException());
        setShowFailureReason(displaySettings.isShowFailureReason());
        setFirstIndicatorColor(displaySettings.getFirstIndicatorColor());
        setSecondIndicatorColor(displaySettings.getSecondIndicatorColor());
        setRtpDisplayMode(displaySettings.getRtpDisplayMode());

        setMultipleYAxis(displaySettings.isMultiYAxis());
        setShowMinMax(displaySettings.isShowMinMax());
        setShowThreshold(displaySettings.isShowThreshold());
        setShowOrder(displaySettings.isShowOrder());
        setShowOnlyMinMaxData(displaySettings.isShowOnlyMinMaxData());
        setShowMaxAggregationByDisplaySetting(displaySettings);
        setShowMinAggregationByDisplaySetting(displaySettings);
        setDynamicYAxis(displaySettings.isDynamicYAxis());
        setAreaIndiByDisplaySetting(displaySettings);
        setSaveStyle(displaySettings.getSaveStyle() == 0 ? HistoryDataConstants.SAVESTYLE.SINGLE_FILE
                : HistoryDataConstants.SAVESTYLE.MULTI_FILE);
        setUnitConversion(displaySettings.getUnitConversionConfig());
        // setRtpDisplayMode runs a second time here with the same getter's value.
        setRtpDisplayMode(displaySettings.getRtpDisplayMode());
        setRtpBackGroundColor(displaySettings.getRtpBackGroundColor());
        setRtpGranularity(displaySettings.getRtpGranularity());
        setRtpShowGrid(displaySettings.isRtpShowGrid());
        setRtpFirstIndicatorColor(displaySettings.getRtpFirstIndicatorColor());
        setRtpSecondIndicatorColor(displaySettings.getRtpSecondIndicatorColor());
        setRtpThirdIndicatorColor(displaySettings.getRtpThirdIndicatorColor());
        setRtpFourthIndicatorColor(displaySettings.getRtpFourthIndicatorColor());
        setRtpFifthIndicatorColor(displaySettings.getRtpFifthIndicatorColor());
        setRtpSixthIndicatorColor(displaySettings.getRtpSixthIndicatorColor());
        setRtpSeventhIndicatorColor(displaySettings.getRtpSeventhIndicatorColor());
        setRtpEighthIndicatorColor(displaySettings.getRtpEighthIndicatorColor());
        setRtpNinethIndicatorColor(displaySettings.getRtpNinethIndicatorColor());
        setRtpTenthIndicatorColor(displaySettings.getRtpTenthIndicatorColor());
        setRtpEleventhIndColor(displaySettings.getRtpEleventhIndicatorColor());
        setRtpTwelfthIndicatorColor(displaySettings.getRtpTwelfthIndicatorColor());
        setRtpThirteenthIndicatorColor(displaySettings.getRtpThirteenthIndicatorColor());
        setRtpFourteenthIndicatorColor(displaySettings.getRtpFourteenthIndicatorColor());
        setRtpFifteenthIndicatorColor(displaySettings.getRtpFifteenthIndicatorColor());
        setRtpSixteenthIndicatorColor(displaySettings.getRtpSixteenthIndicatorColor());
        setRtpSeventeenthIndicatorColor(displaySettings.getRtpSeventeenthIndicatorColor());
        setRtpEighteenthIndicatorColor(displaySettings.getRtpEighteenthIndicatorColor());
        setRtpNineteenthIndicatorColor(displaySettings.getRtpNineteenthIndicatorColor());
        setRtpTwentiethIndicatorColor(displaySettings.getRtpTwentiethIndicatorColor());
        setMergeSameTemplate(displaySettings.isMergeSameTemplate());
    }

    /**
     * 0 gives line chart, and 1 gives bar chart only when the theme is 0, so resultMode 1 with
     * theme 1 becomes table mode. Any other value also becomes table mode.
     */
    private void setResultModeByDisplaySetting(IDispalySettings displaySettings) {
        if (displaySettings.getResultMode() == 0) {
            setResultMode(HistoryDataConstants.RESULTMODE.NEWDQ_LINE_CHART_MODE);
        } else if ((displaySettings.getResultMode() == 1) && (displaySettings.getTheme() == 0)) {
            setResultMode(HistoryDataConstants.RESULTMODE.NEWDQ_BAR_CHART_MODE);
        } else {
            setResultMode(HistoryDataConstants.RESULTMODE.NEWDQ_TABLEMODE);
        }
    }

    /**
     * 0 and 1 map to the two data states; 2 and any other value map to MAX_MIN_AGGR_DISABLE.
     */
    private void setShowMinAggregationByDisplaySetting(IDispalySettings displaySettings) {
        switch (displaySettings.getShowMinAggValue()) {
        case 0:
            setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE);
            break;
        case 1:
            setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE);
            break;
        case MAX_MIN_AGGR_DISABLE_VALUE:
            setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE);
            break;
        default:
            setShowMinAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE);
            break;
        }

    }

    /**
     * Same mapping as for min: 0 and 1 give the data states, and everything else gives
     * MAX_MIN_AGGR_DISABLE.
     */
    private void setShowMaxAggregationByDisplaySetting(IDispalySettings displaySettings) {
        switch (displaySettings.getShowMaxAggValue()) {
        case 0:
            setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE);
            break;
        case 1:
            setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE);
            break;
        case MAX_MIN_AGGR_DISABLE_VALUE:
            setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE);
            break;
        default:
            setShowMaxAggregation(HistoryDataConstants.AGGREGATION.MAX_MIN_AGGR_DISABLE);
            break;
        }
    }

    /**
     * 0 gives NONE, 1 gives FIRST_INDI, and 2 or any other value gives SEC_IND.
     */
    private void setAreaIndiByDisplaySetting(IDispalySettings displaySettings) {
        switch (displaySettings.getAreaIndi()) {
        case 0:
            setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.NONE);
            break;
        case 1:
            setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.FIRST_INDI);
            break;
        case SECOND_INDI:
            setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.SEC_IND);
            break;
        default:
            setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR.SEC_IND);
            break;
        }
    }

    /**
     * Same encoding as property 10 in addDisplaySetting: 0 for SINGLE_FILE and 1 otherwise.
     */
    public int getDQSaveStyle() {
        if (saveStyle == HistoryDataConstants.SAVESTYLE.SINGLE_FILE) {
            return 0;
        } else
            return 1;
    }

    /**
     * Returns -1 for MAX_MIN_AGGR_DISABLE and for any other state, whereas getShowAggDataValue
     * gives 0 for unknown states.
     */
    public int getDQshowMaxAggregation() {
        if (showMaxAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE) {
            return 0;
        } else if (showMaxAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE) {
            return 1;
        } else {
            return -1;// For MAX_MIN_AGGR_DISABLE
        }
    }

    public int getDQshowMinAggregation() {
        if (showMinAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_DISABLE) {
            return 0;
        } else if (showMinAggregation == HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE) {
            return 1;
        } else {
            return -1;// For MAX_MIN_AGGR_DISABLE
        }
    }

    /**
     * SINGLE_GRAPH gives 0 and any other theme gives 1, which agrees with property 9 for the two
     * themes this class sets.
     */
    public int getDQTheme() {
        if (theme == HistoryDataConstants.THEME.SINGLE_GRAPH) {
            return 0;
        }

        else
            return 1;
    }

    /**
     * Returns null when the DisplaySettings object cannot be created. Otherwise it fills that
     * object from the fields and converts the enums to integers.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    public IDispalySettings getDisplaySettings() {
        IDispalySettings displaySeetings = getDispalySettingsObject();
        // Fields are copied only when reflection produced an object.
        if (null != displaySeetings) {

            // The area indicator is passed as the enum ordinal, so its number follows the
            // declaration order of AREACHARTINDICATOR, not the 0, 1, 2 wire values used elsewhere.
            displaySeetings.setAreaIndi(areaIndi.ordinal());
            displaySeetings.setAutoRefresh(isAutoRefresh);
            displaySeetings.setAutoRefteshTimePeriod(autoRefteshTimePeriod);

            displaySeetings.setFirstIndicatorColor(firstIndicatorColor);

            // The list and map fields themselves are passed, not new collections.
            displaySeetings.setIndicators(indicators);

            displaySeetings.setIndicatorstoSave(indicatorstoSave);

            displaySeetings.setMultiYAxis(isMultiYAxis);

            displaySeetings.setNeedtoGroup(isNeedtoGroup);

            // getDqResultMode can rewrite resultMode as a side effect.
            displaySeetings.setResultMode(getDqResultMode());

            displaySeetings.setRtpDisplayMode(rtpDisplayMode);

            displaySeetings.setSaveStyle(getDQSaveStyle());

            displaySeetings.setUnitConversionConfig(iUnitConversion);

            displaySeetings.setSecondIndicatorColor(secondIndicatorColor);

            displaySeetings.setShowMaxAggValue(getDQshowMaxAggregation());

            displaySeetings.setShowMinAggValue(getDQshowMinAggregation());

            displaySeetings.setShowException(isShowException);

            displaySeetings.setShowFailureReason(isShowFailureReason);

            displaySeetings.setShowMinMax(isShowMinMax);

            displaySeetings.setShowOrder(isShowOrder);

            displaySeetings.setShowThreshold(isShowThreshold);

            displaySeetings.setTheme(getDQTheme());

            displaySeetings.setShowOnlyMinMaxData(isShowOnlyMinMaxData);
            displaySeetings.setDynamicYAxis(isDynamicYAxis);

            displaySeetings.setRtpGranularity(rtpGranularity);
            displaySeetings.setRtpShowGrid(rtpShowGrid);
            displaySeetings.setRtpBackGroundColor(rtpBackGroundColor);
            displaySeetings.setRtpFirstIndicatorColor(rtpFirstIndColor);
            displaySeetings.setRtpSecondIndicatorColor(rtpSecondIndColor);
            displaySeetings.setRtpThirdIndicatorColor(rtpThirdIndColor);
            displaySeetings.setRtpFourthIndicatorColor(rtpFourthIndColor);
            displaySeetings.setRtpFifthIndicatorColor(rtpFifthIndColor);
            displaySeetings.setRtpSixthIndicatorColor(rtpSixthIndColor);
            displaySeetings.setRtpSeventhIndicatorColor(rtpSeventhIndColor);
            displaySeetings.setRtpEighthIndicatorColor(rtpEighthIndColor);
            displaySeetings.setRtpNinethIndicatorColor(rtpNinethIndColor);
            displaySeetings.setRtpTenthIndicatorColor(rtpTenthIndColor);
            displaySeetings.setRtpEleventhIndColor(rtpEleventhIndColor);
            displaySeetings.setRtpTwelfthIndicatorColor(rtpTwelfthIndColor);
            displaySeetings.setRtpThirteenthIndicatorColor(rtpThirteenthIndColor);
            displaySeetings.setRtpFourteenthIndicatorColor(rtpFourteenthIndColor);
            displaySeetings.setRtpFifteenthIndicatorColor(rtpFifteenthIndColor);
            displaySeetings.setRtpSixteenthIndicatorColor(rtpSixteenthIndColor);
            displaySeetings.setRtpSeventeenthIndicatorColor(rtpSeventeenthIndColor);
            displaySeetings.setRtpEighteenthIndicatorColor(rtpEighteenthIndColor);
            displaySeetings.setRtpNineteenthIndicatorColor(rtpNineteenthIndColor);
            displaySeetings.setRtpTwentiethIndicatorColor(rtpTwentiethIndColor);
            displaySeetings.setMergeSameTemplate(isMergeSameTemplate);
        }
        return displaySeetings;
    }

    /**
     * Loads DisplaySettings by name and calls its first public constructor with a null argument
     * array, which fits only a constructor that takes no parameters. Any reflective failure is
     * traced, shown in an error dialog and turned into a null return.
     */
    private IDispalySettings getDispalySettingsObject() {
        try {
            Class<?> oClassObj = null;
            // The class is looked up by its full name at run time, so it has to be on the
            // classpath with a public constructor.
            oClassObj = Class.forName("com.huawei.pms.historydata.model.DisplaySettings");
            Constructor<?>[] constructor = oClassObj.getConstructors();
            return (IDispalySettings) constructor[0].newInstance((Object[]) null);
        } catch (ClassNotFoundException exp) {
            DebugTracer.trace(exp);
            CommonUtility.showErrorMsgDlg(exp.toString(), -1);
        } catch (ReflectiveOperationException e) {
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(e.toString(), -1);
        }
        return null;
    }

    /**
     * Builds the rtp list: property 0 is the display mode, 14 the grid flag, 13 the granularity,
     * and 15 the background color when set, followed by one color property per non-null color.
     * With the defaults the list has 23 entries: three fixed, no background and twenty colors.
     */
    private AsnDisplaySettingList getRtpDisplaySettingsList() {
        AsnDisplaySetting aAsnDisplaySettings = null;
        AsnValue value = null;
        AsnDisplaySettingList listToReturn;
        aAsnDisplaySettings = new AsnDisplaySetting();
        aAsnDisplaySettings.setDispSettingPrpty(new AsnDispSettingProperty(0));
        value = new AsnValue();
        value.setIval(BigInteger.valueOf(rtpDisplayMode));
        aAsnDisplaySettings.setDispSettingValue(value);
        listToReturn = new AsnDisplaySettingList();
        listToReturn.add(aAsnDisplaySettings);

        aAsnDisplaySettings = new AsnDisplaySetting();
        aAsnDisplaySettings.setDispSettingPrpty(new AsnDispSettingProperty(14));
        value = new AsnValue();
        // The grid flag goes through the boolean slot; every other entry here is an integer or a
        // string.
        value.setBval(rtpShowGrid);
        value.set_bval(true);
        aAsnDisplaySettings.setDispSettingValue(value);
        listToReturn.add(aAsnDisplaySettings);

        aAsnDisplaySettings = new AsnDisplaySetting();
        aAsnDisplaySettings.setDispSettingPrpty(new AsnDispSettingProperty(13));
        value = new AsnValue();
        value.setIval(BigInteger.valueOf(rtpGranularity));
        aAsnDisplaySettings.setDispSettingValue(value);
        listToReturn.add(aAsnDisplaySettings);

        // A null background adds no entry, so the saved profile carries no property 15.
        if (null != rtpBackGroundColor) {
            aAsnDisplaySettings = new AsnDisplaySetting();
            aAsnDisplaySettings.setDispSettingPrpty(new AsnDispSettingProperty(15));
            value = new AsnValue();
            value.setSval(PMSUtil
                    .stringConvertBytes(Integer.toHexString(rtpBackGroundColor.getRGB() & COLOR_HEX)));
            aAsnDisplaySettings.setDispSettingValue(value);
            listToReturn.add(aAsnDisplaySettings);
        }

        // The colors are added after the fixed settings, so they always come last in the list.
        addAllRtpIndiColor(listToReturn);
        return listToReturn;
    }

    /**
     * The nth color gets property id n + 15, from 16 for the first to 35 for the twentieth, in the
     * same order as getRtpIndicatorColors.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    private void addAllRtpIndiColor(AsnDisplaySettingList listToReturn) {
        addRtpIndiColor(16, rtpFirstIndColor, listToReturn);
        addRtpIndiColor(17, rtpSecondIndColor, listToReturn);
        addRtpIndiColor(18, rtpThirdIndColor, listToReturn);
        addRtpIndiColor(19, rtpFourthIndColor, listToReturn);
        addRtpIndiColor(20, rtpFifthIndColor, listToReturn);
        addRtpIndiColor(21, rtpSixthIndColor, listToReturn);
        addRtpIndiColor(22, rtpSeventhIndColor, listToReturn);
        addRtpIndiColor(23, rtpEighthIndColor, listToReturn);
        addRtpIndiColor(24, rtpNinethIndColor, listToReturn);
        addRtpIndiColor(25, rtpTenthIndColor, listToReturn);
        addRtpIndiColor(26, rtpEleventhIndColor, listToReturn);
        addRtpIndiColor(27, rtpTwelfthIndColor, listToReturn);
        addRtpIndiColor(28, rtpThirteenthIndColor, listToReturn);
        addRtpIndiColor(29, rtpFourteenthIndColor, listToReturn);
        addRtpIndiColor(30, rtpFifteenthIndColor, listToReturn);
        addRtpIndiColor(31, rtpSixteenthIndColor, listToReturn);
        addRtpIndiColor(32, rtpSeventeenthIndColor, listToReturn);
        addRtpIndiColor(33, rtpEighteenthIndColor, listToReturn);
        addRtpIndiColor(34, rtpNineteenthIndColor, listToReturn);
        addRtpIndiColor(35, rtpTwentiethIndColor, listToReturn);
    }

    /**
     * Null colors are skipped, so the list can hold fewer than twenty color entries.
     */
    private void addRtpIndiColor(int propertyId, Color rtpIndiColor, AsnDisplaySettingList listToReturn) {
        if (null != rtpIndiColor) {
            listToReturn.add(getRtpDisSettings(propertyId, rtpIndiColor));
        }
    }

    /**
     * Uses the same hex encoding as the history colors. For example, the default twentieth color
     * (102, 51, 0) is 0x663300 and is sent as "663300".
     */
    private AsnDisplaySetting getRtpDisSettings(int rtpIndcolorCount, Color rtpIndicatorColor) {
        AsnDisplaySetting asnDisplaySettings = new AsnDisplaySetting();
        asnDisplaySettings.setDispSettingPrpty(new AsnDispSettingProperty(rtpIndcolorCount));
        AsnValue value = new AsnValue();
        value.setSval(PMSUtil.stringConvertBytes(Integer.toHexString(rtpIndicatorColor.getRGB() & COLOR_HEX)));
        asnDisplaySettings.setDispSettingValue(value);
        return asnDisplaySettings;
    }

    /**
     * Copies only the rtp settings and writes them through getInstance rather than this. The two
     * are the same object unless setToNULL has run since this one was obtained, in which case the
     * new instance is the one updated.
     */
    public void updateRtpProfileSettings(IDispalySettings displaySettings) {
        ProfileSettings profileSettings = ProfileSettings.getInstance();
        profileSettings.setRtpDisplayMode(displaySettings.getRtpDisplayMode());
        profileSettings.setRtpBackGroundColor(displaySettings.getRtpBackGroundColor());
        profileSettings.setRtpGranularity(displaySettings.getRtpGranularity());
        profileSettings.setRtpShowGrid(displaySettings.isRtpShowGrid());
        profileSettings.setRtpFirstIndicatorColor(displaySettings.getRtpFirstIndicatorColor());
        profileSettings.setRtpSecondIndicatorColor(displaySettings.getRtpSecondIndicatorColor());
        profileSettings.setRtpThirdIndicatorColor(displaySettings.getRtpThirdIndicatorColor());
        profileSettings.setRtpFourthIndicatorColor(displaySettings.getRtpFourthIndicatorColor());
        profileSettings.setRtpFifthIndicatorColor(displaySettings.getRtpFifthIndicatorColor());
        profileSettings.setRtpSixthIndicatorColor(displaySettings.getRtpSixthIndicatorColor());
        profileSettings.setRtpSeventhIndicatorColor(displaySettings.getRtpSeventhIndicatorColor());
        profileSettings.setRtpEighthIndicatorColor(displaySettings.getRtpEighthIndicatorColor());
        profileSettings.setRtpNinethIndicatorColor(displaySettings.getRtpNinethIndicatorColor());
        profileSettings.setRtpTenthIndicatorColor(displaySettings.getRtpTenthIndicatorColor());
        profileSettings.setRtpEleventhIndColor(displaySettings.getRtpEleventhIndicatorColor());
        profileSettings.setRtpTwelfthIndicatorColor(displaySettings.getRtpTwelfthIndicatorColor());
        profileSettings.setRtpThirteenthIndicatorColor(displaySettings.getRtpThirteenthIndicatorColor());
        profileSettings.setRtpFourteenthIndicatorColor(displaySettings.getRtpFourteenthIndicatorColor());
        profileSettings.setRtpFifteenthIndicatorColor(displaySettings.getRtpFifteenthIndicatorColor());
        profileSettings.setRtpSixteenthIndicatorColor(displaySettings.getRtpSixteenthIndicatorColor());
        profileSettings.setRtpSeventeenthIndicatorColor(displaySettings.getRtpSeventeenthIndicatorColor());
        profileSettings.setRtpEighteenthIndicatorColor(displaySettings.getRtpEighteenthIndicatorColor());
        profileSettings.setRtpNineteenthIndicatorColor(displaySettings.getRtpNineteenthIndicatorColor());
        profileSettings.setRtpTwentiethIndicatorColor(displaySettings.getRtpTwentiethIndicatorColor());
    }

    /**
     * Returns a new 20-element list from the current instance, where index i holds the color of
     * property 16 + i. The initial capacity of 10 only sizes the first allocation, and the list
     * grows as needed. Null colors stay as null entries, whereas the save path drops them.
     */
    public List<Color> getRtpIndicatorColors() {
        ProfileSettings profileSettings = ProfileSettings.getInstance();
        List<Color> rtpIndiColorList = new ArrayList<Color>(10);
        rtpIndiColorList.add(0, profileSettings.getRtpFirstIndicatorColor());
        rtpIndiColorList.add(1, profileSettings.getRtpSecondIndicatorColor());
        rtpIndiColorList.add(2, profileSettings.getRtpThirdIndicatorColor());
        rtpIndiColorList.add(3, profileSettings.getRtpFourthIndicatorColor());
        rtpIndiColorList.add(4, profileSettings.getRtpFifthIndicatorColor());
        rtpIndiColorList.add(5, profileSettings.getRtpSixthIndicatorColor());
        rtpIndiColorList.add(6, profileSettings.getRtpSeventhIndicatorColor());
        rtpIndiColorList.add(7, profileSettings.getRtpEighthIndicatorColor());
        rtpIndiColorList.add(8, profileSettings.getRtpNinethIndicatorColor());
        rtpIndiColorList.add(9, profileSettings.getRtpTenthIndicatorColor());
        rtpIndiColorList.add(10, profileSettings.getRtpEleventhIndicatorColor());
        rtpIndiColorList.add(11, profileSettings.getRtpTwelfthIndicatorColor());
        rtpIndiColorList.add(12, profileSettings.getRtpThirteenthIndicatorColor());
        rtpIndiColorList.add(13, profileSettings.getRtpFourteenthIndicatorColor());
        rtpIndiColorList.add(14, profileSettings.getRtpFifteenthIndicatorColor());
        rtpIndiColorList.add(15, profileSettings.getRtpSixteenthIndicatorColor());
        rtpIndiColorList.add(16, profileSettings.getRtpSeventeenthIndicatorColor());
        rtpIndiColorList.add(17, profileSettings.getRtpEighteenthIndicatorColor());
        rtpIndiColorList.add(18, profileSettings.getRtpNineteenthIndicatorColor());
        rtpIndiColorList.add(19, profileSettings.getRtpTwentiethIndicatorColor());
        return rtpIndiColorList;
    }

    /**
     * Requires a non-null integer value, which readProfileSettings checks before calling any
     * setter. Any nonzero value, for example -1 or 2, counts as true.
     */
    private boolean isIntValueNotZero(AsnValue eachDispSettingValue) {
        return eachDispSettingValue.getIval().intValue() != 0;
    }

    public Color getFirstIndicatorColor() {
        return firstIndicatorColor;
    }

    public void setFirstIndicatorColor(Color firstIndicatorColor) {
        this.firstIndicatorColor = firstIndicatorColor;
    }

    public Color getSecondIndicatorColor() {
        return secondIndicatorColor;
    }

    public void setSecondIndicatorColor(Color secondIndicatorColor) {
        this.secondIndicatorColor = secondIndicatorColor;
    }

    public HistoryDataConstants.THEME getTheme() {
        return theme;
    }

    public void setTheme(HistoryDataConstants.THEME theme) {
        this.theme = theme;
    }

    public int getAutoRefteshTimePeriod() {
        return autoRefteshTimePeriod;
    }

    public void setAutoRefteshTimePeriod(int autoRefteshTimePeriod) {
        this.autoRefteshTimePeriod = autoRefteshTimePeriod;
    }

    /**
     * Returns the live list, so changes a caller makes affect later getDisplaySettings output.
     */
    public List<TemplateIndicatorInfo> getIndicators() {
        return indicators;
    }

    /**
     * Replaces the list reference, so populateFromASN and clearIndicators then act on the list
     * passed in here.
     */
    public void setIndicators(List<TemplateIndicatorInfo> indicators) {
        this.indicators = indicators;
    }

    /**
     * Returns the live map, and getASN sends whatever it holds at that moment.
     */
    public Map<Integer, List<TemplateIndicatorInfo>> getIndicatorstoSave() {
        return indicatorstoSave;
    }

    public HistoryDataConstants.SAVESTYLE getSaveStyle() {
        return saveStyle;
    }

    public void setSaveStyle(HistoryDataConstants.SAVESTYLE saveStyle) {
        this.saveStyle = saveStyle;
    }

    public HistoryDataConstants.AGGREGATION getShowMaxAggregation() {
        return showMaxAggregation;
    }

    public void setShowMaxAggregation(HistoryDataConstants.AGGREGATION showMaxAggregation) {
        this.showMaxAggregation = showMaxAggregation;
    }

    public HistoryDataConstants.AGGREGATION getShowMinAggregation() {
        return showMinAggregation;
    }

    public void setShowMinAggregation(HistoryDataConstants.AGGREGATION showMinAggregation) {
        this.showMinAggregation = showMinAggregation;
    }

    public int getRtpDisplayMode() {
        return rtpDisplayMode;
    }

    public void setRtpDisplayMode(int rtpDisplayMode) {
        this.rtpDisplayMode = rtpDisplayMode;
    }

    public HistoryDataConstants.AREACHARTINDICATOR getAreaIndi() {
        return areaIndi;
    }

    public void setAreaIndi(HistoryDataConstants.AREACHARTINDICATOR areaIndi) {
        this.areaIndi = areaIndi;
    }

    public int getRtpGranularity() {
        return rtpGranularity;
    }

    public void setRtpGranularity(int rtpGranularity) {
        this.rtpGranularity = rtpGranularity;
    }

    public boolean isRtpShowGrid() {
        return rtpShowGrid;
    }

    public void setRtpShowGrid(boolean rtpShowGrid) {
        this.rtpShowGrid = rtpShowGrid;
    }

    public Color getRtpBackGroundColor() {
        return rtpBackGroundColor;
    }

    public void setRtpBackGroundColor(Color rtpBackGroundColor) {
        this.rtpBackGroundColor = rtpBackGroundColor;
    }
	/**
	 * Setter for the eleventh rtp color. Its name differs from the other color setters, and both
	 * update methods call it by this name.
	 */
	public void setRtpEleventhIndColor(Color rtpEleventhIndColor) {
		this.rtpEleventhIndColor = rtpEleventhIndColor;
	}
}
