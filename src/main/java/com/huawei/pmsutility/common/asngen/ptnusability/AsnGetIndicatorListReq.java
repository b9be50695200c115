/*
 * Request message with a request id and five optional members: a resource type id, a PTN flag, a
 * type id list, a list type and a role id. They carry tag values 0 to 4 with tagClass 2, and
 * explicit tagging is set on the class annotation. Every field except _isPTN starts null, so
 * optional members stay absent until a setter fills them.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetIndicatorListReq extends BaseFStruct {
    private java.math.BigInteger requestId;
    @Optional(value = 0, tagClass = 2)
    private java.math.BigInteger restypeid;
    @Optional(value = 1, tagClass = 2)
    private boolean isPTN;
    /**
     * Companion flag that defaults to false and has its own accessors. It is not annotated and is
     * never updated by setPTN, so it can differ from isPTN.
     */
    private boolean _isPTN = false;
    /**
     * Starts null rather than as an empty list, unlike the pre-built list fields in the
     * realtimeperformance messages.
     */
    @Optional(value = 2, tagClass = 2)
    private AsnTypeIdList typeIdList;
    /**
     *物理页面与资源页面
     */
    @Optional(value = 3, tagClass = 2)
    private java.math.BigInteger listType;
    /**
     * Last optional member, with tag value 4. A new optional field placed after it would take the
     * next tag value in this sequence.
     */
    @Optional(value = 4, tagClass = 2)
    private java.math.BigInteger roleID;
    public AsnGetIndicatorListReq()
    {

    }

    public AsnGetIndicatorListReq(AsnGetIndicatorListReq arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getRequestId ()
    {
		return requestId;
    }

    public java.math.BigInteger getRestypeid ()
    {
		return restypeid;
    }

    public boolean isPTN ()
    {
		return isPTN;
    }
    
    public boolean is_isPTN ()
    {
		return _isPTN;
    }

    public AsnTypeIdList getTypeIdList ()
    {
		return typeIdList;
    }
    
    public java.math.BigInteger getListType ()
    {
		return listType;
    }
    
    public java.math.BigInteger getRoleID ()
    {
		return roleID;
    }

    public void setRequestId(java.math.BigInteger requestId) 
    {
        this.requestId = requestId;
    }

    public void setRestypeid(java.math.BigInteger restypeid) 
    {
        this.restypeid = restypeid;
    }

    public void setPTN(boolean isPTN) 
    {
        this.isPTN = isPTN;
    }

    public void set_isPTN(boolean _isPTN) 
    {
        this._isPTN = _isPTN;
    }

    public void setTypeIdList(AsnTypeIdList typeIdList) 
    {
        this.typeIdList = typeIdList;
    }
    
    public void setListType(java.math.BigInteger listType) 
    {
        this.listType = listType;
    }
    
    public void setRoleID(java.math.BigInteger roleID) 
    {
        this.roleID = roleID;
    }
}
