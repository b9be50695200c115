package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnLogicIdList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResInstanceGranReq extends BaseFStruct {
    
    /**
     * userId is null until set; logicIdList starts empty rather than null.
     */
    private BigInteger userId;
    private AsnLogicIdList logicIdList = new AsnLogicIdList();

    /**
     * AsnResInstanceGranReq 构造方法
     *
     **/
    public AsnResInstanceGranReq() {

    }

    /**
     * AsnResInstanceGranReq 拷贝构造方法
     * 
     * @param arg arg
     **/
    public AsnResInstanceGranReq(final AsnResInstanceGranReq arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }
    /**
     * @return the userId
     */
    public BigInteger getUserId() {
        return userId;
    }
    /**
     * @param userId the userId to set
     */
    public void setUserId(BigInteger userId) {
        this.userId = userId;
    }
    /**
     * @return the logicIdList
     */
    public AsnLogicIdList getLogicIdList() {
        return logicIdList;
    }
    /**
     * @param logicIdList the logicIdList to set
     */
    public void setLogicIdList(AsnLogicIdList logicIdList) {
        // Stores the list as given: null replaces the empty default, and later changes to the
        // passed list show through this request.
        this.logicIdList = logicIdList;
    }
}
