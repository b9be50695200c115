/*
 * Encodes one record of six fields as a SEQUENCE: a resource id, two integers, an error response,
 * a value list and a time. serialize writes them in declaration order between serializeSequence
 * and finishedBy. deserialize reads them in the same order, building a fresh nested object for
 * each structured field before asking it to decode itself. The copy constructor builds new nested
 * objects, print writes each non-null field on its own line, and toString collects that text.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.q_pms_base.QAsnIndiValueList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Collected values of one indicator group of one resource at one time.
 */
public class QAsnResData implements FStruct {
    /**
     * The four structured fields start non-null, so a default instance can be serialized;
     * indiGrpID and period start null.
     */
    public QAsnUniResID resourceID = new QAsnUniResID();
    public BigInteger indiGrpID;
    public BigInteger period;
    public QAsnErrorResponse errorResponse = new QAsnErrorResponse();
    public QAsnIndiValueList indiValueList = new QAsnIndiValueList();
    public QAsnDateTimeType dataCollectionTime = new QAsnDateTimeType();

    public QAsnResData() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnResData(final QAsnResData other) {
        // Each nested field is copied through its own copy constructor, and null stays null; a
        // null other throws NullPointerException at the first access.
        resourceID = other.resourceID == null ? null : new QAsnUniResID(other.resourceID);
        // BigInteger values are immutable, so the copy can share them.
        indiGrpID = other.indiGrpID;
        period = other.period;
        errorResponse = other.errorResponse == null ? null : new QAsnErrorResponse(other.errorResponse);
        indiValueList = other.indiValueList == null ? null : new QAsnIndiValueList(other.indiValueList);
        dataCollectionTime = other.dataCollectionTime == null ? null : new QAsnDateTimeType(other.dataCollectionTime);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        // Every structured field is called without a null check, so each must be non-null or
        // serialize throws NullPointerException; this includes a copy made from an instance with a
        // null nested field.
        resourceID.serialize(enc);
        enc.serializeInteger(indiGrpID);
        enc.serializeInteger(period);
        errorResponse.serialize(enc);
        indiValueList.serialize(enc);
        dataCollectionTime.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // Each nested field gets a new instance before decoding, so an object from an earlier
        // decode, or one shared through a reference, is not overwritten in place.
        resourceID = new QAsnUniResID();
        resourceID.deserialize(dec);
        indiGrpID = dec.deserializeInteger();
        period = dec.deserializeInteger();
        errorResponse = new QAsnErrorResponse();
        errorResponse.deserialize(dec);
        indiValueList = new QAsnIndiValueList();
        indiValueList.deserialize(dec);
        dataCollectionTime = new QAsnDateTimeType();
        dataCollectionTime.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (resourceID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resourceID = ");
            resourceID.print(os, indent + 2);
        }
        // Null integers are skipped. With resourceID null and indiGrpID 4, first is still true, so
        // the output starts '  indiGrpID = 4' with no leading comma.
        if (indiGrpID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("indiGrpID = ");
            os.print(indiGrpID);
        }
        if (period != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("period = ");
            os.print(period);
        }
        if (errorResponse != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("errorResponse = ");
            errorResponse.print(os, indent + 2);
        }
        if (indiValueList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("indiValueList = ");
            indiValueList.print(os, indent + 2);
        }
        if (dataCollectionTime != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("dataCollectionTime = ");
            dataCollectionTime.print(os, indent + 2);
        }
        // Ends the last field's line. The closing brace gets no newline, so a parent printer can
        // follow it with ',' or its own brace.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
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
