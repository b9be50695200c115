/*
 * Converts the user-config attribute rules carried in an ASN response list into
 * IndicatorUserConfigAttrRule objects, one per entry and in list order. The single static method
 * walks the list, casts each element and copies only the attribute rule, turning its bytes into a
 * String through PMSUtil. The class holds no state and cannot be instantiated.
 */
package com.huawei.pms.realtimeperformance.common.data.util;

import com.huawei.pms.realtimeperformance.common.data.model.IndicatorUserConfigAttrRule;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeRule;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeRuleLst;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Miscellaneous data populating functions
 */
public final class IpFpmUtil {
    private IpFpmUtil() {
    }

    /**
     * Converts a list of User Config Attribute Rules from the response ASN to
     * application data form
     *
     * @param asnUserConfigAttributeRuleLst
     *            AsnUserConfigAttributeRuleLst from a ASN response
     * @return List of IndicatorUserConfigAttrRule
     */
    public static List<IndicatorUserConfigAttrRule> getUserConfigAttrRuleList(
            final AsnUserConfigAttributeRuleLst asnUserConfigAttributeRuleLst) {
        final String traceMsg = "getUserConfigAttrRuleList enter";
        DebugTracer.trace(1, IpFpmUtil.class.getName(), "getUserConfigAttrRuleList", traceMsg);
        final int initialCapacity = 4;
        final List<IndicatorUserConfigAttrRule> userConfigAttrRuleList = new ArrayList<IndicatorUserConfigAttrRule>(
                initialCapacity);
        AsnUserConfigAttributeRule asnUserCfgAttrOfY1731 = null;
        IndicatorUserConfigAttrRule userConfigAttrRule = null;
        // The list must be non-null, since the for-each loop dereferences it; an empty list yields
        // an empty result, and every element must be an AsnUserConfigAttributeRule or the cast
        // throws ClassCastException.
        for (Object objAsnAttrRule : asnUserConfigAttributeRuleLst) {
            asnUserCfgAttrOfY1731 = (AsnUserConfigAttributeRule) objAsnAttrRule;
            userConfigAttrRule = new IndicatorUserConfigAttrRule();
            userConfigAttrRule.setAttributeRule(PMSUtil.bytesConvertString(asnUserCfgAttrOfY1731.getAttributeRule()));
            userConfigAttrRuleList.add(userConfigAttrRule);
        }
        return userConfigAttrRuleList;
    }
}
