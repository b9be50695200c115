/*
 * Describes one NE by its 32-bit neID, a feature info list, and an optional name-value list, and
 * encodes them in that order as one sequence. The optional member is written only when non-null,
 * under implicit tag buildTag(2, 0). On decode, the same tag is checked so the member is read only
 * when it is there. A null field means "absent" in serialize, deserialize, the copy constructor
 * and print alike. toString wraps print at indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnDevAndFeatureInfo implements FStruct {

    public int neID; // Integer(32-bits)
    public QAsnFeatureInfoList featureInfoList;
    /**
     * A null value means the member is left out of the encoding and of the printed text.
     */
    public QAsnNVSList poExAttrList; // optional

    public QAsnDevAndFeatureInfo() {
        neID = -1;
        featureInfoList = new QAsnFeatureInfoList();
        // A new instance starts without the optional list, so a decode that finds no tagged member
        // keeps it null.
        poExAttrList = null;
    }

    public QAsnDevAndFeatureInfo(QAsnDevAndFeatureInfo arg) {
    	neID = arg.neID;
    	featureInfoList = new QAsnFeatureInfoList(arg.featureInfoList);
    	// When the source has no optional list, the copy's field keeps its default of null.
    	if (null != arg.poExAttrList) {
    	    poExAttrList = new QAsnNVSList(arg.poExAttrList);
    	}	
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnDevAndFeatureInfo 
        int seq_nr = enc.serializeSequence();
        // serialize member [neID]
        enc.serializeInteger(BigInteger.valueOf((long)neID));
        // serialize member [featureInfoList]
        featureInfoList.serialize(enc);
        if (null != poExAttrList) {
            // The implicit tag replaces the list's own tag, so the decoder can tell this optional
            // member apart from whatever follows featureInfoList.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // serialize member [poExAttrList]
            poExAttrList.serialize(enc);
        } 
        // If poExAttrList is null, nothing is written between featureInfoList and the end of the
        // sequence.
        enc.finishedBy(seq_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnDevAndFeatureInfo
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer keeps neID at its previous value, which is -1 for a freshly constructed
        // object.
        if (null != bi) {
            this.neID = bi.intValue();
        }
        // deserialize member [featureInfoList]
        featureInfoList.deserialize(dec);
        // optional member [poExAttrList], decoded only if present
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // This branch runs only when isNextOptional returns false for tag (2, 0), the tag
            // serialize uses. A fresh list is created first, so any earlier value is replaced
            // rather than merged.
            this.poExAttrList = new QAsnNVSList();
            // The implicit tag must be set just before the nested deserialize so that the list
            // reads the element under tag (2, 0).
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // deserialize member [poExAttrList]
            poExAttrList.deserialize(dec);
        }

        // The sequence closes whether or not the optional member was present.
        dec.finishedBy(seq_nr); // end struct
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); //start print struct QAsnDevAndFeatureInfo
        //print member [neID]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        //print member [featureInfoList]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("featureInfoList = ");
        featureInfoList.print(os, indent + 2);
        os.println(',');
        //print member [poExAttrList]
        if (null != poExAttrList) {
            // This block runs only for a non-null poExAttrList, so an absent list prints no line
            // at all.
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        } 
        // The closing brace returns to the caller's indent and carries no trailing newline.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');  // end print struct QAsnDevAndFeatureInfo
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
