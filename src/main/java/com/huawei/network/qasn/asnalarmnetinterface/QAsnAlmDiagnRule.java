/*
 * Represents one alarm diagnosis rule, made of an event ID kept as a BigInteger, an integer neID,
 * a root QAsnAlmDiagnStepStruct and an optional name–value list, encoded as one FStru sequence.
 * serialize writes the three required members untagged and writes the list under implicit tag 0
 * only when it is non-null. deserialize reads them back in the same order. print and toString
 * produce an indented text form.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.commustru.fstru.FStruct;

public class QAsnAlmDiagnRule implements FStruct {
    /**
     * Has no default and stays null until assigned or decoded. print calls toString on it without
     * a null check, so it must be set before printing.
     */
    public java.math.BigInteger eventID;
    /**
     * Stays -1 until set; a decoded value replaces it only when the decoder returns non-null.
     */
    public int neID=-1;
    public QAsnAlmDiagnStepStruct rootNode = new QAsnAlmDiagnStepStruct();
    // OPTIONAL : 
    public QAsnNVSList poExAttrList = null;



    /**
     * Empty constructor
     */
    public QAsnAlmDiagnRule () {
    }


    /**
     * Copy-constructor
     */
    public QAsnAlmDiagnRule (QAsnAlmDiagnRule arg) {
        // Shared rather than copied, which is enough because BigInteger is immutable; rootNode and
        // the list get new objects.
        this.eventID = arg.eventID;
        this.neID = arg.neID;
        this.rootNode = new QAsnAlmDiagnStepStruct (arg.rootNode);
        if ((arg.poExAttrList != null)) {
          this.poExAttrList = new QAsnNVSList (arg.poExAttrList);
        }
    }


    public void serialize (net.commustru.fstru.Encoder enc) throws net.commustru.fstru.FStruException {
        int seq_nr = enc.serializeSequence ();
        // Passed to the encoder as is, unlike neID, which is first widened to a BigInteger.
        enc.serializeInteger (this.eventID);
        enc.serializeInteger (java.math.BigInteger.valueOf (this.neID));
        this.rootNode.serialize (enc);
        if (this.poExAttrList != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 0));
            this.poExAttrList.serialize (enc);
        }
        enc.finishedBy (seq_nr);
    }


    public void deserialize (net.commustru.fstru.Decoder dec) throws net.commustru.fstru.FStruException {
        int seq_nr = dec.deserializeSequence ();
        // Assigned directly, so a null result from the decoder leaves eventID null, whereas neID
        // keeps its previous value in that case.
        this.eventID = dec.deserializeInteger ();
        java.math.BigInteger bi = dec.deserializeInteger ();
        if (null != bi){
            this.neID = bi.intValue ();
        }

        // Decodes into the existing rootNode, which the field initializer or the copy constructor
        // created.
        this.rootNode.deserialize (dec);

        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 0)) == false) {
            this.poExAttrList = new QAsnNVSList ();
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 0));
            this.poExAttrList.deserialize (dec);
        }
        dec.finishedBy (seq_nr);
    }


    /**
     * A formatted print of this struct
     * @param os the PrintStream for the output-stream
     * @param indent the indentation within the display
     */
    public void print (java.io.PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print (' ');
        }
        os.print ("eventID = ");
        os.print (this.eventID.toString ());
        os.println (',');
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print (' ');
        }
        os.print ("neID = ");
        os.print (this.neID);
        os.println (',');
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print (' ');
        }
        os.print ("rootNode = ");
        this.rootNode.print (os, indent + 2);
        os.println (',');
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("poExAttrList = ");
            this.poExAttrList.print (os, indent + 2);
            os.println ();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    /**
     * A formatted print of this struct
     * @param os the PrintStream for the output-stream
     */
    public void print (java.io.PrintStream os) {
        print (os, 0);
    }


    /**
     * Create a string that contains the formatted representation of this struct
     */
    @Override
    public String toString () {
        // Closing the PrintStream flushes it into the buffer before toString turns it into text
        // with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return (baos.toString ());
    }


}
