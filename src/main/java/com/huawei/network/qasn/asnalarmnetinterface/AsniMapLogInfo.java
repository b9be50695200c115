/*
 * Carries one reported log record as a SEQUENCE of fourteen fields and converts it to and from the
 * fstru encoding. serialize and deserialize handle the fields in one fixed order: eleven mandatory
 * values, then the optional decriptionExtendSno under implicit tag (2,0), the mandatory logTime,
 * and the optional operateTime under tag (2,1). Integers travel as BigInteger and the other fields
 * as raw octet strings, which print renders through FStruFormat. The two orders must match
 * exactly, because the decoder reads by position and recognises only the two optional fields by
 * tag.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

/**
 * 上报的日志信息。
 */
public class AsniMapLogInfo implements FStruct {
    public BigInteger userID; // 用户或组的ID号
    public BigInteger ipAddr; // 用户登录时的IP地址
    public BigInteger oSTID; // 操作源类型id
    public BigInteger cmdID; // 命令ID
    public byte[] operateObject; // 操作的对象
    public byte[] operateDesc; // 操作结果或操作描述
    public BigInteger errorCode; // 错误码
    public BigInteger nLogType; // 日志等级
    public BigInteger oTID;
    public BigInteger result; // 日志记录的结果
    public BigInteger iLogGroupID; // 日志组ID
    public byte[] decriptionExtendSno = null; // 可选，隐式标签 [2,0]
    public BigInteger logTime; // 日志记录的时间
    public byte[] operateTime = null; // 可选，隐式标签 [2,1]

    public AsniMapLogInfo() {
        super();
        userID = null;
        ipAddr = null;
        oSTID = null;
        cmdID = null;
        operateObject = null;
        operateDesc = null;
        errorCode = null;
        nLogType = null;
        oTID = null;
        result = null;
        iLogGroupID = null;
        decriptionExtendSno = null;
        logTime = null;
        operateTime = null;
    }

    /**
     * Integer fields share their BigInteger references, which is enough because BigInteger is
     * immutable, while every byte array is copied so later edits to arg's arrays do not reach this
     * object. arg.operateObject and arg.operateDesc must be non-null, since their length is read
     * without a check; the two optional arrays are copied only when present and otherwise stay
     * null.
     */
    public AsniMapLogInfo(AsniMapLogInfo arg) {
        super();
        userID = arg.userID;
        ipAddr = arg.ipAddr;
        oSTID = arg.oSTID;
        cmdID = arg.cmdID;
        operateObject = new byte[arg.operateObject.length];
        System.arraycopy(arg.operateObject, 0, operateObject, 0, arg.operateObject.length);

        operateDesc = new byte[arg.operateDesc.length];
        System.arraycopy(arg.operateDesc, 0, operateDesc, 0, arg.operateDesc.length);

        errorCode = arg.errorCode;
        nLogType = arg.nLogType;
        oTID = arg.oTID;
        result = arg.result;
        iLogGroupID = arg.iLogGroupID;
        if (arg.decriptionExtendSno != null) {
            decriptionExtendSno = new byte[arg.decriptionExtendSno.length];
            System.arraycopy(arg.decriptionExtendSno, 0, decriptionExtendSno, 0, arg.decriptionExtendSno.length);
        }
        logTime = arg.logTime;
        if (arg.operateTime != null) {
            operateTime = new byte[arg.operateTime.length];

            System.arraycopy(arg.operateTime, 0, operateTime, 0, arg.operateTime.length);

        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(ipAddr);
        enc.serializeInteger(oSTID);
        enc.serializeInteger(cmdID);
        enc.serializeOctetString(operateObject);
        enc.serializeOctetString(operateDesc);
        enc.serializeInteger(errorCode);
        enc.serializeInteger(nLogType);
        enc.serializeInteger(oTID);
        enc.serializeInteger(result);
        enc.serializeInteger(iLogGroupID);

        // A null decriptionExtendSno is simply omitted; a set one is written as the next octet
        // string carrying tag (2,0) in place of its own.
        if (decriptionExtendSno != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(decriptionExtendSno);
        }
        // logTime must stay between the two optional fields, because deserialize reads it at
        // exactly this position.
        enc.serializeInteger(logTime);
        if (operateTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(operateTime);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * The mandatory fields are overwritten on every call, while each optional field is assigned
     * only when isNextOptional returns false for its tag. On a reused object, an absent optional
     * field therefore keeps its earlier value rather than becoming null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        ipAddr = dec.deserializeInteger();
        oSTID = dec.deserializeInteger();
        cmdID = dec.deserializeInteger();
        operateObject = dec.deserializeOctetString();
        operateDesc = dec.deserializeOctetString();
        errorCode = dec.deserializeInteger();
        nLogType = dec.deserializeInteger();
        oTID = dec.deserializeInteger();
        result = dec.deserializeInteger();
        iLogGroupID = dec.deserializeInteger();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            decriptionExtendSno = dec.deserializeOctetString();
        }

        logTime = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            operateTime = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every mandatory BigInteger field is printed with toString, so print and toString throw
     * NullPointerException on a fresh object until all of them are set; the optional arrays are
     * printed only when non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ipAddr = ");
        os.print(ipAddr.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oSTID = ");
        os.print(oSTID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("cmdID = ");
        os.print(cmdID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("operateObject = ");
        os.print(FStruFormat.convertToString(operateObject));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("operateDesc = ");
        os.print(FStruFormat.convertToString(operateDesc));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("errorCode = ");
        os.print(errorCode.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("nLogType = ");
        os.print(nLogType.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oTID = ");
        os.print(oTID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iLogGroupID = ");
        os.print(iLogGroupID.toString());
        os.println(',');

        if (decriptionExtendSno != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("decriptionExtendSno = ");
            os.print(FStruFormat.convertToString(decriptionExtendSno));
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("logTime = ");
        os.print(logTime.toString());
        os.println(',');

        // When present, operateTime ends the field list, so its line closes with a plain newline
        // rather than a comma.
        if (operateTime != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("operateTime = ");
            os.print(FStruFormat.convertToString(operateTime));
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // The brace is left without a newline so an enclosing list can append its separator.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
