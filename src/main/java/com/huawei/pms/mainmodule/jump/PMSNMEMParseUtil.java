/*
 * Turns jump URLs into usable values. getURLData parses a query string into a key/value map. The
 * typed getters read from that map, and getResList combines them into StResource objects. For
 * anything other than a create, getResList also fills each resource's name through
 * PMSUtil.getTDTResName.
 */
package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class PMSNMEMParseUtil {

    /**
     * Keeps the four specific patterns ahead of the catch-all URL_HEADER.
     */
    public static List<String> getURLList() {
        DebugTracer.trace("Enter getURLList");
        List<String> list = new ArrayList<String>();

        list.add(MessageHeaderDefine.URL_CREATE);
        list.add(MessageHeaderDefine.URL_VIEW_INSTANCE);
        list.add(MessageHeaderDefine.URL_HISTORY_DATA);
        list.add(MessageHeaderDefine.URL_RTP);
        list.add(MessageHeaderDefine.URL_HEADER);

        return list;
    }

    public static String getTdtName(Map<String, String> urlData) {
        return urlData.get(MessageHeaderDefine.TDT_NAME);
    }

    public static String getFdn(Map<String, String> urlData) {
        return urlData.get(MessageHeaderDefine.FDN);
    }

    /**
     * String.split drops trailing empty pieces, so "a,,b,," gives [a, b]. An empty fdn value gives
     * a single empty entry.
     */
    public static List<String> getFdnList(Map<String, String> urlData) {
        String strFDNList = getFdn(urlData);
        String[] splitedStr = strFDNList.split(MessageHeaderDefine.FDN_DELIMETER);
        List<String> fdnList = new ArrayList<String>(splitedStr.length);
        for (String strFdn : splitedStr) {
            fdnList.add(strFdn);
        }
        return fdnList;
    }

    public static int getSubType(Map<String, String> urlData) {
        return getIntValue(urlData, MessageHeaderDefine.SUB_TYPE);
    }

    public static int getMainType(Map<String, String> urlData) {
        return getIntValue(urlData, MessageHeaderDefine.MAIN_TYPE);
    }

    public static int getNEid(Map<String, String> urlData) {
        return getIntValue(urlData, MessageHeaderDefine.NE_ID);
    }

    /**
     * A missing key passes null to parseInt, which throws NumberFormatException. That exception is
     * caught, as is one for text such as "abc", and the method returns -1. "-3" parses to -3.
     */
    private static int getIntValue(Map<String, String> urlData, String key) {
        int mainType = MessageHeaderDefine.DEFAULT_MAIN_TYPE_ID;
        String strMainType = urlData.get(key);
        try {
            mainType = Integer.parseInt(strMainType);
        } catch (NumberFormatException e) {
            DebugTracer.trace("Number format excpetion" + e.getMessage());
        }
        return mainType;
    }

    public static Map<String, String> getURLData(String url, String ignoreStartString,
            String delimeter) {
        Map<String, String> urlMap = new HashMap<String, String>();
        // Skips the leading text by length only, without checking that the URL starts with it.
        String replaceString = url.substring(ignoreStartString.length());
        // StringTokenizer skips empty tokens, so "a=1&&b=2" still gives two entries.
        StringTokenizer tokenizer = new StringTokenizer(replaceString,
                MessageHeaderDefine.URL_DELIMETER);
        while (tokenizer.hasMoreTokens()) {
            String strToken = tokenizer.nextToken();
            int index = strToken.indexOf(MessageHeaderDefine.KEY_VALUE_DELIMETER);
            if (MessageHeaderDefine.DELIMETER_INDEX_NOT_FOUND != index) {
                // Splits at the first '=', so "fdn=x=y" stores "x=y" under fdn. A repeated key
                // keeps its last value.
                urlMap.put(strToken.substring(0, index), strToken.substring(index + 1));
            } else {
                DebugTracer.traceWarning(
                        "Invalid Patten in url( expected are key=value)" + strToken);
            }
        }
        return urlMap;
    }

    /**
     * Creates one resource per FDN. Every resource shares the same NE id, main type, sub type and
     * TDT name.
     */
    public static ArrayList<StResource> getResList(Map<String, String> oUrlData,
            boolean isCreate) {
        StResource oResourceInfo = null;
        List<String> oFDNList = getFdnList(oUrlData);
        ArrayList<StResource> oList = new ArrayList<StResource>(oFDNList.size());
        for (String strFDN : oFDNList) {
            oResourceInfo = new StResource();
            oResourceInfo.setNeID(getNEid(oUrlData));
            oResourceInfo.setMainType(getMainType(oUrlData));
            oResourceInfo.setSubType(getSubType(oUrlData));
            oResourceInfo.setResID(strFDN);
            oResourceInfo.setTDTName(getTdtName(oUrlData));
            oList.add(oResourceInfo);
        }
        // Create requests skip the name lookup, so their resources keep whatever name StResource
        // starts with.
        if (!isCreate) {
            // request resource name
            Map<String, String> oMap = PMSUtil.getTDTResName(oList,
                    BasePerfModule.getUserId());
            for (StResource oResInfo : oList) {
                // The names come back keyed by FDN. A resource with no returned name gets an empty
                // string.
                String strResName = oMap.get(oResInfo.getResID());
                if (null == strResName) {
                    // null name 
                    oResInfo.setResName("");
                } else {
                    oResInfo.setResName(strResName);
                }
            }
        }
        return oList;
    }
}
