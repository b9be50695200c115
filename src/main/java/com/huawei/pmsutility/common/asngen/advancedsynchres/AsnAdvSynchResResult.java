/*
 * Synchronization result for one resource, with its own encode, decode and print code. serialize
 * writes a sequence holding the untagged resInfo, then each non-null optional field inside an
 * explicit tag of class 2 (error 0, operType 1, synchProgress 2, memberReslist 3). deserialize
 * reads them back in that same order, so the two methods must change together. print renders the
 * same fields as indented text, and toString returns that text through getStringObject.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.Tags;

public class AsnAdvSynchResResult implements ICollectorAsnStruct
{
    /*
    * 网管操作请求的资源
    */
    private AsnAdvSynchResInfo         resInfo             = new AsnAdvSynchResInfo();
    /*
    * 可选，当资源同步错误时填此字段
    */
    private AsnAdvSynchError           error               = null;
    /*
    * 可选，当资源正在同步时，此字段有意义。0-100，表示同步进度。
    */
    private BigInteger                 synchProgress        = null;
    /*
    * 可选，当请求的是一个MntObj时，此字段代表MntObj的子资源的同步请求</p>
    * 可选传输，当资源同步错误，返回为空</p>
        * 为了分级授权，当该列表里部分资源同步错误时,返回剔除同步失败的列表
    */
    private AsnAdvSynchResResultList   memberReslist       = null;
    
    /**
     * Unlike error, synchProgress and memberReslist, operType starts as an object with value 0, so
     * a new result encodes and prints tag 1 even if the type was never set.
     */
    private AsAdvSynchResultType       operType             = new AsAdvSynchResultType();
    
    
    /**
     * Each nested structure is copied through its own copy constructor; synchProgress shares the
     * reference, which is enough because BigInteger is immutable. If other.operType is null, this
     * copy keeps its own default with value 0 instead of null.
     */
    public AsnAdvSynchResResult(final AsnAdvSynchResResult other)
    {
        this.resInfo = new AsnAdvSynchResInfo(other.resInfo);
        if (other.error != null)
        {
            this.error = new AsnAdvSynchError(other.error);
        }
        if (other.synchProgress != null)
        {
            this.synchProgress = other.synchProgress;
        }
        if (other.memberReslist != null)
        {
            this.memberReslist = new AsnAdvSynchResResultList(other.memberReslist);
        }
        if (other.operType != null)
        {
            this.operType = new AsAdvSynchResultType(other.operType);
        }
    }
    
    /**
     * Wire order is resInfo, error, operType, synchProgress, memberReslist, which differs from
     * field declaration order; each mark returned by serializeSequence or serializeExplicit is
     * closed by finishedBy on that same mark.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int sequenceMark = enc.serializeSequence();
        resInfo.serialize(enc);
        if (error != null) {
            int fm0 = enc.serializeExplicit(Tags.buildTag(2,0));
            error.serialize(enc);
            enc.finishedBy(fm0);
        }
        if (operType != null) {
            int fm0 = enc.serializeExplicit(Tags.buildTag(2,1));
            operType.serialize(enc);
            enc.finishedBy(fm0);
        }
        if (synchProgress != null) {
            int fm0 = enc.serializeExplicit(Tags.buildTag(2,2));
            // The progress number is written as a plain integer inside its tag, with no nested
            // structure.
            enc.serializeInteger(synchProgress);
            enc.finishedBy(fm0);
        }
        if (memberReslist != null) {
            int fm0 = enc.serializeExplicit(Tags.buildTag(2,3));
            memberReslist.serialize(enc);
            enc.finishedBy(fm0);
        }
        enc.finishedBy(sequenceMark);
    }
    /**
     * A field is read only when isNextOptional returns false for its tag; otherwise it keeps its
     * current value, so an absent operType leaves the default object and an absent error stays
     * null on a new instance.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int sequenceMark = dec.deserializeSequence();
        resInfo.deserialize(dec);
        if (!dec.isNextOptional(Tags.buildTag(2,0))) {
            // A fresh object replaces any earlier one before its content is read; operType and
            // memberReslist follow the same pattern.
            error = new AsnAdvSynchError();
            int fm0 = dec.deserializeExplicit(Tags.buildTag(2,0));
            error.deserialize(dec);
            dec.finishedBy(fm0);
        }
        if (!dec.isNextOptional(Tags.buildTag(2,1))) {
            operType = new AsAdvSynchResultType();
            int fm0 = dec.deserializeExplicit(Tags.buildTag(2,1));
            operType.deserialize(dec);
            dec.finishedBy(fm0);
        }
        if (!dec.isNextOptional(Tags.buildTag(2,2))) {
            int fm0 = dec.deserializeExplicit(Tags.buildTag(2,2));
            synchProgress = dec.deserializeInteger();
            dec.finishedBy(fm0);
        }
        if (!dec.isNextOptional(Tags.buildTag(2,3))) {
            memberReslist = new AsnAdvSynchResResultList();
            int fm0 = dec.deserializeExplicit(Tags.buildTag(2,3));
            memberReslist.deserialize(dec);
            dec.finishedBy(fm0);
        }
        dec.finishedBy(sequenceMark);
    }
    /**
     * Prints a braced block: each present field goes on its own line indented i+2 spaces, nested
     * structures print with that same i+2, and the closing brace is indented i. With i=0, fields
     * start at column 2 and the block ends with a bare '}'.
     */
    public void print(java.io.PrintStream s, int i)
    {
        int j;
        s.println("{ -- SEQUENCE --");
        for(j=0;j<i+2;j++) s.print(' ');
        s.print("resInfo = ");
        resInfo.print(s,i+2);
        s.println(',');
        if (error != null) {
            for(j=0;j<i+2;j++) s.print(' ');
            s.print("error = ");
            error.print(s,i+2);
            s.println(',');
        }
        if (operType != null) {
            for(j=0;j<i+2;j++) s.print(' ');
            s.print("operType = ");
            operType.print(s,i+2);
            s.println(',');
        }
        if (synchProgress != null) {
            for(j=0;j<i+2;j++) s.print(' ');
            s.print("synchProgress = ");
            s.print(synchProgress.toString());
            s.println(',');
        }
        if (memberReslist != null) {
            for(j=0;j<i+2;j++) s.print(' ');
            s.print("memberReslist = ");
            memberReslist.print(s,i+2);
            s.println();
        }
        for(j=0;j<i;j++) s.print(' ');
        // No newline follows, so an enclosing print can add its comma on the same line.
        s.print('}');
    }

    /*
     * This function prints the struct in a human-friendly format
     * to the specified output stream.
     */
    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    public String toString()
    {
        return getStringObject();
    }

    /**
     * Leaves resInfo and operType as empty default objects and the other three fields null.
     */
    public AsnAdvSynchResResult()
    {
    }

    public AsnAdvSynchResInfo getResInfo()
    {
        return resInfo;
    }

    public AsnAdvSynchError getError()
    {
        return error;
    }

    public BigInteger getSynchProgress()
    {
        return synchProgress;
    }

    public AsnAdvSynchResResultList getMemberReslist()
    {
        return memberReslist;
    }

    public AsAdvSynchResultType getOperType()
    {
        return operType;
    }

    public void setResInfo(AsnAdvSynchResInfo resInfo)
    {
        this.resInfo = resInfo;
    }

    public void setError(AsnAdvSynchError error)
    {
        this.error = error;
    }

    public void setSynchProgress(BigInteger synchProgress)
    {
        this.synchProgress = synchProgress;
    }

    public void setMemberReslist(AsnAdvSynchResResultList memberReslist)
    {
        this.memberReslist = memberReslist;
    }

    public void setOperType(AsAdvSynchResultType operType)
    {
        this.operType = operType;
    }
    
}
