/*
 * Request that carries a user ID and one AsnLogicAggResInstInfo describing the logical aggregation
 * resource instance. The info object is built empty at construction, so it can be filled in place
 * through getLogicAggResInst() or replaced with setLogicAggResInst().
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateLogicAggResInstReq extends BaseFStruct {

    /**
     * 用户ID
     */
    private BigInteger userID;

    /**
     * 逻辑聚合资源信息
     */
    private AsnLogicAggResInstInfo logicAggResInst = new AsnLogicAggResInstInfo();

    /**
     * 默认的构造函数
     */
    public AsnCreateLogicAggResInstReq() {
        super();
    }

    /**
     * 深度赋值
     * 
     * @param arg
     *            待赋值
     */
    public AsnCreateLogicAggResInstReq(AsnCreateLogicAggResInstReq arg) {
        super();
        // Field initializers have already created an empty logicAggResInst when copy runs, while
        // userID is still null at that point.
        this.copy(arg);
    }

    /**
     * getUserID
     * 
     * @return BigInteger userID
     */
    public BigInteger getUserID() {
        // Null until setUserID or copy assigns it.
        return this.userID;
    }

    /**
     * setUserID
     * 
     * @param userID
     *            userID
     */
    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }

    /**
     * getLogicAggResInst
     * 
     * @return AsnLogicAggResInstInfo logicAggResInst
     */
    public AsnLogicAggResInstInfo getLogicAggResInst() {
        return this.logicAggResInst;
    }

    /**
     * setLogicAggResInst
     * 
     * @param logicAggResInst
     *            logicAggResInst
     */
    public void setLogicAggResInst(AsnLogicAggResInstInfo logicAggResInst) {
        this.logicAggResInst = logicAggResInst;
    }

}
