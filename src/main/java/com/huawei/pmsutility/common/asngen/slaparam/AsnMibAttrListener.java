/*
 * Describes one MIB attribute listener as trigger, event and responder codes, with the event
 * value, the action and its argument held as raw byte arrays. The class uses explicit tagging.
 * Only strEventValue is marked optional, with tag 0 and tag class 2; the other five fields carry
 * no such mark. Every accessor stores or returns the reference it was given, without copying or
 * checks.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Mib  attribute  listener
 *
 * */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnMibAttrListener extends BaseFStruct {
    /** 触发条件 */
    private BigInteger trigger;
    /** 事件 */
    private BigInteger event;
    /** string事件值 */
    @Optional(value = 0, tagClass = 2)
    private byte[] strEventValue;
    /** 响应 */
    private BigInteger responer;
    /** 执行动作 */
    private byte[] strAction;
    /** 执行动作的参数 */
    private byte[] strActionValue;

    public AsnMibAttrListener() {
    }

    public AsnMibAttrListener(AsnMibAttrListener pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getTrigger() {
        return trigger;
    }

    public BigInteger getEvent() {
        return event;
    }

    /**
     * Returns the held array itself, or null if it was never set; edits the caller makes to it
     * change this listener.
     */
    public byte[] getStrEventValue() {
        return strEventValue;
    }

    public BigInteger getResponer() {
        return responer;
    }

    public byte[] getStrAction() {
        return strAction;
    }

    public byte[] getStrActionValue() {
        return strActionValue;
    }

    public void setTrigger(BigInteger trigger) {
        this.trigger = trigger;
    }

    public void setEvent(BigInteger event) {
        this.event = event;
    }

    public void setStrEventValue(byte[] strEventValue) {
        this.strEventValue = strEventValue;
    }

    public void setResponer(BigInteger responer) {
        this.responer = responer;
    }

    public void setStrAction(byte[] strAction) {
        this.strAction = strAction;
    }

    public void setStrActionValue(byte[] strActionValue) {
        this.strActionValue = strActionValue;
    }
}
