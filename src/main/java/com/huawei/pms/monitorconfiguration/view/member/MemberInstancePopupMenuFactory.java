/*
 * Picks the member-instance popup menu class from the parent resource's style type. Types 5 and 4
 * get the composite variant and type 7 the NE-level variant. Any other type yields null, so
 * callers must check the result before use.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.pms.monitorconfiguration.view.MemberInstancePopupMenuOperations;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;

/**
 * Factory class to create the member instance Popup Menus
 */
public class MemberInstancePopupMenuFactory 
{
    public static MemberInstancePopupMenuOperations getMemberInstancePopupMenu(ResourceTypeInfo oParentResTypeInfo, ResourceTypeInfo oMemberResInfo, MemberInstanceTablePanel oMemberInstancePanel)
    {
        MemberInstancePopupMenuOperations oPopupMenu = null;
        // The parent info must be non-null, or this comparison throws NullPointerException.
        if(oParentResTypeInfo.getResStyleType() == 5
                || oParentResTypeInfo.getResStyleType() == 4)
        {
            oPopupMenu = new CompositeMemberPopupMenuOperations(oParentResTypeInfo,oMemberResInfo,oMemberInstancePanel);
        }
        else if (oParentResTypeInfo.getResStyleType() == 7)
        {
            oPopupMenu = new NELevelMemberPopupMenuOperations(oParentResTypeInfo,oMemberResInfo,oMemberInstancePanel);
        }
        return oPopupMenu;
    }
}
