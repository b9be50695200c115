/*
 * Builds the list of Swing-style SLA parameter components for a panel from the attributes of an
 * SLA MIB data model. Each attribute is routed first by MIB type, then by its hide rules, then by
 * data type to a panel class. Several routing rules read the resource held by the SLAParamPanel
 * and the caller's key. Some rules also rewrite the attribute's edit mode, control type or value
 * before the panel is built. The helper methods supply the hide decision, the default IP addresses
 * taken from the resource, and the test-path check.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pms.sla.view.SLAPasswordPanel;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SLAComponentFactory {
	
	/**
	 * Returns an empty list only when datamodel is null. Otherwise the result holds at least one
	 * entry, because an SLAErrorLabel is added when there are no attributes or when every
	 * attribute was skipped. oSLAParamPanel is dereferenced without a null check.
	 */
	public static List<ISLAComponent> getSLAComponents(ISLAMIBParaDataModel datamodel, String strResId,
			Integer iKey, SLAParamPanel oSLAParamPanel) {

		if(null == datamodel) {
			return new ArrayList<ISLAComponent>();
		}
		
		SLAMibParamAttr mibParamAttr = null;
		ISLAComponent slaComp = null;
		SLAMibParamAttr mibParamAttrClone = null;
		
		List<SLAMibParamAttr> attrList = datamodel.getAllSLAParaAttribute();
		final List<ISLAComponent> compList = new ArrayList<ISLAComponent>(attrList.size());
		
		Iterator<SLAMibParamAttr> itr = attrList.iterator();
		if(attrList.size()>0){
			while(itr.hasNext()) {
				
				mibParamAttr = itr.next();		
				
				// MIB type 9 attributes skip the hide check, the data-type switch and the key 7500
				// filter below.
				if (9 == mibParamAttr.getMibType()){
					slaComp = new TOSPriorityPanel(mibParamAttr, strResId, oSLAParamPanel.getIsViewMode());
					compList.add(slaComp);
					continue;
				}
				else {
					
					// Edit mode 5 attributes start out hidden. They are shown only if a resource
					// exists and isHideMibParam clears the flag, so a null resource hides them
					// all.
					if(5 == mibParamAttr.getEditMode()){
					    StResource resource = oSLAParamPanel.getStResource();
					    boolean hideMibParamFlag = true;
					    if(null != resource) {
					        hideMibParamFlag = SLAComponentFactory.isHideMibParam(
                                iKey, mibParamAttr, hideMibParamFlag, resource);
                        }

						// 隐藏的参数不生成控件
						if( hideMibParamFlag )
						{
							continue;
						}
					}
				}
                // slaComp is reused across iterations. The default branch continues so that a
                // component from an earlier attribute is never added twice.
                switch (mibParamAttr.getDataType()) {
					case 1:
					case 2:
					case 5:
					case 8:
					case 11:
						// Control type 1 may have been set a moment earlier by isHideMibParam for
						// IF_INDEX, which routes that attribute to a button panel here.
						if (1 == mibParamAttr.getControlType()) {
							if(null != oSLAParamPanel.getStResource() && oSLAParamPanel.getStResource().getMainType()==14){
								slaComp = new SLAInterfaceButtonPanel(mibParamAttr, strResId, iKey, oSLAParamPanel, 
										oSLAParamPanel.getIsModify(), oSLAParamPanel.getIsViewMode());
							}else {
								slaComp = new SLAButtonPanel(mibParamAttr, strResId, 
										iKey, oSLAParamPanel, oSLAParamPanel.getIsModify(), oSLAParamPanel.getIsViewMode());
							}
						}
						else {
							slaComp = new SLATextPanel(mibParamAttr, strResId, 
									iKey, oSLAParamPanel, oSLAParamPanel.getIsModify(), oSLAParamPanel.getIsViewMode());
						}
						
						//修改测试路径只可以进行命名
						if(SLAComponentFactory.isTestPathSLAParam(oSLAParamPanel.getStResource(), mibParamAttr)) {
							// This changes the model's own attribute, not a copy, so the
							// replacement text panel and anything reading the attribute later see
							// edit mode 1 and control type -1. The panel built above is discarded.
							mibParamAttr.setEditMode(1);
							mibParamAttr.setControlType(-1);
							
							slaComp = new SLATextPanel(mibParamAttr, strResId, 
									iKey, oSLAParamPanel, oSLAParamPanel.getIsModify(), oSLAParamPanel.getIsViewMode());
						}
						else if(null != oSLAParamPanel.getStResource() && oSLAParamPanel.getStResource().getMainType()==14
								&& "RMEP_ID".equals(mibParamAttr.getResKeyName())){
							// For main type 14, RMEP_ID is likewise forced to a text panel, with
							// edit mode 2 and control type -1.
							mibParamAttr.setEditMode(2);
							mibParamAttr.setControlType(-1);
							
							slaComp = new SLATextPanel(mibParamAttr, strResId, 
									iKey, oSLAParamPanel, oSLAParamPanel.getIsModify(), oSLAParamPanel.getIsViewMode());
						}
						break;
	
					case  3://il8n 下拉名称
						slaComp = new SLAComboPanel(mibParamAttr, strResId, oSLAParamPanel.getIsViewMode());
						((SLAComboPanel) slaComp).getComboPanel().setEnabled(MonitorCfgUtilExt.isTestPathTypeRes(iKey));
						break;
								
					case 4: //IP ADDRESS
						if(oSLAParamPanel.isMultiple()){
						    // In multiple mode the clearing of the value and the edit mode 6 are
						    // applied to the object from CloneUtil.getClone, not to the model's
						    // attribute, and that object is what the IPv4 panel receives.
						    mibParamAttrClone = (SLAMibParamAttr) CloneUtil.getClone(mibParamAttr);
							mibParamAttrClone.setValue("");
							mibParamAttrClone.setEditMode(6);
						}else{
							mibParamAttrClone = mibParamAttr;
						}
						// The resource default is filled in only for a DST_IP_V4 attribute that is
						// in edit mode 1, so this fill is skipped in multiple mode, which sets
						// edit mode 6.
						if(mibParamAttrClone.getResKeyName().equals("DST_IP_V4") && mibParamAttrClone.getEditMode() == 1){
							if(null!=mibParamAttrClone.getSLAPara().getAttributeValue() && 
									mibParamAttrClone.getSLAPara().getAttributeValue().trim().length()==0 
									&& !mibParamAttrClone.getSLAPara().getAttributeValue().equals("")){
								String ipaddress = SLAComponentFactory.getDestinationIpAddressFromResource(oSLAParamPanel.getStResource());
								mibParamAttrClone.getSLAPara().setAttributeValue(ipaddress);
							}
						}
						if(mibParamAttrClone.getResKeyName().equals("SRC_IP")){
							if(null!=mibParamAttrClone.getSLAPara().getAttributeValue() && mibParamAttrClone.getSLAPara().getAttributeValue().trim().length()==0
									&& !mibParamAttrClone.getSLAPara().getAttributeValue().equals("") ){
								String ipaddress = SLAComponentFactory.getSourceIpAddressFromResource(oSLAParamPanel.getStResource());
								mibParamAttrClone.getSLAPara().setAttributeValue(ipaddress);
							}
						}
						slaComp = new SLAIPV4AddressPanel(mibParamAttrClone, strResId, oSLAParamPanel, oSLAParamPanel.getIsViewMode());
						break;
						
					case 6://MAC ADDRESS
						slaComp = new SLAMACAddressPanel(mibParamAttr, strResId, oSLAParamPanel, oSLAParamPanel.getIsViewMode());
						break;
						
					case 10: //PASSWORD
						slaComp = new SLAPasswordPanel(mibParamAttr, strResId, iKey, true);
						break;
						
					case 7: //IP V6 ADDRESS
						// Unlike the IPv4 case, multiple mode clears the value and sets edit mode
						// 6 directly on the model's attribute.
						if(oSLAParamPanel.isMultiple()){
							mibParamAttr.setValue("");
							mibParamAttr.setEditMode(6);
						}
						// Here an empty value also qualifies for the fill, and a null address from
						// the resource leaves the value unchanged.
						if(mibParamAttr.getResKeyName().equals("DST_IP_V6") && mibParamAttr.getEditMode() == 1){
							if(null!=mibParamAttr.getSLAPara().getAttributeValue()
									&& mibParamAttr.getSLAPara().getAttributeValue().trim().length()==0){
								String ipaddress = SLAComponentFactory.getDestinationIpAddressFromResource(oSLAParamPanel.getStResource());
								if(null!=ipaddress){
									mibParamAttr.getSLAPara().setAttributeValue(ipaddress);
								}
							}
						}
						if(mibParamAttr.getResKeyName().equals("SRC_IP_V6")){
							if(null!=mibParamAttr.getSLAPara().getAttributeValue() && mibParamAttr.getSLAPara().getAttributeValue().trim().length()==0
									&& !mibParamAttr.getSLAPara().getAttributeValue().equals("") ){
								String ipaddress = SLAComponentFactory.getSourceIpAddressFromResource(oSLAParamPanel.getStResource());
								mibParamAttr.getSLAPara().setAttributeValue(ipaddress);
							}
						}
						slaComp = new SLAIPV6AddressPanel(mibParamAttr, strResId, oSLAParamPanel.getIsViewMode());
						break;
	
					default:
					    continue;
				}
	
                // The component for attribute id 1520 under key 7500 has already been built, but
                // it is dropped here, after any attribute changes above.
                if(7500==iKey && 1520==mibParamAttr.getSLAPara().getAttributeId()) {
                    continue;
                }
				
				compList.add(slaComp);
			}
		}
		else{
			slaComp = new SLAErrorLabel(null,strResId, 
					iKey, oSLAParamPanel, oSLAParamPanel.getIsModify(),oSLAParamPanel.getIsViewMode());
			compList.add(slaComp);
		}
		// When every attribute was hidden, skipped or dropped, an error label takes the place of
		// an empty list.
		if(attrList.size()>0 && compList.size()==0) {
			slaComp = new SLAErrorLabel(null,strResId, 
					iKey, oSLAParamPanel, oSLAParamPanel.getIsModify(),oSLAParamPanel.getIsViewMode());
			compList.add(slaComp);
		}
		return compList;
	}

    /**
     * Can only clear the incoming flag and never sets it to true. Example: tdt name "CMF" with key
     * MAC returns false whatever the main type is. IF_INDEX under "IP Common" with main type 14 is
     * shown unless iKey is 1016, and it is also given control type 1 as a side effect.
     */
    private static boolean isHideMibParam(final Integer iKey,
            SLAMibParamAttr mibParamAttr, boolean hideMibParamFlag,
            StResource resource) {
        if ( "CMF".equals(resource.getTDTName())
        		&& 111111 == resource.getMainType()
        		&& "VRF_NAME".equals(mibParamAttr.getResKeyName())) {
        	hideMibParamFlag = false;
        }

        if ( "IP Common".equals(resource.getTDTName())
        		&& 14 == resource.getMainType()
        		&& "MAC".equals(mibParamAttr.getResKeyName())) {
        	hideMibParamFlag = false;
        }
        
        if( "CMF".equals(resource.getTDTName())
        		&& "MAC".equals(mibParamAttr.getResKeyName()) )
        {
        	hideMibParamFlag = false;
        }

        if ( "IP Common".equals(resource.getTDTName())
        		&& 14 == resource.getMainType()
        		&& "IF_INDEX".equals(mibParamAttr.getResKeyName())
        		&& 1016 != iKey ) {
        	hideMibParamFlag = false;
        	mibParamAttr.setControlType(1);
        }
        return hideMibParamFlag;
    }
	
	/**
	 * Returns the value of the first extension attribute whose key is DST_IP_V6 or DST_IP_V4,
	 * whichever comes first in the list, whichever field is asking. Returns null if the resource
	 * is null or no key matches.
	 */
	private static String getDestinationIpAddressFromResource(StResource resource) {
		String ipaddress = null;
				
		if(null!=resource){//当resource为null时，不进行ip地址填充
			List<StExtAttrParam> extAttrParam = resource.getExtAttrParamList();
			Iterator<StExtAttrParam> iterator = extAttrParam.iterator();
			while(iterator.hasNext()){
				StExtAttrParam param = iterator.next();
				if(param.getAttrKey().equals("DST_IP_V6") || param.getAttrKey().equals("DST_IP_V4")){
					ipaddress = param.getAttrValue();
					break;
				}
			} 
		}
		return ipaddress;
	}
	
	/**
	 * Same scan as the destination lookup, but for the keys SRC_IP_V4 or SRC_IP_V6. The first
	 * match wins, and null is returned when nothing matches.
	 */
	private static String getSourceIpAddressFromResource(StResource resource) {
		String ipaddress = null;
		if(null == resource) {
			return ipaddress;
		}
		List<StExtAttrParam> extAttrParam = resource.getExtAttrParamList();
		Iterator<StExtAttrParam> iterator = extAttrParam.iterator();
		while(iterator.hasNext()){
			StExtAttrParam param = iterator.next();
			if(param.getAttrKey().equals("SRC_IP_V4") || param.getAttrKey().equals("SRC_IP_V6")){
				ipaddress = param.getAttrValue();
				break;
			}
		}
		return ipaddress;
	}
    
	/**
	 * True only when the resource exists, its main type is 14 and the key is MA_NAME or MD_NAME.
	 * These are the attributes forced to read-only text panels above.
	 */
	private static boolean isTestPathSLAParam(StResource stResource,
			SLAMibParamAttr mibParamAttr) {
		boolean isTestPath = false;
		if(null != stResource && stResource.getMainType()==14
				&& ("MA_NAME".equals(mibParamAttr.getResKeyName()) 
						|| "MD_NAME".equals(mibParamAttr.getResKeyName()))) {
			isTestPath = true;
		}
		return isTestPath;
	}
}
