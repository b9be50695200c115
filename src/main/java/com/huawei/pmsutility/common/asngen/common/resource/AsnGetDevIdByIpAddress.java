/*
 * A request struct holding a single device IP as a byte array. The field stays null until
 * setStrDevIP or the copy constructor assigns it.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetDevIdByIpAddress extends BaseFStruct {

    private byte[] strDevIP;

    public AsnGetDevIdByIpAddress() {
    }

    public AsnGetDevIdByIpAddress(AsnGetDevIdByIpAddress arg) {
        copy(arg);
    }

    public byte[] getStrDevIP() {
        return strDevIP;
    }

    public void setStrDevIP(byte[] strDevIP) {
        this.strDevIP = strDevIP;
    }

}
