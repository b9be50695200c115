package com.huawei.pms.testpathplugin.util;

import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.view.TestPathResPanel;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.submaputility.datamodel.SubmapDataUtil;
import com.huawei.pms.testpathplugin.model.Path;
import com.huawei.pms.testpathplugin.model.ThirdPartyResInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LogUtility;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.templates.textfield.ipaddress.IPAddressUtil;
import com.swimap.iview.util.DebugTracer;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This Class is to provide util methods for the TestPathPlugin use.
 */
public class TestPathPluginUtil {
    /* IP route */
    public static final int ROUTER_RESTYPE = 1001;
    public static final int PTN6900_RESTYPE = 691001;

    /* Interface */
    public static final int INTERFACE_RESTYPE = 1005;
    public static final int TWAMP_RESTYPE = 7500;

    public static final String DEVICE_COL_KEY = "DEV_IP";
    public static final String IFACE_IPV4_COL_KEY = "IF_IP_IPV4";
    public static final String IFACE_IPV6_COL_KEY = "IF_IP_IPV6";
    public static final String LOOP_BACK_ADDR = "LOOP_BACK_ADDR";
    public static final int DEVICE = 2; // For Device Type (SERVER, ROUTER).
    public static final int INTERFACE = 1; // For Interface Type.
    /**
     * Equals DEVICE | INTERFACE, that is 2 | 1.
     */
    public static final int DEVICE_AND_INTERFACE = 3; // For Device and Interface Type.

    // Max size of vector for target and source devices.
    public static final int MAXSIZE = 10;

    public static final String SEPARATOR = " : ";
    public static final String SPACE = " ; ";

    // TestPath Components.
    public static final String TESTNAME_COL = str("TESTNAME");
    public static final String SOURCE_COL = str("SOURCE");
    public static final String DEST_COL = str("DEST");

    // Test Generation Policies.
    public static final String FULL_MESH = str("FULL_MESH");
    public static final String HUB_SPOKE = str("HUB_SPOKE");
    public static final String DUAL_HOMING = str("DUAL_HOMING");
    public static final String DI_HUBSPOKE = str("DI_HUBSPOKE");
    public static final String DI_SPOKEHUB = str("DI_SPOKEHUB");
    public static final String DI_BIDIRECTIONAL = str("DI_BIDIRECTIONAL");

    // Node details in Resource table.
    public static final int RESNAME_COL = 0;

    private static final Map<Path, StResource> pathResourceMap = new HashMap<Path, StResource>(0);

    private static final String TEST_PATH_RES_ID_PREFIX = "TESTPATH=";

    private static int nameCounter = 0;
	List<String> colKeyList = null;

    /**
     * This method is used to get the string value of a key or tag in a resource
     * bundle.
     * 
     * @param key of the resource string.
     * @return String value of the key in the resource bundle.
     */
    public static String str(String key) {
        return PluginResourceMgr.getInstance().getResString(key);
    }

    /**
     * Builds the StResource representing the given test path. Results are cached
     * per path until {@link #clearPathResourceMap()} is called.
     * 
     * @param oTestPath whose Test Path needs to be created.
     * @param isDeviceSelected
     * @param iResTypeId resource type id of the test path.
     * @return StResource representation of the TestPath.
     */
    public static StResource getStResForTestPath(Path oTestPath, boolean isDeviceSelected,
            int iResTypeId) {

        StResource oTestResource = null;

        // A cached Path returns the same resource, with the same ID and name timestamp, until
        // clearPathResourceMap() runs; nothing else evicts entries.
        oTestResource = pathResourceMap.get(oTestPath);

        if (null != oTestResource) {
            return oTestResource;
        }

        int[] mainSub;

        mainSub = getMainTypeSubType();

        StResource oSrc = oTestPath.getSrc();
        StResource oDst = oTestPath.getDst();

        oTestResource = new StResource();
        // Third-party status is taken from the source only, and it adds the "TP" suffix to the ID.
        oTestResource.setThirdParty(oSrc.isThirdParty());

        String leftDeviceIP = "";
        String rightDeviceIP = "";
        String leftDeviceID = oSrc.getResID();
        String leftDeviceName = oSrc.getResName();

        String leftDeviceIPv4 = getIPV4fromStRes(oSrc);
        String leftDeviceIPv6 = getIPV6fromStRes(oSrc);
        String strLoopBackAddr = getLoopBackAddr(oSrc);
        String rightDeviceIPv4 = "";
        String rightDeviceIPv6 = "";
        String srcIF_ID = oSrc.getResID();
        String destIF_ID = oDst.getResID();

        // Destination addresses are only resolved when a test generation policy applies.
        if (TestPathResPanel.isTestGenerationPolicyEnabled(iResTypeId)) {
            rightDeviceIPv4 = getIPV4fromStRes(oDst);
            rightDeviceIPv6 = getIPV6fromStRes(oDst);
            leftDeviceIPv4 = getIPV4fromStRes(oSrc);
            leftDeviceIPv6 = getIPV6fromStRes(oSrc);
        }

        String rightDeviceName = oDst.getResName();

        leftDeviceIP = updateLeftIPDevice(iResTypeId, leftDeviceIP, leftDeviceIPv4, leftDeviceIPv6);

        rightDeviceIP = updateRightDevieIP(iResTypeId, rightDeviceIP, rightDeviceIPv4, rightDeviceIPv6);

        StringBuilder resId = new StringBuilder();

        // resetting the TestPath nameCounter variable
        // thus making sure name uniqueness at a given point of time
        // subsequent counter values can be preceded by some time calculation
        if (nameCounter > 100) {
            nameCounter = 0;
        }

        nameCounter++;

        // Only the first comma-separated part of the source ID is kept. For example, "A,B" with
        // right IP R, counter 5 and type 1005 gives "A,TESTPATH=R-<millis>_5-1005", plus "TP" for
        // third-party sources. An ID made only of commas splits to an empty array and gets no
        // prefix.
        if (leftDeviceID.split(",").length > 0) {
            resId.append(leftDeviceID.split(",")[0]);
            resId.append(",");
        }

        resId.append(TEST_PATH_RES_ID_PREFIX).append(rightDeviceIP);
        resId.append("-").append(System.currentTimeMillis());
        resId.append("_").append(nameCounter);
        resId.append("-").append(iResTypeId);

        if (oTestResource.isThirdParty()) {
            resId.append("TP");
        }

        oTestResource.setResID(resId.toString());
        oTestResource.setResTypeID(iResTypeId);

        // The name uses whole seconds, so two paths built within the same second for the same
        // devices get equal names; only the ID carries millis and the counter.
        SimpleDateFormat oFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String strTimeStamp = oFormatter.format(new Date());

        if (TestPathResPanel.isTestGenerationPolicyEnabled(iResTypeId)) {
            oTestResource.setResName(leftDeviceName + "(" + leftDeviceIP + ") -" + rightDeviceName + "(" + rightDeviceIP
                    + ")-" + strTimeStamp);
        } else {
            oTestResource.setResName(leftDeviceName + "(" + leftDeviceIP + ")" + "-" + strTimeStamp);
        }

        oTestResource.setNeID(oSrc.getNeID());
        oTestResource.setTDTName("IP Common");

        if (mainSub == null) {
            DebugTracer.trace("the mainSub is null.");

            throw new IllegalArgumentException("mainSub is null");
        }

        oTestResource.setMainType(mainSub[0]);
        oTestResource.setSubType(mainSub[1]);

        ArrayList<StExtAttrParam> oExtAttrParamInfo = new ArrayList<StExtAttrParam>();

        oExtAttrParamInfo.add(new StExtAttrParam("IS_DESTINATION", "false"));
        oExtAttrParamInfo.add(new StExtAttrParam("SRC_DEV_NAME", leftDeviceName));

        // TWAMP paths also record the destination name as ATOM_IF_NAME and copy its IF_INDEX
        // attribute.
        if (TWAMP_RESTYPE == iResTypeId) {
            oExtAttrParamInfo.add(new StExtAttrParam("ATOM_IF_NAME", rightDeviceName));
            oExtAttrParamInfo.add(new StExtAttrParam("IF_INDEX", oDst.getAttributeValueByAttrKey("IF_INDEX")));
        }

        addLeftDeviceIp(leftDeviceIPv4, leftDeviceIPv6, oExtAttrParamInfo);

        addRightDeviceIp(rightDeviceIPv4, rightDeviceIPv6, oExtAttrParamInfo);

        // The loopback attribute is added only when the source carries a non-empty value.
        if (!strLoopBackAddr.isEmpty()) {
            oExtAttrParamInfo.add(new StExtAttrParam("LOOP_BACK_ADDR", strLoopBackAddr));
        }

        String strDestNEId = getDestNEId(oDst);

        oExtAttrParamInfo.add(new StExtAttrParam("DESTINATION_NE_ID", strDestNEId));

        oExtAttrParamInfo.add(new StExtAttrParam("DEST_DEV_ID", oDst.getResID()));

        // Interface IDs are only added for resource types listed in the configuration.
        if (isPresentInConfigFile(iResTypeId)) {
            if ((srcIF_ID != null) && (srcIF_ID.length() >= 0)) {
                oExtAttrParamInfo.add(new StExtAttrParam("SRC_IF_ID", srcIF_ID));
            }

            if ((destIF_ID != null) && (destIF_ID.length() >= 0)) {
                oExtAttrParamInfo.add(new StExtAttrParam("DST_IF_ID", destIF_ID));
            }
        }

        oTestResource.setExtAttrParamList(oExtAttrParamInfo);

        LogUtility.logInterfaces("TestPathPluginUtil", "getStResForTestPath", "Exit ");

        pathResourceMap.put(oTestPath, oTestResource);

        return oTestResource;
    }

    private static void addRightDeviceIp(String rightDeviceIPv4, String rightDeviceIPv6,
            List<StExtAttrParam> aExtAttrParamInfo) {
        if ((rightDeviceIPv4 != null) && (rightDeviceIPv4.length() >= 0)) {
            aExtAttrParamInfo.add(new StExtAttrParam("DST_IP_V4", rightDeviceIPv4));
        }

        if ((rightDeviceIPv6 != null) && (rightDeviceIPv6.length() >= 0)) {
            aExtAttrParamInfo.add(new StExtAttrParam("DST_IP_V6", rightDeviceIPv6));
        }
    }

    private static void addLeftDeviceIp(String leftDeviceIPv4, String leftDeviceIPv6,
            List<StExtAttrParam> aExtAttrParamInfo) {
        if ((leftDeviceIPv4 != null) && (leftDeviceIPv4.length() >= 0)) {
            aExtAttrParamInfo.add(new StExtAttrParam("SRC_IP_V4", leftDeviceIPv4));
        }

        if ((leftDeviceIPv6 != null) && (leftDeviceIPv6.length() >= 0)) {
            aExtAttrParamInfo.add(new StExtAttrParam("SRC_IP_V6", leftDeviceIPv6));
        }
    }

    private static String updateRightDevieIP(int pmsResTypeId, String rightDeviceIP, String rightDeviceIPv4,
            String rightDeviceIPv6) {
        if ((rightDeviceIPv4 != null) && (rightDeviceIPv4.length() > 0)) {
            rightDeviceIP = rightDeviceIPv4;
        }

        if ((rightDeviceIPv6 != null) && (rightDeviceIPv6.length() > 0) && (1016 == pmsResTypeId)) {
            rightDeviceIP = rightDeviceIPv6;
        }

        return rightDeviceIP;
    }

    private static String updateLeftIPDevice(int pmsResTypeId, String leftDeviceIP, String leftDeviceIPv4,
            String leftDeviceIPv6) {
        if ((leftDeviceIPv4 != null) && (leftDeviceIPv4.length() > 0)) {
            leftDeviceIP = leftDeviceIPv4;
        }

        // For type 1016 a non-empty IPv6 address wins over IPv4; for every other type only IPv4 is
        // used, and the result stays as passed in when IPv4 is empty.
        if ((leftDeviceIPv6 != null) && (leftDeviceIPv6.length() > 0) && (1016 == pmsResTypeId)) {
            leftDeviceIP = leftDeviceIPv6;
        }

        return leftDeviceIP;
    }

    private static String getDestNEId(StResource dst) {
        int iDestinationId = -1;
        String destNEId = null;

        // An NE ID of 0 is reported as "-1".
        if (0 != dst.getNeID()) {
            destNEId = String.valueOf(dst.getNeID());
        } else {
            destNEId = String.valueOf(iDestinationId);
        }

        return destNEId;
    }

    /**
     * This API will clear the current cache.
     */
    public static void clearPathResourceMap() {
        if (null != pathResourceMap) {
            pathResourceMap.clear();
        }
    }

    /**
     * This Method returns MainType and SubType of the currently selected resource
     * type.
     * 
     * @return int array of MainType and SubType; an empty array if no resource
     *         type is selected, or null if its type information is unavailable.
     */
    private static int[] getMainTypeSubType() {
        // Returns an empty array when nothing is selected or the lookup throws, null when the type
        // info or its TDT list is missing or empty. Only the first StResType in the list is used.
        int l_iResourceTypeId = -1;
        int[] data = null;

        try {
            l_iResourceTypeId = ResourceTypeViewFactory.getInstance().
                    getSelectedResourceTypeID(-1);
        } catch (Exception e) {
            DebugTracer.trace(e);
        }

        if (-1 == l_iResourceTypeId) {
            return new int[0];
        }

        ResourceTypeInfo oResourceTypeInfo = null;

        try {
            oResourceTypeInfo = PerfCommonController.getInstance().
                    getResourceTypeInfo(l_iResourceTypeId);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        if ((null != oResourceTypeInfo) && (null != oResourceTypeInfo.getListTDTResType()) &&
                !oResourceTypeInfo.getListTDTResType().isEmpty()) {

            data = new int[2];

            data[0] = oResourceTypeInfo.getListTDTResType().get(0).getMainTypeId();
            data[1] = oResourceTypeInfo.getListTDTResType().get(0).getSubTypeId();
        }

        return data;
    }

    private static String getIPV4fromStRes(StResource oStRes) {
        String strIPAddress = "";

        List<StExtAttrParam> oExtAttributeList = oStRes.getExtAttrParamList();
        boolean isIPv4;

        for (StExtAttrParam oStExtAttributeParam : oExtAttributeList) {
            // Keys are matched with contains(), not equals(). A later interface key overwrites an
            // earlier value, even one taken from the device IP.
            if (oStExtAttributeParam.getAttrKey().contains(IFACE_IPV4_COL_KEY)) {
                strIPAddress = oStExtAttributeParam.getAttrValue();
            } else {
                // Fall back to the device IP when no interface IPv4 address was found
                if (strIPAddress.isEmpty() && oStExtAttributeParam.getAttrKey().contains(DEVICE_COL_KEY)) {

                    strIPAddress = oStExtAttributeParam.getAttrValue();
                    isIPv4 = IPAddressUtil.isValidIP(strIPAddress);

                    if (!isIPv4) {
                        strIPAddress = "";
                    }
                }
            }
        }

        return strIPAddress;
    }

    private static String getLoopBackAddr(StResource oStRes) {
        String strLoopIPAddress = "";

        List<StExtAttrParam> oExtAttributeList = oStRes.getExtAttrParamList();

        for (StExtAttrParam oStExtAttributeParam : oExtAttributeList) {
            // The first key containing LOOP_BACK_ADDR wins; the result is "" when none is present.
            if (oStExtAttributeParam.getAttrKey().contains(LOOP_BACK_ADDR)) {
                strLoopIPAddress = oStExtAttributeParam.getAttrValue();
                break;
            }
        }

        return strLoopIPAddress;
    }

    private static String getIPV6fromStRes(StResource oStRes) {
        String strIpAddress = "";

        List<StExtAttrParam> oExtAttrList = oStRes.getExtAttrParamList();
        boolean isIPv6;

        for (StExtAttrParam oStExtAttrParam : oExtAttrList) {
            // Of several keys containing IF_IP_IPV6, the last one in list order wins.
            if (oStExtAttrParam.getAttrKey().contains(IFACE_IPV6_COL_KEY)) {
                strIpAddress = oStExtAttrParam.getAttrValue();
            } else {
                if (strIpAddress.isEmpty() && oStExtAttrParam.getAttrKey().contains(DEVICE_COL_KEY)) {
                    strIpAddress = oStExtAttrParam.getAttrValue();
                    isIPv6 = IPAddressUtil.isValidIP(strIpAddress);

                    if (isIPv6) {
                        strIpAddress = "";
                    }
                }
            }
        }

        return strIpAddress;
    }

    /**
     * This method is used to get the StResType object list that is used for the
     * DAO level query. By default the main type and sub type ids of the query
     * are <b>1-256, 1-9999, 1-(-1), 1-177, 1-1389</b>; PTN6900 and TWAMP
     * resource types use their own pairs.
     * 
     * @return the list of StResType object for main type-subType pair.
     */
    public static List<StResType> getMainTypeSubTypesForQuery(int iPmsResTypeId) {
        DebugTracer.trace(1, "getMainTypeSubTypesForQuery", "getMainTypeSubTypesForQuery with ",
                "" + iPmsResTypeId);
        List<StResType> oResMainSubType = new ArrayList<>();

        // Type 1014 matches neither branch below, so it gets the 30080 pair followed by the five
        // default pairs: six entries in all.
        if (1014 == iPmsResTypeId) {
            StResType oResType5 = new StResType();
            oResType5.setMainTypeId(30080);
            oResType5.setSubTypeId(30080);

            oResMainSubType.add(oResType5);
        }

        if (PTN6900_RESTYPE == iPmsResTypeId) {
            StResType oResType6 = new StResType();
            oResType6.setMainTypeId(1);
            oResType6.setSubTypeId(1335);

            oResMainSubType.add(oResType6);

            StResType oResType7 = new StResType();
            oResType7.setMainTypeId(1);
            oResType7.setSubTypeId(1364);

            oResMainSubType.add(oResType7);
        } else if (TWAMP_RESTYPE == iPmsResTypeId) {
            StResType oTwampResType = new StResType();
            oTwampResType.setMainTypeId(TWAMP_RESTYPE);
            oTwampResType.setSubTypeId(1);

            oResMainSubType.add(oTwampResType);

        } else {
            StResType oResType = new StResType();
            oResType.setMainTypeId(1);
            oResType.setSubTypeId(256);

            StResType oResType1 = new StResType();
            oResType1.setMainTypeId(1);
            oResType1.setSubTypeId(9999);

            StResType oResType2 = new StResType();
            oResType2.setMainTypeId(1);
            oResType2.setSubTypeId(-1);

            StResType oResType3 = new StResType();
            oResType3.setMainTypeId(1);
            oResType3.setSubTypeId(177);

            StResType oResType4 = new StResType();
            oResType4.setMainTypeId(1);
            oResType4.setSubTypeId(1389);

            oResMainSubType.add(oResType);
            oResMainSubType.add(oResType1);
            oResMainSubType.add(oResType2);
            oResMainSubType.add(oResType3);
            oResMainSubType.add(oResType4);
        }

        return oResMainSubType;
    }

    /** This method returns the Column Name and Value from StResource
     *
     * @param aRes resource whose extended attributes are read.
     * @return HashMap of attribute key to value, or null if the resource has no attribute list.
     */
    public static HashMap<String, String> getColValueByStRes(StResource aRes) {
        List<StExtAttrParam> l_nameValueList = aRes.getExtAttrParamList();
        HashMap<String, String> l_NameValueMap = new HashMap<>(0);

        // An empty attribute list gives an empty map, while a null list gives null.
        if (null != l_nameValueList) {
            int size = l_nameValueList.size();

            StExtAttrParam l_asnNameValue = null;
            String l_name = "";
            String l_value = "";

            for (int i = 0; i < size; i++) {
                l_asnNameValue = l_nameValueList.get(i);
                l_name = l_asnNameValue.getAttrKey();
                l_value = l_asnNameValue.getAttrValue();
                // Null and empty values are stored as "--"; for a duplicate key the later value
                // replaces the earlier one.
                l_value = ((null != l_value) && (0 != l_value.length())) ? l_value : "--";

                l_NameValueMap.put(l_name, l_value);
            }

            return l_NameValueMap;
        }

        DebugTracer.trace(1, "TestPathPluginUtil", "getColumnValueByStRes", "Exiting " +
                "getColumnValueByStRes()");

        return null;
    }

    /**
     * This function checks the index of the Resource value, with value of the
     * resource present in the tableModel, if matches, returns the index, or
     * returns -1.
     * 
     * @param l_model using which the resource list in the model will be figured
     *            out.
     * @param aResId resId which is compared with that of the resource in the
     *            model.
     * @return int value of the index.
     */
    public static int getIndex(DefaultTableModel l_model, String aResId) {
        Collator col = Collator.getInstance();
        String resId = null;
        Vector<?> tableData = l_model.getDataVector();

        for (int counter = 0; counter < tableData.size(); counter++) {
            Vector<?> row = (Vector<?>) tableData.elementAt(counter);

            // Assumes column 0 of every row holds an StResource; any other value throws
            // ClassCastException.
            resId = ((StResource) row.elementAt(RESNAME_COL)).getResID();

            // Equality under the default locale's Collator, which can treat strings as equal that
            // String.equals would not; the first matching row wins.
            if (col.compare(resId, aResId) == 0) {
                return counter;
            }
        }

        return -1;
    }

    /**
     * Common method for filtering based on submap
     * 
     * @param strSubmapName
     * @param oResContentList
     */
    public static void filterBySubmap(String strSubmapName, List<StResource> oResContentList) {
        if (null == oResContentList) {
            return;
        }

        Map<String, Object> oMap = SubmapDataModel.getInstance().getData();
        Set<SubmapInfo> oSubmapInfoSet = CommonUtility.getSubmapSetByName(oMap,
                SubmapDataModel.getInstance().getRootSubMapInfo(), strSubmapName);

        // When no submap matches, the list is emptied here, so the loop below runs zero times and
        // never iterates the null or empty set.
        if ((null == oSubmapInfoSet) || (0 == oSubmapInfoSet.size())) {
            oResContentList.clear();
        }

        int iResourceCount = oResContentList.size();
        int iNEId = -1;
        boolean bSubmapFound = false;
        StResource oManagedResource = null;

        // Walks backwards so that remove(i) only shifts entries already visited; a forward loop
        // would skip the element after each removal.
        for (int i = iResourceCount - 1; i >= 0; i--) {
            oManagedResource = oResContentList.get(i);
            bSubmapFound = false;
            iNEId = oManagedResource.getNeID();

            for (SubmapInfo oSubmapInfo : oSubmapInfoSet) {
                if (SubmapDataUtil.isDeviceInSubmap(oMap, iNEId, oSubmapInfo)) {
                    bSubmapFound = true;
                    break;
                }
            }

            if (!bSubmapFound) {
                oResContentList.remove(i);
            }
        }
    }

    // Resource Inventory : Checking the given ResourceTypeID is part of Config
    // File
    //
    // get ResourceTypeID
    // read from Configuration File
    // compare ResourceTypeID is there
    // if yes return true
    // otherwise returns false
    private static boolean isPresentInConfigFile(int pmsResTypeId) {
        String resTypeID = String.valueOf(pmsResTypeId);

        String confResTypes = PerfResourceConfMgr.getInstance().
                getResString("INVENTORY_ATTRIBUTE_SUPPORTED_RESTYPE");

        if (null != confResTypes) {
            String[] configResTypeIDList = confResTypes.split(",");

            // Matching is exact, with no trimming, so a config of "1005, 1016" matches 1005 but
            // not 1016. A missing entry means false.
            for (String configResTypeID : configResTypeIDList) {
                if (null != configResTypeID) {
                    if (resTypeID.equals(configResTypeID)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * This method convert the third party device to the StResource
     * 
     * @param tpDev third party device
     * @param isDevTypeRes if it is chosen based on the device, then the res type
     *            would be device ; else it is based on interface or path
     * @return StResource the converted resource
     */
    public StResource convertThirdPartDevToStRes(ThirdPartyResInfo tpDev, boolean isDevTypeRes) {
        // Returns null for a null device. The ID is the IP and name joined by "-".
        StResource tpStRes = null;
        if (tpDev != null) {
            tpStRes = new StResource();

            tpStRes.setThirdParty(true);
            tpStRes.setResName(tpDev.getDevItfName());

            tpStRes.setResID(tpDev.getDevItfIP() + "-" + tpDev.getDevItfName());

            ArrayList<StExtAttrParam> extParam = new ArrayList<>(4);
            String colKey;
            // DEV_TYPE is added only after setColKeyList() has supplied a list that contains it;
            // otherwise the only attribute is the address.
            if (colKeyList != null) {
                for (Iterator pos = colKeyList.iterator(); pos.hasNext();) {
                    colKey = (String) pos.next();
                    if ("DEV_TYPE".equals(colKey)) {
                        StExtAttrParam extAttr = new StExtAttrParam();
                        extAttr.setAttrKey(colKey);
                        extAttr.setAttrValue("3rd-party");
                        extParam.add(extAttr);

                        break;
                    }
                }
            }

            StExtAttrParam extAttr = new StExtAttrParam();
            // A device-type resource always uses DEV_IP, whether the address is IPv4 or IPv6; only
            // interface resources use a version-specific key.
            if (tpDev.isIPV4()) {
                if (isDevTypeRes) {
                    extAttr.setAttrKey(DEVICE_COL_KEY);
                } else {
                    extAttr.setAttrKey(IFACE_IPV4_COL_KEY);
                }

            } else {
                if (isDevTypeRes) {
                    extAttr.setAttrKey(DEVICE_COL_KEY);
                } else {
                    extAttr.setAttrKey(IFACE_IPV6_COL_KEY);
                }

            }

            extAttr.setAttrValue(tpDev.getDevItfIP());
            extParam.add(extAttr);
            tpStRes.setExtAttrParamList(extParam);
        }

        return tpStRes;

    }

    /**
     * This method is to check whether the selection of test path exceeds the
     * supposed limit.
     * 
     * @param paths of test paths to be checked whether the supposed limit is
     *            exceed by those or not.
     * @return true if limit exceeded, else false
     */
    public boolean isPathSelectionExceededLimit(Vector<Path> paths) {
        // Exactly 20000 paths is still within the limit.
        return (paths.size() > 20000);
    }

    /**
     * @param colKeyList the colKeyList to set
     */
    public void setColKeyList(List<String> colKeyList) {
        this.colKeyList = colKeyList;
    }
}
