/*
 * Name/ID pair that can also hold a nested list of AsnNameID members and an optional error
 * response, so entries can nest into a tree through AsnNameIDList. name, id and errorResponse are
 * optional. The member list has no annotation and starts as an empty list.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNameID extends BaseFStruct{

    /**
     * The three optional fields use tag class 0 with tag numbers 4, 2 and 16, not in numeric
     * order.
     */
    @Optional(tagClass = 0, value = 4)
	private byte[] name;
    
    @Optional(tagClass = 0, value = 2)
	private BigInteger id;
        
    private AsnNameIDList lstMemberNameID = new AsnNameIDList();
    
    @Optional(tagClass = 0, value = 16)
    private AsnErrorResponse errorResponse;
	
	public AsnNameID()
	{
		super();	
	}
	
	public AsnNameID(AsnNameID arg)
	{
		super();
		copy(arg);
	}
	
    
    public byte[] getName()
    {
        return name;
    }

    public void setName(byte[] name)
    {
        this.name = name;
    }
    
    public BigInteger getId()
    {
        return id;
    }
    
    public void setId(BigInteger id)
    {
        this.id = id;
    }
    
    public AsnNameIDList getLstMemberNameID()
    {
        return lstMemberNameID;
    }
    
    public void setLstMemberNameID(AsnNameIDList lstMemberNameID)
    {
        this.lstMemberNameID = lstMemberNameID;
    }
    
    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }
    
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
}
