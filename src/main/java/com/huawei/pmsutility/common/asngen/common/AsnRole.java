/*
 * Role record made of a numeric ID and a name held as raw bytes. Both fields are null until set,
 * and the copy constructor relies on the inherited copy method to fill them.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRole extends BaseFStruct{
	
	private BigInteger roleID;
	private byte[] roleName;
		
	public AsnRole()
	{
		super();	
	}
	
	public AsnRole(AsnRole arg)
	{
		super();
		copy(arg);
	}
	
	public BigInteger getRoleID()
    {
        return roleID;
    }
    
    public void setRoleID(BigInteger roleID)
    {
        this.roleID = roleID;
    }
    
    public byte[] getRoleName()
    {
        return roleName;
    }
    
    public void setRoleName(byte[] roleName)
    {
        this.roleName = roleName;
    }
	

}
