/*
 * Record holding three BigInteger values for one network element: an element id, a process id and
 * a process handle. All three are null until set.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEProcInfo extends BaseFStruct {
    private java.math.BigInteger neID;
    private java.math.BigInteger procID;
    private java.math.BigInteger procHandle;

    public AsnNEProcInfo(AsnNEProcInfo arg) 
    {
        super.copy(arg); 
    }

    public AsnNEProcInfo() 
    {

    }

    public java.math.BigInteger getNeID ()
    {
		return neID;
    }

    public java.math.BigInteger getProcID ()
    {
		return procID;
    }

    public java.math.BigInteger getProcHandle ()
    {
		return procHandle;
    }

    public void setNeID(java.math.BigInteger neID) 
    {
        this.neID = neID;
    }

    public void setProcID(java.math.BigInteger procID) 
    {
        this.procID = procID;
    }

    public void setProcHandle(java.math.BigInteger procHandle) 
    {
        this.procHandle = procHandle;
    }

}
