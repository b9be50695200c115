/*
 * Carries a list of device and feature entries plus an optional octet string and encodes them as
 * one sequence in that order. The octet string is written only when non-null, under implicit tag
 * buildTag(2, 0). deserialize reads it back only when the tag check says it is present. Null on
 * poTaskFlg therefore means "absent" throughout encoding, decoding, copying and printing. toString
 * renders the print output at indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnDevSyncFeatureListReq implements FStruct {

    /**
     * Always non-null after either constructor. It is encoded as a nested sequence-of.
     */
    public QAsnDevAndFeatureInfoList devFeatureList;
    /**
     * A null value means the member is left out of the encoding and of the printed text.
     */
    public byte[] poTaskFlg; // optional

    public QAsnDevSyncFeatureListReq() {
        devFeatureList = new QAsnDevAndFeatureInfoList();
        // A new request starts without the flag bytes, so they remain null unless decoding finds
        // the tagged member.
        poTaskFlg = null;
    }

    public QAsnDevSyncFeatureListReq(QAsnDevSyncFeatureListReq arg) {
    	// The list's copy constructor shares its element objects with the source list, so only the
    	// list container is new.
    	devFeatureList = new QAsnDevAndFeatureInfoList(arg.devFeatureList);
    	if (null != arg.poTaskFlg) {
    	    // The bytes are duplicated into a fresh array, so later edits to either array do not
    	    // affect the other.
    	    poTaskFlg = new byte[arg.poTaskFlg.length];
    	    System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
    	}	
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnDevSyncFeatureListReq 
        int seq_nr = enc.serializeSequence();
        // serialize member [devFeatureList]
        devFeatureList.serialize(enc);
        if (null != poTaskFlg) {
            // The implicit tag (2, 0) stands in for the octet string's own tag. deserialize checks
            // for this exact tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // serialize member [poTaskFlg]
            enc.serializeOctetString(poTaskFlg);
        } 
        enc.finishedBy(seq_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnDevSyncFeatureListReq
        int seq_nr = dec.deserializeSequence();
        // deserialize member [devFeatureList]
        devFeatureList.deserialize(dec);
        // optional member [poTaskFlg], decoded only if present
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Reached only when isNextOptional returns false for tag (2, 0). The tag must be set
            // right before deserializeOctetString.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // deserialize member [poTaskFlg]
            this.poTaskFlg = dec.deserializeOctetString();
        }

        // The sequence is closed whether or not the optional bytes were present.
        dec.finishedBy(seq_nr); // end struct
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); //start print struct QAsnDevSyncFeatureListReq
        //print member [devFeatureList]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("devFeatureList = ");
        devFeatureList.print(os, indent + 2);
        os.println(',');
        //print member [poTaskFlg]
        if (null != poTaskFlg) {
            // An absent poTaskFlg prints nothing, so the text goes straight from the list to the
            // closing brace.
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poTaskFlg = ");
            // The bytes are turned into text by FStruFormat.convertToString instead of being
            // printed raw.
            os.print(FStruFormat.convertToString(poTaskFlg));
            os.println();
        } 
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');  // end print struct QAsnDevSyncFeatureListReq
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
