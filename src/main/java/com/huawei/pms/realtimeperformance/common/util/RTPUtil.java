/*
 * Static helpers for real-time performance sessions. They map period and display-type codes to
 * localized labels, flatten a session's resources and selected indicators into per-resource map
 * entries or plain indicator copies, filter indicators by unit, build error text, and turn raw
 * counter differences into rates. updatePTNIndicators rewrites indicator units and selection when
 * the first resource's TDT name is in a fixed set or is listed in user configuration. It calls
 * setIndiSelection for each selected indicator and then retainIndiSelectionForRate for each
 * resource, so the counter flag set by the first is read by the second. The class holds no mutable
 * state.
 */
package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.realtimeperformance.common.RTPConstants;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class RTPUtil
{

    /**
     * Class tag passed to the entry and exit traces of hasUserOperationPrivilege.
     */
    private final static String RTPUTIL = "RTPUtil";

    /**
     * Divisor that turns epoch milliseconds into whole seconds in findTimeDiffInSec.
     */
    private static final int SECONDS_TO_MILLIS_CONVERTER = 1000;    

    /**
     * Returns the localized label for a period code given in seconds, built as a number plus a
     * unit string from the resource manager. 60 becomes "1" with the minute unit, and 300 becomes
     * "5" with the custom-period unit. Any code outside these cases returns null, so callers
     * should pass values from getModulartiyList, whose entries match these cases one to one.
     */
    public static String getModularityValue(int iCode)
    {
        PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
        
        switch(iCode)
        {
            case 5: 
                return "5 " + oResMgr.getResString("SECONDS");
                
            case 10:
                return "10 " + oResMgr.getResString("SECONDS");
                
            case 20:
                return "20 " + oResMgr.getResString("SECONDS");
	    case 30:
                return "30 " + oResMgr.getResString("SECONDS");
                
            case 40:
                return "40 " + oResMgr.getResString("SECONDS");

	    case 50:
                return "50 " + oResMgr.getResString("SECONDS");
                
            case 60:
                return "1 " + oResMgr.getResString("MIN");
            
            case 300:
                return "5 " + oResMgr.getResString("CUSTOM_PERIOD_UNITS");
        }
        
        return null;
    }
    
    /**
     * Lists the period codes in the order they are offered. Every entry has a case in
     * getModularityValue, so a code added here needs a label there too. A new list is built on
     * each call, so callers may change it.
     */
    public static List<Integer> getModulartiyList()
    {
        List<Integer> oModularityList = new ArrayList<Integer>(0);
        
        oModularityList.add(5);
        oModularityList.add(10);
        oModularityList.add(20);
	oModularityList.add(30);
	oModularityList.add(40);
	oModularityList.add(50);
        oModularityList.add(60);
        oModularityList.add(300);
        
        return oModularityList;
    }
    
    /**
     * Lists the two display-type codes, each of which getShowTypeVal turns into a label. A new
     * list is built on each call.
     */
    public static List<Integer> getShowTypeList()
    {
        List<Integer> oShowTypeList = new ArrayList<Integer>(0);
        
        oShowTypeList.add(1);
        oShowTypeList.add(2);
        
        return oShowTypeList;
    }

    /**
     * Maps display type 1 to the one-resource-per-graph label and 2 to the multi-resource label.
     * Any other code yields null.
     */
    public static String getShowTypeVal(int iCode)
    {
        PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
        
        switch(iCode)
        {
            case 1:
                return oResMgr.getResString("One_Graph_One_Resource");
                
            case 2:
                return oResMgr.getResString("One_Graph_Multi_Resource");
                
        }
        
        return null;
    }
    
    /**
     * Flattens a session into one map entry per selected indicator of each resource, in resource
     * order and then indicator order, and each entry carries its resource. For example, two
     * resources with three and two selected indicators give five entries. A null session gives an
     * empty list.
     */
    public static List<IndicatorResourceMapInfo> getIndicatorResourceMapLst(RTPSessionInfo  sessionInfo)
    {
        List<IndicatorResourceMapInfo> oList = new ArrayList<IndicatorResourceMapInfo>();
        
        if(null !=sessionInfo)
        {
            RTPSessionAttributes sessionAttributes= sessionInfo.getSessionAttributes();
            List<RTPSessionResource> resourceList = sessionAttributes.getResourceList();
            
            int iCount = resourceList.size();
            
            RTPSessionResource sessionResource=null;
            List<RTPIndicatorInfo> alistRTPIndicatorinfo=null;
            IndicatorResourceMapInfo oIndicatorResourceMapInfo=null;
            StResource resourceInfo=null;
            
            for(int i=0; i<iCount; i++)
            {
                sessionResource=resourceList.get(i);
                resourceInfo = sessionResource.getResourceInfo();
                alistRTPIndicatorinfo=sessionResource.getSelectedIndicators();
                // checkResourceIndicator advances this iterator itself, so the loop only tests
                // hasNext and must not call next.
                Iterator<RTPIndicatorInfo> itr=alistRTPIndicatorinfo.iterator();
                while(itr.hasNext())
                {
                    oIndicatorResourceMapInfo=checkResourceIndicator(resourceInfo, itr);
                    oList.add(oIndicatorResourceMapInfo);
                }
            }
        }
        return oList;
    }

    /**
     * Consumes exactly one element from the iterator, so the caller must have checked hasNext
     * first. It copies the element's default-enabled flag, group id, data type, description, id,
     * name, unit, rate-or-count value and selection into a new map entry bound to the given
     * resource.
     */
    private static IndicatorResourceMapInfo checkResourceIndicator(StResource resourceInfo, Iterator<RTPIndicatorInfo> itr) {
        IndicatorResourceMapInfo oIndicatorResourceMapInfo;
        RTPIndicatorInfo oRTPIndicatorInfo;
        oIndicatorResourceMapInfo = new IndicatorResourceMapInfo();
        oRTPIndicatorInfo = itr.next();
        oIndicatorResourceMapInfo.setDefaultRTPEnabled(oRTPIndicatorInfo.isDefaultRTPEnabled());
        oIndicatorResourceMapInfo.setIndicatorGroupId(oRTPIndicatorInfo.getIndicatorGroupId());
        oIndicatorResourceMapInfo.setDataType(oRTPIndicatorInfo.getDataType());
        oIndicatorResourceMapInfo.setIndidescription(oRTPIndicatorInfo.getIndidescription());
        oIndicatorResourceMapInfo.setIndiID(oRTPIndicatorInfo.getIndiID());
        oIndicatorResourceMapInfo.setIndiName(oRTPIndicatorInfo.getIndiName());
        oIndicatorResourceMapInfo.setIndiUnit(oRTPIndicatorInfo.getIndiUnit());
        oIndicatorResourceMapInfo.setRateOrCount(oRTPIndicatorInfo.getRateOrCount());
        oIndicatorResourceMapInfo.setResourceInfo(resourceInfo);
        oIndicatorResourceMapInfo.setSelected(oRTPIndicatorInfo.isSelected());
        return oIndicatorResourceMapInfo;
    }
    
    /**
     * Returns the same objects typed as their RTPIndicatorInfo supertype, not copies, so changes
     * made through the result show in the input entries. A null input gives an empty list.
     */
    public static List<RTPIndicatorInfo> convertToRTPIndicatorInfo(List<IndicatorResourceMapInfo> indicatorResourceMapLst)
    {
        List<RTPIndicatorInfo> oRTPIndicatorInfoLst = new ArrayList<RTPIndicatorInfo>();
        RTPIndicatorInfo oRTPIndicatorInfo = null;
        
        if(null!=indicatorResourceMapLst)
        {
            for(IndicatorResourceMapInfo om: indicatorResourceMapLst)
            {
                oRTPIndicatorInfo = om;
                oRTPIndicatorInfoLst.add(oRTPIndicatorInfo);
            }
        }
        return oRTPIndicatorInfoLst;
    }
    
    /**
     * Builds a new RTPIndicatorInfo for each entry, copying group id, id, rate-or-count value,
     * group name, name, data type, selection and unit. Other fields, such as the description and
     * the resource, keep their defaults, and changes to the results do not touch the input. A null
     * input gives an empty list.
     */
    public static List<RTPIndicatorInfo> convertToRTPIndicatorInformation(List<IndicatorResourceMapInfo> indicatorResourceMapLst)
    {
        List<RTPIndicatorInfo> oRTPIndicatorInfoLst = new ArrayList<RTPIndicatorInfo>();
        RTPIndicatorInfo oRTPIndicatorInfo = null;
        RTPIndicatorInfo indiInfo = null;
        
        if(null!=indicatorResourceMapLst)
        {
            for(IndicatorResourceMapInfo om: indicatorResourceMapLst)
            {
                oRTPIndicatorInfo = om;
                indiInfo = new RTPIndicatorInfo();
                indiInfo.setIndicatorGroupId(oRTPIndicatorInfo.getIndicatorGroupId());
                indiInfo.setIndiID(oRTPIndicatorInfo.getIndiID());
                indiInfo.setRateOrCount(oRTPIndicatorInfo.getRateOrCount());
                indiInfo.setIndiGrpName(oRTPIndicatorInfo.getIndiGrpName());
                indiInfo.setIndiName(oRTPIndicatorInfo.getIndiName());
                indiInfo.setDataType(oRTPIndicatorInfo.getDataType());
                indiInfo.setSelected(oRTPIndicatorInfo.isSelected());
                indiInfo.setIndiUnit(oRTPIndicatorInfo.getIndiUnit());
                oRTPIndicatorInfoLst.add(indiInfo);
            }
        }
        return oRTPIndicatorInfoLst;
    }
    
    /**
     * Builds one text listing every resource whose error code is non-zero, as the resource name, a
     * colon and the localized message, joined by semicolons. For example, failures on A and B give
     * "A : msgA; B : msgB". Returns null, not an empty string, when no resource has an error.
     */
    public static String getSessionResourcesErrDesc(RTPSessionInfo sessionInfo)
    {
        StringBuffer oStringBuffer = null;        
        List<RTPSessionResource> resourceList = sessionInfo.getResourceList();
        
        int iSize = resourceList.size();
        
        RTPSessionResource oRTPSessionResource = null;
        long  iErrorCode = 0;
        String strToAppend = null;
        for (int i=0; i<iSize; i++)
        {
            oRTPSessionResource = resourceList.get(i);
            
            iErrorCode = oRTPSessionResource.getErrorCode();
            
            if(0L != iErrorCode)
            {
                // The buffer is created only on the first error, which lets the final return tell
                // the no-error case apart.
                if(null==oStringBuffer)
                {
                    oStringBuffer = new StringBuffer();
                }
                
                // PerfErrorCodes turns the code into a message key, which the resource manager
                // then localizes.
                strToAppend = oRTPSessionResource.getResourceInfo().getResName() + " : "+PerfResourceMgr.getInstance()
                        .getResString(PerfErrorCodes.getErrorMsg(iErrorCode));
                // The separator is added only when the buffer already holds text, so the result
                // never starts with a semicolon.
                oStringBuffer.append(oStringBuffer.length() > 0 ? "; " : "").append(strToAppend);
            }
        }
        
        return null!=oStringBuffer ? oStringBuffer.toString() : null;
    }
    
    /**
     * Returns the name of the first resource whose id matches, or null when none matches. Matching
     * uses equality under the default-locale Collator rather than String.equals, as the comments
     * below describe.
     */
    public static String getResourceName(RTPSessionInfo sessionInfo,String strResourceID)
    {
        List<StResource> resourceList= sessionInfo.getStResourceList();
        String strResName=null;
        
        for(StResource oStResource : resourceList)
        {
             //If two resource IDs are exactly the same return 0
             //If two resource IDs are different but EQUAL then return 0
             if(Collator.getInstance().compare( oStResource.getResID(), strResourceID)==0)                
             {
                 strResName=oStResource.getResName();
                 break;
             }
        }
        
        return strResName;
    }
    
    /**
     * Returns false as soon as one resource has performance data that reports itself non-empty.
     * Resources with no data are skipped, so an empty resource list, or one where every resource
     * lacks data, returns true.
     */
    public static boolean isDataEmpty(RTPSessionInfo sessionInfo)
    {
        List<RTPSessionResource> resourceList=sessionInfo.getResourceList();
        boolean isDataEmpty=true;
        
        ResourceIndicatorData perfDataForResource=null;
        
        for(RTPSessionResource oRTPSessionResource : resourceList)
        {
            perfDataForResource= sessionInfo.getPerfDataForResource(oRTPSessionResource.getResourceInfo().getResID());   
            
            if(null!=perfDataForResource)
            {
               if(!perfDataForResource.isDataEmpty())
               {
                   isDataEmpty=false;
                    break;
               }
            }
        }
        
        return isDataEmpty;
    }
    
    /**
     * Converts both epoch-millisecond values to whole seconds before subtracting, and each
     * division truncates toward zero. For example, c1 = 5999 and c2 = 1001 give 5 - 1 = 4, while
     * their exact gap is 4998 ms. The long result is narrowed to int by a plain cast.
     */
    public static int findTimeDiffInSec(long c1, long c2) 
    {
        long  differ = 0;
        int  differ_in_sec = 0;
        differ = c1 / SECONDS_TO_MILLIS_CONVERTER - c2 / SECONDS_TO_MILLIS_CONVERTER;
        differ_in_sec = (int) differ;
        return differ_in_sec;
    }
    
    /**
     * Get indicators only of counter type.
     * @param aIndiList
     * @param aIndiUnit
     * @return counterTypeIndiList
     */
    public static List<RTPIndicatorInfo> getCounterIndicators(List<RTPIndicatorInfo> aIndiList, String aIndiUnit)
    {
            List<RTPIndicatorInfo> counterTypeIndiList = new ArrayList<RTPIndicatorInfo>(10);
            RTPIndicatorInfo indiInfo = null;
            Iterator<RTPIndicatorInfo> itr = aIndiList.iterator();
            int rateCountVal = 0;
            while(itr.hasNext())
            {
                indiInfo = itr.next();
                rateCountVal = indiInfo.getRateOrCount();
                // Only indicators with rate-or-count value 8 pass. Their unit must then match the
                // requested one ignoring case, unless the request is ALL_INDI_UNIT or NO_UNIT,
                // which keep every such indicator. Input order is kept.
                if(rateCountVal == 8)
                {
                    if(aIndiUnit.equalsIgnoreCase(indiInfo.getIndiUnit())
                                    || aIndiUnit.equals(RTPConstants.ALL_INDI_UNIT)
                                    || aIndiUnit.equals(RTPConstants.NO_UNIT) )
                    {
                        counterTypeIndiList.add(indiInfo);
                    }
                }
            }  
            return counterTypeIndiList;
    }


    /**
     * Get indicators by unit.
     * @param aIndiList
     * @param aIndiUnit
     * @return indiListByUnit
     */
    public static List<RTPIndicatorInfo> getSessionIndicators(List<RTPIndicatorInfo> aIndiList, String aIndiUnit)
    {
        Iterator<RTPIndicatorInfo> indiItr = aIndiList.iterator();
        List<RTPIndicatorInfo> indiListByUnit = new ArrayList<RTPIndicatorInfo>();
        RTPIndicatorInfo oRTPInfo = null;
        while(indiItr.hasNext())
        {
            oRTPInfo = indiItr.next();
            
            // Unlike getCounterIndicators, the unit test here is case-sensitive and there is no
            // rate-or-count filter. ALL_INDI_UNIT or NO_UNIT keep every indicator. The indicator's
            // unit is read first, so each indicator needs a non-null unit.
            if(oRTPInfo.getIndiUnit().equals(aIndiUnit)
                            || aIndiUnit.equals(RTPConstants.ALL_INDI_UNIT)
                            || aIndiUnit.equals(RTPConstants.NO_UNIT) )
            {
                indiListByUnit.add(oRTPInfo);
            }
        }
        return indiListByUnit;
    }


    /**
     * Finds the time interval between current collection time and
     * previous collection time.
     * @param lCurrTime Current collection time
     * @param lPrevTime Previous collection time
     * @return timeDifferenceInMilliSec Time Difference in milli seconds.
     */
    public static long getCollectionTimeDifference(long lCurrTime, long lPrevTime) 
    {
            // The two Calendar objects only format the times for the trace below. The result is
            // the raw difference in milliseconds, which is negative when lPrevTime is later.
            Calendar oCurrTime = Calendar.getInstance();            
            oCurrTime.setTimeInMillis(lCurrTime);

            Calendar oPrevTime = Calendar.getInstance();               
            oPrevTime.setTimeInMillis(lPrevTime);

            long timeDifferenceInMilliSec = lCurrTime - lPrevTime;
            DebugTracer.trace("aCurrTime :" + oCurrTime.getTime() + " aPrevTime :" + oPrevTime.getTime() 
                                            + " timeDiffinMilliSec:" + timeDifferenceInMilliSec);
            return timeDifferenceInMilliSec;
    }
    
    /**
     * Difference value must be divided by time difference (in millisec). Multiply difference value with 1000
     * and divide it by the time difference. If the time difference is not positive, the scaled value is returned.
    * @param aIndiDiffValue
    * @param aTimeDiff 
    */
    public static Object calculateIndiValueFromPTNFormula(Object aIndiDiffValue, int aTimeDiff) 
    {
            // The difference value must be a String holding a decimal number, because it is cast
            // and parsed here.
            DebugTracer.trace(Double.parseDouble((String)aIndiDiffValue) + " aTimeDiff " + aTimeDiff);

            double val = Double.parseDouble((String) aIndiDiffValue);
            DebugTracer.trace("Indicator difference actual value : " + val);

            val *= 1000;	
            DebugTracer.trace("Indicator difference value scaled 1000 times for milliseconds accuracy: " + val);

            String strRetVal = "";
            // For example, "120" with aTimeDiff 60000 ms scales to 120000.0 and divides to 2.0,
            // returned as the String "2.0". With aTimeDiff 0 or negative, the division is skipped
            // and "120000.0" is returned.
            if (aTimeDiff > 0)
            {            
                 double finalVal = val / aTimeDiff;
                 strRetVal = strRetVal + finalVal;
            }
            else
            {
                strRetVal = strRetVal + val;
            }
            DebugTracer.trace("Rate value calculated with milli seconds time difference : " + strRetVal);		                                    
            return strRetVal;
    }
    
    /**
     * Fetches the security module by name from the framework module manager and asks whether the
     * current user may perform aOperationId; the other three arguments are fixed. If the lookup
     * throws ModuleManagementException, the error is traced and false is returned, so the
     * operation is denied.
     */
    public static boolean hasUserOperationPrivilege(int aOperationId)
    {
        DebugTracer.trace(1, RTPUTIL, " hasUserOperationPrivilege", "Entry-hasUserOperationPrivilege");
        boolean response = false;        
        EmfSecurityInterface securityInterface = null;
        
        try
        {
            Main oMain = Main.instance();
            securityInterface = (EmfSecurityInterface)oMain.getModuleManager().getLocalReference("com.swimap.adapter.message.sm");
            response = securityInterface.checkUserOperation(201, 
                    11, 
                    "1", 
                    aOperationId);
        }
        catch(ModuleManagementException ex)
        {
           DebugTracer.trace(1, "RTPPrintTableData", "getLocalModule()", new StringBuffer("module does not exist, moduleName=")
                   .append("com.swimap.adapter.message.sm").toString());
        }

        DebugTracer.trace("Operation id is :" + aOperationId + " , User's Privilege is :" + response);
        DebugTracer.trace(1, RTPUTIL, "hasUserOperationPrivilege", "Exit-hasUserOperationPrivilege");
        return response;
    }
    /**
     * If user wants to see absolute value then update unit by adding '/s' to existing unit,
     * unless the unit already contains '/s'. For accumulated or difference value mode the
     * '/s' is removed from the unit.
     * @param oSessionInfo
     * @param isAbsoluteSelected
     * @param isModify
     */

    
    public static void updatePTNIndicators(RTPSessionInfo oSessionInfo,boolean isAbsoluteSelected, boolean isModify){
        
        // Only the first resource's TDT name decides whether any indicator of the session is
        // rewritten. An empty resource list leaves the session untouched.
        List<StResource>resList = oSessionInfo.getStResourceList();
        
        if(!resList.isEmpty()){
            
            String strTdtName = resList.get(0).getTDTName();
            
             if(validateTdtName(strTdtName) || isResPresentInConfigFile(resList.get(0))){
                 
                 for(RTPSessionResource resource : oSessionInfo.getResourceList()){
                     
                    for(RTPIndicatorInfo indicator : resource.getSelectedIndicators()){
                        
                         // Selected indicators with rate-or-count value 8 get their unit
                         // rewritten, and all others go through setIndiSelection.
                         if(indicator.getRateOrCount() == 8)
                         {
                                 // With absolute display chosen and a value mode other than
                                 // DIFF_VALUE, "/s" is appended only once. For example, "packets"
                                 // becomes "packets/s", and "packets/s" stays as it is.
                                 if (isAbsoluteSelected && (PerfConstants.ValueMode.DIFF_VALUE != oSessionInfo
                                     .getDisplayAttributes().getValueMode())) {
                                     String unit= indicator.getIndiUnit();
                                     if(!unit.contains("/s"))
                                     {
                                        indicator.setIndiUnit(unit+"/s");
                                     }
                                      
                                }
                                else if (PerfConstants.ValueMode.ACC_VALUE == oSessionInfo.getDisplayAttributes()
                                                        .getValueMode() || PerfConstants.ValueMode.DIFF_VALUE == oSessionInfo.
                                                        getDisplayAttributes().getValueMode()) {
                                    String unit= indicator.getIndiUnit();
                                    
                                    // replaceAll takes a regular expression, but "/s" has no
                                    // special characters, so every literal occurrence is removed
                                    // and "bit/s" becomes "bit". When neither branch applies, the
                                    // unit is left unchanged.
                                    unit=unit.replaceAll("/s", "");
                                    indicator.setIndiUnit(unit);
                                    
                                     
                                }
                      }                         
                     else
                      {   setIndiSelection(oSessionInfo, indicator); }
                            
                    }
                 // Runs once per resource after its selected indicators are processed, so the
                 // counter flags set by setIndiSelection in this pass are already in place.
                 retainIndiSelectionForRate(oSessionInfo,resource, isModify);                  
                 }             
             }             
        }
    }
    
    /**
     * In ACC_VALUE mode the indicator is selected. In any other mode it is deselected and flagged
     * as a counter indicator, which lets retainIndiSelectionForRate select it again once the mode
     * is ACC_VALUE. The flag is not cleared here.
     */
    private static void setIndiSelection(RTPSessionInfo oSessionInfo, RTPIndicatorInfo indicator){
       if (PerfConstants.ValueMode.ACC_VALUE == oSessionInfo.getDisplayAttributes().getValueMode() ) 
       {
           indicator.setSelected(true);
       } 
       else {
          indicator.setSelected(false);
          indicator.setCounterIndicator(true);
       }
             
    }
    /**
     * This implementation works to assign true to Selection value for the 
       indicators which were selected by user. If user changes the DIFF back to ACC 
       then user selected indicators will be retained.
       
       This for loop will retain the indicators values. 
     * @param m_oSessionInfo
     * @param resource
     * @param isModify
     */
    private static void retainIndiSelectionForRate(RTPSessionInfo m_oSessionInfo,RTPSessionResource resource,
            boolean isModify){       
        // Walks every indicator of every group of the resource, not only the selected ones. An
        // indicator is changed only when the mode is ACC_VALUE, isModify is false and it carries
        // the counter flag. In that case, indicators with rate-or-count value 8 lose every "/s" in
        // their unit, and the indicator is selected.
        for(RTPIndicatorGroup indicatorGrp : resource.getIndicatorList()){
            for(RTPIndicatorInfo indicator : indicatorGrp.getIndicatorList()){
        if (PerfConstants.ValueMode.ACC_VALUE == m_oSessionInfo.getDisplayAttributes().getValueMode() && !isModify && indicator.isCounterIndicator()) {
            
            if(indicator.getRateOrCount()==8){
               String unit= indicator.getIndiUnit();
                unit=unit.replaceAll("/s", "");
               indicator.setIndiUnit(unit);
               }
             indicator.setSelected(true);          
        }
            }
        }      
      
    }
    
    /**
     * Case-insensitive match against five fixed TDT names. A null name matches none of them and
     * gives false.
     */
    public static boolean validateTdtName(String strTdtName)
    {
        return "PTN".equalsIgnoreCase(strTdtName) ||
                        "TRANSMISSION".equalsIgnoreCase(strTdtName) ||
                        "TRANSMIT".equalsIgnoreCase(strTdtName) ||
                        "IP-PTN".equalsIgnoreCase(strTdtName) ||
                        "V8PTN".equalsIgnoreCase(strTdtName);
    }
    
    /**
     * Reads the user setting VALUEMODE_TDT_KEY as a comma-separated list and returns true when any
     * entry equals the resource's TDT name ignoring case. Entries are not trimmed, so "A, B"
     * yields " B", which does not match "B". A missing setting gives false.
     */
    public static boolean isResPresentInConfigFile(StResource stResource){
        
        String values =UserCfgUtil.getUserCfgValue("VALUEMODE_TDT_KEY");
       
        if (values != null) {
            String[] tdtName = values.split(",");            
            
            for(String eachTDTName : tdtName){
                
                if(eachTDTName != null)
                {
                    if(eachTDTName.equalsIgnoreCase(stResource.getTDTName()))
                    return true;   
                }
            }    
        }        
    return false;        
    }
    
    /**
     * Same flattening as the one-argument overload, but resources not contained in lsResources are
     * skipped. Containment uses the list's equals-based lookup on StResource. A null session gives
     * an empty list.
     */
    public static List<IndicatorResourceMapInfo> getIndicatorResourceMapLst(RTPSessionInfo m_oSessionInfo, List<StResource> lsResources){
        
       List<IndicatorResourceMapInfo> lsActiveIndicator = new ArrayList<IndicatorResourceMapInfo>();
       
       if(null != m_oSessionInfo)
       {
           RTPSessionAttributes sessionAttributes= m_oSessionInfo.getSessionAttributes();
           List<RTPSessionResource> resourceList = sessionAttributes.getResourceList();
           
           int iCount = resourceList.size();
           
           RTPSessionResource sessionResource=null;
           List<RTPIndicatorInfo> alistRTPIndicatorinfo=null;
           IndicatorResourceMapInfo oIndicatorResourceMapInfo=null;
           StResource resourceInfo=null;
           
           for(int i=0; i<iCount; i++)
           {
               sessionResource=resourceList.get(i);
               resourceInfo = sessionResource.getResourceInfo();
               
               if(lsResources.contains(resourceInfo)){
                   
               alistRTPIndicatorinfo=sessionResource.getSelectedIndicators();
               Iterator<RTPIndicatorInfo> itr=alistRTPIndicatorinfo.iterator();
               
               while(itr.hasNext())
               {
                   oIndicatorResourceMapInfo=RTPUtil.checkResourceIndicator(resourceInfo, itr);
                   lsActiveIndicator.add(oIndicatorResourceMapInfo);
               }
               }
           }
       }
    return lsActiveIndicator;
   }
    
   /*
    *  check whether indicator list for any of the resources is empty 
    */
   
    public static boolean isIndiListEmptyForAnyRes(RTPSessionInfo sessionInfo)
    {
        // Stops at the first resource with no selected indicators and returns true. An empty
        // resource list returns false.
        boolean indiListEmpty = false;
        List<RTPSessionResource> resList = sessionInfo.getResourceList();
        for(RTPSessionResource sessionResource : resList)
        {
            if(sessionResource.getSelectedIndicators().size() == 0)
            {
                indiListEmpty = true;
                break;
            }
            
        }
        return indiListEmpty;
    }
}
