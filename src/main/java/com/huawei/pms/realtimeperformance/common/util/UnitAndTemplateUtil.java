/*
 * Static helpers that read monitoring templates through CommonTemplateUtil and format indicator
 * labels for display. The constants hold localized column and label texts, looked up once from the
 * resource manager when the class loads. Template lookups trace a PerfException instead of
 * throwing it, so callers get an empty or partial list on failure.
 */
package com.huawei.pms.realtimeperformance.common.util;

import com.huawei.pms.realtimeperformance.common.data.CommonTemplateCreateModel;
import com.huawei.pms.realtimeperformance.common.data.CommonTemplateListDetail;
import com.huawei.pms.realtimeperformance.common.data.QueryTemplateDetails;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class UnitAndTemplateUtil {

    public static final String EMPTY_STRING = "";
    public static final String NULL_STRING = "null";
    public static final int COMPONENT_GAP  = 20;
    public static final PerfResourceMgr RESOURCE_MGR = PerfResourceMgr.getInstance();
    public static final  String INDI_UNIT_COL = RESOURCE_MGR.getResString("UNIT_COL");
    public static final  String INDI_TEMPLATE_COL = RESOURCE_MGR.getResString("TEMPLATE_COL");
    public static final  String INDI_SELECT_INDICATOR_LABEL = RESOURCE_MGR.getResString("SELECT_INDICATOR_LABEL");
    public static final  String INDI_SEARCH_COL = RESOURCE_MGR.getResString("SEARCH_COL");
    
    private UnitAndTemplateUtil(){
    }
    
   /**
    * Loads the template with the given id and collects its indicator names in template order. On
    * PerfException the message is traced and the names gathered so far are returned, which is an
    * empty list when the load itself fails.
    */
   public static List<String> getIndicatorNameListByTemplateId(int templateId){
            List<String> indicatorNameList = new ArrayList<String>();
        try {
            CommonTemplateCreateModel templateModel = CommonTemplateUtil.getMonitoringTemplateByTemplateId(templateId,
                    1);
            List<PerfIndicatorInfo> perfIndicatorList = templateModel.getPerfIndicatorList();
            for (PerfIndicatorInfo perfIndicatorInfo : perfIndicatorList) {
                indicatorNameList.add(perfIndicatorInfo.getIndiName());
            }
        } catch (PerfException e) {
            DebugTracer.trace(e.getMessage());
        }
        return indicatorNameList;
    }
   /**
    * Queries the templates for one resource type with an empty query condition. On PerfException
    * the message is traced and an immutable empty list is returned, so callers must not add to it.
    */
   public static List<CommonTemplateListDetail> findCommonTemplateListDetailByResourceTypeId(int resTypeId){
       
       QueryTemplateDetails queryDetails = new QueryTemplateDetails();
       queryDetails.setResourceType(resTypeId);
       queryDetails.setQueryCondition("");
       try {
           return CommonTemplateUtil.getTemplateListByResTypeId(queryDetails);
       } catch (PerfException e) {
           DebugTracer.trace(e.getMessage());
       }      
       return Collections.emptyList();
   }
   
   /**
    * Appends the unit in parentheses unless it is null, empty or a single space. For example, name
    * "Throughput" with unit "Mbit/s" gives "Throughput(Mbit/s)", and with unit " " gives
    * "Throughput".
    */
   public static String getDisplayIndiactorInfo(RTPIndicatorInfo rtpIndicatorInfo){
       String indiUnit =  rtpIndicatorInfo.getIndiUnit();
       String indiName = rtpIndicatorInfo.getIndiName();
       return  (StringUtils.isNotEmpty(indiUnit) && !" ".equals(indiUnit)) ? indiName+"("+indiUnit+")" : indiName;
   }
}
