/*
 * Converts the AsnAttributeOfY1731Lst entries into IndicatorRoleAttribute objects for the
 * indicator selection module. populateIndiRoleLst walks each entry and copies its numeric fields
 * as ints. It builds the user-configured attribute list through getUserConfigAttrLst and hands the
 * rule list to IpFpmUtil. The result is a fresh list in input order. The class holds no state, so
 * calls are independent of each other.
 */
package com.huawei.pms.realtimeperformance.common.data.controller;

import com.huawei.pms.realtimeperformance.common.data.model.IndicatorRoleAttribute;
import com.huawei.pms.realtimeperformance.common.data.model.IndicatorRoleUserConfigAttr;
import com.huawei.pms.realtimeperformance.common.data.util.IpFpmUtil;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731Lst;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeOfY1731;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeOfY1731Lst;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to perform Indicator Selection(IS) related operations like converting FPM provided data model to IS
 * related data model.
 * 
 */
public final class IndicatorSelctionControler {
    
    /**
     * Private Constructor
     */
    private IndicatorSelctionControler() {
        // as it is instance is not allowed
    }
    
    /**
     * This method is used to parse indicator list send by FPM and populate to IS module
     * 
     * @param asnAttributeOfY1731Lst
     * @return List<IndicatorRoleAttribute>
     */
    public static List<IndicatorRoleAttribute> populateIndiRoleLst(AsnAttributeOfY1731Lst asnAttributeOfY1731Lst) {
        final int initialCapacity = 10;
        List<IndicatorRoleAttribute> indicatorRoleList = new ArrayList<>(initialCapacity);
        // The input list must not be null, because the enhanced for loop throws
        // NullPointerException on null; an empty list yields an empty result.
        for(AsnAttributeOfY1731 asnAttributeOfY1731 : asnAttributeOfY1731Lst) {
            IndicatorRoleAttribute indiRoleAttr = new IndicatorRoleAttribute();
            indiRoleAttr.setIndicatorRoleId(asnAttributeOfY1731.getIndicatorRoleID().intValue());
            // When the ASN role type is absent, roleType keeps the -1 set by the
            // IndicatorRoleAttribute constructor, which matches neither INDI_ROLE_TYPE_CONFIG (0)
            // nor INDI_THRESHOLD_TYPE_CONFIG (1).
            if(asnAttributeOfY1731.getRoleType() != null) {
                indiRoleAttr.setRoleType(asnAttributeOfY1731.getRoleType().intValue());
            }
            indiRoleAttr.setPriority(asnAttributeOfY1731.getPriority().intValue());
            if(asnAttributeOfY1731.getRoleType() != null) {
                indiRoleAttr.setRoleType(asnAttributeOfY1731.getRoleType().intValue());
            }
            // Both setters replace the empty lists created by the IndicatorRoleAttribute
            // constructor with the converted ones.
            indiRoleAttr.setUserConfigAttrLst(
                    getUserConfigAttrLst(asnAttributeOfY1731.getUserConfigAttributeLst()));
            indiRoleAttr.setUserConfigAttrRuleLst(
                    IpFpmUtil.getUserConfigAttrRuleList(asnAttributeOfY1731.getUserConfigAttributeRuleLst()));
            indicatorRoleList.add(indiRoleAttr);
        }
        return indicatorRoleList;
    }
    
    /**
     * Converts the ASN user configured attribute list to IS user configured attributes
     *
     * @param  asnUserConfigAttributeList
     * @return List<IndicatorRoleUserConfigAttr>
     */
    private static List<IndicatorRoleUserConfigAttr> getUserConfigAttrLst(
            AsnUserConfigAttributeOfY1731Lst asnUserConfigAttributeList) {
        final int initialCapacity = 2;
        List<IndicatorRoleUserConfigAttr> userConfigAttrList = new ArrayList<>(initialCapacity);
        // Each ASN entry becomes one attribute, in the same order. Name, option and value arrive
        // as byte data and are turned into strings by PMSUtil.bytesConvertString.
        for(AsnUserConfigAttributeOfY1731 asnUserCfgAttrOfY1731 : asnUserConfigAttributeList) {
            IndicatorRoleUserConfigAttr userConfigAttr = new IndicatorRoleUserConfigAttr();
            userConfigAttr.setAttributeId(asnUserCfgAttrOfY1731.getAttributeID().intValue());
            userConfigAttr.setAttributeName(PMSUtil.bytesConvertString(asnUserCfgAttrOfY1731.getAttributeName()));
            userConfigAttr.setAttributeOption(PMSUtil.bytesConvertString(asnUserCfgAttrOfY1731.getAttributeOption()));
            userConfigAttr.setAttributeValue(PMSUtil.bytesConvertString(asnUserCfgAttrOfY1731.getAttributeValue()));
            userConfigAttrList.add(userConfigAttr);
        }
        return userConfigAttrList;
    }
    
}
