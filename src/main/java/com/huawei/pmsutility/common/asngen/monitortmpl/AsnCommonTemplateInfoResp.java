/*
 * A response pairing one common template info with an error response that, unlike its @NiClass
 * neighbours, encodes, decodes and prints itself by hand through ICollectorAsnStruct. serialize
 * and deserialize walk the two members in one fixed order inside a single sequence, and print
 * writes them as an indented block.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;

import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

public class AsnCommonTemplateInfoResp implements ICollectorAsnStruct {

    private AsnCommonTemplateInfo templateInfo; // < SO >

    private AsnErrorResponse errorResponse; // < SO
                                            // com.huawei.pmsutility.common.asngen.common.AsnErrorResponse
                                            // >

    {
        templateInfo = new AsnCommonTemplateInfo();

        errorResponse = new AsnErrorResponse();

    }

    /**
     * Builds new nested objects through their own copy constructors rather than sharing fSrc's; it
     * reads fSrc's fields directly, so a null fSrc throws NullPointerException.
     */
    public AsnCommonTemplateInfoResp(final AsnCommonTemplateInfoResp fSrc) {
        templateInfo = new AsnCommonTemplateInfo(fSrc.templateInfo);

        errorResponse = new AsnErrorResponse(fSrc.errorResponse);

    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned when the sequence is opened must be passed back to finishedBy to
        // close it; templateInfo is written before errorResponse, and deserialize must read them
        // in that same order.
        final int seq_nr = enc.serializeSequence();
        templateInfo.serialize(enc);

        errorResponse.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        templateInfo.deserialize(dec);

        errorResponse.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("templateInfo = ");
        templateInfo.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errorResponse = ");
        errorResponse.print(os, indent + 2);
        os.println();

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

    public AsnCommonTemplateInfoResp() {
    }

    public AsnCommonTemplateInfo getTemplateInfo() {
        return this.templateInfo;
    }

    public AsnErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public void setTemplateInfo(final AsnCommonTemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}// end
