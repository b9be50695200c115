/*
 * Holds a request to export all instances, with a user id and a flag for subscribe instances, and
 * it encodes itself instead of extending BaseFStruct. serialize and deserialize handle the two
 * fields as one sequence in the same order, userID and then needSubscribeInstance, so both methods
 * must change together. print renders an indented text form, and toString captures print into a
 * UTF-8 string.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ExportAllInstReq ::= SEQUENCE
 */
public class AsnExportAllInstReq implements FStruct {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AsnExportAllInstReq.class);
    
    private BigInteger userID;
    
    private boolean needSubscribeInstance;
    
    public AsnExportAllInstReq() {}
    
    /**
     * Copy constructor. 
     */
    public AsnExportAllInstReq(final AsnExportAllInstReq obj) {
        // BigInteger is immutable, so sharing the source's userID reference is enough for a copy.
        // obj must not be null.
        userID = obj.getUserID();
        needSubscribeInstance = obj.isNeedSubscribeInstance();
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the sequence opens is handed back to finishedBy to close that
        // same sequence; deserialize pairs its calls the same way.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeBoolean(needSubscribeInstance);
        enc.finishedBy(seq_nr);
        
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        needSubscribeInstance = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
        
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Fields print at indent plus two spaces and the closing brace at indent. For example,
        // with indent 0 the fields start in column 2 and the brace in column 0.
        final int step = 2;
        for (int ii = 0;
             ii < indent + step;
             ++ii) os.print(' ');
        os.print("userID = ");
        // userID must be set before print or toString is used, because toString is called on it
        // directly.
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0;
             ii < indent + step;
             ++ii) os.print(' ');
        os.print("needSubscribeInstance = ");
        os.print(needSubscribeInstance);
        os.println();
        for (int ii = 0;
             ii < indent;
             ++ii) os.print(' ');
        os.print('}');
    }
    
    /**
     * 重写toString方法
     * 同时处理io流异常的问题。
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String message = "";

        // try-with-resources语句会自己的进行关闭流，同时不用finally
        try (PrintStream ps = new PrintStream(baos, true, "UTF-8")) {
            this.print(ps, 0);
            message = baos.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On this path message keeps its initial value, so toString returns that value instead
            // of throwing.
            LOGGER.warn("Encoding failed in {}, return Empty string {}", this.getClass(), e);
        }
        return message;
    }

    public void setUserID(BigInteger userID) {
        this.userID = userID;
    }

    public void setNeedSubscribeInstance(boolean needSubscribeInstance) {
        this.needSubscribeInstance = needSubscribeInstance;
    }

    public BigInteger getUserID() {
        return userID;
    }

    public boolean isNeedSubscribeInstance() {
        return needSubscribeInstance;
    }



}
