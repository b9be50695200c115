/*
 * Synchronization request from a user: the user ID, the list of resources to synchronize, and an
 * optional resource style. The resource list starts empty, while userID and enResStyle stay null
 * until set.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Explicit tagging is selected for the class; its single optional field uses tag class 2 with tag
 * value 0.
 */
@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnAdvSynchronizeReq extends BaseFStruct
{

    private BigInteger                   userID;
    private AsnAdvSynchResInfoList       synchResInfoList = new AsnAdvSynchResInfoList();
    @Optional(value=0, tagClass=2)
    private AsnResStyleType              enResStyle;
    
    public AsnAdvSynchronizeReq()
    {
    }
    
    public AsnAdvSynchronizeReq(final AsnAdvSynchronizeReq other)
    {
        this.copy(other);
    }

    public BigInteger getUserID()
    {
        return userID;
    }

    public void setUserID(BigInteger userID)
    {
        this.userID = userID;
    }

    public AsnAdvSynchResInfoList getSynchResInfoList()
    {
        // Returns the stored list itself, so resources can be added in place.
        return synchResInfoList;
    }

    public void setSynchResInfoList(AsnAdvSynchResInfoList synchResInfoList)
    {
        this.synchResInfoList = synchResInfoList;
    }

    public AsnResStyleType getEnResStyle()
    {
        return enResStyle;
    }

    public void setEnResStyle(AsnResStyleType enResStyle)
    {
        this.enResStyle = enResStyle;
    }

}
