/*
 * Pairs a session id with a list of resource ids in a framework structure.
 */
package com.huawei.pmsutility.common.asngen.m_q_pms_rtp;

import com.huawei.network.qasn.q_inventory_pms_base.QAsnResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * QAsnSessionResDel
 * 
 */
@NiClass
public class QAsnSessionResDel  extends BaseFStruct 
{
    /**
     * Starts null, while resList starts as a fresh list object.
     */
    private BigInteger sessionID;
    private QAsnResIDList resList = new QAsnResIDList();

    public QAsnSessionResDel()
    {
        super();
    }
    
    public QAsnSessionResDel(QAsnSessionResDel arg)
    {
        super();
        this.copy(arg);
    }

    public BigInteger getSessionID() {
        return sessionID;
    }

    public void setSessionID(BigInteger sessionID) {
        this.sessionID = sessionID;
    }

    public QAsnResIDList getResList() {
        return resList;
    }

    /**
     * Keeps the passed list object itself, so later changes the caller makes to it appear here.
     */
    public void setResList(QAsnResIDList resList) {
        this.resList = resList;
    }

}
