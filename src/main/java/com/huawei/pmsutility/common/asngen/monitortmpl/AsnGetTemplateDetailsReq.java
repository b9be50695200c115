/*
 * A request carrying a resource type identifier and an optional query condition, which encodes,
 * decodes and prints itself by hand through ICollectorAsnStruct. The query condition is the one
 * optional member: serialize writes it only when non-null, deserialize reads it only when the
 * decoder finds it, and print shows it only when set.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.Tags;
import net.commustru.util.FStruFormat;

public class AsnGetTemplateDetailsReq implements ICollectorAsnStruct {

    private BigInteger resourceTypeID; // < BIG_INT >

    private byte[] queryCondition;// < OCT_STR >

    {
        // Explicitly null, so an unset condition is simply left out by serialize and print.
        queryCondition = null;

    }

    public AsnGetTemplateDetailsReq(final AsnGetTemplateDetailsReq fSrc) {
        // BigInteger values are immutable, so sharing the reference is enough; the byte array is
        // duplicated so the copy and fSrc never share it, and a null source array leaves this one
        // null.
        resourceTypeID = fSrc.resourceTypeID;

        if (fSrc.queryCondition != null) {
            queryCondition = new byte[fSrc.queryCondition.length];
            System.arraycopy(fSrc.queryCondition, 0, queryCondition, 0,
                    fSrc.queryCondition.length);
        }

    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        // Written with no null check, so resourceTypeID should be set before serializing; print
        // also calls toString on it and throws NullPointerException when it is null.
        enc.serializeInteger(resourceTypeID);

        if (queryCondition != null) {
            enc.serializeOctetString(queryCondition);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        resourceTypeID = dec.deserializeInteger();

        // When isNextOptional returns false for the tag built here, the octet string is read;
        // otherwise queryCondition keeps its current value, null on a freshly built object.
        if (!dec.isNextOptional(Tags.buildTag(0, 4))) {
            queryCondition = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("resourceTypeID = ");
        os.print(resourceTypeID.toString());
        os.println(',');

        if (queryCondition != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("queryCondition = ");
            os.print(FStruFormat.convertToString(queryCondition));
            os.println();
        }

        // With indent 2, field lines start with four spaces and the closing brace with two; no
        // newline follows the brace.
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        return getStringObject();
    }

    public AsnGetTemplateDetailsReq() {
    }

    public BigInteger getResourceTypeID() {
        return this.resourceTypeID;
    }

    public byte[] getQueryCondition() {
        return this.queryCondition;
    }

    public void setResourceTypeID(final BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

    /**
     * Unlike the copy constructor, this keeps the caller's array without copying it.
     */
    public void setQueryCondition(final byte[] queryCondition) {
        this.queryCondition = queryCondition;
    }

}// end
