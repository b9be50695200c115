/*
 * Converts between the ASN structures of monitoring-template messages and the client's model
 * objects. getTemplateIndicatorInfo flattens indicator groups into DataTemplateIndicatorInfo rows,
 * ordered by group name and then by indicator name. The other methods build ASN lists from SLA
 * parameters and Y.1731 indicator role attributes, turning ints into BigInteger and strings into
 * bytes through PMSUtil. A null input gives an empty list from the first method and null from all
 * the others.
 */
package com.huawei.pms.monitortemplate.common;

import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.indiselection.model.IndicatorRoleUserConfigAttr;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnSLAPara;
import com.huawei.pmsutility.common.asngen.common.AsnSLAParaList;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParam;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731Lst;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeOfY1731;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeOfY1731Lst;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAPara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TemplateAsnUtil {


  /**
   * Modifies its input: each matched group is removed from asnIndicatorGrpInfoLst and each matched
   * indicator from its group's list. For each sorted name, the first remaining group with that
   * name is taken, so groups sharing a name are each used once, in turn. Example: groups "B" at
   * index 0 and "A" at index 1 sort to [A, B]; the first pass takes index 1 and removes it, and
   * the second pass finds "B" at index 0.
   */
  public static ArrayList<DataTemplateIndicatorInfo> getTemplateIndicatorInfo(AsnIndicatorGroupInfoList asnIndicatorGrpInfoLst)
    {

        if (null == asnIndicatorGrpInfoLst)
        {
            return new ArrayList<DataTemplateIndicatorInfo>(0);
        }

        ArrayList<DataTemplateIndicatorInfo> oIndicatorInfoList = new ArrayList<DataTemplateIndicatorInfo>(10);

        DataTemplateIndicatorInfo oDataMonitorTemplateIndicatorInfo = null;
        AsnIndicatorGroup l_AsnIndicatorGroup = null;
        AsnIndicatorGroup tempAsnIndicatorGroup = null;
        
        String lGroupName = null;
        AsnIndiInfoList oAsnDataMonitorIndiInfoList = null;
        AsnIndiInfo oAsnIndiInfo = null;
        String l_sTemp = null;

        int iSize = asnIndicatorGrpInfoLst.size();
        
        ArrayList<String> oGroupList = new ArrayList<String>(iSize);
        /*get all the group names, and sort*/
        for (int i = 0; i < iSize; i++)
        {
            tempAsnIndicatorGroup = asnIndicatorGrpInfoLst.get(i);
            lGroupName = PMSUtil.bytesConvertString(tempAsnIndicatorGroup.getIndiGroupName());
            oGroupList.add(lGroupName);
        }
        
        // Natural String order is case-sensitive, so "B" sorts before "a".
        Collections.sort(oGroupList);                
        int i = 0;
        int k = 0;
        int m = 0;
        AsnIndiInfo l_tempindicatorInfo = null;
        for (k = 0; k < oGroupList.size(); k++)
        {
           for(i=0;i<asnIndicatorGrpInfoLst.size();i++)
            {           
				l_AsnIndicatorGroup = asnIndicatorGrpInfoLst.get(i);
				int id = l_AsnIndicatorGroup.getIndiGroupID().intValue();				
				// A group with id 5213 is skipped but never removed, while its name still holds a
				// slot in oGroupList. That pass therefore adds nothing unless another group
				// carries the same name.
				if(id == 5213)
				{
					/*indicator group 5213 is skipped*/
					continue;				
				}				
				l_sTemp = PMSUtil.bytesConvertString(l_AsnIndicatorGroup.getIndiGroupName());                 
				// Both sides go through bytesConvertString, so a match depends on the bytes
				// decoding to equal strings.
				if(l_sTemp.equals(oGroupList.get(k)))
				{
					oAsnDataMonitorIndiInfoList = l_AsnIndicatorGroup.getIndicatorList();					
                    // sort indicatorList
                    iSize = oAsnDataMonitorIndiInfoList.size();
                    ArrayList<String> l_sortIndiList = new ArrayList<String>(iSize);
                    for (m = 0; m < iSize; m++)
                    {
                        l_tempindicatorInfo = oAsnDataMonitorIndiInfoList.get(m);
                        l_sortIndiList.add(PMSUtil.bytesConvertString(l_tempindicatorInfo.getIndiName()));                        
                    }
                    Collections.sort(l_sortIndiList);                                                            
                    // Each sorted indicator name takes the first remaining indicator with that
                    // name, which is then removed, so duplicate names each produce one row.
                    for (int n = 0; n < l_sortIndiList.size(); n++)
                    {
                        for (int j = 0; j < oAsnDataMonitorIndiInfoList.size(); j++)
                        {
                            oAsnIndiInfo = oAsnDataMonitorIndiInfoList.get(j);
                            if (PMSUtil.bytesConvertString(oAsnIndiInfo.getIndiName()).equals(l_sortIndiList.get(n)))
                            {
                                // Each row repeats the group's id, name and description next to a
                                // single indicator's id, name, description and unit.
                                oDataMonitorTemplateIndicatorInfo = new DataTemplateIndicatorInfo();
                                oDataMonitorTemplateIndicatorInfo.setIndiGroupID(l_AsnIndicatorGroup.getIndiGroupID().intValue());
                                oDataMonitorTemplateIndicatorInfo.setIndiGroupName(PMSUtil.bytesConvertString(l_AsnIndicatorGroup.getIndiGroupName()));
                                oDataMonitorTemplateIndicatorInfo.setIndiGroupDescription(PMSUtil.bytesConvertString(l_AsnIndicatorGroup.getDescription()));
                                oAsnIndiInfo = oAsnDataMonitorIndiInfoList.get(j);
                                oDataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndiID(oAsnIndiInfo.getIndiID().intValue());
                                oDataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndiName(PMSUtil.bytesConvertString(oAsnIndiInfo.getIndiName()));
                                oDataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndidescription(PMSUtil.bytesConvertString(oAsnIndiInfo.getDescription()));
                                oDataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndiUnit(PMSUtil.bytesConvertString(oAsnIndiInfo.getIndiUnit()));
                                oIndicatorInfoList.add(oDataMonitorTemplateIndicatorInfo);
                                oAsnDataMonitorIndiInfoList.remove(j);
                                break;
                            }
                        }
                    }
                    // Removing the matched group and breaking restarts the scan from index 0 for
                    // the next sorted name, over the now shorter list.
                    asnIndicatorGrpInfoLst.remove(i);
                    break;
                }  
	    	}
        }	 	
        return oIndicatorInfoList;

    }
      

  /**
   * Produces one AsnTestPathTypeSLAParam per map entry, with the key as the test path type id, in
   * the map's iteration order. A data model whose SLA list is null gets a null parameter list from
   * getAsnSLAParaList.
   */
  public static AsnTestPathTypeSLAParamLst getSLAParaList(Map<Integer, ISLAMIBParaDataModel> m_testIdMap)
    {

        if (null == m_testIdMap)
        {
            return null;
        }

        AsnTestPathTypeSLAParamLst oAsnTestPathTypeSLAParamLst = new AsnTestPathTypeSLAParamLst();
        AsnTestPathTypeSLAParam oAsnTestPathTypeSLAParam = null;
        List<SLAPara> l_slaParaList;

        Set<Map.Entry<Integer, ISLAMIBParaDataModel>> entrySet = m_testIdMap.entrySet();
        Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>>   itr = entrySet.iterator();
        Map.Entry<Integer, ISLAMIBParaDataModel> entry;
        ISLAMIBParaDataModel oDatamodel;

        while (itr.hasNext())
        {
            oAsnTestPathTypeSLAParam = new AsnTestPathTypeSLAParam();
            entry = itr.next();
            oDatamodel = entry.getValue();
            l_slaParaList = oDatamodel.getSLAParaList();
            oAsnTestPathTypeSLAParam.setTestPathTypeId(BigInteger.valueOf(entry.getKey().intValue()));
            oAsnTestPathTypeSLAParam.setSlaParaLst(getAsnSLAParaList(l_slaParaList));
            oAsnTestPathTypeSLAParamLst.add(oAsnTestPathTypeSLAParam);
        }

        return oAsnTestPathTypeSLAParamLst;

    }

	
  /**
   * Each SLAPara becomes an AsnSLAPara holding its attribute id, its name and its extended value
   * (getAttributeValueExt) as bytes, in list order. A null list gives null, and an empty list
   * gives an empty ASN list.
   */
  public static AsnSLAParaList getAsnSLAParaList(List<SLAPara> slaParaLst)
    {

        AsnSLAParaList oAsnSLAParaLst = null;

        if (null != slaParaLst)
        {
            oAsnSLAParaLst = new AsnSLAParaList();

            AsnSLAPara oAsnSLAPara;
            SLAPara oSLAPara;
            int iSize = slaParaLst.size();

            for (int i = 0; i < iSize; i++)
            {
                oAsnSLAPara = new AsnSLAPara();
                oSLAPara = slaParaLst.get(i);
                oAsnSLAPara.setAttributeId(BigInteger.valueOf(oSLAPara.getAttributeId()));
                oAsnSLAPara.setAttributeName(PMSUtil.stringConvertBytes(oSLAPara.getAttributeName()));
                oAsnSLAPara.setAttributeValue(PMSUtil.stringConvertBytes(oSLAPara.getAttributeValueExt()));
                oAsnSLAParaLst.addElement(oAsnSLAPara);
            }
        }

        return oAsnSLAParaLst;

    }
  
  /**
   * Populate the <code>AsnAttributeOfY1731Lst</code> with the data provided in the list.
   * If the list itself is null then it will return null.
   * @param ainIndiRoleAttrLst the indicator role attributes
   * @return the ASN list, or null
   */
  public static AsnAttributeOfY1731Lst getY1731IndiRoleAsnList(List<IndicatorRoleAttribute> ainIndiRoleAttrLst)
  {
	  // Each role attribute becomes one ASN entry with its role id, priority and converted user
	  // config attributes, in list order. A role whose user config list is null gets a null list
	  // from populateUserConfigAsnLst.
	  AsnAttributeOfY1731Lst asnAttributeOfY1731Lst = null;
	  AsnAttributeOfY1731 asnAttributeOfY1731 ;
	  IndicatorRoleAttribute currAttr ;
	  if(ainIndiRoleAttrLst != null)
	  {
		  asnAttributeOfY1731Lst = new AsnAttributeOfY1731Lst();
		  for(int i = 0; i<ainIndiRoleAttrLst.size(); i++)
		  {
			  currAttr = ainIndiRoleAttrLst.get(i);
			  asnAttributeOfY1731 = new AsnAttributeOfY1731();
			  asnAttributeOfY1731.setIndicatorRoleID(BigInteger.valueOf(currAttr.getIndicatorRoleID()));
			  asnAttributeOfY1731.setPriority(BigInteger.valueOf(currAttr.getPriority()));
			  asnAttributeOfY1731.setUserConfigAttributeLst(populateUserConfigAsnLst(currAttr.getUserConfigAttrLst()));
			  asnAttributeOfY1731Lst.add(asnAttributeOfY1731);
		  }
	  }
	  return asnAttributeOfY1731Lst;
  }

  /**
   * Null elements are skipped, so the result can be shorter than the input: for example, [a, null,
   * b] gives two entries. A null input list gives null rather than an empty list.
   */
  private static AsnUserConfigAttributeOfY1731Lst populateUserConfigAsnLst(List<IndicatorRoleUserConfigAttr> oUserConfigAttrLst)
  {
      AsnUserConfigAttributeOfY1731Lst oAsnUserConfigAttributeOfY1731Lst = null;
      int iSize = 0;
      AsnUserConfigAttributeOfY1731 oAsnUserConfigAttributeOfY1731;
      IndicatorRoleUserConfigAttr oCurrUserConfigAttr;
      
      if (oUserConfigAttrLst != null)
      {
          oAsnUserConfigAttributeOfY1731Lst = new AsnUserConfigAttributeOfY1731Lst();
          iSize = oUserConfigAttrLst.size();
          for (int i = 0; i < iSize; i++)
          {
              oCurrUserConfigAttr = oUserConfigAttrLst.get(i) ;
              if(null != oCurrUserConfigAttr)
              {
                  oAsnUserConfigAttributeOfY1731 = new AsnUserConfigAttributeOfY1731();
                  oAsnUserConfigAttributeOfY1731.setAttributeID(BigInteger.valueOf(oCurrUserConfigAttr.getAttributeID()));
                  oAsnUserConfigAttributeOfY1731.setAttributeName(PMSUtil.stringConvertBytes(oCurrUserConfigAttr.getAttributeName()));
                  oAsnUserConfigAttributeOfY1731.setAttributeOption(PMSUtil.stringConvertBytes(oCurrUserConfigAttr.getAttributeOption()));
                  oAsnUserConfigAttributeOfY1731.setAttributeValue(PMSUtil.stringConvertBytes(oCurrUserConfigAttr.getAttributeValue()));
                  oAsnUserConfigAttributeOfY1731Lst.add(oAsnUserConfigAttributeOfY1731);
              }
          }
      }
      return oAsnUserConfigAttributeOfY1731Lst;
  }
}
