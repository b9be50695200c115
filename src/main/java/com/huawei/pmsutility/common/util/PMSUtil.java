/*
 * Gathers static helpers for a performance-monitoring client. They read configuration switches
 * from PerfResourceConfMgr, scale numbers into units and classify resource types. They also
 * convert ASN message objects, whose strings arrive as UTF-8 byte arrays, into client models such
 * as ResourceTypeInfo. Several methods send synchronous requests through PerfCommunicateMgmt and
 * turn failures into a trace plus a default result rather than an exception. Type metadata comes
 * from PerfCommonController, and getResourceTypeInfo(int) yields null when that lookup fails.
 * Static fields hold state shared by every caller in the JVM, such as the cached deployment status
 * and the deselected indicator group set.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.dfw.util.RuntimeCmdInvoker;
import com.huawei.network.qasn.m_q_pms_configinfo.QAsnUTrafficDeploymentModeRpt;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.IExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.pmsutility.common.asngen.common.AsnNameIDList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnRole;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetScenarioResourceTree;
import com.huawei.pmsutility.common.asngen.common.resource.AsnGetScenarioResourceTreeList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTypeInfo;
import com.huawei.pmsutility.common.asngen.common.resource.AsnStDevTypeAndVer;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResType;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResIndicator;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnResInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPeriod;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetSyncAnalysisResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnSyncReport;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnSyncReportList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnSyncResInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnSyncResInfoList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnSynchronizeResourceReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSExportStatusResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.DevTypeAndVer;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.resourcetree.RoleInfo;
import com.huawei.pmsutility.customperiod.GranularityUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResGrnMap;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.external.sm.client.base.SessionService;
import com.swimap.iview.commstyle.commini.Separator;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.TableColumnModel;

import org.apache.commons.collections4.CollectionUtils;

import sun.print.RasterPrinterJob;

/**
 * Exposes only static members, so callers use the class name directly; every static field below is
 * shared by the whole process rather than held per instance.
 */
public class PMSUtil
{
    /**
     * Public resource type ids that hasY1731IndicatorGrp accepts, alongside the private ids
     * declared further down.
     */
    public static final int L2EVPN_AC_RES_TYPE_ID = 7015;
    public static final int L2EVPN = 71004;
    /**
     * Command code that getTaskId maps to task id 2, the same as 54125 and 54126.
     */
    public static final int GET_TWAMP_SRC_INTERFACE_BY_DEVLIST = 11537870;
    /**
     * Decimal scaling factor: each unit step divides or multiplies by 1000, not 1024, so one MB
     * here is 1,000,000 bytes.
     */
    private static final int CONVERSION_VALUE = 1000;
    /**
     * Unit selectors for the type argument of convertSize and convertBack; any other value makes
     * both methods throw IllegalArgumentException.
     */
    private static final int BY = 0;
    private static final int KB = 1;
    private static final int MB = 2;
    private static final int GB = 3;
    /**
     * Cached deployment status, null until isNPMSDeployed queries the server or
     * updateNPMSDeployedStatus sets it; once set, isNPMSDeployed answers from this value without
     * another request.
     */
    private static Boolean isNPMSDeployed = null;
    /**
     * Process-wide flag written by setIsHub and read by getIsHub; no other code in this class
     * reads it.
     */
    private static boolean isHub = false;
    /**
     * Plugin returned by getPluginObj; stays null until setTestPluginObj is called.
     */
    private static IClientPlugin oTestPluginObj = null;
    /**
     * Starts true and is read and written only through isShowPrgDialog and setShowPrgDialog.
     */
    private static boolean isShowPrgDialog = true;
    /**
     * Indicator group ids collected by addToDeselectedIndiGrps. Nothing in this class removes
     * entries, and getDeSelectedIndiGroupLst hands out this live set, so every caller sees the
     * same contents.
     */
    private static Set<Integer> oDeSelectedIndiGroupLst = new HashSet(10);
    /**
     * Private resource type ids that, together with the public ids above, make up the nine ids
     * accepted by hasY1731IndicatorGrp.
     */
    private static final int VC_RES_TYPE_ID = 1043;
    private static final int PW_RES_TYPE_ID = 1045;
    private static final int PTN_6900_TUNNEL_RES_TYPE_ID = 691035;
    private static final int PTN_6900_PW_RES_TYPE_ID = 691045;
    private static final int PTN_6900_VC = 691043;
    private static final int ACLINK = 1078;
    private static final int STATIC_TUNNEL = 1035;

    /**
     * Reads IS_MTN_IRAN_FEATURE_SUPPORTED on every call and tests only its lowest bit, so "1" and
     * "3" enable the feature while "2" does not. Integer.parseInt throws NumberFormatException on
     * a missing or non-numeric value. The catch turns that into 0, so the answer is false.
     */
    public static boolean isMTNFeatureSupported() {
        int isMTNfeatureSupported = 0;
        PerfResourceConfMgr confMgr = PerfResourceConfMgr.getInstance();
        String MTNfeatureSupportedInConfig = confMgr.getResString("IS_MTN_IRAN_FEATURE_SUPPORTED");
        try
        {
            isMTNfeatureSupported = Integer.parseInt(MTNfeatureSupportedInConfig);
        }
        catch (NumberFormatException e)
        {
            isMTNfeatureSupported = 0;
        }
        return ((isMTNfeatureSupported & 1) == 1);
    }

    /**
     * Same bit-0 test as isMTNFeatureSupported, but against the
     * IS_MTN_IRAN_MODIFY_FEATURE_SUPPORTED setting; an unparsable value also yields false.
     */
    public static boolean isMTNModifyFeatureSupported() {
        int isMTNfeatureSupported = 0;
        PerfResourceConfMgr confMgr = PerfResourceConfMgr.getInstance();
        String MTNfeatureSupportedInConfig = confMgr.getResString("IS_MTN_IRAN_MODIFY_FEATURE_SUPPORTED");
        try
        {
            isMTNfeatureSupported = Integer.parseInt(MTNfeatureSupportedInConfig);
        }
        catch (NumberFormatException e)
        {
            isMTNfeatureSupported = 0;
        }
        return ((isMTNfeatureSupported & 1) == 1);
    }
    
    /**
     * Decodes with UTF-8 explicitly, so the result does not depend on the platform default
     * charset.
     */
    public static String convertToString(byte[] byteAry)
    {
        return new String(byteAry, StandardCharsets.UTF_8);
    }
    
    /**
     * Formats a numeric string for display with a K, M or G suffix, using decimal steps of 1000.
     * Formatting applies when kmgSupported is true or the ENABLEUNITFORMAT setting is positive;
     * otherwise the input comes back untouched, even when it is null. Inside the formatting path,
     * null gives "--", the NA markers give "NA", and unparsable text gives "--".
     */
    public static String getValueBasedOnUnit(String value, boolean kmgSupported)
    {
        // Because && short-circuits, the configuration is read only when kmgSupported is false; a
        // true argument forces formatting whatever ENABLEUNITFORMAT says.
        if(!kmgSupported && !isKMGSupported())
        {
            return value;
        }
        
        if(null == value)
        {
            return "--";
        }
        
        double someNumber = 0;
        try
        {
            // The literal "NA" must match exactly. The two numeric markers are matched as
            // substrings, so any value containing them, in integer or scientific notation, is
            // shown as "NA".
            if(value.equals("NA") 
                    || value.contains("-1879048191")
                    || value.contains("-1.879048192E9"))
            {
                return "NA";
            }
            someNumber = Double.parseDouble(value);
        }
        catch (NumberFormatException e) 
        {
            return "--";
        }
        
        // The pattern has no grouping separator and keeps up to nine fraction digits with trailing
        // zeros dropped, so 2.5 prints as 2.5 and 3.0 as 3.
        DecimalFormat oFormater = new DecimalFormat("###.#########");
        // Worked example: "1500000" gives 1500 in K, which is at least 1000, so it is rescaled to
        // 1.5 in M and printed as "1.5M". "2500" gives 2.5 in K and prints "2.5K", and values of
        // 1000 million or more end in "G". Each rescale divides the original number, not the
        // previous result.
        if(someNumber >= 1000)
        {
            double resDouble = convertSize(someNumber, KB);
            if(resDouble >= 1000)
            {
                resDouble = convertSize(someNumber, MB);
                if(resDouble >= 1000)
                {
                    resDouble = convertSize(someNumber, GB);
                    return oFormater.format(resDouble) + "G";
                }
                
                return oFormater.format(resDouble) + "M";
            }
            else if(resDouble != 0)
            {
                return oFormater.format(resDouble)+"K";
            }
            else
            {
                return oFormater.format(resDouble);
            }
            
        }
        else
        {
            // Numbers below 1000, including negatives, print without a suffix: "999" stays "999"
            // and "12.50" becomes "12.5".
            return oFormater.format(someNumber);
        }

    }
    
    /**
     * Returns the plain value when unit formatting is off. Otherwise it always scales to millions
     * through convertSize with MB, so 2,500,000 becomes 2.5 whatever its size, unlike the adaptive
     * suffix choice in getValueBasedOnUnit.
     */
    public static Double getValueBasedOnUnitOFrGraph(double value)
    {
        if(!isKMGSupported())
        {
            return value;
        }
        else
        {
            return  convertSize(value, MB);
        }
    }
    
    /**
     * Divides by 1000 raised to the unit step: BY returns the input, KB divides by 1000, MB by
     * 1,000,000 and GB by 1,000,000,000. For example, convertSize(2500000, MB) is 2.5.
     */
    public static double convertSize(double bytes, int type) throws IllegalArgumentException
    {
        try
        {
            switch (type) 
            {
                case BY: return bytes;
                case KB: return bytes/(CONVERSION_VALUE);
                case MB: return bytes/calculateSquare(CONVERSION_VALUE);
                case GB: return bytes/calculateCube(CONVERSION_VALUE);
                default: throw new IllegalArgumentException("Invalid type selected");
            }
        }
        catch(Exception ex)
        {
            // Every exception is rethrown as a new IllegalArgumentException carrying only the
            // original message, including the one raised above for an unknown type.
            throw new IllegalArgumentException(ex.getMessage()); 
        }
    }
    
    /**
     * Inverse of convertSize: multiplies by the same factor and casts to long, which truncates
     * toward zero. So convertBack(2.5, MB) is 2500000 and convertBack(1.9999, KB) is 1999.
     */
    public static long convertBack(double bytes, int type)throws IllegalArgumentException
    {
         try
        {
            switch (type) 
            {
                case BY: return (long)bytes;
                case KB: return (long)(bytes*(CONVERSION_VALUE));
                case MB: return (long)(bytes*calculateSquare(CONVERSION_VALUE));
                case GB: return (long)(bytes*calculateCube(CONVERSION_VALUE));
                default: throw new IllegalArgumentException("Invalid type selected");
            }
        }
        catch(Exception ex)
        {
            throw new IllegalArgumentException(ex.getMessage()); 
        }

    }
    
    /**
     * Math.pow returns the exact result when both arguments are integers and the result fits a
     * double exactly. That holds for 1000 squared and cubed, so the long cast here and in
     * calculateCube loses nothing.
     */
    private static long calculateSquare(int number)
    {
        return (long)Math.pow(number, 2);
    }
    
    private static long calculateCube(int number)
    {
        return (long)Math.pow(number, 3);
    }
    
    /**
     * Treats a type as PTN when any one test holds. Its id is in 30001 to 30033 inclusive or
     * equals one of four listed ids, or its TDT name list holds one of five names by exact,
     * case-sensitive match, or its device series template type is 6. A null argument gives false,
     * while a resolved type must carry a non-null TDT name list.
     */
    public static boolean isPTNRes(ResourceTypeInfo resInfo)
    {
        if(null == resInfo )
        {
            return false;
        }
        
        int resTypeID = resInfo.getResTypeID();
        List<String> tdtNameList = resInfo.getTdtNameList();
        
        return resTypeID >= 30001 && resTypeID <= 30033 || resTypeID == 71001 || resTypeID == 71002 || resTypeID == 40005
               || resTypeID == 258003 || tdtNameList.contains("TRANSMIT") || tdtNameList.contains("IP-PTN")
               || tdtNameList.contains("TRANSMISSION") || tdtNameList.contains("V8PTN") || tdtNameList.contains("V8TRANS")
               || resInfo.getDeviceSeriesTemplateType() == 6;
    }
    
    /**
     * Returns true when the type is PTN itself, or when all three of these hold: its style is 4 or
     * 5, at least one direct subtype resolves to a PTN type, and its TDT names do not include
     * "Router". The subtype loop runs whatever the style, stopping at the first PTN subtype.
     */
    public static boolean isNeedIdentifyTemplateType(ResourceTypeInfo resInfo)
    {
        if(null == resInfo)
        {
            return false;
        }
        
        boolean isNeed = resInfo.getResStyleType() == 4 || resInfo.getResStyleType() == 5;

        boolean isAnySubResPtn = false;
        
        
        // Each subtype id is resolved through PerfCommonController. A failed lookup is traced and
        // leaves null, which isPTNRes treats as not PTN, so one unresolvable subtype does not
        // abort the scan.
        for (ResSubTypeInfo resType :resInfo.getResSubTypeInfoList() ) {
            ResourceTypeInfo subResTypeInfo = null;
            try
            {
                subResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resType.getSubTypeId());
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
            
            if(isPTNRes(subResTypeInfo))
            {
                isAnySubResPtn = true;
                break;
            }
        }
        
        isNeed = isNeed && isAnySubResPtn;
        isNeed = isNeed && !resInfo.getTdtNameList().contains("Router");
       
        return isPTNRes(resInfo) || isNeed;
    }
    
    /**
     * Narrower than the overload above: it checks only isPTNRes on the type fetched for the id,
     * ignoring style and subtypes, and returns false when the id cannot be resolved.
     */
    public static boolean isNeedIdentifyTemplateType(int resTypeId)
    {
        ResourceTypeInfo oResourceTypeInfo = PMSUtil.getResourceTypeInfo(resTypeId);

        if(null == oResourceTypeInfo)
        {
            return false;
        }
        
        return isPTNRes(oResourceTypeInfo);
    }
    
    /**
     * Scans only the popup's direct children for a JMenuItem whose component name equals the given
     * name and returns the first match or null. Since JMenu extends JMenuItem, a top-level submenu
     * with that name is returned too. Items inside submenus are not searched, and each JMenuItem
     * checked needs a non-null name because getName() is compared with equals.
     */
    public static Component getMenuItemFromPopupMenu(JPopupMenu m_popupMenu, String name)
    {
        for (Component comp : m_popupMenu.getComponents())
        {
            if(comp instanceof JMenuItem)
            {
                if(comp.getName().equals(name))
                {
                    return comp;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Returns the first top-level component that is an instance of the imported Separator type, or
     * null; components of other separator classes are not matched by this test.
     */
    public static Component getFirstSeparator(JPopupMenu m_popupMenu)
    {
        for (Component comp : m_popupMenu.getComponents())
        {
            if(comp instanceof Separator)
            {
                return comp;
            }
        }
        
        return null;
    }
    
    /**
     * Looks one level down: for each top-level JMenu it searches that menu's popup components by
     * name and returns the first match. Top-level items are never compared themselves. Any
     * component type can match, so every component inside those submenus needs a non-null name.
     */
    public static Component getMenuItemFromMenu(JPopupMenu m_popupMenu, String name)
    {
        for (Component comp : m_popupMenu.getComponents())
        {
           if((comp instanceof JMenu))
           {
               JPopupMenu subPopupmenu = ((JMenu)comp).getPopupMenu();
               
               for (Component menuIt : subPopupmenu.getComponents())
               {
                 if(menuIt.getName().equals(name))
                 {
                     return menuIt;
                 }
               } 
           }
        }
        
        return null;
    }

    /**
     * Returns the first top-level JMenu whose name equals the given name, or null; plain menu
     * items and nested submenus are skipped.
     */
    public static Component getMenuFromPopup(JPopupMenu m_popupMenu, String name)
    {
        for (Component comp : m_popupMenu.getComponents())
        {
            if (comp instanceof JMenu)
            {
                if (comp.getName().equals(name))
                {
                    return comp;
                }
            }
        }

        return null;
    }
    
    /**
     * Builds a ResourceTypeInfo from the server's AsnResourceTypeInfo, decoding byte arrays as
     * UTF-8. The type id, TDT type pairs, names, plugins, style, device types and versions,
     * subtypes and TDT names are always copied. Optional numeric fields are applied only when
     * present, so absent ones keep ResourceTypeInfo's own defaults. Integer flags such as KPI or
     * unmonitor support become booleans by comparison with 0.
     */
    public static ResourceTypeInfo populateResTypeInfo(AsnResourceTypeInfo typeInfoRes)
    {
    	DebugTracer.trace(1, "PMSUtil", "populateResTypeInfo", "Entry-populateResTypeInfo()");
        ResourceTypeInfo resTypeInfo = new ResourceTypeInfo();
        
        resTypeInfo.setResTypeID(typeInfoRes.getResTypeID().intValue());
        
        // Each ASN TDT pair becomes a new StResType holding its main and sub type ids, kept in the
        // server's order.
        List<StResType> listTDTResType = new ArrayList<StResType>(0);
        Iterator<AsnTDTResType> resTypeItr = typeInfoRes.getTdtResTypeList().iterator();
        
        StResType tdtResType = null;
        
        while (resTypeItr.hasNext())
        {
            AsnTDTResType asnTDTResType = resTypeItr.next();
            tdtResType = new StResType();
            tdtResType.setMainTypeId(asnTDTResType.getMainType().intValue());
            tdtResType.setSubTypeId(asnTDTResType.getSubType().intValue());
            listTDTResType.add(tdtResType);
        }
        
        resTypeInfo.setNELevelSupport(typeInfoRes.getEnNELevelSupport().getValue());
        resTypeInfo.setListTDTResType(listTDTResType);
        resTypeInfo.setResTypeName(new String(typeInfoRes.getResTypeName(), StandardCharsets.UTF_8));
        resTypeInfo.setResStyleType(typeInfoRes.getResTypeStyle().getValue());
        resTypeInfo.setClientPlugIn(new String(typeInfoRes.getClientPlugIn(), StandardCharsets.UTF_8));
        resTypeInfo.setDqClientPlugIn(new String(typeInfoRes.getDataQueryPlugin(), StandardCharsets.UTF_8));
        resTypeInfo.setIsRTPSupport(typeInfoRes.getRtpSupported().intValue());
        resTypeInfo.setHAAPResType(typeInfoRes.getIsHAAPResType().intValue());     
        if(null != typeInfoRes.getGeneratePolicy())
        {
            resTypeInfo.setiGeneratePolicy(typeInfoRes.getGeneratePolicy().intValue());
        }
        if(null != typeInfoRes.getIsKPISupported())
        {
            resTypeInfo.setKPISupportedFlag(typeInfoRes.getIsKPISupported().intValue() != 0);
        }
        if(null != typeInfoRes.getIsUnmonitorSupported())
        {
           resTypeInfo.setUnMonitorResSupported(typeInfoRes.getIsUnmonitorSupported().intValue() != 0);
        } 
        
        if(null != typeInfoRes.getTmplSuppStyle())
        {
            resTypeInfo.setDeviceSeriesTemplateType(typeInfoRes.getTmplSuppStyle().intValue());
        }
        
        if(null != typeInfoRes.getDefTmplSuppStyle())
        {
            resTypeInfo.setIsdefaultTemplateSupported(typeInfoRes.getDefTmplSuppStyle().intValue());
        }
        
        if(null != typeInfoRes.getIsAdvConfigSupported())
        {
            resTypeInfo.setIsAdvancedConfigSupported(typeInfoRes.getIsAdvConfigSupported().intValue());
        }
        
        if(null != typeInfoRes.getIsIndiRoleSupported())
        {
            resTypeInfo.setIndiRoleSupported(typeInfoRes.getIsIndiRoleSupported().intValue() != 0);
        }
        
        if(null != typeInfoRes.getIsResAggSupported())
        {
            resTypeInfo.setLogicalAggSupport(typeInfoRes.getIsResAggSupported().intValue() != 0);
        }
        
        // Roles are copied only when the role list is present; otherwise setLstRoleInfo is never
        // called for this object.
        if(null != typeInfoRes.getLstRole())
        {
            List<RoleInfo> lstRole = new ArrayList<RoleInfo>(4);
            
            Iterator<AsnRole> l_roleTypeItr = typeInfoRes.getLstRole().iterator();
            
            while(l_roleTypeItr.hasNext())
            {
                AsnRole l_asnRoleType = l_roleTypeItr.next();
                RoleInfo roleInfo = new RoleInfo();
                roleInfo.setRoleId(l_asnRoleType.getRoleID().intValue());
                roleInfo.setRoleName(PMSUtil.bytesConvertString(l_asnRoleType.getRoleName()));
                lstRole.add(roleInfo);
            }
            
            resTypeInfo.setLstRoleInfo(lstRole);
        }
                       
        List<DevTypeAndVer> l_listDevTypeAndVersion = new ArrayList<DevTypeAndVer>(0);
        Iterator<AsnStDevTypeAndVer> l_devTypeAndVersionItr = typeInfoRes.getLstStDevTypeAndVer().iterator();
        DevTypeAndVer l_devTypeVersion = null;
        
        while(l_devTypeAndVersionItr.hasNext())
        {
            AsnStDevTypeAndVer l_asnDevTypeVersion = l_devTypeAndVersionItr.next();
            l_devTypeVersion = new DevTypeAndVer();
            l_devTypeVersion.setDevID(l_asnDevTypeVersion.getNeTypeId().intValue());
            l_devTypeVersion.setDevVersion(new String(l_asnDevTypeVersion.getNeVersion(),StandardCharsets.UTF_8));
            l_listDevTypeAndVersion.add(l_devTypeVersion);
        }
        
        resTypeInfo.setListDevTypeVersion(l_listDevTypeAndVersion);
        // Subtypes form at most two levels. Each AsnNameID becomes a ResSubTypeInfo, and its
        // member list, when non-empty, becomes that subtype's own child list; deeper member lists
        // are not read.
        List<ResSubTypeInfo> oResSubTypeInfoList = new ArrayList<>(0);
        AsnNameIDList oAsnNameIdList = typeInfoRes.getLstResourceSubTypes();
        AsnNameID oAsnNameId = null;
        ResSubTypeInfo oResSubTypeInfo = null;
        AsnNameIDList oSubAsnNameIdList = null;
        List<ResSubTypeInfo> oSubResSubTypeInfoList = null;
        int size = oAsnNameIdList.size();

        for (int index = 0; index < size; index++)
        {
            oAsnNameId = oAsnNameIdList.get(index);
            oResSubTypeInfo = new ResSubTypeInfo();
            oResSubTypeInfo.setSubTypeId(oAsnNameId.getId().intValue());
            oResSubTypeInfo.setSubTypeName(new String(oAsnNameId.getName(), StandardCharsets.UTF_8));
            oSubAsnNameIdList = oAsnNameId.getLstMemberNameID();

            // CollectionUtils.isEmpty treats null and empty the same, so subtypes without members
            // get no child list set here.
            if (!CollectionUtils.isEmpty(oSubAsnNameIdList))
            {
                oSubResSubTypeInfoList = new ArrayList<>(0);
                oSubResSubTypeInfoList.addAll(oSubAsnNameIdList.stream().map(nameId -> {
                    ResSubTypeInfo resSubTypeInfo = new ResSubTypeInfo();
                    resSubTypeInfo.setSubTypeId(nameId.getId().intValue());
                    resSubTypeInfo.setSubTypeName(new String(nameId.getName(), StandardCharsets.UTF_8));
                    return resSubTypeInfo;
                }).collect(Collectors.toList()));
                oResSubTypeInfo.setResSubTypeInfoList(oSubResSubTypeInfoList);
            }

            oResSubTypeInfoList.add(oResSubTypeInfo);
        }

        resTypeInfo.setResSubTypeInfoList(oResSubTypeInfoList);
        // TDT names are decoded into a fresh list, which isPTNRes and isNeedIdentifyTemplateType
        // later search by exact match.
        AsnPMSStringList asnTdtNameList = typeInfoRes.getTdtNameList();
        List<String> tdtNameList = new ArrayList<>(10);
        tdtNameList.addAll(asnTdtNameList.stream().map(tdtname -> new String(tdtname, StandardCharsets.UTF_8)).collect(Collectors.toList()));
        resTypeInfo.setTdtNameList(tdtNameList);
        
        DebugTracer.trace(1, "PMSUtil", "populateResTypeInfo", "Exit-populateResTypeInfo()");

        return resTypeInfo;
    }
    
    /**
     * Resolves a display name in two steps. The key "<id>_RES_NAME", for example "1043_RES_NAME",
     * is looked up in PmsResAttrManager to get a second key. That key is trimmed and looked up
     * again to give the name. The intermediate value must be non-null for trim to work.
     */
    public static String getResColumnNameByResTypeID(int resTypeID)
    {
        String strResNameKey = new StringBuilder().append(resTypeID).append("_").append("RES_NAME").toString();

        strResNameKey = PmsResAttrManager.getInstance().getResString(strResNameKey);
        strResNameKey = strResNameKey.trim();
        String l_resName = PmsResAttrManager.getInstance().getResString(strResNameKey);
        
        return l_resName;
    }
    
    /**
     * Returns null when the panel is null; otherwise delegates to the BasicTable overload with the
     * panel's table.
     */
    public static BasicTableColumn getColumnByIndentifier(String strIdentifier, SvTablePanel svPanel)
    {
        if(null == svPanel)
        {
            return null;
        }
        
        BasicTable basicTable = svPanel.getTable();
        
        return getColumnByIndentifier(strIdentifier,basicTable);

    }

    /**
     * Finds a column by its identifier, returning null when the table is null or the identifier is
     * unknown.
     */
    public static BasicTableColumn getColumnByIndentifier(String strIdentifier, BasicTable  svTable)
    {
        if(null == svTable)
        {
            return null;
        }
        TableColumnModel columnModel = svTable.getColumnModel();
        int index = -1;
        try
        {
            // TableColumnModel.getColumnIndex throws IllegalArgumentException for a null or
            // unknown identifier. The catch turns that into index -1, which the check below maps
            // to null.
            index = columnModel.getColumnIndex(strIdentifier);
        }
        catch (Exception exp)
        {
            DebugTracer.trace(exp);
            DebugTracer.trace("Exception occured during fetching column info of : " + strIdentifier
                    + " : from sliding view column model : thus assigning the default index");
            index = -1;
        }
        if(-1 == index)
        {
            return null;
        }
        
        // The cast relies on the table's column model holding BasicTableColumn instances.
        BasicTableColumn basicColumn = (BasicTableColumn)columnModel.getColumn(index);
        
        return basicColumn;
    }
    
    /**
     * Same lookup as getColumnByIndentifier but returns the index, with -1 for an unknown
     * identifier. The table argument is used without a null check, so it must be non-null.
     */
    public static int getIndexByColumnIdentifier(String strIdentifier, SvTable  svTable)
    {        
        TableColumnModel columnModel = svTable.getColumnModel();
        
        int index = -1;
        
        try
        {
            index = columnModel.getColumnIndex(strIdentifier);
        }
        catch (Exception exp)
        {
            DebugTracer.trace(exp);
            DebugTracer.trace("Exception occured during fetching column index : " + strIdentifier
                    + " : from sliding view column model : thus assigning the default index -1");
            index = -1;
        }
        
        return index;
    }
    
    /**
     * Reads PMS_VIEWTYPE_VISIBILITY as a bit mask and returns whether bit 0 is set. A missing or
     * unparsable value falls back to 0x7, which has bit 0 set, so the group view is enabled by
     * default, while a value of "6" disables it.
     */
    public static boolean isGroupViewEnabled()
    {
        int isupportedView = 0;
        
        try 
        {
            String supprtedView = PerfResourceConfMgr.getInstance().getResString("PMS_VIEWTYPE_VISIBILITY");
            isupportedView  = Integer.parseInt(supprtedView);
        }
        catch(NumberFormatException e)
        {
            isupportedView = 0x7;
        }
       
        return ((isupportedView & 1) == 1);
    }
    
    /**
     * Returns true when the name contains IF_SPEED, IfSpeed or LINK_SPEED anywhere,
     * case-sensitively; null gives false.
     */
    public static boolean isSpeedColumn(String strName)
    {
        if(null!= strName && (strName.contains("IF_SPEED") || strName.contains("IfSpeed") || strName.contains("LINK_SPEED")))
        {
            return true;
        } 
        else
        {
           return false;
        }
    }
    
    /**
     * Returns 1 when the deployment mode is 1 and 0 otherwise, querying the server with command
     * 35055 only while the cached flag is null. Being synchronized stops two concurrent first
     * callers from each sending the query. Once the flag is set, by this method or by
     * updateNPMSDeployedStatus, later calls answer from it.
     */
    public static synchronized int isNPMSDeployed()
    {
        final int CMD_IS_NPMS_DEPLYED = 35055;
        DebugTracer.trace("query server for DeployStatus, cmdcode is "+ CMD_IS_NPMS_DEPLYED);
        PerfCommunicateMgmt oCommMgmt = PerfCommunicateMgmt.getInstance();
        
        int iDeployStatus = 0;
        
        if(null == isNPMSDeployed)
        {
            MSGHead l_msgHead = oCommMgmt.getMSGHead(CMD_IS_NPMS_DEPLYED, '\u0bc2', (byte) 5);
            QAsnUTrafficDeploymentModeRpt qAsnMisaRaDeploymentMode = new QAsnUTrafficDeploymentModeRpt();
            
            try
            {
                // A non-zero error code raises a PerfException that the catch below only traces.
                // The deployment mode field is still read afterwards, and when it is absent the
                // status stays 0.
                oCommMgmt.sendSynMsgToDm(l_msgHead, null, qAsnMisaRaDeploymentMode ,60);
                if(0 != qAsnMisaRaDeploymentMode.iErrorCode.intValue())
                {
                    String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(qAsnMisaRaDeploymentMode.iErrorCode);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(l_errorMsg));
                 }
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
            }
            if(null != qAsnMisaRaDeploymentMode.iDeploymentMode)
            {
                iDeployStatus = qAsnMisaRaDeploymentMode.iDeploymentMode.intValue();
            }
            // The cache is written even after a failed query, so a first query that yields no mode
            // fixes the cached answer at not deployed until updateNPMSDeployedStatus changes it.
            isNPMSDeployed = (iDeployStatus == 1)?true:false;
        }
        else if (isNPMSDeployed)
        {
            // A cached true maps back to status 1, while a cached false keeps the initial 0.
            iDeployStatus = 1;
        }
        DebugTracer.trace("query server for DeployStatus end, get status: " + iDeployStatus);
        return iDeployStatus;
    }
    
    /**
     * Calls isNPMSDeployed only so that the cache is filled, then returns the cached flag unboxed
     * as a boolean.
     */
    public static boolean queryNPMSDeployed()
    {
        isNPMSDeployed();
        return isNPMSDeployed;
    }
    
    /**
     * Overwrites the cached flag from a report the caller already holds, without a server request.
     * Mode 1 means deployed, and any other or absent mode means not deployed. The argument itself
     * must be non-null.
     */
    public static void updateNPMSDeployedStatus(QAsnUTrafficDeploymentModeRpt oAsnMisaRaDeploymentMode)
    {
        int iDeployStatus = 0;
        if(null != oAsnMisaRaDeploymentMode.iDeploymentMode ) {
            iDeployStatus = oAsnMisaRaDeploymentMode.iDeploymentMode.intValue();
        }
        isNPMSDeployed = (iDeployStatus == 1) ? true : false;

        DebugTracer.trace(1, "PMSUtil", "isNPMSDeployed", "isNPMSDeployed : " + isNPMSDeployed);
    }

    /**
     * Queries the server with command 35058 on every call, with no caching, and returns true only
     * when the reported export status equals 1. Errors are traced; if the status field is then
     * absent, the answer is false.
     */
    public static boolean isExportAllDoing()
    {
        PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();

        int EXPORTALL = 1;
        int exportingAllStatus = 0;

        MSGHead l_msgHead = m_commMgmt.getMSGHead(35058, '\u0bc2', (byte) 5);
        AsnNPMSExportStatusResp asnExportStatusRsp = new AsnNPMSExportStatusResp();

        try
        {
            m_commMgmt.sendSynMsgToDm(l_msgHead, null, asnExportStatusRsp);
            if (0 != asnExportStatusRsp.getOperResult().getErrorCode().intValue())
            {
                String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                        asnExportStatusRsp.getOperResult().getErrorCode());
                throw new PerfException(asnExportStatusRsp.getOperResult().getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        if (null != asnExportStatusRsp.getNpmsExportStatus())
        {
            exportingAllStatus = asnExportStatusRsp.getNpmsExportStatus().intValue();
        }

        return exportingAllStatus == EXPORTALL;
    }
    
    /**
     * Sends one synchronous request with command 54117 describing every resource in oResList and
     * maps each resource id to the name in the replies. Reports with an error result are skipped,
     * and a later report with the same id replaces an earlier one. A failed request or non-zero
     * error code leaves the map empty rather than null.
     */
    public static Map<String, String> getTDTResName(List<StResource> oResList, int iUserID)
    {

        PerfCommunicateMgmt oCommMgmt = PerfCommunicateMgmt.getInstance();

        int GET_TDT_RES_INFO = 54117;

        Map<String, String> oList = new HashMap<>();

        // get the MsgHead
        MSGHead oMsgHead = oCommMgmt.getMSGHead(GET_TDT_RES_INFO, '\u0bc2', (byte) 5);

        // Set the InPut Parameters
        AsnSyncResInfoList oAsnSyncResInfoList = new AsnSyncResInfoList();

        Iterator<StResource> oResItr = oResList.iterator();
        StResource oRes = null;
        AsnSyncResInfo oAsnSyncResInfo = null;

        while (oResItr.hasNext())
        {
            oRes = oResItr.next();
            oAsnSyncResInfo = new AsnSyncResInfo();
            oAsnSyncResInfo.setNeID(BigInteger.valueOf(oRes.getNeID()));
            oAsnSyncResInfo.setResID(stringConvertBytes(oRes.getResID()));
            oAsnSyncResInfo.setResMainType(BigInteger.valueOf(oRes.getMainType()));
            oAsnSyncResInfo.setResSubType(BigInteger.valueOf(oRes.getSubType()));
            oAsnSyncResInfo.setResTDTName(stringConvertBytes(oRes.getTDTName()));
            // Every entry is sent with resource type id -1; the NE id, resource id, main and sub
            // types and TDT name identify each resource.
            oAsnSyncResInfo.setResTypeId(BigInteger.valueOf(-1));

            oAsnSyncResInfoList.add(oAsnSyncResInfo);
        }

        AsnSynchronizeResourceReq oAsnSynchronizeResourceReq = new AsnSynchronizeResourceReq();

        // The request carries iUserID as its user id and asks for resource style 1.
        oAsnSynchronizeResourceReq.setUserId(BigInteger.valueOf(iUserID));
        oAsnSynchronizeResourceReq.setSyncResInfoList(oAsnSyncResInfoList);
        oAsnSynchronizeResourceReq.setEnResStyle(new AsnResStyleType(1));

        AsnGetSyncAnalysisResp oAsnGetSyncAnalysisResp = new AsnGetSyncAnalysisResp();

        try
        {
            oCommMgmt.sendSynMsgToDm(oMsgHead, oAsnSynchronizeResourceReq, oAsnGetSyncAnalysisResp);

            if (0 == oAsnGetSyncAnalysisResp.getOperResult().getErrorCode().intValue())
            {
                AsnSyncReportList oAsnSyncReportList = oAsnGetSyncAnalysisResp.getSyncReportList();
                DebugTracer.trace("Size : " + oAsnSyncReportList.size());
                Iterator<AsnSyncReport> oRspItr = oAsnSyncReportList.iterator();

                while (oRspItr.hasNext())
                {
                    AsnSyncReport oAsnSyncReport = oRspItr.next();
                    // Only reports without an error result contribute an entry, with id and name
                    // decoded from UTF-8.
                    if (null == oAsnSyncReport.getErrorResult())
                    {
                        oList.put(new String(oAsnSyncReport.getResID(), StandardCharsets.UTF_8), new String(
                                oAsnSyncReport.getResName(), StandardCharsets.UTF_8));
                    }
                }

                DebugTracer.trace("Res ID = " + oList.keySet() + " Res name = " + oList.values());
            }
            else
            {
                String StrErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                        oAsnGetSyncAnalysisResp.getOperResult().getErrorCode());
                DebugTracer.trace(StrErrorMsg + " : Jump - get res name from server failed with errorcode = "
                        + oAsnGetSyncAnalysisResp.getOperResult().getErrorCode());
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e + " : Jump - Exception on get res name from server failed.");
        }

        return oList;
    }
    
    /**
     * Maps a port mode code to text: "-1" becomes "--", "1" to "4" become the PORT_MODE_n resource
     * strings, and any other value is returned as given. Switching on a null String throws
     * NullPointerException, so the value must be non-null.
     */
    public static String getPortModeStatus(String value)
    {
        String portMode = value;

        switch (value)
        {
            case "-1":
                portMode = "--"; //No I18N required
                break;
            
            case "1":
                portMode = PerfResourceMgr.getInstance().getResString("PORT_MODE_1");
                break;
                
            case "2":
                portMode = PerfResourceMgr.getInstance().getResString("PORT_MODE_2"); 
                break;
                
            case "3":
                portMode = PerfResourceMgr.getInstance().getResString("PORT_MODE_3");
                break;
                
            case "4":
                portMode = PerfResourceMgr.getInstance().getResString("PORT_MODE_4"); 
                break;
                
            default:
                portMode = value;
        }

        return portMode;
    }

    /**
     * Maps "1" and "2" to the PORT_ROLE_1 and PORT_ROLE_2 resource strings; any other non-null
     * value passes through unchanged.
     */
    public static String getPortRoleStatus(String value)
    {
        String portRole = value;

        switch (value)
        {
            case "1":
                portRole = PerfResourceMgr.getInstance().getResString("PORT_ROLE_1");
                break;
                
            case "2":
                portRole = PerfResourceMgr.getInstance().getResString("PORT_ROLE_2");
                break;
                
            default:
                portRole = value;
        }

        return portRole;
    }
    
    /**
     * Returns the HAS_SERVICE_YES text when the value collates equal to "1" under the
     * default-locale Collator, and the HAS_SERVICE_NO text for anything else.
     */
    public static String getServiceStatus(String value)
    {
        String serviceStatus = PerfResourceMgr.getInstance().getResString("HAS_SERVICE_NO");
        if(0 == Collator.getInstance().compare("1", value) )
        {
            serviceStatus = PerfResourceMgr.getInstance().getResString("HAS_SERVICE_YES");
        }
        
        return serviceStatus;
    }
    
    /**
     * A type counts as a device series when its style is 7; an unresolvable id gives false.
     */
    public static boolean isDeviceSeries(int resTypeId)
    {
        boolean isDeviceSeries = false;
        ResourceTypeInfo oResourceTypeInfo = PMSUtil.getResourceTypeInfo(resTypeId);

        if(null == oResourceTypeInfo)
        {
            isDeviceSeries = false;
        }
        else if(oResourceTypeInfo.getResStyleType() == 7)
        {
            isDeviceSeries = true;
        }
        
        return isDeviceSeries;
    }

    /**
     * Wraps the controller lookup so callers get null instead of a PerfException; the exception is
     * traced and not rethrown.
     */
    public static ResourceTypeInfo getResourceTypeInfo(int resTypeId)
    {
        ResourceTypeInfo oResourceTypeInfo = null;
       
        try
        {
            oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        
        return oResourceTypeInfo;
    }
    
    /**
     * True when the type resolves and has at least one subtype. A resolved type must carry a
     * non-null subtype list for isEmpty to be called.
     */
    public static boolean isParentNode(int resTypeId)
    {
        boolean isParentNode = false;
        ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(resTypeId);
        
        if( null != resTypeInfo &&  !(resTypeInfo.getResSubTypeInfoList().isEmpty()))
        {
            isParentNode = true;
        }
        
        return isParentNode;
    }

    /**
     * Only the two listed type ids count; null gives false.
     */
    public static boolean doesSupportAuto(ResourceTypeInfo resInfo)
    {
        return null != resInfo && (resInfo.getResTypeID() == 90122 || resInfo.getResTypeID() == 60011);
    }
    
    
    /**
     * True only for device-series types (style 7) whose device series template type is 2, 4 or 6;
     * null or any other combination gives false.
     */
    public static boolean needUpdateViewForTemplateChangeOper(ResourceTypeInfo parentResInfo)
    {
        boolean needUpdateView = false;
        
        if((null != parentResInfo)
           && (parentResInfo.getResStyleType() == 7)
           && (parentResInfo.getDeviceSeriesTemplateType() == 2
                || parentResInfo.getDeviceSeriesTemplateType() == 4
                || parentResInfo.getDeviceSeriesTemplateType() == 6))
        {
            needUpdateView = true;
        }
        
        return needUpdateView;
        
    }
    
    /**
     * Checks style 5 only; isCompositeResTypeByResStyle is broader and also accepts styles 4 and
     * 7.
     */
    public static boolean isComposite(int resTypeId)
    {
        boolean isComposite = false;
        ResourceTypeInfo resTypeInfo = getResourceTypeInfo(resTypeId);

        if(null == resTypeInfo)
        {
            return false;
        }
        
        if(resTypeInfo.getResStyleType() == 5)
        {
            isComposite = true;
        }
        
        return isComposite;
    }
    
    /**
     * The flag must equal exactly 1; null gives false.
     */
    public static boolean doesSupportDefaultTemplate(ResourceTypeInfo resInfo)
    {
        return null != resInfo && resInfo.getIsdefaultTemplateSupported() == 1;
    }
    
    /**
     * Collects each resource's logic id in list order, duplicates included, and asks
     * PerfCommonController for the matching map in one call. On a PerfException the error is
     * traced and the empty map created first is returned.
     */
    public static Map<Integer, ResIdTypeIdInfo> popuateLogicResIdMap(List<ResourceInfo> l_ResourceInfoLst)
    {
        Map<Integer, ResIdTypeIdInfo> oResIdMap = new HashMap<Integer, ResIdTypeIdInfo>();
          
        List<Integer> iLogicIdList = new ArrayList<Integer>();
        // populate the logicIdList
        
        for (IResourceInfo oResInfo : l_ResourceInfoLst)
        {
            iLogicIdList.add(oResInfo.getLogicId());
        }
        
           // get the resInfo from logic id using PerfCommonController                
          try
        {            
            oResIdMap = PerfCommonController.getInstance().getResLogicIdMapByLogicIdList(iLogicIdList);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        
        return oResIdMap;
    }

    /**
     * Returns the first entry in the granularity's list whose resource logic id and input index
     * both match, or null if none does. The map must hold a list for that granularity, because the
     * loop iterates it without a null check.
     */
    public static ResGrnMap getResourceInfo(int logicId, int granularity,
            Map<Integer, List<ResGrnMap>> inputResource, int index)
    {
        ResGrnMap resGrnMapObj = null;
        
        List<ResGrnMap> list = inputResource.get(granularity);
        
        for (ResGrnMap resGrnMap : list)
        {
            if(resGrnMap.getResInfo().getLogicId() == logicId)
            {
                if(index == resGrnMap.getInputIndex())
                {
                    resGrnMapObj =  resGrnMap;
                    break;
                }
            }
        }
        
        return resGrnMapObj;
    }

    /**
     * Maps each scenario name, decoded from UTF-8, to its list of resource type ids; when two
     * scenarios share a name, the later one replaces the earlier.
     */
    public static HashMap<String, List<Integer>> constructScenarioTree(AsnGetScenarioResourceTreeList scenarioList)
    {
        HashMap<String, List<Integer>> scenarioTree = new HashMap<String, List<Integer>>();
        
        for (Object obj : scenarioList)
        {
            AsnGetScenarioResourceTree oAsnGetScenarioResourceTree = (AsnGetScenarioResourceTree) obj;
            List<Integer> resourceTree = CommonUtility.getResTypeIdList(oAsnGetScenarioResourceTree.getResTypeIdList());
            
            scenarioTree.put(new String(oAsnGetScenarioResourceTree.getScenarioName(), StandardCharsets.UTF_8),
                    resourceTree);
        }
        
        return scenarioTree;
    }
    
    /**
     * Linear search returning the first resource with the given logic id, or null when none
     * matches.
     */
    public static IResourceInfo getResourceInfoFromLogicId(List<IResourceInfo> iResInfoList,int iLogicId)
    {
        for (IResourceInfo resInfo : iResInfoList)
        {
            if(resInfo.getLogicId() == iLogicId)
            {
               return resInfo;
            }
        }
        
        return null;
    }

    /**
     * Records the indicators of one ASN resource reply in resGranIndiMap. It matches the reply to
     * an input entry by logic id, granularity and input index, then removes that entry from
     * inputResource so it cannot be matched again. The granularity model is the entry's own when
     * the reply has a granularity, otherwise customSettings' for the resource. Replies with no
     * matching entry are ignored.
     */
    public static void updateGranIndiMap(Map<IResourceInfo, List<GranularityModel>> resGranMap,
            CustomSettings customSettings,
            Map<ResGrnMap, Map<GranularityModel, List<TemplateIndicatorInfo>>> resGranIndiMap,
            Map<Integer, List<ResGrnMap>> inputResource, AsnResIndicator oAsnResIndicator, int index)
    {
        int iResLogicId = oAsnResIndicator.getLogicId().intValue();
        int granularity = 0;

        // Without a granularity in the reply, the lookup uses key 0 in inputResource.
        if (null != oAsnResIndicator.getGranularity())
        {
            granularity = oAsnResIndicator.getGranularity().getPeriodValue().intValue();
        }

        
        ResGrnMap oResGrnMap = getResourceInfo(iResLogicId, granularity, inputResource, index);

        if(oResGrnMap == null)
        {
            return;
        }
        
        IResourceInfo resourceInfo = oResGrnMap.getResInfo();
        List<ResGrnMap> list = inputResource.get(granularity);
        
        if(null != list)
        {
            list.remove(oResGrnMap);
        }
       
        GranularityModel oGranularityModel;
        
        if (null != oAsnResIndicator.getGranularity())
        {
            oGranularityModel = oResGrnMap.getGranularity();
        }
        else
        {
            oGranularityModel = customSettings.getGranularity(resourceInfo);
        }

        int indiInfoGrpListSize = oAsnResIndicator.getIndiGroupInfoList().size();
        
        List<TemplateIndicatorInfo> TemplateIndicatorInfoList =  new ArrayList<TemplateIndicatorInfo>(10);
            
        // All groups are flattened into one list in order: for groups of three and two indicators,
        // the list holds five entries, the first group's three first.
        for (int j = 0; j < indiInfoGrpListSize; j++)
        {
            AsnIndicatorGroup oAsnIndicators = oAsnResIndicator.getIndiGroupInfoList().get(j);
            AsnIndiInfoList oAsnIndiInfoList = oAsnIndicators.getIndicatorList();
            int indiListSize = oAsnIndiInfoList.size();
            
            for (int k = 0; k < indiListSize; k++)
            {
                AsnIndiInfo oAsnIndicatorInfo = oAsnIndiInfoList.get(k);
                int indicatorID = oAsnIndicatorInfo.getIndiID().intValue();
                String indiName = new String(oAsnIndicatorInfo.getIndiName(), StandardCharsets.UTF_8);
                String indiUnit = new String(oAsnIndicatorInfo.getIndiUnit(), StandardCharsets.UTF_8);
           
                DataTemplateIndicatorInfo l_DataMonitorTemplateIndicatorInfo = new DataTemplateIndicatorInfo();
                PerfIndicatorInfo l_PerfIndicatorInfo = new PerfIndicatorInfo();
                l_PerfIndicatorInfo.setIndiID(indicatorID);
                l_PerfIndicatorInfo.setIndiName(indiName);

                // Data type, description and rate-or-count are optional in the ASN and set only
                // when present; id, name and unit are always copied.
                if (null != oAsnIndicatorInfo.getDataType())
                {
                    l_PerfIndicatorInfo.setDataType(oAsnIndicatorInfo.getDataType().intValue());
                }

                l_PerfIndicatorInfo.setIndiUnit(indiUnit);

                if (null != oAsnIndicatorInfo.getDescription())
                {
                    l_PerfIndicatorInfo.setIndidescription(new String(oAsnIndicatorInfo.getDescription(),
                            StandardCharsets.UTF_8));
                }

                if (null != oAsnIndicatorInfo.getRateORcount())
                {
                    l_PerfIndicatorInfo.setRateOrCount(oAsnIndicatorInfo.getRateORcount().intValue());
                }

                l_DataMonitorTemplateIndicatorInfo.setIndicatorInfo(l_PerfIndicatorInfo);
                TemplateIndicatorInfoList.add(l_DataMonitorTemplateIndicatorInfo);
            }
                  
        }

        // The inner map is created once per entry and reused. It is a Hashtable, which rejects
        // null keys and values, so the chosen granularity model must be non-null.
        if(null != resourceInfo && !resGranIndiMap.containsKey(oResGrnMap))
        {
           Map<GranularityModel,List<TemplateIndicatorInfo>> oGranIndiMap = new Hashtable<>();
           resGranIndiMap.put(oResGrnMap, oGranIndiMap);
        }
       
        if(null != resourceInfo)
        {
            resGranIndiMap.get(oResGrnMap).put(oGranularityModel, TemplateIndicatorInfoList);
        }
    }
    
    /**
     * Only extended granularity models carry extra attributes. For them the INSTANCE_ID attribute
     * is looked up and passed on for adding to the resource's ASN extension list; other
     * granularity types leave the ASN untouched.
     */
    public static void addResourceExtAttr(GranularityModel  granularity , AsnResInfo oAsnResInfo )
    {
        if(granularity instanceof GranularityModelExt )
        {
            GranularityModelExt extGranModel = (GranularityModelExt)granularity;
            
            IExtAttrParam stExtAttrParam =
                    GranularityUtil.getExtAttribute(extGranModel.getExnAttributes() , "INSTANCE_ID");
            addResKeyValueToAsn(oAsnResInfo, stExtAttrParam);
        }
    }
    
    /**
     * Nothing is added when the attribute lookup found no INSTANCE_ID entry and passed null.
     */
    private static void addResKeyValueToAsn(AsnResInfo oAsnResInfo, IExtAttrParam stExtAttrParam)
    {
        if (null != stExtAttrParam)
        {
            AsnPMSNameAndValueString keyValue = new AsnPMSNameAndValueString();
            String attrKey = stExtAttrParam.getAttrKey();
            if (null != attrKey)
            {
                keyValue.setName(stExtAttrParam.getAttrKey().getBytes(StandardCharsets.UTF_8));
                keyValue.setValue(stExtAttrParam.getAttrValue().getBytes(StandardCharsets.UTF_8));
            }
            oAsnResInfo.getExtAttr().add(keyValue);
        }
    }
    
    /**
     * Copies every name/value pair from the period's extension list into the model as
     * StExtAttrParam entries, decoding UTF-8. The temp-name flag is set inside the loop, so an
     * empty list adds nothing and leaves that flag unchanged.
     */
    public static void addExternalAttribute(GranularityModelExt excAttrGran, AsnPeriod asnPeriod, boolean temp)
    {
        AsnPMSNameAndValueStringList extAttr = asnPeriod.getExtAttr();
        int size = extAttr.size();

        for (int i = 0; i < size; i++)
        {
            IExtAttrParam oStExtAttrParam = new StExtAttrParam();
            AsnPMSNameAndValueString oAsnPMSNameAndValueString = extAttr.get(i);
            oStExtAttrParam.setAttrKey(new String(oAsnPMSNameAndValueString.getName(), StandardCharsets.UTF_8));
            oStExtAttrParam.setAttrValue(new String(oAsnPMSNameAndValueString.getValue(), StandardCharsets.UTF_8));
            excAttrGran.setTempNameShow(temp);
            excAttrGran.addExtAttribute(oStExtAttrParam);

        }

    }
    
    /**
     * Fetches the current type info for the given type id; without isAdvancedConfig that is the
     * result, or null if the lookup failed. In advanced-config mode a clone is taken, and its
     * subtype list is rebuilt from the node with the same id in the full resource type tree. When
     * no such node exists, the result is null.
     */
    public static ResourceTypeInfo getResourceTypeInfo(ResourceTypeInfo inResTypeInfo, boolean isAdvancedConfig)
    {
        ResourceTypeInfo resTypeInfo = null;
        if (inResTypeInfo == null)
        {
            return resTypeInfo;
        }

        try
        {
            resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(inResTypeInfo.getResTypeID());
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        
        if(isAdvancedConfig)
        {
            List<PerfResourceMainTypeAndSubTypes> tree = null;
            
            ResourceTypeInfo clonedResTypeInfo =(ResourceTypeInfo) CloneUtil.getClone(resTypeInfo);
            
            try
            {
                tree = PerfCommonController.getInstance().getResourceTypes();
            }
            catch (PerfException e)
            {
               DebugTracer.trace(e);
            }
            
            // A null tree from a failed fetch yields no node, which populateResTypeInfoFromNode
            // turns into a null result.
            PerfResourceMainTypeAndSubTypes node  =  searchNode(inResTypeInfo, tree);
            resTypeInfo = populateResTypeInfoFromNode(node,clonedResTypeInfo);
            
        }
        
        return resTypeInfo;
    }
    
    /**
     * Returns null when either argument is null; a node with no subtype children leaves the given
     * info with its fetched subtype list.
     */
    private static ResourceTypeInfo populateResTypeInfoFromNode(
            PerfResourceMainTypeAndSubTypes node, ResourceTypeInfo resTypeInfo)
    {
        if(node == null || resTypeInfo == null)
        {
            return null;
        }
        else if(node.getListSubTypeNodes() != null && !node.getListSubTypeNodes().isEmpty())
        {
            addFirstLevelChilds(node, resTypeInfo);
        }
        return resTypeInfo;
    }
    
    
    /**
     * Replaces the subtype list with the node's direct tree children. Composite children (style 5)
     * take their subtype list from their own fetched type info instead of the tree below them. All
     * other children are filled recursively by addChilds.
     */
    private static void addFirstLevelChilds(PerfResourceMainTypeAndSubTypes node, ResourceTypeInfo resTypeInfo)
    {
        List<ResSubTypeInfo> childList = new ArrayList<>(10);

        for (PerfResourceMainTypeAndSubTypes ele : node.getListSubTypeNodes())
        {
            ResSubTypeInfo childRes = null;

            childRes = new ResSubTypeInfo();
            childRes.setSubTypeName((String) ele.getMainType().getTreeNodeName());
            childRes.setSubTypeId(ele.getMainType().getNodeTypeId());
            childList.add(childRes);

            if (ele.getMainType().getResStyle() == 5)// composite
            {
                ResourceTypeInfo childResTypeInfo = getResourceTypeInfo(ele.getMainType().getNodeTypeId());
                if (childResTypeInfo != null)
                {
                    childRes.setResSubTypeInfoList(childResTypeInfo.getResSubTypeInfoList());
                }
            }
            else
            {
                addChilds(ele.getListSubTypeNodes(), childRes);
            }
        }

        resTypeInfo.setResSubTypeInfoList(childList);
    }

    /**
     * Recursive step matching addFirstLevelChilds. It always sets a list on resSubTypeInfo, empty
     * when there are no child nodes, so leaves end with an empty child list rather than none.
     */
    private static void addChilds(List<PerfResourceMainTypeAndSubTypes> list, ResSubTypeInfo resSubTypeInfo)
    {
        List<ResSubTypeInfo> childList = new ArrayList<>(10);
        if (list != null && list.size() > 0)
        {
            for (PerfResourceMainTypeAndSubTypes ele : list)
            {
                ResSubTypeInfo childRes = new ResSubTypeInfo();
                childRes.setSubTypeName((String) ele.getMainType().getTreeNodeName());
                childRes.setSubTypeId(ele.getMainType().getNodeTypeId());
                childList.add(childRes);

                if (ele.getMainType().getResStyle() == 5)// composite
                {
                    ResourceTypeInfo childResTypeInfo = getResourceTypeInfo(ele.getMainType().getNodeTypeId());
                    if (childResTypeInfo != null)
                    {
                        childRes.setResSubTypeInfoList(childResTypeInfo.getResSubTypeInfoList());
                    }
                }
                else
                {
                    addChilds(ele.getListSubTypeNodes(), childRes);
                }
            }
        }

        resSubTypeInfo.setResSubTypeInfoList(childList);
    }

    /**
     * Depth-first, pre-order search for the first node whose main type id equals the requested
     * type id. Siblings are tried in list order, and a match inside a subtree stops the whole
     * scan. A null tree or no match gives null.
     */
    private static PerfResourceMainTypeAndSubTypes searchNode(ResourceTypeInfo inResTypeInfo, List<PerfResourceMainTypeAndSubTypes> tree)
    {
        PerfResourceMainTypeAndSubTypes node = null;
        
        if(tree != null)
        {
            for (PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubType : tree)
            {
                if(inResTypeInfo.getResTypeID() == perfResourceMainTypeAndSubType.getMainType().getNodeTypeId())
                {
                    node = perfResourceMainTypeAndSubType;
                    break;
                }
                else
                {
                    node = searchNode(inResTypeInfo, perfResourceMainTypeAndSubType.getListSubTypeNodes());
                    if(node != null)
                    {
                        break;
                    }
                }
                
            }
        
        }
        
        return node;
    }
    
    /**
     * Returns whether ENABLEUNITFORMAT parses to a positive number. Unlike the MTN checks, parse
     * errors are not caught, so a missing or non-numeric value throws NumberFormatException to the
     * caller.
     */
    public static boolean isKMGSupported()
    {
        return Integer.parseInt(PerfResourceConfMgr.getInstance().getResString("ENABLEUNITFORMAT")) > 0 ? true
                : false;
    }
    
	//When we add new Res in future to have Y1731 Indicator group. do update its ResTypeID in this fun
    public static boolean hasY1731IndicatorGrp(int currentResTypeID) {
        // The nine type ids, public and private, share the true branch by fall-through; every
        // other id returns false.
        switch (currentResTypeID) {
            case L2EVPN_AC_RES_TYPE_ID:
            case L2EVPN:
            case PTN_6900_TUNNEL_RES_TYPE_ID:
            case PTN_6900_PW_RES_TYPE_ID:
            case PTN_6900_VC:
            case VC_RES_TYPE_ID:
            case PW_RES_TYPE_ID:
            case ACLINK:
            case STATIC_TUNNEL:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * Works out which indicator group a checked tree node stands for. A group node returns itself.
     * An indicator node returns its parent group only when unchecking it leaves nothing checked,
     * or checking it makes it the only checked indicator. The "All" node returns the group of its
     * first enabled child. Other nodes, or an indicator whose parent is not a group, give null.
     */
    public static IndicatorGroupInfo getIndicatorGroupInfo(PerfCheckNode oSelectedNode)
    {
        IndicatorGroupInfo oIndicatorInfo = null;

        if (oSelectedNode.getUserObject() instanceof IndicatorGroupInfo)
        {
            oIndicatorInfo = (IndicatorGroupInfo) oSelectedNode.getUserObject();
        }
        else if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo)
        {
            
            PerfCheckNode oIndiGrpNode = (PerfCheckNode) oSelectedNode.getParent();

            // the parent node must be an indicator group
            if (!(oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo))
            {
                return null;
            }

            // For an unchecked indicator, any checked node reached by the group's breadth-first
            // enumeration means the group still has a selection, so null is returned.
            if (!oSelectedNode.isSelected())
            {
                Enumeration<?> oChildNodes = oIndiGrpNode.breadthFirstEnumeration();

                while (oChildNodes.hasMoreElements())
                {
                    PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes.nextElement();

                    if (oChildNode.isSelected())
                    {
                        return null;
                    }
                }

            }

            // For a checked indicator, only other indicator nodes are examined; if one is already
            // checked, this is not the first selection and null is returned.
            if (oSelectedNode.isSelected())
            {
                Enumeration<?> oChildNodes = oIndiGrpNode.breadthFirstEnumeration();

                while (oChildNodes.hasMoreElements())
                {
                    PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes.nextElement();

                    if (oChildNode.getUserObject() instanceof PerfIndicatorInfo)
                    {
                        if (oChildNode != oSelectedNode)
                        {
                            if (oChildNode.isSelected())
                            {
                                return null;
                            }
                        }
                    }
                }
            }

            oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
        }
        else if (oSelectedNode.getUserObject() instanceof String
                && 0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("All"),
                        oSelectedNode.getUserObject()))
        {
            // An "All" node without children falls through and returns null.
            if (0 < oSelectedNode.getChildCount())
            {
                PerfCheckNode oIndiGrpNode = null;

                // The loop stops at the first enabled child. If none is enabled, the variable
                // keeps the last child visited, and that child's group is used.
                for (int i = 0; i < oSelectedNode.getChildCount(); i++)
                {
                    oIndiGrpNode = (PerfCheckNode) oSelectedNode.getChildAt(i);
                    if (oIndiGrpNode.isEnabled())
                    {
                        break;
                    }
                }

                if (null == oIndiGrpNode)
                {
                    oIndiGrpNode = (PerfCheckNode) oSelectedNode.getChildAt(0);
                }

                // The chosen child yields a result only when its user object is an
                // IndicatorGroupInfo; otherwise null is returned.
                if (oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo)
                {
                    oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
                }

                return oIndicatorInfo;
            }
        }
        return oIndicatorInfo;

    }

    
    /**
     * Appends an underscore and a 14-digit yyyyMMddHHmmss local timestamp, then replaces
     * characters not allowed in file names, so "a:b" becomes "a_b_" followed by the stamp. A null
     * name yields the fixed DATA_QUERY_SAVE_FILE_NAME constant.
     */
    public static String getNameWithTimeStamp(String resName)
    {
        StringBuffer fileName = new StringBuffer();
        if (null != resName)
        {
            fileName.append(resName).append("_").append(getCurrentTimeStamp());
            
            return getValidFileName(fileName.toString());
        }
        else
        {
            return PerfConstants.DATA_QUERY_SAVE_FILE_NAME;
        }
                
    }
    
    /**
     * A new formatter is built per call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared between callers.
     */
    private static String getCurrentTimeStamp()
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        
        return format.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * Replaces each of nine characters with an underscore: backslash, slash, question mark,
     * asterisk, less-than, greater-than, colon, double quote and vertical bar. Spaces and all
     * other characters are kept.
     */
    private static String getValidFileName(String fileName)
    {
        String invlaidChar = "\\/?*<>:\"|";

        for ( char invalid : invlaidChar.toCharArray())
        {
            fileName = fileName.replace(invalid, '_');
        }
        return fileName;
    }

    /**
     * Upper-cases with Locale.US before an exact lookup, so "v8ptn" matches while "PTN" alone does
     * not; the name must be non-null. The accepted names are the same five that isPTNRes checks
     * case-sensitively.
     */
    public static boolean isPTNOrTransmitTDT(String tdtName)
    {
        boolean flag = false;
        tdtName = tdtName.toUpperCase(Locale.US);
        List<String> ptnAndTransmitTDTNames = new ArrayList<String>();

        ptnAndTransmitTDTNames.add("TRANSMIT");
        ptnAndTransmitTDTNames.add("IP-PTN");
        ptnAndTransmitTDTNames.add("TRANSMISSION");
        ptnAndTransmitTDTNames.add("V8PTN");
        ptnAndTransmitTDTNames.add("V8TRANS");
        
        if (ptnAndTransmitTDTNames.contains(tdtName))
        {
            flag = true;
        }

        return flag;
    }
    
    /**
     * Same case-insensitive exact match as isPTNOrTransmitTDT, limited to the two transmit names.
     */
    public static boolean isTransmitTDT(String tdtName)
    {
        boolean flag = false;
        tdtName = tdtName.toUpperCase(Locale.US);
        List<String> transmitTDTNames = new ArrayList<String>();

        transmitTDTNames.add("TRANSMIT");
        transmitTDTNames.add("TRANSMISSION");

        if (transmitTDTNames.contains(tdtName))
        {
            flag = true;
        }

        return flag;
    }
    
    /**
     * Only ids 7200 and 7202 count.
     */
    public static boolean isIPFPMResType(int resType)
    {
        return  ((resType == 7200) || (resType == 7202));
    }

    /**
     * True for settings 1 and 3; with isSaveUnitSupported accepting 2 and 3, a setting of 3 turns
     * both on. Other values, such as 5, match neither check even where their low bits overlap.
     */
    public static boolean isDisplayUnitSupported(int iDisplaySetting)
    {
    	boolean isSupported = false;
        if((1 == iDisplaySetting) || (3 == iDisplaySetting))
        {
        	isSupported = true;
        }
        return isSupported;
    }

    public static  boolean isSaveUnitSupported(int iDisplaySetting)
    {
    	boolean isSupported = false;
        if((2 == iDisplaySetting) || (3 == iDisplaySetting))
        {
        	isSupported = true;
        }
        return isSupported;
    }
    
    /**
     * get the local host IP
     * @return the local host IP
     */
    public static String getLocalIP()
    {
        // Falls back to the loopback address when the session has no terminal id.
        String strLocalIP = "127.0.0.1";
        
        String curTerminalID = SessionService.getInstance().getCurTerminalID();
        
        if(curTerminalID != null){
            // Takes the text before the first colon, so a terminal id of the form host:port yields
            // host; an id without a colon is returned whole.
            strLocalIP = curTerminalID.split(":")[0];
        }else{
            DebugTracer.trace(1, "PMSUtil", "getLocalIP", "Failed to get Local IP");
        }
        
        return strLocalIP;
    }

    /**
     * Delegates to PerfCommonController. A logging failure is traced and swallowed, so callers
     * never see it.
     */
    public static void logTheOperation(int iOprType, String strOprDesc, int iRes)
    {
        // operation type 2 turns off text shaping before logging
        if (2 == iOprType)
        {
           // The field is static on the JDK print class, so this change remains in effect for
           // every later print job in the JVM, not just this call.
           RasterPrinterJob.shapeTextProp = false;
        }
        
        try
        {
            PerfCommonController.getInstance().logTheOperation(iOprType, strOprDesc, iRes);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, "PMSUtil", "logTheOperation", "Logging the operation failed : "
                    + e.getLocalizedMessage());
        }
    }
    
    /**
     * Asks the Windows shell to open the file or folder with its associated handler through
     * cmd.exe start. The result and any exception are only traced and never reported to the
     * caller.
     */
    public static void openFolderAction(File oFile)
    {
        RuntimeCmdInvoker.CmdResult oResult = null;
        // The path is quoted for the shell, and then every backslash in the whole command becomes
        // a forward slash. The first quoted argument is the window title that start expects before
        // the target.
        String strCommand = String.format("cmd.exe /C start \"Open file\" \"%s\"", oFile).replace("\\", "/");
        try
        {
            oResult = RuntimeCmdInvoker.execCmd(strCommand, true);
            
            if (oResult.isSucc)
            {
                DebugTracer.trace("com.huawei.pmsutility.common.util.PMSUtil openFolderAction directory open success");
            }
            else
            {
                DebugTracer.trace("com.huawei.pmsutility.common.util.PMSUtil openFolderAction directory open failed");
            }
        }
        catch (Exception e)
        {
            DebugTracer.trace("Error occured while opening a folder in windows env"
                                      + e.getLocalizedMessage());
        }
    }
    
    public static void setIsHub(boolean bVal)
    {
        PMSUtil.isHub = bVal;
    }
    
    /**
     * @return the isHub
     */
    public static boolean getIsHub()
    {
        return PMSUtil.isHub;
    }

    /**
     * The stored plugin is returned by getPluginObj to every later caller until replaced.
     */
    public static void setTestPluginObj(IClientPlugin oObj)
    {
        PMSUtil.oTestPluginObj = oObj;
    }
    
    public static IClientPlugin getPluginObj()
    {
        return PMSUtil.oTestPluginObj;
    }
    
    /**
     * Commands 54125, 54126 and GET_TWAMP_SRC_INTERFACE_BY_DEVLIST map to task id 2; every other
     * command code maps to 5.
     */
    public static int getTaskId(int iCmdCode)
    {
        int iTaskID = 5;
        
        switch (iCmdCode)
        {
            case 54125:
            case 54126:
            case GET_TWAMP_SRC_INTERFACE_BY_DEVLIST:
                iTaskID = 2;
                break;
            default:
                iTaskID = 5;
        }
        
        return iTaskID;
    }
    
    public static void setShowPrgDialog(boolean isShowPrgDialog)
    {
        PMSUtil.isShowPrgDialog = isShowPrgDialog;
    }
    
    public static boolean isShowPrgDialog()
    {
        return PMSUtil.isShowPrgDialog;
    }
    
    /**
     * Accepts dotted strings of exactly four or six parts, where each part is "*" or an integer
     * from 0 to 255. String.split drops trailing empty strings, so a trailing dot lowers the part
     * count and is rejected, and an empty middle part fails parsing. The all-wildcard forms return
     * early, and a null argument throws NullPointerException.
     */
    public static boolean validateIPAddress(String strIPAddress)
    {
        String[] strIPParts = strIPAddress.split("\\.");
        boolean isValid = true;
        
        if((4 != strIPParts.length) && (6 != strIPParts.length))
        {
            isValid = false;
            DebugTracer.trace(1, "PMSUtil", "validateIPAddress", "Invalid IP address : " + strIPAddress);
        }
        
        else if (strIPAddress.equals("*.*.*.*") || strIPAddress.equals("*.*.*.*.*.*"))
        {
            return isValid;
        }
        
        
        else
        {
            try
            {
                for (String strPart : strIPParts)
                {
                    if(!strPart.equals("*"))
                    {
                        int iIndex = Integer.parseInt(strPart);

                        // Negative numbers parse but fail this range check; text such as "ab"
                        // fails parsing and is caught below.
                        if (0 > iIndex || 255 < iIndex)
                        {
                            isValid = false;
                            DebugTracer.trace(1, "PMSUtil", "validateIPAddress", "Invalid IP address : " + strIPAddress);
                            break;
                        }
                    }
                }
            }
            catch (NumberFormatException ex)
            {
                isValid = false;
                DebugTracer.trace(1, "PMSUtil", "validateIPAddress", "Invalid IP address : " + strIPAddress);
            }
            
        }

        return isValid;
    }
    
    /**
     * Returns the live shared set, not a copy.
     */
    public static Set<Integer> getDeSelectedIndiGroupLst()
    {
        return PMSUtil.oDeSelectedIndiGroupLst;
    }
    
    public static void addToDeselectedIndiGrps(Integer oIndiGrpIDDeSelected)
    {
        oDeSelectedIndiGroupLst.add(oIndiGrpIDDeSelected);
    }

   /**
    * Shared map handed out live by getPTNTemplateNameMap; no method in this class writes to it, so
    * its contents come from callers.
    */
   private static Map<String, String> oPTNTemplateNameChanges = new HashMap<String, String>(10);
    
    public static Map<String, String> getPTNTemplateNameMap()
    {
        return oPTNTemplateNameChanges;
    }

   
    /**
     * Exact, case-sensitive membership test against a fixed list rebuilt on each call. Most keys
     * take the form "<resTypeId>_<attribute>", for example "90045_PortMode"; "RunStatus" is the
     * one key without a type prefix.
     */
    public static boolean isAccessExtAttrType(String strResKey)
    {
        boolean isAccessExtAttr = false;
        List<String> oAccesExtAttr = new ArrayList<>();
        
        oAccesExtAttr.add("90033_PortType");
        oAccesExtAttr.add("90056_VlanType");
        oAccesExtAttr.add("90056_Attribute");
        oAccesExtAttr.add("90057_Protocol");
        oAccesExtAttr.add("90057_iConfigState");
        oAccesExtAttr.add("90057_iLayerFlag");
        oAccesExtAttr.add("90107_iPriorityFlag");
        oAccesExtAttr.add("90107_iConfigState");
        oAccesExtAttr.add("90013_iLayerFlag");
        oAccesExtAttr.add("90013_iPriorityFlag");
        oAccesExtAttr.add("90013_iConfigState");
        oAccesExtAttr.add("90065_SrvPortInterfaceType");
        oAccesExtAttr.add("90065_MultiSrvType");
        oAccesExtAttr.add("90045_DnFecEn");
        oAccesExtAttr.add("90046_VendorID");
        oAccesExtAttr.add("RunStatus");
        oAccesExtAttr.add("90045_PortMode");
        oAccesExtAttr.add("90045_AutofindOntEn");
        oAccesExtAttr.add("90072_AutofindOntEn");
        oAccesExtAttr.add("90070_VendorID");
        oAccesExtAttr.add("90121_WorkMode");
        oAccesExtAttr.add("90121_AggrMode");
        oAccesExtAttr.add("90002_PortStatus");
        oAccesExtAttr.add("90002_PortType");
        oAccesExtAttr.add("90002_EthDuplex");
        oAccesExtAttr.add("90080_GPONNNILinkStatus");
        oAccesExtAttr.add("90054_ProgramHostFun");
        oAccesExtAttr.add("90054_ProgramPrejoin");
        oAccesExtAttr.add("90054_ProgramLogAttr");
        oAccesExtAttr.add("90054_ProgramUnsolicited");
        oAccesExtAttr.add("90054_ProgramGrade");
        oAccesExtAttr.add("90063_IgmpVlanIgmpVer");
        oAccesExtAttr.add("90063_IgmpVlanIgmpMode");
        oAccesExtAttr.add("90063_IgmpVlanMatchMode");
        oAccesExtAttr.add("90064_UserMode");
        oAccesExtAttr.add("90064_IgmpQuickLeave");
        oAccesExtAttr.add("90064_UserAuthority");
        
        isAccessExtAttr = oAccesExtAttr.contains(strResKey);
        
        return isAccessExtAttr;
    }

    /**
     * Builds a max or min label from the MAXOF or MINOF resource text. When the UI language is zh,
     * the text follows the indicator name; otherwise it precedes it. So for indicator "Delay" with
     * isMax true, a non-zh locale gives the MAXOF text, a space, then "Delay".
     */
    public static String getMaxMinIndicatorName(String indicatorName, boolean isMax)
    {
    	String strLanguage = ResourceMng.getInstance().getLocale().getLanguage();
        String minmaxIndicator = null;
        PerfResourceMgr perfResourceMgr = PerfResourceMgr.getInstance();
        if (strLanguage.equalsIgnoreCase("zh"))
        {
            if (isMax)
            {
                minmaxIndicator = indicatorName + " " + perfResourceMgr.getResString("MAXOF");
            }
            else
            {
                minmaxIndicator = indicatorName + " " + perfResourceMgr.getResString("MINOF");
            }
        }
        else
        {
            if (isMax)
            {
                minmaxIndicator = perfResourceMgr.getResString("MAXOF") + " " + indicatorName;
            }
            else
            {
                minmaxIndicator = perfResourceMgr.getResString("MINOF") + " " + indicatorName;
            }
        }
        return minmaxIndicator;
    }
    
    /**
     * Converts ASN name/value pairs into FilterComboNameValue entries, decoding UTF-8 and skipping
     * null elements. A null or empty input gives null rather than an empty list, so callers must
     * check for null.
     */
    public static List<FilterComboNameValue> getAttributeListFromAsnList(
            AsnPMSNameAndValueStringList asnNameValueList)
    {
        List<FilterComboNameValue> attrList = null;
        if (null != asnNameValueList && !asnNameValueList.isEmpty())
        {
            attrList = new ArrayList<>();
            for (int i = 0; i < asnNameValueList.size(); i++)
            {
                Object currNameValue = asnNameValueList.get(i);
                if (null != currNameValue)
                {
                    AsnPMSNameAndValueString asnNameValue = (AsnPMSNameAndValueString) currNameValue;
                    FilterComboNameValue nameValue = new FilterComboNameValue();
                    nameValue.setName(new String(asnNameValue.getName(), StandardCharsets.UTF_8));
                    nameValue.setValue(new String(asnNameValue.getValue(), StandardCharsets.UTF_8));
                    attrList.add(nameValue);
                }
            }
        }
        return attrList;
    }
    
    /**
     * Setting preferred, maximum and minimum size to the same constant fixes the button's size, so
     * layout managers neither stretch nor shrink it.
     */
    public static void resizeButtons(final JButton  oButton)
    {
        oButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    }
    
    /**
     * Builds a lookup key from the indicator id, adding ":flag" only while the MTN setting is on,
     * so indicator 101 with flag 1 gives "101:1" when enabled and "101" otherwise. The setting is
     * read on each call, so keys built before and after a configuration change differ.
     */
    public static String getKeyForIndiPerfData(int indicatorID, int featureSupportFlag)
    {
        StringBuffer key = new StringBuffer(String.valueOf(indicatorID));
        if(isMTNFeatureSupported())
        {
            key.append(":").append(featureSupportFlag);
        }
        return key.toString();
    }
    
    /**
     * Same scheme with the group id first: group 7, indicator 101 and flag 2 give "7:101:2" with
     * MTN on and "7:101" with it off.
     */
    public static String getKeyForIndiPerfMinMaxData(int indicatorGrpID, int indicatorID, int featureSupportFlag)
    {
        StringBuffer key = new StringBuffer(String.valueOf(indicatorGrpID)).append(":").append(indicatorID);
        if(isMTNFeatureSupported())
        {
            key.append(":").append(featureSupportFlag);
        }
        return key.toString();
    }
    
    /**
     * Flags 1 and 2 are the special max/min cases; 0 and every other value are not.
     */
    public static boolean isMaxMinSpecialFeature(int featureSupportFlag)
    {
        return 1 == featureSupportFlag || 2 == featureSupportFlag;
    }

    /**
     * Counts styles 4, 5 and 7 as composite, which is wider than isComposite, where only style 5
     * counts.
     */
    public static boolean isCompositeResTypeByResStyle(int resStyleID)
    {
        return ((resStyleID == 5)
                || (resStyleID == 4)
                || (resStyleID == 7));
    }
    
    /**
     * Like isKMGSupported, TRANS_MULTI_FDN_HISTORYDATA_QUERY must be numeric. A positive value
     * enables the feature, and a parse error propagates as NumberFormatException.
     */
    public static boolean isSupportSanmeFdnMulitGran()
    {
        return  Integer.parseInt(PerfResourceConfMgr.getInstance().getResString("TRANS_MULTI_FDN_HISTORYDATA_QUERY")) > 0 ? true : false;
    }
    
    /**
     * Decodes via the charset name "UTF-8"; on UnsupportedEncodingException it traces the error
     * and returns null.
     */
    public static String bytesConvertString(byte[] bytes)
    {
        try
        {
            String str = new String(bytes, "UTF-8");
            return str;
        }
        catch (UnsupportedEncodingException e)
        {
            DebugTracer.trace(4, "PMSUtil", "bytesConvertString", "UnsupportedEncodingException");
            return null;
        }

    }

    /**
     * Encodes as UTF-8; on UnsupportedEncodingException it returns an empty array rather than
     * null. The text argument must be non-null.
     */
    public static byte[] stringConvertBytes(String text)
    {
        try
        {
            return text.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            DebugTracer.trace(4, "PMSUtil", "stringConvertBytes", "UnsupportedEncodingException");
            return new byte[0];
        }
    }

}
