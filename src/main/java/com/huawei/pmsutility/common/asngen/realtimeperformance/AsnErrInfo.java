/*
 * Error record giving an object id list, an optional object name, an error code and an optional
 * operation description. Explicit tagging is set on the class annotation. The two optional
 * byte-array members carry tag values 0 and 1, and instances are the elements of AsnErrInfoList.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnErrInfo extends BaseFStruct{
    /**
     * Pre-built as an empty AsnTinyIntList, so getObjID returns an object rather than null until
     * setObjID is passed null.
     */
    private AsnTinyIntList objID = new AsnTinyIntList();
    @Optional(value = 0, tagClass = 2)
    private byte[] objName;
    private java.math.BigInteger errCode;
    @Optional(value = 1, tagClass = 2)
    private byte[] strOperDesc;

    public AsnErrInfo()
    {

    }

    public AsnErrInfo(AsnErrInfo arg) 
    {
        super.copy(arg); 
    }

    public AsnTinyIntList getObjID ()
    {
		return objID;
    }

    public byte[] getObjName ()
    {
		return objName;
    }

    public java.math.BigInteger getErrCode ()
    {
		return errCode;
    }

    public byte[] getStrOperDesc ()
    {
		return strOperDesc;
    }

    public void setObjID(AsnTinyIntList objID) 
    {
        this.objID = objID;
    }

    public void setObjName(byte[] objName) 
    {
        this.objName = objName;
    }

    public void setErrCode(java.math.BigInteger errCode) 
    {
        this.errCode = errCode;
    }

    /**
     * Stores the caller's array by reference, so later edits to that array show through
     * getStrOperDesc.
     */
    public void setStrOperDesc(byte[] strOperDesc) 
    {
        this.strOperDesc = strOperDesc;
    }

}
