/*
 * Request for device information, built from a request sequence number, a device ID list and a TDT
 * resource-type list, with an optional name-value filter list (tag value 16) and an optional
 * resStyle (tag value 2), both tag class 0. The two lists are created empty with the object, while
 * useID and both optional fields stay null until set. Getters return the stored objects
 * themselves, so a caller can fill the lists in place.
 */
package com.huawei.pms.common.asngen.defaultplugin;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/*
* 设备信息请求
*/
@NiClass
public class AsnDevInfoReq extends BaseFStruct
{
    /*
    * 一次请求的序号
    */
    private BigInteger  useID;
    /*
    * 设备ID列表，当看成Int64的数组。
    * 当为SHELF_REQ_DEVICELIST_OPT_DEVIDLST(0)时，表示指定设备ID列表查询，即要填写此参数；
    * 当为SHELF_REQ_DEVICELIST_ALL_DEVIDLST(1)时，表示所有设备上报
    */
    private AsnDevIDLst deviceIDLst =  new AsnDevIDLst();
    /*
    * 当为SHELF_REQ_DEVICECFG_OPT_TYPE(0)时，表示指定TDT ResType列表查询，即要填写此参数；
    * 当为SHELF_REQ_DEVICECFG_ALL_TYPE(1)时，表示请求所有TDT ResType
    * 当为SHELF_REQ_DEVICECFG_UDT_TYPE(2)时，表示请求所有非TDT ResType
    * 当为SHELF_REQ_DEVICECFG_TDT_TYPE(3)时，表示请求所有TDT ResType
    */
    private AsnTDTResTypeList resType =  new AsnTDTResTypeList();

    /*
    * 属性名-属性值对列表 的过滤条件
    */
    @Optional(value = 16, tagClass = 0)
    private AsnPMSNameAndValueStringList filterList;

    /*
    * 网络维护人员需要查询设备上TDT ResType的数量信息 , 1表示数量, 0表示全部
    */
    @Optional(value = 2, tagClass = 0)
    private BigInteger resStyle;
    
    public AsnDevInfoReq()
    {
    }
    
    public AsnDevInfoReq(final AsnDevInfoReq other)
    {
        // Fills this request from other through the inherited copy method; the field initializers
        // have already run by this point.
        this.copy(other);
    }

    public BigInteger getUseID()
    {
        return useID;
    }

    public void setUseID(final BigInteger useID)
    {
        this.useID = useID;
    }

    public AsnDevIDLst getDeviceIDLst()
    {
        return deviceIDLst;
    }

    public void setDeviceIDLst(final AsnDevIDLst deviceIDLst)
    {
        // Passing null replaces the empty list created with the object, so the field is null
        // afterwards.
        this.deviceIDLst = deviceIDLst;
    }

    public AsnTDTResTypeList getResType()
    {
        return resType;
    }

    public void setResType(final AsnTDTResTypeList resType)
    {
        this.resType = resType;
    }

    public AsnPMSNameAndValueStringList getFilterList()
    {
        return filterList;
    }

    public void setFilterList(final AsnPMSNameAndValueStringList filterList)
    {
        this.filterList = filterList;
    }

    public BigInteger getResStyle()
    {
        return resStyle;
    }

    public void setResStyle(final BigInteger resStyle)
    {
        this.resStyle = resStyle;
    }
}
