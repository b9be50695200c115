/*
 * Turns one row of monitor-link data into the value shown in one column of a sliding table view.
 * convert accepts an AsnRowData, Vector or ArrayList. For ASN rows, the column's sliding-view
 * index selects the cell, and a chain of lookups (getRetObj, getOtherRet, getRetMid, getRetLast)
 * tests the column identifier in turn, each handing off to the next when nothing matches. Integer
 * cells become type, status, granularity or yes/no values, while byte cells are decoded as text,
 * bit rates or status codes. The only shared state is a Collator used for identifier matching.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Vector;

public class MonitorDataLinkConverter implements IDataConverter
{
    private static final String CLASSNAME = "MonitorDataLinkConverter";
    private static final String NULL_MESSAGE = "value is null";
    
    /**
     * Identifiers are matched by compare returning 0 rather than by equals;
     * Collator.compare(Object, Object) casts both arguments to String, so identifiers compared
     * this way must be strings.
     */
    private Collator m_collator = Collator.getInstance();
  
    /**
     * Converts the row value into the display value of the given column for the sliding view.
     * 
     * @param value row data
     * @param column column to display
     * @return display value
     */
    public Object convert(Object value, BasicTableColumn column)
    {
        // Any other input type, null included, yields the empty string.
        Object obj = "";
        
        if (value instanceof AsnRowData)
        {
            obj = getValueAt(column, (AsnRowData) value);
            
        }
        else if (value instanceof Vector)
        {
            // Plain lists are indexed by the column's model index, not by the sliding-view index
            // used for ASN rows.
            obj = ((Vector) value).elementAt(column.getModelIndex());
        }
        else if (value instanceof ArrayList)
        {
            obj = ((ArrayList) value).get(column.getModelIndex());
        }
        return obj;
    }
    
    private Object getValueAt(BasicTableColumn basicColumn, AsnRowData rowData)
    {
        
        // An empty row shows "-" for every column.
        if (rowData.size() <= 0)
        {
            return "-";
        }
        // The sliding-view index picks the cell, so on a row of 5 cells an index of 5 is logged
        // and shown as "-".
        int iRealRow = basicColumn.getSilidingViewIndex();
        
        if (iRealRow >= rowData.size())
        {
            String message = "Column Index " + iRealRow + "Default value -";
            DebugTracer.trace(1, CLASSNAME,"Column index is greater than rowdata list size ",message);
            return "-";
        }

        // A null cell also shows "-" rather than reaching the identifier chain.
        AsnValue value = rowData.get(iRealRow);
        
        if (null == value)
        {
            return "-";
        }

        return getRetObj(basicColumn, value);
    }
  
    /**
     * Bulk code that getIsDLMInst maps to "DLM".
     */
    private static final int DML = 2;

    private Object getRetObj(BasicTableColumn basicColumn, AsnValue value)
    {

        Object oRetObj = null;

        // A missing integer is read as 0 for each integer column in this method except
        // TREND_STATUS.
        if (0 == m_collator.compare(basicColumn.getIdentifier(),"TMPL_TYPE"))
        {
            int lMonitorType = null == value.getIval() ? 0 : value.getIval().intValue();
            oRetObj = MonitorTypeQuery.getMonitorTypeStr(lMonitorType);
            return oRetObj;
        }
        
        if (0 == m_collator.compare(basicColumn.getIdentifier(),"MONITOR_STATUS"))
        {
            int lStatus = null == value.getIval() ? 0 : value.getIval().intValue();
            oRetObj = MonitorTypeQuery.getStatus(lStatus);
            return oRetObj;
        }

        
        if (0 == m_collator.compare(basicColumn.getIdentifier(),"TREND_STATUS"))
        {
            // Trend status defaults to -1 rather than 0 when no integer is present.
            int lStatus = null == value.getIval() ? -1 : value.getIval().intValue();
            oRetObj = MonitorTypeQuery.getTrendStatus(lStatus);
            return oRetObj;
        }
        if (0 == m_collator.compare(basicColumn.getIdentifier(),"ALARM_STATUS"))
        {
            int lStatus = null == value.getIval() ? 0 : value.getIval().intValue();
            return MonitorTypeQuery.getAlarmType(lStatus);
        }
        if ( 0 == m_collator.compare(basicColumn.getIdentifier(), "PERIOD_MINUTES" ))
        {
            int iGranularity = null == value.getIval() ? 0 : value.getIval().intValue();
            // The raw integer is handed to the granularity formatter, so a missing value formats
            // as 0.
            oRetObj = CustomerPeriodUtil.formatGranularity(iGranularity);
            return oRetObj;
        }
        
        return getOtherRet(basicColumn, value);
    }

    private Object getOtherRet(BasicTableColumn basicColumn, AsnValue value)
    {
        if (0 == m_collator.compare(basicColumn.getIdentifier(), "IS_AUTOMATIC_TASK"))
        {
            // Returns a boxed Integer rather than text, so the column receives the raw flag value.
            return null == value.getIval() ? 0 : value.getIval().intValue();
        }
        
        if (0 == m_collator.compare(basicColumn.getIdentifier(), "IS_DLM_AUTO_INST"))
        {
            return getIsDLMInst(value);
        }
        

        if (0 == m_collator.compare(basicColumn.getIdentifier(), "IS_MEMBER"))
        {
            int mem = null == value.getIval() ? 0 : value.getIval().intValue();
            // Any nonzero value gives Boolean true; for example, 2 becomes true and a missing
            // value becomes false.
            return 0 != mem;
        }

        if (0 == m_collator.compare(basicColumn.getIdentifier(), "IS_NE_LEVEL"))
        {
            return null == value.getIval() ? 0 : value.getIval().intValue();
        }
        
        if (0 == m_collator.compare(basicColumn.getIdentifier(), "IS_IN_GROUP"))
        {
            int groupNum = null == value.getIval() ? 0 : value.getIval().intValue();
            // Only positive counts give the localized "yes"; 0, negative or missing counts give
            // "no".
            return groupNum > 0
                    ? PerfResourceMgr.getInstance().getResString("OPTION_YES")
                    : PerfResourceMgr.getInstance().getResString("OPTION_NO");
        }
        return getRetMid(basicColumn, value);
    }
    
    private Object getRetMid(BasicTableColumn basicColumn, AsnValue value)
    {
        
        // Matching is by substring, so any identifier containing IF_SPEED or IfSpeed is formatted
        // as a bit rate.
        if (basicColumn.getIdentifier().toString().contains("IF_SPEED") ||
            basicColumn.getIdentifier().toString().contains("IfSpeed"))
        {
            return getBitsValue(value);
        }
        
        if (basicColumn.getIdentifier().toString().contains("LINK_SPEED"))
        {
            return this.getBitsValue(value);
        }
        
        // Style-3 columns are decided here and never reach getRetLast; other styles fall through
        // to it.
        if (basicColumn.getColumnStyle() == 3)
        {
            if (basicColumn.getIndiUnit().equals("bit/s"))
            {
                return getBitsValue(value);
            }
            else if (isErrorValue(value))
            {
                // A cell whose text holds the error marker shows "NA" instead of its text.
                return "NA";
            }
            else
            {
                // Unlike the fallback in getRetLast, this text is not trimmed; an empty byte array
                // shows "--".
                return null != value.getSval() && 0 != value.getSval().length
                    ?  PMSUtil.bytesConvertString(value.getSval())
                    : "--";
            }
        }
        else
        {
            return getRetLast(basicColumn, value);
        }
    }
    
   
    private Object getRetLast(BasicTableColumn basicColumn, AsnValue value){

        Object oRetObj = null;
        if (basicColumn == null)
        {
            DebugTracer.trace(1, CLASSNAME, "getRetLast", NULL_MESSAGE);
            return oRetObj;
        }

        // These three identifiers are matched with String.equals, not the collator.
        if (basicColumn.getIdentifier().toString().equals("IF_ADMIN_STATUS"))
        {
            return getAdminStatus(value);
        }
        
        if (basicColumn.getIdentifier().toString().equals("IF_OPERATOR_STATUS"))
        {

            return getOperationStatus(value);

        }
        
        if (basicColumn.getIdentifier().toString().equals("DEV_STATUS"))
        {
             return getDevStatus(value);
    
        }
        
        if (0 == m_collator.compare(basicColumn.getIdentifier().toString(), "IS_NPMS_INSTANCE"))
        {
            int mPMS = null == value.getIval() ? 0 : value.getIval().intValue();
            // Only exactly 1 gives "yes"; for example, 2 gives "no", unlike IS_IN_GROUP, where any
            // positive count counts.
            return mPMS == 1
                    ? PerfResourceMgr.getInstance().getResString("OPTION_YES")
                    : PerfResourceMgr.getInstance().getResString("OPTION_NO");
        }
        if (0 == m_collator.compare(basicColumn.getIdentifier().toString(), "IS_SUBSCRIP_INSTANCE"))
        {
            int subscribe = null == value.getIval() ? 0 : value.getIval().intValue();
           
            return  subscribe == 1
                    ? PerfResourceMgr.getInstance().getResString("OPTION_YES")
                    : PerfResourceMgr.getInstance().getResString("OPTION_NO");
        }
        
         // Fallback for every other identifier: the bytes decoded and trimmed, or "--" when there
         // are no bytes.
         oRetObj = null != value.getSval() && 0 != value.getSval().length
                 ?  PMSUtil.bytesConvertString(value.getSval()).trim()
                 : "--";
         return oRetObj;
      
    }
    
  private Object  getIsDLMInst(AsnValue value)
   {
               Object oRetObj = null;
               if (value == null)
               {
                   DebugTracer.trace(1, CLASSNAME, "getIsDLMInst", NULL_MESSAGE);
                   return oRetObj;
               }
               int bulk = null == value.getIval() ? 0 : value.getIval().intValue();
               // A missing integer reads as 0 and becomes "Normal", as does any code other than 1
               // or DML.
               switch (bulk)
               {
                   case 0:
                       oRetObj = "Normal";
                       break;
                   case 1:
                       oRetObj = "SNMPAuto";
                       break;
                   case DML:
                       oRetObj = "DLM";
                       break;
                     default:
                     oRetObj = "Normal";
                     break;
               }
               return oRetObj;
   }
  
   private Object getAdminStatus(AsnValue value)
   {
        int istatus = 0;
        Object oRetObj = null;
        if (value == null)
        {
            DebugTracer.trace(1, CLASSNAME, "getAdminStatus", NULL_MESSAGE);
            return oRetObj;
        }
        // The status arrives as decimal text in the byte cell; missing bytes parse as 0, and
        // unparsable text is also forced to 0, so both end as UNKNOWN.
        String strStatus = null == value.getSval()
            ? String.valueOf(0)
            : PMSUtil.bytesConvertString(value.getSval());
        try
        {
            istatus = Integer.parseInt(strStatus);
         }
        catch (NumberFormatException exp)
        {
            istatus = 0;
        }
        
     // Only -1 and 3 are recognised, giving DOWN and UP respectively.
     switch (istatus)
     {
         case -1:
             oRetObj = PerfConstants.DOWN;
             break;
         case 3:
             
             oRetObj = PerfConstants.UP;             
             break;
           default:
           oRetObj = PerfConstants.UNKNOWN;
           break;
     }     
    
     return oRetObj;

  }
   
   private Object getOperationStatus(AsnValue value){

       Object oRetObj = null;
       if (value == null)
       {
           DebugTracer.trace(1, CLASSNAME, "getOperationStatus", NULL_MESSAGE);
           return oRetObj;
       }

       // Same parsing as getAdminStatus, but the recognised codes map to the DEVDOWN and DEVUP
       // constants.
       String strStatus = null == value.getSval()
           ? String.valueOf(0)
           : PMSUtil.bytesConvertString(value.getSval());


       int istatus =0;
     
       try
       {
           istatus = Integer.parseInt(strStatus);
        }
       catch (NumberFormatException exp)
       {
           istatus = 0;
       }
     
        // For example, the text "3" gives DEVUP, "-1" gives DEVDOWN and "abc" gives UNKNOWN.
        switch (istatus)
        {
        case -1:
            oRetObj = PerfConstants.DEVDOWN;
            break;
        case 3:
            oRetObj = PerfConstants.DEVUP;
            break;
            default:
          oRetObj = PerfConstants.UNKNOWN;
          break;
        }
     return oRetObj;
   }
     
   private Object  getDevStatus(AsnValue value)
  {
    Object oRetObj = null;
    if (value == null)
    {
        DebugTracer.trace(1, CLASSNAME, "getDevStatus", NULL_MESSAGE);
        return oRetObj;
    }
  
   String strStatus = null == value.getSval()
       ? String.valueOf(0)
       : PMSUtil.bytesConvertString(value.getSval());
  
   int istatus =0;
    try{
    // Device codes differ from the interface codes: 1 gives DEVUP and 6 gives DEVDOWN.
    istatus = Integer.parseInt(strStatus);
    }catch (NumberFormatException exp){
        // Text "--" is mapped to 17 so that it passes through unchanged; a literal "17" therefore
        // also shows "--".
        if(String.valueOf(strStatus).equals("--")){
            istatus = 17;
        }else{
        istatus = 0;
        }
    }

    switch (istatus)
    {

    case 1:
        oRetObj = PerfConstants.DEVUP;
         break;
    case 6:
        oRetObj = PerfConstants.DEVDOWN;
        break;
    case 17:
        oRetObj = "--";
        break;
    default:
      oRetObj = PerfConstants.UNKNOWN;
      break;
    }
  return oRetObj;

  
}

   
    /**
     * Intentionally empty, so edits made in the view are not written back to the row.
     */
    public void setValueAt(Object value, int row, Object column)
    {
    }
    private String getBitsValue(AsnValue value)
   {
        // With no bytes, the text "--" is still passed on to the unit formatting below.
        String strConvalue =  null != value.getSval() && 0 != value.getSval().length
            ? PMSUtil.bytesConvertString(value.getSval()) : "--";
        
        
        try
        {
            // Thousands separators are stripped first; for example, "1,000,000" becomes "1000000"
            // before unit scaling.
            strConvalue = strConvalue.replaceAll(",", "");
            strConvalue=PMSUtil.getValueBasedOnUnit(strConvalue, true);            
            
        }
        catch (IllegalArgumentException e)
        {
            
            // On an IllegalArgumentException, which includes NumberFormatException, the
            // comma-stripped text is logged and returned as it is.
            DebugTracer.trace(1, CLASSNAME, "getBitsValue", strConvalue.concat(" Not a Number"));
        }
        return strConvalue;       
   }
    private boolean isErrorValue(AsnValue value)
    {
        if (value == null)
        {
            DebugTracer.trace(1, CLASSNAME, "isErrorValue", NULL_MESSAGE);
            return false;
        }
        // The bytes are decoded as UTF-8 here rather than through bytesConvertString, and the
        // marker counts anywhere in the text.
        if (null != value.getSval() && 0 != value.getSval().length)
        {
            String strConvalue = new String(value.getSval(), StandardCharsets.UTF_8);
            /* values containing this marker are error values */
            if (strConvalue.contains("-1879048191"))
            {
                return true;
            }
        }
        else if (null ==  value.getSval() || 0 ==  value.getSval().length)
        {
            // A cell without bytes, like a null value, is never treated as an error.
            return false;
        }

        return false;
    }
}
